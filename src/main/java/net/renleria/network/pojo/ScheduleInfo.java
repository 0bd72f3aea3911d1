package net.renleria.network.pojo;

import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.Stage;

/**
 * A schedule being created: its teams, stage, time and place, sent by LeagueService.createSchedule.
 */
public class ScheduleInfo implements java.io.Serializable {

    public Long matchTime;
    public SeasonTeam homeTeam;
    public SeasonTeam awayTeam;
    public Stage stage;
    public SportsCenter sportsCenter;
    public Long leagueId;
    public Long seasonId;
    public Double lng;
    public Double lat;

    public ScheduleInfo() {
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    public SeasonTeam getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(SeasonTeam homeTeam) {
        this.homeTeam = homeTeam;
    }

    public SeasonTeam getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(SeasonTeam awayTeam) {
        this.awayTeam = awayTeam;
    }

    public Stage getStage() {
        return stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public SportsCenter getSportsCenter() {
        return sportsCenter;
    }

    public void setSportsCenter(SportsCenter sportsCenter) {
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

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }
}
