/*
 * Landscape overlay for a live or playback video. It inflates one layout that holds a top and a
 * bottom control panel, pay and try-watch covers, a screen-projection device bar and an ad area,
 * and it sends each tap to a single ControllerListener. show slides the panels in and queues a
 * delayed FADE_OUT_WHAT message on safeHandler; handleMessage turns that message into hide, and
 * controllerShowing keeps either slide from replaying. The hosting room switches covers and texts
 * through the public setters, and the requested orientation decides which barrage, gift and
 * thumb-up controls appear. Ads come from a native express ad loaded by setAdIsVisible, whose
 * callbacks land on this class, or a stream ad loaded by setWHAd; on no ad, render failure, close,
 * completion or error each path hides adVideoLayout, clears the dimmed background and calls
 * listener.onAdVideoFinish.
 */
package cn.alsafen.liveplus.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alsafen.liveplus.activity.LiveRoomActivity;
import cn.alsafen.liveplus.util.SafeHandler;

import com.norrinix.loader.ReaperAdSDK;
import com.norrinix.loader.adspace.ReaperExpressAdSpace;
import com.norrinix.loader.listener.StreamAdCallBack;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

import net.renleria.R;
import net.renleria.framework.utils.KLog;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;
import net.renleria.view.HintClickableSpan;

/**
 * Besides being the overlay, it is the Handler.Callback whose handleMessage maps FADE_OUT_WHAT to
 * hide, and the load, render and playback listener of the native express ad it requests in
 * setAdIsVisible.
 */
public class LandscapeVideoController extends FrameLayout implements Handler.Callback, View.OnClickListener,
        NativeExpressAD.NativeExpressADListener, NativeExpressMediaListener {

    /**
     * Delay in milliseconds before the panels slide out after show(). A tap on either panel calls
     * show with it, so the panels hide 5 seconds after the last such tap.
     */
    public static final int DEFAULT_SHOW_TIMEOUT = 5000;
    /**
     * What-code of the hide message; show removes any pending one before posting, so only the
     * newest timer can fire.
     */
    public static final int FADE_OUT_WHAT        = 4097;

    /**
     * Receives every control tap and is set by setAllClickListener. onClick and the buy-hint span
     * call it without a null check, so it must be set before the user can tap anything.
     */
    public ControllerListener          listener;
    public TextView                    hdToggleButton;
    public ImageView                   closeImage;
    public ImageView                   shareImage;
    public ImageView                   fullscreenImage;
    public TextView                    watcherNumberText;
    public TextView                    contextText;
    public TextView                    tryText;
    public FrameLayout                 topPanel;
    public RelativeLayout              bottomPanel;
    /**
     * True from the moment show starts the slide-in until hide starts the slide-out; both methods
     * check it, so repeated calls do not replay the animations.
     */
    public boolean                     controllerShowing;
    /**
     * Queue for the fade-out message; show, sendFadeOutMessage and removeFadeOutMessage are its
     * only users in this class.
     */
    public SafeHandler<LandscapeVideoController> safeHandler = new SafeHandler<>(this);
    public ImageView                   projectionImageView;
    public ImageView                   barrageImage;
    public ImageView                   giftAnimImage;
    public TextView                    barrageText;
    public LinearLayout                tryAndSeeLayout;
    public View                        liveBuyMaskView;
    public TextView                    buyMoneyInfoText;
    public TextView                    openMemberTipText;
    public LinearLayout                buyMoneyInfoLayout;
    public TextView                    buyHintText;
    public View                        supportThumbUpView;
    public TextView                    toBuyPlaybackButton;
    public LinearLayout                deviceButtonContainer;
    public TextView                    changeDeviceButton;
    public TextView                    disconnectDeviceButton;

    // 高清按钮是否需要隐藏
    public boolean                     hdHidden                = false;

    /**
     * Set true by setLivePrice when mode is 3 and by setLiveVipInfo; onClick passes it to
     * onClickPay when the price box or the member tip is tapped.
     */
    public boolean                     vipMode                 = false;

    // 高级直播配置
    public boolean                     highLiveMode;

    /**
     * 顶部返回按钮
     */
    public LinearLayout backLayout;
    /**
     * 广告
     */
    public RelativeLayout adVideoLayout;
    /**
     * Holds the rendered view of either ad type; both loaders clear it before adding, so it keeps
     * at most one ad view.
     */
    public FrameLayout adVideoContainer;
    public ImageView adImage;
    public ImageView adCloseImage;
    public LinearLayout adCountDownLayout;
    public TextView adText;
    public TextView adCountDownText;
    public View adCountDownLine;
    /**
     * Replaced in onADLoaded, which destroys the previous view first.
     */
    public NativeExpressADView expressAdView;//展示的广告
    /**
     * Set to the first ad from onStreamAdLoaded, destroyed and cleared on render failure; onResume
     * and onDestroy forward to it.
     */
    public StreamAdCallBack streamAdCallBack;//360广告

    /**
     * Every constructor ends in initViews, so all view fields are bound before any setter can be
     * used.
     */
    public LandscapeVideoController(Context context) {
        super(context);
        initViews(context);
    }

    public LandscapeVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LandscapeVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LandscapeVideoController(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Reads the orientation the hosting Activity requested, not the current rotation; a
     * non-Activity context counts as portrait. Callers treat every value other than portrait,
     * including sensor or unspecified, as landscape.
     */
    private int getRequestedOrientation() {
        if (getContext() instanceof Activity) {
            return ((Activity) getContext()).getRequestedOrientation();
        }
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void show() {
        show(DEFAULT_SHOW_TIMEOUT);
    }

    /**
     * Slides both panels in only when they are hidden, then handles the timer. A nonzero timeOut
     * replaces any pending fade-out, so show(5000) at t=0 and again at t=3000 hides at t=8000. A
     * timeOut of 0 only cancels the pending fade-out, and the panels stay up until hide is called.
     */
    public void show(int timeOut) {
        if (!controllerShowing) {
            initMenuAnimation(true, topPanel, TOP_2_BOTTOM);
            initMenuAnimation(true, bottomPanel, BOTTOM_2_TOP);
            controllerShowing = true;
        }
        if (timeOut != 0) {
            this.safeHandler.removeMessages(FADE_OUT_WHAT);
            Message msg = this.safeHandler.obtainMessage(FADE_OUT_WHAT);
            this.safeHandler.sendMessageDelayed(msg, timeOut);
        } else {
            this.safeHandler.removeMessages(FADE_OUT_WHAT);
        }
    }

    /**
     * Slides both panels out only when they are shown; each becomes GONE when its animation ends.
     * A fade-out message still queued later finds controllerShowing false and does nothing.
     */
    @SuppressLint("InlinedApi")
    public void hide() {
        if (controllerShowing) {
            initMenuAnimation(false, topPanel, TOP_2_BOTTOM);
            initMenuAnimation(false, bottomPanel, BOTTOM_2_TOP);
            controllerShowing = false;
        }
    }

    /**
     * Hides or shows the whole overlay at once without animation; controllerShowing and the timer
     * are left untouched.
     */
    public void hideLandScapeController(){
        setVisibility(GONE);
    }

    public void showLandScapeController() {
        setVisibility(VISIBLE);
    }

    /**
     * Replaces the single listener; there is no list of listeners.
     */
    public void setAllClickListener(ControllerListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return controllerShowing;
    }

    public TextView getHDToggleBtn() {
        return hdToggleButton;
    }

    /**
     * Share follows the argument. Barrage and gift follow it only when the host has not requested
     * portrait; in portrait they are forced GONE.
     */
    public void setActionViewVisible(int visibility) {
        shareImage.setVisibility(visibility);
        barrageImage.setVisibility(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? GONE : visibility);
        giftAnimImage.setVisibility(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? GONE : visibility);
    }

    public void setGiftAnimSwitch(boolean isOpen) {
        if (isOpen) giftAnimImage.setImageResource(R.drawable.icon_gift_anim_open_land);
        else giftAnimImage.setImageResource(R.drawable.icon_gift_anim_close_land);
    }

    public void setShowCancel(boolean showCancel) {
        adCloseImage.setVisibility(showCancel ? VISIBLE : GONE);
    }

    /**
     * Projection, share, HD and fullscreen are switched together; the other controls keep their
     * enabled state.
     */
    public void setBtnEnable(boolean enable) {
        projectionImageView.setEnabled(enable);
        shareImage.setEnabled(enable);
        hdToggleButton.setEnabled(enable);
        fullscreenImage.setEnabled(enable);
    }

    /**
     * A change of the stream's quality (index into the room's urls) has begun: tells the viewer
     * the picture is being switched; the room then sets the new label by setHDText.
     */
    public void startExchangeQuality(int qualityIndex) {
        net.renleria.util.ToastUtil.shortText("正在切换中...");
    }

    public void setHDText(String text) {
        if (hdToggleButton != null) {
            hdToggleButton.setText(text);
        }
    }

    /**
     * Runs from initViews and onConfigurationChanged. In portrait it hides barrage, gift and
     * thumb-up and shows the fullscreen icon unselected. Otherwise it shows the fullscreen icon
     * selected, hides barrage, gift and thumb-up in high live mode, and shows the barrage text
     * according to the static LiveRoomActivity.barrageEnabled flag. This method only ever hides
     * the HD toggle, when hdHidden is set, and never makes it visible.
     */
    private void updateLayoutForOrientation() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            barrageImage.setVisibility(GONE);
            barrageText.setVisibility(GONE);
            giftAnimImage.setVisibility(GONE);
            fullscreenImage.setSelected(false);
            fullscreenImage.setVisibility(VISIBLE);
            supportThumbUpView.setVisibility(GONE);

            if (hdHidden) {
                hdToggleButton.setVisibility(GONE);
            }
        } else {
            barrageImage.setVisibility(highLiveMode ? GONE : VISIBLE);
            giftAnimImage.setVisibility(highLiveMode ? GONE : VISIBLE);
            barrageText.setVisibility(LiveRoomActivity.barrageEnabled ? VISIBLE : GONE);
            fullscreenImage.setSelected(true);
            fullscreenImage.setVisibility(VISIBLE);
            supportThumbUpView.setVisibility(highLiveMode ? GONE : VISIBLE);

            if (hdHidden) {
                hdToggleButton.setVisibility(GONE);
            }
        }
    }

    /**
     * Keeps the top panel visible while hiding share, the bottom panel, the buy mask and the
     * try-watch bar; there is no animation, and controllerShowing and the timer are not changed.
     */
    public void hideWithOutDismiss() {
        topPanel.setVisibility(VISIBLE);
        shareImage.setVisibility(INVISIBLE);
        bottomPanel.setVisibility(INVISIBLE);
        liveBuyMaskView.setVisibility(INVISIBLE);
        tryAndSeeLayout.setVisibility(GONE);
    }

    /**
     * Shows the top panel and the buy mask and hides the bottom panel with no timer, so this state
     * lasts until another state call.
     */
    public void showNotAutoDismiss() {
        topPanel.setVisibility(VISIBLE);
        liveBuyMaskView.setVisibility(VISIBLE);
        bottomPanel.setVisibility(INVISIBLE);
    }

    /**
     * Inflates into this FrameLayout itself and routes most taps to onClick. The two panels
     * instead get showClickListener, so a tap on a panel restarts the auto-hide. The final
     * updateLayoutForOrientation makes the first frame match the requested orientation.
     */
    private void initViews(Context context) {

        LayoutInflater.from(context).inflate(R.layout.l_landscape_video_controller, this);

        deviceButtonContainer = findViewById(R.id.schedule_playback_fragment_connect_device_btn_container);
        changeDeviceButton = findViewById(R.id.schedule_playback_fragment_connect_device_change_device_btn);
        disconnectDeviceButton = findViewById(R.id.scheudle_playback_fragment_connect_device_disconnect_device_btn);
        changeDeviceButton.setOnClickListener(this);
        disconnectDeviceButton.setOnClickListener(this);

        topPanel = findViewById(R.id.top_panel);
        backLayout = (LinearLayout) findViewById(R.id.controller_ll_back);
        bottomPanel = (RelativeLayout) findViewById(R.id.bottom_panel);
        hdToggleButton = findViewById(R.id.fullscreen_hd);
        contextText = findViewById(R.id.context_text);
        tryText = findViewById(R.id.try_text);
        closeImage = findViewById(R.id.fullscreen_close);
        projectionImageView = findViewById(R.id.schedule_play_screen_projection_image_view);
        shareImage = findViewById(R.id.fullscreen_share);
        fullscreenImage = findViewById(R.id.fullscreen_full);
        barrageImage = findViewById(R.id.iv_barrage);
        barrageText = findViewById(R.id.tv_barrage);
        giftAnimImage = findViewById(R.id.iv_giftAnim);
        watcherNumberText = findViewById(R.id.fullscreen_watcher_number);
        tryAndSeeLayout = findViewById(R.id.schedule_playback_try_and_see_layout);
        toBuyPlaybackButton = findViewById(R.id.schedule_playback_to_buy_playback_btn);
        toBuyPlaybackButton.setOnClickListener(this);
        topPanel.setOnClickListener(this.showClickListener);
        bottomPanel.setOnClickListener(this.showClickListener);
        supportThumbUpView = findViewById(R.id.away_support_thumb_up_view_lp);

        projectionImageView.setOnClickListener(this);
        supportThumbUpView.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        fullscreenImage.setOnClickListener(this);
        barrageImage.setOnClickListener(this);
        barrageText.setOnClickListener(this);
        giftAnimImage.setOnClickListener(this);
        hdToggleButton.setOnClickListener(this);
        liveBuyMaskView = findViewById(R.id.play_room_live_buy_mask_view);
        buyMoneyInfoText = (TextView) findViewById(R.id.play_room_buy_money_info_view);
        openMemberTipText = (TextView) findViewById(R.id.tv_open_member_tip);
        buyMoneyInfoLayout = (LinearLayout) findViewById(R.id.play_room_ll_buy_money_info_view);
        buyMoneyInfoLayout.setOnClickListener(this);
        openMemberTipText.setOnClickListener(this);
        buyHintText = (TextView) findViewById(R.id.playroom_to_buy_hint_view);
        // The whole hint text becomes one clickable span whose lambda reads listener at tap time,
        // so a listener set after inflation is still used. LinkMovementMethod lets the span
        // receive the tap, and the transparent highlight hides the press color.
        String buyHintStr = buyHintText.getText().toString();
        SpannableString sp = new SpannableString(buyHintStr);
        sp.setSpan(new HintClickableSpan(context, () -> listener.onClickPopupRemindDialog()), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        buyHintText.setText(sp);
        buyHintText.setHighlightColor(Color.TRANSPARENT);
        buyHintText.setMovementMethod(LinkMovementMethod.getInstance());
        adVideoLayout = (RelativeLayout)findViewById(R.id.rel_ad_video);
        adVideoContainer = (FrameLayout)findViewById(R.id.adVideo);
        adImage = (ImageView) findViewById(R.id.adImg);
        adCloseImage = (ImageView) findViewById(R.id.iv_ad_videoClose);
        adCountDownLayout = (LinearLayout) findViewById(R.id.ll_ad_countDown);
        adText = (TextView) findViewById(R.id.tv_ad_text);
        adCountDownText = (TextView) findViewById(R.id.tv_ad_countDown);
        adCountDownLine = findViewById(R.id.view_ad_countDown_line);
        adVideoContainer.setOnClickListener(this);
        adImage.setOnClickListener(this);
        adCloseImage.setOnClickListener(this);
        adCountDownLayout.setOnClickListener(this);
        updateLayoutForOrientation();
    }

    /**
     * Tap on either panel: shows them if hidden and restarts the 5 second auto-hide.
     */
    public View.OnClickListener showClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            show(DEFAULT_SHOW_TIMEOUT);
        }
    };

    /**
     * Hides back, buy mask and try-watch bar now. Barrage, gift and thumb-up are hidden only at
     * the next updateLayoutForOrientation in landscape, which reads highLiveMode.
     */
    public void setHighLiveConfig() {
        highLiveMode = true;
        backLayout.setVisibility(GONE);
        liveBuyMaskView.setVisibility(GONE);
        tryAndSeeLayout.setVisibility(GONE);
    }

    /**
     * The time string always goes to contextText. Mode 3 puts price into the member tip and hides
     * the price box; any other mode shows hour as the price-box number and hides the tip. For
     * example, setLivePrice(2, p, t, 1) shows "2" and sets vipMode false.
     */
    public void setLivePrice(int hour, String price, String time, int mode) {
        vipMode = mode == 3 ? true : false;
        contextText.setText(time);
        if (mode == 3) {
            buyMoneyInfoLayout.setVisibility(View.GONE);
            openMemberTipText.setText(price);
            openMemberTipText.setVisibility(View.VISIBLE);
        } else {
            openMemberTipText.setVisibility(View.GONE);
            buyMoneyInfoText.setText(String.valueOf(hour));
            buyMoneyInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets a fixed member-only notice and shows price, or a fixed fallback amount when price is
     * null or empty. It does not change whether the price box or the member tip is visible.
     */
    public void setLiveVipInfo(String price) {
        vipMode = true;
        contextText.setText("本场比赛为联赛会员专享直播");
        buyMoneyInfoText.setText(TextUtils.isEmpty(price) ? "24" : price);
    }

    public void setLivePayMoneyInfoText(String str) {
        buyMoneyInfoText.setText(str);
    }


    /**
     * There are three texts: one when sending is allowed, the room-wide ban text when
     * isForbidAllBarrage is set, and otherwise the personal ban text. isForbidAllBarrage is
     * ignored while isCanBarrage is true.
     */
    public void setTvBarrageText(boolean isCanBarrage, boolean isForbidAllBarrage) {
        if (isCanBarrage) barrageText.setText("来发个弹幕吧");
        else {
            if (isForbidAllBarrage) barrageText.setText("全员禁言中");
            else barrageText.setText("你已被禁言");
        }
    }

    /**
     * Each cover method below makes share visible. The cover shown means buy mask on and bottom
     * panel gone; hidden means the reverse. hideVipSchedulePayCover leaves the try-watch bar as it
     * was, while showNotPaid also hides tryText.
     */
    public void showVipSchedulePayCover() {
        shareImage.setVisibility(VISIBLE);
        liveBuyMaskView.setVisibility(VISIBLE);
        bottomPanel.setVisibility(GONE);
        tryAndSeeLayout.setVisibility(View.GONE);
    }

    public void hideVipSchedulePayCover() {
        shareImage.setVisibility(VISIBLE);
        liveBuyMaskView.setVisibility(GONE);
        bottomPanel.setVisibility(VISIBLE);
    }

    public void showNotPaid() {
        shareImage.setVisibility(VISIBLE);
        liveBuyMaskView.setVisibility(VISIBLE);
        bottomPanel.setVisibility(GONE);
        tryAndSeeLayout.setVisibility(View.GONE);
        tryText.setVisibility(View.GONE);
    }

    /**
     * showTryWatchView and showTryAndSeeView end in the same state; hideVipView gives that state
     * with the try-watch bar gone.
     */
    public void showTryWatchView() {
        tryAndSeeLayout.setVisibility(View.VISIBLE);
        shareImage.setVisibility(VISIBLE);
        liveBuyMaskView.setVisibility(GONE);
        bottomPanel.setVisibility(VISIBLE);
    }

    public void hideVipView() {
        tryAndSeeLayout.setVisibility(View.GONE);
        shareImage.setVisibility(VISIBLE);
        liveBuyMaskView.setVisibility(GONE);
        bottomPanel.setVisibility(VISIBLE);
    }

    public void showTryAndSeeView() {
        tryAndSeeLayout.setVisibility(View.VISIBLE);
        hideVipSchedulePayCover();
    }

    public void hideTryAndSeeView() {
        tryAndSeeLayout.setVisibility(View.GONE);
    }

    public void showDeviceLayout(Boolean show) {
        if (show) {
            deviceButtonContainer.setVisibility(VISIBLE);
        } else {
            deviceButtonContainer.setVisibility(GONE);
        }
    }

    public void setWatcherNumberText(String number) {
        watcherNumberText.setText(number);
    }

    /**
     * Only FADE_OUT_WHAT does work, by calling hide. Returning true for every message marks each
     * one as handled by this callback.
     */
    @Override
    public boolean handleMessage(Message msg) {
        int id = msg.what;
        switch (id) {
            case 22:
                break;
            case FADE_OUT_WHAT:
                hide();
                break;
        }
        return true;
    }

    /**
     * Posts the fade-out with no delay, so the panels slide out on the next turn of the message
     * loop; a pending delayed one is not removed.
     */
    public void sendFadeOutMessage() {
        safeHandler.sendEmptyMessage(FADE_OUT_WHAT);
    }

    /**
     * Cancels the pending auto-hide, leaving the panels as they are.
     */
    public void removeFadeOutMessage() {
        safeHandler.removeMessages(FADE_OUT_WHAT);
    }

    /**
     * Dispatches by view id. HD, fullscreen and share call show(0) first, so the panels stay up
     * with no timer while the listener reacts. Ad taps, barrage input, thumb-up and the count-down
     * bar drop clicks that AppUtils.isFastDoubleClick flags. The buy-playback button only switches
     * to the not-paid cover here. The count-down bar always passes true to onClickPay, and the
     * price box and member tip pass vipMode.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.schedule_playback_fragment_connect_device_change_device_btn) {//切换设备
            listener.onILelinkPlayer(true);
        } else if (vId == R.id.scheudle_playback_fragment_connect_device_disconnect_device_btn) {//断开
            listener.onILelinkPlayer(false);
        }
        else if (vId == R.id.schedule_play_screen_projection_image_view) {
            listener.onClickPlayTv();
        } else if (vId == R.id.fullscreen_close) {
            listener.onClickClose(v);
        } else if (vId == R.id.fullscreen_hd) {
            show(0);
            listener.onClickHD(v);
        } else if (vId == R.id.fullscreen_full) {
            show(0);
            listener.onClickFull(v);
        } else if (vId == R.id.iv_barrage) {
            listener.onClickBarrage(v, barrageImage, barrageText);
        } else if (vId == R.id.tv_barrage) {
            if (AppUtils.isFastDoubleClick()) return;
            // The input opens only while the static LiveRoomActivity.tvBarrageEnabled flag is on;
            // otherwise the tap does nothing.
            if (LiveRoomActivity.tvBarrageEnabled) listener.onClickInputBarrage(v);
        } else if (vId == R.id.iv_giftAnim) {
            listener.onClickGiftAnim(v, giftAnimImage);
        } else if (vId == R.id.iv_ad_videoClose) {
            if (AppUtils.isFastDoubleClick()) return;
            listener.onClickAdClose();
        } else if (vId == R.id.adVideo) {
            if (AppUtils.isFastDoubleClick()) return;
            listener.onClickVideo();
        } else if (vId == R.id.adImg) {
            if (AppUtils.isFastDoubleClick()) return;
            listener.onClickImg();
        } else if (vId == R.id.ll_ad_countDown) {
            if (AppUtils.isFastDoubleClick()) return;
            listener.onClickPay(v, true);
        } else if (vId == R.id.fullscreen_share) {
            show(0);
            listener.onClickShare(v);
        } else if (vId == R.id.away_support_thumb_up_view_lp) {
            if (AppUtils.isFastDoubleClick()) return;
            listener.onClickSupport(v);
        } else if (vId == R.id.schedule_playback_to_buy_playback_btn) {
            showNotPaid();
        } else if (vId == R.id.play_room_ll_buy_money_info_view || vId == R.id.tv_open_member_tip) {
            listener.onClickPay(v, vipMode);
        }
    }

    /**
     * Forwards only to the stream ad; the native express ad view is neither resumed here nor
     * destroyed in onDestroy.
     */
    public void onResume() {
        if (streamAdCallBack != null) {
            streamAdCallBack.resumeVideo();
        }
    }

    public void onDestroy() {
        if (streamAdCallBack != null) {
            streamAdCallBack.destroy();
        }
    }


    /**
     * Callbacks from this overlay to the hosting room. All abstract methods must be implemented;
     * the default methods are empty, so an implementation overrides only the ones it uses.
     */
    public interface ControllerListener {
        void onILelinkPlayer(boolean change);
        void onClickPlayTv();

        void onClickShare(View view);

        void onClickClose(View view);

        void onClickHD(View view);

        void onClickFull(View view);

        void onClickBarrage(View view, ImageView barrageIcon, TextView barrageTv);

        void onClickInputBarrage(View view);

        void onClickGiftAnim(View view, ImageView giftAnimIv);

        void onClickAdClose();

        void onClickVideo();

        void onClickImg();

        /**
         * vipMode is the room's flag for the price controls and true for the ad count-down bar.
         */
        void onClickPay(View view, boolean vipMode);

        void onClickSupport(View view);

        void onClickPopupRemindDialog();

        /**
         * Called when an ad ends, fails, is closed or is skipped because the stream ad SDK is not
         * initialised.
         */
        default void onAdVideoFinish() {
        }

        /**
         * Receives the loaded native express ad's pattern type; onADLoaded treats 2 as video.
         */
        default void onAdPatternType(int adPatternType) {
        }

        /** Controls of the non-match room's layout; rooms without them leave these empty. */
        default void onClickBuyCoupon() {
        }

        default void onClickViewableCount() {
        }

        default void onClickPicInPic() {
        }

        default void onClickOpenMember(View view) {
        }

        default void onClickWebView() {
        }
    }

    /**
     * Consumes both the down and up events of back and menu and hides the panels, so when focus is
     * inside this view these keys are handled here instead of by the Activity's key handling.
     * Other keys go to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            hide();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Reapplies the orientation layout on each configuration change without calling super.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig){
        updateLayoutForOrientation();
    }

    /**
     * 菜单平移显示/隐藏动画
     *
     * @param show  false表示隐藏
     * @param view  菜单
     * @param style 移动类型
     */
    public void initMenuAnimation(final boolean show, final View view, int style) {
        // Offsets come from the view's current size, so a view with zero size slides zero
        // distance. For example, a 120 px tall top panel with TOP_2_BOTTOM moves from y -120 to 0
        // when shown and from 0 to -120 when hidden. BOTTOM_2_TOP uses +height, RIGHT_2_LEFT uses
        // width, and an unknown style leaves all four at 0.
        float startX = 0;
        float toX = 0;
        float startY = 0;
        float toY = 0;
        int width = view.getWidth();
        int height = view.getHeight();
        startX = startY = toX = toY = 0;
        switch (style) {
            case TOP_2_BOTTOM:
                if (show) {
                    startY = -height;
                } else {
                    toY = -height;
                }
                break;
            case BOTTOM_2_TOP:
                if (show) {
                    startY = height;
                } else {
                    toY = height;
                }
                break;
            case RIGHT_2_LEFT:
                if (show) {
                    startX = width;
                } else {
                    toX = width;
                }
                break;
        }
        TranslateAnimation animation = new TranslateAnimation(startX, toX, startY, toY);
        // Lasts 150 ms with an accelerating curve.
        animation.setDuration(150);
        animation.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                if (show) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Style codes for initMenuAnimation; only their equality matters.
     */
    private static final int RIGHT_2_LEFT = 1;
    private static final int TOP_2_BOTTOM = 0;
    private static final int BOTTOM_2_TOP = 2;


    /**
     * Visible requests one native express ad at full width, with the height fitted by the SDK,
     * muted, and with its video length bounded by minDuration and maxDuration. The area appears
     * only when onADLoaded arrives, and onNoAD reports failure. Hiding only collapses the area and
     * clears the dim background, without destroying expressAdView or calling onAdVideoFinish.
     */
    public void setAdIsVisible(boolean isVisible, int minDuration, int maxDuration) {
        if (adVideoLayout != null) {
            if (isVisible) {
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                NativeExpressAD expressAD = new NativeExpressAD(getContext(), adSize, "YOUR_AD_POS_ID", LandscapeVideoController.this);
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true).build();
                expressAD.setVideoOption(videoOption);
                expressAD.setMinVideoDuration(minDuration);
                expressAD.setMaxVideoDuration(maxDuration);
                expressAD.loadAD(1);
            } else {
                adVideoLayout.setVisibility(GONE);
                setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }


    /**
     * Loads one stream ad for act. It clears leftovers from adVideoContainer, reports a page view
     * for the ad space, then loads. Success runs through onStreamAdLoaded, then render, then
     * onRenderSuccess, which attaches the view. Hiding collapses the area without releasing
     * streamAdCallBack.
     */
    public void setWHAd(boolean isVisible, Activity act) {
        if (adVideoLayout != null) {
            if (isVisible) {
                KLog.e("zzz", "加载360广告");

                // If the SDK is not initialised, this hides the layout and calls onAdVideoFinish
                // before returning.
                if (!ReaperAdSDK.isInited()) {
                    adVideoLayout.setVisibility(GONE);
                    setBackgroundColor(Color.TRANSPARENT);
                    if (listener != null) listener.onAdVideoFinish();
                    return;
                }

                final String adId = "YOUR_AD_SPACE_ID";

                if (adVideoContainer != null && adVideoContainer.getChildCount() > 0) {
                    adVideoContainer.removeAllViews();
                }

                ReaperAdSDK.getLoadManager().reportPV(adId);
                ReaperExpressAdSpace expressAdSpace = new ReaperExpressAdSpace(adId);
                ReaperAdSDK.getLoadManager().loadStreamAd(expressAdSpace, act, new SimpleStreamAdListener() {
                    @Override
                    public void onFailed(String i, String s) {
                        super.onFailed(i, s);
                        if (adVideoLayout != null) {
                            adVideoLayout.setVisibility(GONE);
                            LandscapeVideoController.this.setBackgroundColor(Color.TRANSPARENT);
                        }
                        if(listener != null){
                            listener.onAdVideoFinish();
                        }
                    }

                    @Override
                    public void onRenderFail(StreamAdCallBack adCall, String msg, int type) {
                        super.onRenderFail(adCall, msg, type);
                        if (streamAdCallBack != null) {
                            streamAdCallBack.destroy();
                            streamAdCallBack = null;
                        }
                        if (adVideoLayout != null) {
                            adVideoLayout.setVisibility(GONE);
                            LandscapeVideoController.this.setBackgroundColor(Color.TRANSPARENT);
                        }
                        if(listener != null){
                            listener.onAdVideoFinish();
                        }
                    }

                    @Override
                    public void onRenderSuccess(StreamAdCallBack adCall) {
                        super.onRenderSuccess(adCall);
                        if (adVideoLayout != null) {
                            adCountDownText.setVisibility(View.GONE);
                            adCountDownLine.setVisibility(View.GONE);
                            adVideoLayout.setVisibility(VISIBLE);
                            View videoView = streamAdCallBack.getExpressAdView();
                            if (videoView != null) adVideoContainer.addView(videoView);
                            LandscapeVideoController.this.setBackgroundColor(AppUtils.getColor(R.color.color_50black));
                        }
                    }

                    @Override
                    public void onStreamAdLoaded(List<StreamAdCallBack> list) {
                        super.onStreamAdLoaded(list);
                        if (!list.isEmpty()) {
                            streamAdCallBack = list.get(0);
                            streamAdCallBack.render();
                        }
                    }
                });
            } else {
                KLog.e("zzz", "关闭360广告");
                adVideoLayout.setVisibility(GONE);
                setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Loads imgUrl with a default placeholder, shows the image and the area, and dims the
     * background; hiding reverses all three.
     */
    public void setAdImgIsVisible(boolean isVisible, String imgUrl) {
        if (adVideoLayout != null && adImage != null) {
            if(isVisible) {
                LogoGlide.advert(imgUrl, R.drawable.icon_advert_large_default).into(adImage);
                adImage.setVisibility(VISIBLE);
                adVideoLayout.setVisibility(VISIBLE);
                setBackgroundColor(AppUtils.getColor(R.color.color_50black));
            } else {
                adImage.setVisibility(GONE);
                adVideoLayout.setVisibility(GONE);
                setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Shows time as a bare number; nothing here counts down, so the caller supplies each tick.
     */
    public void updateCountDownText(int time) {

        if (adCountDownText != null) {
            KLog.e("zzz","time="+time);
            adCountDownText.setText(String.valueOf(time));
        }
    }

    /**
     * Members see a plain ad label, and the bar is disabled so its taps never reach onClick.
     * Others see the ad-free offer in a highlight color, and a tap on the bar calls onClickPay
     * with true.
     */
    public void updateAdText(boolean isVip) {
        if (isVip) {
            adCountDownLayout.setEnabled(false);
            adText.setText("广告");
            adText.setTextColor(AppUtils.getColor(R.color.colorWhite));
        } else {
            adCountDownLayout.setEnabled(true);
            adText.setText("VIP免广告");
            adText.setTextColor(AppUtils.getColor(R.color.color_FECA61));
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        KLog.d("zzz", "onError, code=" + adError.getErrorCode() + ", msg=" + adError.getErrorMsg());
        if (adVideoLayout != null) {
            adVideoLayout.setVisibility(GONE);
            setBackgroundColor(Color.TRANSPARENT);
        }
        if (listener != null) listener.onAdVideoFinish();
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        KLog.d("zzz", "onADLoaded");
        if (expressAdView != null) {
            expressAdView.destroy();
        }
        expressAdView = list.get(0);
        if (listener != null) listener.onAdPatternType(expressAdView.getBoundData().getAdPatternType());
        // 2 表示视频广告
        if (expressAdView.getBoundData().getAdPatternType() == 2) {
            KLog.d("zzz", "adType = video");
            expressAdView.setMediaListener(this);//监听视频广告播放
        }
        if (adVideoLayout != null) {
            adVideoLayout.setVisibility(VISIBLE);
            expressAdView.render();
            if (adVideoContainer.getChildCount() > 0) adVideoContainer.removeAllViews();
            adVideoContainer.addView(expressAdView);
            setBackgroundColor(AppUtils.getColor(R.color.color_50black));
        }
    }


    /**
     * 渲染失败
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        KLog.d("zzz", "onRenderFail");
        if(nativeExpressADView!=null){
            nativeExpressADView.destroy();
        }
        if (adVideoLayout != null) {
            adVideoLayout.setVisibility(GONE);
            setBackgroundColor(Color.TRANSPARENT);
        }
        if (listener != null) listener.onAdVideoFinish();
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        KLog.d("zzz", "onRenderSuccess");
    }

    /**
     * 广告被点击
     */
    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        KLog.d("zzz", "onADClicked");
    }

    /**
     * 广告不喜欢被点击
     */
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        KLog.d("zzz", "onADClosed");
        if (adVideoLayout != null) {
            adVideoLayout.setVisibility(GONE);
            setBackgroundColor(Color.TRANSPARENT);
        }
        if (listener != null) listener.onAdVideoFinish();
    }

    //显示广告
    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        KLog.d("zzz", "onADExposure");
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        KLog.d("zzz", "onADLeftApplication");
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        KLog.d("zzz", "onVideoInit");
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        KLog.d("zzz", "onVideoLoading");
    }

    /**
     * 本地视频资源缓存成功
     */
    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        KLog.d("zzz", "onVideoCached");
    }

    /**
     * 表示视频资源已经缓存完毕，准备开始播放
     */
    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        KLog.d("zzz", "onVideoReady, videoDuration=" + l);
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        KLog.d("zzz", "onVideoStart");
    }

    /**
     * 表示视频播放暂停
     */
    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        KLog.d("zzz", "onVideoPause");
    }

    /**
     * 播放完毕广告消失
     */
    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        KLog.d("zzz", "onVideoComplete");
        if (adVideoLayout != null) {
            adVideoLayout.setVisibility(GONE);
            setBackgroundColor(Color.TRANSPARENT);
        }
        if (listener != null) listener.onAdVideoFinish();
    }

    /**
     * 视频播放时发生错误回调（视频对象发生错误）
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        KLog.d("zzz", "onVideoError, code=" + adError.getErrorCode() + ", msg=" + adError.getErrorMsg());
        if (adVideoLayout != null) {
            adVideoLayout.setVisibility(GONE);
            setBackgroundColor(Color.TRANSPARENT);
        }
        if (listener != null) listener.onAdVideoFinish();
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        KLog.d("zzz", "onVideoPageOpen");
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        KLog.d("zzz", "onVideoPageClose");
    }

}
