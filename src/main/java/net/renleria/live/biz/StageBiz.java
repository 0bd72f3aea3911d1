/*
 * Holds one static StageDao, set by init, and lists the stages of a season.
 */
package net.renleria.live.biz;

import android.content.Context;

import java.util.List;

import net.renleria.live.db.Stage;
import net.renleria.live.db.StageDao;
import net.renleria.manager.DaoManager;

public class StageBiz {
    public static StageDao stageDao;

    public static void init(Context context) {
        stageDao = DaoManager.getInstance().
                getDaoSession(context).getStageDao();
    }


    public static List<Stage> queryStagesBySeasonId(Long scheduleId) {
        // The argument, though named scheduleId, is matched against the SeasonId column.
        return stageDao.queryBuilder().where(StageDao.Properties.SeasonId.eq(scheduleId)).list();
    }
}
