/*
 * Holds one static ScheduleDao, set by init (which must run first), and uses it to read, create
 * and end schedules. New schedules get local ids counting down from the smallest stored id, so
 * locally created rows never take a positive id. A schedule starts with live status "before", and
 * endSchedule sets it to "after".
 */
package net.renleria.live.biz;

import android.content.Context;

import net.renleria.R;
import net.renleria.live.db.ScheduleDao;
import net.renleria.manager.DaoManager;
import net.renleria.mvp.db.Schedule;

public class ScheduleBiz {
    public static ScheduleDao scheduleDao;

    public static void init(Context context) {
        scheduleDao = DaoManager.getInstance().
                getDaoSession(context).getScheduleDao();
    }

    public static Schedule queryScheduleById(Long scheduleId) {
        // unique() returns null when no row matches and throws when more than one does.
        return scheduleDao.queryBuilder().where(ScheduleDao.Properties.ScheduleId.eq(scheduleId)).unique();
    }

    public static Long querySmallestScheduleId() {
        Schedule schedule = scheduleDao.queryBuilder().orderAsc(ScheduleDao.Properties.ScheduleId).limit(1).unique();
        // For example, a smallest id of -4 gives -5. A smallest id of 7, or an empty table, gives
        // -1.
        return schedule != null && schedule.getScheduleId() <= 0 ? schedule.getScheduleId() - 1 : -1L;
    }

    public static void endSchedule(Long scheduleId) {
        Schedule s = queryScheduleById(scheduleId);
        // Sets the final live status; scheduleCreate starts schedules at "before".
        s.setLiveStatus("after");
        scheduleDao.update(s);
    }

    /**
     * Stores a new schedule under the next local (negative) id, to be synced later, and returns
     * the message to show: the missing choice, two equal teams, or success.
     */
    public static int scheduleCreate(Long leagueId, Long seasonId, Long stageId, String date, String time,
                                     Long homeTeamId, Long awayTeamId, Long sportsCenterId) {
        // leagueId and sportsCenterId are not checked and may be stored as null.
        if (seasonId == null || stageId == null || homeTeamId == null || awayTeamId == null) {
            return R.string.schedule_create_incomplete;
        }
        // equals compares the id values, not the boxed objects.
        if (homeTeamId.equals(awayTeamId)) {
            return R.string.schedule_create_same_team;
        }
        Schedule schedule = new Schedule();
        // The id is chosen by reading the current minimum, one below it, just before the insert.
        schedule.setScheduleId(querySmallestScheduleId());
        schedule.setLeagueId(leagueId);
        schedule.setSeasonId(seasonId);
        schedule.setStageId(stageId);
        schedule.setMatchTime(date + " " + time);
        schedule.setHomeTeamId(homeTeamId);
        schedule.setAwayTeamId(awayTeamId);
        schedule.setSportsCenterId(sportsCenterId);
        schedule.setLiveStatus("before");
        scheduleDao.insert(schedule);
        return R.string.schedule_create_success;
    }
}
