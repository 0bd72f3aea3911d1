package com.norrinix.extendfunction.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fenlero.immo.Logger;
import com.fenlero.immo.SpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用外展示（通知、桌面插屏、悬浮窗、锁屏）的配置分发：按类型保存配置，null 配置即取消该类型；
 * 动作以应用内广播发出。
 */
public class NotificationDispatcher {
    public static final String TAG = "NotificationDispatcher";

    public static NotificationDispatcher instance;

    public Context context;
    public final Map<Integer, Object> configs = new HashMap<>();
    public String lastAction;

    public NotificationDispatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NotificationDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationDispatcher(context);
        }
        return instance;
    }

    public synchronized void dispatch(int type, Object config) {
        Logger.debug(TAG, "dispatch. type: " + type + ", config: " + config);
        if (config == null) {
            configs.remove(type);
        } else {
            configs.put(type, config);
        }
    }

    /**
     * 取消某类型的展示及其系统通知
     */
    public synchronized void cancel(int type) {
        configs.remove(type);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(type);
        }
    }

    public void sendAction(String action) {
        Logger.debug(TAG, "sendAction. " + action);
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }

    public synchronized void handleAction(String action) {
        Logger.debug(TAG, "handleAction. " + action + ", configs: " + configs.keySet());
        lastAction = action;
    }

    /**
     * 记录某类型的展示次数
     */
    public void recordShow(int type) {
        String key = "notify_show_count_" + type;
        long count = SpHelper.getLong(context, key, 0L) + 1;
        SpHelper.putLong(context, key, count);
        Logger.debug(TAG, "recordShow. type: " + type + ", count: " + count);
    }
}
