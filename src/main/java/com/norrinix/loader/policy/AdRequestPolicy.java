/*
 * Contract that every ad request policy implements. Each policy exposes a request timeout in
 * milliseconds, a numeric type, a type name and the listener that follows request status.
 * Implementations such as BannerPolicy pair one numeric type with one name constant.
 */
package com.norrinix.loader.policy;

import com.norrinix.loader.listener.AdListener;

/**
 * 广告请求策略抽象接口
 */
public interface AdRequestPolicy {

    /**
     * Numeric types run from 1 to 11 with no gaps, and each policy returns one of them from
     * getType(); for example, BannerPolicy returns 4.
     */
    int TYPE_NORMAL = 1;
    int TYPE_SPLASH = 2;
    int TYPE_NATIVE = 3;
    int TYPE_BANNER = 4;
    int TYPE_REWARD_VIDEO = 5;
    int TYPE_SUPPER = 6;
    int TYPE_NATIVE_EXPRESS = 7;
    int TYPE_INTERACTION_EXPRESS = 8;
    int TYPE_DRAW_FEED_EXPRESS = 9;
    int TYPE_FULL_SCREEN_VIDEO = 10;
    /**
     * This is the highest type. Several names below, such as NAME_SPLASH_WITH_TIMEOUT and
     * NAME_STREAM, have no numeric type here. The name strings also use mixed prefixes ("POLICY_"
     * or "POLICY_NAME_"), so code that compares names must use the constants and must not rebuild
     * a name from its type.
     */
    int TYPE_BANNER_POSITION = 11;

    /**
     * 普通广告
     */
    String NAME_NORMAL = "POLICY_NORMAL";
    /**
     * 启动广告
     */
    String NAME_SPLASH = "POLICY_SPLASH";

    /**
     * 超时退出的启动广告
     */
    String NAME_SPLASH_WITH_TIMEOUT = "POLICY_SPLASH_WITH_TIMEOUT";
    /**
     * 原生广告
     */
    String NAME_NATIVE = "POLICY_NATIVE";
    /**
     * 横幅广告
     */
    String NAME_BANNER = "POLICY_BANNER";

    /**
     * 激励视频广告
     */
    String NAME_REWARD_VIDEO = "POLICY_REWARD_VIDEO";

    /**
     * Supper广告
     */
    String NAME_SUPPER = "POLICY_SUPPER";

    /**
     * 模版化广告
     */
    String NAME_NATIVE_EXPRESS = "POLICY_NATIVE_EXPRESS";

    /**
     * 插屏广告
     */
    String NAME_INTERACTION_EXPRESS = "POLICY_NAME_INTERACTION_EXPRESS";

    /**
     * Draw feed模板广告
     */
    String NAME_DRAW_FEED_EXPRESS = "POLICY_NAME_DRAW_FEED_EXPRESS";

    /**
     * Banner位广告
     */
    String NAME_BANNER_POSITION = "POLICY_BANNER_POSITION";

    /**
     * 插屏模板广告
     */
    String NAME_INTERACT_TEMPLATE = "POLICY_INTERACT_TEMPLATE";

    /**
     * 插屏视频
     */
    String NAME_FULL_SCREEN_VIDEO = "POLICY_FULL_SCREEN_VIDEO";

    /**
     * 视频广告合集
     */
    String NAME_COMBINE_VIDEO_AD = "POLICY_COMBINE_VIDEO_AD";

    /**
     * 原生竖版图片feed广告
     */
    String NAME_NATIVE_DRAW_FEED = "POLICY_NATIVE_DRAW_FEED";

    /**
     * 加载推广应用信息广告
     */
    String NAME_EXTEND_INSERT = "POLICY_EXTEND_INSERT";

    /**
     * 模板draw视频广告
     */
    String NAME_TEMPLATE_DRAW_VIDEO = "POLICY_NAME_TEMPLATE_DRAW_VIDEO";

    /**
     * 信息流广告
     */
    String NAME_STREAM = "POLICY_STREAM";

    /**
     * 获取请求广告的超时时间
     *
     * @return 最大超时时间（毫秒）
     */
    long getTimeOut();

    /**
     * 广告请求类型
     *
     * @return 广告请求类型
     */
    int getType();

    /**
     * 广告类型名
     * @return 广告类型名
     */
    String getTypeName();

    /**
     * 获取广告请求回调接口，用于监听请求状态
     *
     * @return 广告请求回调接口
     */
    AdListener getListener();

}
