/*
 * Static query helpers over player statistics rows, using DAOs taken from the app's DAO session.
 * init must run before any query, because every method reads the static DAO fields that init
 * fills; until then those fields are null. The two list queries return one team's rows for one
 * schedule in different sort orders. updateHeadPath looks up a single row by its id and writes a
 * new head path back through the same DAO.
 */
package net.renleria.live.biz;

import android.content.Context;

import java.util.List;

import net.renleria.common.App;
import net.renleria.db.AccountDao;
import net.renleria.live.db.LeagueDao;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.live.db.PlayerDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.live.db.ScheduleDao;
import net.renleria.live.db.SeasonDao;
import net.renleria.live.db.SeasonTeamDao;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.live.db.StageDao;
import net.renleria.live.db.TeamDao;
import net.renleria.live.db.TeamStatisticsDao;

public class PlayerStatisticsBiz {
    private static AccountDao accountDao;
    private static LeagueDao leagueDao;
    private static LiveRecordDao liveRecordDao;
    private static PlayerDao playerDao;
    private static PlayerStatisticsDao playerStatisticsDao;
    private static ScheduleDao scheduleDao;
    private static SeasonDao seasonDao;
    private static SeasonTeamDao seasonTeamDao;
    private static SeasonTeamPlayerDao seasonTeamPlayerDao;
    private static StageDao stageDao;
    private static TeamDao teamDao;
    private static TeamStatisticsDao teamStatisticsDao;

    /**
     * Fetches the session once per DAO and stores the result in static fields, so a later call
     * replaces them for every caller; of these fields, only playerStatisticsDao is read by the
     * methods below.
     */
    public static void init(Context context){
        accountDao = App.getDaoSession(context).getAccountDao();
        leagueDao = App.getDaoSession(context).getLeagueDao();
        liveRecordDao = App.getDaoSession(context).getLiveRecordDao();
        playerDao = App.getDaoSession(context).getPlayerDao();
        playerStatisticsDao = App.getDaoSession(context).getPlayerStatisticsDao();
        scheduleDao = App.getDaoSession(context).getScheduleDao();
        seasonDao = App.getDaoSession(context).getSeasonDao();
        seasonTeamDao = App.getDaoSession(context).getSeasonTeamDao();
        seasonTeamPlayerDao = App.getDaoSession(context).getSeasonTeamPlayerDao();
        stageDao = App.getDaoSession(context).getStageDao();
        teamDao = App.getDaoSession(context).getTeamDao();
        teamStatisticsDao = App.getDaoSession(context).getTeamStatisticsDao();
    }

    /**
     * Keeps only rows with IsPlay true. Jersey number ascending is the main sort key, so IsFirst
     * and then Score only break ties between equal jersey numbers.
     */
    public static List<PlayerStatistics> queryPlayerStatisticssOnByScheduleIdAndTeamId(Long scheduleId,Long teamId){
        return playerStatisticsDao.queryBuilder().where(
                PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                PlayerStatisticsDao.Properties.TeamId.eq(teamId),
                PlayerStatisticsDao.Properties.IsPlay.eq(true))
                .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber)
                .orderDesc(PlayerStatisticsDao.Properties.IsFirst)
                .orderDesc(PlayerStatisticsDao.Properties.Score)
                .list();
    }

    /**
     * Has no IsPlay filter, so it also returns rows for players who did not play; the highest
     * score comes first, and ties fall back to jersey number, then IsFirst.
     */
    public static List<PlayerStatistics> queryPlayerStatisticssAfterByScheduleIdAndTeamId(Long scheduleId,Long teamId){
        return playerStatisticsDao.queryBuilder().where(
                PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                PlayerStatisticsDao.Properties.TeamId.eq(teamId)
        ).orderDesc(PlayerStatisticsDao.Properties.Score)
                .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber)
                .orderDesc(PlayerStatisticsDao.Properties.IsFirst)
                .list();
    }

    /**
     * Limits the result to at most one row; if several rows shared the id, the first one the query
     * yields is returned.
     */
    public static PlayerStatistics queryPlayerStatisticsByPSId(Long playerStatisticsId){
        List<PlayerStatistics> list = playerStatisticsDao.queryBuilder().where(
                PlayerStatisticsDao.Properties.PlayerStatisticsId.eq(playerStatisticsId))
            .offset(0).limit(1).list();
        // Returns null when no row has this id.
        if(list.isEmpty()) return null;
        return list.get(0);
    }
    /**
     * psIdStr must hold a decimal number, or Long.parseLong throws NumberFormatException; the id
     * must also match a stored row, since the looked-up object is used without a null check.
     */
    public static void updateHeadPath(String psIdStr,String headPath){
        Long psId = Long.parseLong(psIdStr);
        PlayerStatistics ps = queryPlayerStatisticsByPSId(psId);
        ps.setHeadPath(headPath);
        playerStatisticsDao.update(ps);
    }
}
