/*
 * Builds the skip button shown over a splash ad and runs its countdown. get() settles position and
 * size, letting non-empty debug system properties override the caller and turning unknown values
 * into RU and L. The constructor then inflates the matching layout and works out the margins, and
 * setContainerViewParams adds the button to an ad container with layout params for the chosen
 * corner. The countdown runs on a main-looper handler, pauses while the view is detached from a
 * window and resumes when it is attached again. A click sends a tracking event off the main
 * thread, stops the countdown and notifies the click listener.
 */
package com.norrinix.loader.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlero.immo.Logger;
import com.fenlero.immo.AdClickEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.ScreenUtils;
import com.norrinix.ad.AdInfo2;
import com.norrinix.common.Device;
import com.norrinix.common.DelayedTaskScheduler;
import com.norrinix.loader.AdInfo;
import com.norrinix.loader.R;

/**
 * 开屏跳过按钮容器
 */
public class SplashSkipViewGroup extends LinearLayout {
    public static final String TAG = "SplashSkipViewGroup";
    /** 消息： 开始计时 */
    public static final int MSG_COUNT_DOWN = 100;
    /** 消息： 上报跳过按钮点击 */
    public static final int MSG_TRACE_SKIP = 102;
    public static final String SKIP_VIEW_SOURCE = "skip_view";

    // 设置位置右上、右下、左上、左下
    public static final String POS_RIGHT_UP = "RU";
    public static final String POS_RIGHT_DOWN = "RD";
    public static final String POS_LEFT_UP = "LU";
    public static final String POS_LEFT_DOWN = "LD";

    //设置size大、中、小
    public static final String SIZE_LARGE = "L";
    public static final String SIZE_MIDDLE = "M";
    public static final String SIZE_SMALL = "S";
    /**
     * Static cache shared by every instance: each property is read only while its field is empty,
     * so a non-empty value stays for the life of the process and always wins over the caller's
     * argument.
     */
    public static String debugPosition;
    public static String debugSize;

    public View skipView;
    /**
     * Despite the name, this holds the navigation bar height, and only when the activity window
     * has FLAG_TRANSLUCENT_NAVIGATION set; otherwise it stays 0. initViews adds it to
     * bottomMargin.
     */
    public int statusBarHeight;
    public Context context;
    /**
     * All three margins are filled in by initViews from dimension resources and read by the
     * adjust*LayoutParams methods.
     */
    public int bottomMargin = 0;
    public int endMargin = 0;
    public int topMargin = 0;

    // LEFT_UP, RIGHT_UP, LEFT_DOWN, RIGHT_DOWN
    public String position;
    // 尺寸大小, large, middle, small
    public String size;
    /**
     * Bound to the main looper, so the countdown ticks and the text updates run on the UI thread
     * whatever thread beginCountDown is called from.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNT_DOWN:
                    // With countNum 3, the display shows 3, 2 and 1 at 0 s, 1 s and 2 s; at 3 s
                    // countNum is 0 and onAdTimeOver fires. The countdown therefore lasts about
                    // countNum seconds.
                    if (countNum > 0) {
                        updateCountDownNumber(countNum);
                        countNum--;
                        // Each tick schedules the next one. Removing MSG_COUNT_DOWN, as a click or
                        // a detach does, is the only thing that breaks the chain before it reaches
                        // zero.
                        messageHandler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
                    } else {
                        if (countDownListener != null) {
                            countDownListener.onAdTimeOver();
                        }
                    }

                    break;
                case MSG_TRACE_SKIP:
                    traceSkipViewClickEvent(false);
                    break;
                default:
            }
        }
    };
    /**
     * Decremented by the handler as each tick is shown. Set it with setCountNum before
     * beginCountDown; if it is zero or negative, the first tick calls onAdTimeOver at once.
     */
    public int countNum;
    public TextView countDownText;
    public View countDownParent;
    public View gapView;
    public SkipViewClickListener clickListener;
    public SkipCountDownListener countDownListener;
    public Object adObject;
    public boolean isAppDownloadAd;
    /** 是否显示倒计时 */
    public boolean shownCountDown = true;
    /** 倒计时是否因视图移出窗口而暂停 */
    private boolean countDownPaused;

    public static boolean isRightUp(String position) {
        return TextUtils.equals(POS_RIGHT_UP, position);
    }

    public static boolean isRightDown(String position) {
        return TextUtils.equals(POS_RIGHT_DOWN, position);
    }

    public static boolean isLeftUp(String position) {
        return TextUtils.equals(POS_LEFT_UP, position);
    }

    public static boolean isLeftDown(String position) {
        return TextUtils.equals(POS_LEFT_DOWN, position);
    }

    public static boolean isLarge(String size) {
        return TextUtils.equals(SIZE_LARGE, size);
    }

    public static boolean isMiddle(String size) {
        return TextUtils.equals(SIZE_MIDDLE, size);
    }

    public static boolean isSmall(String size) {
        return TextUtils.equals(SIZE_SMALL, size);
    }

    /**
     * Order of precedence: the debug property, then the argument, then the default. For example, a
     * caller passing "LD" while debug.reaper.skip.pos is "RU" gets RU. Null becomes "" first,
     * because the switch in the normalize methods would throw on a null string.
     */
    public static SplashSkipViewGroup get(Activity activity, String position, String size) {
        if (TextUtils.isEmpty(debugPosition)) {
            debugPosition = Device.getSystemProperty("debug.reaper.skip.pos", "");
        }
        if (TextUtils.isEmpty(debugSize)) {
            debugSize = Device.getSystemProperty("debug.reaper.skip.size", "");
        }
        Logger.info(TAG, "get. Pos:" + position + ", Size:" + size + ", DEBUG_POSITION:" + debugPosition + ", DEBUG_SIZE:" + debugSize);
        if (!TextUtils.isEmpty(debugSize)) {
            size = debugSize;
        }
        if (!TextUtils.isEmpty(debugPosition)) {
            position = debugPosition;
        }
        if (position == null) {
            position = "";
        }
        if (size == null) {
            size = "";
        }
        return new SplashSkipViewGroup(activity, normalizePositionType(position), normalizeSizeType(size));
    }

    /**
     * Any value other than the four position codes, including "", maps to RU. The argument must
     * not be null.
     */
    public static String normalizePositionType(String position) {
        switch (position) {
            case POS_RIGHT_UP:
            case POS_RIGHT_DOWN:
            case POS_LEFT_UP:
            case POS_LEFT_DOWN:
                return position;
            default:
                return POS_RIGHT_UP;
        }
    }

    public static final String normalizeSizeType(String size) {
        switch (size) {
            case SIZE_LARGE:
            case SIZE_MIDDLE:
            case SIZE_SMALL:
                return size;
            default:
                return SIZE_LARGE;
        }
    }

    /**
     * 跳过按钮类型
     */
    public SplashSkipViewGroup(Activity activity, String position, String size) {
        // The application context is used in place of the activity, and it is kept in the context
        // field for inflation and resource lookups.
        super(activity.getApplicationContext(), null);
        context = activity.getApplicationContext();
        this.position = position;
        this.size = size;
        try {
            // Errors are printed and swallowed, so a failure leaves statusBarHeight at 0 and the
            // bottom margin without the bar height.
            if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                statusBarHeight = ScreenUtils.getNavigationBarHeight(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Must run after size is assigned, since the size picks which layout is inflated.
        initViews();
    }

    /** 倒计时 */
    public interface SkipCountDownListener {
        void onAdTimeOver();
    }

    /** 跳过按钮点击 */
    public interface SkipViewClickListener {
        void onSkipViewClicked();
    }

    /**
     * The listener is stored before the first message is posted so that the zero tick can reach
     * it. The first tick goes out with no delay, so the starting number shows at once.
     */
    public void beginCountDown(SkipCountDownListener countDownListener) {
        this.countDownListener = countDownListener;
        messageHandler.sendEmptyMessage(MSG_COUNT_DOWN);
    }

    /**
     * actionType defaults to 1 for any other object type. A value of 2 marks an app-download ad.
     */
    public void initParams(Object adObject, boolean shownCountDown) {
        this.adObject = adObject;
        int actionType = 1;
        if (this.adObject instanceof AdInfo2) {
            actionType = ((AdInfo2) this.adObject).getActionType();
        } else if (this.adObject instanceof com.norrinix.loader.AdInfo) {
            actionType = ((AdInfo) this.adObject).getActionType();
        }
        isAppDownloadAd = actionType == 2;
        this.applyCountDownVisibility(shownCountDown);
        Logger.debug(TAG, "shownCountDown = " + shownCountDown + "; isAppDownloadAd = " + isAppDownloadAd);
    }

    /**
     * skipView is the inflate result with this view as the attached root, so it is this group, and
     * it is added to adView. Containers that are not FrameLayout, LinearLayout or RelativeLayout
     * get no custom params. A non-ViewGroup adView throws a ClassCastException, which is caught
     * and logged.
     */
    public void setContainerViewParams(View adView) {
        try {
            if (context == null || adView == null || skipView == null) {
                return;
            }

            if (adView instanceof FrameLayout || adView instanceof LinearLayout || adView instanceof RelativeLayout) {
                if (adView instanceof FrameLayout) {
                    adjustFrameLayoutParams();
                } else if (adView instanceof LinearLayout) {
                    adjustLinearLayoutParams();
                } else {
                    adjustRelativeLayoutParams();
                }
            }
            ((ViewGroup) adView).addView(this.skipView);
        } catch (Exception e) {
            Logger.debug(TAG, "setContainerViewParams error:" + e.getMessage());
        }
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes one second later with no immediate redraw. countNum was already decremented
        // after the last shown number, so the sequence carries on from where it stopped.
        if (countDownPaused) {
            countDownPaused = false;
            messageHandler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detach with no tick pending, for example after the countdown finished or a click, does
        // not set the pause flag.
        if (messageHandler.hasMessages(MSG_COUNT_DOWN)) {
            messageHandler.removeMessages(MSG_COUNT_DOWN);
            countDownPaused = true;
        }
    }

    public void setSkipViewClickListener(SkipViewClickListener clickListener) {
        this.clickListener = clickListener;
        // The listener is set on this group, which is also skipView, so the whole button is
        // clickable.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tracking event is queued before the countdown stops. It runs later on the
                // scheduler and reads adObject at that point.
                traceSkipViewClickEvent(false);
                messageHandler.removeMessages(MSG_COUNT_DOWN);
                if (clickListener != null) {
                    clickListener.onSkipViewClicked();
                }
            }
        });
    }

    public void setSkipViewVisible(boolean isVisible) {
        if (skipView != null) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            skipView.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * 更新倒计时显示
     */
    public void updateCountDownNumber(int number) {
        // The parent is made visible even when the countdown text is hidden, which the early
        // return below depends on.
        if (countDownParent != null && countDownParent.getVisibility() != VISIBLE) {
            countDownParent.setVisibility(VISIBLE);
        }
        if (!shownCountDown) {
            return;
        }
        if (countDownText != null) {
            Logger.info(TAG, "updateCountDownNumber seconds:" + number);
            countDownText.setText(String.valueOf(number));
        }
    }

    /**
     * The position is normally one of the four codes, since get() normalizes it. Any other value
     * keeps RIGHT|TOP but sets no margins.
     */
    private void adjustFrameLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int gravity = Gravity.RIGHT | Gravity.TOP;
        if (isRightDown(position)) {
            gravity = Gravity.RIGHT | Gravity.BOTTOM;

            params.bottomMargin = bottomMargin;
            params.rightMargin = endMargin;
        } else if (isLeftUp(position)) {

            gravity = Gravity.LEFT | Gravity.TOP;
            params.topMargin = topMargin;
            params.leftMargin = endMargin;
        } else if (isLeftDown(position)) {
            gravity = Gravity.LEFT | Gravity.BOTTOM;

            params.bottomMargin = bottomMargin;
            params.leftMargin = endMargin;
        } else if (isRightUp(position)) {
            params.topMargin = topMargin;
            params.rightMargin = endMargin;
        }
        params.gravity = gravity;
        skipView.setLayoutParams(params);
    }

    /**
     * Same corner handling as the FrameLayout variant. Here gravity sets the child's layout
     * gravity inside the parent LinearLayout.
     */
    private void adjustLinearLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int gravity = Gravity.RIGHT | Gravity.TOP;
        if (isRightDown(position)) {
            gravity = Gravity.RIGHT | Gravity.BOTTOM;

            params.bottomMargin = bottomMargin;
            params.rightMargin = endMargin;
        } else if (isLeftUp(position)) {

            gravity = Gravity.LEFT | Gravity.TOP;
            params.topMargin = topMargin;
            params.leftMargin = endMargin;
        } else if (isLeftDown(position)) {
            gravity = Gravity.LEFT | Gravity.BOTTOM;

            params.bottomMargin = bottomMargin;
            params.leftMargin = endMargin;
        } else if (isRightUp(position)) {
            params.topMargin = topMargin;
            params.rightMargin = endMargin;
        }
        params.gravity = gravity;
        skipView.setLayoutParams(params);
    }

    /**
     * Uses parent-alignment rules in place of gravity. If the position matches none of the codes,
     * no rule or margin is set and the view sits at the parent's top-left.
     */
    private void adjustRelativeLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isRightDown(position)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            params.bottomMargin = bottomMargin;
            params.rightMargin = endMargin;
        } else if (isLeftUp(position)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            params.topMargin = topMargin;
            params.leftMargin = endMargin;

        } else if (isLeftDown(position)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            params.bottomMargin = bottomMargin;
            params.leftMargin = endMargin;
        } else if (isRightUp(position)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            params.topMargin = topMargin;
            params.rightMargin = endMargin;
        }
        skipView.setLayoutParams(params);
    }

    /**
     * The layout is inflated into this group. A size other than L, M or S leaves skipView and the
     * child views null, which the other methods check for.
     */
    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //大的跳过按钮
        if (isLarge(size)) {
            skipView = layoutInflater.inflate(R.layout.reaper_skip_view, this);
        } else if (isMiddle(size)) {
            skipView = layoutInflater.inflate(R.layout.reaper_skip_view_middle, this);
        } else if (isSmall(size)) {
            skipView = layoutInflater.inflate(R.layout.reaper_skip_view_tiny, this);
        }
        if (skipView != null) {
            countDownText = skipView.findViewById(R.id.count_down_number_text);
            countDownParent = skipView.findViewById(R.id.skip_parent_view);
            gapView = skipView.findViewById(R.id.gap_view);
        }

        int statusHeight = ScreenUtils.getStatusBarHeight(context);
        int y = ScreenUtils.adjustPixelSize(context, context.getResources().getDimensionPixelSize(R.dimen.reaper_skip_view_margin_top));
        // The top margin clears the status bar plus a scaled margin resource, so top-positioned
        // buttons sit below it.
        topMargin = statusHeight + y;

        endMargin = context.getResources().getDimensionPixelSize(R.dimen.reaper_skip_view_margin_end);
        // The bottom margin adds the navigation bar height, which is non-zero only with
        // translucent navigation.
        bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.reaper_skip_view_margin_bottom) + statusBarHeight;

    }

    /**
     * Builds a click event of type 1 on DelayedTaskScheduler. An AdInfo is converted by copying
     * its params into a new AdInfo2, and any other adObject leaves adInfo unset. The source is
     * "skip_view" unless intercept is true, in which case it is "".
     */
    private void traceSkipViewClickEvent(final boolean intercept) {
        DelayedTaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "traceSkipViewClickEvent intercept ? " + intercept);
                AdClickEvent adTraceEvent = new AdClickEvent();
                adTraceEvent.eventType = 1;
                if (adObject instanceof AdInfo2) {
                    adTraceEvent.adInfo = (AdInfo2) adObject;
                } else if (adObject instanceof com.norrinix.loader.AdInfo) {
                    AdInfo2 newAdInfo = new AdInfo2();
                    newAdInfo.setParams(((com.norrinix.loader.AdInfo) adObject).getParams());
                    adTraceEvent.adInfo = newAdInfo;
                }
                adTraceEvent.clickSource = intercept ? "" : SKIP_VIEW_SOURCE;
                EventDispatcher.getInstance().dispatch(context, adTraceEvent);
            }
        });
    }

    private void applyCountDownVisibility(boolean shownCountDown) {
        // The flag is stored before the null check, so updateCountDownNumber honors it even when
        // the views were never inflated.
        this.shownCountDown = shownCountDown;
        if (skipView == null || countDownText == null || gapView == null) {
            return;
        }
        countDownText.setVisibility(shownCountDown ? VISIBLE : GONE);
        gapView.setVisibility(shownCountDown ? VISIBLE : GONE);
    }
}
