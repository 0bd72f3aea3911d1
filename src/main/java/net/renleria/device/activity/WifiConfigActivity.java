/*
 * Walks the user through joining a device's own WiFi hotspot and then opens either a device home
 * page or a narration page, while also relaying replies from the device socket to the Flutter
 * layer through flutterManager. initViews reads the intent extras and picks one of three modes. An
 * online value of 1 means the device is already networked. An empty serial number means an "ANK"
 * hotspot configured through a browser page, whose URL comes from preferences or a server call. A
 * serial number means a "woaoai_" hotspot followed by a websocket connection to that network's
 * gateway. The flags wifiConnected, paused and waitingForWifiSettings are shared by initViews,
 * onActivityResult, onResume and the click handler, and they decide what the main button says and
 * does. onRYDeviceEvent turns each socket action into a Flutter event, and also drives a recording
 * chain: camera mode, stop recognition for side 1, then side 2, then field mode, then start
 * recording.
 */
package net.renleria.device.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.impl.ConfirmPopupView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.hjq.toast.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.common.BaseActivity;
import net.renleria.device.entry.BaseSocketResponse;
import net.renleria.device.entry.CameraModeConfigResponse;
import net.renleria.device.entry.DeviceAutoMaintainResponse;
import net.renleria.device.entry.DeviceCmdParam;
import net.renleria.device.entry.DeviceIfConfigResponse;
import net.renleria.device.entry.DeviceInfoResponse;
import net.renleria.device.entry.DeviceNetBandwidthResponse;
import net.renleria.device.entry.DeviceOTAResponse;
import net.renleria.device.entry.DeviceSitePicResponse;
import net.renleria.device.entry.DeviceStartRecordParam;
import net.renleria.device.entry.DeviceVideoColorResponse;
import net.renleria.device.entry.DeviceVideoEncodeResponse;
import net.renleria.device.entry.DeviceVideoListResponse;
import net.renleria.device.entry.RYDeviceEvent;
import net.renleria.device.entry.ScanWifiEntry;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.api.service.HomeApiService;
import support.common.device.socket.DeviceSocketClient;
import support.common.device.socket.DeviceSocketClient;
import shared.common.wifi.util.WifiUtils;
import app.core.manager.LoadingManager;
import net.renleria.util.PermissionHelper;
import app.common.language.LanguageUtils;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.AppManager;
import net.renleria.util.BitmapUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import app.core.util.PreferenceUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

/**
 * Receives RYDeviceEvent on the main thread from initViews until onDestroy, so socket replies
 * reach it only while it is alive.
 */
public class WifiConfigActivity extends BaseActivity {

    /**
     * 请求跳转到系统WiFi设置页面
     */
    public static final int REQUEST_CODE_WIFI_SETTINGS = 108;

    /**
     * 保存成功
     */
    private static final int MSG_SAVE_SUCCESS = 1000;

    /**
     * 保存失败
     */
    private static final int MSG_SAVE_FAILED = 1001;

    /**
     * 打开设备配置网页
     */
    public static final int REQUEST_CODE_BROWSER = 107;

    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;

    @BindView(R.id.mIvBgTip)
    public ImageView mIvBgTip;

    @BindView(R.id.mTvTip)
    public TextView mTvTip;

    /**
     * Shows the hotspot password; the copy button copies this text, so the copy rule depends on
     * what initViews wrote here.
     */
    @BindView(R.id.mTvPwd)
    public TextView mTvPwd;

    /**
     * Main action button; its label is the only visible sign of the connected, not connected or
     * already-online state.
     */
    @BindView(R.id.mTvNext)
    public TextView mTvNext;

    @BindView(R.id.mTvTitle)
    public TextView mTvTitle;

    /**
     * Password row, hidden in the online case.
     */
    @BindView(R.id.mLlPwd)
    public LinearLayout mLlPwd;

    @BindView(R.id.mLlCopy)
    public LinearLayout mLlCopy;

    /**
     * 默认的设备配置地址
     */
    public static final String DEFAULT_DEVICE_HOST = "http://192.168.7.1/index.html";

    /**
     * Stays null until a stored preference or fetchDeviceHost sets it. Only the no-serial path
     * reads it, and the click handler refuses to open the page while it is empty.
     */
    private String deviceHostUrl;

    /**
     * onResume leaves the button state unchanged while this popup is showing on the device
     * hotspot.
     */
    private ConfirmPopupView confirmPopup;

    /**
     * 设备序列号
     */
    private String serialNumber;

    /**
     * 1 means the device already has a network; read from the "online" extra with a default of 0,
     * and only the three-argument start passes it.
     */
    private int online;

    /**
     * scheduleId, contentId and type are read only to be forwarded to the narration page by
     * openPhoneNarrate.
     */
    private String scheduleId;

    /**
     * When equal to "schedule", openNextPage opens the narration page instead of the device home
     * page.
     */
    private String from;

    private String contentId;

    private String type;

    /**
     * wifi是否已经连接上
     */
    private boolean wifiConnected = false;

    /**
     * 页面是否切到后台
     */
    private boolean paused = false;

    /**
     * 是否等待WiFi设置页面返回
     */
    private boolean waitingForWifiSettings = false;

    /**
     * Posts the delayed navigation after a socket connect and receives the photo save results.
     */
    private WifiConfigHandler handler3;

    /**
     * 关闭进球识别模式时正在操作的一方
     */
    private int gameSide = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_config;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The toolbar is set up before the early return for online devices, so every mode gets a
        // title and a back button.
        initToolbar();
        // Paired with finishActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        // The guard avoids registering twice if initViews runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Created before any branch can post to it, because the click handler and the site picture
        // reply both use handler3.
        handler3 = new WifiConfigHandler(this);
        Intent intent = getIntent();
        scheduleId = intent.getStringExtra("scheduleId");
        from = intent.getStringExtra("from");
        contentId = intent.getStringExtra("contentId");
        type = intent.getStringExtra("type");
        serialNumber = intent.getStringExtra("serialNumber");
        // Defaults to 0 when the extra is absent, which covers both start overloads that don't
        // pass it.
        online = intent.getIntExtra("online", 0);
        // The online path hides the tip and password UI and returns early. It skips the SSID check
        // and the host fetch, and a click then reconnects the socket by serial number instead.
        if (online == 1) {
            mLlPwd.setVisibility(View.GONE);
            mIvBgTip.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
            mTvTitle.setText("设备已联网，请点击下一步");
            mTvNext.setText("（设备已联网）下一步");
            return;
        }
        mIvBgTip.setVisibility(View.VISIBLE);
        mTvTip.setVisibility(View.VISIBLE);
        mLlPwd.setVisibility(View.VISIBLE);
        mTvTitle.setText("手机连接设备WiFi");
        // With no serial number the user joins an "ANK" hotspot and configures the device in a
        // browser page.
        if (isSerialNumberEmpty()) {
            mIvBgTip.setImageResource(R.drawable.icon_wifi_config_bg_tip);
            mTvTip.setText("请将手机WIFI连接到 ANK-****");
            mTvPwd.setText("ank888888");

            // On the first run only the preference is filled and deviceHostUrl stays null until
            // fetchDeviceHost answers. Otherwise the stored URL is usable at once and a server
            // reply may later replace it.
            if (TextUtils.isEmpty(PreferenceUtils.getString("device_host"))) {
                PreferenceUtils.put("device_host", DEFAULT_DEVICE_HOST);
            } else {
                deviceHostUrl = PreferenceUtils.getString("device_host");
            }
            //请求设备homePage
            fetchDeviceHost();
        } else {
            mIvBgTip.setImageResource(R.drawable.icon_wifi_config_bg_tip_ry);
            mTvTip.setText("请将手机WIFI连接到 woaoai_" + serialNumber);
            // The password is derived from the serial number by AppUtils, so each device shows its
            // own value.
            mTvPwd.setText(AppUtils.getDevicePassword(serialNumber));
            // If the phone is already on a matching hotspot, the button starts in the connected
            // state without a trip to settings.
            String ssid = WifiUtils.getCurrentSsid(this);
            if (isDeviceWifi(ssid)) {
                LogUtil.e("zzz", "ssid=" + ssid);
                wifiConnected = true;
                mTvNext.setText("（已连接）下一步");
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * 是否没有设备序列号
     */
    private boolean isSerialNumberEmpty() {
        return StringUtil.isEmpty(serialNumber);
    }

    /**
     * 判断是否为设备WiFi
     */
    private boolean isDeviceWifi(String ssid) {
        // An SSID counts when it is non-empty, is not the placeholder Android returns when it
        // can't read the SSID, and contains "woaoai_" anywhere. For example "\"woaoai_S1\"" passes
        // with its quotes; the exact match against the serial happens later in connectDeviceWifi.
        return (StringUtil.isNotEmpty(ssid) && !TextUtils.equals(ssid, "<unknown ssid>") && ssid.contains("woaoai_"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This result is delivered before onResume, and onResume re-evaluates the SSID again
        // afterwards on the serial path.
        if (requestCode == REQUEST_CODE_WIFI_SETTINGS) {
            // Online devices need no hotspot, so only the label is restored.
            if (online == 1) {
                mTvNext.setText("（设备已联网）下一步");
                return;
            }
            String ssid = WifiUtils.getCurrentSsid(this);
            if (StringUtil.isNotEmpty(ssid) && !TextUtils.equals(ssid, "<unknown ssid>")) {
                LogUtil.e("zzz", "ssid=" + ssid);
                // The no-serial case matches "ANK" regardless of case, while the serial case
                // matches "woaoai_" exactly as written. A non-matching SSID leaves wifiConnected
                // unchanged here.
                if ((isSerialNumberEmpty() && ssid.toUpperCase().contains("ANK"))
                        || (!isSerialNumberEmpty() && ssid.contains("woaoai_"))
                ) {
                    ToastUtils.show("已成功连接: " + ssid);
                    wifiConnected = true;
                    mTvNext.setText("（已连接）下一步");
                }
            }
        }else if (requestCode == REQUEST_CODE_BROWSER) {
            //从浏览器回来了
            new XPopup.Builder(WifiConfigActivity.this)
                    .asConfirm(LanguageUtils.handleLanguageText("重要提示"), LanguageUtils.handleLanguageText(R.string.device_config_wifi), "", LanguageUtils.handleLanguageText(R.string.got_it), () -> {

                    }, () -> {

                    }, true, R.layout.popup_center_impl_confirm)
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the activity from AppManager before the base class tears down.
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
        // Unregistering here stops socket events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume consumes this flag to know the page was backgrounded.
        paused = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRYDeviceEvent(RYDeviceEvent event) {
        if (event == null) {
            return;
        }
        LogUtil.e("zzz", "RYDeviceEvent, event=" + event.getSocketMessageAction());
        String socketMessageAction = event.getSocketMessageAction();
        switch (socketMessageAction) {
            case "sm_device_info":
                // Only this branch and a few others check for a null response before reading it.
                if (event.getResponse() != null) {
                    BaseSocketResponse socketResponse = event.getResponse();
                    if (socketResponse.getRole() != 0) {
                        LogUtil.e("zzz", "不是设备发来的消息，不处理");
                        break;
                    }
                    if (socketResponse.getCode() == 0) {
                        if (socketResponse.getData() != null) {
                            // The untyped data is converted to the typed response by serializing
                            // it to JSON and parsing it back with Gson.
                            DeviceInfoResponse deviceInfoResponse = GsonUtil.toDomain(GsonUtil.toJson(socketResponse.getData()), DeviceInfoResponse.class);
                            if (deviceInfoResponse != null) {
                                LogUtil.e("zzz", "回传设备信息至设备配置页面");
                                Map<Object, Object> map = new HashMap<>();
                                map.put("deviceInfoJson", GsonUtil.toJson(deviceInfoResponse));
                                // Sent as a single JSON string under "deviceInfoJson" rather than
                                // as separate fields.
                                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_info", map);
                            } else {
                                LogUtil.e("zzz", "deviceInfoResponse 设备信息为空");
                            }
                        } else {
                            LogUtil.e("zzz", "data 设备信息为空");
                        }
                    } else {
                        LogUtil.e("zzz", "DEVICE_INFO_STR code=" + socketResponse.getCode());
                        LogUtil.e("zzz", "DEVICE_INFO_STR error=" + socketResponse.getError());
                    }
                }
                break;
            case "sm_commentary":
                // The reply is tagged with flutterManager.commentaryIdf so the receiver can match
                // it to its request. "suc" is present only on success.
                BaseSocketResponse socketResponse = event.getResponse();
                if (socketResponse.getRole() == 0) {
                    Map<Object, Object> map = new HashMap<>();
                    if (socketResponse.getCode() == 0) {
                        LogUtil.e("zzz", "解说声音成功");
                        map.put("idf", RenleriaApplication.getInstance().flutterManager.commentaryIdf);
                        map.put("suc", "1");
                    } else {
                        map.put("idf", RenleriaApplication.getInstance().flutterManager.commentaryIdf);
                        LogUtil.e("zzz", "解说声音 code=" + socketResponse.getCode());
                        LogUtil.e("zzz", "解说声音 error=" + socketResponse.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("send_audio_info_to_ry", map);
                }
                break;
            case "sm_auto_maintain":
                BaseSocketResponse baseSocketResponse = event.getResponse();
                if (baseSocketResponse.getRole() == 0) {
                    if (baseSocketResponse.getCode() == 0) {
                        LogUtil.e("zzz", "获取自动化维护成功");
                        if (baseSocketResponse.getData() != null) {
                            // The same JSON round trip as above; when parsing yields null, no
                            // event is sent at all.
                            DeviceAutoMaintainResponse deviceAutoMaintainResponse = GsonUtil.toDomain(GsonUtil.toJson(baseSocketResponse.getData()), DeviceAutoMaintainResponse.class);
                            if (deviceAutoMaintainResponse != null) {
                                Map<Object, Object> map = new HashMap<>();
                                // All three values are sent as strings: enable becomes "1" or "0",
                                // and day and hour go through String.valueOf.
                                map.put("enable", deviceAutoMaintainResponse.isEnable() ? "1" : "0");
                                map.put("dayweek", String.valueOf(deviceAutoMaintainResponse.getDayweek()));
                                map.put("hour", String.valueOf(deviceAutoMaintainResponse.getHour()));
                                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_auto_maintain", map);
                            }
                        }
                    } else {
                        LogUtil.e("zzz", "获取自动化维护 code=" + baseSocketResponse.getCode());
                        LogUtil.e("zzz", "获取自动化维护 error=" + baseSocketResponse.getError());
                    }
                }
                break;
            case "sm_auto_maintain_config":
                BaseSocketResponse baseSocketResponse1 = event.getResponse();
                if (baseSocketResponse1.getRole() == 0) {
                    Map<Object, Object> map = new HashMap<>();
                    if (baseSocketResponse1.getCode() == 0) {
                        LogUtil.e("zzz", "配置自动化维护成功");
                        map.put("code", "0");
                    } else {
                        // On failure the int code itself is stored, while success stores the
                        // String "0".
                        map.put("code", baseSocketResponse1.getCode());
                        LogUtil.e("zzz", "配置自动化维护 code=" + baseSocketResponse1.getCode());
                        LogUtil.e("zzz", "配置自动化维护 error=" + baseSocketResponse1.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_auto_maintain_config", map);
                }
                break;
            case "sm_reboot":
                BaseSocketResponse baseSocketResponse2 = event.getResponse();
                if (baseSocketResponse2.getRole() == 0) {
                    Map<Object, Object> map = new HashMap<>();
                    if (baseSocketResponse2.getCode() == 0) {
                        LogUtil.e("zzz", "重启成功");
                        map.put("code", "0");
                    } else {
                        map.put("code", baseSocketResponse2.getCode());
                        LogUtil.e("zzz", "重启 code=" + baseSocketResponse2.getCode());
                        LogUtil.e("zzz", "重启 error=" + baseSocketResponse2.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_reboot", map);
                }
                break;
            case "sm_factory_reset":
                BaseSocketResponse baseSocketResponse3 = event.getResponse();
                if (baseSocketResponse3.getRole() == 0) {
                    Map<Object, Object> map = new HashMap<>();
                    if (baseSocketResponse3.getCode() == 0) {
                        LogUtil.e("zzz", "恢复出厂设置成功");
                        map.put("code", "0");
                    } else {
                        map.put("code", baseSocketResponse3.getCode());
                        LogUtil.e("zzz", "恢复出厂设置 code=" + baseSocketResponse3.getCode());
                        LogUtil.e("zzz", "恢复出厂设置 error=" + baseSocketResponse3.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_factory_reset", map);
                }
                break;
            // Forwarded without a role check, tagged with this page name and with the code as a
            // string.
            case "sm_socket_disconnect": {
                Map<Object, Object> map = new HashMap<>();
                map.put("page", "RYDeviceConfig");
                map.put("code", String.valueOf(event.getResponse().getCode()));
                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_socket_connect", map);
                break;
            }
            case "sm_video_encode":
                if (event.getResponse() != null) {
                    BaseSocketResponse baseSocketResponse4 = event.getResponse();
                    if (baseSocketResponse4.getRole() == 0) {
                        if (baseSocketResponse4.getCode() == 0) {
                            LogUtil.e("zzz", "获取视频编码成功");
                            if (baseSocketResponse4.getData() != null) {
                                // Whatever Gson returns is serialized back under
                                // "deviceVideoEncodeJson"; unlike device info, there is no null
                                // check before sending.
                                DeviceVideoEncodeResponse deviceVideoEncodeResponse = GsonUtil.toDomain(GsonUtil.toJson(baseSocketResponse4.getData()), DeviceVideoEncodeResponse.class);
                                Map<Object, Object> map5 = new HashMap<>();
                                map5.put("deviceVideoEncodeJson", GsonUtil.toJson(deviceVideoEncodeResponse));
                                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_video_encode", map5);
                            }
                        } else {
                            LogUtil.e("zzz", "获取视频编码 code=" + baseSocketResponse4.getCode());
                            LogUtil.e("zzz", "获取视频编码 error=" + baseSocketResponse4.getError());
                        }
                    } else {
                        LogUtil.e("zzz", "不是设备发来的消息，不处理");
                    }
                }
                break;
            case "sm_video_encode_config":
                BaseSocketResponse baseSocketResponse5 = event.getResponse();
                if (baseSocketResponse5.getRole() == 0) {
                    Map<Object, Object> map5 = new HashMap<>();
                    if (baseSocketResponse5.getCode() == 0) {
                        LogUtil.e("zzz", "配置视频码率 成功");
                        map5.put("code", "0");
                    } else {
                        LogUtil.e("zzz", "配置视频码率 code=" + baseSocketResponse5.getCode());
                        LogUtil.e("zzz", "配置视频码率 error=" + baseSocketResponse5.getError());
                        // Here the failure code is converted to a String, unlike the auto-maintain
                        // and reboot branches.
                        map5.put("code", String.valueOf(baseSocketResponse5.getCode()));
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_video_encode_config", map5);
                }
                break;
            case "sm_video_color":
                if (event.getResponse() != null) {
                    BaseSocketResponse baseSocketResponse6 = event.getResponse();
                    if (baseSocketResponse6.getRole() != 0) {
                        LogUtil.e("zzz", "不是设备发来的消息，不处理");
                        break;
                    }
                    if (baseSocketResponse6.getCode() == 0) {
                        LogUtil.e("zzz", "获取视频色彩 成功");
                        if (baseSocketResponse6.getData() != null) {
                            // Same flow as video encode: parse, re-serialize and forward under
                            // "deviceVideoColorJson".
                            DeviceVideoColorResponse deviceVideoColorResponse = GsonUtil.toDomain(GsonUtil.toJson(baseSocketResponse6.getData()), DeviceVideoColorResponse.class);
                            Map<Object, Object> map6 = new HashMap<>();
                            map6.put("deviceVideoColorJson", GsonUtil.toJson(deviceVideoColorResponse));
                            RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_video_color", map6);
                        }
                    } else {
                        LogUtil.e("zzz", "获取视频色彩 code=" + baseSocketResponse6.getCode());
                        LogUtil.e("zzz", "获取视频色彩 error=" + baseSocketResponse6.getError());
                    }
                }
                break;
            case "sm_video_color_config":
                if (event.getResponse() != null) {
                    BaseSocketResponse baseSocketResponse6 = event.getResponse();
                    if (baseSocketResponse6.getRole() != 0) {
                        LogUtil.e("zzz", "不是设备发来的消息，不处理");
                        break;
                    }
                    Map<Object, Object> map6 = new HashMap<>();
                    if (baseSocketResponse6.getCode() == 0) {
                        LogUtil.e("zzz", "配置视频色彩 成功");
                        map6.put("code", "0");
                    } else {
                        LogUtil.e("zzz", "配置视频色彩 code=" + baseSocketResponse6.getCode());
                        LogUtil.e("zzz", "配置视频色彩 error=" + baseSocketResponse6.getError());
                        map6.put("code", String.valueOf(baseSocketResponse6.getCode()));
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_video_color_config", map6);
                }
                break;
            case "sm_speed_test": {
                BaseSocketResponse socketResponse4 = event.getResponse();
                if (socketResponse4.getRole() == 0) {
                    Map<Object, Object> map4 = new HashMap<>();
                    if (socketResponse4.getCode() == 0) {
                        LogUtil.e("zzz", "网络测速成功");
                        map4.put("code", "0");
                        if (socketResponse4.getData() != null) {
                            DeviceNetBandwidthResponse deviceNetBandwidthResponse = GsonUtil.toDomain(GsonUtil.toJson(socketResponse4.getData()), DeviceNetBandwidthResponse.class);
                            // rate is the tx value of the interface named by
                            // flutterManager.currentTitle. An unknown name sends 0, and an empty
                            // name or unparsed data sends no rate key at all.
                            if (deviceNetBandwidthResponse != null && StringUtil.isNotEmpty(RenleriaApplication.getInstance().flutterManager.currentTitle)) {
                                // The interface match is exact. For currentTitle "wlan0" the rate
                                // sent is wlan0's tx value, and any other name leaves it at 0.
                                long rateBytes = 0;
                                switch (RenleriaApplication.getInstance().flutterManager.currentTitle) {
                                    case "ppp0":
                                        rateBytes = deviceNetBandwidthResponse.getPpp0().getTx();
                                        break;
                                    case "wlan0":
                                        rateBytes = deviceNetBandwidthResponse.getWlan0().getTx();
                                        break;
                                    case "eth0":
                                        rateBytes = deviceNetBandwidthResponse.getEth0().getTx();
                                        break;
                                }
                                map4.put("rate", String.valueOf(rateBytes));
                            }
                        }
                    } else {
                        // On failure the map holds the raw int code and no "rate" key.
                        map4.put("code", socketResponse4.getCode());
                        LogUtil.e("zzz", "网络测速 code=" + socketResponse4.getCode());
                        LogUtil.e("zzz", "网络测速 error=" + socketResponse4.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_speed_test", map4);
                }
                break;
            }
            case "sm_get_video_list":
                BaseSocketResponse deviceVideoListResponse = event.getResponse();
                if (deviceVideoListResponse.getRole() == 0) {
                    // On success "games" is a JSON list, or "" when data is missing or the list is
                    // empty. On failure the map is sent with no "games" key at all.
                    Map<Object, Object> map3 = new HashMap<>();
                    if (deviceVideoListResponse.getCode() == 0) {
                        if (deviceVideoListResponse.getData() != null) {
                            LogUtil.e("zzz", "录像列表获取成功");
                            DeviceVideoListResponse videoListResponse = GsonUtil.toDomain(GsonUtil.toJson(deviceVideoListResponse.getData()), DeviceVideoListResponse.class);
                            if (videoListResponse != null && !CollectionUtil.isEmpty(videoListResponse.getGames())) {
                                map3.put("games", GsonUtil.toJson(videoListResponse.getGames()));
                            } else {
                                map3.put("games", "");
                            }
                        } else {
                            map3.put("games", "");
                        }
                    } else {
                        LogUtil.e("zzz", "录像列表获取失败 code=" + deviceVideoListResponse.getCode());
                        LogUtil.e("zzz", "录像列表获取失败 error=" + deviceVideoListResponse.getError());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("get_device_video_list", map3);
                }
                break;
            case "sm_delete_video":
                BaseSocketResponse videoDeleteResponse = event.getResponse();
                if (videoDeleteResponse.getRole() == 0) {
                    Map<Object, Object> videoDeleteMap = new HashMap<>();
                    if (videoDeleteResponse.getCode() == 0) {
                        LogUtil.e("zzz", "删除录像成功");
                    } else {
                        LogUtil.e("zzz", "删除录像失败 code=" + videoDeleteResponse.getCode());
                        LogUtil.e("zzz", "删除录像失败 error=" + videoDeleteResponse.getError());
                    }
                    // The code is sent as-is in both outcomes, so a success arrives as int 0, not
                    // the String "0".
                    videoDeleteMap.put("code", videoDeleteResponse.getCode());
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("video_delete", videoDeleteMap);
                }
                break;
            case "sm_if_config":
                if (event.getResponse() != null) {
                    BaseSocketResponse ifConfigResponse = event.getResponse();
                    if (ifConfigResponse.getRole() == 0) {
                        Map<Object, Object> ifConfigMap = new HashMap<>();
                        // Picks the IPv4 address of the card named in defaultNetCard. For example,
                        // "eth0" with an eth0 address yields that address, while an unknown card
                        // name or a missing address yields "".
                        if (ifConfigResponse.getCode() == 0) {
                            LogUtil.e("zzz", "查看设备网络详情");
                            DeviceIfConfigResponse deviceIfConfigResponse = GsonUtil.toDomain(GsonUtil.toJson(ifConfigResponse.getData()), DeviceIfConfigResponse.class);
                            if (deviceIfConfigResponse != null) {
                                ifConfigMap.put("defaultNetCard", deviceIfConfigResponse.getDefaultNetCard());
                                String ipAddress = "";
                                if (TextUtils.equals(deviceIfConfigResponse.getDefaultNetCard(), "eth0")) {
                                    if (deviceIfConfigResponse.getEth0() != null && deviceIfConfigResponse.getEth0().getIpV4Address() != null && StringUtil.isNotEmpty(deviceIfConfigResponse.getEth0().getIpV4Address().getIpAddress())) {
                                        ipAddress = deviceIfConfigResponse.getEth0().getIpV4Address().getIpAddress();
                                    }
                                } else if (TextUtils.equals(deviceIfConfigResponse.getDefaultNetCard(), "wlan0")) {
                                    if (deviceIfConfigResponse.getWlan0() != null && deviceIfConfigResponse.getWlan0().getIpV4Address() != null && StringUtil.isNotEmpty(deviceIfConfigResponse.getWlan0().getIpV4Address().getIpAddress())) {
                                        ipAddress = deviceIfConfigResponse.getWlan0().getIpV4Address().getIpAddress();
                                    }
                                } else if (TextUtils.equals(deviceIfConfigResponse.getDefaultNetCard(), "ppp0")) {
                                    if (deviceIfConfigResponse.getPpp0() != null && deviceIfConfigResponse.getPpp0().getIpV4Address() != null && StringUtil.isNotEmpty(deviceIfConfigResponse.getPpp0().getIpV4Address().getIpAddress())) {
                                        ipAddress = deviceIfConfigResponse.getPpp0().getIpV4Address().getIpAddress();
                                    }
                                }
                                ifConfigMap.put("ipAddress", ipAddress);
                            } else {
                                // A failed parse or an error code sends defaultNetCard "" with no
                                // "ipAddress" key, which the receiver can treat as unknown.
                                ifConfigMap.put("defaultNetCard", "");
                            }
                        } else {
                            LogUtil.e("zzz", "查看设备网络详情 code=" + ifConfigResponse.getCode());
                            LogUtil.e("zzz", "查看设备网络详情 error=" + ifConfigResponse.getError());
                            ifConfigMap.put("defaultNetCard", "");
                        }
                        RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_network_info", ifConfigMap);
                    } else {
                        LogUtil.e("zzz", "不是设备发来的消息，不处理");
                    }
                }
                break;
            case "sm_def_if_config":
                if (event.getResponse() != null) {
                    BaseSocketResponse socketResponse2 = event.getResponse();
                    if (socketResponse2.getRole() != 0) {
                        LogUtil.e("zzz", "不是设备发来的消息，不处理");
                        break;
                    }
                    // The failure code is stored as the raw int.
                    Map<Object, Object> map1 = new HashMap<>();
                    if (socketResponse2.getCode() == 0) {
                        LogUtil.e("zzz", "网络配置修改 成功");
                        map1.put("code", "0");
                    } else {
                        LogUtil.e("zzz", "网络配置修改 code=" + socketResponse2.getCode());
                        LogUtil.e("zzz", "网络配置修改 error=" + socketResponse2.getError());
                        map1.put("code", socketResponse2.getCode());
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_def_config", map1);
                }
                break;
            case "sm_scan_wifi":
                if (event.getResponse() != null) {
                    BaseSocketResponse socketResponse1 = event.getResponse();
                    if (socketResponse1.getRole() != 0) {
                        LogUtil.e("zzz", "不是设备发来的消息，不处理");
                        break;
                    }
                    if (socketResponse1.getCode() == 0) {
                        LogUtil.e("zzz", "SCAN_WIFI 扫描成功");
                        ScanWifiEntry scanWifiEntry = GsonUtil.toDomain(GsonUtil.toJson(socketResponse1.getData()), ScanWifiEntry.class);
                        // Only a non-empty list is forwarded; an empty list or a failed parse
                        // sends nothing, so the receiver gets no reply in that case.
                        if (scanWifiEntry != null && !CollectionUtil.isEmpty(scanWifiEntry.getWifiList())) {
                            String wifiListStr = GsonUtil.toJson(scanWifiEntry.getWifiList());
                            Map<Object, Object> map1 = new HashMap<>();
                            map1.put("wifiList", wifiListStr);
                            RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_scan", map1);
                        }
                    } else {
                        LogUtil.e("zzz", "SCAN_WIFI code=" + socketResponse1.getCode());
                        LogUtil.e("zzz", "SCAN_WIFI error=" + socketResponse1.getError());
                    }
                }
                break;
            case "sm_disconnect_wifi":
                if (event.getResponse() != null) {
                    BaseSocketResponse socketResponse1 = event.getResponse();
                    if (socketResponse1.getRole() != 0) {
                        LogUtil.e("zzz", "不是设备发来的消息，不处理");
                        break;
                    }
                    // Success sends "0" and failure sends the code as a String.
                    Map<Object, Object> map1 = new HashMap<>();
                    if (socketResponse1.getCode() == 0) {
                        LogUtil.e("zzz", "DIS_CONNECT_WIFI 断开连接");
                        map1.put("code", "0");
                    } else {
                        LogUtil.e("zzz", "DIS_CONNECT_WIFI code=" + socketResponse1.getCode());
                        LogUtil.e("zzz", "DIS_CONNECT_WIFI error=" + socketResponse1.getError());
                        map1.put("code", String.valueOf(socketResponse1.getCode()));
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_disconnect", map1);
                }
                break;
            case "sm_connect_wifi":
                if (event.getResponse() != null) {
                    BaseSocketResponse socketResponse1 = event.getResponse();
                    if (socketResponse1.getRole() != 0) {
                        LogUtil.e("zzz", "不是设备发来的消息，不处理");
                        break;
                    }
                    // Same shape as the disconnect reply, under a different event name.
                    Map<Object, Object> map1 = new HashMap<>();
                    if (socketResponse1.getCode() == 0) {
                        LogUtil.e("zzz", "CONNECT_WIFI 连接成功");
                        map1.put("code", "0");
                    } else {
                        LogUtil.e("zzz", "CONNECT_WIFI code=" + socketResponse1.getCode());
                        LogUtil.e("zzz", "CONNECT_WIFI error=" + socketResponse1.getError());
                        map1.put("code", String.valueOf(socketResponse1.getCode()));
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_connect", map1);
                }
                break;
            // Final step of the recording chain. The loading popup is dismissed whatever the
            // outcome, and "recordStatus" "1" is added only on success.
            case "sm_start_record":
                BaseSocketResponse socketResponse3 = event.getResponse();
                if (socketResponse3.getRole() == 0) {
                    Map<Object, Object> map2 = new HashMap<>();
                    if (socketResponse3.getCode() == 0) {
                        LogUtil.e("zzz", "开始录制成功");
                        map2.put("recordStatus", "1");
                    } else {
                        LogUtil.e("zzz", "开始录制 code=" + socketResponse3.getCode());
                        LogUtil.e("zzz", "开始录制 error=" + socketResponse3.getError());
                    }
                    LoadingManager.getInstance().dismissDeviceLoadingPop();
                    map2.put("code", socketResponse3.getCode());
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_record", map2);
                }
                break;
            case "sm_camera_mode":
                // Set before the role check, so any camera mode reply marks the request as
                // answered.
                RenleriaApplication.getInstance().flutterManager.cameraModeRequested = true;
                BaseSocketResponse cameraModeResponse = event.getResponse();
                if (cameraModeResponse.getRole() == 0) {
                    if (cameraModeResponse.getCode() == 0) {
                        if (cameraModeResponse.getData() != null) {
                            CameraModeConfigResponse cameraModeConfigResponse = GsonUtil.toDomain(GsonUtil.toJson(cameraModeResponse.getData()), CameraModeConfigResponse.class);
                            if (cameraModeConfigResponse != null) {
                                int mode = cameraModeConfigResponse.getMode();
                                LogUtil.e("zzz", "获取工作模式成功，mode=" + mode);
                                //获取到工作模式之后，根据模式进行处理
                                if (mode == 0) {
                                    startRecording(RenleriaApplication.getInstance().flutterManager.gameCode);
                                } else {
                                    stopRecognition(1);
                                }
                            } else {
                                // Each failure path shows a retry dialog tagged "cameramode",
                                // whose retry sends the mode request again, and hides the loading
                                // popup.
                                showRetryDialog("cameramode", "获取工作模式失败，请重试");
                                LoadingManager.getInstance().dismissDeviceLoadingPop();
                            }
                        } else {
                            showRetryDialog("cameramode", "获取工作模式失败，请重试");
                            LoadingManager.getInstance().dismissDeviceLoadingPop();
                        }
                    } else {
                        //弹出提示
                        showRetryDialog("cameramode", "获取工作模式失败，请重试");
                        LoadingManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            case "sm_mode_config":
                BaseSocketResponse cameraModeCfgResponse = event.getResponse();
                if (cameraModeCfgResponse.getRole() == 0) {
                    if (cameraModeCfgResponse.getCode() == 0) {
                        // Field mode is set, so recording starts with the current gameCode. The
                        // reply arrives as sm_start_record.
                        startRecording(RenleriaApplication.getInstance().flutterManager.gameCode);
                    } else {
                        //弹出提示
                        showRetryDialog("cameramodeconfig", "切换到全场模式失败，请重试");
                        LoadingManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            case "sm_stop_shoot":
                BaseSocketResponse stopResponse1 = event.getResponse();
                if (stopResponse1.getRole() == 0) {
                    // Stop sequence trace: stopRecognition(1) sets gameSide to 1, its success
                    // calls stopRecognition(2), and that success, seen with gameSide 2, calls
                    // switchToFieldMode.
                    if (stopResponse1.getCode() == 0) {
                        //检查gameSide
                        if (gameSide == 1) {
                            stopRecognition(2);
                        } else {
                            switchToFieldMode();
                        }
                    } else {
                        //弹出提示
                        showRetryDialog("stopshootrec", "关闭进球识别模式失败，请重试");
                        LoadingManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            case "sm_OTA":
                if (event.getResponse() != null) {
                    BaseSocketResponse socketResponse6 = event.getResponse();
                    if (socketResponse6.getRole() != 0) {
                        LogUtil.e("zzz", "不是设备发来的消息，不处理");
                        break;
                    }
                    Map<Object, Object> otaMap = new HashMap<>();
                    // Success with data sends "0" plus status and progress as strings; if parsing
                    // fails only "0" is sent. Success without data sends the code "7".
                    if (socketResponse6.getCode() == 0) {
                        LogUtil.e("zzz", "OTA 成功");
                        if (socketResponse6.getData() != null) {
                            otaMap.put("code", "0");
                            DeviceOTAResponse deviceOTAResponse = GsonUtil.toDomain(GsonUtil.toJson(socketResponse6.getData()), DeviceOTAResponse.class);
                            if (deviceOTAResponse != null) {
                                otaMap.put("status", String.valueOf(deviceOTAResponse.getStatus()));
                                otaMap.put("progress", String.valueOf(deviceOTAResponse.getProgress()));
                            }
                        } else {
                            otaMap.put("code", "7");
                        }
                    }
                    else {
                        LogUtil.e("zzz", "OTA code=" + socketResponse6.getCode());
                        LogUtil.e("zzz", "OTA error=" + socketResponse6.getError());
                        otaMap.put("code", String.valueOf(socketResponse6.getCode()));
                    }
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_ota", otaMap);
                }
                break;
            case "sm_site_pic":
                if (event.getResponse() != null) {
                    BaseSocketResponse socketResponse4 = event.getResponse();
                    if (socketResponse4.getRole() != 0) {
                        LogUtil.e("zzz", "不是设备发来的消息，不处理");
                        break;
                    }
                    if (socketResponse4.getCode() == 0) {
                        LogUtil.e("zzz", "获取实时照片 成功");
                        if (socketResponse4.getData() != null) {
                            DeviceSitePicResponse deviceSitePicResponse = GsonUtil.toDomain(GsonUtil.toJson(socketResponse4.getData()), DeviceSitePicResponse.class);
                            // getAvailablePic picks a base64 picture from the response; an empty
                            // result counts as no picture.
                            if (deviceSitePicResponse != null && StringUtil.isNotEmpty(DeviceSocketClient.getAvailablePic(deviceSitePicResponse))) {
                                LogUtil.e("zzz", "回传球场照片");
                                // The picture is saved only while flutterManager.isRecording is
                                // set, and the flag is cleared right after the save starts, so a
                                // later picture is not saved again. When the flag is false nothing
                                // else happens in this branch.
                                if (RenleriaApplication.getInstance().flutterManager.isRecording) {
                                    LoadingManager.getInstance().updateMsg("正在保存照片");
                                    //保存照片相关代码
                                    AppUtils.saveImage(BitmapUtil.base64ToBitmap(DeviceSocketClient.getAvailablePic(deviceSitePicResponse)), this, handler3, MSG_SAVE_SUCCESS, MSG_SAVE_FAILED);
                                    RenleriaApplication.getInstance().flutterManager.isRecording = false;
                                }
                            } else {
                                LogUtil.e("zzz", "pic 球场实时照片为空");
                                LoadingManager.getInstance().dismissDeviceLoadingPop();
                            }
                        } else {
                            LogUtil.e("zzz", "data 球场实时照片为空");
                            LoadingManager.getInstance().dismissDeviceLoadingPop();
                        }
                    } else {
                        LoadingManager.getInstance().dismissDeviceLoadingPop();
                        LogUtil.e("zzz", "获取实时照片 code=" + socketResponse4.getCode());
                        LogUtil.e("zzz", "获取实时照片 error=" + socketResponse4.getError());
                    }
                }
                break;
            case "sm_stop_record":
                // Mirrors sm_start_record, with "recordStatus" "0" on success, but it leaves the
                // loading popup alone.
                BaseSocketResponse stopResponse = event.getResponse();
                if (stopResponse.getRole() == 0) {
                    Map<Object, Object> map = new HashMap<>();
                    if (stopResponse.getCode() == 0) {
                        LogUtil.e("zzz", "停止录制成功");
                        map.put("recordStatus", "0");
                    } else {
                        LogUtil.e("zzz", "停止录制 code=" + stopResponse.getCode());
                        LogUtil.e("zzz", "停止录制 error=" + stopResponse.getError());
                    }
                    map.put("code", stopResponse.getCode());
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ry_device_record", map);
                }
                break;
            default:
        }
    }

    /**
     * Sends command 22 with mode 0. The sm_mode_config branch handles the reply and starts
     * recording on success.
     */
    private void switchToFieldMode() {
        LoadingManager.getInstance().updateMsg("正在切换到全场模式");
        DeviceSocketClient.send(22, "cameramodeconfig", new CameraModeConfigResponse(0));
    }

    /**
     * Retry dialog at half the screen width. Confirm ("重试") calls handleCommandResult with
     * cmdType, and cancel does nothing. The false argument keeps XPopup's cancel button visible.
     */
    private void showRetryDialog(String cmdType, String hint) {
        new XPopup.Builder(this)
                .maxWidth((int) (XPopupUtils.getScreenWidth(this) * 0.5))
                .asConfirm("", hint,
                        "取消", "重试", () -> {
                            //重试
                            handleCommandResult(cmdType);
                        }, () -> {

                        }, false, R.layout.popup_center_impl_confirm)
                .show();
    }

    /**
     * Maps a failed step to its retry. Both stop-shoot and field mode failures restart the stop
     * sequence from side 1, and show the loading popup again because the failure path hid it.
     */
    private void handleCommandResult(String cmdType) {
        switch (cmdType) {
            case "cameramode":
                requestWorkMode();
                break;
            case "stopshootrec":
            case "cameramodeconfig":
                LoadingManager.getInstance().showDeviceLoadingPop(this, "正在关闭进球识别模式");
                stopRecognition(1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This first check affects only the no-serial case. It can set wifiConnected to true for
        // an "ANK" SSID but never resets it.
        String ssid = WifiUtils.getCurrentSsid(this);
        if (StringUtil.isNotEmpty(ssid) && !TextUtils.equals(ssid, "<unknown ssid>")) {
            LogUtil.e("zzz", "ssid=" + ssid);
            if (isSerialNumberEmpty() && ssid.toUpperCase().contains("ANK")) {
                wifiConnected = true;
                mTvNext.setText("（已连接）下一步");
            }
        }
        // Nothing more applies without a serial number.
        if (isSerialNumberEmpty()) {
            return;
        } else {
            // Online devices keep the online label whatever the SSID.
            if (online == 1) {
                mTvNext.setText("（设备已联网）下一步");
                return;
            }
            // Re-evaluates only after onPause, so the very first onResume after creation keeps the
            // state set by initViews.
            if (paused) {
                // On a return that isn't from WiFi settings, when the phone is on the device
                // hotspot and confirmPopup is showing, it returns early. paused then stays set, so
                // the next resume checks again.
                if (!waitingForWifiSettings) {
                    //不是从WiFi设置页面返回的情况
                    if (isDeviceWifi(ssid)) {
                        if (confirmPopup != null && confirmPopup.isShow()) {
                            return;
                        }
                    }
                }
                // Unlike the "ANK" check above, this one can also reset the state to not connected
                // when the phone has left the hotspot.
                if (isDeviceWifi(ssid)) {
                    wifiConnected = true;
                    mTvNext.setText("（已连接）下一步");
                } else {
                    wifiConnected = false;
                    mTvNext.setText("（未连接）连接设备WiFi");
                }
                // Both flags are cleared only after the state has been recomputed.
                waitingForWifiSettings = false;
                paused = false;
            }
        }
    }

    private void initToolbar() {
        baseToolbarTitle.setText(LanguageUtils.handleLanguageText("设备配置"));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        // The toolbar's back arrow closes the page.
        baseToolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    @OnClick({R.id.mLlCopy, R.id.mTvNext})
    public void onViewClicked(View view) {
        // Ignores clicks that come within 500 ms of the previous one.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.mLlCopy:
                // Copying is allowed on the no-serial path, or when the password text is
                // non-empty. Otherwise the user is told to leave and re-enter the page to get a
                // new password.
                if (isSerialNumberEmpty() || !StringUtil.isEmpty(mTvPwd.getText().toString())) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        // The clip label is empty; only the password text matters.
                        ClipData clip = ClipData.newPlainText("", mTvPwd.getText().toString());
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.show("复制成功");
                    }
                } else {
                    ToastUtils.show("请退出页面，重新生成密码");
                }
                break;
            case R.id.mTvNext:
                // Online devices skip the hotspot. The socket is closed and reopened on the URL
                // AppUtils derives from the serial number, and after 500 ms the device home page
                // opens with useDeviceSocket "0".
                if (online == 1) {
                    DeviceSocketClient.getInstance().close();
                    DeviceSocketClient.getInstance().connect(AppUtils.getSocketUrl(serialNumber));
                    handler3.postDelayed(this::openDeviceHome, 500);
                } else {
                    if (wifiConnected) {
                        //已经连接到设备WiFi
                        //跳转到配置页面
                        if (isSerialNumberEmpty()) {
                            // deviceHostUrl can still be null here while fetchDeviceHost is
                            // pending on the first run.
                            if (TextUtils.isEmpty(deviceHostUrl)) {
                                ToastUtils.show("暂无配置地址，请退出重试");
                            } else {
                                //打开设备配置页面
                                openDeviceConfigPage();
                            }
                        } else {
                            // The SSID is read again at click time because the phone may have left
                            // the hotspot since the flag was set.
                            String ssid = WifiUtils.getCurrentSsid(this);
                            if (isDeviceWifi(ssid)) {
                                connectDeviceWifi(ssid);
                            } else {
                                wifiConnected = false;
                                mTvNext.setText("（未连接）连接设备WiFi");
                                ToastUtils.show("请连接对应的WiFi");
                            }
                        }
                    } else {
                        //尚未连接到设备WiFi，申请定位权限后跳转到系统WiFi设置页面
                        PermissionHelper.getInstance().requestPermission(this, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted(boolean allGranted) {
                                if (allGranted) {
                                    launchWifiSettings(WifiConfigActivity.this);
                                } else {
                                    ToastUtils.show(R.string.renleria_permission_granted_location_hint);
                                }
                            }

                            // An outright denial does nothing; only a partial grant shows the
                            // location hint toast.
                            @Override
                            public void onDenied(List<String> deniedPermissions, boolean alwaysDenied) {

                            }
                        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                    }
                }
                break;
        }
    }

    /**
     * 打开系统WiFi设置页面
     */
    public static void launchWifiSettings(WifiConfigActivity activity) {
        activity.openWifiSettings();
    }

    private void openWifiSettings() {
        // Set before launching, so the following onResume knows this return came from WiFi
        // settings.
        waitingForWifiSettings = true;
        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_CODE_WIFI_SETTINGS);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * No extras are passed, so serialNumber is null and online is 0, which selects the no-serial
     * browser path.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WifiConfigActivity.class);
        context.startActivity(starter);
    }

    /**
     * 开始录制
     */
    private void startRecording(String gameCode) {
        // Command 32 carries the game code; the reply arrives as sm_start_record.
        DeviceSocketClient.send(32, "startrecord", new DeviceStartRecordParam(gameCode));
    }

    /**
     * 关闭进球识别模式
     */
    private void stopRecognition(int gameSide) {
        LoadingManager.getInstance().updateMsg("正在关闭进球识别模式");
        // Stored before sending so the sm_stop_shoot reply knows which round has just finished.
        this.gameSide = gameSide;
        DeviceCmdParam.DeviceStopShootParam deviceStopRecordingParam = new DeviceCmdParam.DeviceStopShootParam();
        deviceStopRecordingParam.gameSide = gameSide;
        // Command 26. The reply arrives as sm_stop_shoot, and the same side value goes into the
        // payload.
        DeviceSocketClient.send(26, "stopshootrec", deviceStopRecordingParam);
    }

    /**
     * 连接设备WiFi
     */
    private void connectDeviceWifi(String currentSsid) {
        LogUtil.e("zzz", "ssid=" + currentSsid);
        // Android can report the SSID wrapped in double quotes. For example "\"woaoai_S1\""
        // becomes woaoai_S1 before the exact comparison.
        if (currentSsid.startsWith("\"") && currentSsid.endsWith("\"")) {
            currentSsid = currentSsid.substring(1, currentSsid.length() - 1);
        }
        LogUtil.e("zzz", "ssid=" + currentSsid);
        // Requires an exact match with this device's name, so another device's "woaoai_" hotspot
        // is rejected even though isDeviceWifi accepted it.
        if (!TextUtils.equals(currentSsid, "woaoai_" + serialNumber)) {
            wifiConnected = false;
            mTvNext.setText("（未连接）连接设备WiFi");
            ToastUtils.show("请连接正确的WiFi");
            return;
        }
        // Any earlier socket is closed before the new connection is made.
        DeviceSocketClient.getInstance().close();
        String ipAddress = WifiUtils.getIPAddress(this);
        LogUtil.e("zzz", "ipAddress=" + ipAddress);
        if (StringUtil.isNotEmpty(ipAddress)) {
            // 设备地址为当前网段的 .1
            ipAddress = ipAddress.substring(0, ipAddress.lastIndexOf('.') + 1) + "1";
            LogUtil.e("zzz", "ipAddress replaced=" + ipAddress);
            DeviceSocketClient.getInstance().connect("ws://" + ipAddress + ":8443/ws");
            // The next page opens 500 ms later without waiting for the socket to report a
            // successful connection.
            handler3.postDelayed(this::openNextPage, 500);
        }
    }

    /**
     * 请求工作模式
     */
    private void requestWorkMode() {
        // Command 23 carries no payload; the reply arrives as sm_camera_mode. The loading popup
        // stays up until a later step dismisses it.
        LoadingManager.getInstance().showDeviceLoadingPop(this, "正在获取工作模式");
        DeviceSocketClient.send(23, "cameramode");
    }

    /**
     * 打开设备配置页
     */
    private void openDeviceConfigPage() {
        // Opens deviceHostUrl in whatever app handles ACTION_VIEW; returning triggers the
        // REQUEST_CODE_BROWSER popup.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deviceHostUrl));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, REQUEST_CODE_BROWSER);
    }

    private void openNextPage() {
        // Only "schedule" selects the narration page; a null or any other value opens the device
        // home page.
        if (StringUtil.isNotEmpty(from) && TextUtils.equals(from, "schedule")) {
            openPhoneNarrate();
        } else {
            openDeviceHome();
        }
    }

    private void openDeviceHome() {
        Map<String, Object> map = new HashMap<>();
        // "1" tells the Flutter page to use the socket opened on the hotspot; an online device
        // sends "0".
        map.put("useDeviceSocket", online == 1 ? "0" : "1");
        RenleriaApplication.getInstance().flutterManager.startFlutterPage("DeviceHome", map);
    }

    private void openPhoneNarrate() {
        Map<String, Object> map = new HashMap<>();
        // Forwards the intent extras as they were received, so any of them may be null.
        map.put("deviceId", serialNumber);
        map.put("scheduleId", scheduleId);
        map.put("contentId", contentId);
        map.put("type", type);
        // Always "1", because this page is reached only after connectDeviceWifi has passed its
        // exact SSID check.
        map.put("connectedDeviceWifi", "1");
        RenleriaApplication.getInstance().flutterManager.startFlutterPage("WAPhoneNarrate", map);
    }

    private void fetchDeviceHost() {
        // Both callbacks only assign deviceHostUrl; no scheduler is chosen here.
        HomeApiService.getInstance().getDeviceHost()
                .subscribe(this::onDeviceHostLoaded, this::onDeviceHostError);
    }

    private void onDeviceHostLoaded(RestCodeResponse pcContentResponse) {
        // Non-null data is cast to String and saved for the next launch. Null data falls back to
        // the default, which is not saved.
        if (pcContentResponse.getData() != null) {
            deviceHostUrl = (String) pcContentResponse.getData();
            PreferenceUtils.put("device_host", (String) pcContentResponse.getData());
        } else {
            deviceHostUrl = DEFAULT_DEVICE_HOST;
        }
    }

    private void onDeviceHostError(Throwable throwable) {
        // Any error falls back to the default URL without telling the user.
        deviceHostUrl = DEFAULT_DEVICE_HOST;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    /**
     * Static, holding the activity only through a weak reference. The save result messages it
     * handles need only the global LoadingManager and toasts.
     */
    public static class WifiConfigHandler extends Handler {

        private WeakReference<WifiConfigActivity> activityRef;

        public WifiConfigHandler(WifiConfigActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SAVE_SUCCESS:
                    LoadingManager.getInstance().dismissDeviceLoadingPop();
                    ToastUtils.show(R.string.save_success_hint);
                    break;
                case MSG_SAVE_FAILED:
                    LoadingManager.getInstance().dismissDeviceLoadingPop();
                    ToastUtils.show(R.string.save_picture_failed);
                    break;
            }
        }
    }

    /**
     * Overload for the schedule flow. It passes no online extra, so online is 0 and the hotspot
     * path runs.
     */
    public static void start(Context context, String serialNumber,
                             String scheduleId, String from, String contentId, String type) {
        Intent starter = new Intent(context, WifiConfigActivity.class);
        starter.putExtra("serialNumber", serialNumber);
        starter.putExtra("scheduleId", scheduleId);
        starter.putExtra("contentId", contentId);
        starter.putExtra("type", type);
        starter.putExtra("from", from);
        context.startActivity(starter);
    }

    /**
     * Overload for device setup. Passing 1 for online skips the hotspot steps entirely.
     */
    public static void start(Context context, String serialNumber, int online) {
        Intent starter = new Intent(context, WifiConfigActivity.class);
        starter.putExtra("serialNumber", serialNumber);
        starter.putExtra("online", online);
        context.startActivity(starter);
    }
}
