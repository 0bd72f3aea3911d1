/*
 * Hosts a live-stream viewing room. It plays an RTMP stream in an IjkVideoView and overlays
 * scrolling danmaku, gift animations and several kinds of ads. It switches between a portrait
 * layout with tabs and a fullscreen landscape layout, driven by the rotation sensor or by the
 * controller buttons. onCreate wires the views, then takes one of two paths: with no schedule
 * extra it builds the tabs and loads room detail at once; with a schedule it first fetches pay
 * info, and that callback builds the tabs and loads the room. The pay flags vipSchedule,
 * alreadyPaid, liveVipOnly and vipUser are read by loadDataComplete, onResume, onClickPlayTv and
 * the free-watch timer to decide whether playback may start. handleMessage dispatches integer
 * message codes, and this class posts two of them itself: 48 and 65.
 */
package cn.alsafen.liveplus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.adapter.GiftRewardAdapter;
import cn.alsafen.liveplus.base.BaseRoomActivity;
import cn.alsafen.liveplus.bean.AdvertEntry;
import cn.alsafen.liveplus.bean.HostUser;
import cn.alsafen.liveplus.bean.LiveRoomEntry;
import cn.alsafen.liveplus.bean.NotifyGiftAnimSwitchEvent;
import cn.alsafen.liveplus.bean.NotifyStartGiftEvent;
import cn.alsafen.liveplus.bean.RecommendLiveEntry;
import cn.alsafen.liveplus.bean.ThirdLoginUserinfo;
import cn.alsafen.liveplus.bean.TokenBean;
import cn.alsafen.liveplus.bean.UpdatePopEvent;
import cn.alsafen.liveplus.bean.param.AdvertParam;
import cn.alsafen.liveplus.bean.param.ClickAdvertParam;
import cn.alsafen.liveplus.bean.playroom.IMMessageBean;
import cn.alsafen.liveplus.fragment.ChatFragment;
import cn.alsafen.liveplus.gift.RewardLayout;
import cn.alsafen.liveplus.gift.SendGiftBean;
import cn.alsafen.liveplus.util.SafeHandler;
import cn.alsafen.liveplus.view.JVLContraler;
import cn.alsafen.liveplus.view.LandscapeVideoController;
import cn.alsafen.liveplus.view.NotLiveView;
import cn.alsafen.liveplus.view.StatusBar;
import cn.alsafen.liveplus.view.window.LPWOptions;
import cn.alsafen.liveplus.view.window.LPopupWindow;
import cn.alsafen.liveplus.view.window.SimpleWindowStyle;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.opensource.svgaplayer.SVGAImageView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.renleria.R;
import net.renleria.account.event.WXPayMessageEvent;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.chinaSportLive.play.PlayVideoHelper;
import net.renleria.fragment.LivingFragment;
import net.renleria.framework.ui.page.dialog.CommonPopup;
import net.renleria.framework.utils.Arch;
import net.renleria.framework.utils.KLog;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.manager.NavigateManager;
import net.renleria.manager.UmengManager;
import net.renleria.model.ScheduleLive;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.scheduleIntro.ScheduleIntroFragment;
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleDataWebFragment;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.schedulelive.ScheduleLiveInfoManager;
import net.renleria.schedulelive.event.CommonEvent;
import net.renleria.scrollayout.LelinkListenerAdapter;
import net.renleria.scrollayout.ScheduleFragmentPagerAdapter;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.SvgUtils;
import net.renleria.util.ToastUtil;
import net.renleria.view.AdvertPop;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.GiftPop;
import net.renleria.view.StopMobileViewPager;
import net.renleria.woaobi.AoBiRechargePop;
import net.renleria.woaobi.BuyPop;
import net.renleria.woaobi.BuyPopCallBack;
import net.renleria.woaobi.entry.AoBiProductEntry;
import net.renleria.woaobi.entry.BuyScheduleLiveParam;
import net.renleria.woaobi.entry.ConsumeParam;
import net.renleria.woaobi.entry.SupportParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.widget.IjkVideoView;

/**
 * Acts as its own Handler.Callback, so handleMessage receives the messages sent through handler.
 * It receives LivingFragment article selections, which are ignored here. As the
 * UnifiedBannerADListener, it gets the banner callbacks that set adLoaded and hide or clear
 * bannerContainer.
 */
public class PlayRoomPCActivity extends BaseRoomActivity implements Handler.Callback, LivingFragment.OnArticleSelectedListener, UnifiedBannerADListener {

    /**
     * Bundle key used twice: onSaveInstanceState writes the current schedule under it, and
     * onCreate reads it back when the activity is recreated from saved state.
     */
    public static final String FLAG_RENLERIA_SCHEDULE = "flag_renleria_schedule";
    /**
     * Request code passed to ConnectDeviceActivity. onActivityResult matches it and then reads the
     * chosen device from the "SelectInfo" extra to start casting.
     */
    public static final int REQUEST_DEVICE_CONNECT = 9005;
    /**
     * Static, so the choice is shared by every instance and outlives a single activity.
     * onClickGiftAnim toggles it. startSVGA returns early while it is false, and
     * onNotifyStartGiftEvent uses it to decide whether rewardLayout is visible.
     */
    public static boolean giftAnimOn = true;
    /**
     * Written but not read in this class. It is set true only just before finishing to open a
     * recommended live room, and set false on close, on the back key and on a kick-out.
     */
    public static boolean keepRoomOnExit;
    public static final int INITIAL_STATE = 0;

    public LandscapeVideoController controller;
    public String leagueId;
    public String leagueLogo;
    public RewardLayout rewardLayout;
    /**
     * True when a schedule extra arrived but no room id did. It is passed as the first argument of
     * requestDetail so the server can look the room up by schedule instead of by room id.
     */
    public boolean isNonMatchRoom;

    /**
     * Keeps the most recent gift popup so that switchToPortrait and applyFullscreenLayout can
     * dismiss it before the layout changes under it.
     */
    public BasePopupView popupView;

    public LiveRoomEntry liveRoomInfo;
    public AoBiProductEntry coinProduct;

    public DanmakuView danmakuView;
    public DanmakuContext danmakuContext;
    /**
     * The parser returns an empty Danmakus set, so the view starts with no preloaded comments and
     * every item arrives live through addDanMu. Its displayer's density also feeds the text size
     * computed in addDanMu.
     */
    public BaseDanmakuParser danmakuParser = new BaseDanmakuParser() {

        @Override
        public IDanmakus parse() {
            return new Danmakus();
        }

    };
    /**
     * Height of a 16:9 video box at full screen width, used for the portrait size of
     * voiceLightView. For example, a width of 1080 px gives 1080 / 16 * 9 = 607.5, which becomes
     * 607 when cast for layout params.
     */
    public float videoHeight;

    //不带对阵直播间
    public RelativeLayout nonMatchLayout;
    public ImageView nonMatchSupIcon;
    public TextView nonMatchSupCount, nonMatchNameText;
    /**
     * Starts as the "roomId" intent extra, which may be empty. loadRoomDetail then replaces it
     * with the id the server returns, and that value is what SupportParam and
     * updateUserWatchStatus send.
     */
    public String roomId3;
    public NotLiveView notLiveView;
    public SVGAImageView svgaView;

    /**
     * These four fields are filled from the schedule's VIP config in checkVipThenLoad. Until that
     * answer arrives the defaults apply: no league, not VIP-only, not a VIP user, and a price text
     * of "24".
     */
    public int configLeague = 0;
    public Boolean liveVipOnly = false;
    public Boolean vipUser = false;
    public String priceCoin = "24";
    /**
     * Holds the data of the most recent CommonEvent whose type is 0, as written by onCommonEvent.
     */
    public String commonEventData = "";

    public String serverType;
    public StatusBar statusBar;
    public FrameLayout videoParent;
    public IjkVideoView videoView;
    public MagicIndicator indicator;
    public StopMobileViewPager viewPager;
    public List<String> tabTitles;
    public List<Fragment> tabFragments;
    public Schedule schedule;
    /**
     * Filled by playStream in a fixed order: formal, high, default, sound. Indices 0 to 3 match
     * the norm, hd, op and audio items of the definition menu and the labels chosen for message
     * 65, so that order must be kept in all three places.
     */
    public List<String> sourceUrls = new ArrayList<>();
    /**
     * Set when the user taps fullscreen or close. While it is true, rotateScreen ignores the
     * sensor, so the device position cannot undo the button at once. The orientation listener
     * clears it once the sensor reports the orientation that is already applied.
     */
    public boolean switchClickFullButton;
    public OrientationEventListener orientationListener;
    public ChatFragment chatFragment;
    public ScheduleIntroFragment introFragment;
    public LivingFragment livingFragment;
    public ScheduleDataWebFragment dataFragment;
    public FrameLayout bannerContainer;
    public View supportPanel;
    public View redSupportPanel;
    public View blueSupportPanel;
    public View redSupportButton;
    public View blueSupportButton;
    public TextView redCountText;
    public TextView blueCountText;
    public TextView homeTeamText;
    public TextView awayTeamText;
    public ConstraintLayout smallAdLayout;
    public ImageView smallAdImage;
    public ImageView smallAdClose;
    /**
     * vipSchedule and alreadyPaid come from fetchScheduleBasicInfo, and alreadyPaid also becomes
     * true after purchaseSchedule succeeds. Together they decide whether the stream may play or
     * the pay cover shows instead.
     */
    public boolean vipSchedule;
    public boolean alreadyPaid;
    /**
     * When the schedule is VIP and not paid, a true value makes loadDataComplete show the pay
     * cover at once instead of starting the free trial view.
     */
    public boolean watchedFreeSchedule;
    /**
     * Set in onPause and cleared at the end of onResume. It makes onResume restart playback only
     * after a real pause, not on the first resume that follows onCreate.
     */
    public boolean wasPaused;
    /**
     * Becomes true when the free-watch timer expires. From then on, every buffering update on an
     * unpaid VIP schedule stops playback, which keeps the stream halted even if something tries to
     * restart it.
     */
    public boolean bufferingAdPending = false;
    public boolean barrageEnabled = true;
    public double rate;
    public String aoBiBalance;
    public UIHandler uiHandler;

    /**
     * Reacts to the not-live overlay. A tapped recommendation leads to another room, and the end
     * of the animation with no recommendation leaves fullscreen and resets the centre view to this
     * room.
     */
    public NotLiveView.NotLiveAnimListener notLiveListener = new NotLiveView.NotLiveAnimListener() {
        @Override
        public void onClickItem(RecommendLiveEntry recommendLiveEntry) {
            // 点击推荐直播
            if (AppUtils.isFastDoubleClick()) {
                return;
            }
            showLoadingDialog();
            watchRecommendedLive(recommendLiveEntry);
        }

        @Override
        public void onAnimEnd(boolean isEndNotRecommendLive) {
            if (isEndNotRecommendLive) {
                // The view leaves fullscreen first, so the centre view is set up in portrait, the
                // layout the not-live view is shown in.
                if (isLandscape()) {
                    showToast("直播结束，即将退出全屏！");
                    switchToPortrait();
                }
                notLiveView.setupCenterView(roomId3);
            }
        }

        @Override
        public void onNextSchedule(long seconds) {

        }
    };

    /**
     * Receives every button callback from the landscape controller. Most handlers only read or
     * write the activity fields and then call back into the controller or the popups.
     */
    public LandscapeVideoController.ControllerListener controllerListener = new LandscapeVideoController.ControllerListener() {
        @Override
        public void onClickHD(View view) {
            //点击画质
            if (null != currAnchorData) {
                showDefinitionMenu(view);
            } else {
                showToast("房间信息加载中");
            }
        }

        @Override
        public void onClickClose(View view) {
            // The flag is set before rotating so that the sensor listener does not flip the screen
            // back before the user turns the device.
            switchClickFullButton = true;
            if (isLandscape()) {
                switchToPortrait();
            } else {
                // In portrait, close leaves the room. keepRoomOnExit is reset so that it does not
                // carry a value set by an earlier recommended-room jump.
                keepRoomOnExit = false;
                finish();
            }
        }

        @Override
        public void onClickInputBarrage(View view) {
        }

        @Override
        public void onClickSupport(View view) {
            //点击助攻
            if (schedule == null) {
                showGiftPopup(1);
            }
        }

        @Override
        public void onClickFull(View view) {
            //点击全屏
            if (!hasAnchorData()) {
                showToast("目前不能切换全屏");
                return;
            }
            switchClickFullButton = true;
            if (!isLandscape()) {
                // A tap always enters normal landscape, never reverse landscape. The sensor can
                // still move the screen to reverse landscape later, once switchClickFullButton has
                // been cleared.
                applyFullscreenLayout(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return;
            }
            switchToPortrait();
        }

        @Override
        public void onClickAdClose() {
            //点击关闭广告
            if (adCountDown != null) {
                adCountDown.cancel();
                adCountDown = null;
            }
            controller.setBtnEnable(true);
            controller.setAdIsVisible(false, 0, 0);
            controller.setAdImgIsVisible(false, "");
        }

        @Override
        public void onClickImg() {
            //点击图片广告
            if (null == imageAdvert || TextUtils.isEmpty(imageAdvert.getHref())) {
                return;
            }
            AccountService.getInstance().clickAdvert(GsonUtil.toJson(
                    new ClickAdvertParam(imageAdvert.getId(), SharedPreferencesUtil.getDeviceNumber())))
                    .subscribe(restCodeResponse -> {
                        KLog.e("zzz", "clickAd");
                    }, Throwable::printStackTrace);
            NavigateManager.navigate(PlayRoomPCActivity.this, imageAdvert.getHref(), "", "");
        }

        @Override
        public void onClickVideo() {
            //点击视频广告
            if (null == videoAdvert || TextUtils.isEmpty(videoAdvert.getHref())) {
                return;
            }
            AccountService.getInstance().clickAdvert(GsonUtil.toJson(
                    new ClickAdvertParam(videoAdvert.getId(), SharedPreferencesUtil.getDeviceNumber())))
                    .subscribe(restCodeResponse -> {
                        KLog.e("zzz", "clickAd");
                    }, Throwable::printStackTrace);
        }

        @Override
        public void onAdVideoFinish() {
            //视频广告播放完了
            controller.setBtnEnable(true);
        }

        @Override
        public void onClickPay(View view, boolean free) {
            // The free button only logs an analytics event. The paid button opens the buy popup
            // with product id 0, which showBuyPopup treats as buying this schedule at coinPrice.
            if (free) {
                //免费按钮
                UmengManager.getInstance().onEvent(PlayRoomPCActivity.this, "B0305");
            } else {
                //充值按钮
                showBuyPopup(0);
            }
        }

        @Override
        public void onClickPlayTv() {
            // The checks run in a fixed order: the league's VIP-only gate first, then the
            // schedule's own payment, then casting. For example, with vipSchedule false,
            // liveVipOnly true and vipUser false, the not-paid view shows and no device is
            // contacted.
            if (!vipSchedule && liveVipOnly && !vipUser) {
                controller.showNotPaid();
                return;
            }

            if (vipSchedule && !alreadyPaid && controller != null) {
                controller.showNotAutoDismiss();
                controller.showVipSchedulePayCover();
                if (videoView != null) {
                    videoView.stopPlayback();
                }
                if (freeWatchTimer != null) {
                    freeWatchTimer.cancel();
                }
            } else if (LelinkSourceSDK.getInstance().getConnectInfos() != null && LelinkSourceSDK.getInstance().getConnectInfos().size() > 0) {
                ToastUtil.longText("设备已连接，即将开始投屏播放");
                castToDevice(LelinkSourceSDK.getInstance().getConnectInfos().get(0));
            } else {
                ConnectDeviceActivity.startConnectDeviceActivityForResult(PlayRoomPCActivity.this, REQUEST_DEVICE_CONNECT);
            }
        }

        @Override
        public void onILelinkPlayer(boolean iLelinkPlayer) {
            // true asks the user to pick a device. false stops the current cast and hides the
            // device layout on the controller.
            if (iLelinkPlayer) {
                ConnectDeviceActivity.startConnectDeviceActivityForResult(PlayRoomPCActivity.this, REQUEST_DEVICE_CONNECT);
            } else {
                LelinkSourceSDK.getInstance().stopPlay();
                if (controller != null) {
                    controller.showDeviceLayout(false);
                }
            }
        }

        @Override
        public void onClickPopupRemindDialog() {
            showMembershipDialog();
        }

        @Override
        public void onClickShare(View view) {
            // The weak reference is created once and reused, so the share listener can hold the
            // context without keeping a finished activity alive.
            if (LiveSDK.getInstance().getShareListener() != null) {
                if (shareContext == null) {
                    shareContext = new WeakReference<>(PlayRoomPCActivity.this);
                }
                LiveSDK.getInstance().getShareListener().share(shareContext, leagueLogo);
            }

        }

        @Override
        public void onClickGiftAnim(View view, ImageView giftIcon) {
            //点击弹出礼物动效
            if (giftAnimOn) {
                giftIcon.setImageResource(R.drawable.icon_gift_anim_close_land);
                giftAnimOn = false;
                ToastUtil.shortText("礼物动效已关闭");
            } else {
                giftIcon.setImageResource(R.drawable.icon_gift_anim_open_land);
                giftAnimOn = true;
                ToastUtil.shortText("礼物动效已开启，燥起来！");
            }
            if (chatFragment != null) {
                chatFragment.setGiftAnimSwitchStatus(giftAnimOn);
            }
        }

        @Override
        public void onClickBarrage(View view, ImageView barrageIcon, TextView barrageTv) {
            //点击开启弹幕
            if (barrageEnabled) {
                barrageEnabled = false;
                if (danmakuView != null) {
                    danmakuView.hide();
                }
                barrageIcon.setImageResource(R.drawable.icon_live_room_barrage_close);
            } else {
                barrageEnabled = true;
                if (danmakuView != null) {
                    danmakuView.show();
                }
                barrageIcon.setImageResource(R.drawable.icon_live_room_barrage_open);
            }
        }

        @Override
        public void onAdPatternType(int type) {
            // Ad pattern type 2 runs the countdown for the video ad's maximum time, or 15 seconds
            // if no video ad entry exists. Any other type gets 5 seconds.
            if (type == 2) {
                startAdCountDown(null != videoAdvert ? videoAdvert.getMaxTime() : 15);
            } else {
                startAdCountDown(5);
            }
        }
    };
    public UnifiedBannerView bannerAdView;
    public boolean adLoaded;
    /**
     * Supplies the tab strip for scheduled rooms, one title per entry of tabTitles. The count is 0
     * while the list is null or empty, so the navigator can be attached before the titles exist.
     */
    public CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            if (CollectionUtil.isEmpty(tabTitles)) return 0;
            return tabTitles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setLineWidth(UIUtil.dip2px(context, 16));
            indicator.setLineHeight(UIUtil.dip2px(context, 3));
            // MODE_EXACTLY draws the indicator at the fixed 16 dp width set above instead of the
            // width of the title text.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setColors(AppUtils.getColor(R.color.text_black));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            BadgePagerTitleView titleView = new BadgePagerTitleView(context);
            ColorTransitionPagerTitleView titleColor = new ColorTransitionPagerTitleView(context);
            titleColor.setText(tabTitles.get(index));
            titleColor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleColor.setNormalColor(AppUtils.getColor(R.color.text_gray));
            titleColor.setSelectedColor(AppUtils.getColor(R.color.text_black));
            // A title tap jumps to its page without the scroll animation, since false is passed
            // for smooth scrolling.
            titleColor.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
            titleView.setInnerPagerTitleView(titleColor);
            return titleView;
        }
    };
    public String streamUrl;

    public JVLContraler voiceLightView;
    public View bottomView;

    public WeakReference<Context> shareContext;

    /**
     * Sets the SDK user info and a token built from the user's token before launching, so requests
     * made during onCreate already carry them. onCreate reads the extras "waoo_schedule", "roomId"
     * and "serverType".
     */
    public static void startLiveRoom(Context context, ThirdLoginUserinfo userinfo, String anchorId, Schedule schedule,
                                     String roomId, String serverType) {
        LiveSDK.getInstance().setUserInfo(userinfo);
        TokenBean tokenBean = new TokenBean();
        tokenBean.setToken(userinfo.getUserToken());
        LiveSDK.getInstance().setToken(tokenBean);
        Intent intent = new Intent(context, PlayRoomPCActivity.class);
        intent.putExtra("anchor_id", anchorId);
        intent.putExtra("waoo_schedule", schedule);
        intent.putExtra("roomId", roomId);
        intent.putExtra("serverType", serverType);
        context.startActivity(intent);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lp_activity_playroom);
        KLog.e("zzz", "PlayRoomPCActivity >>>>>>>>>> onCreate");
        wasPaused = false;
        // Keeps the display awake for as long as this window is visible, so the screen does not
        // time out during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (savedInstanceState != null) {
            // orientation 0 and 8 are ActivityInfo's landscape and reverse-landscape values. A
            // recreated activity is put back in portrait, which matches the layout built below.
            // The schedule read here is later replaced by the intent extra, which is read
            // unconditionally.
            if (orientation == 0 || orientation == 8) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            schedule = (Schedule) savedInstanceState.getSerializable(FLAG_RENLERIA_SCHEDULE);
        }

        statusBar = (StatusBar) findViewById(R.id.status_bar);
        videoParent = (FrameLayout) findViewById(R.id.ff_video_parent);
        View progressBarView = findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        // The player is built with the application context and added in code. Its gravity can only
        // be set after addView, because the layout params exist only from then on.
        videoView = new IjkVideoView(getApplicationContext());
        videoView.setReplayOnError(true);
        videoView.setAlpha(1f);
        videoView.setCurrentAspectRatio(0);
        videoParent.addView(videoView);
        FrameLayout.LayoutParams videoLp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        videoLp.gravity = Gravity.CENTER;
        videoView.setOnLoadingListener(new IjkVideoView.OnLoadingListener() {
            @Override
            public void onLoading() {
                progressBarView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish(boolean hasError, boolean isPrepared) {
                progressBarView.setVisibility(View.GONE);
            }
        });
        videoView.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
                // This buffering callback is where the paywall is enforced after the free trial:
                // once bufferingAdPending is set, each update on an unpaid VIP schedule stops
                // playback again.
                if (iMediaPlayer == null) {
                    return;
                }
                if (bufferingAdPending && vipSchedule && !alreadyPaid) {
                    if (videoView != null) {
                        videoView.stopPlayback();
                    }
                }
            }
        });
        svgaView = findViewById(R.id.svgaImageView);
        rewardLayout = findViewById(R.id.giftLandscapeRewardLayout);
        // Gift reward items are drawn with GiftRewardAdapter. The layout is fed later by
        // onNotifyStartGiftEvent and stays hidden in portrait.
        rewardLayout.setGiftAdapter(new GiftRewardAdapter(this));
        danmakuView = (DanmakuView) findViewById(R.id.mDanMuView);
        initDanmaku();

        videoHeight = DisplayUtil.getWidthInPx(this) / 16.f * 9;
        notLiveView = (NotLiveView) findViewById(R.id.lp_notlive);
        notLiveView.setNotLiveListener(notLiveListener);
        notLiveView.setOnClickListener(v -> toggleController());
        controller = findViewById(R.id.myVedioController);
        bottomView = findViewById(R.id.bottom_view);
        controller.setAllClickListener(controllerListener);

        voiceLightView = findViewById(R.id.fram_void);
        // In portrait, the gesture layer is sized to the 16:9 video box and the volume and
        // brightness gestures are off. applyFullscreenLayout stretches it to full size and turns
        // them on.
        voiceLightView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) videoHeight));
        voiceLightView.setVContentView(R.layout.lp_voice_content_view, R.id.progressBar1);
        voiceLightView.setLContentView(R.layout.lp_light_content_view, R.id.progressBar2);
        voiceLightView.isVoiceEnable(false);
        voiceLightView.isLightEnable(false);
        voiceLightView.setOnVLClickListener(v -> toggleController());

        // Requires the intent to carry extras, as startLiveRoom provides.
        schedule = (Schedule) getIntent().getExtras().getSerializable("waoo_schedule");
        roomId3 = getIntent().getStringExtra("roomId");
        serverType = getIntent().getStringExtra("serverType");
        // For example, a schedule with an empty roomId gives true, while no schedule at all gives
        // false whatever the room id is.
        isNonMatchRoom = null != schedule && TextUtils.isEmpty(roomId3);

        // The controller stays hidden until loadDataComplete decides what to show.
        controller.hideWithOutDismiss();

        // 初始化底部小广告
        smallAdLayout = findViewById(R.id.live_cl_ad_small_bg);
        smallAdImage = findViewById(R.id.live_iv_ad_small_bg);
        smallAdClose = findViewById(R.id.live_iv_ad_small_close);
        smallAdClose.setOnClickListener(v -> smallAdLayout.setVisibility(View.GONE));
        // Uses smallAdvert, which fetchAdverts sets for TYPE_FLOAT entries. Before that it is null
        // and a tap does nothing.
        smallAdImage.setOnClickListener(v -> {
            if (null == smallAdvert || TextUtils.isEmpty(smallAdvert.getHref())) {
                return;
            }
            AccountService.getInstance().clickAdvert(GsonUtil.toJson(
                    new ClickAdvertParam(smallAdvert.getId(), SharedPreferencesUtil.getDeviceNumber())))
                    .subscribe(restCodeResponse -> {
                        KLog.e("zzz", "clickAd");
                    }, Throwable::printStackTrace);
            NavigateManager.navigate(PlayRoomPCActivity.this, smallAdvert.getHref(), "", "");
        });

        // Must run before the schedule branch below, because homeTeamText and awayTeamText are
        // looked up inside initSupportPanel, and only when a schedule exists.
        initSupportPanel();
        loadAccountBalance();
        fetchAoBiProducts();

        // Without a schedule, tabs, room detail and anchor data load at once. With a schedule,
        // loadScheduleInfo does these steps in its callback, after the pay flags are known.
        if (schedule == null) {
            initViewPager();
            loadRoomDetail();
            if (socketManager == null) {
                initCurrAnchorData(serverType);
            }
        } else {
            loadScheduleInfo(schedule);
            fetchScheduleSupportInfo(schedule);
            if (!TextUtils.isEmpty(schedule.getHomeTeamName())) {
                // All spaces are removed from team names, so "Real Madrid" is shown as
                // "RealMadrid".
                homeTeamText.setText(schedule.getHomeTeamName().replace(" ", ""));
            } else {
                homeTeamText.setText("");
            }

            if (!TextUtils.isEmpty(schedule.getAwayTeamName())) {
                awayTeamText.setText(schedule.getAwayTeamName().replace(" ", ""));
            } else {
                awayTeamText.setText("");
            }
        }
        fetchGiftList();
        initBannerAd();
        // The banner stays hidden after loading starts. Only onPageSelected shows it, on a
        // non-chat tab and once onADReceive has set adLoaded.
        bannerContainer.setVisibility(View.GONE);
        initOrientationListener();

        // Created on the main thread, so runnables posted to it from castToDevice's listener run
        // on the main looper.
        uiHandler = new UIHandler(this);
    }

    /**
     * Maps sensor degrees to orientations. 0 to 44 and 316 to 359 give portrait, 226 to 314 give
     * landscape, 46 to 134 give reverse landscape, and 136 to 224 are also treated as portrait.
     * Exactly 45, 135, 225 and 315, and the unknown value -1, match no branch.
     */
    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (((rotation >= 0) && (rotation < 45) || (rotation > 315))) {
                    if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        rotateScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        // The device has reached the orientation already applied, so a pending
                        // button override is released and later sensor changes can rotate the
                        // screen again.
                        if (switchClickFullButton) {
                            switchClickFullButton = false;
                        }
                    }
                } else if (rotation > 225 && rotation < 315) {
                    //横屏
                    if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        rotateScreen(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        if (switchClickFullButton) {
                            switchClickFullButton = false;
                        }
                    }
                } else if (rotation > 45 && rotation < 135) {
                    // 反向横屏
                    if (orientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        rotateScreen(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    } else {
                        if (switchClickFullButton) {
                            switchClickFullButton = false;
                        }
                    }
                } else if (rotation > 135 && rotation < 225) {
                    if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        rotateScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    } else {
                        if (switchClickFullButton) {
                            switchClickFullButton = false;
                        }
                    }
                }
            }
        };
        // The listener is enabled only when the sensor can report orientation. Otherwise rotation
        // happens only through the controller buttons.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    /**
     * Scrolling danmaku are limited to three lines, and overlap prevention is set for both
     * scrolling and top-fixed items. Scroll speed and text size are scaled by 1.2 and items are
     * spaced 40 apart. Duplicate merging is off, so repeated messages all appear.
     */
    private void initDanmaku() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        float bold = 2.0F;
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(1, bold)
                .setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), null) // 图文混排使用SpannedCacheStuffer
                .setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair).setDanmakuMargin(40);
        if (danmakuView != null) {
            danmakuView.setCallback(new DrawHandler.Callback() {

                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    // Drawing starts only after the view reports it is prepared, because prepare()
                    // with the parser does not complete at once.
                    danmakuView.start();
                }
            });
            danmakuView.prepare(danmakuParser, danmakuContext);
            danmakuView.enableDanmakuDrawingCache(true);
            // The danmaku layer matches the starting orientation. switchToPortrait and
            // applyFullscreenLayout hide and show it afterwards.
            if (isLandscape()) {
                danmakuView.show();
            } else {
                danmakuView.hide();
            }
        }
    }

    public void addDanMu(CharSequence content) {
        // Each message becomes a right-to-left scrolling item marked live. It is scheduled 5000 ms
        // after the view's current time. Text size follows the screen density: for example, a
        // density of 3.0 gives (3.0 - 0.6) * 18 = 43.2.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku != null && danmakuContext != null) {
            danmaku.text = content;
            danmaku.padding = 5;
            danmaku.priority = 1;
            danmaku.isLive = true;
            danmaku.setTime(danmakuView.getCurrentTime() + 5000L);
            danmaku.textSize = (danmakuParser.getDisplayer().getDensity() - 0.6F) * 18.0F;
            danmakuView.addDanmaku(danmaku);
        }
    }

    public void convertPath(String url) {
        // Stores the new URL first, then stops and replays it on the UI thread. Because streamUrl
        // is no longer empty, playStream keeps this URL instead of rebuilding the default.
        streamUrl = url;
        runOnUiThread(new Runnable() {
            public void run() {
                videoView.stopPlayback();
                playStream();
            }
        });
    }

    private void playStream() {
        if (videoView != null && !isFinishing() && hasAnchorData()) {
            // The four URLs are derived only while no URL is chosen. Each one is the poll URL plus
            // the stream name plus one source suffix, and the default source at index 2 becomes
            // the first URL played.
            if (TextUtils.isEmpty(streamUrl) && !TextUtils.isEmpty(currAnchorData.getRtmp_poll_url())
                    && !TextUtils.isEmpty(currAnchorData.getOur_stream_name())) {
                String baseUrl = currAnchorData.getRtmp_poll_url() + currAnchorData.getOur_stream_name();
                sourceUrls.clear();
                sourceUrls.add(baseUrl + currAnchorData.getRtmp_formal_source());
                sourceUrls.add(baseUrl + currAnchorData.getRtmp_high_source());
                sourceUrls.add(baseUrl + currAnchorData.getRtmp_default_source());
                sourceUrls.add(baseUrl + currAnchorData.getRtmp_sound_source());
                streamUrl = sourceUrls.get(2);
            }
            if (controller != null) {
                // Resets the label to the default definition. When switchDefinition runs from a
                // click on the UI thread, runOnUiThread runs this at once, and message 65, queued
                // earlier but handled later, replaces it with the chosen label.
                controller.setHDText(getString(R.string.live_tv_l_room_hd_op));
            }
            runOnUiThread(() -> {
                // isPlaying prevents a second start of a running stream. convertPath and onPause
                // stop playback first, so those paths do restart it.
                if (!TextUtils.isEmpty(streamUrl) && !videoView.isPlaying()) {
                    videoView.setVideoPath(streamUrl);
                    videoView.requestFocus();
                    videoView.start();
                    // Both fetchAdverts callbacks clear advertEnabled, so ads are requested at
                    // most once per activity, on the first successful start of a scheduled room.
                    if (advertEnabled && schedule != null) {
                        fetchAdverts();
                    }
                }
            });
        }
    }

    public ScheduleLiveInfoManager scheduleLiveManager;

    private void watchRecommendedLive(RecommendLiveEntry recommendLiveEntry) {
        // The manager is created lazily on the first recommended-room tap and reused for later
        // taps.
        if (scheduleLiveManager == null)
            scheduleLiveManager = new ScheduleLiveInfoManager();
        // A recommendation without a schedule id cannot be looked up, so the loading dialog closes
        // with a parameter error toast.
        if (!TextUtils.isEmpty(recommendLiveEntry.getScheduleId())) {
            scheduleLiveManager.isScheduleLive(this, recommendLiveEntry.getScheduleId(), new ScheduleLiveInfoManager.IScheduleLiveInfoManagerListener() {
                @Override
                public void onFetchLiveInfoFailed() {
                    // 失败
                    dismissLoadingDialog();
                    ToastUtil.shortText("没有正在直播中的比赛");
                }

                @Override
                public void onFetchLiveInfoSuccess(Schedule schedule, List<ScheduleLive> list) {
                    // 成功
                    dismissLoadingDialog();
                    // Set before leaving, so the jump to the recommended room is marked as keeping
                    // a room rather than a plain exit.
                    keepRoomOnExit = true;
                    PlayVideoHelper.watchVideo(PlayRoomPCActivity.this, schedule, list);
                    finish();
                }
            });
            return;
        }
        // 参数异常
        dismissLoadingDialog();
        ToastUtil.shortText("参数异常");
    }

    /**
     * 加载免费礼物
     */
    private void fetchFreeSupportCount(boolean isHome) {
        // Posts the remaining free support count as an UpdatePopEvent for an open gift popup.
        // Rooms without a schedule ask by current live content id. Scheduled rooms ask by schedule
        // and by the home or away team id, chosen by isHome.
        if (schedule == null) {
            if (liveRoomInfo == null || liveRoomInfo.getCurrentLiveContent() == null) {
                return;
            }
            ScheduleService.getInstance().getNonMatchFreeCount(liveRoomInfo.getCurrentLiveContent().getId())
                    .subscribe(freeCountResponse -> {
                        EventBus.getDefault().post(new UpdatePopEvent(freeCountResponse.getData().intValue()));
                    }, throwable -> {
                        KLog.e("zzz", "getNonMatchFreeCount_throwable" + throwable.getMessage());
                    });

        } else {
            ScheduleService.getInstance().fetchTeamFreeSupportCount(schedule.getScheduleId().longValue(),
                    (isHome ? schedule.getHomeTeamId() : schedule.getAwayTeamId()).longValue())
                    .subscribe(integerRestCodeResponse -> {
                        EventBus.getDefault().post(new UpdatePopEvent(integerRestCodeResponse.getData().intValue()));
                    }, throwable -> {
                        KLog.e("zzz", "fetchTeamFreeSupportCount_throwable" + throwable.getMessage());
                    });
        }
    }

    public boolean advertEnabled = true;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A new configuration may carry a non-default fontScale again, so getResources is called
        // to reset it before the superclass applies the change.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.e("zzz", "PlayRoomPCActivity >>>>>>>>>> onNewIntent");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The input layout gets the first chance at the back key. Then fullscreen is left.
            // Only when neither consumes the key does the default back handling run, after
            // keepRoomOnExit is cleared.
            if (findViewById(R.id.input_layout).onKeyDown(keyCode, event)) {
                return true;
            }
            if (isLandscape()) {
                switchToPortrait();
                return true;
            }
        }
        keepRoomOnExit = false;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Undoes applyFullscreenLayout. The orientation field is set here directly, so the sensor
     * listener compares against portrait at once. Message 48 is passed through handleMessage to
     * chatFragment.
     */
    private void switchToPortrait() {
        if (null != rewardLayout) {
            rewardLayout.setVisibility(View.GONE);
        }
        if (danmakuView != null && danmakuView.isShown()) {
            danmakuView.hide();
        }
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }
        setFullscreenWindowFlag(false);
        statusBar.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        voiceLightView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) videoHeight));
        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (bottomView.getVisibility() == View.GONE) {
            bottomView.setVisibility(View.VISIBLE);
        }
        voiceLightView.isVoiceEnable(false);
        voiceLightView.isLightEnable(false);
        handler.sendEmptyMessage(48);
    }

    /**
     * The parameter shadows the field of the same name, so the field is written through
     * this.orientation. Fullscreen lets the controller and gesture layer fill the window, with
     * volume and brightness gestures on.
     */
    private void applyFullscreenLayout(int orientation) {
        if (this.isFinishing()) {
            return;
        }
        if (null != rewardLayout) {
            rewardLayout.setVisibility(View.VISIBLE);
        }
        if (danmakuView != null) {
            danmakuView.show();
        }
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }
        setFullscreenWindowFlag(true);
        setRequestedOrientation(orientation);
        voiceLightView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        controller.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.orientation = orientation;
        statusBar.setVisibility(View.GONE);
        if (bottomView.getVisibility() == View.VISIBLE) {
            bottomView.setVisibility(View.GONE);
        }
        voiceLightView.isVoiceEnable(true);
        voiceLightView.isLightEnable(true);
        handler.sendEmptyMessage(48);
    }

    private void setFullscreenWindowFlag(boolean fullscreen) {
        // Only the FLAG_FULLSCREEN bit is changed, set with OR or cleared with AND NOT. All other
        // window flags, including keep-screen-on, stay as they are.
        if (fullscreen) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attributes);
        } else {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attributes);
        }
    }

    private void rotateScreen(int rotateType) {
        // Sensor-driven rotation is refused in three cases: while a button choice is pending,
        // before anchor data exists, and when the user has turned system auto-rotate off.
        if (switchClickFullButton) {
            return;
        }

        if (!hasAnchorData()) {
            return;
        }
        if (isAutoRotateOff()) {
            return;
        }
        if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == rotateType) {
            switchToPortrait();
        } else {
            applyFullscreenLayout(rotateType);
        }
    }

    private void toggleController() {
        if (!controller.isShowing()) {
            controller.show();
        } else {
            controller.hide();
        }
    }

    private boolean isAutoRotateOff() {
        // An ACCELEROMETER_ROTATION value of 0 means system auto-rotate is off. A missing setting
        // is logged and treated as auto-rotate on.
        try {
            if (Settings.System.getInt(LiveSDK.application.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 0) {
                return true;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void fetchScheduleSupportInfo(Schedule schedule) {
    }

    public void updateNonMatchSupCount(String scheduleLiveId3) {
        // The support count text is updated only for a response with code 200 and data. Failures
        // are only logged.
        LeagueService.getInstance().getNonMatchSupCount(scheduleLiveId3).subscribe(restResponse -> {
            if (restResponse.getCode() == 200 && restResponse.getData() != null) {
                nonMatchSupCount.setText(restResponse.getData().getSupportCount());
            }
        }, e -> {
            KLog.e("zzz", "getNonMatchSupCount throwable=" + e.getMessage());
            e.printStackTrace();
        });
    }

    private void switchDefinition(String url) {
        // indexOf gives the position of the URL in sourceUrls, from 0 to 3, or -1 if absent.
        // handleMessage maps -1 and any other unknown value to the normal label. For example, the
        // second URL gives arg1 1 and the hd label.
        Message message = new Message();
        message.arg1 = sourceUrls.indexOf(url);
        message.what = 65;
        handler.sendMessage(message);
        convertPath(url);
    }

    private void showGiftPopup(int index) {
        // liveRoomInfo and its current live content come from loadRoomDetail; until both are
        // loaded the popup does not open.
        if (liveRoomInfo == null || liveRoomInfo.getCurrentLiveContent() == null) {
            showToast("房间信息加载中");
            return;
        }
        // onSend passes the chosen gift to toBuyGift. Recharge needs coinProduct from
        // fetchAoBiProducts and shows a retry error while that is still null.
        GiftPop popup = new GiftPop(this, 4, index, liveRoomInfo.getCurrentLiveContent().getId()) {
            @Override
            public void onSend(GiftInfoResponse gift, int count, boolean isHome, HostUser player, String tablet, String renleria,
                               MessageExtendInfoParam messageExtendInfo) {
                toBuyGift(gift, count, isHome, player, tablet, renleria, messageExtendInfo);
            }

            @Override
            public void onRecharge() {
                if (coinProduct == null) {
                    ToastUtil.tryAgainError(PlayRoomPCActivity.this);
                    return;
                }
                AoBiRechargePop aoBiRechargePop = new AoBiRechargePop(PlayRoomPCActivity.this, PlayRoomPCActivity.this, coinProduct, true, "");
                new XPopup.Builder(PlayRoomPCActivity.this).asCustom(aoBiRechargePop).show();
            }
        };
        // The dimmed background is only drawn in portrait, so a popup in landscape leaves the
        // video fully visible.
        popupView = new XPopup.Builder(this)
                .hasShadowBg(!isLandscape()).asCustom(popup);
        popupView.show();
    }

    public void toBuyGift(GiftInfoResponse gift, int count, boolean isHome, HostUser player, String tablet,
                          String renleria, MessageExtendInfoParam messageExtendInfo) {
        // Rooms without a schedule send room and league. Scheduled rooms also send the two strings
        // from the popup, the schedule id and the id of the chosen team. Both go through the same
        // consume call under SCHEDULE_SUPPORT.
        SupportParam param = null;
        if (schedule == null) {
            param = new SupportParam(roomId3, leagueId, gift.getCode(), 2);
        } else {
            param = new SupportParam(roomId3, tablet, renleria, gift.getCode(), String.valueOf(schedule.getScheduleId()), 2, String.valueOf(isHome ? schedule.getHomeTeamId() : schedule.getAwayTeamId()));
        }
        ConsumeParam consumeParam = new ConsumeParam(ConsumeParam.SCHEDULE_SUPPORT, param);
        ScheduleService.getInstance().consume(GsonUtil.toJson(consumeParam)).subscribe(restCodeResponse -> {
            dismissLoadingDialog();
            // On success the balance, free count, animation and support figures are refreshed. Any
            // other code shows the server message, and a network error shows the order error
            // toast.
            if (restCodeResponse.getCode() == 200) {
                loadAccountBalance();
                fetchFreeSupportCount(isHome);
                startSVGA(gift);
                fetchScheduleSupportInfo(schedule);
                if (schedule == null) {
                    if (liveRoomInfo != null && liveRoomInfo.getCurrentLiveContent() != null) {
                        updateNonMatchSupCount(liveRoomInfo.getCurrentLiveContent().getId());
                    }
                }
                return;
            }
            ToastUtil.shortText(String.valueOf(restCodeResponse.getMessage()));
        }, throwable -> {
            dismissLoadingDialog();
            ToastUtil.errorOrder();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        KLog.e("zzz", "PlayRoomPCActivity_onPause");
        if (null != rewardLayout) {
            rewardLayout.onPause();
        }
        // Danmaku is paused only once prepared, and onResume resumes it only when it is both
        // prepared and paused.
        if (danmakuView != null && danmakuView.isPrepared())
            danmakuView.pause();
        wasPaused = true;
        // Playback is stopped rather than paused. onResume starts it again from the stream URL.
        videoView.stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.e("zzz", "PlayRoomPCActivity_onResume");
        ShareManager.getInstance().disMissDialog();
        if (null != rewardLayout) {
            rewardLayout.onResume();
        }
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused())
            danmakuView.resume();
        if (wasPaused) {
            KLog.e("zzz", "onResume = " + vipSchedule + alreadyPaid);
            // After a real pause, only free or paid schedules restart. An unpaid VIP schedule
            // stays stopped behind its cover.
            if (!vipSchedule || alreadyPaid) {
                playStream();
            }
        }

        wasPaused = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The schedule is saved so onCreate can read it back under FLAG_RENLERIA_SCHEDULE.
        outState.putSerializable(FLAG_RENLERIA_SCHEDULE, schedule);
    }

    /**
     * Rounds half-up through BigDecimal, with divide's rounding mode 4 being ROUND_HALF_UP.
     * Converting through Double.toString keeps the decimal digits as printed: round(2.345, 2)
     * gives 2.35. A null value gives 0.0, and a negative scale throws.
     */
    public double round(Double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal decimal = value == null ? new BigDecimal("0.0") : new BigDecimal(Double.toString(value.doubleValue()));
        return decimal.divide(new BigDecimal("1"), scale, 4).doubleValue();
    }

    private void initBannerAd() {
        bannerContainer = (FrameLayout) findViewById(R.id.banner_ad_container);
        // A previous banner is removed and destroyed first, so repeated calls keep only one banner
        // alive.
        if (null != bannerAdView) {
            bannerContainer.removeAllViews();
            bannerAdView.destroy();
        }
        bannerAdView = new UnifiedBannerView(this, "YOUR_BANNER_POS_ID", this);
        Point point = new Point();
        if (getWindowManager() == null) {
            bannerContainer.addView(bannerAdView);
        } else {
            getWindowManager().getDefaultDisplay().getSize(point);
            // The banner spans the screen width minus two 5 dp margins, at an aspect ratio of 6.4
            // to 1. For example, 1080 px minus 2 * 15 px gives 1050 px wide and round(1050 / 6.4)
            // = 164 px high.
            int bannerWidth = point.x - getResources().getDimensionPixelSize(R.dimen.dp_5) * 2;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bannerWidth, Math.round((bannerWidth / 6.4f)));
            bannerContainer.addView(bannerAdView, params);
        }
        bannerAdView.loadAD();
    }

    /**
     * Can run more than once, from onCreate, loadScheduleInfo and purchaseSchedule, and each run
     * builds new lists and a new adapter. chatFragment is created only once and reused. Scheduled
     * rooms get chat, then trend and data unless the status is "before", then more.
     */
    private void initViewPager() {
        indicator = (MagicIndicator) findViewById(R.id.live_play_magic_indicator);
        viewPager = (StopMobileViewPager) findViewById(R.id.live_play_pager);
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();
        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance(false);
        }

        if (schedule == null) {
            indicator.setVisibility(View.GONE);
            tabFragments.add(chatFragment);
        } else {
            indicator.setVisibility(View.VISIBLE);
            tabTitles.add(getResources().getString(R.string.renleria_label_chat));
            tabFragments.add(chatFragment);
            introFragment = ScheduleIntroFragment.newInstance(schedule);
            if (!"before".equals(schedule.getMatchStatus())) {
                // The trend tab also requires isShowLive, while the data tab only requires that
                // the match is not in the "before" state.
                if (schedule.isShowLive()) {
                    livingFragment = new LivingFragment(this.schedule, "" + schedule.getScheduleId(), schedule.getMatchStatus());
                    livingFragment.setOnArticleSelectedListener(this);
                    tabFragments.add(livingFragment);
                    tabTitles.add(getString(R.string.label_match_trend));
                }

                dataFragment = ScheduleDataWebFragment.newInstance(schedule, 1);
                tabFragments.add(dataFragment);
                tabTitles.add(getString(R.string.label_data));
            }
            tabFragments.add(introFragment);
            tabTitles.add(getString(R.string.renleria_common_more_label_text));

            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(navigatorAdapter);
            indicator.setNavigator(commonNavigator);
        }

        ScheduleFragmentPagerAdapter fragmentPagerAdapter = new ScheduleFragmentPagerAdapter(getSupportFragmentManager(), tabFragments);

        viewPager.setAdapter(fragmentPagerAdapter);
        // The offscreen limit equals the tab count, so every tab fragment stays alive while the
        // user swipes between them.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (schedule == null) {
                    return;
                }
                indicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                if (schedule == null) {
                    tabTitles.add(getResources().getString(R.string.renleria_label_chat));
                } else {
                    indicator.onPageSelected(i);
                    // The banner is hidden on the chat tab, page 0. On other tabs it appears only
                    // after onADReceive has set adLoaded.
                    if (i == 0) {
                        bannerContainer.setVisibility(View.GONE);
                        return;
                    }
                    if (adLoaded) {
                        bannerContainer.setVisibility(View.VISIBLE);
                    } else {
                        bannerContainer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (schedule == null) {
                    return;
                }
                indicator.onPageScrollStateChanged(i);
            }
        });
    }

    private void initSupportPanel() {
        supportPanel = findViewById(R.id.live_play_support_panel);
        nonMatchLayout = findViewById(R.id.live_rel_non_match);
        LinearLayout nonMatchContainer = findViewById(R.id.ll_non_match);
        nonMatchSupIcon = findViewById(R.id.iv_non_match_sup);
        nonMatchSupCount = findViewById(R.id.tv_non_match_sup_count);
        nonMatchNameText = findViewById(R.id.tv_non_match_name);
        // Animates the icon on each tap. When the account check returns true only a slide
        // transition is applied; otherwise the gift popup opens on its first page.
        nonMatchContainer.setOnClickListener(v -> {
            if (AppUtils.isFastDoubleClick()) {
                return;
            }
            nonMatchSupIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click_pop));
            if (AccountBiz.checkIfExistCurrentAccountToLogin(this)) {
                overridePendingTransition(R.anim.slide_in_from_bottom, -1);
            } else {
                showGiftPopup(0);
            }
        });

        // Only scheduled rooms look up the team views and wire the two support buttons.
        // loadRoomDetail can swap the panels again once the current live content type is known.
        if (schedule == null) {
            supportPanel.setVisibility(View.GONE);
            nonMatchLayout.setVisibility(View.VISIBLE);
        } else {
            supportPanel.setVisibility(View.VISIBLE);
            redSupportPanel = findViewById(R.id.live_rel_red_sup_panel);
            blueSupportPanel = findViewById(R.id.live_rel_blue_sup_panel);
            redSupportButton = findViewById(R.id.live_iv_sup_red);
            homeTeamText = (TextView) findViewById(R.id.live_tv_homeTeamName);
            awayTeamText = (TextView) findViewById(R.id.live_tv_awayTeamName);
            redSupportButton.setOnClickListener(v -> {
            });
            blueSupportButton = findViewById(R.id.live_iv_sup_blue);
            blueSupportButton.setOnClickListener(v -> {
            });

            redCountText = (TextView) findViewById(R.id.live_tv_sup_redCount);
            blueCountText = (TextView) findViewById(R.id.live_tv_sup_blueCount);

            // With no votes the bar splits evenly, since updateSupportBar uses 0.5 when the total
            // is zero.
            updateSupportBar(0, 0);
        }
    }

    @Override
    public void onArticleSelected(String url, String title, String desc, int id) {

    }

    @Override
    public void onADReceive() {
        // Only records that a banner exists. Visibility is decided later, on page selection.
        adLoaded = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        // For request code 1012 the VIP status is checked again, so the free-watch timer and the
        // cover state reflect the new purchase.
        if (requestCode == 1012) {
            ToastUtil.shortText("购买联赛会员成功");
            checkVipThenLoad();
        } else if (requestCode == REQUEST_DEVICE_CONNECT && data != null && data.getExtras() != null) {
            LelinkServiceInfo info = data.getExtras().getParcelable("SelectInfo");
            castToDevice(info);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        if (event.getType() == 0) {
            commonEventData = event.getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEventResult(WXPayMessageEvent event) {
        // A successful payment refreshes the balance, which also updates open popups through
        // UpdatePopEvent. A failure shows the event's message.
        if (event.success) {
            loadAccountBalance();
        } else {
            ToastUtil.shortText(event.message);
        }
    }

    private void castToDevice(LelinkServiceInfo info) {
        // Casts the URL currently in streamUrl, so a device shows whichever definition was last
        // chosen. Listener callbacks post to uiHandler so that toasts and controller changes run
        // on the main looper.
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setUrl(streamUrl);
        lelinkPlayerInfo.setType(102);
        lelinkPlayerInfo.setLelinkServiceInfo(info);
        LelinkSourceSDK.getInstance().setPlayListener(new LelinkListenerAdapter() {

            @Override
            public void onLoading() {
                uiHandler.post(() -> {
                    ToastUtil.shortText("投屏加载中...");
                });
            }

            @Override
            public void onStart() {
                uiHandler.post(() -> {
                    if (controller != null) {
                        controller.showDeviceLayout(true);
                    }
                    ToastUtil.shortText("开始投屏播放");
                });

            }

            @Override
            public void onCompletion() {
                uiHandler.post(() -> {
                    ToastUtil.shortText("投屏播放完成");
                });
            }

        }).startPlayMedia(lelinkPlayerInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.e("zzz", "PlayRoomPCActivity_onDestroy");
        // Everything that can call back into this activity is released: the EventBus subscription,
        // animations, danmaku, handler messages, the sensor, the cast listener, the banner and
        // both timers. Then the server is told that watching stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != rewardLayout) {
            rewardLayout.onDestroy();
        }
        if (danmakuView != null) {
            // 在activity的onDestroy中一定要释放
            danmakuView.release();
            danmakuView = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (null != orientationListener) {
            orientationListener.disable();
        }
        LelinkSourceSDK.getInstance().setPlayListener(null);
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (adCountDown != null) {
            adCountDown.cancel();
            adCountDown = null;
        }
        if (freeWatchTimer != null) {
            freeWatchTimer.cancel();
        }
        updateUserWatchStatus(false);
    }

    private void updateUserWatchStatus(boolean isWatching) {
        // Missing room or schedule ids are sent as empty strings. The response is ignored and
        // errors are only printed.
        ScheduleService.getInstance().updateUserWatchLiveStatus(!TextUtils.isEmpty(roomId3) ? roomId3 : "",
                schedule != null ? String.valueOf(schedule.getScheduleId()) : "", isWatching)
                .subscribe(restCodeResponse -> {
                }, Throwable::printStackTrace);
    }

    private void loadScheduleInfo(Schedule schedule) {
        if (schedule == null) return;
        // On success the pay flags and the price come from the server, and any other code counts
        // as free. The tabs, room detail and anchor data are built only after this, so that they
        // see the right flags.
        ScheduleService.getInstance().fetchScheduleBasicInfo(schedule.getScheduleId()).subscribe(response -> {
            if (response.getCode() == 200 && response.getData() != null) {
                vipSchedule = response.getData().isVipSchedule();
                alreadyPaid = response.getData().isAlreadyPaid();
                watchedFreeSchedule = response.getData().isWatchedFreeScheduleLive();
                coinPrice = response.getData().getCoinPrice();
                controller.setLivePayMoneyInfoText(coinPrice);
            } else {
                vipSchedule = false;
                alreadyPaid = false;
            }

            initViewPager();
            loadRoomDetail();

            if (socketManager == null) {
                initCurrAnchorData(serverType);
            }
        }, throwable -> {
            vipSchedule = false;
            alreadyPaid = false;
            initViewPager();
            if (socketManager == null) {
                initCurrAnchorData(serverType);
            }
            throwable.printStackTrace();
        });
    }

    /**
     * Splits the available width by the home share of votes, keeping each side at least 108 dp.
     * For example, with W total px, 3 home and 1 away give a red width of 0.75 * W, clamped
     * between 108 dp and W - 108 dp, and blue takes the rest.
     */
    private void updateSupportBar(int homeVoteCount, int awayVoteCount) {
        float totalCount = homeVoteCount + awayVoteCount;
        redCountText.setText(String.valueOf(homeVoteCount));
        blueCountText.setText(String.valueOf(awayVoteCount));

        RelativeLayout.LayoutParams redLayoutParams = (RelativeLayout.LayoutParams) redSupportPanel.getLayoutParams();
        RelativeLayout.LayoutParams blueLayoutParams = (RelativeLayout.LayoutParams) blueSupportPanel.getLayoutParams();

        float totalWidth = DisplayUtil.getWidthInPx(this) - UIUtil.dip2px(this, 18) - UIUtil.dip2px(this, 5);

        float res = totalCount != 0 ? homeVoteCount / totalCount : 0.5f;
        int padding = UIUtil.dip2px(this, 108);

        int maxWidth = (int) totalWidth - padding;
        int _redWidth = (int) (res * totalWidth);
        float redWidth;
        if (_redWidth < padding) {
            redWidth = padding;
        } else {
            redWidth = _redWidth > maxWidth ? maxWidth : _redWidth;
        }
        float blueWidth = totalWidth - redWidth;

        redLayoutParams.width = (int) redWidth;
        blueLayoutParams.width = (int) blueWidth;
        redSupportPanel.setLayoutParams(redLayoutParams);
        blueSupportPanel.setLayoutParams(blueLayoutParams);
    }

    //关闭广告
    public CountDownTimer adCountDown;

    //初始化广告时间
    private void startAdCountDown(long limit) {
        // Only one ad countdown exists at a time, because an older one is cancelled before the new
        // one starts.
        if (adCountDown != null) {
            adCountDown.cancel();
        }
        adCountDown = new CountDownTimer(limit * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //取整
                if (controller != null) {
                    // Whole seconds are shown rounded down, so 4999 ms remaining displays as 4.
                    int leftSecond = (int) (millisUntilFinished / 1000);
                    controller.updateCountDownText(leftSecond);
                }
            }

            @Override
            public void onFinish() {
                // When time runs out the controller buttons are enabled again and both ad layers
                // are hidden, the same steps as onClickAdClose.
                if (adCountDown != null) {
                    adCountDown.cancel();
                }
                if (controller != null) {
                    controller.setBtnEnable(true);
                    controller.setAdIsVisible(false, 0, 0);
                    controller.setAdImgIsVisible(false, "");
                }
            }
        };
        adCountDown.start();
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {
        // Closing removes and destroys the banner, so a later tab change can show an empty
        // container only until initBannerAd runs again.
        if (bannerAdView != null) {
            bannerContainer.removeAllViews();
            bannerAdView.destroy();
        }
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onNoAD(AdError adError) {
        // With no ad, adLoaded is false, so onPageSelected keeps the container hidden on every
        // tab.
        adLoaded = false;
        bannerContainer.setVisibility(View.GONE);
    }

    private void showDefinitionMenu(View v) {
        // The menu needs at least one of the formal, high or sound sources. It also needs
        // sourceUrls, which playStream fills only when it derives the default stream.
        if (TextUtils.isEmpty(currAnchorData.getRtmp_formal_source()) && TextUtils.isEmpty(currAnchorData.getRtmp_high_source())
                && TextUtils.isEmpty(currAnchorData.getRtmp_sound_source())) {
            showToast("目前不能切换画质!");
            return;
        }

        if (sourceUrls == null || sourceUrls.isEmpty()) {
            showToast("目前不能切换画质!");
            return;
        }

        LPopupWindow popupWindow = new LPopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.lp_hdswitch, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = (String) v.getTag();
                // Picking the definition already playing does nothing and leaves the popup open.
                if (streamUrl != null && streamUrl.equals(url)) {
                    return;
                }
                popupWindow.dismiss();
                // Switching is refused while the not-live overlay is visible, because there is no
                // stream to change.
                if (null != notLiveView && View.VISIBLE != notLiveView.getVisibility()) {
                    switchDefinition(url);
                } else {
                    showToast("直播尚未开始！");
                }
            }
        };
        TextView norm = (TextView) contentView.findViewById(R.id.norm);
        TextView hd = (TextView) contentView.findViewById(R.id.hd);
        TextView op = (TextView) contentView.findViewById(R.id.op);
        TextView audio = (TextView) contentView.findViewById(R.id.audio);
        // norm and audio are hidden when their source suffix is empty, while hd and op are always
        // offered. The current definition is coloured by its index in sourceUrls.
        if (TextUtils.isEmpty(currAnchorData.getRtmp_formal_source())) {
            norm.setVisibility(View.GONE);
        } else {
            norm.setTag(sourceUrls.get(0));
            norm.setOnClickListener(listener);
        }

        hd.setTag(sourceUrls.get(1));
        hd.setOnClickListener(listener);

        op.setTag(sourceUrls.get(2));
        op.setOnClickListener(listener);

        if (TextUtils.isEmpty(currAnchorData.getRtmp_sound_source())) {
            audio.setVisibility(View.GONE);
        } else {
            audio.setTag(sourceUrls.get(3));
            audio.setOnClickListener(listener);
        }

        int position = sourceUrls.indexOf(streamUrl);

        //设定当前选中颜色
        if (position == 0) {
            norm.setTextColor(getResources().getColor(R.color.live_tv_l_main_color));
        } else if (position == 1) {
            hd.setTextColor(getResources().getColor(R.color.live_tv_l_main_color));
        } else if (position == 2) {
            op.setTextColor(getResources().getColor(R.color.live_tv_l_main_color));
        } else if (position == 3) {
            audio.setTextColor(getResources().getColor(R.color.live_tv_l_main_color));
        }

        popupWindow.addContentView(contentView,
                new SimpleWindowStyle(new LPWOptions().setOrientation(4).setArrowOffset(-DisplayUtil.dip2px(this, 2)).setBgColor(Color.WHITE)));
        popupWindow.setOnDismissListener(() -> {
            // When the controller is still showing after the popup closes, show is called on it
            // again.
            if (controller.isShowing()) {
                controller.show();
            }
        });
        popupWindow.show(v);
    }

    @Override
    public Handler createHandler() {
        return new SafeHandler<>(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 38:
                KLog.e("zzz", "HANDLER_MSG_FLAG_PLAY===开播");
                socketManager.disconnect();
                initCurrAnchorData(serverType);
                break;
            case 39:
                if (currAnchorData != null) {
                    currAnchorData.setRoomIsLive("0");
                }
                notLiveView.initCenterAnimation(true);
                break;
            case 48:
                if (chatFragment != null) {
                    chatFragment.handleMessage(msg);
                }
                break;
            case 65:
                String text;
                int index = msg.arg1;
                switch (index) {
                    case 0:
                        text = getString(R.string.live_tv_l_room_hd_norm);
                        break;
                    case 1:
                        text = getString(R.string.live_tv_l_room_hd_hd);
                        break;
                    case 2:
                        text = getString(R.string.live_tv_l_room_hd_op);
                        break;
                    case 3:
                        text = getString(R.string.live_tv_l_room_hd_audio);
                        break;
                    default:
                        text = getString(R.string.live_tv_l_room_hd_norm);
                        break;
                }
                if (null != controller) {
                    controller.setHDText(text);
                }
                break;
            case 16:
                showToast("被管理员踢出房间，本场无法进入！");
                keepRoomOnExit = false;
                finish();
                break;
            case 18:
                checkVipThenLoad();
                break;
            case 257:
                String welcomeInfo = String.valueOf(msg.obj);
                if (chatFragment != null) {
                    chatFragment.showWelcomeUserAnim(welcomeInfo);
                }
                break;

        }

        return false;
    }

    @Override
    public void newMessage(IMMessageBean message) {
        super.newMessage(message);
        // chatFragment must already exist. initViewPager creates it, and in scheduled rooms that
        // happens only after loadScheduleInfo answers.
        chatFragment.newMessage(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyGiftAnimSwitchEvent(NotifyGiftAnimSwitchEvent event) {
        if (controller != null) {
            controller.setGiftAnimSwitch(event.isOpen());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyStartGiftEvent(NotifyStartGiftEvent event) {
        if (event.getBean() != null) {
            KLog.e("zzz", "横屏状态礼物开始，isPlaySvg=" + event.isPlaySvg());
            IMMessageBean message = event.getBean();
            // Every gift whose code matches the message is shown. Player id and gift code are
            // parsed as ints, so non-numeric values throw NumberFormatException. Each reward entry
            // is shown for 3000 ms.
            for (GiftInfoResponse gift : RenleriaApplication.mGiftList) {
                if (String.valueOf(gift.getCode()).equals(message.getGiftCode())) {
                    if (event.isPlaySvg()) {
                        startSVGA(gift);
                    }
                    rewardLayout.setVisibility(giftAnimOn ? View.VISIBLE : View.GONE);
                    rewardLayout.put(new SendGiftBean(Integer.parseInt(message.getPlayerId()),
                            Integer.parseInt(message.getGiftCode()), message.getPlayerDesc(), AppUtils.subWoaoUserName(message.getFromUser()),
                            message.getHeadPathWoao(), gift.getIcon(), 3000L));
                }
            }
        }
    }

    public void startSVGA(GiftInfoResponse gift) {
        // Plays the gift's SVGA animation once. It is skipped when animations are off or the gift
        // has no animation.
        if (!giftAnimOn) {
            return;
        }
        if (!TextUtils.isEmpty(gift.getSvg())) {
            svgaView.setLoops(1);
            SvgUtils svgUtils = new SvgUtils(this, svgaView);
            svgUtils.initAnimator();
            svgUtils.startAnimator(gift.getSvg());
        }
    }

    private void loadAccountBalance() {
        AccountService.getInstance().getUserAoBi().subscribe(accountPoChargeRestCodeResponse -> {
            if (accountPoChargeRestCodeResponse.getCode() == 200) {
                // The formatted balance is kept here for showBuyPopup, stored app-wide and
                // broadcast as an UpdatePopEvent so that open popups refresh.
                aoBiBalance = AppUtils.numFormat(accountPoChargeRestCodeResponse.getData());
                RenleriaApplication.userBalance = aoBiBalance;
                UpdatePopEvent updatePopEvent = new UpdatePopEvent(aoBiBalance);
                EventBus.getDefault().post(updatePopEvent);
            }
        }, throwable -> {
            ToastUtil.shortText("账户余额获取失败");
        });
    }

    private void checkVipThenLoad() {
        // Every path, including no schedule, a failed request and a bad response, ends in
        // startFreeWatchTimer, which then runs loadDataComplete.
        if (schedule == null) {
            startFreeWatchTimer();
            return;
        }
        ScheduleService.getInstance().getVipInfoByScheduleId(schedule.getScheduleId())
                .subscribe(response -> {
                    if (response.getCode() == 200 && response.getData() != null) {
                        vipUser = response.getData() == null ? false : response.getData().getUserStatus() == 1;
                        if (response.getData().getConfig() != null) {
                            configLeague = response.getData().getConfig().getLeague();
                            liveVipOnly = response.getData().getConfig().getLiveVipOnly();
                            priceCoin = response.getData().getConfig().getPriceCoin();
                            if (liveVipOnly && controller != null && !vipSchedule) {
                                controller.setLiveVipInfo(priceCoin);
                            }
                        }
                        startFreeWatchTimer();
                    } else {
                        startFreeWatchTimer();
                    }
                }, throwable -> {
                    startFreeWatchTimer();
                    throwable.printStackTrace();
                });
    }

    public CountDownTimer freeWatchTimer;

    /**
     * Reports watching, updates the view through loadDataComplete, then starts a trial of 122 *
     * 1000 = 122000 ms, but only for an unpaid VIP schedule. When the trial ends,
     * bufferingAdPending is set and the pay cover replaces the stream.
     */
    private void startFreeWatchTimer() {
        // 刷新
        updateWatchStatus();
        // 更新缓冲 以及判断是否付费
        loadDataComplete();
        // 计时
        if (vipSchedule && !alreadyPaid) {
            freeWatchTimer = new CountDownTimer(122 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    bufferingAdPending = true;
                    if (vipSchedule && !alreadyPaid && controller != null) {
                        controller.showNotAutoDismiss();
                        controller.showVipSchedulePayCover();
                        if (videoView != null) {
                            videoView.stopPlayback();
                        }
                    }
                    if (freeWatchTimer != null) {
                        freeWatchTimer.cancel();
                    }
                }
            };
            freeWatchTimer.start();
        }
    }

    private void updateWatchStatus() {
        if (schedule == null) {
            return;
        }
        ScheduleService.getInstance()
                .updateWatchScheduleLiveStatus(schedule.getScheduleId())
                .subscribe(response -> {

                }, Throwable::printStackTrace);

    }

    public void loadDataComplete() {
        // The checks run in order. A league that is VIP-only without a VIP user shows not-paid.
        // Free or paid schedules hide the trial view. An unpaid VIP schedule that was already
        // watched free shows the cover; otherwise the trial view shows. Only the last three cases
        // reach playback below.
        if (!vipSchedule && liveVipOnly && !vipUser) {
            controller.showNotPaid();
            return;
        }
        if (!vipSchedule || alreadyPaid) {
            controller.hideTryAndSeeView();
        } else {
            if (watchedFreeSchedule) {
                controller.showNotAutoDismiss();
                controller.showVipSchedulePayCover();
                return;
            }
            controller.showTryAndSeeView();
        }
        controller.show();
        controller.hideVipSchedulePayCover();
        // Without anchor data the not-live animation runs. Otherwise the stream starts and the
        // server is told that the user is watching.
        if (!hasAnchorData()) {
            notLiveView.initCenterAnimation(true);
        } else {
            playStream();
            updateUserWatchStatus(true);
        }
        chatFragment.onLoadComplete();
    }

    private void loadRoomDetail() {
        ScheduleService.getInstance()
                .requestDetail(isNonMatchRoom, schedule != null ? String.valueOf(schedule.getScheduleId()) : "", roomId3).subscribe(response -> {
                    if (response.getCode() == 200 && response.getData() != null) {
                        // A kicked-out user leaves at once. On success the server's room id
                        // replaces roomId3 and the league is stored. Content type 0 shows the team
                        // panel; any other type shows the single-target panel and its count.
                        // Failures still set up chat, with no room data.
                        if (response.getData().isKickedOut()) {
                            ToastUtil.longText("你已被踢出该直播间，暂不可进入");
                            finish();
                            return;
                        }
                        liveRoomInfo = response.getData();
                        roomId3 = String.valueOf(response.getData().getId());
                        leagueId = String.valueOf(response.getData().getLeague());
                        leagueLogo = response.getData().getLeagueLogo();
                        chatFragment.initIndicatorViewPager(schedule, response.getData());
                        if (response.getData().getCurrentLiveContent() != null) {
                            if (response.getData().getCurrentLiveContent().getType() == 0) {
                                supportPanel.setVisibility(View.VISIBLE);
                                nonMatchLayout.setVisibility(View.GONE);
                            } else {
                                supportPanel.setVisibility(View.GONE);
                                nonMatchLayout.setVisibility(View.VISIBLE);
                                nonMatchNameText.setText(response.getData().getCurrentLiveContent().getName());
                                updateNonMatchSupCount(response.getData().getCurrentLiveContent().getId());
                            }
                        }
                    } else {
                        chatFragment.initIndicatorViewPager(schedule, null);
                    }
                }, throwable -> {
                    chatFragment.initIndicatorViewPager(schedule, null);
                    KLog.e("zzz", "requestLiveDetailData_throwable=" + throwable.getMessage());
                });
    }

    private void showMembershipDialog() {
        new XPopup.Builder(this).hasStatusBarShadow(true)
                .asCustom(new CommonPopup(this, "", "我知道了", Arch.getMemberInfoText(), "购买须知"))
                .show();
    }

    private void fetchGiftList() {
        ScheduleService.getInstance().fetchGiftListInfo(2)
                .subscribe(giftList -> {
                    // The app-wide gift list is replaced only by a non-empty result. An empty one
                    // keeps the previous list and shows an error toast.
                    if (CollectionUtil.isEmpty(giftList)) {
                        ToastUtil.shortText("获取礼物数据失败");
                    } else {
                        RenleriaApplication.mGiftList.clear();
                        RenleriaApplication.mGiftList.addAll(giftList);
                    }
                }, Throwable::printStackTrace);
    }

    // 广告数据
    public AdvertEntry smallAdvert;
    public AdvertEntry imageAdvert;
    public AdvertEntry videoAdvert;

    /**
     * 获取广告
     */
    private void fetchAdverts() {
        // Sends the schedule id and device number. The entry's type and location pick where each
        // ad shows: a popup, the small bottom ad, an image or video ad on the player, or a banner
        // inside chatFragment.
        AdvertParam param = new AdvertParam(AdvertParam.LOCATION_LIVE,
                String.valueOf(schedule.getScheduleId()), SharedPreferencesUtil.getDeviceNumber(), 1);
        AccountService.getInstance().getAdvert(GsonUtil.toJson(param)).subscribe(new Action1<RestCodeResponse<List<AdvertEntry>>>() {
            @Override
            public void call(RestCodeResponse<List<AdvertEntry>> listRestCodeResponse) {
                // Cleared before the entries are looked at, so an empty or failed result also
                // stops further requests.
                advertEnabled = false;
                if (listRestCodeResponse.getCode() == 200
                        && listRestCodeResponse.getData() != null
                        && listRestCodeResponse.getData().size() > 0) {
                    for (AdvertEntry entry : listRestCodeResponse.getData()) {
                        if (entry.getType() == AdvertEntry.TYPE_POP) {
                            // 弹窗广告
                            AdvertPop popup = new AdvertPop(PlayRoomPCActivity.this, entry) {
                                @Override
                                public void action(String url) {
                                    AccountService.getInstance().clickAdvert(GsonUtil.toJson(
                                            new ClickAdvertParam(entry.getId(), SharedPreferencesUtil.getDeviceNumber())))
                                            .subscribe(restCodeResponse -> {
                                                KLog.e("zzz", "clickAd");
                                            }, Throwable::printStackTrace);
                                    NavigateManager.navigate(PlayRoomPCActivity.this, url, "", "");
                                }
                            };
                            new XPopup.Builder(PlayRoomPCActivity.this)
                                    .asCustom(popup).show();
                        } else if (entry.getType() == AdvertEntry.TYPE_FLOAT) {
                            // 底部小广告
                            smallAdvert = entry;
                            LogoGlide.advert(entry.getSourceUrl(), R.drawable.icon_advert_small_default)
                                    .into(smallAdImage);
                            smallAdClose.setVisibility(entry.getShowCancel() == 1 ? View.VISIBLE : View.GONE);
                            smallAdLayout.setVisibility(View.VISIBLE);
                        } else if (entry.getType() == AdvertEntry.TYPE_IMG && entry.getLocation() == AdvertParam.LOCATION_LIVE) {
                            imageAdvert = entry;
                            if (controller != null) {
                                controller.setShowCancel(entry.getShowCancel() == 1 ? true : false);
                                controller.setBtnEnable(false);
                                controller.setAdImgIsVisible(true, entry.getSourceUrl());
                                // Image ads disable the controller buttons and count down 5
                                // seconds. Video ads count down their own maximum time.
                                startAdCountDown(5);
                            }
                        } else if (entry.getType() == AdvertEntry.TYPE_TENCENT && entry.getLocation() == AdvertParam.LOCATION_LIVE) {
                            videoAdvert = entry;
                            //调用组件库 播放视频类广告
                            if (controller != null) {
                                controller.setShowCancel(entry.getShowCancel() == 1 ? true : false);
                                controller.setBtnEnable(false);
                                controller.setAdIsVisible(true, entry.getMinTime(), entry.getMaxTime());
                                startAdCountDown(entry.getMaxTime());
                            }
                        } else if (entry.getType() == AdvertEntry.TYPE_IMG && entry.getLocation() == AdvertParam.LOCATION_LIVE_BANNER) {
                            if (chatFragment != null) {
                                chatFragment.setAdvertData(entry, true);
                            }
                        } else if (entry.getType() == AdvertEntry.TYPE_TENCENT_BANNER && entry.getLocation() == AdvertParam.LOCATION_LIVE_BANNER) {
                            if (chatFragment != null) {
                                chatFragment.setAdvertData(entry, false);
                            }
                        }
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                advertEnabled = false;
                KLog.e("zzz", "getAdvert, throwable=" + throwable.getMessage());
            }
        });
    }

    private void fetchAoBiProducts() {
        // coinProduct is needed by both recharge paths. Until this answers, they show a retry
        // error instead of a recharge popup.
        AccountService.getInstance().getAoBiProductList()
                .subscribe(aoBiProductListRestCodeResponse -> {
                    if (aoBiProductListRestCodeResponse.getCode() == 200 && aoBiProductListRestCodeResponse.getData() != null) {
                        coinProduct = aoBiProductListRestCodeResponse.getData();
                        RenleriaApplication.mCoinProductData = aoBiProductListRestCodeResponse.getData();
                    } else {
                        ToastUtil.tryAgainError(this);
                    }
                }, throwable -> {
                    ToastUtil.tryAgainError(this);
                    KLog.e("zzz", throwable.getMessage());
                });
    }

    public String coinPrice;

    private void purchaseSchedule() {
        CustomProgressDialog customProgressDialog = CustomProgressDialog.createDialog(this, true);
        customProgressDialog.show();
        // Buys the live stream of this schedule through consume. A non-200 code shows the order
        // error and leaves alreadyPaid unchanged.
        ConsumeParam consumeParam = new ConsumeParam(ConsumeParam.SCHEDULE_LIVE, new BuyScheduleLiveParam(schedule.getScheduleId().intValue(), 2));
        ScheduleService.getInstance().consume(GsonUtil.toJson(consumeParam))
                .subscribe(resultResponse -> {
                    customProgressDialog.dismiss();
                    if (resultResponse.getCode() != 200) {
                        ToastUtil.errorOrder();
                        customProgressDialog.dismiss();
                        return;
                    }
                    // On success the stream is marked paid, the tabs are rebuilt and
                    // loadDataComplete hides the cover and starts playback.
                    alreadyPaid = true;
                    initViewPager();
                    loadDataComplete();
                }, throwable -> {
                    customProgressDialog.dismiss();
                    ToastUtil.errorOrder();
                });
    }

    private void showBuyPopup(int productId) {
        // Product id 0 means buying this schedule at coinPrice. Any other id passes a null price,
        // and "now" then does nothing.
        String coinPrice = productId == 0 ? this.coinPrice : null;
        BuyPop buyPop = new BuyPop(this, coinPrice, aoBiBalance, coinProduct, new BuyPopCallBack() {
            @Override
            public void recharge() {
                if (coinProduct == null) {
                    ToastUtil.tryAgainError(PlayRoomPCActivity.this);
                    return;
                }
                AoBiRechargePop aoBiRechargePop = new AoBiRechargePop(PlayRoomPCActivity.this, PlayRoomPCActivity.this, coinProduct, true, coinPrice);
                new XPopup.Builder(PlayRoomPCActivity.this).asCustom(aoBiRechargePop).show();
            }

            @Override
            public void now() {
                if (productId == 0) {
                    purchaseSchedule();
                }
            }
        });
        new XPopup.Builder(this).asCustom(buyPop).show();
    }

    /**
     * Holds the activity only through a weak reference and has no message handling of its own. It
     * is used through post() to run cast callbacks on the main thread.
     */
    public static class UIHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public UIHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }
}
