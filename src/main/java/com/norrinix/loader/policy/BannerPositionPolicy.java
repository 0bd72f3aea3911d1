/*
 * Builds a composite banner-position request policy that bundles four sub-policies (native,
 * template banner, native express feed and draw-feed express) and adapts each one's results into
 * one BannerPositionAdListener. The Builder collects size and display options. build() checks
 * them, creates the policy with the listener, and calls addPolicy to attach the sub-policies, each
 * with its own adapter listener. Every loaded ad of any kind is wrapped in a
 * BannerPositionAdCallBack and stored as that ad's tag. Later show, click, render and dislike
 * events recover their wrapper through getTag and go to the shared listener. AdSize turns a view
 * width into a view height by a fixed ratio per layout.
 */
package com.norrinix.loader.policy;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.fenlero.immo.ScreenUtils;
import com.norrinix.config.BannerConfig;
import com.norrinix.loader.BannerPositionViewBinder;
import com.norrinix.loader.factory.NativeViewBinderFactory;
import com.norrinix.loader.listener.BannerAdListener;
import com.norrinix.loader.listener.BannerExpressAdCallBack;
import com.norrinix.loader.listener.BannerPositionAdCallBack;
import com.norrinix.loader.listener.BannerPositionAdListener;
import com.norrinix.loader.listener.DrawFeedExpressAdCallBack;
import com.norrinix.loader.listener.DrawFeedExpressAdListener;
import com.norrinix.loader.listener.NativeAdCallBack;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.NativeAdRenderListener;
import com.norrinix.loader.listener.NativeExpressAdCallBack;
import com.norrinix.loader.listener.NativeExpressAdListener;
import com.norrinix.loader.listener.OnDislikeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告位的请求策略，通过策略组合并请求广告
 */
public class BannerPositionPolicy extends SupperPolicy {
    public static final String TAG = "BannerPositionPolicy";

    /**
     * Private so that instances are made only through Builder.build(), after its listener and
     * width checks have passed.
     */
    private BannerPositionPolicy(BannerPositionAdListener listener) {
        super(listener);
    }

    @Override
    public String getTypeName() {
        return "POLICY_BANNER_POSITION";
    }

    /**
     * Mutable option holder. The adapter listeners created in addPolicy are inner classes that
     * read these fields when their callbacks run, not when build() runs. Changing the builder
     * after build() therefore still affects later native rendering and which listener receives
     * events. The template heights are fixed when addPolicy runs.
     */
    public static class Builder implements AdRequestPolicyBuilder {
        public Context context;
        public AdSize adSize;
        /**
         * View width passed to every template sub-policy and to AdSize.getHeight. It starts at the
         * screen width and must stay positive for build() to pass.
         */
        public int width;
        /**
         * Only the native binder receives this value, and it stays 0 unless setHeight is called.
         * The three template sub-policies take their heights from adSize.getHeight(width) instead.
         */
        public int height;
        /**
         * Single target for forwarded events from all four sub-policies; each adapter reads this
         * field when an event fires.
         */
        public BannerPositionAdListener listener;
        public boolean disableAdFlag;
        /**
         * Defaults to true, and only the native render path passes it on, through the binder
         * factory.
         */
        public boolean showDislikeView = true;

        /**
         * Keeps the application context rather than the one passed in, so neither the builder nor
         * the adapters it creates holds the caller's Activity. The width starts as the screen
         * width so a builder with no setWidth call still passes the width check in build().
         */
        public Builder(Context context, AdSize adSize) {
            Preconditions.check(context, "context不能为null");
            Preconditions.check(context, "adSize不能为null");

            this.context = context.getApplicationContext();
            this.adSize = adSize;
            //默认为屏幕宽度
            width = ScreenUtils.getScreenWidth(this.context);
        }

        /**
         * Must be called before build(), which checks the listener again. Returns the builder so
         * that calls can be chained.
         */
        public Builder setListener(BannerPositionAdListener listener) {
            Preconditions.check(listener, "listener不能为null");
            this.listener = listener;
            return this;
        }

        /**
         * Replaces the screen-width default. Every template height and the native binder's width
         * follow from this value.
         */
        public Builder setWidth(int width) {
            Preconditions.check(width > 0, "width必须大于0");
            this.width = width;
            return this;
        }

        /**
         * Affects only the native rendering path; see the height field. Zero and negative values
         * are refused by the check.
         */
        public Builder setHeight(int height) {
            Preconditions.check(height > 0, "height必须大于0");
            this.height = height;
            return this;
        }

        /**
         * 设置"广告"标记关闭，默认不关闭，尽量不关闭
         */
        public Builder disableAdFlag() {
            // One-way within this builder, since nothing here sets it back to false. The flag
            // reaches only the native binder through setDisableAdFlag; the template adapters never
            // read it.
            disableAdFlag = true;
            return this;
        }

        /**
         * 设置是否显示dislike按钮
         * @param show 为true（默认）显示dislike按钮，为false不显示
         */
        public Builder showDislikeView(boolean show) {
            // Read only when a native ad renders. Template ads show their own dislike handling
            // through setDislikeContext instead.
            showDislikeView = show;
            return this;
        }

        /**
         * Attaches the sub-policies in the order native, template banner, native express, draw
         * feed. The three template builders all get the same width and a height of
         * adSize.getHeight(width). For example, width 360 with AD_SIZE_W690xH388 gives 360 * 388 /
         * 690 = 202 after integer division. The native builder gets no size here; its size is
         * applied at render time through the binder.
         */
        public void addPolicy(BannerPositionPolicy policy) {
            // 加入原生请求策略
            policy.addRequestPolicy(createNativePolicyBuilder().build());
            // 加入模板banner请求策略
            BannerPolicy.Builder bannerBuilder = createBannerPolicyBuilder();
            bannerBuilder.setViewWidth(width);
            bannerBuilder.setViewHeight(adSize.getHeight(width));
            policy.addRequestPolicy(bannerBuilder.build());
            // 加入模板feed请求策略
            NativeExpressPolicy.Builder nativeExpressBuilder = createNativeExpressPolicyBuilder();
            nativeExpressBuilder.setViewWidth(width);
            nativeExpressBuilder.setViewHeight(adSize.getHeight(width));
            policy.addRequestPolicy(nativeExpressBuilder.build());
            // 加入模板draw请求策略
            DrawFeedExpressPolicy.Builder drawFeedBuilder = createDrawFeedExpressPolicyBuilder();
            drawFeedBuilder.setViewWidth(width);
            drawFeedBuilder.setViewHeight(adSize.getHeight(width));
            policy.addRequestPolicy(drawFeedBuilder.build());
        }

        /**
         * Checks that a listener was set and that width is positive, before any policy object
         * exists. It then logs the chosen options and fills the new policy through addPolicy.
         */
        @Override
        public AdRequestPolicy build() {
            Preconditions.check(listener, "必须设置TemplateBannerAdListener");
            Preconditions.check(width > 0, "必须设置广告宽度，单位dp");
            BannerPositionPolicy policy = new BannerPositionPolicy(listener);
            Logger.info(TAG, "build. adSize: " + adSize.name() + ", ShowDislikeView: "
                    + showDislikeView + ", DisableAdFlag: " + disableAdFlag);
            // Needs the constructed policy instance, because the sub-policies are registered into
            // it, so it must follow construction.
            addPolicy(policy);
            return policy;
        }

        /**
         * Adapts native ads, which arrive without a ready view. Each wrapper's renderView builds
         * the view itself through a BannerPositionViewBinder, and render results come back through
         * a per-call render listener rather than this policy listener.
         */
        private NativePolicy.Builder createNativePolicyBuilder() {
            return new NativePolicy.Builder().setListener(new NativeAdListener() {
                @Override
                public void onAdLoadedNative(List<NativeAdCallBack> ads) {
                    Logger.info(TAG, "createNativePolicyBuilder#onAdLoadedNative" + ads.size());
                    // An empty batch returns early, so the position listener receives no
                    // onBannerPositionAdLoaded call for it.
                    if (ads.isEmpty()) {
                        return;
                    }
                    // Sized to the batch, because each native ad yields exactly one wrapper.
                    List<BannerPositionAdCallBack> callBackList = new ArrayList<>(ads.size());

                    for (NativeAdCallBack nativeAd : ads) {
                        // The dislike listener below captures this wrapper, so a dislike reports
                        // this object rather than the raw native ad.
                        final BannerPositionAdCallBack callBack = new BannerPositionAdCallBack() {
                            @Override
                            public void releaseAd() {
                                Logger.info(TAG, "createNativePolicyBuilder#onAdLoadedNative#releaseAd");
                                nativeAd.destroyNativeAd();
                                nativeAd.setTag(null);
                            }

                            @Override
                            public View getExpressAdView() {
                                Logger.info(TAG, "createNativePolicyBuilder#onAdLoadedNative#getExpressAdView");
                                return nativeAd.getAdView();
                            }

                            @Override
                            public void renderView() {
                                Logger.info(TAG, "createNativePolicyBuilder#onAdLoadedNative#renderView");
                                BannerConfig bannerConfig = nativeAd.getAdInfo().getAdSense().getBannerConfig();
                                BannerPositionViewBinder binder = NativeViewBinderFactory.createBannerPositionViewBinder(
                                        context,
                                        bannerConfig,
                                        adSize,
                                        width,
                                        height,
                                        showDislikeView,
                                        nativeAd
                                );

                                // Set on the binder after creation because the factory call takes
                                // no such parameter.
                                binder.setDisableAdFlag(disableAdFlag);

                                // Inside the anonymous render listener, this would mean that
                                // listener, so the wrapper is saved first and passed to the
                                // position listener on success or failure.
                                final BannerPositionAdCallBack adCallBack = this;
                                nativeAd.renderAdView(context, binder, new NativeAdRenderListener() {
                                    @Override
                                    public void onRenderFail(NativeAdCallBack nativeAdCallBack, String msg) {
                                        Logger.info(TAG, "createNativePolicyBuilder#onAdLoadedNative#renderView#onRenderFail mgs: " + msg);
                                        // The native render listener supplies no error code, so 0
                                        // is reported in its place.
                                        listener.onRenderFail(adCallBack, msg, 0);
                                    }

                                    @Override
                                    public void onRenderSuccess(NativeAdCallBack nativeAdCallBack) {
                                        Logger.info(TAG, "createNativePolicyBuilder#onAdLoadedNative#renderView#onRenderSuccess");
                                        listener.onRenderSuccess(adCallBack);
                                    }
                                });
                            }

                            @Override
                            public void setDislikeContext(Activity activity) {
                                Logger.info(TAG, "createNativePolicyBuilder#onAdLoadedNative#setDislikeContext activity");
                                Preconditions.check(activity, "activity不能为null");
                            }

                            @Override
                            public void setDislikeContext(Activity activity, OnDislikeListener onDislikeListener) {
                                Logger.info(TAG, "createNativePolicyBuilder#onAdLoadedNative#setDislikeContext activity，listener");
                                Preconditions.check(activity, "activity不能为null");

                            }

                            @Override
                            public void resumeVideo() {
                                Logger.info(TAG, "createNativePolicyBuilder#onAdLoadedNative#resumeVideo");
                                nativeAd.resumeVideo();
                            }
                        };

                        // Native dislikes are wired on each ad and report the captured wrapper
                        // directly, without a tag lookup.
                        nativeAd.setOnDislikeListener(new OnDislikeListener() {
                            @Override
                            public void onDislike(String value) {
                                Logger.info(TAG, "createNativePolicyBuilder#onAdLoadedNative#onDislike uuid: " + nativeAd.getUUID());
                                listener.onDislike(callBack, value);
                            }
                        });

                        // Copies the ad info onto the wrapper. The tag set next is the only link
                        // the show and click handlers use to find this wrapper.
                        callBack.setAdInfo(nativeAd.getAdInfo());
                        nativeAd.setTag(callBack);
                        callBackList.add(callBack);
                    }

                    // Delivers the whole batch once, after every ad has been wrapped and tagged,
                    // so tag lookups for these ads already work when the listener sees them.
                    listener.onBannerPositionAdLoaded(callBackList);
                }

                @Override
                public void onFailed(String requestId, String msg) {
                    Logger.error(TAG, "onFailed, requestId: " + requestId + ", errMsg: "
                            + msg);
                }

                @Override
                public void onNativeAdShow(NativeAdCallBack adCallBack) {
                    Logger.info(TAG, "createNativePolicyBuilder#onNativeAdShow. uuid: "
                            + adCallBack.getUUID());

                    // Casts the tag back to the wrapper. Only wrappers created above are stored
                    // there, and a null tag means the ad was released or never wrapped, so the
                    // event is dropped.
                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onAdShow(callBack);
                    }
                }

                @Override
                public void onNativeAdClick(NativeAdCallBack adCallBack) {
                    Logger.info(TAG, "createNativePolicyBuilder#onNativeAdClick. uuid: "
                            + adCallBack.getUUID());

                    // Same tag lookup and null check as for show events.
                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onAdClicked(callBack);
                    }
                }

                @Override
                public void onNativeAdDismiss(NativeAdCallBack adCallBack) {
                    Logger.info(TAG, "createNativePolicyBuilder#onNativeAdDismiss. uuid: "
                            + adCallBack.getUUID() + ", ignore");
                }
            });
        }

        /**
         * Adapts template feed ads, which render themselves. Each wrapper delegates render, view
         * and both dislike-context forms to the express ad. Render results, shows, clicks and
         * dislikes arrive through this listener's callbacks and are mapped back to the wrapper by
         * tag.
         */
        private NativeExpressPolicy.Builder createNativeExpressPolicyBuilder() {
            return new NativeExpressPolicy.Builder().setListener(new NativeExpressAdListener() {
                @Override
                public void onNativeExpressAdLoaded(List<NativeExpressAdCallBack> ads) {
                    int size = ads.size();
                    Logger.info(TAG, "createNativeExpressPolicyBuilder#onNativeExpressAdLoaded " + size);
                    // An empty batch is skipped, so the position listener is only told about
                    // non-empty loads.
                    if (size > 0) {
                        List<BannerPositionAdCallBack> callBackList = new ArrayList<>();

                        for (NativeExpressAdCallBack expressAd : ads) {
                            BannerPositionAdCallBack callBack = new BannerPositionAdCallBack() {

                                @Override
                                public void releaseAd() {
                                    Logger.info(TAG, "createNativeExpressPolicyBuilder#onNativeExpressAdLoaded#releaseAd");
                                    expressAd.destroy();
                                    expressAd.setTag(null);
                                }

                                @Override
                                public View getExpressAdView() {
                                    Logger.info(TAG, "createNativeExpressPolicyBuilder#onNativeExpressAdLoaded#getExpressAdView");
                                    return expressAd.getExpressAdView();
                                }

                                @Override
                                public void renderView() {
                                    // Starts the express ad's own render. Success or failure
                                    // arrives later in onRenderSuccess or onRenderFail below,
                                    // which find this wrapper through the ad's tag.
                                    Logger.info(TAG, "createNativeExpressPolicyBuilder#onNativeExpressAdLoaded#renderView");
                                    expressAd.render();
                                }

                                @Override
                                public void setDislikeContext(Activity activity) {
                                    Logger.info(TAG, "createNativeExpressPolicyBuilder#onNativeExpressAdLoaded#setDislikeContext. activity");
                                    Preconditions.check(activity, "activity不能为null");
                                    expressAd.setDislikeContext(activity);
                                }

                                @Override
                                public void setDislikeContext(Activity activity, OnDislikeListener listener) {
                                    Logger.info(TAG, "createNativeExpressPolicyBuilder#onNativeExpressAdLoaded#setDislikeContext. activity, listener");
                                    Preconditions.check(activity, "activity不能为null");

                                    expressAd.setDislikeContext(activity, listener);
                                }
                            };

                            // The tag written here is what every event handler in this adapter
                            // casts back to a BannerPositionAdCallBack.
                            callBack.setAdInfo(expressAd.getAdInfo());
                            expressAd.setTag(callBack);
                            callBackList.add(callBack);
                        }

                        // Called once per non-empty batch, after all wrappers are tagged.
                        listener.onBannerPositionAdLoaded(callBackList);
                    }

                }

                @Override
                public void onAdShow(NativeExpressAdCallBack adCallBack) {
                    Logger.info(TAG, "createNativeExpressPolicyBuilder#onAdShow. uuid: "
                            + adCallBack.getUUID());

                    // A null tag means the ad was released, so the show is not forwarded.
                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onAdShow(callBack);
                    }
                }

                @Override
                public void onAdClicked(NativeExpressAdCallBack adCallBack) {
                    Logger.info(TAG, "createNativeExpressPolicyBuilder#onAdClicked. uuid: "
                            + adCallBack.getUUID());

                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onAdClicked(callBack);
                    }

                }

                // Forwards the wrapper found by tag, matching what the listener received at load
                // time.
                @Override
                public void onRenderSuccess(NativeExpressAdCallBack adCallBack) {
                    Logger.info(TAG, "createNativeExpressPolicyBuilder#onRenderSuccess. uuid: "
                            + adCallBack.getUUID());

                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onRenderSuccess(callBack);
                    }
                }

                // Passes the message and code through unchanged, unlike the native path, which
                // always reports 0.
                @Override
                public void onRenderFail(NativeExpressAdCallBack adCallBack, String msg, int code) {
                    Logger.info(TAG, "createNativeExpressPolicyBuilder#onRenderFail. uuid: "
                            + adCallBack.getUUID() + ", msg: " + msg + " , code: " + code);

                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onRenderFail(callBack, msg, code);
                    }
                }

                @Override
                public void onFailed(String requestId, String msg) {
                    Logger.error(TAG, "onFailed, requestId: " + requestId + ", errMsg: "
                            + msg);
                }

                @Override
                public void onDislike(NativeExpressAdCallBack callBack, String value) {
                    Logger.info(TAG, "createNativeExpressPolicyBuilder#onDislike. uuid: "
                            + callBack.getUUID());
                    BannerPositionAdCallBack bannerCallBack = (BannerPositionAdCallBack) callBack
                            .getTag();
                    if (bannerCallBack != null) {
                        listener.onDislike(bannerCallBack, value);
                    }
                }
            });
        }

        /**
         * Adapts draw-feed template ads the same way as the native express adapter: wrappers
         * delegate render and view to the ad, and events are mapped back through the tag. This
         * listener overrides no dislike callback.
         */
        private DrawFeedExpressPolicy.Builder createDrawFeedExpressPolicyBuilder() {
            return new DrawFeedExpressPolicy.Builder().setListener(new DrawFeedExpressAdListener() {
                @Override
                public void onDrawFeedExpressAdLoaded(List<DrawFeedExpressAdCallBack> ads) {
                    int size = ads.size();
                    Logger.info(TAG, "createDrawFeedExpressPolicyBuilder#onDrawFeedExpressAdLoaded " + size);
                    // Empty batches are skipped and never reach the position listener.
                    if (size > 0) {
                        List<BannerPositionAdCallBack> callBacks = new ArrayList<>();
                        for (DrawFeedExpressAdCallBack expressAd : ads) {
                            BannerPositionAdCallBack callBack = new BannerPositionAdCallBack() {

                                @Override
                                public void releaseAd() {
                                    // Destroys the ad and clears its tag, so the tag-based
                                    // handlers below ignore later events for it.
                                    Logger.info(TAG, "createDrawFeedExpressPolicyBuilder#onDrawFeedExpressAdLoaded#releaseAd");
                                    expressAd.destroy();
                                    expressAd.setTag(null);
                                }

                                @Override
                                public View getExpressAdView() {
                                    Logger.info(TAG, "createDrawFeedExpressPolicyBuilder#onDrawFeedExpressAdLoaded#getExpressAdView");
                                    return expressAd.getExpressAdView();
                                }

                                @Override
                                public void renderView() {
                                    // The outcome returns through onRenderSuccess or onRenderFail
                                    // below, keyed by the ad's tag.
                                    Logger.info(TAG, "createDrawFeedExpressPolicyBuilder#onDrawFeedExpressAdLoaded#renderView");
                                    expressAd.render();
                                }

                                @Override
                                public void setDislikeContext(Activity activity) {
                                    Logger.info(TAG, "createDrawFeedExpressPolicyBuilder#onDrawFeedExpressAdLoaded#setDislikeContext. activity");
                                    Preconditions.check(activity, "activity不能为null");
                                }

                                @Override
                                public void setDislikeContext(Activity activity, OnDislikeListener onDislikeListener) {
                                    Logger.info(TAG, "createDrawFeedExpressPolicyBuilder#onDrawFeedExpressAdLoaded#setDislikeContext. activity, listener");
                                    Preconditions.check(activity, "activity不能为null");
                                }
                            };

                            callBack.setAdInfo(expressAd.getAdInfo());
                            // Tagging happens before the batch is delivered, so every handler
                            // below can resolve these ads.
                            expressAd.setTag(callBack);
                            callBacks.add(callBack);
                        }

                        listener.onBannerPositionAdLoaded(callBacks);
                    }
                }

                @Override
                public void onRenderFail(DrawFeedExpressAdCallBack adCallBack, String msg, int code) {
                    Logger.info(TAG, "createDrawFeedExpressPolicyBuilder#onRenderFail. uuid: "
                            + adCallBack.getUUID() + ", msg: " + msg + " , code: " + code);

                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onRenderFail(callBack, msg, code);
                    }
                }

                @Override
                public void onRenderSuccess(DrawFeedExpressAdCallBack adCallBack) {
                    Logger.info(TAG, "createDrawFeedExpressPolicyBuilder#onRenderSuccess. uuid: "
                            + adCallBack.getUUID());

                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onRenderSuccess(callBack);
                    }
                }

                @Override
                public void onAdShow(DrawFeedExpressAdCallBack adCallBack) {
                    Logger.info(TAG, "createDrawFeedExpressPolicyBuilder#onAdShow. uuid: "
                            + adCallBack.getUUID());

                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onAdShow(callBack);
                    }
                }

                @Override
                public void onAdClicked(DrawFeedExpressAdCallBack adCallBack) {
                    Logger.info(TAG, "createDrawFeedExpressPolicyBuilder#onAdClicked. uuid: "
                            + adCallBack.getUUID());

                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onAdClicked(callBack);
                    }
                }

                @Override
                public void onFailed(String requestId, String msg) {
                    Logger.error(TAG, "onFailed, requestId: " + requestId + ", errMsg: "
                            + msg);
                }
            });
        }

        /**
         * Adapts template banner ads. Its wrappers mirror the native express ones, forwarding
         * render and both dislike-context forms to the banner ad. Dislikes return through
         * onDislike below, and the release, view and render methods do no logging.
         */
        private BannerPolicy.Builder createBannerPolicyBuilder() {
            return new BannerPolicy.Builder().setListener(new BannerAdListener() {
                @Override
                public void onBannerExpressAdLoaded(List<BannerExpressAdCallBack> ads) {
                    int size = ads.size();
                    Logger.info(TAG, "createBannerPolicyBuilder#onBannerExpressAdLoaded. size: " + size);
                    if (size > 0) {
                        List<BannerPositionAdCallBack> callBacks = new ArrayList<>();
                        for (BannerExpressAdCallBack expressAd : ads) {
                            BannerPositionAdCallBack callBack = new BannerPositionAdCallBack() {

                                @Override
                                public void releaseAd() {
                                    // Destroys the banner ad and clears its tag, so the tag-based
                                    // handlers below drop later events for it.
                                    expressAd.destroy();
                                    expressAd.setTag(null);
                                }

                                @Override
                                public View getExpressAdView() {
                                    return expressAd.getExpressAdView();
                                }

                                @Override
                                public void renderView() {
                                    expressAd.render();
                                }

                                @Override
                                public void setDislikeContext(Activity activity) {
                                    Logger.info(TAG, "createBannerPolicyBuilder#onBannerExpressAdLoaded#setDislikeContext. activity");
                                    Preconditions.check(activity, "activity不能为null");
                                    expressAd.setDislikeContext(activity);
                                }

                                @Override
                                public void setDislikeContext(Activity activity, OnDislikeListener onDislikeListener) {
                                    Logger.info(TAG, "createBannerPolicyBuilder#onBannerExpressAdLoaded#setDislikeContext. activity, listener");
                                    Preconditions.check(activity, "activity不能为null");
                                    expressAd.setDislikeContext(activity, onDislikeListener);
                                }
                            };

                            // Copies the ad info and tags the banner ad with its wrapper before
                            // the batch is handed over.
                            callBack.setAdInfo(expressAd.getAdInfo());
                            expressAd.setTag(callBack);
                            callBacks.add(callBack);
                        }

                        listener.onBannerPositionAdLoaded(callBacks);
                    }
                }

                @Override
                public void onBannerAdShow(BannerExpressAdCallBack adCallBack) {
                    Logger.info(TAG, "createBannerPolicyBuilder#onBannerAdShow. uuid: "
                            + adCallBack.getUUID());

                    // A null tag means the ad was released, so nothing is forwarded.
                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onAdShow(callBack);
                    }
                }

                @Override
                public void onBannerAdClick(BannerExpressAdCallBack adCallBack) {
                    Logger.info(TAG, "createBannerPolicyBuilder#onBannerAdClick. uuid: "
                            + adCallBack.getUUID());

                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onAdClicked(callBack);
                    }
                }

                @Override
                public void onRenderSuccess(BannerExpressAdCallBack adCallBack, View adView) {
                    Logger.info(TAG, "createBannerPolicyBuilder#onRenderSuccess. uuid: "
                            + adCallBack.getUUID());

                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onRenderSuccess(callBack);
                    }
                }

                @Override
                public void onRenderFail(BannerExpressAdCallBack adCallBack, String msg, int code) {
                    Logger.info(TAG, "createBannerPolicyBuilder#onRenderFail. uuid: "
                            + adCallBack.getUUID() + ", msg: " + msg + ", code:" + code);

                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onRenderFail(callBack, msg, code);
                    }
                }

                @Override
                public void onFailed(String requestId, String msg) {
                    Logger.error(TAG, "onFailed, requestId: " + requestId + ", errMsg: "
                            + msg);
                }

                @Override
                public void onDislike(BannerExpressAdCallBack adCallBack, String value) {
                    Logger.info(TAG, "createBannerPolicyBuilder#onDislike uuid: "
                            + adCallBack.getUUID() + ", value: " + value);

                    BannerPositionAdCallBack callBack = (BannerPositionAdCallBack) adCallBack.getTag();
                    if (callBack != null) {
                        listener.onDislike(callBack, value);
                    }
                }
            });
        }
    }

    /**
     * Layout presets. Each maps a view width to a view height by a fixed ratio; the one
     * notification preset uses a fixed height instead. mName holds the display label that toString
     * returns.
     */
    public enum AdSize {
        AD_SIZE_W690xH388("W690xH388"),
        AD_SIZE_W600xH400("W600xH400"),
        AD_SIZE_W600xH300("W600xH300"),
        AD_SIZE_W600xH260("W600xH260"),
        AD_SIZE_W600xH260_L_TEXT_R_PICTURE("W600XH260左文右图"),
        AD_SIZE_W600xH150("W600xH150"),
        AD_SIZE_W600xH150_L_TEXT_R_PICTURE("W600xH150左文右图"),
        AD_SIZE_W640xH100("W640xH100"),
        AD_SIZE_W640xH100_L_TEXT_R_PICTURE("W640xH100左文右图"),
        AD_SIZE_NOTIFY_W640xH100("NOTIFY_W640xH100"),
        AD_SIZE_W600xH90("W600xH90"),
        AD_SIZE_W600xH90_L_TEXT_R_PICTURE("W600xH90左文右图"),
        AD_SIZE_W300xH200("W300xH200"),
        AD_SIZE_W300xH200_BLACK("W300xH200透明背景"),
        AD_SIZE_W600xH540("W600xH540"),
        AD_SIZE_W600xH540_TRANSPARENT("W600xH540透明背景"),
        AD_SIZE_VERTICAL_TITLE_DESC_BELOW_IMAGE("竖版_标题描述在图片下"),
        AD_SIZE_VERTICAL_TITLE_BELOW_IMAGE("竖版_标题在图片下"),
        AD_SIZE_VERTICAL_TITLE_ON_BOTTOM("竖版_标题在图片底部")
        ;

        /**
         * Public and mutable, and it is what toString returns. build() logs name(), the constant
         * identifier, rather than this label.
         */
        public String mName;

        AdSize(String name) {
            mName = name;
        }

        /**
         * Multiplies before dividing in int arithmetic, so the result truncates toward zero. For
         * example, width 360 with AD_SIZE_W640xH100 gives 36000 / 640 = 56. Paired constants share
         * one ratio, and a width of 0 gives 0 for every ratio case. A constant without a matching
         * case would return the initial 0.
         */
        public int getHeight(int viewWidth) {
            int height = 0;

            // Switches on the constant this method was called on.
            switch (AdSize.this) {
                case AD_SIZE_W690xH388:
                    height = viewWidth * 388 / 690;
                    break;
                case AD_SIZE_W600xH400:
                    height = viewWidth * 400 / 600;
                    break;
                case AD_SIZE_W600xH300:
                    height = viewWidth * 300 / 600;
                    break;
                case AD_SIZE_W600xH260:
                case AD_SIZE_W600xH260_L_TEXT_R_PICTURE:
                    height = viewWidth * 260 / 600;
                    break;
                case AD_SIZE_W600xH150:
                case AD_SIZE_W600xH150_L_TEXT_R_PICTURE:
                    height = viewWidth * 150 / 600;
                    break;
                case AD_SIZE_W640xH100:
                case AD_SIZE_W640xH100_L_TEXT_R_PICTURE:
                    height = viewWidth * 100 / 640;
                    break;
                // Even for a width of 0 this case returns 72, the only case with a nonzero result
                // then.
                case AD_SIZE_NOTIFY_W640xH100:
                    // 通知栏Banner固定高度，单位dp
                    height = 72;
                    break;
                case AD_SIZE_W600xH90:
                case AD_SIZE_W600xH90_L_TEXT_R_PICTURE:
                    height = viewWidth * 90 / 600;
                    break;
                case AD_SIZE_W300xH200:
                case AD_SIZE_W300xH200_BLACK:
                    height = viewWidth * 200 / 300;
                    break;
                case AD_SIZE_W600xH540:
                case AD_SIZE_W600xH540_TRANSPARENT:
                    height = viewWidth * 540 / 600;
                    break;
                // Width 360 gives 360 * 16 / 9 = 640, plus 52, which is 692. The next case adds 34
                // instead, and TITLE_ON_BOTTOM adds nothing.
                case AD_SIZE_VERTICAL_TITLE_DESC_BELOW_IMAGE:
                    height = viewWidth * 16 / 9 + 52;
                    break;
                case AD_SIZE_VERTICAL_TITLE_BELOW_IMAGE:
                    height = viewWidth * 16 / 9 + 34;
                    break;
                case AD_SIZE_VERTICAL_TITLE_ON_BOTTOM:
                    height = viewWidth * 16 / 9;
                    break;
            }

            return height;
        }

        @Override
        public String toString() {
            return mName;
        }
    }
}
