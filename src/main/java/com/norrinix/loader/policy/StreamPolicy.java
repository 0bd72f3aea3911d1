/*
 * Builds a feed-style policy that contains one native-ad child policy and adapts that child's
 * results for a StreamAdListener. When native ads load, each native callback is wrapped in a
 * StreamAdCallBack that forwards release, view, render and video calls back to it. The wrapper is
 * also stored as the native callback's tag, so later show and click events can be mapped back to
 * the wrapper the stream listener received. A listener must be set on the Builder before build(),
 * which creates the policy and registers the native child in it.
 */
package com.norrinix.loader.policy;

import android.content.Context;
import android.view.View;

import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.R;
import com.norrinix.loader.listener.NativeAdCallBack;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.NativeAdRenderListener;
import com.norrinix.loader.listener.StreamAdCallBack;
import com.norrinix.loader.listener.StreamAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流策略
 *
 */
public class StreamPolicy extends SupperPolicy {

    public static final String TAG = "StreamPolicy";

    /**
     * Collects the context and stream listener, then assembles a StreamPolicy with its native
     * child policy.
     */
    public static class Builder implements AdRequestPolicyBuilder {
        public Context context;

        public StreamAdListener listener;

        public Builder(Context context) {
            Preconditions.checkNotNull((Object) context, "context不能为null");
            Preconditions.checkNotNull((Object) context, "adSize不能为null");
            // Only the application context is kept, and it is later passed to renderAdView for
            // every wrapped ad.
            this.context = context.getApplicationContext();
        }

        public Builder setListener(StreamAdListener listener) {
            Preconditions.checkNotNull(listener, "listener不能为null");
            this.listener = listener;
            return this;
        }

        /**
         * The native child is stored under its own type in the parent's map, so calling this twice
         * replaces the earlier child instead of adding a second one.
         */
        public void addPolicy(StreamPolicy parentPolicy) {
            NativePolicy.Builder nativePolicyBuilder = createNativePolicyBuilder();
            parentPolicy.addRequestPolicy(nativePolicyBuilder.build());
        }

        @Override
        public AdRequestPolicy build() {
            // The anonymous native listener below reads this builder's listener field each time an
            // event arrives, so it must be set before building.
            Preconditions.checkNotNull(listener, "必须设置TemplateBannerAdListener");

            StreamPolicy policy = new StreamPolicy(listener);
            Logger.debug(TAG, "build.");
            addPolicy(policy);
            return policy;
        }

        private NativePolicy.Builder createNativePolicyBuilder() {
            NativeAdListener nativeAdListener =
                new NativeAdListener() {
                    @Override
                    public void onAdLoadedNative(List<NativeAdCallBack> list) {
                        // An empty load produces no stream callback at all; the stream listener
                        // hears nothing for that batch.
                        Logger.debug(TAG, "createNativePolicyBuilder#onAdLoadedNative" + list.size());
                        if (!list.isEmpty()) {

                            /** 处理广告回调结果  **/
                            List<StreamAdCallBack> mAdCallbackList = new ArrayList<>(list.size());
                            for (NativeAdCallBack nativeCallBack : list) {

                                StreamAdCallBack mAdCallBack = new StreamAdCallBack() {

                                    @Override
                                    public void releaseAd() {
                                        Logger.debug(TAG, "createNativePolicyBuilder#onAdLoadedNative#releaseAd");
                                        // Clearing the tag after destroying the ad means any later
                                        // show or click event for this native ad finds a null tag
                                        // and is not forwarded.
                                        nativeCallBack.destroyNativeAd();
                                        nativeCallBack.setTag(null);
                                    }

                                    @Override
                                    public View getExpressAdView() {
                                        Logger.debug(TAG, "createNativePolicyBuilder#onAdLoadedNative#getExpressAdView");
                                        return nativeCallBack.getAdView();
                                    }

                                    @Override
                                    public void renderView() {
                                        Logger.debug(TAG, "createNativePolicyBuilder#onAdLoadedNative#renderView");
                                        // Maps the stream layout's image, video and ad-source view
                                        // ids so the native ad can fill them in.
                                        NativeViewBinder binder = new NativeViewBinder()
                                            .setLayoutId(R.layout.reaper_stream_layout)
                                            .setMainImageView(R.id.reaper_stream_image_view)
                                            .setVideoView(R.id.reaper_stream_video_view)
                                            .setAdSourceView(R.id.ad_flag_source_stream);

                                        // 渲染回调中需要回传的是信息流广告回调本身
                                        StreamAdCallBack streamAdCallBack = this;
                                        nativeCallBack.renderAdView(context, binder, new NativeAdRenderListener() {
                                            @Override
                                            public void onRenderFail(NativeAdCallBack adCallBack, String msg) {
                                                Logger.debug(TAG, "createNativePolicyBuilder#onAdLoadedNative#renderView#onRenderFail mgs: " + msg);
                                                // A render failure is reported with a fixed code of
                                                // 0 alongside the message.
                                                listener.onRenderFail(streamAdCallBack, msg, 0);
                                            }

                                            @Override
                                            public void onRenderSuccess(NativeAdCallBack adCallBack) {
                                                Logger.debug(TAG, "createNativePolicyBuilder#onAdLoadedNative#renderView#onRenderSuccess");
                                                listener.onRenderSuccess(streamAdCallBack);
                                            }
                                        });
                                    }

                                    @Override
                                    public void resumeVideo() {
                                        nativeCallBack.resumeVideo();
                                    }

                                    @Override
                                    public int getVideoDuration() {
                                        // Reads the duration from the native ad's info at call
                                        // time, not from the copy set on the wrapper.
                                        return nativeCallBack.getAdInfo().getVideoDuration();
                                    }
                                };

                                // Copies the native ad's info onto the wrapper so the stream
                                // listener can read it directly.
                                mAdCallBack.setAdInfo(nativeCallBack.getAdInfo());

                                // The tag is set before onStreamAdLoaded fires, so show or click
                                // events arriving after delivery resolve to this wrapper.
                                nativeCallBack.setTag(mAdCallBack);
                                mAdCallbackList.add(mAdCallBack);
                            }
                            // The whole batch of wrappers is delivered in one call.
                            listener.onStreamAdLoaded(mAdCallbackList);

                        }
                    }


                    @Override
                    public void onNativeAdShow(NativeAdCallBack nativeCallBack) {
                        Logger.debug(TAG, "createNativePolicyBuilder#onNativeAdShow. uuid: " + nativeCallBack.getUUID());
                        // The tag is this policy's wrapper, or null once releaseAd has run, in
                        // which case the event is dropped.
                        StreamAdCallBack adCallBack = (StreamAdCallBack) nativeCallBack.getTag();
                        if (adCallBack != null) {
                            listener.onAdShow(adCallBack);
                        }

                    }

                    @Override
                    public void onNativeAdClick(NativeAdCallBack nativeCallBack) {
                        Logger.debug(TAG, "createNativePolicyBuilder#onNativeAdClick. uuid: " + nativeCallBack.getUUID());
                        StreamAdCallBack adCallBack = (StreamAdCallBack) nativeCallBack.getTag();
                        if (adCallBack != null) {
                            listener.onAdClicked(adCallBack);
                        }
                    }

                    @Override
                    public void onNativeAdDismiss(NativeAdCallBack nativeCallBack) {
                        // Dismiss events are only logged and never reach the stream listener.
                        Logger.debug(TAG, "createNativePolicyBuilder#onNativeAdDismiss. uuid: " + nativeCallBack.getUUID() + ", ignore");
                    }

                    @Override
                    public void onFailed(String requestId, String msg) {
                        // Load failures are logged and passed on to the stream listener.
                        Logger.error(TAG, "onFailed, requestId: " + requestId + ", errMsg: " + msg);
                        listener.onFailed(requestId, msg);
                    }
                };
            // Returns the unbuilt native builder; addPolicy builds it and registers the result
            // under the stream policy.
            return new NativePolicy.Builder()
                .setListener(nativeAdListener);
        }
    }

    /**
     * Private, so instances come only from Builder.build(), which always attaches the native
     * child.
     */
    private StreamPolicy(StreamAdListener listener) {
        super(listener);
    }

    @Override
    public String getTypeName() {
        return "POLICY_STREAM";
    }
}
