/*
 * Describes one row of a popularity ranking: the person it is about, the team, league and schedule
 * it belongs to, a count held as text, and a home-side flag. Every field is public and mirrored by
 * a getter and setter, so writing the field directly or through the setter has the same effect.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

/**
 * 人气排行实体类
 */
public class PopularityRankingEntry implements Serializable {
    public String count;
    public String jerseyNumber;
    public String leagueId;
    public String logo;
    public String name;
    public String scheduleId;
    /**
     * teamId is a long and defaults to 0 when never set, unlike the String ids, which default to
     * null.
     */
    public long teamId;
    public String teamPlayerId;
    public String userId;
    //是否是主队
    public boolean isHome = false;

    public PopularityRankingEntry() {
    }

    public String getCount() {
        return count;
    }

    public String getJerseyNumber() {
        return jerseyNumber;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public long getTeamId() {
        return teamId;
    }

    public String getTeamPlayerId() {
        return teamPlayerId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The getter and setter use the bean names isHome and setHome, so introspection sees a boolean
     * property called home while the field keeps the name isHome.
     */
    public boolean isHome() {
        return isHome;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    public void setJerseyNumber(String jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setTeamPlayerId(String teamPlayerId) {
        this.teamPlayerId = teamPlayerId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
