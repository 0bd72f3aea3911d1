package support.common.dao;

import net.renleria.util.ContextUtils;
import net.renleria.db.GameStatisticsItem;
import net.renleria.db.GameStatisticsItemDao;
import net.renleria.manager.DaoManager;

import java.util.List;

/**
 * The statistic actions offered while recording (table GAME_STATISTICS_ITEM): the highlight
 * action "h" and the J action "e" have their own buttons, the rest are the normal actions.
 */
public class ActionItemDao {

    public static final String HIGHLIGHT = "h";
    public static final String J = "e";

    static GameStatisticsItemDao dao() {
        return DaoManager.getInstance().getDaoSession(ContextUtils.getContext()).getGameStatisticsItemDao();
    }

    public static List<GameStatisticsItem> queryNormalItem() {
        return dao().queryBuilder().where(GameStatisticsItemDao.Properties.Action.notIn(HIGHLIGHT, J)).list();
    }

    public static GameStatisticsItem queryHighlightItem() {
        return dao().load(HIGHLIGHT);
    }

    public static GameStatisticsItem queryJItem() {
        return dao().load(J);
    }

    public static boolean hasData() {
        return dao().count() > 0;
    }

    public static void insertOrReplaceInTx(List<GameStatisticsItem> items) {
        dao().insertOrReplaceInTx(items);
    }
}
