/*
 * Holds the settings for a splash ad request: the container view, an optional skip view, a
 * listener, a size in dp, a skip time and a float icon resource. Builder.build() requires the
 * container and the listener, copies every field into a new policy and keeps a reference to the
 * builder itself. releaseView later clears the view references held by both the policy and that
 * builder, so neither one still points at the views.
 */
package com.norrinix.loader.policy;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.norrinix.loader.listener.SplashAdListener;

public class SplashPolicy implements AdRequestPolicy {
    public static final String TAG = "SplashPolicy";
    public TextView skipView;
    public ViewGroup adContainer;
    public SplashAdListener listener;
    public int viewWidth;
    public int viewHeight;
    public int skipTime;
    public int floatIconRes;

    /**
     * Set by the constructor so releaseView can also clear the builder's view fields; null after
     * the first releaseView.
     */
    public Builder builder;

    public static class Builder implements AdRequestPolicyBuilder {
        public TextView skipView;
        public ViewGroup adContainer;
        public SplashAdListener listener;
        public int viewWidth;
        public int viewHeight;
        public int skipTime;
        public int floatIconRes;

        @Override
        public AdRequestPolicy build() {
            // Only the container and the listener are required; skipView may stay null and the
            // numeric settings default to 0.
            Preconditions.checkNotNull(adContainer, "必须设置adContainer");
            Preconditions.checkNotNull(listener, "必须设置listener");

            // The policy gets the builder first and then its own copy of each field, so later
            // builder setters do not change a built policy's values.
            SplashPolicy splashPolicy = new SplashPolicy(this);
            splashPolicy.adContainer = adContainer;
            splashPolicy.skipView = skipView;
            splashPolicy.listener = listener;
            splashPolicy.viewWidth = viewWidth;
            splashPolicy.viewHeight = viewHeight;
            splashPolicy.skipTime = skipTime;
            splashPolicy.floatIconRes = floatIconRes;
            return splashPolicy;
        }

        /**
         * 设置广告的容器，必须设置
         */
        public Builder setAdContainer(ViewGroup container) {
            Preconditions.checkNotNull(container, "adContainer不能为null");
            this.adContainer = container;
            return this;
        }

        public Builder setListener(SplashAdListener listener) {
            Preconditions.checkNotNull(listener, "listener不能为null");
            this.listener = listener;
            return this;
        }

        /**
         * 设置 skip 区域的view
         */
        public Builder setSkipView(TextView skipView) {
            this.skipView = skipView;
            return this;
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

        /**
         * 开屏页面可跳过的时间
         */
        public Builder setSkipTime(int skipTime) {
            this.skipTime = skipTime;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it cannot sit in a setter chain.
         */
        public void setFloatIconRes(int floatIconRes) {
            this.floatIconRes = floatIconRes;
        }

        /**
         * Called only from SplashPolicy.releaseView; it clears the builder's view references and
         * leaves the listener and numbers in place.
         */
        private void releaseView() {
            Logger.debug(TAG, "Builder.releaseView");
            this.skipView = null;
            this.adContainer = null;
        }
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public int getFloatIconRes() {
        return floatIconRes;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public TextView getSkipView() {
        return skipView;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    private SplashPolicy(Builder builder) {
        this.builder = builder;
    }

    public void releaseView() {
        Logger.debug(TAG, "releaseView");
        // The builder is released once and then dropped, so a repeated call only clears this
        // policy's own fields.
        if (builder != null) {
            builder.releaseView();
            this.builder = null;
        }
        this.skipView = null;
        // After this, getAdContainer and getSkipView return null, while the listener and numeric
        // settings remain.
        this.adContainer = null;
    }

    @Override
    public SplashAdListener getListener() {
        return listener;
    }

    @Override
    public int getType() {
        return TYPE_SPLASH;
    }

    @Override
    public String getTypeName() {
        return "POLICY_SPLASH";
    }

    /**
     * 广告请求超时的时间
     */
    @Override
    public long getTimeOut() {
        return 0;
    }
}
