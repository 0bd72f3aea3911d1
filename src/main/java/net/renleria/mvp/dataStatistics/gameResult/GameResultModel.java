/*
 * Computes match result data and publishes it to observers keyed by MODEL_KEY. All reads go
 * through a BaseDataInterface supplied by setDataInterface. getTeamData tallies score, fouls and
 * pauses per period into GameResult objects, and getTeamDetailData loads one team's player
 * statistics. Both store their result in the shared dataMap and notify with the whole map, so an
 * observer also sees entries left by the other call. finishTeamTrain uploads team training records
 * and notifies with 1 on failure or when there is nothing to send, and with 2 on success.
 * setChange is called before each notifyObserver.
 */
package net.renleria.mvp.dataStatistics.gameResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import net.renleria.mvp.train.personal.TrainLiveRecord;
import java.util.Map;

import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.dataStatistics.DataInterface.BaseDataInterface;
import net.renleria.mvp.dataStatistics.DataInterface.TeamTrainData;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.train.team.TeamTainService;
import net.renleria.network.response.RESTResponse;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.schedulelive.model.MatchRules;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class GameResultModel extends BaseModel {
    public static final String MODEL_KEY = "game_result_model";
    public static final String TEAM_INFO_KEY = "team_info";
    public static final String HOME_PLAYER_KEY = "home_player_key";
    public static final String AWAY_PLAYER_KEY = "away_player_key";
    /**
     * getTeamData, getTeamDetailData and finishTeamTrain all read through this field.
     */
    public BaseDataInterface dataInterface;
    @Override
    public String getModelKey() {
        return MODEL_KEY;
    }

    public List<GameResult> gameResults;
    /**
     * Entries persist across calls and are overwritten per key, so one notification can carry team
     * info together with whichever player lists have been loaded.
     */
    public Map<String,Object> dataMap = new HashMap<>();

    public void finishTeamTrain() {
        setChange();
        List<LiveRecord> records = dataInterface.getAllLiveRecord();
        if (CollectionUtil.isEmpty(records)) {
            // The value 1 tells observers the upload ended without success; here the cause is that
            // there are no local records.
            notifyObserver(1);
            ToastUtil.makeShortText(RenleriaApplication.context(), "暂无可上传数据");
            return;
        }
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            notifyObserver(1);
            ToastUtil.badNetWork(RenleriaApplication.context());
            return;
        }
        // Only team training sources can be uploaded. For other sources the method returns without
        // a second notification.
        if(dataInterface == null || !(dataInterface instanceof TeamTrainData)){
            return;
        }
        // Turns the generic live records into the training record form the upload call takes.
        List<TrainLiveRecord> trainRecords = ((TeamTrainData)dataInterface).getTrainLiveRecord(records);
        // The outcome is handled in the subscribe callbacks: success and failure each end in their
        // own notification.
        TeamTainService.getInstance().finishTeamTrain(AccountBiz.queryCurrentUserId(), trainRecords)
                .subscribe(
                        (RESTResponse response) -> {
                            // Only a non-null response with state 1 counts as success. Any other
                            // state is reported as 1, the same as an error.
                            if(response != null && response.getState()==1){
                                setChange();
                                notifyObserver(2);
                                // Posted as sticky, so subscribers that register later still
                                // receive it. The local training data is then deleted.
                                EventBus.getDefault().postSticky(EventBugSignal.teamTrainFresh);
                                ((TeamTrainData)dataInterface).deleteAllTeamTrainData();
                            } else {
                                setChange();
                                notifyObserver(1);
                            }
                        },
                        (Throwable throwable) -> {
                            throwable.printStackTrace();
                            setChange();
                            notifyObserver(1);
                        }
                );

    }

    public void getTeamData(Schedule schedule, MatchRules matchRules) {
        // The same list is reused and cleared on each call. dataMap holds this same object, so
        // results from an earlier call are replaced, not added to.
        if(gameResults == null){
            gameResults = new ArrayList<>();
        }
        gameResults.clear();
        // Periods run from 1 to getNowPart inclusive. A period with null records is skipped, so
        // the list can hold fewer entries than periods. For example, with 3 periods and period 2
        // null, index 1 holds period 3.
        int totalPart = schedule.getNowPart();
        for (int i = 1; i <= totalPart; i++) {
            List<LiveRecord> records = dataInterface.getPartLiveRecord(i);

            if(records == null){
                continue;
            }
            int homeScore = 0;
            int awayScore = 0;

            int homeFaul = 0;
            int awayFaul = 0;

            int homePause = 0;
            int awayPause = 0;
            for (LiveRecord liveRecord : records) {
                String action = liveRecord.getAction();
                // Actions p1 to p4 each add one foul to the acting team.
                if ("p1".equals(action)
                        || "p2".equals(action)
                        || "p3".equals(action)
                        || "p4".equals(action)) {

                    // Any record whose team id is not the home team id, including a null one,
                    // counts for the away side.
                    if (schedule.getHomeTeamId().equals(liveRecord.getTeamId())) {
                        homeFaul++;
                    } else {
                        awayFaul++;
                    }
                } else if ("pause".equals(action)) {
                    if (schedule.getHomeTeamId().equals(liveRecord.getTeamId())) {
                        homePause++;
                    }else{
                        awayPause++;
                    }
                } else if ("pause30".equals(action)) {
                    if (schedule.getHomeTeamId().equals(liveRecord.getTeamId())) {
                        homePause++;
                    }else{
                        awayPause++;
                    }
                } else if ("pause60".equals(action)) {
                    if (schedule.getHomeTeamId().equals(liveRecord.getTeamId())) {
                        homePause++;
                    }else{
                        awayPause++;
                    }
                } else if ("pause90".equals(action)) {
                    if (schedule.getHomeTeamId().equals(liveRecord.getTeamId())) {
                        homePause++;
                    }else{
                        awayPause++;
                    }
                } else if ("y1".equals(action)) {
                    if (schedule.getHomeTeamId().equals(liveRecord.getTeamId())) {
                        homeScore += matchRules.overtimeCount;
                    }else{
                        awayScore += matchRules.overtimeCount;
                    }
                } else if ("y".equals(action)) {
                    if (schedule.getHomeTeamId().equals(liveRecord.getTeamId())) {
                        homeScore += matchRules.pauseLimit;
                    }else{
                        awayScore += matchRules.pauseLimit;
                    }
                } else if ("y3".equals(action)) {
                    if (schedule.getHomeTeamId().equals(liveRecord.getTeamId())) {
                        homeScore += matchRules.foulLimit;
                    }else{
                        awayScore += matchRules.foulLimit;
                    }
                }
            }

            GameResult gameResult = new GameResult(homeScore,awayScore,homeFaul,awayFaul,homePause,awayPause);
            gameResults.add(gameResult);

        }
        // Observers are notified once, after every period has been tallied.
        setChange();
        dataMap.put(TEAM_INFO_KEY,gameResults);
        notifyObserver(dataMap);


    }

    public void getTeamDetailData(long teamId) {
        List<PlayerStatistics> playerStatistics = dataInterface.getGameResultTeamPss(teamId);
        Schedule schedule = dataInterface.getSchedule();
        // An empty or missing list returns without notifying. A waiting presenter keeps waiting,
        // and any earlier list for that team stays in the map.
        if(CollectionUtil.isEmpty(playerStatistics)){
            return;
        }
        // Any id other than the schedule's home team id is stored under the away key.
        if(teamId == schedule.getHomeTeamId()){
            dataMap.put(HOME_PLAYER_KEY,playerStatistics);
        }else{
            dataMap.put(AWAY_PLAYER_KEY,playerStatistics);
        }
        setChange();
        notifyObserver(dataMap);

    }

    /**
     * Must be called before the data methods, since each of them reads through dataInterface.
     */
    public void setDataInterface(BaseDataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }
}
