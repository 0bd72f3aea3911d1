/*
 * Keeps a local match's play-by-play log and its running player, team and schedule statistics in
 * the database through the MatchBiz DAOs. switchAction (add) and deleteLiveRecord (remove) are the
 * two paths that change counters. Each sets isAddMode, and then applyAction hands the action code
 * to an apply* helper. That helper raises or lowers the player row, the team row and, for y, y3
 * and y1, the schedule's home or away score, before a LiveRecord row is inserted or soft-deleted
 * through IsDelete. The fields isAddMode, currentPart and opponentFlag are shared state the
 * helpers read, so they must be set before applyAction runs. Read methods query the same tables
 * for per-part foul and pause counts, clock values, ordered player lists with synthetic 其它 and 总计
 * rows, and free-throw labels.
 */
package net.renleria.mvp.dataStatistics.DataInterface;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.StatisticsManager;
import net.renleria.mvp.dataStatistics.head.GameTableTime;
import net.renleria.mvp.dataStatistics.head.TeamStatisticsInfo;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.db.LiveAction;
import net.renleria.schedulelive.model.MatchRules;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;

/**
 * An instance is bound to one scheduleId, and most queries filter on it; the userId lookup in
 * addNewPlayer is the exception and spans every player row.
 */
public class SimulationData implements BaseDataInterface {
    public long scheduleId;
    /**
     * Part passed to calculateTeamStatisticPartScore by the apply* helpers; switchAction and
     * undoLatestAction set it before any counter changes.
     */
    public int currentPart;
    /**
     * When true, the apply* helpers increment counters; when false, they decrement them without
     * going below 0. switchAction sets it true, and deleteLiveRecord and undoLatestAction set it
     * false.
     */
    public boolean isAddMode;
    /**
     * Cached result of getTeamStatisticsInfo, created on first use and refilled in place
     * afterwards, so a caller holding the object sees later values.
     */
    public TeamStatisticsInfo teamStatisticsInfo;
    /**
     * Pattern gives at most two fraction digits and drops trailing zeros, e.g. 50.0 formats as
     * "50" and 66.666… as "66.67".
     */
    public DecimalFormat format = new DecimalFormat("##.##");
    /**
     * applyAction sets this to true when a y, y3 or y1 action is added, and switchAction copies it
     * into each LiveRecord it builds; nothing in this class sets it back to false.
     */
    public boolean opponentFlag;

    public SimulationData(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Override
    public Schedule getSchedule() {
        // Each call goes back to MatchBiz.queryScheduleById; the methods below call it repeatedly
        // instead of holding one instance.
        return MatchBiz.queryScheduleById(scheduleId);
    }

    @Override
    public long getScheduleId() {
        return scheduleId;
    }

    @Override
    public List<LiveRecord> getAllLiveRecord() {
        return null;
    }

    @Override
    public List<LiveAction> checkSyncData() {
        return null;
    }

    @Override
    public void checkBackAndDeleteRecord(Integer record) {

    }

    @Override
    public boolean checkRefreshPlayers(int part) {

        // Only asks whether this schedule and part have at least one undeleted p1, p2, p3 or p4
        // record; limit(1) keeps the fetch to the newest such row by Id.
        List<LiveRecord> changes = MatchBiz.liveRecordDao.queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId),
                        LiveRecordDao.Properties.Part.eq(part),
                        LiveRecordDao.Properties.IsDelete.eq(false),
                        LiveRecordDao.Properties.Action.in("p1", "p2", "p3", "p4"))
                .orderDesc(LiveRecordDao.Properties.Id)
                .limit(1)
                .list();

        return !CollectionUtil.isEmpty(changes);
    }

    @Override
    public void updateScheduleStatus(String status) {
        // The same status string goes into both liveStatus and matchStatus before the schedule is
        // saved.
        getSchedule().setLiveStatus(status);
        getSchedule().setMatchStatus(status);
        MatchBiz.scheduleDao.update(getSchedule());
    }


    @Override
    public void deleteCurrentAction(int now) {

        // The part is taken from the schedule's currentPart when a schedule loads, falling back to
        // the field's existing value.
        currentPart = resolveCurrentPart(currentPart);
        // Fetches at most one row: the newest undeleted record of that part by Id.
        List<LiveRecord> liveRecords = MatchBiz.liveRecordDao.queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId),
                        LiveRecordDao.Properties.Part.eq(currentPart),
                        LiveRecordDao.Properties.IsDelete.eq(false))
                .orderDesc(LiveRecordDao.Properties.Id)
                .limit(1)
                .list();
        undoLatestAction(liveRecords, currentPart);
    }

    /**
     * Returns the schedule's currentPart whenever getSchedule gives a schedule; the argument
     * survives only when getSchedule returns null.
     */
    private int resolveCurrentPart(int now) {
        if (getSchedule() != null) {
            int schedulePart = getSchedule().getCurrentPart();
            if (schedulePart != now) {
                now = schedulePart;
            }
        }
        return now;
    }

    /**
     * isAddMode and currentPart are fixed first, so the helpers under deleteLiveRecord decrement
     * and recompute the part score for the right part. An empty list or an end record returns
     * early, so an end marker is never undone here.
     */
    private void undoLatestAction(List<LiveRecord> liveRecords, int part) {
        isAddMode = false;
        currentPart = part;
        if (CollectionUtil.isEmpty(liveRecords)) {
            return;
        }
        LiveRecord currentRecod = liveRecords.get(0);
        String action = currentRecod.getAction();
        if ("end".equals(action)) {
            return;
        }
        deleteLiveRecord(currentRecod);
    }

    @Override
    public void switchAction(String action, Long playerId, Integer part1, Integer time, boolean isHomeTeam) {
        // Add path: isAddMode and currentPart must be set before applyAction, because every apply*
        // helper reads them.
        isAddMode = true;
        currentPart = part1;
        // When no player row has this id, a PlayerStatistics is built from the home or away team
        // id and name instead; it is not inserted here.
        PlayerStatistics p = MatchBiz.playerStatisticsDao.load(playerId);
        if (p != null) {
            p.setLastActionTime(System.currentTimeMillis());
        } else {
            if (isHomeTeam) {
                p = new PlayerStatistics(getSchedule().getHomeTeamId(), getSchedule().getHomeTeamName(), scheduleId);
            } else {
                p = new PlayerStatistics(getSchedule().getAwayTeamId(), getSchedule().getAwayTeamName(), scheduleId);
            }
        }
        // The team row is looked up by the team id of p, so team counters follow the side of the
        // player or placeholder.
        TeamStatistics teamStatistics = MatchBiz.queryTeamStatistics(scheduleId, p.getTeamId());

        // Runs before the record is built, so the scores read from the schedule below already
        // include points this action added, and opponentFlag is already set for made shots.
        applyAction(p, teamStatistics, false, action, isHomeTeam);

        // 32-character key: a random UUID string with its four hyphens removed.
        String liveKey = UUID.randomUUID().toString().replace("-", "");
        LiveRecord actionRecord = new LiveRecord(null, null, scheduleId, part1, time,
                p.getUserId(), p.getPlayerName(), p.getJerseyNumber(), p.getTeamId(), p.getTeamName(), action, (isHomeTeam ? LiveRecord.Contracts.teamType.HOME : LiveRecord.Contracts.teamType.AWAY).getValue(),
                getSchedule().getHomeTeamScore(), getSchedule().getAwayTeamScore(), opponentFlag, "ANDROID", false, liveKey);
        MatchBiz.liveRecordDao.insert(actionRecord);
    }

    @Override
    public void addNewPlayer(String playerName, Integer jerseyNumber, int i) {
        // i selects the side: 0 means home, and any other value means away.
        Schedule schedule = getSchedule();
        // 设置teamId
        Long teamId = i == 0 ? schedule.getHomeTeamId() : schedule.getAwayTeamId();
        // userId is -1 when no player rows with a userId exist at all.
        Long userId = -1L;
        // Finds the smallest non-null userId across every player row; there is no schedule or team
        // filter.
        List<PlayerStatistics> localPlayers = MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.UserId.isNotNull())
                .orderAsc(PlayerStatisticsDao.Properties.UserId)
                .limit(1)
                .list();
        if (!localPlayers.isEmpty()) {

            userId = localPlayers.get(0).getUserId();
            // New local players get an id below every existing one: a smallest id of 7 or of 0
            // gives -1, and a smallest id of -3 gives -4.
            userId = userId > 0 ? -1 : userId - 1;
        }

        // The team name comes from comparing teamId with the home id; counters start at zero, and
        // the join state is LOCAL lower-cased.
        PlayerStatistics playerStatistics = new PlayerStatistics(null, schedule.getLeagueId(), schedule.getSeasonId(),
                    schedule.getStageId(), schedule.getScheduleId(), teamId, teamId.equals(schedule.getHomeTeamId()) ? schedule.getHomeTeamName() : schedule.getAwayTeamName(),
                    null, null, userId, playerName, jerseyNumber, "", 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, null, 0, 0, null, 0, 0,
                    null, 0, false, true, "", 0L, "", PlayerStatistics.JoinState.LOCAL.toString().toLowerCase(), System.currentTimeMillis(), true,-1);

        MatchBiz.playerStatisticsDao.insert(playerStatistics);
    }

    //添加数据到数据库
    @Override
    public void insertStartOrFinishPart(String action, Integer teamType, int stopPart, int stopTime) {
        // A null teamType leaves teamId and teamName null; any non-null value other than HOME's
        // value is treated as away.
        Long teamId = null;
        String teamName = null;
        if (teamType != null) {
            if (teamType == LiveRecord.Contracts.teamType.HOME.getValue()) {
                teamId = getSchedule().getHomeTeamId();
                teamName = getSchedule().getHomeTeamName();
            } else {
                teamId = getSchedule().getAwayTeamId();
                teamName = getSchedule().getAwayTeamName();
            }
        }
        String liveKey = UUID.randomUUID().toString().replace("-", "");
        int homeScore = getSchedule().getHomeTeamScore();
        int awayScore = getSchedule().getAwayTeamScore();
        // The record carries no player fields and a false opponent flag, and stores the schedule's
        // scores at this moment as a snapshot.
        LiveRecord liveRecord = new LiveRecord(null, null, scheduleId, stopPart, stopTime, null, null, null,
                teamId, teamName, action, teamType, homeScore, awayScore, false, "ANDROID", false
                , liveKey);
        MatchBiz.liveRecordDao.insert(liveRecord);
        // After the insert, asks the shared player-action model from ModelFactory to query the
        // last record for stopPart.
        ModelFactory.getInstance().getPlayerAction().queryLastRecord(stopPart);
    }

    @Override
    public void leftPart(Integer part) {
        // Looks for an undeleted end record in the previous part, e.g. leftPart(3) targets part 2.
        // Only the first match is soft-deleted, so the part is reopened rather than removed.
        List<LiveRecord> liveRecords = MatchBiz.liveRecordDao.queryBuilder()
                .where(LiveRecordDao.Properties.Part.eq(part - 1), LiveRecordDao.Properties.Action.eq("end"), LiveRecordDao.Properties.ScheduleId.eq(scheduleId), LiveRecordDao.Properties.IsDelete.eq(false))
                .limit(1).list();
        if (!liveRecords.isEmpty()) {
            LiveRecord liveRecord = liveRecords.get(0);
            liveRecord.setIsDelete(true);
            MatchBiz.liveRecordDao.update(liveRecord);
        }
    }

    @Override
    public void playPlayer(PlayerStatistics playerStatistics) {
        // Position -1 sorts before every renumbered position (0 upward), so the next
        // sortPanelTeamPss lists this player first and then renumbers from 0.
        playerStatistics.setIsPlay(true);
        playerStatistics.setPosition(-1);
        MatchBiz.playerStatisticsDao.update(playerStatistics);
        MatchBiz.scheduleDao.load(scheduleId);
    }

    @Override
    public List<PlayerStatistics> sortPanelTeamPss(long i) {
        // Playing players of team i, ordered by position, then by IsFirst descending, then by
        // jersey number.
        List<PlayerStatistics> playerStatisticsList = MatchBiz.playerStatisticsDao.queryBuilder()
                .where(
                        PlayerStatisticsDao.Properties.IsPlay.eq(true),
                        PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(i))
                .orderAsc(PlayerStatisticsDao.Properties.Position)
                .orderDesc(PlayerStatisticsDao.Properties.IsFirst)
                .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber)
                .list();
        // Positions are rewritten as 0..n-1 in query order and saved, so the returned order
        // becomes the stored order.
        foreachPlayersPosition(playerStatisticsList);
        return playerStatisticsList;
    }

    @Override
    public void foreachPlayersPosition(List<PlayerStatistics> playerStatisticsList) {
        // One DAO update per player; an empty list writes nothing.
        for (int index = 0; index < playerStatisticsList.size(); index++) {
            updatePosition(playerStatisticsList.get(index), index);
        }
    }

    @Override
    public List<PlayerStatistics> getGameResultTeamPss(long teamId) {


        // Rows come ordered by IsFirst and then score, both descending; this list is then extended
        // below.
        List<PlayerStatistics> pss = MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId), PlayerStatisticsDao.Properties.TeamId.eq(teamId), PlayerStatisticsDao.Properties.IsPlay.eq(true))
                .orderDesc(PlayerStatisticsDao.Properties.IsFirst, PlayerStatisticsDao.Properties.Score)
                .list();

        // The total row takes its counters from the team row, but its foul count from all
        // undeleted p1–p4 records of the team across every part.
        PlayerStatistics total = buildTotalStatistics(teamId, scheduleId);//总计

        PlayerStatistics others = buildOtherStatistics(teamId, scheduleId, getMatchRules());//其他
        // The 其它 row is present only when buildOtherStatistics finds records. The final order is
        // players, then 其它, then 总计.
        if (others != null) {
            pss.add(others);
        }
        pss.add(total);
        // For detail statistics a null placeholder is inserted at index 0, shifting every row by
        // one; consumers must handle a null first element.
        if (getSchedule().getStatisticsType().equals("detail")) {
            pss.add(0, null);
        }

        return pss;
    }

    @Override
    public TeamStatistics getTeamStatistics(long teamId) {

        // Takes the first matching team row; with no row, get(0) throws IndexOutOfBoundsException.
        return MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(getScheduleId()), TeamStatisticsDao.Properties.TeamId.eq(teamId)).list().get(0);
    }

    @Override
    public TeamStatisticsInfo getTeamStatisticsInfo(int part) {

        // One TeamStatisticsInfo is reused across calls and overwritten field by field.
        teamStatisticsInfo = teamStatisticsInfo == null ? new TeamStatisticsInfo() : teamStatisticsInfo;
        Schedule schedule = getSchedule();
        TeamStatistics homeTeam = getTeamStatistics(getSchedule().getHomeTeamId());
        TeamStatistics awayTeam = getTeamStatistics(getSchedule().getAwayTeamId());
        // A part of 0 is passed through unchanged; countFouls and countPauses replace it with the
        // schedule's nowPart.
        int homeFoulNum = countFouls(schedule.getHomeTeamId(), part);
        int awayFoulNum = countFouls(schedule.getAwayTeamId(), part);
        int homePauseNum = countPauses(schedule.getHomeTeamId(), part);
        int awayPauseNum = countPauses(schedule.getAwayTeamId(), part);
        // Scores come from the team rows, not from the home and away scores stored on the
        // schedule.
        int homeScore = homeTeam.getScore();
        int awayScore = awayTeam.getScore();

        teamStatisticsInfo.setHomeScore(homeScore);
        teamStatisticsInfo.setAwayScore(awayScore);
        teamStatisticsInfo.setHomeFoulNum(homeFoulNum);
        teamStatisticsInfo.setAwayFoulNum(awayFoulNum);
        teamStatisticsInfo.setHomePauseNum(homePauseNum);
        teamStatisticsInfo.setAwayPauseNum(awayPauseNum);

        return teamStatisticsInfo;
    }

    @Override
    public GameTableTime getTeam(int part) {

        // Three cases compared against the schedule's nowPart: an earlier part, the current part
        // or a later part.
        GameTableTime gameTableTime = new GameTableTime();
        boolean hasEditOldRecord = false;
        int newTime;

        int nowPart = getSchedule().getNowPart();
        if (part < nowPart) {

            // For a past part, the clock value is the largest Time among its undeleted records, or
            // the schedule's eachTime when there is none or it is 0. E.g. part 1 with times 300
            // and 540 gives 540, and hasEditOldRecord becomes true.
            List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId), LiveRecordDao.Properties.Part.eq(part), LiveRecordDao.Properties.IsDelete.eq(false))
                    .orderDesc(LiveRecordDao.Properties.Time).limit(1).list();

            newTime = !records.isEmpty() && records.get(0).getTime() != 0 ? records.get(0).getTime() : getSchedule().getEachTime();

            hasEditOldRecord = true;
        } else if (part == getSchedule().getNowPart()) {
            // The current part uses the clock value last saved by updateScheduleTime.
            newTime = getSchedule().getNowTime();

        } else {
            // A later part resets the schedule's saved nowTime to 0 and persists it, so its clock
            // starts from zero.
            if (part > getSchedule().getNowPart()) {
                getSchedule().setNowTime(0);
                MatchBiz.scheduleDao.update(getSchedule());
            }
            newTime = 0;
        }
        gameTableTime.setHasEditOldRecord(hasEditOldRecord);
        gameTableTime.setNewTime(newTime);
        return gameTableTime;
    }

    @Override
    public MatchRules getMatchRules() {
        // A null matchFormat falls back to the no-argument MatchRules.
        String matchFormat = getSchedule().getMatchFormat();
        return matchFormat != null ? new MatchRules(matchFormat) : new MatchRules();
    }

    @Override
    public LiveRecord queryLastRecord(int part) {
        // Part < part + 1 keeps the given part and earlier ones, and ordering by Part then Id,
        // both descending, picks the newest record of the latest part that has any. E.g. asking
        // for part 3 with no rows in part 3 returns the newest row of part 2; the result is null
        // when nothing matches.
        List<LiveRecord> liveRecords = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId),
                LiveRecordDao.Properties.IsDelete.eq(false), LiveRecordDao.Properties.Part.lt((long) part + 1))
                .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Id)
                .limit(1)
                .list();
        return CollectionUtil.isEmpty(liveRecords) ? null : liveRecords.get(0);
    }

    @Override
    public void updateSchedulePart(int part) {
        // Loads by id and silently does nothing when the schedule row is missing; the next three
        // update methods follow the same load-then-save pattern.
        Schedule schedule = MatchBiz.scheduleDao.load(scheduleId);
        if (schedule != null) {
            schedule.setNowPart(part);
            MatchBiz.scheduleDao.update(schedule);
        }
    }

    @Override
    public void updateScheduleTime(int stopTime) {
        // The saved nowTime is what getTeam returns for the current part.
        if (getSchedule() != null) {
            getSchedule().setNowTime(stopTime);
            MatchBiz.scheduleDao.update(getSchedule());

        }
    }

    @Override
    public void updateCurrentPart(Integer currentPart) {
        Schedule load = MatchBiz.scheduleDao.load(scheduleId);
        if (load != null) {
            // This is the value that resolveCurrentPart reads back in deleteCurrentAction.
            load.setCurrentPart(currentPart);
            MatchBiz.scheduleDao.update(load);
        }
    }

    @Override
    public void updateSchedulePlayerId(long playerId) {
        Schedule load = MatchBiz.scheduleDao.load(scheduleId);
        if (load != null) {
            // Stores the chosen PlayerStatistics id on the schedule row.
            load.setChoosedPsId(playerId);
            MatchBiz.scheduleDao.update(load);
        }
    }


    @Override
    public List<LiveRecord> sortLiveRecordById(Object[] types) {
        Boolean isDeleted = false;
        List<LiveRecord> records;
        // Null or empty types means no action filter. Both branches sort by part, time and Id,
        // newest first.
        if (types != null && types.length > 0) {
            records = MatchBiz.liveRecordDao.queryBuilder()
                    .where(
                            LiveRecordDao.Properties.ScheduleId.eq(scheduleId),
                            LiveRecordDao.Properties.IsDelete.eq(isDeleted),
                            LiveRecordDao.Properties.Action.in(types))
                    .orderDesc(LiveRecordDao.Properties.Part,
                            LiveRecordDao.Properties.Time,
                            LiveRecordDao.Properties.Id)
                    .list();
        } else {
            records = MatchBiz.liveRecordDao.queryBuilder()
                    .where(
                            LiveRecordDao.Properties.ScheduleId.eq(scheduleId),
                            LiveRecordDao.Properties.IsDelete.eq(isDeleted))
                    .orderDesc(LiveRecordDao.Properties.Part,
                            LiveRecordDao.Properties.Time,
                            LiveRecordDao.Properties.Id)
                    .list();
        }
        return records;
    }

    @Override
    public void deleteLiveRecord(LiveRecord recod) {
        // Delete path: with isAddMode false, every apply* helper decrements, and counters never go
        // below 0.
        isAddMode = false;
        String action = recod.getAction();
        // Starts with a team-level placeholder, which is kept when the record has no userId or no
        // player row matches in this schedule and team.
        PlayerStatistics p = new PlayerStatistics(recod.getTeamId(), recod.getTeamName(), scheduleId);
        TeamStatistics currentTeamStatistics = MatchBiz.queryTeamStatistics(scheduleId, recod.getTeamId());
        if (recod.getUserId() != null) {
            List<PlayerStatistics> psList = MatchBiz.playerStatisticsDao.queryBuilder()
                    .where(
                            PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                            PlayerStatisticsDao.Properties.TeamId.eq(recod.getTeamId()),
                            PlayerStatisticsDao.Properties.UserId.eq(recod.getUserId())
                    )
                    .limit(1)
                    .list();
            if (!CollectionUtil.isEmpty(psList)) {
                p = psList.get(0);
            }
        }
        // The side is decided by comparing the record's team id with the schedule's home team id.
        applyAction(p, currentTeamStatistics, true, action, recod.getTeamId().equals(getSchedule().getHomeTeamId()));
        // Soft delete: the row stays with IsDelete true, so every query here that filters on
        // IsDelete false ignores it.
        recod.setIsDelete(true);
        MatchBiz.liveRecordDao.update(recod);
    }

    @Override
    public String getAction(LiveRecord recod, String name) {
        // Only x1 and y1 records get a computed name; any other action returns the name argument
        // unchanged.
        String action = recod.getAction();
        Long userId = recod.getUserId();
        String teamName = recod.getTeamName();
        if ("x1".equals(action) || "y1".equals(action)) {
            int index = 0;
            // Scans every undeleted record of the schedule newest first by Id, starting from the
            // newest record of the whole schedule rather than from recod.
            List<LiveRecord> liveRecords1 = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId),
                    LiveRecordDao.Properties.IsDelete.eq(false)).orderDesc(LiveRecordDao.Properties.Id).list();
            // count the consecutive free throws of the same player of the same team
            for (LiveRecord lr : liveRecords1) {
                // Counts while records are x1 or y1, belong to the same user (two null userIds
                // count as the same) and carry the same team name; the first other record ends the
                // run. E.g. newest rows y1, x1, y1 for one player, then an a record, give 3.
                if (("x1".equals(lr.getAction()) || "y1".equals(lr.getAction()))
                        && (userId == null && lr.getUserId() == null || userId != null && userId.equals(lr.getUserId()))
                        && teamName.equals(lr.getTeamName())) {
                    index++;
                } else {
                    break;
                }
            }

            String actionName = "x1".equals(action) ? StringUtil.getStringId(R.string.text_freethrow_missed_short) : StringUtil.getStringId(R.string.text_freethrow_beat_short);
            // A run of zero, when the newest record already breaks the match, is shown as 1.
            index = index == 0 ? 1 : index;
            // The label is the run length formatted with Locale.ENGLISH so the digits stay ASCII,
            // followed by text_freethrow_missed_short for x1 or text_freethrow_beat_short for y1.
            name = String.format(Locale.ENGLISH, "%d", index) + actionName;
        }
        return name;
    }

    @Override
    public List<LiveRecord> getPartLiveRecord(int part) {
        // Undeleted records of one part; no ordering is requested.
        return MatchBiz.liveRecordDao.queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId),
                        LiveRecordDao.Properties.Part.eq(part),
                        LiveRecordDao.Properties.IsDelete.eq(false))
                .list();
    }

    /**
     * Counts undeleted p1–p4 records of one team; a part of 0 stands for the schedule's nowPart.
     */
    private int countFouls(long teamId, int part) {

        Schedule s = getSchedule();
        if (part == 0) {
            part = s.getNowPart();
        }

        Long foulCount = 0L;

        // Past part 4, the count covers part 4 plus every part from 5 up to part. E.g. part 6 sums
        // parts 4, 5 and 6, and part 5 sums parts 4 and 5.
        if (part > 4) {

            foulCount = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(s.getScheduleId()),
                            LiveRecordDao.Properties.TeamId.eq(teamId),
                            LiveRecordDao.Properties.Action.in("p1", "p2", "p3", "p4"),
                            LiveRecordDao.Properties.Part.eq(4),
                            LiveRecordDao.Properties.IsDelete.eq(false))
                    .count();
            int overtimeNum = part - 4;
            for (int i = 0; i < overtimeNum; i++) {

                foulCount += MatchBiz.liveRecordDao.queryBuilder()
                        .where(LiveRecordDao.Properties.ScheduleId.eq(s.getScheduleId()),
                                LiveRecordDao.Properties.TeamId.eq(teamId),
                                LiveRecordDao.Properties.Action.in("p1", "p2", "p3", "p4"),
                                LiveRecordDao.Properties.Part.eq(i + 5),
                                LiveRecordDao.Properties.IsDelete.eq(false))
                        .count();
            }

        } else {
            // Parts 1 to 4 (and any other value up to 4) count exactly that one part.
            foulCount = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(s.getScheduleId()),
                            LiveRecordDao.Properties.TeamId.eq(teamId),
                            LiveRecordDao.Properties.Action.in("p1", "p2", "p3", "p4"),
                            LiveRecordDao.Properties.Part.eq(part),
                            LiveRecordDao.Properties.IsDelete.eq(false))
                    .count();

        }

        // count() yields a Long, narrowed here to int.
        return foulCount.intValue();
    }


    /**
     * Counts actions matching the SQL pattern pause% (pause, pause30, pause60 and pause90 all
     * match) in exactly one part, with none of the part-4 carry-over that countFouls applies.
     */
    private int countPauses(long teamId, int part) {

        Schedule s = getSchedule();
        if (part == 0) {
            part = s.getNowPart();
        }
        Long pauseCount = MatchBiz.liveRecordDao.queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(s.getScheduleId()),
                        LiveRecordDao.Properties.TeamId.eq(teamId),
                        LiveRecordDao.Properties.Action.like("pause%"),
                        LiveRecordDao.Properties.Part.eq(part),
                        LiveRecordDao.Properties.IsDelete.eq(false))
                .count();

        return pauseCount.intValue();
    }

    private PlayerStatistics buildTotalStatistics(long teamId, long scheduleId) {

        // The team row must exist: list().get(0) throws when it does not.
        TeamStatistics teamStatistic = MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(scheduleId), TeamStatisticsDao.Properties.TeamId.eq(teamId)).limit(1).list().get(0);
        long foul = MatchBiz.liveRecordDao.queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId),
                        LiveRecordDao.Properties.TeamId.eq(teamId),
                        LiveRecordDao.Properties.Action.in("p1", "p2", "p3", "p4"),
                        LiveRecordDao.Properties.IsDelete.eq(false))
                .count();
        PlayerStatistics playerStatistics = new PlayerStatistics();
        fillStatistics(playerStatistics, "总计", teamStatistic.getX(), teamStatistic.getY(), teamStatistic.getX1(), teamStatistic.getY1(), teamStatistic.getX3(), teamStatistic.getY3(),
                teamStatistic.getR0(), teamStatistic.getR(), teamStatistic.getA(), teamStatistic.getS(), teamStatistic.getB(), foul, teamStatistic.getT(), teamStatistic.getScore());
        // Rs and efficiency are copied from the team row, not recomputed from the values just
        // filled in.
        playerStatistics.setRs(teamStatistic.getRs());
        playerStatistics.setEfficiency(teamStatistic.getEfficiency());
        return playerStatistics;

    }

    private PlayerStatistics buildOtherStatistics(long teamId, long scheduleId, MatchRules matchRules) {


        // Returns null, so no 其它 row is shown, when actionLivingRecordQueryBuilder finds nothing
        // for this team.
        if (CollectionUtil.isEmpty(MatchBiz.actionLivingRecordQueryBuilder(scheduleId, teamId).list())) {
            return null;
        }

        long x = MatchBiz.actionLivingRecordQueryBuilder(scheduleId, teamId)
                .where(LiveRecordDao.Properties.Action.in("x")).count();
        long y = MatchBiz.actionLivingRecordQueryBuilder(scheduleId, teamId)
                .where(LiveRecordDao.Properties.Action.eq("y")).count();
        long x1 = MatchBiz.actionLivingRecordQueryBuilder(scheduleId, teamId)
                .where(LiveRecordDao.Properties.Action.eq("x1")).count();
        long y1 = MatchBiz.actionLivingRecordQueryBuilder(scheduleId, teamId)
                .where(LiveRecordDao.Properties.Action.eq("y1")).count();
        long x3 = MatchBiz.actionLivingRecordQueryBuilder(scheduleId, teamId)
                .where(LiveRecordDao.Properties.Action.eq("x3")).count();
        long y3 = MatchBiz.actionLivingRecordQueryBuilder(scheduleId, teamId)
                .where(LiveRecordDao.Properties.Action.eq("y3")).count();

        // Uses the same MatchRules fields the apply* helpers add per made action: overtimeCount
        // per y1, pauseLimit per y and foulLimit per y3. E.g. 2 y1, 3 y and 1 y3 give
        // 2*overtimeCount + 3*pauseLimit + foulLimit.
        int score = (int) (y1 * matchRules.overtimeCount + y * matchRules.pauseLimit + y3 * matchRules.foulLimit);

        long R0 = MatchBiz.actionLivingRecordQueryBuilder(scheduleId, teamId)
                .where(LiveRecordDao.Properties.Action.eq("r0")).count();
        long R = MatchBiz.actionLivingRecordQueryBuilder(scheduleId, teamId)
                .where(LiveRecordDao.Properties.Action.eq("r")).count();
        long A = MatchBiz.actionLivingRecordQueryBuilder(scheduleId, teamId)
                .where(LiveRecordDao.Properties.Action.eq("a")).count();
        long S = MatchBiz.actionLivingRecordQueryBuilder(scheduleId, teamId)
                .where(LiveRecordDao.Properties.Action.eq("s")).count();
        long B = MatchBiz.actionLivingRecordQueryBuilder(scheduleId, teamId)
                .where(LiveRecordDao.Properties.Action.eq("b")).count();
        long T = MatchBiz.actionLivingRecordQueryBuilder(scheduleId, teamId)
                .where(LiveRecordDao.Properties.Action.eq("t")).count();
        // P is counted directly from liveRecordDao, only on undeleted records without a userId,
        // instead of through actionLivingRecordQueryBuilder.
        Long P = MatchBiz.liveRecordDao.queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId),
                        LiveRecordDao.Properties.TeamId.eq(teamId),
                        LiveRecordDao.Properties.UserId.isNull(),
                        LiveRecordDao.Properties.Action.in("p1", "p2", "p3", "p4"),
                        LiveRecordDao.Properties.IsDelete.eq(false))
                .count();


        PlayerStatistics ps = new PlayerStatistics();

        fillStatistics(ps, "其它", x, y, x1, y1, x3, y3, R0, R, A, S, B, P, T, score);

        // The remaining derived fields of the row are left to calculatePlayerStatistic on the
        // shared player-action model.
        ModelFactory.getInstance().getPlayerAction().calculatePlayerStatistic(ps);
        return ps;
    }

    /**
     * Each long count is narrowed with intValue, so a value beyond int range wraps. IsFirst is
     * forced to false for these synthetic rows.
     */
    private void fillStatistics(PlayerStatistics ps, String name, long x, long y, long x1, long y1, long x3, long y3, long R0, long R, long A, long S, long B, long P, long T, int score) {
        ps.setPlayerName(name);
        ps.setX(Long.valueOf(x).intValue());
        ps.setY(Long.valueOf(y).intValue());
        ps.setX1(Long.valueOf(x1).intValue());
        ps.setY1(Long.valueOf(y1).intValue());
        ps.setX3(Long.valueOf(x3).intValue());
        ps.setY3(Long.valueOf(y3).intValue());
        ps.setScore(score);
        ps.setR0(Long.valueOf(R0).intValue());
        ps.setR(Long.valueOf(R).intValue());
        ps.setA(Long.valueOf(A).intValue());
        ps.setS(Long.valueOf(S).intValue());
        ps.setB(Long.valueOf(B).intValue());
        ps.setIsFirst(false);
        ps.setP(Long.valueOf(P).intValue());
        ps.setT(Long.valueOf(T).intValue());
    }

    /**
     * Dispatches on the action code. The helpers take their direction from isAddMode, while
     * isDelete only affects start and opponentFlag. Unmatched codes, the pause variants, up and
     * down change nothing; a null action throws NullPointerException from the String switch.
     */
    private void applyAction(PlayerStatistics p, TeamStatistics teamStatistic, boolean isDelete, String action, boolean isHomeTeam) {

        switch (action) {
            case "start":
                // Removing a start record puts matchStatus back to before and saves the schedule.
                if (isDelete) {
                    getSchedule().setMatchStatus("before");
                    MatchBiz.scheduleDao.update(getSchedule());
                }
                break;
            case "r0":
                applyOffensiveRebound(p, teamStatistic);
                break;
            case "r":
                applyRebound(p, teamStatistic);
                break;
            case "a":
                applyAssist(p, teamStatistic);
                break;
            case "b":
                applyBlock(p, teamStatistic);
                break;
            case "s":
                applySteal(p, teamStatistic);
                break;
            case "y":
                // Adding a y, y3 or y1 sets opponentFlag; deleting one leaves the flag as it is.
                if (!isDelete) {
                    opponentFlag = true;
                }
                applyTwoPointMade(p, teamStatistic, isHomeTeam);
                break;
            case "y3":
                if (!isDelete) {
                    opponentFlag = true;
                }
                applyThreePointMade(p, teamStatistic, isHomeTeam);
                break;
            case "y1":
                if (!isDelete) {
                    opponentFlag = true;
                }
                applyFreeThrowMade(p, teamStatistic, isHomeTeam);
                break;
            case "x":
                applyFieldGoalMiss(p, teamStatistic);
                break;
            case "x3":
                applyThreePointMiss(p, teamStatistic);
                break;
            case "x1":
                applyFreeThrowMiss(p, teamStatistic);
                break;
            case "t":
                applyTurnover(p, teamStatistic);
                break;
            case "pause":
            case "pause30":
            case "pause60":
            case "pause90":
                break;
            // p1, p2 and p3 change both the player's and the team's P; p4 changes only the
            // player's P.
            case "p1":
            case "p2":
            case "p3":
                applyPoints(p, teamStatistic);
                break;
            case "p4":
                applyFoul(p);
                break;
            case "up":
            case "down":
                break;
        }
    }

    /**
     * 投篮
     */
    private void recalculatePercentages(PlayerStatistics p) {

        // Each percentage is Y-type count times 100 over total attempts, e.g. x1 = 1 and y1 = 2
        // give 200 / 3 = 66.666…, formatted "66.67"; zero attempts give "-". Efficiency adds
        // score, R, R0, A, S and B, then subtracts X1, X, X3 and T; Rs is R + R0.
        try {
            p.setPct1(p.getX1() + p.getY1() == 0 ? "-" : "" + format.format((double) p.getY1() * 100 / (p.getX1() + p.getY1())));
            p.setPct2(p.getX() + p.getY() == 0 ? "-" : "" + format.format((double) p.getY() * 100 / (p.getX() + p.getY())));
            p.setPct3(p.getX3() + p.getY3() == 0 ? "-" : "" + format.format((double) p.getY3() * 100 / (p.getX3() + p.getY3())));
            p.setEfficiency(p.getScore() + p.getR() + p.getR0() + p.getA() + p.getS() + p.getB() - p.getX1() - p.getX() - p.getX3() - p.getT());
            p.setRs(p.getR() + p.getR0());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same formulas as recalculatePercentages, applied to the team row.
     */
    private void recalculateTeamPercentages(TeamStatistics p) {
        try {
            p.setPct1(p.getX1() + p.getY1() == 0 ? "-" : "" + format.format((double) p.getY1() * 100 / (p.getX1() + p.getY1())));
            p.setPct2(p.getX() + p.getY() == 0 ? "-" : "" + format.format((double) p.getY() * 100 / (p.getX() + p.getY())));
            p.setPct3(p.getX3() + p.getY3() == 0 ? "-" : "" + format.format((double) p.getY3() * 100 / (p.getX3() + p.getY3())));
            p.setEfficiency(p.getScore() + p.getR() + p.getR0() + p.getA() + p.getS() + p.getB() - p.getX1() - p.getX() - p.getX3() - p.getT());
            p.setRs(p.getR() + p.getR0());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updatePosition(PlayerStatistics ps, int index) {
        // The new index is saved straight away, one DAO update per row.
        ps.setPosition(index);
        MatchBiz.playerStatisticsDao.update(ps);
    }

    private void applyPoints(PlayerStatistics p, TeamStatistics teamStatistic) {
        // The player row changes only when isValid holds, so a team-level placeholder updates just
        // the team row.
        if (p.isValid()) {
            if (isAddMode) {
                p.setP(p.getP() + 1);
            } else {
                if (p.getP() > 0) {
                    p.setP(p.getP() - 1);
                }
            }
            recalculatePercentages(p);
            MatchBiz.playerStatisticsDao.update(p);
        }

        // Team P follows the same rule: +1 on add, and −1 on delete but never below 0.
        if (isAddMode) {
            teamStatistic.setP(teamStatistic.getP() + 1);
        } else {
            if (teamStatistic.getP() > 0) {
                teamStatistic.setP(teamStatistic.getP() - 1);
            }
        }
        // Team percentages are refreshed before calculateTeamStatisticPartScore receives
        // currentPart and the team score; the team row is saved last.
        recalculateTeamPercentages(teamStatistic);

        //更新得分
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistic, currentPart,teamStatistic.getScore());

        MatchBiz.teamStatisticsDao.update(teamStatistic);
    }

    /**
     * Same add/remove pattern on S. Like the block, rebound and assist helpers, it does not call
     * calculateTeamStatisticPartScore.
     */
    private void applySteal(PlayerStatistics p, TeamStatistics teamStatistic) {
        if (p.isValid()) {
            if (isAddMode) {
                p.setS(p.getS() + 1);
            } else {
                if (p.getS() > 0) {
                    p.setS(p.getS() - 1);
                }
            }
            recalculatePercentages(p);
            MatchBiz.playerStatisticsDao.update(p);
        }
        if (isAddMode) {
            teamStatistic.setS(teamStatistic.getS() + 1);
        } else {
            if (teamStatistic.getS() > 0) {
                teamStatistic.setS(teamStatistic.getS() - 1);
            }
        }
        recalculateTeamPercentages(teamStatistic);
        MatchBiz.teamStatisticsDao.update(teamStatistic);
    }

    /**
     * Same add/remove pattern on B for player and team, with no part-score recomputation.
     */
    private void applyBlock(PlayerStatistics p, TeamStatistics teamStatistic) {
        if (p.isValid()) {
            if (isAddMode) {
                p.setB(p.getB() + 1);
            } else {
                if (p.getB() > 0) {
                    p.setB(p.getB() - 1);
                }
            }
            recalculatePercentages(p);
            MatchBiz.playerStatisticsDao.update(p);
        }

        if (isAddMode) {
            teamStatistic.setB(teamStatistic.getB() + 1);
        } else {
            if (teamStatistic.getB() > 0) {
                teamStatistic.setB(teamStatistic.getB() - 1);
            }
        }
        recalculateTeamPercentages(teamStatistic);
        MatchBiz.teamStatisticsDao.update(teamStatistic);
    }

    /**
     * p4 touches only the player's P and leaves the team row unchanged; nothing is saved when the
     * player is not valid.
     */
    private void applyFoul(PlayerStatistics p) {
        if (p.isValid()) {
            if (isAddMode) {
                p.setP(p.getP() + 1);
            } else {
                if (p.getP() > 0) {
                    p.setP(p.getP() - 1);
                }
            }
            recalculatePercentages(p);
            MatchBiz.playerStatisticsDao.update(p);
        }
    }

    private void applyThreePointMiss(PlayerStatistics p, TeamStatistics teamStatistic) {
        // 3分X
        if (p.isValid()) {
            if (isAddMode) {
                p.setX3(p.getX3() + 1);
            } else {
                if (p.getX3() > 0) {
                    p.setX3(p.getX3() - 1);
                }
            }
            recalculatePercentages(p);
            MatchBiz.playerStatisticsDao.update(p);
        }

        //3分X
        if (isAddMode) {
            // After the team change, the part score is recomputed for currentPart, as in the other
            // miss helpers and the turnover helper.
            teamStatistic.setX3(teamStatistic.getX3() + 1);
        } else {
            if (teamStatistic.getX3() > 0) {
                teamStatistic.setX3(teamStatistic.getX3() - 1);
            }
        }
        recalculateTeamPercentages(teamStatistic);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistic, currentPart, teamStatistic.getScore());
        MatchBiz.teamStatisticsDao.update(teamStatistic);
    }

    private void applyFieldGoalMiss(PlayerStatistics p, TeamStatistics teamStatistic) {
        // 2分X
        if (p.isValid()) {
            if (isAddMode) {
                p.setX(p.getX() + 1);
            } else {
                if (p.getX() > 0) {
                    p.setX(p.getX() - 1);
                }
            }
            recalculatePercentages(p);
            MatchBiz.playerStatisticsDao.update(p);
        }

        //2分X
        if (isAddMode) {
            // Team X moves by one in the direction isAddMode selects, floored at 0.
            teamStatistic.setX(teamStatistic.getX() + 1);
        } else {
            if (teamStatistic.getX() > 0) {
                teamStatistic.setX(teamStatistic.getX() - 1);
            }
        }
        recalculateTeamPercentages(teamStatistic);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistic, currentPart, teamStatistic.getScore());
        MatchBiz.teamStatisticsDao.update(teamStatistic);
    }

    private void applyFreeThrowMiss(PlayerStatistics p, TeamStatistics teamStatistic) {
        // 罚球X1
        if (p.isValid()) {
            if (isAddMode) {
                p.setX1(p.getX1() + 1);
            } else {
                if (p.getX1() > 0) {
                    p.setX1(p.getX1() - 1);
                }
            }
            recalculatePercentages(p);
            MatchBiz.playerStatisticsDao.update(p);
        }
        //罚球X1
        if (isAddMode) {
            // Team X1 moves by one in the direction isAddMode selects, floored at 0.
            teamStatistic.setX1(teamStatistic.getX1() + 1);
        } else {
            if (teamStatistic.getX1() > 0) {
                teamStatistic.setX1(teamStatistic.getX1() - 1);
            }
        }
        recalculateTeamPercentages(teamStatistic);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistic, currentPart, teamStatistic.getScore());
        MatchBiz.teamStatisticsDao.update(teamStatistic);
    }

    private void applyOffensiveRebound(PlayerStatistics p, TeamStatistics teamStatistic) {
        if (p.isValid()) {
            if (isAddMode) {
                // Same add/remove pattern on R0; the team row is saved without recomputing the
                // part score.
                p.setR0(p.getR0() + 1);
            } else {
                if (p.getR0() > 0) {
                    p.setR0(p.getR0() - 1);
                }
            }
            recalculatePercentages(p);
            MatchBiz.playerStatisticsDao.update(p);
        }


        if (isAddMode) {
            teamStatistic.setR0(teamStatistic.getR0() + 1);
        } else {
            if (teamStatistic.getR0() > 0) {
                teamStatistic.setR0(teamStatistic.getR0() - 1);
            }
        }
        recalculateTeamPercentages(teamStatistic);
        MatchBiz.teamStatisticsDao.update(teamStatistic);

    }

    private void applyRebound(PlayerStatistics p, TeamStatistics teamStatistic) {
        if (p.isValid()) {
            if (isAddMode) {
                // Same add/remove pattern on R, with no part-score recomputation.
                p.setR(p.getR() + 1);
            } else {
                if (p.getR() > 0) {
                    p.setR(p.getR() - 1);
                }
            }
            recalculatePercentages(p);
            MatchBiz.playerStatisticsDao.update(p);
        }

        if (isAddMode) {
            teamStatistic.setR(teamStatistic.getR() + 1);
        } else {
            if (teamStatistic.getR() > 0) {
                teamStatistic.setR(teamStatistic.getR() - 1);
            }
        }
        recalculateTeamPercentages(teamStatistic);
        MatchBiz.teamStatisticsDao.update(teamStatistic);

    }

    private void applyTurnover(PlayerStatistics p, TeamStatistics teamStatistic) {
        // 失误T
        if (p.isValid()) {
            // Same add/remove pattern on T; the team part score is recomputed afterwards.
            if (isAddMode) {
                p.setT(p.getT() + 1);
            } else {
                if (p.getT() > 0) {
                    p.setT(p.getT() - 1);
                }
            }
            recalculatePercentages(p);
            MatchBiz.playerStatisticsDao.update(p);
        }

        // 失误T
        if (isAddMode) {
            teamStatistic.setT(teamStatistic.getT() + 1);
        } else {
            if (teamStatistic.getT() > 0) {
                teamStatistic.setT(teamStatistic.getT() - 1);
            }
        }
        recalculateTeamPercentages(teamStatistic);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistic, currentPart, teamStatistic.getScore());
        MatchBiz.teamStatisticsDao.update(teamStatistic);
    }

    private void applyAssist(PlayerStatistics p, TeamStatistics teamStatistic) {
        // 助攻A
        if (p.isValid()) {
            // Same add/remove pattern on A, with no part-score recomputation.
            if (isAddMode) {
                p.setA(p.getA() + 1);
            } else {
                if (p.getA() > 0) {
                    p.setA(p.getA() - 1);
                }
            }
            recalculatePercentages(p);
            MatchBiz.playerStatisticsDao.update(p);
        }

        // 助攻A
        if (isAddMode) {
            teamStatistic.setA(teamStatistic.getA() + 1);
        } else {
            if (teamStatistic.getA() > 0) {
                teamStatistic.setA(teamStatistic.getA() - 1);
            }
        }
        recalculateTeamPercentages(teamStatistic);
        MatchBiz.teamStatisticsDao.update(teamStatistic);
    }

    private void applyThreePointMade(PlayerStatistics p, TeamStatistics teamStatistic, boolean isHomeTeam) {
        // Y3
        if (p.isValid()) {
            if (isAddMode) {
                // On add, the score rises by matchRules.foulLimit and Y3 by one. On delete, each
                // is lowered only while it is above 0. getMatchRules rebuilds the rules from the
                // schedule on every call.
                p.setScore(p.getScore() + getMatchRules().foulLimit);
                p.setY3(p.getY3() + 1);
            } else {
                if (p.getScore() > 0) {
                    p.setScore(p.getScore() - getMatchRules().foulLimit);
                }
                if (p.getY3() > 0) {
                    p.setY3(p.getY3() - 1);
                }
            }
            recalculatePercentages(p);
            MatchBiz.playerStatisticsDao.update(p);
        }

        // 3分Y
        if (isAddMode) {
            // The team row gets the same change as the player row, even when the player row was
            // skipped because it is not valid.
            teamStatistic.setY3(teamStatistic.getY3() + 1);
            teamStatistic.setScore(teamStatistic.getScore() + getMatchRules().foulLimit);
        } else {
            if (teamStatistic.getY3() > 0) {
                teamStatistic.setY3(teamStatistic.getY3() - 1);
            }
            if (teamStatistic.getScore() > 0) {
                teamStatistic.setScore(teamStatistic.getScore() - getMatchRules().foulLimit);
            }
        }
        recalculateTeamPercentages(teamStatistic);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistic, currentPart, teamStatistic.getScore());
        MatchBiz.teamStatisticsDao.update(teamStatistic);

        // The team's new score is copied into the schedule's home or away score and saved;
        // switchAction then reads it into the LiveRecord.
        if (isHomeTeam) {
            getSchedule().setHomeTeamScore(teamStatistic.getScore());
        } else {
            getSchedule().setAwayTeamScore(teamStatistic.getScore());
        }
        MatchBiz.scheduleDao.update(getSchedule());
    }

    private void applyTwoPointMade(PlayerStatistics p, TeamStatistics teamStatistic, boolean isHomeTeam) {
        // 2分
        if (p.isValid()) {
            if (isAddMode) {
                // Same structure as applyThreePointMade, with pauseLimit as the score step and Y
                // as the counter.
                p.setScore(p.getScore() + getMatchRules().pauseLimit);
                p.setY(p.getY() + 1);
            } else {
                if (p.getScore() > 0) {
                    p.setScore(p.getScore() - getMatchRules().pauseLimit);
                }
                if (p.getY() > 0) {
                    p.setY(p.getY() - 1);
                }
            }
            recalculatePercentages(p);
            MatchBiz.playerStatisticsDao.update(p);
        }

        // 2分
        if (isAddMode) {
            teamStatistic.setY(teamStatistic.getY() + 1);
            teamStatistic.setScore(teamStatistic.getScore() + getMatchRules().pauseLimit);
        } else {
            if (teamStatistic.getY() > 0) {
                teamStatistic.setY(teamStatistic.getY() - 1);
            }
            if (teamStatistic.getScore() > 0) {
                teamStatistic.setScore(teamStatistic.getScore() - getMatchRules().pauseLimit);
            }
        }
        recalculateTeamPercentages(teamStatistic);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistic, currentPart, teamStatistic.getScore());
        MatchBiz.teamStatisticsDao.update(teamStatistic);

        // Keeps the schedule score equal to the team row's score after every add or delete of a y
        // action.
        if (isHomeTeam) {
            getSchedule().setHomeTeamScore(teamStatistic.getScore());
        } else {
            getSchedule().setAwayTeamScore(teamStatistic.getScore());
        }
        MatchBiz.scheduleDao.update(getSchedule());
    }

    private void applyFreeThrowMade(PlayerStatistics p, TeamStatistics teamStatistic, boolean isHomeTeam) {
        // 罚球
        if (p.isValid()) {
            if (isAddMode) {

                // Same structure as applyThreePointMade, with overtimeCount as the score step and
                // Y1 as the counter.
                p.setScore(p.getScore() + getMatchRules().overtimeCount);
                p.setY1(p.getY1() + 1);
            } else {
                if (p.getScore() > 0) {
                    p.setScore(p.getScore() - getMatchRules().overtimeCount);
                }
                if (p.getY1() > 0) {
                    p.setY1(p.getY1() - 1);
                }
            }
            recalculatePercentages(p);
            MatchBiz.playerStatisticsDao.update(p);
        }

        //罚球
        if (isAddMode) {
            teamStatistic.setY1(teamStatistic.getY1() + 1);
            teamStatistic.setScore(teamStatistic.getScore() + getMatchRules().overtimeCount);
        } else {
            if (teamStatistic.getY1() > 0) {
                teamStatistic.setY1(teamStatistic.getY1() - 1);
            }
            if (teamStatistic.getScore() > 0) {
                teamStatistic.setScore(teamStatistic.getScore() - getMatchRules().overtimeCount);
            }
        }
        recalculateTeamPercentages(teamStatistic);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistic, currentPart, teamStatistic.getScore());

        MatchBiz.teamStatisticsDao.update(teamStatistic);

        // Copies the team score into the matching side of the schedule, which keeps the snapshot
        // that switchAction stores in step.
        if (isHomeTeam) {
            getSchedule().setHomeTeamScore(teamStatistic.getScore());
        } else {
            getSchedule().setAwayTeamScore(teamStatistic.getScore());
        }
        MatchBiz.scheduleDao.update(getSchedule());

    }

}
