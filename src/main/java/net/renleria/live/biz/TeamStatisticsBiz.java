/*
 * Looks up the statistics row for one team in one schedule through a static TeamStatisticsDao.
 * init must run first, since it fills the static DAO fields from the application's DAO session and
 * the query reads one of them. The remaining DAO fields are filled the same way, and no method
 * shown here reads them.
 */
package net.renleria.live.biz;

import android.content.Context;

import net.renleria.common.App;
import net.renleria.db.AccountDao;
import net.renleria.live.db.LeagueDao;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.live.db.PlayerDao;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.live.db.ScheduleDao;
import net.renleria.live.db.SeasonDao;
import net.renleria.live.db.SeasonTeamDao;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.live.db.StageDao;
import net.renleria.live.db.TeamDao;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;

public class TeamStatisticsBiz {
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
     * Overwrites every static DAO field on each call, so all callers share whichever session the
     * latest call returned.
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
     * Expects at most one row per schedule and team pair. greenDAO's unique() returns null when
     * nothing matches and throws a DaoException when more than one row matches.
     */
    public static TeamStatistics queryTeamStatisticsByScheduleIdAndTeamId(Long scheduleId, Long teamId){
        return teamStatisticsDao.queryBuilder().where(
                TeamStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                TeamStatisticsDao.Properties.TeamId.eq(teamId)
        ).unique();
    }
}
