package net.renleria.live.model;

/**
 * Reply data (bean) of the app's API.
 */
public class AppNewIdMap implements java.io.Serializable {

    public Integer serverScheduleId;
    public String homeTeamUserIdMap;
    public String awayTeamUserIdMap;

    public AppNewIdMap() {
    }

    public Integer getServerScheduleId() {
        return serverScheduleId;
    }

    public void setServerScheduleId(Integer serverScheduleId) {
        this.serverScheduleId = serverScheduleId;
    }

    public String getHomeTeamUserIdMap() {
        return homeTeamUserIdMap;
    }

    public void setHomeTeamUserIdMap(String homeTeamUserIdMap) {
        this.homeTeamUserIdMap = homeTeamUserIdMap;
    }

    public String getAwayTeamUserIdMap() {
        return awayTeamUserIdMap;
    }

    public void setAwayTeamUserIdMap(String awayTeamUserIdMap) {
        this.awayTeamUserIdMap = awayTeamUserIdMap;
    }
}
