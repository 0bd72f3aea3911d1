/*
 * Holds the settings for a native draw-feed ad request: the listener, a view width and height, and
 * an optional Activity kept through a WeakReference. The constructor is private, so instances come
 * only from Builder.build, which copies the builder's fields and requires a listener. The
 * getViewWidth and getViewHeight methods return Device.o() or Device.n() when that value is
 * positive, and the stored size otherwise. The type is the constant 11 and the timeout is 0.
 */
package com.norrinix.loader.policy;

import android.app.Activity;

import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.norrinix.common.Device;
import com.norrinix.common.ReaperJSONObject;
import com.norrinix.loader.listener.NativeDrawFeedAdListener;

import java.lang.ref.WeakReference;

public class NativeDrawFeedPolicy implements AdRequestPolicy {

    public static final String TAG = "NativeDrawFeedPolicy";

    public NativeDrawFeedAdListener listener;
    /**
     * The weak reference lets the Activity be collected while the policy is still held, so
     * getActivity can return null later.
     */
    public WeakReference<Activity> activityRef;
    public int viewWidth;
    public int viewHeight;

    private NativeDrawFeedPolicy(){
    }

    @Override
    public int getType() {
        return 11;
    }

    @Override
    public String getTypeName() {
        return "POLICY_NATIVE_DRAW_FEED";
    }

    @Override
    public long getTimeOut() {
        return 0;
    }

    @Override
    public NativeDrawFeedAdListener getListener() {
        return listener;
    }

    @Override
    public String toString() {
        ReaperJSONObject object = new ReaperJSONObject();
        object.put("type", getTypeName());
        // The sizes written here are the resolved ones, not necessarily the stored fields.
        object.put("ViewWidth", getViewWidth());
        object.put("ViewHeight", getViewHeight());
        object.put("Listener",listener == null);
        return object.toString();
    }

    public Activity getActivity() {
        // Returns null when no Activity was set or when it has already been collected.
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * When Device.o() is positive it is returned and viewWidth is ignored; otherwise the stored
     * width, which may be 0, is returned.
     */
    public int getViewWidth() {
        int tmp = Device.o();
        if(tmp > 0){
            return tmp;
        }
        Logger.debug(TAG, "getViewWidth: " +viewWidth + "dp.");
        return viewWidth;
    }

    /**
     * Resolves the height the same way, with Device.n() taking precedence over the stored
     * viewHeight.
     */
    public int getViewHeight() {
        int tmp = Device.n();
        if(tmp > 0){
            return tmp;
        }
        Logger.debug(TAG, "getViewHeight: " + viewHeight + "dp.");
        return viewHeight;

    }

    public static class Builder implements AdRequestPolicyBuilder {

        public NativeDrawFeedAdListener listener;
        public int viewWidth;
        public int viewHeight;
        public WeakReference<Activity> activityRef;

        public Builder(){
        }

        @Override
        public AdRequestPolicy build() {
            // build throws unless setListener was called; the Activity and both sizes are
            // optional.
            Preconditions.checkNotNull(listener, "必须设置DrawFeedExpressAdListener");
            NativeDrawFeedPolicy policy = new NativeDrawFeedPolicy();
            policy.listener = listener;
            policy.viewWidth = viewWidth;
            policy.viewHeight = viewHeight;
            // The builder's WeakReference object itself is given to the policy, so both refer to
            // the same Activity.
            policy.activityRef = activityRef;
            return policy;
        }

        public Builder setListener(NativeDrawFeedAdListener listener){
            Preconditions.checkNotNull(listener, "listener不能为null");
            this.listener = listener;
            return this;
        }

        public Builder setViewWidth(int viewWidth){
            this.viewWidth = viewWidth;
            return this;
        }

        public Builder setViewHeight(int viewHeight){
            this.viewHeight = viewHeight;
            return this;
        }

        /**
         * Each call replaces the reference, so only the last Activity set reaches the policy.
         */
        public Builder setActivity(Activity activity) {
            activityRef = new WeakReference<>(activity);
            return this;
        }
    }
}
