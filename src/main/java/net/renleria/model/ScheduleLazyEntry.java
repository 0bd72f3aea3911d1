/*
 * Holds one match entry of a schedule list as plain data: team names, logos, scores and ids, match
 * time and status, several counters, and three nested objects for league, live studio and
 * per-viewer watch permissions. Every field is public, and each getter or setter only reads or
 * writes its own field, so direct field access and accessor calls see the same state. No method
 * validates, copies or derives anything. Java serialization of an instance succeeds only when each
 * non-null nested object and the runtime list are serializable too.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

public class ScheduleLazyEntry implements Serializable {

    public String homeTeamName;
    public String awayTeamName;
    public String homeTeamLogo;
    public String awayTeamLogo;
    /**
     * Scores are kept as strings, so comparing or adding them needs parsing by the caller; as
     * text, "10" sorts before "9".
     */
    public String homeTeamScore;
    public String awayTeamScore;
    public String matchTime;
    public String matchStatus;
    /**
     * part is the only boxed number in this class: it stays null when never set, and unboxing it
     * into an int then throws NullPointerException, while the primitive fields below read as 0
     * when unset.
     */
    public Integer part;

    public long homeTeamId;

    public long awayTeamId;

    /**
     * scheduleId is a long here, while ScheduleLive keeps it as Integer and
     * ScheduleLiveMessageParam as String, so moving the value between these classes needs a
     * conversion.
     */
    public long scheduleId;

    public int appointmentCount;

    public int matchFrontEndStatus;

    public String forfeit;

    public String seasonId;

    /**
     * isAppointment is an int rather than a boolean, and nothing here maps its values, so callers
     * compare it numerically.
     */
    public int isAppointment;

    public int homeTeamSupportCount;

    public int awayTeamSupportCount;

    public int watchLiveUserCount;

    /**
     * The list reference is stored and returned as is, so changing the list obtained from the
     * getter also changes this entry.
     */
    public List<String> top3PlayerLogo;

    public ScheduleLeagueInfoEntry leagueInfo;

    /**
     * liveStudioInfo, personalMessage and leagueInfo stay null until set, so callers check them
     * before reading their fields.
     */
    public ScheduleStudioInfoEntry liveStudioInfo;

    public ScheduleWatchAuthEntry personalMessage;

    /**
     * The getters and setters below mirror the public fields one to one; adding logic to an
     * accessor would not affect callers that touch the field directly.
     */
    public int getAppointmentCount() {
        return appointmentCount;
    }

    public long getAwayTeamId() {
        return awayTeamId;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public int getAwayTeamSupportCount() {
        return awayTeamSupportCount;
    }

    public String getForfeit() {
        return forfeit;
    }

    public long getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getHomeTeamSupportCount() {
        return homeTeamSupportCount;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public ScheduleLeagueInfoEntry getLeagueInfo() {
        return leagueInfo;
    }

    public ScheduleStudioInfoEntry getLiveStudioInfo() {
        return liveStudioInfo;
    }

    public int getMatchFrontEndStatus() {
        return matchFrontEndStatus;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public Integer getPart() {
        return part;
    }

    public ScheduleWatchAuthEntry getPersonalMessage() {
        return personalMessage;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public List<String> getTop3PlayerLogo() {
        return top3PlayerLogo;
    }

    public int getWatchLiveUserCount() {
        return watchLiveUserCount;
    }

    public void setAppointmentCount(int appointmentCount) {
        this.appointmentCount = appointmentCount;
    }

    public void setAwayTeamId(long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setAwayTeamSupportCount(int awayTeamSupportCount) {
        this.awayTeamSupportCount = awayTeamSupportCount;
    }

    public void setForfeit(String forfeit) {
        this.forfeit = forfeit;
    }

    public void setHomeTeamId(long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setHomeTeamSupportCount(int homeTeamSupportCount) {
        this.homeTeamSupportCount = homeTeamSupportCount;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    public void setLeagueInfo(ScheduleLeagueInfoEntry leagueInfo) {
        this.leagueInfo = leagueInfo;
    }

    public void setLiveStudioInfo(ScheduleStudioInfoEntry liveStudioInfo) {
        this.liveStudioInfo = liveStudioInfo;
    }

    public void setMatchFrontEndStatus(int matchFrontEndStatus) {
        this.matchFrontEndStatus = matchFrontEndStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setPart(Integer part) {
        this.part = part;
    }

    public void setPersonalMessage(ScheduleWatchAuthEntry personalMessage) {
        this.personalMessage = personalMessage;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setTop3PlayerLogo(List<String> top3PlayerLogo) {
        this.top3PlayerLogo = top3PlayerLogo;
    }

    public void setWatchLiveUserCount(int watchLiveUserCount) {
        this.watchLiveUserCount = watchLiveUserCount;
    }
}
