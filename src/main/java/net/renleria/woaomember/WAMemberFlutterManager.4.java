package net.renleria.woaomember;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import cn.alsafen.liveplus.bean.LiveRoomPlaybackJsonEvent;
import cn.alsafen.liveplus.bean.ShowFlutterPopEvent;
import com.tencent.lbssearch.TencentSearch;
import com.umeng.socialize.media.UMImage;
import g.u.a.k0;
import g.u.b.p_2;
import g.v.a.p0;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l.a.e.b.b_2;

import net.renleria.FanActivity;
import net.renleria.PremiumCameraDetailActivity;
import net.renleria.R;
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
import net.renleria.browser.SingleWebActivity;
import net.renleria.browser.WebBrowserStaticActivity;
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
import net.renleria.download.DownloadManager;
import net.renleria.download.DownloadParam;
import net.renleria.download.MyDownloadActivity;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.game.activity.BallPartyActivity;
import net.renleria.game.model.JumpBallLiveEvent;
import net.renleria.game.model.RefreshEvent;
import net.renleria.model.AppAuthorizationParam;
import net.renleria.model.AppointmentEntry;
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
import net.renleria.util.AppUtils;
import net.renleria.view.AthleteTipPop;
import net.renleria.view.NavMapPop;
import net.renleria.view.bigpicture.PicturePreviewActivity;
import net.renleria.woaobi.WalletActivity;

import org.greenrobot.eventbus.EventBus;
import app.common.api.AppUser;
import app.common.api.service.DeviceManager;
import app.common.db.AccountHelper;
import app.common.db.DownloadDao;
import app.common.db.TeenModeDao;
import app.common.device.socket.DeviceCommand;
import app.common.device.socket.DeviceSocketClient;
import app.common.device.socket.WifiUtils;
import app.common.entity.TeenMode;
import app.common.feature.tools.MediaPicker;
import app.common.feature.tools.PayHelper;
import app.common.helper.AdvertTrackManager;
import app.common.helper.DeviceLoadingHelper;
import app.common.helper.LeagueJumper;
import app.common.helper.PermissionHelper;
import app.common.helper.ScheduleJumper;
import app.common.helper.ShareUtils;
import app.common.helper.WxShareUtils;
import app.common.language.LanguageUtils;
import app.common.language.LocaleProvider;
import app.common.log.core.LogUtils;
import app.common.module.camera.node.CameraItemNode;
import app.common.social.login.WeChatLoginManager;
import app.common.social.share.InviteShareManager;
import app.common.social.share.ShareManager;
import app.common.support.PageHelper;
import app.common.util.AppManagerHelper;
import app.common.util.AppPrefs;
import app.common.util.AppVersionUtils;
import app.common.util.AuthEncoder;
import app.common.util.BitmapUtils;
import app.common.util.CollectionUtils;
import app.common.util.DateUtils;
import app.common.util.ImageUrlUtils;
import app.common.util.JsonUtils;
import app.common.util.PathUtils;
import app.common.util.PreferenceUtils;
import app.common.util.StringUtils;

import w.m_2;

/**
 * Manager for Flutter 的入口
 */
public class WAMemberFlutterManager {
    private static final int DEFAULT_SCAN_MODE = 4;
    private static final int ACTION_RECOVER_CODE = 5;
    /**
     * Hex 0x3EA and 0x3EB are 1002 and 1003. The two codes must stay distinct.
     */
    private static final int MSG_SAVE_SUCCEED = 0x3EA;
    private static final int MSG_SAVE_FAILED = 0x3EB;

    private m_2 appointmentSubscription;
    private m_2 downloadCheckSubscription;
    private m_2 socketConnectSubscription;
    private String routeTag;
    private p0 eventListenerHandle;
    public String callbackTag;
    private TencentSearch tencentSearch;
    private PageHelper pageHelper;
    public String currentTitle;
    public String gameCode;
    public String courtId;
    public String pageName = "";
    public String deviceName = "";
    /**
     * exchange_career_account replaces this map wholesale with the incoming argument map.
     */
    public Map<Object, Object> eventParams = new HashMap<>();
    private Map<Object, Object> uploadParams = new HashMap<>();
    public boolean isRecording = false;
    public boolean cameraModeRequested = false;
    /**
     * Holds "config" until ry_device_connect_woao_socket overwrites it with toPage.
     */
    private String configKey = "config";
    /**
     * Used as the device-side address in the same-LAN check of phone_network_info. It starts
     * empty.
     */
    public String currentTaskTag = "";
    private b_2 engine;

    /**
     * Central dispatcher for calls coming from Flutter. Every argument is read through
     * String.valueOf, so a missing key or a null value arrives as the four-letter text "null",
     * never as null or as empty. StringUtils.isNotEmpty treats that text as present.
     * Integer.parseInt and Long.parseLong throw NumberFormatException on it, or on any non-numeric
     * text, and nothing in this method catches that exception. Unknown method names reach the
     * default branch and do nothing. The switch is the method's only statement, so a case that
     * returns behaves the same as one that breaks.
     */
    private void handleBridgeCall(String method, Map<Object, Object> arguments) {
        switch (method) {
            case "video_free_download": {
                String video = String.valueOf(arguments.get("videoUrl"));
                String cover = String.valueOf(arguments.get("coverUrl"));
                String sourceId = String.valueOf(arguments.get("sourceId"));
                String fileName = String.valueOf(arguments.get("name"));
                String consumeType = String.valueOf(arguments.get("consumeType"));
                if (StringUtils.isNotEmpty(sourceId)) {
                    // The file name is derived from sourceId. For example, sourceId 3051 gives
                    // video_3051.mp4. The schedule id is fixed at 0, consumeType must be numeric,
                    // and the origin tag is "miniMatch".
                    DownloadParam param = new DownloadParam(0,Long.parseLong(sourceId), Integer.parseInt(consumeType), fileName, cover, video, PathUtils.getDownloadFileDir("video_" + sourceId + ".mp4"), "miniMatch");
                    DownloadManager.getInstance().checkDuplicate(getCurrentActivity(), param);
                }
                break;
            }

            case "get_user_location":
                this.pageName = String.valueOf(arguments.get("page"));
                // Without fine-location permission, the page gets auth 0 straight away. This case
                // never prompts, unlike open_auth_location.
                if (k0.isGranted(getCurrentActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
                    requestLocationForPage();
                } else {
                    Map<Object, Object> map = new HashMap<>();
                    map.put("page", pageName);
                    map.put("auth", 0);
                    setEventToFlutter("get_user_location", map);
                }
                break;

            case "exchange_tab_to_career":
                if (AccountHelper.checkIfExistCurrentAccountToLogin(getCurrentActivity())) {
                    return;
                }
                EventBus.getDefault().post(new WidgetItemEntry("net.renleria.fragment.CareerFragment", 3));
                break;

            case "open_auth_location":
                this.pageName = String.valueOf(arguments.get("page"));
                // While the request_location flag is false, the location request runs directly.
                // Once the flag is set, a missing grant shows the denied tip instead.
                if (!PreferenceUtils.getBoolean("request_location")) {
                    requestLocationForPage();
                } else {
                    if (k0.isGranted(getCurrentActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
                        requestLocationForPage();
                    } else {
                        PermissionHelper.getInstance().showPermissionDeniedTipPop(getCurrentActivity());
                    }
                }
                break;

            case "bind_wechat_Page":
                this.pageName = String.valueOf(arguments.get("page"));
                WeChatLoginManager.getInstance().authType = 11;
                WeChatLoginManager.getInstance().registerWx(getCurrentActivity());
                WeChatLoginManager.getInstance().sendAuth();
                break;

            case "exchange_career_account":
                // eventParams now refers to Flutter's argument map itself, and no copy is made.
                // Afterwards the career tab event is posted and CustomFlutterActivity is finished.
                this.eventParams = arguments;
                EventBus.getDefault().post(new WidgetItemEntry("net.renleria.fragment.CareerFragment", 3));
                AppManagerHelper.getAppManager().finishActivity(CustomFlutterActivity.class);
                break;

            case "get_league_name_form_native": {
                this.pageName = String.valueOf(arguments.get("page"));
                this.deviceName = String.valueOf(arguments.get("event"));
                String name = String.valueOf(arguments.get("leagueName"));
                // Request codes 1030 to 1033 are spread across several cases here, so they must
                // stay distinct from each other.
                LeagueNameActivity.start(getCurrentActivity(), name, 1030);
                break;
            }

            case "clearCache": {
                this.pageName = String.valueOf(arguments.get("page"));
                //清楚app缓存
                AppUtils.clearCache(getCurrentActivity());
                // clearCache reports "0kb" without measuring, while refreshCache measures the
                // cache. Both replies go through the manager held by the application, and pageName
                // is read from that instance.
                Map<Object, Object> mapNew = new HashMap<>();
                mapNew.put("page", RenleriaApplication.getInstance().flutterManager.pageName);
                mapNew.put("cache", "0kb");
                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("refreshCache", mapNew);
                break;
            }

            case "refreshCache": {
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
                DeviceCommand.send(3, "ifconfig");
                break;

            case "woao_authorization_ext": {
                this.pageName = String.valueOf(arguments.get("page"));
                String paramExt = String.valueOf(arguments.get("params"));
                AppAuthorizationParam authorizationParamExt = new AppAuthorizationParam();
                authorizationParamExt.appBuildCode = String.valueOf(AppVersionUtils.getLocalVersionCode(getCurrentActivity()));
                authorizationParamExt.deviceId = AppPrefs.getDeviceNumber();
                authorizationParamExt.timestamp = DateUtils.getTimeZoneTimestampMillis("Asia/Shanghai");
                authorizationParamExt.param = paramExt;
                String encryptRenleriaAuthorizationExt = JsonUtils.toJson(authorizationParamExt);
                String resultExt = AuthEncoder.encode(encryptRenleriaAuthorizationExt);
                if (StringUtils.isNotEmpty(resultExt)) {
                    Map<Object, Object> mapAuthorizationExt = new HashMap<>();
                    mapAuthorizationExt.put("page", pageName);
                    mapAuthorizationExt.put("Woao-Authorization", resultExt);
                    setEventToFlutter("woao_authorization_ext", mapAuthorizationExt);
                }
                break;
            }

            case "login_with_wechat":
                this.pageName = String.valueOf(arguments.get("page"));
                WeChatLoginManager.getInstance().registerWx(getCurrentActivity());
                WeChatLoginManager.getInstance().authType = 10;
                WeChatLoginManager.getInstance().sendAuth();
                break;

            case "login_with_qq":
                this.pageName = String.valueOf(arguments.get("page"));
                WeChatLoginManager.getInstance().qqLogin(getCurrentActivity());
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
                // An empty logo uses the bundled circle icon, and a non-empty one goes through
                // handleImageUrl. initShare gets no second image in this case.
                UMImage head = StringUtils.isNotEmpty(shareLogoUrl) ? new UMImage(getCurrentActivity(), ImageUrlUtils.handleImageUrl(shareLogoUrl)) : new UMImage(getCurrentActivity(), R.drawable.icon_logo_circle);
                ShareManager.getInstance().initShare(getCurrentActivity(), head, null);
                ShareManager.getInstance().setParamsType("comp");
                ShareManager.getInstance().setCompHomeParams(shareLogoUrl, shareTitle, shareUrl);
                InviteShareManager.getInstance().setCompHomeShareInfo(shareUrl, shareTitle);
                ShareManager.getInstance().showShareWindow(1);
                break;
            }

            case "upload_feed_video": {
                this.pageName = String.valueOf(arguments.get("page"));
                String token = String.valueOf(arguments.get("signature"));
                String uploadFilePath = String.valueOf(arguments.get("filePath"));
                String objectKey = String.valueOf(arguments.get("fileName"));
                // uploadParams is replaced only when params is a Map. Otherwise the map from the
                // previous upload stays as it was.
                if (arguments.get("params") instanceof Map) {
                    this.uploadParams.clear();
                    this.uploadParams.putAll((Map<?, ?>) arguments.get("params"));
                }
                // The upload starts only when filePath is non-empty. A missing key gives "null",
                // which passes this check.
                if (StringUtils.isNotEmpty(uploadFilePath)) {
                    uploadVideo(uploadFilePath, objectKey, token);
                }
                break;
            }

            case "ry_device_config": {
                String snRyDevice = String.valueOf(arguments.get("serialNumber"));
                String connectStatus = String.valueOf(arguments.get("online"));
                if (StringUtils.isNotEmpty(connectStatus)) {
                  // Only an online value of "1" takes the socket path. Any other value goes to the
                  // Wi-Fi setup screen as an int, so it must be numeric; a missing key throws.
                  if (TextUtils.equals(connectStatus, "1")) {
                      DeviceSocketClient.getInstance().close();
                      DeviceSocketClient.getInstance().connect(AppUtils.getSocketUrl(snRyDevice));
                      // The config page opens 500 ms after the reconnect, with useDeviceSocket
                      // "0". This case does not wait for the socket to report that it is open.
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
                DeviceCommand.send(6, "connectwifi", ssid, bssid, pwdWifi, Integer.parseInt(typeWifi), Integer.parseInt(modeWifi));
                break;
            }

            case "ry_device_disconnect":
                DeviceCommand.send(11, "disconnectwifi");
                break;

            case "ry_device_speed_test":
                currentTitle = String.valueOf(arguments.get("type"));
                DeviceCommand.send(14, "netbandwidth");
                break;

            case "ry_device_record": {
                String deviceSerial = String.valueOf(arguments.get("serialNumber"));
                String recordStatus = String.valueOf(arguments.get("recordStatus"));  //0-暂停录制比赛 1-开始录制比赛
                gameCode = String.valueOf(arguments.get("gameCode"));
                if (StringUtils.isNotEmpty(deviceSerial)) {
                    // Only "1" starts recording, through requestCameraMode. Any other value, a
                    // missing one included, sends stoprecord. gameCode is stored before the
                    // branch, so it is set on both paths.
                    if (TextUtils.equals(recordStatus, "1")) {
                        requestCameraMode();
                    } else {
                        DeviceCommand.send(33, "stoprecord", new DeviceStopRecordParam(gameCode));
                    }
                } else {
                    // The toast says device information has not been obtained yet.
                    p_2.show("暂未获取到设备信息");
                }
                break;
            }

            case "ank_device_mark_event": {
                String snRyDeviceMarkEvent = String.valueOf(arguments.get("serialNumber"));
                String useDeviceSocket = String.valueOf(arguments.get("useDeviceSocket"));
                CourtActivity.start(getCurrentActivity(), snRyDeviceMarkEvent, useDeviceSocket);
                break;
            }

            case "open_location_Page": {
                this.pageName = String.valueOf(arguments.get("page"));
                Intent cityIntent = new Intent(getCurrentActivity(), ChoseCityActivity.class);
                cityIntent.putExtra("type", "p");
                // Request code 1033 with type "p" identifies this city-picker result.
                getCurrentActivity().startActivityForResult(cityIntent, 1033);
                break;
            }

            case "send_score_info_to_ry": {
                String scoreDeviceId = String.valueOf(arguments.get("deviceId"));
                String gameSide = String.valueOf(arguments.get("gameSide"));
                if (arguments.get("data") instanceof Map) {
                    Map<?, ?> scoreData = (Map<?, ?>) arguments.get("data");
                    if (!CollectionUtils.isEmpty(scoreData)) {
                        String index = String.valueOf(scoreData.get("index"));
                        String image = String.valueOf(scoreData.get("image"));
                        String width = String.valueOf(scoreData.get("width"));
                        String height = String.valueOf(scoreData.get("height"));
                        if (scoreData.get("position") instanceof List) {
                            List<?> position = (List<?>) scoreData.get("position");
                            if (!CollectionUtils.isEmpty(position)) {
                                List<Integer> positionList = new ArrayList<>();
                                // The position list must hold at least two entries, x first and
                                // then y. A one-entry list throws IndexOutOfBoundsException, and
                                // any entries after the second are ignored. For example, [120, 40]
                                // gives x 120 and y 40.
                                String positionX = String.valueOf(position.get(0));
                                String positionY = String.valueOf(position.get(1));
                                positionList.add(Integer.parseInt(positionX));
                                positionList.add(Integer.parseInt(positionY));
                                // width, height and index must be numeric text. An empty gameSide
                                // falls back to side 0, but a missing gameSide arrives as "null"
                                // and throws in parseInt.
                                GraphicPackageRequest request = new GraphicPackageRequest(image, Integer.parseInt(width), Integer.parseInt(height),
                                        positionList, Integer.parseInt(index), StringUtils.isNotEmpty(gameSide) ? Integer.parseInt(gameSide) : 0);
                                if (StringUtils.isNotEmpty(scoreDeviceId)) {
                                    DeviceSocketClient.getInstance().close();
                                    DeviceSocketClient.getInstance().connect(AppUtils.getSocketUrl(scoreDeviceId));
                                    // The steps must run in this order: close the old socket,
                                    // connect to this device, then send 500 ms later. The delay
                                    // gives the fresh connection time to open before the graphic
                                    // package goes out. The request is built before the close, so
                                    // parse errors never touch the socket.
                                    uiHandler.postDelayed(() -> DeviceCommand.send(13, "graphicpackage", request), 500L);
                                }
                            }
                        }
                    }
                }
                break;
            }

            case "ry_device_scan":
                DeviceCommand.send(5, "scanwifi");
                break;

            case "ry_device_info":
                DeviceCommand.send(1, "deviceinfo");
                break;

            case "ry_device_ota": {
                String otaUrl = String.valueOf(arguments.get("url"));
                if (StringUtils.isNotEmpty(otaUrl)) {
                    DeviceCommand.sendOTA(19, "firmwareota", otaUrl);
                }
                break;
            }

            case "ry_device_status": {
                String deviceNumber = String.valueOf(arguments.get("serialNumber"));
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
                // "0" reuses the existing socket through reconnect. Any other value first checks
                // whether the phone's current Wi-Fi is the device's own network.
                if (TextUtils.equals(policyWifi, "0")) {
                    DeviceSocketClient.getInstance().reconnect();
                } else {
                    String wifiName = WifiUtils.getCurrentSsid(getCurrentActivity());
                    if (DeviceCommand.isConnectRyWifi(wifiName)) {
                        connectDeviceSocket(wifiName);
                    } else {//非锐颖设备wifi
                        Map<Object, Object> map = new HashMap<>();
                        map.put("page", "RYDeviceConfig");
                        // This reply always names RYDeviceConfig, not pageName, with code "3".
                        map.put("code", "3");
                        setEventToFlutter("ry_device_socket_retry", map);
                    }
                }
                break;
            }

            case "phone_network_info": {
                String wifiSsid = WifiUtils.getCurrentSsid(getCurrentActivity());
                LogUtils.e("zzz", "currentSsid=" + wifiSsid);
                String wifiIp = WifiUtils.getIPAddress(getCurrentActivity());
                LogUtils.e("zzz", "ipAddress=" + wifiIp);
                String wifiGateWay = WifiUtils.getGateWayIp(getCurrentActivity());
                LogUtils.e("zzz", "gateWayIp=" + wifiGateWay);
                LogUtils.d("zzz", "锐颖设备可用网卡ip=" + currentTaskTag);
                // currentTaskTag serves as the device-side address in this check. It is compared
                // with the phone's IP and gateway.
                boolean sameLAN = WifiUtils.isSameLocalNetwork(wifiIp, currentTaskTag, wifiGateWay);
                LogUtils.e("zzz", "判断是否在同一局域网=" + sameLAN);
                Map<Object, Object> map = new HashMap<>();
                // Quotes are stripped only when the text both starts and ends with a double quote.
                // For example, "Court_A" with its quotes becomes Court_A. Otherwise the ssid and
                // ipAddress keys are left out of the reply.
                if (StringUtils.isNotEmpty(wifiSsid) && wifiSsid.startsWith("\"") && wifiSsid.endsWith("\"")) {
                    wifiSsid = wifiSsid.substring(1, wifiSsid.length() - 1);
                    LogUtils.e("zzz", "currentSsid after=" + wifiSsid);
                    map.put("ssid", wifiSsid);
                    map.put("ipAddress", wifiSsid);
                }
                // sameLAN is always sent, as "1" or "0", even when the ssid keys are left out.
                map.put("sameLAN", sameLAN ? "1" : "0");
                setEventToFlutter("phone_network_info", map);
                break;
            }

            case "get_record_config": {
                Map<Object, Object> mapRecord = new HashMap<>();
                String recordConfig = PreferenceUtils.getString("ry_device_living_record", "0");
                mapRecord.put("status", recordConfig);
                setEventToFlutter("get_record_config", mapRecord);
                break;
            }

            case "update_record_config": {
                String status_record = String.valueOf(arguments.get("status"));
                PreferenceUtils.put("ry_device_living_record", status_record);
                break;
            }

            case "get_pic_url_form_native": {
                this.pageName = String.valueOf(arguments.get("page"));
                this.deviceName = String.valueOf(arguments.get("event"));
                String way = String.valueOf(arguments.get("n_type"));
                String maxPicCount = String.valueOf(arguments.get("n_count"));

                // n_count and n_type must be numeric. An empty event value is passed as "".
                MediaPicker.getInstance().setUploadArgument(Integer.parseInt(maxPicCount), Integer.parseInt(way), StringUtils.isNotEmpty(deviceName) ? deviceName : "");
                MediaPicker.getInstance().openMatisse(getCurrentActivity(), Integer.parseInt(maxPicCount));
                break;
            }

            case "get_address_form_native":
                this.pageName = String.valueOf(arguments.get("page"));
                this.deviceName = String.valueOf(arguments.get("event"));
                ProvinceActivity.startProvinceActivity(getCurrentActivity());
                break;

            case "get_video_form_native": {
                this.pageName = String.valueOf(arguments.get("page"));
                // Only "1" opens the album; every other value, a missing one included, opens
                // camera capture.
                String mode = String.valueOf(arguments.get("picker"));  // 0-相机 1-相册
                String maxDuration = String.valueOf(arguments.get("maxDuration"));
                String maxSize = String.valueOf(arguments.get("maxSize"));
                MediaPicker.setVideoArgument(maxDuration, maxSize);
                if (TextUtils.equals(mode, "1"))
                    MediaPicker.getInstance().openMatisse(getCurrentActivity(), 1, true);
                else
                    MediaPicker.getInstance().videoCapture(getCurrentActivity());
                break;
            }

            case "refresh_message_count": {
                String countMsg = String.valueOf(arguments.get("count"));
                // The reply to the Mine page is sent before parseInt runs. A non-numeric count
                // still reaches Flutter, but then MsgCountEvent is not posted.
                Map<Object, Object> map2 = new HashMap<>();
                map2.put("page", "Mine");
                map2.put("count", countMsg);
                setEventToFlutter("refresh_message_count", map2);
                EventBus.getDefault().post(new MsgCountEvent(Integer.parseInt(countMsg)));
                break;
            }

            case "open_func_Page": {
                String routePage = String.valueOf(arguments.get("href"));
                String userId = "";
                String userNickName = "";
                // These default to empty strings when userInfo is absent or empty, and feedback
                // then opens the anonymous page.
                String headPath = "";
                if (arguments.get("userInfo") instanceof Map) {
                    Map<?, ?> userMap = (Map<?, ?>) arguments.get("userInfo");
                    if (!CollectionUtils.isEmpty(userMap)) {
                        userId = String.valueOf(userMap.get("userId"));
                        userNickName = String.valueOf(userMap.get("userNickName"));
                        headPath = String.valueOf(userMap.get("headPath"));
                    }
                }
                // Web and Flutter routes are tried before Android activity names. AthleteDetail
                // and TeenagersModelStatus resolve as Flutter routes but are handled natively
                // here.
                if (StringUtils.isNotEmpty(routePage)) {
                    boolean isWebRouter = ShareUtils.isWebRouter(routePage);
                    String flutterRouterName = ShareUtils.getFlutterRouterName(routePage);
                    if (isWebRouter || StringUtils.isNotEmpty(flutterRouterName)) {
                        if (StringUtils.isNotEmpty(flutterRouterName) && TextUtils.equals(flutterRouterName, "AthleteDetail")) {
                            showLoadingDialog();
                            checkAuthentication("athlete");
                        } else if (StringUtils.isNotEmpty(flutterRouterName) && TextUtils.equals(flutterRouterName, "TeenagersModelStatus")) {
                            // The teen mode page opens only with a current account and a non-empty
                            // user id; otherwise nothing happens. open is "1" only when a stored
                            // record exists and is open.
                            if (AccountHelper.checkIfExistCurrentAccount() && StringUtils.isNotEmpty(AccountHelper.queryCurrentUserId())) {
                                TeenMode teenMode = TeenModeDao.queryModeByUserId(AppUser.uid());
                                Map<String, Object> paramsNew = new HashMap<>();
                                String openNew = teenMode != null && teenMode.getOpen() ? "1" : "0";
                                paramsNew.put("open", openNew);
                                startFlutterPage("TeenagersModelStatus", paramsNew);
                            }
                        } else {
                            ShareUtils.navigate(getCurrentActivity(), routePage);
                        }
                    } else {
                        String activityRouterName = ShareUtils.getAndroidActivity(routePage);
                        switch (activityRouterName) {
                            case "net.renleria.account.aty.ClaimedActivity":
                                showLoadingDialog();
                                checkAuthentication("claim");
                                break;
                            case "net.renleria.download.MyDownloadActivity":
                                MyDownloadActivity.startMyDownloadActivity(getCurrentActivity(), 0);
                                break;
                            case "net.renleria.account.aty.AuthenticationAffectionActivity":
                                new g.b0.b.b_2.b_3(getCurrentActivity()).asCustom(new AthleteTipPop(getCurrentActivity()) {
                                    @Override
                                    public void next() {
                                        WAMemberFlutterManager.verifyAuthentication(WAMemberFlutterManager.this, "athlete");
                                    }
                                }).show();
                                break;
                            case "net.renleria.mvp.userInfo.team.UserTeamActivity": {
                                Map<String, Object> map_new = new HashMap<>();
                                String userIdNew = AccountHelper.queryCurrentUserId();
                                map_new.put("targetUserId", userIdNew);
                                startFlutterPage("TeamList", map_new);
                                break;
                            }
                            case "net.renleria.account.aty.AuthenticationIdentifyActivity":
                                AuthActivity.start(getCurrentActivity());
                                break;
                            case "net.renleria.concatServer":
                                WeChatLoginManager.getInstance().registerWx(getCurrentActivity());
                                WeChatLoginManager.getInstance().toJumpWeChatServer("YOUR_WECHAT_SERVICE_ID");
                                break;
                            case "net.renleria.web.insureCenter": {
                                // The insure center target comes from the route's own parameters.
                                // When they are empty, the data-error toast is shown.
                                String h5 = ShareUtils.getPageParams(routePage);
                                if (StringUtils.isNotEmpty(h5)) {
                                    ShareUtils.navigate(getCurrentActivity(), h5);
                                } else {
                                    p_2.show(R.string.data_error_try);
                                }
                                break;
                            }
                            case "net.renleria.woaobi.WalletActivity":
                                WalletActivity.startWalletActivity(getCurrentActivity());
                                break;
                            case "net.renleria.web.feedback": {
                                String uid = "";
                                String TOPIC_ID = "";
                                // The feedback id is "woao_" followed by userId, so userId 42
                                // gives woao_42. The avatar URL goes through handleImageUrl with
                                // size 140. A userInfo map without userId gives the text "null",
                                // which counts as present here.
                                if (StringUtils.isNotEmpty(userId)) {
                                    uid = "woao_" + userId;
                                    TOPIC_ID = ImageUrlUtils.handleImageUrl(headPath, 140);
                                    WebBrowserStaticActivity.newFeedBackIntent(getCurrentActivity(), StringUtils.getStringId(R.string.renleria_concat_idea_feedback), "https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1", uid, userNickName, TOPIC_ID, 1);
                                } else {
                                    WebBrowserStaticActivity.startWeb(getCurrentActivity(), StringUtils.getStringId(R.string.renleria_concat_idea_feedback), "https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1", 1);
                                }
                                break;
                            }
                            // Activity names not listed above show the data-error toast.
                            default:
                                p_2.show(R.string.data_error_try);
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
                boolean amapInstalled = AppUtils.isAppHasInstalled("com.autonavi.minimap");
                boolean baiduMapInstalled = AppUtils.isAppHasInstalled("com.baidu.BaiduMap");
                // At least one of the two map apps must be installed; otherwise a toast is shown
                // and the case returns. The popup receives both installed flags.
                if (!amapInstalled && !baiduMapInstalled) {
                    p_2.show("未安装地图APP");
                    return;
                }
                new g.b0.b.b_2.b_3(getCurrentActivity()).asCustom(new NavMapPop(getCurrentActivity(), amapInstalled, baiduMapInstalled, navLongitude, navLatitude, navLocation))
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
                SettingActivity.start(getCurrentActivity());
                break;

            case "goToEvaluate":
                AppUtils.openAppMarket(getCurrentActivity(), getCurrentActivity().getPackageName());
                break;

            case "open_personal_Page": {
                String userId1 = String.valueOf(arguments.get("targetUserId"));
                Map<String, Object> params = new HashMap<>();
                params.put("targetUserId", userId1);
                params.put("loginUserId", String.valueOf(AppUser.uid()));
                startFlutterPage("PersonalHomePage", params);
                break;
            }

            case "selectedLanguage": {
                this.pageName = String.valueOf(arguments.get("page"));
                String followSystem = String.valueOf(arguments.get("followSystem"));
                String selected = String.valueOf(arguments.get("language"));
                boolean isChangeSuc = false;
                if (followSystem.equals("0")) {//跟随系统
                    isChangeSuc = LanguageUtils.clearAppLanguage(getCurrentActivity());
                } else {
                    if (StringUtils.isNotEmpty(selected)) {
                        // Recognised codes are zh, en, hk and tw. Any other code, or an empty one,
                        // leaves isChangeSuc false.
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
                // UpdateLanguageEvent is posted only when the language setter or the clear call
                // returns true.
                if (isChangeSuc) {
                    UpdateLanguageEvent updateLanguageEvent = new UpdateLanguageEvent();
                    EventBus.getDefault().post(updateLanguageEvent);
                }
                break;
            }

            case "open_follow_Page": {
                String targetUserId = String.valueOf(arguments.get("userId"));
                if (StringUtils.isNotEmpty(targetUserId)) {
                    FollowActivity.start(getCurrentActivity(), Long.parseLong(targetUserId));
                }
                break;
            }

            case "get_camera_permission":
                this.pageName = String.valueOf(arguments.get("page"));
                // When both permissions are already held, the reply goes out at once and the case
                // returns without prompting.
                if (k0.isGranted(getCurrentActivity(), "android.permission.CAMERA", "android.permission.RECORD_AUDIO")) {
                    Map<Object, Object> mapCamera = new HashMap<>();
                    mapCamera.put("page", pageName);
                    mapCamera.put("permissionState", "isGranted");
                    setEventToFlutter("get_camera_permission", mapCamera);
                    return;
                }
                // Both permissions are requested together, and the reply comes only through
                // onGranted. It reports "isGranted" only when all of them were granted. onDenied
                // is empty. The callback reads pageName when it fires, so a later call that
                // overwrites the field changes the page the reply names.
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
                SingleWebActivity.startWeb(getCurrentActivity(), StringUtils.getStringId(R.string.menu_about), "http://m.sportsapp.example/info/about.html");
                break;

            case "open_reset_password_page":
                RetrievePwActivity.start(getCurrentActivity(), 1);
                break;

            case "open_language_page": {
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
                logout();
                break;

            case "logoff":
                showAccountCancelPop();
                break;

            case "loc_phone_login_suc":
                handleLoginData(arguments, false);
                break;

            case "loc_phone_unregister":
                handleLoginData(arguments, true);
                break;

            case "open_notify_authority":
                k0.startPermissionActivity(getCurrentActivity());
                break;

            case "request_notify_authority": {
                this.pageName = String.valueOf(arguments.get("page"));
                boolean areNotificationsEnabled = NotificationManagerCompat.from(getCurrentActivity()).areNotificationsEnabled();
                Map<Object, Object> map1 = new HashMap<>();
                map1.put("page", RenleriaApplication.getInstance().flutterManager.pageName);
                map1.put("open", areNotificationsEnabled ? "1" : "0");
                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("request_notify_authority", map1);
                break;
            }

            case "update_personal_headPath": {
                String headPathNew = String.valueOf(arguments.get("headPath"));
                AccountHelper.updateUserPhoto(headPathNew);
                break;
            }

            case "push_page_href": {
                String href = String.valueOf(arguments.get("href"));
                ShareUtils.navigate(getCurrentActivity(), href);
                break;
            }

            case "consultation_service": {
                String paramCmd = String.valueOf(arguments.get("url"));
                WeChatLoginManager.getInstance().registerWx(getCurrentActivity());
                WeChatLoginManager.getInstance().toJumpWeChatServer(paramCmd);
                break;
            }

            case "teenagers_model_status": {
                String display = String.valueOf(arguments.get("status"));
                // "1" switches teen mode on. Any other non-empty value switches it off, and a
                // missing key gives "null", which also means off and shows the toast.
                if (StringUtils.isNotEmpty(display)) {
                    boolean open = display.equals("1");
                    p_2.show("青少年模式已" + (open ? "开启" : "关闭"));
                    EventBus.getDefault().post(new TeenModeStatusEvent(open));
                }
                break;
            }

            case "teenagers_model_no_prompt":
                PreferenceUtils.put("teen_mode_ignore", true);
                break;

            case "share_homePage": {
                this.pageName = String.valueOf(arguments.get("page"));
                String shareUserId = String.valueOf(arguments.get("userId"));
                String shareUserLogo = String.valueOf(arguments.get("logo"));
                String shareUserName = String.valueOf(arguments.get("name"));
                String shareUrl = String.valueOf(arguments.get("url"));
                // These flags count only when Flutter sends real Booleans. Text such as "true", or
                // a missing key, gives false.
                boolean self = arguments.get("myself") instanceof Boolean ? (boolean) arguments.get("myself") : false;
                boolean blacklist = arguments.get("isBlacklist") instanceof Boolean ? (boolean) arguments.get("isBlacklist") : false;
                boolean showBannedSpeaking = arguments.get("showBannedSpeaking") instanceof Boolean ? (Boolean) arguments.get("showBannedSpeaking") : false;
                boolean showBanned = arguments.get("showBanned") instanceof Boolean ? (Boolean) arguments.get("showBanned") : false;
                boolean isBannedSpeaking = arguments.get("isBannedSpeaking") instanceof Boolean ? (Boolean) arguments.get("isBannedSpeaking") : false;
                boolean isBanned = arguments.get("isBanned") instanceof Boolean ? (Boolean) arguments.get("isBanned") : false;
                if (StringUtils.isNotEmpty(shareUrl)) {
                    ShareManager.getInstance().handleUserHomeShare(getCurrentActivity(), shareUserId, shareUserLogo, shareUserName, shareUrl, self, blacklist, showBannedSpeaking, showBanned, isBannedSpeaking, isBanned);
                }
                break;
            }

            case "user_login_state": {
                Map<Object, Object> map3 = new HashMap<>();
                // Keys are left out when empty, so a logged-out user gets an empty map.
                if (StringUtils.isNotEmpty(AppUser.token())) {
                    map3.put("token", AppUser.token());
                }
                if (StringUtils.isNotEmpty(AccountHelper.queryCurrentUserId())) {
                    map3.put("userId", AccountHelper.queryCurrentUserId());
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
                ShowFlutterPopEvent showFlutterPopEvent = new ShowFlutterPopEvent(paramsClick, StringUtils.isEmpty(matchStatus) ? "" : matchStatus);
                EventBus.getDefault().post(showFlutterPopEvent);
                break;
            }

            case "show_schedule_detail": {
                // When this account check returns true, the case returns before reading any
                // argument, so no detail page opens.
                if (AccountHelper.checkIfExistCurrentAccountToLogin(getCurrentActivity())) {
                    return;
                }
                String matchId = String.valueOf(arguments.get("scheduleId"));
                String isMiniMatch = String.valueOf(arguments.get("isMiniMatch"));
                String isNormalScheduleType = String.valueOf(arguments.get("sportType"));
                // sportType "1" takes the multi-sport jump, which uses the id as text and shows no
                // loading dialog. Every other value parses scheduleId as a long.
                if (StringUtils.isNotEmpty(isNormalScheduleType) && TextUtils.equals(isNormalScheduleType, "1")) {
                    ScheduleJumper.getInstance().jumpScheduleMulti(matchId);
                } else {
                    showLoadingDialog();
                    // Any non-empty isMiniMatch counts as a mini match, including "0" and "false".
                    // A missing key gives "null" and counts too. The loading dialog shown above is
                    // dismissed from the callback passed here.
                    ScheduleJumper.getInstance().jumpSchedule(getCurrentActivity(), Long.parseLong(matchId), StringUtils.isNotEmpty(isMiniMatch), () -> {
                        dismissLoading();
                    });
                }
                break;
            }

            case "show_image": {
                String path = String.valueOf(arguments.get("n_data"));
                if (StringUtils.isNotEmpty(path)) {
                    Intent intent_1 = new Intent(getCurrentActivity(), PicturePreviewActivity.class);
                    intent_1.putExtra("url", path);
                    getCurrentActivity().startActivity(intent_1);
                }
                break;
            }

            case "show_image_list":
                if (arguments.get("imageUrls") instanceof List) {
                    List<?> imageList = (List<?>) arguments.get("imageUrls");
                    if (!CollectionUtils.isEmpty(imageList)) {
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

                WeChatLoginManager.getInstance().registerWx(getCurrentActivity());
                WeChatLoginManager.getInstance().toJumpWeChatServer(corpId, serviceUrl);
                break;
            }

            case "add_ad_event": {
                String advertisingTaskId = String.valueOf(arguments.get("advertisingDetectionTaskId"));
                String eventType = String.valueOf(arguments.get("eventType"));
                if (StringUtils.isNotEmpty(advertisingTaskId)) {
                    AdvertTrackManager.getInstance().add(Long.parseLong(advertisingTaskId), eventType);
                }
                break;
            }

            case "get_select_subject_form_native":
                this.pageName = String.valueOf(arguments.get("page"));
                this.deviceName = String.valueOf(arguments.get("event"));
                ChooseSubjectActivity.startChooseSubjectActivity(getCurrentActivity(), 1031);
                break;

            case "selected_location_h5": {
                String cityH5 = String.valueOf(arguments.get("city"));
                String lngH5 = String.valueOf(arguments.get("longitude"));
                String latH5 = String.valueOf(arguments.get("latitude"));
                String callback = String.valueOf(arguments.get("callback"));
                EventBus.getDefault().post(new SelectedCityH5Event(cityH5, lngH5, latH5, callback));
                break;
            }

            case "selected_location": {
                // The argument map is forwarded to Flutter unchanged before the EventBus post.
                setEventToFlutter("selected_location", arguments);
                String cityNew = String.valueOf(arguments.get("city"));
                String lng = String.valueOf(arguments.get("longitude"));
                String lat = String.valueOf(arguments.get("latitude"));
                SelectedCityEvent event1 = new SelectedCityEvent(cityNew, lng, lat);
                EventBus.getDefault().post(event1);
                break;
            }

            case "open_download_page":
                DownloadConfigActivity.start(getCurrentActivity());
                break;

            case "get_device_video_list":
                DeviceCommand.send(34, "getvideolist");
                break;

            case "video_delete": {
                String recordGameCode = String.valueOf(arguments.get("gameCode"));
                List<String> arrayGamesCode = new ArrayList<>();
                // The single gameCode is wrapped in a one-element list for deleteVideo.
                arrayGamesCode.add(recordGameCode);
                DeviceCommand.send(35, "deleteVideo", new DeviceRecordDeleteRequest(arrayGamesCode));
                break;
            }

            case "show_player_detail": {
                String targetUserIdNew = String.valueOf(arguments.get("userId"));
                Map<String, Object> paramsPersonal = new HashMap<>();
                paramsPersonal.put("targetUserId", targetUserIdNew);
                paramsPersonal.put("loginUserId", String.valueOf(AppUser.uid()));
                startFlutterPage("PersonalHomePage", paramsPersonal);
                break;
            }

            case "open_highlight_Page": {
                String toc_id = String.valueOf(arguments.get("id"));
                String ownerUserId = String.valueOf(arguments.get("schedule"));
                String playVideoId = String.valueOf(arguments.get("productType"));
                // productType must be numeric.
                PremiumCameraDetailActivity.startPremiumCameraDetailActivity(getCurrentActivity(),ownerUserId, toc_id, Long.parseLong(playVideoId));
                break;
            }

            case "share_highlight_Page":
                if (arguments.get("highlight") instanceof Map) {
                    Map<?, ?> videoInfor = (Map<?, ?>) arguments.get("highlight");
                    if (!CollectionUtils.isEmpty(videoInfor)) {
                        String scheduleDate = String.valueOf(videoInfor.get("scheduleDate"));
                        String userOne = String.valueOf(videoInfor.get("homeTeamName"));
                        String userTwo = String.valueOf(videoInfor.get("awayTeamName"));
                        if (arguments.get("video") instanceof Map) {
                            Map<?, ?> ua = (Map<?, ?>) arguments.get("video");
                            if (!CollectionUtils.isEmpty(ua)) {
                                String name = String.valueOf(ua.get("name"));
                                String liveStart = String.valueOf(ua.get("schedule"));
                                String cameraPkgId = String.valueOf(ua.get("id"));
                                String playVideoVipId = String.valueOf(ua.get("productType"));
                                // Sharing needs both nested maps to be present and non-empty.
                                // productType must be numeric.
                                shareCameraVideo(name, scheduleDate, userOne, userTwo, liveStart, cameraPkgId, Long.parseLong(playVideoVipId));
                            }
                        }
                    }
                }
                break;

            case "open_account_setting_page":
                AccountConfigAty.start(getCurrentActivity());
                break;

            case "open_friends_Page": {
                String friendsIdNew = String.valueOf(arguments.get("userId"));
                if (StringUtils.isNotEmpty(friendsIdNew)) {
                    FanActivity.start(getCurrentActivity(), "粉丝", 1, Long.parseLong(friendsIdNew), true);
                }
                break;
            }

            case "jump_to_claim_data": {
                String userIdNew1 = String.valueOf(arguments.get("userId"));
                String profileId = String.valueOf(arguments.get("profileId"));
                if (StringUtils.isNotEmpty(userIdNew1)) {
                    ClaimedActivity.start(getCurrentActivity(), userIdNew1, profileId);
                }
                break;
            }

            case "show_competition_area_detail": {
                if (AccountHelper.checkIfExistCurrentAccountToLogin(getCurrentActivity())) {
                    return;
                }
                String zoneId = String.valueOf(arguments.get("areaId"));
                if (StringUtils.isNotEmpty(zoneId)) {
                    // Area ids are parsed only when non-empty; false is passed as the launcher's
                    // last argument.
                    CompZoneActivity.start(getCurrentActivity(), Long.parseLong(zoneId), false);
                }
                break;
            }

            case "show_team_detail": {
                if (AccountHelper.checkIfExistCurrentAccountToLogin(getCurrentActivity())) {
                    return;
                }
                String teamId = String.valueOf(arguments.get("teamId"));
                if (StringUtils.isNotEmpty(teamId)) {
                    TeamHomeActivity.start(getCurrentActivity(), Long.parseLong(teamId));
                }
                break;
            }

            case "show_league_detail": {
                String leagueId = String.valueOf(arguments.get("leagueId"));
                // Unlike the team and zone cases, this one has no login check and no empty check,
                // so leagueId must be numeric.
                LeagueJumper.getInstance().jumpLeague(getCurrentActivity(), Long.parseLong(leagueId));
                break;
            }

            case "jump_to_team_home": {
                if (AccountHelper.checkIfExistCurrentAccountToLogin(getCurrentActivity())) {
                    return;
                }
                String teamIdNew1 = String.valueOf(arguments.get("teamId"));
                if (StringUtils.isNotEmpty(teamIdNew1)) {
                    TeamHomeActivity.start(getCurrentActivity(), Long.parseLong(teamIdNew1));
                }
                break;
            }

            case "ballgame_next_finish_delay": {
                String targetPage = String.valueOf(arguments.get("page"));
                // postSticky keeps the latest DelayFinishEvent, so a subscriber that registers
                // afterwards still receives it.
                EventBus.getDefault().postSticky(new DelayFinishEvent(targetPage));
                break;
            }

            case "show_match_detail": {
                if (AccountHelper.checkIfExistCurrentAccountToLogin(getCurrentActivity())) {
                    return;
                }
                String matchIdNew = String.valueOf(arguments.get("matchId"));
                // After the login check, matchId is parsed without an empty check.
                CompHomeActivity.start(getCurrentActivity(), Long.parseLong(matchIdNew));
                break;
            }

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
                // videoModel "0", "1" and "2" select the three flows. Any other value, including a
                // missing one, leaves initCode at -1, and the second switch then does nothing.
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

                    // Mode 1 forwards the arguments as strings to the device selection page.
                    // matchName, time and locale are not passed on.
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
                        // bitrateLimit and fileSizeLimit are parsed only in mode 2. The other
                        // modes accept them missing.
                        EventBus.getDefault().post(new JumpBallLiveEvent(Long.parseLong(scheduleId), videoModel, pathPhoto, packageId, gameScheduleId, shareMemberId, statisticsTypeNew, Integer.parseInt(maxBitrate), Integer.parseInt(maxFileSize)));
                        break;
                }
                break;
            }

            case "stadium_service_payment":
                this.pageName = String.valueOf(arguments.get("page"));
                if (arguments.get("params") instanceof Map) {
                    Map<?, ?> mapArguments = (Map<?, ?>) arguments.get("params");
                    // Every payment field is copied as text, so missing ones become "null".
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
                        PayHelper.payWithWeiXin(getCurrentActivity(), wxParams);
                    }
                }
                break;

            case "close_page_games":
                AppManagerHelper.getAppManager().finishActivity(BallPartyActivity.class);
                break;

            case "download_highlight_Page":
                if (arguments.get("video") instanceof Map) {
                    Map<?, ?> videoInfo = (Map<?, ?>) arguments.get("video");
                    if (!CollectionUtils.isEmpty(videoInfo)) {
                        // The balance and product lookups start before the video fields are
                        // parsed. A parse failure below therefore still leaves both requests
                        // running.
                        loadUserAoBi();
                        fetchAoBiProducts();
                        String name = String.valueOf(videoInfo.get("name"));
                        String liveStart = String.valueOf(videoInfo.get("schedule"));
                        String cameraPkgId = String.valueOf(videoInfo.get("id"));
                        String playVideoVipId = String.valueOf(videoInfo.get("productType"));
                        String last_play_url = String.valueOf(videoInfo.get("url"));
                        String mSourceId = String.valueOf(videoInfo.get("status"));
                        // isPaid is true only when Flutter sends a real Boolean. schedule, id,
                        // productType and status must all be numeric.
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
                // Only PlayDeviceLocalVideo downloads through the storage-permission path. Its
                // arguments are read inside the callback, after the grant. A refusal shows the
                // storage hint and downloads nothing.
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
                                p_2.show(R.string.renleria_permission_granted_storage_hint);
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
                    // An empty sourceId falls back to scheduleId, and the fallback also names the
                    // file. For example, scheduleId 812 with an empty sourceId gives
                    // video_812.mp4. A missing sourceId arrives as "null", which is not empty, so
                    // only an explicit empty string triggers the fallback.
                    if (StringUtils.isEmpty(cameraSourceId)) {
                        cameraSourceId = cameraScheduleId;
                    }
                    // The origin tag is "career" only for the PlayerCareer page and
                    // "career_video_player" for every other page. Both ids and videoType must be
                    // numeric.
                    DownloadParam videoCameraParam = new DownloadParam(Long.parseLong(cameraScheduleId), Long.parseLong(cameraSourceId), Integer.parseInt(cameraSourceType), cameraSourceName, cameraSourceCover, cameraSourceVideoPath, PathUtils.getDownloadFileDir("video_" + cameraSourceId + ".mp4"), pageName.equals("PlayerCareer") ? "career" : "career_video_player");
                    if (StringUtils.isNotEmpty(cameraSourceType)) {
                        videoCameraParam.setPlayback(TextUtils.equals(cameraSourceType, "2032"));//回放视频sourceType=2032
                    }
                    DownloadManager.getInstance().checkDuplicate(getCurrentActivity(), videoCameraParam);
                }
                break;

            case "request_page_ad":
                // Page ads are requested only when the app language is not English.
                if (!LanguageUtils.isEnglish()) {
                    requestPageAd(String.valueOf(arguments.get("location")), String.valueOf(arguments.get("page")));
                }
                break;

            case "request_page_module":
                loadPageDraw(String.valueOf(arguments.get("page")));
                break;

            case "video_download_notify": {
                String identify = String.valueOf(arguments.get("sourceId"));
                Map<Object, Object> map_download = new HashMap<>();
                map_download.put("sourceId", identify);
                map_download.put("downloadState", DownloadDao.queryStatusById(identify));
                setEventToFlutter("video_download_notify", map_download);
                break;
            }

            case "share_h5_page": {
                String shareType = String.valueOf(arguments.get("type"));
                String shareUrlNew = String.valueOf(arguments.get("url"));
                String shareLogoNew = String.valueOf(arguments.get("coverUrl"));
                String title = String.valueOf(arguments.get("title"));
                String content = String.valueOf(arguments.get("content"));
                UMImage imageNew = StringUtils.isNotEmpty(shareLogoNew) ? new UMImage(getCurrentActivity(), ImageUrlUtils.handleImageUrl(shareLogoNew)) : new UMImage(getCurrentActivity(), R.drawable.icon_logo_circle);
                ShareManager.getInstance().initShare(getCurrentActivity(), imageNew, imageNew);
                // Empty content is replaced by a single space, never passed as empty.
                InviteShareManager.getInstance().setFlutterShareInfo(shareUrlNew, title, StringUtils.isEmpty(content) ? " " : content);
                // The share type is converted before the install check. When the target app is
                // missing, the case returns with the share info already set and no share opened.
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
                // logoBase64 holds the image itself, decoded to a bitmap. When it is empty, the
                // bundled circle icon is used.
                if (StringUtils.isNotEmpty(headUrl_1)) {
                    Bitmap headBmp_1 = BitmapUtils.decodeBase64ToBitmap(headUrl_1);
                    head_1 = new UMImage(getCurrentActivity(), headBmp_1);
                } else {
                    head_1 = new UMImage(getCurrentActivity(), R.drawable.icon_logo_circle);
                }
                ShareManager.getInstance().initShare(getCurrentActivity(), head_1, head_1);
                InviteShareManager.getInstance().setFlutterScheduleShareInfo(shareUrlNew_1, shareTitle_1, shareDes_1);
                ShareManager.getInstance().showShareWindow(0);
                break;
            }

            case "inviteFriends": {
                UMImage inviteImage = new UMImage(getCurrentActivity(), R.drawable.icon_logo_circle);
                ShareManager.getInstance().initShare(getCurrentActivity(), inviteImage, inviteImage);
                InviteShareManager.getInstance().setInviteFriendShareInfo();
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
                if (StringUtils.isNotEmpty(rtmp)) {
                    showPushPrepare(rtmp, deviceType, isOccupy);
                    DeviceSocketClient.getInstance().close();
                    DeviceSocketClient.getInstance().connect(AppUtils.getSocketUrl(deviceSN));
                    // Same close, connect, wait 500 ms order as the score case. After the push
                    // preparation is shown, the graphic package is cleared with a null request for
                    // side 0.
                    uiHandler.postDelayed(() -> DeviceCommand.send(13, "graphicpackage", new GraphicPackageNullRequest(0)), 500);
                }
                break;
            }

            case "schedule_detail_dlna": {
                String connectUrl = String.valueOf(arguments.get("url"));
                String dlnaVip = String.valueOf(arguments.get("vipRouter"));
                String buttonText = String.valueOf(arguments.get("openVipButtonLabel"));
                if (StringUtils.isNotEmpty(dlnaVip)) {
                    showOpenMemberTip(dlnaVip, buttonText);
                } else {
                    ConnectTVDeviceEvent connectEvent = new ConnectTVDeviceEvent(connectUrl);
                    EventBus.getDefault().post(connectEvent);
                }
                break;
            }

            case "ry_device_only_pre": {
                String videoUrl = String.valueOf(arguments.get("url"));
                if (StringUtils.isNotEmpty(videoUrl)) {
                    g.b0.b.b_2.b_3 builder1 = new g.b0.b.b_2.b_3(getCurrentActivity());
                    Boolean notDismiss = Boolean.FALSE;
                    // The popup closes neither on an outside touch nor on back. Only the popup's
                    // own controls dismiss it.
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
                // The assistant app opens only when installed; otherwise a toast asks the user to
                // download it.
                if (AppUtils.isRenleriaAssistantHasInstalled()) {
                    AppUtils.jumpOtherApp(getCurrentActivity(), "", "net.renleria.assistant", "activity.SplashActivity");
                } else {
                    p_2.show("请下载星辰赛事助手app");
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

            case "ry_device_connect_woao_socket": {
                this.pageName = String.valueOf(arguments.get("page"));
                String deviceNumberWoao = String.valueOf(arguments.get("serialNumber"));
                configKey = String.valueOf(arguments.get("toPage"));
                courtId = deviceNumberWoao;
                if (StringUtils.isNotEmpty(deviceNumberWoao)) {
                    DeviceSocketClient.getInstance().close();
                    // The timeout callback is queued before connect. It runs 10 * 1000 = 10000 ms
                    // later whether or not the connection succeeds, because nothing in this method
                    // removes it. The old socket is closed first, so courtId and the new
                    // connection both refer to the same serial.
                    uiHandler.postDelayed(() -> sendSocketConnectEvent(deviceNumberWoao), 10 * 1000);
                    DeviceSocketClient.getInstance().connect(AppUtils.getSocketUrl(deviceNumberWoao));
                }
                break;
            }

            case "ry_device_connect_woao_socket_to_ota": {
                this.pageName = String.valueOf(arguments.get("page"));
                String deviceNumberOta = String.valueOf(arguments.get("serialNumber"));
                courtId = deviceNumberOta;
                if (StringUtils.isNotEmpty(deviceNumberOta)) {
                    DeviceSocketClient.getInstance().close();
                    // Same order as the plain socket case: close, queue the 10000 ms callback,
                    // then connect. Only the callback differs, and this case leaves configKey
                    // untouched.
                    uiHandler.postDelayed(() -> sendOtaSocketConnectEvent(deviceNumberOta), 10 * 1000);
                    DeviceSocketClient.getInstance().connect(AppUtils.getSocketUrl(deviceNumberOta));
                }
                break;
            }

            case "appointment_schedule": {
                String appointmentEvent = String.valueOf(arguments.get("event"));
                String appointmentScheduleId = String.valueOf(arguments.get("scheduleId"));
                if (arguments.get("data") instanceof Map) {
                    Map<?, ?> appointmentData = (Map<?, ?>) arguments.get("data");
                    if (!CollectionUtils.isEmpty(appointmentData)) {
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
                // WifiConfigActivity is finished only when it is on the activity stack.
                if (AppManagerHelper.getAppManager().containsActivity(WifiConfigActivity.class)) {
                    AppManagerHelper.getAppManager().finishActivity(WifiConfigActivity.class);
                }
                break;

            case "ry_device_preview": {
                this.pageName = String.valueOf(arguments.get("page"));
                String serialNumber = String.valueOf(arguments.get("serialNumber"));
                String gameId = String.valueOf(arguments.get("scheduleId"));
                String homeName = String.valueOf(arguments.get("homeTeamName"));
                String awayName = String.valueOf(arguments.get("awayTeamName"));
                String previewType = String.valueOf(arguments.get("type"));
                String horizontal = String.valueOf(arguments.get("cameraType"));
                if (StringUtils.isNotEmpty(serialNumber)) {
                    // Empty team names are passed as "". A missing serialNumber arrives as "null",
                    // so it still passes the check.
                    showDevicePreview(serialNumber, gameId, previewType, StringUtils.isNotEmpty(homeName) ? homeName : "", StringUtils.isNotEmpty(awayName) ? awayName : "", horizontal);
                }
                break;
            }

            case "tx_poi_search": {
                this.pageName = String.valueOf(arguments.get("page"));
                String keywords = String.valueOf(arguments.get("keywords"));
                String city = String.valueOf(arguments.get("city"));
                ensureLocationAndRun(keywords, city);
                break;
            }

            case "ry_device_auto_maintain_config": {
                String openTimer = String.valueOf(arguments.get("enable"));
                String dayOfWeek = String.valueOf(arguments.get("dayweek"));
                String hourOfDay = String.valueOf(arguments.get("hour"));
                DeviceAutoMaintainResponse autoMaintainResponse = new DeviceAutoMaintainResponse();
                // enable is true only for "1". dayweek and hour must be numeric.
                autoMaintainResponse.setEnable(TextUtils.equals(openTimer, "1") ? true : false);
                autoMaintainResponse.setDayweek(Integer.parseInt(dayOfWeek));
                autoMaintainResponse.setHour(Integer.parseInt(hourOfDay));

                DeviceCommand.send(28, "automaintainconfig", autoMaintainResponse);
                break;
            }

            case "ry_device_video_encode_config": {
                String resolutionRatio = String.valueOf(arguments.get("bitRate"));
                DeviceCommand.send(21, "videoencodeconfig", Integer.parseInt(resolutionRatio));
                break;
            }

            case "ry_device_mode_config": {
                String cameraMode = String.valueOf(arguments.get("mode"));
                DeviceCommand.send(22, "cameramodeconfig", new CameraModeConfigResponse(Integer.parseInt(cameraMode)));
                break;
            }

            case "ry_device_auto_maintain":
                DeviceCommand.send(27, "automaintain");
                break;

            case "ry_device_reboot":
                DeviceCommand.send(29, "reboot");
                break;

            case "ry_device_factory_reset":
                DeviceCommand.send(30, "factoryreset");
                break;

            case "ry_device_video_encode":
                DeviceCommand.send(20, "videoencode");
                break;

            case "ry_device_def_config":
                // The network card value is sent as text, and a missing key sends "null".
                DeviceCommand.send(4, "defifconfig", String.valueOf(arguments.get("defaultNetCard")));
                break;

            case "ry_device_pre_video_mute": {
                String muteStatus = String.valueOf(arguments.get("mute"));
                // Only "1" mutes; any other value, a missing one included, unmutes.
                setStreamMute(StringUtils.isNotEmpty(muteStatus) && TextUtils.equals(muteStatus, "1") ? true : false);
                break;
            }
            case "ry_device_video_color_config": {
                String brightness = String.valueOf(arguments.get("brightness"));
                String contrast = String.valueOf(arguments.get("contrast"));
                String hue = String.valueOf(arguments.get("hue"));
                String saturation = String.valueOf(arguments.get("saturation"));
                // All four colour values must be numeric, or nothing is sent.
                DeviceCommand.send(18, "videocolorconfig", Integer.parseInt(brightness), Integer.parseInt(contrast), Integer.parseInt(hue), Integer.parseInt(saturation));
                break;
            }
            case "ry_device_video_color":
                DeviceCommand.send(17, "videocolor");
                break;

            case "ry_device_save_picture":
                PermissionHelper.getInstance().requestPermission(getCurrentActivity(), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(boolean allGranted) {
                        if (allGranted) {
                            // isRecording is set only after storage permission has been granted,
                            // and before the sitepic command goes out.
                            WAMemberFlutterManager.this.isRecording = true;
                            DeviceLoadingHelper.getInstance().showDeviceLoadingPop(WAMemberFlutterManager.activityOf(WAMemberFlutterManager.this), "正在获取实时照片");
                            DeviceCommand.send(12, "sitepic");
                        } else {
                            p_2.show(R.string.renleria_permission_granted_storage_hint);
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
                // A non-empty base64Url is decoded to a bitmap for the mini program card.
                // Otherwise only coverUrl is passed.
                if (StringUtils.isNotEmpty(base64File)) {
                    Bitmap bitmap = BitmapUtils.decodeBase64ToBitmap(base64File);
                    WxShareUtils.shareWxMiniProgram(getCurrentActivity(), title_dynamic, userName, path_dynamic, bitmap, coverUrl_dynamic, "0");
                } else {
                    WxShareUtils.shareWxMiniProgram(getCurrentActivity(), title_dynamic, userName, path_dynamic, coverUrl_dynamic, "0");
                }
                break;
            }

            default:
                break;
        }
    }
}
