package net.renleria.pojo;

import java.io.Serializable;
import java.util.List;

import net.renleria.model.TeamModel;

/**
 * Two separate lists are held side by side, and either may be null. TeamModel here is
 * net.renleria.model.TeamModel, not the one in net.renleria.db.
 */
public class SeasonAndTeamModel implements Serializable {

    private List<TeamModel> seasonTeams;
    private List<TeamModel> teams;


    public List<TeamModel> getSeasonTeams() {
        return seasonTeams;
    }

    public List<TeamModel> getTeams() {
        return teams;
    }

    public void setSeasonTeams(List<TeamModel> seasonTeams) {
        this.seasonTeams = seasonTeams;
    }

    public void setTeams(List<TeamModel> teams) {
        this.teams = teams;
    }
}
