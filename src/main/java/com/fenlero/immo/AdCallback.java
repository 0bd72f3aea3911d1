package com.fenlero.immo;

import android.content.Intent;

import java.util.List;

/**
 * 广告回调：释放、暂停、恢复与跳转
 */
public interface AdCallback {

    void release();

    void pause();

    void resume();

    boolean isReady();

    void launch(Intent jumpIntent, LaunchCallback callback);

    void launchWithClasses(Intent jumpIntent, List<Class> handleClicks, LaunchCallback callback);

    boolean isAllowed(String permission);
}
