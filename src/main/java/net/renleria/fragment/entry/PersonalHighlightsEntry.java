/*
 * Holds the home and away TeamPlayersEntry lists, a list of PremiumCameraItem highlights and an
 * int highlightStatus. Getters and setters pass the list references through unchanged, so edits
 * through either side affect the same list. Every list starts out null and the status starts at 0.
 * Being Serializable, it needs every element type to be serializable too.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;
import java.util.List;

import net.renleria.model.TeamPlayersEntry;
import net.renleria.pojo.PremiumCameraItem;

public class PersonalHighlightsEntry implements Serializable {

    public List<TeamPlayersEntry> awayTeamPlayers;
    public List<TeamPlayersEntry> homeTeamPlayers;
    public List<PremiumCameraItem> firstUserHighlights;
    /**
     * Primitive, so it reads 0 until it is set.
     */
    public int highlightStatus;

    public List<TeamPlayersEntry> getAwayTeamPlayers() {
        return awayTeamPlayers;
    }

    public List<TeamPlayersEntry> getHomeTeamPlayers() {
        return homeTeamPlayers;
    }

    public List<PremiumCameraItem> getFirstUserHighlights() {
        return firstUserHighlights;
    }

    public int getHighlightStatus() {
        return highlightStatus;
    }

    public void setAwayTeamPlayers(List<TeamPlayersEntry> awayTeamPlayers) {
        this.awayTeamPlayers = awayTeamPlayers;
    }

    public void setHomeTeamPlayers(List<TeamPlayersEntry> homeTeamPlayers) {
        this.homeTeamPlayers = homeTeamPlayers;
    }

    public void setFirstUserHighlights(List<PremiumCameraItem> firstUserHighlights) {
        this.firstUserHighlights = firstUserHighlights;
    }

    public void setHighlightStatus(int highlightStatus) {
        this.highlightStatus = highlightStatus;
    }
}
