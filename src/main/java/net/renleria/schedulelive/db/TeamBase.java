package net.renleria.schedulelive.db;

/**
 * The reply of the team info call: the team.
 */
public class TeamBase implements java.io.Serializable {

    private TeamInfo team;

    public TeamBase() {
    }

    public TeamInfo getTeam() {
        return team;
    }

    public void setTeam(TeamInfo team) {
        this.team = team;
    }
}
