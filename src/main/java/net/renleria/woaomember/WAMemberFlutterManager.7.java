package net.renleria.woaomember;

import android.graphics.Bitmap;
import android.text.TextUtils;
import java.util.HashMap;
import java.util.Map;

import net.renleria.application.RenleriaApplication;
import net.renleria.device.activity.WifiConfigActivity;
import net.renleria.device.entry.BaseSocketResponse;
import net.renleria.device.entry.CameraModeConfigResponse;
import net.renleria.device.entry.DeviceAutoMaintainResponse;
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
import net.renleria.util.AppUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import support.common.device.helper.SitePicHelper;
import support.common.log.core.LogUtils;
import support.common.popup.LoadingPopManager;
import support.common.util.AppManager;
import support.common.util.BitmapUtil;
import support.common.util.CollectionUtil;
import support.common.util.JsonUtil;
import support.common.util.StringUtil;

/**
 * Turns replies from the RY device socket into events for the Flutter side. It also keeps the page
 * and device state that those replies depend on. Replies arrive as RYDeviceEvent through EventBus.
 */
public class WAMemberFlutterManager {

    /**
     * 当前页面
     */
    public String pageName = "";

    private String deviceName;

    /**
     * Interface name ("eth0", "ppp0" or "wlan0") whose transmit rate is reported after a speed
     * test. Any other non-empty value reports a rate of 0.
     */
    public String currentTitle;

    /**
     * Passed to startDeviceRecord when a camera-mode or mode-config reply lets recording start, so
     * it must be set before those requests go out.
     */
    public String gameCode;

    /**
     * In the site-picture reply this flag means a photo save is pending. It is cleared once the
     * save has been handed off.
     */
    public boolean isRecording = false;
    private boolean isBuying = false;

    /**
     * Echoed back as "idf" with every commentary reply, so Flutter can match the reply to what it
     * sent.
     */
    public String commentaryIdf = "";

    /**
     * Sent to Flutter as "serialNumber" with socket connect results, but only when it is not
     * empty.
     */
    public String courtId;

    /**
     * Holds the last IP address read from the device's default network card. It keeps its old
     * value when a reply carries none.
     */
    public String currentTaskTag = "";

    /**
     * Becomes true once any sm_camera_mode reply has arrived, whatever its role or code.
     */
    public boolean cameraModeRequested = false;

    /**
     * Chooses the step after a successful stop-shoot reply. A value of 1 sends stopShootRecord(2),
     * and anything else switches to full-screen mode.
     */
    private int currentSide = 1;

    /**
     * Runs on the main thread because several branches touch popups, post to uiHandler or start UI
     * actions. Each reply produces at most one Flutter event. An unknown action produces none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRYDeviceEvent(RYDeviceEvent ryDeviceEvent) {
        LogUtils.e("zzz", "锐颖指令回调, socketMessageAction=" + ryDeviceEvent.getSocketMessageAction());
        // While WifiConfigActivity is anywhere in the activity stack, every device reply is
        // dropped here. This includes the disconnect and reconnect notices.
        if (AppManager.getAppManager().containsActivity(WifiConfigActivity.class)) {
            LogUtils.e("zzz", "锐颖指令回调, 已打开WifiConfigActivity页面");
            return;
        }
        // A null response drops the event, even for the reconnect and connect-socket actions below
        // that never read the response.
        if (ryDeviceEvent.getResponse() == null) {
            return;
        }
        switch (ryDeviceEvent.getSocketMessageAction()) {
            case "sm_device_info":
                BaseSocketResponse deviceInfoMessage = ryDeviceEvent.getResponse();
                // Only replies with role 0 are handled. Any other role is dropped without an event
                // to Flutter, and the same check guards every case below that reads the response.
                if (deviceInfoMessage.getRole() == 0) {
                    if (deviceInfoMessage.getCode() == 0) {
                        if (deviceInfoMessage.getData() != null) {
                            DeviceInfoResponse deviceInfoResponse = JsonUtil.toDomain(JsonUtil.toJson(deviceInfoMessage.getData()), DeviceInfoResponse.class);
                            if (deviceInfoResponse != null) {
                                LogUtils.e("zzz", "回传设备信息至设备配置页面");
                                Map<Object, Object> deviceInfoMap = new HashMap<>();
                                deviceInfoMap.put("deviceInfoJson", JsonUtil.toJson(deviceInfoResponse));
                                // Only a fully parsed reply reaches Flutter. Error codes, missing
                                // data and parse failures are only logged.
                                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_info", deviceInfoMap);
                            } else {
                                LogUtils.e("zzz", "deviceInfoResponse 设备信息为空");
                            }
                        } else {
                            LogUtils.e("zzz", "data 设备信息为空");
                        }
                    } else {
                        LogUtils.e("zzz", "DEVICE_INFO_STR code=" + deviceInfoMessage.getCode());
                        LogUtils.e("zzz", "DEVICE_INFO_STR error=" + deviceInfoMessage.getError());
                    }
                }
                break;
            case "sm_connect_wifi":
                BaseSocketResponse connect_response = ryDeviceEvent.getResponse();
                if (connect_response.getRole() == 0) {
                    Map<Object, Object> map = new HashMap<>();
                    // The code is always sent as a string: "0" on success, otherwise the device's
                    // own code.
                    if (connect_response.getCode() == 0) {
                        LogUtils.e("zzz", "CONNECT_WIFI 连接成功");
                        map.put("code", "0");
                    } else {
                        LogUtils.e("zzz", "CONNECT_WIFI code=" + connect_response.getCode());
                        LogUtils.e("zzz", "CONNECT_WIFI error=" + connect_response.getError());
                        map.put("code", String.valueOf(connect_response.getCode()));
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_connect", map);
                }
                break;
            case "sm_scan_wifi":
                BaseSocketResponse scan_response = ryDeviceEvent.getResponse();
                if (scan_response.getRole() == 0) {
                    if (scan_response.getCode() == 0) {
                        LogUtils.e("zzz", "SCAN_WIFI 扫描成功");
                        ScanWifiEntry entry = JsonUtil.toDomain(JsonUtil.toJson(scan_response.getData()), ScanWifiEntry.class);
                        // An empty or unparsable Wi-Fi list sends no event, the same as an error
                        // reply.
                        if (entry != null && !CollectionUtil.isEmpty(entry.getWifiList())) {
                            String list = JsonUtil.toJson(entry.getWifiList());
                            Map<Object, Object> map = new HashMap<>();
                            map.put("wifiList", list);
                            RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_scan", map);
                        }
                    } else {
                        LogUtils.e("zzz", "SCAN_WIFI code=" + scan_response.getCode());
                        LogUtils.e("zzz", "SCAN_WIFI error=" + scan_response.getError());
                    }
                }
                break;
            case "sm_socket_disconnect":
                Map<Object, Object> map = new HashMap<>();
                map.put("page", "RYDeviceConfig");
                // The code comes from the device here, while the two reconnect results below use
                // fixed codes.
                map.put("code", String.valueOf(ryDeviceEvent.getResponse().getCode()));
                setEventToFlutter("ry_device_socket_connect", map);
                break;
            case "sm_reconnect_success":
                Map<Object, Object> successMap = new HashMap<>();
                successMap.put("page", "RYDeviceConfig");
                // Both reconnect results share "ry_device_socket_retry" and differ only by code:
                // "5" for success, "4" for failure.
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
                        LogUtils.e("zzz", "DIS_CONNECT_WIFI 断开连接");
                        map3.put("code", "0");
                    } else {
                        LogUtils.e("zzz", "DIS_CONNECT_WIFI code=" + disconnect_wifi_response.getCode());
                        LogUtils.e("zzz", "DIS_CONNECT_WIFI error=" + disconnect_wifi_response.getError());
                        map3.put("code", String.valueOf(disconnect_wifi_response.getCode()));
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_disconnect", map3);
                }
                break;
            case "sm_auto_maintain":
                BaseSocketResponse ruiYingMessage = ryDeviceEvent.getResponse();
                if (ruiYingMessage.getRole() == 0) {
                    if (ruiYingMessage.getCode() == 0) {
                        LogUtils.e("zzz", "获取自动化维护成功");
                        if (ruiYingMessage.getData() != null) {
                            DeviceAutoMaintainResponse maintainResponse = JsonUtil.toDomain(JsonUtil.toJson(ruiYingMessage.getData()), DeviceAutoMaintainResponse.class);
                            if (maintainResponse != null) {
                                Map<Object, Object> map4 = new HashMap<>();
                                // Every value is sent as a string. For example, enable true,
                                // dayweek 3 and hour 2 give
                                // {"enable":"1","dayweek":"3","hour":"2"}.
                                map4.put("enable", maintainResponse.isEnable() ? "1" : "0");
                                map4.put("dayweek", String.valueOf(maintainResponse.getDayweek()));
                                map4.put("hour", String.valueOf(maintainResponse.getHour()));
                                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_auto_maintain", map4);
                            }
                        }
                    } else {
                        LogUtils.e("zzz", "获取自动化维护 code=" + ruiYingMessage.getCode());
                        LogUtils.e("zzz", "获取自动化维护 error=" + ruiYingMessage.getError());
                    }
                }
                break;
            case "sm_auto_maintain_config":
                BaseSocketResponse autoConfigResponseMessage = ryDeviceEvent.getResponse();
                if (autoConfigResponseMessage.getRole() == 0) {
                    Map<Object, Object> map5 = new HashMap<>();
                    if (autoConfigResponseMessage.getCode() == 0) {
                        LogUtils.e("zzz", "配置自动化维护成功");
                        map5.put("code", "0");
                    } else {
                        // On failure the code goes in as getCode() returns it, not through
                        // String.valueOf as in the success branch. So Flutter sees a number here
                        // but the string "0" on success.
                        map5.put("code", autoConfigResponseMessage.getCode());
                        LogUtils.e("zzz", "配置自动化维护 code=" + autoConfigResponseMessage.getCode());
                        LogUtils.e("zzz", "配置自动化维护 error=" + autoConfigResponseMessage.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_auto_maintain_config", map5);
                }
                break;
            case "sm_graphic_package":
                BaseSocketResponse graphicResponse = ryDeviceEvent.getResponse();
                if (graphicResponse.getRole() == 0) {
                    Map<Object, Object> map6 = new HashMap<>();
                    if (graphicResponse.getCode() == 0) {
                        LogUtils.e("zzz", "图文包装成功");
                        map6.put("code", "0");
                    } else {
                        map6.put("code", graphicResponse.getCode());
                        LogUtils.e("zzz", "图文包装 code=" + graphicResponse.getCode());
                        LogUtils.e("zzz", "图文包装 error=" + graphicResponse.getError());
                    }
                }
                break;
            case "sm_get_video_list":
                BaseSocketResponse videoListResponse = ryDeviceEvent.getResponse();
                if (videoListResponse.getRole() == 0) {
                    // This map is sent even on failure. "games" is added only for a non-empty
                    // list, so an empty map covers errors, missing data and no recordings alike.
                    Map<Object, Object> map7 = new HashMap<>();
                    if (videoListResponse.getCode() == 0) {
                        if (videoListResponse.getData() != null) {
                            LogUtils.e("zzz", "录像列表获取成功");
                            DeviceVideoListResponse result = JsonUtil.toDomain(JsonUtil.toJson(videoListResponse.getData()), DeviceVideoListResponse.class);
                            if (result != null) {
                                if (!CollectionUtil.isEmpty(result.getGames())) {
                                    String list = JsonUtil.toJson(result.getGames());
                                    map7.put("games", list);
                                }
                            }
                        }
                    } else {
                        LogUtils.e("zzz", "录像列表获取失败 code=" + videoListResponse.getCode());
                        LogUtils.e("zzz", "录像列表获取失败 error=" + videoListResponse.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("get_device_video_list", map7);
                }
                break;
            case "sm_video_encode":
                BaseSocketResponse videoEncodeResponse = ryDeviceEvent.getResponse();
                if (videoEncodeResponse.getRole() == 0) {
                    if (videoEncodeResponse.getCode() == 0) {
                        LogUtils.e("zzz", "获取视频编码成功");
                        if (videoEncodeResponse.getData() != null) {
                            DeviceVideoEncodeResponse encodeResponse = JsonUtil.toDomain(JsonUtil.toJson(videoEncodeResponse.getData()), DeviceVideoEncodeResponse.class);
                            Map<Object, Object> map8 = new HashMap<>();
                            map8.put("deviceVideoEncodeJson", JsonUtil.toJson(encodeResponse));
                            RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_video_encode", map8);
                        }
                    } else {
                        LogUtils.e("zzz", "获取视频编码 code=" + videoEncodeResponse.getCode());
                        LogUtils.e("zzz", "获取视频编码 error=" + videoEncodeResponse.getError());
                    }
                }
                break;
            case "sm_video_encode_config":
                BaseSocketResponse encodeResponse = ryDeviceEvent.getResponse();
                if (encodeResponse.getRole() == 0) {
                    Map<Object, Object> map9 = new HashMap<>();
                    if (encodeResponse.getCode() == 0) {
                        LogUtils.e("zzz", "配置视频码率 成功");
                        map9.put("code", "0");
                    } else {
                        LogUtils.e("zzz", "配置视频码率 code=" + encodeResponse.getCode());
                        LogUtils.e("zzz", "配置视频码率 error=" + encodeResponse.getError());
                        map9.put("code", String.valueOf(encodeResponse.getCode()));
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_video_encode_config", map9);
                }
                break;
            case "sm_video_color":
                BaseSocketResponse videoColorResponse = ryDeviceEvent.getResponse();
                if (videoColorResponse.getRole() == 0) {
                    if (videoColorResponse.getCode() == 0) {
                        LogUtils.e("zzz", "获取视频色彩 成功");
                        if (videoColorResponse.getData() != null) {
                            DeviceVideoColorResponse colorResponse = JsonUtil.toDomain(JsonUtil.toJson(videoColorResponse.getData()), DeviceVideoColorResponse.class);
                            Map<Object, Object> map10 = new HashMap<>();
                            map10.put("deviceVideoColorJson", JsonUtil.toJson(colorResponse));
                            RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_video_color", map10);
                        }
                    } else {
                        LogUtils.e("zzz", "获取视频色彩 code=" + videoColorResponse.getCode());
                        LogUtils.e("zzz", "获取视频色彩 error=" + videoColorResponse.getError());
                    }
                }
                break;
            case "sm_video_color_config":
                BaseSocketResponse cConfigResponse = ryDeviceEvent.getResponse();
                if (cConfigResponse.getRole() == 0) {
                    Map<Object, Object> map11 = new HashMap<>();
                    if (cConfigResponse.getCode() == 0) {
                        LogUtils.e("zzz", "配置视频色彩 成功");
                        map11.put("code", "0");
                    } else {
                        LogUtils.e("zzz", "配置视频色彩 code=" + cConfigResponse.getCode());
                        LogUtils.e("zzz", "配置视频色彩 error=" + cConfigResponse.getError());
                        map11.put("code", String.valueOf(cConfigResponse.getCode()));
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_video_color_config", map11);
                }
                break;
            case "sm_commentary":
                BaseSocketResponse commentaryResponse = ryDeviceEvent.getResponse();
                if (commentaryResponse.getRole() == 0) {
                    Map<Object, Object> map11 = new HashMap<>();
                    if (commentaryResponse.getCode() == 0) {
                        LogUtils.e("zzz", "解说声音成功");
                        // "suc" is set only on success. A failure reply carries "idf" alone.
                        map11.put("idf", commentaryIdf);
                        map11.put("suc", "1");
                    } else {
                        map11.put("idf", commentaryIdf);
                        LogUtils.e("zzz", "解说声音 code=" + commentaryResponse.getCode());
                        LogUtils.e("zzz", "解说声音 error=" + commentaryResponse.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("send_audio_info_to_ry", map11);
                }
                break;
            case "sm_factory_reset":
                BaseSocketResponse factoryResetResponse = ryDeviceEvent.getResponse();
                if (factoryResetResponse.getRole() == 0) {
                    Map<Object, Object> map12 = new HashMap<>();
                    if (factoryResetResponse.getCode() == 0) {
                        LogUtils.e("zzz", "恢复出厂设置成功");
                        map12.put("code", "0");
                    } else {
                        // As in the auto-maintain config case, a failure code goes in unconverted
                        // while success sends the string "0".
                        map12.put("code", factoryResetResponse.getCode());
                        LogUtils.e("zzz", "恢复出厂设置 code=" + factoryResetResponse.getCode());
                        LogUtils.e("zzz", "恢复出厂设置 error=" + factoryResetResponse.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_factory_reset", map12);
                }
                break;
            case "sm_reboot":
                BaseSocketResponse rebootResponse = ryDeviceEvent.getResponse();
                if (rebootResponse.getRole() == 0) {
                    Map<Object, Object> map13 = new HashMap<>();
                    if (rebootResponse.getCode() == 0) {
                        LogUtils.e("zzz", "重启成功");
                        map13.put("code", "0");
                    } else {
                        // Failure code goes in unconverted here as well.
                        map13.put("code", rebootResponse.getCode());
                        LogUtils.e("zzz", "重启 code=" + rebootResponse.getCode());
                        LogUtils.e("zzz", "重启 error=" + rebootResponse.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_reboot", map13);
                }
                break;
            case "sm_OTA":
                BaseSocketResponse otaResponse = ryDeviceEvent.getResponse();
                if (otaResponse.getRole() == 0) {
                    Map<Object, Object> map14 = new HashMap<>();
                    if (otaResponse.getCode() == 0) {
                        LogUtils.e("zzz", "OTA 成功");
                        if (otaResponse.getData() != null) {
                            // A success code without data is reported as code "7" instead of "0".
                            // "status" and "progress" are added only when parsing succeeds. For
                            // example, status 1 and progress 45 give
                            // {"code":"0","status":"1","progress":"45"}.
                            map14.put("code", "0");
                            DeviceOTAResponse response = JsonUtil.toDomain(JsonUtil.toJson(otaResponse.getData()), DeviceOTAResponse.class);
                            if (response != null) {
                                map14.put("status", String.valueOf(response.getStatus()));
                                map14.put("progress", String.valueOf(response.getProgress()));
                            }
                        } else {
                            map14.put("code", "7");
                        }
                    } else {
                        LogUtils.e("zzz", "OTA code=" + otaResponse.getCode());
                        LogUtils.e("zzz", "OTA error=" + otaResponse.getError());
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
                        LogUtils.e("zzz", "网络配置修改 成功");
                        map15.put("code", "0");
                    } else {
                        LogUtils.e("zzz", "网络配置修改 code=" + defNetResponse.getCode());
                        LogUtils.e("zzz", "网络配置修改 error=" + defNetResponse.getError());
                        // Failure code goes in unconverted, unlike the string "0" sent on success.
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
                        LogUtils.e("zzz", "删除录像成功");
                    } else {
                        LogUtils.e("zzz", "删除录像失败 code=" + deleteResponse.getCode());
                        LogUtils.e("zzz", "删除录像失败 error=" + deleteResponse.getError());
                    }
                    // The code is sent unconverted for both success and failure, so Flutter tells
                    // them apart only by its value.
                    map16.put("code", deleteResponse.getCode());
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("video_delete", map16);
                }
                break;
            case "sm_camera_mode":
                // The flag is set before the role check, so it turns true even for a reply that is
                // then ignored or fails.
                cameraModeRequested = true;
                BaseSocketResponse camResp = ryDeviceEvent.getResponse();
                if (camResp.getRole() == 0) {
                    if (camResp.getCode() == 0 && camResp.getData() != null) {
                        CameraModeConfigResponse r = JsonUtil.toDomain(JsonUtil.toJson(camResp.getData()), CameraModeConfigResponse.class);
                        if (r != null) {
                            int mode = r.getMode();
                            LogUtils.e("zzz", "获取工作模式成功，mode=" + mode);
                            // Mode 0 starts recording right away. Any other mode goes through
                            // stopShootRecord(1) instead. The sm_stop_shoot and sm_mode_config
                            // cases below continue that path, and recording starts on a successful
                            // sm_mode_config.
                            if (mode == 0) {
                                startDeviceRecord(gameCode);
                            } else {
                                stopShootRecord(1);
                            }
                        } else {
                            // Each failure in this flow shows a retry prompt tagged with the step
                            // to repeat ("cameramode" here) and closes the device loading popup.
                            showRetryConfirm("cameramode", "获取工作模式失败，请重试");
                            LoadingPopManager.getInstance().dismissDeviceLoadingPop();
                        }
                    } else {
                        showRetryConfirm("cameramode", "获取工作模式失败，请重试");
                        LoadingPopManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            case "sm_site_pic":
                BaseSocketResponse picResp = ryDeviceEvent.getResponse();
                if (picResp.getRole() == 0) {
                    if (picResp.getCode() == 0) {
                        if (picResp.getData() != null) {
                            DeviceSitePicResponse r = JsonUtil.toDomain(JsonUtil.toJson(picResp.getData()), DeviceSitePicResponse.class);
                            if (r != null) {
                                String available = SitePicHelper.getAvailablePic(r);
                                if (StringUtil.isNotEmpty(available)) {
                                    LogUtils.e("zzz", "flutter 收到，更新球场实时照片");
                                    // A picture is saved only while isRecording is set. The flag
                                    // is cleared right after the bitmap is handed to saveImage, so
                                    // one request saves one photo. Later pictures are ignored
                                    // until the flag is set again. saveImage reports back through
                                    // uiHandler with what values 1002 and 1003.
                                    if (isRecording) {
                                        LoadingPopManager.getInstance().updateMsg("正在保存照片");
                                        Bitmap bitmap = BitmapUtil.base64ToBitmap(available);
                                        AppUtils.saveImage(bitmap, getCurrentActivity(), uiHandler, 1002, 1003);
                                        isRecording = false;
                                    }
                                } else {
                                    // Every path that ends without a usable picture closes the
                                    // loading popup.
                                    LoadingPopManager.getInstance().dismissDeviceLoadingPop();
                                }
                            } else {
                                LoadingPopManager.getInstance().dismissDeviceLoadingPop();
                            }
                        } else {
                            LoadingPopManager.getInstance().dismissDeviceLoadingPop();
                        }
                    } else {
                        LoadingPopManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            case "sm_mode_config":
                BaseSocketResponse cfgResp = ryDeviceEvent.getResponse();
                if (cfgResp.getRole() == 0) {
                    if (cfgResp.getCode() == 0) {
                        // Success here is the last step before recording, so gameCode must still
                        // hold the game being recorded.
                        startDeviceRecord(gameCode);
                    } else {
                        showRetryConfirm("cameramodeconfig", "切换到全场模式失败，请重试");
                        LoadingPopManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            case "sm_stop_shoot":
                BaseSocketResponse stopShootResp = ryDeviceEvent.getResponse();
                if (stopShootResp.getRole() == 0) {
                    if (stopShootResp.getCode() == 0) {
                        // A successful stop with currentSide 1 sends a second stop with 2.
                        // Otherwise the flow moves on to full-screen mode, whose failure prompt
                        // uses the tag "cameramodeconfig".
                        if (currentSide == 1) {
                            stopShootRecord(2);
                        } else {
                            switchToFullScreenMode();
                        }
                    } else {
                        showRetryConfirm("stopshootrec", "关闭进球识别模式失败，请重试");
                        LoadingPopManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            case "sm_if_config":
                BaseSocketResponse ifConfigResponse = ryDeviceEvent.getResponse();
                if (ifConfigResponse.getRole() == 0) {
                    Map<Object, Object> map18 = new HashMap<>();
                    if (ifConfigResponse.getCode() == 0) {
                        LogUtils.e("zzz", "查看设备网络详情");
                        DeviceIfConfigResponse configResponse = JsonUtil.toDomain(JsonUtil.toJson(ifConfigResponse.getData()), DeviceIfConfigResponse.class);
                        if (configResponse != null) {
                            map18.put("defaultNetCard", configResponse.getDefaultNetCard());
                            // The IP is taken from whichever card defaultNetCard names. For any
                            // other name, or a missing address, currentTaskTag keeps its earlier
                            // value, and that value is still sent as "ipAddress".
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
                            LogUtils.e("zzz", "查看设备网络详情 ipAddress=" + currentTaskTag);
                            map18.put("ipAddress", currentTaskTag);
                        } else {
                            // "defaultNetCard" is always present in this event. An empty value
                            // marks a failed or unparsable reply, and then no "ipAddress" is sent.
                            map18.put("defaultNetCard", "");
                        }
                    } else {
                        LogUtils.e("zzz", "查看设备网络详情 code=" + ifConfigResponse.getCode());
                        LogUtils.e("zzz", "查看设备网络详情 error=" + ifConfigResponse.getError());
                        map18.put("defaultNetCard", "");
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_network_info", map18);
                }
                break;
            case "sm_connect_socket_error":
                Map<Object, Object> map21 = new HashMap<>();
                map21.put("page", pageName);
                if (StringUtil.isNotEmpty(courtId)) {
                    map21.put("serialNumber", courtId);
                }
                // Connect failures send status "4" and successes send "5". The
                // "CameraDeviceListota" page gets its own event name for both.
                map21.put("status", "4");
                setEventToFlutter(TextUtils.equals(pageName, "CameraDeviceListota") ? "ry_device_connect_woao_socket_to_ota" : "ry_device_connect_woao_socket", map21);
                break;
            case "sm_connect_socket_success":
                isBuying = true;
                Map<Object, Object> map22 = new HashMap<>();
                map22.put("page", pageName);
                if (StringUtil.isNotEmpty(courtId)) {
                    map22.put("serialNumber", courtId);
                }
                map22.put("status", "5");
                setEventToFlutter(TextUtils.equals(pageName, "CameraDeviceListota") ? "ry_device_connect_woao_socket_to_ota" : "ry_device_connect_woao_socket", map22);
                // The device home opens 500 ms later on uiHandler, after the status event above
                // has gone out. It does not open on the narrate page or the OTA device list page.
                if (!TextUtils.equals(pageName, "WAPhoneNarrate") && !TextUtils.equals(pageName, "CameraDeviceListota")) {
                    uiHandler.postDelayed(() -> {
                        openDeviceHome();
                    }, 500L);
                }

                break;
            case "sm_start_record":
                BaseSocketResponse startRecordResponse = ryDeviceEvent.getResponse();
                if (startRecordResponse.getRole() == 0) {
                    Map<Object, Object> map23 = new HashMap<>();
                    if (startRecordResponse.getCode() == 0) {
                        LogUtils.e("zzz", "开始录制成功");
                        // "recordStatus" is added only on success, "1" for start and "0" for stop.
                        // Both cases share "ry_device_record", so a failure reply carries only
                        // "code" and does not say whether it was a start or a stop.
                        map23.put("recordStatus", "1");
                    } else {
                        LogUtils.e("zzz", "开始录制 code=" + startRecordResponse.getCode());
                        LogUtils.e("zzz", "开始录制 error=" + startRecordResponse.getError());
                    }
                    // The loading popup is closed for start replies whether or not they succeed.
                    // The stop case below does not close it.
                    LoadingPopManager.getInstance().dismissDeviceLoadingPop();
                    map23.put("code", startRecordResponse.getCode());
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_record", map23);
                }
                break;
            case "sm_stop_record":
                BaseSocketResponse stopRecordResponse = ryDeviceEvent.getResponse();
                if (stopRecordResponse.getRole() == 0) {
                    Map<Object, Object> map24 = new HashMap<>();
                    if (stopRecordResponse.getCode() == 0) {
                        LogUtils.e("zzz", "停止录制成功");
                        map24.put("recordStatus", "0");
                    } else {
                        LogUtils.e("zzz", "停止录制 code=" + stopRecordResponse.getCode());
                        LogUtils.e("zzz", "停止录制 error=" + stopRecordResponse.getError());
                    }
                    map24.put("code", stopRecordResponse.getCode());
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_record", map24);
                }
                break;
            case "sm_speed_test":
                BaseSocketResponse bandWidthResponse = ryDeviceEvent.getResponse();
                if (bandWidthResponse.getRole() == 0) {
                    Map<Object, Object> map25 = new HashMap<>();
                    if (bandWidthResponse.getCode() == 0) {
                        LogUtils.e("zzz", "网络测速成功");
                        map25.put("code", "0");
                        if (bandWidthResponse.getData() != null) {
                            DeviceNetBandwidthResponse bandwidthResponse = JsonUtil.toDomain(JsonUtil.toJson(bandWidthResponse.getData()), DeviceNetBandwidthResponse.class);
                            if (bandwidthResponse != null) {
                                if (StringUtil.isNotEmpty(currentTitle)) {
                                    long rate = 0L;
                                    // "rate" is added only when currentTitle is set and the data
                                    // parsed. For example, currentTitle "wlan0" with a wlan0 tx of
                                    // 2048 sends "2048", and a title matching none of the three
                                    // sends "0".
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
                        // On failure the code goes in unconverted and no "rate" is sent.
                        map25.put("code", bandWidthResponse.getCode());
                        LogUtils.e("zzz", "网络测速 code=" + bandWidthResponse.getCode());
                        LogUtils.e("zzz", "网络测速 error=" + bandWidthResponse.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_speed_test", map25);
                }
                break;
        }
    }
}
