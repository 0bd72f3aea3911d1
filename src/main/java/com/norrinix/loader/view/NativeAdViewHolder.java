/*
 * Builds a native ad view from the layout a NativeViewBinder describes, fills it from ad data, and
 * reports render success or failure, clicks, shows and dismissals to listeners. The constructor
 * inflates the layout and looks up each bound child view. It also adds a render tag for each of
 * the main, group and icon image views that exists. An inflate overload then fills texts, images
 * and video. Each tagged image removes its tag once it loads, is hidden or has no URL, and
 * checkRenderSuccess reports success when no tags remain, unless a tagged load failed first. A
 * helper view added to the root reports show and close events.
 */
package com.norrinix.loader.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlero.immo.AdImpressionEvent;
import com.fenlero.immo.ScreenUtils;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.RenderEvent;
import com.fenlero.immo.ThreadHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norrinix.ad.AdInfo2;
import com.norrinix.common.Device;
import com.norrinix.common.DelayedTaskScheduler;
import com.norrinix.loader.AdInfo;
import com.norrinix.loader.BannerPositionViewBinder;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.R;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.NativeAdRenderListener;
import com.norrinix.loader.listener.OnDislikeListener;
import com.norrinix.loader.listener.SimpleNativeAdCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 原生模版渲染辅助类
 */
public class NativeAdViewHolder {
    /**
     * Each tag labels log lines for one bound view; the main, three group and icon tags also serve
     * as keys in renderTags.
     */
    public static final String MAIN_IMAGE_VIEW_TAG = "MainImageView";
    public static final String ICON_IMAGE_VIEW_TAG = "IconImageView";
    public static final String GROUP_IMAGE_VIEW_TAG = "GroupImageView";
    /**
     * showGroupImage builds these same three strings as GROUP_IMAGE_VIEW_TAG plus 1, 2 or 3, so
     * both spellings must stay identical or group tags are never removed.
     */
    public static final String GROUP_IMAGE_VIEW1_TAG = "GroupImageView1";
    public static final String GROUP_IMAGE_VIEW2_TAG = "GroupImageView2";
    public static final String GROUP_IMAGE_VIEW3_TAG = "GroupImageView3";
    public static final String TITLE_TEXT_VIEW_TAG = "TitleTextView";
    public static final String DESC_TEXT_VIEW_TAG = "DescTextView";
    public static final String CREATIVE_BUTTON_TAG = "CreativeButton";
    public static final String AD_FLAG_TEXT_VIEW_TAG = "AdFlagTextView";
    public static final String VIDEO_VIEW_GROUP_TAG = "VideoViewGroup";
    public static final String AD_LOGO_IMAGE_VIEW_TAG = "AdLogoImageView";
    public static final String AD_FLAG_IMAGE_VIEW_TAG = "AdFlagImageView";
    public static final String APP_NAME_TEXT_VIEW_TAG = "AppNameTextView";
    public static final String AD_SOURCE_TEXT_VIEW_TAG = "AdSourceTextView";
    public static final String REAPER_AD_SOURCE_VIEW_TAG = "ReaperAdSourceView";
    public static final String AD_CLOSE_VIEW_TAG = "AdCloseView";
    /**
     * Used only as labels in the constructor log line for the banner size.
     */
    public static final String AD_VIEW_WIDTH_TAG = "AdViewWidth";
    public static final String AD_VIEW_HEIGHT_TAG = "AdViewHeight";

    /**
     * Passed back to every listener as the ad handle; render success stores rootView in it, and
     * the close view reads its dislike listener and uuid.
     */
    public SimpleNativeAdCallBack callback;
    public View rootView;
    public ImageView mainImageView;
    public TextView titleTextView;
    public TextView descTextView;
    public ImageView iconImageView;
    public TextView creativeButton;
    public ImageView groupImageView1;
    public ImageView groupImageView2;
    public ImageView groupImageView3;
    public ViewGroup videoViewGroup;
    public TextView adFlagTextView;
    /**
     * Wall-clock time at construction, given to each RenderEvent this holder reports for success
     * or failure.
     */
    public long createTime;
    public Context context;

    public ImageView adLogoImageView;
    public ImageView adFlagImageView;
    public TextView appNameTextView;
    public TextView adSourceTextView;
    public AdSourceView reaperAdSourceView;
    public View adCloseView;
    public LottieAnimationView lottieAnimationView;

    /**
     * Set only when the constructor reaches its end without an exception; exposed through
     * isInflateLayout.
     */
    public boolean inflateLayoutSuccess;
    /**
     * Tags of image views whose loading must finish before render success; filled in the
     * constructor and drained by show and hide calls. Compound check-and-update steps run inside
     * synchronized methods of this holder.
     */
    public List<String> renderTags = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Once a tagged load fails this stays true, so checkRenderSuccess never reports success
     * afterwards; nothing resets it.
     */
    private boolean renderFailed = false;

    /**
     * Tracks whether the constructor log already has an entry, so appendSeparator adds a comma
     * only between entries.
     */
    public boolean hasBuilderContent = false;

    public NativeAdListener adListener;
    /**
     * When null, images are bound directly without waiting for their download, and no listener
     * hears the render outcome, though the success trace is still scheduled.
     */
    public NativeAdRenderListener renderListener;

    /**
     * Video content shown inside videoViewGroup; must be set with setVideoView before inflate for
     * video ads to appear.
     */
    public View videoView;

    /**
     * Coordinates of the last ACTION_UP and ACTION_DOWN on a view wired by bindClickListener, in
     * that view's own coordinates truncated to int. The root and creative button listeners share
     * these fields and pass them on with each click.
     */
    public int upX;
    public int upY;

    public int downX;
    public int downY;

    public final String logTag = "NativeAdViewHolder";
    /**
     * Set from a BannerPositionViewBinder; when true, both inflate overloads hide
     * reaperAdSourceView instead of filling it.
     */
    public boolean disableAdFlag = false;

    /**
     * Inflates the binder's layout and caches its child views; catches any failure, so callers
     * should check isInflateLayout before relying on the fields.
     */
    public NativeAdViewHolder(final Context context,
                              NativeViewBinder nativeViewBinder,
                              NativeAdListener listener,
                              SimpleNativeAdCallBack callback,
                              NativeAdRenderListener renderListener) {
        // Keeps the application context, so inflation, resources and image loading use it rather
        // than the caller's context.
        this.context = context.getApplicationContext();
        this.adListener = listener;
        this.callback = callback;
        this.renderListener = renderListener;
        createTime = System.currentTimeMillis();
        try {
            StringBuilder sbLog = new StringBuilder("NativeViewBinder[");
            int layoutId = nativeViewBinder.getLayoutId();
            // Inflating without a parent means the root's own layout params are not applied here;
            // only the banner branch below sets explicit ones.
            rootView = LayoutInflater.from(this.context).inflate(layoutId, null, false);
            // Banner binders also fix the root size, decide the ad flag switch and later control
            // the close view and animation.
            if ((nativeViewBinder instanceof BannerPositionViewBinder)) {
                appendSeparator(sbLog);
                boolean disable = ((BannerPositionViewBinder) nativeViewBinder).isDisableAdFlag();
                disableAdFlag = disable;
                int specifiedWidth = ((BannerPositionViewBinder) nativeViewBinder).getWidth();
                int specifiedHeight = ((BannerPositionViewBinder) nativeViewBinder).getHeight();
                // The binder gives dp; the px value is used for the layout params, and the log
                // records both, such as "AdViewWidth: 320dp(...px)".
                int specifiedWidthPx = ScreenUtils.dpToPx(this.context, specifiedWidth);
                int specifiedHeightPx = ScreenUtils.dpToPx(this.context, specifiedHeight);
                sbLog.append(AD_VIEW_WIDTH_TAG + ": " + specifiedWidth + "dp(" + specifiedWidthPx + "px)");
                sbLog.append(", " + AD_VIEW_HEIGHT_TAG + ": " + specifiedHeight + "dp(" + specifiedHeightPx + "px)");
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(specifiedWidthPx, specifiedHeightPx);
                rootView.setLayoutParams(layoutParams);
            }
            // Each lookup below follows one pattern: an id missing from the layout leaves the
            // field null, and later show methods skip a null view. Only the five image views also
            // add a render tag.
            int mainImageViewId = nativeViewBinder.getMainImageView();
            mainImageView = rootView.findViewById(mainImageViewId);
            if (mainImageView != null) {
                appendSeparator(sbLog);
                sbLog.append(MAIN_IMAGE_VIEW_TAG);
                addRenderTag(MAIN_IMAGE_VIEW_TAG);
            }
            int groupImageViewId1 = nativeViewBinder.getGroupImageView1();
            groupImageView1 = rootView.findViewById(groupImageViewId1);
            if (groupImageView1 != null) {
                appendSeparator(sbLog);
                sbLog.append(GROUP_IMAGE_VIEW1_TAG);
                addRenderTag(GROUP_IMAGE_VIEW1_TAG);
            }
            int groupImageViewId2 = nativeViewBinder.getGroupImageView2();
            groupImageView2 = rootView.findViewById(groupImageViewId2);
            if (groupImageView2 != null) {
                appendSeparator(sbLog);
                sbLog.append(GROUP_IMAGE_VIEW2_TAG);
                addRenderTag(GROUP_IMAGE_VIEW2_TAG);
            }
            int groupImageViewId3 = nativeViewBinder.getGroupImageView3();
            groupImageView3 = rootView.findViewById(groupImageViewId3);
            if (groupImageView3 != null) {
                appendSeparator(sbLog);
                sbLog.append(GROUP_IMAGE_VIEW3_TAG);
                addRenderTag(GROUP_IMAGE_VIEW3_TAG);
            }
            int iconImageViewId = nativeViewBinder.getIconImageView();
            iconImageView = (ImageView) rootView.findViewById(iconImageViewId);
            if (iconImageView != null) {
                appendSeparator(sbLog);
                sbLog.append(ICON_IMAGE_VIEW_TAG);
                addRenderTag(ICON_IMAGE_VIEW_TAG);
            }
            // The video group is not a render tag; video content settles render state through the
            // checkRenderSuccess call in showMainView.
            int videoViewId = nativeViewBinder.getVideoView();
            videoViewGroup = rootView.findViewById(videoViewId);
            if (videoViewGroup != null) {
                appendSeparator(sbLog);
                sbLog.append(VIDEO_VIEW_GROUP_TAG);
            }
            int creativeButtonId = nativeViewBinder.getCreativeButton();
            creativeButton = (TextView) rootView.findViewById(creativeButtonId);
            if (creativeButton != null) {
                appendSeparator(sbLog);
                sbLog.append(CREATIVE_BUTTON_TAG);
            }
            int titleTextViewId = nativeViewBinder.getTitleTextView();
            titleTextView = (TextView) rootView.findViewById(titleTextViewId);
            if (titleTextView != null) {
                appendSeparator(sbLog);
                sbLog.append(TITLE_TEXT_VIEW_TAG);
            }
            int descTextViewId = nativeViewBinder.getDescTextView();
            descTextView = (TextView) rootView.findViewById(descTextViewId);
            if (descTextView != null) {
                appendSeparator(sbLog);
                sbLog.append(DESC_TEXT_VIEW_TAG);
            }
            int adFlagTextViewId = nativeViewBinder.getAdFlagTextView();
            adFlagTextView = (TextView) rootView.findViewById(adFlagTextViewId);
            if (adFlagTextView != null) {
                appendSeparator(sbLog);
                sbLog.append(AD_FLAG_TEXT_VIEW_TAG);
            }

            int adLogoImageViewId = nativeViewBinder.getAdSourceLogoView();
            adLogoImageView = rootView.findViewById(adLogoImageViewId);
            if (adLogoImageView != null) {
                appendSeparator(sbLog);
                sbLog.append(AD_LOGO_IMAGE_VIEW_TAG);
            }

            int adFlagImageViewId = nativeViewBinder.getAdFlagImageView();
            adFlagImageView = rootView.findViewById(adFlagImageViewId);
            if (adFlagImageView != null) {
                appendSeparator(sbLog);
                sbLog.append(AD_FLAG_IMAGE_VIEW_TAG);
            }

            int appNameTextViewId = nativeViewBinder.getAppNameTextView();
            appNameTextView = rootView.findViewById(appNameTextViewId);
            if (appNameTextView != null) {
                sbLog.append(APP_NAME_TEXT_VIEW_TAG);
            }

            int adSourceTextViewId = nativeViewBinder.getAdSourceTextView();
            adSourceTextView = rootView.findViewById(adSourceTextViewId);
            if (adSourceTextView != null) {
                appendSeparator(sbLog);
                sbLog.append(AD_SOURCE_TEXT_VIEW_TAG);
            }
            int adSourceViewId = nativeViewBinder.getAdSourceView();
            reaperAdSourceView = rootView.findViewById(adSourceViewId);
            if (reaperAdSourceView != null) {
                appendSeparator(sbLog);
                sbLog.append(REAPER_AD_SOURCE_VIEW_TAG);
            }
            // The close view, when present, gets an optional image, a banner-driven visibility and
            // a dislike click handler.
            int adCloseViewId = nativeViewBinder.getAdCloseView();
            adCloseView = rootView.findViewById(adCloseViewId);
            if (adCloseView != null) {
                appendSeparator(sbLog);
                sbLog.append(AD_CLOSE_VIEW_TAG);

                try {
                    // -1 means no custom close image. This step assumes the close view is an
                    // ImageView; any failure here is printed and does not abort the constructor.
                    if (nativeViewBinder.getCloseViewResID() != -1) {
                        ((ImageView) adCloseView).setImageDrawable(
                                this.context.getResources().getDrawable(nativeViewBinder.getCloseViewResID()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only banner binders decide visibility here; other binders keep whatever the
                // layout declares.
                if (nativeViewBinder instanceof BannerPositionViewBinder) {
                    boolean isShowCloseView = ((BannerPositionViewBinder) nativeViewBinder).isShowCloseView();
                    adCloseView.setVisibility(isShowCloseView ? View.VISIBLE : View.GONE);
                }
                // The listener is read at click time, not at construction, so a dislike listener
                // set later on the callback is still used.
                adCloseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnDislikeListener listener = callback.getOnDislikeListener();
                        if (listener != null) {
                            Logger.d(logTag, "onDislike. uuid: " + callback.getUUID());
                            listener.onDislike("");
                        } else {
                            Logger.d(logTag, "onDislike.OnDislikeListener is null. uuid: " + callback.getUUID());
                        }
                    }
                });
            }
            // Animation setup catches its own Throwable, so a failure there still leaves
            // inflateLayoutSuccess true.
            setupLottieAnimation(nativeViewBinder);
            sbLog.append("]");
            Logger.d(logTag, sbLog.toString());
            inflateLayoutSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(logTag, "inflate layout error. message: " + e.getMessage());
        }
    }

    /**
     * Finds the banner animation by a fixed resource id rather than through the binder, and plays
     * it only for a banner whose config switch is on; every other case hides it.
     */
    private void setupLottieAnimation(NativeViewBinder nativeViewBinder) {
        try {
            lottieAnimationView = (LottieAnimationView) rootView.findViewById(R.id.banner_lottie_animation_view);
            if (lottieAnimationView != null) {
                if (nativeViewBinder instanceof BannerPositionViewBinder) {
                    // The switch must equal "ON" exactly; any other value, including other casing,
                    // hides the animation.
                    if ("ON".equals(((BannerPositionViewBinder) nativeViewBinder).getBannerConf().getSwitchState())) {
                        lottieAnimationView.setVisibility(View.VISIBLE);
                        lottieAnimationView.playAnimation();
                        // -1: 无限循环
                        lottieAnimationView.setRepeatCount(-1);
                    } else {
                        lottieAnimationView.setVisibility(View.GONE);
                    }
                } else {
                    lottieAnimationView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the view from AdInfo2 data and starts show tracking; unlike the AdInfo overload it
     * binds no click listeners and can show an ad flag image and source logo.
     */
    public View inflate(AdInfo2 adInfo) {
        Logger.d(logTag, "inflate. adInfo: " + adInfo.toString());
        String title = adInfo.getTitle();
        showText(titleTextView, title, TITLE_TEXT_VIEW_TAG);
        String desc = adInfo.getDesc();
        showText(descTextView, desc, DESC_TEXT_VIEW_TAG);
        String appName = adInfo.getAppName();
        showText(appNameTextView, appName, APP_NAME_TEXT_VIEW_TAG);

        int contentType = adInfo.getContentType();
        String imgUrl = adInfo.getImgUrl();
        List<String> imgUrls = adInfo.getImgUrls();
        int imageWidth = adInfo.getImageWidth();
        int imageHeight = adInfo.getImageHeight();
        // Because showMainView runs before the icon is handled, the checkRenderSuccess call it
        // makes for video or text-only content still finds the icon tag pending whenever an icon
        // view exists, and so does not report success early.
        showMainView(contentType, imgUrl, imgUrls, imageWidth, imageHeight);
        String appIconUrl = adInfo.getAppIconUrl();
        // The icon uses a fixed square size from resources, not the ad's image size.
        int[] iconSize = computeImageSize(iconImageView, true);
        int appIconWidth = iconSize[0];
        int appIconHeight = iconSize[1];
        showImageView(context, iconImageView, appIconWidth, appIconHeight, appIconUrl, ICON_IMAGE_VIEW_TAG);
        String buttonText = adInfo.getBtnText();
        showButtonText(creativeButton, buttonText, CREATIVE_BUTTON_TAG);

        //banner特殊处理
        if (reaperAdSourceView != null) {
            // With a source view in the layout, it alone shows the ad source and flag; the flag
            // text, flag image, logo and source text below are skipped.
            if (disableAdFlag) {
                reaperAdSourceView.setVisibility(View.GONE);
            } else {
                reaperAdSourceView.inflate(adInfo);
            }
        } else {
            // A flag image is shown only when both a URL and its view exist; it then hides the
            // flag text. Neither flag nor logo is a render tag, so their loads never delay or fail
            // rendering.
            String adFlagImageUrl = adInfo.getAdFlagLogoUrl();
            if (!TextUtils.isEmpty(adFlagImageUrl) && adFlagImageView != null) {
                if (adFlagTextView != null) {
                    adFlagTextView.setVisibility(View.GONE);
                }
                int[] adFlagSize = computeImageSize(adFlagImageView, false);
                int adFlagWidth = adFlagSize[0];
                int adFlagHeight = adFlagSize[1];
                showImageView(context, adFlagImageView, adFlagWidth, adFlagHeight, adFlagImageUrl, AD_FLAG_IMAGE_VIEW_TAG);
            } else {
                // Fallback: the localized flag text from resources, which also hides the flag
                // image view.
                String adFlag = context.getString(R.string.reaper_ad_flag_text);
                showAdFlagText(adFlagTextView, adFlag, AD_FLAG_TEXT_VIEW_TAG);
            }
            // A ready bitmap takes precedence over the logo URL; with no bitmap, showImageView
            // handles an empty URL or missing view.
            if (adInfo.getAdSourceLogoBitmap() == null) {
                int[] adLogoSize = computeImageSize(adLogoImageView, false);
                int adLogoWidth = adLogoSize[0];
                int adLogoHeight = adLogoSize[1];
                showImageView(context, adLogoImageView, adLogoWidth, adLogoHeight, adInfo.getAdSourceLogoUrl(),
                        AD_LOGO_IMAGE_VIEW_TAG);
            } else if (adLogoImageView != null) {
                adLogoImageView.setImageBitmap(adInfo.getAdSourceLogoBitmap());
                Logger.d(logTag, "showImageView AdSourceLogView, setImageBitmap, tag: " + AD_LOGO_IMAGE_VIEW_TAG);
            } else {
                Logger.d(logTag, "showImageView imageView is null, tag: " + AD_LOGO_IMAGE_VIEW_TAG);
            }

            String adSource = adInfo.getAdSourceText();
            showText(adSourceTextView, adSource, AD_SOURCE_TEXT_VIEW_TAG);
        }
        // Resolves to the AdInfo2 overload, which reports impressions through an event instead of
        // calling a show listener.
        setCheckingShow(adInfo);
        // Returns the root right away; images may still be loading, and render success arrives
        // later through the render listener.
        return rootView;
    }

    /**
     * True only if the constructor finished without an exception.
     */
    public boolean isInflateLayout() {
        return inflateLayoutSuccess;

    }

    /**
     * Must be called before inflate for video content; otherwise showVideoView hides the video
     * group.
     */
    public void setVideoView(View videoView) {
        this.videoView = videoView;
    }

    /**
     * Example: the first entry appends no separator, and later entries each append ", ", giving
     * "NativeViewBinder[MainImageView, IconImageView]".
     */
    private void appendSeparator(StringBuilder sbLog) {
        if (hasBuilderContent) {
            sbLog.append(", ");
        }
        hasBuilderContent = true;
    }

    /**
     * Remove and check run under one lock, so a concurrent load completing cannot interleave
     * between the removal and the emptiness test.
     */
    private synchronized void removeRenderTagAndCheck(String renderTag) {
        removeRenderTag(renderTag);
        checkRenderSuccess();
    }

    /**
     * Called only from the constructor, before any loads start.
     */
    private void addRenderTag(String tag) {
        Logger.d(logTag, "addRenderTag. tag: " + tag);
        renderTags.add(tag);
    }

    /**
     * Reports a tagged image failure. The listener hears it only while tags remain, so only the
     * first failure reaches it, because the tags are cleared here. The trace event and memory
     * clear run on every call.
     */
    private synchronized void notifyRenderFail(final String errMsg) {
        if (renderListener != null) {
            // Clearing the tags and setting renderFailed together keeps later completions from
            // reporting success.
            if (!renderTags.isEmpty()) {
                renderTags.clear();
                renderFailed = true;
                renderListener.onRenderFail(callback, errMsg);
            }
        }
        // 埋点
        DelayedTaskScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                RenderEvent renderEvent = new RenderEvent(createTime);
                renderEvent.report(errMsg, "0");
                EventDispatcher.getInstance().dispatch(context, renderEvent);
            }
        });
        // Frees Glide's memory cache once rendering has ended in failure, as checkRenderSuccess
        // does on success.
        Glide.get(context).clearMemory();
    }

    /**
     * Shows the flag as text and hides the flag image. An empty text leaves the text view's
     * visibility unchanged, unlike showText, which hides it.
     */
    private void showAdFlagText(TextView textView, String adFlagText, String tag) {
        if (textView != null) {
            if (adFlagImageView != null) {
                adFlagImageView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(adFlagText)) {
                textView.setText(adFlagText);
                textView.setVisibility(View.VISIBLE);
                Logger.d(logTag, "showAdFlagText " + " tag: " + tag + ", text: " + adFlagText);
            } else {
                Logger.d(logTag, "showAdFlagText text is empty, do nothing. tag: " + tag);
            }
        } else {
            Logger.d(logTag, "showAdFlagText textView is null, tag: " + tag);
        }
    }

    /**
     * Empty or null text hides the view, so a layout slot with no data takes no space.
     */
    private void showText(TextView textView, String text, String tag) {
        if (textView != null) {
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
                Logger.d(logTag, "showText " + " tag: " + tag + ", text: " + text);
            } else {
                textView.setVisibility(View.GONE);
                Logger.d(logTag, "showText text is empty, set visibility GONE. tag: " + tag);
            }
        } else {
            Logger.d(logTag, "showText textView is null, tag: " + tag);
        }
    }

    /**
     * Removes without checking success; callers that need a success check use
     * removeRenderTagAndCheck or call checkRenderSuccess themselves.
     */
    private void removeRenderTag(String tag) {
        if (renderTags.contains(tag)) {
            Logger.d(logTag, "removeRenderTag. is Render Tag, tag: " + tag);
            renderTags.remove(tag);
        } else {
            Logger.d(logTag, "removeRenderTag. not Render Tag, tag: " + tag);
        }
    }

    /**
     * Same as showText but sets visibility before text; empty text hides the button.
     */
    private void showButtonText(TextView button, String buttonText, String tag) {
        if (button != null) {
            if (!TextUtils.isEmpty(buttonText)) {
                button.setVisibility(View.VISIBLE);
                button.setText(buttonText);
                Logger.d(logTag, "showButtonText " + " tag: " + tag + ", buttonText: " + buttonText);
            } else {
                button.setVisibility(View.GONE);
                Logger.d(logTag, "showButtonText buttonText is empty, set visibility GONE. tag: " + tag);
            }
        } else {
            Logger.d(logTag, "showButtonText button is null, tag: " + tag);
        }
    }

    /**
     * 渲染成功需要满足: 所有渲染标记删除
     */
    private synchronized void checkRenderSuccess() {
        // Success needs both no pending tags and no earlier failure. It fires on any call that
        // finds those conditions, whether from an image completion or from showMainView.
        if (renderTags.isEmpty() && !renderFailed) {
            if (renderListener != null) {
                Logger.d(logTag, "checkRenderSuccess. renderTags is empty. render success");
                // The view is stored in the callback before the listener runs, so the listener can
                // read it from the callback.
                callback.setAdView(rootView);
                renderListener.onRenderSuccess(callback);
            } else {
                Logger.d(logTag, "checkRenderSuccess. RenderListener is null");
            }
            // Memory is cleared and the success trace scheduled even when no render listener is
            // set.
            Glide.get(context).clearMemory();
            // 渲染成功埋点
            DelayedTaskScheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    RenderEvent renderEvent = new RenderEvent(createTime);
                    renderEvent.reportSuccess();
                    EventDispatcher.getInstance().dispatch(context, renderEvent);
                }
            });
        } else {
            Logger.d(logTag, "checkRenderSuccess. renderTags is not empty. waiting render next tag");
        }
    }

    /**
     * fitCenter with override decodes the image to fit within width by height; the priority orders
     * it against other pending requests.
     */
    private RequestOptions buildRequestOptions(int width, int height, Priority priorityLevel) {
        return new RequestOptions()
                .fitCenter()
                .priority(priorityLevel)
                .override(width, height);
    }

    /**
     * Preloads the image, then, once it is ready, binds it to the view and clears its render tag.
     * A failure reports a render failure instead. Only tagged images affect render state.
     */
    private void loadImage(final Context context, final ImageView imageView, final String imageUrl, int imageWidth, int imageHeight, final String tag, final boolean isRenderTag) {
        try {
            Logger.d(logTag, "loadImage tag:" + tag + ",width:" + imageWidth + ",height:" + imageHeight);
            // If either size is 0, both are replaced by the screen size. Example: an icon whose
            // size lookup returned {0, 0} is decoded to fit the full screen.
            if (imageWidth == 0 || imageHeight == 0) {
                imageWidth = Device.getScreenWidth(context);
                imageHeight = Device.getScreenHeight(context);
            }
            Logger.d(logTag, "loadImage fixed width:" + imageWidth + ",height:" + imageHeight);
            final RequestOptions options = buildRequestOptions(imageWidth, imageHeight, Priority.HIGH);
            // RESOURCE caching keeps the decoded, resized image, so the second request in
            // onResourceReady, with the same options, can reuse what this preload stored.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(options)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The error message becomes the failure reason passed to the render
                            // listener and to the trace event.
                            String errorMessage = e.getMessage();
                            Logger.d(logTag, "loadImage#onLoadFailed tag " + tag + ", error:" + errorMessage);
                            if (isRenderTag) {
                                notifyRenderFail(errorMessage);
                            }
                            // Returning false lets Glide continue its normal failure handling for
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The preload only fills the cache; this second request puts the image
                            // into the view, and only after the preload succeeded, so a failed
                            // image never reaches the view.
                            Logger.d(logTag, "loadImage#onResourceReady tag " + tag);
                            // 图片开始从磁盘转换到bitmap
                            Glide.with(context)
                                    .load(imageUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .apply(options)
                                    .into(imageView);
                            // The tag is dropped as soon as the view request starts, not when it
                            // completes.
                            if (isRenderTag) {
                                removeRenderTagAndCheck(tag);
                            }
                            return false;
                        }
                    });
            // The catch below swallows any exception here, so render state is left unchanged for
            // this tag.
            requestBuilder.preload();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * @param imageView 目标 imageView
     * @param isIcon    是否icon
     * @return int[0] image width. int[1] image height
     */
    private int[] computeImageSize(ImageView imageView, boolean isIcon) {
        // A missing view or missing resources gives {0, 0}, which loadImage would replace with the
        // screen size.
        if (imageView == null) {
            return new int[]{0, 0};
        }
        int imageWidth;
        int imageHeight;
        Resources resources = context.getResources();
        if (resources == null) {
            return new int[]{0, 0};
        }
        // Icons are square from one dimension; the flag and logo share a separate width and height
        // pair.
        if (isIcon) {
            imageWidth = resources.getDimensionPixelSize(R.dimen.reaper_common_app_icon_size);
            imageHeight = imageWidth;
        } else {
            imageWidth = resources.getDimensionPixelSize(R.dimen.reaper_common_ad_flag_width);
            imageHeight = resources.getDimensionPixelSize(R.dimen.reaper_common_ad_flag_height);
        }
        Logger.d(logTag, "getOtherImagesSize imageWidth:" + imageWidth + ",imageHeight:" + imageHeight);
        return new int[]{imageWidth, imageHeight};
    }

    /**
     * Decides between loading, hiding and skipping a view. In every path that does not start a
     * tracked load, it clears the view's render tag at once, so rendering never waits on an empty
     * URL or a missing view.
     */
    private void showImageView(final Context context, final ImageView imageView, int imageWidth, int imageHeight, String imageUrl, String tag) {
        // Read once before any load starts, since a failure elsewhere may clear the list while
        // this load is pending.
        final boolean isRenderTag = renderTags.contains(tag);
        if (imageView != null) {
            if (!TextUtils.isEmpty(imageUrl)) {
                Logger.d(logTag, "showImageView load image url into image view, set visibility VISIBLE. tag: " + tag + ", isRenderTag: " + isRenderTag + ", imageUrl: " + imageUrl);
                imageView.setVisibility(View.VISIBLE);
                if (renderListener != null) { //开启了自渲染，只有渲染成功才会显示，这样就不存在 占位图 的说法
                    loadImage(context, imageView, imageUrl, imageWidth, imageHeight, tag, isRenderTag);
                } else {
                    // Without a render listener the image is bound directly and the tag is dropped
                    // at once, so success does not wait for the download.
                    Glide.with(context).load(imageUrl).into(imageView);
                    if (isRenderTag) {
                        removeRenderTagAndCheck(tag);
                    }
                }
            } else {
                // An empty URL hides the view and counts as done for rendering.
                Logger.d(logTag, "showImageView imageUrl is empty, set visibility GONE. tag: " + tag);
                imageView.setVisibility(View.GONE);
                if (isRenderTag) {
                    removeRenderTagAndCheck(tag);
                }
            }
        } else {
            // A missing view also counts as done; its tag would exist only if the view had been
            // found in the constructor.
            Logger.d(logTag, "showImageView imageView is null, tag: " + tag);
            if (isRenderTag) {
                removeRenderTagAndCheck(tag);
            }
        }
    }

    /**
     * Removes the main tag without checking; showMainView follows with its own check or with
     * another show call.
     */
    private void hideMainImageViews() {
        Logger.d(logTag, "hideMainImageViews");
        if (mainImageView != null) {
            mainImageView.setVisibility(View.GONE);
            removeRenderTag(MAIN_IMAGE_VIEW_TAG);
        }
    }

    /**
     * Each existing group view is hidden and its tag dropped, so missing group data never blocks
     * rendering.
     */
    private void hideGroupImageViews() {
        Logger.d(logTag, "hideGroupImageViews");
        if (groupImageView1 != null) {
            groupImageView1.setVisibility(View.GONE);
            removeRenderTag(GROUP_IMAGE_VIEW1_TAG);
        }
        if (groupImageView2 != null) {
            groupImageView2.setVisibility(View.GONE);
            removeRenderTag(GROUP_IMAGE_VIEW2_TAG);
        }
        if (groupImageView3 != null) {
            groupImageView3.setVisibility(View.GONE);
            removeRenderTag(GROUP_IMAGE_VIEW3_TAG);
        }
    }

    /**
     * The video group holds no render tag, so hiding it needs no tag bookkeeping.
     */
    private void hideVideoViewGroup() {
        Logger.d(logTag, "hideVideoViewGroup");
        if (videoViewGroup != null) {
            videoViewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses which media area is shown by content type and clears the tags of areas that stay
     * hidden.
     */
    private void showMainView(int contentType, String imgUrl, List<String> imgUrls, int imageWidth, int imageHeight) {
        Logger.d(logTag, "showMainView, contentType: " + getContentTypeName(contentType));
        final String videoTag = VIDEO_VIEW_GROUP_TAG;
        // 2: PICTURE, 3: PICTURE_WITH_TEXT, 5: MULTI_PICTURES, 4: VIDEO
        if (contentType == 2 || contentType == 3) {
            // Single-picture types use only the main image, so group images and video are cleared
            // first.
            hideGroupImageViews();
            hideVideoViewGroup();
            showMainImageView(imgUrl, imageWidth, imageHeight);
        } else if (contentType == 5) {
            hideVideoViewGroup();
            // All three group views are needed for a grid; otherwise the first URL goes to the
            // main image. Example: a layout with only groupImageView1 shows imgUrls[0] in
            // mainImageView.
            if (groupImageView1 == null || groupImageView2 == null || groupImageView3 == null) {
                Logger.d(logTag, "showMainView, no GroupImageView, show MainImageView");
                hideGroupImageViews();
                if (imgUrls != null && !imgUrls.isEmpty()) {
                    String firstImgUrl = imgUrls.get(0);
                    showMainImageView(firstImgUrl, imageWidth, imageHeight);
                }
            } else {
                // With a full grid the main image is not used, so its tag is dropped before the
                // group loads begin.
                hideMainImageViews();
                showGroupImage(context, imgUrls, imageWidth, imageHeight);
            }
        } else if (contentType == 4) {
            // Video adds no render tag, so success is checked here; it still waits for the icon if
            // that tag is pending.
            hideMainImageViews();
            hideGroupImageViews();
            showVideoView(videoTag);
            checkRenderSuccess();
        } else {
            // Text-only and unknown types show no media; the check lets rendering finish once the
            // remaining tags clear.
            hideMainImageViews();
            hideGroupImageViews();
            hideVideoViewGroup();
            checkRenderSuccess();
        }
    }

    /**
     * Places the view from setVideoView inside videoViewGroup filling it; with no video view set
     * the group is hidden.
     */
    private void showVideoView(String videoTag) {
        if (videoViewGroup != null) {
            final View videoView = this.videoView;
            if (videoView != null) {
                videoView.setVisibility(View.VISIBLE);
                videoViewGroup.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // ViewGroup.addView rejects a child that already has a parent, so the video view
                // must be detached before inflate is called.
                videoViewGroup.addView(videoView, layoutParams);
                Logger.d(logTag, "showVideoView, set visibility VISIBLE. tag: " + videoTag);
            } else {
                videoViewGroup.setVisibility(View.GONE);
                Logger.d(logTag, "showVideoView, video view is null, set visibility GONE. tag: " + videoTag);
            }
        } else {
            Logger.d(logTag, "showVideoView, video view group is null, tag: " + videoTag);
        }
    }

    private void showMainImageView(String imgUrl, int imageWidth, int imageHeight) {
        Logger.d(logTag, "showMainImageView. imgUrl: " + imgUrl);
        showImageView(context, mainImageView, imageWidth, imageHeight, imgUrl, MAIN_IMAGE_VIEW_TAG);
    }

    /**
     * Records touch points and forwards clicks to the ad data and the ad listener; isComponent
     * chooses between a component click and a whole-ad click.
     */
    private void bindClickListener(final AdInfo adInfo, final View view, final boolean isComponent) {
        if (view != null) {
            Logger.d(logTag, "setOnClickListener " + adInfo);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        upX = (int) event.getX();
                        upY = (int) event.getY();
                    }
                    // Returning false leaves the event unconsumed, so the view's click listener
                    // still fires.
                    return false;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The creative button reports a component click, the root a whole-ad click,
                    // both with the last recorded coordinates.
                    if (isComponent) {
                        adInfo.onComponentClicked(null, view, downX, downY, upX, upY);
                    } else {
                        adInfo.onAdClicked(null, view, downX, downY, upX, upY);
                    }
                    if (adListener != null) {
                        // The listener always runs on the main thread, whatever thread the click
                        // callback arrives on.
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                Logger.d(logTag, "setOnClickListener. on ad clicked, call onNativeAdClick");
                                adListener.onNativeAdClick(callback);
                            }
                        });
                    } else {
                        Logger.d(logTag, "setOnClickListener. on ad clicked, listener is null");
                    }
                }
            });
        } else {
            Logger.e(logTag, "setOnClickListener error. view is null. isComponent: " + isComponent + ", " + adInfo);
        }
    }

    /**
     * Attaches show tracking for AdInfo2: impressions go out as an AdImpressionEvent and no show
     * listener is called; closing still notifies onNativeAdDismiss. A root that is not a ViewGroup
     * gets no tracking.
     */
    private void setCheckingShow(final AdInfo2 adInfo) {
        Logger.d(logTag, "setCheckingShow " + adInfo);
        if (rootView instanceof ViewGroup) {
            ViewGroup adContainer = (ViewGroup) rootView;
            // An existing helper view in the container is reused, so inflating again on the same
            // root replaces its uuid and callback instead of adding another.
            EmptyView emptyView = EmptyView.findEmptyView(adContainer);
            if (emptyView == null) {
                Logger.d(logTag, "setCheckingShow emptyView is null, create it");
                emptyView = new EmptyView(context, rootView);
                adContainer.addView(emptyView);
            } else {
                Logger.d(logTag, "setCheckingShow emptyView is not null");
            }
            emptyView.setUuid(adInfo.getUuid());
            emptyView.setCallback(new EmptyView.Callback() {
                @Override
                public void onAdClosed() {
                    Logger.d(logTag, "setCheckingShow, onAdClosed: " + String.valueOf(adInfo));
                    if (adListener != null) {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                adListener.onNativeAdDismiss(callback);
                            }
                        });
                    }
                }

                @Override
                public void onAdShow() {
                    Logger.d(logTag, "setCheckingShow, onAdShow: " + String.valueOf(adInfo));
                    // Unlike the AdInfo overload, impressions here are only dispatched as an
                    // event.
                    EventDispatcher.getInstance().dispatch(context, new AdImpressionEvent(adInfo));
                }
            });
            emptyView.setNeedCheckingShow(true);
        } else {
            Logger.d(logTag, "setCheckingShow mView is not ViewGroup, ignore");
        }
    }

    /**
     * Attaches show tracking for AdInfo. On show it tells the ad data with the root view and calls
     * onNativeAdShow on the main thread; on close it calls onNativeAdDismiss.
     */
    private void setCheckingShow(final AdInfo adInfo) {
        Logger.d(logTag, "setCheckingShow " + adInfo);
        if (rootView instanceof ViewGroup) {
            ViewGroup adContainer = (ViewGroup) rootView;
            EmptyView emptyView = EmptyView.findEmptyView(adContainer);
            if (emptyView == null) {
                Logger.d(logTag, "setCheckingShow emptyView is null, create it");
                emptyView = new EmptyView(context, rootView);
                adContainer.addView(emptyView);
            } else {
                Logger.d(logTag, "setCheckingShow emptyView is not null");
            }
            emptyView.setUuid(adInfo.getUuid());
            emptyView.setCallback(new EmptyView.Callback() {
                @Override
                public void onAdClosed() {
                    Logger.d(logTag, "setCheckingShow, onAdClosed: " + String.valueOf(adInfo));
                    if (adListener != null) {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                adListener.onNativeAdDismiss(callback);
                            }
                        });
                    }
                }

                @Override
                public void onAdShow() {
                    Logger.d(logTag, "setCheckingShow, onAdShow: " + String.valueOf(adInfo));
                    // The ad data is told first, on the thread that delivers the callback; the
                    // listener follows on the main thread.
                    adInfo.onAdShow(rootView);
                    if (adListener != null) {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                adListener.onNativeAdShow(callback);
                            }
                        });
                    }
                }
            });
            emptyView.setNeedCheckingShow(true);
        } else {
            Logger.d(logTag, "setCheckingShow mView is not ViewGroup, ignore");
        }
    }

    /**
     * Loads up to three URLs into the three group views, each under its own render tag.
     */
    private void showGroupImage(Context context, List<String> imageUrlList, int imageWidth, int imageHeight) {
        // No URLs means no group content, so all group tags are dropped and success is checked
        // immediately.
        if (imageUrlList == null || imageUrlList.isEmpty()) {
            Logger.e(logTag, "showGroupImage. imageUrlList is null or empty");
            hideGroupImageViews();
            checkRenderSuccess();
            return;
        }
        ImageView[] groupImageViews = new ImageView[3];
        groupImageViews[0] = groupImageView1;
        groupImageViews[1] = groupImageView2;
        groupImageViews[2] = groupImageView3;
        // Only the first three URLs are used; extra URLs are skipped by the loop bound, and views
        // without a URL are hidden.
        for (int i = 0; i < groupImageViews.length; i++) {
            if (i < groupImageViews.length) {
                final ImageView imageView = groupImageViews[i];
                // Example: with two URLs, views 1 and 2 load them and view 3 gets null, which
                // hides it and clears "GroupImageView3".
                String imageUrl = i < imageUrlList.size() ? imageUrlList.get(i) : null;
                String tags = GROUP_IMAGE_VIEW_TAG + (i + 1);
                showImageView(context, imageView, imageWidth, imageHeight, imageUrl, tags);
            }
        }
    }

    public TextView getCreativeButton() {
        return creativeButton;
    }

    /**
     * Fills the view from AdInfo data, starts show tracking and wires click handling on the root
     * and creative button. The ad flag is always text here, and the flag image and logo views are
     * always hidden.
     */
    public View inflate(AdInfo adInfo) {
        Logger.d(logTag, "inflate. adInfo: " + adInfo.toString());
        String title = adInfo.getTitle();
        showText(titleTextView, title, TITLE_TEXT_VIEW_TAG);
        String desc = adInfo.getDesc();
        showText(descTextView, desc, DESC_TEXT_VIEW_TAG);
        String appName = adInfo.getAppName();
        showText(appNameTextView, appName, APP_NAME_TEXT_VIEW_TAG);
        int contentType = adInfo.getContentType();
        String imgUrl = adInfo.getImgUrl();
        List<String> imgUrls = adInfo.getImgUrls();
        int imageWidth = adInfo.getImageWidth();
        int imageHeight = adInfo.getImageHeight();
        showMainView(contentType, imgUrl, imgUrls, imageWidth, imageHeight);
        String appIconUrl = adInfo.getAppIconUrl();
        int[] iconSize = computeImageSize(iconImageView, true);
        int appIconWidth = iconSize[0];
        int appIconHeight = iconSize[1];
        showImageView(context, iconImageView, appIconWidth, appIconHeight, appIconUrl, ICON_IMAGE_VIEW_TAG);
        String buttonText = adInfo.getBtnText();
        showButtonText(creativeButton, buttonText, CREATIVE_BUTTON_TAG);

        //banner特殊处理
        if (reaperAdSourceView != null) {
            if (disableAdFlag) {
                reaperAdSourceView.setVisibility(View.GONE);
            } else {
                reaperAdSourceView.inflate(adInfo);
            }
        } else {
            // This overload never loads a flag image or logo, so neither can affect render state.
            String adFlag = context.getString(R.string.reaper_ad_flag_text);
            showAdFlagText(adFlagTextView, adFlag, AD_FLAG_TEXT_VIEW_TAG);
            if (adFlagImageView != null) {
                adFlagImageView.setVisibility(View.GONE);
            }
            if (adLogoImageView != null) {
                adLogoImageView.setVisibility(View.GONE);
            }

            String adSource = adInfo.getAdSourceText();
            showText(adSourceTextView, adSource, AD_SOURCE_TEXT_VIEW_TAG);
        }
        setCheckingShow(adInfo);
        // The root reports whole-ad clicks and the creative button component clicks; a missing
        // button is only logged.
        bindClickListener(adInfo, rootView, false);
        bindClickListener(adInfo, creativeButton, true);
        return rootView;
    }

    /**
     * Maps content type codes to names for log lines only; any code outside 1 to 5 becomes
     * "UnknownContentType".
     */
    private String getContentTypeName(int contentType) {
        switch (contentType) {
            case 1:
                return "TEXT";
            case 2:
                return "PICTURE";
            case 3:
                return "PICTURE_WITH_TEXT";
            case 4:
                return "VIDEO";
            case 5:
                return "MULTI_PICTURES";
        }
        return "UnknownContentType";
    }
}
