package com.fenlero.immo;

/**
 * 状态栏通知配置
 */
public class NotificationConfig extends BaseConfig {
}
