/*
 * Holds one player's jersey number, name and team as Strings in a serializable bean; each field
 * stays null until its setter stores the argument, which is not checked.
 */
package net.renleria.watermark.bean;

import java.io.Serializable;

public class WaterMarkFirstPlayer implements Serializable{

    /**
     * A String here, so text such as leading zeros survives.
     */
    private String jerseyNumber;
    private String playerName;
    private String teamName;

    public String getJerseyNumber() {
        return jerseyNumber;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setJerseyNumber(String jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
