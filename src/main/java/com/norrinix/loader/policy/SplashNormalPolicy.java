/*
 * Extends the normal ad request with a splash container size in dp and a float icon resource id.
 * Its Builder overrides build() to create a SplashNormalPolicy with the same listener check, and
 * getType and getTypeName are inherited from NormalPolicy.
 */
package com.norrinix.loader.policy;

import com.fenlero.immo.Preconditions;

public class SplashNormalPolicy extends NormalPolicy {
    public static final String TAG = "SplashNormalPolicy";
    public int viewWidth;
    public int viewHeight;
    public int floatIconRes;

    /**
     * setListener is inherited and returns NormalPolicy.Builder, so in a call chain it must come
     * after the setters declared here.
     */
    public static class Builder extends NormalPolicy.Builder {
        public int viewWidth;
        public int viewHeight;
        public int floatIconRes;
        @Override
        public AdRequestPolicy build() {
            Preconditions.checkNotNull(listener, "必须设置NormalAdListener");
            SplashNormalPolicy normalPolicy = new SplashNormalPolicy();
            normalPolicy.listener = listener;
            normalPolicy.viewWidth = viewWidth;
            normalPolicy.viewHeight = viewHeight;
            normalPolicy.floatIconRes = floatIconRes;
            return normalPolicy;
        }

        /**
         * 广告容器的宽度，可选，单位dp，不是px
         */
        public Builder setViewWidth(int viewWidth) {
            this.viewWidth = viewWidth;
            return this;
        }

        /**
         * 广告容器的高度，单位dp
         */
        public Builder setViewHeight(int viewHeight) {
            this.viewHeight = viewHeight;
            return this;
        }

        public Builder setFloatIconRes(int floatIconRes) {
            this.floatIconRes = floatIconRes;
            return this;
        }
    }

    public SplashNormalPolicy() {

    }

    public int getFloatIconRes() {
        return floatIconRes;
    }

    /** 获取广告容器的高度，单位dp  */
    public int getViewHeight() {
        // Returns the value as set, 0 when unset, with no screen-size fallback.
        return viewHeight;
    }

    /** 获取广告容器的宽度，单位dp  */
    public int getViewWidth() {
        return viewWidth;
    }

}
