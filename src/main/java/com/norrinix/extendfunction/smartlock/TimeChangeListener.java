package com.norrinix.extendfunction.smartlock;

/**
 * 时间（分钟）变化回调
 */
public interface TimeChangeListener {

    void onTimeChanged();
}
