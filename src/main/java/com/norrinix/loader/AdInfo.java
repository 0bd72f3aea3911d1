package com.norrinix.loader;

import android.app.Activity;
import android.view.View;

import com.fenlero.immo.AdClickEvent;
import com.fenlero.immo.AdExposureEvent;
import com.fenlero.immo.ContextManager;
import com.fenlero.immo.EventDispatcher;
import com.norrinix.loader.listener.AdCallBack;

import java.util.HashMap;

/**
 * 交给使用方的广告信息：由 AdResponser 从 AdInfo2 的参数表转换而来
 */
public class AdInfo extends AdInfoBase {

    public ReaperApi reaperApi;

    public AdInfo(ReaperApi reaperApi) {
        this.reaperApi = reaperApi;
        params = new HashMap<>();
    }

    public void setAdCallBack(AdCallBack adCallBack) {
        params.put("ad_callback", adCallBack);
    }

    public void onAdShow(View view) {
        EventDispatcher.getInstance().dispatch(ContextManager.appContext, new AdExposureEvent(this));
    }

    public void onAdClicked(Activity activity, View view, int downX, int downY, int upX, int upY) {
        EventDispatcher.getInstance().dispatch(ContextManager.appContext, new AdClickEvent(this));
    }

    /**
     * 点击了广告上的组件（如下载按钮）
     */
    public void onComponentClicked(Activity activity, View view, int downX, int downY, int upX, int upY) {
        AdClickEvent event = new AdClickEvent(this);
        event.clickSource = "component";
        EventDispatcher.getInstance().dispatch(ContextManager.appContext, event);
    }
}
