package com.fenlero.immo;

/**
 * 悬浮窗配置
 */
public class FloatWindowConfig extends BaseConfig {
}
