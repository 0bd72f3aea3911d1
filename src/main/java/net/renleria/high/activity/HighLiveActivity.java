/*
 * Runs a screen where a user plans game broadcasts, streams them from the phone camera, marks
 * highlights during the broadcast, and browses a paged list of past broadcasts. In portrait,
 * refreshLives fills a snapping card list with dot indicators, loadLiveRecords pages the records
 * tab, and the add-player page and ad banner share the same window. Pressing start on a card runs
 * requestPushStream and then switchToLandscape; the ready button runs startLive and then
 * startPusher, and the pusher's first push-begin event in onPushEvent calls notifyLiveTvStart,
 * which starts the countdown, timer, watermark, heartbeat service and tip receiver. snapLiveId,
 * currentLiveId, isLiving, the handler's delayed messages and the player-polling executor are
 * shared by all these steps. Ending goes through endLive or exitLiveRoom, which clear pending
 * handler messages and put the screen back in portrait.
 */
package net.renleria.high.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.alsafen.liveplus.bean.AdvertEntry;
import cn.alsafen.liveplus.bean.param.AdvertParam;
import cn.alsafen.liveplus.bean.param.ClickAdvertParam;
import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;
import cn.alsafen.liveplus.util.SafeHandler;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yalantis.ucrop.UCrop;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.renleria.R;
import net.renleria.account.aty.AuthenticationIdentifyOperationActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.common.BaseActivity;
import net.renleria.common.Constants;
import net.renleria.fragment.RecommendBannerAdapter;
import net.renleria.high.adapter.HighLiveRecordsAdapter;
import net.renleria.high.adapter.LandscapePlayerAdapter;
import net.renleria.high.adapter.LiveDataAdapter;
import net.renleria.high.model.AddPlayerParam;
import net.renleria.high.model.DeletePlayerParam;
import net.renleria.high.model.HighLivePlayerEntry;
import net.renleria.high.model.IdParam;
import net.renleria.high.model.MarkParam;
import net.renleria.high.model.SaveLiveParam;
import net.renleria.high.model.StartLiveParam;
import net.renleria.high.model.VerifyStatusEntry;
import net.renleria.high.view.AddPlayerPop;
import net.renleria.high.view.HighLiveGuidePop;
import net.renleria.high.view.HighLiveHeartBeatService;
import net.renleria.high.view.HighPlayerRankPop;
import net.renleria.high.view.MorePop;
import net.renleria.high.view.RTLGridLayoutManager;
import net.renleria.high.view.UpdateLiveNamePop;
import net.renleria.manager.ChoosePhotoInfoManager;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.LocationClientManager;
import net.renleria.manager.NavigateManager;
import net.renleria.model.FindCdContent;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.network.Account;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.AppUtils;
import net.renleria.util.CodeUtils;
import net.renleria.util.CountDownUtil;
import net.renleria.util.CropUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.SpanUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.TimeUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.BatteryView;
import net.renleria.view.CircleImageView;
import net.renleria.view.GridSpaceItemDecoration;
import net.renleria.view.StatusBarView;
import net.renleria.watermark.WaterMarkManager;

import pl.droidsonroids.gif.GifImageView;

import rx.functions.Action1;

/**
 * The activity is its own listener for live-card child clicks, LiveDataAdapter card actions,
 * pusher events, records pull-to-refresh and load-more, and records deletion. Handler.Callback
 * receives the delayed messages that hide overlays and advance the live timer.
 */
public class HighLiveActivity extends BaseActivity implements Handler.Callback, OnItemChildClickListener,
        LiveDataAdapter.LiveActionCallback, ITXLivePushListener, SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener, HighLiveRecordsAdapter.LiveRecordsDeleteCallback {

    /**
     * ButterKnife binds each field below to the view with the matching id. The fetch_ views belong
     * to the portrait page, which switchToLandscape hides. The landscape_fetch_ views form the
     * broadcast overlay inside fetchRelLandscape.
     */
    @BindView(R.id.fetch_iv_back)
    public ImageView fetchIvBack;
    @BindView(R.id.fetch_ll_live)
    public LinearLayout fetchLlLive;
    @BindView(R.id.fetch_ll_records)
    public LinearLayout fetchLlRecords;
    @BindView(R.id.fetch_tv_live)
    public TextView fetchTvLive;
    @BindView(R.id.fetch_line_live)
    public View fetchLineLive;
    @BindView(R.id.fetch_tv_records)
    public TextView fetchTvRecords;
    @BindView(R.id.fetch_line_records)
    public View fetchLineRecords;
    @BindView(R.id.fetch_rel_toolbar)
    public RelativeLayout fetchRelToolbar;
    @BindView(R.id.fetch_rel_leftPage)
    public RelativeLayout fetchRelLeftPage;
    @BindView(R.id.fetch_rel_back)
    public RelativeLayout fetchRelBack;
    @BindView(R.id.fetch_rel_feedback)
    public RelativeLayout fetchRelFeedback;
    @BindView(R.id.fetch_ll_rightPage)
    public LinearLayout fetchLlRightPage;
    @BindView(R.id.fetch_ll_indicator)
    public LinearLayout fetchLlIndicator;
    @BindView(R.id.fetch_rel_addType)
    public LinearLayout fetchRelAddType;
    @BindView(R.id.fetch_tv_addType_wx)
    public TextView fetchTvAddTypeWx;
    @BindView(R.id.fetch_tv_addType_manual)
    public TextView fetchTvAddTypeManual;
    @BindView(R.id.fetch_tv_addType_qrCode)
    public TextView fetchTvAddTypeQrCode;
    @BindView(R.id.fetch_tv_addType_myself)
    public TextView fetchTvAddTypeMyself;
    @BindView(R.id.recordsSwipeRefreshLayout)
    public SwipeRefreshLayout recordsSwipeRefreshLayout;
    @BindView(R.id.recordsRecyclerView)
    public RecyclerView recordsRecyclerView;
    @BindView(R.id.landscape_fetch_gifImageView)
    public GifImageView landscapeFetchGifImageView;
    @BindView(R.id.landscape_fetch_tv_bottomTip)
    public TextView landscapeFetchTvBottomTip;
    @BindView(R.id.landscape_fetch_tv_timeText)
    public TextView landscapeFetchTvTimeText;
    @BindView(R.id.landscape_fetch_tv_time)
    public TextView landscapeFetchTvTime;
    @BindView(R.id.landscape_fetch_tv_count)
    public TextView landscapeFetchTvCount;
    @BindView(R.id.landscape_fetch_iv_more)
    public ImageView landscapeFetchIvMore;
    @BindView(R.id.landscape_fetch_iv_rank)
    public ImageView landscapeFetchIvRank;
    @BindView(R.id.landscape_fetch_iv_add)
    public ImageView landscapeFetchIvAdd;
    @BindView(R.id.landscape_fetch_iv_screenshot)
    public ImageView landscapeFetchIvScreenshot;
    @BindView(R.id.landscape_fetch_tv_markPlayerName)
    public TextView landscapeFetchTvMarkPlayerName;
    @BindView(R.id.landscape_fetch_tv_markPlayerCount)
    public TextView landscapeFetchTvMarkPlayerCount;
    @BindView(R.id.landscape_fetch_iv_deleteScreenshot)
    public ImageView landscapeFetchIvDeleteScreenshot;
    @BindView(R.id.landscape_fetch_iv_markPlayerLogo)
    public CircleImageView landscapeFetchIvMarkPlayerLogo;
    @BindView(R.id.landscape_fetch_playerRecyclerView)
    public RecyclerView landscapeFetchPlayerRecyclerView;
    @BindView(R.id.landscape_fetch_tv_revoke)
    public TextView landscapeFetchTvRevoke;
    @BindView(R.id.landscape_fetch_rel_living)
    public RelativeLayout landscapeFetchRelLiving;
    @BindView(R.id.fetch_adBanner)
    public Banner fetchAdBanner;
    @BindView(R.id.fetch_adBannerIvClose)
    public ImageView fetchAdBannerIvClose;
    @BindView(R.id.fetch_adBannerConstraintLayout)
    public ConstraintLayout fetchAdBannerConstraintLayout;
    @BindView(R.id.fetch_iv_playerHead)
    public CircleImageView fetchIvPlayerHead;
    @BindView(R.id.fetch_et_playerName)
    public EditText fetchEtPlayerName;
    @BindView(R.id.fetch_tv_add)
    public TextView fetchTvAdd;
    @BindView(R.id.fetch_ll_manual_add)
    public LinearLayout fetchLlManualAdd;
    @BindView(R.id.fetch_rel_qr_add)
    public LinearLayout fetchRelQrAdd;
    @BindView(R.id.fetch_iv_qrCode)
    public ImageView fetchIvQrCode;
    @BindView(R.id.fetch_tv_cancelOrBack)
    public TextView fetchTvCancelOrBack;
    @BindView(R.id.fetch_rel_addPage)
    public RelativeLayout fetchRelAddPage;
    @BindView(R.id.fetch_iv_bg)
    public ImageView fetchIvBg;
    @BindView(R.id.fetch_rel_landscape)
    public RelativeLayout fetchRelLandscape;
    @BindView(R.id.mTXCloudVideoView)
    public TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.landscape_fetch_iv_back)
    public ImageView landscapeFetchIvBack;
    @BindView(R.id.landscape_fetch_rel_count)
    public RelativeLayout landscapeFetchRelCount;
    @BindView(R.id.landscape_fetch_rel_prepare)
    public RelativeLayout landscapeFetchRelPrepare;
    @BindView(R.id.landscape_fetch_rel_screenshot)
    public RelativeLayout landscapeFetchRelScreenshot;
    @BindView(R.id.landscape_fetch_tv_ready)
    public TextView landscapeFetchTvReady;
    @BindView(R.id.liveRecyclerView)
    public RecyclerView liveRecyclerView;
    @BindView(R.id.fetch_ll_portrait)
    public LinearLayout fetchLlPortrait;
    @BindView(R.id.landscape_fetch_ll_quickMark)
    public LinearLayout landscapeFetchLlQuickMark;
    @BindView(R.id.landscape_fetch_ll_gif)
    public LinearLayout landscapeFetchLlGif;
    @BindView(R.id.landscape_fetch_tv_topTip)
    public TextView landscapeFetchTvTopTip;
    @BindView(R.id.landscape_fetch_tv_battery)
    public TextView landscapeFetchTvBattery;
    @BindView(R.id.landscape_fetch_iv_close)
    public ImageView landscapeFetchIvClose;
    @BindView(R.id.landscape_fetch_ll_markInfo)
    public LinearLayout landscapeFetchLlMarkInfo;
    @BindView(R.id.landscape_fetch_iv_waterMark)
    public ImageView landscapeFetchIvWaterMark;
    @BindView(R.id.landscape_fetch_rel_unknown)
    public RelativeLayout landscapeFetchRelUnknown;
    @BindView(R.id.landscape_fetch_tv_uploadSpeed)
    public TextView landscapeFetchTvUploadSpeed;
    @BindView(R.id.mBatteryView)
    public BatteryView mBatteryView;
    @BindView(R.id.mStatusBarView)
    public StatusBarView mStatusBarView;

    /**
     * Set true only in the start-success branch of notifyLiveTvStart. It selects the exit
     * confirmation in onBackPressed, enables the 10 s auto-hide in dispatchTouchEvent, and decides
     * which list startPlayerPolling updates.
     */
    public boolean isLiving = false;
    /**
     * Passed to the LiveDataAdapter constructor, so the adapter works on this same map instance.
     */
    public HashMap<Integer, String> liveNameMap = new HashMap<>();
    /**
     * 3 手动新增
     * 2 二维码新增
     */
    public int addType = 1;
    /**
     * Remote URL of the head image that cropHandler uploaded. It stays empty until the upload
     * callback runs. addPlayer attaches it only when it is non-empty, and it is reset to "" after
     * a successful add or when the manual/myself page is backed out.
     */
    public String logoPath;
    /**
     * Adapter for the horizontal planned-live cards. refreshLives fills it, and the create-live
     * footer is attached to it.
     */
    public LiveDataAdapter liveDataAdapter;
    /**
     * Inflated once in initRecyclerViews, before addCreateLiveFooter first runs. The same view is
     * re-added or removed as the footer, so its click listener is set only at the moment it is
     * attached.
     */
    public View footerCreateView;
    /**
     * Card whose players are being added, set in onAddPlayerCallback. While not living, the value
     * -1 stops startPlayerPolling. It also goes into the QR and WeChat invite URLs.
     */
    public int currentLiveId = -1;
    //当前选中的Tab标识
    public boolean liveTabSelected = true;
    /**
     * Countdown shown before the live timer starts. It is cancelled and replaced by each
     * startCountDown call and cancelled again in onDestroy.
     */
    public CountDownUtil countDownTimer;
    /**
     * False until the first empty live list is handled. The first empty fetch creates a live
     * automatically, and later empty fetches only clear the cards. endLive sets it true so that an
     * empty list after ending does not create a new live.
     */
    public boolean emptyStateShown;
    /**
     * Id of the live being broadcast, taken from the card whose start button was pressed. The
     * push-stream request, marks, ending, sharing, the heartbeat service and the notify key all
     * use it.
     */
    public int snapLiveId = -1;
    /**
     * Filled by requestPushStream. The ready button refuses to start while it or pushStreamUrl is
     * empty.
     */
    public String hostUserId;
    /**
     * Stream address from requestPushStream, handed to TXLivePusher.startPusher.
     */
    public String pushStreamUrl;
    /**
     * Created in initPusher inside the permission callback. Methods that dereference it without a
     * null check assume initData's permission callback has already run.
     */
    public TXLivePusher livePusher;
    /**
     * Shared configuration for livePusher. Later changes to it (pause image, watermark) take
     * effect through the following livePusher.setConfig call.
     */
    public TXLivePushConfig pushConfig;
    /**
     * Message id for the live timer. Each handled message adds one to liveSeconds and posts the
     * next one 1 s later, until removeCallbacksAndMessages(null) clears the chain.
     */
    public static final int timerTickWhat = 8007;
    /**
     * Name of the live being broadcast, copied from the adapter's positionNames. It is used for
     * the share card and both watermark bitmaps.
     */
    public String liveName;
    /**
     * Elapsed seconds of the current broadcast, advanced by timerTickWhat. Below 120 the exit
     * dialogs first ask for confirmation through showTimeNotEnoughConfirm. endLive and
     * exitLiveRoom set it back to 0.
     */
    public int liveSeconds = 0;
    /**
     * Makes the tip receiver show its dialog only for the first qualifying broadcast. Nothing in
     * this class sets it back to false.
     */
    public boolean tipEventHandled = false;
    /**
     * Time captured when quick mark is pressed. A player chosen later, the unknown button, or the
     * 10 s auto-timeout all submit this earlier time rather than the time of the choice.
     */
    public String markTime;
    /**
     * Request code given to ChooseLiveLocationActivity. onActivityResult matches it to apply the
     * chosen location.
     */
    public static final int locationRequestCode = 8001;
    public String liveLocale;
    /**
     * Sent 10 s after the last touch while living. If the player picker is still open, handling it
     * collapses the picker and submits the mark without a player.
     */
    public static final int hideControlsWhat = 8005;
    /**
     * Hides the screenshot preview, mark info and delete button. Callers schedule it 3 or 4 s
     * after a mark and cancel it when the preview must stay.
     */
    public static final int hideMarkInfoWhat = 8006;
    /**
     * Set by onPause when it paused an active push, so that onResume resumes only what onPause
     * paused.
     */
    public boolean pausedWhileLive = false;
    /**
     * Id the server returned for the latest successful mark. notifyLiveTvStart sets it to -1 when
     * a session starts. The delete-screenshot button deletes this id, and ending a live opens the
     * rank page only when it is not -1.
     */
    public int lastMarkId = -1;
    /**
     * Card chosen with a list card's end button. endLive ends this id instead of snapLiveId when
     * fromList is true.
     */
    public int endLiveId = -1;
    public boolean hasPendingRequest = false;
    /**
     * Set by exitLiveRoom. The next non-empty refreshLives then clears the cards and re-allows the
     * first-dot indicator rebuild before applying the new list.
     */
    public boolean pendingListReset;
    /**
     * One-based page index for the records list, 10 items per page. onRefresh sets it to 1 and
     * onLoadMore increments it before loading.
     */
    public int pageNumber = 1;
    /**
     * Adapter for the two-column records grid. Its load-more module is driven by onLoadMore and
     * loadLiveRecords.
     */
    public HighLiveRecordsAdapter recordsAdapter;
    /**
     * Set true inside the first polling run. It is cleared only where the executor is shut down,
     * so together with scheduledExecutor it stops a second schedule.
     */
    public boolean isRefreshingPlayers = false;
    /**
     * Keeps non-update refreshes from rebuilding the indicators after the first successful load. A
     * list reset clears it.
     */
    public boolean hasLoadedLiveList;
    /**
     * Non-null while player polling is scheduled. endLive and onDestroy shut it down with
     * shutdownNow and set it to null.
     */
    public ScheduledExecutorService scheduledExecutor;
    /**
     * One dot per adapter item, the footer included. initIndicators rebuilds the array, and the
     * scroll listener indexes it by the snapped card's position.
     */
    public ImageView[] indicatorViews;
    /**
     * Maps a live id to its card position. onAddPlayerCallback records the entry, and non-living
     * polling uses it to update the right card.
     */
    public Map<Integer, Integer> positionByLiveId = new HashMap<>();
    /**
     * Card position last chosen for adding players. The WeChat invite text and loadPlayers' card
     * update use it.
     */
    public int selectedLiveIndex;
    /**
     * Verification state fetched on each onResume. Starting a live requires it to be non-null, to
     * have a card number, and to pass the describe verification.
     */
    public VerifyStatusEntry verifyStatus;
    /**
     * Adapter for the landscape player picker shown after a quick mark. It is filled from the
     * card's players at start, and by polling or the add-player pop later.
     */
    public LandscapePlayerAdapter landscapePlayerAdapter;

    /**
     * Receiver created for each broadcast in notifyLiveTvStart. Any previous instance is
     * unregistered first, so at most one instance is registered.
     */
    public HighLiveTipReceiver tipReceiver = null;
    /**
     * Action that onReceive requires. A broadcast with a different action is ignored.
     */
    public static final String tipReceiverAction = "net.renleria.high.activity.HighLiveTipReceiver";
    //注册监听事件接收器
    public boolean tipReceiverRegistered = false;
    public String planLiveTime;
    public boolean isCameraReady;
    /**
     * Built in notifyLiveTvStart's start-success branch. Until then the more button does nothing
     * because the field is null.
     */
    public BasePopupView morePopup;
    /**
     * Read by startLive only when needsLocationUpdate is true. It then supplies locale,
     * coordinates and region names for the start request.
     */
    public BDLocation currentLocation;
    /**
     * When true and currentLocation is set, startLive sends location fields and then clears the
     * flag, so the location is sent once.
     */
    public boolean needsLocationUpdate = false;
    /**
     * Set after setupStyles registers batteryReceiver, so onDestroy unregisters only what was
     * registered.
     */
    public boolean batteryReceiverRegistered = false;
    /**
     * Banner items, one per slide of every banner advert. showAdBanner appends to this list and
     * does not clear it.
     */
    public List<FindCdContent> adContents = new ArrayList<>();

    /**
     * Inner class so that it can read tipEventHandled and call showTipDialog on the activity. It
     * is registered for tipReceiverAction when a broadcast starts.
     */
    public class HighLiveTipReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores null intents and foreign actions before reading extras.
            if (null == intent || !TextUtils.equals(intent.getAction(), tipReceiverAction)) return;
            String tipIds = intent.getStringExtra("eventId");
            String eventMessage = intent.getStringExtra("eventMessage");
            // Only the two eventId values compared here go on to the dialog. Any other id returns
            // without setting tipEventHandled.
            if (!TextUtils.equals("627", tipIds) && !TextUtils.equals("628", tipIds))
                return;
            // The flag is set before the dialog is shown, so repeated broadcasts cannot stack
            // dialogs.
            if (tipEventHandled) return;
            tipEventHandled = true;

            // The dialog's only button ends the live and closes the page through endLive(true,
            // false).
            showTipDialog(eventMessage);
        }
    }

    /**
     * Registered in setupStyles. ACTION_BATTERY_CHANGED is a sticky broadcast, so the current
     * level arrives right after registration and on every change afterwards.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // -1 is the default used when an extra is missing. Either missing value skips the
                // update rather than showing a wrong percentage.
                if (level == -1 || scale == -1) {
                    return;
                }
                // Scales the level to a percentage with integer division. For example, level 45
                // with scale 50 gives 4500 / 50 = 90 for the battery view.
                int batteryPercent = level * 100 / scale;
                // 更新界面显示
                mBatteryView.setPower(batteryPercent);
                landscapeFetchTvBattery.setText("电量：" + level + "%");
            }
        }
    };

    /**
     * Starts the screen with a plain intent. No extras are read, and the state comes from the
     * server calls made in initData.
     */
    public static void startHighLiveActivity(Context context) {
        context.startActivity(new Intent(context, HighLiveActivity.class));
    }

    /**
     * Fetches the planned lives. With isUpdate true (after create, end or delete), the indicator
     * highlights the last real card; with false, it is built only on the first load, or after a
     * reset, with the first dot lit. Errors dismiss the loading dialog, add the create footer when
     * no cards exist, and show the no-network toast only when the device is offline.
     */
    private void refreshLives(boolean isUpdate) {
        AccountService.getInstance().getHighLiveContent().subscribe(dto -> {
            // Null and empty lists are handled alike. The first time, a live is created
            // automatically through createLive, whose saveLive success calls refreshLives(true)
            // again.
            if (dto.getLives() == null || dto.getLives().size() == 0) {
                //第一次请求没有数据,用户手机上没有任何直播数据
                if (!emptyStateShown) {
                    JAnalyticsManager.getInstance().onCountEvent(this,"11005");
                    createLive(false, false);
                    emptyStateShown = true;
                } else {
                    liveDataAdapter.getData().clear();
                    liveDataAdapter.notifyDataSetChanged();
                    // With no cards, only the footer remains, so a single lit dot is built.
                    initIndicators(true, 1);
                }
            } else {
                dismissLoading();
                // Consumes the reset requested by exitLiveRoom. Clearing hasLoadedLiveList lets
                // the branch below rebuild the indicators with the first dot lit.
                if (pendingListReset) {
                    hasLoadedLiveList = false;
                    liveDataAdapter.getData().clear();
                    liveDataAdapter.notifyDataSetChanged();
                    pendingListReset = false;
                }
                liveDataAdapter.setList(dto.getLives());
                // Offers the create footer only while more waiting lives are allowed. For example,
                // a maximum of 3 with 2 cards adds the footer, and 3 cards removes it.
                if (dto.getMaxWaitLiveCount() > dto.getLives().size()) {
                    //追加一个创建比赛的底部数据
                    addCreateLiveFooter();
                } else {
                    //移除创建footer
                    if (liveDataAdapter.hasFooterLayout()) {
                        liveDataAdapter.removeFooterView(footerCreateView);
                    }
                }
                // The item count includes any footer. With 3 cards plus the footer, the count 4
                // makes initIndicators light the dot at index 2, the last card.
                if (isUpdate) {
                    initIndicators(false, liveDataAdapter.getItemCount());
                } else {
                    if (!hasLoadedLiveList) {
                        initIndicators(true, liveDataAdapter.getItemCount());
                        hasLoadedLiveList = true;
                    }
                }
            }
        }, throwable -> {
            // On failure the loading dialog is dismissed, and the create footer is added only when
            // no cards are shown.
            dismissLoading();
            if (liveDataAdapter.getData().size() == 0) {
                addCreateLiveFooter();
            }
            // The bad-network toast appears only when the device reports no connection. Other
            // failures pass without a message.
            if (!NetWorkAvaliable.isNetworkAvailable(this)) {
                ToastUtil.badNetWork(this);
            }
        });
    }

    /**
     * The hasFooterLayout check keeps repeated calls from adding the footer twice or stacking
     * click listeners.
     */
    private void addCreateLiveFooter() {
        if (!liveDataAdapter.hasFooterLayout()) {
            liveDataAdapter.addFooterView(footerCreateView);
            TextView footerCreate = footerCreateView.findViewById(R.id.footer_fetch_live_tv_create);
            // createLive passes its second argument to saveLive as fetchMarkRank. This manual path
            // (true) therefore shows the add-success toast, and the automatic creation on an empty
            // list (false) does not.
            footerCreate.setOnClickListener(v -> {
                JAnalyticsManager.getInstance().onCountEvent(this,"11004");
                createLive(false, true);
            });
        }
    }

    /**
     * Layout inflated for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_high_live;
    }

    /**
     * Locks portrait and keeps the screen on before anything else. setupStyles runs at once and
     * registers the battery receiver. Everything else waits for checkPermissions.
     * initRecyclerViews must come before the three loads because their callbacks write into the
     * adapters it creates.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setupStyles();
        checkPermissions(() -> {
            initPusher();
            initRecyclerViews();
            showLoading();
            loadLiveRecords();
            refreshLives(false);
            loadAdverts();
        });
    }

    /**
     * Requests adverts for this screen's location with the device number. Only a 200 response with
     * a non-empty list reaches showAdBanner. Errors are only logged.
     */
    private void loadAdverts() {
        AdvertParam param = new AdvertParam(AdvertParam.LOCATION_HIGH_LIVE, SharedPreferencesUtil.getDeviceNumber());
        AccountService.getInstance().getAdvert(GsonUtil.toJson(param))
                .subscribe(new Action1<RestCodeResponse<List<AdvertEntry>>>() {
                    @Override
                    public void call(RestCodeResponse<List<AdvertEntry>> res) {
                        if (res.getCode() == 200) {
                            if (res.getData() != null && res.getData().size() > 0) {
                                showAdBanner(res.getData());
                            }
                        }
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Each banner-type advert that has slides makes the banner visible and adds one item per
     * slide. All slides of one advert carry that advert's id, which the click report uses. The
     * close button shows only when showCancel is 1.
     */
    private void showAdBanner(List<AdvertEntry> list) {
        for (AdvertEntry l : list) {
            if (l.getType() == AdvertEntry.TYPE_BANNER && l.getSlideshowAdvs() != null && l.getSlideshowAdvs().size() > 0) {
                fetchAdBannerConstraintLayout.setVisibility(View.VISIBLE);
                fetchAdBannerIvClose.setVisibility(l.getShowCancel() == 1 ? View.VISIBLE : View.GONE);
                for (int i = 0; i < l.getSlideshowAdvs().size(); i++) {
                    FindCdContent content = new FindCdContent();
                    content.setId(String.valueOf(l.getId()));
                    content.setCoverUrl(l.getSlideshowAdvs().get(i).getSourceUrl());
                    content.setHref(l.getSlideshowAdvs().get(i).getHref());
                    adContents.add(content);
                }
                fetchAdBanner.setIndicator(new RectangleIndicator(this));
                fetchAdBanner.setAdapter(new RecommendBannerAdapter(this, adContents, true));
                // A click reports the advert id fire-and-forget and then navigates to the slide's
                // href whether or not the report succeeds. The id goes from int to String and back
                // through parseInt.
                fetchAdBanner.setOnBannerListener((data, position) -> {
                    FindCdContent bannerData = (FindCdContent) data;
                    //广告点击统计
                    AccountService.getInstance().clickAdvert(GsonUtil.toJson(new ClickAdvertParam(Integer.parseInt(bannerData.getId()), SharedPreferencesUtil.getDeviceNumber()))).subscribe(res -> {
                    }, Throwable::printStackTrace);
                    NavigateManager.navigate(this, bannerData.getHref(), "", "");
                });
            }
        }
    }

    /**
     * Loads one page of 10 records. Page 1 replaces the list and later pages append. A page
     * shorter than 10 ends load-more. For example, 23 records give pages of 10, 10 and 3, and the
     * third page ends paging; with exactly 20, page 3 comes back empty and ends it. An empty or
     * failed page 1 shows the empty view.
     */
    private void loadLiveRecords() {
        AccountService.getInstance().getLiveRecords(pageNumber, 10).subscribe(recordsBean -> {
            if (recordsBean.getRecords() != null && recordsBean.getRecords().size() > 0) {
                if (pageNumber == 1) {
                    recordsAdapter.setList(recordsBean.getRecords());
                } else {
                    recordsAdapter.addData(recordsBean.getRecords());
                }
                if (recordsBean.getRecords().size() < 10) {
                    recordsAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    recordsAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                if (pageNumber == 1) {
                    CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(recordsAdapter);
                } else {
                    recordsAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
            // Both the loading dialog and the pull-to-refresh spinner are cleared on success and
            // on error, since either one may have started the load.
            dismissLoading();
            hideRecordsRefreshing();
        }, throwable -> {
            dismissLoading();
            hideRecordsRefreshing();
            if (pageNumber == 1) {
                CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(recordsAdapter);
            } else {
                recordsAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        });
    }

    /**
     * The null check covers calls made before or after view binding. setRefreshing(false) runs
     * only while the spinner is active.
     */
    private void hideRecordsRefreshing() {
        if (recordsSwipeRefreshLayout != null && recordsSwipeRefreshLayout.isRefreshing()) {
            recordsSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sets up the records grid, the landscape player picker and the live card list. It must run
     * before any adapter field is used.
     */
    private void initRecyclerViews() {
        recordsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Two-column spacing for the records grid, converted from dp so that it scales with screen
        // density.
        recordsRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, XPopupUtils.dp2px(this, 10), XPopupUtils.dp2px(this, 9)));
        recordsAdapter = new HighLiveRecordsAdapter(this, new ArrayList<>());
        recordsRecyclerView.setAdapter(recordsAdapter);
        recordsAdapter.setOnLiveRecordsDeleteCallback(this);
        // Status 1 opens the live viewing page and status 2 opens the finished-live detail page. A
        // record with any other status does nothing on tap.
        recordsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastDoubleClick()) return;
            JAnalyticsManager.getInstance().onCountEvent(this,"11006");
            //直播中 直接进入
            if (recordsAdapter.getData().get(position).getStatus() == 1) {
                HighLivingActivity.startHighLivingActivity(this,recordsAdapter.getData().get(position).getId());
            } else if (recordsAdapter.getData().get(position).getStatus() == 2) {
                //已结束
                WebLiveDetailActivity.startWebLiveDetailActivity(this,recordsAdapter.getData().get(position).getId());
            }
        });
        // Load-more fires automatically near the end but not on a first page that does not fill
        // the screen. This keeps onLoadMore from firing before the user scrolls.
        recordsAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        recordsAdapter.getLoadMoreModule().setEnableLoadMore(true);
        recordsAdapter.getLoadMoreModule().setAutoLoadMore(true);
        recordsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // Two-column vertical grid for the landscape player picker, built with the
        // RTLGridLayoutManager subclass and true as its last argument.
        RTLGridLayoutManager layoutManager = new RTLGridLayoutManager(this, 2, RecyclerView.VERTICAL, true);
        landscapeFetchPlayerRecyclerView.setLayoutManager(layoutManager);
        landscapeFetchPlayerRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, DisplayUtil.dip2px(this, 14), 16, true));
        landscapePlayerAdapter = new LandscapePlayerAdapter(this, new ArrayList<>());
        landscapeFetchPlayerRecyclerView.setAdapter(landscapePlayerAdapter);
        // Choosing a player after a quick mark restores the normal controls and schedules the
        // preview to hide in 4 s. It then submits the mark with the saved markTime and the chosen
        // player's id. The 200 ms debounce stops one tap from submitting twice.
        landscapePlayerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastDoubleClick(200)) return;
            landscapeFetchRelUnknown.setVisibility(View.GONE);
            landscapeFetchTvRevoke.setVisibility(View.GONE);
            landscapeFetchPlayerRecyclerView.setVisibility(View.GONE);
            landscapeFetchLlQuickMark.setVisibility(View.VISIBLE);
            landscapeFetchIvAdd.setVisibility(View.VISIBLE);
            landscapeFetchIvRank.setVisibility(View.VISIBLE);
            landscapeFetchIvMore.setVisibility(View.VISIBLE);
            handler.removeMessages(hideMarkInfoWhat);
            handler.sendEmptyMessageDelayed(hideMarkInfoWhat, 4000);
            MarkParam markParam = new MarkParam();
            markParam.setCreateTime(markTime);
            markParam.setSnapLive(snapLiveId);
            markParam.setAthlete(String.valueOf(landscapePlayerAdapter.getData().get(position).getId()));
            markPlayer(GsonUtil.toJson(markParam));
        });
        // Inflated before the live adapter exists so that addCreateLiveFooter at the end of this
        // method can attach it.
        footerCreateView = View.inflate(this, R.layout.layout_fetch_create_live, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        liveRecyclerView.setLayoutManager(linearLayoutManager);
        liveDataAdapter = new LiveDataAdapter(new ArrayList<>(), this, liveNameMap);
        liveRecyclerView.setAdapter(liveDataAdapter);
        // A change duration of zero stops the cross-fade when updateInfo or updatePlayer change a
        // card in place.
        liveRecyclerView.getItemAnimator().setChangeDuration(0);
        liveDataAdapter.setOnLiveActionCallback(this);
        // Taps on these child ids go to onItemChildClick with the card position.
        liveDataAdapter.addChildClickViewIds(R.id.item_fetch_live_tv_start, R.id.item_fetch_live_tv_end
                , R.id.item_fetch_live_ll_location, R.id.item_fetch_live_ll_time, R.id.item_fetch_live_tv_liveName);
        liveDataAdapter.setOnItemChildClickListener(this);
        // PagerSnapHelper stops scrolling on exactly one card. When scrolling goes idle, the
        // snapped card's adapter position gets the bright dot and every other index gets the dim
        // one.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(liveRecyclerView);
        liveRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0) {
                    //找到中间的View
                    try {
                        View currentView = snapHelper.findSnapView(linearLayoutManager);
                        int position = ((RecyclerView.LayoutParams) currentView.getLayoutParams()).getViewAdapterPosition();
                        for (int i = 0; i < liveDataAdapter.getItemCount(); i++) {
                            if (i == position) {
                                if (indicatorViews != null) {
                                    indicatorViews[i].setBackground(AppUtils.getDrawable(R.drawable.shape_circle_indicator_white));
                                }
                            } else {
                                if (indicatorViews != null) {
                                    indicatorViews[i].setBackground(AppUtils.getDrawable(R.drawable.shape_circle_indicator_32white));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Shows the create button before the first refresh returns, so an empty screen still
        // offers an action.
        addCreateLiveFooter();
    }

    /**
     * Configures the camera pusher for the back camera with zoom, and a GOP value of 5. Render
     * rotation 90 suits the portrait preview; switchToLandscape sets 0, and the back and exit
     * paths restore 90. The quality call enables bitrate adjustment but not resolution adjustment.
     */
    private void initPusher() {
        pushConfig = new TXLivePushConfig();
        livePusher = new TXLivePusher(this);
        pushConfig.setVideoEncodeGop(5);
        pushConfig.setHomeOrientation(0);
        pushConfig.setFrontCamera(false);
        pushConfig.setEnableZoom(true);
        livePusher.setConfig(pushConfig);
        livePusher.setRenderRotation(90);
        livePusher.setVideoQuality(3, true, false);
    }

    /**
     * Applies the name input filters and the two tip texts built with spans. It also wires
     * pull-to-refresh to onRefresh and registers the battery receiver, marking it for onDestroy to
     * unregister.
     */
    private void setupStyles() {
        fetchEtPlayerName.setFilters(AppUtils.inputFilters);
        SpanUtils.with(landscapeFetchTvTopTip)
                .appendLine(StringUtil.getStringId(R.string.live_top_tip1))
                .setForegroundColor(AppUtils.getColor(R.color.colorWhite))
                .appendLine(StringUtil.getStringId(R.string.live_top_tip2))
                .setForegroundColor(AppUtils.getColor(R.color.colorWhite))
                .create();

        SpanUtils.with(landscapeFetchTvBottomTip)
                .appendImage(R.drawable.icon_high_warning, 1)
                .appendLine(StringUtil.getStringId(R.string.live_bottom_tip))
                .setForegroundColor(AppUtils.getColor(R.color.color_E61A0A))
                .create();

        recordsSwipeRefreshLayout.setColorSchemeColors(AppUtils.getColor(R.color.color_FF6221));
        recordsSwipeRefreshLayout.setOnRefreshListener(this);

        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        batteryReceiverRegistered = true;
    }

    /**
     * The returned SafeHandler is built from this activity, which implements Handler.Callback, so
     * messages posted to handler arrive in handleMessage.
     */
    @Override
    public Handler createHandler() {
        return new SafeHandler<>(this);
    }

    /**
     * Handles the three message ids defined in this class. It returns false for each message.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case hideControlsWhat:
                // Runs when the player picker or the unknown button is visible. By operator
                // precedence the null check guards only the first operand. It collapses the picker
                // and submits the pending mark without a player id, the same as tapping unknown.
                if (landscapeFetchPlayerRecyclerView != null && landscapeFetchPlayerRecyclerView.getVisibility() == View.VISIBLE || landscapeFetchRelUnknown.getVisibility() == View.VISIBLE) {
                    landscapeFetchPlayerRecyclerView.setVisibility(View.GONE);
                    landscapeFetchLlGif.setVisibility(View.GONE);
                    landscapeFetchRelUnknown.setVisibility(View.GONE);
                    landscapeFetchTvRevoke.setVisibility(View.GONE);
                    landscapeFetchLlQuickMark.setVisibility(View.VISIBLE);
                    landscapeFetchIvAdd.setVisibility(View.VISIBLE);
                    landscapeFetchIvRank.setVisibility(View.VISIBLE);
                    landscapeFetchIvMore.setVisibility(View.VISIBLE);
                    handler.removeMessages(hideMarkInfoWhat);
                    handler.sendEmptyMessageDelayed(hideMarkInfoWhat, 4000);
                    MarkParam markParam = new MarkParam();
                    markParam.setCreateTime(markTime);
                    markParam.setSnapLive(snapLiveId);
                    markPlayer(GsonUtil.toJson(markParam));
                }
                break;
            // Acts only when the screenshot preview is still visible. A preview already hidden by
            // revoke or delete is left alone.
            case hideMarkInfoWhat:
                if (landscapeFetchRelScreenshot.getVisibility() == View.VISIBLE) {
                    landscapeFetchRelScreenshot.setVisibility(View.GONE);
                    landscapeFetchLlMarkInfo.setVisibility(View.GONE);
                    landscapeFetchIvDeleteScreenshot.setVisibility(View.GONE);
                }
                break;
            // For example, liveSeconds 59 becomes 60 and TimeUtil.getHmsTime formats it for
            // display. The next tick is posted 1 s later.
            case timerTickWhat:
                liveSeconds++;
                landscapeFetchTvTime.setText(TimeUtil.getHmsTime(liveSeconds));
                handler.sendEmptyMessageDelayed(timerTickWhat, 1000);
                break;
        }
        return false;
    }

    /**
     * While living, every finger lift or cancel anywhere on screen restarts the 10 s
     * hideControlsWhat countdown. The picker therefore collapses 10 s after the last touch.
     * Running before super makes touches consumed by child views count too.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isLiving) {
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                handler.removeMessages(hideControlsWhat);
                handler.sendEmptyMessageDelayed(hideControlsWhat, 10000);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reloads verification on every resume, so returning from a verification page updates the
     * checks on the start button. A push paused by onPause resumes, and only then is the flag
     * cleared.
     */
    @Override
    public void onResume() {
        super.onResume(); // 必须要调用的
        loadVerifyStatus();
        if (pausedWhileLive) {
            if (livePusher != null) {
                livePusher.resumePusher();
                pausedWhileLive = false;
            }
        }
    }

    /**
     * Pauses only an active push and records that fact, so onResume does not resume a pusher that
     * was never pushing.
     */
    @Override
    public void onPause() {
        super.onPause(); // 必须要调用的
        if (livePusher != null && livePusher.isPushing()) {
            livePusher.pausePusher();
            pausedWhileLive = true;
        }
    }

    /**
     * The banner's auto-scroll runs only while the activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        fetchAdBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        fetchAdBanner.stop();
    }

    /**
     * Stops the heartbeat service and camera preview, unregisters only the receivers whose flags
     * are set, cancels the countdown, and shuts down player polling. These run in onDestroy so
     * that callbacks cannot reach views after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        fetchAdBanner.destroy();
        HighLiveHeartBeatService.stopHeartBeatService(this);
        if (livePusher != null) {
            livePusher.stopCameraPreview(true);
        }
        if (tipReceiverRegistered && tipReceiver != null) {
            unregisterReceiver(tipReceiver);
        }
        if (batteryReceiverRegistered && batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
        isRefreshingPlayers = false;
    }

    /**
     * One handler for every ButterKnife click target listed in the annotation, dispatched on view
     * id.
     */
    @OnClick({R.id.fetch_iv_playerHead, R.id.fetch_tv_add, R.id.fetch_tv_addType_wx, R.id.fetch_tv_addType_manual, R.id.fetch_tv_addType_myself, R.id.fetch_tv_addType_qrCode, R.id.fetch_tv_cancelOrBack, R.id.fetch_ll_live, R.id.fetch_ll_records, R.id.fetch_rel_back, R.id.fetch_rel_feedback, R.id.landscape_fetch_tv_ready, R.id.landscape_fetch_iv_more, R.id.landscape_fetch_iv_rank, R.id.landscape_fetch_iv_add, R.id.landscape_fetch_ll_quickMark, R.id.landscape_fetch_tv_revoke, R.id.landscape_fetch_rel_unknown, R.id.landscape_fetch_iv_back, R.id.landscape_fetch_iv_close, R.id.landscape_fetch_iv_deleteScreenshot, R.id.fetch_adBannerIvClose})
    public void onViewClicked(View view) {
        // Every view except quick mark, revoke and unknown returns on a second tap within 500 ms.
        // Those three skip this check: quick mark and unknown apply their own shorter debounces,
        // and revoke has none.
        if (!(view.getId() == R.id.landscape_fetch_ll_quickMark
                || view.getId() == R.id.landscape_fetch_tv_revoke
                || view.getId() == R.id.landscape_fetch_rel_unknown || !AppUtils.isFastDoubleClick(500))) {
            return;
        }
        switch (view.getId()) {
            // Switches to the live tab only if the records tab is showing. Repeat taps on the
            // active tab do nothing apart from the analytics count.
            case R.id.fetch_ll_live:
                JAnalyticsManager.getInstance().onCountEvent(this,"11002");
                if (!liveTabSelected) {
                    switchTab(1);
                }
                break;
            case R.id.fetch_ll_records:
                JAnalyticsManager.getInstance().onCountEvent(this,"11003");
                if (liveTabSelected) {
                    switchTab(2);
                }
                break;
            // Registers with WeChat and then opens the customer-service chat through
            // ThirdLoginManager.
            case R.id.fetch_rel_feedback:
                ThirdLoginManager.getInstance().registerWx(this);
                ThirdLoginManager.getInstance().toJumpWeChatServer("YOUR_WECHAT_KF_ID");
                break;
            case R.id.fetch_rel_back:
                finish();
                break;
            // A name that is blank after trimming is rejected before the loading dialog opens.
            // addPlayer sends the untrimmed text.
            case R.id.fetch_tv_add:
                //提交数据创建球员
                if (TextUtils.isEmpty(fetchEtPlayerName.getText().toString().trim())) {
                    ToastUtil.shortText(R.string.input_player_name_hint);
                    return;
                }
                showLoading();
                addPlayer();
                break;
            // Manual add (addType 3) starts from the default head and an empty name. The bottom
            // button changes to back, which returns to the type chooser.
            case R.id.fetch_tv_addType_manual:
                //手动设置用户头像和用户名
                addType = 3;
                LogoGlide.loadResource(R.drawable.head_default_circle).into(fetchIvPlayerHead);
                fetchEtPlayerName.setText("");
                fetchTvCancelOrBack.setText(StringUtil.getStringId(R.string.renleria_common_back_text));
                fetchLlManualAdd.setVisibility(View.VISIBLE);
                fetchRelAddType.setVisibility(View.GONE);
                break;
            // Self add (addType 4) pre-fills the current account's head and name. addPlayer falls
            // back to that head when no new image was uploaded.
            case R.id.fetch_tv_addType_myself:
                addType = 4;
                LogoGlide.user(AccountBiz.queryCurrentHeadPath()).into(fetchIvPlayerHead);
                fetchEtPlayerName.setText(AccountBiz.queryCurrentUserName());
                fetchTvCancelOrBack.setText(StringUtil.getStringId(R.string.renleria_common_back_text));
                fetchLlManualAdd.setVisibility(View.VISIBLE);
                fetchRelAddType.setVisibility(View.GONE);
                break;
            // QR invite (addType 2) starts polling so that players who join by scanning appear on
            // the card. The code encodes the invite URL with the user id, currentLiveId and
            // addType 2 as a 155 dp QR image, passing the launcher icon.
            case R.id.fetch_tv_addType_qrCode:
                //二维码邀请
                addType = 2;
                startPlayerPolling();
                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                String qrUrl = Constants.SNAP_INVITE_URL + "inviteUserId=" + Account.uid() + "&liveId=" + currentLiveId + "&addType=" + 2;
                Bitmap qrBitmap = CodeUtils.createQRCode(qrUrl, DisplayUtil.dip2px(this, 155), icon);
                fetchIvQrCode.setImageBitmap(qrBitmap);
                fetchTvCancelOrBack.setText(StringUtil.getStringId(R.string.renleria_common_back_text));
                fetchRelQrAdd.setVisibility(View.VISIBLE);
                fetchRelAddType.setVisibility(View.GONE);
                break;
            // WeChat invite sends the same invite URL with addType 1. It does not change addType,
            // so cancel still closes the whole add page. The share card uses the selected card's
            // name and planned time.
            case R.id.fetch_tv_addType_wx:
                //微信分享邀请
                startPlayerPolling();
                String shareUrl = Constants.SNAP_INVITE_URL + "inviteUserId=" + Account.uid() + "&liveId=" + currentLiveId + "&addType=" + 1;
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .withMedia(ShareContentManager.getInstance().setWxInviteShareInfo(this, shareUrl, liveDataAdapter.positionNames.get(selectedLiveIndex), liveDataAdapter.getData().get(selectedLiveIndex).getPlanLiveTime()))
                        .share();
                break;
            // Steps back one level according to addType. 1 closes the add page and shows the
            // cards; 2 returns from the QR view to the chooser; 3 or 4 returns from the manual
            // form and discards the uploaded logo.
            case R.id.fetch_tv_cancelOrBack:
                if (addType == 1) {
                    liveRecyclerView.setVisibility(View.VISIBLE);
                    fetchLlIndicator.setVisibility(View.VISIBLE);
                    fetchRelAddPage.setVisibility(View.GONE);
                    fetchRelAddType.setVisibility(View.GONE);
                } else if (addType == 2) {
                    addType = 1;
                    fetchRelAddType.setVisibility(View.VISIBLE);
                    fetchRelQrAdd.setVisibility(View.GONE);
                    fetchTvCancelOrBack.setText(StringUtil.getStringId(R.string.renleria_common_cancel_text));
                } else if (addType == 3 || addType == 4) {
                    addType = 1;
                    logoPath = "";
                    fetchRelAddType.setVisibility(View.VISIBLE);
                    fetchLlManualAdd.setVisibility(View.GONE);
                    fetchTvCancelOrBack.setText(StringUtil.getStringId(R.string.renleria_common_cancel_text));
                }
                break;
            // The chosen photo comes back through onActivityResult, where CropUtils crops it and
            // then calls cropHandler.
            case R.id.fetch_iv_playerHead:
                //选择用户头像
                ChoosePhotoInfoManager.getInstance().choicePhoto(this);
                break;
            // All three values come from requestPushStream, and liveId holds the response's user
            // token. Each missing value has its own toast, and startLive runs only when all three
            // are present.
            case R.id.landscape_fetch_tv_ready:
                //点击开始按钮开始推流
                if (TextUtils.isEmpty(pushStreamUrl)) {
                    ToastUtil.shortText(R.string.get_stream_url_failed_again);
                    return;
                }
                if (TextUtils.isEmpty(hostUserId)) {
                    ToastUtil.shortText(R.string.get_user_id_failed_again);
                    return;
                }
                if (TextUtils.isEmpty(liveId)) {
                    ToastUtil.shortText(R.string.get_user_token_failed_again);
                    return;
                }
                startLive();
                break;
            // Cancels a pending mark without submitting anything. The controls come back and the
            // screenshot preview is hidden at once, so the pending hide message is removed.
            case R.id.landscape_fetch_tv_revoke:
                landscapeFetchRelUnknown.setVisibility(View.GONE);
                landscapeFetchTvRevoke.setVisibility(View.GONE);
                landscapeFetchPlayerRecyclerView.setVisibility(View.GONE);
                landscapeFetchLlQuickMark.setVisibility(View.VISIBLE);
                landscapeFetchIvAdd.setVisibility(View.VISIBLE);
                landscapeFetchIvRank.setVisibility(View.VISIBLE);
                landscapeFetchIvMore.setVisibility(View.VISIBLE);
                handler.removeMessages(hideMarkInfoWhat);
                landscapeFetchRelScreenshot.setVisibility(View.GONE);
                landscapeFetchLlMarkInfo.setVisibility(View.GONE);
                landscapeFetchIvDeleteScreenshot.setVisibility(View.GONE);
                break;
            // Uses its own default debounce with a toast instead of the 500 ms check. The snapshot
            // arrives asynchronously and shows the preview. With players on the list, the picker
            // waits for a choice, unknown, revoke or the 10 s timeout; with no players, the mark
            // is submitted at once without a player.
            case R.id.landscape_fetch_ll_quickMark:
                //快速标记
                if (AppUtils.isFastDoubleClick()) {
                    ToastUtil.shortText(R.string.fast_mark_tip);
                    return;
                }
                livePusher.snapshot(bmp -> {
                    landscapeFetchIvScreenshot.setImageBitmap(bmp);
                    showScreenshot();
                });
                markTime = TimeUtil.getCurrentTime();
                if (landscapePlayerAdapter.getItemCount() > 0) {
                    landscapeFetchPlayerRecyclerView.setVisibility(View.VISIBLE);
                    landscapeFetchIvAdd.setVisibility(View.GONE);
                    landscapeFetchIvRank.setVisibility(View.GONE);
                    landscapeFetchIvMore.setVisibility(View.GONE);
                    landscapeFetchLlQuickMark.setVisibility(View.GONE);
                    landscapeFetchTvRevoke.setVisibility(View.VISIBLE);
                    landscapeFetchRelUnknown.setVisibility(View.VISIBLE);
                    landscapeFetchLlMarkInfo.setVisibility(View.GONE);
                    landscapeFetchIvDeleteScreenshot.setVisibility(View.GONE);
                } else {
                    MarkParam markParam = new MarkParam();
                    markParam.setCreateTime(markTime);
                    markParam.setSnapLive(snapLiveId);
                    markPlayer(GsonUtil.toJson(markParam));
                }
                break;
            // Submits the pending mark with no player id, using the time saved when quick mark was
            // pressed. The preview is then hidden after 4 s.
            case R.id.landscape_fetch_rel_unknown:
                //球员未知
                if (AppUtils.isFastDoubleClick(200)) return;
                landscapeFetchRelUnknown.setVisibility(View.GONE);
                landscapeFetchTvRevoke.setVisibility(View.GONE);
                landscapeFetchPlayerRecyclerView.setVisibility(View.GONE);
                landscapeFetchLlQuickMark.setVisibility(View.VISIBLE);
                landscapeFetchIvAdd.setVisibility(View.VISIBLE);
                landscapeFetchIvRank.setVisibility(View.VISIBLE);
                landscapeFetchIvMore.setVisibility(View.VISIBLE);
                handler.removeMessages(hideMarkInfoWhat);
                handler.sendEmptyMessageDelayed(hideMarkInfoWhat, 4000);
                MarkParam markParam = new MarkParam();
                markParam.setCreateTime(markTime);
                markParam.setSnapLive(snapLiveId);
                markPlayer(GsonUtil.toJson(markParam));
                break;
            // Hides the preview at once. If a mark was recorded this session, the server is asked
            // to delete lastMarkId fire-and-forget, with only the error logged.
            case R.id.landscape_fetch_iv_deleteScreenshot:
                handler.removeMessages(hideMarkInfoWhat);
                landscapeFetchLlMarkInfo.setVisibility(View.GONE);
                landscapeFetchRelScreenshot.setVisibility(View.GONE);
                landscapeFetchIvDeleteScreenshot.setVisibility(View.GONE);
                if (lastMarkId == -1) return;
                IdParam idParam = new IdParam(lastMarkId);
                AccountService.getInstance().deleteMark(GsonUtil.toJson(idParam)).subscribe(res -> {
                }, Throwable::printStackTrace);
                break;
            //新增球员
            case R.id.landscape_fetch_iv_add:
                startPlayerPolling();
                showAddPlayerPop();
                break;
            //更多
            case R.id.landscape_fetch_iv_more:
                if (morePopup != null) morePopup.show();
                break;
            //本场数据
            case R.id.landscape_fetch_iv_rank:
                loadPlayers(true, snapLiveId, true);
                break;
            // The back arrow is visible only in the prepare stage, before any push starts. It
            // returns to portrait and stops the camera preview, leaving the card list unchanged.
            case R.id.landscape_fetch_iv_back:
                //返回按钮
                StatusBarUtil.setFullScreenState(this,false);
                StatusBarUtil.setLightMode(this);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                livePusher.setRenderRotation(90);
                livePusher.stopCameraPreview(true);
                fetchIvBg.setVisibility(View.VISIBLE);
                fetchRelLandscape.setVisibility(View.GONE);
                fetchLlPortrait.setVisibility(View.VISIBLE);
                break;
            // Uses the same path as the system back key, so during a live the exit confirmation
            // appears instead of an immediate finish.
            case R.id.landscape_fetch_iv_close:
                onBackPressed();
                break;
            case R.id.fetch_adBannerIvClose:
                fetchAdBannerConstraintLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called by LiveDataAdapter when a card's add-player action is tapped. It records the card for
     * polling and the invites, hides the cards behind the type chooser, and re-enables self-add.
     * Self-add is then disabled at 0.4 alpha when the current user is already among that card's
     * players; a null player list counts as empty.
     */
    @Override
    public void onAddPlayerCallback(int snapLiveId, int clickPosition) {
        positionByLiveId.put(snapLiveId, clickPosition);
        currentLiveId = snapLiveId;
        selectedLiveIndex = clickPosition;
        liveRecyclerView.setVisibility(View.GONE);
        fetchLlIndicator.setVisibility(View.GONE);
        fetchRelAddPage.setVisibility(View.VISIBLE);
        fetchRelAddType.setVisibility(View.VISIBLE);
        fetchTvAddTypeMyself.setEnabled(true);
        fetchTvAddTypeMyself.setAlpha(1f);
        List<HighLivePlayerEntry> players = liveDataAdapter.getData().get(clickPosition).getPlayers();
        for (HighLivePlayerEntry l : players != null ? players : new ArrayList<HighLivePlayerEntry>()) {
            if (!TextUtils.isEmpty(l.getUser()) && l.getUser().equals(AccountBiz.queryCurrentUserId())) {
                fetchTvAddTypeMyself.setEnabled(false);
                fetchTvAddTypeMyself.setAlpha(0.4f);
                break;
            }
        }
    }

    /**
     * Outside a live the page closes at once. During a live, showExitConfirm offers leaving for
     * later or ending.
     */
    @Override
    public void onBackPressed() {
        if (isLiving) {
            showExitConfirm();
        } else {
            finish();
        }
    }

    /**
     * Built anew each time a live starts. autoDismiss false keeps it open across actions. Share
     * uses the current snapLiveId and liveName, and the switch mutes the pusher when turned off
     * and unmutes it when turned on.
     */
    private void showMorePopup() {
        morePopup = new XPopup.Builder(this)
                .isViewMode(true)
                .hasStatusBar(false)
                .hasShadowBg(false)
                .autoDismiss(false)
                .popupPosition(PopupPosition.Right)
                .asCustom(new MorePop(this) {
                    @Override
                    public void share() {
                        HighLiveActivity.this.shareLive(HighLiveActivity.this.snapLiveId, HighLiveActivity.this.liveName);
                    }

                    @Override
                    public void switchCamera() {
                        if (HighLiveActivity.this.livePusher != null) {
                            HighLiveActivity.this.livePusher.switchCamera();
                        }
                    }

                    @Override
                    public void switchChange(boolean isOn) {
                        if (HighLiveActivity.this.livePusher != null) {
                            if (isOn) {
                                HighLiveActivity.this.livePusher.setMute(false);
                            } else {
                                HighLiveActivity.this.livePusher.setMute(true);
                            }
                        }
                    }
                });
    }

    /**
     * Shows a toast for each share outcome, for both the invite share and the live share. Start
     * has no action.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.shortText(R.string.share_success);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.shortText(R.string.share_failures);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.shortText(R.string.share_cancel);
        }
    };

    /**
     * Shares the live's detail page, made from the detail URL prefix plus the id, to WeChat with
     * the given title.
     */
    private void shareLive(int snapLiveId, String liveName) {
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withMedia(ShareContentManager.getInstance().setHighLiveRightShareInfo(this, Constants.SNAP_DETAIL_URL_PREFIX + snapLiveId, liveName))
                .share();
    }

    /**
     * Cannot be dismissed by back or an outside touch. Its only button ends the current live and
     * finishes the page, using the endLive(true, false) path.
     */
    private void showTipDialog(String message) {
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .hasStatusBar(false)
                .hasShadowBg(false)
                .maxWidth((int) (XPopupUtils.getScreenWidth(this) * 0.6))
                .asConfirm("", message, "", StringUtil.getStringId(R.string.i_know), () -> endLive(true, false), () -> {
                }, true, R.layout.popup_center_impl_confirm)
                .show();
    }

    /**
     * Card-level player delete always goes through a confirmation first.
     */
    @Override
    public void onDeletePlayerCallback(int snapLiveId, int playerId) {
        confirmDeletePlayer(snapLiveId, playerId);
    }

    /**
     * Shares a card's live using that card's current name from positionNames.
     */
    @Override
    public void onShareCallback(int snapLiveId, int position) {
        shareLive(snapLiveId, liveDataAdapter.positionNames.get(position));
    }

    /**
     * Handles taps on a card's child views, after a default debounce.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (AppUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.item_fetch_live_tv_start:
                //开始实况
                if (verifyStatus == null) {
                    ToastUtil.dataErrorAgain();
                    loadVerifyStatus();
                    return;
                }
                // An empty card number leads to real-name verification, and a failed describe
                // check leads to supplementary info. Both stop the start.
                if (TextUtils.isEmpty(verifyStatus.getCardNum())) {
                    //跳转到证件号界面
                    showVerifyDialog(false);
                    return;
                }
                if (!verifyStatus.isPassDescribeVerify()) {
                    //补充认证信息
                    showVerifyDialog(true);
                    return;
                }
                // The picker list is replaced with this card's players, or emptied, before the
                // name and location checks. A refused start therefore still changes the picker.
                List<HighLivePlayerEntry> players = liveDataAdapter.getData().get(position).getPlayers();
                if (players != null && players.size() > 0) {
                    landscapePlayerAdapter.setList(players);
                } else {
                    landscapePlayerAdapter.getData().clear();
                    landscapePlayerAdapter.notifyDataSetChanged();
                }
                if (TextUtils.isEmpty(liveDataAdapter.positionNames.get(position))) {
                    ToastUtil.shortText(R.string.input_live_name_tip);
                    return;
                }
                if (TextUtils.isEmpty(liveDataAdapter.getData().get(position).getLocale())) {
                    ToastUtil.shortText(R.string.choose_live_location_tip);
                    return;
                }
                // These four session fields are taken from the card only after every check passes.
                // The push-stream request then uses snapLiveId.
                snapLiveId = liveDataAdapter.getData().get(position).getId();
                liveLocale = liveDataAdapter.getData().get(position).getLocale();
                planLiveTime = liveDataAdapter.getData().get(position).getPlanLiveTime();
                liveName = liveDataAdapter.positionNames.get(position);
                requestPushStream();
                break;
            // Remembers the card to end. The confirmation then calls endLive(false, true), which
            // ends endLiveId instead of snapLiveId.
            case R.id.item_fetch_live_tv_end:
                //结束实况
                endLiveId = liveDataAdapter.getData().get(position).getId();
                confirmDelete(true, false, endLiveId, -1);
                break;
            // The location page returns the position and live id it was given, and
            // onActivityResult applies the result to that card.
            case R.id.item_fetch_live_ll_location:
                ChooseLiveLocationActivity.startChooseLiveLocationActivity(this, position, liveDataAdapter.getData().get(position).getId(), locationRequestCode);
                break;
            // The picked date is formatted to the minute, and updateLiveInfo appends ":00" seconds
            // before sending.
            case R.id.item_fetch_live_ll_time:
                AppUtils.showDatePickerDialog(this, (selectDate) -> updateLiveInfo(position, liveDataAdapter.getData().get(position).getId(), "", null, TimeUtil.dateToString(selectDate, "yyyy-MM-dd HH:mm")));
                break;
            case R.id.item_fetch_live_tv_liveName:
                showUpdateNamePop(position, liveDataAdapter.getData().get(position).getId());
                break;
        }
    }

    /**
     * Called by the records adapter. The second argument becomes the position that confirmDelete
     * later removes from the adapter.
     */
    @Override
    public void onDeleteCallback(int liveId, int recordsId) {
        confirmDelete(false, false, liveId, recordsId);
    }

    /**
     * Deletes a planned live rather than a record, and refreshes the cards with the update
     * indicator mode.
     */
    @Override
    public void onDeleteLiveCallback(int liveId) {
        confirmDelete(false, true, liveId, -1);
    }

    /**
     * Results that are not RESULT_OK return before either branch, so cancelled crops and cancelled
     * location picks both do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == locationRequestCode && data != null) {
            String location = data.getStringExtra("location");
            LatLng latLng = data.getParcelableExtra("latLng");
            int clickPosition = data.getIntExtra("clickPosition", -1);
            int clickLiveId = data.getIntExtra("clickLiveId", -1);
            updateLiveInfo(clickPosition, clickLiveId, location, latLng, "");
        }
        // Every OK result reaches CropUtils, including the location result, and CropUtils decides
        // from the request code whether to act.
        CropUtils.handleResult(this,cropHandler,requestCode,resultCode,data);
    }

    /**
     * Receives crop results from CropUtils.handleResult.
     */
    public CropUtils.CropHandler cropHandler = new CropUtils.CropHandler() {

        @Override
        public void handleCropError(Intent data) {
            Throwable cropError = UCrop.getError(data);
            if (cropError != null)
                ToastUtil.shortText(cropError.getMessage());
        }

        // Shows the cropped file at once, then uploads it. logoPath is set on the UI thread only
        // when the upload callback runs, and the temporary file is deleted there. An add made
        // before that sends no logo for addType 3, or the account head for addType 4.
        @Override
        public void handleCropResult(int requestCode, String targetPath, Uri inputUri, int standardSize) {
            LogoGlide.userPath(targetPath).into(fetchIvPlayerHead);
            QiniuPicUploadService.getInstance().doUploadImage(targetPath, (code, url, key) -> runOnUiThread(() -> {
                logoPath = url;
                FileUtils.delFile(targetPath);
            }));
        }
    };

    /**
     * A pull-to-refresh reloads the records from page 1, which replaces the list.
     */
    @Override
    public void onRefresh() {
        pageNumber = 1;
        loadLiveRecords();
    }

    /**
     * The page number is incremented before loading, and loadLiveRecords appends the result.
     */
    @Override
    public void onLoadMore() {
        pageNumber++;
        loadLiveRecords();
    }

    /**
     * Sends the typed name for the card in currentLiveId. addType 3 attaches the uploaded logo
     * only if there is one, and addType 4 falls back to the account head. A successful add returns
     * to the chooser with addType 1 and reloads the card's players through loadPlayers(false,
     * ...).
     */
    private void addPlayer() {
        AddPlayerParam addPlayerParam = new AddPlayerParam();
        addPlayerParam.setName(fetchEtPlayerName.getText().toString());
        addPlayerParam.setSnapLiveId(currentLiveId);
        if (addType == 3) {
            addPlayerParam.setAddType(3);
            if (!TextUtils.isEmpty(logoPath)) {
                addPlayerParam.setLogo(logoPath);
            }
        } else if (addType == 4) {
            addPlayerParam.setAddType(4);
            addPlayerParam.setLogo(!TextUtils.isEmpty(logoPath) ? logoPath : AccountBiz.queryCurrentHeadPath());
        }
        AccountService.getInstance().addHighLivePlayer(GsonUtil.toJson(addPlayerParam)).subscribe(res -> {
            if (res.getCode() == 200) {
                if (addType == 3 || addType == 4) {
                    if (addType == 4) {
                        if (res.getData() != null) {
                            // Self-add is disabled only when the server returned data for the new
                            // player. A success without data leaves the option enabled.
                            fetchTvAddTypeMyself.setEnabled(false);
                            fetchTvAddTypeMyself.setAlpha(0.4f);
                        }
                    }
                    ToastUtil.shortText(R.string.add_success);
                    logoPath = "";
                    fetchRelAddType.setVisibility(View.VISIBLE);
                    fetchLlManualAdd.setVisibility(View.GONE);
                    fetchTvCancelOrBack.setText(StringUtil.getStringId(R.string.renleria_common_cancel_text));
                    addType = 1;
                    loadPlayers(false, currentLiveId, false);
                }
            } else {
                ToastUtil.shortText(res.getMessage(), StringUtil.getStringId(R.string.add_failed));
            }
            dismissLoading();
        }, throwable -> {
            dismissLoading();
            ErrorUtil.toast(StringUtil.getStringId(R.string.add_fail_again));
        });
    }

    /**
     * Fetches the push address, host user id and user token for snapLiveId. Only a response with a
     * non-empty push URL switches to landscape. Other outcomes show a toast and stay in portrait.
     */
    private void requestPushStream() {
        showLoading();
        AccountService.getInstance().getPushStreamInfo(snapLiveId).subscribe(res -> {
            if (res.getCode() == 200 && res.getData() != null) {
                if (TextUtils.isEmpty(res.getData().getPushStreamUrl())) {
                    dismissLoading();
                    ToastUtil.shortText(R.string.get_push_stream_failed_again);
                    return;
                }
                pushStreamUrl = res.getData().getPushStreamUrl();
                hostUserId = res.getData().getHostUserId();
                liveId = res.getData().getUserToken();
                switchToLandscape();
            } else {
                ToastUtil.shortText(res.getMessage(), StringUtil.getStringId(R.string.get_push_stream_failed_again));
            }
            dismissLoading();
        }, throwable -> {
            dismissLoading();
            ErrorUtil.toast(StringUtil.getStringId(R.string.get_push_stream_failed_again));
        });
    }

    /**
     * A failed call keeps the previous verifyStatus, so a value loaded earlier still governs the
     * start checks.
     */
    private void loadVerifyStatus() {
        AccountService.getInstance().getVerifyStatus().subscribe(res -> {
            if (res.getCode() == 200 && res.getData() != null) {
                verifyStatus = res.getData();
            } else {
                ToastUtil.dataErrorAgain();
            }
            dismissLoading();
        }, throwable -> {
            dismissLoading();
            ToastUtil.dataErrorAgain();
        });
    }

    /**
     * Moves to the prepare stage: landscape full screen, camera preview at rotation 0, and the
     * back arrow and ready button visible. The countdown and live bar stay hidden until
     * notifyLiveTvStart succeeds.
     */
    private void switchToLandscape() {
        fetchIvBg.setVisibility(View.GONE);
        fetchLlPortrait.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        StatusBarUtil.setFullScreenState(this,true);
        fetchRelLandscape.setVisibility(View.VISIBLE);
        livePusher.setRenderRotation(0);
        livePusher.startCameraPreview(mTXCloudVideoView);
        landscapeFetchIvBack.setVisibility(View.VISIBLE);
        landscapeFetchRelCount.setVisibility(View.GONE);
        landscapeFetchRelPrepare.setVisibility(View.VISIBLE);
        landscapeFetchRelLiving.setVisibility(View.GONE);
    }

    /**
     * Divides the NET_SPEED value from the status bundle by 8 for display. For example, 2400
     * becomes 300 in the KB/s label.
     */
    @Override
    public void onNetStatus(Bundle bundle) {
        if (bundle != null) {
            int netSpeed = bundle.getInt("NET_SPEED") / 8;
            landscapeFetchTvUploadSpeed.setText("上传速度：" + netSpeed + "KB/s");
        }
    }

    /**
     * Reacts to the pusher event codes compared below. -1307 opens a blocking dialog that stops
     * the session and closes the page. 1002 announces the start only when not already living, so
     * the start sequence runs once per session. The remaining codes only show toasts.
     */
    @Override
    public void onPushEvent(int event, Bundle bundle) {
        if (event == -1307) {
            //结束直播，并退出页面
            showPushFailedDialog();
        } else if (event == 1002) {
            if (isLiving) return;
            notifyLiveTvStart(true);
        } else if (event == 1101) {
            ToastUtil.shortText(R.string.current_network_is_not_good_suggest);
        } else if (event == 1103) {
            ToastUtil.shortText(bundle.getString("EVT_MSG"));
        } else if (event == 3005) {
            ToastUtil.shortText(R.string.push_stream_get_failed_try_again);
        } else if (event == -1301) {
            ToastUtil.shortText(R.string.open_camera_failed);
        } else if (event == -1302) {
            ToastUtil.shortText(R.string.open_mic_failed);
        }
    }

    /**
     * Removes the listener before stopping so that the stop raises no further push events, then
     * clears the pause image and the living flag. This path does not tell the server the live
     * stopped, unlike stopLiveSession.
     */
    private void stopPushing() {
        livePusher.setPushListener(null);
        livePusher.stopPusher();
        if (pushConfig != null ) pushConfig.setPauseImg(null);
        isLiving = false;
    }

    /**
     * A 4 s countdown with 1 s ticks. Each tick shows millisUntilFinished / 1000 by integer
     * division; for example, 2999 ms shows 2. When 1 is shown, after 100 ms the countdown closes,
     * the live bar appears, the timer starts, and the guide shows if it has not been shown before.
     */
    private void startCountDown() {
        if (null != countDownTimer) countDownTimer.cancel();
        countDownTimer = CountDownUtil.getCountDownTimer().setMillisInFuture(4000).setCountDownInterval(1000).setTickDelegate(millisUntilFinished -> {
            int second = (int) (millisUntilFinished / 1000);
            landscapeFetchTvCount.setText(String.valueOf(second));
            if (second == 1) {
                handler.postDelayed(() -> {
                    countDownTimer.cancel();
                    landscapeFetchRelCount.setVisibility(View.GONE);
                    landscapeFetchTvTimeText.setText("已开始：");
                    landscapeFetchTvTimeText.setTextColor(AppUtils.getColor(R.color.color_FD6B3C));
                    landscapeFetchRelLiving.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(timerTickWhat);
                    if (!MMKVUtil.getBoolean("high_live_guide")) {
                        showGuidePopup();
                    }
                }, 100);
            }
        }).setFinishDelegate(() -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        });
        countDownTimer.start();
    }

    /**
     * needForceVerify true offers the supplementary-info page, and false offers real-name
     * authentication with the current describe-verification state. Cancel only closes the dialog.
     */
    private void showVerifyDialog(boolean needForceVerify) {
        new XPopup.Builder(this)
                .asConfirm("", StringUtil.getStringId(needForceVerify ? R.string.force_verify_tip : R.string.force_real_name_tip),
                        StringUtil.getStringId(R.string.renleria_common_cancel_text),
                        StringUtil.getStringId(needForceVerify ? R.string.add_verify_info_tip : R.string.go_real_name),
                        () -> {
                            if (needForceVerify) {
                                //补充信息
                                RealNameDataEchoActivity.startRealNameDataEchoActivity(this, verifyStatus);
                            } else {
                                //实名认证
                                AuthenticationIdentifyOperationActivity.startAuthActivity(this, 5, verifyStatus.isPassDescribeVerify());
                            }
                        }, () -> {
                        }, false, R.layout.popup_center_impl_confirm)
                .show();
    }

    /**
     * Submits a mark built by a caller. On success the delete button appears and lastMarkId is
     * stored. If the server named a player, the player's logo, name and highlight count are shown
     * until the caller's scheduled hide; with no name, the preview is hidden after 3 s. Any
     * failure hides the preview at once.
     */
    private void markPlayer(String json) {
        AccountService.getInstance().mark(json).subscribe(res -> {
            if (res.getCode() == 200 && res.getData() != null) {
                landscapeFetchIvDeleteScreenshot.setVisibility(View.VISIBLE);
                ToastUtil.shortText(R.string.mark_success);
                lastMarkId = res.getData().getLastMarkId();
                if (!TextUtils.isEmpty(res.getData().getName())) {
                    LogoGlide.user(res.getData().getLogo()).into(landscapeFetchIvMarkPlayerLogo);
                    landscapeFetchTvMarkPlayerName.setText(res.getData().getName());
                    landscapeFetchTvMarkPlayerCount.setText(res.getData().getHighlightCount());
                    landscapeFetchLlMarkInfo.setVisibility(View.VISIBLE);
                } else {
                    handler.removeMessages(hideMarkInfoWhat);
                    handler.sendEmptyMessageDelayed(hideMarkInfoWhat, 3000);
                    landscapeFetchLlMarkInfo.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.shortText(res.getMessage(), StringUtil.getStringId(R.string.mark_failed));
                landscapeFetchRelScreenshot.setVisibility(View.GONE);
                landscapeFetchLlMarkInfo.setVisibility(View.GONE);
                landscapeFetchIvDeleteScreenshot.setVisibility(View.GONE);
            }
        }, throwable -> {
            landscapeFetchRelScreenshot.setVisibility(View.GONE);
            landscapeFetchLlMarkInfo.setVisibility(View.GONE);
            landscapeFetchIvDeleteScreenshot.setVisibility(View.GONE);
        });
    }

    /**
     * 结束直播；fromList 为 true 时结束的是列表中选中的直播
     */
    private void endLive(boolean finishPage, boolean fromList) {
        // On success, removing every handler message stops the live timer and pending hides.
        // Polling is shut down and the second counter is reset. A failed response keeps the
        // session as it was and only shows a toast.
        showLoading();
        AccountService.getInstance().endLive(fromList ? endLiveId : snapLiveId).subscribe(res -> {
            if (res.getCode() == 200) {
                handler.removeCallbacksAndMessages(null);
                if (scheduledExecutor != null) {
                    scheduledExecutor.shutdownNow();
                    scheduledExecutor = null;
                    isRefreshingPlayers = false;
                }
                liveSeconds = 0;
                // Ending from the card list leaves the landscape view alone. It announces the stop
                // and reloads records page 1 and the cards. Setting emptyStateShown keeps an empty
                // list from creating a new live automatically.
                if (fromList) {
                    notifyLiveTvStart(false);
                    pageNumber = 1;
                    loadLiveRecords();
                    pendingListReset = false;
                    emptyStateShown = true;
                    refreshLives(true);
                } else {
                    // Ending the current broadcast stops pushing and announces the stop. It then
                    // either closes the page, or returns to portrait on the records tab with both
                    // lists reloaded, opening the rank page when at least one mark was made.
                    stopLiveSession();
                    if (finishPage) {
                        finish();
                    } else {
                        StatusBarUtil.setFullScreenState(this, false);
                        switchTab(2);
                        pageNumber = 1;
                        loadLiveRecords();
                        pendingListReset = false;
                        emptyStateShown = true;
                        refreshLives(true);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        livePusher.stopCameraPreview(true);
                        livePusher.setRenderRotation(90);
                        fetchRelLandscape.setVisibility(View.GONE);
                        fetchLlPortrait.setVisibility(View.VISIBLE);
                        HighLiveHeartBeatService.stopHeartBeatService(this);
                        if (lastMarkId != -1) {
                            HighMarkRankActivity.startHighMarkRankActivity(this, snapLiveId);
                        }
                    }
                }
            } else {
                ToastUtil.shortText(res.getMessage(), StringUtil.getStringId(R.string.live_end_failed_again));
            }
            dismissLoading();
        }, throwable -> {
            dismissLoading();
            ErrorUtil.toast(StringUtil.getStringId(R.string.live_end_failed_again));
        });
    }

    /**
     * Leaves the landscape view and stops pushing locally without calling the server's end. With
     * isEnd true, the cards are cleared and the server is told the live continues later; the cards
     * are then refetched whether that call succeeds or fails, with pendingListReset ensuring the
     * first dot is lit. Notify failures call this with false.
     */
    private void exitLiveRoom(boolean isEnd) {
        livePusher.stopCameraPreview(true);
        fetchIvBg.setVisibility(View.VISIBLE);
        if (isEnd) {
            //列表重置
            pendingListReset = true;
            liveDataAdapter.getData().clear();
            liveDataAdapter.notifyDataSetChanged();
            AccountService.getInstance().liveLater(snapLiveId).subscribe(res -> {
                refreshLives(false);
            }, throwable -> {
                throwable.printStackTrace();
                refreshLives(false);
            });
        }
        liveSeconds = 0;
        handler.removeCallbacksAndMessages(null);
        stopPushing();
        StatusBarUtil.setFullScreenState(this,false);
        StatusBarUtil.setLightMode(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        livePusher.setRenderRotation(90);
        fetchRelLandscape.setVisibility(View.GONE);
        fetchLlPortrait.setVisibility(View.VISIBLE);
        HighLiveHeartBeatService.stopHeartBeatService(this);
    }

    /**
     * With GPS enabled, a fresh location is requested and saveLive runs only when one arrives; a
     * location failure only shows a toast. Otherwise saveLive runs at once with null and uses the
     * cached location. The second argument goes to saveLive.
     */
    private void createLive(boolean fetchMarkRank, boolean isFetchExit) {
        showLoading();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //允许获取定位权限,可直接获取定位信息
            LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
                @Override
                public void OnFailed() {
                    dismissLoading();
                    ToastUtil.shortText(R.string.location_fail_again);
                }

                @Override
                public void OnReceive(BDLocation bdLocation) {
                    saveLive(bdLocation, isFetchExit);
                }
            });
        } else {
            saveLive(null, isFetchExit);
        }
    }

    /**
     * Creates a live named after the user's nickname, planned for now. A fresh fix fills the
     * location fields and is cached in MMKV as JSON; with no fix, the cached one is used, and
     * without a cache no location fields are sent. Success with data refetches the cards, and any
     * other outcome keeps the create footer available.
     */
    private void saveLive(BDLocation bdLocation, boolean fetchMarkRank) {
        SaveLiveParam saveLiveParam = new SaveLiveParam();
        saveLiveParam.setName(AccountBiz.queryCurrentUserNickName() + "的球局");
        saveLiveParam.setPlanLiveTime(TimeUtil.getCurrentTime());
        if (bdLocation == null) {
            if (!TextUtils.isEmpty(MMKVUtil.getString("high_live_bdlocation"))) {
                BDLocation location = GsonUtil.toDomain(MMKVUtil.getString("high_live_bdlocation"),BDLocation.class);
                saveLiveParam.setLocale(AppUtils.getLocationName(location));
                saveLiveParam.setProvince(location.getProvince());
                saveLiveParam.setCity(location.getCity());
                saveLiveParam.setDistrict(location.getDistrict());
                saveLiveParam.setLongitude(String.valueOf(location.getLongitude()));
                saveLiveParam.setLatitude(String.valueOf(location.getLatitude()));
            }
        } else {
            saveLiveParam.setLocale(AppUtils.getLocationName(bdLocation));
            saveLiveParam.setProvince(bdLocation.getProvince());
            saveLiveParam.setCity(bdLocation.getCity());
            saveLiveParam.setDistrict(bdLocation.getDistrict());
            saveLiveParam.setLongitude(String.valueOf(bdLocation.getLongitude()));
            saveLiveParam.setLatitude(String.valueOf(bdLocation.getLatitude()));
            MMKVUtil.put("high_live_bdlocation",GsonUtil.toJson(bdLocation));
        }
        AccountService.getInstance().saveHighLive(GsonUtil.toJson(saveLiveParam)).subscribe(res -> {
            if (res.getCode() == 200) {
                if (res.getData() != null) {
                    refreshLives(true);
                    if (fetchMarkRank) {
                        ToastUtil.shortText(R.string.add_success);
                    }
                } else {
                    dismissLoading();
                    if (liveDataAdapter.getData().size() == 0) {
                        addCreateLiveFooter();
                    }
                }
            } else {
                if (liveDataAdapter.getData().size() == 0) {
                    addCreateLiveFooter();
                }
                dismissLoading();
                ToastUtil.shortText(res.getMessage(), StringUtil.getStringId(R.string.create_live_fail_again));
            }
        }, throwable -> {
            if (liveDataAdapter.getData().size() == 0) {
                addCreateLiveFooter();
            }
            dismissLoading();
            ErrorUtil.toast(StringUtil.getStringId(R.string.create_live_fail_again));
        });
    }

    /**
     * Only the non-empty arguments go into the request. The location page passes a location and
     * coordinates, and the date picker passes only a time. On success the card is updated locally,
     * by location when latLng is present and otherwise by time.
     */
    private void updateLiveInfo(int clickPosition, int liveId, String location, LatLng latLng, String liveTime) {
        showLoading();
        SaveLiveParam param = new SaveLiveParam();
        param.setId(String.valueOf(liveId));
        if (!TextUtils.isEmpty(liveTime)) {
            // For example, a picked "HH:mm" value gains ":00" so that the request carries seconds.
            param.setPlanLiveTime(liveTime + ":00");
        }
        if (!TextUtils.isEmpty(location)) {
            param.setLocale(location);
        }
        if (latLng != null) {
            param.setLatitude(String.valueOf(latLng.latitude));
            param.setLongitude(String.valueOf(latLng.longitude));
        }
        AccountService.getInstance().saveHighLive(GsonUtil.toJson(param)).subscribe(res -> {
            if (res.getCode() == 200) {
                ToastUtil.shortText(R.string.update_success);
                if (latLng != null) {
                    liveDataAdapter.updateInfo(clickPosition, "", location, latLng.latitude, latLng.longitude);
                } else {
                    liveDataAdapter.updateInfo(clickPosition, liveTime + ":00", "", 0, 0);
                }
            } else {
                ToastUtil.shortText(R.string.update_failed);
            }
            dismissLoading();
        }, throwable -> {
            dismissLoading();
            ErrorUtil.toast(StringUtil.getStringId(R.string.update_failed_again));
        });
    }

    /**
     * requestNotifyLiveTv is inherited. The key is snapLiveId followed by "*4", so live 57 gives
     * "57*4". A failure always clears isLiving. Code -3 leaves the room in both directions, while
     * -1 leaves it only when starting. A successful stop only clears isLiving.
     */
    private void notifyLiveTvStart(boolean isStart) {
        requestNotifyLiveTv(isStart, snapLiveId + "*4", new NotifyLiveTvListener() {
            @Override
            public void onNotifyFailed(int code) {
                dismissLoading();
                isLiving = false;
                if (code == -3) {
                    exitLiveRoom(false);
                    ToastUtil.shortText(R.string.room_close_start_live_failed);
                } else if (isStart && code == -1) {
                    exitLiveRoom(false);
                    ToastUtil.shortText(R.string.start_live_failed);
                }
            }

            @Override
            public void onNotifySuccess() {
                if (!isStart) {
                    dismissLoading();
                    isLiving = false;
                    return;
                }
                // A successful start moves from prepare to countdown, hides the back arrow, resets
                // lastMarkId, unmutes, and starts the countdown.
                landscapeFetchIvBack.setVisibility(View.GONE);
                landscapeFetchRelPrepare.setVisibility(View.GONE);
                landscapeFetchRelCount.setVisibility(View.VISIBLE);
                lastMarkId = -1;
                dismissLoading();
                isLiving = true;
                livePusher.setMute(false);
                startCountDown();
                Bitmap waterMarkBitmap = WaterMarkManager.getInstance().updateHighLiveWaterMark(liveName,
                        planLiveTime, liveLocale);
                // The stream watermark is set in pushConfig and re-applied with setConfig so that
                // the running pusher receives it. A second bitmap is shown only in the local
                // overlay.
                pushConfig.setWatermark(waterMarkBitmap, 0f, 0f, 1f);
                livePusher.setConfig(pushConfig);
                Bitmap liveWatermark = WaterMarkManager.getInstance().updateHighLiveWaterMarkLiving(liveName, planLiveTime, liveLocale);
                landscapeFetchIvWaterMark.setImageBitmap(liveWatermark);
                // The heartbeat service is given this live's id and is stopped by the end, exit
                // and destroy paths.
                HighLiveHeartBeatService.startHeartBeatService(HighLiveActivity.this,String.valueOf(snapLiveId));
                //注册监听，显示实况掉线
                if (tipReceiverRegistered && tipReceiver != null) {
                    unregisterReceiver(tipReceiver);
                }
                tipReceiver = new HighLiveTipReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(tipReceiverAction);
                registerReceiver(tipReceiver, filter);
                tipReceiverRegistered = true;
                showMorePopup();
            }
        });
    }

    /**
     * The pop is given the live id and handles the server update. Its callback only renames the
     * card in the local adapter.
     */
    private void showUpdateNamePop(int position, int liveId) {
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(new UpdateLiveNamePop(this, String.valueOf(liveId)) {
                    @Override
                    public void updateName(String name) {
                        HighLiveActivity.this.liveDataAdapter.updateInfo(position, name);
                    }
                })
                .show();
    }

    /**
     * Deletes a player after confirmation, then refetches the cards with isUpdate false. Because
     * the cards have already loaded, the indicator dots are not rebuilt.
     */
    private void confirmDeletePlayer(int snapLiveId, int playerId) {
        new XPopup.Builder(this)
                .asConfirm("", StringUtil.getStringId(R.string.delete_this_player), StringUtil.getStringId(R.string.renleria_common_cancel_text), StringUtil.getStringId(R.string.delete), () -> {
                    showLoading();
                    DeletePlayerParam param = new DeletePlayerParam();
                    param.setSnapLiveId(snapLiveId);
                    param.setId(playerId);
                    AccountService.getInstance().deleteHighLivePlayer(GsonUtil.toJson(param)).subscribe(res -> {
                        if (res.getCode() == 200) {
                            refreshLives(false);
                        } else {
                            ToastUtil.shortText(res.getMessage(), StringUtil.getStringId(R.string.delete_failed));
                        }
                        dismissLoading();
                    }, throwable -> {
                        dismissLoading();
                        ErrorUtil.toast(StringUtil.getStringId(R.string.delete_failed));
                    });
                }, () -> {
                }, false, R.layout.popup_center_impl_confirm)
                .show();
    }

    /**
     * One dialog with three modes. isLive ends the card's live through endLive(false, true). isEnd
     * deletes a planned live and refetches the cards. Otherwise a record is deleted and the row at
     * the given position is removed locally, with no refetch.
     */
    private void confirmDelete(boolean isLive, boolean isEnd, int liveId, int position) {
        new XPopup.Builder(this)
                .asConfirm("", StringUtil.getStringId(isLive ? R.string.fetch_delete_tip : isEnd ? R.string.delete_this_live : R.string.delete_records_tip),
                        StringUtil.getStringId(R.string.renleria_common_cancel_text),
                        StringUtil.getStringId(isLive ? R.string.text_confirm : R.string.delete), () -> {
                            if (isLive) {
                                endLive(false, true);
                            } else {
                                showLoading();
                                IdParam idParam = new IdParam(liveId);
                                AccountService.getInstance().deleteLive(GsonUtil.toJson(idParam)).subscribe(res -> {
                                    if (res.getCode() == 200) {
                                        if (isEnd) {
                                            refreshLives(true);
                                        } else {
                                            recordsAdapter.removeAt(position);
                                        }
                                    } else {
                                        ToastUtil.shortText(res.getMessage(), StringUtil.getStringId(R.string.delete_failed));
                                    }
                                    dismissLoading();
                                }, throwable -> {
                                    dismissLoading();
                                    ErrorUtil.toast(StringUtil.getStringId(R.string.delete_failed));
                                });
                            }
                        }, () -> {
                        }, false, R.layout.popup_center_impl_confirm)
                .show();
    }

    /**
     * isLive lights the first dot; otherwise it lights the dot at selectedSize - 2, or the first
     * dot with a single item; for example 3 cards plus the footer lights index 2.
     */
    private void initIndicators(boolean isLive, int selectedSize) {
        // Clears the previous dots so that repeated calls do not add to the row. Each dot gets
        // 10-pixel side margins (pixels, not dp) and starts dim before the selected one is lit
        // below.
        if (fetchLlIndicator != null) {
            fetchLlIndicator.removeAllViews();
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 0, 10, 0);
        indicatorViews = new ImageView[selectedSize];
        for (int i = 0; i < selectedSize; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(layoutParams);
            imageView.setBackground(AppUtils.getDrawable(R.drawable.shape_circle_indicator_32white));
            if (isLive) {
                if (i == 0) {
                    imageView.setBackground(AppUtils.getDrawable(R.drawable.shape_circle_indicator_white));
                } else {
                    imageView.setBackground(AppUtils.getDrawable(R.drawable.shape_circle_indicator_32white));
                }
            }
            indicatorViews[i] = imageView;
            fetchLlIndicator.addView(imageView);
        }
        if (isLive) {
            indicatorViews[0].setBackground(AppUtils.getDrawable(R.drawable.shape_circle_indicator_white));
        } else {
            indicatorViews[Math.max(selectedSize - 2, 0)].setBackground(AppUtils.getDrawable(R.drawable.shape_circle_indicator_white));
        }
    }

    /**
     * The second argument is the live id sent as the first argument of the player query.
     * scoreBoard true opens the rank pop, with null on an empty list or error. Otherwise the list
     * goes to the landscape grid when isLive is true, or to the card at selectedLiveIndex. An
     * empty list leaves either list unchanged.
     */
    private void loadPlayers(boolean isLive, int score, boolean scoreBoard) {
        AccountService.getInstance().getHighLivePlayer(score, scoreBoard).subscribe(res -> {
            if (res.size() > 0) {
                if (scoreBoard) {
                    showPlayerRank(res);
                } else {
                    if (isLive) {
                        if (landscapePlayerAdapter != null) {
                            landscapePlayerAdapter.setList(res);
                        }
                    } else {
                        liveDataAdapter.updatePlayer(selectedLiveIndex, res);
                    }
                }
            } else {
                if (scoreBoard) {
                    showPlayerRank(null);
                }
            }
        }, throwable -> {
            if (scoreBoard) {
                showPlayerRank(null);
            }
        });
    }

    /**
     * Slides in from the right with no shadow. A null list is passed through to HighPlayerRankPop
     * as is.
     */
    private void showPlayerRank(List<HighLivePlayerEntry> list) {
        new XPopup.Builder(this)
                .isViewMode(true)
                .hasStatusBar(false)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Right)
                .asCustom(new HighPlayerRankPop(this, list))
                .show();
    }

    /**
     * 1 shows the live tab with a transparent bar and light status icons over the background
     * image. Any other value shows the records tab with a white bar and dark icons.
     * liveTabSelected is updated to match.
     */
    private void switchTab(int position) {
        if (position == 1) {
            fetchIvBg.setVisibility(View.VISIBLE);
            fetchIvBack.setSelected(false);
            fetchRelFeedback.setSelected(false);
            mStatusBarView.setBackgroundColor(AppUtils.getColor(R.color.transparent));
            StatusBarUtil.setTransparentForWindow(this);
            StatusBarUtil.setLightMode(this);
            fetchRelToolbar.setBackgroundColor(AppUtils.getColor(R.color.transparent));
            fetchTvLive.setTextColor(AppUtils.getColor(R.color.colorWhite));
            fetchTvLive.setTypeface(Typeface.SERIF, Typeface.BOLD);
            fetchTvRecords.setTextColor(AppUtils.getColor(R.color.colorWhite));
            fetchTvRecords.setTypeface(Typeface.SERIF, Typeface.NORMAL);
            fetchLineLive.setVisibility(View.VISIBLE);
            fetchLineRecords.setVisibility(View.INVISIBLE);
            fetchRelLeftPage.setVisibility(View.VISIBLE);
            fetchLlRightPage.setVisibility(View.GONE);
            liveTabSelected = true;
        } else {
            fetchIvBg.setVisibility(View.GONE);
            fetchIvBack.setSelected(true);
            fetchRelFeedback.setSelected(true);
            mStatusBarView.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
            StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
            StatusBarUtil.setDarkMode(this);
            fetchRelToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
            fetchTvLive.setTextColor(AppUtils.getColor(R.color.color_999999));
            fetchTvLive.setTypeface(Typeface.SERIF, Typeface.NORMAL);
            fetchTvRecords.setTextColor(AppUtils.getColor(R.color.color_222222));
            fetchTvRecords.setTypeface(Typeface.SERIF, Typeface.BOLD);
            fetchLineLive.setVisibility(View.INVISIBLE);
            fetchLineRecords.setBackgroundColor(AppUtils.getColor(R.color.color_222222));
            fetchLineRecords.setVisibility(View.VISIBLE);
            fetchRelLeftPage.setVisibility(View.GONE);
            fetchLlRightPage.setVisibility(View.VISIBLE);
            liveTabSelected = false;
        }
    }

    /**
     * The confirm button leaves the room and keeps the live for later through exitLiveRoom(true).
     * The cancel button ends the live through endLive(false, false). Under 120 s, both first pass
     * through showTimeNotEnoughConfirm; for example, 95 s asks again and 130 s acts at once.
     */
    private void showExitConfirm() {
        new XPopup.Builder(this)
                .isViewMode(true)
                .hasStatusBar(false)
                .hasShadowBg(false)
                .maxWidth((int) (XPopupUtils.getScreenWidth(this) * 0.6))
                .asConfirm("", StringUtil.getStringId(R.string.pop_close_live_tip),
                        StringUtil.getStringId(R.string.live_exit),
                        StringUtil.getStringId(R.string.live_exit_later),
                        () -> {
                            if (liveSeconds < 120) {
                                showTimeNotEnoughConfirm(true);
                            } else {
                                exitLiveRoom(true);
                            }
                        },
                        () -> {
                            if (liveSeconds < 120) {
                                showTimeNotEnoughConfirm(false);
                            } else {
                                endLive(false, false);
                            }

                        }, false, R.layout.popup_center_impl_confirm)
                .show();
    }

    /**
     * Asks once more when the live is short. fromPop true means the request came from the confirm
     * (leave later) button, so confirm leaves the room; otherwise confirm ends the live. Cancel
     * does nothing.
     */
    private void showTimeNotEnoughConfirm(boolean fromPop) {
        new XPopup.Builder(HighLiveActivity.this)
                .isViewMode(true)
                .hasStatusBar(false)
                .hasShadowBg(false)
                .maxWidth((int) (XPopupUtils.getScreenWidth(HighLiveActivity.this) * 0.6))
                .asConfirm("", StringUtil.getStringId(R.string.pop_close_live_time_not_enough_tip),
                        StringUtil.getStringId(R.string.renleria_common_cancel_text),
                        StringUtil.getStringId(fromPop ? R.string.live_exit_later : R.string.live_exit),
                        () -> {
                            if (fromPop) {
                                exitLiveRoom(true);
                            } else {
                                endLive(false, false);
                            }
                        },
                        () -> {

                        }, false, R.layout.popup_center_impl_confirm)
                .show();
    }

    /**
     * Shown for the pusher's -1307 event and blocks back and outside touches. Its button stops
     * pushing, announces the stop through stopLiveSession, and closes the page without calling the
     * server's endLive.
     */
    private void showPushFailedDialog() {
        new XPopup.Builder(HighLiveActivity.this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isViewMode(true)
                .hasStatusBar(false)
                .hasShadowBg(false)
                .asConfirm("",
                        StringUtil.getStringId(R.string.push_stream_connect_failed_to_try),
                        "",
                        StringUtil.getStringId(R.string.i_know),
                        () -> {
                            //调用结束直播接口
                            stopLiveSession();
                            finish();
                        },
                        () -> {

                        }, true, R.layout.popup_center_impl_confirm)
                .show();
    }

    /**
     * Stops the push and then announces the stop. isLiving is cleared by notifyLiveTvStart's
     * callbacks, not here.
     */
    private void stopLiveSession() {
        livePusher.setPushListener(null);
        livePusher.stopPusher();
        if (pushConfig != null ) pushConfig.setPauseImg(null);
        notifyLiveTvStart(false);
    }

    /**
     * The MMKV flag is written when the guide appears, so startCountDown shows it only while the
     * flag is unset.
     */
    private void showGuidePopup() {
        new XPopup.Builder(this)
                .isViewMode(true)
                .hasStatusBar(false)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        MMKVUtil.put("high_live_guide",true);
                    }
                }).asCustom(new HighLiveGuidePop(this))
                .show();
    }

    /**
     * The pop adds players to snapLiveId, and its callback reloads the landscape grid for the id
     * it reports.
     */
    private void showAddPlayerPop() {
        new XPopup.Builder(this)
                .isViewMode(true)
                .hasStatusBar(false)
                .hasShadowBg(false)
                .asCustom(new AddPlayerPop(this, snapLiveId) {
                    @Override
                    public void updatePlayerList(int liveId) {
                        HighLiveActivity.this.loadPlayers(true, liveId, false);
                    }
                })
                .show();
    }

    /**
     * With players present, the picker will open, so any pending hide is cancelled to keep the
     * preview up while the user chooses.
     */
    private void showScreenshot() {
        if (landscapePlayerAdapter.getItemCount() > 0) {
            handler.removeMessages(hideMarkInfoWhat);
        }
        landscapeFetchRelScreenshot.setVisibility(View.VISIBLE);
    }

    /**
     * Tells the server the live is starting, adding location fields only when requested. On
     * success the pusher starts, and the loading dialog stays open until notifyLiveTvStart ends
     * the start sequence.
     */
    private void startLive() {
        showLoading();
        StartLiveParam startLiveParam = new StartLiveParam();
        startLiveParam.setId(snapLiveId);
        startLiveParam.setHostUser(hostUserId);
        startLiveParam.setName(liveName);
        if (needsLocationUpdate) {
            if (currentLocation != null) {
                startLiveParam.setLocale(currentLocation.getPoiRegion().getName());
                startLiveParam.setLatitude(String.valueOf(currentLocation.getLatitude()));
                startLiveParam.setLongitude(String.valueOf(currentLocation.getLongitude()));
                startLiveParam.setProvince(currentLocation.getProvince());
                startLiveParam.setCity(currentLocation.getCity());
                startLiveParam.setDistrict(currentLocation.getDistrict());
                needsLocationUpdate = false;
            }
        }
        AccountService.getInstance().startLive(GsonUtil.toJson(startLiveParam)).subscribe(res -> {
            if (res.getCode() == 200) {
                startPusher();
            } else {
                dismissLoading();
                ToastUtil.shortText(res.getMessage(), StringUtil.getStringId(R.string.start_live_failed));
            }
        }, throwable -> {
            dismissLoading();
            ErrorUtil.toast(StringUtil.getStringId(R.string.start_live_failed));
        });
    }

    /**
     * Makes the status bar transparent with light icons to match the live tab shown first.
     * switchTab changes it later.
     */
    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        mStatusBarView.setBackgroundColor(AppUtils.getColor(R.color.transparent));
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Registers this activity as the push listener before starting, so the push-begin event
     * reaches onPushEvent. The pause settings (300, 10), the pause bitmap and the pause flag are
     * applied to the same config.
     */
    private void startPusher() {
        livePusher.setPushListener(this);
        pushConfig.setPauseImg(300, 10);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_live_pause_leave_image);
        pushConfig.setPauseImg(bitmap);
        pushConfig.setPauseFlag(1);
        livePusher.setConfig(pushConfig);
        livePusher.startPusher(pushStreamUrl);
    }

    /**
     * 定时刷新球员列表：直播中刷新横屏球员，否则刷新当前直播卡片的球员
     */
    private void startPlayerPolling() {
        // Skips when polling is already scheduled, or when there is neither a session nor a
        // selected card.
        if (isRefreshingPlayers || scheduledExecutor != null) {
            return;
        }
        // While not living, a selected card (currentLiveId not -1) is needed, because the query
        // and the card update both depend on it.
        if (!isLiving && currentLiveId == -1) {
            return;
        }
        // A single thread runs the task 5 s after scheduling and then 8 s after each run ends. The
        // task only starts a request, and the result handler updates an adapter.
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleWithFixedDelay(() -> {
            isRefreshingPlayers = true;
            AccountService.getInstance().getHighLivePlayer(isLiving ? snapLiveId : currentLiveId, false).subscribe(list -> {
                if (list.size() > 0) {
                    if (isLiving) {
                        // While living, the grid is replaced only when the player count changed,
                        // so an unchanged list does not reset the open picker.
                        if (landscapePlayerAdapter.getData().size() != list.size()) {
                            landscapePlayerAdapter.setList(list);
                        }
                    } else {
                        // Not living: positionByLiveId has an entry for currentLiveId because
                        // onAddPlayerCallback sets both together before any invite action can
                        // start polling.
                        liveDataAdapter.updatePlayer(positionByLiveId.get(currentLiveId), list);
                    }
                }
            }, Throwable::printStackTrace);
        }, 5, 8, TimeUnit.SECONDS);
    }
}
