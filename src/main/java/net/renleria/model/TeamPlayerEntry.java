/*
 * Describes one player's row in a team listing: identity, role, status, a mine flag and seven
 * statistics. The statistic getters replace empty values with a placeholder (see the class
 * comment), while every other getter returns its field unchanged. The ids, role and status are
 * primitives, so an entry whose setters never ran reads 0 or false rather than null.
 */
package net.renleria.model;

import java.io.Serializable;

import net.renleria.util.StringUtil;

/**
 * The seven stat getters return "-" whenever StringUtil.isEmpty reports the stored value empty,
 * so getters and setters do not round-trip. For example, setScore("") then getScore() gives "-",
 * while setScore("12") gives "12".
 */
public class TeamPlayerEntry implements Serializable {

    /**
     * The emptiness test is delegated to StringUtil.isEmpty, so which inputs show as "-" follows
     * that method's rule rather than one defined in this class.
     */
    public String getAssist() {
        return StringUtil.isEmpty(assist) ? "-" : assist;
    }

    public String getBlock() {
        return StringUtil.isEmpty(block) ? "-" : block;
    }

    public String getEfficiency() {
        return StringUtil.isEmpty(efficiency) ? "-" : efficiency;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getJerseyNumber() {
        return jerseyNumber;
    }

    public String getLocation() {
        return location;
    }

    public String getLuckyNumber() {
        return luckyNumber;
    }

    /**
     * Returns 0 when setPlayerId was never called, and that cannot be told apart from a real id of
     * 0.
     */
    public long getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getRebound() {
        return StringUtil.isEmpty(rebound) ? "-" : rebound;
    }

    /**
     * Plain int with no range check; a new entry reads 0.
     */
    public int getRole() {
        return role;
    }

    public String getScore() {
        return StringUtil.isEmpty(score) ? "-" : score;
    }

    public int getStatus() {
        return status;
    }

    public String getSteal() {
        return StringUtil.isEmpty(steal) ? "-" : steal;
    }

    public long getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getThreePoint() {
        return StringUtil.isEmpty(threePoint) ? "-" : threePoint;
    }

    /**
     * Time is not one of the placeholder getters, so an empty time comes back as stored, unlike
     * score or rebound.
     */
    public String getTime() {
        return time;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * False for any entry whose setMine was never called.
     */
    public boolean isMine() {
        return mine;
    }

    public void setAssist(String assist) {
        this.assist = assist;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setJerseyNumber(String jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLuckyNumber(String luckyNumber) {
        this.luckyNumber = luckyNumber;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setRebound(String rebound) {
        this.rebound = rebound;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Stores the raw text; only getScore applies the placeholder, so code that needs to know
     * whether a score was actually set cannot learn it from the getter.
     */
    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSteal(String steal) {
        this.steal = steal;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setThreePoint(String threePoint) {
        this.threePoint = threePoint;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    private String assist;

    private String block;

    private String efficiency;

    private String headPath;

    private String jerseyNumber;

    private String location;

    /**
     * Returned unchanged by its getter; no placeholder is applied even though it is a String like
     * the statistics.
     */
    private String luckyNumber;

    private String playerName;

    private String rebound;

    private String score;

    private String steal;

    private String threePoint;

    private String time;

    /**
     * The ids here are primitive longs, while TeamPlayer keeps the same kinds of id as Strings, so
     * copying between the two types needs a parse or format step.
     */
    private long playerId;

    private long teamId;

    private String teamName;

    private long userId;

    private int role;

    private boolean mine;

    /**
     * Plain int with no range check, read back as 0 until set.
     */
    private int status;

}
