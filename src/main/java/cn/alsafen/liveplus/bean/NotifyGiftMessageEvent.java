/*
 * Event object for a gift notice holding a player description, an id, an integer code and optional
 * league and team ids. Unlike most beans in this package it is not Serializable, so it cannot go
 * through Java serialization.
 */
package cn.alsafen.liveplus.bean;

public class NotifyGiftMessageEvent {
    public String playerDesc;
    public String id;
    public String leagueId;
    public String teamId;
    public int gitCode;

    /**
     * leagueId and teamId are not taken here and stay null until setLeagueId and setTeamId are
     * called.
     */
    public NotifyGiftMessageEvent(String playerDesc, String id, int gitCode) {
        this.playerDesc = playerDesc;
        this.id = id;
        this.gitCode = gitCode;
    }

    public int getGitCode() {
        return gitCode;
    }

    public String getId() {
        return id;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getPlayerDesc() {
        return playerDesc;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setGitCode(int gitCode) {
        this.gitCode = gitCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setPlayerDesc(String playerDesc) {
        this.playerDesc = playerDesc;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
