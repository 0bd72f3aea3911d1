/*
 * Serializable record of one team honor: the league, season, prize and team names, each as a
 * display string.
 */
package net.renleria.teampage.entry;

import java.io.Serializable;

public class TeamHonorEntry implements Serializable{

    public String getLeagueName() {
        return leagueName;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * All four are plain strings with no defaults, so unset values stay null and the getters
     * return null, unlike TeamMiniMatchEntry, which returns empty strings.
     */
    private String leagueName;
    private String prizeName;
    private String seasonName;
    private String teamName;
}
