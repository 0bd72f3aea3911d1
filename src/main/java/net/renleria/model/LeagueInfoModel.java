/*
 * Bundles what a league's main page shows: the League and Season objects, counts of fans,
 * schedules and teams, admin and fan flags, team and player entry statuses, and entry times. Three
 * constructors fill different subsets of fields. None of them sets season, entryStartTime,
 * entryEndTime or adminType, so only setters or direct field writes supply those. Flags are ints,
 * so any that the chosen constructor skips stay 0, while skipped Strings and objects stay null.
 */
package net.renleria.model;

import java.io.Serializable;

import net.renleria.live.db.League;
import net.renleria.live.db.Season;

/**
 * 联赛主页面信息
 */
public class LeagueInfoModel implements Serializable {
    public String fansCount;
    /**
     * isLeagueAdmin, isLeagueFans and isScheduleAdmin are ints rather than booleans, and this
     * class defines no meaning for their values. An unset flag reads as 0.
     */
    public int isLeagueAdmin;
    public int isLeagueFans;
    public int isScheduleAdmin;
    public League league;
    /**
     * scheduleCount, afterScheduleCount and leagueTeamCount are Strings, so any arithmetic on them
     * needs parsing first.
     */
    public String scheduleCount;
    public String afterScheduleCount;
    public String leagueTeamCount;
    /**
     * teamEnterStatus and playerEnterStatus are ints, while leagueEntryState is a String. Code
     * comparing them must use == for the first two and equals for the third.
     */
    public int teamEnterStatus;
    public int playerEnterStatus;
    public String leagueEntryState;
    public Season season;
    public String entryStartTime;
    public String entryEndTime;
    public String adminType;

    /**
     * Leaves every int flag at 0 and every reference null.
     */
    public LeagueInfoModel() {
    }

    public String getAdminType() {
        return adminType;
    }

    public String getAfterScheduleCount() {
        return afterScheduleCount;
    }

    public String getEntryEndTime() {
        return entryEndTime;
    }

    public String getEntryStartTime() {
        return entryStartTime;
    }

    public String getFansCount() {
        return fansCount;
    }

    public int getIsLeagueAdmin() {
        return isLeagueAdmin;
    }

    public int getIsLeagueFans() {
        return isLeagueFans;
    }

    public int getIsScheduleAdmin() {
        return isScheduleAdmin;
    }

    public League getLeague() {
        return league;
    }

    public String getLeagueEntryState() {
        return leagueEntryState;
    }

    public String getLeagueTeamCount() {
        return leagueTeamCount;
    }

    public int getPlayerEnterStatus() {
        return playerEnterStatus;
    }

    public String getScheduleCount() {
        return scheduleCount;
    }

    public Season getSeason() {
        return season;
    }

    public int getTeamEnterStatus() {
        return teamEnterStatus;
    }

    public void setAdminType(String adminType) {
        this.adminType = adminType;
    }

    public void setAfterScheduleCount(String afterScheduleCount) {
        this.afterScheduleCount = afterScheduleCount;
    }

    public void setEntryEndTime(String entryEndTime) {
        this.entryEndTime = entryEndTime;
    }

    public void setEntryStartTime(String entryStartTime) {
        this.entryStartTime = entryStartTime;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public void setIsLeagueAdmin(int isLeagueAdmin) {
        this.isLeagueAdmin = isLeagueAdmin;
    }

    public void setIsLeagueFans(int isLeagueFans) {
        this.isLeagueFans = isLeagueFans;
    }

    public void setIsScheduleAdmin(int isScheduleAdmin) {
        this.isScheduleAdmin = isScheduleAdmin;
    }

    public void setLeague(League league) {
        this.league = league;
    }

    public void setLeagueEntryState(String leagueEntryState) {
        this.leagueEntryState = leagueEntryState;
    }

    public void setLeagueTeamCount(String leagueTeamCount) {
        this.leagueTeamCount = leagueTeamCount;
    }

    public void setPlayerEnterStatus(int playerEnterStatus) {
        this.playerEnterStatus = playerEnterStatus;
    }

    public void setScheduleCount(String scheduleCount) {
        this.scheduleCount = scheduleCount;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    public void setTeamEnterStatus(int teamEnterStatus) {
        this.teamEnterStatus = teamEnterStatus;
    }

    /**
     * Sets eleven fields. season, entryStartTime, entryEndTime and adminType stay null afterwards.
     */
    public LeagueInfoModel(String fansCount, int isLeagueAdmin, int isLeagueFans, int isScheduleAdmin, League league, String scheduleCount, String afterScheduleCount, String leagueTeamCount, int teamEnterStatus, int playerEnterStatus, String leagueEntryState) {
        this.fansCount = fansCount;
        this.isLeagueAdmin = isLeagueAdmin;
        this.isLeagueFans = isLeagueFans;
        this.isScheduleAdmin = isScheduleAdmin;
        this.league = league;
        this.scheduleCount = scheduleCount;
        this.afterScheduleCount = afterScheduleCount;
        this.leagueTeamCount = leagueTeamCount;
        this.teamEnterStatus = teamEnterStatus;
        this.playerEnterStatus = playerEnterStatus;
        this.leagueEntryState = leagueEntryState;
    }

    /**
     * Sets only five fields. isScheduleAdmin, teamEnterStatus and playerEnterStatus stay 0, and
     * the remaining Strings and objects stay null, so getAfterScheduleCount() returns null.
     */
    public LeagueInfoModel(String fansCount, int isLeagueAdmin, int isLeagueFans, League league, String scheduleCount) {
        this.fansCount = fansCount;
        this.isLeagueAdmin = isLeagueAdmin;
        this.isLeagueFans = isLeagueFans;
        this.league = league;
        this.scheduleCount = scheduleCount;
    }
}
