package com.fenlero.immo;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * 记住当前开屏所在的页面和容器（弱引用，不阻止页面回收）
 */
public class SplashContainerManager {

    public static SplashContainerManager instance;

    public WeakReference<Activity> activity;
    public WeakReference<ViewGroup> container;

    public static synchronized SplashContainerManager getInstance(Context context) {
        if (instance == null) {
            instance = new SplashContainerManager();
        }
        return instance;
    }

    public void attach(Activity activity, ViewGroup container) {
        this.activity = new WeakReference<>(activity);
        this.container = new WeakReference<>(container);
    }
}
