/*
 * Groups the results of one search into five lists by kind: leagues, teams, schedules, users and
 * competitions. It implements Serializable, so a whole result set can be written out or passed as
 * one object.
 */
package net.renleria.search.entry;

import java.io.Serializable;
import java.util.List;

public class SearchEntry implements Serializable{

    /**
     * Any list may be null while unset; the public fields and the accessors read and write the
     * same references.
     */
    public List<SearchLeagueEntry> leagues;
    public List<SearchTeamEntry> teams;
    public List<SearchScheduleEntry> schedules;
    public List<SearchUserEntry> users;
    public List<SearchCompetitionEntry> competitions;

    /**
     * Competitions has a getter only, so it can be set only by writing the public field.
     */
    public List<SearchCompetitionEntry> getCompetitions() {
        return competitions;
    }

    public List<SearchLeagueEntry> getLeagues() {
        return leagues;
    }

    public void setLeagues(List<SearchLeagueEntry> leagues) {
        this.leagues = leagues;
    }

    public List<SearchTeamEntry> getTeams() {
        return teams;
    }

    public void setTeams(List<SearchTeamEntry> teams) {
        this.teams = teams;
    }

    public List<SearchScheduleEntry> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<SearchScheduleEntry> schedules) {
        this.schedules = schedules;
    }

    public List<SearchUserEntry> getUsers() {
        return users;
    }

    public void setUsers(List<SearchUserEntry> users) {
        this.users = users;
    }


}
