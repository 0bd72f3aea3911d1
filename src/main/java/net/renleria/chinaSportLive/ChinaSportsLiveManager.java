/*
 * Wraps the live-streaming SDK (LiveSDK) behind a lazily created shared instance. init sets up the
 * SDK, enterRoom and startLive log into a live room and open the viewer or anchor screen, and the
 * two playback methods open the playback screen. Each signed entry point builds its key as a
 * lowercase MD5 of the app key, an id and the encryption key. Every entry point first registers
 * the share callback with the SDK when one is given. Live ids join a schedule id and a future id
 * with "*", and getScheduleIdFromLiveId reverses that.
 */
package net.renleria.chinaSportLive;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.activity.CameraStreamingActivity;
import cn.alsafen.liveplus.activity.PlayRoomPCActivity;
import cn.alsafen.liveplus.activity.PlaybackActivity;
import cn.alsafen.liveplus.http.service.ChinaSportsService;
import cn.alsafen.liveplus.interfaces.IEndAddWaterMark;

import net.renleria.chinaSportLive.callback.ASportLiveShare;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.Account;
import net.renleria.network.pojo.PlayBackResponse;
import net.renleria.util.CLog;
import net.renleria.util.MD5Tool;
import net.renleria.util.ToastUtil;

/**
 * <p>
 * 中体直播SDK
 */

public class ChinaSportsLiveManager {


    public static ChinaSportsLiveManager instance;

    public static final String TAG = "ChinaSportsLiveManager";

    public static final int SUCCESS_CODE = 200;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static ChinaSportsLiveManager getInstance() {
        if (instance == null)
            synchronized (ChinaSportsLiveManager.class) {
                if (instance == null) {
                    instance = new ChinaSportsLiveManager();
                }
            }
        return instance;
    }

    /**
     * * 获取视频的唯一id (scheduleId* futureId)
     */
    public static String getSportsLiveId(String scheduleId, String futureId) {
        // For example, "12" and "34" give "12*34". A null argument is formatted as the text
        // "null".
        return String.format("%s%s%s", scheduleId, "*", futureId);
    }


    /**
     * 从视频的唯一id (scheduleId* futureId) 中截取 scheduleId
     */
    public static String getScheduleIdFromLiveId(String liveId) {
        //如果liveId为空，直接返回liveId
        if (TextUtils.isEmpty(liveId))
            return liveId;

        // For example, "12*34" gives "12". With no "*" (index -1) or a leading "*" (index 0), the
        // whole id is returned unchanged.
        int i = liveId.indexOf("*");
        //找不到* 直接返回liveId
        if (i <= 0)
            return liveId;
        //截取 *前面的字符串
        return liveId.substring(0, i);
    }

    public void init(Application application) {
        // Must run before the other methods, which rely on LiveSDK.getInstance().
        LiveSDK.init(application);
    }

    /**
     * 进入直播间
     */
    public void enterRoom(final Activity activity, final Schedule schedule, final String liveId, String mSource, final ASportLiveShare share, final String title) {

        // The uid is turned into its decimal text so it can be sent as the user id and fed into
        // the signature.
        final String userId = Account.uid() + "";

        final String appKey = "YOUR_APP_KEY";

        // KEY -->根据公式 小写（32位MD5（APP_KEY+USER_ID+APP_ENC_KEY）））
        String loginkey = MD5Tool.getMD5Str(appKey + userId
                + "YOUR_APP_ENC_KEY").toLowerCase();

        // Only status 200 opens the room. Any other status shows the server's description, and a
        // request error is only logged, with no message to the user.
        ChinaSportsService.getInstance().loginLiveRoom(liveId, userId, loginkey, appKey).subscribe(baseResponse -> {
                    if (baseResponse.getStatus() == SUCCESS_CODE) {

                        bindShareListener(share);

                        //跳转到直播间。
                        PlayRoomPCActivity.startLiveRoom(activity, baseResponse.getData(), mSource, schedule, title, liveId);
                    } else {

                        ToastUtil.makeShortText(activity, baseResponse.getDesc());
                    }
                }
                , e -> {
                    CLog.error(TAG, "start LiveRoomError:" + e.getMessage());
                });
    }


    public interface IStartLiveResultListener {

        void startLiveSuccess();

        void startLiveFail(String message);

    }

    public interface OnGetUserInfoListener {

        void onSuccess();

        void onFailure(String message);
    }

    /**
     * 开启直播
     */
    public void startLive(final Activity activity, final Schedule schedule, final String liveId, String source, String title, final String mShareUrl, final ASportLiveShare share, final OnGetUserInfoListener listener, IEndAddWaterMark iEndAddWaterMark) {

        // startLive requires a non-null listener, because it is called on success, on a non-200
        // status and on a request error.
        final String userId = Account.uid() + "";
        final String appKey = "YOUR_APP_KEY";

        // KEY -->根据公式 小写（32位MD5（APP_KEY+USER_ID+APP_ENC_KEY）））
        String loginkey = MD5Tool.getMD5Str(appKey + userId + "YOUR_APP_ENC_KEY").toLowerCase();

        ChinaSportsService.getInstance().loginLiveRoom(liveId, userId, loginkey, appKey).subscribe(baseResponse -> {
                    if (baseResponse.getStatus() == SUCCESS_CODE) {

                        // The watermark callback and the share callback are both set before the
                        // anchor screen opens.
                        LiveSDK.getInstance().setiEndAddWaterMark(iEndAddWaterMark);

                        bindShareListener(share);
                        // The user id doubles as the display name passed to the anchor screen.
                        String userName = userId;
                        // 开启直播 跳转到照镜子页面 把直播返回的数据传进去。
                        CameraStreamingActivity.enterAnchorLiveRoom(activity, schedule, baseResponse.getData(), title, source, userName, mShareUrl);
                        listener.onSuccess();
                    } else {

                        ToastUtil.makeShortText(activity, baseResponse.getDesc());
                        listener.onFailure(baseResponse.getDesc());
                    }
                }
                , e -> {
                    CLog.error(TAG, "start LiveError:" + e.getMessage());
                    listener.onFailure(e.getMessage());
                });
    }

    public void  updateWaterMark(Bitmap bitmap) {
        // 更新水印-更换整张水印图(在直播中调用)
        LiveSDK.getInstance().updateWaterMark(bitmap);
    }


    /**
     * 点播
     */
    public void playBack(Activity activity, String futureId, ASportLiveShare share) {

        String appKey = "YOUR_APP_KEY";
        // KEY -->根据公式 小写（32位MD5（APP_KEY+USER_ID+APP_ENC_KEY）））
        String loginkey = MD5Tool.getMD5Str(appKey + futureId
                + "YOUR_APP_ENC_KEY").toLowerCase();

        bindShareListener(share);
        PlaybackActivity.startPlaybackFromChinaSports(activity, futureId, loginkey, appKey);
    }

    //中体回放的
    public void playBackTransFromHj(Activity activity, PlayBackResponse playBackResponse, ASportLiveShare share) {

        // Copies the title, author name, avatar and video URL list from the response and opens
        // playback for them without any login or signature.
        String title = playBackResponse.getTitle();

        String userName = playBackResponse.getUserName();

        String userHeadImg = playBackResponse.getUserHeadImg();

        String[] videoUrl = playBackResponse.getVideoUrl();

        bindShareListener(share);
        PlaybackActivity.startPlaybackTranslateFromHj(activity, title, userName, userHeadImg, videoUrl);
    }


    /**
     * A null share leaves any previously registered share listener in place.
     */
    private void bindShareListener(ASportLiveShare share) {
        if (share != null)
            LiveSDK.getInstance().setShareListener(share);
    }
}
