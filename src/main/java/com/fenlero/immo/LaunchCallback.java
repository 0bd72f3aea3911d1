package com.fenlero.immo;

/**
 * 跳转结果回调
 */
public interface LaunchCallback {
}
