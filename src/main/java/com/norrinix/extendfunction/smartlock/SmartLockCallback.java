package com.norrinix.extendfunction.smartlock;

/**
 * 应用交给锁屏功能的回调
 */
public interface SmartLockCallback {
}
