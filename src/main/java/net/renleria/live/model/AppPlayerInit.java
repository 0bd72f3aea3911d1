package net.renleria.live.model;

/**
 * Reply data (bean) of the app's API.
 */
public class AppPlayerInit implements java.io.Serializable {

    public String players;
    public String seasonTeamPlayers;

    public AppPlayerInit() {
    }

    public String getPlayers() {
        return players;
    }

    public void setPlayers(String players) {
        this.players = players;
    }

    public String getSeasonTeamPlayers() {
        return seasonTeamPlayers;
    }

    public void setSeasonTeamPlayers(String seasonTeamPlayers) {
        this.seasonTeamPlayers = seasonTeamPlayers;
    }
}
