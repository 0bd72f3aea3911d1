/*
 * Builds a combined rewarded-video request from two child policies: a native ad request whose
 * result is rendered into a reward-video template, and a regular rewarded-video request. The
 * Builder's build() creates the combined policy with the RewardedVideoAdListener, then addPolicy
 * attaches a NativePolicy and a RewardeVideoPolicy through addRequestPolicy. The native child's
 * anonymous listener turns native events into rewarded-video events on that same listener: the
 * first loaded ad is rendered, wrapped in a RewardeVideoCallBack and reported as loaded. Showing
 * that callback puts the ad and the listener into RewardVideoTemplateCache and starts
 * ReaperRewardVideoTemplateActivity.
 */
package com.norrinix.loader.policy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.norrinix.activities.ReaperRewardVideoTemplateActivity;
import com.norrinix.cache.RewardVideoTemplateCache;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.R;
import com.norrinix.loader.adspace.ServerVerificationOptions;
import com.norrinix.loader.listener.AdListener;
import com.norrinix.loader.listener.NativeAdCallBack;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.NativeAdRenderListener;
import com.norrinix.loader.listener.RewardeVideoCallBack;
import com.norrinix.loader.listener.RewardedVideoAdListener;

import java.util.List;

/**
 * 组合视频Policy
 *
 * @ClassName: ReaperCombineVideoAdPolicy
 */
public class ReaperCombineVideoAdPolicy extends SupperPolicy {
    public static final String TAG = "ReaperCombineVideoAdPolicy";

    public ReaperCombineVideoAdPolicy(AdListener listener) {
        super(listener);
    }

    @Override
    public String getTypeName() {
        return "POLICY_COMBINE_VIDEO_AD";
    }

    public static class Builder implements AdRequestPolicyBuilder {
        /**
         * The native child's listener reads this field at each callback rather than capturing it
         * at build time, so a setListener after build() changes where later native events go.
         */
        public RewardedVideoAdListener listener;
        /**
         * Passed unchanged to the rewarded-video child policy; 0 when setOrientation is not
         * called.
         */
        public int orientation;
        public ServerVerificationOptions serverVerificationOptions;
        /**
         * Set to the application context in the constructor, so the builder holds no Activity, but
         * starting an activity from it needs FLAG_ACTIVITY_NEW_TASK.
         */
        public Context context;
        /**
         * Holds the first ad of the latest onAdLoadedNative call and is overwritten on each load;
         * the show callback reads this field when it runs, not the value it had at load time.
         */
        public NativeAdCallBack nativeAdCallBack;

        public Builder(Context context) {
            Preconditions.checkNotNull((Object) context, "context不能为null");
            this.context = context.getApplicationContext();
        }

        @Override
        public AdRequestPolicy build() {
            // Required because both child policies take this listener, and their own build()
            // methods reject null.
            Preconditions.checkNotNull(listener, "必须设置InteractionExpressAdListener");
            ReaperCombineVideoAdPolicy templatePolicy = new ReaperCombineVideoAdPolicy(listener);
            // Children are added after the combined policy exists because the rewarded-video child
            // takes its listener from templatePolicy.getListener().
            addPolicy(templatePolicy);
            return templatePolicy;
        }

        public void addPolicy(ReaperCombineVideoAdPolicy templatePolicy) {
            // The native child is added first, then the rewarded-video child; the native child's
            // listener already forwards to the rewarded-video listener.
            NativePolicy.Builder builder = buildNativePolicyBuilder();
            templatePolicy.addRequestPolicy(builder.build());
            RewardeVideoPolicy.Builder extraVideoBuilder = new RewardeVideoPolicy.Builder();
            // The cast throws ClassCastException if the combined policy's listener is not a
            // RewardedVideoAdListener.
            templatePolicy.addRequestPolicy(extraVideoBuilder
                    .setListener((RewardedVideoAdListener) templatePolicy.getListener())
                    .setServerVerificationOptions(serverVerificationOptions)
                    .setOrientation(orientation)
                    .build());
        }

        private NativePolicy.Builder buildNativePolicyBuilder() {
            NativePolicy.Builder nativePolicyBuilder = new NativePolicy.Builder();
            NativeAdListener nativeAdListener = new NativeAdListener() {
                public RewardeVideoCallBack rewardVideoCallBack;
                @Override
                public void onFailed(String requestId, String errMsg) {
                    Logger.error(TAG, "onFailed, requestId: " + requestId + ", errMsg: " + errMsg);
                    if (null != listener) {
                        listener.onFailed(requestId, errMsg);
                    }
                }

                @Override
                public void onAdLoadedNative(List<NativeAdCallBack> adList) {
                    Logger.debug(TAG, "onAdLoadedNative" + adList.size());
                    // An empty list is reported through onFailed with an empty request id and
                    // message, and nothing is rendered.
                    if (adList.isEmpty()) {
                        if (null != listener) {
                            listener.onFailed("", "");
                        }
                        return;
                    }
                    // Only the first ad is used; with three ads, adList.get(0) is kept and the
                    // other two are dropped.
                    nativeAdCallBack = adList.get(0);
                    NativeViewBinder builder = getViewBinder(nativeAdCallBack);
                    // onRewardVideoCached fires only on render success. A render failure is logged
                    // and reported to the listener through onFailed.
                    nativeAdCallBack.renderAdView(context, builder,
                            new NativeAdRenderListener() {
                                @Override
                                public void onRenderSuccess(NativeAdCallBack adCallBack) {
                                    Logger.debug(TAG, "showNativeAd#onRenderSuccess uuid: " + adCallBack.getUUID());
                                    if (listener != null) {
                                        listener.onRewardVideoCached();
                                    }
                                }

                                @Override
                                public void onRenderFail(NativeAdCallBack adCallBack, String errMsg) {
                                    Logger.debug(TAG, "showNativeAd#onRenderFail uuid: " + adCallBack.getUUID());
                                    if (listener != null) {
                                        listener.onFailed("", errMsg);
                                    }
                                }
                            });

                    // Built after renderAdView is called; whether onRewardVideoCached comes before
                    // or after onRewardVideoAdLoad depends on when the render listener fires.
                    rewardVideoCallBack = new RewardeVideoCallBack() {
                        @Override
                        public void showRewardedVideoAd(Activity activity) {
                            // Reads the builder's nativeAdCallBack field when called, so after a
                            // second load this shows the newer ad.
                            Builder.this.showRewardVideoTemplate(activity, nativeAdCallBack);
                        }

                        @Override
                        public boolean isRewardedVideoAdLoaded() {
                            // Returns true on every call; no render or show state is checked.
                            return true;
                        }
                    };
                    // The ad info is copied onto the callback before the listener receives it.
                    rewardVideoCallBack.setAdInfo(nativeAdCallBack.getAdInfo());
                    if (listener != null) {
                        listener.onRewardVideoAdLoad(rewardVideoCallBack);
                    }
                }

                // Native show, click and dismiss events map to onAdShow, onAdVideoBarClick and
                // onAdClose on the rewarded-video listener.
                @Override
                public void onNativeAdShow(NativeAdCallBack adCallBack) {
                    Logger.debug(TAG, "onNativeAdShow uuid: " + adCallBack.getUUID());
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onNativeAdClick(NativeAdCallBack adCallBack) {
                    Logger.debug(TAG, "onNativeAdClick uuid: " + adCallBack.getUUID());
                    if (listener != null) {
                        listener.onAdVideoBarClick();
                    }
                }

                @Override
                public void onNativeAdDismiss(NativeAdCallBack adCallBack) {
                    Logger.debug(TAG, "onNativeAdDismiss uuid: " + adCallBack.getUUID());
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }

                public NativeViewBinder getViewBinder(NativeAdCallBack nativeAdCallBack) {
                    return buildViewBinder(nativeAdCallBack);
                }

                private NativeViewBinder buildViewBinder(NativeAdCallBack nativeAdCallBack) {
                    NativeViewBinder builder = new NativeViewBinder();
                    // The close icon is chosen from the ad's template config before the layout ids
                    // are set.
                    String adSize = nativeAdCallBack.getAdInfo().getAdSense().getTemplateConfig().getCloseSize();
                    setCloseViewIcon(builder, adSize);
                    // Binds the reward-video template layout and each view id inside it that the
                    // renderer may fill.
                    builder.setLayoutId(R.layout.reaper_layout_reward_video_template)
                            .setMainImageView(R.id.reaper_reward_video_image)
                            .setTitleTextView(R.id.reaper_reward_video_title)
                            .setDescTextView(R.id.reaper_reward_video_desc)
                            .setIconImageView(R.id.reaper_reward_video_icon)
                            .setGroupImageView1(R.id.reaper_reward_video_image1)
                            .setGroupImageView2(R.id.reaper_reward_video_image2)
                            .setGroupImageView3(R.id.reaper_reward_video_image3)
                            .setVideoView(R.id.reaper_reward_video_video_view)
                            .setAdCloseView(R.id.reaper_reward_video_close)
                            .setCreativeButton(R.id.reaper_reward_video_download_btn)
                            .setAdSourceView(R.id.reaper_reward_video_ad_source);
                    return builder;
                }

                private void setCloseViewIcon(NativeViewBinder builder, String adSize) {
                    // Example: a close size of size_1.5 selects reaper_ad_close_r15; null or any
                    // unlisted value selects reaper_ad_close_r.
                    if ("size_1.2".equals(adSize)) {
                        builder.setCloseViewResID(R.drawable.reaper_ad_close_r12);
                    } else if ("size_1.5".equals(adSize)) {
                        builder.setCloseViewResID(R.drawable.reaper_ad_close_r15);
                    } else if ("size_1.8".equals(adSize)) {
                        builder.setCloseViewResID(R.drawable.reaper_ad_close_r18);
                    } else if ("size_2.0".equals(adSize)) {
                        builder.setCloseViewResID(R.drawable.reaper_ad_close_r20);
                    } else {
                        builder.setCloseViewResID(R.drawable.reaper_ad_close_r);
                    }
                }
            };
            nativePolicyBuilder.setListener(nativeAdListener);
            return nativePolicyBuilder;
        }

        public Builder setServerVerificationOptions (ServerVerificationOptions serverVerificationOptions) {
            this.serverVerificationOptions = serverVerificationOptions;
            return this;
        }

        public Builder setOrientation(int orientation){
            this.orientation = orientation;

            return this;
        }

        public Builder setListener(RewardedVideoAdListener listener) {
            Preconditions.checkNotNull(listener,"listener不能为null");
            this.listener = listener;
            return this;
        }


        private boolean showRewardVideoTemplate(Activity activity, NativeAdCallBack nativeAdCallBack) {
            // Returns false before touching the cache or starting anything when the ad or its view
            // is missing.
            if (nativeAdCallBack == null || nativeAdCallBack.getAdView() == null) {
                Logger.error(TAG, "showRewardVideoTemplateAd. nativeAdCallBack is null" +
                        " or nativeAdCallBack.getAdView() is null");
                return false;
            }
            try {
                // The ad and the listener are handed over through RewardVideoTemplateCache rather
                // than the Intent, and both are cached before startActivity so they are in place
                // when the activity launches.
                RewardVideoTemplateCache.put(nativeAdCallBack);
                RewardVideoTemplateCache.put(listener);
                Intent intent = new Intent(context, ReaperRewardVideoTemplateActivity.class);
                // Needed because context is the application context, and starting an activity from
                // a non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Throwable e) {
                Logger.error(TAG, "showRewardVideoTemplateAd. " + e.getMessage());
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }

}
