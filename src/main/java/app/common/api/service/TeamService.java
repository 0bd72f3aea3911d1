package app.common.api.service;

import java.util.List;

import net.renleria.model.TeamPlayerCoachEntry;
import net.renleria.network.Obs;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.ITeamService;
import net.renleria.teampage.entry.TeamDetailEntry;
import net.renleria.teampage.entry.TeamFilterItemEntry;
import net.renleria.teampage.entry.TeamHonorEntry;
import net.renleria.teampage.entry.TeamInfoEntry;
import net.renleria.teampage.entry.TeamLeagueAndCompEntry;
import net.renleria.teampage.entry.TeamMiniMatchEntry;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * The requests of the team home and its data filter, on the team API (the ITeamService endpoints
 * of net.renleria.network.service.TeamService). Results arrive on the main thread.
 */
public class TeamService {

    private static final TeamService instance = new TeamService();

    public static TeamService getInstance() {
        return instance;
    }

    private static ITeamService api() {
        return net.renleria.network.service.TeamService.teamApi;
    }

    private static RequestBody body(String json) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    public Observable<RestCodeResponse<TeamDetailEntry>> getTeamDetail(long teamId) {
        return Obs.uiWorker(api().getTeamDetail(teamId));
    }

    public Observable<RestCodeResponse<List<TeamHonorEntry>>> getTeamHonor(String teamId) {
        return Obs.uiWorker(api().getTeamHonor(teamId));
    }

    public Observable<RestCodeResponse<TeamInfoEntry>> getTeamLeaderInfo(String teamId) {
        return Obs.uiWorker(api().getTeamLeaderInfo(teamId));
    }

    public Observable<RestCodeResponse<List<TeamMiniMatchEntry>>> getTeamMiniMatch(String teamId) {
        return Obs.uiWorker(api().getTeamMiniMatch(teamId));
    }

    public Observable<RestCodeResponse<TeamPlayerCoachEntry>> getMiniMatchPlayer(String json) {
        return Obs.uiWorker(api().getMiniMatchPlayer(body(json)));
    }

    public Observable<RestCodeResponse<TeamPlayerCoachEntry>> getPlayerCoach(String json) {
        return Obs.uiWorker(api().getPlayerCoach(body(json)));
    }

    public Observable<RestCodeResponse<List<TeamLeagueAndCompEntry>>> getTeamAllLeagueAndCompetition(String teamId) {
        return Obs.uiWorker(api().getTeamAllLeagueAndCompetition(teamId));
    }

    public Observable<RestCodeResponse<TeamFilterItemEntry>> getTeamFilterItem(String teamId, String compId, String compType) {
        return Obs.uiWorker(api().getTeamFilterItem(teamId, compId, compType));
    }
}
