/*
 * Keeps static greenDAO handles for the live-match tables and offers small query and update
 * helpers over them, plus two calls that also reach the server. init must run first: it fills
 * every DAO field, and each other method reads those fields directly, so calling one before init
 * fails with a NullPointerException. Most lookups run one query and return the first row or null.
 * The update helpers change schedule times, the current player's height and league free-game
 * counts in place. Local rows with ids of zero or less are tied to server ids through the Dirty*
 * mapping tables. deleteFirstShow and updateLivingMeaasge post through AsyncHttpUtil and only log
 * failures.
 */
package net.renleria.live.biz;

import android.content.Context;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import net.renleria.biz.AccountBiz;
import net.renleria.db.AccountDao;
import net.renleria.db.RecentEngineDao;
import net.renleria.live.db.AddPlayer;
import net.renleria.live.db.AddPlayerDao;
import net.renleria.live.db.AgainstDao;
import net.renleria.live.db.AgainstGroupDao;
import net.renleria.live.db.AgainstMatchDao;
import net.renleria.live.db.AgainstRoundDao;
import net.renleria.live.db.EngineDao;
import net.renleria.live.db.League;
import net.renleria.live.db.LeagueDao;
import net.renleria.live.db.LeagueGroupDao;
import net.renleria.live.db.LivingMessage;
import net.renleria.live.db.LivingMessageDao;
import net.renleria.live.db.Player;
import net.renleria.live.db.PlayerDao;
import net.renleria.live.db.PortraitUnuploadDao;
import net.renleria.live.db.ScheduleDao;
import net.renleria.live.db.ScheduleEngineDao;
import net.renleria.live.db.SeasonDao;
import net.renleria.live.db.SeasonGroupDao;
import net.renleria.live.db.SeasonTeamDao;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.live.db.SportsCenterDao;
import net.renleria.live.db.StageDao;
import net.renleria.live.db.StageGroupDao;
import net.renleria.live.db.StageGroupTeamDao;
import net.renleria.live.db.TeamDao;
import net.renleria.live.db.TeamPlayerDao;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.live.net.Urls;
import net.renleria.util.AsyncHttpUtil;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import net.renleria.manager.DaoManager;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.sync.db.DirtySchedule;
import net.renleria.sync.db.DirtyScheduleDAO;
import net.renleria.sync.db.DirtySeasonTeam;
import net.renleria.sync.db.DirtySeasonTeamDao;
import net.renleria.sync.db.DirtySportCenterDao;
import net.renleria.sync.db.DirtyTeam;
import net.renleria.sync.db.DirtyTeamDao;

public class MatchBiz {
    public static String TAG = "MatchBiz";

    /**
     * Each DAO below stays null until init assigns it from the session DaoManager returns for the
     * given context.
     */
    public static AccountDao accountDao;
    public static TeamStatisticsDao teamStatisticsDao;
    public static PlayerStatisticsDao playerStatisticsDao;
    public static PlayerDao playerDao;
    public static TeamPlayerDao teamPlayerDao;
    public static TeamDao teamDao;
    public static SeasonDao seasonDao;
    public static LeagueGroupDao leagueGroupDao;
    public static SeasonGroupDao seasonGroupDao;
    public static StageGroupDao stageGroupDao;
    public static StageGroupTeamDao stageGroupTeamDao;
    public static StageDao stageDao;
    public static ScheduleDao scheduleDao;
    public static LiveRecordDao liveRecordDao;
    public static LeagueDao leagueDao;
    public static LivingMessageDao livingMessageDao;
    public static SeasonTeamDao seasonTeamDao;
    public static SeasonTeamPlayerDao seasonTeamPlayerDao;
    public static AddPlayerDao addPlayerDao;
    public static PortraitUnuploadDao portraitUnuploadDao;
    public static AgainstDao againstDao;
    public static AgainstGroupDao againstGroupDao;
    public static AgainstMatchDao againstMatchDao;
    public static AgainstRoundDao againstRoundDao;
    public static EngineDao engineDao;
    public static ScheduleEngineDao scheduleEngineDao;
    public static RecentEngineDao recentEngineDao;

    //dirty data
    public static DirtyScheduleDAO dirtyScheduleDao;
    public static SportsCenterDao sportsCenterDao;
    public static DirtySportCenterDao dirtySportCenterDao;
    public static DirtyTeamDao dirtyTeamDao;
    public static DirtySeasonTeamDao dirtySeasonTeamDao;


    /**
     * Each call takes a fresh getDaoSession(context) result for every field, so calling init again
     * replaces all of them.
     */
    public static void init(Context context) {
        accountDao = DaoManager.getInstance().
                getDaoSession(context).getAccountDao();
        leagueDao = DaoManager.getInstance().
                getDaoSession(context).getLeagueDao();
        liveRecordDao = DaoManager.getInstance().
                getDaoSession(context).getLiveRecordDao();
        livingMessageDao = DaoManager.getInstance().
                getDaoSession(context).getLivingMessageDao();
        playerDao = DaoManager.getInstance().
                getDaoSession(context).getPlayerDao();
        playerStatisticsDao = DaoManager.getInstance().
                getDaoSession(context).getPlayerStatisticsDao();
        scheduleDao = DaoManager.getInstance().
                getDaoSession(context).getScheduleDao();
        seasonDao = DaoManager.getInstance().
                getDaoSession(context).getSeasonDao();
        seasonTeamDao = DaoManager.getInstance().
                getDaoSession(context).getSeasonTeamDao();
        seasonTeamPlayerDao = DaoManager.getInstance().
                getDaoSession(context).getSeasonTeamPlayerDao();
        stageDao = DaoManager.getInstance().
                getDaoSession(context).getStageDao();
        teamDao = DaoManager.getInstance().
                getDaoSession(context).getTeamDao();
        teamStatisticsDao = DaoManager.getInstance().
                getDaoSession(context).getTeamStatisticsDao();
        addPlayerDao = DaoManager.getInstance().
                getDaoSession(context).getAddPlayerDao();
        portraitUnuploadDao = DaoManager.getInstance().
                getDaoSession(context).getPortraitUnuploadDao();
        engineDao = DaoManager.getInstance().
                getDaoSession(context).getEngineDao();
        scheduleEngineDao = DaoManager.getInstance().
                getDaoSession(context).getScheduleEngineDao();
        dirtyScheduleDao = DaoManager.getInstance().
                getDaoSession(context).getDirtyScheduleDAO();
        dirtySportCenterDao = DaoManager.getInstance().
                getDaoSession(context).getDirtySportCenterDao();
        sportsCenterDao = DaoManager.getInstance().
                getDaoSession(context).getSportsCenterDAO();
        dirtyTeamDao = DaoManager.getInstance().
                getDaoSession(context).getDirtyTeamDao();
        dirtySeasonTeamDao = DaoManager.getInstance().
                getDaoSession(context).getDirtySeasonTeamDao();
        againstDao = DaoManager.getInstance().
                getDaoSession(context).getAgainstDao();
        againstGroupDao = DaoManager.getInstance().
                getDaoSession(context).getAgainstGroupDao();
        againstMatchDao = DaoManager.getInstance().
                getDaoSession(context).getAgainstMatchDao();
        againstRoundDao = DaoManager.getInstance().
                getDaoSession(context).getAgainstRoundDao();
        leagueGroupDao = DaoManager.getInstance().
                getDaoSession(context).getLeagueGroupDao();
        seasonGroupDao = DaoManager.getInstance().
                getDaoSession(context).getSeasonGroupDao();
        stageGroupDao = DaoManager.getInstance().
                getDaoSession(context).getStageGroupDao();
        stageGroupTeamDao = DaoManager.getInstance().
                getDaoSession(context).getStageGroupTeamDao();
        teamPlayerDao = DaoManager.getInstance().
                getDaoSession(context).getTeamPlayerDao();
        recentEngineDao = DaoManager.getInstance().
                getDaoSession(context).getRecentEngineDao();
    }


    /**
     * 查找最近一条比赛开始的消息
     */
    public static LivingMessage getLiveMessageBegin(String serviceSchelduleId) {
        // Sorting by Id descending makes the loop meet the newest messages first. For example, if
        // ids 5 and 12 both carry a start marker, 12 is returned.
        List<LivingMessage> messages = livingMessageDao.queryBuilder()
                .where(LivingMessageDao.Properties.ScheduleId.eq(serviceSchelduleId))
                .orderDesc(LivingMessageDao.Properties.Id)
                .list();
        for (LivingMessage m : messages) {
            // Either marker text counts as a start, and the first hit in newest-first order wins.
            if (m.getMessage().contains("比赛开始，"))
                return m;
            if (m.getMessage().contains("gains possession"))
                return m;
        }
        // Returned both when the schedule has no messages and when none of them carries either
        // marker.
        return null;
    }


    /**
     * 获取最新一条消息
     */
    public static LivingMessage getLatestLivingMeassage() {
        // The highest Id is taken as the latest message, across all schedules.
        List<LivingMessage> messages = livingMessageDao.queryBuilder()
                .orderDesc(LivingMessageDao.Properties.Id)
                .offset(0)
                .limit(1)
                .list();
        return messages.isEmpty() ? null : messages.get(0);
    }


    /**
     * 更新玩家的身高信息
     */
    public static void updateCurrentHeigh(Float height) {
        // The current user id is turned into a Long so it can be compared with the Player userId
        // column.
        Long accountId = Long.valueOf(AccountBiz.queryCurrentUserId());
        List<Player> players = playerDao.queryBuilder().where(PlayerDao.Properties.userId.eq(accountId))
                .offset(0)
                .limit(1).list();
        // If no player row belongs to the current user, nothing is written.
        if (players.isEmpty()) return;
        Player p = players.get(0);
        // Only the first matching player row is changed and saved.
        p.setHeight(height);
        playerDao.update(p);
    }


    /**
     * 更新一场赛程的累计时间
     */
    public static void updaterScheduleEachTime(int seconds, Long scheduleId) {
        // Both time updaters look up the schedule by the local ScheduleId, not ServerScheduleId,
        // and do nothing when no row matches.
        Schedule s = queryScheduleById(scheduleId);
        if (s != null) {
            s.setEachTime(seconds);
            scheduleDao.update(s);
        }
    }


    /**
     * 更新一场赛程的经过时间节点
     */
    public static void updaterScheduleNowTime(int seconds, Long scheduleId) {
        Schedule s = queryScheduleById(scheduleId);
        if (s != null) {
            s.setNowTime(seconds);
            scheduleDao.update(s);
        }
    }

    /**
     * Counts only live records in play: rows with action delete, retired, join or fuchu are left
     * out.
     */
    public static QueryBuilder<LiveRecord> actionLivingRecordQueryBuilder(Long matchId) {
        // The builder is returned unexecuted, so callers can add ordering, a limit or count()
        // before running it.
        return liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(matchId),
                LiveRecordDao.Properties.Action
                        .notIn("delete", "retired", "join", "fuchu"));
    }

    /**
     * Same action filter as the single-argument version, for one team.
     */
    public static QueryBuilder<LiveRecord> actionLivingRecordQueryBuilder(Long matchId, Long teamId) {
        // where() joins all three conditions with AND.
        return liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(matchId),
                LiveRecordDao.Properties.TeamId.eq(teamId),
                LiveRecordDao.Properties.Action
                        .notIn("delete", "retired", "join", "fuchu"));
    }

    /**
     * Adds freeCounts to the league's detailed-game free count. A null count is treated as 0, and
     * a negative stored count is left alone with no write. For example, 3 plus 2 stores 5.
     * freeCounts itself is not range-checked.
     */
    public static void addLeagueFreeCounts(League league, int freeCounts) {

        Integer counts = league.getFreeDetailScheduleCount();
        if (counts == null) counts = 0;
        if (counts >= 0) {
            league.setFreeDetailScheduleCount(counts + freeCounts);
            leagueDao.update(league);
        }

    }

    /**
     * Returns the first AddPlayer with this addPlayerId, or null.
     */
    public static AddPlayer queryAddPlayerById(Long addPlayerId) {
        List<AddPlayer> addPlayers = addPlayerDao.queryBuilder().
                where(AddPlayerDao.Properties.addPlayerId.eq(addPlayerId)).limit(1).list();
        return addPlayers.isEmpty() ? null : addPlayers.get(0);
    }


    /**
     * Matches the local ScheduleId column, and returns null when no row has it.
     */
    public static Schedule queryScheduleById(Long scheduleId) {
        List<Schedule> schedules = scheduleDao.queryBuilder()
                .where(ScheduleDao.Properties.ScheduleId.eq(scheduleId)).limit(1).list();
        return schedules.isEmpty() ? null : schedules.get(0);
    }

    /**
     * Matches ServerScheduleId only among rows whose local ScheduleId is negative, so a row with
     * an id of zero or more is never returned here.
     */
    public static Schedule queryServiceScheduleById(Long serviceScheduleId) {
        List<Schedule> schedules = scheduleDao.queryBuilder()
                .where(ScheduleDao.Properties.ServerScheduleId.eq(serviceScheduleId), ScheduleDao.Properties.ScheduleId.lt(0))
                .limit(1).list();
        return schedules.isEmpty() ? null : schedules.get(0);
    }


    /**
     * Returns null rather than an empty list, so callers must check for it. MatchTime is stored as
     * text (ScheduleBiz writes date + " " + time), so the ascending order is text order.
     */
    public static List<Schedule> querySchedulesByLeagueId(Long leagueId) {
        List<Schedule> schedules = scheduleDao.queryBuilder()
                .where(ScheduleDao.Properties.LeagueId.eq(leagueId))
                .orderAsc(ScheduleDao.Properties.MatchTime)
                .list();
        return schedules.isEmpty() ? null : schedules;
    }

    /**
     * Returns true as soon as any player-statistics row of the schedule has a name containing
     * "路人".
     */
    public static boolean isContainsPlayerBy(Long scheduleId) {
        //检测本场比赛是否有路人参与
        try {
            List<PlayerStatistics> playerStatisticses = MatchBiz.playerStatisticsDao.queryBuilder()
                    .where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId)).list();
            for (PlayerStatistics statistics : playerStatisticses) {
                // A NullPointerException in the scan, for example from a row with no player name,
                // ends it at the catch with false.
                if (statistics.getPlayerName().contains("路人")) return true;
            }
            return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Goes from the schedule to its league and returns the simple-game free count. It returns 0
     * when the schedule, the league or the count is missing.
     */
    public static int querryStandardLeagueFreeCount(Long scheduleId) {
        Schedule schedule = queryScheduleById(scheduleId);
        if (schedule == null) return 0;
        List<League> leagues = leagueDao.queryBuilder().
                where(LeagueDao.Properties.LeagueId.eq(schedule.getLeagueId())).list();
        League league = leagues.isEmpty() ? null : leagues.get(0);
        if (league == null) return 0;
        return league.getFreeSimpleScheduleCount() != null ? league.getFreeSimpleScheduleCount() : 0;
    }

    /**
     * The playerId argument is compared with the UserId column, together with schedule and team.
     */
    public static PlayerStatistics queryPlayerStatistics(Long scheduleId, Long teamId, Long playerId) {
        List<PlayerStatistics> playerStatisticses = playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                PlayerStatisticsDao.Properties.TeamId.eq(teamId),
                PlayerStatisticsDao.Properties.UserId.eq(playerId)).limit(1).list();
        return playerStatisticses.isEmpty() ? null : playerStatisticses.get(0);

    }

    /**
     * Returns the first statistics row for this schedule and team pair, or null.
     */
    public static TeamStatistics queryTeamStatistics(Long scheduleId, Long teamId) {
        List<TeamStatistics> statisticses = teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                TeamStatisticsDao.Properties.TeamId.eq(teamId)).limit(1).list();
        return statisticses.isEmpty() ? null : statisticses.get(0);
    }

    /**
     * Ids of zero or below are local. They are mapped through DirtySchedule.localScheduleId, and the result
     * is null when no mapping row exists yet.
     */
    public static Long getServerScheduleId(Long scheduleId) {
        //大于0代表和服务器上的scheduleId是一致的
        if (scheduleId > 0) return scheduleId;
        // Only the first mapping row is used. For example, 12 comes back unchanged, while -3 with
        // a mapping row whose server id is 57 gives 57.
        List<DirtySchedule> dirtySchedules = dirtyScheduleDao.queryBuilder()
                .where(DirtyScheduleDAO.Properties.LocalScheduleId.eq(scheduleId)).list();
        return dirtySchedules.isEmpty() ? null :
                dirtySchedules.get(0).getServerScheduleId();
    }

    /**
     * LivingRecordId is stored as text, so the record id is matched by its string form. The
     * notIn("-1") means an id of -1 never finds a message.
     */
    public static LivingMessage getLivingMessageByRecordId(Long liveRecordI) {
        List<LivingMessage> messages = livingMessageDao.queryBuilder()
                .where(LivingMessageDao.Properties.LivingRecordId.eq(liveRecordI.toString()), LivingMessageDao.Properties.LivingRecordId.notIn("-1"))
                .offset(0)
                .limit(1)
                .list();
        return messages.isEmpty() ? null : messages.get(0);
    }

    /**
     * Uses the same lookup as getServerScheduleId but returns the mapping row itself, as a list of
     * zero or one items.
     */
    public static List<DirtySchedule> queryDirtyScheduleLimt1(Long scheduleId) {
        return dirtyScheduleDao.queryBuilder()
                .where(DirtyScheduleDAO.Properties.LocalScheduleId
                        .eq(scheduleId))
                .limit(1).list();
    }

    /**
     * Finds the team mapping row by its local id, as a list of zero or one items.
     */
    public static List<DirtyTeam> queryDirtyTeamLimt1(Long oldId) {
        return dirtyTeamDao.queryBuilder().where(DirtyTeamDao.Properties.LocalId.eq(oldId)).limit(1).list();
    }

    /**
     * Finds the season-team mapping row by its local id, in the same way.
     */
    public static List<DirtySeasonTeam> queryDirtySeasonTeamLimt1(Long oldId) {
        return dirtySeasonTeamDao.queryBuilder().where(DirtySeasonTeamDao.Properties.LocalId.eq(oldId)).limit(1).list();
    }


    /**
     * Selects the season's players on either of the two teams whose SeasonTeamPlayerId is zero or
     * less, leaving rows with positive ids in place.
     */
    public static void deleSeasonTeamPlayerLoseId(Long seasonId, Long hostTeamId, Long guestTeamId) {
        List<SeasonTeamPlayer> seasonTeamPlayer = seasonTeamPlayerDao.queryBuilder()
                .where(SeasonTeamPlayerDao.Properties.SeasonId.eq(seasonId),
                        SeasonTeamPlayerDao.Properties.TeamId.in(hostTeamId, guestTeamId),
                        SeasonTeamPlayerDao.Properties.SeasonTeamPlayerId.le(0)).list();
        // deleteInTx removes all selected rows in one transaction.
        seasonTeamPlayerDao.deleteInTx(seasonTeamPlayer);
    }

    /**
     * Takes one detailed-game free count off the league, as addLeagueFreeCounts adds them. A
     * count of zero or less is left as it is.
     */
    public static void reduceLeagueFreeCounts(League league) {
        Integer counts = league.getFreeDetailScheduleCount();
        // A null count is skipped as well. For example, 1 becomes 0, and a further call then
        // changes nothing.
        if (counts != null && counts > 0) {
            league.setFreeDetailScheduleCount(counts - 1);
            leagueDao.update(league);
        }
    }

    /**
     * The same for the simple (standard) games' free count.
     */
    public static void reduceStandardLeagueFreeCounts(League league) {
        // Null and non-positive counts are skipped in the same way.
        Integer counts = league.getFreeSimpleScheduleCount();
        if (counts != null && counts > 0) {
            league.setFreeSimpleScheduleCount(counts - 1);
            leagueDao.update(league);
        }
    }

    /**
     * Undoing a live record takes back the live message that showed it: the local message goes,
     * and one already sent (it has a server message id) is deleted on the server too.
     */
    public static void deleteFirstShow(Context context, Long liveRecordId, Long serverScheduleId) {
        // With no record id, or no message tied to it, nothing is deleted and no request is sent.
        if (liveRecordId == null) return;
        LivingMessage message = getLivingMessageByRecordId(liveRecordId);
        if (message == null) return;
        // The local row is removed before the request and whatever its outcome; a failed request
        // is only printed, with no retry here.
        livingMessageDao.delete(message);
        // A message without a server id only ever existed locally, so deleting the local row is
        // enough.
        if (message.getMessageId() != null) {
            RequestParams params = new RequestParams();
            params.put("messageId", message.getMessageId().toString());
            params.put("scheduleId", String.valueOf(serverScheduleId));
            // The params pass through Urls.wrapRequestWithCode before posting, as in
            // updateLivingMeaasge.
            Urls.wrapRequestWithCode(params);
            // The success body is ignored.
            AsyncHttpUtil.post(Urls.deleteLiveMessageUrl, params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String content) {
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        }
    }

    /**
     * Changes one field ("message") of a stored live message, marks it unsynced and sends it
     * again; the server's new message id is stored once it answers with status 1.
     */
    public static void updateLivingMeaasge(Context context, final LivingMessage livingMessage, String serverScheduleId, String key, String value) {
        // Only the key "message" changes a field; any other key still marks the message unsynced
        // and resends it unchanged.
        if ("message".equals(key)) {
            livingMessage.setMessage(value);
        }
        // Saving as unsynced before the request means that a failed or unanswered post leaves sync
        // false.
        livingMessage.setSync(false);
        livingMessageDao.insertOrReplace(livingMessage);
        RequestParams params = new RequestParams();
        params.put("message", livingMessage.getMessage());
        params.put("scheduleId", serverScheduleId);
        params.put("time", livingMessage.getLiveTime());
        params.put("homeTeamScore", String.valueOf(livingMessage.getHomeTeamScore()));
        params.put("awayTeamScore", String.valueOf(livingMessage.getAwayTeamScore()));
        params.put("status", livingMessage.getStatus());
        // A missing team name is sent as an empty string.
        params.put("teamName", livingMessage.getTeamName() == null ? "" : livingMessage.getTeamName());
        Urls.wrapRequestWithCode(params);
        // The message is posted as a create, so the reply carries a new server id that replaces
        // the stored one.
        AsyncHttpUtil.post("http://live.example/m/liveMessage/create", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                // Status 1 means success, and in that case the reply's message field holds the new
                // id as text.
                net.renleria.live.model.ResponseData data = com.alibaba.fastjson.JSON.parseObject(content, net.renleria.live.model.ResponseData.class);
                if (data != null && data.getStatus() == 1) {
                    // Long.valueOf throws if that text is not numeric, and then nothing is saved.
                    livingMessage.setMessageId(Long.valueOf(data.getMessage()));
                    livingMessage.setSync(true);
                    livingMessageDao.insertOrReplace(livingMessage);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
                // On failure the stored message keeps sync false.
                throwable.printStackTrace();
            }
        });
    }
}
