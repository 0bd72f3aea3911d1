/*
 * Serializable result of creating a team-train match. It holds the created squad id, team and user
 * ids, the team name, each side's member list and a TeamSquad summary per side. Of these,
 * ChoicePlayerPresenter reads only the squad id, which it passes to the statistics screen.
 */
package net.renleria.mvp.train.team.choicePlayer;

import java.io.Serializable;
import java.util.List;

public class CreateTeamSquad implements Serializable {

    /**
     * Boxed, so it may be null. It is passed unchanged to DataStatisticsActivity.newIntent.
     */
    public Long teamSquadId;
    public long teamId;
    public long userId;
    public String teamName;
    /**
     * Member lists per side, kept separately from the home and away TeamSquad summaries below.
     */
    public List<SquadMember> awaySquadMembers;
    public List<SquadMember> homeSquadMembers;

    public TeamSquad homeTeamSquad;
    public TeamSquad awayTeamSquad;

    public Long getTeamSquadId() {
        return teamSquadId;
    }

    public void setTeamSquadId(Long teamSquadId) {
        this.teamSquadId = teamSquadId;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public List<SquadMember> getAwaySquadMembers() {
        return awaySquadMembers;
    }

    public void setAwaySquadMembers(List<SquadMember> awaySquadMembers) {
        this.awaySquadMembers = awaySquadMembers;
    }

    public List<SquadMember> getHomeSquadMembers() {
        return homeSquadMembers;
    }

    public void setHomeSquadMembers(List<SquadMember> homeSquadMembers) {
        this.homeSquadMembers = homeSquadMembers;
    }

    public TeamSquad getHomeTeamSquad() {
        return homeTeamSquad;
    }

    public void setHomeTeamSquad(TeamSquad homeTeamSquad) {
        this.homeTeamSquad = homeTeamSquad;
    }

    public TeamSquad getAwayTeamSquad() {
        return awayTeamSquad;
    }

    public void setAwayTeamSquad(TeamSquad awayTeamSquad) {
        this.awayTeamSquad = awayTeamSquad;
    }
}
