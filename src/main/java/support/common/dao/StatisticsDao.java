package support.common.dao;

import app.data.entity.GameData;
import net.renleria.util.ContextUtils;
import net.renleria.db.GameDataDao;
import net.renleria.manager.DaoManager;

import java.util.List;

/**
 * The players' statistics of a match (table GAME_DATA).
 */
public class StatisticsDao {

    static GameDataDao dao() {
        return DaoManager.getInstance().getDaoSession(ContextUtils.getContext()).getGameDataDao();
    }

    public static List<GameData> queryAll(long matchId) {
        return dao().queryBuilder().where(GameDataDao.Properties.MatchId.eq(matchId)).list();
    }
}
