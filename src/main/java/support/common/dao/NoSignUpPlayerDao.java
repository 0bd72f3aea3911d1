package support.common.dao;

import net.renleria.util.ContextUtils;
import net.renleria.db.GameNoSignUpPlayer;
import net.renleria.db.GameNoSignUpPlayerDao;
import net.renleria.manager.DaoManager;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * Queries on the game's members who have not signed up for the match (table
 * GAME_NO_SIGN_UP_PLAYER). Once entered (signed up) or deleted, a member leaves these lists.
 */
public class NoSignUpPlayerDao {

    static GameNoSignUpPlayerDao dao() {
        return DaoManager.getInstance().getDaoSession(ContextUtils.getContext()).getGameNoSignUpPlayerDao();
    }

    private static QueryBuilder<GameNoSignUpPlayer> notEntered(long matchId) {
        QueryBuilder<GameNoSignUpPlayer> builder = dao().queryBuilder();
        builder.where(GameNoSignUpPlayerDao.Properties.BallGameMatch.eq(matchId));
        builder.whereOr(GameNoSignUpPlayerDao.Properties.Enter.isNull(), GameNoSignUpPlayerDao.Properties.Enter.eq(false));
        builder.whereOr(GameNoSignUpPlayerDao.Properties.Deleted.isNull(), GameNoSignUpPlayerDao.Properties.Deleted.eq(false));
        return builder;
    }

    public static List<GameNoSignUpPlayer> queryNoSignUpPlayer(long matchId) {
        return notEntered(matchId).list();
    }

    /** Those whose name or remark contains the keyword. */
    public static List<GameNoSignUpPlayer> queryNoSignUpPlayerByKeyword(long matchId, String keyword) {
        QueryBuilder<GameNoSignUpPlayer> builder = notEntered(matchId);
        builder.whereOr(GameNoSignUpPlayerDao.Properties.Name.like("%" + keyword + "%"),
                GameNoSignUpPlayerDao.Properties.Remark.like("%" + keyword + "%"));
        return builder.list();
    }

    public static void update(GameNoSignUpPlayer player) {
        dao().update(player);
    }

    public static void updateInTx(List<GameNoSignUpPlayer> players) {
        dao().updateInTx(players);
    }
}
