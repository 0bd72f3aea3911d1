package com.fenlero.immo;

import java.util.List;

/**
 * 状态栏通知的频次配置：间隔秒数、最多条数、设置与内容
 */
public class NotifyConfig {

    public String intervalSeconds;

    public String maxCount;

    public String settings;

    public List<NotifyConfigItem> items;

    public String getIntervalSeconds() {
        return intervalSeconds;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public String getSettings() {
        return settings;
    }

    public List<NotifyConfigItem> getItems() {
        return items;
    }
}
