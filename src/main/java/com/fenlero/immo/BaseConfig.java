package com.fenlero.immo;

/**
 * 应用外展示（通知、悬浮窗、桌面插屏、锁屏）的公共配置
 */
public class BaseConfig {

    public PushInfo pushInfo;

    public NotifyConfig notifyConfig;

    public void setPushInfo(PushInfo pushInfo) {
        this.pushInfo = pushInfo;
    }

    public NotifyConfig getNotifyConfig() {
        return notifyConfig;
    }
}
