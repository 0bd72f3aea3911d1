package net.renleria.live.model;

import java.util.HashMap;

/**
 * Reply data (bean) of the app's API.
 */
public class AppNewIdMap implements java.io.Serializable {

    public Long serverScheduleId;
    public HashMap<Integer,Integer> homeTeamUserIdMap;
    public HashMap<Integer,Integer> awayTeamUserIdMap;

    public AppNewIdMap() {
    }

    public Long getServerScheduleId() {
        return serverScheduleId;
    }

    public void setServerScheduleId(Long serverScheduleId) {
        this.serverScheduleId = serverScheduleId;
    }

    public HashMap<Integer,Integer> getHomeTeamUserIdMap() {
        return homeTeamUserIdMap;
    }

    public void setHomeTeamUserIdMap(HashMap<Integer,Integer> homeTeamUserIdMap) {
        this.homeTeamUserIdMap = homeTeamUserIdMap;
    }

    public HashMap<Integer,Integer> getAwayTeamUserIdMap() {
        return awayTeamUserIdMap;
    }

    public void setAwayTeamUserIdMap(HashMap<Integer,Integer> awayTeamUserIdMap) {
        this.awayTeamUserIdMap = awayTeamUserIdMap;
    }
}
