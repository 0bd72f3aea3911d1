package net.renleria.network.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A team's application to a league's entry: the message it came with, the entry's rules, the team,
 * its admin and the players it puts up.
 */
public class TeamApplicationInfo implements Serializable {

    public net.renleria.message.Message message;

    public net.renleria.model.LeagueEntry entry;

    public Team team;

    public TeamAdmin teamadmin;

    public List<Player> players;

    public net.renleria.message.Message getMessage() {
        return message;
    }

    public net.renleria.model.LeagueEntry getEntry() {
        return entry;
    }

    public Team getTeam() {
        return team;
    }

    public TeamAdmin getTeamadmin() {
        return teamadmin;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public static class Team implements Serializable {
        public Long teamId;
        public String logoUrl;
        public String teamName;
        public Integer playerCount;

        public Long getTeamId() {
            return teamId;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getTeamName() {
            return teamName;
        }

        public Integer getPlayerCount() {
            return playerCount;
        }
    }

    public static class TeamAdmin implements Serializable {
        public Long userId;
        public String userName;
        public String userPhone;

        public Long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }
    }

    /** A player of the team; isapply when the team puts them up for the entry. */
    public static class Player implements Serializable {
        public Long userId;
        public String playerName;
        public String headPath;
        public Integer luckyNumber;
        public boolean isapply;

        public Long getUserId() {
            return userId;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getHeadPath() {
            return headPath;
        }

        public Integer getLuckyNumber() {
            return luckyNumber;
        }

        public void setLuckyNumber(Integer luckyNumber) {
            this.luckyNumber = luckyNumber;
        }

        public boolean getIsapply() {
            return isapply;
        }

        public void setIsapply(boolean isapply) {
            this.isapply = isapply;
        }
    }
}
