package net.renleria.woaomember;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.text.TextUtils;

import cn.alsafen.liveplus.bean.AdvertEntry;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import g.u.b.p_2;
import g.v.a.p0;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l.a.e.b.b_2;
import l.a.f.a.g_2;
import net.renleria.NewHomeActivity;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.db.Account;
import net.renleria.device.activity.CourtActivity;
import net.renleria.device.entry.BaseSocketResponse;
import net.renleria.device.entry.CameraModeConfigResponse;
import net.renleria.device.entry.DeviceCmdParam;
import net.renleria.device.view.RYDevicePrePop;
import net.renleria.model.CheckUserDownloadEntry;
import net.renleria.model.LiveStreamInfoEntry;
import net.renleria.model.UpdateBuyParam;
import net.renleria.model.UserUpdateParam;
import net.renleria.mvp.login.RegisterActivity;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.pojo.PayWxParams;
import net.renleria.util.AppUtils;
import net.renleria.view.AdvertPop;
import net.renleria.woaobi.entry.AoBiProductEntry;

import org.greenrobot.eventbus.EventBus;
import app.core.account.AppUser;
import app.core.account.service.PopUpApiService;
import app.core.account.service.UserInfoService;
import app.core.camera.adapter.node.CameraItemNode;
import app.core.database.AccountHelper;
import app.core.device.socket.DeviceSocketClient;
import app.core.dialog.DownloadDialog;
import app.core.event.login.LoginStateEvent;
import app.core.log.util.LogUtils;
import app.core.manager.AdvertTrackManager;
import app.core.manager.DeviceLoadingManager;
import app.core.manager.LocationManager2;
import app.core.manager.LoginManager;
import app.core.manager.ShareUtils;
import app.core.manager.VideoPublishManager;
import app.core.media.publish.PublishTypes;
import app.core.pay.wechat.WxPayUtils;
import app.core.util.AppManagerHelper;
import app.core.util.CollectionUtils;
import app.core.util.DateUtils;
import app.core.util.DecodeUtils;
import app.core.util.JsonUtils;
import app.core.util.NetworkUtils;
import app.core.util.StringUtils;

import w.m_2;

public class WAMemberFlutterManager {
    private final static int MSG_SAVE_SUCCEED = 1002;

    private final static int MSG_SAVE_FAILED = 1003;

    private DownloadDialog flutterBridge2;

    private TencentSearch tencentSearch;
    private g_2.b_2 eventSink;
    /**
     * 当前页面名字
     */
    public String pageName = "";
    public String deviceName = "";
    public Map<Object, Object> eventParams = new HashMap<>();
    private p0 eventListenerHandle;
    public String cameraId;
    public String courtId;
    public String gameCode;
    public boolean isRecording = false;
    public String commentaryIdf = "";
    private b_2 flutterBridge;
    private m_2 dialogHolder;
    private RYDevicePrePop devicePrePop;
    private BasePopupView confirmPopup;
    private BasePopupView popupView;
    private String pushUrl;
    private String pullUrl;
    private m_2 ballGamePushSubscription;
    private m_2 shareDialog;

    private String aoBiBalance;
    private AoBiProductEntry selectedProduct;

    private String configKey = "config";
    private void showAuthConfirmDialog(String source, String notice) {
        // Cancel does nothing. Confirm opens authentication with the given source.
        new g.b0.b.b_2.b_3(getCurrentActivity())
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
        switch (type) {
            case "cameramode":
                requestCameraMode();
                break;
            case "stopshootrec":
            // Both commands close goal-recognition mode the same way: loading pop first, then
            // stopShootRecord(1). Unknown types are ignored.
            case "cameramodeconfig":
                DeviceLoadingManager.getInstance().showDeviceLoadingPop(getCurrentActivity(), "正在关闭进球识别模式");
                stopShootRecord(1);
                break;
        }
    }

    /**
     * 请求录像恢复的接口
     */
    private void requestVideoRecovery(CameraItemNode cameraItemNode, int type) {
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
        LocationManager alm = (LocationManager) getCurrentActivity().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts. Network-based location being on still yields false and a
        // toast.
        if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            return true;
        } else {
            p_2.show("请打开位置信息开关");
            return false;
        }
    }

    /**
     * 更新大会员购买时间
     */
    private void syncVipTime() {
        // The purchase time is the device's current time. The reply is ignored and errors are only
        // printed.
        UpdateBuyParam param = new UpdateBuyParam(AppUser.uid(), DateUtils.getCurrentTime());
        AccountService.getInstance().updateBuyVipTime(JsonUtils.toJson(param))
                .subscribe(deviceTwoHandleResponse -> {
                }, Throwable::printStackTrace);
    }

    /**
     * 设备已连接socket，通知flutter
     */
    private void sendSocketConnectEvent(String serialNumber) {
        // While isBuying is set, the socket connection is treated as part of the purchase, and no
        // status "3" event goes to the Flutter page.
        if (!isBuying) {
            Map<Object, Object> eventParams = new HashMap<>();
            eventParams.put("page", pageName);
            eventParams.put("serialNumber", serialNumber);
            eventParams.put("status", "3");
            setEventToFlutter("ry_device_connect_woao_socket", eventParams);
        }

        // Reset after every connect notification, so a purchase flow suppresses only the next
        // "connected" event. After that, later connections are reported to Flutter again.
        isBuying = false;

    }

    /**
     * 设备已连接socket（OTA页面），通知flutter
     */
    private void sendOtaSocketStatus(String serialNumber) {
        if (!isBuying) {
            Map<Object, Object> eventParams = new HashMap<>();
            eventParams.put("page", pageName);
            eventParams.put("serialNumber", serialNumber);
            eventParams.put("status", "3");
            setEventToFlutter("ry_device_connect_woao_socket_to_ota", eventParams);
        }
        // Same one-shot rule as the other connect path. Whether or not the event was sent, the
        // flag is cleared here.
        isBuying = false;
    }

    /**
     * 通知flutter重试socket连接
     */
    private void sendSocketRetry() {
        Map<Object, Object> eventParams = new HashMap<>();
        eventParams.put("page", "RYDeviceConfig");
        eventParams.put("code", "5");
        setEventToFlutter("ry_device_socket_retry", eventParams);
    }

    private void updatePreviewTip(String tip, boolean retry) {
        // The tip is dropped silently when the preview popup was closed or never created.
        if (confirmPopup != null && confirmPopup.isShow() && devicePrePop != null) {
            devicePrePop.updateTipText(tip, retry);
         }
    }

    private void updateUserNickname(String userName ) {
        UserUpdateParam param = new UserUpdateParam();
        param.setUserNickName(userName);
        param.setNeedSensitiveCheck(false);
        UserInfoService.getInstance().updateUserInfoNew(JsonUtils.toJson(param)).subscribe(response -> {
                    // Only a 200 reply closes all activities. Any other reply or an error leaves
                    // the screens as they are.
                    if (response.getCode() == 200) {
                        AppManagerHelper.getAppManager().finishAllActivity();
                    }
                }, Throwable::printStackTrace);
    }

    private void startAuthentication(String tag) {
        Map<String, Object> map = new HashMap<>();
        // TextUtils.equals is null-safe, so a null or any tag other than "athlete" sends origin
        // "0".
        map.put("origin", TextUtils.equals(tag, "athlete") ? "1" : "0");
        startFlutterPage("Authentication", map);
    }

    private void uploadVideo(String path, String fileName, String uploadInfoSign) {
        // The listener is installed before publishing so that a completion callback from
        // publishVideo cannot be missed.
        VideoPublishManager.getInstance().initTXPublishListener(new VideoPublishManager.PublishListener() {
            @Override
            public void onPublishComplete(PublishTypes.PublishResult result) {
                // Flutter is notified only when a video id came back. Extra upload params are
                // attached only when some were collected.
                if (StringUtils.isNotEmpty(result.videoId)) {
                    Map<Object, Object> params = new HashMap<>();
                    params.put("page", pageName);
                    params.put("videoId", result.videoId);
                    params.put("videoUrl", result.videoUrl);
                    if (!CollectionUtils.isEmpty(uploadParams)) {
                        params.put("params", uploadParams);
                    }
                    setEventToFlutter("upload_feed_video", params);
                }
            }

            @Override
            public void onPublishProgress(int progress) {
            }
        });
        int result = VideoPublishManager.getInstance().publishVideo(path, fileName, uploadInfoSign);
        // A non-zero result means the publish did not start. The listener stays registered anyway.
        if (result != 0) {
            p_2.show("视频上传失败");
        }
    }

    // 按配置打开球场页或设备首页
    private void openDeviceHome() {
        // Only the value "court" opens the court screen. Any other value opens the Flutter
        // DeviceHome with useDeviceSocket "0".
        if (TextUtils.equals(configKey, "court")) {
            CourtActivity.start(getCurrentActivity(), courtId, "0");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("useDeviceSocket", "0");
            startFlutterPage("DeviceHome", map);
        }

    }
    private Map<Object, Object> uploadParams = new HashMap<>();


    private boolean isBuying = false;

    private void handleDownloadCheckResponse(CameraItemNode cameraItemNode, RestCodeResponse response) {
        if (response.getCode() == 200 && response.getData() != null) {
            handleVideoDownloadClick((CheckUserDownloadEntry) response.getData(), cameraItemNode);
        } else {
            // A null message falls back to a generic retry text. The loading dialog closes in both
            // branches.
            String errorMsg = response.getMessage() != null ? String.valueOf(response.getMessage()) : "数据错误，请稍后重试";
            p_2.show(errorMsg);
        }

        dismissLoading();
    }

    private void handleDownloadOwnResult(CameraItemNode cameraItemNode, boolean rawOwn, boolean rawCost, int resultState) {
        // The dialog closes for every result. The ownership flags are copied and storage
        // permission is requested only when resultState is 0.
        flutterBridge2.dismiss();

        if (resultState == 0) {
            cameraItemNode.setDownloadOwn(rawOwn);
            cameraItemNode.setCostDownloadOwnCount(rawCost);
            requestStoragePermission(cameraItemNode);
        }
    }

    private void handlePayOrderResponse(RestCodeResponse response) {
        if (response.getCode() == 200 && response.getData() != null) {
            WxPayUtils.payWithWeiXin(getCurrentActivity(), (PayWxParams) response.getData());
        } else {
            if (response.getMessage() != null) {
                p_2.show(String.valueOf(response.getMessage()));
                // Flutter parses this as "payState?code=400&message=...". Both failure branches
                // report 400 and differ only in where the message text comes from.
                eventSink.success("payState?code=" + 400 + "&message=" + StringUtils.getStringId(R.string.wa_member_create_order_failed_tip));
            } else {
                p_2.show(R.string.wa_member_create_order_failed_tip);
                eventSink.success("payState?code=" + 400 + "&message=下单失败");
            }
        }
    }

    private void handleRecoverResponse(RestCodeResponse response) {
        if (response.getCode() != 200) {
            p_2.show(String.valueOf(response.getMessage()));
        }

        dismissLoading();
    }

    private void handleRecoverError(Throwable throwable) {
        dismissLoading();
    }

    private void handleBuyCompleteResponse(RestCodeResponse response) {
        dismissLoading();
        if (response.getCode() == 200) {
            p_2.show("购买成功");
        } else {
            p_2.show(String.valueOf(response.getMessage()));
        }
    }

    private void handleBuyOrderResponse(RestCodeResponse response) {
        dismissLoading();
        if (response.getCode() == 200) {
            p_2.show("购买成功");
        } else {
            p_2.show(String.valueOf(response.getMessage()));
        }
    }

    private void handlePayError(Throwable throwable) {
        dismissLoading();
        p_2.show(R.string.error_order);
    }

    private void handleBuyOrderError(Throwable throwable) {
        dismissLoading();
        p_2.show(R.string.error_order);
    }

    private void handleDownloadError(Throwable throwable) {
        dismissLoading();
        p_2.show("暂无法下载，请稍后重试");
    }

    private static final int ACTION_RECOVER_CODE = 5;

    /**
     * 检查大会员或已购买后恢复录像
     */
    private void checkVipAndRecover(CheckUserDownloadEntry data, CameraItemNode cameraItemNode, int code) {
        // Recovery needs either an active member or a clip already paid for. Having just one of
        // them is enough.
        if (!data.isWoaoVip() && !cameraItemNode.isPaid()) {
            p_2.show("请先开通大会员");
            return;
        }

        // Action code 5 asks the server for recovery type 0. Every other code asks for type 1.
        requestVideoRecovery(cameraItemNode, code == ACTION_RECOVER_CODE ? 0 : 1);
    }

    private void handleStartLiveResponse(String path, String serialNumber, DeviceCmdParam.DeviceStartLiveParam param,
                                         RestCodeResponse response) {
        // Success needs all three: HTTP 200, non-null data, and a device socket code of 0.
        if (response.getCode() == 200 && response.getData() != null
                && ((BaseSocketResponse) response.getData()).getCode() == 0) {
            // The popup may have been closed while the command was in flight. In that case nothing
            // is started.
            if (confirmPopup != null && confirmPopup.isShow() && devicePrePop != null) {
                devicePrePop.updateTipText("播放直播预览", false);
                devicePrePop.updatePath(path);
                startLivePreview(serialNumber, param.gameSide);
            }
        } else {
            updatePreviewTip("直播预览开启失败", true);
        }
    }

    private void handleLiveStreamInfoResponse(int side, String serialNumber, String scheduleId, String homeTeamName,
                                              String awayTeamName, RestCodeResponse response) {
        if (response.getCode() == 200 && response.getData() != null) {
            LiveStreamInfoEntry entry = (LiveStreamInfoEntry) response.getData();
            // The URLs are kept on the instance before the start command goes to the device.
            pushUrl = entry.getPushStreamUrl();
            pullUrl = entry.getRtmpDefaultSourceUrl();
            LogUtils.e("zzz", "推流地址=" + entry.getPushStreamUrl());
            LogUtils.e("zzz", "拉流地址=" + entry.getRtmpDefaultSourceUrl());
            sendStartLiveCommand(entry.getPushStreamUrl(), entry.getRtmpDefaultSourceUrl(), side, serialNumber,
                    scheduleId, homeTeamName, awayTeamName);
        } else {
            updatePreviewTip("推拉流地址获取失败", true);
        }
    }

    //下单出错
    private void handlePayOrderError(Throwable throwable) {
        // Flutter is told about the failure before the toast. The toast wording depends only on
        // whether the device currently has a network.
        eventSink.success("payState?code=" + 400 + "&message=下单失败");
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            p_2.show(R.string.network_error_try);
        } else {
            p_2.show(R.string.wa_member_create_order_failed_tip);
        }
    }

    private void handleAdvertResponse(String page, RestCodeResponse response) {
        // A non-200 reply or an empty list shows nothing. Advert types other than 26102 and 26101
        // are skipped.
        if (response.getCode() == 200 && !CollectionUtils.isEmpty((Collection<?>) response.getData())) {
            for (AdvertEntry advert : (List<AdvertEntry>) response.getData()) {
                if (advert.getType() == 26102) {
                    new g.b0.b.b_2.b_3(getCurrentActivity())
                            .asCustom(new AdvertPop(getCurrentActivity(), advert) {
                                @Override
                                public void action(String url) {
                                    ShareUtils.navigate(getCurrentActivity(), url);
                                }
                            }).show();

                } else if (advert.getType() == 26101) {
                    Map<Object, Object> params = new HashMap<>();
                    params.put("page", page);
                    params.put("icon", advert.getSourceUrl());
                    params.put("href", advert.getHref());
                    setEventToFlutter("request_page_ad", params);
                    // An exposure is recorded only for adverts handed to Flutter, not for popup
                    // adverts.
                    AdvertTrackManager.getInstance()
                            .add(advert.getAdvertisingDetectionTaskId(), "EXPOSURE");
                }
            }
        }
    }

    private void setStreamMute(boolean isMute) {
        AudioManager am = (AudioManager) getCurrentActivity().getSystemService(Context.AUDIO_SERVICE);
        // getSystemService may return null. Muting affects the whole music stream, not just this
        // screen.
        if (am != null) {
            am.setStreamMute(AudioManager.STREAM_MUSIC, isMute);
        }
    }


    public boolean cameraModeRequested = false;

    private void switchToFullScreenMode() {

        // Only the message of the loading pop changes here; no new pop is opened.
        DeviceLoadingManager.getInstance().updateMsg("正在切换到全场模式");
        DeviceSocketClient.send(22, "cameramodeconfig", new CameraModeConfigResponse(0));
    }

    private void requestLocationSearch(String content, String ad_code) {
        showLoadingDialog();
        LocationManager2.getInstance().requestLocation(new LocationManager2.LocationCallback() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                dismissLoading();
                p_2.show("定位失败，请退出重试");
            }

            @Override
            public void onSuccess(TencentLocation location) {
                dismissLoading();
                // A null location only dismisses the loading dialog. No search runs and no message
                // is shown.
                if (location != null) {
                    LogUtils.e("zzz", "location=" + JsonUtils.toJson(location));
                    LogUtils.e("zzz", "location.getName()=" + location.getName());
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // An empty search text falls back to the name of the located place.
                    searchNearbyPois(latLng, StringUtils.isNotEmpty(content) ? content : location.getName(), ad_code);
                }
            }
        });
    }

    private void handleLoginData(Map<Object, Object> data, boolean isCheckSmsAndLogin) {
        // Nothing happens unless "data" holds a non-empty Map.
        if ((data.get("data") instanceof Map)) {
            Map<Object, Object> resultData = (Map<Object, Object>) data.get("data");
            if (!CollectionUtils.isEmpty(resultData)) {
                String phone = "";
                if (StringUtils.isNotEmpty(String.valueOf(resultData.get("phone")))) {
                    phone = DecodeUtils.decode(String.valueOf(resultData.get("phone")));
                }

                // The SMS-check flow only opens registration with the decoded phone. No account is
                // stored and no push alias changes.
                if (isCheckSmsAndLogin) {
                    RegisterActivity.startRegisterActivity(getCurrentActivity(), phone);
                } else {
                    // userId must be numeric text. If the key is missing, String.valueOf gives
                    // "null" and parseLong throws NumberFormatException.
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

                    AccountHelper.insertOrReplace(account);
                    // The previous push alias is removed before the new one is set. The new alias
                    // is the environment prefix followed by the user id.
                    AppUtils.jiguangDeleteAlias();
                    RenleriaApplication.getInstance().setJUPSHAlias(AppUtils.getEnvironmentStrForPush()  + account.getUserId());
                    // International builds hand the login to Flutter through user_state_changed.
                    // They skip the login event, the nickname check and the jump to home.
                    if (LoginManager.getInstance().international(getCurrentActivity())) {
                        Map<Object, Object> params = new HashMap<>();
                        params.put("userId", String.valueOf(account.getUserId()));
                        params.put("token", account.getToken());
                        setEventToFlutter("user_state_changed", params);
                    } else {
                        EventBus.getDefault().post(new LoginStateEvent(true));
                        // An empty or disallowed nickname is replaced by a random one, seeded from
                        // the phone or from "" when there is none. It is saved locally first and
                        // then sent to the server, whose success reply closes all activities.
                        if (StringUtils.isEmpty(account.getUserNickName()) || !AppUtils.isAllow(account.getUserNickName())) {
                            account.setUserNickName(AppUtils.randomNickName(StringUtils.isNotEmpty(account.getPhone()) ? account.getPhone() : ""));
                            AccountHelper.insertOrReplace(account);
                            updateUserNickname(account.getUserNickName());
                        } else {
                            // finish() does not destroy an activity immediately, so the current
                            // activity can still launch the home screen after every screen has
                            // been told to close.
                            AppManagerHelper.getAppManager().finishAllActivity();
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
        if (response.getCode() == 200) {
            Map<String, Object> params = new HashMap<>();
            // Non-null data means an athlete profile exists, so the detail page opens with no
            // params. Otherwise the edit page opens for the current user.
            if (response.getData() != null) {
                startFlutterPage("AthleteDetail", params);
            } else {
                params.put("athleteUserId", AccountHelper.queryCurrentUserId());
                startFlutterPage("AthleteEdit", params);
            }
        } else {
            p_2.show(response.getMessage());
        }
    }

    private void handleLoadFailure(Throwable throwable) {
        showNetworkError();
    }

    private void handleRefreshError(Throwable throwable) {
        showNetworkError();
    }
}
