/*
 * Carries one player record for a schedule: schedule, product, team and user identifiers, display
 * strings, a jersey number kept as text, and a total count. It is a mutable Serializable bean with
 * no logic, and each field keeps its Java default (0, false or null) until its setter runs.
 */
package net.renleria.pojo;

import java.io.Serializable;

public class BannerRecordResponse implements Serializable {
    private long scheduleId;
    private int productId;
    private long teamId;
    private String teamName;
    private long userId;
    private String playerName;
    private String userName;
    private String userLogo;
    /**
     * Held as a String, so the value is stored exactly as given, with no numeric check, and
     * leading zeros survive.
     */
    private String jerseyNumber;
    /**
     * Plain int, so a record whose count was never set reads as 0 and cannot be told apart from a
     * real zero.
     */
    private int totalCount;
    /**
     * The field keeps the is prefix, but its accessors are isHomeTeam and setHomeTeam, so
     * JavaBeans introspection names the property homeTeam.
     */
    private boolean isHomeTeam;

    public boolean isHomeTeam() {
        return isHomeTeam;
    }

    public void setHomeTeam(boolean homeTeam) {
        isHomeTeam = homeTeam;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getJerseyNumber() {
        return jerseyNumber;
    }

    public void setJerseyNumber(String jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }


}
