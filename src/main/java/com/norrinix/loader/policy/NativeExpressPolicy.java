/*
 * Holds the settings for a native express ad request: a required listener, optional string extras
 * and an optional view size in dp. Callers fill a Builder, whose build() checks the listener and
 * copies each field into a new policy; the private constructor leaves the Builder as the only way
 * to create one. When no positive size was set, the size getters fall back to the screen size that
 * Device reports.
 */
package com.norrinix.loader.policy;

import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.norrinix.common.Device;
import com.norrinix.common.ReaperJSONObject;
import com.norrinix.loader.listener.NativeExpressAdListener;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressPolicy implements AdRequestPolicy {
    public static final String TAG = "NativeExpressPolicy";
    /**
     * Null until the builder's setExtra is called; getExtra treats null as having no extras.
     */
    public Map<String, String> extras;
    public NativeExpressAdListener listener;
    /**
     * Zero when unset, which the size getters read as a cue to use the screen size instead.
     */
    public int viewWidth;
    public int viewHeight;

    public static class Builder implements AdRequestPolicyBuilder {
        public Map<String, String> extras;
        public NativeExpressAdListener listener;
        public int viewWidth;
        public int viewHeight;

        @Override
        public AdRequestPolicy build() {
            // Only the listener is required; extras stay null and both sizes stay 0 when their
            // setters are not called.
            Preconditions.checkNotNull(listener, "必须设置NativeExpressAdListener");

            NativeExpressPolicy NativeTemplatePolicy = new NativeExpressPolicy();
            NativeTemplatePolicy.listener = listener;
            // The map reference is shared rather than copied, so a later setExtra on this builder
            // also changes the built policy's extras.
            NativeTemplatePolicy.extras = extras;
            NativeTemplatePolicy.viewWidth = viewWidth;
            NativeTemplatePolicy.viewHeight = viewHeight;

            return NativeTemplatePolicy;
        }

        public Builder setListener(NativeExpressAdListener listener) {
            Preconditions.checkNotNull(listener, "listener不能为null");

            this.listener = listener;
            return this;
        }

        public Builder setExtra(String key, String value) {
            // The map is created on the first call; a repeated key overwrites the earlier value.
            if (extras == null) {
                extras = new HashMap<>();
            }
            extras.put(key, value);
            return this;
        }

        /**
         * 广告期望宽度，可选，单位dp，不是px
         */
        public Builder setViewWidth(int viewWidth) {
            this.viewWidth = viewWidth;
            return this;
        }

        /**
         * 广告期望高度，单位dp
         */
        public Builder setViewHeight(int viewHeight) {
            this.viewHeight = viewHeight;
            return this;
        }
    }

    private NativeExpressPolicy() {
    }

    @Override
    public int getType() {
        return TYPE_NATIVE_EXPRESS;
    }

    @Override
    public String getTypeName() {
        return "POLICY_NATIVE_EXPRESS";
    }

    @Override
    public NativeExpressAdListener getListener() {
        return listener;
    }

    public String getExtra(String key) {
        return extras != null ? extras.get(key) : null;
    }

    /** 获取广告容器的高度，单位dp  */
    public int getViewHeight() {
        // A positive configured viewHeight wins. The screen height from Device is returned only
        // when viewHeight is not set and the screen height is positive.
        int screenHeight = Device.getScreenHeight();
        // Example: viewHeight 0 with a screen height of 1920 returns 1920 without logging;
        // viewHeight 250 returns 250; viewHeight 0 with a screen height of 0 falls through, logs
        // and returns 0.
        if (viewHeight <= 0 && screenHeight > 0) {
            return screenHeight;
        }
        Logger.debug(TAG, "getViewHeight: " + viewHeight + "dp.");
        return viewHeight;
    }

    /** 获取广告容器的宽度，单位dp  */
    public int getViewWidth() {
        // Same order as getViewHeight: a positive configured viewWidth first, then the screen
        // width.
        int screenWidth = Device.getScreenWidth();
        if (viewWidth <= 0 && screenWidth > 0) {
            return screenWidth;
        }
        Logger.debug(TAG, "getViewWidth: " + viewWidth + "dp.");
        return viewWidth;
    }

    /**
     * 广告请求超时的时间
     */
    @Override
    public long getTimeOut() {
        return 0;
    }

    @Override
    public String toString() {
        ReaperJSONObject json = new ReaperJSONObject();
        json.put("type", getTypeName());
        // Goes through the getters, so an unset size is shown as the screen size; the Listener
        // entry is true when no listener is set.
        json.put("ViewWidth", getViewWidth());
        json.put("ViewHeight", getViewHeight());
        json.put("Listener", listener == null);
        return json.toString();
    }
}
