package com.fenlero.immo;

import android.app.Activity;
import android.content.Context;

import com.norrinix.cache.AdResponse;
import com.norrinix.cache.ErrorInfo;
import com.norrinix.common.DelayedTaskScheduler;
import com.norrinix.loader.AdApkListener;
import com.norrinix.loader.AdResponser;
import com.norrinix.loader.ReaperViewManager;
import com.norrinix.loader.ShowToastListener;
import com.norrinix.loader.listener.AppDialogClickListener;
import com.norrinix.loader.listener.ReaperViewListener;
import com.norrinix.loader.policy.AdRequestPolicy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the ad SDK's core (the ad service behind ReaperApi). It keeps the settings the app
 * hands in, but it fetches no ad configuration and talks to no ad server, so every ad request is
 * answered, off the calling thread, with a failed AdResponse; the policies' listeners then get
 * onFailed as for a request that found no ad.
 */
public class ReaperCore {
    public static final String TAG = "ReaperCore";
    public static final int ERROR_NO_AD = 40001;

    public Context context;
    public String appId;
    public String appKey;
    public boolean inited;
    public boolean noviceProtectionIgnored;
    public boolean apkIntercepted;
    public String deviceChannel;
    public ShowToastListener showToastListener;
    public AdApkListener adApkListener;
    public final Map<String, Object> configValues = new HashMap<>();
    public final Map<String, Object> appCategory = new HashMap<>();
    public final Map<String, Integer> pvCounts = new HashMap<>();

    public synchronized void a(Context context, String appId, String appKey, boolean canTrackCallback) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        inited = true;
        Logger.debug(TAG, "init. appId: " + appId);
    }

    public synchronized boolean a() {
        return inited;
    }

    /**
     * 广告请求：没有广告服务，结果为失败
     */
    public String a(Activity activity, int adCount, final String adPositionId, final AdResponser responser,
                    final AdRequestPolicy policy) {
        final String requestId = UUID.randomUUID().toString();
        Logger.debug(TAG, "requestAd. requestId: " + requestId + ", adPositionId: " + adPositionId);
        DelayedTaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                ErrorInfo errorInfo = new ErrorInfo(ERROR_NO_AD, "no ad for position " + adPositionId);
                responser.onResponse(new AdResponse(requestId, policy, null, errorInfo));
            }
        });
        return requestId;
    }

    /**
     * mac 地址：系统不再提供时的固定值
     */
    public String a(Map<String, Object> params) {
        return "02:00:00:00:00:00";
    }

    public synchronized void a(boolean ignored) {
        noviceProtectionIgnored = ignored;
    }

    public synchronized void b(Map<String, Object> values) {
        configValues.putAll(values);
    }

    public synchronized void b(boolean intercept) {
        apkIntercepted = intercept;
    }

    public synchronized void a(ShowToastListener listener) {
        showToastListener = listener;
    }

    public synchronized void a(AdApkListener listener) {
        adApkListener = listener;
    }

    public void c(Map<String, Object> eventDataMap) {
        Logger.debug(TAG, "onAppEvent. " + eventDataMap);
    }

    public void d(Map<String, Object> eventDataMap) {
        Logger.debug(TAG, "onEvent. " + eventDataMap);
    }

    /**
     * 暂停 APK 下载：没有广告下载，只记日志
     */
    public void a(String uuid) {
        Logger.debug(TAG, "pauseApkDownload. uuid: " + uuid);
    }

    /**
     * 记录广告位的访问次数
     */
    public synchronized void b(String flag) {
        Integer count = pvCounts.get(flag);
        pvCounts.put(flag, count == null ? 1 : count + 1);
        Logger.debug(TAG, "reportPV. flag: " + flag + ", count: " + pvCounts.get(flag));
    }

    public synchronized void b() {
        configValues.clear();
        appCategory.clear();
        pvCounts.clear();
        noviceProtectionIgnored = false;
        apkIntercepted = false;
    }

    public synchronized void e(Map<String, Object> category) {
        appCategory.clear();
        appCategory.putAll(category);
    }

    public synchronized void c(String channel) {
        deviceChannel = channel;
    }

    public void a(ReaperViewListener listener) {
        ReaperViewManager.getInstance().setViewOutListener(listener);
    }

    /**
     * 没有待打开或安装的广告应用，不弹对话框
     */
    public int a(AppDialogClickListener listener) {
        return AppDialogClickListener.BUTTON_NONE;
    }
}
