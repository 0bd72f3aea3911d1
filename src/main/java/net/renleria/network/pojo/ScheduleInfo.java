package net.renleria.network.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class ScheduleInfo implements java.io.Serializable {

    public Long matchTime;
    public String homeTeam;
    public String awayTeam;
    public String stage;
    public String sportsCenter;
    public Long leagueId;
    public Long seasonId;
    public String lng;
    public String lat;
    public String first;

    public ScheduleInfo() {
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getSportsCenter() {
        return sportsCenter;
    }

    public void setSportsCenter(String sportsCenter) {
        this.sportsCenter = sportsCenter;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
