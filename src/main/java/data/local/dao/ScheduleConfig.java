package data.local.dao;

/** A schedule's stored setting (table of net.renleria.db.ScheduleConfigDao): its teams and whether it was shown. */
public class ScheduleConfig {

    private Long id;
    private Long scheduleId;
    private Long leagueId;
    private Long homeTeamId;
    private Long awayTeamId;
    private Long userId;
    private String homeTeamName;
    private String awayTeamName;
    private Boolean shown;

    public ScheduleConfig() {
    }

    public ScheduleConfig(Long id, Long scheduleId, Long leagueId, Long homeTeamId, Long awayTeamId, Long userId, String homeTeamName, String awayTeamName, Boolean shown) {
        this.id = id;
        this.scheduleId = scheduleId;
        this.leagueId = leagueId;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.userId = userId;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.shown = shown;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public Long getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(Long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public Long getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(Long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public Boolean getShown() {
        return shown;
    }

    public void setShown(Boolean shown) {
        this.shown = shown;
    }
}
