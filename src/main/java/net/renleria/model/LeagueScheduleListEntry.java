/*
 * Holds one scheduled match as a flat bean: league, season and stage identity, home and away team
 * details, scores, timing, status and live fields, each reached through a plain getter and setter
 * pair. Every field is a per-instance value with no shared state, and nothing ties one field to
 * another. The only getter that does more than return its field is getMatchFormat, which supplies
 * a default when no format was set. Numeric fields start at zero, the boolean at false and String
 * fields at null until a setter runs.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it, and serialized instances of the earlier shape
 * will then fail to deserialize.
 */
public class LeagueScheduleListEntry implements Serializable {
    private long scheduleId;

    private long leagueId;

    private String leagueName;

    private String leagueLogoUrl;

    private long seasonId;

    private String seasonName;

    private long stageId;

    private String stageName;

    /**
     * Team ids are primitive long, so a team that was never set reports 0 rather than null, and
     * callers cannot tell that from a real id of 0.
     */
    private long homeTeamId;

    private String homeTeamName;

    private String homeTeamLogoUrl;

    private String homeTeamColor;

    private long homeTeamSupportCount;

    private long awayTeamId;

    private String awayTeamName;

    private String awayTeamLogoUrl;

    private String awayTeamColor;

    private long awayTeamSupportCount;

    private String matchFormat;

    /**
     * Scores are int and start at 0, so a match with no score set reads as 0 to 0.
     */
    private int awayTeamScore;

    private int homeTeamScore;

    private String matchTime;

    private int part;

    private String matchStatus;

    private int videoLiveStatus;

    /**
     * The field is named isAppointment, but its accessors are isAppointment() and
     * setAppointment(boolean), so bean-style tools see a property named appointment; renaming
     * either accessor changes that property name.
     */
    private boolean isAppointment;

    private String personalUrl;

    /**
     * Stored as text although named as a count, so the value comes back exactly as set and any
     * arithmetic needs the caller to parse it.
     */
    private String onlineHotCount;

    private String forfeit;

    private String statisticsType;

    /**
     * The only boxed numeric field, so unlike the int status fields it can be null when unset;
     * unboxing a null result into an int throws NullPointerException.
     */
    private Integer scheduleStatus;

    private int livePrice;

    private int seasonStatus;

    public String getAwayTeamColor() {
        return awayTeamColor;
    }

    public long getAwayTeamId() {
        return awayTeamId;
    }

    public String getAwayTeamLogoUrl() {
        return awayTeamLogoUrl;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public long getAwayTeamSupportCount() {
        return awayTeamSupportCount;
    }

    public String getForfeit() {
        return forfeit;
    }

    public String getHomeTeamColor() {
        return homeTeamColor;
    }

    public long getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamLogoUrl() {
        return homeTeamLogoUrl;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public long getHomeTeamSupportCount() {
        return homeTeamSupportCount;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public String getLeagueLogoUrl() {
        return leagueLogoUrl;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLivePrice() {
        return livePrice;
    }

    public String getMatchFormat() {
       // Falls back to the literal "5VS5" only when the field is null, so this never returns null;
       // an empty string is returned unchanged. A fresh instance returns "5VS5", and so does one
       // after setMatchFormat(null).
       return matchFormat == null ? "5VS5" : matchFormat;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getOnlineHotCount() {
        return onlineHotCount;
    }

    public int getPart() {
        return part;
    }

    public String getPersonalUrl() {
        return personalUrl;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public Integer getScheduleStatus() {
        return scheduleStatus;
    }

    public long getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public int getSeasonStatus() {
        return seasonStatus;
    }

    public long getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public String getStatisticsType() {
        return statisticsType;
    }

    public int getVideoLiveStatus() {
        return videoLiveStatus;
    }

    public boolean isAppointment() {
        return isAppointment;
    }

    public void setAppointment(boolean appointment) {
        isAppointment = appointment;
    }

    public void setAwayTeamColor(String awayTeamColor) {
        this.awayTeamColor = awayTeamColor;
    }

    public void setAwayTeamId(long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setAwayTeamLogoUrl(String awayTeamLogoUrl) {
        this.awayTeamLogoUrl = awayTeamLogoUrl;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setAwayTeamSupportCount(long awayTeamSupportCount) {
        this.awayTeamSupportCount = awayTeamSupportCount;
    }

    public void setForfeit(String forfeit) {
        this.forfeit = forfeit;
    }

    public void setHomeTeamColor(String homeTeamColor) {
        this.homeTeamColor = homeTeamColor;
    }

    public void setHomeTeamId(long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamLogoUrl(String homeTeamLogoUrl) {
        this.homeTeamLogoUrl = homeTeamLogoUrl;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setHomeTeamSupportCount(long homeTeamSupportCount) {
        this.homeTeamSupportCount = homeTeamSupportCount;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueLogoUrl(String leagueLogoUrl) {
        this.leagueLogoUrl = leagueLogoUrl;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLivePrice(int livePrice) {
        this.livePrice = livePrice;
    }

    /**
     * Stores the value as given, including null; the default is applied only on read, so the field
     * itself stays null.
     */
    public void setMatchFormat(String matchFormat) {
        this.matchFormat = matchFormat;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOnlineHotCount(String onlineHotCount) {
        this.onlineHotCount = onlineHotCount;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setPersonalUrl(String personalUrl) {
        this.personalUrl = personalUrl;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleStatus(Integer scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public void setSeasonId(long seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setSeasonStatus(int seasonStatus) {
        this.seasonStatus = seasonStatus;
    }

    public void setStageId(long stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setStatisticsType(String statisticsType) {
        this.statisticsType = statisticsType;
    }

    public void setVideoLiveStatus(int videoLiveStatus) {
        this.videoLiveStatus = videoLiveStatus;
    }
}
