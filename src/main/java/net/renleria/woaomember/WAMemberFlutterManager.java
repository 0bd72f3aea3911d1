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
import g.a0.a.BaseDownloadTask;
import g.a0.a.FileDownloader;
import g.u.a.XXPermissions;
import g.u.b.ToastUtils;
import g.v.a.EventListener;
import g.v.a.FlutterBoost;
import g.v.a.ListenerRemover;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import g.b0.b.XPopup;
import l.a.e.b.FlutterEngine;
import l.a.f.a.EventChannel;
import l.a.f.a.MethodCall;
import l.a.f.a.MethodChannel;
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
import s.c.ac.s.DeviceManager;
import s.c.ac.s.PopUpApiService;
import s.c.hb.SideSelectPopup;
import s.c.ib.DownloadManager;
import s.c.ib.DownloadProgressListener;
import s.c.lb.c.LogUtils;
import s.c.rb.m2.z.CameraItemNode;
import s.c.rc.CollectionUtils;
import s.c.rc.DateUtils;
import s.c.rc.JsonUtils;
import s.c.rc.PathUtils;
import s.c.rc.PreferenceUtils;
import s.c.rc.StringUtils;
import s.c.sc.LoadingDialog;
import s.c.tb.DeviceLoadingManager;
import s.c.tb.LocationManager2;
import s.c.tb.PermissionHelper;
import s.c.tb.ShareUtils;
import s.c.ya.AccountHelper;

import w.Observable;
import w.Subscription;

// Bridges native code and the Flutter module for the member area: sets up the method and event
// channels and handles device streaming and live preview, video downloads, location and authentication.
public class WAMemberFlutterManager {

    private static final int ACTION_RECOVER_CODE = 5;
    private EventChannel.EventSink eventSink;
    private FlutterEngine flutterBridge;
    private Map<Object, Object> eventParams = new HashMap<>();
    private TencentSearch tencentSearch;
    private ListenerRemover eventListenerHandle;
    private Subscription shareDialog;
    private LoadingDialog loadingDialog;
    private String pushUrl, pullUrl;
    private final static int DEFAULT_SCAN_MODE = 4;
    private final static int MSG_SAVE_SUCCEED = 1002;
    private final static int MSG_SAVE_FAILED = 1003;
    /**
     * Save results may come from other threads, so they are posted to this main-thread handler.
     * Both outcomes dismiss the device loading popup before showing their toast.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SAVE_SUCCEED:
                    DeviceLoadingManager.getInstance().dismissDeviceLoadingPop();
                    ToastUtils.show(R.string.picture_save_succeed);
                    break;
                case MSG_SAVE_FAILED:
                    DeviceLoadingManager.getInstance().dismissDeviceLoadingPop();
                    ToastUtils.show(R.string.save_picture_failed);
                    break;
            }
        }
    };

    public WAMemberFlutterManager(FlutterEngine flutterEngine) {
        this.flutterBridge = flutterEngine;
        registerMethodCallHandler();
        registerStreamHandler();
        // EventBus throws if the same subscriber registers twice, so registration is guarded for
        // when this instance is already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 注册事件监听
     */
    private void registerEventListener(String key, EventListener listener) {
        // Each call replaces the stored remover, so only the most recently added listener can be
        // removed through it.
        eventListenerHandle = FlutterBoost.instance().addEventListener(key, listener);

    }

    /**
     * 注册——MethodCall
     * 接收来自Flutter端的所有调用
     */

    private void registerMethodCallHandler() {
        // The channel name must match the one the Dart side opens. Every Flutter-to-native call
        // arrives through handleFlutterCall.
        new MethodChannel(flutterBridge.getDartExecutor().getBinaryMessenger(), "com.renleria.renleria-flutter-module.call-native").setMethodCallHandler((call, result) -> {
            handleFlutterCall(call, result);
        });

    }

    private void sendPoiSearchResult(List<TXPoiSearchEntry> addEntry) {
        // This local map shadows the field. "auth" is the string "1" here, while the location
        // events put integers 0 and 1.
        Map<Object, Object> eventParams = new HashMap<>();
        eventParams.put("page", pageName);
        eventParams.put("auth", "1");
        // "pois" is left out when the list is null or empty, so Flutter must handle a missing key.
        if (!CollectionUtils.isEmpty(addEntry)) {
            eventParams.put("pois", JsonUtils.toJson(addEntry));
        }
        setEventToFlutter("tx_poi_search", eventParams);
    }

    /**
     * 注册——Stream
     */

    private void registerStreamHandler() {
        // The Dart side listens on this event channel by name. Native-to-Flutter events can only
        // be sent while a sink is set.
        new EventChannel(flutterBridge.getDartExecutor().getBinaryMessenger(), "com.renleria.renleria-flutter-module.native-event").setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object o, EventChannel.EventSink eventSink) {
                setPayCallback(WAMemberFlutterManager.this, eventSink);
            }

            @Override
            public void onCancel(Object o) {
                // The stream is ended before the sink is cleared. Afterwards the stored sink is
                // null until Flutter listens again.
                getPayCallback(WAMemberFlutterManager.this).endOfStream();
                setPayCallback(WAMemberFlutterManager.this, null);
            }

        });
    }

    public String gameCode;
    public String pageName = "";
    public String courtId;
    public String deviceName = "";
    public String currentTitle;
    private String aoBiBalance;
    private boolean isBuying = false;
    public Map<Object, Object> uploadParams = new HashMap<>();
    private String channelConf = "config";
    public String currentTaskTag = "";
    public boolean isRecording = false;
    private AoBiProductEntry productEntry;
    public String commentaryIdf = "";
    public String cameraId;
    public boolean cameraModeRequested = false;
    private BasePopupView popupBasePopView;
    private Subscription appointmentSubscription, dialogHolder, ballGamePushSubscription, ballGamePullSubscription, pendingDialog, authSubscription;
    private RYDevicePrePop mCustomPopup;
    private BasePopupView confirmPopup;
    private int side = 1;
    private SideSelectPopup sideSelectPopup;

    public static AoBiProductEntry getProductEntry(WAMemberFlutterManager manager) {
        return manager.productEntry;
    }

    private void onPushStreamError(Throwable throwable) {
        showNetworkError();
    }

    private void onPullStreamError(Throwable throwable) {
        showNetworkError();
    }

    private void onLiveModeError(Throwable throwable) {
        showNetworkError();
    }

    private void onInfoError(Throwable throwable) {
        dismissLoading();

    }

    private void navigateToTarget(String to) {
        if (StringUtils.isNotEmpty(to)) {
            // Any target starting with "flutter", and an empty target, both open the WAMember
            // page. The rest of the target string is ignored.
            if (to.startsWith("flutter")) {
                startFlutterPage("WAMember", new HashMap<String, Object>());
            } else {
                ShareUtils.navigate(getCurrentActivity(), to);
            }

        } else {
            startFlutterPage("WAMember", new HashMap<String, Object>());
        }
    }

    public static void startCameraItem(WAMemberFlutterManager manager, CameraItemNode cameraItem) {
        manager.buyHighlightVideo(cameraItem);
    }

    private void showStreamModePopup(CameraItemNode myItem, boolean isDownloadOwn, boolean isCostDownloadOwnCount) {
        // Any visible side selector is dismissed first, so only one is shown. The chosen position
        // goes to handleDownloadOwnResult with the original flags.
        if (sideSelectPopup != null && sideSelectPopup.isShowing()) {
            sideSelectPopup.dismiss();
        }
        sideSelectPopup = null;
        sideSelectPopup = new SideSelectPopup(getCurrentActivity(),
                position -> handleDownloadOwnResult(myItem, isDownloadOwn, isCostDownloadOwnCount, position));
        sideSelectPopup.show();
    }

    private void addVideoDownloadTask(CameraItemNode myItem) {
        // The file is named "video_<id>.mp4", for example id 42 gives video_42.mp4.
        // checkDownloadDuplicate builds the same path, so both must change together.
        DownloadManager.getImpl().addTask(getCurrentActivity(), "userHome", myItem.getUrl(),
                PathUtils.getDownloadFileDir("video_" + myItem.getId() +
                                ".mp4"), myItem.getName(), myItem.getCoverUrl(), myItem.getSchedule(), myItem.getId(),
                (int) myItem.getProductType(), myItem.isDownloadOwn(), myItem.isCostDownloadOwnCount(), false,
                new DownloadManager.DownloadCallback() {
                    @Override
                    public void onInsertFailed() {
                        ToastUtils.show(R.string.data_error_try);
                    }

                    @Override
                    public void onDownload(MyDownload data) {
                        BaseDownloadTask downloadTask = FileDownloader.getImpl()
                                .create(data.getDownloadUrl())
                                .addHeader("Referer", "http://api.example/")
                                .setPath(data.getDownloadPath())
                                .setWifiRequired(!PreferenceUtils.getBoolean("download_config_flow"))
                                .setCallbackProgressTimes(500)
                                .setListener(new DownloadProgressListener());
                        // The task is registered with the download manager before it starts.
                        DownloadManager.getImpl().addTaskForViewHolder(downloadTask);
                        downloadTask.start();
                    }
                });
    }

    private void onPushStreamUrlResult(String scheduleId, int side, String serialNumber, String homeTeamName,
            String awayTeamName, RestCodeResponse response) {
        // Success requires code 200 and a non-empty String payload. The pull-stream request is
        // made only after pushUrl is stored.
        if (response.getCode() == 200 && StringUtils.isNotEmpty((String) response.getData())) {
            LogUtils.e("zzz", "球局比赛推流地址=" + (String) response.getData());
            pushUrl = (String) response.getData();
            ballGamePullSubscription = DeviceManager.getInstance()
                    .getBallGamePullStreamInfo(scheduleId)
                    .subscribe(
                            pullResponse -> handlePushStreamResponse(side, serialNumber, scheduleId, homeTeamName, awayTeamName, pullResponse),
                            throwable -> onPullStreamError(throwable)
                    );
        } else {
            updatePreviewTip("推流地址获取失败", true);
        }
    }

    private void onLastBuyTimeResponse(MethodCall call, RestCodeResponse response) {
        if (response.getCode() == 200) {
            if (StringUtils.isNotEmpty((String) response.getData())) {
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

    private void showRecoverConfirm(CameraItemNode cameraItem, CheckUserDownloadEntry data, int type) {
        new XPopup.Builder(getCurrentActivity()).hasStatusBarShadow(true)
                .asConfirm("", StringUtils.getStringId(R.string.league_vip_user_high_light_tip), "", "恢复视频",
                        () -> checkVipAndRecover(data, cameraItem, type), () -> {
                        }, true, R.layout.popup_center_impl_confirm).show();
    }

    private void fetchUserLocation(Map<Object, Object> eventParams) {
        LocationManager locationManager = (LocationManager) getCurrentActivity().getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider off, auth 0 is sent at once and no location request is made.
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
                // Coordinates are sent as strings with two decimals, for example 121.4737 becomes
                // "121.47".
                eventParams.put("longitude", String.format("%.2f", location.getLongitude()));
                eventParams.put("latitude", String.format("%.2f", location.getLatitude()));
                setEventToFlutter("get_user_location", eventParams);
            }

            @Override
            public void onFailed(int error, String reason) {
                // A failed fix still reports auth 1, but with no city or coordinate keys.
                eventParams.put("auth", 1);
                setEventToFlutter("get_user_location", eventParams);
            }
        });
    }

    /**
     * 球场相关页面请求定位权限并回传位置
     */
    private void requestUserLocation() {
        // Only these four pages trigger the request. On any other page nothing is sent back to
        // Flutter.
        if (StringUtils.isNotEmpty(pageName) && (TextUtils.equals(pageName, "StadiumAddress")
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
                    // A partial grant is treated like a denial and reports auth 0.
                    if (all) {
                        WAMemberFlutterManager.invokeF(WAMemberFlutterManager.this, params);
                    } else {
                        params.put("auth", 0);
                        setEventToFlutter("get_user_location", params);
                    }
                }
            }, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        }
    }

    private void ensureLocationAndRun(String keyword, String from) {
        // Only fine location is checked here. If it is granted but GPS is off, the method returns
        // without searching or notifying anyone.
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
     * Each subscription is set only once its request has been made, so any of them may still be
     * null here.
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
        // Unless cameraModeRequested was set before the timeout, the user is asked to retry.
        // Otherwise the flag is reset so the next request starts from false.
        if (!cameraModeRequested) {
            showRetryConfirm("cameramode", "获取工作模式超时，请重试");
            DeviceLoadingManager.getInstance().dismissDeviceLoadingPop();
        } else {
            cameraModeRequested = false;
        }
    }

    private void onStartLiveModeResponse(String type, String scheduleId, int side, String serialNumber,
            String homeTeamName, String awayTeamName, RestCodeResponse response) {
        // Success needs both HTTP code 200 and a device socket code of 0.
        if (response.getCode() == 200 && response.getData() != null
                && ((BaseSocketResponse) response.getData()).getCode() == 0) {
            updatePreviewTip("获取推拉流地址", false);
            // Type "0" reads stream info with argument 1. Other types chain two requests:
            // ball-game push URL, then pull URL.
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
            // Side 3 is the full court and 1 the left half. Any other value is reported as the
            // right half.
            updatePreviewTip((side == 3 ? "全" : side == 1 ? "左半" : "右半") + "场直播模式开启失败", true);
        }
    }

    /**
     * 关闭进球识别
     */
    private void stopShootRec(int side, String serialNumber, String scheduleId, String type, String homeTeamName,
            String awayTeamName) {
        updatePreviewTip("关闭进球识别模式", false);
        DeviceCmdParam.DeviceStopShootParam deviceStopShootParam = new DeviceCmdParam.DeviceStopShootParam();
        // gameSide is always 1 here. The side argument only passes on to onStopShootResponse.
        deviceStopShootParam.gameSide = 1;
        DeviceCmdParam deviceCmdParam = new DeviceCmdParam();
        deviceCmdParam.serialNumber = serialNumber;
        deviceCmdParam.cmd = "stopshootrec";
        deviceCmdParam.paramDTO = deviceStopShootParam;
        // Stored in authSubscription so unsubscribeAll can cancel it.
        authSubscription = DeviceManager.getInstance()
                .ryDeviceCmd(JsonUtils.toJson(deviceCmdParam))
                .subscribe(
                        response -> onStopShootResponse(serialNumber, side, type, scheduleId, homeTeamName, awayTeamName, response),
                        throwable -> onRequestFailed(throwable)
                );
    }

    private void checkDownloadDuplicate(CameraItemNode item) {
        // An item with no URL stops here, before the duplicate check or any download.
        if (StringUtils.isEmpty(item.getUrl())) {
            ToastUtils.show("暂无视频地址");
            return;
        }
        DownloadManager.getImpl().checkDuplicate(item.getUrl(),
                PathUtils.getDownloadFileDir("video_" + item.getId() + ".mp4"),
                new DownloadManager.DuplicateCheckCallback() {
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
        DeviceCmdParam.DeviceStopLiveParam deviceStopLiveParam = new DeviceCmdParam.DeviceStopLiveParam();
        deviceStopLiveParam.gameCode = scheduleId;
        DeviceCmdParam deviceCmdParam = new DeviceCmdParam();
        deviceCmdParam.serialNumber = serialNumber;
        deviceCmdParam.cmd = "stoplive";
        // shootRec carries the cancel flag. The response is ignored and errors are only printed.
        deviceCmdParam.shootRec = cancel;
        deviceCmdParam.paramDTO = deviceStopLiveParam;
        DeviceManager.getInstance()
                .ryDeviceCmd(JsonUtils.toJson(deviceCmdParam))
                .subscribe(response -> {
                }, Throwable::printStackTrace);
    }

    private void checkUserDownload(CameraItemNode cameraItem) {
        PopUpApiService.getInstance()
                .checkUserDownload(cameraItem.getSchedule(), cameraItem.getId(), (int) cameraItem.getProductType())
                .subscribe(
                        response -> handleDownloadCheckResponse(cameraItem, response),
                        throwable -> handleDownloadError(throwable)
                );
    }

    private void handleAuthStatus(String name, RestCodeResponse response) {
        // Card status 3 updates the user name, then continues for "claim" or "athlete"; other
        // names do nothing more. Status values outside 0 to 3 do nothing.
        if (response.getData() != null) {
            if (((AuthenticationIdentifyStatus) response.getData()).getCardStatus() == 3) {
                //已认证
                AccountHelper.updateUserName(((AuthenticationIdentifyStatus) response.getData()).getName());
                if (TextUtils.equals(name, "claim")) {
                    loadUserAthleteList();
                } else if (TextUtils.equals(name, "athlete")) {
                    loadAthleteDetail();
                }

            } else if (((AuthenticationIdentifyStatus) response.getData()).getCardStatus() == 0) {
                //未认证
                showAuthConfirmDialog(name, StringUtils.getStringId(R.string.renleria_authentication_notify_hint_complete_auth));
            } else if (((AuthenticationIdentifyStatus) response.getData()).getCardStatus() == 1) {
                //审核中
                ToastUtils.show(R.string.renleria_authentication_is_review_hint);
            } else if (((AuthenticationIdentifyStatus) response.getData()).getCardStatus() == 2) {

                //被拒绝
                showAuthConfirmDialog(name, StringUtils.getStringId(R.string.renleria_authentication_notify_hint_refused_auth));
            }
        } else {
            // With no data, only a 401 gives feedback. dismissLoading runs on every path.
            if (response.getCode() == 401) {
                ToastUtils.show("登录已过期，请重新登录");
            }
        }
        dismissLoading();

    }


    private void handleAppointment(String key, AppointmentEntry appointmentEntry) {

        ScheduleIdParam appointmentParam = new ScheduleIdParam(appointmentEntry.getScheduleId());
        String json = JsonUtils.toJson(appointmentParam);
        // Both observables are built, but only the one matching the key is subscribed. The flag is
        // 1 for add and 0 for cancel. An unknown key subscribes neither.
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
        updatePreviewTip("开启直播预览", false);
        List<String> stringList = new ArrayList<>();
        // The device gets a list holding exactly one push URL.
        stringList.add(pushUrl);
        DeviceCmdParam.DeviceStartLiveParam deviceStartLiveParam = new DeviceCmdParam.DeviceStartLiveParam();
        deviceStartLiveParam.gameCode = scheduleId;
        deviceStartLiveParam.courtCode = "rmb_1";
        deviceStartLiveParam.courtType = 1;
        // Side 3 (full court) becomes gameSide 0. Sides 1 and 2 pass through unchanged.
        deviceStartLiveParam.gameSide = side == 3 ? 0 : side;
        deviceStartLiveParam.gameType = 1;
        // An empty home name becomes "主队". An empty guest name becomes an empty string.
        deviceStartLiveParam.homeTeam = !StringUtils.isNotEmpty(homeName) ? "主队" : homeName;
        deviceStartLiveParam.visitingTeam = !StringUtils.isNotEmpty(guestName) ? "" : guestName;
        deviceStartLiveParam.pushStream = stringList;
        DeviceCmdParam deviceCmdParam = new DeviceCmdParam();
        deviceCmdParam.serialNumber = serialNumber;
        deviceCmdParam.cmd = "startlive";
        deviceCmdParam.paramDTO = deviceStartLiveParam;
        // Kept in pendingDialog so unsubscribeAll can cancel the start-live command.
        pendingDialog = DeviceManager.getInstance()
                .ryDeviceCmd(JsonUtils.toJson(deviceCmdParam))
                .subscribe(
                        response -> handleLivePreviewResponse(pullUrl, serialNumber, deviceStartLiveParam, response),
                        throwable -> handleLoadFailure(throwable)
                );
    }
}
