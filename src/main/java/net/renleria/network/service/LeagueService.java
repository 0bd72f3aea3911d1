/*
 * Exposes the league, season, schedule, VIP and recommendation endpoints of ILeagueService as
 * RxJava Observables. Most methods forward their arguments to the shared leagueApi proxy, often
 * adding the session token from Account.token(), and pass the resulting Observable through one of
 * the Obs helpers. A few methods unwrap the response themselves with switchMap: they check a
 * state, status or code field and turn any unexpected value into a BadResponseError.
 * getListAllSubjects and getVipDetail subscribe straight away and push their outcome into a
 * DataResult instead of returning an Observable. All methods share the single static leagueApi.
 */
package net.renleria.network.service;

import cn.alsafen.liveplus.bean.NonMatchSupEntry;
import cn.alsafen.liveplus.bean.PopularityEntry;
import cn.alsafen.liveplus.bean.PopularityRankingEntry;
import cn.alsafen.liveplus.bean.RecordsBean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.renleria.admin.model.CreateLeagueEntry;
import net.renleria.admin.model.PcdEntry;
import net.renleria.biz.AccountBiz;
import net.renleria.db.SeasonTeamRank;
import net.renleria.fragment.entry.PageEntry;
import net.renleria.framework.domain.request.DataResult;
import net.renleria.framework.domain.request.NetState;
import net.renleria.live.db.League;
import net.renleria.live.db.LeaguePrice;
import net.renleria.live.db.NewLeague;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.Stage;
import net.renleria.live.model.LeagueAdmin;
import net.renleria.live.model.ResponseData;
import net.renleria.message.error.PlayerCountLimitException;
import net.renleria.model.AttentionLeague;
import net.renleria.model.FindCdContent;
import net.renleria.model.LeagueEntry;
import net.renleria.model.LeagueInfoModel;
import net.renleria.model.LiveFeedEntry;
import net.renleria.model.PrizeShowModel;
import net.renleria.model.SubjectStateEntry;
import net.renleria.model.WAMemberSwitchEntry;
import net.renleria.mvp.userInfo.league.UserLeague;
import net.renleria.network.Account;
import net.renleria.network.LegacySwichMapUtil;
import net.renleria.network.Obs;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.pojo.BodyRes;
import net.renleria.network.pojo.HomeLeagueListResp;
import net.renleria.network.pojo.HomeLeagueResponse;
import net.renleria.network.pojo.LeagueInfo;
import net.renleria.network.pojo.LeagueList;
import net.renleria.network.pojo.MyVipLeagues;
import net.renleria.network.pojo.News;
import net.renleria.network.pojo.OpenVipBody;
import net.renleria.network.pojo.PlayBack;
import net.renleria.network.pojo.PlayBackList;
import net.renleria.network.pojo.RecommendBanner;
import net.renleria.network.pojo.RecommendListByLive;
import net.renleria.network.pojo.RecommendPageModules;
import net.renleria.network.pojo.RecommendQueryFollow;
import net.renleria.network.pojo.ScheduleInfo;
import net.renleria.network.pojo.TeamInfo;
import net.renleria.network.pojo.User;
import net.renleria.network.pojo.VipDetailRes;
import net.renleria.network.response.JsonParsingResponse;
import net.renleria.network.response.Nothing;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.response.StatusResponse;
import net.renleria.pojo.BodyResponse;
import net.renleria.pojo.HomeSearch;
import net.renleria.pojo.ListAllSubjects;
import net.renleria.pojo.PayWxParams;
import net.renleria.pojo.UploadLeague;
import net.renleria.search.entry.SearchEntry;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeagueService {
    /**
     * Eagerly created instance that getInstance returns; it is built during class initialization,
     * so no lazy-creation logic or locking is involved.
     */
    public static LeagueService leagueService = new LeagueService();
    /**
     * Built once when the class is initialized and used by every method; because it is static, all
     * instances of this class send requests through the same proxy.
     */
    public static ILeagueService leagueApi = HttpHelper.createService(ILeagueService.class);

    public static LeagueService getInstance() {
        return leagueService;
    }

    /**
     * The token goes first here but last in addSeason; the argument order must match each
     * ILeagueService method, because several take only Strings or Longs and a swap would still
     * compile.
     */
    public Observable<Nothing> activeSeason(Long leagueId, Long seasonId) {
        return Obs.dataOrErrAsync(leagueApi.activeSeason(Account.token(), leagueId, seasonId));
    }

    /**
     * Unlike most season calls, this one goes through statusDataAndErrorUI, so the caller gets the
     * Season unwrapped by that helper rather than a raw response.
     */
    public Observable<Season> addSeason(String leagueId, String name, String timestamp) {
        return Obs.statusDataAndErrorUI(leagueApi.addSeason(leagueId, name, timestamp, Account.token()));
    }

    public Observable<List<SeasonTeam>> apiGetSeasonTeam(long leagueId) {
        return Obs.dataOrErrAsync(leagueApi.apiGetSeasonTeam(leagueId, Account.token()));
    }

    /**
     * Every field is a String and is passed by position, with the token appended last; swapping
     * two neighbouring arguments compiles without error but sends the values under the wrong
     * names.
     */
    public Observable<ResponseData> applyLeague(String leagueName,
                                                String fullName,
                                                String leagueType,
                                                String leagueArea,
                                                String address,
                                                String contact,
                                                String mobile,
                                                String email,
                                                String leagueIntro,
                                                String icon,
                                                String background,
                                                String start,
                                                String end,
                                                String limit,
                                                String type) {
        return Obs.uiWorker(leagueApi.applyLeague(
                leagueName,
                fullName,
                leagueType,
                leagueArea,
                address,
                contact,
                mobile,
                email,
                leagueIntro,
                icon,
                background,
                start,
                end,
                limit,
                type,
                Account.token()));
    }

    /**
     * The response is inspected by its numeric state, so callers can tell a player-limit rejection
     * apart from other failures by the exception type.
     */
    public Observable<Nothing> applyLeagueRecruit(long seasonId, long leagueId, TeamInfo teamInfo) {
        return Obs.uiWorker(leagueApi.applyLeagueRecruit(
                Account.token(),
                seasonId,
                leagueId,
                teamInfo)
        ).switchMap(r -> {
            switch (r.getState()) {
                // State 1 is the only success case; it emits an empty Nothing marker because the
                // caller needs only completion.
                case 1:
                    return Observable.just(new Nothing());
                // Both limit states share one branch and expect the response object to hold a
                // count. For example, an object of 12 becomes "12" and then 12, while 12.0 or null
                // becomes "12.0" or "null", fails to parse, and leaves num at -1.
                case 40113:
                case 40115:
                    int num = -1;
                    try {
                        num = Integer.valueOf(String.valueOf(r.getObject()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The error carries the whole response as well as the parsed count, so a
                    // handler can still read the other fields when num is -1.
                    return Observable.error(new PlayerCountLimitException(r, num));
            }
            // Reached by every state not listed above, because the switch has no default branch.
            return Observable.error(new BadResponseError(r));
        });
    }

    /**
     * The argument named token is stored as the body's subject, and the leagueId becomes its
     * league. The session credential is sent separately through Account.token().
     */
    public Observable<RestCodeResponse<String>> bindSubject(String token, String leagueId) {
        BodyResponse response = new BodyResponse();
        response.setSubject(token);
        response.setLeague(leagueId);
        return Obs.uiWorker(leagueApi.bindSubject(Account.token(),response));
    }

    public Observable<RestCodeResponse> checkLeagueName(String leagueName) {
        return Obs.uiWorker(leagueApi.checkLeagueName(leagueName));
    }

    public Observable<StatusResponse> closeLeague(String code, String reason) {
        return Obs.uiWorker(leagueApi.closeLeague(code, reason, Account.token()));
    }

    public Observable<RestCodeResponse<CreateLeagueEntry>> createLeague(String json){
        // Expects JSON that is already serialized; the string is wrapped as-is with a UTF-8 JSON
        // media type and is not checked here.
        RequestBody reqbody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return Obs.uiWorker(leagueApi.createLeague(reqbody));
    }

    /**
     * Stage, teams and sports centre are nested objects that may be missing. Each one is
     * null-checked, so a missing one sends null for its id (and for the centre's name) instead of
     * throwing a NullPointerException.
     */
    public Observable<Nothing> createSchedule(ScheduleInfo schedule) {
        Stage stage = schedule.getStage();
        SeasonTeam homeTeam = schedule.getHomeTeam();
        SeasonTeam guestTeam = schedule.getAwayTeam();
        SportsCenter sportCenter = schedule.getSportsCenter();
        // The centre's id and name both come from the same SportsCenter, so a null centre nulls
        // both of them together.
        return Obs.dataOrErrAsync(leagueApi.createSchedule(
                Account.token(),
                schedule.getLeagueId(),
                schedule.getSeasonId(),
                stage == null ? null : stage.getStageId(),
                homeTeam == null ? null : homeTeam.getTeamId(),
                guestTeam == null ? null : guestTeam.getTeamId(),
                schedule.getMatchTime(),
                sportCenter == null ? null : sportCenter.getSportCenterId(),
                sportCenter == null ? null : sportCenter.getSportsCenterName(),
                schedule.getLng(),
                schedule.getLat()));
    }

    /**
     * Sends no token, unlike most season calls.
     */
    public Observable<Season> currentSeason(Long leagueId) {
        return Obs.dataOrErrAsync(leagueApi.currentSeason(leagueId));
    }

    public Observable<StatusResponse> deleMyLeague(String leagueId) {
        return Obs.uiWorker(leagueApi.deleMyLeague(leagueId, Account.token()));
    }

    /**
     * 删除荣誉
     */
    public Observable<Nothing>  deleteHonor(String honorId) {
        return Obs.dataOrErrAsync(leagueApi.deleteHonor(honorId, Account.token()));
    }

    public Observable<ResponseData> deleteMedia(String leagueId, String seasonId, String mediaId) {
        return Obs.uiWorker(leagueApi.deleteMedia(leagueId, seasonId, mediaId, Account.token()));
    }

    public Observable<ResponseData> endSeason(String leagueId, String seasonId) {
        return Obs.uiWorker(leagueApi.endSeason(leagueId, seasonId, Account.token()));
    }

    /**
     * Paging values are turned into Strings because this endpoint takes them as text; page 2 and
     * size 20 are sent as "2" and "20".
     */
    public Observable<AttentionLeague> fetchFriendLeagueRecently(int page, int size) {
        return Obs.dataOrErrAsyncRestCode(leagueApi.fetchFriendLeagueRecently(Account.token(), String.valueOf(page), String.valueOf(size)));
    }

    public Observable<HomeLeagueListResp> fetchHomeRecommendLeague(String localArea, int page) {
        return Obs.dataOrErrAsyncRestCode(leagueApi.fetchHomeRecommendLeague(localArea, String.valueOf(page)));
    }

    public Observable<List<HomeLeagueResponse>> fetchHomeTopLeague() {
        return Obs.dataOrErrAsyncRestCode(leagueApi.fetchHomeTopLeague());
    }

    public Observable<HomeLeagueListResp> fetchOtherAreaLeague(String areaName, int page, int size) {
        return Obs.dataOrErrAsyncRestCode(leagueApi.fetchOtherAreaLeague(areaName, String.valueOf(page), String.valueOf(size)));
    }

    /**
     * Asks only for page 1 with a size of 50, so callers receive at most that first page of the
     * user's managed leagues.
     */
    public Observable<RestCodeResponse<RecordsBean<League>>> fetchUserManageLeague(){
        BodyResponse body = new BodyResponse();
        // The search key is set explicitly on the body rather than left unset.
        body.setSearchKey("");
        return Obs.uiWorker(leagueApi.fetchUserManageLeague(Account.token(),1,50,body));
    }

    /**
     * Does not use an Obs helper. It subscribes on the io scheduler, unwraps with
     * LegacySwichMapUtil.messageOrError, and switches to the main thread only after unwrapping, so
     * any error from unwrapping also arrives on the main thread.
     */
    public Observable<List<FindCdContent>> getExploreAd(int androidCode) {
        return leagueApi.getExploreAds(androidCode)
                .subscribeOn(Schedulers.io())
                .switchMap(LegacySwichMapUtil::messageOrError)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The null check runs before getState, so an absent response becomes a BadResponseError with
     * -1 instead of a NullPointerException. The position of subscribeOn in the chain does not
     * matter, because it always moves the subscription to io.
     */
    public Observable<List<PrizeShowModel>> getHonor(String leagueId) {
        return leagueApi.getHonor(leagueId)
                .switchMap(r -> {
                    if (r == null || r.getState() != 1) {
                        return Observable.error(new BadResponseError(r == null ? -1 : r.getState()));
                    } else {
                        return Observable.just(r.getResult());
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * page and size are boxed Integers and are forwarded without null checks.
     */
    public Observable<List<LeagueInfo>> getLeagueByName(String param, Integer page, Integer size) {
        return Obs.dataOrErrAsync(leagueApi.getLeagueByName(param, page, size));
    }

    /**
     * Same JSON-body wrapping as createLeague; the caller builds the request JSON.
     */
    public Observable<RestCodeResponse<WAMemberSwitchEntry>> getLeagueDetail(String json) {
        RequestBody reqbody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return Obs.uiWorker(leagueApi.getLeagueDetail(reqbody));
    }

    public Observable<StatusResponse> getLeagueInfo(String leagueId) {
        return Obs.uiWorker(leagueApi.getLeagueInfo(leagueId, Account.token()));
    }

    public Observable<RestCodeResponse<List<LiveFeedEntry>>> getLeagueLiving(String sessionId) {
        return Obs.uiWorker(leagueApi.getLeagueLiving(sessionId));
    }

    public Observable<List<News>> getLeagueNews(long leagueId, int pageIndex, int pageSize) {
        return Obs.dataOrErrAsync(leagueApi.getLeagueNews(leagueId,pageIndex,pageSize));
    }

    public Observable<LeaguePrice> getLeaguePrices(String leagueId) {
        return Obs.dataOrErrAsync(leagueApi.getLeaguePrices(leagueId));
    }

    /**
     * Only a null stageId selects the two-argument overload that has no stage; any other value is
     * sent as the stage filter.
     */
    public Observable<JsonParsingResponse> getLeagueSchedule(String leagueId, String seasonId, String stageId) {
        if(stageId == null){
            return Obs.uiWorker(leagueApi.getLeagueSchedule(leagueId, seasonId));
        }else{
            return Obs.uiWorker(leagueApi.getLeagueSchedule(leagueId, seasonId, stageId));
        }
    }


    public Observable<List<SportsCenter>> getLeagueSportCenter(long leagueId) {
        return Obs.dataOrErrAsync(leagueApi.getLeagueSportCenter(leagueId));
    }

    public Observable<List<NewLeague>> getLeagues(String leagueArea, String leaguePro,
                                                  int pageIndex, int pageSize) {
        return Obs.dataOrErrAsync(leagueApi.getLeagues(leagueArea, leaguePro, pageIndex, pageSize));
    }

    public Observable<MyVipLeagues> getLeagues2OpenVip(int pageIndex, int pageSize, String sortType) {
        return Obs.dataOrErrAsyncRestCode(leagueApi.getLeagues2OpenVip(pageIndex, pageSize, sortType, Account.token()));
    }

    /**
     * Subscribes immediately and reports through listDataResult rather than returning an
     * Observable, so the caller cannot cancel the request or chain onto it.
     */
    public void getListAllSubjects(String keyWord, int page, int pageSize, DataResult<ListAllSubjects> listDataResult) {
        BodyResponse body = new BodyResponse();
        body.setKeyWord(keyWord);
        Obs.uiWorker(leagueApi.getListAllSubjects(page,pageSize,body)).subscribe(
                res -> {
                    // Code 200 counts as success, and the server's data is passed on unchanged.
                    if (res.getCode() == 200) {
                        listDataResult.setResult(res.getData(), new NetState());
                    } else{
                        // On any other code the consumer receives a fresh empty ListAllSubjects
                        // together with a NetState built from the message text, so the data
                        // argument is never null on this path.
                        listDataResult.setResult(new ListAllSubjects(), new NetState(res.getMessage().toString()));
                    }
                }, err -> {
                    // Transport and mapping errors take the same route, using the throwable's
                    // message.
                    listDataResult.setResult(new ListAllSubjects(), new NetState(err.getMessage()));
                });
    }

    public Observable<RecommendListByLive> getListByLive(int pageIndex, int pageSize) {
        return Obs.dataOrErrAsyncRestCode(leagueApi.getListByLive(pageIndex, pageSize));
    }

    public Observable<RestCodeResponse<PageEntry>> getMinePageInfo(String json) {
        RequestBody reqbody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return Obs.uiWorker(leagueApi.getMinePageInfo(reqbody));
    }

    /**
     * Calls the four-argument getMoreLeagueSchedule overload; the stage-less variant is the next
     * method.
     */
    public Observable<JsonParsingResponse> getMoreEndLeagueSchedule(String leagueId, String seasonId, String stageId, String scheduleId) {
        return Obs.uiWorker(leagueApi.getMoreLeagueSchedule(leagueId, seasonId, stageId, scheduleId));
    }

    public Observable<JsonParsingResponse> getMoreLeagueSchedule(String leagueId, String seasonId, String scheduleId) {
        return Obs.uiWorker(leagueApi.getMoreLeagueSchedule(leagueId, seasonId,scheduleId));
    }

    /**
     * The isExpired value is copied unchanged into onlyNotExpired on the request body.
     */
    public Observable<MyVipLeagues> getMyVipLeagues(int pageIndex, int pageSize, boolean isExpired) {
        BodyRes bodyRes = new BodyRes();
        bodyRes.setOnlyNotExpired(isExpired);
        return Obs.dataOrErrAsyncRestCode(leagueApi.getMyVipLeagues(pageIndex, pageSize, bodyRes, Account.token()));
    }

    public Observable<RestCodeResponse<NonMatchSupEntry>> getNonMatchSupCount(String teamId) {
        return Obs.uiWorker(leagueApi.getNonMatchSupCount(teamId));
    }

    public Observable<RestCodeResponse<RecordsBean<PopularityRankingEntry>>> getPlayerPopularData(String json, int pageIndex, int pageSize) {
        RequestBody reqbody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return Obs.uiWorker(leagueApi.getPlayerPopularData(reqbody, pageIndex, pageSize));
    }

    public Observable<List<NewLeague>> getPopLeague(String leagueArea, String leaguePro,
                                                    int pageIndex, int pageSize) {
        return Obs.dataOrErrAsync(leagueApi.getPopLeagues(leagueArea, leaguePro, pageIndex, pageSize));
    }

    public Observable<List<RecommendBanner>> getRecommendBanner() {
        return Obs.dataOrErrAsyncRestCode(leagueApi.getBanners());
    }

    public Observable<List<RecommendPageModules>> getRecommendPageModules(int type) {
        return Obs.dataOrErrAsyncRestCode(leagueApi.getRecommendPageModules(type));
    }

    public Observable<StatusResponse> getSchdeule(String leagueId) {
        return Obs.uiWorker(leagueApi.getSchdeule(leagueId));
    }

    /**
     * Unwraps by hand: the response message holds JSON array text, and each element is
     * deserialized into a SeasonTeam. For example, a message with three objects yields a list of
     * three teams.
     */
    public Observable<List<SeasonTeam>> getSeasonTeam(long leagueId, long seasonId) {
        return Obs.io(leagueApi.getSeasonTeam(leagueId, seasonId, Account.token()))
                .switchMap(i -> {
                    Gson gson = new Gson();
                    List<SeasonTeam> groups = new ArrayList<>();
                    // Gson returns null for a null message, so a missing message and an empty
                    // array both produce an empty list instead of an error. Malformed JSON throws
                    // inside switchMap, and RxJava routes that exception to onError.
                    JsonArray ja = gson.fromJson(i.getMessage(), JsonArray.class);
                    if (ja != null && ja.size() > 0) {
                        for (int j = 0; j < ja.size(); j++) {
                            SeasonTeam teamGroup = gson.fromJson(ja.get(j), SeasonTeam.class);
                            groups.add(teamGroup);
                        }
                    }
                    // Emits a newly built list, so changes the caller makes do not affect any
                    // shared state here.
                    return Observable.just(groups);
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the raw response without unwrapping; the caller reads the code and data itself.
     */
    public Observable<RestCodeResponse> getSelectableData() {
        return Obs.uiWorker(leagueApi.getSelectableData());
    }

    public Observable<List<Stage>> getStage(long longSeasonId) {
        return Obs.dataOrErrAsync(leagueApi.getStage(longSeasonId));
    }

    public Observable<RestCodeResponse<SubjectStateEntry>> getSubjectState(String json) {
        RequestBody reqbody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return Obs.uiWorker(leagueApi.getSubjectState(reqbody));
    }

    public Observable<RestCodeResponse<RecordsBean<PopularityRankingEntry>>> getTeamPopularData(String json, int pageIndex, int pageSize) {
        RequestBody reqbody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return Obs.uiWorker(leagueApi.getTeamPopularData(reqbody, pageIndex, pageSize));
    }

    public Observable<RestCodeResponse<List<String>>> getTop3(String json) {
        return Obs.uiWorker(leagueApi.getTop3(json));
    }

    /**
     * Any code other than 200 becomes a BadResponseError that carries the full response; on 200
     * the data list is emitted as-is.
     */
    public Observable<List<SeasonTeamRank>> getTopItem(String seasonId) {
        return leagueApi.getTopItem(seasonId)
                .switchMap(r -> {
                    if (r.getCode() != 200) {
                        return Observable.error(new BadResponseError(r));
                    } else {
                        return Observable.just(r.getData());
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * userId, type, date and pageIndex are forwarded unchanged; this endpoint takes no token.
     */
    public Observable<List<UserLeague>> getUserLeague(String userId, int type, String date,
                                                      int pageIndex) {
        return Obs.dataOrErrAsync(leagueApi.getUserLeague(userId, type, date, pageIndex));
    }

    public Observable<PlayBack> getUserPlaybackCountInfo() {
        return Obs.dataOrErrAsyncRestCode(leagueApi.getUserPlaybackCountInfo(Account.token()));
    }

    /**
     * The page size is fixed at 10, so the caller chooses only the page index and the filter body.
     */
    public Observable<PlayBackList> getUserPlaybackList(int pageIndex, BodyRes bodyRes) {
        return Obs.dataOrErrAsyncRestCode(leagueApi.getUserPlaybackList(Account.token(), pageIndex, 10, bodyRes));
    }

    /**
     * 查询vip详情
     */
    public void getVipDetail(String leageId, DataResult<VipDetailRes> drs) {
        // Success passes the unwrapped detail with a default NetState. An error passes a fresh
        // VipDetailRes, so the consumer always gets a non-null object and must check the NetState
        // to tell the two cases apart.
        Obs.dataOrErrAsyncRestCode(leagueApi.getVipDetail(leageId, Account.token())).subscribe(
                detail -> {
                    drs.setResult(detail, new NetState());
                }, err -> {
                    drs.setResult(new VipDetailRes(), new NetState(err.getMessage()));
                });
    }

    /**
     * Hits the same endpoint as getVipDetail but hands back the raw RestCodeResponse, letting the
     * caller inspect the code itself.
     */
    public Observable<RestCodeResponse<VipDetailRes>> getVipStatus(String leagueId) {
        return Obs.uiWorker(leagueApi.getVipDetail(leagueId, Account.token()));
    }

    public Observable<RestCodeResponse<PopularityEntry>> getWatcherPopularData(String leagueId) {
        return Obs.uiWorker(leagueApi.getWatcherPopularData(leagueId));
    }

    /**
     * Success needs status 1 and a non-null message. A status of 1 with a null message falls
     * through to the error, which then carries status 1.
     */
    public Observable<List<LeagueAdmin>> leagueAdmins(long leagueId) {
        return Obs.uiWorker(leagueApi.leagueAdmins(leagueId, Account.token())).switchMap(i -> {
            if (i.getStatus() == 1) {
                String m = i.getMessage();
                if (m != null) {
                    Gson gson = new Gson();
                    JsonArray ja = gson.fromJson(m, JsonArray.class);
                    // Only the second element of the parsed array is read and deserialized as the
                    // admin list; the first element is ignored. A message such as
                    // "[x,[{...},{...}]]" gives two admins, while an array with fewer than two
                    // elements makes get(1) throw, and that exception reaches onError.
                    List<LeagueAdmin> admins = gson.fromJson(ja.get(1), new TypeToken<List<LeagueAdmin>>() {}.getType());
                    return Observable.just(admins);
                }
            }
            return Observable.error(new BadResponseError(i.getStatus()));
        });
    }

    public Observable<LeagueEntry> leagueEntry(String leagueId) {
        // Status 1 unwraps the LeagueEntry nested in the message object; any other status is
        // reported as a BadResponseError carrying that status.
        return Obs.uiWorker(leagueApi.leagueEntry(leagueId, Account.token())).switchMap(i -> {
            if (i.getStatus() == 1) {
                return Observable.just(i.getMessage().getLeagueEntry());
            } else {
                return Observable.error(new BadResponseError(i.getStatus()));
            }
        });
    }

    public Observable<LeagueInfo> leagueInfo(long leagueId) {
        return Obs.dataOrErrAsync(leagueApi.leagueInfo(leagueId));
    }

    /**
     * Like addSeason, this uses statusDataAndErrorUI, with the token sent after the league id.
     */
    public Observable<LeagueInfoModel> leagueInfoModel(String leagueId) {
        return Obs.statusDataAndErrorUI(leagueApi.leagueInfoModel(leagueId, Account.token()));
    }

    public Observable<StatusResponse> liveStatus(String leagueId) {
        return Obs.uiWorker(leagueApi.liveStatus(leagueId));
    }

    public Observable<League> loadLeagueInfo(String leagueId) {
        return Obs.dataOrErrAsync(leagueApi.loadLeagueInfo(leagueId));
    }

    /**
     * Emits the payment parameters unwrapped from a REST-code response; starting the payment is
     * left to the caller.
     */
    public Observable<PayWxParams> openVip(OpenVipBody openVipBody) {
        return Obs.dataOrErrAsyncRestCode(leagueApi.openVip(openVipBody,Account.token()));
    }

    /**
     * 查询登录用户对联赛关注信息
     */
    public Observable<List<RecommendQueryFollow>> queryFollowed(LeagueList leagueIdList) {
        // Sends the whole list of ids in one request, and the follow state for each id comes back
        // in a single list.
        return Obs.dataOrErrAsyncRestCode(leagueApi.queryFollowed(Account.token(), leagueIdList));
    }

    /**
     * 查询地区信息
     */
    public Observable<RestCodeResponse<List<PcdEntry>>> queryPcd(int depth) {
        // depth is forwarded unchanged and selects how many levels of the area tree the server
        // returns.
        return Obs.uiWorker(leagueApi.queryPcd(depth));
    }

    /**
     * Delegates to the API method registeLeague, passing the eight strings by position followed by
     * the token.
     */
    public Observable<StatusResponse> registerLeague(String leagueName, String startTime,
                                                     String fullName, String orgName,
                                                     String leagueArea, String person,
                                                     String phone, String mobile) {
        return Obs.uiWorker(leagueApi.registeLeague(leagueName, startTime, fullName,
                orgName, leagueArea, person, phone, mobile, Account.token()));
    }

    public Observable<SearchEntry> search(String keyword) {
        return Obs.dataOrErrAsyncRestCode(leagueApi.search(keyword));
    }

    /**
     * Always sends the constant second argument "1000" together with the key.
     */
    public Observable<JsonParsingResponse> searchSchool(String key) {
        return Obs.uiWorker(leagueApi.searchSchool(key, "1000"));
    }

    /**
     * Search results are unwrapped by statusDataAndErrorUI, and the session token is sent along
     * with the query.
     */
    public Observable<HomeSearch> searchTeamOrLeague(String key) {
        return Obs.statusDataAndErrorUI(leagueApi.searchTeamOrLeague(key, Account.token()));
    }

    /**
     * The parameters are forwarded in the order seasonId, teamId, pageSize; no page index is sent.
     */
    public Observable<List<User>> seasonWorkers(long seasonId, int teamId, int pageSize) {
        return Obs.dataOrErrAsync(leagueApi.seasonWorkers(seasonId,teamId, pageSize));
    }

    public Observable<StatusResponse> setAgainist(String teamId) {
        return Obs.uiWorker(leagueApi.setAgainist(teamId));
    }


    /**
     * 上传赛季的荣誉
     */
    public Observable<Nothing> setAwards(String seasonId, String names) {
        // Uses AccountBiz.queryCurrentCode() as the credential instead of Account.token(); names
        // is sent as one string exactly as the caller built it.
        return Obs.dataOrErrAsync(leagueApi.setAwards(seasonId, names, AccountBiz.queryCurrentCode()));
    }

    public Observable<RestCodeResponse> subjectIsCreateLeague(String subject) {
        return Obs.uiWorker(leagueApi.subjectIsCreateLeague(subject));
    }

    /**
     * rank is passed as a String without any range check.
     */
    public Observable<ResponseData> topMedia(String leagueId, String seasonId, String mediaId, String rank) {
        return Obs.uiWorker(leagueApi.topMedia(leagueId, seasonId, mediaId, rank, Account.token()));
    }

    /**
     * Sends the whole UploadLeague object after the token and returns the raw RESTResponse for the
     * caller to check.
     */
    public Observable<RESTResponse> updateLeagueInfo(UploadLeague l) {
        return Obs.uiWorker(leagueApi.updateLeagueInfo(Account.token(), l));
    }

    /**
     * sort is passed as one caller-built string, and the Nothing result signals only completion.
     */
    public Observable<Nothing> updatePrizeSort(String leagueId, String seasonId, String sort) {
        return Obs.statusDataAndErrorUI(leagueApi.updatePrizeSort(leagueId, seasonId, sort, Account.token()));
    }

    /**
     * Sends the whole Season object after the token, and the response is returned without
     * unwrapping.
     */
    public Observable<RESTResponse> updateSeasonInfo(Season season) {
        return Obs.uiWorker(leagueApi.updateSeasonInfo(Account.token(),season));
    }
}
