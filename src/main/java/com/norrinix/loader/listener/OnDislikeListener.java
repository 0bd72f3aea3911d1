package com.norrinix.loader.listener;

/**
 * 用户选择“不感兴趣”的回调
 */
public interface OnDislikeListener {

    void onDislike(String value);
}
