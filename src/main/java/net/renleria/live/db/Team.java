package net.renleria.live.db;

/**
 * A team of the local league data (teamId local, serverTeamId once synced).
 */
public class Team implements java.io.Serializable {

    private Long teamId;
    private Long serverTeamId;
    private String teamName;
    private String teamShortName;
    private String logoUrl;
    private String distance;

    public Team() {
    }

    public Team(Long teamId, Long serverTeamId, String teamName, String teamShortName, String logoUrl, String distance) {
        this.teamId = teamId;
        this.serverTeamId = serverTeamId;
        this.teamName = teamName;
        this.teamShortName = teamShortName;
        this.logoUrl = logoUrl;
        this.distance = distance;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public Long getServerTeamId() {
        return serverTeamId;
    }

    public void setServerTeamId(Long serverTeamId) {
        this.serverTeamId = serverTeamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    public void setTeamShortName(String teamShortName) {
        this.teamShortName = teamShortName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
