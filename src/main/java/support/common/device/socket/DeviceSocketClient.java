package support.common.device.socket;

import android.text.TextUtils;
import android.util.SparseArray;

import net.renleria.device.entry.BaseSocketResponse;
import net.renleria.device.entry.DeviceOTARequest;
import net.renleria.device.entry.DeviceSitePicResponse;
import net.renleria.device.entry.RYDeviceEvent;
import net.renleria.java_websocket.RenleriaSocketManager;
import net.renleria.java_websocket.WebSocketListener;
import net.renleria.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.handshake.ServerHandshake;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import cn.alsafen.liveplus.util.LogUtil;

/**
 * The socket to the RY camera device: over the device's own Wi-Fi ("ws://x.x.x.1:8443/ws") or
 * through the app's socket server (AppUtils.getSocketUrl(deviceId)). Commands go out as
 * {"cmd", "action", "data"}; each reply is a BaseSocketResponse that is posted on EventBus as a
 * RYDeviceEvent named after the command it answers ("sm_device_info", ...), and so are the
 * connection's own changes ("sm_connect_socket_success", "sm_socket_disconnect", ...).
 */
public class DeviceSocketClient {

    private static final String TAG = "DeviceSocketClient";
    private static final DeviceSocketClient instance = new DeviceSocketClient();
    private static final SparseArray<String> ACTIONS = new SparseArray<>();

    static {
        ACTIONS.put(1, "sm_device_info");
        ACTIONS.put(3, "sm_if_config");
        ACTIONS.put(4, "sm_def_if_config");
        ACTIONS.put(5, "sm_scan_wifi");
        ACTIONS.put(6, "sm_connect_wifi");
        ACTIONS.put(7, "sm_court_config");
        ACTIONS.put(11, "sm_disconnect_wifi");
        ACTIONS.put(12, "sm_site_pic");
        ACTIONS.put(13, "sm_graphic_package");
        ACTIONS.put(14, "sm_speed_test");
        ACTIONS.put(15, "sm_court_info");
        ACTIONS.put(17, "sm_video_color");
        ACTIONS.put(18, "sm_video_color_config");
        ACTIONS.put(19, "sm_OTA");
        ACTIONS.put(20, "sm_video_encode");
        ACTIONS.put(21, "sm_video_encode_config");
        ACTIONS.put(22, "sm_mode_config");
        ACTIONS.put(23, "sm_camera_mode");
        ACTIONS.put(26, "sm_stop_shoot");
        ACTIONS.put(27, "sm_auto_maintain");
        ACTIONS.put(28, "sm_auto_maintain_config");
        ACTIONS.put(29, "sm_reboot");
        ACTIONS.put(30, "sm_factory_reset");
        ACTIONS.put(32, "sm_start_record");
        ACTIONS.put(33, "sm_stop_record");
        ACTIONS.put(34, "sm_get_video_list");
        ACTIONS.put(35, "sm_delete_video");
    }

    private RenleriaSocketManager socketManager;
    private boolean reconnecting;
    private volatile int generation;

    public static DeviceSocketClient getInstance() {
        return instance;
    }

    public void connect(String url) {
        close();
        reconnecting = false;
        final int current = ++generation;
        socketManager = new RenleriaSocketManager(url, new WebSocketListener() {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                if (current != generation) return;
                post(reconnecting ? "sm_reconnect_success" : "sm_connect_socket_success", status(0, null));
                reconnecting = false;
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                if (current != generation) return;
                post(reconnecting ? "sm_reconnect_failed" : "sm_socket_disconnect", status(code, reason));
                reconnecting = false;
            }

            @Override
            public void onMessage(String data) {
                if (current != generation) return;
                BaseSocketResponse response = GsonUtil.toDomain(data, BaseSocketResponse.class);
                if (response != null && ACTIONS.get(response.getCmd()) != null) {
                    post(ACTIONS.get(response.getCmd()), response);
                } else {
                    LogUtil.e(TAG, "unknown reply " + data);
                }
            }

            @Override
            public void onError(Exception ex) {
                if (current != generation) return;
                post(reconnecting ? "sm_reconnect_failed" : "sm_connect_socket_error", status(-1, String.valueOf(ex)));
                reconnecting = false;
            }
        });
        socketManager.connect();
    }

    public void close() {
        if (socketManager != null) {
            socketManager.close();
            socketManager = null;
        }
    }

    public void reconnect() {
        if (socketManager != null) {
            reconnecting = true;
            socketManager.reconnect();
        } else {
            post("sm_reconnect_failed", status(-1, "not connected"));
        }
    }

    /** Sends one command; one parameter goes as the command's data, several as a list. */
    public static void send(int cmd, String action, Object... params) {
        Map<String, Object> message = new HashMap<>();
        message.put("cmd", cmd);
        message.put("action", action);
        if (params.length == 1) {
            message.put("data", params[0]);
        } else if (params.length > 1) {
            message.put("data", Arrays.asList(params));
        }
        RenleriaSocketManager manager = instance.socketManager;
        if (manager == null || manager.isClose()) {
            LogUtil.e(TAG, "socket closed, dropped " + action);
            return;
        }
        manager.sendMessage(GsonUtil.toJson(message));
    }

    public static void sendOTA(int cmd, String action, String firmwareUrl) {
        send(cmd, action, new DeviceOTARequest(firmwareUrl));
    }

    /** Whether the phone is on the device's own Wi-Fi, whose name starts with "RY". */
    public static boolean isConnectRyWifi(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return false;
        }
        return ssid.replace("\"", "").toUpperCase().startsWith("RY");
    }

    /** The first picture the device sent: the panorama, else the left, else the right court. */
    public static String getAvailablePic(DeviceSitePicResponse response) {
        if (!TextUtils.isEmpty(response.getPanoramaBase64())) {
            return response.getPanoramaBase64();
        }
        if (!TextUtils.isEmpty(response.getLeftCourtBase64())) {
            return response.getLeftCourtBase64();
        }
        return response.getRightCourtBase64();
    }

    private static BaseSocketResponse status(int code, String error) {
        BaseSocketResponse response = new BaseSocketResponse();
        response.setCode(code);
        response.setError(error);
        return response;
    }

    private static void post(String socketMessageAction, BaseSocketResponse response) {
        RYDeviceEvent event = new RYDeviceEvent();
        event.setSocketMessageAction(socketMessageAction);
        event.setResponse(response);
        EventBus.getDefault().post(event);
    }
}
