/*
 * Holds one text entry with a home and an away score beside it, as a plain Serializable bean whose
 * setters store values unchanged.
 */
package net.renleria.watermark.bean;

import java.io.Serializable;

public class WaterTeamDataContent implements Serializable {

    /**
     * Scores are Strings, so they are null until set and cannot be compared numerically without
     * parsing.
     */
    private String homeScore;
    private String actionContent;
    private String awayScore;

    public String getActionContent() {
        return actionContent;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }
}
