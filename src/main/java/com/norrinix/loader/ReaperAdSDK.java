/*
 * Process-wide static front door for the ad SDK, with every public method synchronized on the
 * class. initConfigValue only stores a map. init then calls ReaperInit.init, pushes the stored map
 * and the credentials into the returned ReaperApi, and replaces both managers with values from
 * ManagerFactory.a(context, reaperApi). initConfigValue must come before init, because
 * configValues is read only inside init.
 */
package com.norrinix.loader;

import android.content.Context;

import com.fenlero.immo.ManagerFactory;
import com.fenlero.immo.Preconditions;
import com.fenlero.immo.Logger;
import com.norrinix.common.DelayedTaskScheduler;
import com.norrinix.config.ConfigUpdater;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reaper Ad SDK, 兼具LoadManager、InnerLoadManager以及initConifgValue的功能
 */
public class ReaperAdSDK {
    public static final String TAG = "ReaperAdSDK";
    /**
     * Both managers hold the result of ManagerFactory.a() until a successful init replaces them.
     */
    public static ReaperInnerLoadManager innerLoadManager = ManagerFactory.a();
    public static ReaperLoadManager loadManager = ManagerFactory.a();
    /**
     * Becomes true only on the success path of init, and nothing here sets it back.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static Map<String, Object> configValues;

    /**
     * 获取内部功能管理器
     *
     * @return 内部功能管理器
     */
    public synchronized static ReaperInnerLoadManager getInnerLoadManager() {
        return innerLoadManager;
    }

    /**
     * 获取广告加载管理器
     *
     * @return 广告加载管理器
     */
    public synchronized static ReaperLoadManager getLoadManager() {
        return loadManager;
    }

    /**
     *
     * 初始化reaper广告SDK
     *
     * @param context 使用SDK的app上下文, 不能为空
     * @param appId app的id, 不能为空
     * @param appKey app的key, 不能为空
     * @return 是否初始化成功
     */
    public synchronized static boolean init(Context context, String appId, String appKey) {
        // After one success, later calls skip everything, including the Preconditions checks on
        // their arguments.
        if (!initialized.get()) {
            Preconditions.a(context, "context不能为null");
            Preconditions.a(appId, "appId不能为null或\"\"");
            Preconditions.a(appKey, "appKey不能为null或\"\"");
            // If ReaperInit.init returns null, initialized stays false and a later init call tries
            // again.
            ReaperApi reaperApi = ReaperInit.init(context);
            if (reaperApi != null) {
                // 把配置值放入内部
                if (configValues != null) {
                    reaperApi.initConfigValue(configValues);
                }
                reaperApi.init(context, appId, appKey);
                // 初始化loadManager
                loadManager = ManagerFactory.a(context, reaperApi);
                innerLoadManager = ManagerFactory.a(context, reaperApi);
                initialized.set(true);

                Logger.b(TAG, "Init success.");
            } else {
                Logger.b(TAG, "Init failed.");
            }
        } else {
            Logger.b(TAG, "Already inited. ignore");
        }
        // Also returns true for the already-initialized branch, so a caller cannot tell a fresh
        // init from a repeated one.
        return initialized.get();
    }

    /**
     * 此方法用于给SDK传递配置项，应调用此方法在SDK初始化完成之前。
     * <P>
     *     <b>注意：此方法应在{@link ReaperAdSDK#init(Context, String, String)}之前调用</b>
     * </P>
     * @param configValues 配置项
     */
    public synchronized static void initConfigValue(Map<String, Object> configValues) {
        Logger.b(TAG, "initConfigValue");
        // Replaces any earlier map; the stored reference is what init reads later.
        ReaperAdSDK.configValues = configValues;
    }

    /**
     * 查询是否已经完成初始化
     *
     * @return 是否已经初始化
     */
    public synchronized static boolean isInited() {
        return initialized.get();
    }

    /**
     * 更新reaper广告配置
     *
     * @param context 上下文
     * @param reaperConfigData 广告配置数据
     */
    public synchronized static void updateReaperConfigData(final Context context, final String reaperConfigData) {
        Logger.b(TAG, "updateReaperConfigData");
        // ConfigUpdater.a is called inside the Runnable handed to DelayedTaskScheduler.a rather
        // than directly, and this path does not check initialized.
        DelayedTaskScheduler.a(new Runnable() {
            @Override
            public void run() {
                ConfigUpdater.a(context, reaperConfigData);
            }
        });
    }
}
