package support.common.dao;

import net.renleria.util.ContextUtils;
import net.renleria.db.GameVideoRecord;
import net.renleria.db.GameVideoRecordDao;
import net.renleria.manager.DaoManager;

import java.util.List;

/**
 * The video segments recorded for a match (table GAME_VIDEO_RECORD). A segment is finished once
 * its file is final; a segment left unfinished (the recording broke off) is invalid.
 */
public class VideoRecordDao {

    static GameVideoRecordDao dao() {
        return DaoManager.getInstance().getDaoSession(ContextUtils.getContext()).getGameVideoRecordDao();
    }

    public static List<GameVideoRecord> queryVideoByMatchId(long matchId) {
        return dao().queryBuilder().where(GameVideoRecordDao.Properties.Match.eq(matchId))
                .orderAsc(GameVideoRecordDao.Properties.StartTime, GameVideoRecordDao.Properties.Id).list();
    }

    public static GameVideoRecord queryVideoByMatchIdAndPath(long matchId, String path) {
        List<GameVideoRecord> list = dao().queryBuilder().where(GameVideoRecordDao.Properties.Match.eq(matchId),
                GameVideoRecordDao.Properties.Path.eq(path)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public static GameVideoRecord queryById(long id) {
        return dao().load(id);
    }

    /** Deletes the match's unfinished segments. */
    public static void deleteInvalidRecord(long matchId) {
        dao().deleteInTx(dao().queryBuilder().where(GameVideoRecordDao.Properties.Match.eq(matchId))
                .whereOr(GameVideoRecordDao.Properties.Finished.isNull(), GameVideoRecordDao.Properties.Finished.eq(false))
                .list());
    }

    /** Deletes the rows of segments whose file is gone. */
    public static void deleteNotExistsVideoRecord(List<GameVideoRecord> records) {
        dao().deleteInTx(records);
    }

    public static long insertOrReplace(GameVideoRecord record) {
        return dao().insertOrReplace(record);
    }

    /** The segment's file is final: its path and end second. */
    public static void updateVideoRecord(long id, String path, long endTime) {
        GameVideoRecord record = dao().load(id);
        if (record != null) {
            record.setPath(path);
            record.setEndTime(endTime);
            record.setFinished(true);
            dao().update(record);
        }
    }
}
