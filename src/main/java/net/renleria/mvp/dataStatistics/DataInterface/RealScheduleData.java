/*
 * Records, reverts and summarizes the live events of one schedule in the local database, keyed by
 * the scheduleId given at construction. switchAction turns an action code into a new LiveRecord
 * after applyAction has added to the player's and team's counters, while deleteLiveRecord marks a
 * record deleted and runs applyAction with undoMode false so the same updaters subtract instead.
 * The updaters recompute percentages and efficiency and save the player row (when isValid) and,
 * except for p4, the team row; the three made-shot updaters also copy the team score onto the
 * schedule. The fields currentPart, undoMode and flagged are shared state that the entry points
 * set before the updaters read them, and changes are handed to ActionManager after
 * setActionScheduleId has tagged it with this schedule. The remaining queries build foul, pause,
 * clock and box-score views from the stored records.
 */
package net.renleria.mvp.dataStatistics.DataInterface;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.StatisticsManager;
import net.renleria.mvp.dataStatistics.head.GameTableTime;
import net.renleria.mvp.dataStatistics.head.TeamStatisticsInfo;
import net.renleria.mvp.dataStatistics.upload.action.ActionManager;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_LiveMessage;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_LiveRecord;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_Player;
import net.renleria.mvp.dataStatistics.upload.action.actions.D_LiveMessage;
import net.renleria.mvp.dataStatistics.upload.action.actions.D_LiveRecord;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_Pss;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LiveAction;
import net.renleria.schedulelive.db.LiveActionDao;
import net.renleria.schedulelive.db.LiveMessage;
import net.renleria.schedulelive.db.LiveMessageDao;
import net.renleria.schedulelive.db.LiveRecordDao;
import net.renleria.schedulelive.db.PlayerStatisticsDao;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.schedulelive.event.ScheduleEvent;
import net.renleria.schedulelive.model.FetchScheduleType;
import net.renleria.schedulelive.model.LiveMessageAction;
import net.renleria.schedulelive.model.MatchRules;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ThreadPool;

import org.greenrobot.eventbus.EventBus;

/**
 * 实时比赛数据统计的本地数据实现：记录、撤销比赛动作并同步球员与球队统计
 */
public class RealScheduleData implements BaseDataInterface {

    /**
     * 当前赛程ID
     */
    public long scheduleId;

    /**
     * Formats shooting percentages with at most two decimals and no forced fraction digits: 2 made
     * of 3 gives 66.666…, shown as "66.67", and 5 of 5 gives "100".
     */
    public DecimalFormat percentFormat = new DecimalFormat("##.##");

    /**
     * Created on the first call to getTeamStatisticsInfo and reused afterwards, so each call
     * overwrites the same object's fields rather than returning a new object.
     */
    public TeamStatisticsInfo teamStatisticsInfo;

    /**
     * 当前第几节
     */
    public int currentPart;
    /**
     * Set to true by applyAction when a made-shot code ("y", "y3", "y1") is applied with
     * isUndoMode false, which is the path switchAction takes; switchAction then stores the value
     * in the new LiveRecord. No method in this class sets it back to false.
     */
    public boolean flagged;

    /**
     * true 时累加统计数据，false 时回退统计数据
     */
    public boolean undoMode;

    /**
     * Only the id is kept; getSchedule loads the schedule row from Daos.scd on every use, so this
     * object holds no schedule state of its own.
     */
    public RealScheduleData(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * 添加新球员并记录上传
     */
    @Override
    public void addNewPlayer(String playerName, Integer jerseyNumbers, int choiceTeamType) {
        // Team choice 0 selects the home team and any other value the away team. The
        // SchedulePlayer and its PlayerStatistics row, joined as LOCAL in lower case, are inserted
        // first, then the C_Player action is recorded and big-screen data is pushed with no
        // LiveRecord attached.
        Schedule item = getSchedule();
        Long mTeamId = choiceTeamType == 0 ? item.getHomeTeamId() : item.getAwayTeamId();
        SchedulePlayer schedulePlayer = new SchedulePlayer(null, getSchedule().getSeasonId(), mTeamId, scheduleId, SchedulePlayer.getLocalUserId(), playerName, "", jerseyNumbers, 1, false);
        PlayerStatistics home = PlayerStatistics.initInScheduleLive(item, schedulePlayer, mTeamId, PlayerStatistics.JoinState.LOCAL.toString().toLowerCase(), System.currentTimeMillis(), true, true, -1);
        Daos.scdPlayer.insert(schedulePlayer);
        Daos.pssDao.insert(home);
        // ActionManager is a shared singleton, so the schedule id is set again right before each
        // record or save call.
        setActionScheduleId(scheduleId);
        ActionManager.getInstance().record(new C_Player(schedulePlayer));
        ActionManager.getInstance().uploadBigScreenData(null, item.getNowPart(), this);
    }

    /**
     * Maps an action code to its updater. Whether counters go up or down comes from the undoMode
     * field, not from isUndoMode, which here only decides whether flagged is set and whether
     * "start" resets the match status. Callers must call setUndoMode first: switchAction sets true
     * and passes false, deleteLiveRecord sets false and passes true.
     */
    public void applyAction(PlayerStatistics statistics, TeamStatistics teamStatistics,
                            boolean isUndoMode, String reason, boolean isHomeTeamActivity) {
        switch (reason) {
            case "r0":
                undoOffensiveRebound(statistics, teamStatistics);
                break;
            case "r":
                undoRebound(statistics, teamStatistics);
                break;
            case "a":
                undoAssist(statistics, teamStatistics);
                break;
            case "b":
                undoBlock(statistics, teamStatistics);
                break;
            case "s":
                undoSteal(statistics, teamStatistics);
                break;
            case "y":
                // Only a newly recorded made shot sets the flag; reverting one leaves flagged as
                // it was.
                if (!isUndoMode) {
                    flagged = true;
                }
                undoTwoPointMade(statistics, teamStatistics, isHomeTeamActivity);
                break;
            case "y3":
                if (!isUndoMode) {
                    flagged = true;
                }
                undoThreePointMade(statistics, teamStatistics, isHomeTeamActivity);
                break;
            case "y1":
                if (!isUndoMode) {
                    flagged = true;
                }
                undoFreeThrowMade(statistics, teamStatistics, isHomeTeamActivity);
                break;
            case "x":
                undoFieldGoalMiss(statistics, teamStatistics);
                break;
            case "x3":
                undoThreePointMiss(statistics, teamStatistics);
                break;
            case "x1":
                undoFreeThrowMiss(statistics, teamStatistics);
                break;
            case "t":
                undoTurnover(statistics, teamStatistics);
                break;
            // The three codes share one updater that changes both the player's and the team's P
            // counter.
            case "p1":
            case "p2":
            case "p3":
                undoPersonalFoul(statistics, teamStatistics);
                break;
            // p4 changes only the player's P counter; the team row is neither changed nor saved.
            case "p4":
                undoFoulOnly(statistics);
                break;
            case "start":
                // Reverting the start record moves the match back to status "before". Recording
                // "start" changes no counters here.
                if (isUndoMode) {
                    getSchedule().setMatchStatus("before");
                    Daos.scd.update(getSchedule());
                }
                break;
            // Pause, up, down and any unknown code change no statistics. Pauses are counted later
            // straight from the records by countPauses.
            case "pause":
            case "pause30":
            case "pause60":
            case "pause90":
            case "up":
            case "down":
            default:
                break;
        }
    }

    /**
     * Rebuilds the derived fields of a player row from its counters. The row is changed in place;
     * callers save it afterwards.
     */
    public void calculatePlayerStatistic(PlayerStatistics playerStatistics) {
        try {
            // Each pct is the y counter's share of x plus y for the same suffix, or "-" when both
            // are zero, which avoids dividing by zero; e.g. Y1 = 3 and X1 = 1 give 300 / 4,
            // formatted as "75".
            playerStatistics.setPct1(playerStatistics.getX1() + playerStatistics.getY1() == 0 ? "-"
                    : "" + percentFormat.format((playerStatistics.getY1() * 100.0) / (playerStatistics.getX1() + playerStatistics.getY1())));
            playerStatistics.setPct2(playerStatistics.getX() + playerStatistics.getY() == 0 ? "-" :
                    "" + percentFormat.format((playerStatistics.getY() * 100.0) / (playerStatistics.getX() + playerStatistics.getY())));
            playerStatistics.setPct3(playerStatistics.getX3() + playerStatistics.getY3() == 0 ? "-"
                    : "" + percentFormat.format(playerStatistics.getY3() * 100.0 / (playerStatistics.getX3() + playerStatistics.getY3())));
            // Efficiency adds score, R, R0, A, S and B and subtracts X1, X, X3 and T; e.g. score
            // 10, R 4, A 2, X 3 and T 1 with the rest 0 give 10 + 4 + 2 − 3 − 1 = 12.
            playerStatistics.setEfficiency(playerStatistics.getScore() + playerStatistics.getR() + playerStatistics.getR0() + playerStatistics.getA() + playerStatistics.getS() + playerStatistics.getB() - playerStatistics.getX1() - playerStatistics.getX() - playerStatistics.getX3() - playerStatistics.getT());
            playerStatistics.setRs(playerStatistics.getR() + playerStatistics.getR0());
        } catch (Exception e) {
            // A failure partway through leaves the fields already set in place and is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void checkBackAndDeleteRecord(Integer item) {
        // Restores the "end" records of every part before the given one that are marked deleted.
        // Each is re-inserted as a new row (its id is cleared, so the DAO assigns a new one) with
        // isDelete false and recorded as a C_LiveRecord; the deleted originals stay in the table.
        // An empty result does nothing.
        List<LiveRecord> lastData = Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.part.lt(item)
                , LiveRecordDao.Properties.action.eq("end")
                , LiveRecordDao.Properties.scheduleId.eq(scheduleId)
                , LiveRecordDao.Properties.isDelete.eq(true)
        ).list();
        if (!CollectionUtil.isEmpty(lastData)) {
            for (LiveRecord item2 : lastData) {
                item2.setIsDelete(false);
                item2.setId(null);
                Daos.liveRecord.insert(item2);
                setActionScheduleId(scheduleId);
                ActionManager.getInstance().record(new C_LiveRecord(item2));
            }
        }
    }

    @Override
    public boolean checkRefreshPlayers(int currentPart) {
        // True when the part has at least one non-deleted p1–p4 record. limit(1) is enough because
        // only emptiness is tested.
        return !CollectionUtil.isEmpty(
                Daos.liveRecord.queryBuilder()
                        .where(LiveRecordDao.Properties.scheduleId.eq(scheduleId),
                                LiveRecordDao.Properties.part.eq(currentPart),
                                LiveRecordDao.Properties.isDelete.eq(false),
                                LiveRecordDao.Properties.action.in("p1", "p2", "p3", "p4"))
                        .orderDesc(LiveRecordDao.Properties.id).limit(1)
                        .list());
    }

    @Override
    public List<LiveAction> checkSyncData() {
        // Returns every LiveAction of this schedule whose sync flag is false.
        return Daos.liveAction.queryBuilder()
                .where(LiveActionDao.Properties.scheduleId.eq(scheduleId),
                        LiveActionDao.Properties.sync.eq(false))
                .list();
    }

    @Override
    public void deleteCurrentAction(int currentPart) {
        // The part filter comes from the field currentPart passed through resolveCurrentPart, so
        // the schedule's stored current part takes precedence. The newest non-deleted record of
        // that part (highest id) goes to undoLastRecord.
        undoLastRecord(Daos.liveRecord.queryBuilder()
                .where(LiveRecordDao.Properties.scheduleId.eq(scheduleId),
                        LiveRecordDao.Properties.part.eq(resolveCurrentPart(this.currentPart)),
                        LiveRecordDao.Properties.isDelete.eq(false))
                .orderDesc(LiveRecordDao.Properties.id).limit(1)
                .list(), this.currentPart);
    }

    @Override
    public void deleteLiveRecord(LiveRecord item) {
        // With undoMode false, every updater reached through applyAction subtracts instead of
        // adding.
        setUndoMode(false);
        String action = item.getAction();
        String teamName = item.getTeamName();
        Long teamId = item.getTeamId();
        Long userId = item.getUserId();
        // Placeholder that keeps applyAction from receiving null when the record has no user or no
        // matching statistics row. The team counters are reverted either way through
        // teamStatistics.
        PlayerStatistics statistics = new PlayerStatistics(teamId, teamName, scheduleId);
        TeamStatistics teamStatistics = MatchBiz.queryTeamStatistics(scheduleId, teamId);
        if (userId != null) {
            List<PlayerStatistics> all = Daos.pssDao.queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                    PlayerStatisticsDao.Properties.TeamId.eq(teamId),
                    PlayerStatisticsDao.Properties.UserId.eq(userId)).limit(1).list();
            if (!CollectionUtil.isEmpty(all)) {
                statistics = all.get(0);
            }
        }
        // Comparing the record's team id with the schedule's home team id tells the score updaters
        // which schedule score to rewrite.
        applyAction(statistics, teamStatistics, true, action, item.getTeamId().equals(getSchedule().getHomeTeamId()));
        // Soft delete: the row stays with isDelete true, so queries that filter on isDelete false
        // skip it, and checkBackAndDeleteRecord can later re-insert deleted "end" records.
        item.setIsDelete(true);
        Daos.liveRecord.update(item);
        setActionScheduleId(scheduleId);
        //当比赛进行过程删除打点
        if (Objects.equals(currentPart, getSchedule().getNowPart())) {
            // Here currentPart is the field that undoLastRecord or switchAction last set. In the
            // part now being played the deletion goes through saveLiveAction, and every
            // LiveMessage linked by livingRecordId gets a D_LiveMessage. For an earlier part only
            // the record deletion is recorded.
            ActionManager.getInstance().saveLiveAction(new D_LiveRecord(item));
            Stream.of(Daos.liveMessage.queryBuilder().where(LiveMessageDao.Properties.scheduleId.eq(scheduleId), LiveMessageDao.Properties.livingRecordId.eq(item.getId())).list()).forEach(liveMessage -> ActionManager.getInstance().record(new D_LiveMessage(liveMessage)));
        } else {
            ActionManager.getInstance().record(new D_LiveRecord(item));
        }
        // The deleted record is passed along so the big-screen upload can reflect the reverted
        // state.
        ActionManager.getInstance().uploadBigScreenData(item, getSchedule().getNowPart(), this);
    }

    /**
     * 在线程池中按列表顺序更新球员位置
     *
     * @param list 球员统计列表
     */
    @Override
    public void foreachPlayersPosition(List<PlayerStatistics> list) {
        // The loop runs through ThreadPool, so positions may still be being written after this
        // method returns. The list index becomes the stored position, giving 0 to n−1 in list
        // order, and callers that change the list meanwhile change what gets written.
        ThreadPool.execute(() -> {
            for (int i = 0; i < list.size(); i++) {
                updatePosition(list.get(i), i);
            }
        });
    }

    /**
     * 罚球记录显示为连续罚球次数加动作名
     */
    @Override
    public String getAction(LiveRecord item, String action) {
        // The incoming action text is returned unchanged unless the record's action is x1 or y1.
        String catchRecordAction = item.getAction();
        Long catchUserId = item.getUserId();
        String catchTeamName = item.getTeamName();
        String actionName = item.getAction();
        if ("x1".equals(catchRecordAction) || "y1".equals(catchRecordAction)) {
            // Counts how many of the schedule's newest non-deleted records in a row (by descending
            // id) share this record's action, user (both null or equal) and team name, stopping at
            // the first that differs. The run is measured from the newest record overall, not from
            // the given record's position.
            List<LiveRecord> lastData = Daos.liveRecord.queryBuilder()
                    .where(LiveRecordDao.Properties.scheduleId.eq(scheduleId),
                            LiveRecordDao.Properties.isDelete.eq(false))
                    .orderDesc(LiveRecordDao.Properties.id)
                    .list();
            int reLink = 0;
            if (!CollectionUtil.isEmpty(lastData)) {
                for (LiveRecord item2 : lastData) {
                    if (actionName.equals(item2.getAction())
                            && ((catchUserId == null
                            && item2.getUserId() == null
                    ) || (catchUserId != null
                            && catchUserId.equals(item2.getUserId())
                    )) && TextUtils.equals(catchTeamName, item2.getTeamName())) {
                        ++reLink;
                    } else {
                        break;
                    }
                }
            }
            String checkAction = "x1".equals(catchRecordAction) ? StringUtil.getStringId(R.string.text_freethrow_missed_short) : StringUtil.getStringId(R.string.text_freethrow_beat_short);
            // A run of zero, where the newest record does not match, is shown as 1. E.g. if the
            // newest three records are y1, y1, x1 for one player, a y1 record is labelled "2"
            // followed by the short made-free-throw text.
            int currentLink = reLink == 0 ? 1 : reLink;
            action = String.format(Locale.ENGLISH, "%d", currentLink) + checkAction;
        }
        return action;
    }

    /**
     * 查询当前赛程所有未删除的记录
     */
    @Override
    public List<LiveRecord> getAllLiveRecord() {
        // There is no order clause, so rows come in whatever order the query returns them.
        return Daos.liveRecord.queryBuilder()
                .where(LiveRecordDao.Properties.scheduleId.eq(scheduleId),
                        LiveRecordDao.Properties.isDelete.eq(false)).list();
    }

    @Override
    public List<PlayerStatistics> getGameResultTeamPss(long teamId) {
        // Takes only players who played, starters first and then by descending score. The "其它" row
        // from getOther (when that team has any action records) and then the totals row are
        // appended. For schedules whose statistics type is "detail" a null entry is inserted at
        // index 0, so consumers must accept a null first element.
        List<PlayerStatistics> pssList = Daos.pssDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(teamId),
                        PlayerStatisticsDao.Properties.IsPlay.eq(true))
                .orderDesc(PlayerStatisticsDao.Properties.IsFirst, PlayerStatisticsDao.Properties.Score)
                .list();
        PlayerStatistics summaryTeam = buildTeamTotals(teamId);
        PlayerStatistics other = getOther(teamId);
        if (other != null) {
            pssList.add(other);
        }
        pssList.add(summaryTeam);
        if (getSchedule().getStatisticsType().equals("detail")) {
            pssList.add(0, null);
        }
        return pssList;
    }

    @Override
    public MatchRules getMatchRules() {
        // Rules are derived from a freshly loaded schedule on every call, and the score updaters
        // call this each time they need an increment.
        return FetchScheduleType.matchRules(getSchedule());
    }

    /**
     * Builds the "其它" row from this team's records counted through Cache.queryTeamAction, one
     * count per action code. It returns null when that query finds no records.
     */
    public PlayerStatistics getOther(long teamId) {
        if (CollectionUtil.isEmpty(Cache.queryTeamAction(scheduleId, teamId).list())) {
            return null;
        }
        // queryTeamAction is called again for each count because where() appends its conditions to
        // the builder it is called on; reusing one builder would combine the action filters.
        long x = Cache.queryTeamAction(scheduleId, teamId).where(LiveRecordDao.Properties.action.in("x")).count();
        long y = Cache.queryTeamAction(scheduleId, teamId).where(LiveRecordDao.Properties.action.eq("y")).count();

        long x1 = Cache.queryTeamAction(scheduleId, teamId).where(LiveRecordDao.Properties.action.eq("x1")).count();
        long y1 = Cache.queryTeamAction(scheduleId, teamId).where(LiveRecordDao.Properties.action.eq("y1")).count();

        long x3 = Cache.queryTeamAction(scheduleId, teamId).where(LiveRecordDao.Properties.action.eq("x3")).count();
        long y3 = Cache.queryTeamAction(scheduleId, teamId).where(LiveRecordDao.Properties.action.eq("y3")).count();
        // Uses the same rule fields the made-shot updaters add. E.g. with overtimeCount 2,
        // pauseLimit 5 and foulLimit 7, counts y1 = 1, y = 2 and y3 = 1 give 2 + 10 + 7 = 19.
        int score = (int) (y1 * getMatchRules().overtimeCount + y * getMatchRules().pauseLimit + y3 * getMatchRules().foulLimit);

        long r0 = Cache.queryTeamAction(scheduleId, teamId).where(LiveRecordDao.Properties.action.eq("r0")).count();
        long r = Cache.queryTeamAction(scheduleId, teamId).where(LiveRecordDao.Properties.action.eq("r")).count();
        long a = Cache.queryTeamAction(scheduleId, teamId).where(LiveRecordDao.Properties.action.eq("a")).count();
        long s = Cache.queryTeamAction(scheduleId, teamId).where(LiveRecordDao.Properties.action.eq("s")).count();
        long b = Cache.queryTeamAction(scheduleId, teamId).where(LiveRecordDao.Properties.action.eq("b")).count();
        long t = Cache.queryTeamAction(scheduleId, teamId).where(LiveRecordDao.Properties.action.eq("t")).count();

        // Unlike the counts above, this queries Daos.liveRecord directly and counts only this
        // team's non-deleted p1–p4 records that have no user id.
        long plist = Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.scheduleId.eq(scheduleId)
                , LiveRecordDao.Properties.teamId.eq(teamId),
                LiveRecordDao.Properties.userId.isNull(),
                LiveRecordDao.Properties.action.in("p1", "p2", "p3", "p4"),
                LiveRecordDao.Properties.isDelete.eq(false)).count();

        PlayerStatistics playerStatistics = new PlayerStatistics();
        fillStatistics(playerStatistics, "其它", x, y, x1, y1, x3, y3, r0, r, a, s, b, plist, t, score);
        // fillStatistics leaves percentages, efficiency and Rs unset; the player-action model from
        // ModelFactory fills them from the counts.
        ModelFactory.getInstance().getPlayerAction().calculatePlayerStatistic(playerStatistics);
        return playerStatistics;
    }

    @Override
    public List<LiveRecord> getPartLiveRecord(int currentText) {
        // The parameter is a part number; returns that part's non-deleted records in query order.
        return Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.scheduleId.eq(scheduleId), LiveRecordDao.Properties.part.eq(currentText)
                , LiveRecordDao.Properties.isDelete.eq(false)).list();
    }

    @Override
    public Schedule getSchedule() {
        // greenDAO load returns null when no row has this id, and most callers here use the result
        // without a null check.
        return Daos.scd.load(scheduleId);
    }

    @Override
    public long getScheduleId() {
        return scheduleId;
    }

    @Override
    public GameTableTime getTeam(int currentPart) {
        // Chooses the clock value to show for a part and whether it belongs to an already played
        // part.
        boolean isEdit = false;
        int newTime;
        GameTableTime time = new GameTableTime();
        int nowPart = getSchedule().getNowPart();
        // For an earlier part, orders by time descending and takes the largest stored time, e.g.
        // records at 120 and 45 give 120.
        if (currentPart < nowPart) {
            List<LiveRecord> oldGameLiveRecord = Daos.liveRecord.queryBuilder()
                    .where(LiveRecordDao.Properties.scheduleId.eq(scheduleId)
                            , LiveRecordDao.Properties.part.eq(currentPart)
                            , LiveRecordDao.Properties.isDelete.eq(false)).orderDesc(LiveRecordDao.Properties.time).limit(1).list();
            // With no records, or a largest time of 0, the schedule's eachTime is used instead.
            if (oldGameLiveRecord.isEmpty() || oldGameLiveRecord.get(0).getTime() == 0) {
                newTime = getSchedule().getEachTime();
            } else {
                newTime = oldGameLiveRecord.get(0).getTime();
            }
            isEdit = true;
        } else if (currentPart == getSchedule().getNowPart()) {
            newTime = getSchedule().getNowTime();
        } else if (currentPart > getSchedule().getNowPart()) {
            // For a part beyond the one being played the clock starts at 0, and that 0 is also
            // saved as the schedule's nowTime.
            newTime = 0;
            getSchedule().setNowTime(newTime);
            Daos.scd.update(getSchedule());
        } else {
            newTime = 0;
        }
        time.setHasEditOldRecord(isEdit);
        time.setNewTime(newTime);
        return time;
    }

    @Override
    public TeamStatistics getTeamStatistics(long mTeamId) {
        // Returns the first matching row, or null when the team has none.
        List<TeamStatistics> teamStatisticsList = MatchBiz.teamStatisticsDao.queryBuilder()
                .where(TeamStatisticsDao.Properties.ScheduleId.eq(scheduleId)
                        , TeamStatisticsDao.Properties.TeamId.eq(mTeamId)).list();
        TeamStatistics target = null;
        if (!CollectionUtil.isEmpty(teamStatisticsList)) {
            target = teamStatisticsList.get(0);
        }
        return target;
    }

    @Override
    public TeamStatisticsInfo getTeamStatisticsInfo(int currentPart) {
        // The object is created before the null check, but it is only filled when both team rows
        // exist; otherwise null is returned.
        if (teamStatisticsInfo == null) {
            teamStatisticsInfo = new TeamStatisticsInfo();
        }
        Schedule currentSchedule = getSchedule();
        TeamStatistics homeTeamStatistics = getTeamStatistics(getSchedule().getHomeTeamId());
        TeamStatistics awayTeamStatistics = getTeamStatistics(getSchedule().getAwayTeamId());
        if (homeTeamStatistics == null || awayTeamStatistics == null) {
            return null;
        }
        // Fouls follow sumFouls and pauses follow sumPauses, with part 0 meaning the schedule's
        // nowPart.
        int homeFoul = sumFouls(currentSchedule.getHomeTeamId(), currentPart);
        int awayFoul = sumFouls(currentSchedule.getAwayTeamId(), currentPart);
        int homePause = sumPauses(currentSchedule.getHomeTeamId(), currentPart);
        int awayPause = sumPauses(currentSchedule.getAwayTeamId(), currentPart);
        int homeScore = homeTeamStatistics.getScore();
        int awayScore = awayTeamStatistics.getScore();
        teamStatisticsInfo.setHomeScore(homeScore);
        teamStatisticsInfo.setAwayScore(awayScore);
        teamStatisticsInfo.setHomeFoulNum(homeFoul);
        teamStatisticsInfo.setAwayFoulNum(awayFoul);
        teamStatisticsInfo.setHomePauseNum(homePause);
        teamStatisticsInfo.setAwayPauseNum(awayPause);
        return teamStatisticsInfo;
    }

    @Override
    public void insertStartOrFinishPart(String action, Integer actionCategory, int currentPart, int time) {
        // A null actionCategory leaves team id and name null, so part-boundary records may belong
        // to no team. The HOME value selects the home team and any other value the away team.
        Long teamId = null;
        String teamName = null;
        if (actionCategory != null) {
            if (actionCategory.intValue() == LiveRecord.Contracts.teamType.HOME.getValue()) {
                teamId = getSchedule().getHomeTeamId();
                teamName = getSchedule().getHomeTeamName();
            } else {
                teamId = getSchedule().getAwayTeamId();
                teamName = getSchedule().getAwayTeamName();
            }
        }
        // A random UUID with its dashes removed, giving a 32-character id.
        String liveRecordId = UUID.randomUUID().toString().replace("-", "");

        // The schedule's scores are replaced by the team statistics when those are non-zero and
        // differ, so the new record carries the scores the updaters produced. A team score of 0
        // never overwrites the schedule, and both statistics rows must exist because getScore is
        // called on them.
        int homeScore = getSchedule().getHomeTeamScore();
        int awayScore = getSchedule().getAwayTeamScore();
        TeamStatistics homeStatistics = getTeamStatistics(getSchedule().getHomeTeamId());
        TeamStatistics awayStatistics = getTeamStatistics(getSchedule().getAwayTeamId());
        if (homeStatistics.getScore() != 0 && homeStatistics.getScore() != homeScore) {
            homeScore = homeStatistics.getScore();
            getSchedule().setHomeTeamScore(homeScore);
            Daos.scd.update(getSchedule());
        }
        if (awayStatistics.getScore() != 0 && awayStatistics.getScore() != awayScore) {
            awayScore = awayStatistics.getScore();
            getSchedule().setAwayTeamScore(awayScore);
            Daos.scd.update(getSchedule());
        }
        LiveRecord item = new LiveRecord(
                null,
                null,
                scheduleId, currentPart, time
                , null
                , null
                , null, teamId
                , teamName
                , action,
                actionCategory
                , homeScore
                , awayScore
                , false
                , "ANDROID",
                false,
                liveRecordId
        );
        // insert returns the new row id, which links the LiveMessages created below to this
        // record.
        long instrId = Daos.liveRecord.insert(item);
        setActionScheduleId(scheduleId);
        ActionManager.getInstance().saveLiveAction(new C_LiveRecord(item));
        ActionManager.getInstance().uploadBigScreenData(item, currentPart, this);
        // In the part now being played, "start" also posts a sticky gameCreate event and a first
        // message. Every action then gets a message, and "finish" gets a second one; the last
        // message created goes through record and any earlier ones through saveLiveAction. In an
        // earlier part only "finish" gets a message.
        if (Objects.equals(currentPart, getSchedule().getNowPart())) {
            if (item.getAction().equals("start")) {
                EventBus.getDefault().postSticky(new ScheduleEvent(EventBugSignal.gameCreate, scheduleId));
                LiveMessage firstMessage = LiveMessageAction.createFirstAction(item.getTeamName(), instrId, scheduleId);
                Daos.liveMessage.insert(firstMessage);
                ActionManager.getInstance().saveLiveAction(new C_LiveMessage(firstMessage));
            }
            LiveMessage liveMessage = LiveMessageAction.createMessageAction(instrId, scheduleId);
            Daos.liveMessage.insert(liveMessage);
            if (item.getAction().equals("finish")) {
                ActionManager.getInstance().saveLiveAction(new C_LiveMessage(liveMessage));
                LiveMessage secondMessage = LiveMessageAction.createMessageAction(instrId, scheduleId);
                Daos.liveMessage.insert(secondMessage);
                ActionManager.getInstance().record(new C_LiveMessage(secondMessage));
            } else {
                ActionManager.getInstance().record(new C_LiveMessage(liveMessage));
            }
        } else {
            if (item.getAction().equals("finish")) {
                LiveMessage liveMessage = LiveMessageAction.createMessageAction(instrId, scheduleId);
                Daos.liveMessage.insert(liveMessage);
                ActionManager.getInstance().record(new C_LiveMessage(liveMessage));
            }
        }
        ModelFactory.getInstance().getPlayerAction().queryLastRecord(currentPart);
    }

    @Override
    public void leftPart(Integer partNumber) {
        // Soft-deletes the "end" record of the part before partNumber (first match only) and
        // records the deletion; e.g. partNumber 3 looks for the "end" of part 2. Nothing happens
        // when none is found.
        List<LiveRecord> lastData = Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.part.eq(partNumber - 1)
                , LiveRecordDao.Properties.action.eq("end")
                , LiveRecordDao.Properties.scheduleId.eq(scheduleId)
                , LiveRecordDao.Properties.isDelete.eq(false)).limit(1).list();
        if (!lastData.isEmpty()) {
            LiveRecord lastItem = lastData.get(0);
            lastItem.setIsDelete(true);
            Daos.liveRecord.update(lastItem);
            setActionScheduleId(scheduleId);
            ActionManager.getInstance().record(new D_LiveRecord(lastItem));
        }
    }

    @Override
    public void playPlayer(PlayerStatistics playerStatistics) {
        playerStatistics.setIsPlay(true);
        // Position −1 sorts the player ahead of all others in sortPanelTeamPss, which sorts by
        // ascending position and then renumbers the list from 0.
        playerStatistics.setPosition(-1);
        Daos.pssDao.update(playerStatistics);
        setActionScheduleId(scheduleId);
        ActionManager.getInstance().record(new U_Pss(playerStatistics));
        ActionManager.getInstance().uploadBigScreenData(null, getSchedule().getNowPart(), this);
    }

    /**
     * 查询截至指定节的最近一条记录
     *
     * @param part 要查询的节
     * @return 记录对象
     */
    @Override
    public LiveRecord queryLastRecord(int part) {
        // part < part + 1 selects parts up to and including the given one. Ordering by part and
        // then id, both descending, picks the newest record of the highest such part; e.g. with
        // records in parts 1 and 2, asking for part 2 returns the highest-id record of part 2.
        // Returns null when none exists.
        List<LiveRecord> lastLiveRecord = Daos.liveRecord.queryBuilder()
                .where(LiveRecordDao.Properties.scheduleId.eq(scheduleId)
                        , LiveRecordDao.Properties.part.lt((long) (part + 1))
                        , LiveRecordDao.Properties.isDelete.eq(false))
                .orderDesc(LiveRecordDao.Properties.part, LiveRecordDao.Properties.id)
                .limit(1)
                .list();
        return CollectionUtil.isEmpty(lastLiveRecord) ? null : lastLiveRecord.get(0);
    }

    /**
     * 对数据进行排序
     *
     * @param filterActions 行为
     */
    @Override
    public List<LiveRecord> sortLiveRecordById(Object[] filterActions) {
        // A null or empty filter returns every non-deleted record; otherwise only records whose
        // action is in the array are returned. Both branches list the newest first, by part and
        // then id descending.
        Boolean isDelete = false;
        List<LiveRecord> records;
        if (filterActions != null && filterActions.length > 0) {
            records = Daos.liveRecord.queryBuilder()
                    .where(LiveRecordDao.Properties.scheduleId.eq(scheduleId), LiveRecordDao.Properties.isDelete.eq(isDelete), LiveRecordDao.Properties.action.in(filterActions))
                    .orderDesc(LiveRecordDao.Properties.part, LiveRecordDao.Properties.id)
                    .list();
        } else {
            records = Daos.liveRecord.queryBuilder()
                    .where(LiveRecordDao.Properties.scheduleId.eq(scheduleId), LiveRecordDao.Properties.isDelete.eq(isDelete))
                    .orderDesc(LiveRecordDao.Properties.part, LiveRecordDao.Properties.id)
                    .list();
        }
        return records;
    }

    /**
     * 按位置、首发、号码排序本队上场球员，并更新位置
     *
     * @param teamId 球队ID
     * @return list
     */
    @Override
    public List<PlayerStatistics> sortPanelTeamPss(long teamId) {
        // Rows without a user id are left out. The sort is by ascending position, then starters
        // first, then ascending jersey number. foreachPlayersPosition then rewrites the positions
        // as list indexes, e.g. positions −1, 0 and 2 become 0, 1 and 2.
        List<PlayerStatistics> pssList = Daos.pssDao.queryBuilder()
                .where(
                        PlayerStatisticsDao.Properties.IsPlay.eq(true),
                        PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(teamId),
                        PlayerStatisticsDao.Properties.UserId.isNotNull()).orderAsc(PlayerStatisticsDao.Properties.Position)
                .orderDesc(PlayerStatisticsDao.Properties.IsFirst)
                .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber).list();
        foreachPlayersPosition(pssList);
        return pssList;
    }

    /***
     * @param actionType 操作类型
     * @param teamStatisticsId 选中球员ID
     * @param part 第几节
     * @param partTime 分出去的时间
     * @param isHomeTeamActivity 是否是主队运动
     */
    @Override
    public void switchAction(String actionType, Long teamStatisticsId, Integer part, Integer partTime, boolean isHomeTeamActivity) {
        // The part is stored in the shared field before applyAction because several updaters pass
        // currentPart to calculateTeamStatisticPartScore.
        currentPart = part;
        // True makes every updater reached through applyAction add to the counters.
        setUndoMode(true);
        Schedule mSchedule = getSchedule();
        // The id is a PlayerStatistics key. When no row exists, a team-only placeholder for the
        // acting side is used, so applyAction never receives null.
        PlayerStatistics pss = Daos.pssDao.load(teamStatisticsId);
        if (pss != null) {
            pss.setLastActionTime(System.currentTimeMillis());
        } else if (isHomeTeamActivity) {
            pss = new PlayerStatistics(mSchedule.getHomeTeamId(), mSchedule.getHomeTeamName(), scheduleId);
        } else {
            pss = new PlayerStatistics(mSchedule.getAwayTeamId(), mSchedule.getAwayTeamName(), scheduleId);
        }
        applyAction(pss, MatchBiz.queryTeamStatistics(scheduleId, pss.getTeamId()), false, actionType, isHomeTeamActivity);
        String liveRecordId = UUID.randomUUID().toString().replace("-", "");
        // The scores come from mSchedule, which was loaded before applyAction ran. flagged is
        // whatever applyAction has just left it as.
        LiveRecord instr = new LiveRecord(null, null,
                scheduleId, part, partTime, pss.getUserId(),
                pss.getPlayerName(), pss.getJerseyNumber(),
                pss.getTeamId(), pss.getTeamName(), actionType,
                isHomeTeamActivity ? LiveRecord.Contracts.teamType.HOME.getValue() : LiveRecord.Contracts.teamType.AWAY.getValue()
                , mSchedule.getHomeTeamScore(), mSchedule.getAwayTeamScore(), flagged, "ANDROID", false,
                liveRecordId
        );
        long instrId = Daos.liveRecord.insert(instr);
        setActionScheduleId(scheduleId);
        // In the part now being played, the record goes through saveLiveAction and a linked
        // message is recorded, with an extra first message on "start". For an earlier part only
        // the record itself is recorded.
        if (Objects.equals(part, mSchedule.getNowPart())) {
            ActionManager.getInstance().saveLiveAction(new C_LiveRecord(instr));
            if (instr.getAction().equals("start")) {
                LiveMessage firstMessage = LiveMessageAction.createFirstAction(instr.getTeamName(), instrId, scheduleId);
                Daos.liveMessage.insert(firstMessage);
                ActionManager.getInstance().saveLiveAction(new C_LiveMessage(firstMessage));
            }
            LiveMessage liveMessage = LiveMessageAction.createMessageAction(instrId, scheduleId);
            Daos.liveMessage.insert(liveMessage);
            ActionManager.getInstance().record(new C_LiveMessage(liveMessage));
        } else {
            ActionManager.getInstance().record(new C_LiveRecord(instr));
        }
        ActionManager.getInstance().uploadBigScreenData(instr, part, this);
    }

    /**
     * 犯规实时统计 前面累加
     * count the fouls by teamId
     *
     * @param teamId team identify
     * @param part   比赛第几节
     * @return foul count
     */
    public int teamFoulForScreen(long teamId, int part) {
        // Part 0 resolves to nowPart. Parts above 4 sum part 4 through the given part, parts below
        // 4 sum part 1 through it, and part 4 counts only itself. E.g. part 6 sums parts 4, 5 and
        // 6, part 2 sums 1 and 2, and a nowPart of 0 gives 0.
        Schedule mSchedule = getSchedule();
        int foulCount;
        Long count = 0L;
        int currentPart = resolvePart(mSchedule, part);
        if (currentPart > 4) {
            count = countFouls(teamId, mSchedule, 4);
            for (int index = 0; index < currentPart - 4; index++) {
                count = count + countFouls(teamId, mSchedule, index + 5);
            }
        } else if (currentPart < 4) {
            for (int i = 0; i < currentPart; i++) {
                count += countFouls(teamId, mSchedule, i + 1);
            }
        } else {
            count += countFouls(teamId, mSchedule, currentPart);
        }
        foulCount = count.intValue();
        return foulCount;
    }

    /**
     * 暂停点实时统计 前面累加
     *
     * @param teamId team identify
     * @param part   比赛第几节
     * @return 暂停次数
     */
    public int teamPauseForScreen(long teamId, int part) {
        // Part 0 resolves to nowPart first. E.g. part 2 sums parts 1 and 2, part 4 sums 3 and 4,
        // and part 6 counts only part 6.
        Long count = 0L;
        Schedule mSchedule = getSchedule();
        int partCount = resolvePart(mSchedule, part);
        if (partCount < 3) { //上半场累加第1、2节
            for (int i = 0; i < partCount; i++) {
                count += countPauses(teamId, mSchedule, i + 1);
            }
        } else if (partCount <= 4) {//下半场从第3节开始累加
            for (int i = 2; i < partCount; i++) {
                count += countPauses(teamId, mSchedule, i + 1);
            }
        } else {//加时赛只统计当前节
            count = countPauses(teamId, mSchedule, partCount);
        }
        return count.intValue();
    }

    @Override
    public void updateCurrentPart(Integer currentPart) {
        // The schedule's currentPart is the value resolveCurrentPart prefers when
        // deleteCurrentAction picks a part.
        getSchedule().setCurrentPart(currentPart);
        Daos.scd.update(getSchedule());
    }

    @Override
    public void updateSchedulePart(int part) {
        // nowPart is what deleteLiveRecord, switchAction and insertStartOrFinishPart compare
        // against when choosing how changes are sent, and what getTeam uses to pick the clock
        // source.
        getSchedule().setNowPart(part);
        Daos.scd.update(getSchedule());
    }

    @Override
    public void updateSchedulePlayerId(long playerId) {
        getSchedule().setChoosedPsId(playerId);
        Daos.scd.update(getSchedule());
    }

    @Override
    public void updateScheduleStatus(String status) {
        getSchedule().setMatchStatus(status);
        Daos.scd.update(getSchedule());
    }

    @Override
    public void updateScheduleTime(int time) {
        // Among the update methods, only this one skips the write when the schedule cannot be
        // loaded.
        if (getSchedule() != null) {
            getSchedule().setNowTime(time);
            Daos.scd.update(getSchedule());
        }
    }

    /**
     * 获取团体总数报表
     *
     * @param teamId 战队ID
     * @return 团队统计
     */
    private PlayerStatistics buildTeamTotals(long teamId) {
        // get(0) throws when the team has no statistics row for this schedule.
        TeamStatistics teamStatistics = MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                TeamStatisticsDao.Properties.TeamId.eq(teamId)).limit(1).list().get(0);
        // Fouls are counted from records (p1–p4, with or without a user) rather than taken from
        // the team row, whose P counter p4 does not change.
        long plist = Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.scheduleId.eq(scheduleId),
                LiveRecordDao.Properties.teamId.eq(teamId),
                LiveRecordDao.Properties.action.in("p1", "p2", "p3", "p4"),
                LiveRecordDao.Properties.isDelete.eq(false)).count();
        PlayerStatistics summaryTeam = new PlayerStatistics();
        fillStatistics(summaryTeam, "总计", teamStatistics.getX(), teamStatistics.getY(), teamStatistics.getX1(), teamStatistics.getY1(),
                teamStatistics.getX3(), teamStatistics.getY3(), teamStatistics.getR0(), teamStatistics.getR(),
                teamStatistics.getA(), teamStatistics.getS(), teamStatistics.getB(), plist, teamStatistics.getT(), teamStatistics.getScore());
        // Rs and efficiency are copied from the team row; percentages are left unset on this row.
        summaryTeam.setRs(teamStatistics.getRs());
        summaryTeam.setEfficiency(teamStatistics.getEfficiency());
        return summaryTeam;
    }

    /**
     * 犯规统计：加时赛时累加第4节及之后各节，否则只统计当前节
     */
    private int sumFouls(long teamId, int part) {
        // Part 0 resolves to nowPart. Parts above 4 sum part 4 through the given part, while any
        // other part counts only itself; e.g. part 5 sums 4 and 5, and part 3 counts only 3.
        Schedule mSchedule = getSchedule();
        int partCount = resolvePart(mSchedule, part);
        Long count;
        if (partCount > 4) {
            count = countFouls(teamId, mSchedule, 4);
            for (int index = 0; index < partCount - 4; index++) {
                count = count + countFouls(teamId, mSchedule, index + 5);
            }
        } else {
            count = countFouls(teamId, mSchedule, partCount);
        }
        return count.intValue();
    }

    /**
     * 统计当前节的暂停次数
     */
    private int sumPauses(long teamId, int part) {
        // Only the resolved part is counted, with no accumulation; e.g. part 0 with nowPart 2
        // counts the pauses of part 2.
        int partCount = resolvePart(getSchedule(), part);
        return Long.valueOf(countPauses(teamId, getSchedule(), partCount)).intValue();
    }

    private int resolvePart(Schedule schedule, int part) {
        // 0 stands for "the part now being played".
        return part == 0 ? schedule.getNowPart() : part;
    }

    private long countFouls(long teamId, Schedule mSchedule, int part) {
        // Counts the team's non-deleted p1–p4 records in one part, scoped by the id of the
        // schedule passed in.
        return Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.scheduleId.eq(mSchedule.getScheduleId()),
                LiveRecordDao.Properties.teamId.eq(teamId),
                LiveRecordDao.Properties.action.in("p1", "p2", "p3", "p4"),
                LiveRecordDao.Properties.part.eq(part),
                LiveRecordDao.Properties.isDelete.eq(false)
        ).count();
    }

    private long countPauses(long teamId, Schedule mSchedule, int part) {
        // The prefix match covers pause, pause30, pause60 and pause90.
        return Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.scheduleId.eq(mSchedule.getScheduleId()),
                LiveRecordDao.Properties.teamId.eq(teamId),
                LiveRecordDao.Properties.action.like("pause%"),
                LiveRecordDao.Properties.part.eq(part),
                LiveRecordDao.Properties.isDelete.eq(false)
        ).count();
    }

    private int resolveCurrentPart(int part) {
        // Whenever the schedule loads, its stored currentPart is returned; the argument is
        // returned only when the schedule cannot be loaded.
        if (getSchedule() != null) {
            int value = getSchedule().getCurrentPart();
            if (value != part) {
                part = value;
            }
        }
        return part;
    }

    private void undoLastRecord(List<LiveRecord> records, int part) {
        // The field is set before the early returns, so it changes even when nothing is undone. An
        // "end" record at the top blocks the undo, so this path never removes an end marker;
        // leftPart is the method that does that.
        currentPart = part;
        if (CollectionUtil.isEmpty(records)) {
            return;
        }
        LiveRecord pricedRecord = records.get(0);
        if ("end".equals(pricedRecord.getAction())) {
            return;
        }
        deleteLiveRecord(pricedRecord);
    }

    /**
     * With undoMode true the player counter (only when isValid) and the team counter each gain
     * one; otherwise each loses one unless it is already 0, so reverting never drives a counter
     * below zero. Derived fields are recomputed before each row is saved, and the updaters below
     * follow this same pattern.
     */
    private void undoBlock(PlayerStatistics pss, TeamStatistics teamStatistics) {
        if (pss.isValid()) {
            if (undoMode) {
                pss.setB(pss.getB() + 1);
            } else {
                if (pss.getB() > 0) {
                    pss.setB(pss.getB() - 1);
                }
            }
            calculatePlayerStatistic(pss);
            Daos.pssDao.update(pss);
        }
        if (undoMode) {
            teamStatistics.setB(teamStatistics.getB() + 1);
        } else {
            if (teamStatistics.getB() > 0) {
                teamStatistics.setB(teamStatistics.getB() - 1);
            }

        }
        calculateTeamStatistic(teamStatistics);
        MatchBiz.teamStatisticsDao.update(teamStatistics);
    }

    /**
     * Must be called before applyAction, because every updater reads this field to choose between
     * adding and subtracting.
     */
    public void setUndoMode(boolean undoMode) {
        this.undoMode = undoMode;
    }

    /**
     * Same pattern as undoBlock, applied to R, which also feeds Rs and efficiency.
     */
    private void undoRebound(PlayerStatistics pss, TeamStatistics teamStatistics) {
        if (pss.isValid()) {
            if (undoMode) {
                pss.setR(pss.getR() + 1);
            } else {
                if (pss.getR() > 0) {
                    pss.setR(pss.getR() - 1);
                }
            }
            calculatePlayerStatistic(pss);
            Daos.pssDao.update(pss);
        }

        if (undoMode) {
            teamStatistics.setR(teamStatistics.getR() + 1);
        } else {
            if (teamStatistics.getR() > 0) {
                teamStatistics.setR(teamStatistics.getR() - 1);
            }
        }
        calculateTeamStatistic(teamStatistics);
        MatchBiz.teamStatisticsDao.update(teamStatistics);
    }

    /**
     * Same pattern for X1, and it also recomputes the team's part score for the shared currentPart
     * before saving.
     */
    private void undoFreeThrowMiss(PlayerStatistics pss, TeamStatistics teamStatistics) {

        if (pss.isValid()) {
            if (undoMode) {
                pss.setX1(pss.getX1() + 1);
            } else {
                if (pss.getX1() > 0) {
                    pss.setX1(pss.getX1() - 1);
                }
            }
            calculatePlayerStatistic(pss);
            Daos.pssDao.update(pss);
        }


        if (undoMode) {
            teamStatistics.setX1(teamStatistics.getX1() + 1);
        } else {
            if (teamStatistics.getX1() > 0) {
                teamStatistics.setX1(teamStatistics.getX1() - 1);
            }
        }
        calculateTeamStatistic(teamStatistics);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistics, currentPart, teamStatistics.getScore());
        MatchBiz.teamStatisticsDao.update(teamStatistics);

    }

    /**
     * Same pattern for X3, with the team part score recomputed for currentPart.
     */
    private void undoThreePointMiss(PlayerStatistics pss, TeamStatistics teamStatistics) {
        if (pss.isValid()) {
            if (undoMode) {
                pss.setX3(pss.getX3() + 1);
            } else {
                if (pss.getX3() > 0) {
                    pss.setX3(pss.getX3() - 1);
                }
            }
            calculatePlayerStatistic(pss);
            Daos.pssDao.update(pss);
        }

        if (undoMode) {
            teamStatistics.setX3(teamStatistics.getX3() + 1);
        } else {
            if (teamStatistics.getX3() > 0) {
                teamStatistics.setX3(teamStatistics.getX3() - 1);
            }
        }
        calculateTeamStatistic(teamStatistics);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistics, currentPart, teamStatistics.getScore());
        MatchBiz.teamStatisticsDao.update(teamStatistics);
    }

    /**
     * Along with Y1, the score moves by the match rules' overtimeCount; when subtracting, the
     * score changes only while it is positive. If overtimeCount were 1, a team score of 10 would
     * become 11 when recorded and 10 again when reverted. The resulting team score is then written
     * onto the schedule's home or away score.
     */
    private void undoFreeThrowMade(PlayerStatistics pss, TeamStatistics teamStatistics, boolean isHomeTeamActivity) {
        if (pss.isValid()) {
            if (undoMode) {
                int score = pss.getScore();
                pss.setScore(score + getMatchRules().overtimeCount);
                pss.setY1(pss.getY1() + 1);
            } else {
                int score = pss.getScore();
                if (score > 0) {
                    pss.setScore(score - getMatchRules().overtimeCount);
                }
                if (pss.getY1() > 0) {
                    pss.setY1(pss.getY1() - 1);
                }
            }
            calculatePlayerStatistic(pss);
            Daos.pssDao.update(pss);
        }

        if (undoMode) {
            int teamStatisticsScore = teamStatistics.getScore();
            teamStatistics.setY1(teamStatistics.getY1() + 1);
            teamStatistics.setScore(teamStatisticsScore + getMatchRules().overtimeCount);
        } else {
            if (teamStatistics.getY1() > 0) {
                teamStatistics.setY1(teamStatistics.getY1() - 1);
            }
            if (teamStatistics.getScore() > 0) {
                teamStatistics.setScore(teamStatistics.getScore() - getMatchRules().overtimeCount);
            }
        }
        calculateTeamStatistic(teamStatistics);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistics, currentPart, teamStatistics.getScore());
        MatchBiz.teamStatisticsDao.update(teamStatistics);
        // The acting side decides which schedule score mirrors the team row, keeping the two in
        // step for insertStartOrFinishPart and later records.
        if (isHomeTeamActivity) {
            getSchedule().setHomeTeamScore(teamStatistics.getScore());
        } else {
            getSchedule().setAwayTeamScore(teamStatistics.getScore());
        }
        Daos.scd.update(getSchedule());
    }

    /**
     * Same pattern for S; the team part score is not recomputed here.
     */
    private void undoSteal(PlayerStatistics pss, TeamStatistics teamStatistics) {
        if (pss.isValid()) {
            if (undoMode) {
                pss.setS(pss.getS() + 1);
            } else {
                if (pss.getS() > 0) {
                    pss.setS(pss.getS() - 1);
                }
            }
            calculatePlayerStatistic(pss);
            Daos.pssDao.update(pss);
        }

        if (undoMode) {
            teamStatistics.setS(teamStatistics.getS() + 1);
        } else {
            if (teamStatistics.getS() > 0) {
                teamStatistics.setS(teamStatistics.getS() - 1);
            }
        }
        calculateTeamStatistic(teamStatistics);
        MatchBiz.teamStatisticsDao.update(teamStatistics);
    }

    /**
     * Same pattern for A; the team part score is not recomputed here.
     */
    private void undoAssist(PlayerStatistics pss, TeamStatistics teamStatistics) {
        if (pss.isValid()) {
            if (undoMode) {
                pss.setA(pss.getA() + 1);
            } else {
                if (pss.getA() > 0) {
                    pss.setA(pss.getA() - 1);
                }
            }
            calculatePlayerStatistic(pss);
            Daos.pssDao.update(pss);
        }

        if (undoMode) {
            teamStatistics.setA(teamStatistics.getA() + 1);
        } else {
            if (teamStatistics.getA() > 0) {
                teamStatistics.setA(teamStatistics.getA() - 1);
            }
        }
        calculateTeamStatistic(teamStatistics);
        MatchBiz.teamStatisticsDao.update(teamStatistics);
    }

    /**
     * Same pattern for X, with the team part score recomputed for currentPart.
     */
    private void undoFieldGoalMiss(PlayerStatistics pss, TeamStatistics teamStatistics) {
        if (pss.isValid()) {
            if (undoMode) {
                pss.setX(pss.getX() + 1);
            } else {
                if (pss.getX() > 0) {
                    pss.setX(pss.getX() - 1);
                }
            }
            calculatePlayerStatistic(pss);
            Daos.pssDao.update(pss);
        }

        if (undoMode) {
            teamStatistics.setX(teamStatistics.getX() + 1);
        } else {
            if (teamStatistics.getX() > 0) {
                teamStatistics.setX(teamStatistics.getX() - 1);
            }
        }
        calculateTeamStatistic(teamStatistics);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistics, currentPart, teamStatistics.getScore());
        MatchBiz.teamStatisticsDao.update(teamStatistics);
    }

    /**
     * Same pattern for T, with the team part score recomputed for currentPart.
     */
    private void undoTurnover(PlayerStatistics pss, TeamStatistics teamStatistics) {
        if (pss.isValid()) {
            if (undoMode) {
                pss.setT(pss.getT() + 1);
            } else {
                if (pss.getT() > 0) {
                    pss.setT(pss.getT() - 1);
                }
            }
            calculatePlayerStatistic(pss);
            Daos.pssDao.update(pss);
        }

        if (undoMode) {
            teamStatistics.setT(teamStatistics.getT() + 1);
        } else {
            if (teamStatistics.getT() > 0) {
                teamStatistics.setT(teamStatistics.getT() - 1);
            }
        }
        calculateTeamStatistic(teamStatistics);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistics, currentPart, teamStatistics.getScore());
        MatchBiz.teamStatisticsDao.update(teamStatistics);
    }

    /**
     * Same pattern for R0, which also feeds Rs and efficiency; the team part score is not
     * recomputed here.
     */
    private void undoOffensiveRebound(PlayerStatistics pss, TeamStatistics teamStatistics) {
        if (pss.isValid()) {
            if (undoMode) {
                pss.setR0(pss.getR0() + 1);
            } else {
                if (pss.getR0() > 0) {
                    pss.setR0(pss.getR0() - 1);
                }
            }
            calculatePlayerStatistic(pss);
            Daos.pssDao.update(pss);
        }

        if (undoMode) {
            teamStatistics.setR0(teamStatistics.getR0() + 1);
        } else {
            if (teamStatistics.getR0() > 0) {
                teamStatistics.setR0(teamStatistics.getR0() - 1);
            }
        }
        calculateTeamStatistic(teamStatistics);
        MatchBiz.teamStatisticsDao.update(teamStatistics);
    }

    /**
     * Only the player's P counter changes, so team foul totals stored on the team row ignore p4,
     * while record-based counts such as countFouls include it.
     */
    private void undoFoulOnly(PlayerStatistics pss) {
        if (pss.isValid()) {
            if (undoMode) {
                pss.setP(pss.getP() + 1);
            } else {
                if (pss.getP() > 0) {
                    pss.setP(pss.getP() - 1);
                }
            }
            calculatePlayerStatistic(pss);
            Daos.pssDao.update(pss);
        }
    }

    /**
     * Along with Y, the score moves by the match rules' pauseLimit, guarded on subtraction only by
     * the score being positive. Afterwards the team part score is recomputed and the team score is
     * copied onto the schedule.
     */
    private void undoTwoPointMade(PlayerStatistics pss, TeamStatistics teamStatistics, boolean isHomeTeamActivity) {
        if (pss.isValid()) {
            if (undoMode) {
                int score = pss.getScore();
                pss.setScore(score + getMatchRules().pauseLimit);
                pss.setY(pss.getY() + 1);
            } else {
                int score = pss.getScore();
                if (score > 0) {
                    pss.setScore(score - getMatchRules().pauseLimit);
                }
                if (pss.getY() > 0) {
                    pss.setY(pss.getY() - 1);
                }
            }
            calculatePlayerStatistic(pss);
            Daos.pssDao.update(pss);
        }


        if (undoMode) {
            teamStatistics.setY(teamStatistics.getY() + 1);
            teamStatistics.setScore(teamStatistics.getScore() + getMatchRules().pauseLimit);
        } else {
            if (teamStatistics.getY() > 0) {
                teamStatistics.setY(teamStatistics.getY() - 1);
            }
            if (teamStatistics.getScore() > 0) {
                teamStatistics.setScore(teamStatistics.getScore() - getMatchRules().pauseLimit);
            }
        }
        calculateTeamStatistic(teamStatistics);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistics, currentPart, teamStatistics.getScore());
        MatchBiz.teamStatisticsDao.update(teamStatistics);

        if (isHomeTeamActivity) {
            getSchedule().setHomeTeamScore(teamStatistics.getScore());
        } else {
            getSchedule().setAwayTeamScore(teamStatistics.getScore());
        }
        Daos.scd.update(getSchedule());
    }

    /**
     * Along with Y3, the score moves by the match rules' foulLimit, with the same positive-score
     * guard on subtraction. Afterwards the team part score is recomputed and the team score is
     * copied onto the schedule.
     */
    private void undoThreePointMade(PlayerStatistics pss, TeamStatistics teamStatistics, boolean isHomeTeamActivity) {
        if (pss.isValid()) {
            if (undoMode) {
                int score = pss.getScore();
                pss.setScore(score + getMatchRules().foulLimit);
                pss.setY3(pss.getY3() + 1);
            } else {
                int score = pss.getScore();
                if (score > 0) {
                    pss.setScore(score - getMatchRules().foulLimit);
                }
                if (pss.getY3() > 0) {
                    pss.setY3(pss.getY3() - 1);
                }
            }
            calculatePlayerStatistic(pss);
            Daos.pssDao.update(pss);
        }

        if (undoMode) {
            int score = teamStatistics.getScore();
            teamStatistics.setY3(teamStatistics.getY3() + 1);
            teamStatistics.setScore(score + getMatchRules().foulLimit);
        } else {
            int score = teamStatistics.getScore();
            if (teamStatistics.getY3() > 0) {
                teamStatistics.setY3(teamStatistics.getY3() - 1);
            }
            if (teamStatistics.getScore() > 0) {
                teamStatistics.setScore(score - getMatchRules().foulLimit);
            }
        }
        calculateTeamStatistic(teamStatistics);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistics, currentPart, teamStatistics.getScore());
        MatchBiz.teamStatisticsDao.update(teamStatistics);
        if (isHomeTeamActivity) {
            getSchedule().setHomeTeamScore(teamStatistics.getScore());
        } else {
            getSchedule().setAwayTeamScore(teamStatistics.getScore());
        }
        Daos.scd.update(getSchedule());
    }

    /**
     * Reports the flag that applyAction sets for made shots in recording mode.
     */
    public boolean isFlagged() {
        return flagged;
    }

    /**
     * Handles p1 to p3. Both the player's and the team's P move, and the team part score is
     * recomputed for currentPart.
     */
    private void undoPersonalFoul(PlayerStatistics pss, TeamStatistics teamStatistics) {
        if (pss.isValid()) {
            if (undoMode) {

                pss.setP(pss.getP() + 1);
            } else {
                if (pss.getP() > 0) {
                    pss.setP(pss.getP() - 1);
                }
            }
            calculatePlayerStatistic(pss);
            Daos.pssDao.update(pss);
        }

        if (undoMode) {
            teamStatistics.setP(teamStatistics.getP() + 1);
        } else {
            if (teamStatistics.getP() > 0) {
                teamStatistics.setP(teamStatistics.getP() - 1);
            }
        }
        calculateTeamStatistic(teamStatistics);
        StatisticsManager.getInstance().calculateTeamStatisticPartScore(teamStatistics, currentPart, teamStatistics.getScore());
        MatchBiz.teamStatisticsDao.update(teamStatistics);
    }

    /**
     * Applies the same formulas as calculatePlayerStatistic to a team row in place; a failure is
     * only logged, leaving the fields already set.
     */
    private void calculateTeamStatistic(TeamStatistics stm) {
        try {
            stm.setPct1(stm.getX1() + stm.getY1() == 0 ? "-"
                    : "" + percentFormat.format(stm.getY1() * 100.0 / (stm.getX1() + stm.getY1())));
            stm.setPct2(stm.getX() + stm.getY() == 0 ? "-"
                    : "" + percentFormat.format(stm.getY() * 100.0 / (stm.getX() + stm.getY())));
            stm.setPct3(stm.getX3() + stm.getY3() == 0 ? "-"
                    : "" + percentFormat.format(stm.getY3() * 100.0 / (stm.getX3() + stm.getY3())));
            stm.setEfficiency(stm.getScore() + stm.getR()
                    + stm.getR0() + stm.getA()
                    + stm.getS() + stm.getB()
                    - stm.getX1() - stm.getX()
                    - stm.getX3() - stm.getT());
            stm.setRs(stm.getR() + stm.getR0());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every record or save call above is preceded by this, so ActionManager attributes the action
     * to this schedule.
     */
    private void setActionScheduleId(long scheduleId) {
        ActionManager.getInstance().setScId(scheduleId);
    }

    private void updatePosition(PlayerStatistics pss, int index) {
        // Writes the list index as the stored position and saves the row immediately.
        pss.setPosition(index);
        Daos.pssDao.update(pss);
    }

    /**
     * Narrows each count to int with intValue, so counts beyond the int range would wrap. It marks
     * the row as not a starter and leaves percentages, efficiency and Rs to the caller.
     */
    private void fillStatistics(PlayerStatistics playerStatistics, String name, long x, long y, long x1, long y1, long x3, long y3, long r0, long r, long a, long s, long b, long p, long t, int score) {
        playerStatistics.setPlayerName(name);
        playerStatistics.setX(Long.valueOf(x).intValue());
        playerStatistics.setY(Long.valueOf(y).intValue());
        playerStatistics.setX1(Long.valueOf(x1).intValue());
        playerStatistics.setY1(Long.valueOf(y1).intValue());
        playerStatistics.setX3(Long.valueOf(x3).intValue());
        playerStatistics.setY3(Long.valueOf(y3).intValue());
        playerStatistics.setScore(score);
        playerStatistics.setR0(Long.valueOf(r0).intValue());
        playerStatistics.setR(Long.valueOf(r).intValue());
        playerStatistics.setA(Long.valueOf(a).intValue());
        playerStatistics.setS(Long.valueOf(s).intValue());
        playerStatistics.setB(Long.valueOf(b).intValue());
        playerStatistics.setIsFirst(false);
        playerStatistics.setP(Long.valueOf(p).intValue());
        playerStatistics.setT(Long.valueOf(t).intValue());
    }
}
