package com.fenlero.immo;

import android.os.Handler;
import android.os.Looper;

/**
 * 把回调切到主线程执行
 */
public class ThreadHelper {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在主线程执行的任务
     */
    public interface MainThreadTask extends Runnable {
    }

    /**
     * 已在主线程时直接执行，否则投递到主线程
     */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task);
    }

    public static void runOnUiThreadDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
