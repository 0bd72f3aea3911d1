package net.renleria.pojo;

import net.renleria.live.db.League;

import java.util.List;

/**
 * Reply data (bean) of the app's API.
 */
public class HomeSearch implements java.io.Serializable {

    public List<SearchTeam> teams;

    public List<League> leagues;


    public HomeSearch() {
    }

    public List<League> getLeagues() {
        return leagues;
    }

    public void setLeagues(List<League> leagues) {
        this.leagues = leagues;
    }

    public List<SearchTeam> getTeams() {
        return teams;
    }

    public void setTeams(List<SearchTeam> teams) {
        this.teams = teams;
    }
}
