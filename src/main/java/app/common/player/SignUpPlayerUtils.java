package app.common.player;

import net.renleria.db.GamePlayer;
import support.common.dao.PlayerDao;

/**
 * Checks against the players of the match.
 */
public class SignUpPlayerUtils {

    /** Whether the match already has a player of that name. */
    public static boolean containsPlayer(long matchId, String name) {
        for (GamePlayer player : PlayerDao.queryAll(matchId)) {
            if (name != null && name.equals(player.getName())) {
                return true;
            }
        }
        return false;
    }
}
