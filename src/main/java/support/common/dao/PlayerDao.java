package support.common.dao;

import net.renleria.util.ContextUtils;
import net.renleria.db.GamePlayer;
import net.renleria.db.GamePlayerDao;
import net.renleria.manager.DaoManager;

import java.util.List;

/**
 * Queries on the players of a recorded ball game (table GAME_PLAYER).
 */
public class PlayerDao {

    static GamePlayerDao dao() {
        return DaoManager.getInstance().getDaoSession(ContextUtils.getContext()).getGamePlayerDao();
    }

    /** Every player of the match. */
    public static List<GamePlayer> queryAll(long matchId) {
        return dao().queryBuilder().where(GamePlayerDao.Properties.BallGameMatch.eq(matchId)).list();
    }

    /** The players of the match who have entered the game. */
    public static List<GamePlayer> queryEnterPlayer(long matchId) {
        return dao().queryBuilder().where(GamePlayerDao.Properties.BallGameMatch.eq(matchId),
                GamePlayerDao.Properties.Enter.eq(true)).list();
    }

    public static void update(GamePlayer player) {
        dao().update(player);
    }
}
