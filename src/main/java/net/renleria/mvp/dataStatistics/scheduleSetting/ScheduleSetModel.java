/*
 * Applies the user's schedule-setup edits to the local database and records each one as an action
 * on the ActionManager singleton; it also fetches remote schedule data and reports the outcome to
 * observers. Most writers follow the same order: update through Daos, set the schedule id on
 * ActionManager, then record an action object. Player edits also push big-screen data for the
 * schedule's current part. Results reach observers through setChange followed by notifyObserver,
 * carrying either the shared data map, keyed by the key constants below, or the Boolean produced
 * by getFistPlayerNum.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting;

import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.renleria.application.RenleriaApplication;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.Stage;
import net.renleria.live.db.StageDao;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.dataStatistics.DataInterface.BaseDataInterface;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.dataStatistics.SimulationManager;
import net.renleria.mvp.dataStatistics.upload.action.ActionManager;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_Player;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_ScdWorker;
import net.renleria.mvp.dataStatistics.upload.action.actions.D_R_Player;
import net.renleria.mvp.dataStatistics.upload.action.actions.D_ScdWorker;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_Player;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_Pss;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_Scd;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_ScdSportCenter;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_ScdWorker;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.ScheduleService;
import net.renleria.network.service.TeamService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.Models;
import net.renleria.schedulelive.db.PlayerStatisticsDao;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.schedulelive.db.ScheduleWorker;
import net.renleria.schedulelive.db.ScheduleWorkerDao;
import net.renleria.util.CollectionUtil;

import org.javatuples.Quintet;
import org.javatuples.Triplet;

import rx.Observable;

public class ScheduleSetModel extends BaseModel {

    /**
     * Key under which the presenter registers this model and checks it again in updateData.
     */
    public static final String modelKey = "Schedule_Set_Model";
    public static final String stageTypeKey = "stage_type";
    public static final String workerTypeKey = "worker_type";
    /**
     * Its value is 1 when getAllData's combined request succeeds and -1 when any part of it fails.
     */
    public static final String networkQuestKey = "network_quest";

    /**
     * Shared result map. getAllData and getStagesAndWorkers clear it before filling it, so
     * observers see only the entries from the latest call.
     */
    public Map<String, Object> data = new HashMap<>();
    /**
     * Passed to uploadBigScreenData by the player methods. It stays null until setDataInterface is
     * called.
     */
    public BaseDataInterface dataInterface;

    public void createSchedulePlayer(SchedulePlayer player, long scheduleId) {

        // Nothing is written to the local database here; only the C_Player action is recorded.
        ActionManager.getInstance().setScId(scheduleId);
        ActionManager.getInstance().record(new C_Player(player));

    }


    public void updateSportsCenter(SportsCenter sportsCenter, long scheduleId) {
        // A null sports center is ignored, so nothing is recorded or stored.
        if (sportsCenter != null) {

            ActionManager.getInstance().setScId(scheduleId);
            ActionManager.getInstance().record(new U_ScdSportCenter(sportsCenter));

            // Only the center's name is copied onto the stored schedule. The loaded schedule is
            // not null-checked, so it must exist locally.
            Schedule s = Daos.scd.load(scheduleId);
            s.setSportsCenterName(sportsCenter.getSportsCenterName());
            Daos.scd.update(s);
        }
    }

    /**
     * Unlike the other writers, this sets no schedule id on ActionManager, so the id set most
     * recently stays in effect.
     */
    public void updateSchedule(Schedule schedule) {
        Daos.scd.update(schedule);

        ActionManager.getInstance().record(new U_Scd(schedule));
    }

    public void updatePlayerStatistics(PlayerStatistics playerStatistics) {
        Daos.pssDao.update(playerStatistics);

        ActionManager.getInstance().record(new U_Pss(playerStatistics));

    }

    /**
     * Updates the player locally, records U_Player, then uploads big-screen data for the
     * schedule's current part (nowPart). The schedule is loaded by the player's own schedule id
     * and must exist.
     */
    public void updateSchedulePlayer(SchedulePlayer schedulePlayer) {

            Daos.scdPlayer.update(schedulePlayer);

            Schedule schedule = Daos.scd.load(schedulePlayer.getScheduleId());

            int nowPart = schedule.getNowPart();
                ActionManager.getInstance().record(new U_Player(schedulePlayer));
                ActionManager.getInstance().uploadBigScreenData(null, nowPart,dataInterface);

    }


    /**
     * The player row is updated rather than deleted, while its statistics row is removed. The
     * recorded action is D_R_Player, followed by a big-screen upload for the current part.
     */
    public void deletePlayer(SchedulePlayer schedulePlayer, PlayerStatistics playerStatistics) {
        Daos.scdPlayer.update(schedulePlayer);
        Daos.pssDao.delete(playerStatistics);

        Schedule schedule = Daos.scd.load(schedulePlayer.getScheduleId());

        int nowPart = schedule.getNowPart();

        ActionManager.getInstance().record(new D_R_Player(schedulePlayer));
        ActionManager.getInstance().uploadBigScreenData(null,nowPart,dataInterface);
    }

    /**
     * Observable.zip emits once every source has produced a value, and a failure in any source
     * goes to the error branch. Both branches cache what arrived and then notify observers.
     */
    public void getAllData(Schedule schedule, long scheduleId) {
        data.clear();

        Observable<Schedule> liveSchedule = ScheduleService.getInstance().liveSchedule(scheduleId);
        Observable<List<ScheduleWorker>> scheduleWorkerObservable = ScheduleService.getInstance().scheduleWorkers(scheduleId);

        // League schedules fetch five sources: schedule, workers, league info, league sports
        // center and season stages. Only this branch puts the stage and worker lists into data.
        if (schedule.isLeagueSchedule()) {
            Observable.zip(liveSchedule, scheduleWorkerObservable,
                    LeagueService.getInstance().leagueInfo(schedule.getLeagueId()),
                    LeagueService.getInstance().getLeagueSportCenter(schedule.getLeagueId()),
                    LeagueService.getInstance().getStage(schedule.getSeasonId()), Quintet::with).subscribe(quintet -> {
                Cache.cacheSchedule(quintet.getValue0());
                Cache.cacheWorkers(quintet.getValue1(), scheduleId);
                Cache.cacheLeague(quintet.getValue2());
                Cache.cacheSportCenter(quintet.getValue3());
                Cache.cacheStages(quintet.getValue4());

                data.put(stageTypeKey, quintet.getValue4());
                data.put(workerTypeKey, quintet.getValue1());
                data.put(networkQuestKey, 1);
                setChange();
                notifyObserver(data);
            }, throwable -> {
                data.put(networkQuestKey, -1);
                setChange();
                notifyObserver(data);
                throwable.printStackTrace();
            });
        } else {

            // Non-league schedules fetch three sources: schedule, workers and the home team's
            // info. Only the network result flag is put into data.
            Observable.zip(liveSchedule, scheduleWorkerObservable,
                    TeamService.getInstance().getTeamInfo(schedule.getHomeTeamId()), Triplet::with)
                    .subscribe(triplet -> {
                                Cache.cacheSchedule(triplet.getValue0());
                                Cache.cacheWorkers(triplet.getValue1(), scheduleId);
                                Cache.cacheTeam(triplet.getValue2());

                                data.put(networkQuestKey, 1);
                                setChange();
                                notifyObserver(data);
                            },
                            throwable -> {
                                throwable.printStackTrace();
                                data.put(networkQuestKey, -1);
                                setChange();
                                notifyObserver(data);
                            });

        }
    }

    //从本地数据库读取阶段和工作人员列表
    public void getStagesAndWorkers(long leagueId, long scheduleId) {

        // Stages are matched on SeasonId against the leagueId argument.
        List<Stage> stages = MatchBiz.stageDao.queryBuilder().where(StageDao.Properties.SeasonId.eq(leagueId)).list();

        List<ScheduleWorker> scheduleWorkers = Daos.scdWorker.queryBuilder().where(
                ScheduleWorkerDao.Properties.scheduleId.eq(scheduleId),
                ScheduleWorkerDao.Properties.isDelete.eq(false)).list();
        // The map is cleared only after both queries, then filled with the stage list and the
        // non-deleted workers of the schedule.
        data.clear();
        data.put(stageTypeKey, stages);
        data.put(workerTypeKey, scheduleWorkers);
        setChange();
        notifyObserver(data);

    }

    /**
     * Writes the changed role locally, then records U_ScdWorker under the worker's own schedule
     * id.
     */
    public void updateRole(ScheduleWorker scheduleWorker) {
        Daos.scdWorker.update(scheduleWorker);

        ActionManager.getInstance().setScId(scheduleWorker.getScheduleId());
        ActionManager.getInstance().record(new U_ScdWorker(scheduleWorker));


    }

    /**
     * Soft delete: the row is kept with its delete flag set. If update throws, for example because
     * the row is absent, insertOrReplace writes the flagged worker instead. Both the recorded
     * action and the schedule id come from the worker itself.
     */
    public void deleteWorker(ScheduleWorker scheduleWorker, long scheduleId) {

        scheduleWorker.setIsDelete(true);

        try {
            Daos.scdWorker.update(scheduleWorker);
        } catch (Exception e) {
            Daos.scdWorker.insertOrReplace(scheduleWorker);
        }
        ActionManager.getInstance().setScId(scheduleWorker.getScheduleId());
        ActionManager.getInstance().record(new D_ScdWorker(scheduleWorker));
    }

    /**
     * Reconciles the schedule's non-deleted local workers with the chosen list by user id. For
     * example, local {1,2,3} and chosen {2,3,4} give a delete set {1} and a create set {4}; users
     * 2 and 3 are left untouched.
     */
    public void updateWorker(List<ScheduleWorker> scheduleWorkers, long scheduleId) {

        Set<Long> finalWorkerIds = new HashSet<>(Stream.of(scheduleWorkers).map(ScheduleWorker::getUserId).toList());

        List<ScheduleWorker> localScheduleWorkers = Daos.scdWorker.queryBuilder()
                .where(ScheduleWorkerDao.Properties.isDelete.eq(false),
                        ScheduleWorkerDao.Properties.scheduleId.eq(scheduleId))
                .list();

        Set<Long> localWorkerIds = new HashSet<>(Stream.of(localScheduleWorkers)
                .map(ScheduleWorker::getUserId).toList());

        Set<Long> differenceToDeleteFromLocal = new HashSet<>(localWorkerIds);

        differenceToDeleteFromLocal.removeAll(finalWorkerIds);

        Set<Long> differenceToUpdateToLocal = new HashSet<>(finalWorkerIds);

        differenceToUpdateToLocal.removeAll(localWorkerIds);

        // Loads the full rows for the user ids missing from the chosen list, so their delete flag
        // can be set and recorded.
        List<ScheduleWorker> toDelete = Daos.scdWorker.queryBuilder()
                .where(ScheduleWorkerDao.Properties.isDelete.eq(false),
                        ScheduleWorkerDao.Properties.scheduleId.eq(scheduleId),
                        ScheduleWorkerDao.Properties.userId.in(differenceToDeleteFromLocal)).list();

        Stream.of(toDelete).forEach(scheduleWorker -> {
            scheduleWorker.setIsDelete(true);
            Daos.scdWorker.updateInTx(scheduleWorker);

            ActionManager.getInstance().setScId(scheduleId);
            ActionManager.getInstance().record(new D_ScdWorker(scheduleWorker));
        });

        List<ScheduleWorker> toUpdate = Stream.of(scheduleWorkers).filter(scheduleWorker ->
                differenceToUpdateToLocal.contains(scheduleWorker.getUserId())).toList();

        // Every newly added worker gets this schedule id and the STATER role, replacing whatever
        // role it carried. insertOrReplace also covers a row that exists locally only with its
        // delete flag set.
        Stream.of(toUpdate).forEach(scheduleWorker -> {
            scheduleWorker.setScheduleId(scheduleId);
            scheduleWorker.setRoleId(Models.ScheduleWorker.ROLE.STATER.id);
            scheduleWorker.setRoleName(Models.ScheduleWorker.ROLE.STATER.name);
            Daos.scdWorker.insertOrReplace(scheduleWorker);

            ActionManager.getInstance().setScId(scheduleId);
            ActionManager.getInstance().record(new C_ScdWorker(scheduleWorker));
        });

    }


    @Override
    public String getModelKey() {
        return modelKey;
    }


    public void setDataInterface(BaseDataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }

    /**
     * Counts the starting players of each team and asks SimulationManager whether to show the play
     * hint. The Boolean result is sent to observers; the presenter starts live when it is true.
     */
    public void getFistPlayerNum(long scheduleId, Long homeTeamId, Long awayTeamId,String matchFormat) {

        int i = countPlayers(homeTeamId, scheduleId);

        int j = countPlayers(awayTeamId, scheduleId);

        boolean showPlayHint = SimulationManager.getInstance().isShowPlayHint(i, j, RenleriaApplication.context(),matchFormat);
        setChange();
        notifyObserver(showPlayHint);
    }

    private int countPlayers(long teamId, long scheduleId) {

        List<PlayerStatistics> playerStatistics;
        // The DAO depends on the static DataStatisticsActivity.dataInterfaceType. Type 1, which
        // the presenter's setupPages sets, uses the schedulelive DAO; any other type uses the
        // mvp.db one.
        if (DataStatisticsActivity.dataInterfaceType == 1) {
            playerStatistics = Daos.pssDao.queryBuilder().
                    where(PlayerStatisticsDao.Properties.IsFirst.eq(true),
                            PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                            PlayerStatisticsDao.Properties.TeamId.eq(teamId)).list();
        } else {
            playerStatistics = MatchBiz.playerStatisticsDao.queryBuilder().
                    where(net.renleria.mvp.db.PlayerStatisticsDao.Properties.IsFirst.eq(true),
                            net.renleria.mvp.db.PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                            net.renleria.mvp.db.PlayerStatisticsDao.Properties.TeamId.eq(teamId)).list();

        }

        // A list that CollectionUtil reports as empty counts as 0 players.
        if (!CollectionUtil.isEmpty(playerStatistics)) {
            return playerStatistics.size();
        } else {
            return 0;
        }
    }

}
