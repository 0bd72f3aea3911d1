/*
 * Plays a non-match live stream in an IjkVideoView and layers danmaku, gift animations, a chat
 * fragment pager, quality switching, sharing, TV casting and picture-in-picture around it.
 * initViews builds the player and controllers, starts playback at once when the launch intent
 * carries pull stream info, and then requests room detail. That response sets the title, requests
 * the support count, builds the chat pager and then loads shortcut phrases, which feed the chat
 * fragment and the landscape input popup. Entering and leaving landscape resizes the controllers,
 * toggles the danmaku and gift layers and sends message 48, which handleMessage forwards to the
 * chat fragment. In picture-in-picture a broadcast receiver pauses or resumes the player from the
 * remote action that setPipActions installs, and onDestroy releases the player, danmaku view,
 * handler messages and receiver.
 */
package cn.alsafen.liveplus.activity;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.alsafen.liveplus.adapter.GiftRewardAdapter;
import cn.alsafen.liveplus.bean.HotShortCutEntry;
import cn.alsafen.liveplus.bean.LiveRoomEntry;
import cn.alsafen.liveplus.bean.NonMatchSupEntry;
import cn.alsafen.liveplus.bean.NotifyGiftAnimSwitchEvent;
import cn.alsafen.liveplus.bean.playroom.EmptyParam;
import cn.alsafen.liveplus.fragment.NonCompChatFragment;
import cn.alsafen.liveplus.gift.RewardLayout;
import cn.alsafen.liveplus.gift.SendGiftBean;
import cn.alsafen.liveplus.util.SafeHandler;
import cn.alsafen.liveplus.view.ChooseQualityPop;
import cn.alsafen.liveplus.view.JVLContraler;
import cn.alsafen.liveplus.view.LandscapeInputPop;
import cn.alsafen.liveplus.view.LandscapeVideoController;
import cn.alsafen.liveplus.view.NotLiveView;
import cn.alsafen.liveplus.view.StatusBar;

import com.lxj.xpopup.enums.PopupAnimation;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.socialize.media.UMImage;
import com.wang.avi.AVLoadingIndicatorView;

import support.cast.player.TvCastManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.common.BaseActivity;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.model.ScheduleLivePullStreamInfoEntry;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.util.AppUtils;
import net.renleria.view.StopMobileViewPager;
import net.renleria.woaobi.CommonViewPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.renleria.network.Account;
import app.core.api.service.HomeApiService;
import app.common.api.service.PopUpApiService;
import app.common.entity.TeenMode;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.java_websocket.utils.FormatUtils;
import net.renleria.util.AppManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import app.common.util.ImageUrlUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.SvgUtils;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import app.core.db.TeenModeDao;

import tv.danmaku.ijk.media.player.widget.IjkVideoView;

/**
 * Handler.Callback gives handleMessage, which forwards message 48 to the chat fragment.
 * OnLoadingListener supplies onLoading and onFinish, which show and hide the spinner.
 * NotLiveAnimListener supplies onAnimEnd for the live-finished animation.
 */
public class NonCompLiveRoomActivity extends BaseActivity implements Handler.Callback, IjkVideoView.OnLoadingListener, NotLiveView.NotLiveAnimListener {
    @BindView(R.id.mLiveFrameLayout)
    public FrameLayout mLiveFrameLayout;
    @BindView(R.id.mLiveController)
    public LandscapeVideoController mLiveController;
    @BindView(R.id.mVLController)
    public JVLContraler mVLController;
    @BindView(R.id.mLoadingView)
    public AVLoadingIndicatorView mLoadingView;
    @BindView(R.id.mStatusBar)
    public StatusBar mStatusBar;
    @BindView(R.id.mDanMuView)
    public DanmakuView mDanMuView;
    @BindView(R.id.mBottomActionView)
    public LinearLayout mBottomActionView;
    @BindView(R.id.mSVGAImageView)
    public SVGAImageView mSVGAImageView;

    @BindView(R.id.non_comp_tv_title)
    public TextView nonCompTvTitle;
    @BindView(R.id.non_comp_ll_sup)
    public LinearLayout nonCompLlSup;
    @BindView(R.id.non_comp_tv_sup_count)
    public TextView nonCompTvSupCount;

    @BindView(R.id.mLiveFinishView)
    public NotLiveView mLiveFinishView;

    @BindView(R.id.mStopMobileViewPager)
    public StopMobileViewPager mStopMobileViewPager;

    @BindView(R.id.mGiftLandRewardLayout)
    public RewardLayout mGiftLandRewardLayout;

    /**
     * Built in code rather than bound from the layout, and added to mLiveFrameLayout in initViews.
     */
    private IjkVideoView videoView;
    /**
     * Portrait height of the player area, set to a 16:9 share of the screen width: a 1080 px wide
     * screen gives 1080 / 16 * 9 = 607.5, which is cast to 607 wherever it is applied.
     */
    private float videoHeight;

    private DanmakuContext danmakuContext;

    /**
     * Holds the three pull URLs for the quality list. It is written to and read from saved state
     * under the key "initData".
     */
    private ScheduleLivePullStreamInfoEntry pullStreamInfo;
    /**
     * URL the player was last told to play; casting to a TV sends this same value.
     */
    private String currentUrl;
    /**
     * Defaults to -1 when the intent has no "studioId" extra; loadRoomDetail skips both -1 and 0.
     */
    private long studioId;

    private LiveRoomEntry roomEntry;
    private List<HotShortCutEntry> hotShortCuts;
    /**
     * Filled by startPlayback as index 0 default source, 1 high source, 2 formal source; these
     * indices are the positions the quality popup reports.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Selected quality popup position; it starts at 2, but startPlayback resets it to 0 before the
     * popup can open.
     */
    private int qualityIndex = 2;
    /**
     * Request code for the device picker; onActivityResult matches it to start casting.
     */
    private static final int REQUEST_CODE_CONNECT_DEVICE = 9005;
    private NonCompChatFragment chatFragment;
    /**
     * Page list for mStopMobileViewPager; initChatPager clears it and adds only the chat fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null below API 26, and onResume checks that before it sets picture-in-picture actions.
     */
    private PictureInPictureParams.Builder pipParamsBuilder;//开启画中画模式
    /**
     * True when the current user's TeenMode record is open; it suppresses danmaku setup, the
     * support row and the chat pager.
     */
    private boolean liveModeOpen;
    /**
     * Tracks the receiver registration so onDestroy unregisters only what was registered.
     */
    private boolean mediaReceiverRegistered;

    /**
     * These three flags are static, so they are shared by every instance and keep their values
     * when another room opens in the same process.
     */
    public static boolean giftAnimEnabled = true;
    public static boolean barrageEnabled = true;
    public static boolean tvBarrageEnabled = true;
    /** The live rooms and playback screens an opening room closes, so one room plays at a time. */
    public String[] liveActivityClassNames = new String[]{"cn.alsafen.liveplus.activity.LiveRoomActivity",
            "cn.alsafen.liveplus.activity.NonCompLiveRoomActivity", "scrollayout.SchedulePlaybackActivity"};
    /**
     * Copied from room detail; it stays false until that loads, so support clicks show the
     * gifts-closed toast until then.
     */
    private boolean giftSwitchOn = false;

    /**
     * Receives clicks from the landscape controller; overrides with empty bodies ignore those
     * buttons here.
     */
    private LandscapeVideoController.ControllerListener controllerListener = new LandscapeVideoController.ControllerListener() {
        @Override
        public void onClickBarrage(View v, ImageView v1, TextView tvHint) {
            // Flips the shared barrageEnabled flag and shows or hides the danmaku view, its icon
            // and hint to match; enterLandscapeMode reads the same flag.
            if (barrageEnabled) {
                barrageEnabled = false;
                if (mDanMuView != null) {
                    mDanMuView.hide();
                }
                v1.setImageResource(R.drawable.icon_live_room_barrage_close);
                tvHint.setVisibility(View.GONE);
            } else {
                barrageEnabled = true;

                if (mDanMuView != null) {
                    mDanMuView.show();
                }
                v1.setImageResource(R.drawable.icon_live_room_barrage_open);
                tvHint.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClickClose(View v) {
            // In landscape, close returns to portrait; the activity finishes only from portrait.
            if (NonCompLiveRoomActivity.this.isLandscape()) {
                exitLandscapeMode();
            } else {
                finish();
            }
        }

        @Override
        public void onClickFull(View v) {
            if (!NonCompLiveRoomActivity.this.isLandscape()) {
                enterLandscapeMode();
            } else {
                exitLandscapeMode();
            }
        }

        @Override
        public void onClickGiftAnim(View v, ImageView v1) {
            // Toggles the shared gift animation flag and passes the new value to the chat fragment
            // so both views agree.
            if (giftAnimEnabled) {
                v1.setImageResource(R.drawable.icon_gift_anim_close_land);
                giftAnimEnabled = false;
                ToastUtils.show(StringUtil.getStringId(R.string.gift_effects_off));
            } else {
                v1.setImageResource(R.drawable.icon_gift_anim_open_land);
                giftAnimEnabled = true;
                ToastUtils.show(StringUtil.getStringId(R.string.gift_effects_on_lets_get_excited));
            }
            if (chatFragment != null) {
                chatFragment.setGiftAnimSwitchStatus(giftAnimEnabled);
            }
        }

        @Override
        public void onILelinkPlayer(boolean iLelinkPlayer) {

        }

        @Override
        public void onClickHD(View v) {


            // urlList is empty when startPlayback never ran, for example when the intent had no
            // pull stream info.
            if (CollectionUtil.isEmpty(urlList)) {
                ToastUtils.show("目前不能切换画质!");
            } else {
                showQualityPopupDialog();
            }
        }

        @Override
        public void onClickVideo() {
        }

        @Override
        public void onClickShare(View v) {
            shareRoom();
        }

        @Override
        public void onClickImg() {

        }

        @Override
        public void onClickInputBarrage(View v) {

            // Opens the input popup with the soft keyboard and no shadow. hotShortCuts may still
            // be null if the shortcut request has not answered. Sent text goes to the chat
            // fragment and is dropped when there is no chat fragment.
            new XPopup.Builder(NonCompLiveRoomActivity.this)
                    .autoOpenSoftInput(true)
                    .hasShadowBg(false)
                    .hasStatusBar(false)
                    .hasNavigationBar(false)
                    .enableDrag(false)
                    .asCustom(new LandscapeInputPop(NonCompLiveRoomActivity.this, hotShortCuts) {
                        @Override
                        public void sendText(String text) {
                            if (chatFragment != null) {
                                chatFragment.send(text);
                            }
                        }
                    })
                    .show();
        }

        @Override
        public void onClickSupport(View v) {
            // Only the gifts-closed case is handled; with gifts on, the click does nothing here.
            if (!giftSwitchOn) {
                ToastUtils.show("本场直播已关闭礼物打赏");
            }
        }

        @Override
        public void onClickBuyCoupon() {

        }

        @Override
        public void onClickViewableCount() {
        }

        @Override
        public void onClickPicInPic() {
            enterPip();
        }

        @Override
        public void onClickOpenMember(View v) {
        }

        @Override
        public void onClickPlayTv() {
            // Logs a count event, then opens the device picker; a RESULT_OK reply leads to
            // playOnTv2 through onActivityResult.
            JAnalyticsManager.getInstance().onCountEvent(NonCompLiveRoomActivity.this, "07302");
            ConnectDeviceActivity.startConnectDeviceActivityForResult(NonCompLiveRoomActivity.this, REQUEST_CODE_CONNECT_DEVICE);
        }

        @Override
        public void onClickAdClose() {
        }

        @Override
        public void onClickWebView() {
        }

        @Override
        public void onClickPay(View v, boolean vipMode) {
        }

        @Override
        public void onClickPopupRemindDialog() {

        }
    };
    /**
     * Handles broadcasts from the picture-in-picture remote action. Type 1 resumes and type 2
     * pauses, and each then swaps in the opposite action so the window always offers one button.
     * The request codes 2 and 1 keep the two PendingIntents distinct, because extras alone do not
     * tell them apart.
     */
    private BroadcastReceiver mediaControlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if (!intent.getAction().equals("media_control")) {
                return;
            }
            // A missing extra yields 0, which matches no case and is ignored.
            int controlType = intent.getIntExtra("control_type", 0);
            switch (controlType) {
                case 1:
                    // 播放
                    if (videoView != null && !videoView.isPlaying()) {
                        videoView.resume();
                    }
                    setPipActions(R.drawable.icon_float_stop_white_24dp, "stop", 2, 2);
                    break;
                case 2:
                    // 暂停
                    if (videoView != null && videoView.isPlaying()) {
                        videoView.pause();
                    }
                    setPipActions(R.drawable.icon_float_play_arrow_white_24dp, "play", 1, 1);
                    break;
            }
        }
    };
    // 弹幕为实时添加，解析器返回空集合
    private BaseDanmakuParser danmakuParser = new BaseDanmakuParser() {
        @Override
        public IDanmakus parse() {
            return new Danmakus();
        }
    };

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Closes any open activity named in liveActivityClassNames, including earlier instances of
        // this class, before registering this one.
        AppManager.getAppManager().finishExtActivity(liveActivityClassNames);
        AppManager.getAppManager().addActivity(this);
        // Keeps the screen on while the room is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (savedInstanceState != null) {
            // Restores the entry that onSaveInstanceState stored under "initData".
            pullStreamInfo = (ScheduleLivePullStreamInfoEntry) savedInstanceState.getSerializable("initData");
        }

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            pipParamsBuilder = new PictureInPictureParams.Builder();
        }

        videoView = new IjkVideoView(this);
        videoView.setReplayOnError(true);
        videoView.setLiveType(false);

        videoView.setAlpha(1);
        videoView.setCurrentAspectRatio(0);

        mLiveFrameLayout.addView(videoView);

        videoView.setOnLoadingListener(this);

        // Portrait height is a 16:9 share of the screen width; picture-in-picture exit and
        // exitLandscapeMode reuse it.
        videoHeight = DisplayUtil.getWidthInPx(this) / 16.0f * 9;
        mVLController.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) videoHeight));

        mLiveController.setAllClickListener(controllerListener);

        mVLController.setVContentView(R.layout.lp_voice_content_view, R.id.progressBar1);
        mVLController.setLContentView(R.layout.lp_light_content_view, R.id.progressBar2);
        mVLController.isVoiceEnable(false);
        mVLController.isLightEnable(false);
        // Tapping the gesture layer shows or hides the overlay controller.
        mVLController.setOnVLClickListener(v -> toggleControllerVisibility(v));
        mLiveFinishView.setNotLiveListener(this);
        mGiftLandRewardLayout.setGiftAdapter(new GiftRewardAdapter(this));
        // TeenMode lookup for the current uid. When it is open, the support row is hidden and
        // initDanmaku is skipped, so danmakuContext stays null.
        TeenMode teenMode = TeenModeDao.queryModeByUserId(Account.uid());
        liveModeOpen = teenMode != null && teenMode.getOpen();
        if (!liveModeOpen) {
            nonCompLlSup.setVisibility(View.VISIBLE);
            initDanmaku();
        } else {
            nonCompLlSup.setVisibility(View.GONE);
        }
        // -1 marks a missing extra, which loadRoomDetail treats as no room.
        studioId = getIntent().getLongExtra("studioId", -1);
        pullStreamInfo = (ScheduleLivePullStreamInfoEntry) getIntent().getSerializableExtra("pullStreamInfo");
        // Playback starts from the intent data right away, without waiting for room detail.
        if (pullStreamInfo != null) {
            startPlayback();
        }
        loadRoomDetail();
    }

    @Override
    public Handler createHandler() {
        return new SafeHandler<>(this);
    }

    /**
     * Only message 48, sent by enterLandscapeMode and exitLandscapeMode, is handled; it is passed
     * to the chat fragment, which is null in teen mode or before room detail loads. The method
     * returns false in every case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 48:
                if (chatFragment != null) {
                    chatFragment.handleMessage(msg);
                }
                break;
        }
        return false;
    }

    @Override
    public void initBeforeContent() {
        setStatusBarStyle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_non_comp_live_room;
    }

    @Override
    public void initData() {
        super.initData();
        // The check keeps a repeated initData call from registering twice; releaseResources undoes
        // the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.home_tab));
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Only RESULT_OK replies are handled. A device-picker reply starts casting 100 ms later
     * through the handler, so onDestroy's removeCallbacksAndMessages also cancels a cast still
     * pending.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CONNECT_DEVICE:
                handler.postDelayed(() -> playOnTv2(), 100);
                break;

            default:
                break;

        }
    }

    private void playOnTv2() {
        // Sends currentUrl as it stands when the delayed call runs, so it reflects the latest
        // quality switch.
        TvCastManager.getInstance().playOnTv(currentUrl);
    }

    /**
     * Called when the not-live animation ends; when it ends with exit in landscape, the user is
     * told and returned to portrait.
     */
    @Override
    public void onAnimEnd(boolean exit) {
        if (exit) {
            if (isLandscape()) {
                // 直播结束 全屏自动退出全屏
                ToastUtils.show("直播结束，即将退出全屏！");
                exitLandscapeMode();
            }
        }
    }

    /**
     * The player stops first, then the gift layout and danmaku view are released, queued handler
     * work is dropped and the receiver is removed. mDanMuView is nulled so later null checks skip
     * it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }

        if (mGiftLandRewardLayout != null) {
            mGiftLandRewardLayout.onDestroy();
        }
        if (mDanMuView != null) {
            mDanMuView.release();
            mDanMuView = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // flag gates the call.
        if (mediaReceiverRegistered) {
            unregisterReceiver(mediaControlReceiver);
            mediaReceiverRegistered = false;
        }
    }

    /**
     * connectFail leaves the spinner as it is; otherwise the spinner is hidden only when completed
     * is false.
     */
    @Override
    public void onFinish(boolean completed, boolean connectFail) {
        if (connectFail) {
            return;
        }
        if (!completed) {
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape returns to portrait instead of leaving the room.
        if (keyCode == KeyEvent.KEYCODE_BACK && isLandscape()) {
            exitLandscapeMode();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoading() {
        LogUtil.d("zzz", "播放器加载中");
        mLoadingView.show();
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyGiftAnimSwitchEvent(NotifyGiftAnimSwitchEvent event) {
        if (mLiveController != null) {
            mLiveController.setGiftAnimSwitch(event.isOpen());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From API 24 on, the player keeps running while the activity is paused inside the
        // picture-in-picture window; below that, it always pauses.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            if (videoView != null && !isInPictureInPictureMode()) {
                videoView.pause();
            }
        } else {
            if (videoView != null) {
                videoView.pause();
            }
        }
        if (mGiftLandRewardLayout != null) {
            mGiftLandRewardLayout.onPause();
        }

        if (mDanMuView != null) {
            // Danmaku is paused only once it is prepared, which it never is when initDanmaku was
            // skipped.
            if (mDanMuView.isPrepared()) {
                mDanMuView.pause();
            }
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Entering picture-in-picture hides the status bar, controller and bottom actions,
        // stretches both controllers to fill the window and registers the media control receiver.
        // Leaving restores the portrait layout at videoHeight and unregisters the receiver.
        if (isInPictureInPictureMode) {
            // 进入画中画
            mStatusBar.setVisibility(View.GONE);
            mLiveController.hide();
            mBottomActionView.setVisibility(View.GONE);
            AppUtils.full(this, true);
            mVLController.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mLiveController.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            registerReceiver(mediaControlReceiver, new IntentFilter("media_control"));
            mediaReceiverRegistered = true;
        } else {
            // 退出画中画
            mStatusBar.setVisibility(View.VISIBLE);
            mBottomActionView.setVisibility(View.VISIBLE);
            AppUtils.full(this, false);
            mVLController.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) videoHeight));
            unregisterReceiver(mediaControlReceiver);
            mediaReceiverRegistered = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses any share dialog left open from shareRoom when the user returns.
        ShareManager.getInstance().disMissDialog();
        if (videoView != null) {
            // Resumes a paused player on every return, including the first onResume after
            // initViews.
            if (!videoView.isPlaying()) {
                videoView.resume();
            }
            // The player is running again, so the action offered is stop.
            if (pipParamsBuilder != null) {
                setPipActions(R.drawable.icon_float_stop_white_24dp, "stop", 2, 2);
            }
        }
        if (mGiftLandRewardLayout != null) {
            mGiftLandRewardLayout.onResume();
        }
        if (mDanMuView != null) {
            // Resumes danmaku only if it was prepared and is paused, which matches what onPause
            // did.
            if (mDanMuView.isPrepared() && mDanMuView.isPaused()) {
                mDanMuView.resume();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that initViews reads when the activity is recreated.
        outState.putSerializable("initData", pullStreamInfo);
    }

    @OnClick({R.id.non_comp_ll_sup})
    public void onViewClick() {
        // Same gifts-closed toast as the controller's support button.
        if (!giftSwitchOn) {
            ToastUtils.show("本场直播已关闭礼物打赏");
        }
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sets up the danmaku view for live items only. Right-to-left scrolling items are capped at
     * three lines, overlapping is configured for the scrolling and top-fixed types, duplicates are
     * not merged, and speed and text scale are both 1.2. The view starts drawing from the prepared
     * callback and is shown only in landscape.
     */
    private void initDanmaku() {

        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_SHADOW, 2)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), null)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);


        // mDanMuView becomes null after onDestroy, so the setup is skipped then.
        if (mDanMuView != null) {
            mDanMuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    // start runs only after preparation finishes; addDanmaku timing depends on the
                    // clock it begins.
                    mDanMuView.start();
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }
            });

            // The parser yields an empty collection, so the view starts empty and every item
            // arrives later through addDanMu.
            mDanMuView.prepare(danmakuParser, danmakuContext);
            mDanMuView.enableDanmakuDrawingCache(true);
            if (isLandscape()) {
                mDanMuView.show();
            } else {
                mDanMuView.hide();
            }
        }
    }

    /**
     * 添加一条弹幕到控件
     *
     * @param content 弹幕内容
     */
    public void addDanMu(CharSequence content) {
        // Builds a right-to-left scrolling item from the shared context. Its time is set 7000 ms
        // past the view's current time, and its text size is 16 dp converted to pixels, so with a
        // density of 3 it becomes 48 px.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, danmakuContext);
        if (danmaku == null || danmakuContext == null) {
            return;
        }

        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.priority = 1;
        danmaku.isLive = true;
        danmaku.setTime(mDanMuView.getCurrentTime() + 7000);
        danmaku.textSize = DisplayUtil.dip2px(this, 16);
        mDanMuView.addDanmaku(danmaku);
    }


    private void loadRoomDetail() {
        // 0 and the -1 default both mean no room, and nothing is requested.
        if (studioId == 0 || studioId == -1) {
            return;
        }

        PopUpApiService.getInstance()
                .getRoomDetail(String.valueOf(studioId))
                .subscribe(response -> onRoomDetailLoaded(response),
                        e -> ToastUtils.show("房间信息获取失败，请重试"));
    }

    private void onRoomDetailLoaded(RestCodeResponse<LiveRoomEntry> response) {
        // All three checks must pass or nothing changes. When they pass, the title and gift switch
        // are set, the support count request uses the current live content id, the chat pager is
        // built, and only then are shortcuts requested so the chat fragment can receive them.
        if (response.getCode() == 200 && response.getData() != null && response.getData().getCurrentLiveContent() != null) {
            roomEntry = response.getData();
            giftSwitchOn = response.getData().isGiftSwitch();
            nonCompTvTitle.setText(response.getData().getCurrentLiveContent().getName());
            updateNonMatchSupCount(response.getData().getCurrentLiveContent().getId());
            initChatPager();
            loadHotShortCut();
        }
    }

    private void loadHotShortCut() {
        PopUpApiService.getInstance()
                .getHotShortCut(GsonUtil.toJson(new EmptyParam()))
                .subscribe(response -> onHotShortCutLoaded(response), Throwable::printStackTrace);
    }

    private void onHotShortCutLoaded(RestCodeResponse<List<HotShortCutEntry>> response) {
        // An empty or failed response leaves any earlier shortcuts in place. A new list is stored
        // for the landscape popup and passed to the chat fragment when it exists.
        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
            hotShortCuts = response.getData();
            if (chatFragment != null) {
                chatFragment.setShortCutData(response.getData());
            }
        }
    }

    /**
     * Starts the room with the extras that initViews reads back under the same keys, "studioId"
     * and "pullStreamInfo".
     */
    public static void start(Context context, long studioId, ScheduleLivePullStreamInfoEntry pullStreamInfoEntry) {
        Intent intent = new Intent(context, NonCompLiveRoomActivity.class);
        intent.putExtra("studioId", studioId);
        intent.putExtra("pullStreamInfo", pullStreamInfoEntry);
        context.startActivity(intent);
    }

    private void toggleControllerVisibility(View v) {
        if (!mLiveController.isShowing()) {
            mLiveController.show();
        } else {
            mLiveController.hide();
        }
    }

    private void initChatPager() {
        // The chat pager is skipped when teen mode is open. The list is cleared first, so a
        // repeated room detail load replaces the single chat page instead of adding another.
        if (!liveModeOpen) {
            fragments.clear();
            chatFragment = NonCompChatFragment.newInstance(roomEntry);
            fragments.add(chatFragment);
            mStopMobileViewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), 1, fragments));
            mStopMobileViewPager.setCurrentItem(0);
        }
    }

    private void onSupportCountLoaded(RestCodeResponse<NonMatchSupEntry> response) {
        if (response.getCode() == 200 && response.getData() != null) {
            // The response's text is shown as given; any other code or empty data shows the
            // support label followed by 0.
            nonCompTvSupCount.setText(response.getData().getSupportCount());
        } else {
            nonCompTvSupCount.setText(StringUtil.getStringId(R.string.support) + " 0");
        }
    }

    private void onSupportCountError(Throwable throwable) {
        // A request error shows the same support label followed by 0 as an empty response.
        nonCompTvSupCount.setText(StringUtil.getStringId(R.string.support) + " 0");
    }

    private void enterPip() {
        // Needs API 26 and the device's picture-in-picture feature; otherwise the request is
        // ignored. The 16:9 ratio matches the player area.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            if (pipParamsBuilder != null) {
                Rational aspectRatio = new Rational(16, 9);
                pipParamsBuilder.setAspectRatio(aspectRatio);
                enterPictureInPictureMode(pipParamsBuilder.build());
            }
        }
    }

    private void enterLandscapeMode() {
        // Skipped while finishing so orientation and layout are not changed on a closing activity.
        if (isFinishing()) {
            return;
        }
        mStatusBar.setVisibility(View.GONE);
        // Danmaku appears only when the shared barrage flag is on.
        if (mDanMuView != null && barrageEnabled) {
            mDanMuView.show();
        }
        if (mGiftLandRewardLayout != null) {
            mGiftLandRewardLayout.setVisibility(View.VISIBLE);
        }
        AppUtils.full(this, true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mVLController.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLiveController.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // Records the new orientation in the inherited field after the system request, and gesture
        // volume and brightness are enabled only in landscape.
        orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        mVLController.isVoiceEnable(true);
        mVLController.isLightEnable(true);
        // Tells the chat fragment about the orientation change through handleMessage.
        handler.sendEmptyMessage(48);
    }

    private void exitLandscapeMode() {
        mStatusBar.setVisibility(View.VISIBLE);
        // Hides danmaku only if it is showing, whatever barrageEnabled holds, so it reappears on
        // the next landscape entry.
        if (mDanMuView != null && mDanMuView.isShown()) {
            mDanMuView.hide();
        }
        if (mGiftLandRewardLayout != null) {
            mGiftLandRewardLayout.setVisibility(View.GONE);
        }
        AppUtils.full(this, false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mVLController.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) videoHeight));
        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mVLController.isVoiceEnable(false);
        mVLController.isLightEnable(false);
        // Same notification to the chat fragment as in enterLandscapeMode, after the portrait
        // layout is restored.
        handler.sendEmptyMessage(48);
    }

    private void shareRoom() {
        // Sharing needs loaded room detail with a live record; before that the button does
        // nothing.
        if (roomEntry != null && roomEntry.getCurrentLiveContent() != null && roomEntry.getCurrentLiveContent().getLive() != null) {
            ShareContentManager.getInstance().setNonMatchLiveShare(roomEntry.getCurrentLiveContent().getName(), roomEntry.getCurrentLiveContent().getLive().getLiveId());
            UMImage umImage = null;
            // Uses the league logo when room detail has one, otherwise the app's round logo.
            if (!TextUtils.isEmpty(roomEntry.getLeagueLogo())) {
                umImage = new UMImage(this, ImageUrlUtils.handleImageUrl(roomEntry.getLeagueLogo()));
            } else {
                umImage = new UMImage(this, R.drawable.icon_logo_circle);
            }
            ShareManager.getInstance().initShare(this, umImage, null);
            ShareManager.getInstance().showShareWindow(0);
        }
    }

    private void showQualityPopupDialog() {
        new XPopup.Builder(this)
                .isViewMode(true).hasShadowBg(false)
                .offsetY(XPopupUtils.getStatusBarHeight())
                .maxHeight(XPopupUtils.getScreenWidth(NonCompLiveRoomActivity.this) / 16 * 9)
                .popupAnimation(PopupAnimation.TranslateFromRight)
                .asCustom(new ChooseQualityPop(NonCompLiveRoomActivity.this, qualityIndex) {
                    @Override
                    public void click(int position) {
                        // Picking the current quality does nothing, so the stream is not
                        // restarted.
                        if (position == qualityIndex) {
                            return;
                        }
                        mLiveController.startExchangeQuality(position);
                        qualityIndex = position;
                        // The player must stop first, because playUrl refuses to start while the
                        // player is still playing.
                        videoView.stopPlayback();
                        currentUrl = urlList.get(position);
                        int stringResId = 0;
                        // Position 0 is labelled original, 1 ultra HD and any other position HD,
                        // following the order urlList was filled in.
                        switch (position) {
                            case 0:
                                stringResId = R.string.original;
                                break;
                            case 1:
                                stringResId = R.string.ultra_hd;
                                break;
                            default:
                                stringResId = R.string.hd;
                                break;
                        }
                        mLiveController.setHDText(StringUtil.getStringId(stringResId));
                        playUrl(currentUrl);
                    }
                }).show();
    }

    /**
     * 开始播放
     *
     * @param url 直播地址
     */
    private void playUrl(String url) {
        // An empty URL or a running player makes this do nothing, so callers must stop playback
        // before switching streams.
        if (!TextUtils.isEmpty(url) && !videoView.isPlaying()) {
            LogUtil.e("zzz", "加载拉流地址");
            videoView.setVideoPath(url);
            videoView.requestFocus();
            videoView.start();
        }
    }

    /**
     * 开始播放直播
     */
    private void startPlayback() {
        // Without a network, the toast is shown and the URL list and current URL stay unchanged.
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.network_error_try);
            return;
        }

        if (videoView != null && !isFinishing()) {
            mLiveController.show();

            mLiveController.hideVipView();
            // The list is filled only while currentUrl is empty, which is true on the first call.
            if (TextUtils.isEmpty(currentUrl)) {
                urlList.clear();
                urlList.add(pullStreamInfo.getRtmpDefaultSourceUrl());
                urlList.add(pullStreamInfo.getRtmpHighSourceUrl());
                urlList.add(pullStreamInfo.getRtmpFormalSourceUrl());
            }

            // Playback always begins at index 0, labelled original, and the selection is reset to
            // match.
            currentUrl = urlList.get(0);
            qualityIndex = 0;
            mLiveController.setHDText(StringUtil.getStringId(R.string.original));

            playUrl(currentUrl);
        }
    }


    /**
     * Installs exactly one remote action whose broadcast carries control as "control_type" for
     * mediaControlReceiver. Callers pass requestCode equal to control, 2 for stop and 1 for play.
     * Exceptions are only printed.
     */
    private void setPipActions(int icon, String desc, int requestCode, int control) {
        try {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                final List<RemoteAction> actions = new ArrayList<RemoteAction>();
                final PendingIntent intent =
                        PendingIntent.getBroadcast(this, requestCode,
                                new Intent("media_control").putExtra("control_type", control),
                                0);
                actions.add(new RemoteAction(
                        Icon.createWithResource(this, icon), desc, desc, intent));
                pipParamsBuilder.setActions(actions);
                setPictureInPictureParams(pipParamsBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTvBarrageText(boolean allLimited) {
        if (mLiveController != null) {
            // Passes the shared TV barrage flag together with the caller's allLimited value to the
            // controller.
            mLiveController.setTvBarrageText(tvBarrageEnabled, allLimited);
        }
    }

    public void showFinishView() {
        // Starts the not-live animation; its end is reported back through onAnimEnd.
        mLiveFinishView.initCenterAnimation(true);
    }

    public void startLandscapeGift(final MessageExtendInfoParam params) {
        // Scans the global gift list for the message's gift id without stopping at the first hit,
        // so each matching entry plays and queues its own reward.
        for (GiftInfoResponse gift : RenleriaApplication.mGiftList) {
            if (gift.getId() == params.getGiftId()) {
                // The SVGA animation needs an svg value and is also gated by giftAnimEnabled in
                // startSVGA; the reward layout is still queued either way.
                if (!TextUtils.isEmpty(gift.getSvg())) {
                    startSVGA(gift);
                }
                mGiftLandRewardLayout.setVisibility(giftAnimEnabled ? View.VISIBLE : View.GONE);
                // Passes 3000L together with the sender's details and the gift icon, and reads the
                // user role through intValue.
                SendGiftBean sendGiftBean = new SendGiftBean(params.getTeamPlayerId(), params.getGiftId(),
                        FormatUtils.getGiftDesc(params), params.getUserNickName(), params.getLogo(),
                        gift.getIcon(), 3000L, params.getUserRole().intValue());
                mGiftLandRewardLayout.put(sendGiftBean);
            }
        }
    }

    public void startSVGA(GiftInfoResponse giftInfo) {
        // Plays once, and only when gift animations are on and the gift has an svg value; each
        // call builds a new animator on the same image view.
        if (giftAnimEnabled && !TextUtils.isEmpty(giftInfo.getSvg())) {
            mSVGAImageView.setLoops(1);
            SvgUtils svgaAnimator = new SvgUtils(this, mSVGAImageView);
            svgaAnimator.initAnimator();
            svgaAnimator.startAnimator(giftInfo.getSvg());
        }
    }

    /**
     * Requests the support count for a live content id; both success and failure end up updating
     * nonCompTvSupCount.
     */
    public void updateNonMatchSupCount(String lcId) {
        HomeApiService.getInstance()
                .getNonMatchSupCount(lcId)
                .subscribe(response -> onSupportCountLoaded(response), e -> onSupportCountError(e));
    }
}
