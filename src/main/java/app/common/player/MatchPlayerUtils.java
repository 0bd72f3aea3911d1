package app.common.player;

import net.renleria.db.GameNoSignUpPlayer;
import support.common.dao.NoSignUpPlayerDao;

/**
 * Checks against the game's members who have not signed up for the match.
 */
public class MatchPlayerUtils {

    /** Whether a member of that name has not signed up for the match yet. */
    public static boolean containsNoSignUpPlayer(long matchId, String name) {
        for (GameNoSignUpPlayer player : NoSignUpPlayerDao.queryNoSignUpPlayer(matchId)) {
            if (name != null && name.equals(player.getName())) {
                return true;
            }
        }
        return false;
    }
}
