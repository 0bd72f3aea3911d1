/*
 * Holds one static SeasonTeamDao, set by init (which must run first), and looks up season-team
 * rows by season, or by season and team.
 */
package net.renleria.live.biz;

import android.content.Context;

import java.util.List;

import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SeasonTeamDao;
import net.renleria.manager.DaoManager;

public class SeasonTeamBiz {
    public static SeasonTeamDao seasonTeamDao;

    public static void init(Context context) {
        seasonTeamDao = DaoManager.getInstance().
                getDaoSession(context).getSeasonTeamDao();
    }

    public static SeasonTeam querySeasonTeamBySeasonIdAndTeamId(Long seasonId, Long teaId) {
        // unique() returns null when no row matches and throws if more than one does.
        return seasonTeamDao.queryBuilder()
                .where(SeasonTeamDao.Properties.SeasonId.eq(seasonId),
                        SeasonTeamDao.Properties.TeamId.eq(teaId)).unique();
    }

    public static List<SeasonTeam> querySeasonTeamsBySeasonId(Long seasonId) {
        return seasonTeamDao.queryBuilder().where(SeasonTeamDao.Properties.SeasonId.eq(seasonId)).list();
    }

}
