/*
 * Wraps user-profile server calls in Rx Observables through one shared API proxy. The methods pick
 * the current user in different ways: the session token from Account.token(), the uid from
 * Account.uid(), or the code or user id from AccountBiz. Some take a token or id from the caller
 * instead. uiWorker methods hand back response envelopes, while dataOrErrAsync methods return the
 * data model directly. The only shared state is the static singleton and the proxy built when the
 * class initializes.
 */
package net.renleria.network.service;

import java.util.List;

import net.renleria.biz.AccountBiz;
import net.renleria.db.UserFan;
import net.renleria.db.UserFollower;
import net.renleria.live.model.ResponseData;
import net.renleria.model.UserBaseInfo;
import net.renleria.model.UserConnectInfo;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.Account;
import net.renleria.network.Obs;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class UserService {
    public static UserService instance = new UserService();
    /**
     * Created at class initialization along with instance, so every method finds it set.
     */
    public static IUserService userApi = HttpHelper.createService(net.renleria.network.service.IUserService.class);


    public static UserService getInstance() {
        return instance;
    }

    public Observable<StatusResponse> createTeamUpdateUserInfo(String name, String avator) {
        return Obs.uiWorker(userApi.createTeamUpdateUserInfo(name, avator, Account.token()));
    }

    public Observable<RESTResponse<UserNewInfo>> getAffectionUserInfo(String targetId) {
        // Same API call as getHomePageUserInfo, but the viewer id comes from Account.uid() through
        // Long.toString (a uid of 42 is sent as "42"). The RESTResponse envelope is kept via
        // uiWorker instead of being unwrapped.
        return Obs.uiWorker(userApi.getHomePageUserInfo(Long.toString(Account.uid()), targetId));
    }

    public Observable<RESTResponse> updateUserInfo(UploadPlayer player) {
        return Obs.uiWorker(userApi.updateUserInfo(Account.token(), player));
    }

    public Observable<RESTResponse> updaterUserInfo(UploadUser user) {
        return Obs.uiWorker(userApi.updaterUserInfo(Account.token(), user));
    }

    public Observable<RESTResponse> updateLeaguePlayerHead(UploadPlayer player, long leagueId) {
        return Obs.uiWorker(userApi.updateLeaguePlayerHead(Account.token(), player, leagueId));
    }

    public Observable<RestCodeResponse<UserNewInfo>> getUserInfoNew(String targetId) {
        return Obs.uiWorker(userApi.getUserInfoNew(targetId));
    }

    public Observable<RestCodeResponse> updateUserInfoNew(String base64) {
        // base64 is sent verbatim as a JSON body to the updaterUserInfo overload that takes no
        // token argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), base64);
        return Obs.uiWorker(userApi.updaterUserInfo(body));

    }

    public Observable<ResponseData> updateUserBatch(String info, String token) {
        // Two tokens are sent: the caller's token argument after info, then the session token from
        // Account.token().
        return Obs.uiWorker(userApi.updateUserBatch(info, token, Account.token()));
    }

    public Observable<ResponseData> updateIntroduction(String token, String content) {
        // Only the caller-supplied token is sent; Account.token() is not read here.
        return Obs.uiWorker(userApi.updateIntroduction(token, content));
    }

    public Observable<ResponseData> setGender(String gender) {
        // The user is identified by AccountBiz.queryCurrentCode(), whereas setBirthday uses
        // queryCurrentUserId().
        return Obs.uiWorker(userApi.setGender(AccountBiz.queryCurrentCode(), gender));
    }


    public Observable<ResponseData> setBirthday(String content) {
        return Obs.uiWorker(userApi.setBirthday(content, AccountBiz.queryCurrentUserId()));
    }

    public Observable<ResponseData> updatePosition(String content) {
        // Same code lookup as setGender, with the fixed argument "location" placed before the
        // content.
        return Obs.uiWorker(userApi.updatePosition(AccountBiz.queryCurrentCode(), "location", content));
    }

    public Observable<ResponseData> getPlayerOrLeagueOrUserInfo(String playerId) {
        return Obs.uiWorker(userApi.getUserOrPlayerInfo(playerId, AccountBiz.queryCurrentCode()));
    }

    public Observable<ResponseData> hasCareer(String id) {
        return Obs.uiWorker(userApi.hasCareer(id));
    }

    public Observable<JsonParsingResponse> updaterClaimUserInfo(String type, String id) {
        return Obs.uiWorker(userApi.updaterClaimUserInfo(type, id, Account.token()));
    }

    public Observable<RESTResponse<List<UserConnectInfo>>> queryUserClaimedList(long playerId) {
        return Obs.uiWorker(userApi.queryUserClaimedList(Account.token(), playerId));
    }

    public Observable<RESTResponse<ChooseClaimsListResponse>> queryChooseClaimedList(long playerId) {
        return Obs.uiWorker(userApi.queryChooseClaimedList(Account.token(), playerId));
    }

    public Observable<RESTResponse> applyOrClaimData(String[] ids, long busId,
                                                     long teamId, int applyType) {
        String bindUser;
        // Only applyType 1 gives "BindUser"; every other value, such as 0 or 2, gives
        // "BindAppeal".
        if (applyType == 1) {
            bindUser = "BindUser";
        } else {
            bindUser = "BindAppeal";
        }
        // The chosen label is packed with ids, busId and teamId into one request object, sent
        // together with the session token.
        ClaimOrAppealRequestParam param = new ClaimOrAppealRequestParam(ids,
                busId,teamId, bindUser);
        return Obs.uiWorker(userApi.applyOrClaimData(Account.token(),
                param));
    }

    public Observable<RESTResponse> applyMergeRenleriaData(long busId,
                                                        long teamId, String name,
                                                        int playerId, boolean isMom) {
        return Obs.uiWorker(userApi.applyMergeRenleriaData(Account.token(), busId,
                teamId, name, playerId, isMom));
    }

    public Observable<UserNewInfo> getHomePageUserInfo(String userId, String targetId) {
        // Unwrapped counterpart of getAffectionUserInfo: the caller supplies both ids and receives
        // UserNewInfo directly.
        return Obs.dataOrErrAsync(userApi.getHomePageUserInfo(userId, targetId));
    }

    public Observable<List<UserFan>> getUserFans(String targetId, int offset, int limit, String userId) {
        return Obs.dataOrErrAsync(userApi.getUserFans(targetId, offset, limit, userId));
    }

    public Observable<List<UserFollower>> getUserFollowers(String targetId, int offset, int limit, String userId) {
        return Obs.dataOrErrAsync(userApi.getUserFollowers(targetId, offset, limit, userId));
    }

    public Observable<UserScheduleCount> getUserScheduleCount(String userId) {
        return Obs.dataOrErrAsync(userApi.getUserScheduleCount(userId));
    }

    public Observable<UserNewInfo> getUserInfo(String userId) {
        return Obs.dataOrErrAsync(userApi.getUserInfo(userId));
    }

    public Observable<StatusResponse> getPersonData(String userId) {
        // Stays on uiWorker, so it yields the StatusResponse envelope, unlike the neighbouring
        // dataOrErrAsync lookups.
        return Obs.uiWorker(userApi.getPersonData(userId));
    }

    public Observable<UserEditInfo> getUserEditInfo(String userId) {
        return Obs.dataOrErrAsync(userApi.getUserEditInfo(userId));
    }

    public Observable<List<Schedule>> getUserScheduleWithScheduleStatus(int page,
                                                                        String userId,
                                                                        int offset,
                                                                        int limit) {
        return Obs.dataOrErrAsync(userApi.getUserScheduleWithScheduleStatus(page, userId, offset, limit));
    }

    public Observable<List<UserBaseInfo>> getUserByName(String name, Integer page, Integer pageSize) {
        return Obs.dataOrErrAsync(userApi.getUserByName(name, page, pageSize));
    }

    public Observable<RestCodeResponse<Integer>> getUnreadMsg(String userId) {
        // Only the user id is sent, with no token, and the Integer result stays inside
        // RestCodeResponse.
        return Obs.uiWorker(userApi.getUnreadMsg(userId));
    }

}
