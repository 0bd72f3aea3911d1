package com.norrinix.loader.listener;

/**
 * 广告视图打开与全部关闭的回调
 */
public interface ReaperViewListener {

    void onViewIn();

    void onViewOut();
}
