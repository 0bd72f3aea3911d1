/*
 * Holds the app id, key, position id and debug flag for an ad, copied in by Builder.build, and on
 * create lazily sets up one ReaperApi shared through a static field. Builder collects the
 * settings, and build writes them into an existing AdView, optionally replacing the shared
 * ReaperApi. build must run before create, because initReaperApi passes these fields to
 * ReaperApi.init.
 */
package com.norrinix.loader.view;

import android.app.Activity;
import android.content.Context;

import com.fenlero.immo.Logger;
import com.norrinix.loader.ReaperApi;
import com.norrinix.loader.ReaperInit;

public class AdView {
    public static final String TAG = "AdView";

    public Context context;
    public String appId;
    public String appKey;
    public String posId;
    public boolean debugEnabled;

    /**
     * Static, so one ReaperApi serves every AdView in the process.
     */
    public static ReaperApi reaperApi;

    public AdView(Context context) {
        // Stores the application context, though build later overwrites it with the builder's
        // context exactly as given.
        this.context = context.getApplicationContext();
    }

    /**
     * 初始化 Reaper API。
     */
    private void initReaperApi() {
        Logger.log(TAG, "init.");
        // Only the first call, while the static field is null, creates and initialises the API;
        // later AdViews with other credentials reuse it, and an instance injected through Builder
        // is never initialised here.
        if (reaperApi == null) {
            reaperApi = ReaperInit.init(context);
            reaperApi.init(context, appId, appKey, debugEnabled);
        }
    }

    public void create(final Activity activity) {
        initReaperApi();
    }

    public static class Builder {
        public Context context;
        public String appId;
        public String appKey;
        public String posId;
        public boolean debugEnabled;
        public ReaperApi reaperApi;

        public Builder(Context context) {
            this.context = context;
        }

        public void setAppInfo(String appId, String appKey, boolean debugEnabled) {
            this.appId = appId;
            this.appKey = appKey;
            this.debugEnabled = debugEnabled;
        }

        public void setPosId(String posId) {
            this.posId = posId;
        }

        public void setReaperApi(ReaperApi reaperApi) {
            this.reaperApi = reaperApi;
        }

        public void build(AdView adView) {
            adView.context = context;
            adView.appId = appId;
            if (reaperApi != null) {
                AdView.reaperApi = reaperApi;
            }
            adView.appId = appId;
            adView.appKey = appKey;
            adView.debugEnabled = debugEnabled;
            adView.posId = posId;
        }
    }
}
