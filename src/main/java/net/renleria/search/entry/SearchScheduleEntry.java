/*
 * Carries one match found by search: the two sides with their names, logos and scores, the match
 * time, its league, and the status fields. Every field is public and also has a plain getter and
 * setter, so both paths reach the same value. The class implements Serializable, so a match can be
 * stored or passed whole.
 */
package net.renleria.search.entry;

import java.io.Serializable;

public class SearchScheduleEntry implements Serializable {
    /**
     * The id is a primitive long, so an unset id reads as 0, not null.
     */
    public  long id;
    public  String homeName;
    public  String awayName;
    /**
     * Scores are primitive ints that default to 0, so a match with no score set looks the same
     * here as a 0-0 result.
     */
    public  int homeScore;
    public  int   awayScore;
    public  String matchTime;
    public  String leagueName;
    /**
     * Status is held twice, as text here and as a number in statusCode, and nothing in this class
     * keeps the two in step.
     */
    public  String status;
    public  int statusCode;
    public  String    matchFormat;
    public  String awayLogo;
    public  String homeLogo;
    public  String    forfeit;
    public  String hot;
    /**
     * The leagueId is a String while the match id is a long, so it needs parsing wherever a
     * numeric id is required.
     */
    public  String leagueId;



    public String getAwayLogo() {
        return awayLogo;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getForfeit() {
        return forfeit;
    }

    public String getHot() {
        return hot;
    }

    public long getId() {
        return id;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMatchFormat() {
        return matchFormat;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public void setForfeit(String forfeit) {
        this.forfeit = forfeit;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setMatchFormat(String matchFormat) {
        this.matchFormat = matchFormat;
    }


    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }
}
