/*
 * Wraps the endpoints of IAuthenticationService for real-name verification, judge and coach
 * qualification, and parent-child relations, passing each result through Obs.uiWorker. The
 * instance and authApi are static fields filled at class initialization, so every instance,
 * including any made with the public constructor, shares one authApi. Most calls identify the
 * caller with Account.token(); queryBindSelfChild and getChildInfo instead send
 * AccountBiz.queryCurrentUserId().
 */
package net.renleria.network.service;

import net.renleria.biz.AccountBiz;
import net.renleria.network.Account;
import net.renleria.network.Obs;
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

import rx.Observable;

public class AuthenticationService {

    /**
     * Created eagerly, so getInstance only builds a new one if this public field has been set to
     * null.
     */
    public static AuthenticationService instance = new AuthenticationService();

    /**
     * Built once when the class initializes, before any constructor runs, and used by all
     * instances.
     */
    public static IAuthenticationService authApi = HttpHelper.createService(IAuthenticationService.class);

    public AuthenticationService() {
    }

    public static synchronized AuthenticationService getInstance() {
        if (instance == null) {
            instance = new AuthenticationService();
        }
        return instance;
    }

    /**
     * 申请实名认证
     */
    public Observable<RESTResponse<AuthenticationRealNameResponse>> applyAuthenticationRealName(AuthenticationRealNameRequestParam param) {
        // Sends the token, then the whole request object; the reply is typed with
        // AuthenticationRealNameResponse, while the appeal call below returns an untyped
        // RESTResponse.
        return Obs.uiWorker(authApi.applyAuthenticationRealName(Account.token(), param));
    }

    /**
     * 实名认证申诉
     */
    public Observable<RESTResponse> appealAuthenticationRealName(AuthenticationRealNameRequestParam param) {
        return Obs.uiWorker(authApi.appealAuthenticationRealName(Account.token(), param));
    }

    /**
     * 获取认证状态
     */
    public Observable<RESTResponse<AuthenticationIdentifyStatus>> fetchIdentifyStatus() {
        return Obs.uiWorker(authApi.fetchIdentifyStatus(Account.token()));
    }

    /**
     * 获取认证类型列表
     */
    public Observable<RESTResponse<AuthenticationBottomSection[]>> fetchIdentifyType() {
        return Obs.uiWorker(authApi.fetchIdentifyType(Account.token()));
    }

    /**
     * 获取裁判等级选择列表
     */
    public Observable<RESTResponse<AuthenticationBottomSection[]>> fetchJudgeLevelList() {
        return Obs.uiWorker(authApi.fetchJudgeLevelList(Account.token()));
    }

    /**
     * 获取裁判信息
     */
    public Observable<RESTResponse<AuthenticationJudgeAndCoachRequestParam>> fetchJudgeInfo() {
        return Obs.uiWorker(authApi.fetchJudgeInfo(Account.token()));
    }

    /**
     * 获取教练等级选择列表
     */
    public Observable<RESTResponse<AuthenticationBottomSection[]>> fetchCoachLevelList() {
        return Obs.uiWorker(authApi.fetchCoachLevelList(Account.token()));
    }

    /**
     * 获取教练信息
     */
    public Observable<RESTResponse<AuthenticationJudgeAndCoachRequestParam>> fetchCoachInfo() {
        // Delegates to the interface method fetchCoacheInfo; the names differ, so renaming either
        // side needs the other changed to match.
        return Obs.uiWorker(authApi.fetchCoacheInfo(Account.token()));
    }

    /**
     * 申请裁判或者教练资格
     */
    public Observable<RESTResponse> applyJudgeAndCoach(AuthenticationJudgeAndCoachRequestParam param) {
        return Obs.uiWorker(authApi.applyAuthJudgeAndCoach(Account.token(), param));
    }

    /**
     * 查询现有关联关系
     */
    public Observable<RESTResponse<AuthenticationAffectionResponse>> fetchFamilyMember() {
        return Obs.uiWorker(authApi.fetchFamilyMember(Account.token()));
    }

    /**
     * 申请认证成为孩子
     */
    public Observable<RESTResponse> applyToBeChild(long userId) {
        return Obs.uiWorker(authApi.applyToBeChild(Account.token(), userId));
    }

    /**
     * 申请认证成为家长
     */
    public Observable<RESTResponse> applyToBeParent(long userId) {
        return Obs.uiWorker(authApi.applyToBeParent(Account.token(), userId));
    }

    /**
     * 解除亲子关系
     */
    public Observable<RESTResponse> applyCancelRelation(long userId, int relationType) {
        // relationType is forwarded unchanged with the user id; this class checks no range for it.
        return Obs.uiWorker(authApi.applyCancelRelation(Account.token(), userId, relationType));
    }

    /**
     * Sends no token: the current user id, read at call time, is the only argument.
     */
    public Observable<RESTResponse<AuthenticationAffectionBindChild>> queryBindSelfChild() {
        String userId = AccountBiz.queryCurrentUserId();
        return Obs.uiWorker(authApi.queryBindSelfChild(userId));
    }

    public Observable<RESTResponse<AuthenticationSearchUserResponse>> queryUserByPhone(String phone) {
        return Obs.uiWorker(authApi.queryUserByPhone(Account.token(),phone));
    }

    /**
     * Sends only the current user id, like queryBindSelfChild, but the reply is a RestCodeResponse
     * rather than a RESTResponse.
     */
    public Observable<RestCodeResponse<AuthenticationAffectionBindChild>> getChildInfo() {
        String userId = AccountBiz.queryCurrentUserId();
        return Obs.uiWorker(authApi.getChildInfo(userId));
    }

    /**
     * userId is a caller-supplied String here, while applyToBeChild and applyToBeParent take a
     * long.
     */
    public Observable<RESTResponse> claimChildVerify(String userId) {
        return Obs.uiWorker(authApi.claimChildVerify(Account.token(), userId));
    }

    public Observable<RESTResponse> checkAuthStatus() {
        return Obs.uiWorker(authApi.checkAuthStatus(Account.token()));
    }

}
