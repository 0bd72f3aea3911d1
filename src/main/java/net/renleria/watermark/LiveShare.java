package net.renleria.watermark;

/**
 * The share facts of a live match (getLiveShareInfo): league, state, teams, score and time.
 */
public class LiveShare {
    private String leagueName;
    private String status;
    private String homeName;
    private String awayName;
    private Integer homeScore;
    private Integer awayScore;
    private String matchTime;

    public String getLeagueName() {
        return leagueName;
    }

    public String getStatus() {
        return status;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public Integer getHomeScore() {
        return homeScore;
    }

    public Integer getAwayScore() {
        return awayScore;
    }

    public String getMatchTime() {
        return matchTime;
    }
}
