/*
 * Wraps one LeagueEntry in a public field that stays null until set, since only the implicit
 * default constructor exists.
 */
package net.renleria.network.pojo.legacy;

import java.io.Serializable;

import net.renleria.model.LeagueEntry;

public class LeagueEntryBean implements Serializable {
    public LeagueEntry leagueEntry;

    public LeagueEntry getLeagueEntry() {
        return this.leagueEntry;
    }

    public void setLeagueEntry(LeagueEntry leagueEntry) {
        this.leagueEntry = leagueEntry;
    }
}
