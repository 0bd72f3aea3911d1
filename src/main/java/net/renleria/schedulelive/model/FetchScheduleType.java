/*
 * Decides whether a schedule belongs to a league, and from that which format string and MatchRules
 * apply. League schedules read the format from the league record loaded through
 * Daos.leagueInfoDao. Every other schedule falls back to "5VS5".
 */
package net.renleria.schedulelive.model;

import net.renleria.mvp.db.Schedule;
import net.renleria.network.pojo.LeagueInfo;
import net.renleria.schedulelive.db.Daos;

public class FetchScheduleType {

    public static boolean isLeagueSchedule(Schedule schedule) {
        if (schedule == null) {
            return false;
        }

        if (schedule.getLeagueId() == null) {
            return false;
        }

        // A null schedule, a null league id and a zero league id all count as non-league.
        return schedule.getLeagueId() != 0L;

    }

    public static String matchFormat(Schedule schedule) {
        if (isLeagueSchedule(schedule)) {
            // Only reached with a non-zero league id, so the lookup uses a real key.
            LeagueInfo league = Daos.leagueInfoDao.load(schedule.getLeagueId());
            return league.getLeagueFormat();
        } else {
            return "5VS5";
        }
    }

    public static MatchRules matchRules(Schedule schedule) {
        if (isLeagueSchedule(schedule)) {
            LeagueInfo league = Daos.leagueInfoDao.load(schedule.getLeagueId());
            return new MatchRules(league.getLeagueFormat());
        } else {
            return new MatchRules("5VS5");
        }
    }
}
