package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class SelectPlayer implements java.io.Serializable {

    public String playerName;
    public Long playerId;

    public SelectPlayer() {
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public Long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Long playerId) {
        this.playerId = playerId;
    }
}
