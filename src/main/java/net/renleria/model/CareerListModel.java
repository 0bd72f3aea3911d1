/*
 * Groups the data for one entry of a career list: a UserCareerModel, a PrizeWinnerUsers record, a
 * type string, a League, a Season and an int position. Only the setter or the public field sets
 * the position, so it stays 0 unless assigned. Nothing here decides which objects must be present
 * for a given type; any of them may be null.
 */
package net.renleria.model;

import java.io.Serializable;

import net.renleria.live.db.League;
import net.renleria.live.db.Season;

public class CareerListModel implements Serializable {
    public UserCareerModel getUcm() {
        return this.ucm;
    }

    public void setUcm(UserCareerModel userCareerModel) {
        this.ucm = userCareerModel;
    }

    public PrizeWinnerUsers getPwus() {
        return this.pwus;
    }

    public void setPwus(PrizeWinnerUsers prizeWinnerUsers) {
        this.pwus = prizeWinnerUsers;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public League getLeague() {
        return this.league;
    }

    public void setLeague(League league) {
        this.league = league;
    }

    public Season getSeason() {
        return this.season;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    /**
     * Assigns the five references as given and leaves postion at its default of 0.
     */
    public CareerListModel(UserCareerModel userCareerModel, PrizeWinnerUsers prizeWinnerUsers, String type, League league, Season season) {
        this.ucm = userCareerModel;
        this.pwus = prizeWinnerUsers;
        this.type = type;
        this.league = league;
        this.season = season;
    }

    /**
     * A primitive int, so it reads 0 rather than null when it was never set.
     */
    public int getPostion() {
        return this.postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    /**
     * Leaves every reference null and postion at 0.
     */
    public CareerListModel() {
    }

    public UserCareerModel ucm;
    public PrizeWinnerUsers pwus;
    public String type;
    public int postion;
    public League league;
    public Season season;
}
