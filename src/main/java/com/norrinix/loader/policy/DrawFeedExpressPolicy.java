/*
 * Holds a Draw feed template request's listener and requested view size. Only Builder creates
 * instances, and its build() requires a listener. getViewWidth and getViewHeight resolve the size
 * in the same way: a stored value of zero or less gives way to a positive Device ad view size.
 * Otherwise the stored value is logged and returned. toString serialises the type name, the
 * resolved size and a listener flag.
 */
package com.norrinix.loader.policy;

import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.norrinix.common.Device;
import com.norrinix.common.ReaperJSONObject;
import com.norrinix.loader.listener.DrawFeedExpressAdListener;

/**
 * DrawFeed 模板广告策略
 */
public class DrawFeedExpressPolicy implements AdRequestPolicy {

    public static final String TAG = "DrawFeedExpressPolicy";

    public DrawFeedExpressAdListener listener;

    public int viewWidth;
    public int viewHeight;

    /**
     * Private, so every instance comes through Builder.build.
     */
    private DrawFeedExpressPolicy() {
    }

    @Override
    public DrawFeedExpressAdListener getListener() {
        return listener;
    }

    @Override
    public long getTimeOut() {
        // Fixed at 0 with no way to configure it.
        return 0;
    }

    @Override
    public int getType() {
        return TYPE_DRAW_FEED_EXPRESS;
    }

    @Override
    public String getTypeName() {
        return NAME_DRAW_FEED_EXPRESS;
    }

    public int getViewWidth() {
        int screenWidth = Device.getAdViewWidth();
        if (viewWidth <= 0 && screenWidth > 0) {
            return screenWidth;
        }

        Logger.info(TAG, "getViewWidth: " + viewWidth + "dp.");
        return viewWidth;
    }

    public int getViewHeight() {
        int screenHeight = Device.getAdViewHeight();
        // For example, viewHeight 0 with a device height of 640 returns 640, while viewHeight 0
        // with a device height of 0 returns 0 and logs it.
        if (viewHeight <= 0 && screenHeight > 0) {
            return screenHeight;
        }

        Logger.info(TAG, "getViewHeight: " + viewHeight + "dp.");
        return viewHeight;
    }

    @Override
    public String toString() {
        ReaperJSONObject json = new ReaperJSONObject();
        json.put("type", getTypeName());
        json.put("ViewWidth", getViewWidth());
        json.put("ViewHeight", getViewHeight());
        // Stores true when no listener is set.
        json.put("Listener", listener == null);
        return json.toString();
    }

    public static class Builder implements AdRequestPolicyBuilder {

        public DrawFeedExpressAdListener listener;
        public int viewWidth;
        public int viewHeight;

        public Builder() {

        }

        /**
         * 广告监听器
         *
         * @param listener DrawFeedExpressAdListener
         * @return Builder
         */
        public Builder setListener(DrawFeedExpressAdListener listener) {
            Preconditions.checkNotNull(listener, "listener不能为null");
            this.listener = listener;
            return this;
        }

        /**
         * view宽度
         *
         * @param viewWidth 宽度
         * @return Builder
         */
        public Builder setViewWidth(int viewWidth) {
            this.viewWidth = viewWidth;
            return this;
        }

        /**
         * view高度
         *
         * @param viewHeight 高度
         * @return Builder
         */
        public Builder setViewHeight(int viewHeight) {
            this.viewHeight = viewHeight;
            return this;
        }

        @Override
        public AdRequestPolicy build() {
            // The listener setter is optional, so a listener must have been set before building.
            Preconditions.checkNotNull(listener, "必须设置DrawFeedExpressAdListener");
            // Each build returns a new policy that the builder keeps no reference to, so one
            // builder can produce several policies with the same settings.
            DrawFeedExpressPolicy policy = new DrawFeedExpressPolicy();
            policy.listener = this.listener;
            policy.viewWidth = this.viewWidth;
            policy.viewHeight = this.viewHeight;
            return policy;
        }

    }
}
