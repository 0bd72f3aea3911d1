/*
 * Describes a plain ad request whose only setting is a NormalAdListener, which Builder.build()
 * requires before it creates the policy. Unlike the other policies here, it has the implicit
 * public constructor, and SplashNormalPolicy extends both this class and its Builder.
 */
package com.norrinix.loader.policy;

import com.fenlero.immo.Preconditions;
import com.norrinix.common.ReaperJSONObject;
import com.norrinix.loader.listener.NormalAdListener;

public class NormalPolicy implements AdRequestPolicy {
    public NormalAdListener listener;

    public static class Builder implements AdRequestPolicyBuilder {
        public NormalAdListener listener;
        @Override
        public AdRequestPolicy build() {
            // Throws through Preconditions when setListener was never called, so build() never
            // returns a policy without a listener.
            Preconditions.checkNotNull(listener, "必须设置NormalAdListener");
            NormalPolicy normalPolicy = new NormalPolicy();
            normalPolicy.listener = listener;
            return normalPolicy;
        }

        public Builder setListener(NormalAdListener listener) {
            Preconditions.checkNotNull(listener, "listener不能为null");
            this.listener = listener;
            return this;
        }
    }

    @Override
    public int getType() {
        return TYPE_NORMAL;
    }

    @Override
    public String getTypeName() {
        return "POLICY_NORMAL";
    }

    @Override
    public NormalAdListener getListener() {
        return listener;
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
        // Only the type name is written; the listener is left out.
        json.put("type", getTypeName());
        return json.toString();
    }
}
