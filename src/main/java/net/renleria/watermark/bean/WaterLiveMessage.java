/*
 * Carries one live-match update as a plain serializable bean: action and message text, the last
 * live record id, match status, each side's colour and score, a part number, a team name and a
 * statistics type. Every field is private and has its own getter and setter. No setter checks its
 * argument or touches another field, so the fields can be filled in any order.
 */
package net.renleria.watermark.bean;

import java.io.Serializable;

public class WaterLiveMessage implements Serializable{

    /**
     * The String fields stay null until their setters run, so readers must allow for null.
     */
    private String action;
    private String message;
    /**
     * Stays 0 until setLastLiveRecordId is called, so an unset id reads the same as a real id of
     * 0.
     */
    private int lastLiveRecordId;
    private String matchStatus;
    private String awayTeamColor;
    private String homeTeamColor;
    /**
     * Both scores are primitive ints that start at 0 and accept any value, negatives included, so
     * a new message reads 0 to 0 rather than having no score.
     */
    private int homeTeamScore;
    private int awayTeamScore;
    private int part;
    private String teamName;
    private String statisticsType;

    public String getAction() {
        return action;
    }

    public String getAwayTeamColor() {
        return awayTeamColor;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getHomeTeamColor() {
        return homeTeamColor;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getLastLiveRecordId() {
        return lastLiveRecordId;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getMessage() {
        return message;
    }

    public int getPart() {
        return part;
    }

    public String getStatisticsType() {
        return statisticsType;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAwayTeamColor(String awayTeamColor) {
        this.awayTeamColor = awayTeamColor;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setHomeTeamColor(String homeTeamColor) {
        this.homeTeamColor = homeTeamColor;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setLastLiveRecordId(int lastLiveRecordId) {
        this.lastLiveRecordId = lastLiveRecordId;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setStatisticsType(String statisticsType) {
        this.statisticsType = statisticsType;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
