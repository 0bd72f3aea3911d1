package com.norrinix.extendfunction.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ReaperNotifyAlarmScheduler {

    public static final String ACTION_STATUS_BAR_NOTIFICATION = "reaper.action.STATUS_BAR_NOTIFICATION";
    public static final String ACTION_FLOAT_WINDOW = "reaper.action.FLOAT_WINDOW";
    public static final String ACTION_DESKTOP_INSERT = "reaper.action.DESKTOP_INSERT";
    public static final String ACTION_DESKTOP_INSERT_CACHE = "reaper.action.DESKTOP_INSERT_CACHE";
    public static final String ACTION_LOCKER = "reaper.action.LOCKER";
    public static final String ACTION_APP_BACK_DESKTOP_SCREEN = "reaper.action.APP_BACK_DESKTOP_SCREEN";
    public static final String ACTION_APP_BACK_DESKTOP_SCREEN_CACHE = "reaper.action.APP_BACK_DESKTOP_SCREEN_CACHE";

    public static final String ALARM_TAG = "ReaperNotifyAlarm";
    public static final int REQUEST_CODE_STATUS_BAR = 100;
    public static final int REQUEST_CODE_FLOAT_WINDOW = 101;
    public static final int REQUEST_CODE_DESKTOP_INSERT = 102;
    public static final int REQUEST_CODE_DESKTOP_INSERT_CACHE = 103;
    public static final int REQUEST_CODE_LOCKER = 104;

    public Context mContext;
    public AlarmManager mAlarmManager;

    public ReaperNotifyAlarmScheduler(Context context) {
        mContext = context.getApplicationContext();
        mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }


    public void scheduleNext(ReaperNotificationPolicy policy) {
        long time = policy.getInterval();
        schedule(policy, System.currentTimeMillis() + time);
    }

    public void schedule(ReaperNotificationPolicy policy, long triggerAtMillis) {
        PendingIntent pendingIntent = null;
        if (policy instanceof FloatWindowNotifyPolicy) {
            pendingIntent = createBroadcastIntent(REQUEST_CODE_FLOAT_WINDOW);
        } else if (policy instanceof ReaperNotificationTimePolicy) {
            pendingIntent = createBroadcastIntent(REQUEST_CODE_STATUS_BAR);
        }

        if (pendingIntent != null) {
            setAlarm(pendingIntent, triggerAtMillis);
        }
    }

    public void cancelAlarm(int requestCode) {
        PendingIntent pendingIntent = null;
        if (requestCode == REQUEST_CODE_STATUS_BAR) {
            pendingIntent = createBroadcastIntent(REQUEST_CODE_STATUS_BAR);
        } else if (requestCode == REQUEST_CODE_FLOAT_WINDOW) {
            pendingIntent = createBroadcastIntent(REQUEST_CODE_FLOAT_WINDOW);
        }

        if (pendingIntent != null) {
            mAlarmManager.cancel(pendingIntent);
        }
    }

    /**
     * 设置计时器
     * @param pendingIntent
     * @param triggerAtMillis
     */
    private void setAlarm(PendingIntent pendingIntent, long triggerAtMillis) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else {
            mAlarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }


    /**
     * 创建广播意图
     * @param requestCode
     * @return
     */
    private PendingIntent createBroadcastIntent(int requestCode) {
        String actionType = ACTION_STATUS_BAR_NOTIFICATION;
        if (requestCode == REQUEST_CODE_FLOAT_WINDOW) {
            actionType = ACTION_FLOAT_WINDOW;
        }
        Intent intent = new Intent(actionType);
        intent.setComponent(new ComponentName(mContext, ReaperNotifyAlarmReceiver.class));
        return PendingIntent.getBroadcast(mContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
