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

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setDesc(String desc) {
        params.put("desc", desc);
    }

    public void setIconUrl(String iconUrl) {
        params.put("appIconUrl", iconUrl);
    }

    public void setAdLogoUrl(String adLogoUrl) {
        params.put("adLogUrl", adLogoUrl);
    }

    /**
     * 联盟的标识图，显示为广告来源
     */
    public void setBaiduLogoUrl(String logoUrl) {
        params.put("adSourceUrl", logoUrl);
    }

    public void setBrandName(String brandName) {
        params.put("brandName", brandName);
    }

    public void setAppPackage(String appPackage) {
        params.put("appPackageName", appPackage);
    }

    public void setAppSize(long appSize) {
        params.put("appSize", appSize);
    }

    public void setAppName(String appName) {
        params.put("appName", appName);
    }

    /**
     * 点击行为：2 为下载类
     */
    public void setCreativeType(int creativeType) {
        params.put("actionType", creativeType);
    }

    public int getInteractionType() {
        return getActionType();
    }

    /**
     * 点击校验方式：1 为先校验再上报
     */
    public int getClickVerifyType() {
        return getIntValue("clickVerifyType");
    }

    public String getDownloadUrl() {
        return (String) params.get("downloadUrl");
    }

    public void setMainImageUrl(String imageUrl) {
        params.put("imgUrl", imageUrl);
    }

    public void setMainImageSize(int width, int height) {
        params.put("imgWidth", width);
        params.put("imgHeight", height);
    }

    /**
     * 广告展示区域的宽高
     */
    public void setAdWidth(int width) {
        params.put("adWidth", width);
    }

    public void setAdHeight(int height) {
        params.put("adHeight", height);
    }

    public void setGroupImageUrls(java.util.List<String> imageUrls) {
        params.put("imgUrls", imageUrls);
    }
}
