/*
 * Serializable wrapper around a list of league ids held as Long values.
 */
package net.renleria.network.pojo;

import java.io.Serializable;
import java.util.List;

public class LeagueList implements Serializable{
    public List<Long> leagueList;

    /**
     * Keeps the given list by reference, so changes the caller later makes to it show through
     * here.
     */
    public LeagueList(List<Long> leagueList) {
        this.leagueList = leagueList;
    }

    public List<Long> getLeagueList() {
        return leagueList;
    }

    public void setLeagueList(List<Long> leagueList) {
        this.leagueList = leagueList;
    }
}
