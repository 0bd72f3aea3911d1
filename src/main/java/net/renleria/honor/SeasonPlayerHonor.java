package net.renleria.honor;

import java.io.Serializable;
import java.util.List;

/**
 * A player who may get a season award: user id, avatar, name and the names of the player's teams.
 */
public class SeasonPlayerHonor implements Serializable {

    private long userId;
    private String headPath;
    private String playerName;
    private List<String> teamNames;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public List<String> getTeamNames() {
        return teamNames;
    }

    public void setTeamNames(List<String> teamNames) {
        this.teamNames = teamNames;
    }
}
