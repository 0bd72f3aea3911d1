package cn.alsafen.liveplus.http.service;

import android.text.TextUtils;

import cn.alsafen.liveplus.bean.AssLiveLogin;
import cn.alsafen.liveplus.bean.ThirdLoginUserinfo;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import net.renleria.network.Obs;
import net.renleria.network.service.HttpHelper;
import net.renleria.util.CLog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ChinaSportsService {
    /**
     * Created once at class load. Every method below goes through this one proxy.
     */
    public static IChinaSportsService api = HttpHelper.createService(IChinaSportsService.class);
    public static ChinaSportsService instance = new ChinaSportsService();

    public static ChinaSportsService getInstance() {
        return instance;
    }

    /**
     * 第三方登录
     * @param serverType  服务器标识
     * @param uid 用户标识
     * @param sign 	签名
     * @param appId	app编号
     */
    public Observable<BaseResponse<ThirdLoginUserinfo>> loginLiveRoom( String serverType,String uid,String sign,String appId){
        return Obs.uiWorker(api.loginLiveRoom(serverType,uid,sign,appId));
    }
    /**
     * 第三方直播信息获取
     * @param thirdToken  直播商的token
     * @param thirdRoomId	直播商房间编号
     * @param app	房间类型
     * @param liveId	直播标识
     * @param serverType	服务器标识
     */
    public Observable<BaseResponse<AssLiveLogin>> fetchLiveInfo(String thirdToken, String thirdRoomId, String app, String liveId, String serverType){
        // token and roomNum are sent only when non-empty. app, serverType and liveId are always
        // put, whatever their value.
        HashMap<String,String> map = new HashMap<>();
        if (!TextUtils.isEmpty(thirdToken)) {
            map.put("token",thirdToken);
        }

        if (!TextUtils.isEmpty(thirdRoomId)) {
            map.put("roomNum",thirdRoomId);
        }
        map.put("app",app);

        map.put("serverType",serverType);
        map.put("liveId",liveId);
        return Obs.uiWorker(api.fetchLiveInfo(map));
    }

    /**
     * 获取直播房间类型
     * @param roomId  房间编号
     * @param token  用户token，可为空
     */
    public Observable<BaseResponse<String>> fetchLiveTypeInfo(String roomId, String token){
        // roomId is always sent. The token is added only when non-empty, so an anonymous lookup
        // carries no token field.
        HashMap<String,String> map = new HashMap<>();
        map.put("roomId",roomId);
        if (!TextUtils.isEmpty(token)) {
            map.put("token",token);
        }
        return Obs.uiWorker(api.fetchLiveTypeInfo(map));
    }

    /**
     * 获取房间号创建时间等信息
     * @param token  直播商唯一标识
     * @param serverType	服务器标识
     */
    public Observable<BaseResponse<FetchLiveInfoResponse>> fetchUserInfoByRoomId(String token, String serverType){
        // The token argument is sent as the anchorId field.
        return Obs.uiWorker(api.fetchUserInfoByRoomId(token,serverType));
    }

    /**
     * 获取回看地址
     * @param playBackId	直播商回看标识
     * @param serverType	服务器标识
     * @param sign	签名
     * @param appId	app编号
     */
    public Observable<BaseResponse<PlayBackResponse>> fetchPlayBackInfo(String playBackId, String serverType, String sign, String appId){
        return Obs.uiWorker(api.fetchPlaybackInfo(playBackId,serverType,sign,appId));
    }

    /**
     * 直播房间通知
     * @param token	用户登录token
     * @param status	直播商直播状态
     * @param serverType	服务器标识
     * @param equipment	 屏幕方向
     * @param equipmentType	直播设备类型
     * @param liveId	直播标识（直播商直播间标识）
     */
    public Observable<NotifyLiveResponse<String>> startNotifyLive(String token, String status, String serverType, String equipment, String equipmentType, String liveId){
        // status is sent as act, equipment as orientation, and equipmentType as live_equipment.
        return Obs.uiWorker(api.startNotifyLive(token,status,serverType,equipment,equipmentType,liveId));
    }

    /**
     * 直播房间通知
     * @param token	用户登录token
     * @param status	直播商直播状态
     * @param serverType	服务器标识
     * @param equipment	 屏幕方向
     * @param equipmentType	直播设备类型
     * @param liveId	直播标识（直播商直播间标识）
     */
    public Observable<NotifyLiveResponse<NotifyLiveDescResponse>> stopNotifyLive(String token, String status, String serverType, String equipment, String equipmentType, String liveId){
        return Obs.uiWorker(api.stopNotifyLive(token,status,serverType,equipment,equipmentType,liveId));
    }

    /**
     * 上传封面，编辑第三方直播房间信息
     */
    public Observable<EditRoomTitleResponse> editRoomTitle(String token,String roomTitle,String coverPath){
        // Retrofit uses each map key as the part name in the Content-Disposition header.
        Map<String, RequestBody> params = new HashMap<>();

        RequestBody tokenBody =
                RequestBody.create(MediaType.parse("text/plain"), token);
        params.put("token",tokenBody);

        RequestBody roomTitleBody =
                RequestBody.create(MediaType.parse("text/plain"), roomTitle);
        params.put("roomTitle",roomTitleBody);

        RequestBody imgBody =
                RequestBody.create(MediaType.parse("image/*"), new File(coverPath));


        // 编码失败时沿用原路径
        String filename = coverPath;
        try {
            // Only the file name is encoded. For example, "my cover.jpg" becomes "my+cover.jpg".
            filename = URLEncoder.encode(new File(coverPath).getName(), "utf-8");
        } catch (Exception e) {
            CLog.error("raytest", "upload cover error");
        }
        // The key closes the name quote early so the header reads name="img";
        // filename="my+cover.jpg".
        String name = "img\"; filename=\"" + filename;
        params.put(name,imgBody);

        return Obs.uiWorker(api.editRoomTitle(params));
    }

}
