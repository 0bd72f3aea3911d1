/*
 * Shows a native ad view in a dialog tied to an Activity, sizes the window for the ad's template
 * type and screen orientation, runs an optional skip countdown and controls which touches reach
 * the ad. setData must run first: it takes the ad view from the callback, wraps vertical templates
 * in a layout with a close button, places the result in a CoverView and locks the activity's
 * orientation. show then waits until the activity is visible, through LiveData or lifecycle
 * callbacks, before showNow displays the dialog and, 50 ms later, looks up the close view, skip
 * text and root layout inside the ad view. dismiss and cancel release the native ad through the
 * callback, and dismiss also restores the orientation saved in setData.
 */
package com.norrinix.loader.view;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.fenlero.immo.ScreenUtils;
import com.fenlero.immo.Logger;
import com.norrinix.common.Device;
import com.norrinix.config.SkipConfig;
import com.norrinix.config.TemplateConfig;
import com.norrinix.loader.AdInfo;
import com.norrinix.loader.R;
import com.norrinix.loader.listener.NativeAdCallBack;

public class InteractTemplateAdDialog extends Dialog {

    public static final String TAG = "InteractTemplateAdDialog";

    /**
     * Set by setAdClicked; for isGdtAd ads the dialog closes only once the window is shown again
     * while this is true.
     */
    public boolean adClicked;
    public Activity targetActivity;
    /**
     * Requested orientation of the activity, read in applyAutoOrientation just before it is
     * replaced with SCREEN_ORIENTATION_LOCKED; dismiss puts it back.
     */
    public int originalOrientation;
    public NativeAdCallBack nativeAdCallBack;

    public TextView skipTextView;
    public View closeView;
    public AdInfo adInfo;
    public View adView;
    public Context appContext;
    public SkipConfig skipConfig;
    /**
     * Seconds left in the skip countdown; each handler tick shows the value, then decrements it,
     * and the tick that finds zero dismisses the dialog.
     */
    public int countDown;
    public static final int MSG_COUNT_DOWN = 100;
    /**
     * True only for one ad name combined with content type 4; it stops setAdClicked from
     * dismissing at once and turns on the window visibility listener.
     */
    public boolean isGdtAd;
    /**
     * Filled by createContentView, with V9B16 as the default; it picks the wrapper layout, the
     * sizing branch and the view that marks the BOTTOM click area.
     */
    public String templateType;
    /**
     * Close style from the template config, defaulting to BC; BC shows the wrapper's close button
     * and takes 40 dp off the landscape height.
     */
    public String adStyle;
    public RelativeLayoutWithVisibleChange rootLayout;

    /**
     * The context must be an Activity or the cast throws ClassCastException; theme 0 selects the
     * library's dialog style.
     */
    public InteractTemplateAdDialog(Context context) {
        this(context, 0);
        targetActivity = (Activity) context;
    }

    /**
     * Called on its own, it leaves targetActivity null, so show later returns without displaying
     * anything.
     */
    public InteractTemplateAdDialog(Context context, int theme) {
        super(context, (theme == 0 ? R.style.Reaper_interact_template_dialog : theme));
        appContext = context.getApplicationContext();
    }

    /**
     * Dialog.cancel also calls dismiss, so on cancel destroyNativeAd is reached through both
     * methods.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (nativeAdCallBack != null) {
            nativeAdCallBack.destroyNativeAd();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (nativeAdCallBack != null) {
            nativeAdCallBack.destroyNativeAd();
        }
        // Puts back the orientation that applyAutoOrientation locked, and only asks for it when it
        // still differs from the current request.
        if (targetActivity != null) {
            int currentRequestedOrientation = targetActivity.getRequestedOrientation();
            Logger.debug(TAG, "dismiss oldRequestedOrientation: " + originalOrientation
                    + ", curRequestedOrientation: " + currentRequestedOrientation);
            if (currentRequestedOrientation != originalOrientation) {
                targetActivity.setRequestedOrientation(originalOrientation);
            }
        }
    }

    /**
     * Ads that are not isGdtAd close as soon as they are clicked; isGdtAd ads stay open until the
     * visibility listener sees the window shown again with adClicked set.
     */
    public void setAdClicked(boolean clicked) {
        adClicked = clicked;
        if (!isGdtAd) {
            dismiss();
        }
    }

    /**
     * Must be called before show, because it builds the content and sets the window sizes that
     * showNow relies on. It returns early, with no content view set, when the ad info or the ad
     * view is missing.
     */
    public void setData(NativeAdCallBack callBack) {
        setCanceledOnTouchOutside(false);
        this.nativeAdCallBack = callBack;
        adInfo = (AdInfo) nativeAdCallBack.getAdInfo();
        if (nativeAdCallBack == null || adInfo == null) {
            return;
        }
        this.adView = nativeAdCallBack.getAdView();
        if (adView == null) {
            return;
        }
        skipConfig = adInfo.getAdSense().getSkipConfig();
        adClicked = false;
        // The ad name and the content type together decide isGdtAd, which setAdClicked and
        // setupWindowVisibility check later.
        isGdtAd = "guangdiantong".equals(adInfo.getAdName()) && adInfo.getContentType() == 4;
        View contentView = createContentView();
        // CoverView is the root so that its onInterceptTouchEvent sees every touch before the ad
        // view does, and so that its configuration hook can resize the window after a rotation.
        FrameLayout coverView = new CoverView(targetActivity);
        coverView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        coverView.addView(contentView);
        setContentView(coverView);
        // Sizing looks up ad_content through the dialog's findViewById, so it has to come after
        // setContentView.
        applyAutoOrientation();
    }

    @Override
    public void show() {
        Logger.debug(TAG, "check show");
        if (targetActivity == null) {
            return;
        }
        // LiveData delivers to an observer only while the owner is at least STARTED, so showNow
        // waits until the activity is visible. Each call replaces the earlier observer.
        if (targetActivity instanceof LifecycleOwner) {
            Logger.debug(TAG, "mActivity instanceof LifecycleOwner");
            stateLiveData.removeObservers((LifecycleOwner) targetActivity);
            stateLiveData.observe((LifecycleOwner) targetActivity, new Observer<String>() {
                @Override
                public void onChanged(@Nullable String state) {
                    Logger.debug(TAG, "onChanged " + state);
                    showNow();
                }
            });
            // The new observer receives this value as soon as the activity is at least started,
            // which may be right away; setValue must be called on the main thread.
            stateLiveData.setValue("show");
        } else if (targetActivity.getWindow() != null && targetActivity.getWindow().getDecorView() != null
                && targetActivity.getWindow().getDecorView().getVisibility() == View.VISIBLE) {
            // Without a lifecycle owner, a visible decor view is taken to mean the activity is
            // ready; otherwise the dialog waits for onActivityResumed.
            Logger.debug(TAG, "activity is visible and show");
            showNow();
        } else {
            Logger.debug(TAG, "activity is not visible and waite");
            // These callbacks unregister themselves when this activity resumes or is destroyed.
            targetActivity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * The count is shown with an s after it, so 5 is displayed as 5s.
     */
    public void updateCountDownNumber(int count) {
        if (skipTextView != null) {
            Logger.debug(TAG, "updateCountDownNumber seconds:" + count);
            skipTextView.setText(count + "s");
        }
    }

    private void checkAdVisibility() {
        if (skipConfig == null) {
            return;
        }
        String clickRegion = skipConfig.getClickArea();
        if ("BOTTOM".equals(clickRegion)) {
            try {
                View img = null;
                if ("H16B9".equals(templateType)) {
                    img = nativeAdCallBack.getAdView().findViewById(R.id.reaper_download_download_btn);
                } else {
                    img = nativeAdCallBack.getAdView().findViewById(R.id.title_layout);
                }
                if (img != null && img.getVisibility() == View.VISIBLE) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if ("BUTTON".equals(clickRegion)) {
            try {
                View btn = null;
                btn = nativeAdCallBack.getAdView().findViewById(R.id.reaper_download_download_btn);
                if (btn != null && btn.getVisibility() == View.VISIBLE) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the main looper. With countDown at 3 the text reads 3s, 2s and 1s one second apart,
     * and the fourth tick dismisses the dialog. When the dialog is no longer showing, the tick
     * posts nothing more, so the countdown stops.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_COUNT_DOWN && isShowing()) {
                if (countDown > 0) {
                    updateCountDownNumber(countDown);
                    countDown--;
                    handler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
                } else {
                    dismiss();
                }
            }
        }
    };

    /**
     * Observed in show; the value it holds only serves as a trigger for showNow.
     */
    public MutableLiveData<String> stateLiveData = new MutableLiveData<>();

    /**
     * Used only when the activity is not a LifecycleOwner and is not yet visible; it ignores every
     * event except resume and destroy.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Logger.debug(TAG, "target activity resume ? " + (activity == targetActivity));
            // Events from other activities are ignored, and unregistering before showNow keeps a
            // later resume from showing the dialog a second time.
            if (targetActivity != null && activity == targetActivity) {
                targetActivity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                showNow();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Unregistering on destroy drops the application's reference to this dialog when the
            // activity ends without ever resuming.
            if (targetActivity != null && activity == targetActivity) {
                targetActivity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
    };

    /**
     * Reads the template type and close style and fills in their defaults. Only V9B16 and
     * V9B16MINI get the vertical wrapper with its ad_content container; every other type uses the
     * ad view as it is.
     */
    private View createContentView() {
        View contentView = adView;
        TemplateConfig adSense = adInfo.getAdSense().getTemplateConfig();
        templateType = adSense.getTemplateType();
        adStyle = adSense.getCloseStyle();
        if (TextUtils.isEmpty(templateType)) {
            templateType = "V9B16";
        }
        if (TextUtils.isEmpty(adStyle)) {
            adStyle = "BC";
        }
        if ("V9B16".equals(templateType) || "V9B16MINI".equals(templateType)) {
            contentView = createVerticalWrapperView(adStyle);
        }
        return contentView;
    }

    /**
     * Shows the dialog first, so the ad view is already attached when the setup steps post their
     * delayed lookups. Any throwable from showing or from setup is printed instead of thrown.
     */
    private void showNow() {
        Logger.debug(TAG, "show now");
        try {
            super.show();
            if (nativeAdCallBack == null || adInfo == null) {
                dismiss();
            } else {
                setupCloseView();
                setupSkipText();
                setupWindowVisibility();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only while no close view is known; for style BC, createVerticalWrapperView has already
     * set one. After 50 ms it looks up iv_close in the ad view and adds a touch listener that
     * returns false, so the touch still reaches the view's own click handling.
     */
    private void setupCloseView() {
        try {
            if (closeView == null) {
                View adView = nativeAdCallBack.getAdView();
                if (adView != null) {
                    adView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (adView != null) {
                                    closeView = adView.findViewById(R.id.iv_close);
                                    if (closeView != null) {
                                        closeView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                try {
                                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                                        checkAdVisibility();
                                                    }
                                                } catch (Throwable e) {
                                                    e.printStackTrace();
                                                }
                                                return false;
                                            }
                                        });
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }, 50);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The 50 ms delay lets the ad view finish layout before the lookup. The countdown starts only
     * when the skip text exists, the state is SHOW and the seconds parse to a positive number;
     * otherwise the text is hidden.
     */
    private void setupSkipText() {
        if (adView != null) {
            adView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    skipTextView = adView.findViewById(R.id.id_interaction_skip_text);
                    if (skipTextView != null) {
                        if (skipConfig != null && TextUtils.equals("SHOW", skipConfig.getCountDownState())) {
                            try {
                                // If parsing fails, countDown keeps its earlier value, which is
                                // zero on first use.
                                countDown = Integer.valueOf(skipConfig.getCountDownSeconds());
                            } catch (NumberFormatException e) {

                            }
                            Logger.debug(TAG, "setCountDown interactionSkipText countNum: " + countDown);
                            if (countDown > 0) {
                                skipTextView.setVisibility(View.VISIBLE);
                                // Clearing pending ticks first keeps a second showNow from running
                                // two countdowns at the same time.
                                handler.removeMessages(MSG_COUNT_DOWN);
                                handler.sendEmptyMessage(MSG_COUNT_DOWN);
                            } else {
                                skipTextView.setVisibility(View.GONE);
                            }
                        } else {
                            skipTextView.setVisibility(View.GONE);
                            Logger.debug(TAG, "setCountDown interactionSkipText CD_HIDE setVisibility GONE");
                        }
                    } else {
                        Logger.debug(TAG, "setCountDown interactionSkipText is null");
                    }
                }
            }, 50);
        }
    }

    /**
     * Only for isGdtAd ads: after 50 ms it listens for window visibility on interact_ad_root, and
     * each time the window is shown again it resumes the video and closes the dialog if the ad was
     * clicked.
     */
    private void setupWindowVisibility() {
        try {
            if (isGdtAd) {
                View adView = nativeAdCallBack.getAdView();
                if (adView != null) {
                    adView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (adView != null) {
                                    rootLayout = (RelativeLayoutWithVisibleChange) adView.findViewById(R.id.interact_ad_root);
                                    rootLayout.setOnWindowVisibilityChangedListener(new RelativeLayoutWithVisibleChange.OnWindowVisibilityChangedListener() {
                                        @Override
                                        public void onWindowVisibilityChanged(boolean isShown) {
                                            if (isShown) {
                                                try {
                                                    nativeAdCallBack.resumeVideo();
                                                    if (adClicked) {
                                                        dismiss();
                                                    }
                                                } catch (Throwable e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }, 50);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The view must already have layout params, as a child inflated inside a parent layout does.
     */
    private void setAdViewSize(View returnView, int width, int height) {
        ViewGroup.LayoutParams layoutParams = returnView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        returnView.setLayoutParams(layoutParams);
    }

    /**
     * Padding on the decor view narrows the content inside a full-width window, and the
     * transparent background keeps the padded margins see-through.
     */
    private void setWindowPaddingAndSize(int left, int top, int right, int bottom, int width, int height) {
        Window window = getWindow();
        window.getDecorView().setPadding(left, top, right, bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Locks the activity to its current orientation, saving the earlier request in
     * originalOrientation, then sizes the window by template type. F9B16 and the V9B16 types get
     * side padding around a 9:16 area, while H16B9 keeps the window as it is. Runs from setData
     * and again from CoverView whenever the orientation changes.
     */
    private void applyAutoOrientation() {
        try {
            int newOrientation = getContext().getResources().getConfiguration().orientation;
            int closeOffset = 0;
            boolean mAutoOrientation = false;
            if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                mAutoOrientation = true;
            }
            originalOrientation = targetActivity.getRequestedOrientation();
            if (targetActivity != null
                    && ActivityInfo.SCREEN_ORIENTATION_LOCKED != originalOrientation) {
                targetActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            }
            Logger.debug(TAG, "autoOrientationChanged. oldRequestedOrientation: "
                    + originalOrientation + ", new: " + ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            if (mAutoOrientation) {
                // landscape
                if ("F9B16".equals(templateType)) {
                    // The 9:16 width comes from the usable height. For a screen 1080 px high with
                    // a 60 px status bar and 10 dp equal to 30 px: (1080 - 60 - 30) * 9 / 16 = 556
                    // px, and on a screen 1920 px wide each side gets (1920 - 556) / 2 = 682 px of
                    // padding.
                    int videoWidthPx = (Device.getScreenHeight(appContext) - ScreenUtils.getStatusBarHeight(appContext)
                            - ScreenUtils.dpToPx(appContext, 10)) * 9 / 16;
                    int dialogPadding = (Device.getScreenWidth(appContext) - videoWidthPx) / 2;
                    setWindowPaddingAndSize(dialogPadding, ScreenUtils.dpToPx(appContext, 5), dialogPadding, ScreenUtils.dpToPx(appContext, 5), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                } else if ("V9B16".equals(templateType) || "V9B16MINI".equals(templateType)) {
                    int videoHeightPx = Device.getScreenHeight(appContext) - ScreenUtils.getStatusBarHeight(appContext)
                            - ScreenUtils.dpToPx(appContext, 10);
                    int videoWidthPx = videoHeightPx * 9 / 16;
                    // BC makes room for the close button: the height drops by 40 dp, and a 20 dp
                    // offset adds 10 dp to each side's padding.
                    if ("BC".equals(adStyle)) {
                        videoHeightPx -= ScreenUtils.dpToPx(appContext, 40);
                        closeOffset = ScreenUtils.dpToPx(appContext, 20);
                    }
                    setAdViewSize(findViewById(R.id.ad_content), videoWidthPx, videoHeightPx);
                    int dialogPadding = (Device.getScreenWidth(appContext) - videoWidthPx + closeOffset) / 2;
                    setWindowPaddingAndSize(dialogPadding, ScreenUtils.dpToPx(appContext, 5), dialogPadding, ScreenUtils.dpToPx(appContext, 5), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                } else if ("H16B9".equals(templateType)) {
                    // H16B9 keeps the current window size
                }
            } else {
                // portrait
                if ("F9B16".equals(templateType)) {
                    setWindowPaddingAndSize(0, 0, 0, 0, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                } else if ("V9B16".equals(templateType) || "V9B16MINI".equals(templateType)) {
                    // Portrait width is the screen width minus 80 dp, or minus 134 dp for MINI.
                    // The side padding of 40 dp or 67 dp is half of that amount, so the ad fills
                    // the space between the paddings.
                    int bottomOffset = "V9B16MINI".equals(templateType) ? 134 : 80;
                    int videoWidthPx = ScreenUtils.dpToPx(appContext, ScreenUtils.getScreenWidthDp(appContext) - bottomOffset);
                    // On a 360 dp wide screen at density 3: (360 - 80) dp = 840 px wide. 840 *
                    // 1.7778 gives 1493 px, below the cap of a 1920 px high screen.
                    int videoHeightPx = computeHeightForWidth(videoWidthPx);

                    setAdViewSize(findViewById(R.id.ad_content), videoWidthPx, videoHeightPx);

                    int dialogPadding = ScreenUtils.dpToPx(appContext, "V9B16MINI".equals(templateType) ? 67 : 40);
                    setWindowPaddingAndSize(dialogPadding, 0, dialogPadding, 0, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                } else if ("H16B9".equals(templateType)) {
                    // H16B9 keeps the current window size
                }
            }

        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns the smaller of the 9:16 height and the cap. The width is not reduced along with it,
     * so a capped result no longer keeps the 9:16 shape.
     */
    private int computeHeightForWidth(int width) {
        // The cap is 90% of the screen height minus the status bar. With 1920 px and 60 px that
        // gives 1674 px; a taller 9:16 height is cut to it.
        int maxHeight = Math.round((Device.getScreenHeight(appContext) - ScreenUtils.getStatusBarHeight(appContext)) * 0.9f);
        // 1.7778 approximates 16/9, so for a 9:16 area this is the height that matches the width.
        int videoHeight = Math.round(width * 1.7778f);

        return videoHeight > maxHeight ? maxHeight : videoHeight;
    }

    /**
     * Inflates the wrapper with no parent, puts the ad view into ad_content and makes the close
     * button dismiss when clicked. Only style BC makes the button visible and records it as
     * closeView; other styles keep the visibility set in the layout.
     */
    private View createVerticalWrapperView(String adStyle) {
        View wrapperView = LayoutInflater.from(appContext).inflate(R.layout.reaper_interact_template_layout_vertical_wrapper, null);
        ViewGroup adContent = wrapperView.findViewById(R.id.ad_content);
        // addView throws IllegalStateException if adView already has a parent, so each setData
        // needs an ad view that is not attached anywhere.
        adContent.addView(adView);
        View closeView = wrapperView.findViewById(R.id.ad_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        if ("BC".equals(adStyle)) {
            closeView.setVisibility(View.VISIBLE);
            InteractTemplateAdDialog.this.closeView = closeView;
        }
        return wrapperView;
    }

    /**
     * An inner class, so it can read the dialog's skipConfig, templateType and closeView and call
     * applyAutoOrientation.
     */
    public class CoverView extends FrameLayout {

        public int orientation;
        /**
         * Looked up on the first touch and cached; while a lookup returns null, it is tried again
         * on later touches.
         */
        public View bottomView;
        public View buttonView;

        public CoverView(Context context) {
            super(context);
        }

        public CoverView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CoverView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Compares the event's raw screen coordinates with the view's bounds on screen, edges
         * included. For a view at (100, 200) sized 50 by 40, x from 100 to 150 and y from 200 to
         * 240 count as inside.
         */
        private boolean isTouchInside(View v, MotionEvent ev) {
            if (v == null) {
                return false;
            }

            int loc[] = new int[2];
            v.getLocationOnScreen(loc);
            float rx0 = loc[0];
            float ry0 = loc[1];

            float x0 = ev.getRawX();
            float y0 = ev.getRawY();

            return !(x0 < rx0 || x0 > (rx0 + v.getWidth())
                    || y0 < ry0
                    || y0 > (ry0 + v.getHeight()));
        }

        /**
         * Records the starting orientation so that onConfigurationChanged reacts only to a real
         * change.
         */
        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            orientation = getContext().getResources().getConfiguration().orientation;
        }

        /**
         * Resizes the window only when the orientation actually changes, not on other
         * configuration changes.
         */
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            int newOrientation = getContext().getResources().getConfiguration().orientation;
            if (newOrientation != orientation) {
                orientation = newOrientation;
                applyAutoOrientation();
            }
        }

        /**
         * Decides which touches reach the ad. A touch on the close view passes through. With click
         * area BOTTOM or BUTTON, a touch outside the marked view is intercepted while that view is
         * visible, so the ad's child views never receive it. Without a skip config, or when the
         * marked view is missing or hidden, every touch passes through.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (skipConfig != null) {
                if (closeView == null) {
                    // For style BC, closeView is already the wrapper's ad_close; otherwise
                    // iv_close is looked up in this view's tree.
                    closeView = findViewById(R.id.iv_close);
                }
                if (isTouchInside(closeView, ev)) {
                    return super.onInterceptTouchEvent(ev);
                }
                if ("BOTTOM".equals(skipConfig.getClickArea())) {
                    if (bottomView == null) {
                        if ("H16B9".equals(templateType)) {
                            bottomView = findViewById(R.id.reaper_download_download_btn);
                        } else {
                            bottomView = findViewById(R.id.title_layout);
                        }
                    }
                    if (!isTouchInside(bottomView, ev) && bottomView != null) {
                        if (bottomView.getVisibility() == View.VISIBLE) {
                            return true;
                        }
                    }
                } else if ("BUTTON".equals(skipConfig.getClickArea())) {
                    if (buttonView == null) {
                        buttonView = findViewById(R.id.reaper_download_download_btn);
                    }
                    if (!isTouchInside(buttonView, ev) && buttonView != null) {
                        if (buttonView.getVisibility() == View.VISIBLE) {
                            return true;
                        }
                    }
                }
            }
            return super.onInterceptTouchEvent(ev);
        }
    }


}
