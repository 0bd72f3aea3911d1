/*
 * Keeps a local database copy of one live-scored schedule in step with server data, using the
 * greenDAO queries and DAOs held in Daos and MatchBiz. The cache methods write the server's
 * schedule, players, player and team statistics, live records, workers and portraits into local
 * tables. Before overwriting, they keep rows that still have unsynced LiveAction entries or live
 * records, so local edits made during a match survive a refresh. The remaining methods pick
 * pending LiveAction rows, track their sync and process state, and delete a schedule's data. The
 * player-statistics caches load the schedule and its schedule players from the database, so
 * cacheSchedule and cachePlayers must run first.
 */
package net.renleria.schedulelive;

import android.util.ArrayMap;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.annimon.stream.Stream;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.renleria.application.RenleriaApplication;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.Stage;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.Obs;
import net.renleria.network.pojo.LeagueInfo;
import net.renleria.network.service.LiveService;
import net.renleria.schedulelive.db.ActionErrorLog;
import net.renleria.schedulelive.db.ActionErrorLogDao;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LiveAction;
import net.renleria.schedulelive.db.LiveActionDao;
import net.renleria.schedulelive.db.LiveMessage;
import net.renleria.schedulelive.db.LiveMessageDao;
import net.renleria.schedulelive.db.LivePortrait;
import net.renleria.schedulelive.db.LivePortraitDao;
import net.renleria.schedulelive.db.LiveRecordDao;
import net.renleria.schedulelive.db.Player;
import net.renleria.schedulelive.db.PlayerStatisticsDao;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.schedulelive.db.SchedulePlayerDao;
import net.renleria.schedulelive.db.ScheduleWorker;
import net.renleria.schedulelive.db.ScheduleWorkerDao;
import net.renleria.schedulelive.db.TeamBase;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;

import org.javatuples.Ennead;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Every member is static and works only through the shared DAOs, so there is no instance state to
 * set up or clear.
 */
public class Cache {

    public static final String TAG = "Cache";

    /**
     * Returns an empty map, not null, when nothing is pending for the schedule.
     */
    @Nullable
    public static Map<String, LiveAction> mapType(long scheduleId) {

        // Insertion order is not kept by ArrayMap, so callers should not rely on iteration order.
        Map<String, LiveAction> type = new ArrayMap<>();
        List<LiveAction> liveActions = Daos.liveAction
                .queryBuilder()
                .where(LiveActionDao.Properties.sync.eq(false),
                        LiveActionDao.Properties.scheduleId.eq(scheduleId))
                .orderAsc(LiveActionDao.Properties.actionLevel).list();

        for (LiveAction action : liveActions) {

            // Rows are grouped by target and operation. Because the query sorts by ascending
            // actionLevel and only the first row of each key is stored, the lowest level wins. For
            // example, with scd/update at level 1 and at level 3, the key "scd_update" maps to the
            // level-1 action.
            String key = action.getTarget() + "_" + action.getOperation();
            if (!type.keySet().contains(key)) {
                type.put(key, action);
            }

        }
        return type;
    }


    @Nullable
    public static LiveAction allUnsyncAction(long scheduleId) {

        // Runs the same query as mapType but keeps only the first row, which is the unsynced
        // action with the lowest actionLevel, or null if none is pending.
        List<LiveAction> allUnsyncAction = Daos.liveAction
                .queryBuilder()
                .where(LiveActionDao.Properties.sync.eq(false),
                        LiveActionDao.Properties.scheduleId.eq(scheduleId))
                .orderAsc(LiveActionDao.Properties.actionLevel).list();

        return CollectionUtil.isEmpty(allUnsyncAction) ? null : allUnsyncAction.get(0);
    }


    @Nullable
    public static LiveAction unsyncAction(long scheduleId, String target, String operate) {

        // liveActions sorts by descending actionLevel, so the first row here is the highest-level
        // pending action for this target and operation. This is the opposite end from
        // allUnsyncAction.
        List<LiveAction> actions = liveActions(scheduleId, target, operate);

        return CollectionUtil.isEmpty(actions) ? null : actions.get(0);
    }

    public static List<LiveAction> liveActions(long scheduleId, String target, String operate) {
        // Only unsynced rows for one schedule, target and operation are returned, with the highest
        // actionLevel first; the result is empty when nothing matches.
        List<LiveAction> list = Daos.liveAction.queryBuilder()
                .where(LiveActionDao.Properties.sync.eq(false),
                        LiveActionDao.Properties.target.eq(target),
                        LiveActionDao.Properties.operation.eq(operate),
                        LiveActionDao.Properties.scheduleId.eq(scheduleId))
                .orderDesc(LiveActionDao.Properties.actionLevel).list();
        return list;
    }

    @Nullable
    public static SchedulePlayer queryPlayerByUserId(long userId) {
        // The query is not limited to a schedule, so a user listed under several schedules yields
        // whichever row the database returns first.
        List<SchedulePlayer> list = Daos.scdPlayer.queryBuilder()
                .where(SchedulePlayerDao.Properties.userId.eq(userId)).list();
        return CollectionUtil.isEmpty(list) ? null : list.get(0);
    }

    /**
     * Returns the builder unexecuted so callers can add ordering, limits or counts before running
     * it.
     */
    public static QueryBuilder<LiveRecord> queryTeamAction(long scheduleId, long teamId) {
        // 球队本身的记录（无球员），排除 "start"
        return Daos.liveRecord.queryBuilder()
                .where(LiveRecordDao.Properties.scheduleId.eq(scheduleId),
                        LiveRecordDao.Properties.teamId.eq(teamId),
                        LiveRecordDao.Properties.userId.isNull(),
                        LiveRecordDao.Properties.isDelete.eq(false),
                        LiveRecordDao.Properties.action.notIn("start"));
    }

    public static void cacheSchedule(Schedule schedule) {
        CLog.d(TAG, "cacheSchedule ...");
        // A pending "scd" action that targets this schedule means local schedule edits have not
        // been uploaded yet, so the server copy is ignored.
        long count = Daos.liveAction.queryBuilder().where(LiveActionDao.Properties.sync.eq(false),
                LiveActionDao.Properties.scheduleId.eq(schedule.getScheduleId()),
                LiveActionDao.Properties.target.eq("scd"),
                LiveActionDao.Properties.targerId.eq(schedule.getScheduleId())).count();
        if (count > 0) {
            return;
        }

        // Any pending "sportcenter" action for the schedule also blocks the refresh, whichever row
        // it targets.
        long sportsCenter = Daos.liveAction.queryBuilder().where(LiveActionDao.Properties.sync.eq(false),
                LiveActionDao.Properties.scheduleId.eq(schedule.getScheduleId()),
                LiveActionDao.Properties.target.eq("sportcenter")).count();
        if (sportsCenter > 0) {
            return;
        }

        final Schedule load = Daos.scd.load(schedule.getScheduleId());
        // The local part and clock are copied onto the incoming schedule so the replace below does
        // not move the match clock back to the server's values.
        if (null != load) {
            schedule.setNowPart(load.getNowPart());
            schedule.setNowTime(load.getNowTime());
        }
        Daos.scd.insertOrReplace(schedule);
    }

    public static void cacheStages(List<Stage> stages) {
        CLog.d(TAG, "cacheStages ...");
        // Clears every stored stage, not only those of one schedule, before inserting the new
        // list.
        MatchBiz.stageDao.deleteAll();
        MatchBiz.stageDao.insertOrReplaceInTx(stages);
    }

    public static void cachePlayers(Pair<List<Player>, List<Player>> players, Schedule schedule) {
        CLog.d(TAG, "cachePlayers ...");
        // Home players come from players.first and away players from players.second; each team is
        // reconciled separately by syncSchedulePlayers.
        Long seasonId = schedule.getSeasonId();
        Long hostTeamId = schedule.getHomeTeamId();
        Long guestTeamId = schedule.getAwayTeamId();

        List<Player> hostTeamPlayers = players.first;
        List<Player> guestTeamPlayers = players.second;

        syncSchedulePlayers(schedule, seasonId, hostTeamPlayers, hostTeamId);

        syncSchedulePlayers(schedule, seasonId, guestTeamPlayers, guestTeamId);

    }

    public static List<Long> queryUnsyncTargetIds(long scheduleId, String target) {
        // Returns the targerId of each unsynced action, one entry per action, so an id with
        // several pending actions appears several times.
        final Stream<LiveAction> actionStream = Stream.of(Daos.liveAction.queryBuilder().where(LiveActionDao.Properties.sync.eq(false),
                LiveActionDao.Properties.scheduleId.eq(scheduleId),
                LiveActionDao.Properties.target.eq(target)).list());
        return actionStream.map(LiveAction::getTargerId).toList();
    }

    public static void cachePlayerStats(Pair<List<PlayerStatistics>, List<PlayerStatistics>> pss, long scheduleId) {

        // Any stored statistics row for the schedule means local statistics already exist. In that
        // case the server list is ignored, and the method only adds zeroed rows for players who
        // lack one and prunes rows of players no longer on the roster.
        long count = Daos.pssDao.queryBuilder().where(PlayerStatisticsDao.Properties.scheduleId.eq(scheduleId)).limit(1).buildCount().count();
        // The schedule must already be cached; its home and away team ids drive every query below.
        Schedule schedule = Daos.scd.load(scheduleId);

        if (count > 0) {

            cacheTeamPssForPlayers(schedule, schedule.getHomeTeamId());

            cacheTeamPssForPlayers(schedule, schedule.getAwayTeamId());

            deleteUnmatchedPss(scheduleId, schedule.getHomeTeamId());

            deleteUnmatchedPss(scheduleId, schedule.getAwayTeamId());

            return;
        }
        CLog.d(TAG, "cachePlayerStats ...");
        List<SchedulePlayer> sps0 = null;
        List<SchedulePlayer> sps1 = null;

        sps0 = Daos.scdPlayer.queryBuilder().where(SchedulePlayerDao.Properties.scheduleId.eq(schedule.getScheduleId()),
                SchedulePlayerDao.Properties.teamId.in(schedule.getHomeTeamId())).list();

        sps1 = Daos.scdPlayer.queryBuilder().where(SchedulePlayerDao.Properties.scheduleId.eq(schedule.getScheduleId()),
                SchedulePlayerDao.Properties.teamId.in(schedule.getAwayTeamId())).list();

        // The merged lists come back non-null only when the server sent no statistics for that
        // team. When it did, mergePlayerStatistics inserts the matched rows itself and returns
        // null, so the null checks below skip that team.
        List<PlayerStatistics> mergePss0 = mergePlayerStatistics(schedule, pss.first, sps0);
        List<PlayerStatistics> mergePss1 = mergePlayerStatistics(schedule, pss.second, sps1);

        List<PlayerStatistics> list = new ArrayList<>();

        if (!CollectionUtil.isEmpty(mergePss0)) list.addAll(mergePss0);

        if (!CollectionUtil.isEmpty(mergePss1)) list.addAll(mergePss1);

        if (!CollectionUtil.isEmpty(list)) {
            Daos.pssDao.insertOrReplaceInTx(list);
        }

        // Pruning runs after the insert so that rows copied from the server for players who are
        // not on the roster are removed.
        deleteUnmatchedPss(scheduleId, schedule.getHomeTeamId());

        deleteUnmatchedPss(scheduleId, schedule.getAwayTeamId());

    }

    public static void deleteUnmatchedPss(long scheduleId, long teamId) {

        // Collects the user ids of the team's schedule players that are not marked deleted.
        List<Long> uids = Stream.of(Daos.scdPlayer.queryBuilder().where(SchedulePlayerDao.Properties.scheduleId.eq(scheduleId),
                SchedulePlayerDao.Properties.isDelete.eq(false),
                SchedulePlayerDao.Properties.teamId.eq(teamId)).list())
                .map(SchedulePlayer::getUserId).toList();

        // When the team has no such players the stats table is left alone, so an empty roster
        // never wipes all statistics.
        if (!CollectionUtil.isEmpty(uids)) {

            List<PlayerStatistics> list = Daos.pssDao.queryBuilder().where(PlayerStatisticsDao.Properties.scheduleId.eq(scheduleId),
                    PlayerStatisticsDao.Properties.teamId.eq(teamId),
                    PlayerStatisticsDao.Properties.userId.notIn(uids)).list();

            Daos.pssDao.deleteInTx(list);
        }

    }

    /**
     * Runs cacheOrEmptyPss for every schedule player of the team, including ones marked deleted,
     * so each of them ends up with at least one statistics row.
     */
    public static void cacheTeamPssForPlayers(Schedule schedule, long teamId) {

        Stream.of(Daos.scdPlayer.queryBuilder().where(SchedulePlayerDao.Properties.scheduleId.eq(schedule.getScheduleId()),
                SchedulePlayerDao.Properties.teamId.eq(teamId)).list()).forEach(sp -> cacheOrEmptyPss(schedule, sp, teamId));
    }

    public static void cacheOrEmptyPss(Schedule schedule, SchedulePlayer sp, long teamId) {

        List<PlayerStatistics> pss = Daos.pssDao.queryBuilder().where(PlayerStatisticsDao.Properties.userId.eq(sp.getUserId()),
                PlayerStatisticsDao.Properties.scheduleId.eq(schedule.getScheduleId()),
                PlayerStatisticsDao.Properties.teamId.eq(teamId)).list();

        // A zeroed row in the NORMAL join state is inserted only when the player has no row for
        // this schedule and team; existing rows are never touched.
        if (CollectionUtil.isEmpty(pss))
            Daos.pssDao.insert(PlayerStatistics.initInScheduleLive(schedule,
                    sp, teamId, PlayerStatistics.JoinState.NORMAL.toString().toLowerCase(),
                    0L, true, false, 0));

    }

    public static void cacheWorkers(List<ScheduleWorker> scheduleWorkers, long scheduleId) {
        // taskIds 是尚未同步的工作人员
        List<Long> taskIds = queryUnsyncTargetIds(scheduleId, "scd_worker");
        // taskList 是即将被删除的
        List<ScheduleWorker> taskList = Daos.scdWorker.queryBuilder().where(ScheduleWorkerDao.Properties.scheduleId.eq(scheduleId),
                ScheduleWorkerDao.Properties.roleId.notIn(taskIds)).list();
        // totalList 是数据库中需要保留的数据
        List<ScheduleWorker> totalList = Daos.scdWorker.queryBuilder().where(ScheduleWorkerDao.Properties.scheduleId.eq(scheduleId),
                ScheduleWorkerDao.Properties.roleId.in(taskIds)).list();
        // Incoming workers whose userId matches a kept row are skipped below, so a worker with a
        // pending local change is not inserted twice. For example, if user 7 has a kept row, an
        // incoming worker with user 7 is dropped.
        List<Long> list = Stream.of(totalList).map(ScheduleWorker::getUserId).toList();
        // The deletion runs before the insert, so the table ends up holding the kept rows plus the
        // filtered server list.
        Daos.scdWorker.deleteInTx(taskList);
        // Incoming workers are tied to this schedule and marked as not deleted before they are
        // saved.
        Stream.of(scheduleWorkers).forEach(e -> {
            e.setScheduleId(scheduleId);
            e.setIsDelete(false);
        });
        Daos.scdWorker.insertInTx(Stream.of(scheduleWorkers).filterNot(sw -> list.contains(sw.getUserId())).toList());
    }

    /**
     * 根据技术统计和记录计算球员状态（0 至 3）
     */
    public static int calculatePlayerState(long scheduleId, long teamId, long userId) {
        int noJoinedStats = CollectionUtil.isEmpty(Daos.pssDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.scheduleId.eq(scheduleId),
                        PlayerStatisticsDao.Properties.userId.eq(userId),
                        PlayerStatisticsDao.Properties.joinState.in(PlayerStatistics.JoinState.LOCAL.toString().toLowerCase(),
                                PlayerStatistics.JoinState.SERVICE.toString().toLowerCase())).list()) ? 1 : 0;
        List<LiveRecord> records = Daos.liveRecord.queryBuilder()
                .where(LiveRecordDao.Properties.scheduleId.eq(scheduleId),
                        LiveRecordDao.Properties.teamId.eq(teamId),
                        LiveRecordDao.Properties.userId.eq(userId),
                        LiveRecordDao.Properties.isDelete.eq(false)).list();
        if (!CollectionUtil.isEmpty(records)) {
            if (noJoinedStats == 0) {
                return 2;
            }
            if (noJoinedStats == 1) {
                return 3;
            }
        }
        return noJoinedStats;
    }

    public static void cacheTeam(TeamBase teamBase) {
        Daos.sTeamInfoDao.insertOrReplace(teamBase.getTeam());
    }

    public static void syncSchedulePlayers(Schedule schedule, Long seasonId,
                                           List<Player> players, long teamId) {

        // These are user ids that have unsynced "stp_player" actions, meaning locally changed
        // players that must not be removed.
        List<Long> ids = queryUnsyncTargetIds(schedule.getScheduleId(), "stp_player");

        // sps 是当前未删除的赛程球员
        List<SchedulePlayer> sps = Daos.scdPlayer.queryBuilder().where(SchedulePlayerDao.Properties.teamId.eq(teamId),
                SchedulePlayerDao.Properties.scheduleId.eq(schedule.getScheduleId()),
                SchedulePlayerDao.Properties.isDelete.eq(false)).list();

        // Holds the user ids of current schedule players who have at least one non-deleted live
        // record for this team.
        List<Long> playerIds1;
        if (!CollectionUtil.isEmpty(sps))

            playerIds1 = Stream.of(Stream.of(sps).filterNot(sp ->
                    CollectionUtil.isEmpty(Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.scheduleId.eq(schedule.getScheduleId()),
                            LiveRecordDao.Properties.userId.eq(sp.getUserId()),
                            LiveRecordDao.Properties.teamId.eq(teamId),
                            LiveRecordDao.Properties.isDelete.eq(false)).list())).toList())
                    .map(SchedulePlayer::getUserId).toList();
        else playerIds1 = new ArrayList<>();

        // 已有比赛记录的选手
        List<Long> playerIds = Stream.of(Stream.of(players).filterNot(sp ->
                CollectionUtil.isEmpty(Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.scheduleId.eq(schedule.getScheduleId()),
                        LiveRecordDao.Properties.userId.eq(sp.getUserId()),
                        LiveRecordDao.Properties.teamId.eq(teamId),
                        LiveRecordDao.Properties.isDelete.eq(false)).list())).toList())
                .map(Player::getUserId).toList();

        // The union of these three sets decides which players are kept. For example, if incoming
        // players are A, B and C and only A has a live record, the set is {A} plus any ids with
        // pending actions.
        Set<Long> total = new HashSet<>();

        total.addAll(ids);
        total.addAll(playerIds);
        total.addAll(playerIds1);

        // Removes the team's schedule players whose ids are outside the protected set. The
        // condition userId > 0 leaves rows without a positive user id in place.
        List<SchedulePlayer> playerList = Daos.scdPlayer.queryBuilder().where(SchedulePlayerDao.Properties.userId.notIn(total),
                SchedulePlayerDao.Properties.userId.gt(0),
                SchedulePlayerDao.Properties.teamId.eq(teamId),
                SchedulePlayerDao.Properties.scheduleId.in(schedule.getScheduleId())).list();

        Daos.scdPlayer.deleteInTx(playerList);

        List<SchedulePlayer> schedulePlayers = new ArrayList<>();

        // total 中的选手都还没存进去时才添加
        if (CollectionUtil.isEmpty(Daos.scdPlayer.queryBuilder().where(SchedulePlayerDao.Properties.userId.in(total),
                SchedulePlayerDao.Properties.scheduleId.eq(schedule.getScheduleId()),
                SchedulePlayerDao.Properties.teamId.eq(teamId)).list())) {

            final List<Player> list = Stream.of(players).filter(player -> total.contains(player.getUserId())).toList();
            Stream.of(list).forEach(player -> {
                schedulePlayers.add(new SchedulePlayer(null, seasonId, teamId, schedule.getScheduleId(),
                        player.getUserId(), player.getPlayerName(), player.getHeadPath(),
                        player.getLuckyNumber(), 1, false));
            });
        }

        // 不在 total 中的选手
        List<Player> list = Stream.of(players).filterNot(player -> total.contains(player.getUserId())).toList();
        Stream.of(list).forEach(player -> {
            schedulePlayers.add(new SchedulePlayer(null, seasonId, teamId, schedule.getScheduleId(),
                    player.getUserId(), player.getPlayerName(), player.getHeadPath(),
                    player.getLuckyNumber(), 1, false));
        });

        // Newly inserted players pass their name and jersey number to any existing statistics row
        // for the same user, team and schedule. Only the first such row is updated.
        Daos.scdPlayer.insertInTx(schedulePlayers);
        if (!CollectionUtil.isEmpty(schedulePlayers)) {
            Stream.of(schedulePlayers).forEach(sp -> {
                List<PlayerStatistics> pss = Daos.pssDao.queryBuilder().where(PlayerStatisticsDao.Properties.userId.eq(sp.getUserId()),
                        PlayerStatisticsDao.Properties.teamId.eq(sp.getTeamId()),
                        PlayerStatisticsDao.Properties.scheduleId.eq(sp.getScheduleId())).list();
                if (!CollectionUtil.isEmpty(pss)) {
                    final PlayerStatistics statistics = pss.get(0);
                    statistics.setJerseyNumber(sp.getLuckyNumber());
                    statistics.setPlayerName(sp.getPlayerName());
                    Daos.pssDao.update(statistics);
                }
            });
        }

    }

    public static void cacheTeamPlayers(List<Player> players, Schedule schedule,
                                        long teamId) {
        // Reconciles one team's roster and reads the season from the schedule itself.
        syncSchedulePlayers(schedule, schedule.getSeasonId(), players, teamId);
    }

    public static void cacheTeamPlayerStats(List<PlayerStatistics> ps, long scheduleId, long teamId) {
        // This is the single-team form of cachePlayerStats: when any row exists for the schedule,
        // server data is ignored and the team is only filled in and pruned.
        long count = Daos.pssDao.queryBuilder().where(PlayerStatisticsDao.Properties.scheduleId.eq(scheduleId)).limit(1).buildCount().count();
        Schedule schedule = Daos.scd.load(scheduleId);
        if (count > 0) {

            cacheTeamPssForPlayers(schedule, teamId);

            deleteUnmatchedPss(scheduleId, teamId);

            return;
        }
        List<SchedulePlayer> sps0 = Daos.scdPlayer.queryBuilder().where(SchedulePlayerDao.Properties.scheduleId.eq(schedule.getScheduleId()),
                SchedulePlayerDao.Properties.teamId.in(teamId)).list();

        // A non-null result appears only when the server list was empty. Otherwise the merge has
        // already inserted the rows and returns null.
        List<PlayerStatistics> mergePlayerStatistics = mergePlayerStatistics(schedule, ps, sps0);

        List<PlayerStatistics> ss = new ArrayList<>();

        if (!CollectionUtil.isEmpty(mergePlayerStatistics)) ss.addAll(mergePlayerStatistics);

        if (!CollectionUtil.isEmpty(ss)) Daos.pssDao.insertOrReplaceInTx(ss);

        deleteUnmatchedPss(scheduleId, teamId);
    }

    public static List<PlayerStatistics> mergePlayerStatistics(Schedule schedule, List<PlayerStatistics> list, List<SchedulePlayer> sps) {
        if (CollectionUtil.isEmpty(list) && !CollectionUtil.isEmpty(sps)) {
            Stream.of(sps).forEach(sp -> {
                // With no server statistics, every schedule player gets a zeroed NORMAL row. The
                // boolean argument is true when the roster has fewer than 20 players; for example,
                // 15 players gives true and 25 gives false.
                final PlayerStatistics ps = PlayerStatistics.initInScheduleLive(schedule, sp,
                        sp.getTeamId(), PlayerStatistics.JoinState.NORMAL.toString().toLowerCase(), 0L, sps.size() < 20, false, 0);
                list.add(ps);
            });
            return list;
        }

        if (!CollectionUtil.isEmpty(list) && !CollectionUtil.isEmpty(sps)) {
            Stream.of(list).forEach(statistics -> {
                // Clearing the id makes each insert below create a new local row instead of
                // reusing the server's key.
                statistics.setPlayerStatisticsId(null);
                Stream.of(sps).forEach(schedulePlayer -> {
                    // Only server rows whose user appears on the roster are copied in, taking the
                    // roster's name and jersey number and the NORMAL state; rows for other users
                    // are never inserted.
                    if (schedulePlayer.getUserId().equals(statistics.getUserId())) {
                        statistics.setPlayerName(schedulePlayer.getPlayerName());
                        statistics.setJerseyNumber(schedulePlayer.getLuckyNumber());
                        statistics.setJoinState(PlayerStatistics.JoinState.NORMAL.toString().toLowerCase());
                        Daos.pssDao.insert(statistics);
                    }
                });
            });
            // After the copy, roster players the server had no row for receive zeroed rows, using
            // the team of the first schedule player.
            cacheTeamPssForPlayers(schedule, sps.get(0).getTeamId());
        }

        return null;
    }

    public static void cacheTeamStats(List<TeamStatistics> tss, long scheduleId) {
        // Existing team statistics for the schedule are kept as they are, and the server list is
        // not merged into them.
        long count = MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.scheduleId.eq(scheduleId)).limit(1).buildCount().count();
        if (count > 0) {
            CLog.d(TAG, String.format("Local TeamStatistics exist. scheduleId = [%s]. Skip cache.", scheduleId));
            return;
        }
        CLog.d(TAG, "cacheTeamStats ...");
        Schedule schedule = Daos.scd.load(scheduleId);
        tss = ensureTeamStatistics(schedule, tss);
        MatchBiz.teamStatisticsDao.insertOrReplaceInTx(tss);
    }

    public static List<TeamStatistics> ensureTeamStatistics(Schedule schedule, List<TeamStatistics> current) {
        // Makes sure both teams have a row. An empty list gets home and away rows, and the new
        // rows are added into the list passed in.
        if (CollectionUtil.isEmpty(current)) {

            TeamStatistics hostTs = TeamStatistics.initTeamStatistics(schedule,
                    schedule.getHomeTeamId());

            TeamStatistics guestTs = TeamStatistics.initTeamStatistics(schedule,
                    schedule.getAwayTeamId());

            current.add(hostTs);
            current.add(guestTs);
        } else if (current.size() == 1) {
            TeamStatistics ts = current.get(0);

            boolean hostTeam = ts.getTeamId().equals(schedule.getHomeTeamId());

            TeamStatistics teamStatistics = TeamStatistics.initTeamStatistics(schedule,
                    hostTeam ? schedule.getAwayTeamId().longValue() : schedule.getHomeTeamId().longValue());

            current.add(teamStatistics);
        }

        return current;

    }

    public static void cacheLiveRecords(List<LiveRecord> lrs, long scheduleId) {
        // Any stored live record for the schedule means local scoring exists, so the whole server
        // list is skipped rather than merged.
        long count = Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.scheduleId.eq(scheduleId)).limit(1).buildCount().count();
        if (count > 0) {
            CLog.d(TAG, String.format("Local LiveRecord exist. scheduleId = [%s]. Skip cache.", scheduleId));
            return;
        }
        CLog.d(TAG, "cacheLiveRecords ...");
        final Stream<LiveRecord> list = Stream.of(lrs);
        list.forEach(live -> {
            // Each record receives a fresh idemfactor: a random UUID with its four dashes removed,
            // which is 32 hex characters. Records are also marked as not deleted.
            String s = UUID.randomUUID().toString();
            s = s.replace("-", "");
            live.setIsDelete(false);
            live.setIdemfactor(s);
        });
        Daos.liveRecord.insertOrReplaceInTx(lrs);
    }

    public static void cacheSportCenter(List<SportsCenter> sportsCenter) {
        // Replaces the whole sports-centre table with the new list.
        Daos.sportsCenterDao.deleteAll();
        Daos.sportsCenterDao.insertInTx(sportsCenter);
    }

    public static void cacheLeague(LeagueInfo leagueInfo) {
        CLog.d(TAG, "cacheLeague ...");
        Daos.leagueInfoDao.insertOrReplace(leagueInfo);
    }

    public static LivePortrait cacheScheduleWorkerPortrait(long scheduleId,
                                                           long userId,
                                                           String portraitUrl) {

        // Portrait type 0 is used for workers here, and type 1 for players in the method below.
        // Each stores at most one row per schedule, user and type.
        LivePortrait p = new LivePortrait(null, scheduleId, userId, 0, portraitUrl);

        List<LivePortrait> list = Daos.livePortraitDao.queryBuilder().
                where(LivePortraitDao.Properties.scheduleId.eq(scheduleId),
                        LivePortraitDao.Properties.userId.eq(userId),
                        LivePortraitDao.Properties.portraitType.eq(0)).list();

        // Earlier portraits of the same type for this user and schedule are removed first, so the
        // new URL replaces them.
        if (!CollectionUtil.isEmpty(list)) Daos.livePortraitDao.deleteInTx(list);

        Daos.livePortraitDao.insert(p);

        return p;
    }

    public static LivePortrait cacheSchedulPlayerPortrait(long userId,
                                                          String portraitUrl,
                                                          long scheduleId) {

        // Type 1 keeps player portraits apart from worker portraits of the same user.
        LivePortrait p = new LivePortrait(null, scheduleId, userId, 1, portraitUrl);

        List<LivePortrait> list = Daos.livePortraitDao.queryBuilder().
                where(LivePortraitDao.Properties.scheduleId.eq(scheduleId),
                        LivePortraitDao.Properties.userId.eq(userId),
                        LivePortraitDao.Properties.portraitType.eq(1)).list();
        if (!CollectionUtil.isEmpty(list)) Daos.livePortraitDao.deleteInTx(list);

        Daos.livePortraitDao.insert(p);

        return p;
    }

    public static void syncFinishLiveActions(long targetId, String target) {

        // Sorting by sync in ascending order puts unsynced rows before synced ones, so the first
        // unsynced action for this target is the one marked done. The lookup is not limited to a
        // schedule.
        LiveAction unique = Daos.liveAction.queryBuilder().where(LiveActionDao.Properties.targerId.eq(targetId),
                LiveActionDao.Properties.target.eq(target)).orderAsc(LiveActionDao.Properties.sync).list().get(0);
        unique.setSync(true);
        Daos.liveAction.update(unique);

    }


    public static void cachePatch(Schedule schedule) {
        CLog.d(TAG, "cachePatch ...");
        // Fetches the latest non-deleted record, ordered by part and then by time within that
        // part.
        List<LiveRecord> list = Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.scheduleId.eq(schedule.getScheduleId()),
                LiveRecordDao.Properties.isDelete.eq(false))
                .orderDesc(LiveRecordDao.Properties.part, LiveRecordDao.Properties.time).limit(1).list();

        if (CollectionUtil.isEmpty(list)) {
            schedule.setNowPart(schedule.getNowPart());
            schedule.setNowTime(schedule.getNowTime());
        } else if (list.get(0).getPart() >= schedule.getNowPart()) {

            // An "end" record closes its part, so the clock moves to the next part at time 0. For
            // example, an end record in part 2 with nowPart 2 gives nowPart 3 and nowTime 0.
            if (list.get(0).getAction().equals("end")) {

                schedule.setNowPart(list.get(0).getPart() + 1);
                schedule.setNowTime(0);

            } else {

                schedule.setNowPart(list.get(0).getPart());
                schedule.setNowTime(list.get(0).getTime());

            }

        } else {
            schedule.setNowPart(schedule.getNowPart());
            schedule.setNowTime(schedule.getNowTime());

        }

        Daos.scd.update(schedule);
    }

    /**
     * 更新actionLog的处理状态，失败次数达到阀值时记录错误操作
     */

    public static void updateLiveActionProcessStatus(long actionId, int processStatus) {
        // The action must exist, since its fields are read without a null check.
        final LiveAction liveAction = Daos.liveAction.load(actionId);
        // Status 4 counts as a failed attempt only while the device has a network connection, so
        // offline failures never use up retries.
        if (processStatus == 4 && NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            liveAction.setThreshold(liveAction.getThreshold() + 1);
            // On the third counted failure the action is marked synced and stored with status 3,
            // so it stops being retried. For example, threshold 2 plus one failure gives 3. Failed
            // live_record actions are also logged to ActionErrorLog, which errorPut reports later.
            if (liveAction.getThreshold() == 3) {
                liveAction.setSync(true);
                processStatus = 3;
                if (liveAction.getTarget().equals("live_record")) {
                    CLog.error(TAG, "达到错误阀值，记录错误操作");
                    Daos.sActionErrorLogDao.insert(ActionErrorLog.createActionErrorLog(liveAction.getScheduleId(), actionId));
                }
            }
        } else if (processStatus == 1) {
            // Status 1 resets a positive producer count to zero.
            if (liveAction.getProducerCount() > 0) liveAction.setProducerCount(0);
        }
        liveAction.setProcessStatus(processStatus);
        Daos.liveAction.update(liveAction);
        // Upload tasks for the schedule are restarted after every status change, whichever status
        // was written.
        UploadDataManager.getInstance().startAllTask(liveAction.getScheduleId());
    }

    /**
     * 将actionLog的同步状态置为true
     */
    public static void updateLiveActionSync(long acitonId) {
        CLog.error(TAG, "更新成功");
        // The action is loaded by id and must exist, as it is changed without a null check.
        final LiveAction liveAction = Daos.liveAction.load(acitonId);
        liveAction.setSync(true);
        Daos.liveAction.update(liveAction);

    }

    public static boolean isLiveActionConsumered(long id) {
        // Returns true unless the id has an unsynced row in status 5, 4 or 0. This means a missing
        // id also counts as consumed.
        final List<LiveAction> list = Daos.liveAction.queryBuilder().where(LiveActionDao.Properties.id.eq(id),
                LiveActionDao.Properties.sync.eq(false),
                LiveActionDao.Properties.processStatus.in(5, 4, 0)).list();

        return CollectionUtil.isEmpty(list);
    }

    public static void delete(Schedule schedule, List<SchedulePlayer> schedulePlayers, List<PlayerStatistics> playerStatistics, List<TeamStatistics> teamStatistics,
                              List<LiveRecord> liveRecords, List<LiveMessage> liveMessages, List<LiveAction> liveActions,
                              List<LivePortrait> livePortraits, List<ScheduleWorker> scheduleWorkers) {
        // Only the schedule is null-checked. Each list is deleted in its own transaction, so the
        // deletions are not applied as one unit.
        if (schedule != null)
            Daos.scd.delete(schedule);
        Daos.scdPlayer.deleteInTx(schedulePlayers);
        Daos.pssDao.deleteInTx(playerStatistics);
        MatchBiz.teamStatisticsDao.deleteInTx(teamStatistics);
        Daos.liveRecord.deleteInTx(liveRecords);
        Daos.liveMessage.deleteInTx(liveMessages);
        Daos.liveAction.deleteInTx(liveActions);
        Daos.livePortraitDao.deleteInTx(livePortraits);
        Daos.scdWorker.deleteInTx(scheduleWorkers);
    }


    public static void deleteSchedule(long scheduleId) {
        // Each query runs through Obs.io and emits exactly once. A missing schedule is emitted as
        // null, which delete tolerates.
        final Observable<Schedule> observable = Obs.io(Observable.create(new Observable.OnSubscribe<Schedule>() {
            @Override
            public void call(Subscriber<? super Schedule> emmit) {
                emmit.onNext(Daos.scd.load(scheduleId));
                emmit.onCompleted();
            }

        }));

        final Observable<List<SchedulePlayer>> listObservable = Obs.io(Observable.create(emmit -> {
            emmit.onNext(Daos.scdPlayer.queryBuilder().where(SchedulePlayerDao.Properties.scheduleId.eq(scheduleId)).list());
            emmit.onCompleted();
        }));

        final Observable<List<PlayerStatistics>> playerStatisticsObservable = Obs.io(Observable.create(emmit -> {
            emmit.onNext(Daos.pssDao.queryBuilder().where(PlayerStatisticsDao.Properties.scheduleId.eq(scheduleId)).list());
            emmit.onCompleted();
        }));

        final Observable<List<TeamStatistics>> teamStatisticsObservable = Obs.io(Observable.create(emmit -> {
            emmit.onNext(MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(scheduleId)).list());
            emmit.onCompleted();
        }));

        final Observable<List<LiveRecord>> liveRecordObservable = Obs.io(Observable.create(emmit -> {
            emmit.onNext(Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.scheduleId.eq(scheduleId)).list());
            emmit.onCompleted();
        }));

        final Observable<List<LiveMessage>> liveMessageObservable = Obs.io(Observable.create(emmit -> {
            emmit.onNext(Daos.liveMessage.queryBuilder().where(LiveMessageDao.Properties.scheduleId.eq(scheduleId)).list());
            emmit.onCompleted();
        }));

        final Observable<List<LiveAction>> liveActionObservable = Obs.io(Observable.create(emmit -> {
            emmit.onNext(Daos.liveAction.queryBuilder().where(LiveActionDao.Properties.scheduleId.eq(scheduleId)).list());
            emmit.onCompleted();
        }));

        final Observable<List<LivePortrait>> livePortraitObservable = Obs.io(Observable.create(emmit -> {
            emmit.onNext(Daos.livePortraitDao.queryBuilder().where(LivePortraitDao.Properties.scheduleId.eq(scheduleId)).list());
            emmit.onCompleted();
        }));

        final Observable<List<ScheduleWorker>> scheduleWorkerObservable = Obs.io(Observable.create(emmit -> {
            emmit.onNext(Daos.scdWorker.queryBuilder().where(ScheduleWorkerDao.Properties.scheduleId.eq(scheduleId)).list());
            emmit.onCompleted();
        }));

        // Error logs are removed outside the zip. Because of observeOn, their deleteInTx runs on
        // the main thread, not on the io thread.
        final Observable<List<ActionErrorLog>> actionErrorLogObservable = Observable.create(emmit -> {
            emmit.onNext(Daos.sActionErrorLogDao.queryBuilder().where(ActionErrorLogDao.Properties.scheduleId.eq(scheduleId)).list());
            emmit.onCompleted();
        });

        Obs.io(actionErrorLogObservable).observeOn(AndroidSchedulers.mainThread()).subscribe((List<ActionErrorLog> list) -> {
            Daos.sActionErrorLogDao.deleteInTx(list);
        });

        // zip waits until all nine queries have emitted, packs them into an Ennead in argument
        // order, and calls delete once with every list.
        Obs.io((Observable.zip(
                observable,
                listObservable,
                playerStatisticsObservable,
                teamStatisticsObservable,
                liveRecordObservable,
                liveMessageObservable,
                liveActionObservable,
                livePortraitObservable,
                scheduleWorkerObservable,
                Ennead::with))
        ).subscribe(tz -> delete(tz.getValue0(), tz.getValue1(), tz.getValue2(), tz.getValue3(), tz.getValue4(), tz.getValue5(), tz.getValue6(), tz.getValue7(), tz.getValue8()), throwable -> {
        });
    }

    public static void errorPut(long scheduleId) {
        // Follows the chain error log, then LiveAction id, then targerId, then LiveRecord, to find
        // the records whose upload reached the failure threshold.
        final Stream<ActionErrorLog> actionErrorLogStream = Stream.of(Daos.sActionErrorLogDao.queryBuilder().where(ActionErrorLogDao.Properties.scheduleId.eq(scheduleId)).list());

        List<Long> liveActionId = actionErrorLogStream.map(ActionErrorLog::getLiveActionId).toList();

        final Stream<LiveAction> liveActionStream = Stream.of(Daos.liveAction.queryBuilder().where(LiveActionDao.Properties.scheduleId.eq(scheduleId), LiveActionDao.Properties.id.in(liveActionId)).list());

        List<Long> liveRecordIds = liveActionStream.map(LiveAction::getTargerId).toList();

        try {
            List<LiveRecord> liveRecords = Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.scheduleId.eq(scheduleId), LiveRecordDao.Properties.liveRecordId.in(liveRecordIds)).list();
            List<LiveRecord> total = Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.scheduleId.eq(scheduleId), LiveRecordDao.Properties.isDelete.eq(false)).list();
            // The request body pairs the failed records under "error" with every non-deleted
            // record of the schedule under "total".
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", liveRecords);
            jsonObject.put("total", total);
            // Nothing is sent when none of the failed records is still in the table, and the
            // server's reply is not used.
            if (!CollectionUtil.isEmpty(liveRecords)) {
                LiveService.getInstance()
                        .liveRecordError(scheduleId, jsonObject)
                        .subscribe(integerResponse -> {

                        }, throwable -> {

                        });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
