package net.renleria.live.model;

import java.util.List;

import net.renleria.live.db.Player;
import net.renleria.live.db.SeasonTeamPlayer;

/**
 * Reply data (bean) of the app's API.
 */
public class AppPlayerInit implements java.io.Serializable {

    public List<Player> players;
    public List<SeasonTeamPlayer> seasonTeamPlayers;

    public AppPlayerInit() {
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    public List<SeasonTeamPlayer> getSeasonTeamPlayers() {
        return seasonTeamPlayers;
    }

    public void setSeasonTeamPlayers(List<SeasonTeamPlayer> seasonTeamPlayers) {
        this.seasonTeamPlayers = seasonTeamPlayers;
    }
}
