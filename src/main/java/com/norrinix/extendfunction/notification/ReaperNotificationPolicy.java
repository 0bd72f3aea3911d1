package com.norrinix.extendfunction.notification;

import com.fenlero.immo.NotifyConfigItem;

import java.util.List;

/**
 * 应用外通知的频次策略：间隔、条数上限与已发条数
 */
public interface ReaperNotificationPolicy {

    long getInterval();

    List<NotifyConfigItem> getItems();

    String getName();

    String getSettings();

    int getMaxCount();

    void setNotifyCount(int count);

    int getNotifyCount();

    void updateLastNotifyTime();

    long getLastNotifyTime();
}
