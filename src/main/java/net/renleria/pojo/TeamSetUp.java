/*
 * Groups one team with its lists of admins and players as a single Serializable object with plain
 * getters and setters. The lists may be null. Java serialization succeeds only if TeamModel and
 * the list elements are serializable at runtime.
 */
package net.renleria.pojo;

import java.io.Serializable;
import java.util.List;

import net.renleria.db.TeamModel;
import net.renleria.live.db.TeamPlayer;
import net.renleria.model.TeamAdmins;

public class TeamSetUp implements Serializable {

    public TeamModel team;
    public List<TeamAdmins> teamAdmins;
    public List<TeamPlayer> teamPlayers;

    public TeamModel getTeam() {
        return team;
    }

    public void setTeam(TeamModel team) {
        this.team = team;
    }

    public List<TeamAdmins> getTeamAdmins() {
        return teamAdmins;
    }

    public void setTeamAdmins(List<TeamAdmins> teamAdmins) {
        this.teamAdmins = teamAdmins;
    }

    public List<TeamPlayer> getTeamPlayers() {
        return teamPlayers;
    }

    public void setTeamPlayers(List<TeamPlayer> teamPlayers) {
        this.teamPlayers = teamPlayers;
    }

}
