package support.common.dao;

import net.renleria.util.ContextUtils;
import net.renleria.db.GameLiveRecord;
import net.renleria.manager.DaoManager;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

import static net.renleria.db.GameLiveRecordDao.Properties;

/**
 * Queries on the actions recorded in a match (table GAME_LIVE_RECORD). A record is synced once
 * the server has it, generated once its clip is cut from the video, and uploaded once the clip is
 * published.
 */
public class GameLiveRecordDao {

    static net.renleria.db.GameLiveRecordDao dao() {
        return DaoManager.getInstance().getDaoSession(ContextUtils.getContext()).getGameLiveRecordDao();
    }

    private static QueryBuilder<GameLiveRecord> live(long matchId) {
        QueryBuilder<GameLiveRecord> builder = dao().queryBuilder();
        builder.where(Properties.BallGameMatch.eq(matchId));
        builder.whereOr(Properties.Deleted.isNull(), Properties.Deleted.eq(false));
        return builder;
    }

    public static GameLiveRecord queryByLiveRecordId(long liveRecordId) {
        return dao().load(liveRecordId);
    }

    /** The match's records in the order they were made. */
    public static List<GameLiveRecord> queryLiveRecord(long matchId) {
        return live(matchId).orderAsc(Properties.LiveRecordId).list();
    }

    /** The newest record of the match, or null. */
    public static GameLiveRecord queryLastRecord(long matchId) {
        List<GameLiveRecord> list = live(matchId).orderDesc(Properties.LiveRecordId).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Records the server does not have yet. */
    public static List<GameLiveRecord> queryUnSyncLiveRecord(long matchId) {
        QueryBuilder<GameLiveRecord> builder = live(matchId);
        builder.whereOr(Properties.Sync.isNull(), Properties.Sync.eq(false));
        return builder.orderAsc(Properties.LiveRecordId).list();
    }

    /** Records whose clip has not been cut yet. */
    public static List<GameLiveRecord> queryPendingLiveRecord(long matchId) {
        QueryBuilder<GameLiveRecord> builder = live(matchId);
        builder.whereOr(Properties.Generated.isNull(), Properties.Generated.eq(false));
        return builder.orderAsc(Properties.LiveRecordId).list();
    }

    public static long insert(GameLiveRecord record) {
        return dao().insert(record);
    }

    public static void update(GameLiveRecord record) {
        dao().update(record);
    }

    public static void delete(GameLiveRecord record) {
        dao().delete(record);
    }
}
