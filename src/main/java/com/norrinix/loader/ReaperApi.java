package com.norrinix.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.fenlero.immo.ReaperCore;
import com.norrinix.loader.listener.AppDialogClickListener;
import com.norrinix.loader.listener.ReaperViewListener;
import com.norrinix.loader.policy.AdRequestPolicy;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards calls to the core. Every instance method is synchronized on this object, so calls on
 * one ReaperApi run one at a time.
 */
public class ReaperApi {

    public static final String TAG = "ReaperApi";

    public ReaperCore core;

    public ReaperApi(ReaperCore core, String building) {
        Logger.b(TAG, "mInstance : " + core);
        this.core = core;
    }

    /**
     * Put an object into the map if the key and value are valid.
     *
     * @param map The map to put the object in, can be null in which case nothing is done.
     * @param key The key, can be empty or null in which case nothing is done.
     * @param value The value, can be null in which case nothing is done.
     */
    public static void putIfValid(Map<String, Object> map, String key, Object value) {
        // Null or "" keys and null values are dropped. A valid key overwrites any existing entry.
        if (map != null && !TextUtils.isEmpty(key) && value != null) {
            map.put(key, value);
        }
    }

    /**
     * Put all objects from map B into map A if the two maps are both valid.
     *
     * @param mapA The map to put the objects in, can be null in which case nothing is done.
     * @param mapB The map containing objects, can be null in which case nothing is done.
     */
    public static void putAllIfValid(Map<String, Object> mapA, Map<String, Object> mapB) {
        if (mapA != null && mapB != null) {
            // Entries from mapB replace entries in mapA that have the same key. Unlike putIfValid,
            // entries are not filtered.
            mapA.putAll(mapB);
        }
    }

    /**
     * 创建AdRequester
     *
     * @param adPositionId 广告位ID
     * @return 创建好的AdRequester
     */
    public synchronized AdRequester getAdRequester(String adPositionId) {
        Preconditions.a(adPositionId, "adPositionId不能为空");
        // Builds a new AdRequester on every call, with no caching per position id.
        return new AdRequester(this, adPositionId);
    }

    /**
     * 获取mac地址
     *
     * @param context context
     * @return mac地址
     */
    public synchronized String getMacAddress(Context context) {
        Map<String, Object> params = new HashMap<>();
        // A null context still reaches the core, as an empty map.
        putIfValid(params, "appContext", context);
        return core.a(params);
    }

    /**
     * 忽略reaper的新人保护。
     */
    public synchronized void ignoreNoviceProtection() {
        // Same as calling ignoreNoviceProtection(true).
        core.a(true);
    }

    /**
     * 使用appId和appKey主动初始化一次SDK
     *
     * @param context 应用上下文，不可为空
     * @param appId   媒体注册的appId，不可为空
     * @param appKey  媒体注册的appKey，不可为空
     */
    public synchronized void init(Context context, String appId, String appKey) {
        // Passes false as canTrackCallback to the deprecated overload.
        final boolean isFlowControl = false;
        this.init(context, appId, appKey, isFlowControl);
    }

    /**
     * 主动传递一些配置给SDK，为空时忽略
     *
     * @param configValues 配置内容
     */
    public synchronized void initConfigValue(Map<String, Object> configValues) {
        // A null or empty map returns without calling the core.
        if (configValues == null || configValues.isEmpty()) {
            return;
        }
        core.b(configValues);
    }

    /**
     * Tell whether the SDK core is initialized.
     *
     * @return true if initialized, false otherwise.
     */
    public synchronized boolean isInit() {
        return core.a();
    }

    /**
     * True exactly when core is non-null. The other methods use core without checking it.
     */
    public synchronized boolean isValid() {
        boolean valid = false;
        if (core != null) {
            valid = true;
        }
        return valid;
    }

    /**
     * 设置是否拦截Apk下载
     *
     * @param intercept 是否拦截Apk下载
     */
    public synchronized void interceptApk(boolean intercept) {
        core.b(intercept);
    }

    /**
     * 设置拦截Toast展示逻辑
     *
     * @param listener 拦截回调
     */
    public synchronized void interceptToastShow(ShowToastListener listener) {
        core.a(listener);
    }

    /**
     * 上报第三方应用扩展数据
     *
     * @param eventDataMap 事件数据参数表
     */
    public synchronized void onAppEvent(Map<String, Object> eventDataMap) {
        core.c(eventDataMap);
    }

    /**
     * 上报第三方应用事件数据
     *
     * @param eventDataMap 事件数据参数表
     */
    public synchronized void onEvent(Map<String, Object> eventDataMap) {
        core.d(eventDataMap);
    }

    /**
     * 暂停对应UUID的APK下载
     *
     * @param uuid 暂停下载的UUID
     */
    public synchronized void pauseApkDownload(String uuid) {
        Preconditions.a(uuid, "uuid不能为空");
        core.a(uuid);
    }

    /**
     * 手动上报api访问事件
     *
     * @param flag 上报数据标记
     */
    public synchronized void reportPV(String flag) {
        Preconditions.a(flag, "flag不能为空");
        core.b(flag);
    }

    /**
     * 重置 SDK
     */
    public synchronized void reset() {
        core.b();
    }

    /**
     * 设置广告 APK 监听器，为空时忽略
     *
     * @param listener 广告 APK 监听器
     */
    public synchronized void setAdApkListener(AdApkListener listener) {
        // Null is ignored, so this method cannot clear a listener that was set earlier.
        if (null == listener) {
            return;
        }
        core.a(listener);
    }

    /**
     * 设置分类配置
     *
     * @param value 自定义的分类配置
     */
    public synchronized void setAppCategory(String value) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty value still calls the core, with an empty map.
        putIfValid(map, "appCategory", value);
        core.e(map);
    }

    /**
     * 设置自定义渠道商标识
     *
     * @param channel 自定义渠道商标识
     */
    public synchronized void setCustomDeviceChannel(String channel) {
        core.c(channel);
    }

    /**
     * 设置广告视图回调监听器
     *
     * @param reaperListener 监听器对象
     */
    public synchronized void setViewOutListener(ReaperViewListener reaperListener) {
        core.a(reaperListener);
    }

    /**
     * 根据 AppDialogClickListener 的实现展示打开或安装应用的询问对话框
     *
     * @param listener 对话框点击监听器
     */
    public synchronized int showOpenOrInstallAppDialog(AppDialogClickListener listener) {
        return core.a(listener);
    }

    /**
     * 忽略reaper的新人保护。传入true来忽略新人保护，传入false则不忽略。
     *
     * @param ignored 是否忽略
     * {@link ReaperApi#ignoreNoviceProtection()}
     */
    public synchronized void ignoreNoviceProtection(boolean ignored) {
        core.a(ignored);
    }

    /**
     * 使用appId和appKey主动初始化一次SDK
     *
     * @param context          上下文环境
     * @param appId            媒体注册的appId，不可为空
     * @param appKey           媒体注册的appKey，不可为空
     * @deprecated 使用{@link #init(Context, String, String)}替代
     */
    @Deprecated
    public synchronized void init(Context context, String appId, String appKey, boolean canTrackCallback) {
        Preconditions.a(context, "context不能为null");
        Preconditions.a(appId, "appId不能为空");
        Preconditions.a(appKey, "appKey不能为空");

        // The core receives the application context, not the context passed in, such as an
        // Activity.
        Context newContext = context.getApplicationContext();
        core.a(newContext, appId, appKey, canTrackCallback);
    }

    /**
     * 初始化广告请求数据，并将广告请求的动作交给广告请求管理器进行处理
     *
     * @param adCount     广告数量
     * @param adPositionId 广告位ID
     * @param responser   广告请求回调
     * @param policy      广告请求策略
     * @return 广告请求ID
     */
    public synchronized String requestAd(int adCount, String adPositionId, AdResponser responser, AdRequestPolicy policy) {
        // Same as requestAdWithActivity with a null activity.
        return requestAdWithActivity(null, adCount, adPositionId, responser, policy);
    }

    /**
     * 初始化广告请求数据，并将广告请求的动作交给广告请求管理器进行处理
     *
     * @param activity    Activity
     * @param adCount     广告数量
     * @param adPositionId 广告位ID
     * @param responser   广告请求回调
     * @param policy      广告请求策略
     * @return 广告请求ID
     */
    public synchronized String requestAdWithActivity(Activity activity, int adCount, String adPositionId,
                                                     AdResponser responser, AdRequestPolicy policy) {

        // policy is dereferenced here for logging, so a null policy throws NullPointerException
        // before the core is reached.
        Logger.b(TAG, "ReaperApi.requestAd activity: " + activity + ", adCount=" + adCount + ", adPositionId=" + adPositionId
                + ", adRequestCallback=" + responser + ", strategy=" + policy.getTypeName() + ": " + policy);
        return core.a(activity, adCount, adPositionId, responser, policy);
    }
}
