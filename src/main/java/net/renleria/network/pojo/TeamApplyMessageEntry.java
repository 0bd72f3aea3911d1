/*
 * Holds one team-application record of eleven String fields as a mutable JavaBean, each with a
 * getter and a setter that stores the argument unchanged. Because ids, counts and the verification
 * status are all Strings, no range or format is enforced. A new instance holds only nulls until it
 * is set.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

public class TeamApplyMessageEntry implements Serializable {

    /**
     * checkingPlayerCount and playerCount are text, so compare them as numbers only after parsing
     * them. As text, "12" is less than "3".
     */
    private String checkingPlayerCount;
    private String id;
    /**
     * leagueId is a String here, while RecommendQueryFollow keeps it as an int. Matching the two
     * needs a conversion, for example String.valueOf on the int.
     */
    private String leagueId;
    private String leagueName;
    private String memberVerifyReason;
    private String playerCount;
    private String seasonId;
    private String teamLogo;
    private String teamName;
    private String verifyReason;
    /**
     * No allowed values for verifyStatus are defined here. Compare it with equals rather than ==,
     * and allow for null when it was never set.
     */
    private String verifyStatus;

    public String getCheckingPlayerCount() {
        return checkingPlayerCount;
    }

    public String getId() {
        return id;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMemberVerifyReason() {
        return memberVerifyReason;
    }

    public String getPlayerCount() {
        return playerCount;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getVerifyReason() {
        return verifyReason;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }


    public void setCheckingPlayerCount(String checkingPlayerCount) {
        this.checkingPlayerCount = checkingPlayerCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMemberVerifyReason(String memberVerifyReason) {
        this.memberVerifyReason = memberVerifyReason;
    }

    public void setPlayerCount(String playerCount) {
        this.playerCount = playerCount;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setVerifyReason(String verifyReason) {
        this.verifyReason = verifyReason;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
