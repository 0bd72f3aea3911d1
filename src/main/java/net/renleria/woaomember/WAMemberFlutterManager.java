/*
 * Connects native Android screens with Flutter pages. It registers a method channel and an event
 * channel on the given engine and listens for named FlutterBoost events, then answers with
 * activities, popups, downloads, purchases, shares and device commands. Calls from Flutter arrive
 * either through handleFlutterCall or through the shared listener in setMethodChannelNew, which
 * logs each event and forwards it to handleBridgeCall. Results go back as FlutterBoost events
 * through setEventToFlutter, while member-order payment state goes out as strings on the
 * event-channel sink. Device socket replies arrive as RYDeviceEvent on EventBus and are turned
 * into Flutter events in onRYDeviceEvent. Public and private fields such as pageName, gameCode,
 * courtId and currentSide carry context from a Flutter call to the later asynchronous reply that
 * needs it.
 */
package net.renleria.woaomember;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.map.geolocation.TencentLocation;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.lxj.xpopup.XPopup;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import net.renleria.R;
import net.renleria.db.MyDownload;
import net.renleria.device.entry.BaseSocketResponse;
import net.renleria.device.entry.DeviceCmdParam;
import net.renleria.device.view.RYDevicePrePop;
import net.renleria.model.AppointmentEntry;
import net.renleria.model.CheckUserDownloadEntry;
import net.renleria.model.ScheduleIdParam;
import net.renleria.model.TXPoiSearchEntry;
import net.renleria.network.pojo.authentication.AuthenticationIdentifyStatus;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.woaobi.entry.AoBiProductEntry;

import org.greenrobot.eventbus.EventBus;
import app.common.api.service.DeviceManager;
import app.common.api.service.PopUpApiService;
import net.renleria.dialog.DownloadPopupDialog;
import net.renleria.download.TasksManager;
import cn.alsafen.liveplus.util.LogUtil;
import app.core.league.node.item.CameraItemNode;

import shared.core.util.DateUtils;
import net.renleria.util.GsonUtil;
import app.common.util.PathUtils;
import app.core.util.PreferenceUtils;

import net.renleria.view.CustomProgressDialog;
import app.core.manager.LoadingManager;
import s.c.tb.LocationManager2;
import net.renleria.util.PermissionHelper;
import app.core.router.ShareUtils;
import net.renleria.biz.AccountBiz;

import rx.Observable;
import rx.Subscription;
import android.app.Activity;
import net.renleria.woaobi.BuyPopCallBack;
import app.common.account.service.UserInfoService;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import shared.common.wifi.util.WifiUtils;
import net.renleria.util.SharedPreferencesUtil;

import app.common.util.ImageUrlUtils;
import net.renleria.util.NetWorkAvaliable;

import cn.alsafen.liveplus.bean.param.AdvertParam;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.umeng.socialize.media.UMImage;
import com.annimon.stream.Stream;
import net.renleria.account.aty.AccountCancelActivity;
import net.renleria.account.dialog.AccountCommonPop;
import net.renleria.fragment.entry.ComponentEntry;
import net.renleria.fragment.entry.PageEntry;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.view.AppointmentSuccessPop;
import net.renleria.woaobi.AoBiRechargePop;
import net.renleria.woaobi.BuyPop;
import retrofit2.Response;
import android.content.Intent;
import android.net.Uri;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import java.io.File;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.device.entry.CameraDeviceEntry;
import net.renleria.device.entry.DeviceStartRecordParam;
import net.renleria.device.view.DownloadDeviceRecordPop;
import net.renleria.fragment.entry.PageInfoParam;
import net.renleria.model.UserIdParam;
import net.renleria.view.DownloadVideoPop;
import net.renleria.view.OpenMemberTipPop;
import net.renleria.view.PushPreparePop;
import net.renleria.woaobi.entry.BuyHighlightVideoParam;
import net.renleria.woaobi.entry.BuyHighlightsCollectionParam;
import net.renleria.woaobi.entry.ConsumeParam;

import app.core.account.api.AuthenticationService;
import app.core.api.service.HomeApiService;
import app.core.db.TeenModeDao;
import app.common.media.FileUtils;
import app.common.entity.TeenMode;


import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.core.app.NotificationManagerCompat;
import cn.alsafen.liveplus.bean.LiveRoomPlaybackJsonEvent;
import cn.alsafen.liveplus.bean.ShowFlutterPopEvent;
import net.renleria.FanActivity;
import net.renleria.PremiumCameraDetailActivity;
import net.renleria.SettingActivity;
import net.renleria.account.aty.AccountConfigAty;
import net.renleria.account.aty.AuthActivity;
import net.renleria.account.aty.ClaimedActivity;
import net.renleria.account.aty.FollowActivity;
import net.renleria.account.aty.RetrievePwActivity;
import net.renleria.admin.ChooseSubjectActivity;
import net.renleria.admin.LeagueNameActivity;
import net.renleria.admin.ProvinceActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.chosecity.ChoseCityActivity;
import net.renleria.competition.CompHomeActivity;
import net.renleria.competition.CompZoneActivity;
import net.renleria.device.activity.CourtActivity;
import net.renleria.device.activity.WifiConfigActivity;
import net.renleria.device.activity.WifiScanActivity;
import net.renleria.device.entry.CameraModeConfigResponse;
import net.renleria.device.entry.DeviceAutoMaintainResponse;
import net.renleria.device.entry.DeviceRecordDeleteRequest;
import net.renleria.device.entry.DeviceStopRecordParam;
import net.renleria.device.entry.GraphicPackageNullRequest;
import net.renleria.device.entry.GraphicPackageRequest;
import net.renleria.device.view.RYDeviceOnlyPrePop;
import net.renleria.download.DownloadConfigActivity;
import net.renleria.download.DownloadParam;
import net.renleria.download.MyDownloadActivity;
import net.renleria.game.activity.BallPartyActivity;
import net.renleria.game.model.JumpBallLiveEvent;
import net.renleria.game.model.RefreshEvent;
import net.renleria.model.AppAuthorizationParam;
import net.renleria.model.AuthRefreshEvent;
import net.renleria.model.ConnectTVDeviceEvent;
import net.renleria.model.DelayFinishEvent;
import net.renleria.model.MsgCountEvent;
import net.renleria.model.SelectedCityEvent;
import net.renleria.model.SelectedCityH5Event;
import net.renleria.model.TeenModeStatusEvent;
import net.renleria.model.UpdateLanguageEvent;
import net.renleria.mvp.login.country.activity.CountryActivity;
import net.renleria.photoview.BigPhotoViewActivity;
import net.renleria.pojo.PayWxParams;
import net.renleria.privacy.PermissionManagerActivity;
import net.renleria.privacy.WithdrawPrivacyActivity;
import net.renleria.search.SearchActivity;
import net.renleria.teampage.activity.TeamHomeActivity;
import net.renleria.view.AthleteTipPop;
import net.renleria.view.NavMapPop;
import net.renleria.view.bigpicture.PicturePreviewActivity;
import net.renleria.woaobi.WalletActivity;

import net.renleria.biz.DownloadBiz;
import support.common.device.socket.DeviceSocketClient;
import app.common.widget.picker.MediaPicker;
import net.renleria.account.helper.PayManager;
import app.common.manager.AdvertTrackManager;
import app.common.league.LeagueJumper;
import app.common.manager.ScheduleJumper;
import net.renleria.helper.WxShareHelper;
import app.common.language.LanguageUtils;
import app.common.language.LocaleProvider;
import net.renleria.mvp.login.ThirdLoginManager;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.renleria.util.AppManager;
import net.renleria.util.AppVersionUtils;
import net.renleria.util.EncryptUtil;
import net.renleria.util.BitmapUtil;
import android.media.AudioManager;
import cn.alsafen.liveplus.bean.AdvertEntry;
import java.util.Collection;
import net.renleria.NewHomeActivity;
import net.renleria.db.Account;
import net.renleria.model.LiveStreamInfoEntry;
import net.renleria.model.UpdateBuyParam;
import net.renleria.model.UserUpdateParam;
import net.renleria.mvp.login.RegisterActivity;
import net.renleria.view.AdvertPop;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.manager.LoginManager;
import app.core.manager.VideoPublishManager;
import app.core.media.publish.PublishTypes;
import app.core.pay.event.PayResultEvent;
import support.core.util.UserAgentUtils;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import net.renleria.admin.model.LocationEvent;
import net.renleria.model.AppBuildParam;
import net.renleria.model.OpenMemberEvent;
import net.renleria.view.DataClaimPop;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import net.renleria.device.entry.DeviceIfConfigResponse;
import net.renleria.device.entry.DeviceInfoResponse;
import net.renleria.device.entry.DeviceNetBandwidthResponse;
import net.renleria.device.entry.DeviceOTAResponse;
import net.renleria.device.entry.DeviceSitePicResponse;
import net.renleria.device.entry.DeviceVideoColorResponse;
import net.renleria.device.entry.DeviceVideoEncodeResponse;
import net.renleria.device.entry.DeviceVideoListResponse;
import net.renleria.device.entry.RYDeviceEvent;
import net.renleria.device.entry.ScanWifiEntry;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;
import com.idlefish.flutterboost.EventListener;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.ListenerRemover;

// Bridges native code and the Flutter module for the member area: sets up the method and event
// channels and handles device streaming and live preview, video downloads, location and authentication.
/**
 * Bridges Flutter calls to native pops, downloads, purchases and device commands. Results go back
 * to Flutter as named events carrying maps of strings.
 *
 * Manager for Flutter 的入口
 *
 * Turns replies from the RY device socket into events for the Flutter side. It also keeps the page
 * and device state that those replies depend on. Replies arrive as RYDeviceEvent through EventBus.
 *
 * Bridges native code and Flutter pages through FlutterBoost. It opens pages, sends events to
 * Flutter and listens for events coming from Flutter.
 */
public class WAMemberFlutterManager {

    /**
     * Recovery action code. handleVideoDownloadClick passes this value for product type 2013 and
     * ACTION_RECOVER_CODE - 1, that is 4, for types 2011 and 2012. checkVipAndRecover turns 5 into
     * recovery type 0 and any other code into 1. In the buy pop, now() charges the single
     * highlight video only when the action equals 5, and buys the collection for every other
     * action.
     */
    private static final int ACTION_RECOVER_CODE = 5;
    /**
     * Sink of the native-event channel. onListen sets it and onCancel clears it, so it is null
     * whenever Flutter has no listener, and every send here checks for null first. Member-order
     * payment state is pushed through it as query-like strings, for example payState?code=300
     * before ordering, code=200 on success and code=400 with a message on failure.
     */
    private EventChannel.EventSink eventSink;
    /**
     * Engine whose Dart executor messenger carries both channels. The constructor sets it before
     * either channel is registered, and it is never replaced afterwards.
     */
    private FlutterEngine flutterBridge;
    /**
     * Public map that the exchange_career_account branch replaces wholesale with Flutter's
     * arguments. It starts as an empty HashMap, so readers never see null before the first switch.
     */
    public Map<Object, Object> careerAccountArgs = new HashMap<>();
    /**
     * Search client created anew from the current activity by each searchNearbyPois call. It keeps
     * only the client of the latest search.
     */
    private TencentSearch tencentSearch;
    /**
     * Remover returned by the latest addEventListener call. registerEventListener overwrites it on
     * every call, so after setMethodChannelNew it holds the remover for the last key registered
     * there, ballgame_next_finish_delay.
     */
    private ListenerRemover eventListenerHandle;
    private Subscription shareDialog;
    /**
     * Progress dialog from showLoadingDialog. Each call creates a fresh dialog and replaces this
     * reference, and dismissLoading closes only the dialog held here. Many network callbacks call
     * dismissLoading on both success and failure so that the dialog does not stay on screen.
     */
    private CustomProgressDialog loadingDialog;
    /**
     * Latest push and pull stream addresses. handleLiveStreamInfoResponse and onLiveUrlResult
     * write both, and onPushStreamUrlResult writes only the push address. The preview popup's
     * start callback reads them to send url and pullUrl to Flutter, so they hold whatever the most
     * recent stream reply stored.
     */
    private String pushUrl, pullUrl;
    private final static int DEFAULT_SCAN_MODE = 4;
    /**
     * 0x3EA is 1002 in decimal. The sm_site_pic branch passes uiHandler together with the literals
     * 1002 and 1003 to AppUtils.saveImage. These literals equal this constant and MSG_SAVE_FAILED,
     * the two what values that handleMessage switches on.
     */
    private static final int MSG_SAVE_SUCCEED = 0x3EA;
    private final static int MSG_SAVE_FAILED = 1003;
    /**
     * Handler bound to the main looper. Delayed socket sends, the camera-mode timeout and the
     * save-picture messages therefore all run on the UI thread, where popups and toasts may be
     * touched. Both message cases close the device loading pop before their toast, and any other
     * what value is ignored.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SAVE_SUCCEED:
                    LoadingManager.getInstance().dismissDeviceLoadingPop();
                    ToastUtils.show(R.string.picture_save_succeed);
                    break;
                case MSG_SAVE_FAILED:
                    LoadingManager.getInstance().dismissDeviceLoadingPop();
                    ToastUtils.show(R.string.save_picture_failed);
                    break;
            }
        }
    };

    public WAMemberFlutterManager(FlutterEngine flutterEngine) {
        this.flutterBridge = flutterEngine;
        registerMethodCallHandler();
        registerStreamHandler();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 注册事件监听
     */
    private void registerEventListener(String key, EventListener listener) {
        // Adds a FlutterBoost listener for one event key and stores its remover. Calling it again
        // for the same key adds a second listener, and the earlier remover is lost from this
        // field.
        eventListenerHandle = FlutterBoost.instance().addEventListener(key, listener);

    }

    /**
     * 注册——MethodCall
     * 接收来自Flutter端的所有调用
     */

    private void registerMethodCallHandler() {
        // The channel name must match the one the Flutter module uses for its call-native channel.
        // Every incoming call is passed to handleFlutterCall along with its result object.
        // handleFlutterCall answers through toasts, pages and the event sink, and does not use the
        // result object.
        new MethodChannel(flutterBridge.getDartExecutor().getBinaryMessenger(), "com.renleria.renleria-flutter-module.call-native").setMethodCallHandler((call, result) -> {
            handleFlutterCall(call, result);
        });

    }

    /**
     * Sends tx_poi_search tagged with the current pageName and the string auth 1. The pois key is
     * added only for a non-empty list, as one JSON string of all entries. An empty or failed
     * search therefore reaches Flutter as an event without pois rather than with an empty array.
     */
    private void sendPoiSearchResult(List<TXPoiSearchEntry> addEntry) {
        Map<Object, Object> eventParams = new HashMap<>();
        eventParams.put("page", pageName);
        eventParams.put("auth", "1");
        if (!net.renleria.util.CollectionUtil.isEmpty(addEntry)) {
            eventParams.put("pois", GsonUtil.toJson(addEntry));
        }
        setEventToFlutter("tx_poi_search", eventParams);
    }

    /**
     * 注册——Stream
     */

    private void registerStreamHandler() {
        // The channel name must match the Flutter module's native-event channel. onListen stores
        // Flutter's sink through setPayCallback, and onCancel closes it with endOfStream and then
        // clears it. onCancel relies on a sink stored by an earlier onListen.
        new EventChannel(flutterBridge.getDartExecutor().getBinaryMessenger(), "com.renleria.renleria-flutter-module.native-event").setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object o, EventChannel.EventSink eventSink) {
                setPayCallback(WAMemberFlutterManager.this, eventSink);
            }

            @Override
            public void onCancel(Object o) {
                getPayCallback(WAMemberFlutterManager.this).endOfStream();
                setPayCallback(WAMemberFlutterManager.this, null);
            }

        });
    }

    /**
     * Game code from the latest ry_device_record call. The sm_camera_mode and sm_mode_config
     * replies later start recording with it, so it must be set before requestCameraMode runs,
     * which that branch does.
     */
    public String gameCode;

    /**
     * Flutter page of the latest call. Many branches overwrite it, and asynchronous replies such
     * as location, payment, socket status and address selection echo it back as page. A newer call
     * made before a reply arrives therefore changes the page that the reply is tagged with.
     */
    public String pageName = "";

    /**
     * Serial number from the latest socket-connect call, for either normal or OTA use. The socket
     * success and error events include it as serialNumber when it is non-empty, and openDeviceHome
     * passes it to CourtActivity.
     */
    public String courtId;
    /**
     * Holds the event argument of the latest picker call (league name, pictures, address or
     * subject). onLocationEvent returns it to Flutter as event, so the address page must set it
     * before the province picker returns.
     */
    public String deviceName = "";

    /**
     * Network card name from ry_device_speed_test. The sm_speed_test reply picks the tx rate of
     * eth0, ppp0 or wlan0 by this value. Any other non-empty value leaves the rate at 0, and an
     * empty value omits rate altogether.
     */
    public String currentTitle;
    /**
     * Coin balance formatted by AppUtils.numFormat in onBalanceLoaded. It stays null until a 200
     * reply arrives, and showBuyPop passes it to BuyPop unchanged.
     */
    private String aoBiBalance;
    /**
     * Set to true by sm_connect_socket_success. The ten-second checks in sendSocketConnectEvent
     * and sendOtaSocketStatus send status 3 only while it is still false, and both reset it
     * afterwards. A success reply inside the window therefore suppresses the later status-3 event
     * exactly once.
     */
    private boolean isBuying = false;
    /**
     * Extra parameters of the last upload_feed_video call. The map is cleared and refilled only
     * when Flutter sends a params map. uploadVideo echoes it back as params in the
     * upload_feed_video event when it is non-empty.
     */
    public Map<Object, Object> uploadParams = new HashMap<>();
    private String channelConf = "config";
    /**
     * Device IP address of the default network card, taken from the sm_if_config reply.
     * phone_network_info compares it with the phone's IP and gateway to decide sameLAN. It is
     * empty until such a reply has arrived, and it keeps its old value when the reply lacks an
     * address for that card.
     */
    public String currentTaskTag = "";

    /**
     * Set just before a site picture is requested for saving. The sm_site_pic reply saves the
     * picture only while this is true and then clears it, so each permission grant saves at most
     * one picture.
     */
    public boolean isRecording = false;
    /**
     * Coin product kept by onProductLoaded. The buy pop's recharge step shows a data-error toast
     * instead of opening the recharge pop while this is null.
     */
    private AoBiProductEntry productEntry;

    /**
     * Echoed as idf in send_audio_info_to_ry events built from sm_commentary replies, for both
     * success and failure.
     */
    public String commentaryIdf = "";
    /**
     * Overwritten with the page name on every three-argument startFlutterPage call. The
     * four-argument overload leaves it unchanged.
     */
    public String cameraId;

    /**
     * Set to true when an sm_camera_mode reply arrives. onCameraModeTimeout reads it to choose
     * between the retry prompt and simply clearing it for the next request.
     */
    public boolean cameraModeRequested = false;
    private BasePopupView popupBasePopView;
    /**
     * Subscription slots for device and network requests in flight. unsubscribeAll cancels each
     * non-null slot. A new request overwrites its slot without cancelling the subscription already
     * there.
     */
    private Subscription appointmentSubscription, dialogHolder, ballGamePushSubscription, ballGamePullSubscription, pendingDialog, authSubscription;
    private RYDevicePrePop mCustomPopup;
    /**
     * Popup wrapping devicePrePop. updatePreviewTip and handleStartLiveResponse change the preview
     * only while this popup reports isShow, so replies that arrive after it closed are dropped
     * silently.
     */
    private BasePopupView confirmPopup;
    private int side = 1;
    /**
     * Side-select download popup from showStreamModePopup. handleDownloadOwnResult dismisses it as
     * soon as the user picks, before acting on the choice.
     */
    private DownloadPopupDialog sideSelectPopup;

    /**
     * These static helpers take the manager explicitly, so anonymous callbacks and popups can
     * reach private state and methods through one named argument. This one returns the coin
     * product that the recharge step needs.
     */
    public static AoBiProductEntry getProductEntry(WAMemberFlutterManager manager) {
        return manager.productEntry;
    }

    /**
     * Returns FlutterBoost's current activity at the moment of the call, not the activity that was
     * in front when the request started.
     */
    public static Activity getActivity(WAMemberFlutterManager manager) {
        return manager.getCurrentActivity();
    }

    /**
     * Returns the event-channel sink, or null while Flutter is not listening.
     */
    public static EventChannel.EventSink getPayCallback(WAMemberFlutterManager manager) {
        return manager.eventSink;
    }

    /**
     * Stores or clears the sink. The stream handler uses it, with null from onCancel.
     */
    public static void setPayCallback(WAMemberFlutterManager manager, EventChannel.EventSink eventSink) {
        manager.eventSink = eventSink;
    }

    /**
     * Delegates to fetchUserLocation with the caller's map. That map gains auth and, on success,
     * city and coordinates before it is sent as get_user_location.
     */
    public static void invokeF(WAMemberFlutterManager manager, Map<Object, Object> params) {
        manager.fetchUserLocation(params);
    }

    /**
     * Lets the permission callback in ensureLocationAndRun start the location search once every
     * location permission has been granted.
     */
    public static void invokeRequestLocationSearch(WAMemberFlutterManager manager, String keyword, String from) {
        manager.requestLocationSearch(keyword, from);
    }

    /**
     * Lets the search listener dismiss the loading dialog that searchNearbyPois showed.
     */
    public static void dismissSearchLoading(WAMemberFlutterManager manager) {
        manager.dismissLoading();
    }

    /**
     * Lets the search listener send its result list, empty or full, to Flutter.
     */
    public static void sendPoiSearchResult(WAMemberFlutterManager manager, List<TXPoiSearchEntry> entries) {
        manager.sendPoiSearchResult(entries);
    }

    /**
     * Returns popupView, which downloadDeviceRecord sets. The download's completed callback uses
     * it to close that popup.
     */
    public static BasePopupView getLoadingPop(WAMemberFlutterManager manager) {
        return manager.popupView;
    }

    /**
     * Passes the router target to navigateToTarget, which opens WAMember for flutter targets or
     * empty ones.
     */
    public static void openMember(WAMemberFlutterManager manager, String vipRouter) {
        manager.navigateToTarget(vipRouter);
    }

    /**
     * Read by the preview popup's start callback to report the push address.
     */
    public static String getPushUrl(WAMemberFlutterManager manager) {
        return manager.pushUrl;
    }

    /**
     * Read by the preview popup's start callback to report the pull address.
     */
    public static String getPullUrl(WAMemberFlutterManager manager) {
        return manager.pullUrl;
    }

    /**
     * Dismisses the preview wrapper when one exists. The reference itself stays set, and later tip
     * updates rely on isShow to skip a closed popup.
     */
    public static void closeDevicePreview(WAMemberFlutterManager manager) {
        if (manager.confirmPopup != null) {
            manager.confirmPopup.dismiss();
        }
    }

    /**
     * Both invokeC and buyItemFor end in buyHighlightItem. That method queues the video download
     * task and makes no purchase request.
     */
    public static void invokeC(WAMemberFlutterManager manager, CameraItemNode item) {
        manager.buyHighlightItem(item);
    }

    /**
     * Reached after storage permission is granted in requestStoragePermission, and starts the
     * queued download.
     */
    public static void buyItemFor(WAMemberFlutterManager manager, CameraItemNode item) {
        manager.buyHighlightItem(item);
    }

    /**
     * Used when TasksManager finds the file already downloaded, so the user must confirm before
     * downloading again.
     */
    public static void invokeR2(WAMemberFlutterManager manager, CameraItemNode item) {
        manager.confirmRedownload(item);
    }

    /**
     * Opens the WAMember Flutter page for this schedule, with the id sent as a string.
     */
    public static void jumpToSchedule(WAMemberFlutterManager manager, long scheduleId) {
        manager.startMemberPage(scheduleId);
    }

    /**
     * The price text is used as the buy pop's title. The action decides what the pop's now() does:
     * 5 charges the single video, any other value buys the collection.
     */
    public static void payWithCoin(WAMemberFlutterManager manager, String priceCoin, CameraItemNode item, int action) {
        manager.showBuyPop(priceCoin, item, action);
    }

    /**
     * Starts the authentication-status check. The from tag later picks what follows a verified
     * status.
     */
    public static void verifyAuthentication(WAMemberFlutterManager manager, String from) {
        manager.checkAuthentication(from);
    }

    /**
     * Push-stream, pull-stream and live-mode errors all end in the same retryable network tip on
     * the preview popup. The throwable is not inspected.
     */
    private void onPushStreamError(Throwable throwable) {
        showNetworkError();
    }

    private void onPullStreamError(Throwable throwable) {
        showNetworkError();
    }

    private void onLiveModeError(Throwable throwable) {
        showNetworkError();
    }

    /**
     * Fails quietly: only the loading dialog is closed, and no toast or Flutter event is sent.
     */
    private void onInfoError(Throwable throwable) {
        dismissLoading();

    }

    private void navigateToTarget(String to) {
        if (net.renleria.util.StringUtil.isNotEmpty(to)) {
            if (to.startsWith("flutter")) {
                startFlutterPage("WAMember", new HashMap<String, Object>());
            } else {
                ShareUtils.navigate(getCurrentActivity(), to);
            }

        } else {
            startFlutterPage("WAMember", new HashMap<String, Object>());
        }
    }

    /**
     * Used for the recovery action. buyHighlightVideo shows the loading dialog and charges the
     * single highlight video.
     */
    public static void startCameraItem(WAMemberFlutterManager manager, CameraItemNode cameraItem) {
        manager.buyHighlightVideo(cameraItem);
    }

    /**
     * Closes any popup still showing before building a new one, so only one side-select popup
     * exists at a time. The item and both own-download flags are captured in the click lambda and
     * applied to the item only if the user picks position 0.
     */
    private void showStreamModePopup(CameraItemNode myItem, boolean isDownloadOwn, boolean isCostDownloadOwnCount) {
        if (sideSelectPopup != null && sideSelectPopup.isShowing()) {
            sideSelectPopup.dismiss();
        }
        sideSelectPopup = null;
        sideSelectPopup = new DownloadPopupDialog(getCurrentActivity(),
                position -> handleDownloadOwnResult(myItem, isDownloadOwn, isCostDownloadOwnCount, position));
        sideSelectPopup.show();
    }

    /**
     * The target file is video_<id>.mp4 in the download directory, for example id 42 gives
     * video_42.mp4. That is the same path checkDownloadDuplicate checks. TasksManager inserts the
     * task record first, and only its onDownload callback creates and starts the real
     * FileDownloader task.
     */
    private void addVideoDownloadTask(CameraItemNode myItem) {
        TasksManager.getImpl().addTask(getCurrentActivity(), myItem.getUrl(),
                PathUtils.getDownloadFileDir("video_" + myItem.getId() +
                                ".mp4"), myItem.getName(), myItem.getCoverUrl(), myItem.getSchedule(), myItem.getId(),
                (int) myItem.getProductType(), myItem.isDownloadOwn(), myItem.isCostDownloadOwnCount(), false,
                new TasksManager.InsertCallback() {
                    @Override
                    public void onInsertFailed() {
                        ToastUtils.show(R.string.data_error_try);
                    }

                    @Override
                    public void onDownload(MyDownload data) {
                        // Wi-Fi is required unless the download_config_flow preference is true.
                        // Progress is reported at most 500 times per download to the shared
                        // listener kept in NewHomeActivity. The task is registered with
                        // TasksManager before start, so views can bind to it.
                        BaseDownloadTask downloadTask = FileDownloader.getImpl()
                                .create(data.getDownloadUrl())
                                .addHeader("Referer", "http://api.example/")
                                .setPath(data.getDownloadPath())
                                .setWifiRequired(!PreferenceUtils.getBoolean("download_config_flow"))
                                .setCallbackProgressTimes(500)
                                .setListener(NewHomeActivity.downloadListener);
                        TasksManager.getImpl().addTaskForViewHolder(downloadTask);
                        downloadTask.start();
                    }
                });
    }

    /**
     * Second step of the ball-game preview path. A 200 reply with a non-empty push URL stores it
     * and then asks for the pull-stream info. handleLiveStreamInfoResponse then overwrites pushUrl
     * with the push URL from that second reply. Any other reply shows a retryable failure tip.
     */
    private void onPushStreamUrlResult(String scheduleId, int side, String serialNumber, String homeTeamName,
            String awayTeamName, RestCodeResponse response) {
        if (response.getCode() == 200 && net.renleria.util.StringUtil.isNotEmpty((String) response.getData())) {
            LogUtil.e("zzz", "球局比赛推流地址=" + (String) response.getData());
            pushUrl = (String) response.getData();
            ballGamePullSubscription = DeviceManager.getInstance()
                    .getBallGamePullStreamInfo(scheduleId)
                    .subscribe(
                            pullResponse -> handleLiveStreamInfoResponse(side, serialNumber, scheduleId, homeTeamName, awayTeamName, pullResponse),
                            throwable -> onPullStreamError(throwable)
                    );
        } else {
            updatePreviewTip("推流地址获取失败", true);
        }
    }

    /**
     * Gate for teen mode. An empty last-buy time, or one on a different day from now, lets the
     * order continue through parseBuyArgs. A time on today's date shows the once-per-day toast. A
     * non-200 code stops the purchase with an order-error toast. For example, a buy recorded
     * yesterday passes, and one recorded an hour ago is refused.
     */
    private void onLastBuyTimeResponse(MethodCall call, RestCodeResponse response) {
        if (response.getCode() == 200) {
            if (net.renleria.util.StringUtil.isNotEmpty((String) response.getData())) {
                // 青少年模式下每日只能购买一次
                if (!DateUtils.isSameDate(DateUtils.dateToTimestamp((String) response.getData()),
                        DateUtils.getCurrentTimestampMillis())) {
                    parseBuyArgs(call);
                } else {
                    ToastUtils.show("青少年模式下，每日只能购买一次大会员");
                }
            } else {
                parseBuyArgs(call);
            }
        } else {
            ToastUtils.show("订单信息异常");
        }
    }

    /**
     * Only the right button, labelled 恢复视频, does anything. It runs checkVipAndRecover with the
     * action code that handleVideoDownloadClick chose for the product type. The empty left label
     * and the true flag hide the cancel button.
     */
    private void showRecoverConfirm(CameraItemNode cameraItem, CheckUserDownloadEntry data, int type) {
        new XPopup.Builder(getCurrentActivity()).hasStatusBarShadow(true)
                .asConfirm("", net.renleria.util.StringUtil.getStringId(R.string.league_vip_user_high_light_tip), "", "恢复视频",
                        () -> checkVipAndRecover(data, cameraItem, type), () -> {
                        }, true, R.layout.popup_center_impl_confirm).show();
    }

    /**
     * With GPS off it answers at once with auth 0 and a toast, without asking for a fix.
     * Otherwise, on success it adds city (when non-empty) and coordinates formatted to two
     * decimals with Locale.US, so 116.40739 becomes "116.41" with a dot on every device locale. A
     * failure still sends auth 1 but no coordinates. Here auth is the integer 0 or 1, while
     * sendPoiSearchResult sends the string "1".
     */
    private void fetchUserLocation(Map<Object, Object> eventParams) {
        LocationManager locationManager = (LocationManager) getCurrentActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            eventParams.put("auth", 0);
            setEventToFlutter("get_user_location", eventParams);
            ToastUtils.show(R.string.open_location_switch);
            return;
        }
        LocationManager2.getInstance().requestLocation(new LocationManager2.LocationCallback() {
            @Override
            public void onSuccess(TencentLocation location) {
                eventParams.put("auth", 1);
                if (!TextUtils.isEmpty(location.getCity())) {
                    eventParams.put("city", location.getCity());
                }
                eventParams.put("longitude", String.format(Locale.US, "%.2f", location.getLongitude()));
                eventParams.put("latitude", String.format(Locale.US, "%.2f", location.getLatitude()));
                setEventToFlutter("get_user_location", eventParams);
            }

            @Override
            public void onFailed(int error, String reason) {
                eventParams.put("auth", 1);
                setEventToFlutter("get_user_location", eventParams);
            }
        });
    }

    /**
     * 球场相关页面请求定位权限并回传位置
     */
    private void requestUserLocation() {
        // Acts only for the four listed stadium and home pages, and sends nothing for any other
        // pageName. The request_location preference is set before asking, which lets
        // open_auth_location tell later that the user has already been asked. A partial grant is
        // answered like a denial, with auth 0.
        if (net.renleria.util.StringUtil.isNotEmpty(pageName) && (TextUtils.equals(pageName, "StadiumAddress")
                || TextUtils.equals(pageName, "BallGameStadiumList") || TextUtils.equals(pageName, "StadiumList")
                || TextUtils.equals(pageName, "HomeTabBar"))) {
            PreferenceUtils.put("request_location", true);
            Map<Object, Object> params = new HashMap<>();
            params.put("page", pageName);
            PermissionHelper.getInstance().requestPermission(getCurrentActivity(), new PermissionHelper.PermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    params.put("auth", 0);
                    setEventToFlutter("get_user_location", params);
                }

                @Override
                public void onGranted(boolean all) {
                    if (all) {
                        // Goes through the static helper because the anonymous callback needs the
                        // manager instance to reach the private fetchUserLocation.
                        WAMemberFlutterManager.invokeF(WAMemberFlutterManager.this, params);
                    } else {
                        params.put("auth", 0);
                        setEventToFlutter("get_user_location", params);
                    }
                }
            }, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        }
    }

    /**
     * If fine location is already granted, the search runs only when GPS is on, and isGpsEnabled
     * shows its own toast otherwise. If it is not granted, permission is requested, and the search
     * starts only after every permission in the request is granted. A denial sends no
     * tx_poi_search event, so the Flutter page gets no answer.
     */
    private void ensureLocationAndRun(String keyword, String from) {
        if (XXPermissions.isGranted(getCurrentActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
            if (!isGpsEnabled()) {
                return;
            }
            requestLocationSearch(keyword, from);
            return;
        }
        PermissionHelper.getInstance().requestPermission(getCurrentActivity(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(boolean all) {
                if (all) {
                    WAMemberFlutterManager.invokeRequestLocationSearch(WAMemberFlutterManager.this, keyword, from);
                } else {
                    ToastUtils.show(R.string.renleria_permission_granted_location_hint);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
            }
        }, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
    }

    /**
     * Cancels each non-null subscription slot in turn. The slots keep referring to the
     * unsubscribed objects afterwards, so calling this twice only unsubscribes them again.
     */
    private void unsubscribeAll() {
        if (authSubscription != null) {
            authSubscription.unsubscribe();
        }
        if (shareDialog != null) {
            shareDialog.unsubscribe();
        }
        if (appointmentSubscription != null) {
            appointmentSubscription.unsubscribe();
        }
        if (dialogHolder != null) {
            dialogHolder.unsubscribe();
        }
        if (ballGamePushSubscription != null) {
            ballGamePushSubscription.unsubscribe();
        }
        if (ballGamePullSubscription != null) {
            ballGamePullSubscription.unsubscribe();
        }
        if (pendingDialog != null) {
            pendingDialog.unsubscribe();
        }
    }

    /**
     * 获取工作模式超时：未收到结果时提示重试，否则重置标记
     */
    private void onCameraModeTimeout() {
        // Example: the mode request is sent, a reply arrives after three seconds and sets the
        // flag, and this check then only clears it. With no reply, the flag is still false, so the
        // retry prompt appears and the loading pop is dismissed.
        if (!cameraModeRequested) {
            showRetryConfirm("cameramode", "获取工作模式超时，请重试");
            LoadingManager.getInstance().dismissDeviceLoadingPop();
        } else {
            cameraModeRequested = false;
        }
    }

    /**
     * Runs after the camera-mode config reply. A 200 reply whose socket code is 0 moves on to
     * fetching stream addresses. A type of "0" uses getStreamInfo with the schedule id and 1, then
     * onLiveUrlResult. Any other type uses the ball-game push stream. Any other reply shows the
     * mode failure tip naming the side.
     */
    private void onStartLiveModeResponse(String type, String scheduleId, int side, String serialNumber,
            String homeTeamName, String awayTeamName, RestCodeResponse response) {
        if (response.getCode() == 200 && response.getData() != null
                && ((BaseSocketResponse) response.getData()).getCode() == 0) {
            updatePreviewTip("获取推拉流地址", false);
            if (type.equals("0")) {
                dialogHolder = DeviceManager.getInstance()
                        .getStreamInfo(scheduleId, 1)
                        .subscribe(
                                streamResponse -> onLiveUrlResult(side, serialNumber, scheduleId, homeTeamName, awayTeamName, streamResponse),
                                throwable -> handleRefreshError(throwable)
                        );
            } else {
                ballGamePushSubscription = DeviceManager.getInstance()
                        .getBallGamePushStreamInfo(scheduleId)
                        .subscribe(
                                pushResponse -> onPushStreamUrlResult(scheduleId, side, serialNumber, homeTeamName, awayTeamName, pushResponse),
                                throwable -> onPushStreamError(throwable)
                        );
            }
        } else {
            // Side 3 is described as 全, side 1 as 左半, and every other value as 右半, followed by the
            // failure text and a retry option.
            updatePreviewTip((side == 3 ? "全" : side == 1 ? "左半" : "右半") + "场直播模式开启失败", true);
        }
    }

    /**
     * 关闭进球识别
     */
    private void stopShootRec(int side, String serialNumber, String scheduleId, String type, String homeTeamName,
            String awayTeamName) {
        // First step of the preview chain that the popup's loading callback starts. It stops shoot
        // recognition for game side 1. onStopShootResponse then stops side 2 and continues with
        // onCameraModeOpened, onStartLiveModeResponse, the stream lookups and startLivePreview.
        updatePreviewTip("关闭进球识别模式", false);
        DeviceCmdParam.DeviceStopShootParam deviceStopShootParam = new DeviceCmdParam.DeviceStopShootParam();
        deviceStopShootParam.gameSide = 1;
        DeviceCmdParam deviceCmdParam = new DeviceCmdParam();
        deviceCmdParam.serialNumber = serialNumber;
        deviceCmdParam.cmd = "stopshootrec";
        deviceCmdParam.paramDTO = deviceStopShootParam;
        authSubscription = DeviceManager.getInstance()
                .ryDeviceCmd(GsonUtil.toJson(deviceCmdParam))
                .subscribe(
                        response -> onStopShootResponse(serialNumber, side, type, scheduleId, homeTeamName, awayTeamName, response),
                        throwable -> onRequestFailed(throwable)
                );
    }

    /**
     * Returns early with a toast when the item has no URL. Otherwise TasksManager compares URL and
     * target path. A new download goes to buyHighlightItem, an already downloaded file to the
     * redownload confirmation, and one already downloading only shows a toast.
     */
    private void checkDownloadDuplicate(CameraItemNode item) {
        if (net.renleria.util.StringUtil.isEmpty(item.getUrl())) {
            ToastUtils.show("暂无视频地址");
            return;
        }
        TasksManager.getImpl().checkDuplicate(item.getUrl(),
                PathUtils.getDownloadFileDir("video_" + item.getId() + ".mp4"),
                new TasksManager.DuplicateCallback() {
                    @Override
                    public void onConfirm() {
                        WAMemberFlutterManager.invokeC(WAMemberFlutterManager.this, item);
                    }

                    @Override
                    public void onDownloadedDuplicate() {
                        WAMemberFlutterManager.invokeR2(WAMemberFlutterManager.this, item);
                    }

                    @Override
                    public void onDownloadingDuplicate() {
                        ToastUtils.show("已在下载任务中");
                    }
                });
    }

    /**
     * 停止直播
     */
    private void stopLive(boolean cancel, String serialNumber, String scheduleId) {
        // Fire-and-forget stoplive command. The reply is ignored and errors are only printed.
        // cancel becomes shootRec: the cancel button passes true, and the loading callback passes
        // false before restarting the chain.
        DeviceCmdParam.DeviceStopLiveParam deviceStopLiveParam = new DeviceCmdParam.DeviceStopLiveParam();
        deviceStopLiveParam.gameCode = scheduleId;
        DeviceCmdParam deviceCmdParam = new DeviceCmdParam();
        deviceCmdParam.serialNumber = serialNumber;
        deviceCmdParam.cmd = "stoplive";
        deviceCmdParam.shootRec = cancel;
        deviceCmdParam.paramDTO = deviceStopLiveParam;
        DeviceManager.getInstance()
                .ryDeviceCmd(GsonUtil.toJson(deviceCmdParam))
                .subscribe(response -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Asks the server whether this item may be downloaded by schedule, id and product type
     * narrowed to int. handleDownloadCheckResponse passes the entry to handleVideoDownloadClick
     * and also closes the loading dialog that the caller showed.
     */
    private void checkUserDownload(CameraItemNode cameraItem) {
        PopUpApiService.getInstance()
                .checkUserDownload(cameraItem.getSchedule(), cameraItem.getId(), (int) cameraItem.getProductType())
                .subscribe(
                        response -> handleDownloadCheckResponse(cameraItem, response),
                        throwable -> handleDownloadError(throwable)
                );
    }

    /**
     * Only status 3 updates the stored user name and continues: claim loads the athlete list and
     * athlete loads the detail. Statuses 0 and 2 offer the authentication page with different
     * notices, status 1 only shows a toast, and other values do nothing. With no data, only code
     * 401 gets the expired-login toast. The loading dialog closes in every case.
     */
    private void handleAuthStatus(String name, RestCodeResponse response) {
        if (response.getData() != null) {
            if (((AuthenticationIdentifyStatus) response.getData()).getCardStatus() == 3) {
                //已认证
                AccountBiz.updateUserName(((AuthenticationIdentifyStatus) response.getData()).getName());
                if (TextUtils.equals(name, "claim")) {
                    loadUserAthleteList();
                } else if (TextUtils.equals(name, "athlete")) {
                    loadAthleteDetail();
                }

            } else if (((AuthenticationIdentifyStatus) response.getData()).getCardStatus() == 0) {
                //未认证
                showAuthConfirmDialog(name, net.renleria.util.StringUtil.getStringId(R.string.renleria_authentication_notify_hint_complete_auth));
            } else if (((AuthenticationIdentifyStatus) response.getData()).getCardStatus() == 1) {
                //审核中
                ToastUtils.show(R.string.renleria_authentication_is_review_hint);
            } else if (((AuthenticationIdentifyStatus) response.getData()).getCardStatus() == 2) {

                //被拒绝
                showAuthConfirmDialog(name, net.renleria.util.StringUtil.getStringId(R.string.renleria_authentication_notify_hint_refused_auth));
            }
        } else {
            if (response.getCode() == 401) {
                ToastUtils.show("登录已过期，请重新登录");
            }
        }
        dismissLoading();

    }


    /**
     * Builds both the add and the cancel request from the same schedule-id JSON, but subscribes
     * only the one matching key. appointment maps to status 1 and disAppointment to status 0. Any
     * other key subscribes nothing, so the loading dialog from the caller stays open.
     */
    private void handleAppointment(String key, AppointmentEntry appointmentEntry) {

        ScheduleIdParam appointmentParam = new ScheduleIdParam(appointmentEntry.getScheduleId());
        String json = GsonUtil.toJson(appointmentParam);
        Observable<RestCodeResponse> addCont = PopUpApiService.getInstance().addAppointmentSchedule(json);
        Observable<RestCodeResponse> disAddCont = PopUpApiService.getInstance().cancelAppointmentSchedule(json);
        if (key.equals("appointment")) {
            subscribeAppointment(addCont, 1, appointmentEntry);
        } else if (key.equals("disAppointment")) {
            subscribeAppointment(disAddCont, 0, appointmentEntry);

        }

    }


    /**
     * 开始直播
     */

    private void startLivePreview(String pushUrl, String pullUrl, int side, String
            serialNumber, String scheduleId, String homeName, String guestName) {
        // Sends startlive with the push URL as the only push stream. The reply goes to
        // handleStartLiveResponse along with the pull URL to play and the parameter object, whose
        // gameSide is later reused for the scoreboard.
        updatePreviewTip("开启直播预览", false);
        List<String> stringList = new ArrayList<>();
        stringList.add(pushUrl);
        DeviceCmdParam.DeviceStartLiveParam deviceStartLiveParam = new DeviceCmdParam.DeviceStartLiveParam();
        deviceStartLiveParam.gameCode = scheduleId;
        deviceStartLiveParam.courtCode = "rmb_1";
        deviceStartLiveParam.courtType = 1;
        // Side 3 is sent as gameSide 0, while sides 1 and 2 pass through unchanged. For example, 3
        // becomes 0 and 2 stays 2.
        deviceStartLiveParam.gameSide = side == 3 ? 0 : side;
        deviceStartLiveParam.gameType = 1;
        // A missing home name is replaced by 主队, while a missing guest name becomes an empty
        // string.
        deviceStartLiveParam.homeTeam = !net.renleria.util.StringUtil.isNotEmpty(homeName) ? "主队" : homeName;
        deviceStartLiveParam.visitingTeam = !net.renleria.util.StringUtil.isNotEmpty(guestName) ? "" : guestName;
        deviceStartLiveParam.pushStream = stringList;
        DeviceCmdParam deviceCmdParam = new DeviceCmdParam();
        deviceCmdParam.serialNumber = serialNumber;
        deviceCmdParam.cmd = "startlive";
        deviceCmdParam.paramDTO = deviceStartLiveParam;
        pendingDialog = DeviceManager.getInstance()
                .ryDeviceCmd(GsonUtil.toJson(deviceCmdParam))
                .subscribe(
                        response -> handleStartLiveResponse(pullUrl, serialNumber, deviceStartLiveParam, response),
                        throwable -> handleLoadFailure(throwable)
                );
    }
    /**
     * Set to the same object as productEntry by onProductLoaded, and passed to BuyPop as the
     * product on offer.
     */
    private AoBiProductEntry selectedProduct;
    /**
     * Record-download popup from downloadDeviceRecord. It cannot be dismissed by back or outside
     * touch, so the completed callback closes it.
     */
    private BasePopupView popupView;

    /**
     * Game side of the last stopShootRecord call. The sm_stop_shoot reply uses it to stop side 2
     * after side 1, and after side 2 to switch to full-court mode.
     */
    private int currentSide = 1;

    /**
     * Closes any open socket before reconnecting. The ssid is only logged. Flutter is told code 5
     * after 500 ms whether or not the connection has finished, which is the same code
     * sm_reconnect_success sends.
     */
    private void connectDeviceSocket(String ssid) {
        DeviceSocketClient.getInstance().close();
        LogUtil.e("zzz","ssid=" + ssid);
        String ipAddress = WifiUtils.getIPAddress(getCurrentActivity());
        LogUtil.e("zzz","ipAddress=" + ipAddress);
        if (net.renleria.util.StringUtil.isNotEmpty(ipAddress)) {
            // 设备地址：将本机 IP 的最后一段替换为 1
            String newIpAddress = ipAddress.substring(0, ipAddress.lastIndexOf('.') + 1);
            newIpAddress += "1";
            LogUtil.e("zzz","ipAddress replaced=" + newIpAddress);
            DeviceSocketClient.getInstance().connect("ws://" + newIpAddress + ":8443/ws");
            uiHandler.postDelayed(() -> {
                sendSocketRetry();
            }, 500);
        }
    }

    /**
     * Closes the loading dialog that open_func_Page showed before the status check, then asks the
     * user to retry.
     */
    private void onRealNameStatusError(Throwable error) {
        dismissLoading();
        ToastUtils.show("获取实名认证状态失败，请稍后重试");
    }

    /**
     * Handles the second stopshootrec reply. On socket code 0 the tip names the side, and
     * cameramodeconfig is sent, whose reply goes to onStartLiveModeResponse with the same
     * arguments. On failure the stop-recognition failure tip is shown with a retry option.
     */
    private void onCameraModeOpened(int mode, String serialNumber, String userId, String matchId, String homeTeamId, String guestTeamId,
                                    RestCodeResponse<BaseSocketResponse> response) {
        if (response.getCode() == 200 && response.getData() != null
                && response.getData().getCode() == 0) {
            String modeStr = "";
            if (mode == 3) {
                modeStr = "开启全场直播模式";
            } else if (mode == 1) {
                modeStr = "开启左半场直播模式";
            } else {
                modeStr = "开启右半场直播模式";
            }
            updatePreviewTip(modeStr, false);
            DeviceCmdParam.DeviceModeConfigParam modeParam = new DeviceCmdParam.DeviceModeConfigParam();
            // Full court (side 3) sends mode 0, and either half (side 1 or 2) sends mode 1.
            modeParam.mode = mode == 3 ? 0 : 1;

            DeviceCmdParam param = new DeviceCmdParam();
            param.serialNumber = serialNumber;
            param.cmd = "cameramodeconfig";
            param.paramDTO = modeParam;
            appointmentSubscription = DeviceManager.getInstance().ryDeviceCmd(GsonUtil.toJson(param))
                    .subscribe(configResponse -> onStartLiveModeResponse(userId, matchId, mode, serialNumber,
                                    homeTeamId, guestTeamId, configResponse),
                            error -> onLiveModeError(error));
        } else {
            updatePreviewTip("进球识别模式关闭失败", true);
        }
    }

    /**
     * Types 2011 and 2012 share one table and 2013 uses an identical one, except for the recovery
     * action code (4 versus 5). Status 0: an item that can be downloaded without confirmation goes
     * to the side popup, otherwise the download dialog. Status 1 shows the building toast only for
     * VIP users or paid items. Status 2 offers recovery. Any other type or status does nothing.
     */
    private void handleVideoDownloadClick(CheckUserDownloadEntry checkUserDownloadEntry, CameraItemNode cameraItemNode) {
        if (cameraItemNode.getProductType() == 2011L || cameraItemNode.getProductType() == 2012L) {
            switch (cameraItemNode.getStatus()) {
                case 0:
                    if (checkUserDownloadEntry.isCanDownload()) {
                        if (checkUserDownloadEntry.isNeedConfirm()) {
                            showDownloadDialog(checkUserDownloadEntry, cameraItemNode);
                        } else {
                            showStreamModePopup(cameraItemNode, checkUserDownloadEntry.isDownloadOwnVideo(), checkUserDownloadEntry.isCostDownloadOwnCount());
                        }
                    } else {
                        showDownloadDialog(checkUserDownloadEntry, cameraItemNode);
                    }
                    break;
                case 1:
                    if (checkUserDownloadEntry.isWoaoVip()) {
                        ToastUtils.show(R.string.building_high_light_tip);
                    } else {
                        if (cameraItemNode.isPaid()) {
                            ToastUtils.show(R.string.building_high_light_tip);
                        }
                    }
                    break;
                case 2:
                    showRecoverConfirm(cameraItemNode, checkUserDownloadEntry, ACTION_RECOVER_CODE - 1);
                    break;
            }
        } else if (cameraItemNode.getProductType() == 2013L) {
            switch (cameraItemNode.getStatus()) {
                case 0:
                    if (checkUserDownloadEntry.isCanDownload()) {
                        if (checkUserDownloadEntry.isNeedConfirm()) {
                            showDownloadDialog(checkUserDownloadEntry, cameraItemNode);
                        } else {
                            showStreamModePopup(cameraItemNode, checkUserDownloadEntry.isDownloadOwnVideo(), checkUserDownloadEntry.isCostDownloadOwnCount());
                        }
                    } else {
                        showDownloadDialog(checkUserDownloadEntry, cameraItemNode);
                    }
                    break;
                case 1:
                    if (checkUserDownloadEntry.isWoaoVip()) {
                        ToastUtils.show(R.string.building_high_light_tip);
                    } else {
                        if (cameraItemNode.isPaid()) {
                            ToastUtils.show(R.string.building_high_light_tip);
                        }
                    }
                    break;
                case 2:
                    showRecoverConfirm(cameraItemNode, checkUserDownloadEntry, ACTION_RECOVER_CODE);
                    break;
            }
        }
    }

    private void shareCameraVideo(String actionName, String scheduleDate, String homeTeamName, String awayTeamName,
                                  String scheduleId, String videoId, long productType) {
        //分享
        UMImage logoImage = new UMImage(getCurrentActivity(), R.drawable.icon_logo_circle);
        ShareManager.getInstance()
                .initShare(getCurrentActivity(), logoImage, logoImage);

        ShareContentManager.getInstance()
                .setCameraShareInfo(actionName, scheduleDate, homeTeamName, awayTeamName, scheduleId,
                        videoId, productType);
        ShareManager.getInstance()
                .showShareWindow(0);
    }

    /**
     * Every popup, page and system service here uses the activity in front when the line runs. A
     * callback that fires later attaches to whatever activity is current at that time.
     */
    private Activity getCurrentActivity() {
        return FlutterBoost.instance().currentActivity();
    }

    /**
     * 会员下单
     */
    private void createMemberOrder(Integer priceId, Boolean isABTest, String league, String schedule, String snapLive, String ballGameMatchId, Boolean fromPhoto, String fromStadiumId) {
        // Flutter is told code 300 before the request is sent. The order uses the fixed values 2
        // and 8002, and fromClipCreateVideo is always set. The other source ids are set only when
        // non-empty. handlePayOrderResponse starts WeChat pay with the returned parameters, and
        // handlePayOrderError reports code 400.
        if (eventSink != null) {
            LogUtil.e("zzz", "mEventSink send paying");
            eventSink.success("payState?code=300");
        }
        WAMemberOrderParam param = new WAMemberOrderParam();
        param.setPriceId(priceId);
        param.setSourcePlatform(2);
        param.setPayment(8002);
        param.setAbTest(isABTest);
        if (net.renleria.util.StringUtil.isNotEmpty(league)) {
            param.setFromLeague(league);
        }
        if (net.renleria.util.StringUtil.isNotEmpty(schedule)) {
            param.setFromSchedule(schedule);
        }
        if (net.renleria.util.StringUtil.isNotEmpty(snapLive)) {
            param.setFromSnapLive(snapLive);
        }
        if (net.renleria.util.StringUtil.isNotEmpty(ballGameMatchId)) {
            param.setFromBallGameMatch(ballGameMatchId);
        }
        param.setFromClipCreateVideo(fromPhoto);
        if (net.renleria.util.StringUtil.isNotEmpty(fromStadiumId)) {
            param.setFromStadium(fromStadiumId);
        }
        AccountService.getInstance().waMemberCreateOrder(GsonUtil.toJson(param))
                .subscribe(response -> handlePayOrderResponse(response),
                        error -> handlePayOrderError(error));
    }

    private void onProductLoaded(RestCodeResponse<AoBiProductEntry> response) {
        // Only a 200 reply with data updates both product fields. A failed load keeps whatever
        // earlier values they had, possibly null.
        if (response.getCode() == 200 && response.getData() != null) {
            selectedProduct = response.getData();
            productEntry = response.getData();
        }
    }

    private void onStopShootError(Throwable error) {
        showNetworkError();
    }

    private void shareLiveRoom(String title, String step, String shareUrl, String avatarUrl) {
        // An empty share URL stops with a toast. A non-empty avatar URL becomes the share image
        // after ImageUrlUtils processing, otherwise the app logo is used. The params type liveRoom
        // and window mode 1 mark this as a live-room share.
        if (net.renleria.util.StringUtil.isEmpty(shareUrl)) {
            ToastUtils.show("分享链接不存在");
            return;
        }
        UMImage image;
        if (net.renleria.util.StringUtil.isNotEmpty(avatarUrl)) {
            image = new UMImage(getCurrentActivity(), ImageUrlUtils.handleImageUrl(avatarUrl));
        } else {
            image = new UMImage(getCurrentActivity(), R.drawable.icon_logo_circle);
        }
        //分享
        ShareManager.getInstance()
                .initShare(getCurrentActivity(), image, image);
        ShareManager.getInstance().setLiveRoomHomeParams(title, avatarUrl, shareUrl);
        ShareManager.getInstance().setParamsType("liveRoom");

        ShareContentManager.getInstance().setLiveRoomShareInfo(title, step, shareUrl);
        ShareManager.getInstance()
                .showShareWindow(1);
    }

    private void dismissLoading() {
        // Closes only the dialog held in loadingDialog. If several showLoadingDialog calls
        // overlapped, the earlier dialogs are no longer referenced here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 预约场次成功提示
     *
     * @param appointmentEntry
     */
    private void showAppointmentSuccess(AppointmentEntry appointmentEntry) {
        // View mode without a shadow background and without animation. The AppointmentSuccessPop
        // receives 0 and the entry.
        BasePopupView popupView = new XPopup.Builder(getCurrentActivity())
                .isViewMode(true)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(new AppointmentSuccessPop(getCurrentActivity(), 0, appointmentEntry));
        popupView.show();
    }

    /**
     * 显示网络错误
     */
    private void showNetworkError() {
        // Picks the tip by connectivity. With a network the failure is reported as a timeout, and
        // without one as a network error. Both tips offer a retry, and both appear only while the
        // preview popup is showing.
        if (NetWorkAvaliable.isNetworkAvailable(getCurrentActivity())) {
            updatePreviewTip(net.renleria.util.StringUtil.getStringId(R.string.request_time_out_try), true);
        } else {
            updatePreviewTip(net.renleria.util.StringUtil.getStringId(R.string.network_error_try), true);
        }
    }

    private void onPageModuleLoaded(String page, Response<RestCodeResponse<PageEntry>> response) {
        // Requires HTTP 200, a body, a body code of 200 and data. For each image component with
        // items, only the first item's thumb and href are sent. Several image components therefore
        // produce several request_page_module events for one request.
        if (response.code() == 200 && response.body() != null
                && response.body().getCode() == 200 && response.body().getData() != null) {
            PageEntry pageEntry = response.body().getData();
            if (!net.renleria.util.CollectionUtil.isEmpty(pageEntry.getComponent())) {
                for (ComponentEntry componentEntry : pageEntry.getComponent()) {
                    if (componentEntry.getWidgetCode() == ComponentEntry.IMG_COMPONENT_CODE) {
                        if (!net.renleria.util.CollectionUtil.isEmpty(componentEntry.getAppPageWidgetItems())) {
                            WidgetItemEntry item = componentEntry.getAppPageWidgetItems().get(0);
                            Map<Object, Object> params = new HashMap<>();
                            params.put("page", page);
                            params.put("icon", item.getThumb());
                            params.put("href", item.getHref());
                            setEventToFlutter("request_page_module", params);
                        }
                    }
                }
            }
        }
    }

    private void onStopShootResponse(String serialNumber, int mode, String userId, String matchId, String homeTeamId, String guestTeamId,
                                     RestCodeResponse<BaseSocketResponse> response) {
        // On socket code 0 it stops shoot recognition for game side 2 and hands that reply to
        // onCameraModeOpened. Side 1 was stopped by stopShootRec just before. Any other reply
        // shows the failure tip.
        if (response.getCode() == 200 && response.getData() != null &&
                response.getData().getCode() == 0) {
            updatePreviewTip("关闭进球识别模式", false);

            DeviceCmdParam.DeviceStopShootParam shootParam = new DeviceCmdParam.DeviceStopShootParam();
            shootParam.gameSide = 2;
            DeviceCmdParam param = new DeviceCmdParam();
            param.serialNumber = serialNumber;
            param.cmd = "stopshootrec";
            param.paramDTO = shootParam;
            authSubscription = DeviceManager.getInstance().ryDeviceCmd(GsonUtil.toJson(param)).subscribe(stopResponse -> {
                        onCameraModeOpened(mode, serialNumber, userId, matchId, homeTeamId, guestTeamId, stopResponse);
                    },
                    error -> onStopShootError(error));
        } else {
            updatePreviewTip("进球识别模式关闭失败", true);
        }
    }

    private void showBuyPop(String title, CameraItemNode cameraItemNode, int action) {
        // Shows the coin buy pop with the current balance and the selected product. recharge
        // refuses while no product is loaded. now calls startCameraItem when the action is
        // ACTION_RECOVER_CODE, and purchaseHighlights otherwise.
        BuyPop popupView = new BuyPop(getCurrentActivity(),
                title,
                aoBiBalance,
                selectedProduct,
                new BuyPopCallBack() {
                    @Override
                    public void recharge() {
                        if (getProductEntry(WAMemberFlutterManager.this) == null) {
                            ToastUtils.show(R.string.data_error_try);
                            return;
                        }
                        //去充值
                        AoBiRechargePop popup =
                                new AoBiRechargePop(getActivity(WAMemberFlutterManager.this), getActivity(WAMemberFlutterManager.this),
                                        getProductEntry(WAMemberFlutterManager.this), true, title);
                        new XPopup.Builder(getActivity(WAMemberFlutterManager.this)).asCustom(popup).show();
                    }

                    @Override
                    public void now() {
                        if (action == ACTION_RECOVER_CODE) {
                            startCameraItem(WAMemberFlutterManager.this, cameraItemNode);
                        } else {
                            purchaseHighlights(WAMemberFlutterManager.this, cameraItemNode);
                        }

                    }
                });
        new XPopup.Builder(getCurrentActivity())
                .asCustom(popupView)
                .show();
    }

    private void requestStoragePermission(CameraItemNode cameraItemNode) {
        // Asks for both storage permissions. A grant for each permission reported to onGranted
        // calls buyItemFor, which queues the download. A denial shows the storage-permission
        // toast.
        PermissionHelper.getInstance().requestPermission(getCurrentActivity(), new PermissionHelper.PermissionRequestCallback() {
            @Override
            public void onGranted(String permission) {
                buyItemFor(WAMemberFlutterManager.this, cameraItemNode);
            }

            @Override
            public void onDenied(String permission) {
                ToastUtils.show("视频下载需要存储权限");
            }
        }, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    private void showAccountCancelPop() {
        // Only the left button is overridden. It opens AccountCancelActivity with 0.
        AccountCommonPop pop = new AccountCommonPop(getCurrentActivity(), 1) {
            @Override
            public void leftClick(String password) {
                AccountCancelActivity.startAccountCancelActivity(getActivity(WAMemberFlutterManager.this), 0);
            }
        };
        new XPopup.Builder(getCurrentActivity())
                .asCustom(pop)
                .show();
    }

    private void searchNearbyPois(LatLng latLng, String keyword, String region) {
        // Searches around the current fix with radius 30 * 1000, on the first page with 20
        // results. Every outcome closes the loading dialog and sends tx_poi_search. A failure, a
        // null result or empty data sends an empty list, which sendPoiSearchResult reports without
        // pois.
        showLoadingDialog();
        tencentSearch = new TencentSearch(getCurrentActivity());
        //设置腾讯地图请求参数：SearchParam,此处采用搜索周边的方式，设置其中心点及半径
        SearchParam.Nearby nearby = new SearchParam.Nearby(latLng, 30 * 1000);
        SearchParam searchParam = new SearchParam(keyword, nearby).pageIndex(0).pageSize(20);
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                dismissSearchLoading(WAMemberFlutterManager.this);
                sendPoiSearchResult(WAMemberFlutterManager.this, new ArrayList<TXPoiSearchEntry>());
            }

            @Override
            public void onSuccess(int arg0, BaseObject arg1) {
                dismissSearchLoading(WAMemberFlutterManager.this);
                if (arg1 == null) {
                    sendPoiSearchResult(WAMemberFlutterManager.this, new ArrayList<TXPoiSearchEntry>());
                    return;
                }
                SearchResultObject searchResultObject = (SearchResultObject) arg1;
                if (searchResultObject.data == null) {
                    sendPoiSearchResult(WAMemberFlutterManager.this, new ArrayList<TXPoiSearchEntry>());
                    return;
                }
                if (!net.renleria.util.CollectionUtil.isEmpty(searchResultObject.data)) {
                    List<TXPoiSearchEntry> entries = new ArrayList<>();
                    Stream.of(searchResultObject.data).forEach(data -> {
                        TXPoiSearchEntry poiSearchEntry = new TXPoiSearchEntry();
                        poiSearchEntry.address = data.address;
                        poiSearchEntry.title = data.title;
                        // String.format without a locale uses the device default, whereas
                        // fetchUserLocation fixes Locale.US. Each coordinate is rounded to two
                        // decimals.
                        poiSearchEntry.latitude = String.format("%.2f", data.latLng.latitude);
                        poiSearchEntry.longitude = String.format("%.2f", data.latLng.longitude);
                        entries.add(poiSearchEntry);
                    });
                    sendPoiSearchResult(WAMemberFlutterManager.this, entries);
                } else {
                    sendPoiSearchResult(WAMemberFlutterManager.this, new ArrayList<TXPoiSearchEntry>());
                }
            }
        });
    }

    private void onBalanceLoaded(RestCodeResponse<Integer> response) {
        // Only a 200 reply changes the balance. Any other code keeps the previous text, or null
        // before the first success.
        if (response.getCode() == 200) {
            aoBiBalance = AppUtils.numFormat(response.getData());
        }
    }

    private void onRequestFailed(Throwable error) {
        showNetworkError();
    }

    private void showConfirmDialog(Map<Object, Object> arguments) {
        // The default labels 取消 and 我知道了 apply when StringUtil.isEmpty reports the given text
        // empty. The seventh argument hides the cancel button when leftTitle is empty. Confirming
        // sends the Flutter event named by callback, with the whole argument map, unless callback
        // is empty.
        String message = String.valueOf(arguments.get("message"));
        String title = String.valueOf(arguments.get("title"));
        String leftTitle = String.valueOf(arguments.get("leftTitle"));
        String rightTitle = String.valueOf(arguments.get("rightTitle"));
        String callback = String.valueOf(arguments.get("callback"));
        BasePopupView popupView = new XPopup.Builder(getCurrentActivity()).asConfirm(
                net.renleria.util.StringUtil.isEmpty(title) ? "" : title,
                net.renleria.util.StringUtil.isEmpty(message) ? "" : message,
                net.renleria.util.StringUtil.isEmpty(leftTitle) ? "取消" : leftTitle,
                net.renleria.util.StringUtil.isEmpty(rightTitle) ? "我知道了" :rightTitle, () -> {
                    sendEventIfNotEmpty(callback, arguments);
                }, () -> {
                }, net.renleria.util.StringUtil.isEmpty(leftTitle), R.layout.popup_center_impl_confirm);
        popupView.show();
    }

    /**
     * 获取广告
     *
     * @param locationId
     */
    private void requestAdvert(String locationId, String page) {
        // locationId must parse as an int, or Integer.parseInt throws before any request is made.
        // The device number goes into the advert request. Replies go to handleAdvertResponse, and
        // errors are only printed.
        AdvertParam advertParam = new AdvertParam(Integer.parseInt(locationId), SharedPreferencesUtil.getDeviceNumber());
        AccountService
                .getInstance()
                .getAdvert(GsonUtil.toJson(advertParam))
                .subscribe(response -> handleAdvertResponse(page, response), Throwable::printStackTrace);
    }

    private void confirmRedownload(CameraItemNode cameraItemNode) {
        // Confirming calls buyHighlightItem directly, so the download is queued again without
        // another duplicate check. Cancel does nothing, and false keeps both buttons visible.
        new XPopup.Builder(getCurrentActivity()).asConfirm(
                "",
                "您已下载过此视频，确认要再次下载？",
                net.renleria.util.StringUtil.getStringId(R.string.renleria_common_cancel_text), net.renleria.util.StringUtil.getStringId(R.string.text_confirm),
                () -> {
                    buyHighlightItem(cameraItemNode);
                }, () -> {
                },
                false, R.layout.popup_center_impl_confirm).show();
    }

    private void loadAthleteDetail() {
        // A reply goes to handleAthleteResponse, and an error shows the data-error toast.
        UserInfoService
                .getInstance()
                .getAthleteDetail()
                .subscribe(response -> handleAthleteResponse(response),
                        error -> ToastUtils.show(R.string.data_error_try));
    }

    private void onAppointmentResult(int status, AppointmentEntry param, RestCodeResponse<Boolean> response) {
        // On 200, status 0 shows the cancelled toast and status 1 the success popup. In both cases
        // Flutter gets appointment_schedule with the schedule id and isAppointmented 0 or 1. Any
        // other code shows the server message. The loading dialog closes in both paths.
        if (response.getCode() == 200) {
            if (status == 0) {
                ToastUtils.show(R.string.reservation_cancelled);
            } else {
                showAppointmentSuccess(param);
            }
            Map<Object, Object> params = new HashMap<>();
            params.put("scheduleId", param.getScheduleId());
            params.put("isAppointmented", status);
            setEventToFlutter("appointment_schedule", params);

        } else {
            //失败
            ToastUtils.show(response.getMessage());
        }
        dismissLoading();
    }
    /**
     * toPage value from ry_device_connect_woao_socket. openDeviceHome opens CourtActivity when it
     * is court, and the DeviceHome Flutter page for any other value.
     */
    private String configKey = "config";
    /**
     * Preview popup from showDevicePreview. updatePreviewTip and handleStartLiveResponse write its
     * tip text and play path.
     */
    private RYDevicePrePop devicePrePop;

    private Subscription subscription;
    public boolean active = false;
    public String extraValue;
    public String currentTag = "";



    private void downloadDeviceRecord(String videoUrl, String cameraName, String fileSize) {
        // Cancelling asks FileDownloader to clear all task data, not only this download's.
        DownloadDeviceRecordPop downloadDeviceRecordPop = new DownloadDeviceRecordPop(getCurrentActivity()) {
            @Override
            public void cancel() {
                FileDownloader.getImpl().clearAllTaskData();
            }
        };
        // The popup ignores back and outside touches, so it closes only through the download
        // callbacks or the popup's own cancel.
        popupView = new com.lxj.xpopup.XPopup.Builder(getCurrentActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(downloadDeviceRecordPop);
        popupView.show();

        // Downloads straight from the device URL into record_<name>.mp4 under the record
        // directory. For example, name cam1 gives record_cam1.mp4. Progress is reported at most
        // 500 times. Errors and pauses only change the speed text and leave the popup open.
        FileDownloader.getImpl().create(videoUrl)
                .addHeader("Referer", "http://api.videoapp.example/")
                .setPath(PathUtils.getRecordFileDir("record_" + cameraName + ".mp4"))
                .setCallbackProgressTimes(500)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtil.d("zzz", "pending");
                        downloadDeviceRecordPop.updateName("record_" + cameraName);
                        // fileSize is a byte count in text. It must parse as a long when
                        // non-empty, and an empty value leaves the size blank.
                        downloadDeviceRecordPop.updateSize(net.renleria.util.StringUtil.isNotEmpty(fileSize) ? FileUtils.byteToMB(Long.parseLong(fileSize)) : "");
                        downloadDeviceRecordPop.updateSpeed("等待下载...");
                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The percentage is computed in float before the int cast. For example,
                        // 5,242,880 of 20,971,520 bytes gives 25. A totalBytes of 0 would yield
                        // Infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
                        int progress = (int) ((float) soFarBytes / totalBytes * 100);
                        LogUtil.d("zzz", "progress===" + progress);
                        downloadDeviceRecordPop.updateProgress(progress);
                        downloadDeviceRecordPop.updateSpeed(FileUtils.kbToMB(task.getSpeed()));
                    }

                    @Override
                    public void completed(BaseDownloadTask task) {
                        LogUtil.d("zzz", "completed===" + task.getPath());
                        downloadDeviceRecordPop.updateSpeed("已完成");
                        // Broadcasts the media-scanner intent for the saved file so gallery apps
                        // can list it, then closes the download popup if it is still referenced.
                        getActivity(WAMemberFlutterManager.this).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(task.getPath()))));
                        if (getLoadingPop(WAMemberFlutterManager.this) != null) getLoadingPop(WAMemberFlutterManager.this).dismiss();
                    }

                    @Override
                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                        int progress = (int) ((float) soFarBytes / totalBytes * 100);
                        LogUtil.d("zzz", "paused===" + progress);
                        downloadDeviceRecordPop.updateSpeed("已暂停");
                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        LogUtil.d("zzz", "error===" + e.getMessage());
                        downloadDeviceRecordPop.updateSpeed("下载出错");
                    }
                }).start();

    }

    private void loadUserAthleteList() {
        // Requests the current user's athlete list. showClaimDialog handles the reply and
        // onInfoError handles failure, and both close the loading dialog.
        AccountService.getInstance().getUserAthleteList(GsonUtil.toJson(new UserIdParam(net.renleria.network.Account.uid())))
                .subscribe(response -> showClaimDialog(response), e1 -> onInfoError(e1));
    }


    private void handleFlutterCall(MethodCall call, io.flutter.plugin.common.MethodChannel.Result result) {
        // Only four method names are handled here; every other method is ignored. Most Flutter
        // requests come through FlutterBoost events and handleBridgeCall instead.
        LogUtil.e("zzz", "call.method=" + call.method);
        switch (call.method) {
            case "buyWAMember":
                // Stops with a toast unless either of the two WeChat package names is installed,
                // because the member order is paid through PayManager.payWithWeiXin. With teen
                // mode on, fetchVipTime first checks the last purchase day. Otherwise the
                // arguments go straight to parseBuyArgs.
                if (!AppUtils.isAppHasInstalled("com.tencent.mm") && !AppUtils.isAppHasInstalled("com.tencent.wechat")) {
                    ToastUtils.show(R.string.hint_wx_not_installed);
                    return;
                }
                TeenMode teenMode = TeenModeDao.queryModeByUserId(net.renleria.network.Account.uid());
               if(teenMode!=null&&teenMode.getOpen()) {
                   fetchVipTime(call);
               }else {
                   parseBuyArgs(call);
               }

                break;
            case "shareWAMember":
                if (call.arguments() == null) return;
                if (call.arguments() instanceof String) {
                    String memberShareInfo = (String) call.arguments();
                    // The current user id is appended to the share text from Flutter. The member
                    // share icon is the image, and the window opens in mode 0.
                    ShareContentManager.getInstance().setMemberShareInfo(memberShareInfo + net.renleria.network.Account.uid());
                    UMImage ummImage = new UMImage(getCurrentActivity(), R.drawable.icon_member_share);
                    ShareManager.getInstance()
                            .initShare(getCurrentActivity(), ummImage, null);
                    ShareManager.getInstance()
                            .showShareWindow(0);
                }
                break;
            case "openWebPage":
                if (call.arguments() == null) return;
                if (call.arguments() instanceof String) {
                    // Only a String argument opens the web page. Other types are ignored without a
                    // message.
                    String url = (String) call.arguments();
                    WebBrowserStaticActivity.startWeb(getCurrentActivity(), url);
                }
                break;
            case "dismissCurrentPage":
                FlutterBoost.instance().close("");
                break;
        }
    }

    private void showDownloadDialog(CheckUserDownloadEntry cUDUEntry, CameraItemNode cameraItemEntry) {
        // Tag 0 goes to the entry's jump target: a flutter target or an empty one opens WAMember
        // for the item's schedule, anything else is navigated. Tag 1 opens the coin buy pop with
        // action 5 for product type 2013 and 4 otherwise. Tag 2 opens the side popup with the
        // entry's own-download flags.
        new com.lxj.xpopup.XPopup.Builder(getCurrentActivity())
                .asCustom(new DownloadVideoPop(getCurrentActivity(), cUDUEntry) {
                    @Override
                    public void onClick(int tag) {
                        switch (tag) {
                            case 0:
                                if (net.renleria.util.StringUtil.isNotEmpty(cUDUEntry.getButtonJumpTarget())) {
                                    if (cUDUEntry.getButtonJumpTarget().startsWith("flutter")) {
                                        WAMemberFlutterManager.jumpToSchedule(WAMemberFlutterManager.this, cameraItemEntry.getSchedule());
                                    } else {
                                        ShareUtils.navigate(WAMemberFlutterManager.getActivity(WAMemberFlutterManager.this), cUDUEntry.getButtonJumpTarget());
                                    }
                                } else {
                                    WAMemberFlutterManager.jumpToSchedule(WAMemberFlutterManager.this, cameraItemEntry.getSchedule());
                                }
                                break;
                            case 1:
                                WAMemberFlutterManager.payWithCoin(WAMemberFlutterManager.this, cameraItemEntry.getPriceCoin(), cameraItemEntry,cameraItemEntry.getProductType()==2013?5:4);

                                break;
                            case 2:
                                WAMemberFlutterManager.handleItem(WAMemberFlutterManager.this, cameraItemEntry, cUDUEntry.isDownloadOwnVideo(), cUDUEntry.isCostDownloadOwnCount());

                                break;
                        }
                    }
                })
                .show();
    }

    private void fetchVipTime(MethodCall call) {
        // Loads the user's last member-purchase time. onLastBuyTimeResponse compares it with
        // today, and a failure shows the data-error toast.
        AccountService.getInstance().getBuyVipTime(GsonUtil.toJson(new UserIdParam(net.renleria.network.Account.uid())))
                .subscribe(response ->onLastBuyTimeResponse(call,response), e1 -> ToastUtils.show(R.string.data_error_try));
    }

    private void onActionFailed(Throwable ignored) {
        // Shared failure path for appointment requests. It closes the loading dialog and asks the
        // user to try again.
        dismissLoading();
        ToastUtils.show(R.string.action_failed_again);
    }


    private void showRetryConfirm(String type, String msg) {
        // The popup is capped at 80% of the screen width. Retry runs handleCameraModeCommand with
        // the same type, which restarts the step that failed. Cancel does nothing.
        int maxWidth = (int) (com.lxj.xpopup.util.XPopupUtils.getScreenWidth(getCurrentActivity()) * 0.8);

        new com.lxj.xpopup.XPopup.Builder(getCurrentActivity())
                .maxWidth(maxWidth)
                .asConfirm(
                        "", msg, 
                        "取消", "重试",
                        () -> handleCameraModeCommand(type),
                        () -> { }, false,
                        R.layout.popup_center_impl_confirm
                )
                .show();
    }


    private void requestCameraMode() {
        // Shows the device loading pop and sends cameramode. The sm_camera_mode reply decides
        // between starting the recording and first stopping shoot recognition.
        LoadingManager.getInstance().showDeviceLoadingPop(getCurrentActivity(), "正在获取工作模式");
        DeviceSocketClient.send(23, "cameramode");
        // The timeout check runs after 10 s whether or not the device answered, so
        // onCameraModeTimeout has to cope with a reply that already arrived.
        uiHandler.postDelayed(() -> onCameraModeTimeout(), 10000L);
    }

    private void logAndSendEvent(String key, Map arg) {
        // Every FlutterBoost event registered in setMethodChannelNew passes through here. The key
        // and raw arguments are logged before dispatch.
        LogUtil.e("zzz", "key:" + key);
        LogUtil.e("zzz", "args:" + arg);
        handleBridgeCall(key, arg);
    }


    private void showLoadingDialog() {
        // Not cancelable by touching outside. Each call replaces loadingDialog with a new dialog.
        loadingDialog = CustomProgressDialog.createDialog(getCurrentActivity(), false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    private void checkAuthentication(String from) {
        // The from tag, claim or athlete, is carried to handleAuthStatus. Errors close the loading
        // dialog with a retry toast.
        AuthenticationService.getInstance().getAuthenticationStatus()
                .subscribe(response -> handleAuthStatus(from, response), e -> onRealNameStatusError(e));
    }


    private void showOpenMemberTip(String memberId, String btnLabel) {
        // The button label comes from Flutter. Clicking it passes the member router to openMember.
        new com.lxj.xpopup.XPopup.Builder(getCurrentActivity())
                .asCustom(new OpenMemberTipPop(getCurrentActivity(), btnLabel) {
                    @Override
                    public void onClick() {
                        WAMemberFlutterManager.openMember(WAMemberFlutterManager.this, memberId);
                    }
                })
                .show();
    }

    private void fetchAoBiProducts() {
        // Loads the coin product list for the buy pop. Errors are only printed, so productEntry
        // may stay null.
        AccountService.getInstance().getAoBiProductList()
                .subscribe(response -> onProductLoaded(response), e -> {
                    e.printStackTrace();
                });
    }

    private void sendEventIfNotEmpty(String e, Map data) {
        // Sends the event only when the name is non-empty. showConfirmDialog uses it so that an
        // alert without a callback sends nothing.
        if (!net.renleria.util.StringUtil.isEmpty(e)) setEventToFlutter(e, data);
    }

    /**
     * 推流状态预览
     */
    private void showPushPrepare(String preUrl, String deviceType, String isOccupy) {
        // The popup cannot be dismissed by back or outside touch. deviceType must parse as an int,
        // and isOccupy is true only for "1". Confirm, cancel and reload each send
        // mini_match_device_preview with gameSide 3 and isCancel 0, 1 or 2 respectively. selected
        // does nothing.
        new com.lxj.xpopup.XPopup.Builder(getCurrentActivity())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new PushPreparePop(getCurrentActivity(), Integer.parseInt(deviceType), isOccupy.equals("1"), preUrl,new PushPreparePop.PreparePopCallback() {
                    @Override
                    public void selected(String side) {

                    }

                    @Override
                    public void onCancel() {
                        Map map = new HashMap();
                        map.put("gameSide", "3");
                        map.put("isCancel", "1");
                        WAMemberFlutterManager.this.setEventToFlutter("mini_match_device_preview", map);
                    }

                    @Override
                    public void reLoadClick(String side) {
                        Map map = new HashMap();
                        map.put("gameSide", "3");
                        map.put("isCancel", "2");
                        WAMemberFlutterManager.this.setEventToFlutter("mini_match_device_preview", map);
                    }
                }) {
                    @Override
                    public void sureClick(String side, boolean isOccupy) {
                        Map map = new HashMap();
                        map.put("gameSide", "3");
                        map.put("isCancel", "0");
                        WAMemberFlutterManager.this.setEventToFlutter("mini_match_device_preview", map);

                    }
                })
                .show();
    }

    private void loadPageDraw(String pageName) {
        // Always asks for page id 135, whatever pageName is. pageName only tags the
        // request_page_module events sent back.
        HomeApiService.getInstance().getPageDraw(GsonUtil.toJson(new PageInfoParam(135)))
                .subscribe(
                        response -> onPageModuleLoaded(pageName, response),
                        e -> e.printStackTrace()
                );
    }


    private void showDevicePreview(String cameraNumber, String gameType, String url, String pullUrl, String liveState, String cameraType) {
        // Callbacks: cancel closes the preview and sends stoplive with recognition flag true.
        // loading closes it, sends stoplive with false and restarts the chain through stopShootRec
        // for the chosen side. start closes it and reports the side and stored URLs as
        // ry_device_preview. mute switches the system music stream. Parameters keep the order the
        // preview branch passes them in.
        devicePrePop = new RYDevicePrePop(getCurrentActivity(), cameraNumber, cameraType);
        devicePrePop.setOnCallback(new RYDevicePrePop.RYDevicePrePopCallback() {
            @Override
            public void cancel() {
                closeDevicePreview(WAMemberFlutterManager.this);
                stopLive(true, cameraNumber, gameType);
            }

            @Override
            public void full() {

            }

            @Override
            public void loading(int side) {
                closeDevicePreview(WAMemberFlutterManager.this);
                stopLive(false, cameraNumber, gameType);
                stopShootRec(side, cameraNumber, gameType, url, pullUrl, liveState);
            }

            @Override
            public void mute(boolean mute) {
                setDeviceMute(WAMemberFlutterManager.this, mute);
            }

            @Override
            public void start(int side) {
                closeDevicePreview(WAMemberFlutterManager.this);
                Map map = new HashMap();
                map.put("page", pageName);
                map.put("gameSide", String.valueOf(side));
                map.put("url", getPushUrl(WAMemberFlutterManager.this));
                map.put("pullUrl", getPullUrl(WAMemberFlutterManager.this));
                setEventToFlutter("ry_device_preview", map);
            }
        });
        // The wrapper cannot be dismissed by back or outside touch, so it closes through the
        // callbacks or closeDevicePreview.
        confirmPopup = new com.lxj.xpopup.XPopup.Builder(getCurrentActivity())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(devicePrePop);
        confirmPopup.show();
    }

    private String getProxyAddress() {
        // Returns host:port when both the proxy address and port are non-empty, otherwise an empty
        // string. commonParam sends it to Flutter as proxy.
        if (net.renleria.util.StringUtil.isNotEmpty(AppUtils.getProxyIPAddress()) && net.renleria.util.StringUtil.isNotEmpty(AppUtils.getProxyPort())) {
            return AppUtils.getProxyIPAddress() + ":" + AppUtils.getProxyPort();
        } else {
            return "";
        }
    }

    private void sendDeviceStatus(String cameraNumber, RestCodeResponse response) {
        // An online device is reported with online 1, its camera type, firmware and, when present,
        // power, games and live infos as JSON strings. An offline device and a non-200 reply are
        // both reported as online 0 with the fixed cameraType "1".
        if (response.getCode() == 200) {
            if (response.getData() != null && ((CameraDeviceEntry) response.getData()).online()) {
                Map deviceMap = new HashMap();
                deviceMap.put("serialNumber", cameraNumber);//设备编号
                deviceMap.put("online", "1");//在线
                deviceMap.put("cameraType", String.valueOf(((CameraDeviceEntry) response.getData()).getCameraType()));//摄像头类型
                deviceMap.put("firmWareVersion", ((CameraDeviceEntry) response.getData()).getFirmWareVersion());//固件版本
                if (((CameraDeviceEntry) response.getData()).getPowerPercent() != null)
                    deviceMap.put("powerPercent", String.valueOf(((CameraDeviceEntry) response.getData()).getPowerPercent()));//电量
                if (!net.renleria.util.CollectionUtil.isEmpty(((CameraDeviceEntry) response.getData()).getGames())) {
                    deviceMap.put("games", GsonUtil.toJson(((CameraDeviceEntry) response.getData()).getGames()));//比赛集合
                }
                if (!net.renleria.util.CollectionUtil.isEmpty(((CameraDeviceEntry) response.getData()).getLiveInfos())) {
                    deviceMap.put("liveInfos", GsonUtil.toJson(((CameraDeviceEntry) response.getData()).getLiveInfos()));//直播流集合
                }
                setEventToFlutter("ry_device_status", deviceMap);

            } else {
                //查询结果离线
                Map deviceMap = new HashMap();
                deviceMap.put("serialNumber", cameraNumber);//设备编号
                deviceMap.put("online", "0");
                deviceMap.put("cameraType", "1");
                setEventToFlutter("ry_device_status", deviceMap);

            }
        } else {
            //查询结果 未查到
            Map deviceMap = new HashMap();
            deviceMap.put("serialNumber", cameraNumber);//设备编号
            deviceMap.put("online", "0");
            deviceMap.put("cameraType", "1");
            setEventToFlutter("ry_device_status", deviceMap);
        }


    }

    /**
     * 开始录制视频
     */
    private void startDeviceRecord(String gameCode) {
        // Sends startrecord with the stored game code. The sm_start_record reply closes the
        // loading pop and reports ry_device_record.
        DeviceSocketClient.send(32, "startrecord", new DeviceStartRecordParam(gameCode));
    }






    /**
     * Used by the permission callback in the video_download branch to start the device-record
     * download.
     */
    public static void startVideoDownload(WAMemberFlutterManager manager, String url, String cameraName, String fileSize) {
        manager.downloadDeviceRecord(url,cameraName,fileSize);
    }



    private void loadUserAoBi() {
        // Loads the coin balance for the buy pop. Errors are only printed, so the balance may stay
        // null.
        AccountService.getInstance().getUserAoBi()
                .subscribe(response -> onBalanceLoaded(response), e -> {
                    e.printStackTrace();
                });
    }

    private void buyHighlightItem(CameraItemNode item) {
        // Only queues the video download task. No purchase request is made on this path.
        addVideoDownloadTask(item);
    }

    private void stopShootRecord(int gameSide) {
        // Stores the side before sending, so the sm_stop_shoot reply knows how to continue. The
        // full sequence is side 1, reply, side 2, reply, full-court mode config, reply, then
        // startrecord.
        LoadingManager.getInstance().updateMsg("正在关闭进球识别模式");
        currentSide = gameSide;
        DeviceCmdParam.DeviceStopShootParam deviceStopShootParam = new DeviceCmdParam.DeviceStopShootParam();
        deviceStopShootParam.gameSide = gameSide;
        DeviceSocketClient.send(26, "stopshootrec", deviceStopShootParam);

    }


    /**
     * Used by the preview popups' mute callbacks.
     */
    public static void setDeviceMute(WAMemberFlutterManager manager, boolean isMute) {
        manager.setStreamMute(isMute);
    }

    private void subscribeAppointment(rx.Observable<RestCodeResponse> observable, int isAppointment, AppointmentEntry entry) {
        // status is 1 for adding and 0 for cancelling. Both outcomes end in handlers that close
        // the loading dialog.
        observable.subscribe(response -> onAppointmentResult(isAppointment,entry,response), e -> onActionFailed(e));
    }

    private void sendOfflineStatus(String cameraNumber, Throwable e1) {
        // Any lookup error is reported to Flutter as offline with cameraType "1", the same shape
        // as a negative server answer. The throwable is not inspected.
        Map deviceMap = new HashMap();
        deviceMap.put("serialNumber", cameraNumber);//设备编号
        deviceMap.put("online", "0");
        deviceMap.put("cameraType", "1");
        setEventToFlutter("ry_device_status", deviceMap);
    }

    private void buyHighlightsCollection(final CameraItemNode cameraItem) {
            showLoadingDialog();
            // Product type 2012 orders the whole-schedule highlight and every other type the user
            // highlight, each with the id, the type narrowed to int and 2. Both the reply and the
            // error handler close the loading dialog.
            PopUpApiService.getInstance().consume(GsonUtil.toJson(new ConsumeParam(cameraItem.getProductType() == 2012? ConsumeParam.SCHEDULE_WHOLE_HIGHLIGHT_ORDER: ConsumeParam.USER_HIGHLIGHT_ORDER,
                    new BuyHighlightsCollectionParam(cameraItem.getId(),(int)cameraItem.getProductType(), 2)))
            ).subscribe(response -> handleBuyOrderResponse(response), e -> handleBuyOrderError(e));
    }



    public static void purchaseHighlights(WAMemberFlutterManager manager, CameraItemNode item) {
        // Reached from the buy pop's now() for every action other than ACTION_RECOVER_CODE.
        manager.buyHighlightsCollection(item);
    }


    private void parseBuyArgs(MethodCall call) {
        // priceId must be present. A value that is present but not an Integer becomes 0 and is
        // still ordered. Booleans default to false, and string ids default to empty when absent,
        // of another type or empty. Example: priceId 3 with an empty leagueId orders price 3
        // without a league source.
        if (call.argument("priceId") == null) {
            ToastUtils.show(R.string.hint_param_exception_later_try);
            return;
        }

        Integer priceId = call.argument("priceId") instanceof Integer
                ? (Integer) call.argument("priceId")
                : 0;

        Boolean joinABTest = call.argument("joinABTest") != null && call.argument("joinABTest") instanceof Boolean
                ? (Boolean) call.argument("joinABTest")
                : false;

        String scheduleId = call.argument("scheduleId") != null && call.argument("scheduleId") instanceof String
                ? net.renleria.util.StringUtil.isNotEmpty((String) call.argument("scheduleId"))
                ? (String) call.argument("scheduleId")
                : ""
                : "";

        String leagueId = call.argument("leagueId") != null && call.argument("leagueId") instanceof String
                ? net.renleria.util.StringUtil.isNotEmpty((String) call.argument("leagueId"))
                ? (String) call.argument("leagueId")
                : ""
                : "";

        String snapLiveId = call.argument("snapLiveId") != null && call.argument("snapLiveId") instanceof String
                ? net.renleria.util.StringUtil.isNotEmpty((String) call.argument("snapLiveId"))
                ? (String) call.argument("snapLiveId")
                : ""
                : "";

        String matchId = call.argument("matchId") != null && call.argument("matchId") instanceof String
                ? net.renleria.util.StringUtil.isNotEmpty((String) call.argument("matchId"))
                ? (String) call.argument("matchId")
                : ""
                : "";

        Boolean fromClipCreateVideo = call.argument("fromClipCreateVideo") != null && call.argument("fromClipCreateVideo") instanceof Boolean
                ? (Boolean) call.argument("fromClipCreateVideo")
                : false;

        String stadiumId = call.argument("stadiumId") != null && call.argument("stadiumId") instanceof String && net.renleria.util.StringUtil.isNotEmpty((String) call.argument("stadiumId"))
                ? (String) call.argument("stadiumId")
                : "";

        createMemberOrder(
                priceId,
                joinABTest,
                leagueId,
                scheduleId,
                snapLiveId,
                matchId,
                fromClipCreateVideo,
                stadiumId
        );
    }



    private void buyHighlightVideo(CameraItemNode item) {
        // The item id is narrowed to int for the order, so an id above Integer.MAX_VALUE keeps
        // only its low 32 bits. The loading dialog is closed by either handler.
        showLoadingDialog();

        ConsumeParam param = new ConsumeParam(ConsumeParam.HIGHLIGHT_VIDEO_ORDER, new BuyHighlightVideoParam((int) item.getId(), 2));
        PopUpApiService.getInstance()
                .consume(GsonUtil.toJson(param))
                .subscribe(response -> handleBuyCompleteResponse(response), e -> handlePayError(e));
    }

    public static void downloadItem(WAMemberFlutterManager manager, CameraItemNode item) {
        // Entry point for the duplicate check before a highlight download.
        manager.checkDownloadDuplicate(item);
    }
    private Subscription downloadCheckSubscription;
    private Subscription socketConnectSubscription;
    private String routeTag;
    public String callbackTag;
    private FragmentContainerHelper pageHelper;
    private XPopup engine;

    /**
     * Central dispatcher for calls coming from Flutter. Every argument is read through
     * String.valueOf, so a missing key or a null value arrives as the four-letter text "null",
     * never as null or as empty. net.renleria.util.StringUtil.isNotEmpty treats that text as present.
     * Integer.parseInt and Long.parseLong throw NumberFormatException on it, or on any non-numeric
     * text, and nothing in this method catches that exception. Unknown method names reach the
     * default branch and do nothing. The switch is the method's only statement, so a case that
     * returns behaves the same as one that breaks.
     */
    private void handleBridgeCall(String method, Map<Object, Object> arguments) {
        switch (method) {
            // sourceId must parse as a long and consumeType as an int. The free download uses
            // schedule 0, the file video_<sourceId>.mp4 and the origin tag miniMatch.
            // DownloadManager decides whether it is a duplicate.
            case "video_free_download": {
                String video = String.valueOf(arguments.get("videoUrl"));
                String cover = String.valueOf(arguments.get("coverUrl"));
                String sourceId = String.valueOf(arguments.get("sourceId"));
                String fileName = String.valueOf(arguments.get("name"));
                String consumeType = String.valueOf(arguments.get("consumeType"));
                if (net.renleria.util.StringUtil.isNotEmpty(sourceId)) {
                    DownloadParam param = new DownloadParam(0,Long.parseLong(sourceId), Integer.parseInt(consumeType), fileName, cover, video, PathUtils.getDownloadFileDir("video_" + sourceId + ".mp4"), "miniMatch");
                    net.renleria.download.DownloadManager.getInstance().checkDuplicate(getCurrentActivity(), param);
                }
                break;
            }

            // With fine location granted this calls requestUserLocation, which still goes through
            // PermissionHelper and acts only for the stadium and home pages. Without the
            // permission, auth 0 is sent at once and no prompt is shown.
            case "get_user_location":
                this.pageName = String.valueOf(arguments.get("page"));
                if (XXPermissions.isGranted(getCurrentActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
                    requestUserLocation();
                } else {
                    Map<Object, Object> map = new HashMap<>();
                    map.put("page", pageName);
                    map.put("auth", 0);
                    setEventToFlutter("get_user_location", map);
                }
                break;

            case "exchange_tab_to_career":
                // Stops when checkIfExistCurrentAccountToLogin returns true. Otherwise the career
                // fragment entry with 3 is posted on EventBus.
                if (AccountBiz.checkIfExistCurrentAccountToLogin(getCurrentActivity())) {
                    return;
                }
                EventBus.getDefault().post(new WidgetItemEntry("net.renleria.fragment.CareerFragment", 3));
                break;

            // On the first request (preference unset) it goes straight to requestUserLocation.
            // Later, a missing permission shows the denied-tip popup instead of asking again,
            // while a granted permission still goes through requestUserLocation.
            case "open_auth_location":
                this.pageName = String.valueOf(arguments.get("page"));
                if (!PreferenceUtils.getBoolean("request_location")) {
                    requestUserLocation();
                } else {
                    if (XXPermissions.isGranted(getCurrentActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
                        requestUserLocation();
                    } else {
                        PermissionHelper.getInstance().showPermissionDeniedTipPop(getCurrentActivity());
                    }
                }
                break;

            // The two WeChat branches differ only in loginType (11 here, 10 for login_with_wechat)
            // and in setting it before registerWx here but after it there.
            case "bind_wechat_Page":
                this.pageName = String.valueOf(arguments.get("page"));
                ThirdLoginManager.getInstance().loginType = 11;
                ThirdLoginManager.getInstance().registerWx(getCurrentActivity());
                ThirdLoginManager.getInstance().sendAuth();
                break;

            case "exchange_career_account":
                // careerAccountArgs now refers to Flutter's argument map itself, and no copy is made.
                // Afterwards the career tab event is posted and CustomFlutterActivity is finished.
                this.careerAccountArgs = arguments;
                EventBus.getDefault().post(new WidgetItemEntry("net.renleria.fragment.CareerFragment", 3));
                AppManager.getAppManager().finishActivity(CustomFlutterActivity.class);
                break;

            // The league name page is started for result with request code 1030. pageName and
            // deviceName are kept for tagging the answer.
            case "get_league_name_form_native": {
                this.pageName = String.valueOf(arguments.get("page"));
                this.deviceName = String.valueOf(arguments.get("event"));
                String name = String.valueOf(arguments.get("leagueName"));
                getCurrentActivity().startActivityForResult(new Intent(getCurrentActivity(), LeagueNameActivity.class).putExtra("leagueName", name), 1030);
                break;
            }

            case "clearCache": {
                // Clears the cache and then reports 0kb without measuring again. The reply is sent
                // through the application's flutterManager and tagged with that manager's
                // pageName.
                this.pageName = String.valueOf(arguments.get("page"));
                //清楚app缓存
                AppUtils.clearCache(getCurrentActivity());
                Map<Object, Object> mapNew = new HashMap<>();
                mapNew.put("page", RenleriaApplication.getInstance().flutterManager.pageName);
                mapNew.put("cache", "0kb");
                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("refreshCache", mapNew);
                break;
            }

            case "refreshCache": {
                // Measures and formats the current cache size, then sends it through the
                // application's flutterManager with that manager's pageName.
                this.pageName = String.valueOf(arguments.get("page"));
                String cacheSize = AppUtils.formatSize(AppUtils.getCacheSize(getCurrentActivity()));
                Map<Object, Object> mapCache = new HashMap<>();
                mapCache.put("page", RenleriaApplication.getInstance().flutterManager.pageName);
                mapCache.put("cache", cacheSize);
                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("refreshCache", mapCache);
                break;
            }

            case "ballgame_match_refresh":
                EventBus.getDefault().post(new RefreshEvent());
                break;

            case "ry_device_network_info":
                // The sm_if_config reply sets currentTaskTag and reports ry_device_network_info.
                DeviceSocketClient.send(3, "ifconfig");
                break;

            // Builds a payload from the build code, device number, a timestamp in the
            // Asia/Shanghai zone and the page's params text. It is serialized, encoded with
            // EncryptUtil and returned as Woao-Authorization. Nothing is sent when encoding yields
            // an empty string.
            case "woao_authorization_ext": {
                this.pageName = String.valueOf(arguments.get("page"));
                String paramExt = String.valueOf(arguments.get("params"));
                AppAuthorizationParam authorizationParamExt = new AppAuthorizationParam();
                authorizationParamExt.appBuildCode = String.valueOf(AppVersionUtils.getLocalVersionCode(getCurrentActivity()));
                authorizationParamExt.deviceId = SharedPreferencesUtil.getDeviceNumber();
                authorizationParamExt.timestamp = DateUtils.getTimeZoneTimestampMillis("Asia/Shanghai");
                authorizationParamExt.param = paramExt;
                String encryptRenleriaAuthorizationExt = GsonUtil.toJson(authorizationParamExt);
                String resultExt = EncryptUtil.encode(encryptRenleriaAuthorizationExt);
                if (net.renleria.util.StringUtil.isNotEmpty(resultExt)) {
                    Map<Object, Object> mapAuthorizationExt = new HashMap<>();
                    mapAuthorizationExt.put("page", pageName);
                    mapAuthorizationExt.put("Woao-Authorization", resultExt);
                    setEventToFlutter("woao_authorization_ext", mapAuthorizationExt);
                }
                break;
            }

            case "login_with_wechat":
                this.pageName = String.valueOf(arguments.get("page"));
                ThirdLoginManager.getInstance().registerWx(getCurrentActivity());
                ThirdLoginManager.getInstance().loginType = 10;
                ThirdLoginManager.getInstance().sendAuth();
                break;

            case "login_with_qq":
                this.pageName = String.valueOf(arguments.get("page"));
                ThirdLoginManager.getInstance().qqLogin(getCurrentActivity());
                break;

            case "phone_login_code_select":
                this.pageName = String.valueOf(arguments.get("page"));
                CountryActivity.start(getCurrentActivity(), 1032);
                break;

            case "show_alert_action":
                showConfirmDialog(arguments);
                break;

            case "refresh_authentication":
                EventBus.getDefault().post(new AuthRefreshEvent());
                break;

            case "share_url": {
                String shareUrl = String.valueOf(arguments.get("url"));
                String shareLogoUrl = String.valueOf(arguments.get("logo"));
                String shareTitle = String.valueOf(arguments.get("name"));
                // A non-empty logo URL becomes the share image after ImageUrlUtils processing,
                // otherwise the app logo is used. The comp params type and window mode 1 mark this
                // as a competition share.
                UMImage head = net.renleria.util.StringUtil.isNotEmpty(shareLogoUrl) ? new UMImage(getCurrentActivity(), ImageUrlUtils.handleImageUrl(shareLogoUrl)) : new UMImage(getCurrentActivity(), R.drawable.icon_logo_circle);
                ShareManager.getInstance().initShare(getCurrentActivity(), head, null);
                ShareManager.getInstance().setParamsType("comp");
                ShareManager.getInstance().setCompHomeParams(shareLogoUrl, shareTitle, shareUrl);
                ShareContentManager.getInstance().setCompHomeShareInfo(shareUrl, shareTitle);
                ShareManager.getInstance().showShareWindow(1);
                break;
            }

            // params replaces uploadParams only when it is a map. Otherwise the previous call's
            // params stay and are echoed again on completion. The upload starts only with a file
            // path.
            case "upload_feed_video": {
                this.pageName = String.valueOf(arguments.get("page"));
                String token = String.valueOf(arguments.get("signature"));
                String uploadFilePath = String.valueOf(arguments.get("filePath"));
                String objectKey = String.valueOf(arguments.get("fileName"));
                if (arguments.get("params") instanceof Map) {
                    this.uploadParams.clear();
                    this.uploadParams.putAll((Map<?, ?>) arguments.get("params"));
                }
                if (net.renleria.util.StringUtil.isNotEmpty(uploadFilePath)) {
                    uploadVideo(uploadFilePath, objectKey, token);
                }
                break;
            }

            // online "1" reconnects the socket to the device URL and opens RYDeviceConfig after
            // 500 ms with useDeviceSocket 0. Any other online value opens WifiConfigActivity with
            // that value parsed as an int, so it must be numeric.
            case "ry_device_config": {
                String snRyDevice = String.valueOf(arguments.get("serialNumber"));
                String connectStatus = String.valueOf(arguments.get("online"));
                if (net.renleria.util.StringUtil.isNotEmpty(connectStatus)) {
                  if (TextUtils.equals(connectStatus, "1")) {
                      DeviceSocketClient.getInstance().close();
                      DeviceSocketClient.getInstance().connect(AppUtils.getSocketUrl(snRyDevice));
                      uiHandler.postDelayed(() -> {
                          Map<String, Object> map = new HashMap<>();
                          map.put("useDeviceSocket", "0");
                          RenleriaApplication.getInstance().flutterManager.startFlutterPage("RYDeviceConfig", map);
                      }, 500);
                  }else {
                      WifiConfigActivity.start(getCurrentActivity(),snRyDevice, Integer.parseInt(connectStatus));
                  }
               }
                break;
            }

            case "device_config":
                WifiConfigActivity.start(getCurrentActivity());
                break;

            case "ry_device_connect": {
                String ssid = String.valueOf(arguments.get("ssid"));
                String bssid = String.valueOf(arguments.get("bssid"));
                String pwdWifi = String.valueOf(arguments.get("passwd"));
                String typeWifi = String.valueOf(arguments.get("encType"));
                String modeWifi = String.valueOf(arguments.get("authMode"));
                // encType and authMode must parse as ints. The sm_connect_wifi reply reports code
                // 0 on success or the device code.
                DeviceSocketClient.send(6, "connectwifi", ssid, bssid, pwdWifi, Integer.parseInt(typeWifi), Integer.parseInt(modeWifi));
                break;
            }

            case "ry_device_disconnect":
                DeviceSocketClient.send(11, "disconnectwifi");
                break;

            case "ry_device_speed_test":
                // Stores the card name before sending, because the sm_speed_test reply reads
                // currentTitle to choose which tx rate to report.
                currentTitle = String.valueOf(arguments.get("type"));
                DeviceSocketClient.send(14, "netbandwidth");
                break;

            // Start goes through requestCameraMode, whose reply either records at once (mode 0) or
            // first runs the stop-recognition sequence. Stop sends stoprecord with the game code.
            // With no serial number only a toast is shown.
            case "ry_device_record": {
                String deviceSerial = String.valueOf(arguments.get("serialNumber"));
                String recordStatus = String.valueOf(arguments.get("recordStatus"));  //0-暂停录制比赛 1-开始录制比赛
                gameCode = String.valueOf(arguments.get("gameCode"));
                if (net.renleria.util.StringUtil.isNotEmpty(deviceSerial)) {
                    if (TextUtils.equals(recordStatus, "1")) {
                        requestCameraMode();
                    } else {
                        DeviceSocketClient.send(33, "stoprecord", new DeviceStopRecordParam(gameCode));
                    }
                } else {
                    ToastUtils.show("暂未获取到设备信息");
                }
                break;
            }

            case "ank_device_mark_event": {
                String snRyDeviceMarkEvent = String.valueOf(arguments.get("serialNumber"));
                String useDeviceSocket = String.valueOf(arguments.get("useDeviceSocket"));
                // Opens the court page with the serial number and the useDeviceSocket flag as
                // text.
                CourtActivity.start(getCurrentActivity(), snRyDeviceMarkEvent, useDeviceSocket);
                break;
            }

            case "open_location_Page": {
                this.pageName = String.valueOf(arguments.get("page"));
                Intent cityIntent = new Intent(getCurrentActivity(), ChoseCityActivity.class);
                cityIntent.putExtra("type", "p");
                // Opens the city picker for result with request code 1033 and type p.
                getCurrentActivity().startActivityForResult(cityIntent, 1033);
                break;
            }

            // Needs a data map whose position list has at least two entries. A one-element list
            // throws IndexOutOfBoundsException. index, width, height and both coordinates must
            // parse as ints, and gameSide defaults to 0 when empty. The socket is reopened for the
            // device, and the graphic package is sent 500 ms later.
            case "send_score_info_to_ry": {
                String scoreDeviceId = String.valueOf(arguments.get("deviceId"));
                String gameSide = String.valueOf(arguments.get("gameSide"));
                if (arguments.get("data") instanceof Map) {
                    Map<?, ?> scoreData = (Map<?, ?>) arguments.get("data");
                    if (!net.renleria.util.CollectionUtil.isEmpty(scoreData)) {
                        String index = String.valueOf(scoreData.get("index"));
                        String image = String.valueOf(scoreData.get("image"));
                        String width = String.valueOf(scoreData.get("width"));
                        String height = String.valueOf(scoreData.get("height"));
                        if (scoreData.get("position") instanceof List) {
                            List<?> position = (List<?>) scoreData.get("position");
                            if (!net.renleria.util.CollectionUtil.isEmpty(position)) {
                                List<Integer> positionList = new ArrayList<>();
                                String positionX = String.valueOf(position.get(0));
                                String positionY = String.valueOf(position.get(1));
                                positionList.add(Integer.parseInt(positionX));
                                positionList.add(Integer.parseInt(positionY));
                                GraphicPackageRequest request = new GraphicPackageRequest(image, Integer.parseInt(width), Integer.parseInt(height),
                                        positionList, Integer.parseInt(index), net.renleria.util.StringUtil.isNotEmpty(gameSide) ? Integer.parseInt(gameSide) : 0);
                                if (net.renleria.util.StringUtil.isNotEmpty(scoreDeviceId)) {
                                    DeviceSocketClient.getInstance().close();
                                    DeviceSocketClient.getInstance().connect(AppUtils.getSocketUrl(scoreDeviceId));
                                    uiHandler.postDelayed(() -> DeviceSocketClient.send(13, "graphicpackage", request), 500L);
                                }
                            }
                        }
                    }
                }
                break;
            }

            case "ry_device_scan":
                // The sm_scan_wifi reply sends ry_device_scan only when the device returns a
                // non-empty list.
                DeviceSocketClient.send(5, "scanwifi");
                break;

            case "ry_device_info":
                // The sm_device_info reply sends ry_device_info with the info as JSON.
                DeviceSocketClient.send(1, "deviceinfo");
                break;

            case "ry_device_ota": {
                String otaUrl = String.valueOf(arguments.get("url"));
                // Sent only with a non-empty URL. Progress comes back as sm_OTA replies.
                if (net.renleria.util.StringUtil.isNotEmpty(otaUrl)) {
                    DeviceSocketClient.sendOTA(19, "firmwareota", otaUrl);
                }
                break;
            }

            case "ry_device_status": {
                String deviceNumber = String.valueOf(arguments.get("serialNumber"));
                // Asks the server for the device record. Success goes to sendDeviceStatus, and any
                // error is reported as offline.
                DeviceManager.getInstance().getRYDeviceInfo(deviceNumber).subscribe(response -> {
                    sendDeviceStatus(deviceNumber, response);
                }, error -> {
                    sendOfflineStatus(deviceNumber, error);
                });
                break;
            }

            case "ry_device_socket_retry": {
                this.pageName = String.valueOf(arguments.get("page"));
                String policyWifi = String.valueOf(arguments.get("useDeviceSocket"));
                // useDeviceSocket "0" reconnects the existing socket. Otherwise the phone must be
                // on a device Wi-Fi, according to isConnectRyWifi, to connect to it directly. On
                // any other network Flutter gets code 3.
                if (TextUtils.equals(policyWifi, "0")) {
                    DeviceSocketClient.getInstance().reconnect();
                } else {
                    String wifiName = WifiUtils.getCurrentSsid(getCurrentActivity());
                    if (DeviceSocketClient.isConnectRyWifi(wifiName)) {
                        connectDeviceSocket(wifiName);
                    } else {//非锐颖设备wifi
                        Map<Object, Object> map = new HashMap<>();
                        map.put("page", "RYDeviceConfig");
                        map.put("code", "3");
                        setEventToFlutter("ry_device_socket_retry", map);
                    }
                }
                break;
            }

            case "phone_network_info": {
                // sameLAN compares the phone's IP and gateway with currentTaskTag, which is empty
                // until an sm_if_config reply has arrived.
                String wifiSsid = WifiUtils.getCurrentSsid(getCurrentActivity());
                LogUtil.e("zzz", "currentSsid=" + wifiSsid);
                String wifiIp = WifiUtils.getIPAddress(getCurrentActivity());
                LogUtil.e("zzz", "ipAddress=" + wifiIp);
                String wifiGateWay = WifiUtils.getGateWayIp(getCurrentActivity());
                LogUtil.e("zzz", "gateWayIp=" + wifiGateWay);
                LogUtil.d("zzz", "锐颖设备可用网卡ip=" + currentTaskTag);
                boolean sameLAN = WifiUtils.isSameLocalNetwork(wifiIp, currentTaskTag, wifiGateWay);
                LogUtil.e("zzz", "判断是否在同一局域网=" + sameLAN);
                Map<Object, Object> map = new HashMap<>();
                // Only an SSID wrapped in double quotes is unwrapped, and only then are ssid and
                // ipAddress added. For example, "Court" in quotes becomes Court. An unquoted or
                // empty SSID sends only sameLAN.
                if (net.renleria.util.StringUtil.isNotEmpty(wifiSsid) && wifiSsid.startsWith("\"") && wifiSsid.endsWith("\"")) {
                    wifiSsid = wifiSsid.substring(1, wifiSsid.length() - 1);
                    LogUtil.e("zzz", "currentSsid after=" + wifiSsid);
                    map.put("ssid", wifiSsid);
                    map.put("ipAddress", wifiIp);
                }
                map.put("sameLAN", sameLAN ? "1" : "0");
                setEventToFlutter("phone_network_info", map);
                break;
            }

            case "get_record_config": {
                Map<Object, Object> mapRecord = new HashMap<>();
                // Reads the saved record setting with default "0". update_record_config writes the
                // same key.
                String recordConfig = PreferenceUtils.getString("ry_device_living_record", "0");
                mapRecord.put("status", recordConfig);
                setEventToFlutter("get_record_config", mapRecord);
                break;
            }

            case "update_record_config": {
                // Saves whatever status text Flutter sent, without checking it.
                String status_record = String.valueOf(arguments.get("status"));
                PreferenceUtils.put("ry_device_living_record", status_record);
                break;
            }

            case "get_pic_url_form_native": {
                this.pageName = String.valueOf(arguments.get("page"));
                this.deviceName = String.valueOf(arguments.get("event"));
                String way = String.valueOf(arguments.get("n_type"));
                String maxPicCount = String.valueOf(arguments.get("n_count"));

                // Both n_count and n_type must parse as ints. The event name is kept for the
                // picker's later answer.
                MediaPicker.getInstance().setUploadArgument(Integer.parseInt(maxPicCount), Integer.parseInt(way), net.renleria.util.StringUtil.isNotEmpty(deviceName) ? deviceName : "");
                MediaPicker.getInstance().openMatisse(getCurrentActivity(), Integer.parseInt(maxPicCount));
                break;
            }

            case "get_address_form_native":
                this.pageName = String.valueOf(arguments.get("page"));
                this.deviceName = String.valueOf(arguments.get("event"));
                // The answer comes back through onLocationEvent, which tags it with pageName and
                // deviceName.
                ProvinceActivity.startProvinceActivity(getCurrentActivity(), 0);
                break;

            case "get_video_form_native": {
                this.pageName = String.valueOf(arguments.get("page"));
                String mode = String.valueOf(arguments.get("picker"));  // 0-相机 1-相册
                String maxDuration = String.valueOf(arguments.get("maxDuration"));
                String maxSize = String.valueOf(arguments.get("maxSize"));
                MediaPicker.setVideoArgument(maxDuration, maxSize);
                // Only "1" opens the album in video mode. Every other value starts a camera
                // capture.
                if (TextUtils.equals(mode, "1"))
                    MediaPicker.getInstance().openMatisse(getCurrentActivity(), 1, true);
                else
                    MediaPicker.getInstance().videoCapture(getCurrentActivity());
                break;
            }

            case "refresh_message_count": {
                // The event is sent before parsing, so a non-numeric count still reaches Flutter
                // but throws before MsgCountEvent is posted.
                String countMsg = String.valueOf(arguments.get("count"));
                Map<Object, Object> map2 = new HashMap<>();
                map2.put("page", "Mine");
                map2.put("count", countMsg);
                setEventToFlutter("refresh_message_count", map2);
                EventBus.getDefault().post(new MsgCountEvent(Integer.parseInt(countMsg)));
                break;
            }

            case "open_func_Page": {
                // userInfo fields are read only from a non-empty map and are used only by the
                // feedback page.
                String routePage = String.valueOf(arguments.get("href"));
                String userId = "";
                String userNickName = "";
                String headPath = "";
                if (arguments.get("userInfo") instanceof Map) {
                    Map<?, ?> userMap = (Map<?, ?>) arguments.get("userInfo");
                    if (!net.renleria.util.CollectionUtil.isEmpty(userMap)) {
                        userId = String.valueOf(userMap.get("userId"));
                        userNickName = String.valueOf(userMap.get("userNickName"));
                        headPath = String.valueOf(userMap.get("headPath"));
                    }
                }
                // Web routes and routes with a Flutter name are navigated, except AthleteDetail,
                // which checks authentication first, and TeenagersModelStatus, which opens the
                // teen page. Other routes are mapped to an activity class name. Unknown names show
                // the data-error toast.
                if (net.renleria.util.StringUtil.isNotEmpty(routePage)) {
                    boolean isWebRouter = ShareUtils.isWebRouter(routePage);
                    String flutterRouterName = ShareUtils.getFlutterRouterName(routePage);
                    if (isWebRouter || net.renleria.util.StringUtil.isNotEmpty(flutterRouterName)) {
                        if (net.renleria.util.StringUtil.isNotEmpty(flutterRouterName) && TextUtils.equals(flutterRouterName, "AthleteDetail")) {
                            showLoadingDialog();
                            checkAuthentication("athlete");
                        } else if (net.renleria.util.StringUtil.isNotEmpty(flutterRouterName) && TextUtils.equals(flutterRouterName, "TeenagersModelStatus")) {
                            openTeenModePage();
                        } else {
                            ShareUtils.navigate(getCurrentActivity(), routePage);
                        }
                    } else {
                        String activityRouterName = ShareUtils.getAndroidActivity(routePage);
                        // A String switch throws NullPointerException if getAndroidActivity
                        // returns null.
                        switch (activityRouterName) {
                            case "net.renleria.account.aty.ClaimedActivity":
                                showLoadingDialog();
                                // The claim page needs verified authentication first.
                                // handleAuthStatus loads the athlete list on status 3.
                                checkAuthentication("claim");
                                break;
                            case "net.renleria.download.MyDownloadActivity":
                                MyDownloadActivity.startMyDownloadActivity(getCurrentActivity(), 0);
                                break;
                            case "net.renleria.account.aty.AuthenticationAffectionActivity":
                                new com.lxj.xpopup.XPopup.Builder(getCurrentActivity()).asCustom(new AthleteTipPop(getCurrentActivity()) {
                                    @Override
                                    public void next() {
                                        WAMemberFlutterManager.verifyAuthentication(WAMemberFlutterManager.this, "athlete");
                                    }
                                }).show();
                                break;
                            // Opens the team list for the current user instead of an activity.
                            case "net.renleria.mvp.userInfo.team.UserTeamActivity": {
                                Map<String, Object> map_new = new HashMap<>();
                                String userIdNew = AccountBiz.queryCurrentUserId();
                                map_new.put("targetUserId", userIdNew);
                                startFlutterPage("TeamList", map_new);
                                break;
                            }
                            case "net.renleria.account.aty.AuthenticationIdentifyActivity":
                                AuthActivity.start(getCurrentActivity());
                                break;
                            case "net.renleria.concatServer":
                                ThirdLoginManager.getInstance().registerWx(getCurrentActivity());
                                ThirdLoginManager.getInstance().toJumpWeChatServer("YOUR_WECHAT_SERVICE_ID");
                                break;
                            case "net.renleria.web.insureCenter": {
                                // The insure-center route carries its H5 address as a page
                                // parameter. An empty parameter shows the data-error toast.
                                String h5 = ShareUtils.getPageParams(routePage);
                                if (net.renleria.util.StringUtil.isNotEmpty(h5)) {
                                    ShareUtils.navigate(getCurrentActivity(), h5);
                                } else {
                                    ToastUtils.show(R.string.data_error_try);
                                }
                                break;
                            }
                            case "net.renleria.woaobi.WalletActivity":
                                WalletActivity.startWalletActivity(getCurrentActivity());
                                break;
                            case "net.renleria.web.feedback": {
                                // With a user id the feedback page receives woao_<id>, the
                                // nickname and the avatar URL processed at size 140. Without one
                                // it opens as a plain web page.
                                String uid = "";
                                String TOPIC_ID = "";
                                if (net.renleria.util.StringUtil.isNotEmpty(userId)) {
                                    uid = "woao_" + userId;
                                    TOPIC_ID = ImageUrlUtils.handleImageUrl(headPath, 140);
                                    WebBrowserStaticActivity.newFeedBackIntent(getCurrentActivity(), 1, net.renleria.util.StringUtil.getStringId(R.string.renleria_concat_idea_feedback), "https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1", uid, userNickName, TOPIC_ID);
                                } else {
                                    WebBrowserStaticActivity.startWeb(getCurrentActivity(), net.renleria.util.StringUtil.getStringId(R.string.renleria_concat_idea_feedback), "https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1", 1);
                                }
                                break;
                            }
                            default:
                                ToastUtils.show(R.string.data_error_try);
                                break;
                        }
                    }
                }
                break;
            }

            case "navigate_to_address": {
                String navLongitude = String.valueOf(arguments.get("longitude"));
                String navLatitude = String.valueOf(arguments.get("latitude"));
                String navLocation = String.valueOf(arguments.get("location"));
                // At least one of the two map apps must be installed. Otherwise a toast is shown
                // and the method returns.
                boolean amapInstalled = AppUtils.isAppHasInstalled("com.autonavi.minimap");
                boolean baiduMapInstalled = AppUtils.isAppHasInstalled("com.baidu.BaiduMap");
                if (!amapInstalled && !baiduMapInstalled) {
                    ToastUtils.show("未安装地图APP");
                    return;
                }
                new com.lxj.xpopup.XPopup.Builder(getCurrentActivity()).asCustom(new NavMapPop(getCurrentActivity(), amapInstalled, baiduMapInstalled, navLongitude, navLatitude, navLocation))
                        .show();
                break;
            }

            case "open_sysManager_page":
                PermissionManagerActivity.starPermissionManagerActivity(getCurrentActivity());
                break;

            case "withdraw_privacyPolicy":
                WithdrawPrivacyActivity.starWithdrawPrivacyActivity(getCurrentActivity());
                break;

            case "open_private_setting_page":
                SettingActivity.startSettingActivity(getCurrentActivity());
                break;

            case "goToEvaluate":
                AppUtils.openAppMarket(getCurrentActivity(), getCurrentActivity().getPackageName());
                break;

            case "open_personal_Page": {
                // The target id is passed as text, and the login user id is added for the personal
                // page.
                String userId1 = String.valueOf(arguments.get("targetUserId"));
                Map<String, Object> params = new HashMap<>();
                params.put("targetUserId", userId1);
                params.put("loginUserId", String.valueOf(net.renleria.network.Account.uid()));
                startFlutterPage("PersonalHomePage", params);
                break;
            }

            case "selectedLanguage": {
                this.pageName = String.valueOf(arguments.get("page"));
                // followSystem "0" clears the app language. Otherwise zh, en, hk and tw set the
                // matching locale, and any other code changes nothing. UpdateLanguageEvent is
                // posted only when the change reported success.
                String followSystem = String.valueOf(arguments.get("followSystem"));
                String selected = String.valueOf(arguments.get("language"));
                boolean isChangeSuc = false;
                if (followSystem.equals("0")) {//跟随系统
                    isChangeSuc = LanguageUtils.clearAppLanguage(getCurrentActivity());
                } else {
                    if (net.renleria.util.StringUtil.isNotEmpty(selected)) {
                        switch (selected) {
                            case "zh":
                                isChangeSuc = LanguageUtils.setAppLanguage(getCurrentActivity(), LocaleProvider.getSimplifiedChineseLocale());
                                break;
                            case "en":
                                isChangeSuc = LanguageUtils.setAppLanguage(getCurrentActivity(), LocaleProvider.getEnglishLocale());
                                break;
                            case "hk":
                                isChangeSuc = LanguageUtils.setAppLanguage(getCurrentActivity(), LocaleProvider.getHKChineseLocale());
                                break;
                            case "tw":
                                isChangeSuc = LanguageUtils.setAppLanguage(getCurrentActivity(), LocaleProvider.getTraditionalChineseLocale());
                                break;
                        }
                    }
                }
                if (isChangeSuc) {
                    UpdateLanguageEvent updateLanguageEvent = new UpdateLanguageEvent();
                    EventBus.getDefault().post(updateLanguageEvent);
                }
                break;
            }

            case "open_follow_Page": {
                String targetUserId = String.valueOf(arguments.get("userId"));
                if (net.renleria.util.StringUtil.isNotEmpty(targetUserId)) {
                    // userId must parse as a long when non-empty.
                    FollowActivity.start(getCurrentActivity(), Long.parseLong(targetUserId));
                }
                break;
            }

            case "get_camera_permission":
                this.pageName = String.valueOf(arguments.get("page"));
                // If both camera and audio are already granted, the answer is sent at once.
                // Otherwise onGranted sends isGranted or isRefuse. A denial callback sends
                // nothing.
                if (XXPermissions.isGranted(getCurrentActivity(), "android.permission.CAMERA", "android.permission.RECORD_AUDIO")) {
                    Map<Object, Object> mapCamera = new HashMap<>();
                    mapCamera.put("page", pageName);
                    mapCamera.put("permissionState", "isGranted");
                    setEventToFlutter("get_camera_permission", mapCamera);
                    return;
                }
                PermissionHelper.getInstance().requestPermission(getCurrentActivity(), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(boolean allGranted) {
                        Map<Object, Object> map = new HashMap<>();
                        map.put("page", WAMemberFlutterManager.this.pageName);
                        map.put("permissionState", allGranted ? "isGranted" : "isRefuse");
                        WAMemberFlutterManager.this.setEventToFlutter("get_camera_permission", map);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean alwaysDenied) {
                    }
                }, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
                break;

            case "open_search": {
                Intent intent = new Intent(getCurrentActivity(), SearchActivity.class);
                getCurrentActivity().startActivity(intent);
                break;
            }

            case "aboutUS":
                WebBrowserStaticActivity.startWeb(getCurrentActivity(), net.renleria.util.StringUtil.getStringId(R.string.menu_about), "http://m.sportsapp.example/info/about.html");
                break;

            case "open_reset_password_page":
                getCurrentActivity().startActivity(new Intent(getCurrentActivity(), RetrievePwActivity.class).putExtra("path", 1));
                break;

            case "open_language_page": {
                // Sends the follow-system flag as 1 or 0, together with the system and app
                // languages, so the language page can show the current choice.
                boolean followSystemLanguage = LanguageUtils.isSystemLanguage(getCurrentActivity());
                String systemLanguage = LanguageUtils.getSystemLanguageStr(getCurrentActivity());
                String currentLanguage = LanguageUtils.getAppLanguageStr(getCurrentActivity());
                Map<String, Object> param1 = new HashMap<>();
                param1.put("followSystemLanguage", followSystemLanguage ? 1 : 0);
                param1.put("systemLanguage", systemLanguage);
                param1.put("currentLanguage", currentLanguage);
                startFlutterPage("Language", param1);
                break;
            }

            case "logout":
                // Finishes playback activities, logs out and tells Flutter about the state change.
                logout();
                break;

            case "logoff":
                showAccountCancelPop();
                break;

            case "loc_phone_login_suc":
                // loc_phone_login_suc logs in with the returned account, while
                // loc_phone_unregister passes true to open registration with the phone number.
                handleLoginData(arguments, false);
                break;

            case "loc_phone_unregister":
                handleLoginData(arguments, true);
                break;

            case "open_notify_authority":
                XXPermissions.startPermissionActivity(getCurrentActivity());
                break;

            case "request_notify_authority": {
                this.pageName = String.valueOf(arguments.get("page"));
                // Reports whether app notifications are enabled, as "1" or "0", through the
                // application's flutterManager with its pageName.
                boolean areNotificationsEnabled = NotificationManagerCompat.from(getCurrentActivity()).areNotificationsEnabled();
                Map<Object, Object> map1 = new HashMap<>();
                map1.put("page", RenleriaApplication.getInstance().flutterManager.pageName);
                map1.put("open", areNotificationsEnabled ? "1" : "0");
                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("request_notify_authority", map1);
                break;
            }

            case "update_personal_headPath": {
                String headPathNew = String.valueOf(arguments.get("headPath"));
                AccountBiz.updateUserPhoto(headPathNew);
                break;
            }

            case "push_page_href": {
                String href = String.valueOf(arguments.get("href"));
                ShareUtils.navigate(getCurrentActivity(), href);
                break;
            }

            case "consultation_service": {
                String paramCmd = String.valueOf(arguments.get("url"));
                ThirdLoginManager.getInstance().registerWx(getCurrentActivity());
                ThirdLoginManager.getInstance().toJumpWeChatServer(paramCmd);
                break;
            }

            case "teenagers_model_status": {
                // "1" means open and any other non-empty value means closed. The toast and
                // TeenModeStatusEvent both follow that value.
                String display = String.valueOf(arguments.get("status"));
                if (net.renleria.util.StringUtil.isNotEmpty(display)) {
                    boolean open = display.equals("1");
                    ToastUtils.show("青少年模式已" + (open ? "开启" : "关闭"));
                    EventBus.getDefault().post(new TeenModeStatusEvent(open));
                }
                break;
            }

            case "teenagers_model_no_prompt":
                // Saves the ignore flag for the teen-mode prompt. Nothing is sent back.
                PreferenceUtils.put("teen_mode_ignore", true);
                break;

            case "share_homePage": {
                this.pageName = String.valueOf(arguments.get("page"));
                String shareUserId = String.valueOf(arguments.get("userId"));
                String shareUserLogo = String.valueOf(arguments.get("logo"));
                String shareUserName = String.valueOf(arguments.get("name"));
                String shareUrl = String.valueOf(arguments.get("url"));
                // Each flag is true only when Flutter sent a real Boolean true, and any other type
                // counts as false. The share runs only with a URL.
                boolean self = arguments.get("myself") instanceof Boolean ? (boolean) arguments.get("myself") : false;
                boolean blacklist = arguments.get("isBlacklist") instanceof Boolean ? (boolean) arguments.get("isBlacklist") : false;
                boolean showBannedSpeaking = arguments.get("showBannedSpeaking") instanceof Boolean ? (Boolean) arguments.get("showBannedSpeaking") : false;
                boolean showBanned = arguments.get("showBanned") instanceof Boolean ? (Boolean) arguments.get("showBanned") : false;
                boolean isBannedSpeaking = arguments.get("isBannedSpeaking") instanceof Boolean ? (Boolean) arguments.get("isBannedSpeaking") : false;
                boolean isBanned = arguments.get("isBanned") instanceof Boolean ? (Boolean) arguments.get("isBanned") : false;
                if (net.renleria.util.StringUtil.isNotEmpty(shareUrl)) {
                    ShareManager.getInstance().handleUserHomeShare(getCurrentActivity(), shareUserId, shareUserLogo, shareUserName, shareUrl, self, blacklist, showBannedSpeaking, showBanned, isBannedSpeaking, isBanned);
                }
                break;
            }

            case "user_login_state": {
                // token and userId are added only when non-empty, so a logged-out user gets an
                // empty map.
                Map<Object, Object> map3 = new HashMap<>();
                if (net.renleria.util.StringUtil.isNotEmpty(net.renleria.network.Account.token())) {
                    map3.put("token", net.renleria.network.Account.token());
                }
                if (net.renleria.util.StringUtil.isNotEmpty(AccountBiz.queryCurrentUserId())) {
                    map3.put("userId", AccountBiz.queryCurrentUserId());
                }
                setEventToFlutter("user_login_state", map3);
                break;
            }

            case "live_room_share_action": {
                String liveRoomTitle = String.valueOf(arguments.get("name"));
                String liveRoomScheduleDate = String.valueOf(arguments.get("time"));
                String liveUrl = String.valueOf(arguments.get("url"));
                String liveRoomLogo = String.valueOf(arguments.get("logo"));
                shareLiveRoom(liveRoomTitle, liveRoomScheduleDate, liveUrl, liveRoomLogo);
                break;
            }

            case "live_room_replay_play": {
                String liveRoomReplayUrl = String.valueOf(arguments.get("replay"));
                LiveRoomPlaybackJsonEvent liveRoomPlaybackJsonEvent = new LiveRoomPlaybackJsonEvent(liveRoomReplayUrl);
                EventBus.getDefault().post(liveRoomPlaybackJsonEvent);
                break;
            }

            case "live_room_schedule_click": {
                String paramsClick = String.valueOf(arguments.get("scheduleId"));
                String matchStatus = String.valueOf(arguments.get("matchStatus"));
                ShowFlutterPopEvent showFlutterPopEvent = new ShowFlutterPopEvent(paramsClick, net.renleria.util.StringUtil.isEmpty(matchStatus) ? "" : matchStatus);
                EventBus.getDefault().post(showFlutterPopEvent);
                break;
            }

            case "show_schedule_detail": {
                // sportType "1" uses the multi-sport jump with the raw id. Otherwise the id must
                // parse as a long, and the loading dialog closes when the jumper calls back.
                // isMiniMatch is passed as whether StringUtil.isNotEmpty accepts it.
                if (AccountBiz.checkIfExistCurrentAccountToLogin(getCurrentActivity())) {
                    return;
                }
                String matchId = String.valueOf(arguments.get("scheduleId"));
                String isMiniMatch = String.valueOf(arguments.get("isMiniMatch"));
                String isNormalScheduleType = String.valueOf(arguments.get("sportType"));
                if (net.renleria.util.StringUtil.isNotEmpty(isNormalScheduleType) && TextUtils.equals(isNormalScheduleType, "1")) {
                    ScheduleJumper.getInstance().jumpScheduleMulti(matchId);
                } else {
                    showLoadingDialog();
                    ScheduleJumper.getInstance().jumpSchedule(getCurrentActivity(), Long.parseLong(matchId), net.renleria.util.StringUtil.isNotEmpty(isMiniMatch), () -> {
                        dismissLoading();
                    });
                }
                break;
            }

            case "show_image": {
                String path = String.valueOf(arguments.get("n_data"));
                // Opens the picture preview only when a path was sent.
                if (net.renleria.util.StringUtil.isNotEmpty(path)) {
                    Intent intent_1 = new Intent(getCurrentActivity(), PicturePreviewActivity.class);
                    intent_1.putExtra("url", path);
                    getCurrentActivity().startActivity(intent_1);
                }
                break;
            }

            case "show_image_list":
                // Every item is converted to text, and the viewer opens at position 0. A missing
                // or empty list opens nothing.
                if (arguments.get("imageUrls") instanceof List) {
                    List<?> imageList = (List<?>) arguments.get("imageUrls");
                    if (!net.renleria.util.CollectionUtil.isEmpty(imageList)) {
                        ArrayList<String> imgList = new ArrayList<>();
                        for (Object item : imageList) {
                            imgList.add(String.valueOf(item));
                        }
                        Intent mVpIntent = new Intent(getCurrentActivity(), BigPhotoViewActivity.class);
                        mVpIntent.putExtra("position", 0);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("urlList", imgList);
                        mVpIntent.putExtras(bundle);
                        getCurrentActivity().startActivity(mVpIntent);
                    }
                }
                break;

            case "service_wechat_action": {
                String serviceUrl = String.valueOf(arguments.get("url"));
                String corpId = String.valueOf(arguments.get("corpId"));

                // Registers WeChat before jumping to the service with the corp id and URL.
                ThirdLoginManager.getInstance().registerWx(getCurrentActivity());
                ThirdLoginManager.getInstance().toJumpWeChatServer(corpId, serviceUrl);
                break;
            }

            case "add_ad_event": {
                String advertisingTaskId = String.valueOf(arguments.get("advertisingDetectionTaskId"));
                String eventType = String.valueOf(arguments.get("eventType"));
                // The task id must parse as a long when non-empty. The event type is passed as
                // text.
                if (net.renleria.util.StringUtil.isNotEmpty(advertisingTaskId)) {
                    AdvertTrackManager.getInstance().add(Long.parseLong(advertisingTaskId), eventType);
                }
                break;
            }

            case "get_select_subject_form_native":
                this.pageName = String.valueOf(arguments.get("page"));
                this.deviceName = String.valueOf(arguments.get("event"));
                // Opens the subject picker for result with request code 1031.
                ChooseSubjectActivity.startChooseSubjectActivity(getCurrentActivity(), 1031);
                break;

            case "selected_location_h5": {
                String cityH5 = String.valueOf(arguments.get("city"));
                String lngH5 = String.valueOf(arguments.get("longitude"));
                String latH5 = String.valueOf(arguments.get("latitude"));
                String callback = String.valueOf(arguments.get("callback"));
                // The callback name travels inside SelectedCityH5Event, so whoever handles that
                // event decides where to report.
                EventBus.getDefault().post(new SelectedCityH5Event(cityH5, lngH5, latH5, callback));
                break;
            }

            case "selected_location": {
                // Echoes the whole argument map back to Flutter before posting SelectedCityEvent
                // for native listeners.
                setEventToFlutter("selected_location", arguments);
                String cityNew = String.valueOf(arguments.get("city"));
                String lng = String.valueOf(arguments.get("longitude"));
                String lat = String.valueOf(arguments.get("latitude"));
                SelectedCityEvent event1 = new SelectedCityEvent(cityNew, lng, lat);
                EventBus.getDefault().post(event1);
                break;
            }

            case "open_download_page":
                DownloadConfigActivity.startDownloadConfigActivity(getCurrentActivity());
                break;

            case "get_device_video_list":
                DeviceSocketClient.send(34, "getvideolist");
                break;

            case "video_delete": {
                // Wraps the single game code in a list, because the delete request takes a list.
                // The sm_delete_video reply reports its code.
                String recordGameCode = String.valueOf(arguments.get("gameCode"));
                List<String> arrayGamesCode = new ArrayList<>();
                arrayGamesCode.add(recordGameCode);
                DeviceSocketClient.send(35, "deleteVideo", new DeviceRecordDeleteRequest(arrayGamesCode));
                break;
            }

            case "show_player_detail": {
                String targetUserIdNew = String.valueOf(arguments.get("userId"));
                Map<String, Object> paramsPersonal = new HashMap<>();
                paramsPersonal.put("targetUserId", targetUserIdNew);
                paramsPersonal.put("loginUserId", String.valueOf(net.renleria.network.Account.uid()));
                startFlutterPage("PersonalHomePage", paramsPersonal);
                break;
            }

            case "open_highlight_Page": {
                // id, schedule and productType are passed on as they arrive, with productType
                // parsed as a long.
                String toc_id = String.valueOf(arguments.get("id"));
                String ownerUserId = String.valueOf(arguments.get("schedule"));
                String playVideoId = String.valueOf(arguments.get("productType"));
                PremiumCameraDetailActivity.startPremiumCameraDetailActivity(getCurrentActivity(),ownerUserId, toc_id, Long.parseLong(playVideoId));
                break;
            }

            case "share_highlight_Page":
                // Needs both a non-empty highlight map and a non-empty video map. id, schedule and
                // productType are taken from the video map, and productType must parse as a long.
                if (arguments.get("highlight") instanceof Map) {
                    Map<?, ?> videoInfor = (Map<?, ?>) arguments.get("highlight");
                    if (!net.renleria.util.CollectionUtil.isEmpty(videoInfor)) {
                        String scheduleDate = String.valueOf(videoInfor.get("scheduleDate"));
                        String userOne = String.valueOf(videoInfor.get("homeTeamName"));
                        String userTwo = String.valueOf(videoInfor.get("awayTeamName"));
                        if (arguments.get("video") instanceof Map) {
                            Map<?, ?> ua = (Map<?, ?>) arguments.get("video");
                            if (!net.renleria.util.CollectionUtil.isEmpty(ua)) {
                                String name = String.valueOf(ua.get("name"));
                                String liveStart = String.valueOf(ua.get("schedule"));
                                String cameraPkgId = String.valueOf(ua.get("id"));
                                String playVideoVipId = String.valueOf(ua.get("productType"));
                                shareCameraVideo(name, scheduleDate, userOne, userTwo, liveStart, cameraPkgId, Long.parseLong(playVideoVipId));
                            }
                        }
                    }
                }
                break;

            case "open_account_setting_page":
                getCurrentActivity().startActivity(new Intent(getCurrentActivity(), AccountConfigAty.class));
                break;

            case "open_friends_Page": {
                String friendsIdNew = String.valueOf(arguments.get("userId"));
                if (net.renleria.util.StringUtil.isNotEmpty(friendsIdNew)) {
                    // Opens the fans list for a non-empty user id, with the title 粉丝 and the fans
                    // icon shown.
                    getCurrentActivity().startActivity(new Intent(getCurrentActivity(), FanActivity.class).putExtra("title", "粉丝").putExtra("userid", friendsIdNew).putExtra("showFansIcon", true));
                }
                break;
            }

            case "jump_to_claim_data": {
                // userId must parse as a long when non-empty.
                String userIdNew1 = String.valueOf(arguments.get("userId"));
                String profileId = String.valueOf(arguments.get("profileId"));
                if (net.renleria.util.StringUtil.isNotEmpty(userIdNew1)) {
                    ClaimedActivity.startClaimedActivity(getCurrentActivity(), Long.parseLong(userIdNew1));
                }
                break;
            }

            case "show_competition_area_detail": {
                // The same login check as the schedule and team branches. zoneId must parse as a
                // long.
                if (AccountBiz.checkIfExistCurrentAccountToLogin(getCurrentActivity())) {
                    return;
                }
                String zoneId = String.valueOf(arguments.get("areaId"));
                if (net.renleria.util.StringUtil.isNotEmpty(zoneId)) {
                    CompZoneActivity.start(getCurrentActivity(), Long.parseLong(zoneId), false);
                }
                break;
            }

            case "show_team_detail": {
                if (AccountBiz.checkIfExistCurrentAccountToLogin(getCurrentActivity())) {
                    return;
                }
                String teamId = String.valueOf(arguments.get("teamId"));
                if (net.renleria.util.StringUtil.isNotEmpty(teamId)) {
                    TeamHomeActivity.start(getCurrentActivity(), Long.parseLong(teamId));
                }
                break;
            }

            case "show_league_detail": {
                // leagueId must parse as a long. This branch has no login check, unlike the team
                // and match branches.
                String leagueId = String.valueOf(arguments.get("leagueId"));
                LeagueJumper.getInstance().jumpLeague(getCurrentActivity(), Long.parseLong(leagueId));
                break;
            }

            case "jump_to_team_home": {
                if (AccountBiz.checkIfExistCurrentAccountToLogin(getCurrentActivity())) {
                    return;
                }
                String teamIdNew1 = String.valueOf(arguments.get("teamId"));
                if (net.renleria.util.StringUtil.isNotEmpty(teamIdNew1)) {
                    TeamHomeActivity.start(getCurrentActivity(), Long.parseLong(teamIdNew1));
                }
                break;
            }

            case "ballgame_next_finish_delay": {
                String targetPage = String.valueOf(arguments.get("page"));
                // postSticky keeps the event in EventBus, so a subscriber that registers later
                // still receives the latest DelayFinishEvent.
                EventBus.getDefault().postSticky(new DelayFinishEvent(targetPage));
                break;
            }

            case "show_match_detail": {
                if (AccountBiz.checkIfExistCurrentAccountToLogin(getCurrentActivity())) {
                    return;
                }
                String matchIdNew = String.valueOf(arguments.get("matchId"));
                CompHomeActivity.start(getCurrentActivity(), Long.parseLong(matchIdNew));
                break;
            }

            // videoModel "0" and "2" post JumpBallLiveEvent, with 2 also needing a numeric bitrate
            // and file-size limit. "1" opens BallGameDeviceSelect with the same context as text.
            // Any other value leaves initCode at -1 and does nothing.
            case "ballgame_record_statistics_next": {
                String scheduleId = String.valueOf(arguments.get("matchId"));
                String maxBitrate = String.valueOf(arguments.get("bitrateLimit"));
                String maxFileSize = String.valueOf(arguments.get("fileSizeLimit"));
                String pathPhoto = String.valueOf(arguments.get("path"));
                String packageId = String.valueOf(arguments.get("scene"));
                String gameScheduleId = String.valueOf(arguments.get("gameId"));
                String shareMemberId = String.valueOf(arguments.get("shareMemberId"));
                String name_schedule = String.valueOf(arguments.get("matchName"));
                String date_schedule = String.valueOf(arguments.get("time"));
                String locale_match = String.valueOf(arguments.get("locale"));
                String videoModel = String.valueOf(arguments.get("videoModel"));
                String statisticsTypeNew = String.valueOf(arguments.get("statisticsType"));
                String isBroadcast = String.valueOf(arguments.get("broadcast"));
                int initCode = -1;
                switch (videoModel) {
                    case "0":
                        initCode = 0;
                        break;
                    case "1":
                        initCode = 1;
                        break;
                    case "2":
                        initCode = 2;
                        break;
                }
                switch (initCode) {
                    case 0:
                        EventBus.getDefault().post(new JumpBallLiveEvent(Long.parseLong(scheduleId), videoModel, pathPhoto, packageId, statisticsTypeNew, 0, name_schedule, isBroadcast, date_schedule, locale_match));
                        break;

                    case 1: {
                        Map<String, Object> param = new HashMap<>();
                        param.put("matchId", scheduleId);
                        param.put("path", pathPhoto);
                        param.put("scene", packageId);
                        param.put("gameId", gameScheduleId);
                        param.put("shareMemberId", shareMemberId);
                        param.put("videoModel", videoModel);
                        param.put("statisticsType", statisticsTypeNew);
                        param.put("broadcast", isBroadcast);
                        startFlutterPage("BallGameDeviceSelect", param);
                        break;
                    }

                    case 2:
                        EventBus.getDefault().post(new JumpBallLiveEvent(Long.parseLong(scheduleId), videoModel, pathPhoto, packageId, gameScheduleId, shareMemberId, statisticsTypeNew, Integer.parseInt(maxBitrate), Integer.parseInt(maxFileSize)));
                        break;
                }
                break;
            }

            case "stadium_service_payment":
                this.pageName = String.valueOf(arguments.get("page"));
                // Builds WeChat pay parameters from the params map and starts payment. The result
                // returns through onPayEventResult, which reports stadium_service_payment with
                // pageName.
                if (arguments.get("params") instanceof Map) {
                    Map<?, ?> mapArguments = (Map<?, ?>) arguments.get("params");
                    if (mapArguments != null) {
                        String timeStamp = String.valueOf(mapArguments.get("timeStamp"));
                        String packageNew = String.valueOf(mapArguments.get("packageValue"));
                        String appId = String.valueOf(mapArguments.get("appId"));
                        String sign = String.valueOf(mapArguments.get("sign"));
                        String partnerId = String.valueOf(mapArguments.get("partnerId"));
                        String prepayId = String.valueOf(mapArguments.get("prepayId"));
                        String nonceStr = String.valueOf(mapArguments.get("nonceStr"));
                        PayWxParams wxParams = new PayWxParams();
                        wxParams.setTimeStamp(timeStamp);
                        wxParams.setPackageValue(packageNew);
                        wxParams.setAppId(appId);
                        wxParams.setSign(sign);
                        wxParams.setPartnerId(partnerId);
                        wxParams.setPrepayId(prepayId);
                        wxParams.setNonceStr(nonceStr);
                        PayManager.payWithWeiXin(getCurrentActivity(), wxParams);
                    }
                }
                break;

            case "close_page_games":
                AppManager.getAppManager().finishActivity(BallPartyActivity.class);
                break;

            case "download_highlight_Page":
                // Balance and product list are requested first for a later buy pop. They run
                // alongside the download check and may finish after it. schedule, id, productType
                // and status must be numeric, and isPaid counts only as a real Boolean.
                if (arguments.get("video") instanceof Map) {
                    Map<?, ?> videoInfo = (Map<?, ?>) arguments.get("video");
                    if (!net.renleria.util.CollectionUtil.isEmpty(videoInfo)) {
                        loadUserAoBi();
                        fetchAoBiProducts();
                        String name = String.valueOf(videoInfo.get("name"));
                        String liveStart = String.valueOf(videoInfo.get("schedule"));
                        String cameraPkgId = String.valueOf(videoInfo.get("id"));
                        String playVideoVipId = String.valueOf(videoInfo.get("productType"));
                        String last_play_url = String.valueOf(videoInfo.get("url"));
                        String mSourceId = String.valueOf(videoInfo.get("status"));
                        boolean paid = videoInfo.get("isPaid") instanceof Boolean ? (boolean) videoInfo.get("isPaid") : false;
                        String cover = String.valueOf(videoInfo.get("coverUrl"));
                        String woaoCoins = String.valueOf(videoInfo.get("priceCoin"));
                        CameraItemNode vipInfor = new CameraItemNode();
                        vipInfor.setName(name);
                        vipInfor.setSchedule(Long.parseLong(liveStart));
                        vipInfor.setId(Long.parseLong(cameraPkgId));
                        vipInfor.setProductType(Long.parseLong(playVideoVipId));
                        vipInfor.setUrl(last_play_url);
                        vipInfor.setStatus(Integer.parseInt(mSourceId));
                        vipInfor.setPaid(paid);
                        vipInfor.setCoverUrl(cover);
                        vipInfor.setPriceCoin(woaoCoins);
                        showLoadingDialog();
                        checkUserDownload(vipInfor);
                    }
                }
                break;

            case "video_download":
                this.pageName = String.valueOf(arguments.get("page"));
                // PlayDeviceLocalVideo downloads the file from the device after storage permission
                // is granted. Any other page starts a career video download.
                if (TextUtils.equals(pageName, "PlayDeviceLocalVideo")) {
                    PermissionHelper.getInstance().requestPermission(getCurrentActivity(), new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted(boolean allGranted) {
                            if (allGranted) {
                                String deviceLocalVideoUrl = String.valueOf(arguments.get("videoUrl"));
                                String deviceLocalVideoName = String.valueOf(arguments.get("name"));
                                String deviceLocalVideoFileSize = String.valueOf(arguments.get("fileSize"));
                                WAMemberFlutterManager.startVideoDownload(WAMemberFlutterManager.this, deviceLocalVideoUrl, deviceLocalVideoName, deviceLocalVideoFileSize);
                            } else {
                                ToastUtils.show(R.string.renleria_permission_granted_storage_hint);
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions, boolean alwaysDenied) {
                        }
                    }, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                } else {
                    String cameraScheduleId = String.valueOf(arguments.get("scheduleId"));
                    String cameraSourceId = String.valueOf(arguments.get("sourceId"));
                    String cameraSourceType = String.valueOf(arguments.get("videoType"));
                    String cameraSourceName = String.valueOf(arguments.get("name"));
                    String cameraSourceCover = String.valueOf(arguments.get("coverUrl"));
                    String cameraSourceVideoPath = String.valueOf(arguments.get("videoUrl"));
                    if (net.renleria.util.StringUtil.isEmpty(cameraSourceId)) {
                        cameraSourceId = cameraScheduleId;
                    }
                    // An empty sourceId falls back to the scheduleId, so the file becomes
                    // video_<scheduleId>.mp4. The origin tag is career for PlayerCareer and
                    // career_video_player otherwise.
                    DownloadParam videoCameraParam = new DownloadParam(Long.parseLong(cameraScheduleId), Long.parseLong(cameraSourceId), Integer.parseInt(cameraSourceType), cameraSourceName, cameraSourceCover, cameraSourceVideoPath, PathUtils.getDownloadFileDir("video_" + cameraSourceId + ".mp4"), pageName.equals("PlayerCareer") ? "career" : "career_video_player");
                    if (net.renleria.util.StringUtil.isNotEmpty(cameraSourceType)) {
                        videoCameraParam.setPlayback(TextUtils.equals(cameraSourceType, "2032"));//回放视频sourceType=2032
                    }
                    net.renleria.download.DownloadManager.getInstance().checkDuplicate(getCurrentActivity(), videoCameraParam);
                }
                break;

            case "request_page_ad":
                // Adverts are requested only when the app language is not English.
                if (!LanguageUtils.isEnglish()) {
                    requestAdvert(String.valueOf(arguments.get("location")), String.valueOf(arguments.get("page")));
                }
                break;

            case "request_page_module":
                loadPageDraw(String.valueOf(arguments.get("page")));
                break;

            case "video_download_notify": {
                String identify = String.valueOf(arguments.get("sourceId"));
                Map<Object, Object> map_download = new HashMap<>();
                map_download.put("sourceId", identify);
                // Reports the stored download status for the source id, as returned by
                // DownloadBiz.
                map_download.put("downloadState", DownloadBiz.queryStatusById(identify));
                setEventToFlutter("video_download_notify", map_download);
                break;
            }

            // type must parse as an int and is used twice: once mapped by handleType, once to
            // check that the target app is installed. Without the app the method returns before
            // any content is chosen. Empty content becomes a single space.
            case "share_h5_page": {
                String shareType = String.valueOf(arguments.get("type"));
                String shareUrlNew = String.valueOf(arguments.get("url"));
                String shareLogoNew = String.valueOf(arguments.get("coverUrl"));
                String title = String.valueOf(arguments.get("title"));
                String content = String.valueOf(arguments.get("content"));
                UMImage imageNew = net.renleria.util.StringUtil.isNotEmpty(shareLogoNew) ? new UMImage(getCurrentActivity(), ImageUrlUtils.handleImageUrl(shareLogoNew)) : new UMImage(getCurrentActivity(), R.drawable.icon_logo_circle);
                ShareManager.getInstance().initShare(getCurrentActivity(), imageNew, imageNew);
                ShareContentManager.getInstance().setFlutterShareInfo(shareUrlNew, title, net.renleria.util.StringUtil.isEmpty(content) ? " " : content);
                int typeNew = ShareManager.getInstance().handleType(Integer.parseInt(shareType));
                if (!ShareManager.getInstance().hasInstallTargetApp(Integer.parseInt(shareType))) {
                    return;
                }
                ShareManager.getInstance().choiceShareContent(typeNew);
                break;
            }

            case "schedule_not_basketball_share": {
                String shareUrlNew_1 = String.valueOf(arguments.get("url"));
                String shareTitle_1 = String.valueOf(arguments.get("title"));
                String shareDes_1 = String.valueOf(arguments.get("des"));
                String headUrl_1 = String.valueOf(arguments.get("logoBase64"));
                UMImage head_1;
                // A base64 logo is decoded into the share image, otherwise the app logo is used.
                // The window opens in mode 0.
                if (net.renleria.util.StringUtil.isNotEmpty(headUrl_1)) {
                    Bitmap headBmp_1 = BitmapUtil.base64ToBitmap(headUrl_1);
                    head_1 = new UMImage(getCurrentActivity(), headBmp_1);
                } else {
                    head_1 = new UMImage(getCurrentActivity(), R.drawable.icon_logo_circle);
                }
                ShareManager.getInstance().initShare(getCurrentActivity(), head_1, head_1);
                ShareContentManager.getInstance().setFlutterScheduleShareInfo(shareUrlNew_1, shareTitle_1, shareDes_1);
                ShareManager.getInstance().showShareWindow(0);
                break;
            }

            case "inviteFriends": {
                // Uses the app logo and the fixed invite text, and opens the window in mode 0.
                UMImage inviteImage = new UMImage(getCurrentActivity(), R.drawable.icon_logo_circle);
                ShareManager.getInstance().initShare(getCurrentActivity(), inviteImage, inviteImage);
                ShareContentManager.getInstance().setInviteFriendShareInfo();
                ShareManager.getInstance().showShareWindow(0);
                break;
            }

            case "refresh_subject_list":
                this.pageName = String.valueOf(arguments.get("page"));
                this.deviceName = String.valueOf(arguments.get("event"));
                EventBus.getDefault().post(new RefreshEvent());
                break;

            case "mini_match_device_preview": {
                String deviceSN = String.valueOf(arguments.get("serialNumber"));
                String rtmp = String.valueOf(arguments.get("url"));
                String deviceType = String.valueOf(arguments.get("deviceType"));
                String isOccupy = String.valueOf(arguments.get("isOccupy"));
                // With a preview URL it shows the prepare popup, reopens the socket for the device
                // and sends an empty graphic package for side 0 after 500 ms.
                if (net.renleria.util.StringUtil.isNotEmpty(rtmp)) {
                    showPushPrepare(rtmp, deviceType, isOccupy);
                    DeviceSocketClient.getInstance().close();
                    DeviceSocketClient.getInstance().connect(AppUtils.getSocketUrl(deviceSN));
                    uiHandler.postDelayed(() -> DeviceSocketClient.send(13, "graphicpackage", new GraphicPackageNullRequest(0)), 500);
                }
                break;
            }

            case "schedule_detail_dlna": {
                String connectUrl = String.valueOf(arguments.get("url"));
                String dlnaVip = String.valueOf(arguments.get("vipRouter"));
                String buttonText = String.valueOf(arguments.get("openVipButtonLabel"));
                // A member router blocks casting and offers the open-member tip instead. Without
                // it ConnectTVDeviceEvent is posted with the URL.
                if (net.renleria.util.StringUtil.isNotEmpty(dlnaVip)) {
                    showOpenMemberTip(dlnaVip, buttonText);
                } else {
                    ConnectTVDeviceEvent connectEvent = new ConnectTVDeviceEvent(connectUrl);
                    EventBus.getDefault().post(connectEvent);
                }
                break;
            }

            case "ry_device_only_pre": {
                String videoUrl = String.valueOf(arguments.get("url"));
                if (net.renleria.util.StringUtil.isNotEmpty(videoUrl)) {
                    com.lxj.xpopup.XPopup.Builder builder1 = new com.lxj.xpopup.XPopup.Builder(getCurrentActivity());
                    // Passing Boolean.FALSE to both settings keeps the preview open until its own
                    // close control is used.
                    Boolean notDismiss = Boolean.FALSE;
                    builder1.dismissOnTouchOutside(notDismiss)
                            .dismissOnBackPressed(notDismiss)
                            .asCustom(new RYDeviceOnlyPrePop(getCurrentActivity(), videoUrl) {
                                @Override
                                public void mute(boolean isMute) {
                                    WAMemberFlutterManager.setDeviceMute(WAMemberFlutterManager.this, isMute);
                                }
                            }).show();
                }
                break;
            }

            case "jump_other_app":
                // Opens the assistant app's splash activity when it is installed, otherwise shows
                // the download toast.
                if (AppUtils.isRenleriaAssistantHasInstalled()) {
                    AppUtils.jumpOtherApp(getCurrentActivity(), "", "net.renleria.assistant", "activity.SplashActivity");
                } else {
                    ToastUtils.show("请下载星辰赛事助手app");
                }
                break;

            case "call_phone": {
                String phoneNumber = String.valueOf(arguments.get("phone"));
                AppUtils.callPhone(getCurrentActivity(), phoneNumber);
                break;
            }

            case "search_ry_device":
                WifiScanActivity.start(getCurrentActivity());
                getCurrentActivity().overridePendingTransition(R.anim.slide_in_from_bottom, -1);
                break;

            // The ten-second status check is posted before connect. If sm_connect_socket_success
            // arrives first, it sets isBuying, so the check sends nothing. Otherwise Flutter gets
            // status 3. toPage is stored in configKey for openDeviceHome.
            case "ry_device_connect_woao_socket": {
                this.pageName = String.valueOf(arguments.get("page"));
                String deviceNumberWoao = String.valueOf(arguments.get("serialNumber"));
                configKey = String.valueOf(arguments.get("toPage"));
                courtId = deviceNumberWoao;
                if (net.renleria.util.StringUtil.isNotEmpty(deviceNumberWoao)) {
                    DeviceSocketClient.getInstance().close();
                    uiHandler.postDelayed(() -> sendSocketConnectEvent(deviceNumberWoao), 10 * 1000);
                    DeviceSocketClient.getInstance().connect(AppUtils.getSocketUrl(deviceNumberWoao));
                }
                break;
            }

            // The same pattern as the normal connect but with the OTA event name. configKey is not
            // changed here.
            case "ry_device_connect_woao_socket_to_ota": {
                this.pageName = String.valueOf(arguments.get("page"));
                String deviceNumberOta = String.valueOf(arguments.get("serialNumber"));
                courtId = deviceNumberOta;
                if (net.renleria.util.StringUtil.isNotEmpty(deviceNumberOta)) {
                    DeviceSocketClient.getInstance().close();
                    uiHandler.postDelayed(() -> sendOtaSocketStatus(deviceNumberOta), 10 * 1000);
                    DeviceSocketClient.getInstance().connect(AppUtils.getSocketUrl(deviceNumberOta));
                }
                break;
            }

            // Needs a non-empty data map. The event name picks adding or cancelling in
            // handleAppointment. The loading dialog shown here is closed by the result handlers.
            case "appointment_schedule": {
                String appointmentEvent = String.valueOf(arguments.get("event"));
                String appointmentScheduleId = String.valueOf(arguments.get("scheduleId"));
                if (arguments.get("data") instanceof Map) {
                    Map<?, ?> appointmentData = (Map<?, ?>) arguments.get("data");
                    if (!net.renleria.util.CollectionUtil.isEmpty(appointmentData)) {
                        String leagueName = String.valueOf(appointmentData.get("leagueName"));
                        String homeTeamName = String.valueOf(appointmentData.get("homeTeamName"));
                        String awayTeamName = String.valueOf(appointmentData.get("awayTeamName"));
                        String homeTeamLogoUrl = String.valueOf(appointmentData.get("homeTeamLogoUrl"));
                        String awayTeamLogoUrl = String.valueOf(appointmentData.get("awayTeamLogoUrl"));
                        String time = String.valueOf(appointmentData.get("time"));
                        String date = String.valueOf(appointmentData.get("date"));
                        String weekday = String.valueOf(appointmentData.get("weekday"));
                        AppointmentEntry entry = new AppointmentEntry(appointmentScheduleId, leagueName, homeTeamName, awayTeamName,
                                homeTeamLogoUrl, awayTeamLogoUrl, time, date, weekday);
                        showLoadingDialog();
                        handleAppointment(appointmentEvent, entry);
                    }
                }
                break;
            }

            case "prompt_set_network":
                if (AppManager.getAppManager().containsActivity(WifiConfigActivity.class)) {
                    AppManager.getAppManager().finishActivity(WifiConfigActivity.class);
                }
                break;

            // Arguments reach showDevicePreview in the order serial, schedule id, type, home name,
            // away name, camera type. An empty team name becomes an empty string.
            case "ry_device_preview": {
                this.pageName = String.valueOf(arguments.get("page"));
                String serialNumber = String.valueOf(arguments.get("serialNumber"));
                String gameId = String.valueOf(arguments.get("scheduleId"));
                String homeName = String.valueOf(arguments.get("homeTeamName"));
                String awayName = String.valueOf(arguments.get("awayTeamName"));
                String previewType = String.valueOf(arguments.get("type"));
                String horizontal = String.valueOf(arguments.get("cameraType"));
                if (net.renleria.util.StringUtil.isNotEmpty(serialNumber)) {
                    showDevicePreview(serialNumber, gameId, previewType, net.renleria.util.StringUtil.isNotEmpty(homeName) ? homeName : "", net.renleria.util.StringUtil.isNotEmpty(awayName) ? awayName : "", horizontal);
                }
                break;
            }

            case "tx_poi_search": {
                this.pageName = String.valueOf(arguments.get("page"));
                String keywords = String.valueOf(arguments.get("keywords"));
                // The city argument travels as the region argument down to searchNearbyPois.
                String city = String.valueOf(arguments.get("city"));
                ensureLocationAndRun(keywords, city);
                break;
            }

            case "ry_device_auto_maintain_config": {
                // enable is true only for "1". dayweek and hour must parse as ints.
                String openTimer = String.valueOf(arguments.get("enable"));
                String dayOfWeek = String.valueOf(arguments.get("dayweek"));
                String hourOfDay = String.valueOf(arguments.get("hour"));
                DeviceAutoMaintainResponse autoMaintainResponse = new DeviceAutoMaintainResponse();
                autoMaintainResponse.setEnable(TextUtils.equals(openTimer, "1") ? true : false);
                autoMaintainResponse.setDayweek(Integer.parseInt(dayOfWeek));
                autoMaintainResponse.setHour(Integer.parseInt(hourOfDay));

                DeviceSocketClient.send(28, "automaintainconfig", autoMaintainResponse);
                break;
            }

            case "ry_device_video_encode_config": {
                String resolutionRatio = String.valueOf(arguments.get("bitRate"));
                // The bit rate must parse as an int. The sm_video_encode_config reply reports its
                // code.
                DeviceSocketClient.send(21, "videoencodeconfig", Integer.parseInt(resolutionRatio));
                break;
            }

            case "ry_device_mode_config": {
                String cameraMode = String.valueOf(arguments.get("mode"));
                // The mode must parse as an int.
                DeviceSocketClient.send(22, "cameramodeconfig", new CameraModeConfigResponse(Integer.parseInt(cameraMode)));
                break;
            }

            case "ry_device_auto_maintain":
                DeviceSocketClient.send(27, "automaintain");
                break;

            case "ry_device_reboot":
                DeviceSocketClient.send(29, "reboot");
                break;

            case "ry_device_factory_reset":
                DeviceSocketClient.send(30, "factoryreset");
                break;

            case "ry_device_video_encode":
                DeviceSocketClient.send(20, "videoencode");
                break;

            case "ry_device_def_config":
                DeviceSocketClient.send(4, "defifconfig", String.valueOf(arguments.get("defaultNetCard")));
                break;

            case "ry_device_pre_video_mute": {
                String muteStatus = String.valueOf(arguments.get("mute"));
                // Only "1" mutes. Any other value unmutes the system music stream.
                setStreamMute(net.renleria.util.StringUtil.isNotEmpty(muteStatus) && TextUtils.equals(muteStatus, "1") ? true : false);
                break;
            }
            case "ry_device_video_color_config": {
                String brightness = String.valueOf(arguments.get("brightness"));
                String contrast = String.valueOf(arguments.get("contrast"));
                String hue = String.valueOf(arguments.get("hue"));
                String saturation = String.valueOf(arguments.get("saturation"));
                // All four colour values must parse as ints.
                DeviceSocketClient.send(18, "videocolorconfig", Integer.parseInt(brightness), Integer.parseInt(contrast), Integer.parseInt(hue), Integer.parseInt(saturation));
                break;
            }
            case "ry_device_video_color":
                DeviceSocketClient.send(17, "videocolor");
                break;

            case "ry_device_save_picture":
                PermissionHelper.getInstance().requestPermission(getCurrentActivity(), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(boolean allGranted) {
                        // Sets isRecording before sending sitepic, so the sm_site_pic reply saves
                        // the returned picture. Without full storage permission only a toast is
                        // shown.
                        if (allGranted) {
                            WAMemberFlutterManager.this.isRecording = true;
                            LoadingManager.getInstance().showDeviceLoadingPop(WAMemberFlutterManager.getActivity(WAMemberFlutterManager.this), "正在获取实时照片");
                            DeviceSocketClient.send(12, "sitepic");
                        } else {
                            ToastUtils.show(R.string.renleria_permission_granted_storage_hint);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean alwaysDenied) {
                    }
                }, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                break;

            case "share_wx_program": {
                String path_dynamic = String.valueOf(arguments.get("path"));
                String userName = String.valueOf(arguments.get("userName"));
                String coverUrl_dynamic = String.valueOf(arguments.get("coverUrl"));
                String title_dynamic = String.valueOf(arguments.get("title"));
                String base64File = String.valueOf(arguments.get("base64Url"));
                // A non-empty base64 image becomes the mini-program cover bitmap. Otherwise the
                // cover URL variant is used.
                if (net.renleria.util.StringUtil.isNotEmpty(base64File)) {
                    Bitmap bitmap = BitmapUtil.base64ToBitmap(base64File);
                    WxShareHelper.shareWxMiniProgram(getCurrentActivity(), title_dynamic, userName, path_dynamic, bitmap, coverUrl_dynamic, "0");
                } else {
                    WxShareHelper.shareWxMiniProgram(getCurrentActivity(), title_dynamic, userName, path_dynamic, coverUrl_dynamic, "0");
                }
                break;
            }

            default:
                break;
        }
    }
    private void showAuthConfirmDialog(String source, String notice) {
        // Confirming opens the Authentication page with the source as origin. Cancel does nothing.
        new com.lxj.xpopup.XPopup.Builder(getCurrentActivity())
                .asConfirm(
                        "",
                        notice,
                        "取消",
                        "去认证",
                        () -> startAuthentication(source),
                        () -> {
                        },
                        false,
                        R.layout.popup_center_impl_confirm
                )
                .show();
    }

    /**
     * 处理相机模式相关命令
     */
    private void handleCameraModeCommand(String type) {
        // cameramode retries the mode query. stopshootrec and cameramodeconfig both restart the
        // stop-recognition sequence at side 1 with the loading pop. Any other type does nothing.
        switch (type) {
            case "cameramode":
                requestCameraMode();
                break;
            case "stopshootrec":
            case "cameramodeconfig":
                LoadingManager.getInstance().showDeviceLoadingPop(getCurrentActivity(), "正在关闭进球识别模式");
                stopShootRecord(1);
                break;
        }
    }

    /**
     * 请求录像恢复的接口
     */
    private void requestVideoRecovery(CameraItemNode cameraItemNode, int type) {
        // Shows the loading dialog and asks the server to recover the video by id with type 0 or
        // 1. Both handlers close the dialog, and only a non-200 reply shows a message.
        showLoadingDialog();
        PopUpApiService.getInstance().recoverVideo(cameraItemNode.getId(), type)
                .subscribe(this::handleRecoverResponse,
                        this::handleRecoverError);
    }

    /**
     * 判断GPS是否打开
     *
     * @return true, if GPS provider is enabled
     */
    private boolean isGpsEnabled() {
        // Shows its own toast when GPS is off, so callers can return without one.
        LocationManager alm = (LocationManager) getCurrentActivity().getSystemService(Context.LOCATION_SERVICE);
        if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            return true;
        } else {
            ToastUtils.show("请打开位置信息开关");
            return false;
        }
    }

    /**
     * 更新大会员购买时间
     */
    private void syncVipTime() {
        // Records the current time as the member purchase time. It runs after a successful payment
        // in teen mode, and the reply is ignored.
        UpdateBuyParam param = new UpdateBuyParam(net.renleria.network.Account.uid(), DateUtils.getCurrentTime());
        AccountService.getInstance().updateBuyVipTime(GsonUtil.toJson(param))
                .subscribe(deviceTwoHandleResponse -> {
                }, Throwable::printStackTrace);
    }

    /**
     * 设备已连接socket，通知flutter
     */
    private void sendSocketConnectEvent(String serialNumber) {
        // Runs ten seconds after the connect started. Status 3 is sent only if no success reply
        // set isBuying in the meantime. The flag is reset either way for the next attempt.
        if (!isBuying) {
            Map<Object, Object> eventParams = new HashMap<>();
            eventParams.put("page", pageName);
            eventParams.put("serialNumber", serialNumber);
            eventParams.put("status", "3");
            setEventToFlutter("ry_device_connect_woao_socket", eventParams);
        }

        isBuying = false;

    }

    /**
     * 设备已连接socket（OTA页面），通知flutter
     */
    private void sendOtaSocketStatus(String serialNumber) {
        // The same window check as sendSocketConnectEvent, but with the OTA event name.
        if (!isBuying) {
            Map<Object, Object> eventParams = new HashMap<>();
            eventParams.put("page", pageName);
            eventParams.put("serialNumber", serialNumber);
            eventParams.put("status", "3");
            setEventToFlutter("ry_device_connect_woao_socket_to_ota", eventParams);
        }
        isBuying = false;
    }

    /**
     * 通知flutter重试socket连接
     */
    private void sendSocketRetry() {
        // Code 5 is the same code sm_reconnect_success sends, so Flutter gets the same answer
        // after a direct connect attempt.
        Map<Object, Object> eventParams = new HashMap<>();
        eventParams.put("page", "RYDeviceConfig");
        eventParams.put("code", "5");
        setEventToFlutter("ry_device_socket_retry", eventParams);
    }

    private void updatePreviewTip(String tip, boolean retry) {
        // Updates the tip only while the wrapper is showing and the preview exists. Otherwise the
        // text is dropped.
        if (confirmPopup != null && confirmPopup.isShow() && devicePrePop != null) {
            devicePrePop.updateTipText(tip, retry);
         }
    }

    private void updateUserNickname(String userName ) {
        // Saves the new nickname without the sensitive-word check. A 200 reply finishes all
        // activities, and other codes do nothing.
        UserUpdateParam param = new UserUpdateParam();
        param.setUserNickName(userName);
        param.setNeedSensitiveCheck(false);
        UserInfoService.getInstance().updateUserInfoNew(GsonUtil.toJson(param)).subscribe(response -> {
                    if (response.getCode() == 200) {
                        AppManager.getAppManager().finishAllActivity();
                    }
                }, Throwable::printStackTrace);
    }

    private void startAuthentication(String tag) {
        // origin is "1" for the athlete source and "0" for claim or any other source.
        Map<String, Object> map = new HashMap<>();
        map.put("origin", TextUtils.equals(tag, "athlete") ? "1" : "0");
        startFlutterPage("Authentication", map);
    }

    private void uploadVideo(String path, String fileName, String uploadInfoSign) {
        // The listener is set before publishing. onComplete reports only results with a video id,
        // and progress is ignored. A non-zero return from publishVideo shows the upload-failed
        // toast.
        VideoPublishManager.getInstance().initTXPublishListener(new VideoPublishManager.PublishListener() {
            @Override
            public void onComplete(PublishTypes.PublishResult result) {
                if (net.renleria.util.StringUtil.isNotEmpty(result.videoId)) {
                    Map<Object, Object> params = new HashMap<>();
                    params.put("page", pageName);
                    params.put("videoId", result.videoId);
                    params.put("videoUrl", result.videoUrl);
                    if (!net.renleria.util.CollectionUtil.isEmpty(uploadParams)) {
                        params.put("params", uploadParams);
                    }
                    setEventToFlutter("upload_feed_video", params);
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        });
        int result = VideoPublishManager.getInstance().publishVideo(path, fileName, uploadInfoSign);
        if (result != 0) {
            ToastUtils.show("视频上传失败");
        }
    }

    // 按配置打开球场页或设备首页
    private void openDeviceHome() {
        // configKey "court" opens the court page for courtId. Any other value opens the DeviceHome
        // Flutter page.
        if (TextUtils.equals(configKey, "court")) {
            CourtActivity.start(getCurrentActivity(), courtId, "0");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("useDeviceSocket", "0");
            startFlutterPage("DeviceHome", map);
        }

    }

    private void handleDownloadCheckResponse(CameraItemNode cameraItemNode, RestCodeResponse response) {
        // Only a 200 reply with data reaches the decision table. Otherwise the server message is
        // shown, or a fixed error text when there is none. The loading dialog closes either way.
        if (response.getCode() == 200 && response.getData() != null) {
            handleVideoDownloadClick((CheckUserDownloadEntry) response.getData(), cameraItemNode);
        } else {
            String errorMsg = response.getMessage() != null ? String.valueOf(response.getMessage()) : "数据错误，请稍后重试";
            ToastUtils.show(errorMsg);
        }

        dismissLoading();
    }

    private void handleDownloadOwnResult(CameraItemNode cameraItemNode, boolean rawOwn, boolean rawCost, int resultState) {
        // The popup is dismissed before the choice is checked. Only position 0 copies the flags
        // onto the item and asks for storage permission.
        sideSelectPopup.dismiss();

        if (resultState == 0) {
            cameraItemNode.setDownloadOwn(rawOwn);
            cameraItemNode.setCostDownloadOwnCount(rawCost);
            requestStoragePermission(cameraItemNode);
        }
    }

    private void handlePayOrderResponse(RestCodeResponse response) {
        // A server message is shown as a toast, but Flutter gets the fixed localized failure text.
        // Without a message, Flutter gets the literal 下单失败.
        if (response.getCode() == 200 && response.getData() != null) {
            PayManager.payWithWeiXin(getCurrentActivity(), (PayWxParams) response.getData());
        } else {
            if (response.getMessage() != null) {
                ToastUtils.show(String.valueOf(response.getMessage()));
                if (eventSink != null) eventSink.success("payState?code=" + 400 + "&message=" + net.renleria.util.StringUtil.getStringId(R.string.wa_member_create_order_failed_tip));
            } else {
                ToastUtils.show(R.string.wa_member_create_order_failed_tip);
                if (eventSink != null) eventSink.success("payState?code=" + 400 + "&message=下单失败");
            }
        }
    }

    private void handleRecoverResponse(RestCodeResponse response) {
        // Any non-200 code shows the server message. Success only closes the dialog.
        if (response.getCode() != 200) {
            ToastUtils.show(String.valueOf(response.getMessage()));
        }

        dismissLoading();
    }

    private void handleRecoverError(Throwable throwable) {
        dismissLoading();
    }

    private void handleBuyCompleteResponse(RestCodeResponse response) {
        // Closes the loading dialog before showing the outcome.
        dismissLoading();
        if (response.getCode() == 200) {
            ToastUtils.show("购买成功");
        } else {
            ToastUtils.show(String.valueOf(response.getMessage()));
        }
    }

    private void handleBuyOrderResponse(RestCodeResponse response) {
        // The same reply handling as handleBuyCompleteResponse, used for collection orders.
        dismissLoading();
        if (response.getCode() == 200) {
            ToastUtils.show("购买成功");
        } else {
            ToastUtils.show(String.valueOf(response.getMessage()));
        }
    }

    private void handlePayError(Throwable throwable) {
        // Order errors close the loading dialog and show the generic order error.
        dismissLoading();
        ToastUtils.show(R.string.error_order);
    }

    private void handleBuyOrderError(Throwable throwable) {
        dismissLoading();
        ToastUtils.show(R.string.error_order);
    }

    private void handleDownloadError(Throwable throwable) {
        // Download-check errors close the loading dialog and ask the user to retry later.
        dismissLoading();
        ToastUtils.show("暂无法下载，请稍后重试");
    }

    /**
     * 检查大会员或已购买后恢复录像
     */
    private void checkVipAndRecover(CheckUserDownloadEntry data, CameraItemNode cameraItemNode, int code) {
        // Recovery requires a VIP account or a paid item. ACTION_RECOVER_CODE becomes recovery
        // type 0, and any other code type 1.
        if (!data.isWoaoVip() && !cameraItemNode.isPaid()) {
            ToastUtils.show("请先开通大会员");
            return;
        }

        requestVideoRecovery(cameraItemNode, code == ACTION_RECOVER_CODE ? 0 : 1);
    }

    private void handleStartLiveResponse(String path, String serialNumber, DeviceCmdParam.DeviceStartLiveParam param,
                                         RestCodeResponse response) {
        // Plays the pull stream only while the preview popup is still showing. It then reconnects
        // the socket to send an empty graphic package for the same gameSide. Failure shows a
        // retryable tip.
        if (response.getCode() == 200 && response.getData() != null
                && ((BaseSocketResponse) response.getData()).getCode() == 0) {
            if (confirmPopup != null && confirmPopup.isShow() && devicePrePop != null) {
                devicePrePop.updateTipText("播放直播预览", false);
                devicePrePop.updatePath(path);
                connectScoreboard(serialNumber, param.gameSide);
            }
        } else {
            updatePreviewTip("直播预览开启失败", true);
        }
    }

    private void handleLiveStreamInfoResponse(int side, String serialNumber, String scheduleId, String homeTeamName,
                                              String awayTeamName, RestCodeResponse response) {
        // Stores both addresses and starts the preview with them. Failure shows the push-pull
        // failure tip.
        if (response.getCode() == 200 && response.getData() != null) {
            LiveStreamInfoEntry entry = (LiveStreamInfoEntry) response.getData();
            pushUrl = entry.getPushStreamUrl();
            pullUrl = entry.getRtmpDefaultSourceUrl();
            LogUtil.e("zzz", "推流地址=" + entry.getPushStreamUrl());
            LogUtil.e("zzz", "拉流地址=" + entry.getRtmpDefaultSourceUrl());
            startLivePreview(entry.getPushStreamUrl(), entry.getRtmpDefaultSourceUrl(), side, serialNumber,
                    scheduleId, homeTeamName, awayTeamName);
        } else {
            updatePreviewTip("推拉流地址获取失败", true);
        }
    }

    //下单出错
    private void handlePayOrderError(Throwable throwable) {
        // Flutter gets code 400 first. The toast then depends on connectivity: network error when
        // offline, order failure otherwise.
        if (eventSink != null) eventSink.success("payState?code=" + 400 + "&message=下单失败");
        if (!NetWorkAvaliable.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.show(R.string.network_error_try);
        } else {
            ToastUtils.show(R.string.wa_member_create_order_failed_tip);
        }
    }

    private void handleAdvertResponse(String page, RestCodeResponse response) {
        // Pop adverts open one popup each, and their links are navigated. Image adverts are sent
        // to Flutter as request_page_ad and counted as an exposure. Other types are ignored.
        // Several pop adverts in one reply stack several popups.
        if (response.getCode() == 200 && !net.renleria.util.CollectionUtil.isEmpty((Collection<?>) response.getData())) {
            for (AdvertEntry advert : (List<AdvertEntry>) response.getData()) {
                if (advert.getType() == AdvertEntry.TYPE_POP) {
                    new com.lxj.xpopup.XPopup.Builder(getCurrentActivity())
                            .asCustom(new AdvertPop(getCurrentActivity(), advert) {
                                @Override
                                public void action(String url) {
                                    ShareUtils.navigate(getCurrentActivity(), url);
                                }
                            }).show();

                } else if (advert.getType() == AdvertEntry.TYPE_IMG) {
                    Map<Object, Object> params = new HashMap<>();
                    params.put("page", page);
                    params.put("icon", advert.getSourceUrl());
                    params.put("href", advert.getHref());
                    setEventToFlutter("request_page_ad", params);
                    AdvertTrackManager.getInstance()
                            .add(advert.getAdvertisingDetectionTaskId(), "EXPOSURE");
                }
            }
        }
    }

    private void setStreamMute(boolean isMute) {
        // Mutes or unmutes the system music stream for the whole device, not only the preview.
        AudioManager am = (AudioManager) getCurrentActivity().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.setStreamMute(AudioManager.STREAM_MUSIC, isMute);
        }
    }

    private void switchToFullScreenMode() {

        // Sends cameramodeconfig with mode 0. The sm_mode_config reply starts recording or offers
        // a retry.
        LoadingManager.getInstance().updateMsg("正在切换到全场模式");
        DeviceSocketClient.send(22, "cameramodeconfig", new CameraModeConfigResponse(0));
    }

    private void requestLocationSearch(String content, String ad_code) {
        // An empty keyword falls back to the location's name. The loading dialog closes before
        // searchNearbyPois shows its own. A null location stops with no event.
        showLoadingDialog();
        LocationManager2.getInstance().requestLocation(new LocationManager2.LocationCallback() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                dismissLoading();
                ToastUtils.show("定位失败，请退出重试");
            }

            @Override
            public void onSuccess(TencentLocation location) {
                dismissLoading();
                if (location != null) {
                    LogUtil.e("zzz", "location=" + GsonUtil.toJson(location));
                    LogUtil.e("zzz", "location.getName()=" + location.getName());
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    searchNearbyPois(latLng, net.renleria.util.StringUtil.isNotEmpty(content) ? content : location.getName(), ad_code);
                }
            }
        });
    }

    private void handleLoginData(Map<Object, Object> data, boolean isCheckSmsAndLogin) {
        // The phone number is decoded only when present. The unregistered path opens registration
        // with it. Otherwise an Account is built with userId parsed as a long, saved, and the push
        // alias is reset. The international path tells Flutter about the new state. The other path
        // posts LoginSuccessEvent and either fixes the nickname or restarts at NewHomeActivity.
        if ((data.get("data") instanceof Map)) {
            Map<Object, Object> resultData = (Map<Object, Object>) data.get("data");
            if (!net.renleria.util.CollectionUtil.isEmpty(resultData)) {
                String phone = "";
                if (net.renleria.util.StringUtil.isNotEmpty(String.valueOf(resultData.get("phone")))) {
                    phone = EncryptUtil.decode(String.valueOf(resultData.get("phone")));
                }

                if (isCheckSmsAndLogin) {
                    RegisterActivity.startRegisterActivity(getCurrentActivity(), phone);
                } else {
                    Account account = new Account(
                            Long.parseLong(String.valueOf(resultData.get("userId"))),
                            String.valueOf(resultData.get("token")),
                            String.valueOf(resultData.get("userName")),
                            String.valueOf(resultData.get("userNickName")),
                            String.valueOf(resultData.get("headImgUrl")),
                            phone,
                            true,
                            String.valueOf(resultData.get("sex")),
                            String.valueOf(resultData.get("cardNum")));

                    AccountBiz.insertOrReplace(account);
                    AppUtils.jiguangDeleteAlias();
                    RenleriaApplication.getInstance().setJUPSHAlias(AppUtils.getEnvironmentStrForPush()  + account.getUserId());
                    if (LoginManager.getInstance().international(getCurrentActivity())) {
                        Map<Object, Object> params = new HashMap<>();
                        params.put("userId", String.valueOf(account.getUserId()));
                        params.put("token", account.getToken());
                        setEventToFlutter("user_state_changed", params);
                    } else {
                        EventBus.getDefault().post(new LoginSuccessEvent(true));
                        // An empty or disallowed nickname is replaced by a random one derived from
                        // the phone, saved locally and sent to the server. Activities are finished
                        // only when that update returns 200.
                        if (net.renleria.util.StringUtil.isEmpty(account.getUserNickName()) || !AppUtils.isAllow(account.getUserNickName())) {
                            account.setUserNickName(AppUtils.randomNickName(net.renleria.util.StringUtil.isNotEmpty(account.getPhone()) ? account.getPhone() : ""));
                            AccountBiz.insertOrReplace(account);
                            updateUserNickname(account.getUserNickName());
                        } else {
                            AppManager.getAppManager().finishAllActivity();
                            Intent intent = new Intent(getCurrentActivity(), NewHomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            getCurrentActivity().startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    private void handleAthleteResponse(RestCodeResponse response) {
        // On 200, existing athlete data opens AthleteDetail. No data opens AthleteEdit for the
        // current user. Other codes show the server message.
        if (response.getCode() == 200) {
            Map<String, Object> params = new HashMap<>();
            if (response.getData() != null) {
                startFlutterPage("AthleteDetail", params);
            } else {
                params.put("athleteUserId", AccountBiz.queryCurrentUserId());
                startFlutterPage("AthleteEdit", params);
            }
        } else {
            ToastUtils.show(response.getMessage());
        }
    }

    private void handleLoadFailure(Throwable throwable) {
        // Start-live errors show the same connectivity-based tip as the other chain steps.
        showNetworkError();
    }

    private void handleRefreshError(Throwable throwable) {
        // Stream-info errors show the same connectivity-based tip.
        showNetworkError();
    }


  /** 球局比赛拉流地址 */
  private void onLiveUrlResult(int category, String itemName, String deviceId, String gameId, String name, RestCodeResponse<LiveStreamInfoEntry> response) {
    // The pull URL is stored and preview starts only for code 200 with non-null data. Anything
    // else shows the failure tip. The preview uses the push URL from this reply.
    if (response.getCode() == 200 && response.getData() != null) {
      pushUrl = response.getData().getPushStreamUrl();
      pullUrl = response.getData().getRtmpDefaultSourceUrl();
      LogUtil.e("zzz", "球局比赛拉流地址=" + response.getData().getRtmpDefaultSourceUrl());
      // Arguments keep their positions: category is the side, itemName the serial number, deviceId
      // the schedule id, and gameId and name the team names.
      startLivePreview(pushUrl, response.getData().getRtmpDefaultSourceUrl(), category, itemName, deviceId, gameId, name);
    } else {
      updatePreviewTip("拉流地址获取失败", true);
    }
  }


  /** 连接记分牌 */
  private void connectScoreboard(String serialNumber, int gameSide) {
    // Closes and reopens the socket to the device, then waits 800 ms before sending an empty
    // graphic package for the side.
    DeviceSocketClient.getInstance().close();
    DeviceSocketClient.getInstance().connect(AppUtils.getSocketUrl(serialNumber));
    uiHandler.postDelayed(() -> DeviceSocketClient.send(13, "graphicpackage", new GraphicPackageNullRequest(gameSide)), 800);
  }

  public static void handleItem(WAMemberFlutterManager fragment, CameraItemNode item, boolean needRefresh, boolean pendingAction) {
    // Opens the side popup for the download dialog's third button.
    fragment.showStreamModePopup(item, needRefresh, pendingAction);
  }


  /** 领取结果回调 */
  private void showClaimDialog(RestCodeResponse<List> response) {
    // A 200 reply with a non-empty list opens the claim popup, which loads athlete details when
    // done. Otherwise the server message is shown. The loading dialog closes either way.
    if (response.getCode() == 200 && !net.renleria.util.CollectionUtil.isEmpty(response.getData())) {
      new com.lxj.xpopup.XPopup.Builder(getCurrentActivity()).asCustom(new DataClaimPop(getCurrentActivity(), response.getData(), () -> {
        loadAthleteDetail();
      })).show();
    } else {
      ToastUtils.show(String.valueOf(response.getMessage()));
    }
    dismissLoading();
  }

  private void startMemberPage(long scheduleId) {
    // The schedule id is sent as text.
    Map<String, Object> map = new HashMap<>();
    map.put("scheduleId", String.valueOf(scheduleId));
    startFlutterPage("WAMember", map);
  }

  public FlutterBoostFragment buildFlutterBoostFragment(String url, Map<String, Object> param) {
    // Adds the common parameters into the caller's map, so that map must be mutable.
    param.putAll(commonParam());
    return new FlutterBoostFragment.CachedEngineFragmentBuilder()
      .url(url)
      .urlParams(param)
      .build();
  }

  public Map<String, Object> commonParam() {
    // Rebuilt on every call, so token, user, teen flag and language reflect current state.
    // teengerOpen is added only for a logged-in user with teen mode on. appBuildCode is the
    // encoded JSON of the build code and device number.
    Map<String, Object> params = new HashMap<>();
    params.put("token", net.renleria.network.Account.token());    //user相关
    params.put("environment", String.valueOf(AppUtils.getEnvironment()));
    if (net.renleria.util.StringUtil.isNotEmpty(AccountBiz.queryCurrentUserId())) {
      params.put("userId", AccountBiz.queryCurrentUserId());
      TeenMode teenMode = TeenModeDao.queryModeByUserId(net.renleria.network.Account.uid());
      if (teenMode != null && teenMode.getOpen()) {
      params.put("teengerOpen", "1");
      }
    }
    params.put("userHeadPath", AccountBiz.queryCurrentHeadPath());
    params.put("app-source", "woaoobasketball");
    params.put("appBuildCode", EncryptUtil.encode(GsonUtil.toJson(new AppBuildParam(String.valueOf(AppVersionUtils.getLocalVersionCode(getCurrentActivity())),SharedPreferencesUtil.getDeviceNumber()))));//安卓版本号，Build
    params.put("User-Agent",UserAgentUtils.getUserAgent());
    params.put("appBarHeight", "56");//android 头部高度
    params.put("equipmentUnique",SharedPreferencesUtil.getDeviceNumber());
    params.put("proxy",getProxyAddress());
    params.put("currentLanguage",LanguageUtils.getAppLanguageStr(getCurrentActivity()));//当前app语言
    return params;
  }

  /** 退出登录 */
  public void logout() {
    // Closes the live-room and playback activities first, then logs out. Finally it tells Flutter
    // with an empty user_state_changed map, meaning no user.
    String[] classNames = new String[]{"cn.alsafen.liveplus.activity.LiveRoomActivity",
      "cn.alsafen.liveplus.activity.NonCompLiveRoomActivity",
      "scrollayout.SchedulePlaybackActivity"};
    AppManager.getAppManager().finishExtActivity(classNames);
    LoginManager.getInstance().loginOut(getCurrentActivity(), false);
    HashMap<Object, Object> result = new HashMap<>();
    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("user_state_changed", result);
  }

  /** 地址选择回调 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLocationEvent(LocationEvent event) {
    // Returns the picked province, city and district ids and names plus the address, tagged with
    // pageName and deviceName from the original request.
    LogUtil.e("zzz", "地址选择回调");
    HashMap<Object, Object> result = new HashMap<>();
    result.put("page", pageName);
    result.put("event", deviceName);
    result.put("provinceId", String.valueOf(event.getpId()));
    result.put("cityId", String.valueOf(event.getcId()));
    result.put("districtId", String.valueOf(event.getdId()));
    result.put("province", event.getpName());
    result.put("city", event.getcName());
    result.put("district", event.getdName());
    result.put("address", event.getAddress());
    WAMemberFlutterManager.this.setEventToFlutter("get_address_form_native", result);
  }

  /** 支付结果回调 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPayEventResult(PayResultEvent result) {
    // Both outcomes send stadium_service_payment with the page and result. Success also syncs the
    // teen-mode purchase time, posts a sticky OpenMemberEvent, sends member_buy_success and pushes
    // code 200 to the sink. Failure posts a sticky failed event and pushes code 400 with the
    // message.
    LogUtil.e("zzz", "购买大会员");
    if (result.success) {
      ToastUtils.show(R.string.pay_success);

      TeenMode teenMode = TeenModeDao.queryModeByUserId(net.renleria.network.Account.uid());
      if (teenMode != null && teenMode.getOpen()) {
        syncVipTime();
      }
      EventBus.getDefault().postSticky(new OpenMemberEvent(true, ""));

      HashMap<Object, Object> iccActive = new HashMap<>();
      iccActive.put("page", pageName);
      iccActive.put("result", String.valueOf(result.result));
      setEventToFlutter("stadium_service_payment", iccActive);

      HashMap<Object, Object> memberBuySuccess = new HashMap<>();
      WAMemberFlutterManager.this.setEventToFlutter("member_buy_success", memberBuySuccess);
      
      LogUtil.e("zzz", "mEventSink send pay success");
      if (WAMemberFlutterManager.this.eventSink != null) WAMemberFlutterManager.this.eventSink.success("payState?code=200");
    } else {
      ToastUtils.show(result.message);
      EventBus.getDefault().postSticky(new OpenMemberEvent(false, result.message));
      LogUtil.e("zzz", "mEventSink send pay failed");
      HashMap<Object, Object> iccActive = new HashMap<>();
      iccActive.put("page", pageName);
      iccActive.put("result", String.valueOf(result.result));
      setEventToFlutter("stadium_service_payment", iccActive);
      if (WAMemberFlutterManager.this.eventSink != null) WAMemberFlutterManager.this.eventSink.success("payState?code=400&message="+result.message);
    }
  }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRYDeviceEvent(RYDeviceEvent ryDeviceEvent) {
        // Ignores every device reply while WifiConfigActivity is open, and every reply without a
        // response object. Most branches act only on role 0 and report code "0" or the device
        // code. Some put the code as an integer instead of text.
        LogUtil.e("zzz", "锐颖指令回调, socketMessageAction=" + ryDeviceEvent.getSocketMessageAction());
        if (AppManager.getAppManager().containsActivity(WifiConfigActivity.class)) {
            LogUtil.e("zzz", "锐颖指令回调, 已打开WifiConfigActivity页面");
            return;
        }
        if (ryDeviceEvent.getResponse() == null) {
            return;
        }
        switch (ryDeviceEvent.getSocketMessageAction()) {
            // Sends the parsed device info as deviceInfoJson. Errors and empty data are only
            // logged.
            case "sm_device_info":
                BaseSocketResponse deviceInfoMessage = ryDeviceEvent.getResponse();
                if (deviceInfoMessage.getRole() == 0) {
                    if (deviceInfoMessage.getCode() == 0) {
                        if (deviceInfoMessage.getData() != null) {
                            DeviceInfoResponse deviceInfoResponse = GsonUtil.toDomain(GsonUtil.toJson(deviceInfoMessage.getData()), DeviceInfoResponse.class);
                            if (deviceInfoResponse != null) {
                                LogUtil.e("zzz", "回传设备信息至设备配置页面");
                                Map<Object, Object> deviceInfoMap = new HashMap<>();
                                deviceInfoMap.put("deviceInfoJson", GsonUtil.toJson(deviceInfoResponse));
                                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_info", deviceInfoMap);
                            } else {
                                LogUtil.e("zzz", "deviceInfoResponse 设备信息为空");
                            }
                        } else {
                            LogUtil.e("zzz", "data 设备信息为空");
                        }
                    } else {
                        LogUtil.e("zzz", "DEVICE_INFO_STR code=" + deviceInfoMessage.getCode());
                        LogUtil.e("zzz", "DEVICE_INFO_STR error=" + deviceInfoMessage.getError());
                    }
                }
                break;
            case "sm_connect_wifi":
                BaseSocketResponse connect_response = ryDeviceEvent.getResponse();
                if (connect_response.getRole() == 0) {
                    Map<Object, Object> map = new HashMap<>();
                    if (connect_response.getCode() == 0) {
                        LogUtil.e("zzz", "CONNECT_WIFI 连接成功");
                        map.put("code", "0");
                    } else {
                        LogUtil.e("zzz", "CONNECT_WIFI code=" + connect_response.getCode());
                        LogUtil.e("zzz", "CONNECT_WIFI error=" + connect_response.getError());
                        map.put("code", String.valueOf(connect_response.getCode()));
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_connect", map);
                }
                break;
            // Sends ry_device_scan only for a successful reply with a non-empty list. Flutter gets
            // nothing otherwise.
            case "sm_scan_wifi":
                BaseSocketResponse scan_response = ryDeviceEvent.getResponse();
                if (scan_response.getRole() == 0) {
                    if (scan_response.getCode() == 0) {
                        LogUtil.e("zzz", "SCAN_WIFI 扫描成功");
                        ScanWifiEntry entry = GsonUtil.toDomain(GsonUtil.toJson(scan_response.getData()), ScanWifiEntry.class);
                        if (entry != null && !CollectionUtil.isEmpty(entry.getWifiList())) {
                            String list = GsonUtil.toJson(entry.getWifiList());
                            Map<Object, Object> map = new HashMap<>();
                            map.put("wifiList", list);
                            RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_scan", map);
                        }
                    } else {
                        LogUtil.e("zzz", "SCAN_WIFI code=" + scan_response.getCode());
                        LogUtil.e("zzz", "SCAN_WIFI error=" + scan_response.getError());
                    }
                }
                break;
            // Reports the response code to the RYDeviceConfig page as ry_device_socket_connect,
            // without a role check.
            case "sm_socket_disconnect":
                Map<Object, Object> map = new HashMap<>();
                map.put("page", "RYDeviceConfig");
                map.put("code", String.valueOf(ryDeviceEvent.getResponse().getCode()));
                setEventToFlutter("ry_device_socket_connect", map);
                break;
            // Reconnect success reports code 5 and failure code 4, both on the retry event.
            case "sm_reconnect_success":
                Map<Object, Object> successMap = new HashMap<>();
                successMap.put("page", "RYDeviceConfig");
                successMap.put("code", "5");
                setEventToFlutter("ry_device_socket_retry", successMap);
                break;
            case "sm_reconnect_failed":
                Map<Object, Object> disconnectMap = new HashMap<>();
                disconnectMap.put("page", "RYDeviceConfig");
                disconnectMap.put("code", "4");
                setEventToFlutter("ry_device_socket_retry", disconnectMap);
                break;
            case "sm_disconnect_wifi":
                BaseSocketResponse disconnect_wifi_response = ryDeviceEvent.getResponse();
                if (disconnect_wifi_response.getRole() == 0) {
                    Map<Object, Object> map3 = new HashMap<>();
                    if (disconnect_wifi_response.getCode() == 0) {
                        LogUtil.e("zzz", "DIS_CONNECT_WIFI 断开连接");
                        map3.put("code", "0");
                    } else {
                        LogUtil.e("zzz", "DIS_CONNECT_WIFI code=" + disconnect_wifi_response.getCode());
                        LogUtil.e("zzz", "DIS_CONNECT_WIFI error=" + disconnect_wifi_response.getError());
                        map3.put("code", String.valueOf(disconnect_wifi_response.getCode()));
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_disconnect", map3);
                }
                break;
            // Sends enable as "1" or "0" with dayweek and hour. Errors are only logged.
            case "sm_auto_maintain":
                BaseSocketResponse ruiYingMessage = ryDeviceEvent.getResponse();
                if (ruiYingMessage.getRole() == 0) {
                    if (ruiYingMessage.getCode() == 0) {
                        LogUtil.e("zzz", "获取自动化维护成功");
                        if (ruiYingMessage.getData() != null) {
                            DeviceAutoMaintainResponse maintainResponse = GsonUtil.toDomain(GsonUtil.toJson(ruiYingMessage.getData()), DeviceAutoMaintainResponse.class);
                            if (maintainResponse != null) {
                                Map<Object, Object> map4 = new HashMap<>();
                                map4.put("enable", maintainResponse.isEnable() ? "1" : "0");
                                map4.put("dayweek", String.valueOf(maintainResponse.getDayweek()));
                                map4.put("hour", String.valueOf(maintainResponse.getHour()));
                                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_auto_maintain", map4);
                            }
                        }
                    } else {
                        LogUtil.e("zzz", "获取自动化维护 code=" + ruiYingMessage.getCode());
                        LogUtil.e("zzz", "获取自动化维护 error=" + ruiYingMessage.getError());
                    }
                }
                break;
            case "sm_auto_maintain_config":
                BaseSocketResponse autoConfigResponseMessage = ryDeviceEvent.getResponse();
                if (autoConfigResponseMessage.getRole() == 0) {
                    Map<Object, Object> map5 = new HashMap<>();
                    if (autoConfigResponseMessage.getCode() == 0) {
                        LogUtil.e("zzz", "配置自动化维护成功");
                        map5.put("code", "0");
                    } else {
                        map5.put("code", autoConfigResponseMessage.getCode());
                        LogUtil.e("zzz", "配置自动化维护 code=" + autoConfigResponseMessage.getCode());
                        LogUtil.e("zzz", "配置自动化维护 error=" + autoConfigResponseMessage.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_auto_maintain_config", map5);
                }
                break;
            case "sm_graphic_package":
                BaseSocketResponse graphicResponse = ryDeviceEvent.getResponse();
                if (graphicResponse.getRole() == 0) {
                    Map<Object, Object> map6 = new HashMap<>();
                    if (graphicResponse.getCode() == 0) {
                        LogUtil.e("zzz", "图文包装成功");
                        map6.put("code", "0");
                    } else {
                        map6.put("code", graphicResponse.getCode());
                        LogUtil.e("zzz", "图文包装 code=" + graphicResponse.getCode());
                        LogUtil.e("zzz", "图文包装 error=" + graphicResponse.getError());
                    }
                }
                break;
            // Flutter always gets get_device_video_list for role 0. games is added only for a
            // successful, non-empty list.
            case "sm_get_video_list":
                BaseSocketResponse videoListResponse = ryDeviceEvent.getResponse();
                if (videoListResponse.getRole() == 0) {
                    Map<Object, Object> map7 = new HashMap<>();
                    if (videoListResponse.getCode() == 0) {
                        if (videoListResponse.getData() != null) {
                            LogUtil.e("zzz", "录像列表获取成功");
                            DeviceVideoListResponse result = GsonUtil.toDomain(GsonUtil.toJson(videoListResponse.getData()), DeviceVideoListResponse.class);
                            if (result != null) {
                                if (!CollectionUtil.isEmpty(result.getGames())) {
                                    String list = GsonUtil.toJson(result.getGames());
                                    map7.put("games", list);
                                }
                            }
                        }
                    } else {
                        LogUtil.e("zzz", "录像列表获取失败 code=" + videoListResponse.getCode());
                        LogUtil.e("zzz", "录像列表获取失败 error=" + videoListResponse.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("get_device_video_list", map7);
                }
                break;
            case "sm_video_encode":
                BaseSocketResponse videoEncodeResponse = ryDeviceEvent.getResponse();
                if (videoEncodeResponse.getRole() == 0) {
                    if (videoEncodeResponse.getCode() == 0) {
                        LogUtil.e("zzz", "获取视频编码成功");
                        if (videoEncodeResponse.getData() != null) {
                            DeviceVideoEncodeResponse encodeResponse = GsonUtil.toDomain(GsonUtil.toJson(videoEncodeResponse.getData()), DeviceVideoEncodeResponse.class);
                            Map<Object, Object> map8 = new HashMap<>();
                            map8.put("deviceVideoEncodeJson", GsonUtil.toJson(encodeResponse));
                            RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_video_encode", map8);
                        }
                    } else {
                        LogUtil.e("zzz", "获取视频编码 code=" + videoEncodeResponse.getCode());
                        LogUtil.e("zzz", "获取视频编码 error=" + videoEncodeResponse.getError());
                    }
                }
                break;
            case "sm_video_encode_config":
                BaseSocketResponse encodeResponse = ryDeviceEvent.getResponse();
                if (encodeResponse.getRole() == 0) {
                    Map<Object, Object> map9 = new HashMap<>();
                    if (encodeResponse.getCode() == 0) {
                        LogUtil.e("zzz", "配置视频码率 成功");
                        map9.put("code", "0");
                    } else {
                        LogUtil.e("zzz", "配置视频码率 code=" + encodeResponse.getCode());
                        LogUtil.e("zzz", "配置视频码率 error=" + encodeResponse.getError());
                        map9.put("code", String.valueOf(encodeResponse.getCode()));
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_video_encode_config", map9);
                }
                break;
            case "sm_video_color":
                BaseSocketResponse videoColorResponse = ryDeviceEvent.getResponse();
                if (videoColorResponse.getRole() == 0) {
                    if (videoColorResponse.getCode() == 0) {
                        LogUtil.e("zzz", "获取视频色彩 成功");
                        if (videoColorResponse.getData() != null) {
                            DeviceVideoColorResponse colorResponse = GsonUtil.toDomain(GsonUtil.toJson(videoColorResponse.getData()), DeviceVideoColorResponse.class);
                            Map<Object, Object> map10 = new HashMap<>();
                            map10.put("deviceVideoColorJson", GsonUtil.toJson(colorResponse));
                            RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_video_color", map10);
                        }
                    } else {
                        LogUtil.e("zzz", "获取视频色彩 code=" + videoColorResponse.getCode());
                        LogUtil.e("zzz", "获取视频色彩 error=" + videoColorResponse.getError());
                    }
                }
                break;
            case "sm_video_color_config":
                BaseSocketResponse cConfigResponse = ryDeviceEvent.getResponse();
                if (cConfigResponse.getRole() == 0) {
                    Map<Object, Object> map11 = new HashMap<>();
                    if (cConfigResponse.getCode() == 0) {
                        LogUtil.e("zzz", "配置视频色彩 成功");
                        map11.put("code", "0");
                    } else {
                        LogUtil.e("zzz", "配置视频色彩 code=" + cConfigResponse.getCode());
                        LogUtil.e("zzz", "配置视频色彩 error=" + cConfigResponse.getError());
                        map11.put("code", String.valueOf(cConfigResponse.getCode()));
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_video_color_config", map11);
                }
                break;
            // suc is added only on success, so a failure reply carries idf alone.
            case "sm_commentary":
                BaseSocketResponse commentaryResponse = ryDeviceEvent.getResponse();
                if (commentaryResponse.getRole() == 0) {
                    Map<Object, Object> map11 = new HashMap<>();
                    if (commentaryResponse.getCode() == 0) {
                        LogUtil.e("zzz", "解说声音成功");
                        map11.put("idf", commentaryIdf);
                        map11.put("suc", "1");
                    } else {
                        map11.put("idf", commentaryIdf);
                        LogUtil.e("zzz", "解说声音 code=" + commentaryResponse.getCode());
                        LogUtil.e("zzz", "解说声音 error=" + commentaryResponse.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("send_audio_info_to_ry", map11);
                }
                break;
            case "sm_factory_reset":
                BaseSocketResponse factoryResetResponse = ryDeviceEvent.getResponse();
                if (factoryResetResponse.getRole() == 0) {
                    Map<Object, Object> map12 = new HashMap<>();
                    if (factoryResetResponse.getCode() == 0) {
                        LogUtil.e("zzz", "恢复出厂设置成功");
                        map12.put("code", "0");
                    } else {
                        map12.put("code", factoryResetResponse.getCode());
                        LogUtil.e("zzz", "恢复出厂设置 code=" + factoryResetResponse.getCode());
                        LogUtil.e("zzz", "恢复出厂设置 error=" + factoryResetResponse.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_factory_reset", map12);
                }
                break;
            case "sm_reboot":
                BaseSocketResponse rebootResponse = ryDeviceEvent.getResponse();
                if (rebootResponse.getRole() == 0) {
                    Map<Object, Object> map13 = new HashMap<>();
                    if (rebootResponse.getCode() == 0) {
                        LogUtil.e("zzz", "重启成功");
                        map13.put("code", "0");
                    } else {
                        map13.put("code", rebootResponse.getCode());
                        LogUtil.e("zzz", "重启 code=" + rebootResponse.getCode());
                        LogUtil.e("zzz", "重启 error=" + rebootResponse.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_reboot", map13);
                }
                break;
            // Code 0 with data sends status and progress. Code 0 without data is reported as code
            // 7. Device errors send their own code.
            case "sm_OTA":
                BaseSocketResponse otaResponse = ryDeviceEvent.getResponse();
                if (otaResponse.getRole() == 0) {
                    Map<Object, Object> map14 = new HashMap<>();
                    if (otaResponse.getCode() == 0) {
                        LogUtil.e("zzz", "OTA 成功");
                        if (otaResponse.getData() != null) {
                            map14.put("code", "0");
                            DeviceOTAResponse response = GsonUtil.toDomain(GsonUtil.toJson(otaResponse.getData()), DeviceOTAResponse.class);
                            if (response != null) {
                                map14.put("status", String.valueOf(response.getStatus()));
                                map14.put("progress", String.valueOf(response.getProgress()));
                            }
                        } else {
                            map14.put("code", "7");
                        }
                    } else {
                        LogUtil.e("zzz", "OTA code=" + otaResponse.getCode());
                        LogUtil.e("zzz", "OTA error=" + otaResponse.getError());
                        map14.put("code", String.valueOf(otaResponse.getCode()));
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_ota", map14);
                }
                break;
            case "sm_def_if_config":
                BaseSocketResponse defNetResponse = ryDeviceEvent.getResponse();
                if (defNetResponse.getRole() == 0) {
                    Map<Object, Object> map15 = new HashMap<>();
                    if (defNetResponse.getCode() == 0) {
                        LogUtil.e("zzz", "网络配置修改 成功");
                        map15.put("code", "0");
                    } else {
                        LogUtil.e("zzz", "网络配置修改 code=" + defNetResponse.getCode());
                        LogUtil.e("zzz", "网络配置修改 error=" + defNetResponse.getError());
                        map15.put("code", defNetResponse.getCode());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_def_config", map15);
                }
                break;
            case "sm_delete_video":
                BaseSocketResponse deleteResponse = ryDeviceEvent.getResponse();
                if (deleteResponse.getRole() == 0) {
                    Map<Object, Object> map16 = new HashMap<>();
                    if (deleteResponse.getCode() == 0) {
                        LogUtil.e("zzz", "删除录像成功");
                    } else {
                        LogUtil.e("zzz", "删除录像失败 code=" + deleteResponse.getCode());
                        LogUtil.e("zzz", "删除录像失败 error=" + deleteResponse.getError());
                    }
                    map16.put("code", deleteResponse.getCode());
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("video_delete", map16);
                }
                break;
            // The flag is set before the role check, so any mode reply stops the timeout prompt.
            // Mode 0 starts recording at once. Any other mode first stops shoot recognition for
            // side 1. A bad reply offers a retry.
            case "sm_camera_mode":
                cameraModeRequested = true;
                BaseSocketResponse camResp = ryDeviceEvent.getResponse();
                if (camResp.getRole() == 0) {
                    if (camResp.getCode() == 0 && camResp.getData() != null) {
                        CameraModeConfigResponse r = GsonUtil.toDomain(GsonUtil.toJson(camResp.getData()), CameraModeConfigResponse.class);
                        if (r != null) {
                            int mode = r.getMode();
                            LogUtil.e("zzz", "获取工作模式成功，mode=" + mode);
                            if (mode == 0) {
                                startDeviceRecord(gameCode);
                            } else {
                                stopShootRecord(1);
                            }
                        } else {
                            showRetryConfirm("cameramode", "获取工作模式失败，请重试");
                            LoadingManager.getInstance().dismissDeviceLoadingPop();
                        }
                    } else {
                        showRetryConfirm("cameramode", "获取工作模式失败，请重试");
                        LoadingManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            // Every failure path closes the device loading pop. The success path saves only while
            // isRecording is set, and uiHandler's messages close the pop after saving.
            case "sm_site_pic":
                BaseSocketResponse picResp = ryDeviceEvent.getResponse();
                if (picResp.getRole() == 0) {
                    if (picResp.getCode() == 0) {
                        if (picResp.getData() != null) {
                            DeviceSitePicResponse r = GsonUtil.toDomain(GsonUtil.toJson(picResp.getData()), DeviceSitePicResponse.class);
                            if (r != null) {
                                String available = DeviceSocketClient.getAvailablePic(r);
                                if (StringUtil.isNotEmpty(available)) {
                                    LogUtil.e("zzz", "flutter 收到，更新球场实时照片");
                                    if (isRecording) {
                                        LoadingManager.getInstance().updateMsg("正在保存照片");
                                        Bitmap bitmap = BitmapUtil.base64ToBitmap(available);
                                        AppUtils.saveImage(bitmap, getCurrentActivity(), uiHandler, 1002, 1003);
                                        isRecording = false;
                                    }
                                } else {
                                    LoadingManager.getInstance().dismissDeviceLoadingPop();
                                }
                            } else {
                                LoadingManager.getInstance().dismissDeviceLoadingPop();
                            }
                        } else {
                            LoadingManager.getInstance().dismissDeviceLoadingPop();
                        }
                    } else {
                        LoadingManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            // Success starts recording with gameCode. Failure offers a retry that restarts the
            // stop-recognition sequence.
            case "sm_mode_config":
                BaseSocketResponse cfgResp = ryDeviceEvent.getResponse();
                if (cfgResp.getRole() == 0) {
                    if (cfgResp.getCode() == 0) {
                        startDeviceRecord(gameCode);
                    } else {
                        showRetryConfirm("cameramodeconfig", "切换到全场模式失败，请重试");
                        LoadingManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            // After side 1 stops, side 2 is stopped. After side 2, the camera switches to
            // full-court mode. Failure offers a retry from side 1.
            case "sm_stop_shoot":
                BaseSocketResponse stopShootResp = ryDeviceEvent.getResponse();
                if (stopShootResp.getRole() == 0) {
                    if (stopShootResp.getCode() == 0) {
                        if (currentSide == 1) {
                            stopShootRecord(2);
                        } else {
                            switchToFullScreenMode();
                        }
                    } else {
                        showRetryConfirm("stopshootrec", "关闭进球识别模式失败，请重试");
                        LoadingManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            // currentTaskTag takes the IPv4 address of the default card (eth0, wlan0 or ppp0) when
            // present, and otherwise keeps its earlier value. Failures send an empty
            // defaultNetCard.
            case "sm_if_config":
                BaseSocketResponse ifConfigResponse = ryDeviceEvent.getResponse();
                if (ifConfigResponse.getRole() == 0) {
                    Map<Object, Object> map18 = new HashMap<>();
                    if (ifConfigResponse.getCode() == 0) {
                        LogUtil.e("zzz", "查看设备网络详情");
                        DeviceIfConfigResponse configResponse = GsonUtil.toDomain(GsonUtil.toJson(ifConfigResponse.getData()), DeviceIfConfigResponse.class);
                        if (configResponse != null) {
                            map18.put("defaultNetCard", configResponse.getDefaultNetCard());
                            if (TextUtils.equals(configResponse.getDefaultNetCard(), "eth0")) {
                                if (configResponse.getEth0() != null && configResponse.getEth0().getIpV4Address() != null
                                        && StringUtil.isNotEmpty(configResponse.getEth0().getIpV4Address().getIpAddress())) {
                                    currentTaskTag = configResponse.getEth0().getIpV4Address().getIpAddress();
                                }
                            } else if (TextUtils.equals(configResponse.getDefaultNetCard(), "wlan0")) {
                                if (configResponse.getWlan0() != null && configResponse.getWlan0().getIpV4Address() != null
                                        && StringUtil.isNotEmpty(configResponse.getWlan0().getIpV4Address().getIpAddress())) {
                                    currentTaskTag = configResponse.getWlan0().getIpV4Address().getIpAddress();
                                }
                            } else if (TextUtils.equals(configResponse.getDefaultNetCard(), "ppp0")) {
                                if (configResponse.getPpp0() != null && configResponse.getPpp0().getIpV4Address() != null
                                        && StringUtil.isNotEmpty(configResponse.getPpp0().getIpV4Address().getIpAddress())) {
                                    currentTaskTag = configResponse.getPpp0().getIpV4Address().getIpAddress();
                                }
                            }
                            LogUtil.e("zzz", "查看设备网络详情 ipAddress=" + currentTaskTag);
                            map18.put("ipAddress", currentTaskTag);
                        } else {
                            map18.put("defaultNetCard", "");
                        }
                    } else {
                        LogUtil.e("zzz", "查看设备网络详情 code=" + ifConfigResponse.getCode());
                        LogUtil.e("zzz", "查看设备网络详情 error=" + ifConfigResponse.getError());
                        map18.put("defaultNetCard", "");
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_network_info", map18);
                }
                break;
            // Status 4 is sent under the OTA event name for the CameraDeviceListota page, and
            // under the normal name otherwise.
            case "sm_connect_socket_error":
                Map<Object, Object> map21 = new HashMap<>();
                map21.put("page", pageName);
                if (StringUtil.isNotEmpty(courtId)) {
                    map21.put("serialNumber", courtId);
                }
                map21.put("status", "4");
                setEventToFlutter(TextUtils.equals(pageName, "CameraDeviceListota") ? "ry_device_connect_woao_socket_to_ota" : "ry_device_connect_woao_socket", map21);
                break;
            // Sets isBuying so that the pending ten-second check sends nothing, then reports
            // status 5. Except on the two named pages, the device home opens 500 ms later.
            case "sm_connect_socket_success":
                isBuying = true;
                Map<Object, Object> map22 = new HashMap<>();
                map22.put("page", pageName);
                if (StringUtil.isNotEmpty(courtId)) {
                    map22.put("serialNumber", courtId);
                }
                map22.put("status", "5");
                setEventToFlutter(TextUtils.equals(pageName, "CameraDeviceListota") ? "ry_device_connect_woao_socket_to_ota" : "ry_device_connect_woao_socket", map22);
                if (!TextUtils.equals(pageName, "WAPhoneNarrate") && !TextUtils.equals(pageName, "CameraDeviceListota")) {
                    uiHandler.postDelayed(() -> {
                        openDeviceHome();
                    }, 500L);
                }

                break;
            // The loading pop closes on every role-0 reply. recordStatus "1" is added only on
            // success, and code goes as an integer.
            case "sm_start_record":
                BaseSocketResponse startRecordResponse = ryDeviceEvent.getResponse();
                if (startRecordResponse.getRole() == 0) {
                    Map<Object, Object> map23 = new HashMap<>();
                    if (startRecordResponse.getCode() == 0) {
                        LogUtil.e("zzz", "开始录制成功");
                        map23.put("recordStatus", "1");
                    } else {
                        LogUtil.e("zzz", "开始录制 code=" + startRecordResponse.getCode());
                        LogUtil.e("zzz", "开始录制 error=" + startRecordResponse.getError());
                    }
                    LoadingManager.getInstance().dismissDeviceLoadingPop();
                    map23.put("code", startRecordResponse.getCode());
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_record", map23);
                }
                break;
            // recordStatus "0" is added only on success. The loading pop is not touched here.
            case "sm_stop_record":
                BaseSocketResponse stopRecordResponse = ryDeviceEvent.getResponse();
                if (stopRecordResponse.getRole() == 0) {
                    Map<Object, Object> map24 = new HashMap<>();
                    if (stopRecordResponse.getCode() == 0) {
                        LogUtil.e("zzz", "停止录制成功");
                        map24.put("recordStatus", "0");
                    } else {
                        LogUtil.e("zzz", "停止录制 code=" + stopRecordResponse.getCode());
                        LogUtil.e("zzz", "停止录制 error=" + stopRecordResponse.getError());
                    }
                    map24.put("code", stopRecordResponse.getCode());
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_record", map24);
                }
                break;
            // rate is added only when currentTitle is set. The card must be present in the reply,
            // because its tx value is read without a null check.
            case "sm_speed_test":
                BaseSocketResponse bandWidthResponse = ryDeviceEvent.getResponse();
                if (bandWidthResponse.getRole() == 0) {
                    Map<Object, Object> map25 = new HashMap<>();
                    if (bandWidthResponse.getCode() == 0) {
                        LogUtil.e("zzz", "网络测速成功");
                        map25.put("code", "0");
                        if (bandWidthResponse.getData() != null) {
                            DeviceNetBandwidthResponse bandwidthResponse = GsonUtil.toDomain(GsonUtil.toJson(bandWidthResponse.getData()), DeviceNetBandwidthResponse.class);
                            if (bandwidthResponse != null) {
                                if (StringUtil.isNotEmpty(currentTitle)) {
                                    long rate = 0L;
                                    switch (currentTitle) {
                                        case "eth0":
                                            rate = bandwidthResponse.getEth0().getTx();
                                            break;
                                        case "ppp0":
                                            rate = bandwidthResponse.getPpp0().getTx();
                                            break;
                                        case "wlan0":
                                            rate = bandwidthResponse.getWlan0().getTx();
                                            break;
                                    }
                                    map25.put("rate", String.valueOf(rate));
                                }
                            }
                        }
                    } else {
                        map25.put("code", bandWidthResponse.getCode());
                        LogUtil.e("zzz", "网络测速 code=" + bandWidthResponse.getCode());
                        LogUtil.e("zzz", "网络测速 error=" + bandWidthResponse.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_speed_test", map25);
                }
                break;
        }
    }

    public void removeListener() {
        // Removes only the listener whose remover was stored last.
        eventListenerHandle.remove();
    }

    //向Flutter发送消息
    public void setEventToFlutter(String event, Map<Object, Object> arguments){
        // Every native-to-Flutter event here goes through FlutterBoost. The event-channel sink
        // carries only payment state.
        FlutterBoost.instance().sendEventToFlutter(event, arguments);
    }

    //事件监听
    public void setMethodChannelNew() {
        // Every key shares one listener that forwards to handleBridgeCall. A key needs a matching
        // case there to do anything, and otherwise reaches the default branch.
        EventListener eventListener = (name, arguments) -> {
            logAndSendEvent(name,arguments);
        };

        registerEventListener("appointment_schedule", eventListener); //跳转赛事赛程页

        registerEventListener("show_schedule_detail", eventListener); //跳转赛事详情页

        registerEventListener("show_league_detail", eventListener); //跳转赛事详情页

        registerEventListener("show_player_detail", eventListener); //跳转球员详情页

        registerEventListener("show_team_detail", eventListener); //跳转球队详情页

        registerEventListener("request_page_ad", eventListener); //请求跳转广告页

        registerEventListener("request_page_module", eventListener);

        registerEventListener("push_page_href", eventListener); //广告页跳转其他页面

        registerEventListener("get_address_form_native", eventListener); //跳转地址列表

        registerEventListener("get_pic_url_form_native", eventListener); //获取图片

        registerEventListener("close_page_games", eventListener); //关闭验证页

        registerEventListener("share_url", eventListener);

        registerEventListener("consultation_service", eventListener); //咨询客服

        registerEventListener("get_league_name_form_native", eventListener);

        registerEventListener("get_select_subject_form_native", eventListener); //获取任务数据

        registerEventListener("jump_other_app", eventListener); //跳转到其他app

        registerEventListener("show_match_detail", eventListener); //跳转比赛详情页

        registerEventListener("show_competition_area_detail", eventListener); //跳转赛场详情页

        registerEventListener("jump_to_team_home", eventListener); //跳转球队详情页

        registerEventListener("video_download", eventListener); //下载视频

        registerEventListener("video_download_notify", eventListener); //查看下载通知视频

        registerEventListener("selectedLanguage", eventListener); //刷新水印语言

        registerEventListener("refresh_subject_list", eventListener); //刷新首页任务列表

        registerEventListener("get_user_location", eventListener); //获取位置

        registerEventListener("selected_location", eventListener); //返回位置

        registerEventListener("selected_location_h5", eventListener); //返回位置

        registerEventListener("open_auth_location", eventListener);

        registerEventListener("share_wx_program", eventListener); //分享微信小程序

        registerEventListener("call_phone", eventListener); //拨打电话

        registerEventListener("navigate_to_address", eventListener); //导航到球馆

        registerEventListener("jump_to_claim_data", eventListener); //跳转个人信息页

        registerEventListener("ballgame_match_refresh", eventListener); //刷新赛程列表

        registerEventListener("exchange_career_account", eventListener); //切换个人和机构账户

        registerEventListener("live_room_schedule_click", eventListener); //直播间赛程点击事件

        registerEventListener("live_room_replay_play", eventListener); //直播间回放视频事件

        registerEventListener("show_alert_action", eventListener); //展示系统弹窗

        registerEventListener("live_room_share_action", eventListener); //直播间分享

        registerEventListener("refresh_authentication", eventListener); //刷新认证消息

        registerEventListener("stadium_service_payment", eventListener); //跳转球馆支付订单

        registerEventListener("send_score_info_to_ry", eventListener); //记分数据传给云端

        registerEventListener("mini_match_device_preview", eventListener); //展示蓝牙设备实时直播

        registerEventListener("ry_device_preview", eventListener); //展示球机实时直播

        registerEventListener("device_config", eventListener); //Ank设备配置页面

        registerEventListener("ank_device_mark_event", eventListener); //Ank设备打点

        registerEventListener("device_preview_image_url", eventListener); //球机预览图片网络地址

        registerEventListener("prompt_set_network", eventListener); //提醒配网

        //蓝牙设备
        registerEventListener("search_ry_device", eventListener); //搜索球机

        registerEventListener("ry_device_scan", eventListener); //扫码连接球机

        registerEventListener("ry_device_connect", eventListener); //连接球机

        registerEventListener("ry_device_disconnect", eventListener); //断开设备

        registerEventListener("ry_device_info", eventListener); //获取球机信息

        registerEventListener("ry_device_config", eventListener); //获取球机配置

        registerEventListener("ry_device_status", eventListener);

        registerEventListener("ry_device_network_info", eventListener); //获取球机网络配置

        registerEventListener("ry_device_def_config", eventListener); //获取球机默认配置

        registerEventListener("ry_device_video_color", eventListener); //应用视频色彩

        registerEventListener("ry_device_video_color_config", eventListener); //获取视频色彩配置

        registerEventListener("ry_device_ota", eventListener); //应用球机升级

        registerEventListener("ry_device_connect_woao_socket_to_ota", eventListener); //连接别人的设备升级

        registerEventListener("ry_device_video_encode", eventListener); //应用视频编码

        registerEventListener("ry_device_video_encode_config", eventListener); //获取视频编码配置

        registerEventListener("ry_device_mode_config", eventListener); //球机模式设置

        registerEventListener("ry_device_connect_woao_socket", eventListener); //蓝牙辅助直播设置

        registerEventListener("ry_device_auto_maintain", eventListener); //设置自动维护

        registerEventListener("ry_device_auto_maintain_config", eventListener); //获取自动维护配置

        registerEventListener("ry_device_reboot", eventListener); //重启设备

        registerEventListener("ry_device_factory_reset", eventListener); //恢复出厂设置

        registerEventListener("ry_device_pre_video_mute", eventListener); //预览视频是否静音

        registerEventListener("ry_device_socket_retry", eventListener);//重连设备

        registerEventListener("ry_device_only_pre", eventListener);//只预览，断开live2

        registerEventListener("ry_device_speed_test", eventListener);//设备网络测速

        registerEventListener("phone_network_info", eventListener);//获取手机网络信息

        registerEventListener("ry_device_save_picture", eventListener); //设备存储照片

        registerEventListener("ry_device_record", eventListener); //开启录屏

        registerEventListener("get_device_video_list", eventListener); //获取本地得vodLiveVideo list 数据

        registerEventListener("update_record_config", eventListener); //数据分析配置参数

        registerEventListener("get_record_config", eventListener); //获取数据分析配置参数

        registerEventListener("video_delete", eventListener); //删除视频

        registerEventListener("video_free_download", eventListener); //免费保存视频

        //未成年人模式
        registerEventListener("teenagers_model_no_prompt", eventListener);

        //未成年人模式
        registerEventListener("teenagers_model_status", eventListener);

        registerEventListener("open_private_setting_page", eventListener); //跳转隐私设置页面

        //打开重置密码
        registerEventListener("open_reset_password_page", eventListener); //打开修改密码页面

        //打开微信登录
        registerEventListener("login_with_wechat", eventListener); //打开微信登录

        //打开qq登录
        registerEventListener("login_with_qq", eventListener); //打开qq登录

        registerEventListener("phone_login_code_select", eventListener); //手机登录选择国家

        //手机验证码登陆成功
        registerEventListener("loc_phone_login_suc", eventListener);

        //手机号未注册
        registerEventListener("loc_phone_unregister", eventListener);

        //登陆授权拓展
        registerEventListener("woao_authorization_ext", eventListener);

        //访问相册
        registerEventListener("show_image", eventListener);

        //同城页
        registerEventListener("open_follow_Page", eventListener);

        //好友页
        registerEventListener("open_friends_Page", eventListener);

        //绑定微信
        registerEventListener("bind_wechat_Page", eventListener);

        //请求通知权限
        registerEventListener("request_notify_authority", eventListener);

        //跳转系统通知页面
        registerEventListener("open_notify_authority", eventListener);

        //跳转系统设置页面
        registerEventListener("open_sysManager_page", eventListener);

        //打开设置页面
        registerEventListener("open_account_setting_page", eventListener);

        //下载页面
        registerEventListener("open_download_page", eventListener);

        //语言页面
        registerEventListener("open_language_page", eventListener);

        //邀请好友
        registerEventListener("inviteFriends", eventListener);

        //刷新缓存
        registerEventListener("refreshCache", eventListener);

        //清除缓存
        registerEventListener("clearCache", eventListener);

        //关于我们
        registerEventListener("aboutUS", eventListener);

        //注销账号
        registerEventListener("logoff", eventListener);

        //注销登录
        registerEventListener("logout", eventListener);

        //位置页面
        registerEventListener("open_location_Page", eventListener);

        //人物页面
        registerEventListener("open_personal_Page", eventListener);

        //给我们评价
        registerEventListener("goToEvaluate", eventListener);

        //功能分享
        registerEventListener("open_func_Page", eventListener);

        //首页分享
        registerEventListener("share_homePage", eventListener);

        //上传视频
        registerEventListener("upload_feed_video", eventListener);

        //搜索
        registerEventListener("tx_poi_search", eventListener);

        //打开精彩时刻
        registerEventListener("open_highlight_Page", eventListener);

        //分享精彩时刻
        registerEventListener("share_highlight_Page", eventListener);

        //下载精彩时刻
        registerEventListener("download_highlight_Page", eventListener);

        //h5分享功能
        registerEventListener("share_h5_page", eventListener);

        //展示多图
        registerEventListener("show_image_list", eventListener);

        //刷新消息数量
        registerEventListener("refresh_message_count", eventListener);

        //用户登录状态
        registerEventListener("user_login_state", eventListener);

        //获取相机权限
        registerEventListener("get_camera_permission", eventListener);

        //隐私政策
        registerEventListener("withdraw_privacyPolicy", eventListener);

        //视频发布获取默认视频数量
        registerEventListener("get_video_form_native", eventListener);

        //切换tab到希望页
        registerEventListener("exchange_tab_to_career", eventListener);

        //更新用户头像
        registerEventListener("update_personal_headPath", eventListener);

        //打开搜索
        registerEventListener("open_search", eventListener);

        //广告事件
        registerEventListener("add_ad_event", eventListener);

        //触发微信公众号相关操作
        registerEventListener("service_wechat_action", eventListener);

        //非篮球-分享
        registerEventListener("schedule_not_basketball_share", eventListener);

        //投射
        registerEventListener("schedule_detail_dlna", eventListener);

        //画中画
        registerEventListener("schedule_detail_pip", eventListener);

        registerEventListener("ballgame_record_statistics_next", eventListener);

        registerEventListener("ballgame_next_finish_delay", eventListener);
    }

    public void openTeenModePage() {
        // Opens the teen-mode page only for a logged-in user, with open "1" or "0" from the stored
        // mode.
        if (AccountBiz.checkIfExistCurrentAccount() && net.renleria.util.StringUtil.isNotEmpty(AccountBiz.queryCurrentUserId())) {
            TeenMode teenMode = TeenModeDao.queryModeByUserId(net.renleria.network.Account.uid());
            Map<String, Object> paramsNew = new HashMap<>();
            String openNew = teenMode != null && teenMode.getOpen() ? "1" : "0";
            paramsNew.put("open", openNew);
            startFlutterPage("TeenagersModelStatus", paramsNew);
        }
    }

    //打开Flutter页面，附带公共参数
    public void startFlutterPage(String pageName, Map<String, Object> arguments) {
        // Records the page name in cameraId and adds the common parameters into the caller's map,
        // which must be mutable.
        this.cameraId = pageName;
        arguments.putAll(commonParam());
        FlutterBoost.instance().open(
                new FlutterBoostRouteOptions.Builder()
                        .pageName(pageName)
                        .arguments(arguments)
                        .build()
        );
    }

    public void startFlutterPage(String pageName, Map<String, Object> arguments, String uniqueId, Integer requestCode) {
        // Opens a page with only the given options. No common parameters are added, and cameraId
        // is not changed.
        FlutterBoostRouteOptions.Builder request = new FlutterBoostRouteOptions.Builder().pageName(pageName);

        if (arguments != null) {
            request.arguments(arguments);
        }

        if (uniqueId != null) { //唯一码
            request.uniqueId(uniqueId);
        }

        if (requestCode != null) {
            request.requestCode(requestCode);
        }

        FlutterBoost.instance().open(request.build());
    }
}
