package com.norrinix.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.fenlero.immo.Logger;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.norrinix.loader.policy.AdRequestPolicy;
import com.norrinix.loader.policy.InteractionExpressPolicy;
import com.norrinix.loader.policy.NativePolicy;
import com.norrinix.loader.policy.RewardeVideoPolicy;
import com.norrinix.loader.policy.SupperPolicy;
import com.norrinix.loader.view.NativeAdViewHolder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Map;

/**
 * 广点通（GDT）联盟的包装类：按广告源的广告类型和请求策略请求原生、插屏、全屏视频和激励视频广告，
 * 联盟回调由 GDTSDKWrapper$AdRequester$... 各监听类处理。
 */
public class GDTSDKWrapper extends RequestSDKWrapper {
    public static String sdkVersion = "4.0";
    public static String tag = "GDTSDKWrapper_" + sdkVersion;

    public String appId;
    public DownloadCallback downloadCallback;

    public GDTSDKWrapper(Context context) {
        super(context);
    }

    public static String getTag() {
        return tag;
    }

    public static DownloadCallback getDownloadCallback(GDTSDKWrapper wrapper) {
        return wrapper.downloadCallback;
    }

    @Override
    public String getSdkName() {
        return "gdt_sdk";
    }

    @Override
    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public void setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void init(Map<String, Object> params) {
        appId = (String) params.get("app_id");
        Logger.debug(tag, "init. appId: " + appId);
    }

    /**
     * 视频素材的原生广告：在布局的视频位放一个 MediaView，没有视频位时不放
     */
    public static MediaView createMediaView(GDTSDKWrapper wrapper, Context context, NativeAdViewHolder viewHolder) {
        MediaView mediaView = new MediaView(context);
        if (viewHolder.videoViewGroup != null) {
            viewHolder.videoViewGroup.addView(mediaView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        viewHolder.setVideoView(mediaView);
        return mediaView;
    }

    public static void bindMediaView(GDTSDKWrapper wrapper, NativeUnifiedADData adData, MediaView mediaView) {
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .build();
        adData.bindMediaView(mediaView, option);
    }

    @Override
    public AsyncAdRequester createAdRequester(AdRequestConfig requestConfig, AdRequestListener requestListener) {
        return new AdRequester(requestConfig, requestListener);
    }

    /**
     * 一次 GDT 请求：广告类型与策略类型要相符，组合策略（类型 6）先拆出对应的子策略
     */
    public class AdRequester extends AsyncAdRequester {
        public final GDTSDKWrapper wrapper = GDTSDKWrapper.this;
        public RewardVideoAD rewardVideoAd;

        public AdRequester(AdRequestConfig config, AdRequestListener listener) {
            super(config, listener);
        }

        public static RewardVideoAD getRewardVideoAd(AdRequester requester) {
            return requester.rewardVideoAd;
        }

        /**
         * 把联盟给的原生广告素材写进 AdInfo2：有大图时为单图样式，否则为组图
         */
        public static void fillAdInfo(AdRequester requester, NativeUnifiedADData data, AdInfo2 adInfo) {
            adInfo.setTitle(data.getTitle());
            adInfo.setDesc(data.getDesc());
            adInfo.setIconUrl(data.getIconUrl());
            if (data.getImgUrl() != null && !data.getImgUrl().isEmpty()) {
                adInfo.setMainImageUrl(data.getImgUrl());
                adInfo.setDisplayType(3);
            } else {
                adInfo.setGroupImageUrls(data.getImgList());
                adInfo.setDisplayType(5);
            }
            if (data.isAppAd()) {
                adInfo.setCreativeType(2);
            }
        }

        @Override
        public void requestAd(Activity activity) {
            AdRequestPolicy policy = requestConfig.getPolicy();
            AdPolicyHolder.AdPolicyListener policyListener = requestConfig.getPolicyListener();
            String adsAdvType = requestConfig.getAdsAdvType();
            Logger.debug(tag, "The AdRequestPolicy type is " + policy.getTypeName() + ", adsAdvType = " + adsAdvType);
            String posId = requestConfig.getPosId();
            if ("original_adv".equals(adsAdvType)) {
                AdRequestPolicy nPolicy = pick(policy, 3);
                if (nPolicy == null) {
                    requestByPolicy(activity, policy);
                    return;
                }
                NativeUnifiedAD nativeAd = new NativeUnifiedAD(getAdContext(activity), posId,
                        new AdLoadListener2(this, activity, (NativePolicy) nPolicy, policyListener));
                nativeAd.loadData(1);
            } else if ("video_adv".equals(adsAdvType)) {
                AdRequestPolicy rPolicy = pick(policy, 5);
                if (rPolicy == null) {
                    requestByPolicy(activity, policy);
                    return;
                }
                AdInfo2 adInfo = requestConfig.getAdInfo();
                adInfo.setDisplayType(4);
                rewardVideoAd = new RewardVideoAD(getAdContext(activity), posId,
                        new GDTSDKWrapper$AdRequester$RewardVideoListener(this,
                                ((RewardeVideoPolicy) rPolicy).getListener(), adInfo, activity, policyListener));
                rewardVideoAd.loadAD();
            } else if ("interaction_expres".equals(adsAdvType) || "fullscreen_videoAd".equals(adsAdvType)) {
                boolean fullScreen = "fullscreen_videoAd".equals(adsAdvType);
                AdRequestPolicy rPolicy = fullScreen ? pick(policy, 5) : null;
                AdRequestPolicy iPolicy = rPolicy != null ? null : pick(policy, 8);
                if (activity == null || (rPolicy == null && iPolicy == null)) {
                    requestByPolicy(activity, policy);
                    return;
                }
                AdInfo2 adInfo = requestConfig.getAdInfo();
                UnifiedInterstitialAD[] ads = new UnifiedInterstitialAD[1];
                if (rPolicy != null) {
                    // 激励视频以全屏插屏的形式展示
                    ads[0] = new UnifiedInterstitialAD(activity, posId, new GDTSDKWrapper$AdRequester$RewardAdListener(this,
                            ((RewardeVideoPolicy) rPolicy).getListener(), adInfo, ads, policyListener, activity));
                } else {
                    ads[0] = new UnifiedInterstitialAD(activity, posId, new GDTSDKWrapper$AdRequester$InterstitialAdListener(this,
                            ((InteractionExpressPolicy) iPolicy).getListener(), new InteractionExpressAdCallBack[1], adInfo, ads,
                            fullScreen, policyListener, activity));
                }
                if (fullScreen) {
                    ads[0].loadFullScreenAD();
                } else {
                    ads[0].loadAD();
                }
            } else {
                requestDefaultAd(activity);
            }
        }

        /**
         * 策略类型相符时就是它；组合策略时取出该类型的子策略并记进请求配置；否则为 null
         */
        private AdRequestPolicy pick(AdRequestPolicy policy, int type) {
            if (policy.getType() == type) {
                return policy;
            }
            if (policy.getType() == AdRequestPolicy.TYPE_SUPPER) {
                AdRequestPolicy child = ((SupperPolicy) policy).getRequestPolicy(type);
                if (child != null) {
                    requestConfig.setPolicy(child);
                }
                return child;
            }
            return null;
        }
    }
}
