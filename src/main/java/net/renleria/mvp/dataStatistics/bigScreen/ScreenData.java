/*
 * Holds one snapshot of a match for a big-screen statistics view. For each of home and away it
 * keeps the score, foul and pause counts, a ScreenTeamInfo of team totals and a list of
 * ScreenPlayer lines, and it also holds the last live record, league info and schedule. It has no
 * logic of its own: every field is public, and each getter and setter only reads or assigns its
 * field, so a caller fills an instance field by field and readers get back exactly what was
 * stored.
 */
package net.renleria.mvp.dataStatistics.bigScreen;

import java.io.Serializable;
import java.util.List;

import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.pojo.LeagueInfo;

/**
 * Serializing an instance also serializes every object its non-null fields reference, so
 * ScreenPlayer, ScreenTeamInfo and the three imported types must all be serializable for that to
 * succeed. No serialVersionUID is declared, so Java derives one from the class shape, and adding
 * or removing a field changes it.
 */
public class ScreenData implements Serializable {
    /**
     * Lists are stored by reference, since the setter simply assigns the caller's list, so later
     * changes to that list show through here. A list that was never set reads as null, not as
     * empty.
     */
    public List<ScreenPlayer> awayPlayerStatistics;
    /**
     * The int counters default to 0, so an unset foul, pause or score count cannot be told apart
     * from a real zero.
     */
    public int awayTeamFoul;
    public int awayTeamPause;
    /**
     * Scores live here because ScreenTeamInfo has no score field. Nothing ties this value to the
     * shot counts in the matching team statistics.
     */
    public int awayTeamScore;
    public ScreenTeamInfo awayTeamStatistics;
    public List<ScreenPlayer> homePlayerStatistics;
    public int homeTeamFoul;
    public int homeTeamPause;
    public int homeTeamScore;
    public ScreenTeamInfo homeTeamStatistics;
    public LiveRecord lastLiveRecord;
    public LeagueInfo leagueInfo;
    public Schedule scheduleInfo;

    public ScreenData() {
    }

    public List<ScreenPlayer> getAwayPlayerStatistics() {
        return this.awayPlayerStatistics;
    }

    public int getAwayTeamFoul() {
        return this.awayTeamFoul;
    }

    public int getAwayTeamPause() {
        return this.awayTeamPause;
    }

    public int getAwayTeamScore() {
        return this.awayTeamScore;
    }

    public ScreenTeamInfo getAwayTeamStatistics() {
        return this.awayTeamStatistics;
    }

    public List<ScreenPlayer> getHomePlayerStatistics() {
        return this.homePlayerStatistics;
    }

    public int getHomeTeamFoul() {
        return this.homeTeamFoul;
    }

    public int getHomeTeamPause() {
        return this.homeTeamPause;
    }

    public int getHomeTeamScore() {
        return this.homeTeamScore;
    }

    public ScreenTeamInfo getHomeTeamStatistics() {
        return this.homeTeamStatistics;
    }

    public LiveRecord getLastLiveRecord() {
        return this.lastLiveRecord;
    }

    public LeagueInfo getLeagueInfo() {
        return this.leagueInfo;
    }

    public Schedule getScheduleInfo() {
        return this.scheduleInfo;
    }

    public void setAwayPlayerStatistics(List<ScreenPlayer> awayPlayerStatistics) {
        this.awayPlayerStatistics = awayPlayerStatistics;
    }

    public void setAwayTeamFoul(int awayTeamFoul) {
        this.awayTeamFoul = awayTeamFoul;
    }

    public void setAwayTeamPause(int awayTeamPause) {
        this.awayTeamPause = awayTeamPause;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setAwayTeamStatistics(ScreenTeamInfo awayTeamStatistics) {
        this.awayTeamStatistics = awayTeamStatistics;
    }

    public void setHomePlayerStatistics(List<ScreenPlayer> homePlayerStatistics) {
        this.homePlayerStatistics = homePlayerStatistics;
    }

    public void setHomeTeamFoul(int homeTeamFoul) {
        this.homeTeamFoul = homeTeamFoul;
    }

    public void setHomeTeamPause(int homeTeamPause) {
        this.homeTeamPause = homeTeamPause;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setHomeTeamStatistics(ScreenTeamInfo homeTeamStatistics) {
        this.homeTeamStatistics = homeTeamStatistics;
    }

    public void setLastLiveRecord(LiveRecord lastLiveRecord) {
        this.lastLiveRecord = lastLiveRecord;
    }

    public void setLeagueInfo(LeagueInfo leagueInfo) {
        this.leagueInfo = leagueInfo;
    }

    public void setScheduleInfo(Schedule scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }
}
