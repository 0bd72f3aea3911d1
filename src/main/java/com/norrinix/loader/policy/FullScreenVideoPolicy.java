/*
 * Carries a full-screen video request's listener and orientation. Builder.build requires a
 * listener and copies both values into a new policy. Unlike the other policies shown, this class
 * has a default constructor and a setOrientation, so its orientation can also change after it is
 * built.
 */
package com.norrinix.loader.policy;

import com.fenlero.immo.Preconditions;
import com.norrinix.loader.listener.AdListener;
import com.norrinix.loader.listener.RewardedVideoAdListener;

/**
 * 全屏视频广告策略
 */
public class FullScreenVideoPolicy implements AdRequestPolicy {
    public RewardedVideoAdListener listener;
    /**
     * Stored and returned as given, with no range check; a builder that never calls setOrientation
     * passes 0.
     */
    public int orientation;

    /**
     * Declared as the base AdListener type, although the stored object is a
     * RewardedVideoAdListener.
     */
    @Override
    public AdListener getListener() {
        return listener;
    }

    @Override
    public long getTimeOut() {
        return 0;
    }

    @Override
    public int getType() {
        return TYPE_FULL_SCREEN_VIDEO;
    }

    @Override
    public String getTypeName() {
        return NAME_FULL_SCREEN_VIDEO;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public static class Builder implements AdRequestPolicyBuilder {

        public RewardedVideoAdListener listener;
        public int orientation;

        public Builder() {
        }


        /**
         * 广告监听器
         *
         * @param listener RewardedVideoAdListener
         * @return Builder
         */
        public Builder setListener(RewardedVideoAdListener listener) {
            Preconditions.checkNotNull(listener, "listener不能为null");
            this.listener = listener;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }


        @Override
        public AdRequestPolicy build() {
            // The message is only the listener type name, but a listener must still be set before
            // building.
            Preconditions.checkNotNull(listener, "FullScreenVideoAdListener");
            FullScreenVideoPolicy policy = new FullScreenVideoPolicy();
            policy.listener = this.listener;
            policy.orientation = this.orientation;
            return policy;
        }

    }
}
