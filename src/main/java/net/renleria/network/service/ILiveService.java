/*
 * Declares the Retrofit endpoints that the live-broadcast flow calls. They cover binding a
 * schedule to a live room, checking, ending and updating that live, telling the streaming room to
 * start or stop, heartbeats, uploading and deleting live messages and records, error logs, and
 * court-camera device and stream lookups. Every endpoint carries an absolute URL, so the Retrofit
 * base URL does not apply to these calls. Responses come as RESTResponse on the webapi paths,
 * RestCodeResponse on the appapi device paths, ResponseData for uploadDirty and NotifyLiveResponse
 * for the room notifications. The interface holds no state; with an RxJava call adapter, a request
 * is sent when its Observable is subscribed.
 */
package net.renleria.network.service;

import cn.alsafen.liveplus.http.service.NotifyLiveDescResponse;
import cn.alsafen.liveplus.http.service.NotifyLiveResponse;

import java.util.List;
import java.util.Map;

import net.renleria.allleague.FindLiveCover;
import net.renleria.chinaSportLive.bean.FindLiveCoverForChinaSportsLive;
import net.renleria.live.model.ResponseData;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.network.pojo.PlayBackResponse;
import net.renleria.network.response.RESTResponse;
import net.renleria.schedulelive.db.LiveMessage;
import net.renleria.watermark.LiveShare;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import net.renleria.device.entry.BaseSocketResponse;
import net.renleria.device.entry.CameraDeviceEntry;
import net.renleria.model.LiveStreamInfoEntry;
import net.renleria.network.response.RestCodeResponse;
import okhttp3.RequestBody;

/**
 * Retrofit builds the implementation at run time from the annotations, so no method has a body
 * here. Several methods share a URL or a name. uploadLiveInfo and uploadLiveInfoForChinaSportsLive
 * post different body types to the same bind path. startNotifyLive and stopNotifyLive post the
 * same six form fields to one notify path and differ only in the payload type they decode. Java
 * picks between the two deleteRecord overloads by the third argument: a long record id or a String
 * idemfactor. sendHeartBeat takes an int liveId, while endLive and updateStatus take a String, so
 * callers convert between them.
 */
public interface ILiveService {

    /**
     * 更新比赛信息为直播信息
     *
     * @param live
     * @param token
     * @return
     */
    @POST("https://service.example/webapi/schedulelive/bindroomV2")
    Observable<RESTResponse<Integer>> uploadLiveInfo(@Body FindLiveCover live, @Query("token") String token);

    /**
     * 查询直播是否还在
     *
     * @param token
     * @return
     */
    @GET("https://service.example/webapi/schedulelive/verify")
    Observable<RESTResponse> checkLive(@Query("token") String token, @Query("sourceId") String sourceId, @Query("liveType") int liveType);


    /**
     * 更新直播比赛信息为直播结束
     *
     * @param liveId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/schedulelive/end.json")
    Observable<RESTResponse> endLive(@Field("liveId") String liveId, @Field("token") String token);

    /**
     * 通知直播间开始直播
     *
     * @param token
     * @param act
     * @param serverType
     * @param orientation
     * @param live_equipment
     * @param liveId
     * @return
     */
    @FormUrlEncoded
    @POST("https://www.zhibo.tv/app/roomThird/notify")
    Observable<NotifyLiveResponse<String>> startNotifyLive(@Field("token") String token,
                                                     @Field("act") String act,
                                                     @Field("serverType") String serverType,
                                                     @Field("orientation") String orientation,
                                                     @Field("live_equipment") String live_equipment,
                                                     @Field("liveId") String liveId);

    /**
     * 通知直播间结束直播
     *
     * @param token
     * @param act
     * @param serverType
     * @param orientation
     * @param live_equipment
     * @param liveId
     * @return
     */
    @FormUrlEncoded
    @POST("https://www.zhibo.tv/app/roomThird/notify")
    Observable<NotifyLiveResponse<NotifyLiveDescResponse>> stopNotifyLive(@Field("token") String token,
                                                                           @Field("act") String act,
                                                                           @Field("serverType") String serverType,
                                                                           @Field("orientation") String orientation,
                                                                           @Field("live_equipment") String live_equipment,
                                                                           @Field("liveId") String liveId);
    /**
     * 更新直播状态
     *
     * @param liveId
     * @param status
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/updateStatus")
    Observable<RESTResponse> updateStatus(@Field("liveId") String liveId, @Field("status") int status, @Field("token") String token);

    /**
     * The result is ResponseData, not the RESTResponse used by the webapi calls above, so callers
     * must handle a different response shape.
     */
    @FormUrlEncoded
    @POST("https://service.example/official/m/uploadSportsCenter")
    Observable<ResponseData> uploadDirty(@Field("dirty") String dirty, @Field("serverId") String serverId, @Field("code") String token);


    /**
     * 心跳包
     *
     * @param liveId
     * @return
     */
    @GET("https://service.example/webapi/schedulelive/updateModifyTime")
    Observable<RESTResponse> sendHeartBeat(@Query("liveId") int liveId);


    /**
     * 获取直播列表
     *
     * @param
     * @return
     */
    @GET("https://service.example/webapi/schedule/live/gets.json")
    Observable<RESTResponse<List<FindLiveCover>>> getFindLiveList(@Query("offset") int offset, @Query("count") int count);

    /**
     * 获取直播信息
     *
     * @param
     * @return
     */
    @GET("https://service.example/webapi/schedulelive/get.json")
    Observable<RESTResponse<FindLiveCover>> getLiveInfo(@Query("liveId") String liveId);

    /**
     * 获取直播分享信息
     *
     * @param scheduleId
     * @return
     */
    @GET("https://service.example/webapi/schedule/get/info.json")
    Observable<RESTResponse<LiveShare>> getLiveShareInfo(@Query("scheduleId") String scheduleId);

    /**
     * 回放
     *
     * @param
     * @return
     */
    @GET("https://service.example/webapi/schedulelive/huajiao/live/list")
    Observable<RESTResponse<PlayBackResponse>> fetchHjPlaybackList(@QueryMap Map<String, String> params);

    /**
     * 上传中国体育直播信息
     *
     * @param live
     * @param token
     * @return
     */
    @POST("https://service.example/webapi/schedulelive/bindroomV2")
    Observable<RESTResponse<Integer>> uploadLiveInfoForChinaSportsLive(@Body FindLiveCoverForChinaSportsLive live, @Query("token") String token);


    /**
     * 发送广播
     */
    @POST("https://service.example/webapi/upload/livemessage/upload.json")
    Observable<RESTResponse<String>> uploadLiveMessage(@Query("token") String token, @Body LiveMessage liveMessage);

    /**
     * 批量发送广播
     */
    @POST("https://service.example/webapi/upload/livemessage/uploads.json")
    Observable<RESTResponse<Map<String, Long>>> uploadLiveMessages(@Query("token") String token, @Body List<LiveMessage> liveMessages);

    /**
     * 删除广播
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/upload/livemessage/delete.json")
    Observable<RESTResponse<String>> deleteLiveMessage(@Field("token") String token,
                                                       @Field("scheduleId") long scheduleId,
                                                       @Field("liveMessageId") long liveMessageId);

    /**
     * 发送记录
     */
    @POST("https://service.example/webapi/upload/liverecord/upload.json")
    Observable<RESTResponse<String>> uploadLiveRecord(@Query("token") String token, @Body LiveRecord liveRecord);

    /**
     * 发送记录
     */
    @POST("https://service.example/webapi/upload/liverecord/uploads.json")
    Observable<RESTResponse> uploadLiveRecords(@Query("token") String token, @Body List<LiveRecord> liveRecords);

    /**
     * 完成并发送完整数据
     * @param token
     * @param scheduleId
     * @param liveRecord
     * @return
     */
    @POST("https://service.example/webapi/upload/schedule/complete.json")
    Observable<RESTResponse<String>> uploadScheduleComplete(@Query("token") String token,
                                                            @Query("scheduleId") long scheduleId,
                                                            @Body List<LiveRecord> liveRecord);

    /**
     * 删除记录
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/upload/liverecord/delete.json")
    Observable<RESTResponse<String>> deleteRecord(@Field("token") String token, @Field("scheduleId") long scheduleId, @Field("recordId") long recordId);

    /**
     * 删除指定序列号的记录
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/upload/liverecord/deleteByUni.json")
    Observable<RESTResponse<String>> deleteRecord(@Field("token") String token, @Field("scheduleId") long scheduleId, @Field("idemfactor") String idemfactor);


    /**
     * 记录直播异常
     */
    @POST("https://service.example/webapi/upload/liverecord/error/log.json")
    Observable<RESTResponse<String>> liveRecordError(@Query("token") String token, @Query("scheduleId") long scheduleId, @Body JSONObject jsonObject);

    // ---- the court cameras (RY devices) and their live streams (DeviceManager) ----

    @POST("https://service.example/appapi/device/ryDeviceCmd")
    Observable<RestCodeResponse<BaseSocketResponse>> ryDeviceCmd(@Body RequestBody body);

    @GET("https://service.example/appapi/device/ryDeviceInfo")
    Observable<RestCodeResponse<CameraDeviceEntry>> getRYDeviceInfo(@Query("serialNumber") String serialNumber);

    /**
     * Takes a prebuilt OkHttp RequestBody, as ryDeviceCmd does, so the caller picks the content
     * type and serializes the device itself. The raw RestCodeResponse type leaves the payload
     * untyped.
     */
    @POST("https://service.example/appapi/device/add")
    Observable<RestCodeResponse> addDevice(@Body RequestBody body);

    /**
     * The int type is always sent, so 0 goes out as type=0. A null scheduleId, by contrast, is
     * dropped from the query.
     */
    @GET("https://service.example/appapi/device/streamInfo")
    Observable<RestCodeResponse<LiveStreamInfoEntry>> getStreamInfo(@Query("scheduleId") String scheduleId, @Query("type") int type);

    /**
     * Returns the pull-stream information as a bare String payload, so the caller has to parse any
     * structure inside it.
     */
    @GET("https://service.example/appapi/ballGame/pullStreamInfo")
    Observable<RestCodeResponse<String>> getBallGamePullStreamInfo(@Query("scheduleId") String scheduleId);

    /**
     * The push-side counterpart of getBallGamePullStreamInfo, with the same String scheduleId
     * query and the same String payload.
     */
    @GET("https://service.example/appapi/ballGame/pushStreamInfo")
    Observable<RestCodeResponse<String>> getBallGamePushStreamInfo(@Query("scheduleId") String scheduleId);
}
