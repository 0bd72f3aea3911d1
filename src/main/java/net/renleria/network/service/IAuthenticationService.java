/*
 * Declares Retrofit endpoints for identity checks, referee and coach role applications, and family
 * links between users. Each call returns an Rx Observable that sends its request only when
 * subscribed. Every URL is absolute, so the Retrofit base URL is not used. Nearly all calls pass
 * the session token as a query parameter, but the two claim-list calls pass a userId string
 * instead. Replies on webapi paths come wrapped in RESTResponse and replies on appapi paths in
 * RestCodeResponse, except queryBindSelfChild, which reads an appapi path through RESTResponse.
 */
package net.renleria.network.service;

import net.renleria.network.pojo.authentication.AuthenticationAffectionBindChild;
import net.renleria.network.pojo.authentication.AuthenticationAffectionResponse;
import net.renleria.network.pojo.authentication.AuthenticationBottomSection;
import net.renleria.network.pojo.authentication.AuthenticationIdentifyStatus;
import net.renleria.network.pojo.authentication.AuthenticationJudgeAndCoachRequestParam;
import net.renleria.network.pojo.authentication.AuthenticationRealNameRequestParam;
import net.renleria.network.pojo.authentication.AuthenticationRealNameResponse;
import net.renleria.network.pojo.authentication.AuthenticationSearchUserResponse;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import net.renleria.model.StarRecorderEntry;

/**
 * Several types are shared across calls. AuthenticationRealNameRequestParam is the body for both
 * applying and appealing. The referee and coach fetches return
 * AuthenticationJudgeAndCoachRequestParam, the same type posted to applyAuthJudgeAndCoach. The
 * ID-type list and both level lists arrive as AuthenticationBottomSection arrays. The action calls
 * declare a raw RESTResponse, so callers get no typed payload. getChildInfo and queryBindSelfChild
 * request the same URL with the same userId parameter and differ only in their wrapper type.
 * applyToBeChild sends its parentId argument under the query name userId, while applyToBeParent
 * sends its argument as childUserId.
 */
public interface IAuthenticationService {
    //获取身份证
    @GET("https://backend.example/webapi/schedulelive/idcard/status")
    Observable<RESTResponse> checkAuthStatus(@Query("token") String token);
    //查询用户的身份证认证状态
    @GET("https://backend.example/webapi/app/user/identity/status")
    Observable<RESTResponse<AuthenticationIdentifyStatus>>fetchIdentifyStatus(@Query("token") String token);
    //获取身份证类型
    @GET("https://backend.example/webapi/app/user/idtype/list")
    Observable<RESTResponse<AuthenticationBottomSection[]>>fetchIdentifyType(@Query("token")String token);
    //用户申请认证实名
    @POST("https://backend.example/webapi/app/user/cardnum/verify")
    Observable<RESTResponse<AuthenticationRealNameResponse>>applyAuthenticationRealName(@Query("token") String token,@Body AuthenticationRealNameRequestParam param);
    //用户申诉身份证实名
    @POST("https://backend.example/webapi/app/user/cardnum/appeal")
    Observable<RESTResponse>appealAuthenticationRealName(@Query("token") String token, @Body AuthenticationRealNameRequestParam param);
    //获取用户的裁判
    @GET("https://backend.example/webapi/work/role/referee/get")
    Observable<RESTResponse<AuthenticationJudgeAndCoachRequestParam> >fetchJudgeInfo(@Query("token") String token);
    //获取裁判等级列表
    @GET("https://backend.example/webapi/work/role/referee/level/list")
    Observable<RESTResponse<AuthenticationBottomSection[]> >fetchJudgeLevelList(@Query("token")String token);
    //获取用户的教练
    @GET("https://backend.example/webapi/work/role/coach/get")
    Observable<RESTResponse<AuthenticationJudgeAndCoachRequestParam>>fetchCoacheInfo(@Query("token") String token);
    //获取教练等级列表
    @GET("https://backend.example/webapi/work/role/coach/level/list")
    Observable<RESTResponse<AuthenticationBottomSection[]>>fetchCoachLevelList(@Query("token")String token);
    /*
    * 申请裁判身份和教练身份
    * */
    @POST("https://backend.example/webapi/work/role/apply")
    Observable<RESTResponse>applyAuthJudgeAndCoach(@Query("token") String token,@Body AuthenticationJudgeAndCoachRequestParam param);
    /**
     * 获取家人的关系
     * */
    @GET("https://backend.example/webapi/family/members")
    Observable<RESTResponse<AuthenticationAffectionResponse>> fetchFamilyMember(@Query("token") String token);
    /*
    * 根据用户手机号 搜索用户
    * */
    @GET("https://backend.example/webapi/app/user/findbyphone")
    Observable<RESTResponse<AuthenticationSearchUserResponse>>queryUserByPhone(@Query("token") String token,@Query("phone")String phone);
    /*
    * 申请成为孩子
    * */
    @POST("https://backend.example/webapi/family/apply/child")
    Observable<RESTResponse>applyToBeChild(@Query("token") String token,@Query("userId") long parentId);
    /*
    * 申请成为父母
    * */
    @POST("https://backend.example/webapi/app/user/apply/parent")
    Observable<RESTResponse>applyToBeParent(@Query("token") String token,@Query("childUserId")long childId);
    /*
    * 取消关系
    * */
    @POST("https://backend.example/webapi/family/cancel")
    Observable<RESTResponse>applyCancelRelation(@Query("token") String token,@Query("userId")long userId,@Query("type")int type);
    /*
    * 查看是否绑定过认证用户，以及头像，
    * */
    @GET("https://backend.example/appapi/user/claim/list")
    Observable<RestCodeResponse<AuthenticationAffectionBindChild>>getChildInfo(@Query("userId") String userId);
    /**
     * 获取自己所管理的用户,绑定过的用户
     * */
    @GET("https://backend.example/appapi/user/claim/list")
    Observable<RESTResponse<AuthenticationAffectionBindChild>>queryBindSelfChild(@Query("userId")String userId);
    /**
     * 验证是不是我的孩子
     * */
    @POST("https://backend.example/webapi/family/claim/child/verify")
    Observable<RESTResponse>claimChildVerify(@Query("token") String token, @Query("cardNum") String cardNum);

    //查询用户的身份证认证状态 (the newer screens' RestCodeResponse form)
    @GET("https://backend.example/appapi/user/identity/status")
    Observable<RestCodeResponse<AuthenticationIdentifyStatus>> getAuthenticationStatus(@Query("token") String token);

    //查询用户的记录员信息
    @GET("https://backend.example/appapi/user/recorder/info")
    Observable<RestCodeResponse<StarRecorderEntry>> getUserRecorderInfo(@Query("token") String token);
}
