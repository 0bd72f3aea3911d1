package com.norrinix.extendfunction.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlero.immo.BaseConfig;
import com.fenlero.immo.NotifyConfig;
import com.fenlero.immo.NotifyConfigItem;

import java.util.List;

public class ReaperNotificationTimePolicy implements ReaperNotificationPolicy{

    public Context mContext;
    public NotifyConfig mConfig;
    public SharedPreferences mPrefs;
    public static final String KEY_NOTIFY_COUNT = "status_bar_notify_num";
    public static final String KEY_LAST_NOTIFY_TIME = "last_status_bar_notify_time";

    public ReaperNotificationTimePolicy(Context context, BaseConfig config) {
        mContext = context.getApplicationContext();
        mConfig = config.getNotifyConfig();
        mPrefs = mContext.getSharedPreferences(ReaperNotificationManager.PREF_NAME,
                Context.MODE_PRIVATE);
    }

    @Override
    public long getInterval() {
        return Long.parseLong(mConfig.getIntervalSeconds()) * 1000;
    }

    @Override
    public List<NotifyConfigItem> getItems() {
        if (mConfig != null) {
            return mConfig.getItems();
        }
        return null;
    }

    @Override
    public String getName() {
        return "ReaperNotificationTimePolicy";
    }

    @Override
    public String getSettings() {
        return mConfig.getSettings();
    }

    @Override
    public int getMaxCount() {
        return Integer.parseInt(mConfig.getMaxCount());
    }

    @Override
    public void setNotifyCount(int count) {
        mPrefs.edit()
                .putInt(KEY_NOTIFY_COUNT, count)
                .commit();
    }

    @Override
    public int getNotifyCount() {
        return mPrefs.getInt(KEY_NOTIFY_COUNT, 0);
    }

    @Override
    public void updateLastNotifyTime() {
        // 更新展示时间
        mPrefs.edit()
                .putLong(KEY_LAST_NOTIFY_TIME, System.currentTimeMillis())
                .commit();
    }

    @Override
    public long getLastNotifyTime() {
        return mPrefs.getLong(KEY_LAST_NOTIFY_TIME, 0);
    }
}
