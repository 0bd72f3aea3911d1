/*
 * Plain data holder for one entry of a user's main page. It pairs an int `type` with an optional
 * user, team model and league, and offers getters, setters and a readable `toString`. The
 * no-argument constructor leaves `type` at 0 and all three references null.
 */
package net.renleria.usermainpage;

import net.renleria.db.TeamModel;
import net.renleria.db.UserInfo;
import net.renleria.live.db.League;

public class UserMainModel {

    /**
     * Carries whatever kind code the creator passes; nothing in this class checks its value.
     */
    public int type;
    public UserInfo userInfo;
    public TeamModel teams;
    public League leagues;

    public UserMainModel() {
    }

    public UserMainModel(int type, UserInfo userInfo, TeamModel teams, League leagues) {
        this.type = type;
        this.userInfo = userInfo;
        this.teams = teams;
        this.leagues = leagues;
    }

    public League getLeagues() {
        return leagues;
    }

    public TeamModel getTeams() {
        return teams;
    }

    public int getType() {
        return type;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setLeagues(League leagues) {
        this.leagues = leagues;
    }

    public void setTeams(TeamModel teams) {
        this.teams = teams;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        return "UserMainModel{" +
                "type=" + type +
                ", userInfo=" + userInfo +
                ", teams=" + teams +
                ", leagues=" + leagues +
                '}';
    }

    /**
     * Sets only the type, leaving user, teams and leagues null until their setters are called.
     */
    public UserMainModel(int type) {
        this.type = type;
    }
}
