/*
 * Declares the remote HTTP calls for phone login and binding, tokens, third-party and social
 * account linking, live sessions with their players and marks, wallet, coin and member orders,
 * adverts, and static configuration files, as a Retrofit interface that Retrofit implements at
 * runtime. Every method carries an absolute URL or takes a whole one through @Url, so the base URL
 * set on the Retrofit instance does not shape these paths. Each method returns an RxJava
 * Observable, and a new request goes out each time it is subscribed. Requests carry a caller-built
 * OkHttp RequestBody, form fields, or query parameters only. Replies are parsed into
 * RestCodeResponse, RESTResponse or ResponseData, chosen per endpoint, so a caller must read the
 * envelope of the method it calls.
 */
package net.renleria.network.service;

import cn.alsafen.liveplus.bean.AdvertEntry;
import cn.alsafen.liveplus.bean.RecordsBean;

import java.util.List;

import net.renleria.mvp.login.country.model.CountryHeadEntry;
import java.util.Map;

import net.renleria.fragment.entry.CareerEntry;
import net.renleria.fragment.entry.GameLinkEntry;
import net.renleria.high.model.HighLiveDto;
import net.renleria.high.model.HighLiveEntry;
import net.renleria.high.model.HighLivePlayerEntry;
import net.renleria.high.model.HighLiveRecordsEntry;
import net.renleria.high.model.MarkEntry;
import net.renleria.high.model.PullStreamInfoEntry;
import net.renleria.high.model.PushStreamEntry;
import net.renleria.high.model.VerifyStatusEntry;
import net.renleria.high.model.VerifyTokenEntry;
import net.renleria.live.model.ResponseData;
import net.renleria.model.HonorWallEntry;
import net.renleria.model.PublicNoticeEntry;
import net.renleria.model.UserBaseInfo;
import net.renleria.model.UserMemberStatusEntry;
import net.renleria.network.pojo.BindUserInfo;
import net.renleria.network.pojo.BodyRes;
import net.renleria.network.pojo.SocialUserInfo;
import net.renleria.network.pojo.UserPayListResponse;
import net.renleria.network.pojo.authentication.AccountWithAuthStatus;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.pojo.PayWxParams;
import net.renleria.woaobi.entry.AoBiProductEntry;
import net.renleria.woaobi.entry.WalletInfoEntry;
import net.renleria.woaobi.entry.WithdrawRecordsEntry;

import okhttp3.RequestBody;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit checks a method's annotations when that method is first used, so a mistake in an
 * annotation here shows up at the first call rather than when the service is created.
 */
public interface IAccountService {
    /**
     * The code travels as a query parameter; Retrofit leaves a null query argument out of the URL
     * instead of sending an empty value.
     */
    @GET("https://gateway.example/acapi/login/getPhoneByJverify")
    Observable<RestCodeResponse> getMyselfPhone(@Query("code") String code);

    /**
     * Like the acapi calls that follow, this one sends the given RequestBody unchanged, so its
     * content type and field names are set where that body is built.
     */
    @POST("https://gateway.example/acapi/login/sendSMSCode")
    Observable<RestCodeResponse> getSmsCode(@Body RequestBody params);

    @POST("https://gateway.example/acapi/login/byphone")
    Observable<RestCodeResponse> phoneLogin(@Body RequestBody params);

    /**
     * The RestCodeResponse here is a raw type, as on most acapi calls, so no payload type is fixed
     * and the caller must interpret the data itself.
     */
    @POST("https://gateway.example/acapi/regist/third")
    Observable<RestCodeResponse> bindPhoneAndRegister(@Body RequestBody params);

    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/user/bindPhone.json")
    Observable<ResponseData> bindPhone(@Field("nationCode") String nationCode,
                                       @Field("phone") String phone,
                                       @Field("verifyCode") String verifyCode,
                                       @Field("password") String password,
                                       @Field("token") String token);


    /**
     * Takes the same fields as bindPhone except the token, and its reply comes in the ResponseData
     * envelope rather than the RestCodeResponse used by the acapi calls.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/user/password/update.json")
    Observable<ResponseData> bindPhoneRetrievePw(@Field("nationCode") String nationCode,
                                                 @Field("phone") String phone,
                                                 @Field("verifyCode") String verifyCode,
                                                 @Field("password") String password);

    /**
     * bindPhoneDirect, bindUserPhone and changePhone differ only in path; what each needs in its
     * body is decided by whoever builds the RequestBody.
     */
    @POST("https://gateway.example/acapi/login/bindPhoneDirect")
    Observable<RestCodeResponse> bindPhoneDirect(@Body RequestBody params);

    @POST("https://gateway.example/acapi/user/bindPhone")
    Observable<RestCodeResponse> bindUserPhone(@Body RequestBody params);

    @POST("https://gateway.example/acapi/user/changePhone")
    Observable<RestCodeResponse> changePhone(@Body RequestBody params);

    /**
     * Neither this call nor exchangeToken takes an argument, so the request carries only what the
     * HTTP client adds to every call.
     */
    @GET("https://gateway.example/acapi/login/getToken")
    Observable<RestCodeResponse> getNewToken();

    @GET("https://gateway.example/acapi/login/exchangeToken")
    Observable<RestCodeResponse> exchangeToken();

    @POST("https://gateway.example/acapi/login/retrievePassword")
    Observable<RestCodeResponse> findPwd(@Body RequestBody params);

    @POST("https://gateway.example/acapi/login/third")
    Observable<RestCodeResponse> loginThird(@Body RequestBody params);

    /**
     * The code goes in the query string, so it appears in the request URL itself rather than in a
     * body.
     */
    @GET("https://gateway.example/acapi/login/loginByPhone")
    Observable<RestCodeResponse> loginByPhone(@Query("code") String code);

    /**
     * Both values go in the query string, e.g. code "x" and deviceNumber "y" give
     * ?code=x&deviceNumber=y; a null deviceNumber simply drops that pair.
     */
    @GET("https://gateway.example/acapi/login/jverification")
    Observable<RestCodeResponse> jVerLogin(@Query("code") String code, @Query("deviceNumber") String deviceNumber);

    @GET("https://gateway.example/acapi/user/ssoAuth")
    Observable<RestCodeResponse> ssoAuth(@Query("user") String user, @Query("deviceNumber") String deviceNumber);

    /**
     * The live id is an int here and in the other snapLive reads, so unlike a String id it can
     * never be left out of the URL.
     */
    @GET("https://gateway.example/appapi/snapLive/end")
    Observable<RestCodeResponse> endLive(@Query("id") int id);

    @POST("https://gateway.example/appapi/snapLive/start")
    Observable<RestCodeResponse> startLive(@Body RequestBody params);

    /**
     * A POST with no parameter: Retrofit sends an empty body, so the account is picked out only by
     * what the client adds to every request.
     */
    @POST("https://gateway.example/appapi/renleriaCoin/getCoinAccount")
    Observable<RestCodeResponse> getUserAoBi();

    @POST("https://gateway.example/appapi/snapLive/save")
    Observable<RestCodeResponse> saveHighLive(@Body RequestBody params);

    /**
     * Unlike most calls here, the reply is typed, so the created player arrives already parsed as
     * a HighLivePlayerEntry.
     */
    @POST("https://gateway.example/appapi/snapLive/addAthlete")
    Observable<RestCodeResponse<HighLivePlayerEntry>> addHighLivePlayer(@Body RequestBody params);

    @GET("https://gateway.example/appapi/snapLive/getPullStreamInfo")
    Observable<RestCodeResponse<PullStreamInfoEntry>> getPullStreamInfo(@Query("id") int id);

    @GET("https://gateway.example/appapi/snapLive/getPushStreamInfo")
    Observable<RestCodeResponse<PushStreamEntry>> getPushStreamInfo(@Query("id") int id);

    /**
     * The boolean is written into the query as the text true or false.
     */
    @GET("https://gateway.example/appapi/snapLive/getAthletes")
    Observable<RestCodeResponse<List<HighLivePlayerEntry>>> getHighLivePlayer(@Query("id") int id, @Query("needHighlightCount") boolean needHighlightCount);

    /**
     * Adding a mark returns a typed MarkEntry, while removeMark on the next call returns an
     * untyped envelope.
     */
    @POST("https://gateway.example/appapi/snapLive/mark")
    Observable<RestCodeResponse<MarkEntry>> mark(@Body RequestBody params);

    @POST("https://gateway.example/appapi/snapLive/removeMark")
    Observable<RestCodeResponse> deleteMark(@Body RequestBody params);

    @POST("https://gateway.example/appapi/snapLive/deleteAthlete")
    Observable<RestCodeResponse> deleteHighLivePlayer(@Body RequestBody params);

    /**
     * Unlike the other snapLive calls, the id here is a String, so a null id drops the parameter
     * instead of being impossible.
     */
    @GET("https://gateway.example/appapi/snapLive/heartbeat")
    Observable<RestCodeResponse> highLiveHeartbeat(@Query("id") String id);

    @POST("https://gateway.example/appapi/snapLive/getMyLiveRecords")
    Observable<RestCodeResponse<RecordsBean<HighLiveRecordsEntry>>> getLiveRecords(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);


    @POST("https://gateway.example/appapi/snapLive/remove")
    Observable<RestCodeResponse> deleteLive(@Body RequestBody params);

    @POST("https://gateway.example/appapi/user/logoffAccount")
    Observable<RestCodeResponse> logoffAccount(@Body RequestBody params);

    @GET("https://gateway.example/appapi/snapLive/getLiveList2Start")
    Observable<RestCodeResponse<HighLiveDto>> getHighLiveContent();

    /**
     * Also a POST whose only input is the query id, so the body is empty.
     */
    @POST("https://gateway.example/appapi/snapLive/get")
    Observable<RestCodeResponse<HighLiveEntry>> getHighLiveDetail(@Query("id") int id);

    /**
     * The withdrawal request is whatever the caller encodes into the RequestBody; only the untyped
     * envelope comes back.
     */
    @POST("https://gateway.example/appapi/withdraw/app/userWithdraw")
    Observable<RestCodeResponse> launchWithdraw(@Body RequestBody params);

    @GET("https://gateway.example/appapi/aliDescribeVerify/getToken")
    Observable<RestCodeResponse<VerifyTokenEntry>> getVerifyToken();

    @GET("https://gateway.example/appapi/snapLive/liveLater")
    Observable<RestCodeResponse> liveLater(@Query("id") int id);

    /**
     * Takes the token as an explicit query parameter, and the month as a string in whatever format
     * the caller supplies.
     */
    @GET("https://gateway.example/appapi/virtualOrder/month/getRechargeRecords")
    Observable<RestCodeResponse<UserPayListResponse>> fetchUserRechargeRecord(@Query("token") String token,
                                                                              @Query("month") String month,
                                                                              @Query("currentPage") int currentPage,
                                                                              @Query("pageSize") int pageSize);

    @GET("https://gateway.example/appapi/aliDescribeVerify/getVerifyResult")
    Observable<RestCodeResponse> getVerifyResult(@Query("bizId") String bizId);

    @POST("https://gateway.example/appapi/user/getUserVerifyStatus")
    Observable<RestCodeResponse<VerifyStatusEntry>> getVerifyStatus();

    /**
     * The reply is a list of AdvertEntry inside the envelope; clickAdvert on the next call reports
     * a click with its own caller-built body.
     */
    @POST("https://gateway.example/appapi/advertisement/getAdvs")
    Observable<RestCodeResponse<List<AdvertEntry>>> getAdvert(@Body RequestBody params);

    @POST("https://gateway.example/appapi/advertisement/addClick")
    Observable<RestCodeResponse> clickAdvert(@Body RequestBody params);

    /**
     * Sends the password and phone as plain form fields in the body.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/user/login.json")
    Observable<RESTResponse> login(@Field("userPwd") String userPwd, @Field("phone") String phone);

    /**
     * 获取绑定的社交账号信息
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/platform/user/gets.json")
    Observable<RESTResponse<SocialUserInfo>> getBindedSocialAccountInfo(@Field("token") String token);

    /**
     * 获取用户的荣誉墙信息
     */
    @POST("https://gateway.example/appapi/prize/listByConditions")
    Observable<RestCodeResponse<RecordsBean<HonorWallEntry>>> getUserHonor(@Query("currentPage") int currentPage,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Body RequestBody params);

    @GET
    Observable<GameLinkEntry> getGameUrlLink(@Url String url);

    /**
     * The Boolean payload is read from the envelope's data.
     */
    @GET("https://gateway.example/appapi/snapLive/showEntry")
    Observable<RestCodeResponse<Boolean>> isShowEnter();

    @GET("https://gateway.example/appapi/renleriaCoin/getAllProduct")
    Observable<RestCodeResponse<AoBiProductEntry>> getAoBiProductList();

    /**
     * Paging goes in the query string while any filter goes in the body, so both must be supplied
     * together.
     */
    @POST("https://gateway.example/appapi/withdraw/getUserRecords")
    Observable<RestCodeResponse<RecordsBean<WithdrawRecordsEntry>>> getWithdrawRecords(@Query("currentPage") int currentPage,
                                                                                      @Query("pageSize") int pageSize,
                                                                                      @Body RequestBody params);

    /**
     * The userId is a long and goes in the query string.
     */
    @GET("https://gateway.example/appapi/woaoVip/getUserWoaoVipStatus")
    Observable<RestCodeResponse<UserMemberStatusEntry>> getWAMemberStatus(@Query("userId") long userId);

    /**
     * Both order calls return the payment parameters as a typed PayWxParams payload built from the
     * order described in the body.
     */
    @POST("https://gateway.example/appapi/renleriaCoin/createOrder")
    Observable<RestCodeResponse<PayWxParams>> createAoBiOrder(@Body RequestBody params);

    @POST("https://gateway.example/appapi/woaoVip/createOrder")
    Observable<RestCodeResponse<PayWxParams>> waMemberCreateOrder(@Body RequestBody params);

    /**
     * The first four official/m calls each send a code field beside their data and answer with
     * ResponseData.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/changeEncode")
    Observable<ResponseData> changePhonePsd(@Field("encode") String encode, @Field("code") String code);

    @FormUrlEncoded
    @POST("https://gateway.example/official/m/verifyEncode")
    Observable<ResponseData> verifyPsd(@Field("encode") String encode, @Field("code") String code);

    @FormUrlEncoded
    @POST("https://gateway.example/official/m/phoneNum")
    Observable<ResponseData> requestPhoneNum(@Field("code") String code);

    @FormUrlEncoded
    @POST("https://gateway.example/official/m/changePhoneNum")
    Observable<ResponseData> changePhoneNum(@Field("phoneNum") String phoneNum, @Field("code") String code);

    /**
     * This call and the next two send only the phone number (plus the SMS code when verifying),
     * with no code field.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/smsCode")
    Observable<ResponseData> requestSMSCode(@Field("phoneNum") String phoneNum);

    @FormUrlEncoded
    @POST("https://gateway.example/official/m/verifySmsCode")
    Observable<ResponseData> verifySMSCode(@Field("phoneNum") String phoneNum, @Field("smsCode") String smsCode);

    @FormUrlEncoded
    @POST("https://gateway.example/official/m/checkPhoneNum")
    Observable<ResponseData> checkPhoneNumExist(@Field("phoneNum") String phoneNum);

    /**
     * Coordinates travel as strings, so the caller formats them; a null longitude or latitude is
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/register")
    Observable<ResponseData> register(@Field("phoneNum") String phoneNum, @Field("encode") String encode, @Field("nickName") String nickName,
                                      @Field("longitude") String longitude, @Field("latitude") String latitude);

    @FormUrlEncoded
    @POST("https://gateway.example/official/m/resetEncode")
    Observable<ResponseData> resetPsd(@Field("phoneNum") String phoneNum, @Field("encode") String encode);

    /**
     * All six values are strings, including itemCount, so a count of 3 is sent as the text "3".
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/pay/alipay/getOrderInfo")
    Observable<ResponseData> checkPayStatisc(@Field("subject") String subject, @Field("body") String body, @Field("itemType") String itemType, @Field("itemId") String itemId, @Field("itemCount") String itemCount, @Field("code") String code);

    /**
     * The userId is a String here, unlike the long used by getWAMemberStatus.
     */
    @GET("https://gateway.example/appapi/user/getUserCareerData")
    Observable<RestCodeResponse<CareerEntry>> getCareerData(@Query("userId") String userId);

    /**
     * Sends the phone, its nation code and a verifyCode as form fields, and answers with the
     * RESTResponse envelope.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/auth_code/fetch")
    Observable<RESTResponse> fetchAuthCodeWithoutCheck(@Field("nationCode") String nationCode,
                                                       @Field("phone") String phone,
                                                       @Field("verifyCode") String verifyCode);

    @GET("https://gateway.example/appapi/virtualOrder/month/getRechargeRecords")
    Observable<RestCodeResponse<UserPayListResponse>> getUserConsumeRecord(@Query("token") String token,
                                                                           @Query("month") String month,
                                                                           @Query("currentPage") int currentPage,
                                                                           @Query("pageSize") int pageSize);

    @GET("https://gateway.example/appapi/virtualOrder/coin/rechare/rgecord")
    Observable<RestCodeResponse<UserPayListResponse>> getUserRechargeRecord(@Query("token") String token,
                                                                            @Query("month") String month,
                                                                            @Query("currentPage") int currentPage,
                                                                            @Query("pageSize") int pageSize);

    /**
     * The path segment comes from loginUrl, so "abc" gives a path ending in app/abc/merge;
     * Retrofit URL-encodes it, so a value holding a slash is sent as one encoded segment, and a
     * null path value fails the call. The map's pairs join the token in the form, so a "token" key
     * in the map would send that field twice; a null key or value in the map also fails.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/{merge_url}/merge")
    Observable<RESTResponse<AccountWithAuthStatus>> mergeAccountData(@Field("token") String token,
                                                                     @Path("merge_url") String loginUrl,
                                                                     @FieldMap Map<String, String> params);

    /**
     * Same pattern as the merge call: register_path picks the segment before regist.json and every
     * map entry becomes a form field.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/{register_path}/regist.json")
    Observable<RESTResponse> thirdRegister(@Path("register_path") String loginUrl,
                                           @FieldMap Map<String, String> params);

    /**
     * For login_url "abc" the request goes to app/abc/login.json with the map entries as the form
     * body.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/{login_url}/login.json")
    Observable<RESTResponse> thirdLogin(@Path("login_url") String loginUrl,
                                        @FieldMap Map<String, String> params);

    /**
     * The platform id fills the path, and the token is added after the map's fields, so the map
     * should not carry its own token.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/{platform}/bindwithcheck.json")
    Observable<RESTResponse<UserBaseInfo>> bindSocialAccount(@Path("platform") String platformTypeId,
                                                             @FieldMap Map<String, String> params,
                                                             @Field("token") String token);


    /**
     * Requests a code for the given nation code and phone; the next call checks a received code
     * against the same pair.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/auth_code/getbyexistphone.json")
    Observable<RESTResponse> requestCode(@Field("nationCode") String nationCode, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/auth_code/check.json")
    Observable<RESTResponse> verifySmsCode(@Field("nationCode") String nationCode,
                                           @Field("phone") String phone,
                                           @Field("code") String code);

    /**
     * Like fetchAuthCodeWithoutCheck this also sends a verifyCode, but it posts to the
     * getbynoexistphone path instead.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/auth_code/getbynoexistphone.json")
    Observable<RESTResponse> requestSmsCode(@Field("nationCode") String nationCode,
                                            @Field("phone") String phone,
                                            @Field("verifyCode") String verifyCode);

    /**
     * Both platform ids go as form fields together with the token.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/platform/unbind.json")
    Observable<RESTResponse> unbindSocialAccount(@Field("platformTypeId") String platformTypeId,
                                                 @Field("platformUserId") String platformUserId,
                                                 @Field("token") String token);

    /**
     * loginType is an int written into the form as its decimal text; the BindUserInfo payload
     * comes back inside RESTResponse.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/auth_code/getforbind")
    Observable<RESTResponse<BindUserInfo>> fetchIsMergeAccount(@Field("token") String token, @Field("nationCode") String nationCode,
                                                               @Field("phone") String phone, @Field("verifyCode") String verifyCode,
                                                               @Field("loginType") int loginType);

    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/user/changePhone")
    Observable<RESTResponse> modifyPhoneNumber(@Field("token") String token, @Field("nationCode") String nationCode,
                                               @Field("phone") String phone, @Field("verifyCode") String verifyCode);

    /**
     * type is an int sent as decimal text beside the code.
     */
    @GET("https://gateway.example/acapi/login/app/wechat")
    Observable<RestCodeResponse> getWeChatUserInfo(@Query("code") String code, @Query("type") int type);

    /**
     * The Boolean payload is the answer for the given unionId.
     */
    @GET("https://gateway.example/acapi/login/isWeiXinBindUser")
    Observable<RestCodeResponse<Boolean>> isWeiXinBindUser(@Query("unionId") String unionId);

    @GET("https://gateway.example/appapi/user/getWalletInfo")
    Observable<RestCodeResponse<WalletInfoEntry>> getWalletInfo();

    /**
     * The static JSON files sit on a separate host; the time value only varies the URL, so each
     * distinct time gives a distinct request that a URL-keyed cache cannot answer from an earlier
     * one.
     */
    @GET("https://static.cdn.example/walive_protocol.json")
    Observable<RestCodeResponse> getAnchorProtocol(@Query("time") long time);

    @GET("https://static.cdn.example/emergency_notice.json")
    Observable<RestCodeResponse<PublicNoticeEntry>> getPublicNotice(@Query("time") long time);

    /**
     * Takes no time value, so every call requests exactly the same URL, unlike its neighbours.
     */
    @GET("https://static.cdn.example/logoff_protocol.json")
    Observable<RestCodeResponse> getLoginOff();

    @GET("https://static.cdn.example/service_control.json")
    Observable<RestCodeResponse<Boolean>> serviceControl(@Query("time") long time);

    /**
     * The country / region calling-code lists (Chinese and English) and the language JSON that
     * goes with them; static files like the ones above.
     */
    @GET("https://static.cdn.example/nation_code_language.json")
    Observable<Object> getCountryLanguageJson(@Query("time") long time);

    /**
     * The two country lists share one payload type, so the same parsing serves both;
     * getCountryJsonEn below differs only in file.
     */
    @GET("https://static.cdn.example/nation_code.json")
    Observable<RestCodeResponse<List<CountryHeadEntry>>> getCountryJson(@Query("time") long time);

    @GET("https://static.cdn.example/nation_code_en.json")
    Observable<RestCodeResponse<List<CountryHeadEntry>>> getCountryJsonEn(@Query("time") long time);

    /**
     * Both values are query parameters and the reply's data is a String.
     */
    @GET("https://gateway.example/acapi/user/getDeviceNumber")
    Observable<RestCodeResponse<String>> getDeviceNumber(@Query("token") String token, @Query("deviceNumber") String deviceNumber );

    /**
     * The body is a BodyRes object, not a RequestBody, so a converter registered on Retrofit must
     * serialise it; without one, this method fails when it is first used.
     */
    @POST("https://gateway.example/acapi/user/putDeviceNumber")
    Observable<RestCodeResponse<String>> putDeviceNumber(@Body BodyRes params);

    /**
     * The payload is a raw List, so its elements come back untyped and must be cast by the caller.
     */
    @POST("https://gateway.example/acapi/user/athleteList")
    Observable<RestCodeResponse<List>> getUserAthleteList(@Body RequestBody params);

    /**
     * Posted to a different host than the rest of this interface.
     */
    @POST("https://backend.example/appapi/relation/isFollowed")
    Observable<RestCodeResponse> isFollowed(@Body RequestBody params);

    /**
     * getBuyVipTime and updateBuyVipTime share the same untyped envelope; the body decides which
     * user and value are meant.
     */
    @POST("https://gateway.example/acapi/user/getBuyVipTime")
    Observable<RestCodeResponse> getBuyVipTime(@Body RequestBody params);

    @POST("https://gateway.example/acapi/user/updateBuyVipTime")
    Observable<RestCodeResponse> updateBuyVipTime(@Body RequestBody params);

    @POST("https://gateway.example/appapi/advertisement/addEvents")
    Observable<RestCodeResponse> addAdvEvents(@Body RequestBody params);

    /** Deletes the user's alias at the push service (its REST address is given whole). */
    @DELETE
    Observable<ResponseBody> jiguangDeleteAlias(@Url String url);
}
