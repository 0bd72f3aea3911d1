/*
 * Adapts three ad request policies (native, native draw-feed and express draw-feed) so that each
 * one reports its ads to a single DrawFeedExpressAdListener as DrawFeedExpressAdCallBack objects.
 * The Builder creates one sub-builder per source and gives it a listener. That listener wraps
 * every callback it receives in a DrawFeedExpressAdCallBack and stores the wrapper in the original
 * callback's tag. Later render, show, click and failure events arrive with the original callback,
 * and reading its tag hands the same wrapper back to the app listener. The sub-policies are added
 * to a TemplateDrawVideoPolicy through addRequestPolicy in a fixed order, and each takes its size
 * from the Builder when build runs.
 */
package com.norrinix.loader.policy;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.fenlero.immo.ScreenUtils;
import com.fenlero.immo.AdLogoHelper;
import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.norrinix.common.Device;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.R;
import com.norrinix.loader.listener.AdListener;
import com.norrinix.loader.listener.DrawFeedExpressAdCallBack;
import com.norrinix.loader.listener.DrawFeedExpressAdListener;
import com.norrinix.loader.listener.NativeAdCallBack;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.NativeAdRenderListener;
import com.norrinix.loader.listener.NativeDrawFeedAdCallBack;
import com.norrinix.loader.listener.NativeDrawFeedAdListener;
import com.norrinix.loader.listener.NativeVideo2TemplateVideoAdCallBack;
import com.norrinix.loader.listener.OnDislikeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the sub-policies that its Builder registers and answers view size queries, preferring
 * values from Device over its own defaults.
 */
public class TemplateDrawVideoPolicy extends SupperPolicy {
    public static final String TAG = "TemplateDrawVideoPolicy";

    /**
     * Fallback sizes that getViewWidth and getViewHeight return when Device gives no positive
     * value; the log reports them in dp.
     */
    public int defaultViewWidth;
    public int defaultViewHeight;

    public TemplateDrawVideoPolicy(AdListener listener) {
        super(listener);
    }

    /**
     * Returns Device.n() when it is positive; zero or a negative value falls through to
     * defaultViewHeight. For example, with Device.n() at 0 and defaultViewHeight at 300, the
     * result is 300 and a debug line is logged.
     */
    public int getViewHeight() {
        int viewHeight = Device.n();
        if (viewHeight > 0) {
            return viewHeight;
        }
        Logger.debug(TAG, "getViewHeight: " + defaultViewHeight + "dp.");
        return defaultViewHeight;
    }

    /**
     * Same rule as getViewHeight but using Device.o(): a positive value wins, otherwise
     * defaultViewWidth is logged and returned.
     */
    public int getViewWidth() {
        int viewWidth = Device.o();
        if (viewWidth > 0) {
            return viewWidth;
        }
        Logger.debug(TAG, "getViewWidth: " + defaultViewWidth + "dp.");
        return defaultViewWidth;
    }

    @Override
    public String getTypeName() {
        return "POLICY_NAME_TEMPLATE_DRAW_VIDEO";
    }

    /**
     * Collects the context, listener and size, then builds a TemplateDrawVideoPolicy with three
     * sub-policies attached.
     */
    public static class Builder implements AdRequestPolicyBuilder {
        public Context context;
        public DrawFeedExpressAdListener listener;
        public int viewHeight;
        public int viewWidth;

        public Builder(Context context) {
            Preconditions.checkNotNull(context, "context不能为null");
            // Only the application context is kept, so the builder and the listeners it creates do
            // not hold the context that was passed in.
            this.context = context.getApplicationContext();
        }

        /**
         * The listener must be set before build. The anonymous listeners below read this field
         * each time an event fires, so they do not use a copy taken at build time.
         */
        public Builder setListener(DrawFeedExpressAdListener listener) {
            Preconditions.checkNotNull(listener, "listener不能为null");
            this.listener = listener;
            return this;
        }

        /**
         * Height and width are copied into each sub-builder only when build runs, so they take
         * effect only if set before build.
         */
        public Builder setViewHeight(int height) {
            this.viewHeight = height;
            return this;
        }

        public Builder setViewWidth(int width) {
            this.viewWidth = width;
            return this;
        }


        /**
         * Creates the express draw-feed sub-builder. Its listener wraps each express callback, so
         * the app listener gets a separate DrawFeedExpressAdCallBack rather than the one the
         * sub-policy delivers.
         */
        private DrawFeedExpressPolicy.Builder createDrawFeedExpressPolicyBuilder() {
            DrawFeedExpressPolicy.Builder builder= new DrawFeedExpressPolicy.Builder().setListener(new DrawFeedExpressAdListener() {

                // Holds the wrappers from the latest load. Each load replaces the list instead of
                // clearing it, so a list already given to the app listener is not changed
                // afterwards.
                List<DrawFeedExpressAdCallBack> adCallBacks = new ArrayList<>();

                // For each loaded callback, creates a wrapper whose renderView calls render on the
                // original. It copies the ad info once and links the original to the wrapper
                // through the tag, then passes the whole list on.
                @Override
                public void onDrawFeedExpressAdLoaded(List<DrawFeedExpressAdCallBack> adCallBackList) {
                    Logger.debug(TAG, "onDrawFeedExpressAdLoaded " + adCallBackList.size());
                    adCallBacks = new ArrayList<>();
                    for (DrawFeedExpressAdCallBack callBack : adCallBackList) {
                        DrawFeedExpressAdCallBack realCallBack = new DrawFeedExpressAdCallBack() {
                            @Override
                            public void renderView() {
                                callBack.render();
                            }

                            @Override
                            public View getExpressAdView() {
                                return callBack.getExpressAdView();
                            }

                            // Calls destroy on the wrapped original callback.
                            @Override
                            public void a() {
                                callBack.destroy();
                            }

                            // Left empty, so calling resumeVideo on an express wrapper does
                            // nothing.
                            @Override
                            public void resumeVideo() {

                            }

                        };

                        realCallBack.setAdInfo(callBack.getAdInfo());
                        // unwrapCallBack depends on this tag link; without it, every later event
                        // would reach the app listener with null.
                        callBack.setTag(realCallBack);
                        adCallBacks.add(realCallBack);
                    }
                    listener.onDrawFeedExpressAdLoaded(adCallBacks);
                }

                @Override
                public void onRenderSuccess(DrawFeedExpressAdCallBack adCallBack) {
                    Logger.debug(TAG, "onRenderSuccess");
                    listener.onRenderSuccess(unwrapCallBack(adCallBack));
                }

                // The app listener is told first, with the wrapper, and only then is the original
                // callback destroyed.
                @Override
                public void onRenderFail(DrawFeedExpressAdCallBack adCallBack, String msg, int code) {
                    Logger.debug(TAG, "onRenderFail msg: " + msg + " , code: " + code);
                    listener.onRenderFail(unwrapCallBack(adCallBack), msg, code);
                    adCallBack.destroy();
                }

                @Override
                public void onAdClicked(DrawFeedExpressAdCallBack adCallBack) {
                    Logger.debug(TAG, "onAdClicked");
                    listener.onAdClicked(unwrapCallBack(adCallBack));
                }

                @Override
                public void onAdShow(DrawFeedExpressAdCallBack adCallBack) {
                    Logger.debug(TAG, "onAdShow");
                    listener.onAdShow(unwrapCallBack(adCallBack));
                }

                // Maps an original callback to its wrapper through the tag. A callback that never
                // passed through onDrawFeedExpressAdLoaded has no such tag and yields null.
                private DrawFeedExpressAdCallBack unwrapCallBack(DrawFeedExpressAdCallBack adCallBack) {
                    Object tag = adCallBack.getTag();
                    if (tag != null && tag instanceof DrawFeedExpressAdCallBack) {
                        return (DrawFeedExpressAdCallBack) tag;
                    }
                    return null;
                }

                @Override
                public void onFailed(String requestId, String errMsg) {
                    Logger.error(TAG, "onFailed, requestId: " + requestId + ", errMsg: " + errMsg);
                    listener.onFailed(requestId, errMsg);
                }
            });
            // Copies the builder's size as it is at this moment; setter calls made later do not
            // reach this sub-builder.
            builder.setViewHeight(this.viewHeight);
            builder.setViewWidth(this.viewWidth);
            return builder;

        }

        /**
         * Creates the native draw-feed sub-builder. Its listener turns each native draw-feed
         * callback into a DrawFeedExpressAdCallBack wrapper that uses a fixed express layout.
         */
        private NativeDrawFeedPolicy.Builder createNativeDrawFeedPolicyBuilder() {
            NativeDrawFeedPolicy.Builder builder = new NativeDrawFeedPolicy.Builder();
            builder.setViewHeight(this.viewHeight);
            builder.setViewWidth(this.viewWidth);
            builder.setListener(new NativeDrawFeedAdListener() {
                List<DrawFeedExpressAdCallBack> adCallBacks = new ArrayList<>();

                @Override
                public void onDrawFeedExpressAdLoaded(List<NativeDrawFeedAdCallBack> list) {
                    // A null or empty list is reported through onFailed with an empty request id
                    // and a fixed message, instead of as an empty loaded list.
                    if (list != null && list.isEmpty() == false) {
                        Logger.debug(TAG, "onDrawFeedExpressAdLoaded size " + list.size());
                        adCallBacks = new ArrayList<>();
                        NativeVideo2TemplateVideoAdCallBack video2TemplateVideoAdCallBack;

                        for (NativeDrawFeedAdCallBack back : list) {
                            // Each callback is allowed to interrupt video play and gets a pause
                            // icon decoded from resources. The bitmap is decoded again for every
                            // ad in the list.
                            back.setCanInterruptVideoPlay(true);
                            back.setPauseIcon(BitmapFactory.decodeResource(
                                    context.getResources(), R.drawable.reaper_video_pause), 60);
                            // The tag must be read before setTag below replaces it with the
                            // wrapper. A tag of type NativeVideo2TemplateVideoAdCallBack found
                            // here is the only source of this ad's view.
                            Object tag = back.getTag();

                            video2TemplateVideoAdCallBack = null;
                            if (tag != null && tag instanceof NativeVideo2TemplateVideoAdCallBack) {
                                video2TemplateVideoAdCallBack = (NativeVideo2TemplateVideoAdCallBack) tag;
                            }

                            // A fresh final copy per iteration lets the anonymous wrapper capture
                            // this ad's value, because the variable above is reassigned on each
                            // pass.
                            final NativeVideo2TemplateVideoAdCallBack videoBack = video2TemplateVideoAdCallBack;

                            DrawFeedExpressAdCallBack adCallBack = new DrawFeedExpressAdCallBack() {

                                // Nothing is rendered here; success is reported at once with this
                                // ad's wrapper.
                                @Override
                                public void renderView() {
                                    listener.onRenderSuccess(toDrawCallBack(back));
                                }

                                @Override
                                public View getExpressAdView() {
                                    // If the tag held no NativeVideo2TemplateVideoAdCallBack,
                                    // there is no view and null is returned. Otherwise a new
                                    // binder is built on every call.
                                    if (videoBack != null) {
                                        NativeViewBinder binder = new NativeViewBinder();
                                        binder.setLayoutId(R.layout.reaper_template_draw_video_express)
                                                .setIconImageView(R.id.app_icon)
                                                .setCreativeButton(R.id.reaper_download_download_btn)
                                                .setDescTextView(R.id.clean_adv_desc)
                                                .setTitleTextView(R.id.clean_adv_title)
                                                .setAdSourceView(R.id.ad_flag_source_layout);

                                        // Places the logo at the bottom right, 2 dp from the
                                        // bottom and 8 dp from the right, converted to pixels for
                                        // this context.
                                        FrameLayout.LayoutParams params = AdLogoHelper.createLogoLayoutParams(context);
                                        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                                        params.bottomMargin = ScreenUtils.dpToPx(context, 2.0F);
                                        params.rightMargin = ScreenUtils.dpToPx(context, 8.0F);
                                        binder.setGdtAdLogoParams(params);

                                        return videoBack.getAdView(binder);
                                    }
                                    return null;
                                }

                                // This override and resumeVideo below are both empty, so calling
                                // either on this wrapper does nothing.
                                @Override
                                public void a() {

                                }

                                @Override
                                public void resumeVideo() {

                                }

                            };

                            back.setTag(adCallBack);
                            adCallBacks.add(adCallBack);
                        }
                        listener.onDrawFeedExpressAdLoaded(adCallBacks);
                    } else {
                        listener.onFailed("", "请求成功，但是返回广告列表为空");
                    }
                }

                @Override
                public void onAdClicked(NativeDrawFeedAdCallBack nativeDrawFeedAdCallBack) {
                    Logger.debug(TAG, "onAdClicked");
                    listener.onAdClicked(toDrawCallBack(nativeDrawFeedAdCallBack));
                }

                // Creative clicks are only logged; they are not forwarded to the app listener.
                @Override
                public void onAdCreativeClick(NativeDrawFeedAdCallBack nativeDrawFeedAdCallBack) {
                    Logger.debug(TAG, "onAdCreativeClick");
                }

                @Override
                public void onAdShow(NativeDrawFeedAdCallBack nativeDrawFeedAdCallBack) {
                    Logger.debug(TAG, "onAdShow");
                    listener.onAdShow(toDrawCallBack(nativeDrawFeedAdCallBack));
                }

                @Override
                public void onFailed(String requestId, String message) {
                    Logger.debug(TAG, "onFailed," + requestId + ", " + message);
                    listener.onFailed(requestId, message);
                }

                // Returns the wrapper stored in the tag and refreshes its ad info from the
                // original on every call, so the listener sees current info. Returns null if the
                // tag holds no wrapper.
                private DrawFeedExpressAdCallBack toDrawCallBack(NativeDrawFeedAdCallBack nativeDrawFeedAdCallBack) {
                    Object tag = nativeDrawFeedAdCallBack.getTag();
                    if (tag != null && tag instanceof DrawFeedExpressAdCallBack) {
                        DrawFeedExpressAdCallBack adCallBack = (DrawFeedExpressAdCallBack) tag;
                        adCallBack.setAdInfo(nativeDrawFeedAdCallBack.getAdInfo());
                        return adCallBack;
                    }
                    return null;
                }

            });

            return builder;
        }

        /**
         * Creates the native sub-builder. Its wrappers render each native ad into a fixed layout
         * when renderView is called and forward the render result.
         */
        private NativePolicy.Builder createNativePolicyBuilder() {
            NativePolicy.Builder builder = new NativePolicy.Builder().setListener(new NativeAdListener() {
                List<DrawFeedExpressAdCallBack> adCallBacks = new ArrayList<>();

                // Builds a new binder on every call, mapping the layout's image, group image,
                // video, button, source, text and icon views. The logo gets the same bottom-right
                // placement as on the draw-feed path.
                public NativeViewBinder getViewBinder() {
                    NativeViewBinder nativeViewBinder = new NativeViewBinder();
                    nativeViewBinder.setLayoutId(R.layout.reaper_template_draw_video_native)
                            .setMainImageView(R.id.clean_adv_image)
                            .setGroupImageView1(R.id.image1)
                            .setGroupImageView2(R.id.image2)
                            .setGroupImageView3(R.id.image3)
                            .setVideoView(R.id.video_view)
                            .setCreativeButton(R.id.reaper_download_download_btn)
                            .setAdSourceView(R.id.ad_flag_source_layout)
                            .setDescTextView(R.id.clean_adv_desc)
                            .setTitleTextView(R.id.clean_adv_title)
                            .setIconImageView(R.id.app_icon);
                    FrameLayout.LayoutParams params = AdLogoHelper.createLogoLayoutParams(context);
                    params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    params.bottomMargin = ScreenUtils.dpToPx(context, 2.0F);
                    params.rightMargin = ScreenUtils.dpToPx(context, 8.0F);
                    nativeViewBinder.setGdtAdLogoParams(params);
                    return nativeViewBinder;
                }

                // Expects a non-null list, since its size is logged before the empty check. An
                // empty list goes to onFailed with an empty request id.
                @Override
                public void onAdLoadedNative(List<NativeAdCallBack> list) {
                    Logger.debug(TAG, "onAdLoadedNative size " + list.size());
                    adCallBacks = new ArrayList<>();
                    if (list.isEmpty() == false) {
                        for (int i = 0; i < list.size(); i++) {
                            NativeAdCallBack back = list.get(i);

                            DrawFeedExpressAdCallBack adCallBack = new DrawFeedExpressAdCallBack() {

                                @Override
                                public void renderView() {
                                    // The result of renderAdView arrives through the
                                    // NativeAdRenderListener together with the native callback,
                                    // and toDrawCallBack maps that callback back to this wrapper.
                                    NativeViewBinder binder = getViewBinder();
                                    // The dislike listener set here ignores the event.
                                    back.setOnDislikeListener(new OnDislikeListener() {
                                        @Override
                                        public void onDislike(String value) {

                                        }
                                    });
                                    back.renderAdView(context, binder, new NativeAdRenderListener() {
                                        @Override
                                        public void onRenderSuccess(NativeAdCallBack adCallBack) {
                                            Logger.debug(TAG, "showNativeAd#onRenderSuccess uuid: " + adCallBack.getUUID());
                                            if (listener != null) {
                                                listener.onRenderSuccess(toDrawCallBack(adCallBack));
                                            }
                                        }

                                        @Override
                                        public void onRenderFail(NativeAdCallBack adCallBack, String s) {
                                            Logger.debug(TAG, "showNativeAd#onRenderFail uuid: " + adCallBack.getUUID());
                                            if (listener != null) {
                                                // A render failure carries only a message, so code 0
                                                // is passed to the app listener.
                                                listener.onRenderFail(toDrawCallBack(adCallBack), s, 0);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public View getExpressAdView() {
                                    return back.getAdView();
                                }

                                // Calls destroyNativeAd on the underlying native ad.
                                @Override
                                public void a() {
                                    back.destroyNativeAd();
                                }

                                @Override
                                public void resumeVideo() {
                                    if (back != null) {
                                        back.resumeVideo();
                                    }
                                }

                            };

                            // The tag is set before the list is handed on, so the events that
                            // follow can find this wrapper. Ad info is copied here and refreshed
                            // on each later event.
                            back.setTag(adCallBack);
                            adCallBack.setAdInfo(back.getAdInfo());
                            adCallBacks.add(adCallBack);

                        }
                        listener.onDrawFeedExpressAdLoaded(adCallBacks);
                    } else {
                        if (listener != null) {
                            listener.onFailed("", "请求成功，但是返回广告数量为0");
                        }
                    }
                }

                private DrawFeedExpressAdCallBack toDrawCallBack(NativeAdCallBack adCallBack) {
                    Object tag = adCallBack.getTag();
                    if (tag != null && tag instanceof DrawFeedExpressAdCallBack) {
                        DrawFeedExpressAdCallBack callBack = (DrawFeedExpressAdCallBack) tag;
                        callBack.setAdInfo(adCallBack.getAdInfo());
                        return callBack;
                    }
                    return null;
                }

                @Override
                public void onFailed(String requestId, String errMsg) {
                    Logger.error(TAG, "onFailed, requestId: " + requestId + ", errMsg: " + errMsg);
                    if (listener != null) {
                        listener.onFailed(requestId, errMsg);
                    }
                }

                // Clicks and shows are forwarded only when the tag holds a wrapper. Events for
                // callbacks that never went through a load are dropped rather than passed on as
                // null.
                @Override
                public void onNativeAdClick(NativeAdCallBack callBack) {
                    Logger.debug(TAG, "onNativeAdClick uuid: " + callBack.getUUID());
                    DrawFeedExpressAdCallBack adCallBack = toDrawCallBack(callBack);
                    if (adCallBack != null) {
                        listener.onAdClicked(adCallBack);
                    }
                }

                // Dismissals are only logged.
                @Override
                public void onNativeAdDismiss(NativeAdCallBack callBack) {
                    Logger.debug(TAG, "onNativeAdDismiss uuid: " + callBack.getUUID());
                }

                @Override
                public void onNativeAdShow(NativeAdCallBack callBack) {
                    Logger.debug(TAG, "onNativeAdShow uuid: " + callBack.getUUID());
                    DrawFeedExpressAdCallBack adCallBack = toDrawCallBack(callBack);
                    if (adCallBack != null) {
                        listener.onAdShow(adCallBack);
                    }
                }

            });
            return builder;
        }

        /**
         * Registers the native, native draw-feed and express draw-feed sub-policies in that order.
         * Each is built from a fresh sub-builder that copies the current size.
         */
        public void addPolicy(TemplateDrawVideoPolicy policy) {
            policy.addRequestPolicy(createNativePolicyBuilder().build());

            policy.addRequestPolicy(createNativeDrawFeedPolicyBuilder().build());

            policy.addRequestPolicy(createDrawFeedExpressPolicyBuilder().build());

        }

        /**
         * Requires a listener, then creates the policy with it and attaches the three
         * sub-policies. Each call yields a new policy with new sub-policies.
         */
        @Override
        public AdRequestPolicy build() {
            Preconditions.checkNotNull(listener, "必须设置DrawFeedExpressAdListener");
            TemplateDrawVideoPolicy policy = new TemplateDrawVideoPolicy(listener);
            addPolicy(policy);
            return policy;
        }
    }
}
