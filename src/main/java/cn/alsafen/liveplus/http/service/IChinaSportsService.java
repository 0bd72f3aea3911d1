/*
 * Declares the Retrofit endpoints behind the service wrapper, each returning an RxJava Observable.
 * Seven are form-encoded POSTs whose parameter names come from @Field keys or from a caller's map,
 * and the room edit call is a multipart POST built from a part map. Each path is a URL constant,
 * and the two notify methods share one URL, differing only in the response type they decode.
 */
package cn.alsafen.liveplus.http.service;

import cn.alsafen.liveplus.bean.AssLiveLogin;
import cn.alsafen.liveplus.bean.ThirdLoginUserinfo;
import cn.alsafen.liveplus.http.URLs;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface IChinaSportsService {
    // 第三方直播登录
    @FormUrlEncoded
    @POST(URLs.THIRD_LOGIN_URL)
    Observable<BaseResponse<ThirdLoginUserinfo>> loginLiveRoom(@Field("serverType") String serverType,
                                                               @Field("uid") String uid,
                                                               @Field("sign") String sign,
                                                               @Field("appId") String appId);
    // 第三方直播信息获取
    @FormUrlEncoded
    @POST(URLs.GET_PUSH_STREAM_URL)
    Observable<BaseResponse<AssLiveLogin>> fetchLiveInfo(@FieldMap Map<String, String> map);

    // 获得直播房间类型
    @FormUrlEncoded
    @POST(URLs.GET_LIVE_EQUIPMENT_URL)
    Observable<BaseResponse<String>> fetchLiveTypeInfo(@FieldMap Map<String, String> map);

    // uid获取房间号创建时间等信息
    @FormUrlEncoded
    @POST(URLs.GET_ROOM_INFO_URL)
    Observable<BaseResponse<FetchLiveInfoResponse>> fetchUserInfoByRoomId(@Field("anchorId") String anchorId,@Field("serverType") String serverType);

    // 获取第三方主播回看流地址
    @FormUrlEncoded
    @POST(URLs.PLAYBACK_VIDEO_URL)
    Observable<BaseResponse<PlayBackResponse>> fetchPlaybackInfo(@Field("liveId") String liveId,
                                                       @Field("serverType") String serverType,
                                                       @Field("sign") String sign,
                                                       @Field("appId") String appId);

    // 直播间通知
    @FormUrlEncoded
    @POST(URLs.ROOM_NOTIFY_URL)
    Observable<NotifyLiveResponse<String>> startNotifyLive(@Field("token") String token,
                                  @Field("act") String act,
                                  @Field("serverType") String serverType,
                                  @Field("orientation") String orientation,// 手机角度
                                  @Field("live_equipment") String liveEquipment, // 直播类型0-视频直播，1-录屏直播, 2-手持直播
                                  @Field("liveId") String liveId);

    // 直播间通知关闭
    @FormUrlEncoded
    @POST(URLs.ROOM_NOTIFY_URL)
    Observable<NotifyLiveResponse<NotifyLiveDescResponse>> stopNotifyLive(@Field("token") String token,
                                  @Field("act") String act,
                                  @Field("serverType") String serverType,
                                  @Field("orientation") String orientation,
                                  @Field("live_equipment") String liveEquipment,
                                  @Field("liveId") String liveId);

    // 修改直播间标题和封面
    @Multipart
    @POST(URLs.UPDATE_ROOM_INFO_URL)
    Observable<EditRoomTitleResponse> editRoomTitle(
            @PartMap Map<String, RequestBody> params
    );
}
