/*
 * Receives the ad SDK's interstitial callbacks for one interaction-express request and turns them
 * into calls on the caller's listener and into reporting events. The load results (onADReceive and
 * onNoAD) first mark the shared requester as responded. They then split on whether the request has
 * expired: a late result goes to the requester's late handlers, while a timely one either builds a
 * callback into backs[0] and reports readiness through policyListener, or reports a failure.
 * Display events post a task holding this object to the main thread when a listener exists.
 * Exposure, click and render events also dispatch an event through EventDispatcher.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.AdClickEvent;
import com.fenlero.immo.AdExposureEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.RenderEvent;
import com.fenlero.immo.ThreadHelper;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.AdInfoBase;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.norrinix.loader.listener.InteractionExpressAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class GDTSDKWrapper$AdRequester$InterstitialAdListener implements UnifiedInterstitialADListener {
        public final GDTSDKWrapper.AdRequester requester;
        public final AdInfo2 adInfo;
        /**
         * One-element holder shared with the code that created the ad; index 0 holds the ad until
         * onADClosed destroys and clears it.
         */
        public final UnifiedInterstitialAD[] ads;
        /**
         * One-element slot that onADReceive fills; onRenderFail and onRenderSuccess read the
         * start-render time from it.
         */
        public final InteractionExpressAdCallBack[] backs;
        public final AdPolicyHolder.AdPolicyListener policyListener;
        public final InteractionExpressAdListener listener;
        public final boolean flag;
        public final Activity activity;

        public GDTSDKWrapper$AdRequester$InterstitialAdListener(GDTSDKWrapper.AdRequester requester, InteractionExpressAdListener listener, InteractionExpressAdCallBack[] backs, AdInfo2 adInfo, UnifiedInterstitialAD[] ads, boolean flag, AdPolicyHolder.AdPolicyListener policyListener, Activity activity) {
            this.requester = requester;
            this.listener = listener;
            this.backs = backs;
            this.adInfo = adInfo;
            this.ads = ads;
            this.flag = flag;
            this.policyListener = policyListener;
            this.activity = activity;
        }

        /**
         * 广告关闭时回调
         */
        @Override
        public void onADClosed() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd onADClosed");
            if (listener != null) {
                // The task carries this object and reads listener from it when it runs on the main
                // thread; the null check here only decides whether to post it.
                ThreadHelper.runOnMainThread(new CloseTask(this));
            } else {
                Logger.debug(GDTSDKWrapper.getTag(), "listener is null, not reaper_callback onAdClosed. uuid: " + adInfo.getUuid());
            }
            // 销毁
            ads[0].destroy();
            // Clearing the shared slot after destroy drops this listener's reference, so any code
            // holding the same ads array sees the ad as gone.
            ads[0] = null;
        }

        /**
         * 广告曝光回调
         */
        @Override
        public void onADExposure() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd onADExposure");
            if (listener != null) {
                ThreadHelper.runOnMainThread(new ShowTask(this));
            } else {
                Logger.debug(GDTSDKWrapper.getTag(), "listener is null, not reaper_callback onAdShow. uuid: " + adInfo.getUuid());
            }
            // Reaper上报
            AdExposureEvent event = new AdExposureEvent();
            event.adInfo = adInfo;
            // The click event below uses the same type value 1.
            event.type = 1;
            // The exposure event is both sent on its own and passed to the dispatcher; the click
            // event below is only dispatched.
            event.send();
            EventDispatcher.getInstance().dispatch(requester.wrapper.context, event);
        }

        /**
         * 广告点击回调
         */
        @Override
        public void onADClicked() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd onAdClicked");
            if (listener != null) {
                ThreadHelper.runOnMainThread(new ClickTask(this));
            } else {
                Logger.debug(GDTSDKWrapper.getTag(), "listener is null, not reaper_callback onAdClicked. uuid: " + adInfo.getUuid());
            }
            // Reaper上报
            AdClickEvent event = new AdClickEvent();
            event.adInfo = adInfo;
            event.type = 1;
            EventDispatcher.getInstance().dispatch(requester.wrapper.context, event);
        }

        /**
         * 广告离开应用时回调
         */
        @Override
        public void onADLeftApplication() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd onADLeftApplication adInfo: " + adInfo);
        }

        /**
         * 广告打开时回调
         */
        @Override
        public void onADOpened() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd onADOpened adInfo: " + adInfo);
        }

        /**
         * 广告加载成功，可在此回调后进行广告展示
         */
        @Override
        public void onADReceive() {
            // This is set before the expiry check, so the requester records that the SDK answered
            // even when the answer comes too late.
            requester.responded = true;
            // 请求已超时，按迟到的结果处理
            if (requester.isExpired()) {
                // A late success skips building the callback and reporting readiness, so
                // onResponse is not called for this request.
                requester.onLateSuccess();
                return;
            }

            Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd onADReceive");
            AdInfoBase base = new AdInfoBase();
            base.setParams(adInfo.getParams());
            // backs[0] must be set here before any render callback, because onRenderFail and
            // onRenderSuccess read its start-render time.
            backs[0] = new InteractionAdCallBack(this, base);
            backs[0].registerAdInfo(adInfo);
            // Ad info and readiness are set on policyListener before getResult is read, so the
            // result handed to onResponse reflects this ad.
            policyListener.setAdInfo(adInfo);
            policyListener.setReady(true);
            requester.requestListener.onResponse(activity, policyListener.getResult());
        }

        /**
         * 广告加载失败
         */
        @Override
        public void onNoAD(AdError error) {
            Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd onError : "
                    + "code : " + error.getErrorCode()
                    + " ,message : " + error.getErrorMsg());

            // The order matches onADReceive: mark the request responded, then send an expired
            // request to onLateFailure instead of reporting a timely failure.
            requester.responded = true;
            if (requester.isExpired()) {
                requester.onLateFailure();
                return;
            }

            // Only a failure within time reaches onFailure, tagged with the fixed reason string
            // plus the SDK error code as text (code 42 becomes "42") and its message.
            requester.onFailure(
                    activity,
                    "AD_LOAD_FAILED_ON_TIME",
                    String.valueOf(error.getErrorCode()),
                    error.getErrorMsg());
        }

        /**
         * 视频素材缓存成功
         */
        @Override
        public void onVideoCached() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd onVideoCached");
        }

        /**
         * 模板广告渲染失败
         */
        @Override
        public void onRenderFail() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd onRenderFail");
            if (listener != null) {
                ThreadHelper.runOnMainThread(new RenderFailTask(this));
            }
            // Reaper上报
            RenderEvent renderEvent = new RenderEvent(backs[0].getStartRenderTime());
            // The render event is timed from the start-render time held in backs[0], and it is
            // dispatched whether or not listener is null.
            renderEvent.adInfo = adInfo;
            // Failure is reported with empty code and message strings, because this SDK callback
            // takes no error argument.
            renderEvent.fail("", "");
            EventDispatcher.getInstance().dispatch(requester.wrapper.context, renderEvent);
        }

        /**
         * 模板广告渲染成功
         */
        @Override
        public void onRenderSuccess() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestInteractionExpressAd onRenderSuccess");
            if (listener != null) {
                ThreadHelper.runOnMainThread(new RenderSuccessTask(this));
            }
            // Reaper上报
            RenderEvent renderEvent = new RenderEvent(backs[0].getStartRenderTime());
            renderEvent.adInfo = adInfo;
            renderEvent.success();
            EventDispatcher.getInstance().dispatch(requester.wrapper.context, renderEvent);
        }
    }
