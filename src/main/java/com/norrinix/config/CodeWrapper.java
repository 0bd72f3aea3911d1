package com.norrinix.config;

/**
 * 广告位配置里的一个联盟代码位
 */
public class CodeWrapper {

    public String codeId;

    public String getCodeId() {
        return codeId;
    }
}
