/*
 * Carries a native ad request's settings: a required NativeAdListener and optional string extras.
 * A Builder collects them, and build() checks the listener before copying both into a new policy.
 * The private constructor leaves the Builder as the only way to create one.
 */
package com.norrinix.loader.policy;

import com.fenlero.immo.Preconditions;
import com.norrinix.common.ReaperJSONObject;
import com.norrinix.loader.listener.NativeAdListener;

import java.util.HashMap;
import java.util.Map;

public class NativePolicy implements AdRequestPolicy {
    public Map<String, String> extras;
    public NativeAdListener listener;

    public static class Builder implements AdRequestPolicyBuilder {
        public Map<String, String> extras;
        public NativeAdListener listener;
        @Override
        public AdRequestPolicy build() {
            Preconditions.checkNotNull(listener, "必须设置NativeAdListener");
            NativePolicy nativePolicy = new NativePolicy();
            nativePolicy.listener = listener;
            // Shares the builder's map reference, which is still null if setExtra was never
            // called.
            nativePolicy.extras = extras;
            return nativePolicy;
        }

        public Builder setListener(NativeAdListener listener) {
            Preconditions.checkNotNull(listener, "listener不能为null");
            this.listener = listener;
            return this;
        }

        public Builder setExtra(String key, String value) {
            // Created lazily on the first call; a repeated key keeps only the last value.
            if (extras == null) {
                extras = new HashMap<>();
            }
            extras.put(key, value);
            return this;
        }

    }

    private NativePolicy() {
    }

    @Override
    public int getType() {
        return TYPE_NATIVE;
    }

    @Override
    public String getTypeName() {
        return "POLICY_NATIVE";
    }

    @Override
    public NativeAdListener getListener() {
        return listener;
    }

    public String getExtra(String key) {
        // Returns null both for a missing key and when no extras were ever set.
        return extras != null ? extras.get(key) : null;
    }

    @Override
    public String toString() {
        ReaperJSONObject json = new ReaperJSONObject();
        json.put("type", getTypeName());
        // True when no listener is set.
        json.put("Listener", listener == null);
        return json.toString();
    }

    @Override
    public long getTimeOut() {
        return 0;
    }
}
