/*
 * Holds one team member's record as mostly String fields plus a boxed Integer leader flag, with
 * plain getters and setters that do no checks or conversion. The nine-argument constructor fills
 * every field except checked and location, so those stay null until their setters run, and the
 * no-argument constructor leaves every field null.
 */
package net.renleria.live.db;

/**
 * Entity mapped to table "TEAM_PLAYER" (greenDAO 2, see TeamPlayerDao).
 */
public class TeamPlayer implements java.io.Serializable {

    private String headPath;
    private String jerseyNumber;
    private String playerId;
    private String playerName;
    private String teamId;
    private String teamPlayerId;
    private String userId;
    /**
     * Boxed Integer, so it is null until set; the code here gives no meaning to particular values.
     */
    private Integer isLeader;
    private String state;

    /** Whether the player is ticked in a choose list; not stored. */
    private Boolean checked;

    /**
     * Not a constructor parameter, so a player built with the nine-argument constructor has a null
     * location until setLocation is called.
     */
    private String location;

    public TeamPlayer() {
    }

    /**
     * Arguments are assigned in field order, and eight of the nine are Strings, so swapping two of
     * them, say playerId and teamId, still compiles and silently stores the wrong values.
     */
    public TeamPlayer(String headPath, String jerseyNumber, String playerId, String playerName, String teamId, String teamPlayerId, String userId, Integer isLeader, String state) {
        this.headPath = headPath;
        this.jerseyNumber = jerseyNumber;
        this.playerId = playerId;
        this.playerName = playerName;
        this.teamId = teamId;
        this.teamPlayerId = teamPlayerId;
        this.userId = userId;
        this.isLeader = isLeader;
        this.state = state;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getJerseyNumber() {
        return jerseyNumber;
    }

    public void setJerseyNumber(String jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamPlayerId() {
        return teamPlayerId;
    }

    public void setTeamPlayerId(String teamPlayerId) {
        this.teamPlayerId = teamPlayerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getIsLeader() {
        return isLeader;
    }

    public void setIsLeader(Integer isLeader) {
        this.isLeader = isLeader;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the boxed value, which is null until setChecked runs, so using it directly in an if
     * condition unboxes it and throws NullPointerException.
     */
    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
