package net.renleria.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class UploadTeam implements java.io.Serializable {

    public Long leagueId;
    public Long teamId;
    public String teamName;
    public String logoUrl;

    public UploadTeam() {
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
