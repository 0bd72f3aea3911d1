/*
 * Runs a team training session through the same live statistics contract as a real game, by
 * extending RealScheduleData and keying its own queries on scheduleId2. Construction and every
 * getSchedule call load the schedule row. If the row is missing, it is built from the home and
 * away squad rows, then player statistics are seeded from squad players and team statistics from
 * squads. switchAction and insertStartOrFinishPart write actions as LiveRecord rows, and
 * deleteLiveRecord undoes them by soft deletion through isDelete. leftPart and
 * checkBackAndDeleteRecord hide and restore part-end markers. Records can be mapped to
 * TrainLiveRecord objects, and the squad rows can be deleted.
 */
package net.renleria.mvp.dataStatistics.DataInterface;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.TeamStatistics;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.head.GameTableTime;
import net.renleria.mvp.dataStatistics.head.TeamStatisticsInfo;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.train.personal.TrainLiveRecord;
import net.renleria.mvp.train.team.TeamTrainModel;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LiveAction;
import net.renleria.schedulelive.db.LiveRecordDao;
import net.renleria.schedulelive.db.PlayerStatisticsDao;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.schedulelive.db.SquadPlayerStatistics;
import net.renleria.schedulelive.db.SquadPlayerStatisticsDao;
import net.renleria.schedulelive.db.SquadStatistics;
import net.renleria.schedulelive.db.SquadStatisticsDao;
import net.renleria.schedulelive.model.MatchRules;
import net.renleria.util.CollectionUtil;

/**
 * Many overrides only call super and add nothing. The behaviour that differs from RealScheduleData
 * is schedule loading, record inserts, undo, part-end handling and player creation.
 */
public class TeamTrainData extends RealScheduleData {

    /**
     * Holds the same id that is passed to super. Every query in this class filters by it, so it
     * must not change after construction.
     */
    public long scheduleId2;

    public TeamTrainData(long scheduleId) {
        super(scheduleId);
        this.scheduleId2 = scheduleId;
        // Called here so the schedule, player statistics and team statistics rows exist before any
        // other method reads them.
        loadOrCreateSchedule();

    }

    @Override
    public Schedule getSchedule() {
        // Each call hits the DAO rather than returning a cached field, so callers see the row as
        // currently stored. Creation only runs when no row exists.
        return loadOrCreateSchedule();
    }

    private List<SquadPlayerStatistics> getSquadPlayerStatistics() {
        return Daos.squadPlayerDao.queryBuilder().where(SquadPlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId2)).list();
    }

    private Schedule loadOrCreateSchedule() {

        // The squad lookups below find squads whose squad id equals the HOME_SIDE or AWAY_SIDE
        // constant. If either list is empty, get(0) throws IndexOutOfBoundsException and no
        // schedule is created.
        Schedule schedule = Daos.scd.load(scheduleId2);
        if (schedule == null) {
            List<SquadStatistics> squads;
            SquadStatistics homeSquad, awaySquad;

            squads = getSquadStatisticsByTeamId(TeamTrainModel.HOME_SIDE);
            homeSquad = squads.get(0);

            squads = getSquadStatisticsByTeamId(TeamTrainModel.AWAY_SIDE);
            awaySquad = squads.get(0);

            // The new schedule starts with status "before", colours "red" and "blue", mode
            // "simple", scores taken from the squad rows, and the home squad's match time.
            schedule = new Schedule(scheduleId2, null, null,
                    null, "", homeSquad.getMatchTime(), "before",
                    homeSquad.getSquadId(), homeSquad.getSquadName(), awaySquad.getSquadId(), awaySquad.getSquadName(),
                    homeSquad.getScore(), awaySquad.getScore(), "red", "blue", null, null,
                    false, "before", null, 0, 0, null, "simple",
                    null, null, null, null, null, null, null);
            // Must run before initTeamStatistics. That method calls getSchedule, which would
            // otherwise find no row and re-enter this creation path.
            Daos.scd.insertOrReplace(schedule);
            initPlayerStatistics();
            initTeamStatistics();

        }
        return schedule;
    }

    /**
     * 根据赛程Id 初始化队员战队队伍技术统计
     */
    private void initPlayerStatistics() {
        // Seeds player rows only when this schedule has none, so reopening an existing session
        // never duplicates players.
        final List<PlayerStatistics> playerStatisticsList = Daos.pssDao.queryBuilder().where(PlayerStatisticsDao.Properties
                .ScheduleId.eq(scheduleId2)).list();

        if (CollectionUtil.isEmpty(playerStatisticsList)) {

            List<SquadPlayerStatistics> sps = getSquadPlayerStatistics();

            if (!CollectionUtil.isEmpty(sps)) {
                Stream.of(sps).forEach(sp -> {
                    PlayerStatistics ps;
                    String startTime = sp.getMatchTime();
                    SquadStatistics squad = Daos.squadDao.load(sp.getSquadId());
                    // Each squad player becomes an active, playing row with zeroed counters and
                    // position -1. The match time string is parsed as a long: "12345" gives
                    // 12345L, while null or "" gives 0L. A non-numeric string throws
                    // NumberFormatException.
                    ps = new PlayerStatistics(null, null, null,
                            null, scheduleId2, sp.getSquadId(), sp.getSquadName(), null,
                            null, sp.getUserId(), sp.getPlayerName(), sp.getJerseyNumber(),
                            "", 0, 0, 0, 0, 0, 0,
                            0, 0, 0, 0, 0, null, 0, 0, null, 0, 0, null, 0, false,
                            true, "", 0L, sp.getHeadPath(),
                            PlayerStatistics.JoinState.ACTIVE.toString().toLowerCase(),
                            (startTime != null && !TextUtils.isEmpty(startTime)) ? Long.valueOf(startTime) : 0L, true, -1);
                    Daos.pssDao.insert(ps);
                });
            }
        }

    }

    /**
     * 初始化队伍统计
     */
    private void initTeamStatistics() {
        // Loads team statistics by primary key HOME_SIDE and uses that single check to decide
        // whether to insert one row per squad of this schedule.
        TeamStatistics teamStatistics = MatchBiz.teamStatisticsDao.load(TeamTrainModel.HOME_SIDE);

        if (teamStatistics == null) {
            List<SquadStatistics> squads = Daos.squadDao.queryBuilder().where(SquadStatisticsDao.Properties.ScheduleId.eq(scheduleId2)).list();
            if (!CollectionUtil.isEmpty(squads)) {
                Stream.of(squads).forEach(squad -> {
                    //初始化双队伍信息
                    MatchBiz.teamStatisticsDao.insert(TeamStatistics.initTeamStatistics(getSchedule(), squad.getSquadId()));
                });
            }
        }
    }

    @Override
    public GameTableTime getTeam(int side) {
        return super.getTeam(side);

    }

    @Override
    public TeamStatisticsInfo getTeamStatisticsInfo(int side) {
        return super.getTeamStatisticsInfo(side);
    }

    @Override
    public MatchRules getMatchRules() {
        // Returns a fresh "5VS5" rule set on every call, whatever the stored schedule says.
        return new MatchRules("5VS5");
    }

    @Override
    public LiveRecord queryLastRecord(int part) {
        return super.queryLastRecord(part);
    }

    @Override
    public TeamStatistics getTeamStatistics(long teamId) {
        return super.getTeamStatistics(teamId);
    }

    @Override
    public List<LiveRecord> getPartLiveRecord(int part) {
        return super.getPartLiveRecord(part);
    }

    @Override
    public List<LiveRecord> getAllLiveRecord() {
        return super.getAllLiveRecord();
    }

    @Override
    public List<LiveRecord> sortLiveRecordById(Object[] id) {
        return super.sortLiveRecordById(id);
    }

    @Override
    public List<LiveAction> checkSyncData() {
        return super.checkSyncData();
    }

    @Override
    public void insertStartOrFinishPart(String action, Integer teamType, int part, int time) {

        String uuid;

        TeamStatistics homeTeamStatistics, awayTeamStatistics;
        Long teamId;
        int homeTeamScore, awayTeamScore;

        String teamName;
        if (teamType != null) {
            // A null teamType leaves the record teamless. A value equal to HOME's goes to the home
            // team, and any other value goes to the away team.
            if (teamType == LiveRecord.Contracts.teamType.HOME.getValue()) {
                teamId = getSchedule().getHomeTeamId();
                teamName = getSchedule().getHomeTeamName();
            } else {
                teamId = getSchedule().getAwayTeamId();
                teamName = getSchedule().getAwayTeamName();
            }
        } else {
            teamId = null;
            teamName = null;
        }

        // A random UUID with dashes removed gives a 32-character hex identifier for the record.
        uuid = UUID.randomUUID().toString().replace("-", "");

        homeTeamScore = getSchedule().getHomeTeamScore();
        awayTeamScore = getSchedule().getAwayTeamScore();

        homeTeamStatistics = getTeamStatistics(getSchedule().getHomeTeamId());
        awayTeamStatistics = getTeamStatistics(getSchedule().getAwayTeamId());

        // A non-zero team statistics score that differs from the schedule wins and is written back
        // to the schedule. For example, schedule home score 10 with team score 12 stores 12. A
        // team score of 0 keeps the schedule's 10.
        if ((homeTeamStatistics.getScore() != 0 && homeTeamStatistics.getScore() != homeTeamScore)) {
            homeTeamScore = homeTeamStatistics.getScore();
            getSchedule().setHomeTeamScore(homeTeamScore);
            Daos.scd.update(getSchedule());
        }
        if ((awayTeamStatistics.getScore() != 0 && awayTeamStatistics.getScore() != awayTeamScore)) {
            awayTeamScore = awayTeamStatistics.getScore();
            getSchedule().setAwayTeamScore(awayTeamScore);
            Daos.scd.update(getSchedule());
        }

        LiveRecord liveRecord = new LiveRecord(null, null, scheduleId2,
                part, time, null, null, null, teamId, teamName, action,
                teamType, homeTeamScore, awayTeamScore, false, "ANDROID", false, uuid);
        Daos.liveRecord.insert(liveRecord);

        // After the insert, the shared player action model re-reads the last record of this part
        // so its view includes the new marker.
        ModelFactory.getInstance().getPlayerAction().queryLastRecord(part);

    }

    @Override
    public void updateCurrentPart(Integer part) {
        super.updateCurrentPart(part);
    }

    @Override
    public void deleteCurrentAction(int part) {
        super.deleteCurrentAction(part);
    }

    @Override
    public boolean checkRefreshPlayers(int part) {
        return super.checkRefreshPlayers(part);
    }

    @Override
    public void checkBackAndDeleteRecord(Integer part) {
        // Finds earlier parts' "end" markers that leftPart soft-deleted. For current part 3, this
        // covers ended parts 1 and 2.
        List<LiveRecord> liveRecords = Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.part.lt(part),
                LiveRecordDao.Properties.action.eq("end"), LiveRecordDao.Properties.scheduleId.eq(scheduleId2),
                LiveRecordDao.Properties.isDelete.eq(true)).list();
        if (!CollectionUtil.isEmpty(liveRecords)) {
            for (LiveRecord liveRecord : liveRecords) {
                liveRecord.setIsDelete(false);
                // Clearing the id makes the insert create a new row with a new key. The
                // soft-deleted original stays in the table, and a live copy of it is added.
                liveRecord.setId(null);
                Daos.liveRecord.insert(liveRecord);
            }
        }
    }

    @Override
    public void leftPart(Integer part) {
        // Soft-deletes at most one live "end" marker of the previous part. For example, part 3
        // hides the end of part 2, so that part reads as not finished.
        List<LiveRecord> liveRecords = Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.part.eq(part - 1),
                LiveRecordDao.Properties.action.eq("end"), LiveRecordDao.Properties.scheduleId.eq(scheduleId2),
                LiveRecordDao.Properties.isDelete.eq(false)).limit(1).list();
        if (!liveRecords.isEmpty()) {
            LiveRecord liveRecord = liveRecords.get(0);
            liveRecord.setIsDelete(true);
            Daos.liveRecord.update(liveRecord);
        }
    }

    @Override
    public void playPlayer(PlayerStatistics playerStatistics) {
        // Marks the player as on court and resets the position to -1, then persists the row.
        playerStatistics.setIsPlay(true);
        playerStatistics.setPosition(-1);
        Daos.pssDao.update(playerStatistics);
    }

    @Override
    public void deleteLiveRecord(LiveRecord liveRecord) {
        // Clears undo mode before reversing, whereas switchAction sets it before applying.
        setUndoMode(false);
        PlayerStatistics playerStatistics;

        String action = liveRecord.getAction();

        // A team-level placeholder row, used when the record has no user or no matching player
        // row, so the reversal still updates team totals.
        PlayerStatistics teamPlayerStatistics = new PlayerStatistics(liveRecord.getTeamId(), liveRecord.getTeamName(), scheduleId2);
        TeamStatistics teamStatistics = MatchBiz.queryTeamStatistics(scheduleId2, liveRecord.getTeamId());
        if (liveRecord.getUserId() != null) {
            List<PlayerStatistics> playerStatisticses = Daos.pssDao.queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId2),
                    PlayerStatisticsDao.Properties.TeamId.eq(liveRecord.getTeamId()),
                    PlayerStatisticsDao.Properties.UserId.eq(liveRecord.getUserId())).limit(1).list();

            if (!CollectionUtil.isEmpty(playerStatisticses)) {
                playerStatistics = playerStatisticses.get(0);
            } else {
                playerStatistics = teamPlayerStatistics;
            }

        } else {
            playerStatistics = teamPlayerStatistics;
        }

        // Passes true where switchAction passes false, and decides the home side by comparing the
        // record's team id with the schedule's home team id.
        applyAction(playerStatistics, teamStatistics, true, action, liveRecord.getTeamId().equals(getSchedule().getHomeTeamId()));
        // The record is soft-deleted by flag rather than removed, which is what
        // checkBackAndDeleteRecord's isDelete queries rely on.
        liveRecord.setIsDelete(true);
        Daos.liveRecord.update(liveRecord);

    }

    @Override
    public String getAction(LiveRecord liveRecord, String currentAction) {
        return super.getAction(liveRecord, currentAction);
    }

    @Override
    public List<PlayerStatistics> getGameResultTeamPss(long scheduleId) {
        return super.getGameResultTeamPss(scheduleId);
    }

    @Override
    public void foreachPlayersPosition(List<PlayerStatistics> playerStatisticses) {
        super.foreachPlayersPosition(playerStatisticses);
    }

    @Override
    public List<PlayerStatistics> sortPanelTeamPss(long side) {
        return super.sortPanelTeamPss(side);
    }

    public List<TrainLiveRecord> getTrainLiveRecord(List<LiveRecord> liveRecords) {
        List<TrainLiveRecord> trainLiveRecords = new ArrayList<>();
        // Every converted record gets the team id of the first squad row of this schedule. An
        // empty squad list makes get(0) throw.
        final long teamId = getSquadStatistics().get(0).getTeamId();
        Stream.of(liveRecords).forEach(liveRecord -> {
            TrainLiveRecord trainLiveRecord = new TrainLiveRecord();

            if (liveRecord.getTeamId() != null) {

                // The team flag is 1 when the record's team id equals HOME_SIDE and 2 otherwise.
                // Teamless records keep the default flag and user id.
                trainLiveRecord.setTeamFlag(liveRecord.getTeamId().equals(TeamTrainModel.HOME_SIDE) ? 1 : 2);
                trainLiveRecord.setUserId(liveRecord.getUserId());
            }

            trainLiveRecord.setAction(liveRecord.getAction());
            // The schedule id is narrowed to int as the target id, and the target type is fixed at
            // 3.
            trainLiveRecord.setTargetId(liveRecord.getScheduleId().intValue());
            trainLiveRecord.setLocalId(liveRecord.getId());
            trainLiveRecord.setTargetType(3);
            trainLiveRecord.setPart(liveRecord.getPart());
            trainLiveRecord.setTime(liveRecord.getTime());
            trainLiveRecord.setAwayScore(liveRecord.getAwayScore());
            trainLiveRecord.setHomeScore(liveRecord.getHomeScore());
            trainLiveRecord.setTeamId(teamId);

            trainLiveRecords.add(trainLiveRecord);
        });

        return trainLiveRecords;
    }

    /**
     * Removes only this schedule's squad player and squad rows, each list in one transaction.
     * Schedule, player statistics and live record rows are left in place.
     */
    public void deleteAllTeamTrainData() {
        List<SquadStatistics> squadStatistics = getSquadStatistics();
        List<SquadPlayerStatistics> sps = getSquadPlayerStatistics();


        if (!CollectionUtil.isEmpty(sps)) {
            Daos.squadPlayerDao.deleteInTx(sps);

        }
        if (!CollectionUtil.isEmpty(squadStatistics)) {
            Daos.squadDao.deleteInTx(squadStatistics);
        }
    }

    private List<SquadStatistics> getSquadStatistics() {
        return Daos.squadDao.queryBuilder().where(SquadStatisticsDao.Properties.ScheduleId.eq(scheduleId2)).list();
    }

    private List<SquadStatistics> getSquadStatisticsByTeamId(Long teamId) {
        // Matches squads whose SquadId equals the given id within this schedule.
        // loadOrCreateSchedule passes the HOME_SIDE and AWAY_SIDE constants.
        return Daos.squadDao.queryBuilder().where(SquadStatisticsDao.Properties.ScheduleId.eq(scheduleId2),
                SquadStatisticsDao.Properties.SquadId.eq(teamId)).list();
    }

    @Override
    public void updateScheduleTime(int time) {
        super.updateScheduleTime(time);
    }

    @Override
    public void updateSchedulePart(int part) {
        super.updateSchedulePart(part);
    }

    @Override
    public void updateSchedulePlayerId(long id) {
        super.updateSchedulePlayerId(id);
    }

    @Override
    public void updateScheduleStatus(String status) {
        super.updateScheduleStatus(status);
    }

    /**
     * @param playerId     记录在playerStatistics 表中的ID
     */
    @Override
    public void switchAction(String action, Long playerId, Integer part, Integer lastTime, boolean isHomeSide) {
        // Sets undo mode before applying, then loads the player row by primary key. An existing
        // row gets its last action time set to now. A missing row is replaced by a team
        // placeholder for the side given by isHomeSide.
        setUndoMode(true);
        PlayerStatistics playerStatistics;
        String teamName, uuid;
        Long teamId;
        Schedule s = getSchedule();

        playerStatistics = Daos.pssDao.load(playerId);
        if (playerStatistics != null) {
            playerStatistics.setLastActionTime(System.currentTimeMillis());
        } else {
            if (isHomeSide) {
                playerStatistics = new PlayerStatistics(s.getHomeTeamId(), s.getHomeTeamName(), scheduleId2);
            } else {
                playerStatistics = new PlayerStatistics(s.getAwayTeamId(), s.getAwayTeamName(), scheduleId2);
            }
        }
        TeamStatistics teamStatistics = MatchBiz.queryTeamStatistics(scheduleId2, playerStatistics.getTeamId());

        // Applies the action forward (false), then writes a LiveRecord holding the player, team,
        // HOME or AWAY type, and the scores on the schedule object loaded at the start of this
        // method.
        applyAction(playerStatistics, teamStatistics, false, action, isHomeSide);

        LiveRecord.Contracts.teamType teamType;
        if (isHomeSide) {
            teamType = LiveRecord.Contracts.teamType.HOME;
        } else {
            teamType = LiveRecord.Contracts.teamType.AWAY;
        }

        uuid = UUID.randomUUID().toString().replace("-", "");
        LiveRecord liveRecord;

        teamId = playerStatistics.getTeamId();
        teamName = playerStatistics.getTeamName();

        liveRecord = new LiveRecord(null, null, scheduleId2, part, lastTime, playerStatistics.getUserId(),
                playerStatistics.getPlayerName(), playerStatistics.getJerseyNumber(), teamId, teamName, action,
                teamType.getValue(), s.getHomeTeamScore(), s.getAwayTeamScore(), isFlagged(), "ANDROID", false, uuid);

        Daos.liveRecord.insert(liveRecord);

    }

    @Override
    public void addNewPlayer(String name, Integer jerseyNumber, int teamType) {
        Long teamId;
        Schedule schedule = getSchedule();

        // teamType 0 selects the home team, and any other value selects the away team.
        if (teamType == 0) {
            teamId = schedule.getHomeTeamId();
        } else {
            teamId = schedule.getAwayTeamId();
        }

        // The player gets a locally generated user id and an active flag of 1. The statistics row
        // is built from it with join state "local", the current time and position -1. Both rows
        // are then inserted.
        SchedulePlayer schedulePlayer = new SchedulePlayer(null, getSchedule().getSeasonId(), teamId,
                scheduleId2, SchedulePlayer.getLocalUserId(), name, "", jerseyNumber, 1, false);
       PlayerStatistics playerStatistics = PlayerStatistics.initInScheduleLive(schedule, schedulePlayer, teamId, PlayerStatistics.JoinState.LOCAL.toString().toLowerCase(), System.currentTimeMillis(), true, true, -1);


        Daos.scdPlayer.insert(schedulePlayer);
        Daos.pssDao.insert(playerStatistics);
    }

    @Override
    public long getScheduleId() {
        // Returns the id this instance was built with, the same one every query in this class
        // uses.
        return scheduleId2;
    }
}
