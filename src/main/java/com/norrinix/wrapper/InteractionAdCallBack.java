/*
 * Exposes the interstitial held by the outer listener's ads[0] as an InteractionExpressAdCallBack.
 * showAd dispatches an impression event with the outer listener's AdInfo. It then posts
 * ShowInteractionTask to the main thread and returns true without waiting for the ad to appear.
 * Once the callback is destroyed, showAd returns false, and releaseResources and renderView only
 * log.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.AdImpressionEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.norrinix.loader.AdInfoBase;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;

public class InteractionAdCallBack extends InteractionExpressAdCallBack {

    public final GDTSDKWrapper$AdRequester$InterstitialAdListener outer;
    /**
     * Returned by getAdInfo, and the source of getUUID.
     */
    public final AdInfoBase baseInfo;

    public InteractionAdCallBack(GDTSDKWrapper$AdRequester$InterstitialAdListener outer, AdInfoBase baseInfo) {
        this.outer = outer;
        this.baseInfo = baseInfo;
    }

    @Override
    public void releaseResources() {
        Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd releaseAd");
        if (this.isDestroyed()) {
            Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd releaseAd isDestroyed " +
                    "ignore");
            return;
        }
        // Destroys the SDK ad object shared with the outer listener, not just this wrapper.
        outer.ads[0].destroy();
    }

    @Override
    public AdInfoBase getAdInfo() {
        return baseInfo;
    }

    @Override
    public String getUUID() {
        return baseInfo.getUuid();
    }

    @Override
    public void renderView() {
        Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd render");
        if (isDestroyed()) {
            Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd render isDestroyed" +
                    " ignore");
            return;
        }
    }

    @Override
    public boolean showAd(Activity activity) {
        Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd showInteractionAd");
        if (isDestroyed()) {
            Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd showInteractionAd " +
                    "isDestroyed ignore");
            return false;
        }
        // The impression is dispatched before the show is posted, so it is recorded even if
        // showing later fails.
        AdImpressionEvent ev = new AdImpressionEvent(outer.adInfo);
        EventDispatcher.getInstance().dispatch(outer.requester.wrapper.context, ev);
        ThreadHelper.runOnMainThread(new ShowInteractionTask(this, activity));
        return true;
    }
}
