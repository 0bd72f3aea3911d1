/*
 * Wraps the IScheduleService endpoint interface in Observable-returning calls for schedules,
 * lives, highlights, premium cameras, purchases and related actions. It uses one eagerly created
 * instance and one static api proxy built when the class initializes. Most methods only build
 * arguments, such as a JSON RequestBody from a caller's string or the current Account token, and
 * hand the endpoint's Observable to an Obs helper. The methods that pair schedules with lives run
 * a longer chain: the request is subscribed on the io scheduler, its state is checked and the list
 * is optionally normalized, then zipWithLives fetches lives through getScheduleLives and the pairs
 * are observed on the Android main thread. Failed response states in those chains and in the two
 * delete methods become BadResponseError; the shared state is the static api, instance and
 * DATE_FORMAT fields.
 */
package net.renleria.network.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import cn.alsafen.liveplus.bean.HotShortCutEntry;
import cn.alsafen.liveplus.bean.LiveMatchContentEntry;
import cn.alsafen.liveplus.bean.LiveRoomEntry;
import cn.alsafen.liveplus.bean.RecommendLiveEntry;
import cn.alsafen.liveplus.bean.RecordsBean;
import cn.alsafen.liveplus.bean.UserStatusEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.renleria.db.WatchSchedule;
import net.renleria.fragment.entry.PersonalHighlightsEntry;
import net.renleria.fragment.entry.PlaybackAndHighlightEntry;
import net.renleria.java_websocket.param.MessageParam;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.model.ResponseData;
import net.renleria.model.AttentionSchedule;
import net.renleria.model.CheckUserDownloadEntry;
import net.renleria.model.HomeHighLight;
import net.renleria.model.PopUpsLiveEntry;
import net.renleria.model.ScheduleInitEntry;
import net.renleria.model.ScheduleLazyEntry;
import net.renleria.model.ScheduleLive;
import net.renleria.model.ScheduleLivePullStreamInfoEntry;
import net.renleria.model.ValidateWatchHighLight;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.scheduleIntro.NewSchedule;
import net.renleria.search.entry.SearchScheduleEntry;
import net.renleria.mvp.scheduleIntro.ScheduleHistory;
import net.renleria.mvp.scheduleIntro.ScheduleIntroItem;
import net.renleria.mvp.scheduleIntro.dynamicWebView.WebUrl;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.pojo.News;
import net.renleria.network.response.Nothing;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.pojo.BuyHighlightPost;
import net.renleria.pojo.ContributionListResponse;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.pojo.HighlightItem;
import net.renleria.pojo.HighligthsModel;
import net.renleria.pojo.PayWxParams;
import net.renleria.pojo.PlaybackVideoUrlListItem;
import net.renleria.pojo.PlayerRankRespItem;
import net.renleria.pojo.PremiumCameraItem;
import net.renleria.pojo.PremiumCameraListResponse;
import net.renleria.pojo.PremiumCameraModel;
import net.renleria.pojo.PremiumCameraProductItem;
import net.renleria.pojo.PremiumCameraRecordResponse;
import net.renleria.pojo.ScheduleBasicInfoResponse;
import net.renleria.pojo.ScheduleSupportInfoMessage;
import net.renleria.pojo.SupportPlayerInfoResp;
import net.renleria.pojo.VipInfoByScheduleResponse;
import net.renleria.schedulelive.db.Player;
import net.renleria.schedulelive.db.ScheduleWorker;
import net.renleria.schedulelive.model.WatchLiveUserCount;
import net.renleria.util.CollectionUtil;
import net.renleria.watermark.bean.WaterLiveMessage;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScheduleService {

    public static final String BEFORE = "before";
    /**
     * Compared against the direction argument of getTeamSchedule and getLeagueScheduleAndLive:
     * AFTER keeps the server list exactly as returned, while any other direction string, BEFORE
     * included, goes through normalizeSchedules.
     */
    public static final String AFTER = "after";
    public static final String HOME = "home";
    public static final String AWAY = "away";

    /**
     * Created during class initialization, before api and DATE_FORMAT further down are assigned;
     * this works because the implicit constructor touches neither field, and getInstance cannot
     * return before initialization has finished.
     */
    public static ScheduleService instance = new ScheduleService();

    /**
     * Returns the same eagerly built object on every call; the public field can also be
     * reassigned, in which case later calls return the new value.
     */
    public static ScheduleService getInstance() {
        return instance;
    }


    /**
     * Public, static and non-final, so every instance and every method share this one proxy, and
     * assigning a different IScheduleService here redirects all calls in this class.
     */
    public static IScheduleService api;

    static {
        // Runs once, the first time the class is used; every method below relies on api being set
        // before it is called.
        api = HttpHelper.createService(IScheduleService.class);
    }


    /**
     * The caller's string is sent verbatim as the body and labelled JSON in UTF-8; it is not
     * parsed or validated here, so malformed JSON surfaces only in the server's reply. The whole
     * RestCodeResponse comes back, so the caller must check its code.
     */
    public Observable<RestCodeResponse> addLike(String requestEntity) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestEntity);
        return Obs.uiWorker(api.addLike(body));
    }

    /**
     * Same body handling as addLike, but sent to the cancel endpoint.
     */
    public Observable<RestCodeResponse> cancelLike(String requestEntity) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestEntity);
        return Obs.uiWorker(api.cancelLike(body));
    }

    /**
     * The JSON body carries the filter, while page and pageSize travel as separate endpoint
     * arguments rather than inside the JSON.
     */
    public Observable<RestCodeResponse<RecordsBean<LiveMatchContentEntry>>> getLeagueLiveRecords(String requestEntity, int page, int pageSize) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestEntity);
        return Obs.uiWorker(api.getLeagueLiveRecords(body, page, pageSize));
    }

    public Observable<RestCodeResponse<Integer>> getNonMatchFreeCount(String scheduleId) {
        return Obs.uiWorker(api.getNonMatchFreeCount(scheduleId));
    }

    /**
     * stage, group, teamName and matchStatus may be null and are passed through unchanged; the
     * result is the list of schedules rather than the response envelope.
     */
    public Observable<List<Schedule>> getLeagueSchedule(long leagueId, String season, int stateType, int page, @Nullable String stage, @Nullable String group, @Nullable String teamName, @Nullable String matchStatus) {
        return Obs.dataOrErrAsync(api.getLeagueSchedule(leagueId, season, stateType, page, stage, group, teamName, matchStatus));
    }

    /**
     * Fetches the lives of one schedule id; for several schedules at once, getScheduleLives aligns
     * the results with the input order.
     */
    public Observable<List<ScheduleLive>> getScheduleLive(long scheduleId) {
        return Obs.dataOnIoObsOnUi(api.getScheduleLive(scheduleId));
    }

    public Observable<List<Pair<Schedule, ScheduleLive>>> getTeamSchedule(long teamId, String direction, int page, int pageSize) {
        // The io subscription covers the network call and both switchMaps, and observeOn moves
        // only the final list to the main thread. direction must not be null because equals is
        // called on it. For example, "after" keeps the server objects untouched, while "before"
        // copies scheduleId and matchStatus into serverScheduleId and liveStatus before the lives
        // are zipped in.
        return api.getTeamSchedule(teamId, direction, page, pageSize)
                .subscribeOn(Schedulers.io())
                .switchMap(direction.equals(AFTER) ? this::extractSchedules : this::handleTeamResponse)
                .switchMap(this::zipWithLives)
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * competitionID and limit are boxed, so null is a legal value and is forwarded to the endpoint
     * as-is.
     */
    public Observable<List<Schedule>> getScheduleByTeamName(String teamName, Integer competitionID, Integer limit) {
        return Obs.dataOrErrAsync(api.getScheduleByTeamName(teamName, competitionID, limit));
    }

    public Observable<NewSchedule> getScheduleHeadInfo(long scheduleId) {
        return Obs.dataOrErrAsync(api.getScheduleHeadInfo(scheduleId));
    }

    /**
     * Sends the caller's string verbatim as a JSON body, like the other body-building methods
     * here.
     */
    public Observable<RestCodeResponse> consume(String requestEntity) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestEntity);
        return Obs.uiWorker(api.consume(body));
    }

    public Observable<RestCodeResponse> getPlatformNotice() {
        return Obs.uiWorker(api.getPlatformNotice());
    }

    /**
     * The stop string is forwarded directly as the endpoint's only argument.
     */
    public Observable<RestCodeResponse> getJChatRoomId(String stop) {
        return Obs.uiWorker(api.getJChatRoomId(stop));
    }

    public Observable<List<ScheduleWorker>> scheduleWorkers(long scheduleId) {
        return Obs.dataOrErrAsync(api.scheduleWorkers(scheduleId));
    }

    public Observable<List<Player>> teamPlayers(long teamId, long scheduleId) {
        return Obs.dataOrErrAsync(api.teamPlayers(teamId, scheduleId));
    }

    /**
     * Returns the raw envelope around the list, so an empty or failed response is for the caller
     * to inspect.
     */
    public Observable<RestCodeResponse<List<HotShortCutEntry>>> getHotShortCut(String requestEntity) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestEntity);
        return Obs.uiWorker(api.getHotShortCut(body));
    }

    /**
     * Account.token() is read when this method is called, not when the Observable is subscribed,
     * so an Observable built before a login change keeps the old token. playInfoJson is passed as
     * a plain string, not wrapped in a RequestBody.
     */
    public Observable<ResponseData> syncSchedule(String recorderId, String playInfoJson) {
        return Obs.uiWorker(api.syncSchedule(Account.token(), recorderId, playInfoJson));
    }

    public Observable<List<PlayerStatistics>> playerStats(long playerId, long scheduleId) {
        return Obs.dataOrErrAsync(api.playerStats(playerId, scheduleId));
    }

    /**
     * Uses the RestCode variant of the Obs helper, unlike the neighbouring dataOrErrAsync calls,
     * matching an endpoint that answers with a RestCodeResponse-style envelope.
     */
    public Observable<ScheduleIntroItem> getScheduleIntro(long scheduleId) {
        return Obs.dataOrErrAsyncRestCode(api.getScheduleIntro(scheduleId));
    }

    /**
     * Sends the whole Schedule object together with the token captured at call time.
     */
    public Observable<Nothing> updateScheduleInfo(Schedule schedule) {
        return Obs.dataOrErrAsync(api.updateScheduleInfo(Account.token(), schedule));
    }


    public Observable<List<Pair<Schedule, ScheduleLive>>> getLeagueScheduleAndLive(long leagueId, String direction, int stateType, int page, @Nullable String stage, @Nullable String group, @Nullable String teamName, @Nullable String matchStatus) {
        // The direction value fills the argument slot that getLeagueSchedule above fills with
        // season, and it also chooses the branch: AFTER keeps the list untouched, and anything
        // else goes through handleLeagueResponse. Each resulting schedule is paired with its live,
        // or with null when none exists. direction must be non-null.
        return api.getLeagueSchedule(leagueId, direction, stateType, page, stage, group, teamName, matchStatus)
                .subscribeOn(Schedulers.io())
                .switchMap(direction.equals(AFTER) ? this::extractSchedules : this::handleLeagueResponse)
                .switchMap(this::zipWithLives)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Note the argument order: the endpoint takes token, scheduleId and then the SportsCenter,
     * which differs from this method's parameter order.
     */
    public Observable<Integer> updateSportsCenter(SportsCenter sportsCenter, long scheduleId) {
        return Obs.dataOrErrAsync(api.updateSportsCenter(Account.token(), scheduleId, sportsCenter));
    }

    public Observable<Schedule> liveSchedule(long scheduleId) {
        return Obs.dataOrErrAsync(api.schedule(scheduleId));
    }

    /**
     * The token is captured at call time, so the request is made as whichever account was current
     * when this method ran.
     */
    public Observable<List<LiveRecord>> liveRecords(long scheduleId) {
        return Obs.dataOrErrAsync(api.liveRecords(Account.token(), scheduleId));
    }

    public Observable<List<TeamStatistics>> teamsStat(long scheduleId) {
        return Obs.dataOrErrAsync(api.teamsStat(scheduleId));
    }

    /**
     * Both ids are strings here, unlike the long ids used by most other schedule calls.
     */
    public Observable<List<SearchScheduleEntry>> getUserSchedule(String userId, String scheduleId, int stateType, int page) {
        return Obs.dataOrErrAsync(api.getUserSchedule(userId, scheduleId, stateType, page));
    }

    public Observable<WebUrl> getWebViewUrl(int type) {
        return Obs.dataOrErrAsync(api.getWebViewUrl(type));
    }

    /**
     * 获得比赛历史记录
     *
     * @param page          页码
     * @param pageSize      每页数据大小
     */
    public Observable<List<WatchSchedule>> getLiveMessage(String requestEntity, int page, int pageSize) {

        // requestEntity becomes the JSON body, while page and pageSize are separate arguments, as
        // in getLeagueLiveRecords.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestEntity);

        return Obs.dataOrErrAsyncRestCode(api.getScheduleLiveMessage(requestBody, page, pageSize));
    }

    public Observable<List<News>> getScheduleMedias(long scheduleId, int page, int pageSize) {
        return Obs.dataOrErrAsync(api.getScheduleMedias(scheduleId, page, pageSize));
    }

    public Observable<List<Pair<Schedule, ScheduleLive>>> fetchAfterFriendSchedule(int page, int pageSize) {
        // page and pageSize are sent as strings, so 2 and 20 become "2" and "20".
        // extractAttentionSchedules keeps the records as received, without copying ids or status,
        // before the lives are zipped in.
        return api.fetchAfterFriendSchedule(Account.token(), String.valueOf(page), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .switchMap(this::extractAttentionSchedules)
                .switchMap(this::zipWithLives)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<Pair<Schedule, ScheduleLive>>> fetchBeforeFriendSchedule(int page, int pageSize) {
        // Same pipeline as fetchAfterFriendSchedule, except normalizeAttentionSchedules copies
        // scheduleId into serverScheduleId and matchStatus into liveStatus on each record.
        return api.fetchBeforeFriendSchedule(Account.token(), String.valueOf(page), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .switchMap(this::normalizeAttentionSchedules)
                .switchMap(this::zipWithLives)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<List<Pair<Schedule, ScheduleLive>>> zipWithLives(List<Schedule> schedules) {
        // An empty input emits an empty list straight away, so no live request is made and the
        // downstream always receives exactly one list.
        if (CollectionUtil.isEmpty(schedules)) {
            return Observable.just(Collections.emptyList());
        }

        // getScheduleLives emits one list aligned with schedules; switching to Observable.from
        // flattens it into single items so they can be zipped with the schedules one by one.
        Observable<ScheduleLive> scheduleLives = getScheduleLives(schedules)
                .switchMap(Observable::from);
        // zip pairs items by position and stops at the shorter stream; both streams have one
        // element per schedule, so every schedule gets a pair. For example, schedules with ids 5
        // and 9, where only 9 has a live, give (schedule 5, null) and (schedule 9, live 9),
        // collected into one list by toList.
        return Observable.zip(Observable.from(schedules), scheduleLives, Pair::create)
                .toList();
    }

    private Observable<List<Schedule>> extractSchedules(RESTResponse<List<Schedule>> resp) {
        // A state of 1 passes the server list through untouched; any other state fails the stream
        // with a BadResponseError wrapping the whole response, which skips zipWithLives.
        if (resp.getState() == 1) {
            return Observable.just(resp.getObject());
        } else {
            return Observable.error(new BadResponseError(resp));
        }
    }

    private Observable<List<Schedule>> handleLeagueResponse(RESTResponse<List<Schedule>> resp) {
        // Kept separate from handleTeamResponse, but both delegate to the same normalization, so
        // changing one of them has no effect on the other caller.
        return normalizeSchedules(resp);
    }

    private Observable<List<Schedule>> handleTeamResponse(RESTResponse<List<Schedule>> resp) {
        return normalizeSchedules(resp);
    }

    @NonNull
    private Observable<List<Schedule>> normalizeSchedules(RESTResponse<List<Schedule>> resp) {
        // A fresh list is returned, so a null or empty server list with state 1 still yields an
        // empty list rather than null.
        List<Schedule> ret = new ArrayList<>();
        if (resp.getState() == 1) {
            List<Schedule> schedules = resp.getObject();
            if (!CollectionUtil.isEmpty(schedules)) {
                for (Schedule schedule : schedules) {
                    // These two setters change the objects inside the response itself: ret holds
                    // the same Schedule instances, now with serverScheduleId equal to scheduleId
                    // and liveStatus equal to matchStatus.
                    schedule.setServerScheduleId(schedule.getScheduleId());
                    schedule.setLiveStatus(schedule.getMatchStatus());
                    ret.add(schedule);
                }
            }
            return Observable.just(ret);
        } else {
            // A state other than 1 becomes an error, even if the response carries a list.
            return Observable.error(new BadResponseError(resp));
        }
    }

    private Observable<List<Schedule>> extractAttentionSchedules(RestCodeResponse<AttentionSchedule> resp) {
        // Success needs both code 200 and non-null data; with code 200 but null data, the stream
        // fails with a BadResponseError instead of emitting null.
        if (resp.getCode() == 200 && resp.getData() != null) {
            return Observable.just(resp.getData().getRecords());
        }
        return Observable.error(new BadResponseError(resp));
    }

    @NonNull
    private Observable<List<Schedule>> normalizeAttentionSchedules(RestCodeResponse<AttentionSchedule> resp) {
        // Mirrors normalizeSchedules for the RestCodeResponse envelope; null or empty records give
        // an empty list, and each record is changed in place before being added.
        List<Schedule> ret = new ArrayList<>();
        if (resp.getCode() == 200 && resp.getData() != null) {
            List<Schedule> records = resp.getData().getRecords();
            if (!CollectionUtil.isEmpty(records)) {
                for (Schedule schedule : records) {
                    schedule.setServerScheduleId(schedule.getScheduleId());
                    schedule.setLiveStatus(schedule.getMatchStatus());
                    ret.add(schedule);
                }
            }
            return Observable.just(ret);
        }
        return Observable.error(new BadResponseError(resp));
    }

    public Observable<RestCodeResponse<List<HighlightItem>>> getRankPlayerHighlight(String requestEntity) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestEntity);
        return Obs.uiWorker(api.getRankPlayerHighlight(body));
    }

    public Observable<RestCodeResponse<ScheduleInitEntry>> getScheduleInitData(long scheduleId) {
        return Obs.uiWorker(api.getScheduleInitData(scheduleId));
    }

    public Observable<RestCodeResponse<ScheduleLazyEntry>> getScheduleLazyData(long scheduleId) {
        return Obs.uiWorker(api.getScheduleLazyData(scheduleId));
    }

    public Observable<RestCodeResponse<PlaybackAndHighlightEntry>> getPlaybackAndHighlight(long scheduleId) {
        return Obs.uiWorker(api.getPlaybackAndHighlight(scheduleId));
    }

    public Observable<RestCodeResponse<List<RecommendLiveEntry>>> getRecommendLive(String requestEntity) {
        return Obs.uiWorker(api.getRecommendLive(requestEntity));
    }

    public Observable<RestCodeResponse<ScheduleLivePullStreamInfoEntry>> getPullStreamUrl(String scheduleId) {
        // Sends the current time in whole seconds: integer division drops the milliseconds, so
        // 12345678 ms becomes 12345.
        return Obs.uiWorker(api.getPullStreamUrl(scheduleId, (System.currentTimeMillis() / 1000L)));
    }

    public Observable<RestCodeResponse<VipInfoByScheduleResponse>> getVipInfoByScheduleId(long scheduleId) {
        return Obs.uiWorker(api.getVipInfoByScheduleId(Account.token(), scheduleId));
    }

    /**
     * winnerId is forwarded with the schedule id, and the token is read at call time.
     */
    public Observable<String> forfeitSchedule(long scheduleId, long winnerId) {
        return Obs.dataOrErrAsync(api.forfeitSchedule(Account.token(), scheduleId, winnerId));
    }

    public Observable<RestCodeResponse<WatchLiveUserCount>> updateOnlineUserCount(long scheduleId) {
        // Goes through Obs.io rather than Obs.uiWorker like most neighbouring calls, so its
        // scheduling follows that helper instead.
        return Obs.io(api.updateOnlineUserCount(Account.token(), scheduleId));
    }

    public Observable<ScheduleHistory> getScheduleHistory(String requestEntity, int page, int size) {
        // The JSON string becomes the body, and page and size are sent separately.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestEntity);
        return Obs.dataOrErrAsyncRestCode(api.getScheduleHistory(requestBody, page, size));
    }

    public Observable<RestCodeResponse<List<PopUpsLiveEntry>>> getPopUpsLive() {
        return Obs.uiWorker(api.getPopUpsLive());
    }

    public Observable<RestCodeResponse<ValidateWatchHighLight>> fetchValidateWatchHighLight(String highlightId) {
        return Obs.uiWorker(api.fetchValidateWatchHighLight(Account.token(), highlightId));
    }

    public Observable<RestCodeResponse> recoverVideo(long scheduleId, int status) {
        return Obs.uiWorker(api.recoverVideo(scheduleId, status));
    }

    public Observable<RestCodeResponse<HomeHighLight>> fetchRandomHighLight(String userId, String scheduleId) {
        return Obs.uiWorker(api.fetchRandomHighLight(Account.token(), userId, scheduleId));
    }

    public Observable<RestCodeResponse<String>> fetchRecordWatchHistory(String userId, boolean isBattle, int clientType) {
        return Obs.uiWorker(api.fetchRecordWatchHistory(Account.token(), userId, isBattle, 2, clientType));
    }

    public Observable<RestCodeResponse> actionMonitor(boolean isCancel, String userJson) {
        // isCancel picks the endpoint: true calls removeMonitor and false calls addMonitor, both
        // with the same JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), userJson);
        Observable<RestCodeResponse> observable;
        if (isCancel) {
            observable = api.removeMonitor(body);
        } else {
            observable = api.addMonitor(body);
        }
        return Obs.uiWorker(observable);
    }

    public Observable<RestCodeResponse> actionUser(boolean isCancel, String userJson) {
        // isCancel true releases the restriction and false applies it; the same userJson body is
        // sent either way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), userJson);
        Observable<RestCodeResponse> observable;
        if (isCancel) {
            observable = api.releaseRestrictUser(body);
        } else {
            observable = api.restrictUser(body);
        }
        return Obs.uiWorker(observable);
    }

    public Observable<RestCodeResponse> addAppointmentSchedule(String scheduleId) {
        // The scheduleId string is the entire body, labelled JSON, so callers must pass it already
        // in the form the endpoint expects.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), scheduleId);
        return Obs.uiWorker(api.addAppointmentSchedule(body));
    }

    public Observable<RestCodeResponse> cancelAppointmentSchedule(String scheduleId) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), scheduleId);
        return Obs.uiWorker(api.cancelAppointmentSchedule(body));
    }

    public Observable<RestCodeResponse> reportBarrage(String userId) {
        // As with the appointment calls, the given string is the whole JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), userId);
        return Obs.uiWorker(api.reportBarrage(body));
    }

    public Observable<RestCodeResponse<LiveRoomEntry>> requestDetail(boolean scheduleIdIsLive, String scheduleId, String detailId) {
        // When scheduleIdIsLive is true, the studio detail is looked up by scheduleId and detailId
        // is ignored; when it is false, only detailId is used.
        Observable<RestCodeResponse<LiveRoomEntry>> observable = scheduleIdIsLive ?
                api.getStudioDetailByScheduleId(scheduleId) :
                api.getDetail(detailId);
        return Obs.uiWorker(observable);
    }

    public Observable<RestCodeResponse<LiveRoomEntry>> requestStudioDetail(String scheduleId) {
        // Equivalent to requestDetail with scheduleIdIsLive set to true.
        Observable<RestCodeResponse<LiveRoomEntry>> observable = api.getStudioDetailByScheduleId(scheduleId);
        return Obs.uiWorker(observable);
    }

    public Observable<RestCodeResponse<List<PlaybackVideoUrlListItem>>> fetchPlaybackUrlList(String scheduleId) {
        return Obs.uiWorker(api.fetchPlaybackUrlList(Account.token(), scheduleId));
    }

    public Observable<RestCodeResponse<HighligthsModel>> fetchHighlightUrlList(String scheduleId) {
        return Obs.uiWorker(api.fetchHighlightUrlList(Account.token(), scheduleId));
    }

    public Observable<RestCodeResponse<ScheduleBasicInfoResponse>> fetchScheduleBasicInfo(long scheduleId) {
        return Obs.uiWorker(api.fetchScheduleBasicInfo(Account.token(), scheduleId, 1));
    }

    public Observable<List<Schedule>> getScheduleWithStatus(int page, int status, int size) {
        return Obs.dataOrErrAsync(api.getScheduleWithStatus(page, status, size));
    }


    public Observable<RestCodeResponse<ScheduleSupportInfoMessage>> fetchScheduleSupportMessage(long scheduleId, int supportType) {
        return Obs.uiWorker(api.fetchScheduleSupportMessage(scheduleId, Account.uid(), supportType));
    }

    public Observable<RestCodeResponse<PayWxParams>> buyScheduleProduct(boolean hasPlayback, long productId, String scheduleId) {
        // hasPlayback true buys a playback product for scheduleId; false buys a live product for
        // the current Account.uid(), and scheduleId is not sent. The null initial value is always
        // replaced by one of the two branches.
        Observable<RestCodeResponse<PayWxParams>> observable = null;
        if (hasPlayback) {
            observable = api.buyPlaybackScheduleProduct(Account.token(), productId, scheduleId, 2);
        } else {
            observable = api.buyLiveScheduleProduct(Account.token(), productId, 2, Account.uid());
        }
        return Obs.uiWorker(observable);
    }

    public Observable<RestCodeResponse<PayWxParams>> buyHighLightScheduleProduct(long productId, long highlightId) {
        // Unlike most purchase calls, the arguments go as a BuyHighlightPost object rather than as
        // separate parameters.
        BuyHighlightPost params = new BuyHighlightPost(productId,highlightId,2L);
        Observable<RestCodeResponse<PayWxParams>> observable = null;
        observable = api.buyHighlightScheduleProduct(Account.token(), params);
        return Obs.uiWorker(observable);
    }

    public Observable<RestCodeResponse<PayWxParams>> buyTeamSupportProduct(long scheduleId, long teamId, long productId, String remark) {
        return Obs.uiWorker(api.buyTeamSupportProduct(Account.token(), scheduleId, teamId, productId, 2, remark));
    }

    public Observable<RestCodeResponse<List<PlayerRankRespItem>>> fetchPlayerRankInfo(int rankType, int page, long scheduleId) {
        // The ints and long are turned into strings by concatenation, so rankType 3, page 1 and
        // scheduleId 42 are sent as "3", "1" and "42".
        return Obs.uiWorker(api.fetchPlayerRankInfo(rankType + "", page + "", scheduleId + ""));
    }

    public Observable<RESTResponse<List<Schedule>>> fetchScheduleListByDay(Date day, int rankType, int page) {
        // Formats the day with the shared yyyy-MM-dd pattern, which pads month and day to two
        // digits, in the formatter's default time zone; the result is a RESTResponse envelope
        // whose state the caller checks.
        String date = DATE_FORMAT.format(day);
        return Obs.uiWorker(api.fetchScheduleListByDay(date, rankType, page));
    }

    public Observable<RestCodeResponse> getAttentionPriceCoin() {
        return Obs.uiWorker(api.getAttentionPriceCoin());
    }

    public Observable<RestCodeResponse<UserStatusEntry>> getUserStatus(String userId, String scheduleId) {
        return Obs.uiWorker(api.getUserStatus(userId, scheduleId));
    }

    public Observable<RestCodeResponse<Integer>> fetchTeamFreeSupportCount(long scheduleId, long supportTeamId) {
        return Obs.uiWorker(api.fetchTeamFreeSupportCount(Account.token(), scheduleId, supportTeamId));
    }

    public Observable<RestCodeResponse<PremiumCameraModel>>fetchSchedulePremiumCamera(long scheduleId) {
        return Obs.uiWorker(api.fetchSchedulePremiumCamera(Account.token(), scheduleId, 1));
    }



    public Observable<RestCodeResponse> clickHotShortCut(String requestEntity) {
        // The caller's JSON string is sent unchanged as the body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestEntity);
        return Obs.uiWorker(api.clickHotShortCut(body));
    }

    /**
     * Fetches the lives of the given schedules; the result keeps the order of the schedules
     * and holds null where a schedule has no live.
     */
    public Observable<List<ScheduleLive>> getScheduleLives(List<Schedule> schedules) {
        // Ids are collected in the same order as schedules, and that order drives the alignment of
        // the result.
        List<Long> scheduleIds = new ArrayList<>();
        for (Schedule schedule : schedules) {
            scheduleIds.add(schedule.getScheduleId());
        }
        return api
                .getSchduleLives(scheduleIds)
                .switchMap(resp -> {
                    if (resp.getState() == 1) {
                        List<ScheduleLive> ret = new ArrayList<>();
                        // The outer loop runs over the requested ids rather than over the returned
                        // lives, so the output has exactly one entry per input schedule whatever
                        // the server returns. Duplicate ids each receive the same live.
                        for (long liveScheduleId : scheduleIds) {
                            ScheduleLive livet = null;
                            // A linear scan of the returned lives where the first match wins; the
                            // cost is the number of schedules times the number of lives.
                            for (ScheduleLive live : resp.getObject()) {
                                // Compares the requested long id with the int value of the live's
                                // id, widened back to long.
                                if (liveScheduleId == live.getScheduleId().intValue()) {
                                    livet = live;
                                    break;
                                }
                            }
                            // null marks a schedule without a live; zipWithLives relies on this
                            // slot to keep the positions aligned.
                            ret.add(livet);
                        }
                        return Observable.just(ret);
                    } else {
                        // Any state other than 1 fails the whole request, so no partial list is
                        // emitted.
                        return Observable.error(new BadResponseError(resp));
                    }
                });
    }

    public Observable<RestCodeResponse<CheckUserDownloadEntry>> checkUserDownload(long scheduleId, long userId, int serverType) {
        // serverType is forwarded unchanged along with the schedule and user ids.
        return Obs.uiWorker(api.checkUserDownload(scheduleId, userId, serverType));
    }

    public Observable<RestCodeResponse> vipAction(String type) {
        // The type string is used as the entire JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), type);
        return Obs.uiWorker(api.vipAction(body));
    }


    public Observable<RestCodeResponse<List<MessageParam>>> getHistoryMessage(long scheduleId) {
        return Obs.uiWorker(api.getHistoryMessage(scheduleId));
    }

    public Observable<RestCodeResponse<PersonalHighlightsEntry>> getFirstHighlight(long userId) {
        return Obs.uiWorker(api.getFirstHighlight(userId));
    }

    public Observable<RestCodeResponse<List<PremiumCameraItem>>> getUserPersonalHighlights2(long userId,int type){
        return Obs.uiWorker(api.getUserPersonalHighlights2(userId,type));
    }

    public Observable<RestCodeResponse<List<PremiumCameraItem>>> getUserPersonalHighlights(long userId,int page){
        return Obs.uiWorker(api.getUserPersonalHighlights(userId,page));
    }

    public Observable<RestCodeResponse<List<PremiumCameraItem>>> getUserPersonalHighlightsByType(long userId,int type,int page1,int page2){
        // type 1 fetches by page with page1. Any other type calls getUserPersonalHighlights2,
        // which receives page2 as its second argument. For example, type 2 with pages 3 and 4
        // calls getUserPersonalHighlights2(userId, 4).
        if(type==1){
            return getUserPersonalHighlights(userId,page1);
        }
        return getUserPersonalHighlights2(userId,page2);
    }

    public Observable<RestCodeResponse<List<SupportPlayerInfoResp>>> fetchPlayerSupportInfo(long scheduleId,long supportType) {
        return Obs.uiWorker(api.fetchPlayerSupportInfo(scheduleId,supportType));
    }

    public Observable<RestCodeResponse<String>> getServerType(String scheduleId) {
        return Obs.uiWorker(api.getServerType(scheduleId));
    }

    public Observable<RestCodeResponse<List<PremiumCameraProductItem>>> fetchPremiumCameraProductInfo() {
        return Obs.uiWorker(api.fetchPremiumCameraProductList(Account.token()));
    }

    public Observable<RestCodeResponse<PremiumCameraRecordResponse>> fetchPlayerCameraListInSchedule(String playerId, String scheduleId) {
        // The trailing true is a fixed flag sent on every call, alongside the token captured at
        // call time.
        return Obs.uiWorker(api.fetchPlayerCameraListInSchedule(Account.token(),playerId, scheduleId, true));
    }
    public Observable<RestCodeResponse<List<PremiumCameraRecordResponse>>> fetchPlayerAllCamera(String playerId) {
        return Obs.uiWorker(api.fetchPlayerAllCamera(Account.token(),playerId, true));
    }

    public Observable<RestCodeResponse<PremiumCameraRecordResponse>> fetchUserCameraListHasBuyInSchedule(String scheduleId) {
        return Obs.uiWorker(api.fetchUserCameraListHasBuyInSchedule(Account.token(), scheduleId));
    }

    public Observable<RestCodeResponse<PremiumCameraRecordResponse>> fetchUserCameraListInSchedule(String scheduleId) {
        return Obs.uiWorker(api.fetchUserCameraListInSchedule(Account.token(), scheduleId, true));
    }

    public Observable<RestCodeResponse> executeBuySinglePremiumCamera(long productId) {
        return Obs.uiWorker(api.executeBuySinglePremiumCamera(Account.token(), productId));
    }
    public Observable<RestCodeResponse<PayWxParams>> executeBuyPremiumCameraPackage(long productId) {
        // The trailing 2 is fixed for every purchase made through this method.
        return Obs.uiWorker(api.executeBuyPremiumCameraPackage(Account.token(), productId, 2));
    }

    public Observable<RestCodeResponse<Integer>> fetchTeamFreeSupportCount(long supportTeamId) {
        // Overload without a schedule id; it calls a different endpoint signature from the
        // two-argument fetchTeamFreeSupportCount.
        return Obs.uiWorker(api.fetchTeamFreeSupportCount(Account.token(), supportTeamId));
    }

    public Observable<RestCodeResponse<Integer>> fetchUserAvailableCameraCount() {
        return Obs.uiWorker(api.fetchUserAvailableCameraCount(Account.token()));
    }

    public Observable<RestCodeResponse<Boolean>> fetchUserHasPlayFreeCamera(long scheduleId) {
        return Obs.uiWorker(api.fetchUserHasPlayFreeCamera(Account.token(), scheduleId));
    }

    public Observable<RestCodeResponse<PremiumCameraRecordResponse>> fetchSpecCameraInfo(String recordId) {
        return Obs.uiWorker(api.fetchSpecCameraInfo(Account.token(), recordId));
    }

    public Observable<RestCodeResponse<PremiumCameraListResponse>> fetchUserHasBuyCamera() {
        return Obs.uiWorker(api.fetchUserHasBuyCamera(Account.token(), true));
    }

    public Observable<RestCodeResponse<PremiumCameraListResponse>> fetchUserNotBuyCamera() {
        return Obs.uiWorker(api.fetchUserNotBuyCamera(Account.token(), true));
    }


    public Observable<RESTResponse<Integer>> updateScheduleTeamThumbUpNumber(String role,long scheduleId,long teamId) {
        // role is forwarded as a string, and the trailing 2 is a fixed argument of every call.
        return Obs.uiWorker(api.updateScheduleTeamThumbUpNumber(Account.token(), role, scheduleId, teamId, 2));
    }

    @Deprecated
    public Observable<String> deleteSchedule(long scheduleId){
        // status 1 emits the server message as the result; any other status fails with a
        // BadResponseError built from that status and message. The result is then observed on the
        // main thread.
        return Obs.io(api.deleteSchedule(Account.token(),scheduleId))
                .switchMap(resp->{
                    if(resp.getStatus()==1){
                        return Observable.just(resp.getMessage());
                    }else{
                        return Observable.error(new BadResponseError(resp.getStatus(),resp.getMessage()));
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Deprecated
    public Observable<String> deleteBattleSchedule(long scheduleId){
        // Same status handling as deleteSchedule, but against the battle schedule endpoint.
        return Obs.io(api.deleteBattleSchedule(Account.token(),scheduleId))
                .switchMap(resp->{
                    if(resp.getStatus()==1){
                        return Observable.just(resp.getMessage());
                    }else{
                        return Observable.error(new BadResponseError(resp.getStatus(),resp.getMessage()));
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RestCodeResponse<Boolean>> updateWatchScheduleLiveStatus(long supportTeamId) {
        // The argument order sends supportTeamId before the token, unlike most token-first calls
        // in this class.
        return Obs.uiWorker(api.updateWatchScheduleLiveStatus(supportTeamId, Account.token()));
    }

    public Observable<RestCodeResponse> updateUserWatchLiveStatus(String scheduleId, String userId, boolean isWatch) {
        // isWatch is sent as 1 for true and 0 for false.
        return Obs.uiWorker(api.updateUserWatchLiveStatus(Account.token(),scheduleId, userId, isWatch ? 1 : 0));
    }

    public Observable<RestCodeResponse<ContributionListResponse>> fetchContributionList(int page, int size, long scheduleId) {
        // All three numbers are sent as strings; page 1, size 20 and schedule 7 become "1", "20"
        // and "7".
        return Obs.uiWorker(api.fetchContributionList(page + "", size + "", scheduleId + ""));
    }

    public Observable<List<GiftInfoResponse>> fetchGiftListInfo(int type) {
        // Uses the RestCode helper, so the caller receives the gift list itself rather than an
        // envelope.
        return Obs.dataOrErrAsyncRestCode(api.fetchGiftListInfo(type));
    }

    public Observable<WaterLiveMessage> getLiveMessages(long scheduleId, int type) {
        // type 0 sends null for the type argument; any other value is sent as its decimal string,
        // so 2 becomes "2".
        if (type == 0) {
            return Obs.dataOrErrAsync(api.getLiveMessages(scheduleId, null));
        } else {
            return Obs.dataOrErrAsync(api.getLiveMessages(scheduleId, type + ""));
        }
    }

    /**
     * Shared by every caller of fetchScheduleListByDay; it is initialized after instance and api
     * in textual order, which does not matter because fields are only read once class
     * initialization is complete.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");


}
