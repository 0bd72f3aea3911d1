package app.core.api.service;

import java.util.List;

import cn.alsafen.liveplus.bean.LiveRoomListEntry;
import cn.alsafen.liveplus.bean.NonMatchSupEntry;
import cn.alsafen.liveplus.bean.RecordsBean;
import net.renleria.competition.CompInfoEntry;
import net.renleria.competition.CompZoneEntry;
import net.renleria.competition.ZoneListEntry;
import net.renleria.competition.ZoneScheduleEntry;
import net.renleria.fragment.entry.LeagueHomePlaybackEntry;
import net.renleria.fragment.entry.LiveDetailEntry;
import net.renleria.fragment.entry.PageEntry;
import net.renleria.fragment.entry.RecommendCompEntry;
import net.renleria.fragment.entry.RecommendLeagueEntry;
import net.renleria.live.db.SeasonTeam;
import net.renleria.model.AgainstEntry;
import net.renleria.model.CompSportProjectEntry;
import net.renleria.model.DynamicEntry;
import net.renleria.model.GroupListTitleEntry;
import net.renleria.model.HistoryCompEntry;
import net.renleria.model.HomeCompEntry;
import net.renleria.model.HomeHotTalkEntry;
import net.renleria.model.HomeRecentlyEntry;
import net.renleria.model.HomeStadiumEntry;
import net.renleria.model.LeagueDetailEntry;
import net.renleria.model.LeagueEnrollInfoEntry;
import net.renleria.model.LeagueEntry;
import net.renleria.model.LeagueHomeLiveEntry;
import net.renleria.model.LeagueSeasonEntry;
import net.renleria.model.LiveLabelEntry;
import net.renleria.model.PrizeShowModel;
import net.renleria.model.ScheduleStudioInfoEntry;
import net.renleria.network.Obs;
import net.renleria.network.response.JsonParsingResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.response.StatusResponse;
import net.renleria.network.service.ILeagueService;
import net.renleria.network.service.LeagueService;
import net.renleria.search.entry.HotSummaryResult;
import net.renleria.search.entry.SearchEntry;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;
import rx.Observable;

/**
 * The requests of the home, competition and league pages, on the league API (LeagueService and
 * its ILeagueService endpoints). String parameters named json are sent as the JSON body; results
 * arrive on the main thread.
 */
public class HomeApiService {

    private static final HomeApiService instance = new HomeApiService();

    public static HomeApiService getInstance() {
        return instance;
    }

    private static ILeagueService api() {
        return LeagueService.leagueApi;
    }

    private static RequestBody body(String json) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    // requests LeagueService already makes

    public Observable<RestCodeResponse<NonMatchSupEntry>> getNonMatchSupCount(String liveContentId) {
        return LeagueService.getInstance().getNonMatchSupCount(liveContentId);
    }

    public Observable<JsonParsingResponse> searchSchool(String key) {
        return LeagueService.getInstance().searchSchool(key);
    }

    public Observable<StatusResponse> getSchdeule(String scheduleId) {
        return LeagueService.getInstance().getSchdeule(scheduleId);
    }

    public Observable<LeagueEntry> leagueEntry(String leagueId) {
        return LeagueService.getInstance().leagueEntry(leagueId);
    }

    public Observable<List<PrizeShowModel>> getHonor(String leagueId) {
        return LeagueService.getInstance().getHonor(leagueId);
    }

    public Observable<SearchEntry> search(String keyword) {
        return LeagueService.getInstance().search(keyword);
    }

    // live

    public Observable<RestCodeResponse<List<LiveLabelEntry>>> getLiveLabel() {
        return Obs.uiWorker(api().getLiveLabel());
    }

    public Observable<Response<RestCodeResponse<RecordsBean<LiveDetailEntry>>>> getLiveDataByLabel(int labelId, int page) {
        return Obs.uiWorker(api().getLiveDataByLabel(labelId, page));
    }

    public Observable<RestCodeResponse<ScheduleStudioInfoEntry>> getInfoByLiveId(int liveId) {
        return Obs.uiWorker(api().getInfoByLiveId(liveId));
    }

    // the lists kept as files per environment (dev, pre, release)

    public Observable<RestCodeResponse<RecordsBean<LiveDetailEntry>>> getLiveDataByLabelFile(String env, int labelId, int page) {
        return Obs.uiWorker(api().getLiveDataByLabelFile(env, labelId, page));
    }

    public Observable<RestCodeResponse<RecordsBean<LiveDetailEntry>>> getRecommendLiveListFile(String env, int page) {
        return Obs.uiWorker(api().getRecommendLiveListFile(env, page));
    }

    public Observable<RestCodeResponse<List<RecommendCompEntry>>> getCompetitionListFile(String env) {
        return Obs.uiWorker(api().getCompetitionListFile(env));
    }

    public Observable<RestCodeResponse<List<RecommendLeagueEntry>>> getLeagueListFile(String env) {
        return Obs.uiWorker(api().getLeagueListFile(env));
    }

    public Observable<RestCodeResponse<PageEntry>> getPageDrawFile(String env, int pageId) {
        return Obs.uiWorker(api().getPageDrawFile(env, pageId));
    }

    // home

    public Observable<Response<RestCodeResponse<PageEntry>>> getPageDraw(String json) {
        return Obs.uiWorker(api().getPageDraw(body(json)));
    }

    public Observable<Response<RestCodeResponse<List<HotSummaryResult>>>> getHotList(boolean isAll) {
        return Obs.uiWorker(api().getHotList(isAll));
    }

    public Observable<RestCodeResponse<HomeRecentlyEntry>> getHomeRecently() {
        return Obs.uiWorker(api().getHomeRecently());
    }

    public Observable<Response<RestCodeResponse<List<HomeCompEntry>>>> getHomeComp(int type, String cityName) {
        return Obs.uiWorker(api().getHomeComp(type, cityName));
    }

    public Observable<Response<RestCodeResponse<List<HomeCompEntry>>>> getHomeCompEnroll(String cityName) {
        return Obs.uiWorker(api().getHomeCompEnroll(cityName));
    }

    public Observable<RestCodeResponse<List<HomeHotTalkEntry>>> getHomeHotTalk() {
        return Obs.uiWorker(api().getHomeHotTalk());
    }

    public Observable<RestCodeResponse<List<HomeStadiumEntry>>> getHomeStadium(String json) {
        return Obs.uiWorker(api().getHomeStadium(body(json)));
    }

    public Observable<RestCodeResponse<List<DynamicEntry>>> getHomeHotDynamic() {
        return Obs.uiWorker(api().getHomeHotDynamic());
    }

    public Observable<RestCodeResponse<Boolean>> likeDynamic(String json) {
        return Obs.uiWorker(api().likeDynamic(body(json)));
    }

    public Observable<RestCodeResponse<RecordsBean<DynamicEntry>>> getFollowDynamic(int page, int pageSize) {
        return Obs.uiWorker(api().getFollowDynamic(page, pageSize));
    }

    public Observable<RestCodeResponse<RecordsBean<HistoryCompEntry>>> getHistoryComp(int page, int pageSize) {
        return Obs.uiWorker(api().getHistoryComp(page, pageSize));
    }

    // competitions and zones

    public Observable<RestCodeResponse<RecordsBean<HomeCompEntry>>> getCompList(String json, int page, int pageSize) {
        return Obs.uiWorker(api().getCompList(body(json), page, pageSize));
    }

    public Observable<RestCodeResponse<List<CompSportProjectEntry>>> getCompSportProject(String json) {
        return Obs.uiWorker(api().getCompSportProject(body(json)));
    }

    public Observable<RestCodeResponse<CompInfoEntry>> getCompInfo(String json) {
        return Obs.uiWorker(api().getCompInfo(body(json)));
    }

    public Observable<RestCodeResponse<Boolean>> zoneIsShowEnroll(String json) {
        return Obs.uiWorker(api().zoneIsShowEnroll(body(json)));
    }

    public Observable<RestCodeResponse<CompZoneEntry>> getZoneInfo(String json) {
        return Obs.uiWorker(api().getZoneInfo(body(json)));
    }

    public Observable<RestCodeResponse<RecordsBean<ZoneListEntry>>> getZoneList(String json) {
        return Obs.uiWorker(api().getZoneList(body(json)));
    }

    public Observable<RestCodeResponse<List<ZoneScheduleEntry>>> getZoneSchedule(String json) {
        return Obs.uiWorker(api().getZoneSchedule(body(json)));
    }

    // leagues

    public Observable<RestCodeResponse> addLeagueLog(long leagueId, long seasonId) {
        return Obs.uiWorker(api().addLeagueLog(leagueId, seasonId));
    }

    public Observable<RestCodeResponse<LeagueDetailEntry>> getLeagueDetail(String json) {
        return Obs.uiWorker(api().getLeagueDetailInfo(body(json)));
    }

    public Observable<RestCodeResponse<List<LeagueSeasonEntry>>> getLeagueSeason(String json) {
        return Obs.uiWorker(api().getLeagueSeason(body(json)));
    }

    public Observable<RestCodeResponse<LeagueEnrollInfoEntry>> getLeagueEnrollInfo(String json) {
        return Obs.uiWorker(api().getLeagueEnrollInfo(body(json)));
    }

    public Observable<RestCodeResponse<LeagueHomeLiveEntry>> getLeagueHomeLiveData(String json) {
        return Obs.uiWorker(api().getLeagueHomeLiveData(body(json)));
    }

    public Observable<RestCodeResponse<RecordsBean<LeagueHomePlaybackEntry>>> getLeagueHomePlaybackData(String json, int page, int pageSize) {
        return Obs.uiWorker(api().getLeagueHomePlaybackData(body(json), page, pageSize));
    }

    public Observable<RestCodeResponse<RecordsBean<LiveRoomListEntry>>> getLiveRoomList(String json, int page, int pageSize) {
        return Obs.uiWorker(api().getLiveRoomList(body(json), page, pageSize));
    }

    public Observable<RestCodeResponse<RecordsBean<SeasonTeam>>> getLeagueSeasonTeam(String json, int page, int pageSize) {
        return Obs.uiWorker(api().getLeagueSeasonTeam(body(json), page, pageSize));
    }

    public Observable<RestCodeResponse<List<GroupListTitleEntry>>> getGroupList(long leagueId, long seasonId) {
        return Obs.uiWorker(api().getGroupList(leagueId, seasonId));
    }

    public Observable<RestCodeResponse<List<AgainstEntry>>> getLeagueAgainstList(long seasonId) {
        return Obs.uiWorker(api().getLeagueAgainstList(seasonId));
    }

    // devices

    public Observable<RestCodeResponse<String>> getDeviceHost() {
        return Obs.uiWorker(api().getDeviceHost());
    }
}
