/*
 * Declares the Retrofit endpoints for player messages: new-content checks, paged message lists,
 * unread counts and summaries, acting on a message, reading and editing the team application
 * behind a message, admin messages and read marks. Each method maps to one absolute URL. The
 * response wrapper depends on the path: mostly RESTResponse under webapi, ResponseData under
 * official, and RestCodeResponse for the team-apply list.
 */
package net.renleria.network.service;

import java.util.List;

import net.renleria.live.model.ResponseData;
import net.renleria.message.Message;
import net.renleria.network.pojo.MessageSummery;
import net.renleria.network.pojo.TeamApplicationInfo;
import net.renleria.network.pojo.TeamInfo;
import net.renleria.network.response.Nothing;
import net.renleria.network.response.RESTResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import net.renleria.network.pojo.TeamApplyMessageEntry;
import net.renleria.network.response.RestCodeResponse;

public interface IMessageService {

    /**
     * Action strings kept as interface constants. They are implicitly public static final, so
     * callers can reference them as IMessageService.agreeAction without an instance.
     */
    String agreeAction = "agree";
    String refuseAction = "refuse";
    String cancelAction = "cancel";

    @GET("https://service.example/webapi/app/user/existlatest/content.json")
    Observable<RESTResponse<Boolean>> hasNewAttention(@Query("userId") String userId, @Query("contentId") String contentId);

    /**
     * Pages by offset and count. The long userId and int scope are always sent, while a null token
     * would be dropped from the query.
     */
    @GET("https://service.example/webapi/app/playermessage/list.json")
    Observable<RESTResponse<List<Message>>> getMessage(@Query("token") String token, @Query("userId") long userId, @Query("scope") int scope, @Query("offset") int offset, @Query("count") int count);

    @GET("https://service.example/webapi/app/playermessage/count/get.json")
    Observable<RESTResponse<Integer>> getUnreadMsgCount(@Query("token") String token);

    @GET("https://service.example/webapi/app/playermessage/summary/get.json")
    Observable<RESTResponse<List<MessageSummery>>> getMessageSummery(@Query("token") String token);

    /**
     * Form-posts the chosen result for one message. The Nothing type parameter marks a response
     * whose payload is not read.
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/app/playermessage/deal.json")
    Observable<RESTResponse<Nothing>> process(@Field("token") String token, @Field("messageId") long messageId, @Field("result") String result);

    @GET("https://service.example/webapi/app/playermessage/apply/teaminfo.json")
    Observable<RESTResponse<TeamApplicationInfo>> getTeamApplicationInfo(@Query("token") String token, @Query("messageId") long messageId);

    /**
     * Uses the edit path instead of getTeamApplicationInfo's apply path, yet decodes into the same
     * TeamApplicationInfo type.
     */
    @GET("https://service.example/webapi/app/playermessage/edit/teaminfo.json")
    Observable<RESTResponse<TeamApplicationInfo>> getFullTeamApplicationInfo(@Query("token") String token, @Query("messageId") long messageId);

    /**
     * Sends the edited TeamInfo as the serialized request body, puts token and messageId in the
     * query string, and reads back a raw RESTResponse.
     */
    @POST("https://service.example/webapi/app/playermessage/teamapplytojoinleague/edit.do.json")
    Observable<RESTResponse> commitApplicationInfoEdit(@Query("token") String token, @Query("messageId") long messageId, @Body TeamInfo teamInfo);

    /**
     * 获取管理员消息
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/official/m/admin/messages")
    Observable<ResponseData> downAdminMessAges(@Field("type") String type, @Field("page") String page, @Field("code") String code, @Field("length") String length);

    /**
     * 获取管理员消息详情
     * @param code
     * @param messageId
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/official/m/admin/message")
    Observable<ResponseData> loadAdminMessDetail(@Field("code") String code, @Field("messageId") String messageId);

    /**
     * 标记此消息已读
     * @param token
     * @param messageId
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/schedule/message/read.json")
    Observable<RESTResponse> hasReadMessage(@Field("token") String token, @Field("messageId") String messageId);

    /**
     * Unlike its neighbours under webapi, this call is decoded as RestCodeResponse, so callers
     * handle a different wrapper than for the RESTResponse calls.
     */
    @GET("https://service.example/webapi/app/playermessage/teamapply/list.json")
    Observable<RestCodeResponse<List<TeamApplyMessageEntry>>> getTeamApplyMessage(@Query("token") String token);
}
