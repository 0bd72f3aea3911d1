/*
 * Keeps one process-wide SmartLockCallback in the singleton INSTANCE, set and read through plain
 * accessors.
 */
package com.norrinix.extendfunction.smartlock;

public class SmartLockManager {
    /**
     * Volatile, so a callback set on one thread is seen by reads on another.
     */
    public volatile SmartLockCallback smartLockCallback;

    public static final SmartLockManager INSTANCE = new SmartLockManager();

    public static SmartLockManager getInstance() {
        return INSTANCE;
    }

    public SmartLockCallback getSmartLockCallback() {
        return smartLockCallback;
    }

    public void setSmartLockCallback(SmartLockCallback smartLockCallback) {
        this.smartLockCallback = smartLockCallback;
    }
}
