package net.renleria.woaomember;
import android.content.Intent;
import android.net.Uri;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.lbssearch.TencentSearch;
import com.umeng.socialize.media.UMImage;

import g.a0.a.a_2;
import g.a0.a.q_2;
import g.a0.a.v_2;
import g.u.b.p_2;
import g.v.a.i0;
import g.v.a.p0;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import l.a.e.b.b_2;
import l.a.f.a.g_2;
import l.a.f.a.l_2;
import net.renleria.R;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.device.entry.CameraDeviceEntry;
import net.renleria.device.entry.DeviceCmdParam;
import net.renleria.device.entry.DeviceStartRecordParam;
import net.renleria.device.view.DownloadDeviceRecordPop;
import net.renleria.device.view.RYDevicePrePop;
import net.renleria.fragment.entry.PageInfoParam;
import net.renleria.model.AppointmentEntry;
import net.renleria.model.CheckUserDownloadEntry;
import net.renleria.model.UserIdParam;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.view.DownloadVideoPop;
import net.renleria.view.OpenMemberTipPop;
import net.renleria.view.PushPreparePop;
import net.renleria.woaobi.entry.AoBiProductEntry;
import net.renleria.woaobi.entry.BuyHighlightVideoParam;
import net.renleria.woaobi.entry.BuyHighlightsCollectionParam;
import net.renleria.woaobi.entry.ConsumeParam;

import app.core.account.AppUser;
import app.core.account.api.AuthenticationService;
import app.core.account.api.HomeApiService;
import app.core.account.api.PopUpApiService;
import app.core.camera.model.node.CameraItemNode;
import app.core.db.TeenModeDao;
import app.core.device.command.DeviceCommandSender;
import app.core.file.FileUtils;
import app.core.flutter.FlutterBridge;
import app.core.helper.DevicePopupManager;
import app.core.helper.ShareUtils;
import app.core.log.util.LogUtils;
import app.core.social.share.InviteShareManager;
import app.core.social.share.ShareManager;
import app.core.teen.TeenMode;
import app.core.util.CollectionUtils;
import app.core.util.JsonUtils;
import app.core.util.PathUtils;
import app.core.util.StringUtils;
import app.core.widget.LoadingDialog;

import w.m_2;

/**
 * Bridges Flutter calls to native pops, downloads, purchases and device commands. Results go back
 * to Flutter as named events carrying maps of strings.
 */
public class WAMemberFlutterManager {
    /**
     * Sent as "page" in the ry_device_preview event.
     */
    public String pageName = "";

    private Map<Object, Object> uploadParams = new HashMap<>();
    private String configKey = "config";

    private String pushUrl, pullUrl;
    /**
     * Starts at side 1 and is overwritten by stopShootRecord.
     */
    private int currentSide = 1;
    private static final int DEFAULT_SCAN_MODE = 4;
    private static final int ACTION_RECOVER_CODE = 5;
    private static final int MSG_SAVE_SUCCEED = 1002;
    private static final int MSG_SAVE_FAILED = 1003;

    private g_2.b_2 eventSink;
    private b_2 flutterBridge;
    private BasePopupView popupView;
    private RYDevicePrePop devicePrePop;
    private LoadingDialog loadingDialog;
    private BasePopupView confirmPopup;
    private AoBiProductEntry selectedProduct;
    private TencentSearch tencentSearch;
    private FlutterBridge flutterBridge2;
    private p0 eventListenerHandle;
    private m_2 subscription;
    public boolean active = false;
    public String extraValue;
    public String currentTag = "";



    private void downloadDeviceRecord(String videoUrl, String cameraName, String fileSize) {
        DownloadDeviceRecordPop downloadDeviceRecordPop = new DownloadDeviceRecordPop(getCurrentActivity()) {
            @Override
            public void cancel() {
                // Cancelling clears the downloader's task data instead of only closing the pop.
                v_2.getImpl().clearAllTaskData();
            }
        };
        // Back press and outside touch are disabled, so the pop closes only through its own
        // controls.
        popupView = new g.b0.b.b_2.b_3(getCurrentActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(downloadDeviceRecordPop);
        popupView.show();

        v_2.getImpl().create(videoUrl)
                .addHeader("Referer", "http://api.videoapp.example/")
                .setPath(PathUtils.getRecordFileDir("record_" + cameraName + ".mp4"))
                .setCallbackProgressTimes(500)
                .setListener(new q_2() {
                    @Override
                    public void g(a_2 task, int soFarBytes, int totalBytes) {
                        LogUtils.d("zzz", "pending");
                        downloadDeviceRecordPop.updateName("record_" + cameraName);
                        // Only an empty fileSize is guarded. A non-numeric one makes
                        // Long.parseLong throw inside the pending callback.
                        downloadDeviceRecordPop.updateSize(StringUtils.isNotEmpty(fileSize) ? FileUtils.byteToMB(Long.parseLong(fileSize)) : "");
                        downloadDeviceRecordPop.updateSpeed("等待下载...");
                    }

                    @Override
                    public void h(a_2 task, int soFarBytes, int totalBytes) {
                        // Casting to float first avoids integer division, which would give 0 until
                        // the download finishes. For example, 3,000,000 of 12,000,000 bytes gives
                        // 25. A totalBytes of 0 makes the quotient NaN or Infinity, which the int
                        // cast turns into 0 or Integer.MAX_VALUE.
                        int progress = (int) ((float) soFarBytes / totalBytes * 100);
                        LogUtils.d("zzz", "progress===" + progress);
                        downloadDeviceRecordPop.updateProgress(progress);
                        downloadDeviceRecordPop.updateSpeed(FileUtils.kbToMB(task.getSpeed()));
                    }

                    @Override
                    public void b(a_2 task) {
                        LogUtils.d("zzz", "completed===" + task.getPath());
                        downloadDeviceRecordPop.updateSpeed("已完成");
                        // Scanning the finished file adds it to the media store so it appears in
                        // gallery apps.
                        getActivity(WAMemberFlutterManager.this).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(task.getPath()))));
                        // Only completion dismisses the loading pop. Pause and error just change
                        // the speed label.
                        if (getLoadingPop(WAMemberFlutterManager.this) != null) getLoadingPop(WAMemberFlutterManager.this).dismiss();
                    }

                    @Override
                    public void f(a_2 task, int soFarBytes, int totalBytes) {
                        super.f(task, soFarBytes, totalBytes);
                        // This is the same percentage as in the progress callback, but here it is
                        // only logged. The pop shows just the paused label.
                        int progress = (int) ((float) soFarBytes / totalBytes * 100);
                        LogUtils.d("zzz", "paused===" + progress);
                        downloadDeviceRecordPop.updateSpeed("已暂停");
                    }

                    @Override
                    public void d(a_2 task, Throwable e) {
                        LogUtils.d("zzz", "error===" + e.getMessage());
                        downloadDeviceRecordPop.updateSpeed("下载出错");
                    }
                }).start();

    }

    private void loadUserAthleteList() {
        AccountService.getInstance().getUserAthleteList(JsonUtils.toJson(new UserIdParam(AppUser.uid())))
                .subscribe(response -> showClaimDialog(response), e1 -> onInfoError(e1));
    }


    private void handleFlutterCall(l_2 call, l.a.f.a.m_2.d_2 result) {
        LogUtils.e("zzz", "call.method=" + call.a);
        // Method names not listed here are ignored.
        switch (call.a) {
            case "buyWAMember":
                // Buying requires WeChat under either package name. Without it a hint is shown and
                // nothing else happens.
                if (!AppUtils.isAppHasInstalled("com.tencent.mm") && !AppUtils.isAppHasInstalled("com.tencent.wechat")) {
                    p_2.show(R.string.hint_wx_not_installed);
                    return;
                }
                // A missing teen-mode record counts as off. When teen mode is on, the purchase
                // goes through fetchVipTime instead of parsing the buy arguments directly.
                TeenMode teenMode = TeenModeDao.queryModeByUserId(AppUser.uid());
               if(teenMode!=null&&teenMode.getOpen()) {
                   fetchVipTime(call);
               }else {
                   parseBuyArgs(call);
               }

                break;
            case "shareWAMember":
                // Null or non-String arguments are ignored for the share and web calls.
                if (call.arguments() == null) return;
                if (call.arguments() instanceof String) {
                    String memberShareInfo = (String) call.arguments();
                    // The member share info is stored with the current user id appended.
                    InviteShareManager.getInstance().setMemberShareInfo(memberShareInfo + AppUser.uid());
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
                    String url = (String) call.arguments();
                    WebBrowserStaticActivity.startWeb(getCurrentActivity(), url);
                }
                break;
            case "dismissCurrentPage":
                i0.instance().close("");
                break;
        }
    }

    private void showDownloadDialog(CheckUserDownloadEntry cUDUEntry, CameraItemNode cameraItemEntry) {
        new g.b0.b.b_2.b_3(getCurrentActivity())
                .asCustom(new DownloadVideoPop(getCurrentActivity(), cUDUEntry) {
                    @Override
                    public void onClick(int tag) {
                        switch (tag) {
                            case 0:
                                if (StringUtils.isNotEmpty(cUDUEntry.getButtonJumpTarget())) {
                                    // A target starting with "flutter" is handled like an empty
                                    // target, and both open the schedule. Any other target goes to
                                    // ShareUtils.navigate.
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
                                // The last argument is 5 for product type 2013 and 4 for any other
                                // type.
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

    private void fetchVipTime(l_2 call) {
        AccountService.getInstance().getBuyVipTime(JsonUtils.toJson(new UserIdParam(AppUser.uid())))
                .subscribe(response ->checkTeenagerPurchase(call,response), e1 -> p_2.show(R.string.data_error_try));
    }

    /**
     * The error is not inspected. Every failure gets the same retry toast after the loading dialog
     * closes.
     */
    private void onActionFailed(Throwable ignored) {
        dismissLoading();
        p_2.show(R.string.action_failed_again);
    }


    private void showRetryConfirm(String type, String msg) {
        // The dialog width is capped at 80% of the screen width, so a 1080 px screen gives 864.
        int maxWidth = (int) (g.b0.b.g.h_2.getScreenWidth(getCurrentActivity()) * 0.8);

        new g.b0.b.b_2.b_3(getCurrentActivity())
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
        DevicePopupManager.getInstance().showDeviceLoadingPop(getCurrentActivity(), "正在获取工作模式");
        DeviceCommandSender.send(23, "cameramode");
        // The timeout check runs after 10 s whether or not the device answered, so
        // checkCameraModeTimeout has to cope with a reply that already arrived.
        uiHandler.postDelayed(() -> checkCameraModeTimeout(), 10000L);
    }

    private void logAndSendEvent(String key, Map arg) {
        LogUtils.e("zzz", "key:" + key);
        LogUtils.e("zzz", "args:" + arg);
        handleBridgeCall(key, arg);
    }


    private void showLoadingDialog() {
        // Touching outside does not close the dialog. Each call replaces the stored dialog
        // reference.
        loadingDialog = LoadingDialog.createDialog(getCurrentActivity(), false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    private void checkAuthentication(String from) {
        AuthenticationService.getInstance().getAuthenticationStatus()
                .subscribe(response -> handleAuthStatus(from, response), e -> onRealNameStatusError(e));
    }


    private void showOpenMemberTip(String memberId, String btnLabel) {
        new g.b0.b.b_2.b_3(getCurrentActivity())
                .asCustom(new OpenMemberTipPop(getCurrentActivity(), btnLabel) {
                    @Override
                    public void onClick() {
                        WAMemberFlutterManager.openMember(WAMemberFlutterManager.this, memberId);
                    }
                })
                .show();
    }

    private void fetchAoBiProducts() {
        AccountService.getInstance().getAoBiProductList()
                .subscribe(response -> onProductLoaded(response), e -> {
                    e.printStackTrace();
                });
    }

    private void sendEventIfNotEmpty(String e, Map data) {
        // Empty event names are dropped instead of sent.
        if (!StringUtils.isEmpty(e)) setEventToFlutter(e, data);
    }

    /**
     * 推流状态预览
     */
    private void showPushPrepare(String preUrl, String deviceType, String isOccupy) {
        new g.b0.b.b_2.b_3(getCurrentActivity())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new PushPreparePop(getCurrentActivity(), Integer.parseInt(deviceType), isOccupy.equals("1"), preUrl,new PushPreparePop.PreparePopCallback() {
                    @Override
                    public void selected(String side) {

                    }

                    @Override
                    public void onCancel() {
                        // All three outcomes report gameSide "3" whatever side is passed in.
                        // isCancel is "0" for confirm, "1" for cancel and "2" for reload.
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
        // The page id is fixed at 135. pageName is only passed on to the result handler.
        HomeApiService.getInstance().getPageDraw(JsonUtils.toJson(new PageInfoParam(135)))
                .subscribe(
                        response -> onPageModuleLoaded(pageName, response),
                        e -> e.printStackTrace()
                );
    }


    private void showDevicePreview(String cameraNumber, String gameType, String url, String pullUrl, String liveState, String cameraType) {
        devicePrePop = new RYDevicePrePop(getCurrentActivity(), cameraNumber, cameraType);
        devicePrePop.setOnCallback(new RYDevicePrePop.RYDevicePrePopCallback() {
            @Override
            public void cancel() {
                closeDevicePreview(WAMemberFlutterManager.this);
                sendPreviewState(WAMemberFlutterManager.this, true, cameraNumber, gameType);
            }

            @Override
            public void full() {

            }

            // Loading closes the current preview, reports it as not cancelled, then plays the
            // stream for the chosen side.
            @Override
            public void loading(int side) {
                closeDevicePreview(WAMemberFlutterManager.this);
                sendPreviewState(WAMemberFlutterManager.this, false, cameraNumber, gameType);
                playPreviewStream(WAMemberFlutterManager.this, side, cameraNumber, gameType, url, pullUrl, liveState);
            }

            @Override
            public void mute(boolean mute) {
                setDeviceMute(WAMemberFlutterManager.this, mute);
            }

            // Start closes the preview and reports the chosen side with the current push and pull
            // URLs under this page name.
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
        confirmPopup = new g.b0.b.b_2.b_3(getCurrentActivity())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(devicePrePop);
        confirmPopup.show();
    }

    /**
     * Returns "ip:port" only when both parts are non-empty, otherwise an empty string.
     */
    private String getProxyAddress() {
        if (StringUtils.isNotEmpty(AppUtils.getProxyIPAddress()) && StringUtils.isNotEmpty(AppUtils.getProxyPort())) {
            return AppUtils.getProxyIPAddress() + ":" + AppUtils.getProxyPort();
        } else {
            return "";
        }
    }

    /**
     * Only a 200 code with data that reports online sends the full payload. Every other case sends
     * online "0" with cameraType "1". The data is cast to CameraDeviceEntry, so the response must
     * carry that type.
     */
    private void sendDeviceStatus(String cameraNumber, RestCodeResponse response) {
        if (response.getCode() == 200) {
            if (response.getData() != null && ((CameraDeviceEntry) response.getData()).online()) {
                Map deviceMap = new HashMap();
                deviceMap.put("serialNumber", cameraNumber);//设备编号
                deviceMap.put("online", "1");//在线
                deviceMap.put("cameraType", String.valueOf(((CameraDeviceEntry) response.getData()).getCameraType()));//摄像头类型
                deviceMap.put("firmWareVersion", ((CameraDeviceEntry) response.getData()).getFirmWareVersion());//固件版本
                // The powerPercent, games and liveInfos keys are left out entirely when null or
                // empty, so Flutter must treat them as optional.
                if (((CameraDeviceEntry) response.getData()).getPowerPercent() != null)
                    deviceMap.put("powerPercent", String.valueOf(((CameraDeviceEntry) response.getData()).getPowerPercent()));//电量
                if (!CollectionUtils.isEmpty(((CameraDeviceEntry) response.getData()).getGames())) {
                    deviceMap.put("games", JsonUtils.toJson(((CameraDeviceEntry) response.getData()).getGames()));//比赛集合
                }
                if (!CollectionUtils.isEmpty(((CameraDeviceEntry) response.getData()).getLiveInfos())) {
                    deviceMap.put("liveInfos", JsonUtils.toJson(((CameraDeviceEntry) response.getData()).getLiveInfos()));//直播流集合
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
        DeviceCommandSender.send(32, "startrecord", new DeviceStartRecordParam(gameCode));
    }






    /**
     * These static forwarders take the manager explicitly and call its private method.
     */
    public static void startVideoDownload(WAMemberFlutterManager manager, String url, String cameraName, String fileSize) {
        manager.downloadDeviceRecord(url,cameraName,fileSize);
    }



    private void loadUserAoBi() {
        AccountService.getInstance().getUserAoBi()
                .subscribe(response -> onBalanceLoaded(response), e -> {
                    e.printStackTrace();
                });
    }

    private String aoBiBalance;
    public String cameraId;

    private void buyHighlightItem(CameraItemNode item) {
        addVideoDownloadTask(item);
    }

    private void stopShootRecord(int gameSide) {
        DevicePopupManager.getInstance().updateMsg("正在关闭进球识别模式");
        // The side is stored before the stop command is sent.
        currentSide = gameSide;
        DeviceCmdParam.DeviceStopShootParam deviceStopShootParam = new DeviceCmdParam.DeviceStopShootParam();
        deviceStopShootParam.gameSide = gameSide;
        DeviceCommandSender.send(26, "stopshootrec", deviceStopShootParam);

    }

    private boolean isBuying = false;


    public static void setDeviceMute(WAMemberFlutterManager manager, boolean isMute) {
        manager.setStreamMute(isMute);
    }

    private void subscribeAppointment(w.e_2<RestCodeResponse> observable, int isAppointment, AppointmentEntry entry) {
        observable.subscribe(response -> onAppointmentResult(isAppointment,entry,response), e -> onActionFailed(e));
    }

    /**
     * A failed query sends the same offline payload as a device that was not found, so Flutter
     * cannot tell the two apart. The Throwable is dropped.
     */
    private void sendOfflineStatus(String cameraNumber, Throwable e1) {
        Map deviceMap = new HashMap();
        deviceMap.put("serialNumber", cameraNumber);//设备编号
        deviceMap.put("online", "0");
        deviceMap.put("cameraType", "1");
        setEventToFlutter("ry_device_status", deviceMap);
    }

    private void buyHighlightsCollection(final CameraItemNode cameraItem) {
            showLoadingDialog();
            // Product type 2012 orders the schedule-wide highlight. Any other type orders a user
            // highlight.
            PopUpApiService.getInstance().consume(JsonUtils.toJson(new ConsumeParam(cameraItem.getProductType() == 2012? ConsumeParam.SCHEDULE_WHOLE_HIGHLIGHT_ORDER: ConsumeParam.USER_HIGHLIGHT_ORDER,
                    new BuyHighlightsCollectionParam(cameraItem.getId(),(int)cameraItem.getProductType(), 2)))
            ).subscribe(response -> handlePurchaseResponse(response), e -> handleOrderError(e));
    }



    public static void purchaseHighlights(WAMemberFlutterManager manager, CameraItemNode item) {
        manager.buyHighlightsCollection(item);
    }


    private void parseBuyArgs(l_2 call) {
        if (call.argument("priceId") == null) {
            p_2.show(R.string.hint_param_exception_later_try);
            return;
        }

        // priceId must be present, but any non-Integer value, such as a Long from the Flutter
        // codec, silently becomes 0 instead of aborting.
        Integer priceId = call.argument("priceId") instanceof Integer
                ? (Integer) call.argument("priceId")
                : 0;

        Boolean joinABTest = call.argument("joinABTest") != null && call.argument("joinABTest") instanceof Boolean
                ? (Boolean) call.argument("joinABTest")
                : false;

        // A missing, non-String or empty value all collapse to "", so the order call never
        // receives null for these ids.
        String scheduleId = call.argument("scheduleId") != null && call.argument("scheduleId") instanceof String
                ? StringUtils.isNotEmpty((String) call.argument("scheduleId"))
                ? (String) call.argument("scheduleId")
                : ""
                : "";

        String leagueId = call.argument("leagueId") != null && call.argument("leagueId") instanceof String
                ? StringUtils.isNotEmpty((String) call.argument("leagueId"))
                ? (String) call.argument("leagueId")
                : ""
                : "";

        String snapLiveId = call.argument("snapLiveId") != null && call.argument("snapLiveId") instanceof String
                ? StringUtils.isNotEmpty((String) call.argument("snapLiveId"))
                ? (String) call.argument("snapLiveId")
                : ""
                : "";

        String matchId = call.argument("matchId") != null && call.argument("matchId") instanceof String
                ? StringUtils.isNotEmpty((String) call.argument("matchId"))
                ? (String) call.argument("matchId")
                : ""
                : "";

        Boolean fromClipCreateVideo = call.argument("fromClipCreateVideo") != null && call.argument("fromClipCreateVideo") instanceof Boolean
                ? (Boolean) call.argument("fromClipCreateVideo")
                : false;

        String stadiumId = call.argument("stadiumId") != null && call.argument("stadiumId") instanceof String && StringUtils.isNotEmpty((String) call.argument("stadiumId"))
                ? (String) call.argument("stadiumId")
                : "";

        // leagueId is passed before scheduleId, the reverse of the parsing order above. Keep this
        // order matched to createMemberOrder's parameters.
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
        showLoadingDialog();

        ConsumeParam param = new ConsumeParam(ConsumeParam.HIGHLIGHT_VIDEO_ORDER, new BuyHighlightVideoParam((int) item.getId(), 2));
        PopUpApiService.getInstance()
                .consume(JsonUtils.toJson(param))
                .subscribe(response -> handleBuyCompleteResponse(response), e -> handlePayError(e));
    }

    public static void downloadItem(WAMemberFlutterManager manager, CameraItemNode item) {
        manager.downloadVideo(item);
    }




}
