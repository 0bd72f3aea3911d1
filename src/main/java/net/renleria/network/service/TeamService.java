/*
 * Turns team-related server calls into Rx Observables, one public method per call, all sharing one
 * API proxy made by HttpHelper.createService. Each method forwards its arguments to teamApi,
 * usually adding the session token from Account.token(). It then wraps the call in one of three
 * Obs helpers, or, for the deprecated getTeamInfo, in an inline scheduler chain. Methods taking a
 * base64 string send it unchanged as a JSON-typed request body. The only shared state is the
 * static singleton and proxy, both built once in the static block.
 */
package net.renleria.network.service;

import android.text.TextUtils;

import cn.alsafen.liveplus.bean.LeagueTeamEntry;
import cn.alsafen.liveplus.bean.RecordsBean;

import java.util.List;

import net.renleria.admin.model.CopyTeam;
import net.renleria.biz.AccountBiz;
import net.renleria.db.MyTeamResponse;
import net.renleria.db.TeamModel;
import net.renleria.live.db.TeamPlayerPss;
import net.renleria.live.model.ResponseData;
import net.renleria.model.LeagueDataContent;
import net.renleria.model.PlayerTeamRank;
import net.renleria.model.TeamData;
import net.renleria.mvp.userInfo.team.UserTeam;
import net.renleria.network.Account;
import net.renleria.network.LegacySwichMapUtil;
import net.renleria.network.Obs;
import net.renleria.network.pojo.News;
import net.renleria.network.pojo.PlayerWithClaimResponse;
import net.renleria.network.response.JsonParsingResponse;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.response.StatusResponse;
import net.renleria.pojo.SeasonAndTeamModel;
import net.renleria.pojo.TeamBaseInfo;
import net.renleria.pojo.TeamSetUp;
import net.renleria.pojo.UploadPlayer;
import net.renleria.pojo.UploadTeam;
import net.renleria.schedulelive.db.TeamBase;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamService {
    /**
     * Singleton returned by getInstance; it holds no per-instance state, so every caller ends up
     * using the same static teamApi.
     */
    public static TeamService instance;
    /**
     * Proxy read by every method at call time, so it must be assigned before the first request.
     */
    public static ITeamService teamApi;

    static {
        // Both fields are filled during class initialization, before any method of this class can
        // run.
        instance = new TeamService();
        teamApi = HttpHelper.createService(ITeamService.class);
    }


    public static TeamService getInstance() {
        return instance;
    }

    /**
     * base64 is sent verbatim as the whole body, labelled application/json with UTF-8; no token
     * argument goes with it, unlike the form-style createTeam overload further down.
     */
    public Observable<RestCodeResponse> createTeam(String base64) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), base64);
        return Obs.uiWorker(teamApi.createTeam(body));
    }

    /**
     * Object overload: the token comes first and the UploadTeam model is handed over whole, while
     * the String overload below sends a prebuilt body with no token argument.
     */
    public Observable<RESTResponse> updateTeamInfo(UploadTeam teamInfo) {
        return Obs.uiWorker(teamApi.updateTeamInfo(Account.token(), teamInfo));
    }

    public Observable<RestCodeResponse> updateTeamInfo(String base64) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), base64);
        return Obs.uiWorker(teamApi.updateTeamInfo(body));
    }

    public Observable<RestCodeResponse> updatePlayer(String base64) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), base64);
        return Obs.uiWorker(teamApi.updatePlayer(body));
    }

    /**
     * Argument order here is player then token, the reverse of updateTeamInfo(UploadTeam).
     */
    public Observable<RESTResponse> updateTeamPlayer(UploadPlayer player) {
        return Obs.uiWorker(teamApi.updateTeamPlayer(player, Account.token()));
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length token, so either case takes the
     * tokenless endpoint. Any non-empty token uses the token variant, and index is forwarded
     * unchanged to both.
     */
    public Observable<RESTResponse<PlayerWithClaimResponse[]>> fetchPlayerWithClaim(int index) {
        String token = Account.token();
        if (TextUtils.isEmpty(token)) {
            return Obs.uiWorker(teamApi.fetchPlayerWithOutTokenClaim(index));
        }
        return Obs.uiWorker(teamApi.fetchPlayerWithTokenClaim(token, index));
    }

    public Observable<ResponseData> sureToJoin(String teamId, String debugId) {
        return Obs.uiWorker(teamApi.sureToJoin(teamId, debugId, Account.token()));
    }

    public Observable<StatusResponse> requestPhone() {
        return Obs.uiWorker(teamApi.requestPhone(Account.token()));
    }

    public Observable<RESTResponse> applyUnBindData(long memberId, long somebodyId) {
        return Obs.uiWorker(teamApi.applyUnBindData(Account.token(), memberId, somebodyId));
    }


    public Observable<RESTResponse> addTeamName(String leagueName, long userId, long verify) {
        return Obs.uiWorker(teamApi.addTeamName(leagueName, userId, verify, Account.token()));
    }

    public Observable<ResponseData> deleteTeam(String id) {
        return Obs.uiWorker(teamApi.deleteTeam(id, Account.token()));
    }

    /**
     * Overload that also names the season and season-team records; both deleteTeam overloads
     * append the token last.
     */
    public Observable<ResponseData> deleteTeam(String teamId, String seasonId, String seasonTeamId) {
        return Obs.uiWorker(teamApi.deleteTeam(teamId, seasonId, seasonTeamId, Account.token()));
    }

    public Observable<ResponseData> joinTeam(String id) {
        return Obs.uiWorker(teamApi.joinTeam(id, Account.token()));
    }

    /**
     * Paging goes in the arguments while the filter travels as the raw JSON body; no token is
     * sent.
     */
    public Observable<RestCodeResponse<RecordsBean<LeagueTeamEntry>>> getLeagueTeam
            (int currentPage, int pageSize, String base64) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), base64);
        return Obs.uiWorker(teamApi.getLeagueTeam(currentPage, pageSize, body));
    }

    /**
     * Branches on null only: a null gameId calls getTeamSchedule without it, and any non-null
     * gameId, even an empty one, calls getMoreTeamSchedule with it.
     */
    public Observable<JsonParsingResponse> getTeamSchedule(String gameId, String teamId, String createTeamId) {
        if (gameId == null) {
            return Obs.uiWorker(teamApi.getTeamSchedule(teamId, createTeamId, Account.token()));
        } else {
            return Obs.uiWorker(teamApi.getMoreTeamSchedule(gameId, teamId, createTeamId, Account.token()));
        }
    }

    /**
     * statusDataAndErrorUI types the Observable to the MyTeamResponse model itself, whereas the
     * uiWorker methods return response envelopes. The same helper serves loadTeam, getTeamData,
     * setTeamInfo and getTeamPlayerData.
     */
    public Observable<MyTeamResponse> getHeadTeamInfo(String teamId) {
        return Obs.statusDataAndErrorUI(teamApi.getHeadTeamInfo(teamId, Account.token()));
    }

    public Observable<ResponseData> getSeasonTeamInfo(String teamId, String seasonId, String createTeamId) {
        return Obs.uiWorker(teamApi.getSeasonTeamInfo(teamId, seasonId, createTeamId, Account.token()));
    }

    public Observable<ResponseData> deleteSeasonTeamPlayer(String teamId, String playerId, String seasonTeamId, String uuid) {
        return Obs.uiWorker(teamApi.deleteSeasonTeamPlayer(teamId, playerId, seasonTeamId, uuid, Account.token()));
    }

    public Observable<SeasonAndTeamModel> loadTeam(String teamId) {
        return Obs.statusDataAndErrorUI(teamApi.loadTeam(teamId, Account.token()));
    }

    /**
     * The fixed first argument "introduction" is sent with the team id and new text, so callers
     * supply only those two.
     */
    public Observable<StatusResponse> refrshIntroduction(String teamId, String intro) {
        return Obs.uiWorker(teamApi.refrshIntroduction("introduction", teamId, intro,
                Account.token()));
    }

    public Observable<ResponseData> getLeagueTeams(String schduleId, String userId) {
        return Obs.uiWorker(teamApi.getLeagueTeams(schduleId, userId, Account.token()));
    }


    public Observable<JsonParsingResponse> getTeamLists(String userId, String type) {

        return Obs.uiWorker(teamApi.getTeamLists(userId, type, Account.token()));
    }

    public Observable<JsonParsingResponse> getAgainistPlans(String againstTeamId,
                                                            String signTeamId, String scheduleId, String createTeamId) {
        return Obs.uiWorker(teamApi.getAgainistPlans(againstTeamId, signTeamId, scheduleId,
                createTeamId, Account.token()));
    }

    public Observable<StatusResponse> resetAgainist(String teamId, String seasonId,
                                                    String homeId, String guestId) {

        return Obs.uiWorker(teamApi.resetAgainist(teamId, seasonId, homeId, guestId,
                Account.token()));
    }

    public Observable<JsonParsingResponse> searchTeam(String schduleId,
                                                      String type,
                                                      String content) {
        return Obs.uiWorker(teamApi.searchTeam(schduleId, type, content,
                Account.token()));
    }

    /**
     * The user id comes from AccountBiz.queryCurrentUserId() and a fixed "0" is added here, so the
     * current account must be resolvable when this is called.
     */
    public Observable<StatusResponse> joinLeague(String teamId, String uuId) {

        return Obs.uiWorker(teamApi.joinLeague(teamId, uuId, AccountBiz.queryCurrentUserId(), "0",
                Account.token()));
    }

    public Observable<JsonParsingResponse> getTeamPrices(String scheduleId, String ourTeamId) {

        return Obs.uiWorker(teamApi.getTeamPrices(scheduleId, ourTeamId, Account.token()));
    }

    /**
     * Form-style overload: only image, name, userId and lead come from the caller. The other three
     * slots get the fixed values "0", "" and "", with the token last.
     */
    public Observable<JsonParsingResponse> createTeam(String image, String name, String userId, String lead) {
        return Obs.uiWorker(teamApi.createTeam(image, name, "0", "",
                userId, lead, "", Account.token()));
    }

    public Observable<TeamData> getTeamData(String teamId) {
        return Obs.statusDataAndErrorUI(teamApi.getTeamData(teamId, Account.token()));
    }


    public Observable<ResponseData> topMedia(String teamId, String accountTeamId,
                                             String mediaId, String type) {
        return Obs.uiWorker(teamApi.topMedia(teamId, accountTeamId, mediaId, type,
                Account.token()));
    }

    public Observable<ResponseData> deleteMedia(String teamId, String mediaId, String type) {
        return Obs.uiWorker(teamApi.deleteMedia(teamId, mediaId, type, Account.token()));
    }

    /**
     * No token is sent, and dataOrErrAsync types the Observable to LeagueDataContent directly.
     */
    public Observable<LeagueDataContent> getLeagueDataMenuList(String leagueId) {
        return Obs.dataOrErrAsync(teamApi.getLeagueDataMenuList(leagueId));
    }

    /**
     * baseJson is passed as a plain argument, not wrapped in a RequestBody like the base64
     * methods.
     */
    public Observable<TeamSetUp> setTeamInfo(String baseJson) {
        return Obs.statusDataAndErrorUI(teamApi.setTeamInfo(baseJson, Account.token()));
    }

    // Requests the whole player list in a single page
    public Observable<TeamPlayerPss> getTeamPlayerData(String teamId,
                                                       String accountTeamId,
                                                       String seasonTeamId,
                                                       int page) {
        // Page size is fixed at Integer.MAX_VALUE (2147483647) and page is forwarded as given;
        // this call sends no token.
        return Obs.statusDataAndErrorUI(
                teamApi.getTeamPlayerData(page, Integer.MAX_VALUE, teamId, accountTeamId, seasonTeamId));
    }

    public Observable<StatusResponse> deleMyTeam(String teamId) {
        return Obs.uiWorker(teamApi.deleMyTeam(teamId, Account.token()));
    }

    public Observable<List<News>> getTeamFeeds(String teamId, int page, int pageSize) {
        return Obs.dataOrErrAsync(teamApi.getMoreFeed(teamId, page, pageSize));
    }

    public Observable<List<PlayerTeamRank>> getLeagueTeamRank(String mainId,
                                                              String teamId,
                                                              String start,
                                                              String end,
                                                              String percentage,
                                                              String leagueId,
                                                              String matchRound,
                                                              String token,
                                                              String rankType
    ) {
        // The token is a caller argument rather than Account.token(), so the caller decides which
        // token is sent; all nine strings are forwarded in signature order.
        return Obs.dataOrErrAsync(teamApi.getLeagueTeamRank(mainId, teamId, start, end, percentage, leagueId,
                matchRound, token, rankType));
    }

    public Observable<List<UserTeam>> getUserTeams(
            String userId,
            int page,
            String accessToken,
            int pageSize
    ) {
        // accessToken also comes from the caller and keeps its place between page and pageSize.
        return Obs.dataOrErrAsync(teamApi.getUserTeams(userId, page, accessToken, pageSize));
    }

    public Observable<List<TeamModel>> getTeamByName(String name, Integer page, Integer pageSize) {
        return Obs.dataOrErrAsync(teamApi.getTeamByName(name, page, pageSize));
    }

    public Observable<List<CopyTeam>> getCopyTeams(String name, int createUserId, int copySeasonId) {
        return Obs.dataOrErrAsync(teamApi.getCopyTeams(name, createUserId, copySeasonId));
    }

    @Deprecated
    public Observable<TeamBase> getTeamInfo(long teamId) {
        // Inline form of the Obs helpers. The request subscribes on the io scheduler, and each
        // response is mapped by LegacySwichMapUtil.messageOrError and passed through
        // Observable.just. Results are delivered on the Android main thread.
        return teamApi.getTeamInfo(teamId, Account.token())
                .subscribeOn(Schedulers.io())
                .switchMap(LegacySwichMapUtil::messageOrError)
                .switchMap(Observable::just)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TeamBaseInfo> getTeamInfo(String teamId) {
        // Takes a String id, sends no token, and has dataOrErrAsync unwrap the TeamBaseInfo.
        return Obs.dataOrErrAsync(teamApi.getTeamInfo(teamId));
    }
}
