/*
 * App-facing native ad. Its getters have safe defaults, and it forwards clicks, shows, closes and
 * video events to the adapter, always passing 1 as the trailing argument. Click points are checked
 * for logging and copied before the adapter receives them.
 */
package com.ak.torch.core.ad;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import com.ak.torch.base.adapter.INativeAdapter;
import com.ak.torch.base.bean.TkBean;
import com.ak.torch.common.base.ActionCallBack;
import com.lucan.ajtools.annotations.AJDelete;
import com.lucan.ajtools.tag.Indate;

/**
 * explain：原生广告对象
 */
public class TorchNativeAd extends BaseNativeAd {

    public TorchNativeAd(INativeAdapter iNativeAdapter) {
        super(iNativeAdapter);
    }


    /**
     * Default false or "" when the adapter returns null.
     */
    public boolean hasComponent() {
        return check(adapter.hasComponent(), false);
    }

    public String getComponentName() {
        return check(adapter.getComponentName(), "");
    }

    public boolean hasVideo() {
        return check(adapter.hasVideo(), false);
    }

    public String getVideoUrl() {
        return check(adapter.getVideoUrl(), "");
    }

    public INativeAdapter getINativeAdapter() {
        return adapter;
    }

    /**
     * 预缓存成功
     */
    @AJDelete(indate = Indate.OUTER)
    public boolean isPreCache() {
        return check(adapter.isPreCache(), false);
    }

    /**
     * 广告点击
     *
     * @param activity 顶层Activity
     * @param view     触控区域
     * @param sDownP   按下坐标
     * @param sUpP     抬起坐标
     */
    public void onAdClick(Activity activity, View view, Point sDownP, Point sUpP) {
        // The check only logs, so the click is always forwarded. New Point copies keep the adapter
        // and the caller from changing each other's points.
        validateClick(view, sDownP, sUpP);
        Point cloneDownP = sDownP == null ? null : new Point(sDownP);
        Point cloneUpP = sUpP == null ? null : new Point(sUpP);
        adapter.onAdClick(activity, view, cloneDownP, cloneUpP);
    }

    public void onComClick(Point webClickP) {
        adapter.onComClick(webClickP == null ? null : webClickP, 1);
    }

    public void onAdShowed(View view) {
        // The single-argument form treats the show as not a web swipe.
        adapter.onAdShowed(view, false, 1);
    }

    public void onAdShowed(View view, boolean isWebSwipe) {
        adapter.onAdShowed(view, isWebSwipe, 1);
    }

    public void onAdClosed() {
        adapter.onAdClosed(1);
    }

    public void onAdClosed(int closeType, String ext) {
        adapter.onAdClosed(closeType, ext, 1);
        // The close is also reported to AdReporter with the request id, key and space id from the
        // TkBean, so getTkBean must not return null.
        TkBean tkBean = adapter.getTkBean();
        com.ak.torch.core.report.AdReporter.getInstance().reportClose(closeType, tkBean.getRequestId(), tkBean.getAdKey(), tkBean.getAdSpaceId());
    }

    /**
     * 更新视频进度
     */
    public void updateVideoProgress(int totalTime) {
        adapter.updateVideoProgress(totalTime);
    }

    @Deprecated
    public void onVideoChanged(int videoAction, int videoTime) {
        adapter.onVideoChanged(videoAction, videoTime, 1);
    }

    /**
     * 界面视频播放监听
     */
    public void onVideoChanged(View view, int videoAction, int videoTime) {
        adapter.onVideoChanged(view, videoAction, videoTime, 1);
    }

    /**
     * Same checking and copying as the other onAdClick, plus a click type and a callback for the
     * adapter.
     */
    public void onAdClick(Activity activity, View view, int clickType, ActionCallBack actionCallBack, Point sDownP, Point sUpP) {
        validateClick(view, sDownP, sUpP);
        Point cloneDownP = sDownP == null ? null : new Point(sDownP);
        Point cloneUpP = sUpP == null ? null : new Point(sUpP);
        adapter.onAdClick(activity, view, clickType, actionCallBack, cloneDownP, cloneUpP);
    }
}
