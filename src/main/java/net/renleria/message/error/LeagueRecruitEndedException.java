/*
 * Reports that recruiting for a league has ended. It takes no response: it passes 0 and a fixed
 * message to BadResponseError and carries the league id and name.
 */
package net.renleria.message.error;

import net.renleria.network.error.BadResponseError;

public class LeagueRecruitEndedException
        extends BadResponseError {

    public final String mLeague;
    public final long mLeagueId;

    public LeagueRecruitEndedException(long leagueId, String leagueName) {
        super(0, "League recruit ended!");
        mLeagueId = leagueId;
        mLeague = leagueName;
    }

    public String getLeague() {
        return mLeague;
    }

    public long getLeagueId() {
        return mLeagueId;
    }
}
