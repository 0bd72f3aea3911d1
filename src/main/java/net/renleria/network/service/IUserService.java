/*
 * Declares the Retrofit endpoints for user accounts, profiles, player data, claims and merges,
 * follower and fan lists, and schedules, each returned as an RxJava Observable. Retrofit builds
 * the implementation, and every method carries a full URL. The response wrapper follows the path
 * family: official/m calls return ResponseData, StatusResponse or JsonParsingResponse; webapi
 * calls return RESTResponse; appapi and user-service calls return RestCodeResponse. Form calls
 * send each value as a field, and most webapi calls pass the session as a "token" query parameter.
 */
package net.renleria.network.service;

import androidx.annotation.Nullable;

import java.util.List;

import net.renleria.db.UserFan;
import net.renleria.db.UserFollower;
import net.renleria.live.model.ResponseData;
import net.renleria.model.UserBaseInfo;
import net.renleria.model.UserConnectInfo;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.pojo.ChooseClaimsListResponse;
import net.renleria.network.pojo.ClaimOrAppealRequestParam;
import net.renleria.network.response.JsonParsingResponse;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.response.StatusResponse;
import net.renleria.pojo.UploadPlayer;
import net.renleria.pojo.UploadUser;
import net.renleria.usermainpage.UserEditInfo;
import net.renleria.usermainpage.UserNewInfo;
import net.renleria.usermainpage.UserScheduleCount;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import cn.alsafen.liveplus.bean.RecordsBean;
import net.renleria.account.event.UserAttentionEntry;

public interface IUserService {

    /**
     * Shares its path and fields with updaterClaimUserInfo and differs only in the wrapper the
     * body is parsed into. Item names a field, value is its new content, and code identifies the
     * caller.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/user/update")
    Observable<StatusResponse> createTeamUpdateUserInfo(@Field("item") String item, @Field("value") String value, @Field("code") String code);

    /**
     * The caller builds the request body, including its media type, so this overload sends the
     * bytes unchanged. The other overload sends a token plus an UploadUser object.
     */
    @POST("https://gatewayapi.example/user-service/user/updateForPersonal")
    Observable<RestCodeResponse> updaterUserInfo(@Body RequestBody modifyInfo);

    /**
     * update the player info
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("https://gatewayapi.example/webapi/app/user/player/update.json")
    Observable<RESTResponse> updateUserInfo(@Query("token") String token, @Body UploadPlayer uploadUser);

    /**
     * Update user info
     */
    @POST("https://gatewayapi.example/webapi/app/user/update.json")
    Observable<RESTResponse> updaterUserInfo(@Query("token") String token, @Body UploadUser uploadUser);

    /**
     * Posts to the same path as updateUserInfo and adds a leagueId query parameter. It carries no
     * JSON Headers annotation, so the content type comes from the body converter.
     */
    @POST("https://gatewayapi.example/webapi/app/user/player/update.json")
    Observable<RESTResponse> updateLeaguePlayerHead(@Query("token") String token, @Body UploadPlayer upload,
                                                    @Query("leagueId")long leagueId);

    /**
     * Update user and player info
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/player/update")
    Observable<ResponseData> updatePosition(@Field("code") String code, @Field("item") String item, @Field("value") String value);

    /**
     * The ClaimOrAppealRequestParam body is serialized by the configured converter, and the
     * session goes in the query under "token" even though the parameter is named cmd.
     */
    @POST("https://gatewayapi.example/webapi/app/userconnect/v2/apply")
    Observable<RESTResponse> applyOrClaimData(@Query("token") String cmd, @Body ClaimOrAppealRequestParam claimOrAppealRequestParam);

    /**
     * This POST has no body, so every input travels as a query parameter. The boolean transfer is
     * written as "true" or "false", and bindType is sent as its plain integer.
     */
    @POST("https://gatewayapi.example/webapi/app/user/merge")
    Observable<RESTResponse> applyMergeRenleriaData(@Query("token") String cmd, @Query("userId") long userId,
                                                 @Query("mergeUserId") long mergeUserId, @Query("verifyCode") String verifyCode,
                                                 @Query("bindType") int bindType, @Query("transfer") boolean transfer);

    /**
     * When user claim,Specify the information that needs to be changed
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/user/update")
    Observable<JsonParsingResponse> updaterClaimUserInfo(@Field("item") String item, @Field("value") String value, @Field("code") String code);

    /**
     * Returns a single ChooseClaimsListResponse inside the wrapper for one userId. Its neighbour,
     * queryUserClaimedList, returns a list of UserConnectInfo instead.
     */
    @GET("https://gatewayapi.example/webapi/app/userconnect/chose/claim/user")
    Observable<RESTResponse<ChooseClaimsListResponse>> queryChooseClaimedList(@Query("token") String cmd, @Query("userId") long userId);

    @GET("https://gatewayapi.example/webapi/app/userconnect/claimed")
    Observable<RESTResponse<List<UserConnectInfo>>> queryUserClaimedList(@Query("token") String cmd, @Query("userId") long userId);

    /**
     * The userId goes out as a string form field, not a number.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/getProfileHead")
    Observable<ResponseData> getUserOrPlayerInfo(@Field("userId") String userId, @Field("code") String code);

    /**
     * query user scheduule count
     */
    @GET("https://gatewayapi.example/webapi/app/user/schedulecount.json")
    Observable<RESTResponse<UserScheduleCount>> getUserScheduleCount(@Query("userId") String userId);

    /**
     * query user schedule
     */
    @GET("https://gatewayapi.example/webapi/schedule/user.json")
    Observable<RESTResponse<List<Schedule>>> getUserScheduleWithScheduleStatus(@Query("status") int status,
                                                                               @Query("userId") String userId,
                                                                               @Query("offset") int offset,
                                                                               @Query("count") int count);

    /**
     * get user new info api
     */
    @GET("https://gatewayapi.example/webapi/app/user/get/info.json")
    Observable<RESTResponse<UserNewInfo>> getHomePageUserInfo(@Query("loginUserId") String loginUserId,
                                                              @Query("userId") String userId);

    /**
     * get user new info api
     */
    @GET("https://gatewayapi.example/webapi/app/user/get.json")
    Observable<RESTResponse<UserNewInfo>> getUserInfo(@Query("userId") String userId);

    /**
     * Fetches a UserEditInfo for a profile-editing screen, as distinct from the UserNewInfo that
     * getUserInfo returns.
     */
    @GET("https://gatewayapi.example/webapi/app/user/get/edit.json")
    Observable<RESTResponse<UserEditInfo>> getUserEditInfo(@Query("userId") String userId);

    /**
     * Reads the same UserNewInfo model from the appapi path, so the result is wrapped in
     * RestCodeResponse rather than RESTResponse.
     */
    @GET("https://gatewayapi.example/appapi/user/app/get")
    Observable<RestCodeResponse<UserNewInfo>> getUserInfoNew(@Query("userId") String userId);

    /**
     * Despite its question-like name, the call is a form POST, and the answer arrives inside
     * ResponseData.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/isUserHaveCareer")
    Observable<ResponseData> hasCareer(@Field("userId") String userId);

    /**
     * The text is sent under the form field "newText", not "introduction". setBirthday uses the
     * same field name.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/settips")
    Observable<ResponseData> updateIntroduction(@Field("newText") String introduction, @Field("userId") String userId);

    /**
     * The birthday string is sent as given under "newText"; no date formatting happens here.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/setbirthday")
    Observable<ResponseData> setBirthday(@Field("newText") String birthday, @Field("userId") String userId);

    /**
     * Items and values each go out as one form field, so any packing of several entries into those
     * strings is the caller's job.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/user/batchUpdate")
    Observable<ResponseData> updateUserBatch(@Field("items") String item, @Field("values") String value, @Field("code") String code);

    /**
     * Reads data through a form POST, and the result is parsed as StatusResponse.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/user/data")
    Observable<StatusResponse> getPersonData(@Field("userId") String userId);

    /**
     * Pages with offset and count. Retrofit leaves out a query parameter whose value is null, so
     * passing null for name lists fans with no keyword filter.
     */
    @GET("https://gatewayapi.example/webapi/app/user/fans.json")
    Observable<RESTResponse<List<UserFan>>> getUserFans(@Query("userId") String userId, @Query("offset") int offset, @Query("count") int count
            , @Nullable @Query("keyword") String name);


    /**
     * Follows the same paging and optional-keyword rules as getUserFans, but reads the friends
     * path and yields UserFollower entries.
     */
    @GET("https://gatewayapi.example/webapi/app/user/friends.json")
    Observable<RESTResponse<List<UserFollower>>> getUserFollowers(@Query("userId") String userId, @Query("offset") int offset, @Query("count") int count
            , @Nullable @Query("keyword") String name);

    /**
     * The boxed Integer parameters may be null, and Retrofit then omits pageIndex or length from
     * the URL.
     */
    @GET("https://gatewayapi.example/webapi/app/user/list/getByName.json")
    Observable<RESTResponse<List<UserBaseInfo>>> getUserByName(@Query("userName") String userName, @Query("pageIndex") Integer pageIndex, @Query("length") Integer length);

    /**
     * The unread message count arrives as a boxed Integer inside RestCodeResponse.
     */
    @GET("https://gatewayapi.example/appapi/user/getUnreadMessageByUserId")
    Observable<RestCodeResponse<Integer>> getUnreadMsg(@Query("userId") String userId);

    /**
     * The gender is sent as a string form field, and code identifies the caller as in the other
     * official/m updates.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/user/gender/update")
    Observable<ResponseData> setGender(@Field("code") String code, @Field("gender") String gender);

    // ---- the user pages of the newer screens (UserInfoService) ----

    @POST("https://gatewayapi.example/appapi/user/attentionList")
    Observable<RestCodeResponse<RecordsBean<UserAttentionEntry>>> getUserAttention(@Body RequestBody body, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * The caller assembles the raw body, and the response is left untyped.
     */
    @POST("https://gatewayapi.example/appapi/athlete/applyOrClaimData")
    Observable<RestCodeResponse> applyOrClaimAthleteData(@Body RequestBody body);

    /**
     * Unlike most calls here, this one takes userId as a long.
     */
    @GET("https://gatewayapi.example/appapi/athlete/detail")
    Observable<RestCodeResponse> getAthleteDetail(@Query("userId") long userId);
}
