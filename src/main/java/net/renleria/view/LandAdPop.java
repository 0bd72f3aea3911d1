/*
 * Shows a centered popup carrying one ad: either a self-served image described by an AdvertEntry,
 * or an express ad fetched in onCreate from one of two ad SDKs, chosen by use360Ad. onCreate hides
 * the ad panel and start button, routes every clickable view to the single onClick, and reveals
 * the panel at once for an image ad or from an SDK callback once an ad arrives. An SDK load or
 * render failure dismisses the popup instead. The loaded SDK objects are kept in fields so the
 * close and start buttons can destroy them before dismissing. Subclasses supply vipFreeAdClick and
 * startClick, which onClick invokes.
 */
package net.renleria.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.alsafen.liveplus.bean.AdvertEntry;
import cn.alsafen.liveplus.bean.param.ClickAdvertParam;
import cn.alsafen.liveplus.view.SimpleStreamAdListener;

import com.norrinix.loader.ReaperAdSDK;
import com.norrinix.loader.adspace.ReaperExpressAdSpace;
import com.norrinix.loader.listener.StreamAdCallBack;
import com.lxj.xpopup.core.CenterPopupView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import net.renleria.R;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.NavigateManager;
import net.renleria.network.service.AccountService;
import net.renleria.util.CustomNativeExpressADListener;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.SharedPreferencesUtil;

public abstract class LandAdPop extends CenterPopupView implements View.OnClickListener {
    /**
     * 图片广告Bean
     */
    public AdvertEntry advertEntry;
    /**
     * 是否图片广告
     */
    public boolean isImageAd;
    /**
     * 360广告
     */
    public boolean use360Ad;
    /**
     * 隐藏会员免广告
     */
    public boolean hideVipFree;

    /**
     * context feeds the NativeExpressAD request and link navigation; activity is assigned only by
     * the five-argument constructor and is what get360Ad hands to loadStreamAd.
     */
    public Context context;
    public Activity activity;

    /**
     * Leaves use360Ad false and activity null, so a popup built this way takes the image path or
     * the NativeExpressAD path, both of which need only context.
     */
    public LandAdPop(@NonNull Context context, boolean isImageAd,
                     AdvertEntry advertEntry, boolean hideVipFree) {
        super(context);
        this.context = context;
        this.isImageAd = isImageAd;
        this.advertEntry = advertEntry;
        this.hideVipFree = hideVipFree;
    }

    public LandAdPop(@NonNull Context context, boolean use360Ad, boolean isImageAd,
                     AdvertEntry advertEntry, boolean hideVipFree) {
        super(context);
        this.context = context;
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
        this.use360Ad = use360Ad;
        this.isImageAd = isImageAd;
        this.advertEntry = advertEntry;
        this.hideVipFree = hideVipFree;
    }

    public RelativeLayout adLayout;
    public FrameLayout adContainer;
    public ImageView startButton;
    /**
     * Holds the first stream ad from the last successful load so onClick can destroy it; stays
     * null on the image and NativeExpressAD paths.
     */
    public StreamAdCallBack streamAdCallBack;
    /**
     * Holds the NativeExpressAD view currently shown in adContainer, destroyed on close or start
     * and before a newer ad replaces it.
     */
    public NativeExpressADView nativeAdView;

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_land_ad;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        adLayout = findViewById(R.id.landAdRel);
        ImageView ivClose = findViewById(R.id.landAdIvClose);
        TextView tvVipFree = findViewById(R.id.landAdTvVipFree);
        adContainer = findViewById(R.id.landAdFrameLayout);
        ImageView ivImg = findViewById(R.id.landAdIvImg);
        startButton = findViewById(R.id.landAdIvStart);

        // The panel and start button start hidden so nothing is tappable until an ad is ready;
        // each branch below or its callbacks turns them back on.
        adLayout.setVisibility(GONE);
        startButton.setVisibility(GONE);

        ivClose.setOnClickListener(this);
        tvVipFree.setOnClickListener(this);
        ivImg.setOnClickListener(this);
        startButton.setOnClickListener(this);

        // Read before the branch, so it applies to every ad type; hideVipFree true removes the
        // member-free link.
        tvVipFree.setVisibility(hideVipFree ? GONE : VISIBLE);
        // advertEntry is read here whatever the ad type, so it must be non-null even when an SDK
        // ad is shown; only a showCancel of exactly 1 shows the close icon.
        ivClose.setVisibility(advertEntry.getShowCancel() == 1 ? VISIBLE : GONE);
        if (isImageAd) {
            adContainer.setVisibility(GONE);
            // The panel and start button are shown straight after the load is requested, without
            // waiting for the image to arrive.
            LogoGlide.advert(advertEntry.getSourceUrl(), R.drawable.icon_advert_large_default).into(ivImg);
            ivImg.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.VISIBLE);
            startButton.setVisibility(VISIBLE);
        } else {
            adContainer.setVisibility(VISIBLE);
            ivImg.setVisibility(GONE);

            if (use360Ad) {
                get360Ad();
            } else {
                getTXAd();
            }
        }
    }

    /**
     * 360广告
     */
    private void get360Ad() {
        // If the SDK is not initialised the method returns quietly, leaving the popup open with
        // the ad panel and start button still hidden.
        if (!ReaperAdSDK.isInited()) return;
        // Clears any view left in the container so the new ad is its only child.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        // The page view is reported against the same space id that is loaded on the next line.
        ReaperAdSDK.getLoadManager().reportPV("YOUR_REAPER_AD_SPACE_ID");
        ReaperExpressAdSpace adSpace = new ReaperExpressAdSpace("YOUR_REAPER_AD_SPACE_ID");
        ReaperAdSDK.getLoadManager().loadStreamAd(adSpace, activity, new SimpleStreamAdListener() {

            @Override
            public void onStreamAdLoaded(List<StreamAdCallBack> list) {
                super.onStreamAdLoaded(list);
                // Only the first ad in the list is used; an empty list renders nothing, so no
                // further callback reveals the panel.
                if (!list.isEmpty()) {
                    streamAdCallBack = list.get(0);
                    streamAdCallBack.render();
                }
            }

            @Override
            public void onRenderSuccess(StreamAdCallBack adCallBack) {
                super.onRenderSuccess(adCallBack);
                View view = streamAdCallBack.getExpressAdView();
                // A null express view still reveals the panel, just with an empty container.
                if (view != null) {
                    adContainer.addView(view);
                }
                adLayout.setVisibility(View.VISIBLE);
                startButton.setVisibility(VISIBLE);
            }

            @Override
            public void onFailed(String s, String s1) {
                // A load failure hides the controls and closes the popup, so the user never sees
                // an empty ad frame.
                super.onFailed(s, s1);
                startButton.setVisibility(GONE);
                adLayout.setVisibility(GONE);
                dismiss();
            }

            @Override
            public void onRenderFail(StreamAdCallBack adCallBack, String s, int i) {
                super.onRenderFail(adCallBack, s, i);
                // The held stream ad is destroyed before the popup closes on a render failure.
                if (streamAdCallBack != null) {
                    streamAdCallBack.destroy();
                }
                startButton.setVisibility(GONE);
                adLayout.setVisibility(GONE);
                dismiss();
            }
        });
    }

    /**
     * 腾讯广告
     */
    private void getTXAd() {
        // MATCH_PARENT width with WRAP_CONTENT height makes the ad span the container and size its
        // own height.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT), "YOUR_TX_AD_POS_ID",
                new CustomNativeExpressADListener() {

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        super.onADLoaded(list);
                        // A view from an earlier delivery is destroyed before the field is
                        // overwritten.
                        if (nativeAdView != null) {
                            nativeAdView.destroy();
                        }

                        // The first delivered view is rendered and attached immediately; the panel
                        // is shown without waiting for a render-success callback.
                        nativeAdView = list.get(0);
                        nativeAdView.render();
                        if (adContainer.getChildCount() > 0) {
                            adContainer.removeAllViews();
                        }
                        adContainer.addView(nativeAdView);

                        adLayout.setVisibility(View.VISIBLE);
                        startButton.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        super.onRenderFail(nativeExpressADView);
                        startButton.setVisibility(GONE);
                        adLayout.setVisibility(GONE);
                        dismiss();
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        super.onNoAD(adError);
                        startButton.setVisibility(GONE);
                        adLayout.setVisibility(GONE);
                        dismiss();
                    }
                });
        // Requests a single ad, matching the single view taken in onADLoaded.
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.landAdTvVipFree://会员免广告
                vipFreeAdClick();
                break;
            case R.id.landAdIvImg://自主广告

                // An empty href makes the image tap do nothing: no click report and no navigation.
                // The report is fire-and-forget, so navigation starts at once and a failed report
                // is only printed.
                if (!TextUtils.isEmpty(advertEntry.getHref())) {
                    //上报广告点击
                    AccountService.getInstance().clickAdvert(GsonUtil.toJson(new ClickAdvertParam(advertEntry.getId(), SharedPreferencesUtil.getDeviceNumber())))
                            .subscribe(response -> {
                                KLog.e("zzz", "clickAd");
                            }, Throwable::printStackTrace);

                    NavigateManager.navigate(context, advertEntry.getHref(), "", "");
                }
                break;
            case R.id.landAdIvClose://关闭
                // Close and start share this teardown; close ends after dismiss, while start goes
                // on to startClick.
                if (nativeAdView != null) {
                    nativeAdView.destroy();
                }
                if (streamAdCallBack != null) {
                    streamAdCallBack.destroy();
                }
                dismiss();
                break;
            case R.id.landAdIvStart://开始
                if (nativeAdView != null) {
                    nativeAdView.destroy();
                }
                if (streamAdCallBack != null) {
                    streamAdCallBack.destroy();
                }
                // dismiss runs before startClick, so the subclass acts after the popup has begun
                // closing.
                dismiss();
                startClick();
                break;
        }
    }

    /**
     * Called when the member-free text is tapped; the popup stays open unless the subclass closes
     * it.
     */
    public abstract void vipFreeAdClick();

    /**
     * Called after the start button has destroyed any SDK ad and dismissed the popup.
     */
    public abstract void startClick();
}
