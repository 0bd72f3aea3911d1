/*
 * Lazily created singleton that holds one Retrofit proxy of ITeamTrainService and passes each call
 * through the helpers in Obs. Create, delete, finish and state calls keep the whole RESTResponse
 * so that callers can read its state, and use Obs.uiWorker. The two list queries go through
 * Obs.dataOrErrAsync and yield the payload list type directly.
 */
package net.renleria.mvp.train.team;

import java.util.List;

import net.renleria.live.db.TeamPlayer;
import net.renleria.mvp.train.personal.TrainLiveRecord;
import net.renleria.mvp.train.team.choicePlayer.CreateTeamSquad;
import net.renleria.mvp.train.team.choiceTeam.TeamTrain;
import net.renleria.network.Obs;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.service.HttpHelper;

import rx.Observable;

public class TeamTainService {

    /**
     * Built once per instance at construction, so every caller of the singleton shares one proxy.
     */
    public ITeamTrainService service = HttpHelper.createService(ITeamTrainService.class);
    public static TeamTainService instance;

    /**
     * synchronized stops two threads from each creating an instance on first use.
     */
    public static synchronized TeamTainService getInstance() {
        if (instance == null) instance = new TeamTainService();
        return instance;
    }

    public Observable<RESTResponse> createTeamTrain(CreateTeamSquad squad) {
        return Obs.uiWorker(service.createTeamTrain(squad));
    }

    public Observable<RESTResponse> deleteTeamTrain(String userId,String teamTrainId) {
        return Obs.uiWorker(service.deleteTeamTrain(userId,teamTrainId));
    }

    public Observable<RESTResponse> finishTeamTrain(String userId, List<TrainLiveRecord> liveRecords) {
        return Obs.uiWorker(service.finishTeamTrain(userId,liveRecords));
    }

    /**
     * 根据用户id获取用户参加的队内赛
     */
    public Observable<List<TeamTrain>> getTeamTrains(String keyword,int offset, String userId,int count) {
        // offset and count page through the list.
        return Obs.dataOrErrAsync(service.getTeamTrains(keyword,offset,userId,count));
    }

    /**
     * 根据球队Id获取队内赛球员
     */
    public Observable<List<TeamPlayer>> getPlayers(String teamId) {
        return Obs.dataOrErrAsync(service.getPlayers(teamId));
    }

    public Observable<RESTResponse> getTeamTrainState(String teamId) {
        // Long.valueOf throws NumberFormatException on a null or non-numeric id, at call time and
        // before any Observable exists.
        return Obs.uiWorker(service.getTeamTrainState(Long.valueOf(teamId)));
    }
}
