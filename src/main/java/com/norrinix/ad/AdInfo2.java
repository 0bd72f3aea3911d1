package com.norrinix.ad;

import android.app.Activity;
import android.view.View;

import com.fenlero.immo.AdClickEvent;
import com.fenlero.immo.AdExposureEvent;
import com.fenlero.immo.ContextManager;
import com.fenlero.immo.EventDispatcher;
import com.norrinix.loader.AdInfoBase;
import com.norrinix.loader.listener.AdCallBack;

import java.util.HashMap;

/**
 * 广告网络返回的一条广告：参数表由各网络的 wrapper 填写
 */
public class AdInfo2 extends AdInfoBase {

    public AdInfo2() {
        params = new HashMap<>();
    }

    public void registerCallBack(AdCallBack callBack) {
        params.put("ad_callback", callBack);
    }

    public void setAdType(int adType) {
        params.put("adType", adType);
    }

    public void setDisplayType(int displayType) {
        params.put("displayType", displayType);
    }

    /**
     * 开屏展示方式，与 getSplashShowType 读的是同一项
     */
    public void setSplashScreenType(String type) {
        params.put("ost", type);
    }

    public void setSkipBtnPos(String pos) {
        params.put("skip_btn_pos", pos);
    }

    public void setSplashFloatIconPos(String pos) {
        params.put("icon_pos", pos);
    }

    public void setSplashFloatIconStyle(String style) {
        params.put("icon_style", style);
    }

    public void setSplashFloatIconSize(String size) {
        params.put("icon_size", size);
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
