/*
 * Holds one match schedule entry as a mutable bean: the team ids, names, logos and scores for the
 * home and away sides, plus league details, match time, venue and several status strings and
 * codes. Each field is private and reached only through a getter and setter pair that returns or
 * stores the value unchanged, with no checks and no derived values. Implementing Serializable lets
 * Java default serialization write every field of the object.
 */
package net.renleria.mvp.scheduleIntro;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every int at 0 and every
 * reference null until the setters run.
 */
public class NewSchedule implements Serializable {
    /**
     * The id is a boxed Long, so unlike the int ids it can be null when unset, and unboxing the
     * result of getId then throws.
     */
    private Long id;
    /**
     * The int ids default to 0, and an unset id cannot be told apart from a real id of 0.
     */
    private int leagueId;
    private int homeTeamId;
    private int awayTeamId;
    /**
     * Scores also start at 0, so a match whose scores were never set reads as 0 to 0.
     */
    private int homeScore;
    private int awayScore;
    /**
     * The status, forfeit, statistics type and match format are kept as free text, and nothing
     * here limits their values.
     */
    private String status;
    private String homeName;
    private String awayName;
    private String homeLogo;
    private String awayLogo;
    private String leagueLogo;
    private String leagueName;
    /**
     * The match time stays a String and is never parsed, so its format is whatever the caller
     * supplies.
     */
    private String matchTime;
    private String venueName;
    private String forfeit;
    private String personalUrl;
    private String statisticsType;
    private String matchFormat;
    private String stageName;
    private int historyCount;//该赛程之前交战过的次数
    /**
     * The schedule type is a plain int code, and this class gives no meaning to any value.
     */
    private int scheduleType;
    private int liveStatus;//比赛是否是直播


    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public String getForfeit() {
        return forfeit;
    }

    public int getHistoryCount() {
        return historyCount;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getHomeName() {
        return homeName;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public Long getId() {
        return id;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getMatchFormat() {
        return matchFormat;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getPersonalUrl() {
        return personalUrl;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public String getStageName() {
        return stageName;
    }

    public String getStatisticsType() {
        return statisticsType;
    }

    public String getStatus() {
        return status;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setForfeit(String forfeit) {
        this.forfeit = forfeit;
    }

    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    /**
     * Unlike the int setters, setId accepts null.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    /**
     * Any int is stored as is, with no check against a set of allowed codes.
     */
    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMatchFormat(String matchFormat) {
        this.matchFormat = matchFormat;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setPersonalUrl(String personalUrl) {
        this.personalUrl = personalUrl;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setStatisticsType(String statisticsType) {
        this.statisticsType = statisticsType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }
}
