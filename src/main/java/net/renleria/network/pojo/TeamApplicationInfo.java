package net.renleria.network.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A team's application to a league's entry: the message it came with, the entry's rules, the team,
 * its admin and the players it puts up.
 */
public class TeamApplicationInfo implements Serializable {

    public Message message;

    public Entry entry;

    public Team team;

    public TeamAdmin teamadmin;

    public List<Player> players;

    public Message getMessage() {
        return message;
    }

    public Entry getEntry() {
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

    /** The application message and how it was handled. */
    public static class Message implements Serializable {
        public String leagueId;
        public int handleResult;

        public String getLeagueId() {
            return leagueId;
        }

        public int getHandleResult() {
            return handleResult;
        }

        public void setHandleResult(int handleResult) {
            this.handleResult = handleResult;
        }
    }

    /** The league's entry: open ("on") or not, and how many players a team may put up. */
    public static class Entry implements Serializable {
        public String state;
        public String maxTeamPlayerCount;

        public String getState() {
            return state;
        }

        public String getMaxTeamPlayerCount() {
            return maxTeamPlayerCount;
        }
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
