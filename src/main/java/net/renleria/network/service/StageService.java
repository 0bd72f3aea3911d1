/*
 * Wraps the IStageService endpoints for seasons, stages, groups, schedules and honour lists. Every
 * method returns an Observable from one of two wrappers. Calls through Obs.dataOrErrAsync send no
 * account token and yield typed payloads such as Season or a list. Calls through Obs.uiWorker
 * always append Account.token() and yield raw response types such as ResponseData or RESTResponse.
 * Two methods choose between endpoint variants depending on whether a superior id is given.
 */
package net.renleria.network.service;

import java.util.List;

import net.renleria.honor.SeasonPlayerHonor;
import net.renleria.honor.SeasonTeamHonor;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonGroup;
import net.renleria.live.model.ResponseData;
import net.renleria.mvp.screeningLeague.ChoicePopupItem;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.response.JsonParsingResponse;
import net.renleria.network.response.RESTResponse;
import net.renleria.pojo.FilterData;
import net.renleria.pojo.SeasonWithExtraRespnse;

import rx.Observable;

public class StageService {

    public static StageService instance;

    /**
     * Synchronized lazy creation, so concurrent first callers share one instance and one stageApi.
     */
    public static synchronized StageService getInstance() {
        if (instance == null) {
            instance = new StageService();
        }
        return instance;
    }

    public IStageService stageApi = HttpHelper.createService(IStageService.class);

    /**
     * No token is sent; the observable carries the parsed Season itself.
     */
    public Observable<Season> getCurrentSeason(String seasonId) {
        return Obs.dataOrErrAsync(stageApi.getCurrentSeason(seasonId));
    }

    public Observable<SeasonWithExtraRespnse> getCurrentSeasonWithExtra(String seasonId) {
        return Obs.dataOrErrAsync(stageApi.getCurrentSeasonWithExtra(seasonId));
    }

    /**
     * extra is passed through as given; the caller reads the result from the ResponseData wrapper.
     */
    public Observable<ResponseData> getStage(String seasonId, String stageId, String extra) {
        return Obs.uiWorker(stageApi.getStage(seasonId, stageId, extra, Account.token()));
    }

    public Observable<ResponseData> getStageList(String seasonId, String stageId) {
        return Obs.uiWorker(stageApi.getStageList(seasonId, stageId, Account.token()));
    }

    /**
     * Like the other writes here, it is authorised only by the account token appended at the end.
     */
    public Observable<ResponseData> deleteStage(String seasonId, String stageId, String extra) {
        return Obs.uiWorker(stageApi.deleteStage(seasonId, stageId, extra, Account.token()));
    }

    /**
     * Dates are sent as the caller's strings; no format is enforced here.
     */
    public Observable<ResponseData> updateStage(String seasonId, String stageId, String name,
                                                String startDay, String endDay) {
        return Obs.uiWorker(stageApi.updateStage(seasonId, stageId, name, startDay, endDay, Account.token()));
    }

    /**
     * Every value except the season id is sent as a string, counts included, in the order addStage
     * expects.
     */
    public Observable<ResponseData> addStage(String seasonId, String mLeagueName, String startDay, String endDay, String startRound, String status,
                                             String gameCount, String promotedCount) {
        return Obs.uiWorker(stageApi.addStage(seasonId, mLeagueName, startDay, endDay, startRound, status, gameCount, promotedCount, Account.token()));
    }

    /**
     * Links an external schedule to a stage; the id is forwarded untouched.
     */
    public Observable<ResponseData> bindOutSchedule(String seasonId, String stageId, String scheduleId) {
        return Obs.uiWorker(stageApi.bindOutSchedule(seasonId, stageId, scheduleId, Account.token()));
    }

    public Observable<ResponseData> getGroupTeams(String seasonId, String stageId, String groupId, String extra) {
        return Obs.uiWorker(stageApi.getGroupTeams(seasonId, stageId, groupId, extra, Account.token()));
    }

    public Observable<ResponseData> getSeasonGroup(String seasonGroupId) {
        return Obs.uiWorker(stageApi.getSeasonGroup(seasonGroupId, Account.token()));
    }

    /**
     * A null superior calls createGroup without it; otherwise createGroup2 gets it as a decimal
     * string, e.g. 42L becomes "42".
     */
    public Observable<ResponseData> createGroup(String seasonId, String stageId, String name,
                                                Long superior) {
        if (superior == null) {
            return Obs.uiWorker(stageApi.createGroup(seasonId, stageId, name, Account.token()));
        } else {
            return Obs.uiWorker(stageApi.createGroup2(seasonId, stageId, name, superior + "", Account.token()));
        }
    }

    public Observable<ResponseData> updateGroup(String seasonId, String stageId, String groupId, String name, String extra) {
        return Obs.uiWorker(stageApi.updateGroup(seasonId, stageId, groupId, name, extra, Account.token()));
    }

    /**
     * teamIds is one string holding all ids for a single request; paging values are strings too.
     */
    public Observable<ResponseData> batchCreateStageGroupTeam(String seasonId, String stageId, String groupId,
                                                              String teamIds, String page, String pageSize) {
        return Obs.uiWorker(stageApi.batchCreateStageGroupTeam(seasonId, stageId, groupId, teamIds, page, pageSize, Account.token()));
    }

    public Observable<ResponseData> deleteGroup(String seasonId, String stageId, String groupId) {
        return Obs.uiWorker(stageApi.deleteGroup(seasonId, stageId, groupId, Account.token()));
    }

    /**
     * Returns JsonParsingResponse rather than ResponseData, so callers parse the schedule
     * themselves.
     */
    public Observable<JsonParsingResponse> getStageSchedule(String seasonId, String stageId, String groupId) {
        return Obs.uiWorker(stageApi.getStageSchedule(seasonId, stageId, groupId, Account.token()));
    }

    /**
     * Sent without a token, so year and userId are the only filters.
     */
    public Observable<FilterData> getFilterList(String seasonId, String year, String userId) {
        return Obs.dataOrErrAsync(stageApi.getFilterList(seasonId, year, userId));
    }

    /**
     * The branch is the reverse of createGroup: a null superior calls addExistLeagueGroup2,
     * otherwise addExistLeagueGroup gets it, e.g. 7L as "7".
     */
    public Observable<ResponseData> addExistLeagueGroup(String seasonId, String teamId, String groupId, Long superior) {
        if (superior == null) {
            return Obs.uiWorker(stageApi.addExistLeagueGroup2(seasonId, teamId, groupId, Account.token()));
        } else {
            return Obs.uiWorker(stageApi.addExistLeagueGroup(seasonId, teamId, groupId, superior + "", Account.token()));
        }
    }

    public Observable<ResponseData> getSeasons(String seasonId) {
        return Obs.uiWorker(stageApi.getSeasons(seasonId, Account.token()));
    }

    /**
     * Initialises the league of the given season, authorised by the account token.
     */
    public Observable<ResponseData> initLeague(String seasonId) {
        return Obs.uiWorker(stageApi.initLeague(seasonId, Account.token()));
    }

    /**
     * Paged player honours; gameType is forwarded unchanged and no token is sent.
     */
    public Observable<List<SeasonPlayerHonor>> getSeasonPlayList(String seasonId, int pageNo, int pageSize, String gameType) {
        return Obs.dataOrErrAsync(stageApi.getSeasonPlayList(seasonId, pageNo, pageSize, gameType));
    }

    public Observable<List<SeasonTeamHonor>> getSeasonTeamList(String seasonId, int pageNo, int pageSize, String gameType) {
        return Obs.dataOrErrAsync(stageApi.getSeasonTeamList(seasonId, pageNo, pageSize, gameType));
    }


    /**
     * Yields the server's boolean for whether the season has a copy.
     */
    public Observable<Boolean> hasCopySeason(String seasonId) {
        return Obs.dataOrErrAsync(stageApi.hasCopySeason(seasonId));
    }

    /**
     * Backed by the getSeasonS endpoint and yields items ready for a choice popup.
     */
    public Observable<List<ChoicePopupItem>> getSeasonList(String seasonId, int pageNo, int pageSize) {
        return Obs.dataOrErrAsync(stageApi.getSeasonS(seasonId, pageNo, pageSize));
    }

    /**
     * groupIds is sent as a list, while seasonIdArr is one string.
     */
    public Observable<RESTResponse> uploadCopyTeamIds(String seasonId, int teamId, int userId, String seasonIdArr, List<Integer> groupIds) {
        return Obs.uiWorker(stageApi.uploadCopyTeamIds(seasonId, teamId, userId, seasonIdArr, groupIds, Account.token()));
    }


    public Observable<List<SeasonGroup>> getSeasonStageGroup(String seasonId, String year) {
        return Obs.dataOrErrAsync(stageApi.getSeasonStageGroup(seasonId, year));
    }

    /**
     * Despite its name, this calls sortSeasonStageGroup with the token and returns the raw
     * RESTResponse.
     */
    public Observable<RESTResponse> getSort(String seasonId, String year) {
        return Obs.uiWorker(stageApi.sortSeasonStageGroup(seasonId, year, Account.token()));
    }
}
