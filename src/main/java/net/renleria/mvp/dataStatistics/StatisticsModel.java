/*
 * Acts as the data-statistics model: it hands game, roster and record work to a swappable
 * BaseDataInterface and reports results to observers, either as data objects or as integer codes.
 * Each roster change rebuilds the shared playerLists map under the home or away key. The
 * end-of-game flow checks local LiveAction rows and a retry counter kept in SharedPreferences,
 * then uploads the schedule's live records through LiveService. Codes used here: 1 (nothing sent,
 * or failure), 2 (upload done), 3 (sync still pending, retry counted), 4 (unuploaded actions or a
 * 403), 5 (show jump ball) and 6 (finished). setDataInterface must run first, because most methods
 * use dataInterface without a null check.
 */
package net.renleria.mvp.dataStatistics;

import java.util.HashMap;
import java.util.List;
import net.renleria.mvp.train.personal.TrainLiveRecord;
import java.util.Map;

import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.dataStatistics.DataInterface.BaseDataInterface;
import net.renleria.mvp.dataStatistics.DataInterface.TeamTrainData;
import net.renleria.mvp.dataStatistics.head.GameTableTime;
import net.renleria.mvp.dataStatistics.head.TeamStatisticsInfo;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.train.team.TeamTainService;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.service.LiveService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LiveAction;
import net.renleria.schedulelive.db.LiveActionDao;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ThreadPool;
import net.renleria.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class StatisticsModel extends BaseModel {

    public static final String dataStatisticsKey = "data_statistics";
    public static final String homePlayerKey = "home_player";
    public static final String awayPlayerKey = "away_player";
    /**
     * SharedPreferences key for a retry counter that persists across calls; endCheck and
     * checkScheduleData raise it by one on each attempt that finds pending sync data.
     */
    public static final String checkSyncCountKey = "check_sync_count";
    public BaseDataInterface dataInterface;
    /**
     * Shared map handed to observers; it is cleared before each rebuild, so a notification carries
     * only the team or teams just rebuilt.
     */
    public Map<String, Object> playerLists;


    public void setDataInterface(BaseDataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }

    @Override
    public String getModelKey() {
        return dataStatisticsKey;
    }

    /**
     * Creates the map lazily and then clears it, so the refresh methods always start from an empty
     * map.
     */
    private void resetPlayerMap() {
        if (playerLists == null)
            playerLists = new HashMap<>();
        playerLists.clear();
    }

    /**
     * A null playerId returns before dataInterface is touched, so nothing is added and observers
     * are not notified.
     */
    public void addNewPlayer(String playName, Integer playerId, int teamType) {
        if (playerId == null) return;
        boolean isHome = false;
        // Team type 0 means home; every other value is treated as away.
        if (teamType == 0) isHome = true;
        dataInterface.addNewPlayer(playName, playerId, teamType);
        if (isHome) {
            refreshHomePlayers();
        } else {
            refreshAwayPlayers();
        }
    }

    /**
     * Rebuilds both panels only when dataInterface reports a change. Each refresh notifies on its
     * own, and the second clears the map, so observers get a home-only map and then an away-only
     * one.
     */
    public void checkRefreshPlayers(int teamType) {
        boolean isNeedRefresh = dataInterface.checkRefreshPlayers(teamType);
        if (isNeedRefresh) {
            refreshHomePlayers();
            refreshAwayPlayers();
        }
    }

    /**
     * 提示后悔之后删除上一个记录
     */
    public void checkBackAndDeleteRecord(Integer actionId) {
        if (dataInterface != null)
            dataInterface.checkBackAndDeleteRecord(actionId);
    }

    public void updateScheduleTime(int scheduleTimeFinalSecond) {
        dataInterface.updateScheduleTime(scheduleTimeFinalSecond);
    }

    public void renderPanelHeadView() {
        renderPanelHeadView(0);
    }

    /**
     * The no-argument overload passes 0, the home team. Observers are notified only when
     * dataInterface returns info; a null result sends nothing.
     */
    public void renderPanelHeadView(int teamType) {
        TeamStatisticsInfo teamStatisticsInfo = dataInterface.getTeamStatisticsInfo(teamType);
        if (teamStatisticsInfo != null) {
            setChange();
            notifyObserver(teamStatisticsInfo);
        }
    }

    /**
     * Unlike the single-team refreshes, this puts both home and away lists into the map before the
     * one notification. Nothing happens when there is no schedule.
     */
    public void initPlayer() {
        if (dataInterface == null) return;
        Schedule schedule = dataInterface.getSchedule();
        if (schedule != null) {
            resetPlayerMap();
            List<PlayerStatistics> homePlayers = dataInterface.sortPanelTeamPss(schedule.getHomeTeamId());
            List<PlayerStatistics> awayPlayers = dataInterface.sortPanelTeamPss(schedule.getAwayTeamId());
            playerLists.put(homePlayerKey, homePlayers);
            playerLists.put(awayPlayerKey, awayPlayers);
            setChange();
            notifyObserver(playerLists);
        }
    }

    /**
     * After the reset, the map sent to observers holds only the home_player key, even if it held
     * away players before.
     */
    private void refreshHomePlayers() {
        if (dataInterface == null) return;
        Schedule schedule = dataInterface.getSchedule();
        if (schedule != null) {
            resetPlayerMap();
            List<PlayerStatistics> homePlayers = dataInterface.sortPanelTeamPss(schedule.getHomeTeamId());
            playerLists.put(homePlayerKey, homePlayers);
            setChange();
            notifyObserver(playerLists);
        }
    }

    /**
     * Same as refreshHomePlayers but for the away team; there is no null guard, so dataInterface
     * must already be set.
     */
    private void refreshAwayPlayers() {
        Schedule schedule = dataInterface.getSchedule();
        if (schedule != null) {
            resetPlayerMap();
            List<PlayerStatistics> awayPlayers = dataInterface.sortPanelTeamPss(schedule.getAwayTeamId());
            playerLists.put(awayPlayerKey, awayPlayers);
            setChange();
            notifyObserver(playerLists);
        }
    }

    public void playPlayer(PlayerStatistics ps, int teamType) {
        dataInterface.playPlayer(ps);
        if (teamType == 0) {
            refreshHomePlayers();
        } else {
            refreshAwayPlayers();
        }
    }

    public void leftPart(Integer scheduleId) {
        dataInterface.leftPart(scheduleId);
    }


    private List<LiveRecord> getLiveRecords() {
        return dataInterface.getAllLiveRecord();
    }

    /**
     * Polls on a pool thread until it reaches a result. Pending actions report 4. Otherwise it
     * reports 6 once checkSyncData() is empty or the stored retry count exceeds 2. Otherwise it
     * increments the stored retry count and reports 3.
     */
    public void endCheck(long scheduleId) {
        // The query and the upload preparation run off the calling thread; observers are notified
        // from the pool thread.
        ThreadPool.execute(() -> {

            // Every branch ends in break, so the loop body runs once per call.
            while (true) {
                boolean unSyncData = hasUnuploadedActions(scheduleId);

                if (!unSyncData) {
                    int syncCount = SharedPreferencesUtil.getInt(checkSyncCountKey);
                    // With no pending sync data, the schedule is treated as finished. It is also
                    // treated as finished once the counter has passed 2, e.g. a stored count of 3
                    // with data still pending gives code 6 but keeps the cached schedule.
                    if (CollectionUtil.isEmpty(checkSyncData()) || syncCount > 2) {
                        // The cached schedule is deleted only when there really is no pending sync
                        // data, not when the retry limit alone ended the check.
                        if(CollectionUtil.isEmpty(checkSyncData())){
                            Cache.deleteSchedule(scheduleId);
                        }

                        setChange();
                        notifyObserver(6);
                        break;
                    }
                    syncCount ++;
                    SharedPreferencesUtil.setInt(checkSyncCountKey, syncCount);
                    setChange();
                    notifyObserver(3);
                    break;
                } else {
                    setChange();
                    notifyObserver(4);
                    break;
                }
            }
        });
    }

    public List<LiveAction> checkSyncData() {
        return dataInterface.checkSyncData();
    }

    /**
     * setChange runs once on the calling thread before either branch. Empty records or no network
     * give code 1 and a toast without starting any background work.
     */
    public void checkScheduleData(long scheduleId) {
        setChange();
        boolean listEmpty = CollectionUtil.isEmpty(getLiveRecords());
        if (listEmpty) {
            notifyObserver(1);
            ToastUtil.makeShortText(RenleriaApplication.context(), "暂无可上传数据");
            return;
        }
        if (NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            ThreadPool.execute(() -> {
                boolean unSyncData = hasUnuploadedActions(scheduleId);

                // A code of 4 here does not end the task; execution falls through to the counter
                // check, so the same call can also upload or report 3.
                if (unSyncData) {
                    notifyObserver(4);
                }

                int syncCount = SharedPreferencesUtil.getInt(checkSyncCountKey);
                List<LiveAction> liveActions = checkSyncData();
                // Counter trace: stored 0, 1 and 2 each report 3 and store 1, 2 and 3; the next
                // call reads 3, which is above 2, and uploads even though sync data is still
                // pending.
                if (CollectionUtil.isEmpty(liveActions) || syncCount > 2) {
                    uploadSchedule(scheduleId);
                    return;
                }
                syncCount ++;
                SharedPreferencesUtil.setInt(checkSyncCountKey, syncCount);
                notifyObserver(3);
            });

        } else {
            notifyObserver(1);
            ToastUtil.badNetWork(RenleriaApplication.context());
        }
    }

    /**
     * Matches only actions for this schedule that are unsynced and have processStatus 5. Any match
     * counts as unuploaded work.
     */
    private boolean hasUnuploadedActions(long scheduleId) {
        List<LiveAction> actions = Daos.liveAction.queryBuilder().where(LiveActionDao.Properties.scheduleId.eq(scheduleId),
                LiveActionDao.Properties.sync.eq(false), LiveActionDao.Properties.processStatus.eq(5))
                .list();
        return !CollectionUtil.isEmpty(actions);
    }

    /**
     * Sends every live record that dataInterface returns; these callbacks notify without calling
     * setChange first.
     */
    private void uploadSchedule(long scheduleId) {
        LiveService.getInstance()
                .uploadScheduleComplete(scheduleId, getLiveRecords())
                .subscribe(
                        response -> {
                            notifyObserver(2);
                        },
                        e -> {
                            // A BadResponseError with status 403 reports 4.
                            // Any other error reports 1.
                            if (e instanceof BadResponseError) {
                                BadResponseError error = (BadResponseError) e;
                                // A 403 is reported with the same code 4 used for unuploaded
                                // actions, so observers cannot tell the two apart by code.
                                if (error.getStatus() == 403) {
                                    notifyObserver(4);
                                } else {
                                    notifyObserver(1);
                                }
                            } else {
                                notifyObserver(1);
                            }
                            e.printStackTrace();
                        }
                );
    }

    /**
     * Looks up the game table time for the given team type and always notifies, even when the
     * result is null.
     */
    public void dealWithNowTime(int teamType) {
        GameTableTime gameTableTime = dataInterface.getTeam(teamType);
        setChange();
        notifyObserver(gameTableTime);
    }

    //处理 开始比赛 节 按钮
    public void insertStartOrFinishPart(String partName, Integer scheduleId, int scheduleTimeFinalSecond, int teamType) {
        dataInterface.insertStartOrFinishPart(partName,scheduleId,scheduleTimeFinalSecond,teamType);
        dealWithNowTime(scheduleTimeFinalSecond);
    }

    public void updateScheduleStatus(String gameStatus) {
        dataInterface.updateScheduleStatus(gameStatus);
    }

    /**
     * 是否显示跳球
     */
    public void canShowJumpBall(String gameStatus) {
        // Code 5 is sent whenever the live-record list is empty, whatever the game status, so both
        // branches have the same effect. gameStatus must not be null when dataInterface is set.
        if (dataInterface != null) {
            setChange();
            List<LiveRecord> liveRecordDaoList = dataInterface.getAllLiveRecord();
            if (gameStatus.equals("before") && (CollectionUtil.isEmpty(liveRecordDaoList))) {
                notifyObserver(5);
            } else if (CollectionUtil.isEmpty(liveRecordDaoList)) {
                notifyObserver(5);
            }

        }
    }

    public void updateCurrentPart(Integer scheduleId) {
        dataInterface.updateCurrentPart(scheduleId);
    }

    public void updateSchedulePart(Integer schodulTeamPartId) {
        // Skips the update when no schedule is loaded.
        if (dataInterface.getSchedule() != null) {
            dataInterface.updateSchedulePart(schodulTeamPartId);
        }
    }

    public void updateSchedulePlayerId(long schduleId) {
        dataInterface.updateSchedulePlayerId(schduleId);
    }

    /**
     * Empty records or no network give code 1 and a toast. Past those checks, a dataInterface that
     * is not TeamTrainData ends the method with no notification.
     */
    public void finishTeamTrain() {
        setChange();
        List<LiveRecord> liveRecordDao = getLiveRecords();
        if (CollectionUtil.isEmpty(liveRecordDao)) {
            notifyObserver(1);
            ToastUtil.makeShortText(RenleriaApplication.context(), "暂无可上传数据");
            return;
        }
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            notifyObserver(1);
            ToastUtil.badNetWork(RenleriaApplication.context());
            return;
        }
        if (dataInterface != null && dataInterface instanceof TeamTrainData) {
            TeamTrainData trainingData = (TeamTrainData) dataInterface;
            List<TrainLiveRecord> trainLiveRecord = trainingData.getTrainLiveRecord(liveRecordDao);
            TeamTainService.getInstance().finishTeamTrain(AccountBiz.queryCurrentUserId(), trainLiveRecord)
                    .subscribe(r -> {
                        // Only a response with state 1 counts as success; a null response or any
                        // other state reports code 1.
                        if (r != null && r.getState() == 1) {
                            setChange();
                            notifyObserver(6);
                            // The sticky event is posted before local team-training data is
                            // deleted, so its receivers may run while the data still exists.
                            EventBus.getDefault().postSticky(EventBugSignal.teamTrainFresh);
                            ((TeamTrainData) dataInterface).deleteAllTeamTrainData();
                        } else {
                            notifyObserver(1);
                        }
                    }, e -> {
                        e.printStackTrace();
                        notifyObserver(1);
                    });
        }
    }

}
