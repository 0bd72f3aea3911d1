/*
 * Looks up a room's type on the server and, when the room passes its checks, opens the PC play
 * room screen. Each loadRoomType overload fills in any missing arguments with defaults (empty
 * image URL, no callback, loading dialog shown) and passes them on to the five-argument version. A
 * static requesting flag allows only one lookup at a time, and both result handlers clear it and
 * close any loading dialog.
 */
package cn.alsafen.liveplus.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.activity.PlayRoomPCActivity;
import cn.alsafen.liveplus.base.BaseFragmentActivity;
import cn.alsafen.liveplus.bean.playroom.RoomType;
import cn.alsafen.liveplus.http.service.ChinaSportsService;

import com.google.gson.Gson;

import net.renleria.util.CLog;

/**
 * 进入详情
 */
public class RequestRoomType {
    /**
     * Set just before the request goes out and cleared in both handlers; while it is true, each
     * new call returns at once.
     */
    public static boolean requesting;

    public static void loadRoomType(Context context, String roomId) {
        loadRoomType(context, roomId, "");
    }

    public static void loadRoomType(Context context, String roomId, String imageUrl) {
        loadRoomType(context, roomId, imageUrl, null);
    }

    public static void loadRoomType(Context context, String roomId, String imageUrl, final LoadRoomCallback loadRoomCallback) {
        loadRoomType(context, roomId, imageUrl, loadRoomCallback, true);
    }

    public static void loadRoomType(Context context, String roomId, boolean showLoading) {
        loadRoomType(context, roomId, "", showLoading);
    }

    public static void loadRoomType(Context context, String roomId, String imageUrl, boolean showLoading) {
        loadRoomType(context, roomId, imageUrl, null, showLoading);
    }

    public static void loadRoomType(Context context, String roomId, String imageUrl, final LoadRoomCallback loadRoomCallback, boolean showLoading) {

        // With no network the call returns silently, before the flag is set.
        if (!LiveSDK.getNetworkState()) {
            return;
        }

        if (TextUtils.isEmpty(roomId)) {
            LiveSDK.getInstance().showToast("信息过期，请先刷新列表!");
            return;
        }

        // A call made while another is in flight is dropped rather than queued, and its callback
        // never runs.
        if (requesting) {
            return;
        }
        requesting = true;

        // Only a BaseFragmentActivity can show the dialog; with any other context the request
        // still runs, just without one.
        if (showLoading && context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity)context).openLoadingDialog("获取房间信息");
        }

        // With no token object the token stays null, and fetchLiveTypeInfo then sends only roomId.
        String token = null;
        if (LiveSDK.getInstance().getToken() != null){
            token = LiveSDK.getInstance().getToken().getToken();
        }

        ChinaSportsService.getInstance().fetchLiveTypeInfo(roomId, token)
                .subscribe(response -> {
                    if (context instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity)context).closeLoadingDialog();
                    }
                    requesting = false;
                    // Any other status shows a failure toast and opens nothing.
                    if (response.getStatus() == 200) {
                        String data = response.getData();
                        try {
                            // The data field holds JSON text that is parsed a second time;
                            // malformed or null data ends in the catch below with a failure toast.
                            RoomType roomType = new Gson().fromJson(data, RoomType.class);
                            if (roomType.getChargeInfo() != null
                                    && "1".equals(roomType.getChargeInfo().getIfcharge())) {// 收费房间
                            } else if (roomType.getIsCheckPwd() == 1) {// 密码间
                            } else if (roomType.getIsCheckLogin() == 1) {// 不公开私密房间
                            } else {
                                // Reached only when ifcharge is not "1" and neither isCheckPwd nor
                                // isCheckLogin equals 1; for example, isCheckPwd 1 opens nothing
                                // and shows no toast.
                                openPlayRoom(context, roomType, roomId, imageUrl, loadRoomCallback);
                            }
                        } catch (Exception e) {
                            CLog.error("reaytest", "GsonFormat Exception:" + e.getMessage());
                            LiveSDK.getInstance().showToast("获取房间信息失败!");
                            return;
                        }
                    } else {
                        LiveSDK.getInstance().showToast("获取房间信息失败!");
                    }
                }, throwable -> {
                    // Request errors land here and get the same cleanup and toast as a bad status.
                    CLog.error("reaytest", "GsonFormat Exception:" + throwable.getMessage());
                    requesting = false;
                    if (context instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity)context).closeLoadingDialog();
                    }
                    LiveSDK.getInstance().showToast("获取房间信息失败!");
                });
    }

    /**
     * Orientation 1 and equipment 0 are fixed extras, while roomId and imageUrl are passed through
     * unchanged.
     */
    public static void openPlayRoom(Context context, RoomType roomType, String roomId,
                                     String imageUrl, LoadRoomCallback loadRoomCallback) {
        // 仅处理 live_equipment 不为 1、2 的房间
        if (roomType.getLive_equipment() != 1 && roomType.getLive_equipment() != 2) {
            Intent intent = new Intent(context, PlayRoomPCActivity.class);
            intent.putExtra("orientation", 1);
            intent.putExtra("equipment", 0);
            intent.putExtra("imageUrl", imageUrl);
            intent.putExtra("roomId", roomId);
            context.startActivity(intent);
            // The callback runs once startActivity returns, so it marks the launch rather than the
            // start of playback; skipped rooms get no callback.
            if (loadRoomCallback != null) {
                loadRoomCallback.onSuccess();
            }
        }
    }

    public interface LoadRoomCallback {

        void onSuccess();
    }
}
