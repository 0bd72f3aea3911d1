package com.norrinix.extendfunction.smartlock;

/**
 * 锁屏页的状态：是否正在显示，以及终端类型（"2" 用另一套布局）
 */
public class LockScreenStateHelper {

    public static final LockScreenStateHelper instance = new LockScreenStateHelper();

    public volatile boolean showing;
    public volatile String terminalType;

    public static LockScreenStateHelper getInstance() {
        return instance;
    }

    public boolean isShowing() {
        return showing;
    }

    public String getTerminalType() {
        return terminalType;
    }
}
