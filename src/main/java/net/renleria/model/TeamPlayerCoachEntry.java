/*
 * Groups a team's coach list and player list into one serializable value; both start null and are
 * stored and returned as given.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

public class TeamPlayerCoachEntry implements Serializable {

    private List<TeamCoachEntry> coaches;

    private List<TeamPlayerEntry> players;

    public List<TeamCoachEntry> getCoaches() {
        return coaches;
    }

    public List<TeamPlayerEntry> getPlayers() {
        return players;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getCoaches.
     */
    public void setCoaches(List<TeamCoachEntry> coaches) {
        this.coaches = coaches;
    }

    public void setPlayers(List<TeamPlayerEntry> players) {
        this.players = players;
    }
}
