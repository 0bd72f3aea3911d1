/*
 * Base class for template ads. render() records a start time on the calling thread and then posts
 * the subclass's renderView() to the main thread. destroy() marks the ad as destroyed and then
 * passes cleanup to the subclass's releaseResources().
 */
package com.norrinix.loader.listener;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

/**
 * 模版广告基础封装类
 */
public abstract class ExpressAdCallBack extends AdCallBack {

    public static final String TAG = "ExpressAdCallBack";

    /**
     * 是否已经销毁
     */
    public boolean destroyed;

    //渲染开始时间
    public long startRenderTime;

    /**
     * 销毁广告所有广告View资源
     */
    public void destroy() {
        Logger.warn(TAG, "destroy.");
        // The flag is set before resources are released, so isDestroyed() already returns true
        // while releaseResources() runs.
        destroyed = true;
        releaseResources();
    }

    /**
     * 广告开始渲染时间
     *
     * @return 时间（毫秒）
     */
    public long getStartRenderTime() {
        return startRenderTime;
    }

    /**
     * 广告是否被销毁
     *
     * @return boolean
     */
    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * 广告渲染
     */
    public void render() {
        // The timestamp is taken before the task is posted, so any duration measured from it
        // includes the wait for the main thread.
        startRenderTime = System.currentTimeMillis();//记录调用的时间
        Logger.info(TAG, "render call renderView()");
        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
            @Override
            public void run() {
                renderView();
            }
        });
    }

    /**
     * 广告视图渲染
     */
    public abstract void renderView();

    /**
     * 回收广告资源
     */
    public abstract void releaseResources();

}
