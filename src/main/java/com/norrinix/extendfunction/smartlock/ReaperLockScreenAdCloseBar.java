/*
 * A bar holding a single right-aligned icon. Tapping the icon pops up a one-line close tip just
 * below it, near the screen's right edge. The popup and its position are built on the first tap
 * and reused afterwards. Tapping the tip dismisses it and calls the AdCloseListener if one is set.
 * It then uses DelayedTaskScheduler to record the user's close in LockScreenAdPrefs and dispatch
 * an AdCloseEvent carrying the ad info from setAdInfo.
 */
package com.norrinix.extendfunction.smartlock;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlero.immo.AdCloseEvent;
import com.fenlero.immo.ScreenUtils;
import com.fenlero.immo.EventDispatcher;
import com.norrinix.ad.AdInfo2;
import com.norrinix.common.DelayedTaskScheduler;
import com.norrinix.loader.AdInfoBase;
import com.norrinix.loader.R;

/**
 * 锁屏广告关闭栏
 */
public class ReaperLockScreenAdCloseBar extends RelativeLayout {

    public interface AdCloseListener {
        void onAdClosed();
    }

    /**
     * Application context taken in the constructor, used for resources, views and the close event.
     */
    public Context context;

    /**
     * Created on the first tap and reused afterwards.
     */
    public PopupWindow popupWindow;

    /**
     * Screen position computed once, together with the popup, and reused on every later show.
     */
    public int[] anchorOffset;

    public AdCloseListener adCloseListener;
    /**
     * Attached to the AdCloseEvent when the tip is tapped.
     */
    public AdInfo2 adInfo;

    public ReaperLockScreenAdCloseBar(Context context) {
        this(context, null);
    }

    public ReaperLockScreenAdCloseBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaperLockScreenAdCloseBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initCloseButton reads this field, so it has to be set first.
        this.context = context.getApplicationContext();
        initCloseButton();
    }

    public void setAdCloseListener(AdCloseListener adCloseListener) {
        this.adCloseListener = adCloseListener;
    }

    public void setAdInfo(AdInfoBase adInfo) {
        // Always replaced with a new object. A null source leaves it without params rather than
        // null.
        this.adInfo = new AdInfo2();
        if (adInfo != null) {
            this.adInfo.setParams(adInfo.getParams());
        }
    }

    private void initCloseButton() {
        final ImageView closeButton = new ImageView(context);
        closeButton.setImageDrawable(context.getResources().getDrawable(R.drawable.reaper_more));

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCloseTip(closeButton);
            }
        });

        // 在关闭栏上展示关闭按钮
        RelativeLayout.LayoutParams closeBtnLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 12 dp right margin, the same value calculateLocation subtracts, so the tip's right
        // edge lines up with the icon's.
        closeBtnLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeBtnLayoutParam.rightMargin = ScreenUtils.dpToPx(context, 12.0F);
        addView(closeButton, closeBtnLayoutParam);
    }

    private int[] calculateLocation(View anchor, View popupWindowContentView) {
        int[] result = new int[2];

        View root = anchor;
        int[] anchorLocation = new int[2];
        root.getLocationOnScreen(anchorLocation);

        int anchorHeight = root.getHeight();
        int screenWidth = ScreenUtils.getScreenWidth(anchor.getContext());

        // measure(0, 0) passes UNSPECIFIED for both dimensions, giving the tip's natural size
        // before it has ever been shown.
        popupWindowContentView.measure(0, 0);

        // x puts the tip's right edge 12 dp from the screen's right edge. For a 1080 px screen, a
        // 300 px tip and 12 dp = 36 px at density 3, x is 744. y is the anchor's bottom on screen:
        // a top of 100 plus a height of 48 gives 148.
        result[0] = screenWidth - popupWindowContentView.getMeasuredWidth()
                - ScreenUtils.dpToPx(context, 12.0F);
        result[1] = anchorLocation[1] + anchorHeight;

        return result;
    }

    private void showCloseTip(final View anchor) {
        if (popupWindow == null) {
            TextView closeTipView = new TextView(context);
            closeTipView.setTextColor(Color.WHITE);
            closeTipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
            closeTipView.setText(context.getResources().getString(R.string.reaper_close_lock_screen_ad));

            // setBackground needs API 16; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                closeTipView.setBackground(context.getResources().getDrawable(R.drawable.reaper_close_lock_screen_ad_bg));
            } else {
                closeTipView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.reaper_close_lock_screen_ad_bg));
            }

            int paddingPxVertical = ScreenUtils.dpToPx(context, 6.0F);
            int paddingPxHorizontal = ScreenUtils.dpToPx(context, 10.0F);
            closeTipView.setPadding(paddingPxHorizontal, paddingPxVertical, paddingPxHorizontal, paddingPxVertical);
            closeTipView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dismiss and the listener call run on the click's thread. The prefs write
                    // and the event dispatch are handed to DelayedTaskScheduler.
                    popupWindow.dismiss();

                    if (adCloseListener != null) {
                        adCloseListener.onAdClosed();
                    }
                    // 标记用户关闭了广告，并分发关闭事件
                    DelayedTaskScheduler.execute(new Runnable() {
                        @Override
                        public void run() {
                            LockScreenAdPrefs.markUserAdClosed(context);
                            EventDispatcher.getInstance().dispatch(context, new AdCloseEvent(adInfo));
                        }
                    });
                }
            });

            popupWindow = new PopupWindow(closeTipView,
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);

            // Cached with the popup, so later taps reuse this position even if the anchor has
            // moved.
            anchorOffset = calculateLocation(anchor, closeTipView);
        }

        // TOP | START makes the offsets count from the top-left corner.
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START,
                anchorOffset[0], anchorOffset[1]);
    }
}
