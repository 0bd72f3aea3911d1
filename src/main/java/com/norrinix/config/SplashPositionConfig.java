package com.norrinix.config;

/**
 * 全面屏开屏广告的摆放位置，检查开屏视图是否留有多余空间时使用
 */
public class SplashPositionConfig {

    public String position;

    public CodeWrapper codeWrapper;

    public String getPosition() {
        return position;
    }

    /**
     * @param create 没有代码位时是否建一个空的
     */
    public CodeWrapper getCodeWrapper(boolean create) {
        if (codeWrapper == null && create) {
            codeWrapper = new CodeWrapper();
        }
        return codeWrapper;
    }
}
