/*
 * Creates the single ReaperApi for the process and keeps it in a static field. init first builds
 * three helper process names from the package name. Inside those processes it returns the current
 * instance, which may be null, without any setup. Elsewhere it reuses a valid instance. Otherwise
 * it runs the setup steps in a fixed order and wraps a new ReaperCore. getReaperApi only reads the
 * field and never initializes anything.
 */
package com.norrinix.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.fenlero.immo.ContextManager;
import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.fenlero.immo.ProcessUtils;
import com.fenlero.immo.ReaperCore;
import com.fenlero.immo.SpHelper;
import com.norrinix.common.MagicManager;
import com.norrinix.reaper.BumpVersion;

/**
 * 广告SDK核心初始化类
 */
public class ReaperInit {
    public static final String TAG = "ReaperInit";
    public static final boolean enabled = true;
    /**
     * Statics exist separately in each process, so this is null in any process where init has not
     * yet created an instance.
     */
    public static ReaperApi instance;
    public static String webViewProcessName;
    public static String downloaderProcessName;
    public static String qosProcessName;

    /**
     * Order of precedence: a non-empty value from ExtendParamSetter wins, then a stored SpHelper
     * time, then the current time. In the last case the current time is also stored, so later runs
     * reuse it.
     */
    public static void initFirstActivateTime(Context context) {
        String firstActivateTime = ExtendParamSetter.getFirstActivateTime();
        if (!TextUtils.isEmpty(firstActivateTime)) {
            return;
        }

        // 取已存储的首次使用时间，没有则记录当前时间
        long firstUse = SpHelper.getLong(context, "third_app_first_use", 0L);
        // A stored 0 counts as absent, so it is replaced by the current time in milliseconds.
        if (firstUse == 0) {
            firstUse = System.currentTimeMillis();
            SpHelper.putLong(context, "third_app_first_use", firstUse);
        }
        // The setter converts these milliseconds into a seconds string and saves it.
        ExtendParamSetter.setFirstActivateTime(firstUse);
    }

    /**
     * <p>
     * 初始化广告SDK核心，成功初始化后应使用{@link ReaperInit#getReaperApi()}或者
     * 方法的返回值作为SDK功能的主入口。在webview、文件下载或qos进程中调用时不做初始化。
     * </p>
     *
     * @param context 初始化上下文
     * @return 初始化成功后的广告管理器{@link ReaperApi}
     */
    public synchronized static ReaperApi init(Context context) {
        Preconditions.a(context, "context不能为null");

        int nowUid = android.os.Process.myUid();
        int nowPid = android.os.Process.myPid();

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String processName = ProcessUtils.a(context);
        Logger.b(TAG, "Init ReaperApi, myUid: " + nowUid + " myPid: " + nowPid + " processName: " + processName
                + " uid: " + applicationInfo.uid);
        // The webview name is joined with "." while the other two use ":", and each is compared to
        // processName exactly.
        webViewProcessName = context.getPackageName() + ".reaper.webview";
        downloaderProcessName = context.getPackageName() + ":filedownloader";
        qosProcessName = context.getPackageName() + ":qos";

        if (TextUtils.equals(webViewProcessName, processName)
                || TextUtils.equals(downloaderProcessName, processName)
                || TextUtils.equals(qosProcessName, processName)) {
            Logger.a("Init ReaperApi in webview process or file downloader process or qos process, ignore");
            // On the first call inside such a process this returns null, since nothing there has
            // created an instance.
            return instance;
        }

        // A uid mismatch is only reported through Logger.a; initialization still continues.
        if (nowUid != applicationInfo.uid) {
            Logger.a("Init ReaperApi in uid different from context will cause some problems, myUid: " + nowUid + " uid: " + applicationInfo.uid);
        }

        // isValid is true whenever core is non-null, and every instance built below gets a new
        // ReaperCore, so repeat calls return the same object.
        if (null != instance && instance.isValid()) {
            Logger.a(TAG, "already init, use : " + instance);
            return instance;
        } else {
            // These setup calls all run before the ReaperCore is constructed, and in this order.
            ContextManager.a(context).c();
            // 记录第一次使用app的时间(ms)
            initFirstActivateTime(context);
            MagicManager.c(context);
            // 初始化扩展参数缓存
            ExtendParamCache.init(context);

            ReaperCore core = new ReaperCore();
            instance = new ReaperApi(core, BumpVersion.value());
            return instance;
        }
    }

    /**
     * 获取广告SDK核心的主入口，即管理器
     *
     * @return 管理器对象{@link ReaperApi}
     */
    public static ReaperApi getReaperApi() {
        // Can return null if init has not succeeded in this process.
        return instance;
    }
}
