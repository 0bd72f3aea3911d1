/*
 * Runs a live match room screen: it plays a pulled stream in an IjkVideoView, overlays danmaku,
 * gift animations and timed adverts, and hosts a five-tab pager of chat, data, popularity, mall
 * and schedule pages. Setup starts in initViews from the ScheduleInitEntry extra. initScheduleInfo
 * copies the schedule id into lastSyncTime, which then keys most schedule requests. Video mode
 * chains loadScheduleData into applyWatchAuth (paywall, trial or playback), initPages and
 * loadStudioDetail, while graphic mode only shows a text note and a native ad. Orientation
 * switching, screen casting, gift purchase and support polling all share the quality URL list,
 * popup fields and countdown timers, which onDestroy cancels.
 */
package cn.alsafen.liveplus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.alsafen.liveplus.adapter.GiftRewardAdapter;
import cn.alsafen.liveplus.bean.AdvertEntry;
import cn.alsafen.liveplus.bean.HostUser;
import cn.alsafen.liveplus.bean.HotShortCutEntry;
import cn.alsafen.liveplus.bean.NotifyGiftAnimSwitchEvent;
import cn.alsafen.liveplus.bean.RecommendLiveEntry;
import cn.alsafen.liveplus.bean.UpdatePopEvent;
import cn.alsafen.liveplus.bean.param.AdvertParam;
import cn.alsafen.liveplus.bean.param.ClickAdvertParam;
import cn.alsafen.liveplus.bean.playroom.EmptyParam;
import cn.alsafen.liveplus.fragment.ChatRoomFragment;
import cn.alsafen.liveplus.gift.RewardLayout;
import cn.alsafen.liveplus.gift.SendGiftBean;
import cn.alsafen.liveplus.util.SafeHandler;
import cn.alsafen.liveplus.view.ChooseQualityPop;
import cn.alsafen.liveplus.view.FirstEnterSupPop;
import cn.alsafen.liveplus.view.JVLContraler;
import cn.alsafen.liveplus.view.LandSupPop;
import cn.alsafen.liveplus.view.LandscapeInputPop;
import cn.alsafen.liveplus.view.LandscapeVideoController;
import cn.alsafen.liveplus.view.NotLiveView;
import cn.alsafen.liveplus.view.StatusBar;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.opensource.svgaplayer.SVGAImageView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.socialize.media.UMImage;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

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

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.account.event.WXPayMessageEvent;
import net.renleria.application.RenleriaApplication;
import net.renleria.common.BaseActivity;
import net.renleria.common.Constants;
import net.renleria.fragment.MallFragment;
import net.renleria.fragment.SchedulePopularityFragment;
import net.renleria.framework.ui.page.dialog.CommonPopup;
import net.renleria.framework.utils.Arch;
import net.renleria.framework.utils.KLog;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.java_websocket.param.UserMessageEntry;
import net.renleria.java_websocket.utils.FormatUtils;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.NavigateManager;
import net.renleria.model.OpenMemberEvent;
import net.renleria.model.ScheduleInitEntry;
import net.renleria.model.ScheduleLazyEntry;
import net.renleria.model.ScheduleLivePullStreamInfoEntry;
import net.renleria.model.ScheduleWatchAuthEntry;
import net.renleria.model.VipActionParam;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleDataWebFragment;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.pojo.SupportPlayerInfoResp;
import net.renleria.scrollayout.LelinkListenerAdapter;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.CountDownUtil;
import net.renleria.util.CustomNativeExpressADListener;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.LogoUrls;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.SvgUtils;
import net.renleria.util.ToastUtil;
import net.renleria.view.AdvertPop;
import net.renleria.view.GiftPop;
import net.renleria.view.StopMobileViewPager;
import net.renleria.view.WoaoEmptyViewV2;
import net.renleria.woaobi.AoBiRechargePop;
import net.renleria.woaobi.BuyPop;
import net.renleria.woaobi.BuyPopCallBack;
import net.renleria.woaobi.CommonViewPagerAdapter;
import net.renleria.woaobi.entry.AoBiProductEntry;
import net.renleria.woaobi.entry.BuyScheduleLiveParam;
import net.renleria.woaobi.entry.ConsumeParam;
import net.renleria.woaobi.entry.SupportParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

import tv.danmaku.ijk.media.player.widget.IjkVideoView;

/**
 * Implements three callback interfaces. handleMessage reacts to the message codes that this class
 * posts through handler (260 and 48) and to code 39. The loading listener drives the spinner over
 * the player. The not-live listener receives next-schedule and end-animation callbacks from
 * mLiveFinishView.
 */
public class LiveRoomActivity extends BaseActivity implements Handler.Callback,
        IjkVideoView.OnLoadingListener,
        NotLiveView.NotLiveAnimListener {

    @BindView(R.id.mMagicIndicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.mSVGAImageView)
    public SVGAImageView mSVGAImageView;
    @BindView(R.id.mStopMobileViewPager)
    public StopMobileViewPager mStopMobileViewPager;
    @BindView(R.id.mLlLoadDataView)
    public LinearLayout mLlLoadDataView;
    @BindView(R.id.mLoadingView)
    public AVLoadingIndicatorView mLoadingView;
    @BindView(R.id.mPauseImg)
    public ImageView mPauseImg;
    @BindView(R.id.mLiveFrameLayout)
    public FrameLayout mLiveFrameLayout;
    @BindView(R.id.mLiveController)
    public LandscapeVideoController mLiveController;
    @BindView(R.id.mDanMuView)
    public DanmakuView mDanMuView;
    @BindView(R.id.mLiveFinishView)
    public NotLiveView mLiveFinishView;
    @BindView(R.id.mEmptyView)
    public WoaoEmptyViewV2 mEmptyView;
    @BindView(R.id.mVLController)
    public JVLContraler mVLController;
    @BindView(R.id.mBottomAdFrameLayout)
    public FrameLayout mBottomAdFrameLayout;
    @BindView(R.id.mAdIvClose)
    public ImageView mAdIvClose;
    @BindView(R.id.mAdIvBg)
    public ImageView mAdIvBg;
    @BindView(R.id.mAdConstraintLayout)
    public ConstraintLayout mAdConstraintLayout;
    @BindView(R.id.mBottomContentView)
    public LinearLayout mBottomContentView;
    @BindView(R.id.mBottomTvTip)
    public TextView mBottomTvTip;
    @BindView(R.id.mBottomAdContentView)
    public RelativeLayout mBottomAdContentView;
    @BindView(R.id.mStatusBar)
    public StatusBar mStatusBar;
    @BindView(R.id.mGiftLandRewardLayout)
    public RewardLayout mGiftLandRewardLayout;

    /**
     * These toggles are static, so their values outlive one activity instance and carry into the
     * next room opened in the same process. onClickBarrage and onClickGiftAnim flip them, and
     * setTvBarrageText, startSVGA and startLandscapeGift read them.
     */
    public static boolean tvBarrageEnabled = true;
    public static boolean giftAnimEnabled = true;
    public static boolean barrageEnabled = true;
    /**
     * Set by the pager listener in initPages to the index of the selected tab. It is static, so it
     * keeps the last value after the activity is gone.
     */
    public static int pageIndex;

    /**
     * Built in code in initViews and added to mLiveFrameLayout instead of being bound from the
     * layout. playStream, the quality pop and the lifecycle methods all drive this one instance.
     */
    public IjkVideoView videoView;
    /**
     * Portrait player height for a 16:9 picture, computed once from the screen width.
     * switchToPortrait restores the controller to this height after fullscreen.
     */
    public float videoHeight;
    /**
     * Support polling period in seconds. startSupportPolling multiplies it by 1000 for the delay
     * between polls.
     */
    public int loopPeriod;
    /**
     * URL of the stream being played or about to be played. Setting it to null makes
     * startLiveStream rebuild qualityUrls from initData. startScreenCast sends this same URL to
     * the cast device.
     */
    public String playUrl;
    /**
     * Stream name captured when startLiveStream runs. getPullStreamUrl compares it with the
     * server's current name to decide whether the stream has to be reloaded.
     */
    public String ourStreamName;
    public DanmakuContext danmakuContext;
    /**
     * Returns an empty collection, so nothing is preloaded when the danmaku view prepares. Every
     * item on screen arrives later through addDanMu.
     */
    public BaseDanmakuParser danmakuParser = new BaseDanmakuParser() {
        @Override
        public IDanmakus parse() {
            return new Danmakus();
        }
    };
    /**
     * Created only in initPages, which runs after lazy data loads. Until then it is null, which is
     * why the callbacks that use it check for null first.
     */
    public ChatRoomFragment chatFragment;
    /**
     * Single-thread executor that runs fetchScheduleSupportInfo. startSupportPolling replaces it
     * on each call, and onDestroy shuts it down.
     */
    public ScheduledExecutorService supportScheduler;
    /**
     * Filled by loadHotShortCuts and handed to the landscape input pop. It stays null until that
     * request returns a non-empty list.
     */
    public List<HotShortCutEntry> hotShortCuts;
    /**
     * Holds the last native ad view so it can be destroyed before a newly loaded one replaces it
     * in mBottomAdFrameLayout.
     */
    public NativeExpressADView nativeAdView;

    /**
     * onAdPatternType compares the controller's view type against TYPE_SECOND to choose the video
     * advert duration instead of the fixed 5 seconds used for images.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    //广告 图片 视频 弹窗
    public AdvertEntry bannerAdvert;
    /**
     * Each advert slot is filled by loadAdverts according to the entry's type and location. The
     * click handlers read the id and href of the matching slot when they report a click.
     */
    public AdvertEntry imageAdvert;
    public AdvertEntry videoAdvert;
    public AdvertEntry popupAdvert;

    /**
     * A single timer shared by the image and video adverts. startAdCountDown cancels the previous
     * one, so at most one ad countdown runs at a time.
     */
    public CountDownUtil adCountDown;

    /**
     * Two-minute trial timer started by applyWatchAuth when the user may only try the live. When
     * it finishes, playback stops.
     */
    public CountDownUtil tryCountDown;
    /**
     * One-minute timer for members. When it finishes, it reports a VIP action for this schedule.
     */
    public CountDownUtil watchTimeCountDown;

    /**
     * hostUser and scheduleDetailId come from loadStudioDetail. They feed gift purchases of type 1
     * and the end-of-live center view.
     */
    public HostUser hostUser;
    public Schedule schedule;
    public String scheduleDetailId;
    /**
     * initData comes from the intent extra or a next-schedule response. lazyData comes from
     * getScheduleLazyData. Both are saved in onSaveInstanceState.
     */
    public ScheduleInitEntry initData;
    public ScheduleLazyEntry lazyData;
    /**
     * Stays null until loadAoBiProducts succeeds. Every recharge path shows a data-error toast
     * instead of opening the recharge pop while it is null.
     */
    public AoBiProductEntry coinProduct;
    /**
     * Formatted coin balance, refreshed after payments and purchases and passed to BuyPop.
     */
    public String aoBiBalance;
    /*
    0标清；1高清；2超清
     */
    public List<String> qualityUrls = new ArrayList<>();
    /**
     * pageTitles and pageFragments are parallel lists: initPages appends title i together with
     * fragment i, and the navigator and pager read them by the same index.
     */
    public List<String> pageTitles = new ArrayList<>();
    public List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Index into qualityUrls. Index 2 is the highest quality and is the default that every stream
     * start and reload falls back to.
     */
    public int qualityIndex = 2;
    /**
     * Stays true until loadStudioDetail reads the room's gift switch. When false, onClickSupport
     * and showFirstEnterSupPop do nothing except show a toast or return.
     */
    public boolean giftSwitch = true;
    /**
     * Kept so a successful gift purchase in toBuyGift can refresh the ranking.
     */
    public SchedulePopularityFragment popularityFragment;

    /**
     * Open popups are kept in fields so the orientation switches and message 260 can dismiss them.
     */
    public BasePopupView giftPop;
    public BasePopupView landscapeSupPop;
    public BasePopupView firstEnterPop;

    /**
     * Reads pageTitles on demand, so the titles must be in the list before the navigator is
     * attached. initPages fills the lists before calling setAdapter.
     */
    public CommonNavigatorAdapter titleAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return pageTitles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // With MODE_EXACTLY the indicator line keeps this fixed 16dp width under every tab
            // instead of stretching to the title width.
            indicator.setLineWidth(UIUtil.dip2px(context, 16));
            indicator.setLineHeight(UIUtil.dip2px(context, 3));
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setColors(AppUtils.getColor(R.color.text_black));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorTransitionPagerTitleView tabTitleView = new ColorTransitionPagerTitleView(context);
            tabTitleView.setText(pageTitles.get(index));
            tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tabTitleView.setNormalColor(AppUtils.getColor(R.color.text_gray));
            tabTitleView.setSelectedColor(AppUtils.getColor(R.color.text_black));
            // Jumps straight to the tab without the smooth-scroll animation.
            tabTitleView.setOnClickListener(v -> mStopMobileViewPager.setCurrentItem(index, false));
            return tabTitleView;
        }
    };

    /**
     * Receives every button on the player controller. In landscape the close and full buttons
     * return to portrait instead of acting on the activity.
     */
    public LandscapeVideoController.ControllerListener controllerListener = new LandscapeVideoController.ControllerListener() {
        @Override
        public void onClickClose(View view) {
            // Close only finishes the activity in portrait. In landscape it just leaves
            // fullscreen, which matches the back-key handling in onKeyDown.
            if (isLandscape()) {
                switchToPortrait();
            } else {
                finish();
            }
        }

        @Override
        public void onClickFull(View view) {
            if (!isLandscape()) {
                switchToLandscape();
            } else {
                switchToPortrait();
            }
        }

        @Override
        public void onClickShare(View view) {
            share();
        }

        @Override
        public void onClickVideo() {//视频广告点击
            // A video advert click is only reported to the server and does not navigate. An image
            // advert click below also opens its href.
            if (videoAdvert != null && !TextUtils.isEmpty(videoAdvert.getHref())) {
                AccountService.getInstance().clickAdvert(GsonUtil.toJson(new ClickAdvertParam(videoAdvert.getId(), SharedPreferencesUtil.getDeviceNumber())))
                        .subscribe(restCodeResponse -> KLog.e("zzz", "clickAd"), Throwable::printStackTrace);
            }
        }

        @Override
        public void onClickImg() {//图片广告跳转
            if (imageAdvert != null && !TextUtils.isEmpty(imageAdvert.getHref())) {
                AccountService.getInstance().clickAdvert(GsonUtil.toJson(new ClickAdvertParam(imageAdvert.getId(), SharedPreferencesUtil.getDeviceNumber())))
                        .subscribe(restCodeResponse -> KLog.e("zzz", "clickAd"), Throwable::printStackTrace);
                // The click report is fire-and-forget: its result is only logged, and navigation
                // happens whatever the report returns.
                NavigateManager.navigate(LiveRoomActivity.this, imageAdvert.getHref(), "", "");
            }
        }

        @Override
        public void onAdPatternType(int viewType) {
            // Picks the countdown in seconds. For a video pattern it uses the video advert's max
            // time, or 15 when there is none. For any other type it uses 5. For example,
            // TYPE_SECOND with maxTime 30 counts down 30 seconds.
            startAdCountDown(viewType == TYPE_SECOND ? videoAdvert != null ? videoAdvert.getMaxTime() : 15 : 5);
        }

        @Override
        public void onClickBarrage(View view, ImageView imageView, TextView textView) {
            // Flips the static barrageEnabled flag and shows or hides the danmaku view to match.
            // The icon and text label change with it.
            if (barrageEnabled) {
                barrageEnabled = false;
                if (mDanMuView != null) {
                    mDanMuView.hide();
                }
                imageView.setImageResource(R.drawable.icon_live_room_barrage_close);
                textView.setVisibility(View.GONE);
            } else {
                barrageEnabled = true;
                if (mDanMuView != null) {
                    mDanMuView.show();
                }
                imageView.setImageResource(R.drawable.icon_live_room_barrage_open);
                textView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClickInputBarrage(View view) {
            // Opens an input pop seeded with the hot shortcuts. The soft keyboard opens
            // automatically, and there is no shadow, bar or drag, so the pop sits over the
            // fullscreen video.
            new XPopup.Builder(LiveRoomActivity.this)
                    .autoOpenSoftInput(true)
                    .hasShadowBg(false)
                    .hasStatusBar(false)
                    .hasNavigationBar(false)
                    .enableDrag(false)
                    .asCustom(new LandscapeInputPop(LiveRoomActivity.this, hotShortCuts) {
                        @Override
                        public void sendText(String text) {
                            // Text from the landscape input goes through chatFragment.send. If the
                            // chat page has not been created yet, the text is dropped.
                            if (chatFragment != null) {
                                chatFragment.send(text);
                            }
                        }
                    })
                    .show();
        }

        @Override
        public void onClickSupport(View view) {
            if (!giftSwitch) {
                ToastUtil.shortText("本场直播已关闭礼物打赏");
                return;
            }
            // Opens the free host-support gift pop: isFree true, supportType 1, no player, and
            // type 3, which selects the schedule/host branch of showSupportPop.
            showSupportPop(true, 1, null, 3);
        }

        @Override
        public void onClickHD(View view) {
            // qualityUrls is empty until startLiveStream or reloadPullStream fills it, so the
            // quality menu is refused before playback has begun.
            if (CollectionUtil.isEmpty(qualityUrls)) {
                ToastUtil.shortText("目前不能切换画质!");
                return;
            }
            showQualityPop();
        }

        @Override
        public void onILelinkPlayer(boolean isConnected) {
            // A true flag opens the device picker, whose result comes back in onActivityResult. A
            // false flag stops the cast and hides the device bar.
            if (isConnected) {
                ConnectDeviceActivity.startConnectDeviceActivityForResult(LiveRoomActivity.this, CONNECT_DEVICE_REQUEST_CODE);
            } else {
                LelinkSourceSDK.getInstance().stopPlay();
                if (mLiveController != null) {
                    mLiveController.showDeviceLayout(false);
                }
            }
        }

        @Override
        public void onClickPlayTv() {
            JAnalyticsManager.getInstance().onCountEvent(LiveRoomActivity.this, "07302");
            // Users known not to have watch rights get the paywall, and both playback and the
            // trial timer stop. A null lazyData is not treated as unpaid, so the cast path runs.
            if (lazyData != null && !lazyData.getPersonalMessage().isWatchLive()) {
                mLiveController.showNotPaid();
                if (videoView != null) {
                    videoView.stopPlayback();
                }
                if (tryCountDown != null) {
                    tryCountDown.cancel();
                }
            } else {
                // Reuses the first device that is already connected instead of opening the picker
                // again.
                if (LelinkSourceSDK.getInstance().getConnectInfos() != null && LelinkSourceSDK.getInstance().getConnectInfos().size() > 0) {
                    ToastUtil.longText("设备已连接，即将开始投屏播放");
                    startScreenCast(LelinkSourceSDK.getInstance().getConnectInfos().get(0));
                } else {
                    ConnectDeviceActivity.startConnectDeviceActivityForResult(LiveRoomActivity.this, CONNECT_DEVICE_REQUEST_CODE);
                }
            }
        }

        @Override
        public void onClickGiftAnim(View view, ImageView imageView) {
            // Flips the static gift animation flag and tells the chat page, so gift effects in
            // both places follow the same setting.
            if (giftAnimEnabled) {
                imageView.setImageResource(R.drawable.icon_gift_anim_close_land);
                giftAnimEnabled = false;
                ToastUtil.shortText("礼物动效已关闭");
            } else {
                imageView.setImageResource(R.drawable.icon_gift_anim_open_land);
                giftAnimEnabled = true;
                ToastUtil.shortText("礼物动效已开启，燥起来！");
            }
            if (chatFragment != null) {
                chatFragment.setGiftAnimSwitchStatus(giftAnimEnabled);
            }
        }

        @Override
        public void onClickPopupRemindDialog() {
            showPurchaseNotice();
        }

        @Override
        public void onClickAdClose() {
            // Closing the advert early cancels its countdown and restores the same controller
            // state that the countdown's finish delegate would set.
            if (adCountDown != null) {
                adCountDown.cancel();
            }
            mLiveController.setBtnEnable(true);
            mLiveController.setAdIsVisible(false, 0, 0);
            mLiveController.setAdImgIsVisible(false, "");
            mLiveController.setWHAd(false, LiveRoomActivity.this);
        }

        @Override
        public void onAdVideoFinish() {
            mLiveController.setBtnEnable(true);
        }

        @Override
        public void onClickPay(View view, boolean isOpenWoaoVip) {
            // Members are sent to the membership Flutter page with the common parameters. Everyone
            // else gets the coin purchase pop for this single live.
            if (isOpenWoaoVip) {
                Map<String, Object> params = RenleriaApplication.getInstance().flutterManager.commonParam();
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("WAMember", params, null, null);
            } else {
                showBuyPop();
            }
        }
    };

    /**
     * Entry point. initViews reads the entry back under the key "scheduleInitData", so both sides
     * must use the same key.
     */
    public static void startLiveRoomActivity(Context context, ScheduleInitEntry initEntry) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("scheduleInitData", initEntry);
        context.startActivity(intent);
    }

    @Override
    public Handler createHandler() {
        // The handler that BaseActivity uses for this activity. Delayed posts (popup auto-dismiss,
        // advert delivery, stream reload) all go through it, and onDestroy clears it.
        return new SafeHandler<>(this);
    }

    @Override
    public void initBeforeContent() {
        setStatusBarStyle();
    }

    @Override
    public void initAfterBind() {
        super.initAfterBind();
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.home_tab));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Unregisters only if registered, pairing with the guarded registration in initAfterBind.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Keeps the screen on for as long as this window is shown, so the display does not sleep
        // during a live.
        AppManager.getAppManager().addActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Restores both entries after process recreation. initData is read again from the intent
        // just below.
        if (savedInstanceState != null) {
            initData = (ScheduleInitEntry) savedInstanceState.getSerializable("initData");
            lazyData = (ScheduleLazyEntry) savedInstanceState.getSerializable("wholeData");
        }
        // Asks the player to replay after an error and uses aspect ratio mode 0. Registering this
        // activity as loading listener lets onLoading and onFinish drive the spinner.
        videoView = new IjkVideoView(this);
        videoView.setReplayOnError(true);
        videoView.setAlpha(1f);
        videoView.setCurrentAspectRatio(0);
        mLiveFrameLayout.addView(videoView);
        videoView.setOnLoadingListener(this);
        // 16:9 height from the screen width. For example, a 1080 px wide screen gives 1080 / 16 *
        // 9 = 607.5, and 607 px after the int cast below.
        videoHeight = (DisplayUtil.getWidthInPx(this) / 16f) * 9f;
        mVLController.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) videoHeight));
        mLiveController.setAllClickListener(controllerListener);
        mVLController.setVContentView(R.layout.lp_voice_content_view, R.id.progressBar1);
        mVLController.setLContentView(R.layout.lp_light_content_view, R.id.progressBar2);
        // Swipe gestures for volume and brightness start disabled. switchToLandscape turns them on
        // and switchToPortrait turns them off again.
        mVLController.isVoiceEnable(false);
        mVLController.isLightEnable(false);
        // A tap on the gesture layer toggles the controller overlay.
        mVLController.setOnVLClickListener(v -> {
            if (!mLiveController.isShowing()) {
                mLiveController.show();
            } else {
                mLiveController.hide();
            }
        });
        mLiveFinishView.setNotLiveListener(this);

        // Nothing is set up when the extra is missing. With it, the stream starts first, then the
        // room reacts to the page type.
        initData = (ScheduleInitEntry) getIntent().getSerializableExtra("scheduleInitData");
        if (initData != null) {
            initScheduleInfo();
            startLiveStream();
            // Reports that the user is watching this schedule. onNextSchedule and onDestroy send
            // the matching false.
            updateUserLiveStatus(lastSyncTime, true);
            mBottomContentView.setVisibility(View.GONE);
            // Page type 2 is the text-only mode with a native ad. Page type 1 loads everything the
            // video room needs. Any other type leaves only the stream started above.
            if (initData.getRenderInfo().getPageType() == 2) {//图文模式
                showGraphicMode();
                loadNativeExpressAd();
            } else if (initData.getRenderInfo().getPageType() == 1) {
                // The landscape gift layout gets its adapter before any gift can arrive through
                // startLandscapeGift.
                mGiftLandRewardLayout.setGiftAdapter(new GiftRewardAdapter(this));//横屏礼物
                showVideoMode();
                getGiftData();
                loadUserAoBi();
                loadAoBiProducts();
                initDanmaku();//弹幕
                // Passing false runs the full first-load path in loadScheduleData: watcher count,
                // polling, pages, studio detail and shortcuts.
                loadScheduleData(false);
                loadAdverts();
            }
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Code 39 starts the live-finished animation. Code 260 is the delayed auto-dismiss of the
        // landscape support pop. Code 48 is forwarded to the chat page after an orientation
        // switch.
        switch (msg.what) {
            case 39:
                KLog.e("zzz", "message fragment 发来的直播结束消息");
                mLiveFinishView.initCenterAnimation(true);
                break;
            case 260:
                if (landscapeSupPop != null && landscapeSupPop.isShow()) {
                    landscapeSupPop.dismiss();
                }
                break;
            case 48:
                if (chatFragment != null) {
                    chatFragment.handleMessage(msg);
                }
                break;
        }
        // Returns false in every case, reporting the message as not consumed.
        return false;
    }

    @OnClick({R.id.mAdIvBg, R.id.mAdIvClose, R.id.mEmptyView})
    public void onViewClicked(View view) {
        // Taps that come too fast after a previous one are ignored, so one gesture cannot report
        // an advert click twice or start two reloads.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mAdIvBg://底部图片广告点击
                if (bannerAdvert != null && !TextUtils.isEmpty(bannerAdvert.getHref())) {
                    AccountService.getInstance()
                            .clickAdvert(
                                    GsonUtil.toJson(new ClickAdvertParam(bannerAdvert.getId(),
                                            SharedPreferencesUtil.getDeviceNumber())))
                            .subscribe(restCodeResponse -> KLog.e("zzz", "clickAd"), Throwable::printStackTrace);
                    NavigateManager.navigate(this, bannerAdvert.getHref(), "", "");
                }
                break;
            case R.id.mAdIvClose://关闭底部图片广告
                mAdConstraintLayout.setVisibility(View.GONE);
                break;
            // The retry tap shows the loading view again and repeats the full first-load request.
            case R.id.mEmptyView://重新加载数据界面
                mLlLoadDataView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                loadScheduleData(false);
                break;
        }
    }

    /**
     * Passes the static TV barrage flag and the caller's visibility flag to the controller.
     */
    public void setTvBarrageText(boolean isShow) {
        if (mLiveController != null) {
            mLiveController.setTvBarrageText(tvBarrageEnabled, isShow);
        }
    }

    /**
     * 更新观看人数
     */
    private void updateWatcherCount(int watcherNumber) {
        // Counts from 10000 up are shown in units of ten thousand. For example, 25000 becomes 2.5,
        // is passed to AppUtils.hotRound with 1, and is formatted into the watcher string
        // resource. Smaller counts are shown as they are.
        if (watcherNumber >= 10000) {
            double watcherCount = watcherNumber / 10000D;
            double hotRound = AppUtils.hotRound(watcherCount, 1);
            mLiveController.setWatcherNumberText(String.format(StringUtil.getStringId(R.string.renleria_live_wacher_number_format_text), hotRound + ""));
        } else {
            mLiveController.setWatcherNumberText(String.valueOf(watcherNumber));
        }
    }

    /**
     * 请求支持点数
     */
    public void fetchScheduleSupportInfo() {
        // Runs on supportScheduler's thread every polling period. Code 200 updates the watcher
        // count. Code 623 restarts polling with a random period from AppUtils.rangeRandomNum(1,
        // 20) seconds, so the next request moves off the fixed schedule.
        ScheduleService.getInstance().fetchScheduleSupportMessage(lastSyncTime, initData.getMatchFrontEndStatus()).subscribe(response -> {
            if (response.getCode() == 200 && response.getData() != null) {
                updateWatcherCount(response.getData().getWatchLiveUserCount());
            } else if (response.getCode() == 623) {
                startSupportPolling(AppUtils.rangeRandomNum(1, 20));
            }
        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    /**
     * 拉流地址与说明
     */
    public void getPullStreamUrl(boolean isShowPause) {
        // Asks for the current pull stream. The pause image is hidden whenever the response is
        // unusable or fails, so it only shows while a reload is pending.
        ScheduleService.getInstance().getPullStreamUrl(String.valueOf(lastSyncTime)).subscribe(response -> {
            if (response.getCode() == 200 && response.getData() != null && response.getData().getRtmpDefaultSourceUrl() != null) {
                ScheduleLivePullStreamInfoEntry entry = response.getData();
                // No recorded stream name, or the same name, means the stream has not changed. A
                // different name replaces the stream info in initData and reloads playback,
                // showing the pause image only if the caller asked for it.
                if (TextUtils.isEmpty(ourStreamName) || ourStreamName.equals(entry.getOurStreamName())) {
                    mPauseImg.setVisibility(View.GONE);
                } else {
                    mPauseImg.setVisibility(isShowPause ? View.VISIBLE : View.GONE);
                    initData.getRenderInfo().setLivePullStreamInfo(entry);
                    reloadPullStream();
                }
            } else {
                mPauseImg.setVisibility(View.GONE);
            }
        }, error -> mPauseImg.setVisibility(View.GONE));
    }

    /**
     * Shows a support prompt near the top of the landscape video. Message 260 dismisses it after 5
     * seconds unless the user acts first.
     */
    public void showLandscapeSupPop(UserMessageEntry messageEntry) {
        this.landscapeSupPop = new XPopup.Builder(this)
                .isViewMode(true)
                .hasStatusBar(false)
                .hasShadowBg(false)
                .isCenterHorizontal(true)
                .hasNavigationBar(false)
                .popupPosition(PopupPosition.Top)
                .offsetY(200)
                .asCustom(new LandSupPop(this, messageEntry) {
                    @Override
                    public void support(SupportPlayerInfoResp playerInfoResp) {
                        // Cancels the pending auto-dismiss before opening the gift pop for the
                        // player in the message (type 2).
                        handler.removeMessages(260);
                        showSupportPop(false, 1, playerInfoResp, 2);
                    }
                }).show();
        // Removing any earlier 260 first means a new prompt restarts the 5-second timer instead of
        // being closed by an older one.
        handler.removeMessages(260);
        handler.sendEmptyMessageDelayed(260, 5000);
    }

    public void startLandscapeGift(MessageExtendInfoParam messageEntry) {
        // Scans the global gift list for the gift id in the message. Every matching entry plays
        // its effect and is queued, so duplicate ids in the list are each shown.
        for (GiftInfoResponse giftInfoResponse : RenleriaApplication.mGiftList) {
            if (giftInfoResponse.getId() == messageEntry.getGiftId()) {
                if (!TextUtils.isEmpty(giftInfoResponse.getSvg())) {
                    startSVGA(giftInfoResponse);
                }
                // The landscape reward strip follows the gift animation switch. The gift is still
                // put into it when hidden.
                mGiftLandRewardLayout.setVisibility(giftAnimEnabled ? View.VISIBLE : View.GONE);
                mGiftLandRewardLayout.put(new SendGiftBean(
                        messageEntry.getTeamPlayerId(),
                        messageEntry.getGiftId(),
                        FormatUtils.getGiftDesc(messageEntry),
                        messageEntry.getUserNickName(),
                        messageEntry.getLogo(),
                        giftInfoResponse.getIcon(),
                        3000L));
            }
        }
    }

    /**
     * 播放礼物的SVGA合图
     *
     * @param info 当前礼物Info
     */
    public void startSVGA(GiftInfoResponse info) {
        // Returns early when gift animations are off. Otherwise each call builds a new SvgUtils on
        // the shared SVGA view and plays the file once.
        if (!giftAnimEnabled) return;
        if (!TextUtils.isEmpty(info.getSvg())) {
            mSVGAImageView.setLoops(1);
            SvgUtils svgUtils = new SvgUtils(this, mSVGAImageView);
            svgUtils.initAnimator();
            svgUtils.startAnimator(info.getSvg());
        }
    }

    /**
     * 购买礼物
     */
    public void toBuyGift(GiftInfoResponse giftInfoResponse, int type, boolean isTeamKing, HostUser
            hostUser, String teamPlayerIds, String playerTeamIds) {
        SupportParam params;
        // Type 1 supports the host user. Any other type supports team players, and the team id is
        // the home team when isTeamKing is true, otherwise the away team. lazyData must be loaded
        // for that branch.
        if (type == 1) {
            params = new SupportParam(scheduleDetailId, hostUser.getUserId(), giftInfoResponse.getCode(), String.valueOf(lastSyncTime), 2, true);
        } else {
            params = new SupportParam(scheduleDetailId, teamPlayerIds, playerTeamIds, giftInfoResponse.getCode(),
                    String.valueOf(lastSyncTime), 2, String.valueOf(isTeamKing ? lazyData.getHomeTeamId() : lazyData.getAwayTeamId()));
        }

        // Wraps the support parameters in a schedule-support consume request, the same consume
        // endpoint that buyScheduleLive uses with another kind.
        ConsumeParam consumeParam = new ConsumeParam(ConsumeParam.SCHEDULE_SUPPORT.intValue(), params);
        ScheduleService.getInstance().consume(GsonUtil.toJson(consumeParam)).subscribe(response -> {
            dismissLoading();
            // After a successful purchase the balance and free count are reloaded, the gift effect
            // plays, and the popularity list refreshes. Other codes show the server message.
            if (response.getCode() == 200) {
                loadUserAoBi();
                loadFreeSupportCount();
                startSVGA(giftInfoResponse);
                if (popularityFragment != null) {
                    popularityFragment.onRefresh();
                }
            } else {
                ToastUtil.shortText(String.valueOf(response.getMessage()));
            }
        }, throwable -> {
            dismissLoading();
            ToastUtil.errorOrder();
        });
    }

    /**
     * 支付成功后打开会员，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenMemberEvent(OpenMemberEvent event) {
        // A successful membership payment reloads only the rights data (the true flag) and clears
        // any running advert, since members get the advert-free state.
        if (event != null && event.paySuccess) {
            loadScheduleData(true);//刷新数据
            if (adCountDown != null) {
                adCountDown.cancel();
            }
            if (mLiveController != null) {
                mLiveController.setBtnEnable(true);
                mLiveController.setAdIsVisible(false, 0, 0);
                mLiveController.setAdImgIsVisible(false, "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyGiftAnimSwitchEvent(NotifyGiftAnimSwitchEvent event) {
        // Keeps the controller's gift animation icon in step with switch changes posted elsewhere.
        if (mLiveController != null) {
            mLiveController.setGiftAnimSwitch(event.isOpen());
        }
    }

    /**
     * 支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEventResult(WXPayMessageEvent event) {
        // A successful coin payment reloads the balance. A failure shows the event's message.
        if (event.success) {
            loadUserAoBi();
        } else {
            ToastUtil.shortText(event.message);
        }
    }

    // 下一个节目
    @Override
    public void onNextSchedule(long nextCode) {
        // Leaves the current room before loading the next: reports not watching, stops the player
        // and drops the socket connection.
        updateUserLiveStatus(lastSyncTime, false);
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (socketManager != null) {
            socketManager.disconnect();
            socketManager = null;
        }
        showExchangeLoading();
        ScheduleService.getInstance().getScheduleInitData(nextCode).subscribe(initEntryReponse -> {
            if (initEntryReponse.getCode() == 200 && initEntryReponse.getData() != null) {
                ScheduleInitEntry initEntry = initEntryReponse.getData();
                // Status 2 is a live match. Page type 3 lives outside the app, so its link opens
                // and this room closes. An empty link only shows a toast.
                if (initEntry.getMatchFrontEndStatus() == 2) { //直播中
                    if (initEntry.getRenderInfo().getPageType() == 3) {//外部H5直播
                        if (!TextUtils.isEmpty(initEntry.getRenderInfo().getExternalLiveLink())) {
                            NavigateManager.navigate(this, initEntry.getRenderInfo().getExternalLiveLink(), "", "");
                            finish();
                        } else {
                            ToastUtil.shortText("数据异常");
                        }
                    } else {
                        // playUrl is cleared so startLiveStream rebuilds qualityUrls from the new
                        // schedule instead of replaying the old URLs. The finish animation is
                        // reset before the new stream starts.
                        initData = initEntry;
                        playUrl = null;
                        mLiveFinishView.initCenterAnimation(false);
                        initScheduleInfo();
                        startLiveStream();
                        updateUserLiveStatus(lastSyncTime, true);
                        mBottomContentView.setVisibility(View.GONE);
                        if (initData.getRenderInfo().getPageType() == 2) {//图文模式
                            showGraphicMode();
                            loadNativeExpressAd();
                        } else if (initData.getRenderInfo().getPageType() == 1) {
                            // Unlike initViews, this path does not reload gifts, balance,
                            // products, danmaku or adverts. Those stay as set up for the first
                            // room.
                            showVideoMode();
                            loadScheduleData(false);
                        }
                    }
                } else {
                    // A schedule that is not live opens its detail screen instead, and this room
                    // closes.
                    startActivity(ScheduleDetailActivity.newIntent(this,
                            String.valueOf(initEntry.getScheduleId())));
                    finish();
                }
            } else {
                ToastUtil.shortText(initEntryReponse.getMessage() != null
                        ? String.valueOf(initEntryReponse.getMessage()) : "");
            }
            // The switching overlay stays at least one second after any response. A failed request
            // hides it at once.
            handler.postDelayed(this::dismissExchangeLoading, 1000);
        }, throwable -> dismissExchangeLoading());
    }

    @Override
    public void onAnimEnd(boolean isFinish) {
        // Only the finished variant reacts: it leaves fullscreen first, then builds the end view
        // for the current room.
        if (isFinish) {
            if (this.isLandscape()) {
                ToastUtil.shortText("直播结束，即将退出全屏！");
                switchToPortrait();
            }
            mLiveFinishView.setupCenterView(scheduleDetailId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any share dialog still open from before the pause is dismissed when the room comes back.
        JAnalyticsManager.getInstance().onCountEvent(this, "07301");
        ShareManager.getInstance().disMissDialog();
        // Resumes the player only if it is not already playing, together with the gift strip,
        // danmaku and controller.
        if (videoView != null && !videoView.isPlaying()) {
            videoView.resume();
        }
        if (mGiftLandRewardLayout != null) {
            mGiftLandRewardLayout.onResume();
        }
        // The danmaku view is resumed only once it has been prepared and is paused. Before
        // initDanmaku it is never prepared.
        if (mDanMuView != null && mDanMuView.isPrepared() && mDanMuView.isPaused()) {
            mDanMuView.resume();
        }
        if (mLiveController != null) {
            mLiveController.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player, the gift strip and a prepared danmaku view while the activity is in
        // the background.
        if (videoView != null) {
            videoView.pause();
        }
        if (mGiftLandRewardLayout != null) {
            mGiftLandRewardLayout.onPause();
        }
        if (mDanMuView != null && mDanMuView.isPrepared()) {
            mDanMuView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports leaving the room, then stops every source of later work: player, polling
        // executor, danmaku, handler messages, the three timers, the controller and the cast
        // listener.
        updateUserLiveStatus(lastSyncTime, false);
        if (videoView != null) videoView.stopPlayback();
        // shutdownNow stops further polls, and the null lets any later startSupportPolling build a
        // fresh executor.
        if (supportScheduler != null) {
            supportScheduler.shutdownNow();
            supportScheduler = null;
        }
        if (mGiftLandRewardLayout != null) {
            mGiftLandRewardLayout.onDestroy();
        }
        // The danmaku view is released and nulled. Callbacks that check mDanMuView for null skip
        // it afterwards.
        if (mDanMuView != null) {
            mDanMuView.release();
            mDanMuView = null;
        }
        // A null token removes every pending callback and message, including delayed stream
        // reloads and advert deliveries.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (tryCountDown != null) tryCountDown.cancel();
        if (adCountDown != null) adCountDown.cancel();
        if (watchTimeCountDown != null) watchTimeCountDown.cancel();
        if (mLiveController != null) mLiveController.onDestroy();
        // Drops the cast listener set in startScreenCast, so cast events no longer post to this
        // activity's handler.
        LelinkSourceSDK.getInstance().setPlayListener(null);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "initData" and "wholeData", the keys initViews reads back.
        outState.putSerializable("initData", initData);
        outState.putSerializable("wholeData", lazyData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    public void onClickItem(RecommendLiveEntry data) {

    }

    @Override
    public void onLoading() {
        // Shows the spinner while the player buffers.
        KLog.d("zzz", "播放器加载中");
        mLoadingView.show();
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish(boolean isFailed, boolean isStop) {
        KLog.d("zzz", "播放器加载完成, isFailed=" + isFailed + ", isStop=" + isStop);
        // A stop needs no indicator change, and a failure leaves the spinner visible. Only a
        // successful load hides the spinner and the pause image.
        if (isStop) {
            return;
        }
        if (!isFailed) {
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
            mPauseImg.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否为全屏播放状态
        if (keyCode == KeyEvent.KEYCODE_BACK && this.isLandscape()) {
            // In landscape the back key only returns to portrait and is consumed. It closes the
            // activity only from portrait.
            switchToPortrait();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showVideoMode() {
        // Shows the loading view for the lazy data request, the controller action buttons, and
        // hides the graphic-mode ad container.
        mLlLoadDataView.setVisibility(View.VISIBLE);
        mLiveController.setActionViewVisible(View.VISIBLE);
        mBottomAdContentView.setVisibility(View.GONE);
    }

    private void initDanmaku() {
        // Limits right-to-left scrolling danmaku to 3 lines and sets the overlap-prevention flag
        // for scrolling and top-fixed danmaku.
        HashMap<Integer, Integer> maxLines = new HashMap<>();
        maxLines.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        // Shadow style with width 2, no merging of duplicate text, 1.2x scroll speed and text
        // size, and 40 px margin. The SpannedCacheStuffer lets danmaku mix text and images.
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_SHADOW, 2)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), null) // 图文混排使用SpannedCacheStuffer
                .setMaximumLines(maxLines)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);
        // The view starts drawing only once prepared calls back. It is visible only if the room is
        // already in landscape, and the orientation switches show or hide it later.
        if (mDanMuView != null) {
            mDanMuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    mDanMuView.start();
                }

                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void drawingFinished() {
                }
            });
            mDanMuView.prepare(danmakuParser, danmakuContext);
            mDanMuView.enableDanmakuDrawingCache(true);
            if (isLandscape()) {
                mDanMuView.show();
            } else {
                mDanMuView.hide();
            }
        }
    }

    private void loadAdverts() {
        // Requests adverts for the live location with this schedule and device number. Each entry
        // in the response is dispatched by its type and location.
        AdvertParam advertParam = new AdvertParam(AdvertParam.LOCATION_LIVE, String.valueOf(lastSyncTime),
                SharedPreferencesUtil.getDeviceNumber(), 1);
        AccountService.getInstance().getAdvert(GsonUtil.toJson(advertParam)).subscribe(new Action1<RestCodeResponse<List<AdvertEntry>>>() {
            @Override
            public void call(RestCodeResponse<List<AdvertEntry>> response) {
                if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                    for (AdvertEntry advertEntry : response.getData()) {
                        // Pop adverts open at once. Their action reports the click and navigates
                        // to the uri handed back by the pop.
                        if (advertEntry.getType() == AdvertEntry.TYPE_POP) {//弹窗广告
                            new XPopup.Builder(LiveRoomActivity.this)
                                    .asCustom(new AdvertPop(LiveRoomActivity.this, advertEntry) {
                                        @Override
                                        public void action(String uri) {
                                            AccountService.getInstance().clickAdvert(GsonUtil.toJson(new ClickAdvertParam(advertEntry.getId(), SharedPreferencesUtil.getDeviceNumber())))
                                                    .subscribe(restCodeResponse -> KLog.e("zzz", "clickAd"), Throwable::printStackTrace);
                                            NavigateManager.navigate(LiveRoomActivity.this, uri, "", "");
                                        }
                                    }).show();
                        } else if (advertEntry.getType() == AdvertEntry.TYPE_FLOAT) {//底部图片
                            // The bottom image banner. Its close button shows only when showCancel
                            // is 1.
                            bannerAdvert = advertEntry;
                            LogoGlide.advert(advertEntry.getSourceUrl(), R.drawable.icon_advert_small_default).into(mAdIvBg);
                            mAdIvClose.setVisibility(advertEntry.getShowCancel() == 1 ? View.VISIBLE : View.GONE);
                            mAdConstraintLayout.setVisibility(View.VISIBLE);
                        } else if (advertEntry.getType() == AdvertEntry.TYPE_WH_AD
                                && advertEntry.getLocation() == AdvertParam.LOCATION_LIVE) {
                            // This type only needs the live location. The controller's buttons
                            // stay disabled until the ad is closed.
                            popupAdvert = advertEntry;
                            setupPopupAdvert();
                        } else if (advertEntry.getType() == AdvertEntry.TYPE_IMG
                                && advertEntry.getLocation() == AdvertParam.LOCATION_LIVE) {//图片+秒广告+跳转
                            // An image advert locks the controller buttons and counts down 5
                            // seconds. The finish delegate in startAdCountDown unlocks them.
                            imageAdvert = advertEntry;
                            if (mLiveController != null) {
                                mLiveController.setShowCancel(advertEntry.getShowCancel() == 1);
                                mLiveController.setBtnEnable(false);
                                mLiveController.setAdImgIsVisible(true, advertEntry.getSourceUrl());
                                startAdCountDown(5);
                            }
                        } else if (advertEntry.getType() == AdvertEntry.TYPE_TENCENT
                                && advertEntry.getLocation() == AdvertParam.LOCATION_LIVE) {//视频+秒广告+跳转
                            // A video advert shows with its min and max times and counts down its
                            // max time in seconds. For example, maxTime 15 gives a 15 second lock.
                            videoAdvert = advertEntry;
                            if (mLiveController != null) {
                                mLiveController.setShowCancel(advertEntry.getShowCancel() == 1);
                                mLiveController.setBtnEnable(false);
                                mLiveController.setAdIsVisible(true, advertEntry.getMinTime(), advertEntry.getMaxTime());
                                startAdCountDown(advertEntry.getMaxTime());
                            }
                        } else if (advertEntry.getType() == AdvertEntry.TYPE_IMG
                                && advertEntry.getLocation() == AdvertParam.LOCATION_LIVE_BANNER) {
                            // Banner adverts for the chat page are handed over a second later. If
                            // chatFragment is still null at that point, the advert is skipped.
                            handler.postDelayed(() -> {
                                if (chatFragment != null) {
                                    chatFragment.setAdvertData(advertEntry, true);
                                }
                            }, 1000);
                        } else if (advertEntry.getType() == AdvertEntry.TYPE_TENCENT_BANNER
                                && advertEntry.getLocation() == AdvertParam.LOCATION_LIVE_BANNER) {
                            handler.postDelayed(() -> {
                                if (chatFragment != null) {
                                    chatFragment.setAdvertData(advertEntry, false);
                                }
                            }, 1000);
                        }
                    }
                }
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Configures the controller for the popup-style advert: cancel button by showCancel, buttons
     * disabled, and the ad shown through setWHAd.
     */
    private void setupPopupAdvert() {
        if (mLiveController != null) {
            mLiveController.setShowCancel(popupAdvert.getShowCancel() == 1);
            mLiveController.setBtnEnable(false);
            mLiveController.setWHAd(true, this);
        }
    }

    private void loadUserAoBi() {
        // Stores the formatted balance locally and in the application, then posts UpdatePopEvent
        // with it to EventBus subscribers.
        AccountService.getInstance().getUserAoBi().subscribe(response -> {
            if (response.getCode() == 200) {
                aoBiBalance = AppUtils.numFormat(response.getData());
                RenleriaApplication.userBalance = aoBiBalance;
                EventBus.getDefault().post(new UpdatePopEvent(aoBiBalance));
            }
        }, Throwable::printStackTrace);
    }

    private void loadAoBiProducts() {
        // Caches the recharge product list here and in the application. Recharge paths check it
        // for null.
        AccountService.getInstance().getAoBiProductList().subscribe(response -> {
            if (response.getCode() == 200 && response.getData() != null) {
                coinProduct = response.getData();
                RenleriaApplication.mCoinProductData = response.getData();
            }
        }, Throwable::printStackTrace);
    }

    /**
     * 购买比赛直播
     */
    private void showBuyPop() {
        // The price string is built once and shared by the purchase pop and the recharge pop.
        final String watchLivePrice = String.valueOf(initData.getProductPrice().getWatchLivePrice());
        new XPopup.Builder(this)
                .asCustom(new BuyPop(LiveRoomActivity.this, watchLivePrice, aoBiBalance, coinProduct, new BuyPopCallBack() {
                    @Override
                    public void now() {
                        buyScheduleLive();
                    }

                    @Override
                    public void recharge() {
                        // Recharge needs the product list. While it is missing, a retry toast is
                        // shown instead.
                        if (coinProduct == null) {
                            ToastUtil.dataErrorAgain();
                            return;
                        }
                        new XPopup.Builder(LiveRoomActivity.this)
                                .asCustom(new AoBiRechargePop(LiveRoomActivity.this,
                                        LiveRoomActivity.this, coinProduct, true, watchLivePrice)).show();
                    }
                })).show();
    }

    /**
     * 购买比赛
     */
    private void buyScheduleLive() {
        showLoading();
        // Pays for this schedule's live through the consume endpoint. The schedule id is narrowed
        // to int for this parameter.
        ConsumeParam consumeParam = new ConsumeParam(ConsumeParam.SCHEDULE_LIVE.intValue(), new BuyScheduleLiveParam((int) lastSyncTime, 2));
        ScheduleService.getInstance().consume(GsonUtil.toJson(consumeParam)).subscribe(response -> {
            dismissLoading();
            if (response.getCode() == 200) {
                // Success reloads only the rights data. applyWatchAuth then hides the paywall and
                // starts the stream if it is not playing.
                loadScheduleData(true);
            } else {
                ToastUtil.errorOrder();
                dismissLoading();
            }
        }, throwable -> {
            dismissLoading();
            ToastUtil.errorOrder();
        });
    }

    //播放流地址
    private void reloadPullStream() {
        // Rebuilds the three quality URLs from the new pull-stream info in initData, always in the
        // order standard, high, default.
        qualityUrls.clear();
        qualityUrls.add(initData.getRenderInfo().getLivePullStreamInfo().getRtmpFormalSourceUrl());//标清
        qualityUrls.add(initData.getRenderInfo().getLivePullStreamInfo().getRtmpHighSourceUrl());//高清
        qualityUrls.add(initData.getRenderInfo().getLivePullStreamInfo().getRtmpDefaultSourceUrl());//超清
        // Playback stops first because playStream does nothing while the view is playing. Quality
        // resets to index 2.
        videoView.stopPlayback();
        playUrl = qualityUrls.get(2);
        qualityIndex = 2;
        mLiveController.setHDText("超清");
        KLog.e("zzz", "延迟3s加载新的拉流地址");
        // The new URL starts after 5000 ms. The lambda reads the playUrl field when it runs, so a
        // quality change made during the wait wins.
        handler.postDelayed(() -> playStream(playUrl), 5000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the device picker starts casting. The chosen device
        // arrives as the "SelectInfo" parcelable.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == CONNECT_DEVICE_REQUEST_CODE) {
                    if (data != null && data.getExtras() != null) {
                        Parcelable parcelable = data.getExtras().getParcelable("SelectInfo");
                        startScreenCast((LelinkServiceInfo) parcelable);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code for the device picker, checked in onActivityResult.
     */
    public static final int CONNECT_DEVICE_REQUEST_CODE = 9005;

    private void startScreenCast(LelinkServiceInfo info) {
        // Casts the URL currently in playUrl, which is the quality picked on the phone, to the
        // given device.
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setUrl(playUrl);
        lelinkPlayerInfo.setType(102);
        lelinkPlayerInfo.setLelinkServiceInfo(info);
        // The cast callbacks post through handler to show toasts and the device bar instead of
        // touching views directly from the listener.
        LelinkSourceSDK.getInstance().setPlayListener(new LelinkListenerAdapter() {
            @Override
            public void onLoading() {
                handler.post(() -> ToastUtil.shortText("投屏加载中..."));
            }

            @Override
            public void onStart() {
                handler.post(() -> {
                    if (mLiveController != null) {
                        mLiveController.showDeviceLayout(true);
                    }
                    ToastUtil.shortText("开始投屏播放");
                });
            }

            @Override
            public void onCompletion() {
                handler.post(() -> ToastUtil.shortText("投屏播放完成"));
            }

        }).startPlayMedia(lelinkPlayerInfo);
    }

    /**
     * 获取免费支持次数
     */
    private void loadFreeSupportCount() {
        // Posts the refreshed free support count as an UpdatePopEvent.
        ScheduleService.getInstance().fetchTeamFreeSupportCount(lastSyncTime)
                .subscribe(response -> EventBus.getDefault().post(new UpdatePopEvent(response.getData())), Throwable::printStackTrace);
    }

    private void showSupportPop(boolean isFree, int supportType, SupportPlayerInfoResp playerInfoResp, int type) {
        final GiftPop giftPop;
        // Type 2 builds the player-support pop from a landscape prompt's player info. Any other
        // type builds the schedule/host pop with the free flag. Both send through toBuyGift.
        if (type == 2) {
            giftPop = new GiftPop(this, 2, supportType, playerInfoResp, lastSyncTime) {
                @Override
                public void onSend(GiftInfoResponse giftInfoResponse, int type, boolean isTeamKing, HostUser hostUser, String teamPlayerIds, String playerTeamIds, MessageExtendInfoParam messageEntry) {
                    toBuyGift(giftInfoResponse, type, isTeamKing, hostUser, teamPlayerIds, playerTeamIds);
                }

                @Override
                public void onRecharge() {
                    if (coinProduct == null) {
                        ToastUtil.dataErrorAgain();
                        return;
                    }

                    new XPopup.Builder(LiveRoomActivity.this)
                            .asCustom(new AoBiRechargePop(LiveRoomActivity.this, LiveRoomActivity.this, coinProduct, true, "")).show();
                }
            };
        } else {
            giftPop = new GiftPop(this, 3, supportType, isFree, schedule, hostUser) {
                @Override
                public void onSend(GiftInfoResponse giftInfoResponse, int type, boolean isTeamKing, HostUser hostUser, String teamPlayerIds, String playerTeamIds, MessageExtendInfoParam messageExtendInfoParam) {
                    toBuyGift(giftInfoResponse, type, isTeamKing, hostUser, teamPlayerIds, playerTeamIds);
                }

                @Override
                public void onRecharge() {
                    if (coinProduct == null) {
                        ToastUtil.dataErrorAgain();
                        return;
                    }
                    new XPopup.Builder(LiveRoomActivity.this)
                            .asCustom(new AoBiRechargePop(LiveRoomActivity.this, LiveRoomActivity.this, coinProduct, true, "")).show();
                }
            };
        }
        // The local giftPop shadows the field. The field keeps the XPopup wrapper so the
        // orientation switches can dismiss it.
        this.giftPop = new XPopup.Builder(this)
                .isViewMode(true)
                .asCustom(giftPop);
        this.giftPop.show();
    }

    /**
     * 横屏设置
     */
    private void switchToLandscape() {
        // Does nothing once the activity is finishing. Otherwise it closes popups that do not fit
        // fullscreen and shows the danmaku and gift overlays.
        if (isFinishing()) return;
        mStatusBar.setVisibility(View.GONE);
        if (giftPop != null && giftPop.isShow()) {
            giftPop.dismiss();
        }
        if (firstEnterPop != null && firstEnterPop.isShow()) {
            firstEnterPop.dismiss();
        }
        if (mDanMuView != null) {
            mDanMuView.show();
        }
        if (mGiftLandRewardLayout != null) {
            mGiftLandRewardLayout.setVisibility(View.VISIBLE);
        }
        // Goes fullscreen, locks landscape and lets the controllers fill the screen instead of the
        // 16:9 strip.
        AppUtils.full(this, true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mVLController.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLiveController.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        orientation = 0;
        mVLController.isVoiceEnable(true);
        mVLController.isLightEnable(true);
        // orientation is 0 here and 1 in switchToPortrait. Message 48 lets the chat page react to
        // the new orientation through handleMessage.
        handler.sendEmptyMessage(48);
    }

    /***
     * 竖屏设置
     */
    private void switchToPortrait() {
        // Mirrors switchToLandscape. It also cancels the landscape support pop's auto-dismiss
        // message, because the pop is closed here.
        mStatusBar.setVisibility(View.VISIBLE);
        if (giftPop != null && giftPop.isShow()) {
            giftPop.dismiss();
        }
        if (landscapeSupPop != null && landscapeSupPop.isShow()) {
            landscapeSupPop.dismiss();
            handler.removeMessages(260);
        }
        if (mDanMuView != null && mDanMuView.isShown()) {
            mDanMuView.hide();
        }
        if (mGiftLandRewardLayout != null) {
            mGiftLandRewardLayout.setVisibility(View.GONE);
        }

        AppUtils.full(this, false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Restores the 16:9 portrait height from videoHeight and disables the swipe gestures
        // again.
        mVLController.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) videoHeight));
        orientation = 1;
        mVLController.isVoiceEnable(false);
        mVLController.isLightEnable(false);
        handler.sendEmptyMessage(48);
    }

    /**
     * 首次进入支持
     */
    private void showFirstEnterSupPop() {
        // Offers first-entry support only when gifts are enabled for the room. Its choice opens
        // the type 3 support pop with the picked free flag.
        if (!giftSwitch) return;
        firstEnterPop = new XPopup.Builder(this)
                .asCustom(new FirstEnterSupPop(this, lazyData) {
                    @Override
                    public void onFirstSup(boolean isFree) {
                        showSupportPop(isFree, 0, null, 3);
                    }
                })
                .show();
    }

    /**
     * 画质选择弹窗
     */
    private void showQualityPop() {
        // Anchors the quality menu above the controller's HD button with a 6dp offset.
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Top)
                .atView(mLiveController.getHDToggleBtn())
                .offsetY(DisplayUtil.dip2px(this, 6))
                .asCustom(new ChooseQualityPop(this, qualityIndex) {
                    @Override
                    public void click(int index) {
                        // Choosing the current quality does nothing. Otherwise playback stops
                        // before the switch, because playStream ignores a view that is still
                        // playing.
                        if (index == qualityIndex) return;
                        qualityIndex = index;
                        videoView.stopPlayback();
                        playUrl = qualityUrls.get(index);
                        String hdText;
                        // Labels follow the list order: 0 standard, 1 high, anything else the
                        // default top quality.
                        if (index == 0) {
                            hdText = "标清";
                        } else if (index == 1) {
                            hdText = "高清";
                        } else {
                            hdText = "超清";
                        }
                        mLiveController.setHDText(hdText);
                        playStream(playUrl);
                    }
                }).show();
    }

    /**
     * 购买须知
     */
    private void showPurchaseNotice() {
        // Shows the purchase notice text from Arch in a one-button popup.
        new XPopup.Builder(LiveRoomActivity.this)
                .hasStatusBarShadow(true)
                .asCustom(new CommonPopup(LiveRoomActivity.this, "",
                        "我知道了", Arch.getMemberInfoText(), "购买须知")).show();
    }

    private void startAdCountDown(long time) {
        // The previous countdown is cancelled so only one advert timer drives the controller. Time
        // is given in seconds: for example, 5 gives 5000 ms, and each one-second tick shows the
        // remaining whole seconds.
        if (adCountDown != null) adCountDown.cancel();
        adCountDown = CountDownUtil.getCountDownTimer()
                .setMillisInFuture(time * 1000)
                .setCountDownInterval(1000)
                .setTickDelegate(millisUntilFinished -> {
                    if (mLiveController != null)
                        mLiveController.updateCountDownText((int) (millisUntilFinished / 1000));
                }).setFinishDelegate(() -> {
                    if (mLiveController != null) {
                        mLiveController.setBtnEnable(true);
                        mLiveController.setAdIsVisible(false, 0, 0);
                        mLiveController.setAdImgIsVisible(false, "");
                    }
                    // On finish the controller is unlocked and both advert layers are hidden, the
                    // same result as onClickAdClose.
                    if (adCountDown != null) {
                        adCountDown.cancel();
                    }
                });
        adCountDown.start();
    }

    private void loadNativeExpressAd() {
        // Requests a full-width, auto-height native ad. The listener fills mBottomAdFrameLayout on
        // success and hides the container on no ad, render failure or close.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_GDT_AD_POSITION_ID", new CustomNativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                super.onADLoaded(adList);
                // Destroys the previous ad view before replacing it, and clears the container, so
                // only one ad view is ever attached.
                if (nativeAdView != null) {
                    nativeAdView.destroy();
                }
                nativeAdView = adList.get(0);
                mBottomAdFrameLayout.setVisibility(View.VISIBLE);
                if (mBottomAdFrameLayout.getChildCount() > 0) {
                    mBottomAdFrameLayout.removeAllViews();
                }
                nativeAdView.render();
                mBottomAdFrameLayout.addView(nativeAdView);
            }


            @Override
            public void onNoAD(AdError error) {
                super.onNoAD(error);
                KLog.e("zzz", "onNoAD, code=" + error.getErrorCode()
                        + ", msg=" + error.getErrorMsg());
                mBottomAdFrameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                super.onRenderFail(adView);
                mBottomAdFrameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                super.onADClosed(adView);
                mBottomAdFrameLayout.setVisibility(View.GONE);
            }
        });
        // Video in the ad autoplays only on Wi-Fi and starts muted. loadAD(1) requests a single
        // ad, which onADLoaded takes as the first list item.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)//静音
                .build());
        nativeExpressAD.loadAD(1);
    }

    //获取热点话题
    private void loadHotShortCuts() {
        // Stores a non-empty shortcut list for the landscape input pop and passes it to the chat
        // page if it already exists.
        ScheduleService.getInstance().getHotShortCut(GsonUtil.toJson(new EmptyParam()))
                .subscribe(hotShortCutResponse -> {
                    if (hotShortCutResponse.getCode() == 200 && hotShortCutResponse.getData() != null && hotShortCutResponse.getData().size() > 0) {
                        hotShortCuts = hotShortCutResponse.getData();
                        if (chatFragment != null) {
                            chatFragment.setShortCutData(hotShortCutResponse.getData());
                        }
                    }
                }, Throwable::printStackTrace);
    }

    private void showGraphicMode() {
        // Graphic mode has no video loading or controller actions. The bottom note is replaced
        // only when the server sends non-empty text.
        mLlLoadDataView.setVisibility(View.GONE);
        mLiveController.setActionViewVisible(View.GONE);
        if (!TextUtils.isEmpty(initData.getRenderInfo().getSimpleVersionNote())) {
            mBottomTvTip.setText(initData.getRenderInfo().getSimpleVersionNote());
        }
        mBottomAdContentView.setVisibility(View.VISIBLE);
    }

    private void initScheduleInfo() {
        // The schedule id becomes lastSyncTime, which later keys the stream, rights, polling,
        // purchase and advert requests.
        lastSyncTime = initData.getScheduleId();
        loopPeriod = initData.getLoopPeriod();
    }

    private void initPages() {
        // The lists are cleared first, so a second call rebuilds the pages instead of appending a
        // second set. Each title is added right after its fragment to keep the indexes paired.
        pageFragments.clear();
        pageTitles.clear();
        chatFragment = new ChatRoomFragment();
        pageFragments.add(chatFragment);
        pageTitles.add(StringUtil.getStringId(R.string.renleria_label_chat));
        ScheduleDataWebFragment scheduleDataFragment = ScheduleDataWebFragment.newInstancePutScdId(lastSyncTime, 1);
        pageFragments.add(scheduleDataFragment);
        pageTitles.add(StringUtil.getStringId(R.string.label_data));
        // schedule must be built from lazyData before the popularity fragment is created with it.
        // lazyData must already be loaded here.
        fillScheduleFromLazy(lazyData);
        popularityFragment = SchedulePopularityFragment.newInstance(schedule, initData.getMatchFrontEndStatus());
        // Gifts sent from the popularity page go through the same purchase path as the gift pop.
        popularityFragment.setOnGiftCallback(event -> toBuyGift(event.getGiftBean(), event.getSendType(), event.isHome(),
                event.getHostUser(), event.getUserIds(), event.getTeamPlayerIds()));
        pageFragments.add(popularityFragment);
        pageTitles.add(StringUtil.getStringId(R.string.renleria_common_popularity_list));
        MallFragment mallFragment = MallFragment.newInstance(Constants.CUSTOM_PAGE_URL);
        pageFragments.add(mallFragment);
        pageTitles.add(StringUtil.getStringId(R.string.renleria_common_hot_sale_label_text));
        HashMap<String, Object> maps = new HashMap<>();
        // Passes an empty string to the Flutter schedule page when the season id is empty.
        maps.put("seasonId", !TextUtils.isEmpty(lazyData.getSeasonId()) ? lazyData.getSeasonId() : "");
        FlutterBoostFragment landScheduleFragment = RenleriaApplication.getInstance().flutterManager.buildFlutterBoostFragment("MatchSchedule", maps);
        pageFragments.add(landScheduleFragment);
        pageTitles.add(StringUtil.getStringId(R.string.renleria_common_schedule_label_text));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(titleAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Only the visible page is resumed by the pager adapter. The listener mirrors scroll and
        // selection into the indicator and pageIndex.
        mStopMobileViewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, pageFragments));
        mStopMobileViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                mMagicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                pageIndex = i;
                mMagicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                mMagicIndicator.onPageScrollStateChanged(i);
            }
        });
        // Opens on the chat page.
        mStopMobileViewPager.setCurrentItem(0);
    }

    private void share() {
        // Needs both entries. It shares the match score and time, and uses the compressed league
        // logo as the image or the bundled share logo when there is none.
        if (initData == null || lazyData == null) return;
        ShareContentManager.getInstance().setScheduleShareInfo(initData.getMatchFrontEndStatus(), String.valueOf(lastSyncTime), lazyData.getHomeTeamName()
                , lazyData.getAwayTeamName(), lazyData.getHomeTeamScore(), lazyData.getAwayTeamScore(), lazyData.getMatchTime(), false);
        UMImage image;
        if (!TextUtils.isEmpty(lazyData.getLeagueInfo().getLogo())) {
            image = new UMImage(this, LogoUrls.compress(lazyData.getLeagueInfo().getLogo()));
        } else {
            image = new UMImage(this, R.drawable.logo_share);
        }
        ShareManager.getInstance().initShare(this, image, null);
        ShareManager.getInstance().setScdStatus(initData.getMatchFrontEndStatus());
        ShareManager.getInstance().showShareWindow(7);
    }

    private void startTryWatchCountDown() {
        // Two-minute trial (120000 ms, one-second ticks). When 60 seconds remain, the trial watch
        // status is reported for this schedule.
        if (tryCountDown != null) tryCountDown.cancel();
        tryCountDown = CountDownUtil.getCountDownTimer()
                .setMillisInFuture(120000)
                .setCountDownInterval(1000)
                .setTickDelegate(millisUntilFinished -> {
                    long seconds = millisUntilFinished / 1000;
                    KLog.e("zzz", "试看倒计时=" + seconds);
                    if (seconds == 60) {
                        ScheduleService.getInstance().updateWatchScheduleLiveStatus(lastSyncTime).subscribe(restCodeResponse -> {
                        }, Throwable::printStackTrace);
                    }
                }).setFinishDelegate(() -> {
                    // When the trial runs out, the paywall shows and playback stops.
                    mLiveController.showNotPaid();
                    if (videoView != null) {
                        videoView.stopPlayback();
                    }
                    if (tryCountDown != null) {
                        tryCountDown.cancel();
                    }
                });
        tryCountDown.start();
    }

    private void startVipWatchCountDown() {
        // One minute after a member starts watching, the VIP action code is reported for this
        // schedule. The tick callback does nothing.
        if (watchTimeCountDown != null) watchTimeCountDown.cancel();
        watchTimeCountDown = CountDownUtil.getCountDownTimer()
                .setMillisInFuture(60000)
                .setCountDownInterval(1000)
                .setTickDelegate(millisUntilFinished -> {
                }).setFinishDelegate(() -> {
                    VipActionParam vipActionParam = new VipActionParam(27101, lastSyncTime);
                    ScheduleService.getInstance().vipAction(GsonUtil.toJson(vipActionParam)).subscribe(restCodeResponse -> {
                    }, Throwable::printStackTrace);
                    if (watchTimeCountDown != null) {
                        watchTimeCountDown.cancel();
                    }
                });
        watchTimeCountDown.start();
    }

    private void loadStudioDetail(ScheduleLazyEntry data) {
        // schedule is rebuilt before the request so chatFragment.setData always receives the
        // current match, whatever the response.
        fillScheduleFromLazy(data);
        ScheduleService.getInstance().requestStudioDetail(String.valueOf(data.getScheduleId()))
                .subscribe(response -> {
                    //是否被踢出房间
                    if (response.getCode() == 200 && response.getData() != null) {
                        // A kicked-out user sees a toast and the room closes before any of its
                        // data is applied.
                        if (response.getData().isKickedOut()) {
                            ToastUtil.longText("你已被踢出该直播间，暂不可进入");
                            finish();
                            return;
                        }
                        hostUser = response.getData().getCurrentLiveContent().getHostUser();
                        scheduleDetailId = String.valueOf(response.getData().getId());
                        // giftSwitch is set before showFirstEnterSupPop runs, because that method
                        // returns early when gifts are off.
                        giftSwitch = response.getData().isGiftSwitch();
                        showFirstEnterSupPop();
                        // initPages runs just before this method in loadScheduleData, so
                        // chatFragment exists here. Failures still give the chat page the
                        // schedule, with null detail.
                        chatFragment.setData(schedule, response.getData());
                    } else {
                        chatFragment.setData(schedule, null);
                    }
                }, throwable -> {
                    chatFragment.setData(schedule, null);
                });
    }

    private void loadScheduleData(boolean isAoBiPay) {
        // Loads the match and rights data for this schedule. The loading view is hidden after any
        // response or error.
        ScheduleService.getInstance().getScheduleLazyData(lastSyncTime).subscribe(reponse -> {
            if (reponse.getCode() == 200 && reponse.getData() != null) {
                lazyData = reponse.getData();
                mEmptyView.setVisibility(View.GONE);
                mBottomContentView.setVisibility(View.VISIBLE);
                if (mLiveController != null) {
                    mLiveController.updateAdText(reponse.getData().getPersonalMessage().isWoaoVip());
                }
                // Rights are applied on every call. The true flag from payment paths stops here,
                // so pages, polling and studio detail are set up only once.
                applyWatchAuth(reponse.getData().getPersonalMessage());
                if (!isAoBiPay) {
                    updateWatcherCount(reponse.getData().getWatchLiveUserCount());
                    // Polling runs every loopPeriod seconds, with the first poll after one minute.
                    startSupportPolling(loopPeriod);
                    initPages();
                    loadStudioDetail(reponse.getData());
                    loadHotShortCuts();
                }
            } else {
                // A failed response or error shows the retry view and hides the bottom content.
                // Tapping it repeats this call through onViewClicked.
                mEmptyView.setLoadFail();
                mEmptyView.setVisibility(View.VISIBLE);
                mBottomContentView.setVisibility(View.GONE);
            }
            mLlLoadDataView.setVisibility(View.GONE);
        }, throwable -> {
            mEmptyView.setLoadFail();
            mEmptyView.setVisibility(View.VISIBLE);
            mLlLoadDataView.setVisibility(View.GONE);
            mBottomContentView.setVisibility(View.GONE);
        });
    }

    private void applyWatchAuth(ScheduleWatchAuthEntry data) {
        // Without watch rights the paywall shows the price and labels. Either a trial starts, or
        // playback and any trial timer stop.
        if (!data.isWatchLive()) {
            mLiveController.setLivePrice(initData.getProductPrice().getWatchLivePrice(), data.getOpenVipButtonLabel(),
                    data.getWatchLiveLabel(), data.getCanNotWatchLiveType());
            if (data.isTryWatchLive()) {
                mLiveController.showTryWatchView();
                startTryWatchCountDown();
            } else {
                if (videoView != null) {
                    videoView.stopPlayback();
                }
                if (tryCountDown != null) {
                    tryCountDown.cancel();
                }
                mLiveController.showNotPaid();
            }
        } else {
            // With rights the paywall hides and the stream starts only if nothing is playing.
            // Members also start the one-minute VIP timer.
            mLiveController.hideVipView();
            if (videoView != null && !videoView.isPlaying()) {
                startLiveStream();
            }
            if (data.isWoaoVip()) {
                startVipWatchCountDown();
            }
        }
    }

    /**
     * 比分赛事信息
     */
    private void fillScheduleFromLazy(ScheduleLazyEntry data) {
        // Builds a new Schedule and replaces the field, copying ids, names, logos and league id
        // from the lazy data.
        Schedule tempSchedule = new Schedule();
        tempSchedule.setScheduleId(data.getScheduleId());
        tempSchedule.setHomeTeamId(data.getHomeTeamId());
        tempSchedule.setAwayTeamId(data.getAwayTeamId());
        tempSchedule.setHomeTeamName(data.getHomeTeamName());
        tempSchedule.setAwayTeamName(data.getAwayTeamName());
        tempSchedule.setHomeTeamLogoUrl(data.getHomeTeamLogo());
        tempSchedule.setAwayTeamLogoUrl(data.getAwayTeamLogo());
        tempSchedule.setLeagueId(data.getLeagueInfo().getLeagueId());
        schedule = tempSchedule;
    }

    private void startSupportPolling(long period) {
        KLog.e("zzz", "delay=" + period);
        // Any earlier executor is shut down before a new one starts, so only one polling loop
        // runs. For example, a period of 30 polls one minute after start and then 30 seconds after
        // each poll ends.
        if (supportScheduler != null) {
            supportScheduler.shutdownNow();
        }
        supportScheduler = Executors.newSingleThreadScheduledExecutor();
        supportScheduler.scheduleWithFixedDelay(this::fetchScheduleSupportInfo, 60000L, 1000L * period, TimeUnit.MILLISECONDS);
    }

    private void startLiveStream() {
        // Without a network connection it only shows a toast. Otherwise it shows the controller,
        // hides the paywall and records the stream name for later change checks.
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtil.badNetWork(this);
            return;
        }
        if (videoView != null && !isFinishing()) {
            mLiveController.show();
            mLiveController.hideVipView();
            ourStreamName = initData.getRenderInfo().getLivePullStreamInfo().getOurStreamName();
            // The quality list is rebuilt only when playUrl is empty. Either way playback starts
            // at index 2, the top quality.
            if (TextUtils.isEmpty(playUrl)) {
                qualityUrls.clear();
                qualityUrls.add(initData.getRenderInfo().getLivePullStreamInfo().getRtmpFormalSourceUrl());//标清
                qualityUrls.add(initData.getRenderInfo().getLivePullStreamInfo().getRtmpHighSourceUrl());//高清
                qualityUrls.add(initData.getRenderInfo().getLivePullStreamInfo().getRtmpDefaultSourceUrl());//超清
            }
            playUrl = qualityUrls.get(2);
            qualityIndex = 2;
            mLiveController.setHDText("超清");
            playStream(playUrl);
        }
    }

    private void playStream(String playUrl) {
        // Skips an empty URL and a player that is already playing. Callers that switch streams
        // stop playback first so the new path is set.
        if (!TextUtils.isEmpty(playUrl) && !videoView.isPlaying()) {
            KLog.e("zzz", "mVideoView, 加载新的拉流地址");
            videoView.setVideoPath(playUrl);
            videoView.requestFocus();
            videoView.start();
        }
    }

    public void addDanMu(CharSequence charSequence) {
        // danmakuContext exists only after initDanmaku, so graphic mode and rooms entered through
        // onNextSchedule before it ran drop all danmaku.
        if (danmakuContext == null) {
            return;
        }
        BaseDanmaku danmu = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, danmakuContext);
        if (danmu == null) {
            return;
        }
        danmu.text = charSequence;
        danmu.padding = 5;
        danmu.priority = 1;
        danmu.isLive = true;
        // Scheduled 7000 ms after the view's current time, with priority 1 and the live flag set.
        danmu.setTime(mDanMuView.getCurrentTime() + 7000);
        // Text size is 16dp converted to pixels for this screen.
        danmu.textSize = DisplayUtil.dip2px(this, 16);
        mDanMuView.addDanmaku(danmu);
    }

}
