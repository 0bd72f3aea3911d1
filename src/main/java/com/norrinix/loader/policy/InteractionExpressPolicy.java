/*
 * Holds the settings for an interaction express ad request: the listener that receives results, a
 * view width and height, a type constant and a timeout of 0. The constructor is private, so
 * instances come only from Builder.build, which copies the builder's fields and requires a
 * listener. The getViewWidth and getViewHeight methods return Device.o() or Device.n() when that
 * value is positive, and the stored size otherwise. toString writes the type name, the resolved
 * sizes and a listener flag as JSON.
 */
package com.norrinix.loader.policy;

import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.norrinix.common.Device;
import com.norrinix.common.ReaperJSONObject;
import com.norrinix.loader.listener.InteractionExpressAdListener;

public class InteractionExpressPolicy implements AdRequestPolicy {

    public static final String TAG = "InteractionExpressPolicy";

    public InteractionExpressAdListener listener;
    public int viewWidth;
    public int viewHeight;

    private InteractionExpressPolicy(){
    }

    @Override
    public int getType() {
        return TYPE_INTERACTION_EXPRESS;
    }

    @Override
    public String getTypeName() {
        return "POLICY_NAME_INTERACTION_EXPRESS";
    }

    @Override
    public long getTimeOut() {
        // A timeout of 0 is returned for every request made with this policy.
        return 0;
    }

    @Override
    public InteractionExpressAdListener getListener() {
        return listener;
    }

    @Override
    public String toString() {
        ReaperJSONObject object = new ReaperJSONObject();
        object.put("type", getTypeName());
        object.put("ViewWidth", getViewWidth());
        object.put("ViewHeight", getViewHeight());
        object.put("Listener",listener == null);
        return object.toString();
    }

    /**
     * For example, when Device.o() returns 0 or less and viewWidth is 1050, the result is 1050; a
     * positive Device.o() always takes precedence over the stored width.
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
     * Resolves the height the same way, with Device.n() taking precedence; when it is not positive
     * and no height was set, the result is 0.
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

        public InteractionExpressAdListener listener;
        public int viewWidth;
        public int viewHeight;

        public Builder(){
        }

        @Override
        public AdRequestPolicy build() {
            // build throws unless setListener was called; width and height may stay at 0.
            Preconditions.checkNotNull(listener, "必须设置InteractionExpressAdListener");
            InteractionExpressPolicy policy = new InteractionExpressPolicy();
            policy.listener = listener;
            policy.viewWidth = viewWidth;
            policy.viewHeight = viewHeight;
            return policy;
        }

        public Builder setListener(InteractionExpressAdListener listener){
            Preconditions.checkNotNull(listener, "listener不能为null");
            this.listener = listener;
            return this;
        }

        /**
         * The value is stored as given, with no range check.
         */
        public Builder setViewWidth(int viewWidth){
            this.viewWidth = viewWidth;
            return this;
        }

        public Builder setViewHeight(int viewHeight){
            this.viewHeight = viewHeight;
            return this;
        }
    }
}
