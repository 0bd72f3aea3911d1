/*
 * Receives the ad SDK's result for one native ad request and turns it into the requester's
 * callbacks. On a fill, each returned NativeUnifiedADData gets a fresh AdInfo2 from the request
 * config, filled by the requester and wrapped in a NativeRenderCallBack, and is then added to the
 * policy listener. After the loop the policy listener's result goes to the request listener with
 * the activity. Both SDK callbacks check isTimedOut first, so a late reply goes to the requester's
 * timeout handlers instead of the normal success or error path.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.Logger;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.policy.NativePolicy;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.Iterator;
import java.util.List;

public class AdLoadListener2 implements NativeADUnifiedListener {
    public final GDTSDKWrapper.AdRequester requester;
    public final Activity activity;
    public final NativePolicy policy;
    public final AdPolicyHolder.AdPolicyListener policyListener;

    public AdLoadListener2(GDTSDKWrapper.AdRequester requester, Activity activity, NativePolicy policy, AdPolicyHolder.AdPolicyListener policyListener) {
        this.requester = requester;
        this.activity = activity;
        this.policy = policy;
        this.policyListener = policyListener;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // Set before any branch, so an empty or late reply still counts as answered.
        this.requester.responded = true;
        // A null or empty list, or a null first entry, is handled as no fill.
        if (list != null && !list.isEmpty() && list.get(0) != null) {
            if (this.requester.isTimedOut()) {
                this.requester.onTimeoutLoaded();
            } else {
                Logger.debug(GDTSDKWrapper.getTag(), "requestNativeAd onNativeAdLoad adSize : " + list.size());
                Iterator<NativeUnifiedADData> iterator = list.iterator();

                while(iterator.hasNext()) {
                    NativeUnifiedADData data = iterator.next();
                    AdInfo2 adInfo = this.requester.requestConfig.createAdInfo();
                    GDTSDKWrapper.AdRequester.fillAdInfo(this.requester, data, adInfo);
                    // Every callback in the batch gets the same list, which its isNativeAdLoaded
                    // checks.
                    NativeRenderCallBack callback = new NativeRenderCallBack(this, data, adInfo, list);
                    callback.registerAdInfo(adInfo);
                    this.policyListener.addAdInfo(adInfo);
                }

                // Marked complete only after all items are added, so getResult sees the whole
                // batch.
                this.policyListener.setLoadCompleted(true);
                this.requester.requestListener.onAdLoaded(this.activity, this.policyListener.getResult());
            }
        } else {
            this.requester.handleNoAd(this.activity);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // The error is logged even when the reply has timed out.
        Logger.error(GDTSDKWrapper.getTag(), "requestNativeAd onError, code : " + adError.getErrorCode() + " ,message : " + adError.getErrorMsg());
        this.requester.responded = true;
        if (this.requester.isTimedOut()) {
            this.requester.onTimeoutFailed();
        } else {
            this.requester.handleError(this.activity, adError.getErrorCode(), adError.getErrorMsg());
        }

    }
}
