/*
 * Holds a banner request's listener and requested view size. Instances come only from Builder,
 * whose build() requires a listener and copies the builder's fields into a new policy. The size
 * getters fall back to the Device ad view size when the stored value is zero or negative and that
 * device value is positive. Otherwise they log the stored value and return it. toString writes the
 * type, the resolved sizes and a listener flag as JSON.
 */
package com.norrinix.loader.policy;

import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.norrinix.common.Device;
import com.norrinix.common.ReaperJSONObject;
import com.norrinix.loader.listener.BannerAdListener;

/**
 * Banner 广告策略
 */
public class BannerPolicy implements AdRequestPolicy {

    public static final String TAG = "BannerPolicy";

    public BannerAdListener listener;

    public int viewWidth;
    public int viewHeight;

    /**
     * Private, so Builder is the only way to create a policy.
     */
    private BannerPolicy() {
    }

    @Override
    public BannerAdListener getListener() {
        return listener;
    }

    @Override
    public long getTimeOut() {
        // Fixed at 0; no setter or builder field changes it.
        return 0;
    }

    @Override
    public int getType() {
        return TYPE_BANNER;
    }

    @Override
    public String getTypeName() {
        return NAME_BANNER;
    }

    public int getViewWidth() {
        int screenWidth = Device.getAdViewWidth();
        // For example, viewWidth 0 with a device width of 360 returns 360, while viewWidth -5 with
        // a device width of 0 returns -5 unchanged.
        if (viewWidth <= 0 && screenWidth > 0) {
            return screenWidth;
        }

        Logger.info(TAG, "getViewWidth: " + viewWidth + "dp.");
        return viewWidth;
    }

    public int getViewHeight() {
        int screenHeight = Device.getAdViewHeight();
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
        // The flag is true when the listener is missing, not when it is present.
        json.put("Listener", listener == null);
        return json.toString();
    }

    public static class Builder implements AdRequestPolicyBuilder {

        public BannerAdListener listener;
        public BannerPolicy policy;
        public int viewWidth;
        public int viewHeight;

        public Builder() {

        }

        /**
         * 广告监听器
         *
         * @param listener BannerAdListener
         * @return Builder
         */
        public Builder setListener(BannerAdListener listener) {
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
            // setListener is optional on the builder, so the listener must have been set before
            // this point.
            Preconditions.checkNotNull(listener, "必须设置BannerAdListener");
            // Each call creates a new policy and also stores it in the public policy field,
            // replacing any earlier one.
            this.policy = new BannerPolicy();
            this.policy.listener = this.listener;
            this.policy.viewWidth = this.viewWidth;
            this.policy.viewHeight = this.viewHeight;
            return this.policy;
        }

    }
}
