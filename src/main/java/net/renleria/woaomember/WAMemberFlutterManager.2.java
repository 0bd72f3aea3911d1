package net.renleria.woaomember;

import android.app.Activity;
import app.common.callback.BuyPopCallback;
import app.common.camera.model.node.CameraItemNode;
import app.common.device.manager.DeviceManager;
import app.common.device.manager.UserInfoService;
import app.common.dialog.LoadingDialog;
import app.common.log.util.LogUtils;
import app.common.permission.PermissionHelper;
import app.common.social.share.InviteShareManager;
import app.common.social.share.ShareManager;
import app.common.socket.client.SocketClient;
import app.common.socket.client.WifiUtils;
import app.common.util.AppPrefs;
import app.common.util.CollectionUtils;
import app.common.util.ImageUrlUtils;
import app.common.util.JsonUtils;
import app.common.util.NetworkUtils;
import app.common.util.StringUtils;
import cn.alsafen.liveplus.bean.param.AdvertParam;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.umeng.socialize.media.UMImage;
import g.b0.b.b_2;
import g.c.a.o_2;
import g.u.b.p_2;
import g.v.a.i0;
import g.v.a.p0;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l.a.f.a.g_2;
import net.renleria.R;
import net.renleria.account.aty.AccountCancelActivity;
import net.renleria.account.dialog.AccountCommonPop;
import net.renleria.device.entry.BaseSocketResponse;
import net.renleria.device.entry.DeviceCmdParam;
import net.renleria.fragment.entry.ComponentEntry;
import net.renleria.fragment.entry.PageEntry;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.model.AppointmentEntry;
import net.renleria.model.CheckUserDownloadEntry;
import net.renleria.model.TXPoiSearchEntry;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.view.AppointmentSuccessPop;
import net.renleria.woaobi.AoBiRechargePop;
import net.renleria.woaobi.BuyPop;
import net.renleria.woaobi.entry.AoBiProductEntry;

import retrofit2.Response;

import w.m_2;

public class WAMemberFlutterManager {
    private p0 eventListenerHandle;
    private g_2.b_2 eventSink;
    private LoadingDialog loadingDialog;
    private AoBiProductEntry selectedProduct;
    private String aoBiBalance;
    private BasePopupView popupView;
    private m_2 appointmentSubscription;
    private m_2 authSubscription;
    private TencentSearch tencentSearch;
    private String pullUrl;
    private String pushUrl;

    private int currentSide = 1;
    private static final int ACTION_RECOVER_CODE = 5;
    private static final int MSG_SAVE_SUCCEED = 1002;

    /**
     * Closes any open socket first, so a reconnect never leaves two connections to the device.
     * With no local IP address nothing connects and no retry is scheduled.
     */
    private void connectDeviceSocket(String ssid) {
        SocketClient.getInstance().close();
        LogUtils.e("zzz","ssid=" + ssid);
        String ipAddress = WifiUtils.getIPAddress(getCurrentActivity());
        LogUtils.e("zzz","ipAddress=" + ipAddress);
        if (StringUtils.isNotEmpty(ipAddress)) {
            // 设备地址：将本机 IP 的最后一段替换为 1
            String newIpAddress = ipAddress.substring(0, ipAddress.lastIndexOf('.') + 1);
            newIpAddress += "1";
            LogUtils.e("zzz","ipAddress replaced=" + newIpAddress);
            SocketClient.getInstance().connect("ws://" + newIpAddress + ":8443/ws");
            // The retry runs 500 ms after connect is called, not after the connection opens, so it
            // must cope with a socket that is not ready yet.
            uiHandler.postDelayed(() -> {
                sendSocketRetry();
            }, 500);
        }
    }

    /**
     * Dismisses loading first so the dialog does not stay open after a failed status request.
     */
    private void onRealNameStatusError(Throwable error) {
        dismissLoading();
        p_2.show("获取实名认证状态失败，请稍后重试");
    }

    /**
     * mode 3 is the full court and 1 the left half. Any other value is treated as the right half.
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
            // The device value collapses the modes: 3 maps to 0, and both half-court modes map to
            // 1.
            modeParam.mode = mode == 3 ? 0 : 1;

            DeviceCmdParam param = new DeviceCmdParam();
            param.serialNumber = serialNumber;
            param.cmd = "cameramodeconfig";
            param.paramDTO = modeParam;
            // Overwrites the stored subscription reference; only the latest camera command is kept
            // in this field.
            appointmentSubscription = DeviceManager.getInstance().ryDeviceCmd(JsonUtils.toJson(param))
                    .subscribe(configResponse -> onCameraShootStarted(userId, matchId, mode, serialNumber,
                                    homeTeamId, guestTeamId, configResponse),
                            error -> onCameraModeConfigError(error));
        } else {
            updatePreviewTip("进球识别模式关闭失败", true);
        }
    }

    /**
     * Only product types 2011, 2012 and 2013 are handled. Other types, and statuses other than 0,
     * 1 and 2, do nothing.
     */
    private void handleVideoDownloadClick(CheckUserDownloadEntry checkUserDownloadEntry, CameraItemNode cameraItemNode) {
        if (cameraItemNode.getProductType() == 2011L || cameraItemNode.getProductType() == 2012L) {
            switch (cameraItemNode.getStatus()) {
                case 0:
                    // Status 0 shows the download dialog when downloading is not allowed or needs
                    // confirmation. Otherwise it goes straight to the stream mode popup.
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
                    // A non-VIP user on an unpaid item gets no feedback at all.
                    if (checkUserDownloadEntry.isWoaoVip()) {
                        p_2.show(R.string.building_high_light_tip);
                    } else {
                        if (cameraItemNode.isPaid()) {
                            p_2.show(R.string.building_high_light_tip);
                        }
                    }
                    break;
                case 2:
                    // Passes 4 (ACTION_RECOVER_CODE - 1) rather than 5. The 2013 branch passes 5,
                    // and showBuyPop compares against ACTION_RECOVER_CODE, so these product groups
                    // take different paths there.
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
                        p_2.show(R.string.building_high_light_tip);
                    } else {
                        if (cameraItemNode.isPaid()) {
                            p_2.show(R.string.building_high_light_tip);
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

        InviteShareManager.getInstance()
                .setCameraShareInfo(actionName, scheduleDate, homeTeamName, awayTeamName, scheduleId,
                        videoId, productType);
        ShareManager.getInstance()
                .showShareWindow(0);
    }

    private Activity getCurrentActivity() {
        return i0.instance().currentActivity();
    }

    /**
     * 会员下单
     */
    private void createMemberOrder(Integer priceId, Boolean isABTest, String league, String schedule, String snapLive, String ballGameMatchId, Boolean fromPhoto, String fromStadiumId) {
        // Flutter is told payment is in progress before the order request is sent. Without an
        // event sink the order still goes out, with no notice.
        if (eventSink != null) {
            LogUtils.e("zzz", "mEventSink send paying");
            eventSink.success("payState?code=300");
        }
        WAMemberOrderParam param = new WAMemberOrderParam();
        param.setPriceId(priceId);
        param.setSourcePlatform(2);
        param.setPayment(8002);
        param.setAbTest(isABTest);
        // Source fields are set only when non-empty. fromPhoto is passed as given, even when null.
        if (StringUtils.isNotEmpty(league)) {
            param.setFromLeague(league);
        }
        if (StringUtils.isNotEmpty(schedule)) {
            param.setFromSchedule(schedule);
        }
        if (StringUtils.isNotEmpty(snapLive)) {
            param.setFromSnapLive(snapLive);
        }
        if (StringUtils.isNotEmpty(ballGameMatchId)) {
            param.setFromBallGameMatch(ballGameMatchId);
        }
        param.setFromClipCreateVideo(fromPhoto);
        if (StringUtils.isNotEmpty(fromStadiumId)) {
            param.setFromStadium(fromStadiumId);
        }
        AccountService.getInstance().waMemberCreateOrder(JsonUtils.toJson(param))
                .subscribe(response -> handlePayOrderResponse(response),
                        error -> handlePayOrderError(error));
    }

    /**
     * Only a 200 reply with data replaces the product; failures keep the previous one.
     */
    private void onProductLoaded(RestCodeResponse<AoBiProductEntry> response) {
        if (response.getCode() == 200 && response.getData() != null) {
            selectedProduct = response.getData();
        }
    }

    private void onStopShootError(Throwable error) {
        showNetworkError();
    }

    private void shareLiveRoom(String title, String step, String shareUrl, String avatarUrl) {
        // Without a share URL nothing is set up and the share window is not opened.
        if (StringUtils.isEmpty(shareUrl)) {
            p_2.show("分享链接不存在");
            return;
        }
        UMImage image;
        // Falls back to the app logo when there is no avatar.
        if (StringUtils.isNotEmpty(avatarUrl)) {
            image = new UMImage(getCurrentActivity(), ImageUrlUtils.handleImageUrl(avatarUrl));
        } else {
            image = new UMImage(getCurrentActivity(), R.drawable.icon_logo_circle);
        }
        //分享
        ShareManager.getInstance()
                .initShare(getCurrentActivity(), image, image);
        ShareManager.getInstance().setLiveRoomHomeParams(title, avatarUrl, shareUrl);
        ShareManager.getInstance().setParamsType("liveRoom");

        InviteShareManager.getInstance().setLiveRoomShareInfo(title, step, shareUrl);
        ShareManager.getInstance()
                .showShareWindow(1);
    }

    private void dismissLoading() {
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
        BasePopupView popupView = new b_2.b_3(getCurrentActivity())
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
        if (NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            updatePreviewTip(StringUtils.getStringId(R.string.request_time_out_try), true);
        } else {
            updatePreviewTip(StringUtils.getStringId(R.string.network_error_try), true);
        }
    }

    /**
     * Needs HTTP 200, a body code of 200 and page data. Only components with widget code 23804 are
     * used, and from each only the first widget item. One event is sent per matching component.
     */
    private void onPageModuleLoaded(String page, Response<RestCodeResponse<PageEntry>> response) {
        if (response.code() == 200 && response.body() != null
                && response.body().getCode() == 200 && response.body().getData() != null) {
            PageEntry pageEntry = response.body().getData();
            if (!CollectionUtils.isEmpty(pageEntry.getComponent())) {
                for (ComponentEntry componentEntry : pageEntry.getComponent()) {
                    if (componentEntry.getWidgetCode() == 23804) {
                        if (!CollectionUtils.isEmpty(componentEntry.getAppPageWidgetItems())) {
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

    /**
     * First step of a chain: stopshootrec, then cameramodeconfig in onCameraModeOpened, then
     * onCameraShootStarted. Each step runs only when the previous reply has HTTP code 200,
     * non-null data and a device code of 0. Any other reply stops the chain with an error tip.
     */
    private void onStopShootResponse(String serialNumber, int mode, String userId, String matchId, String homeTeamId, String guestTeamId,
                                     RestCodeResponse<BaseSocketResponse> response) {
        if (response.getCode() == 200 && response.getData() != null &&
                response.getData().getCode() == 0) {
            updatePreviewTip("关闭进球识别模式", false);

            DeviceCmdParam.DeviceStopShootParam shootParam = new DeviceCmdParam.DeviceStopShootParam();
            // gameSide is always 2 here, whatever mode was requested.
            shootParam.gameSide = 2;
            DeviceCmdParam param = new DeviceCmdParam();
            param.serialNumber = serialNumber;
            param.cmd = "stopshootrec";
            param.paramDTO = shootParam;
            // The stop reply goes into onCameraModeOpened as its response argument, so that
            // method's success check is applied to this reply.
            authSubscription = DeviceManager.getInstance().ryDeviceCmd(JsonUtils.toJson(param)).subscribe(stopResponse -> {
                        onCameraModeOpened(mode, serialNumber, userId, matchId, homeTeamId, guestTeamId, stopResponse);
                    },
                    error -> onStopShootError(error));
        } else {
            updatePreviewTip("进球识别模式关闭失败", true);
        }
    }

    private void showBuyPop(String title, CameraItemNode cameraItemNode, int action) {
        // Balance and product are read when the popup is built. They hold the last successful
        // load, or null if none succeeded; onProductLoaded leaves the old value on failure.
        BuyPop popupView = new BuyPop(getCurrentActivity(),
                "",
                title,
                aoBiBalance,
                selectedProduct,
                new BuyPopCallback() {
                    @Override
                    public void recharge() {
                        // Recharging needs a product entry, so a missing one stops here with an
                        // error.
                        if (getProductEntry(WAMemberFlutterManager.this) == null) {
                            p_2.show(R.string.data_error_try);
                            return;
                        }
                        //去充值
                        AoBiRechargePop popup =
                                new AoBiRechargePop(getActivity(WAMemberFlutterManager.this), "",
                                        getProductEntry(WAMemberFlutterManager.this), true, title);
                        new b_2.b_3(getActivity(WAMemberFlutterManager.this)).asCustom(popup).show();
                    }

                    @Override
                    public void now() {
                        // Only the exact value ACTION_RECOVER_CODE (5) starts the camera item.
                        // Every other action value purchases highlights instead.
                        if (action == ACTION_RECOVER_CODE) {
                            startCameraItem(WAMemberFlutterManager.this, cameraItemNode);
                        } else {
                            purchaseHighlights(WAMemberFlutterManager.this, cameraItemNode);
                        }

                    }
                });
        new b_2.b_3(getCurrentActivity())
                .asCustom(popupView)
                .show();
    }

    private void requestStoragePermission(CameraItemNode cameraItemNode) {
        PermissionHelper.getInstance().requestPermission(getCurrentActivity(), new PermissionHelper.PermissionRequestCallback() {
            @Override
            public void onGranted(String permission) {
                // Downloading starts only after storage permission is granted; both read and write
                // are requested.
                startCameraItem(WAMemberFlutterManager.this, cameraItemNode);
            }

            @Override
            public void onDenied(String permission) {
                p_2.show("视频下载需要存储权限");
            }
        }, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    private void showAccountCancelPop() {
        AccountCommonPop pop = new AccountCommonPop(getCurrentActivity(), 1) {
            @Override
            public void leftClick(String password) {
                AccountCancelActivity.startAccountCancelActivity(getActivity(WAMemberFlutterManager.this), 0);
            }
        };
        new b_2.b_3(getCurrentActivity())
                .asCustom(pop)
                .show();
    }

    /**
     * The loading dialog is shown here and dismissed in both callbacks.
     */
    private void searchNearbyPois(LatLng latLng, String keyword, String region) {
        showLoadingDialog();
        tencentSearch = new TencentSearch(getCurrentActivity());
        //设置腾讯地图请求参数：SearchParam,此处采用搜索周边的方式，设置其中心点及半径
        SearchParam.Nearby nearby = new SearchParam.Nearby(latLng, 30 * 1000);
        SearchParam searchParam = new SearchParam(keyword, nearby).pageIndex(0).pageSize(20);
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                dismissSearchLoading(WAMemberFlutterManager.this);
                // Every outcome sends a list to Flutter, empty on failure, null or no data, so the
                // caller always gets a reply.
                sendPoiSearchResult(WAMemberFlutterManager.this, new ArrayList<TXPoiSearchEntry>());
            }

            @Override
            public void onSuccess(int arg0, BaseObject arg1) {
                dismissSearchLoading(WAMemberFlutterManager.this);
                if (arg1 == null) {
                    sendPoiSearchResult(WAMemberFlutterManager.this, new ArrayList<TXPoiSearchEntry>());
                    return;
                }
                // Assumes a successful search result is a SearchResultObject.
                SearchResultObject searchResultObject = (SearchResultObject) arg1;
                if (searchResultObject.data == null) {
                    sendPoiSearchResult(WAMemberFlutterManager.this, new ArrayList<TXPoiSearchEntry>());
                    return;
                }
                if (!CollectionUtils.isEmpty(searchResultObject.data)) {
                    List<TXPoiSearchEntry> entries = new ArrayList<>();
                    o_2.of(searchResultObject.data).forEach(data -> {
                        TXPoiSearchEntry poiSearchEntry = new TXPoiSearchEntry();
                        poiSearchEntry.address = data.address;
                        poiSearchEntry.title = data.title;
                        // Coordinates are cut to two decimals, so 39.98412 becomes "39.98". Nearby
                        // points can then share the same values.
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
        // The balance changes only on code 200; other replies keep the previous string.
        if (response.getCode() == 200) {
            aoBiBalance = AppUtils.numFormat(response.getData());
        }
    }

    private void onRequestFailed(Throwable error) {
        showNetworkError();
    }

    /**
     * Confirm sends the callback name with the full argument map. Cancel does nothing.
     */
    private void showConfirmDialog(Map<Object, Object> arguments) {
        String message = String.valueOf(arguments.get("message"));
        String title = String.valueOf(arguments.get("title"));
        String leftTitle = String.valueOf(arguments.get("leftTitle"));
        String rightTitle = String.valueOf(arguments.get("rightTitle"));
        String callback = String.valueOf(arguments.get("callback"));
        BasePopupView popupView = new b_2.b_3(getCurrentActivity()).asConfirm(
                StringUtils.isEmpty(title) ? "" : title,
                StringUtils.isEmpty(message) ? "" : message,
                StringUtils.isEmpty(leftTitle) ? "取消" : leftTitle,
                StringUtils.isEmpty(rightTitle) ? "我知道了" :rightTitle, () -> {
                    sendEventIfNotEmpty(callback, arguments);
                }, () -> {
                }, StringUtils.isEmpty(leftTitle), R.layout.popup_center_impl_confirm);
        popupView.show();
    }

    /**
     * 获取广告
     *
     * @param locationId
     */
    private void requestAdvert(String locationId, String page) {
        // A non-numeric or null locationId throws NumberFormatException before any request is
        // made. Request errors are only printed.
        AdvertParam advertParam = new AdvertParam(Integer.parseInt(locationId), AppPrefs.getDeviceNumber());
        AccountService
                .getInstance()
                .getAdvert(JsonUtils.toJson(advertParam))
                .subscribe(response -> handleAdvertResponse(page, response), Throwable::printStackTrace);
    }

    private void confirmRedownload(CameraItemNode cameraItemNode) {
        new b_2.b_3(getCurrentActivity()).asConfirm(
                "",
                "您已下载过此视频，确认要再次下载？",
                StringUtils.getStringId(R.string.renleria_common_cancel_text), StringUtils.getStringId(R.string.text_confirm),
                () -> {
                    // Confirming a repeat download goes through buyHighlightItem again.
                    buyHighlightItem(cameraItemNode);
                }, () -> {
                },
                false, R.layout.popup_center_impl_confirm).show();
    }

    private void loadAthleteDetail() {
        UserInfoService
                .getInstance()
                .getAthleteDetail()
                .subscribe(response -> handleAthleteResponse(response),
                        error -> p_2.show(R.string.data_error_try));
    }

    /**
     * Status 0 means a cancellation; any other value shows the success popup. The same status is
     * sent to Flutter as isAppointmented.
     */
    private void onAppointmentResult(int status, AppointmentEntry param, RestCodeResponse<Boolean> response) {
        if (response.getCode() == 200) {
            if (status == 0) {
                p_2.show(R.string.reservation_cancelled);
            } else {
                showAppointmentSuccess(param);
            }
            Map<Object, Object> params = new HashMap<>();
            params.put("scheduleId", param.getScheduleId());
            params.put("isAppointmented", status);
            setEventToFlutter("appointment_schedule", params);

        } else {
            //失败
            p_2.show(response.getMessage());
        }
        // Loading is dismissed on both success and failure.
        dismissLoading();
    }

}
