/*
 * Describes a rewarded-video ad request: a required RewardedVideoAdListener, an orientation value
 * and optional server verification options. Builder.build() checks the listener and copies all
 * three fields into a policy created through the private constructor.
 */
package com.norrinix.loader.policy;

import com.fenlero.immo.Preconditions;
import com.norrinix.common.ReaperJSONObject;
import com.norrinix.loader.adspace.ServerVerificationOptions;
import com.norrinix.loader.listener.RewardedVideoAdListener;

public class RewardeVideoPolicy implements AdRequestPolicy {
    public RewardedVideoAdListener listener;
    /**
     * Zero when setOrientation is not called; the value is passed through unchanged.
     */
    public int orientation;
    /**
     * May be null, since neither the builder nor build() checks it.
     */
    public ServerVerificationOptions serverVerificationOptions;

    public static class Builder implements AdRequestPolicyBuilder {
        public RewardedVideoAdListener listener;
        public int orientation;
        public ServerVerificationOptions serverVerificationOptions;

        @Override
        public AdRequestPolicy build() {
            Preconditions.checkNotNull(listener,"必须设置RewardedVideoAdListener");
            RewardeVideoPolicy rewardeVideoPolicy = new RewardeVideoPolicy();
            rewardeVideoPolicy.listener = listener;
            rewardeVideoPolicy.orientation = orientation;
            rewardeVideoPolicy.serverVerificationOptions = serverVerificationOptions;
            return rewardeVideoPolicy;
        }

        /**
         * Rejects null at once, so a null listener fails here; a listener that was never set fails
         * only in build().
         */
        public Builder setListener(RewardedVideoAdListener listener) {
            Preconditions.checkNotNull(listener, "listener不能为null");
            this.listener = listener;
            return this;
        }

        public Builder setServerVerificationOptions(ServerVerificationOptions
                                                            serverVerificationOptions){
            this.serverVerificationOptions = serverVerificationOptions;
            return this;
        }

        public Builder setOrientation(int orientation){
            this.orientation = orientation;
            return this;
        }

        /**
         * This setter and the two below ignore their argument and just return the builder, so
         * nothing given to them reaches the policy.
         */
        @Deprecated
        public Builder setRewardAmount(int rewardAmount){
            return this;
        }

        @Deprecated
        public Builder setRewardName(String rewardName){
            return this;
        }

        @Deprecated
        public Builder setUserID(String userID){
            return this;
        }

    }

    private RewardeVideoPolicy() {}

    @Override
    public RewardedVideoAdListener getListener() {
        return listener;
    }

    @Override
    public int getType() {
        return TYPE_REWARD_VIDEO;
    }

    @Override
    public String getTypeName() {
        return "POLICY_REWARD_VIDEO";
    }

    public int getOrientation(){
        return orientation;
    }

    public ServerVerificationOptions getServerVerificationOptions(){return serverVerificationOptions;}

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
        // True when no listener is set; server verification options are not written.
        json.put("Listener", listener == null);
        json.put("orientation", orientation);
        return json.toString();
    }
}
