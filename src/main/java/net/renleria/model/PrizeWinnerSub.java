/*
 * Flattens one prize winner, either a person or a team, into a single row object, or stands for a
 * title row when isTitle is true. The person fields and team fields sit side by side, and type
 * holds which kind the row is, but nothing here checks that only one set is filled. The
 * two-argument constructor builds title rows and the long constructor builds winner rows. The
 * empty constructor leaves everything to setters or direct field writes.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 类描述: 获奖记录的主要实体类
 *
 */

public class PrizeWinnerSub implements Serializable{
    /**
     * A boxed Boolean set to false at the start. getIsTitle unboxes it, so reading it after the
     * public field has been set to null throws NullPointerException.
     */
    public Boolean isTitle = false;

    public String seasonId;
    /**
     * The ids here are ints, so a missing id reads 0, and callers can't tell that apart from a
     * real id of 0.
     */
    public int userId;
    public int prizeWinnerUserId;
    public int prizeWinnerId;
    public String userName;
    public String type;
    public String prizeName;
    public String url;
    public String sort;


    public String teamName;
    public int teamId;
    public int prizeWinnerTeamId;

    /**
     * Text for title rows. It is null in winner rows built by the long constructor.
     */
    public String titleName;


    public boolean getIsTitle(){
        return this.isTitle;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getPrizeWinnerId() {
        return prizeWinnerId;
    }

    public int getPrizeWinnerTeamId() {
        return prizeWinnerTeamId;
    }

    public int getPrizeWinnerUserId() {
        return prizeWinnerUserId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getSort() {
        return sort;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }




    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }


    public void setPrizeWinnerId(int prizeWinnerId) {
        this.prizeWinnerId = prizeWinnerId;
    }


    public void setPrizeWinnerTeamId(int prizeWinnerTeamId) {
        this.prizeWinnerTeamId = prizeWinnerTeamId;
    }

    public void setPrizeWinnerUserId(int prizeWinnerUserId) {
        this.prizeWinnerUserId = prizeWinnerUserId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }


    public void setSort(String sort) {
        this.sort = sort;
    }


    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }


    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }


    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }


    public void setType(String type) {
        this.type = type;
    }


    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public PrizeWinnerSub(boolean isTitle, String titleName) {
        super();
        this.isTitle = isTitle;
        this.titleName = titleName;
    }

    /**
     * Builds a winner row. isTitle keeps its starting value of false, and sort and titleName are
     * not parameters, so both stay null until set.
     */
    public PrizeWinnerSub(String seasonId, int userId, int prizeWinnerUserId,
                          int prizeWinnerId, String userName, String type, String prizeName,
                          String url, String teamName, int teamId, int prizeWinnerTeamId
                          ) {
        super();
        this.seasonId = seasonId;
        this.userId = userId;
        this.prizeWinnerUserId = prizeWinnerUserId;
        this.prizeWinnerId = prizeWinnerId;
        this.userName = userName;
        this.type = type;
        this.prizeName = prizeName;
        this.url = url;
        this.teamName = teamName;
        this.teamId = teamId;
        this.prizeWinnerTeamId = prizeWinnerTeamId;

    }

    /**
     * Leaves isTitle false, every other reference field null and every int 0.
     */
    public PrizeWinnerSub() {
        super();
    }


}
