/*
 * Holds one row of data for a prize display list, using two groups of fields. The season group has
 * a type flag, season id and name, current and expand flags, and a list of PrizeWinnerSub entries.
 * The row group is described by its own field comments. Fields are public and mostly paired with
 * getters and setters, and nothing links the two groups, so callers decide which fields a row
 * fills.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

public class PrizeShowModel implements Serializable {
    public int typeFlag;
    public String seasonId;
    public String seasonName;
    public boolean current;
    /**
     * The field is named isExpand but its accessors are isExpand and setExpand, and
     * setExpand(true) writes this field.
     */
    public boolean isExpand;
    /**
     * Kept by reference and null until set.
     */
    public List<PrizeWinnerSub> prizeList;
    /** Rows of the older honour list: a season header, a prize-title row or one winner. */
    public boolean title;
    public boolean prizeTitle;
    public String priceName;
    /** "person" or "team": which of pWinUser and pWinTeam the row shows. */
    public String type;
    public PrizeWinnerUsers pWinUser;
    public PrizeWinnerTeams pWinTeam;
    public boolean setOrNo;

    public PrizeShowModel() {
    }

    /**
     * Fills only the row-group flags and the name, and every other field keeps its default of
     * false, 0 or null. For example, new PrizeShowModel(true, false, name) leaves type, pWinUser,
     * pWinTeam and prizeList null.
     */
    public PrizeShowModel(boolean title, boolean prizeTitle, String priceName) {
        this.title = title;
        this.prizeTitle = prizeTitle;
        this.priceName = priceName;
    }

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public boolean isPrizeTitle() {
        return prizeTitle;
    }

    public void setPrizeTitle(boolean prizeTitle) {
        this.prizeTitle = prizeTitle;
    }

    public String getPriceName() {
        return priceName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PrizeWinnerUsers getpWinUser() {
        return pWinUser;
    }

    public void setpWinUser(PrizeWinnerUsers pWinUser) {
        this.pWinUser = pWinUser;
    }

    public PrizeWinnerTeams getpWinTeam() {
        return pWinTeam;
    }

    public void setpWinTeam(PrizeWinnerTeams pWinTeam) {
        this.pWinTeam = pWinTeam;
    }

    public boolean isSetOrNo() {
        return setOrNo;
    }

    public boolean getCurrent() {
        return current;
    }

    public List<PrizeWinnerSub> getPrizeList() {
        return prizeList;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public int getTypeFlag() {
        return typeFlag;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setPrizeList(List<PrizeWinnerSub> prizeList) {
        this.prizeList = prizeList;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }


    public void setTypeFlag(int typeFlag) {
        this.typeFlag = typeFlag;
    }


}
