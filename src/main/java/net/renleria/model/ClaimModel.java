/*
 * Holds the data for a claim entry: a user id, heanPath, leagues, teams and user names as strings,
 * plus two boxed Boolean states, isVertifying and checked. Because the states are boxed, each can
 * be null as well as true or false. The class only stores values, with no checks or derived
 * fields.
 */
package net.renleria.model;

import java.io.Serializable;

public class ClaimModel implements Serializable {
    public String getHeanPath() {
        return this.heanPath;
    }

    public void setHeanPath(String heanPath) {
        this.heanPath = heanPath;
    }

    public String getLeagues() {
        return this.leagues;
    }

    public void setLeagues(String leagues) {
        this.leagues = leagues;
    }

    public String getTeams() {
        return this.teams;
    }

    public void setTeams(String teams) {
        this.teams = teams;
    }

    public String getUserNames() {
        return this.userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    /**
     * Returns the boxed value unchanged; unboxing it in a condition throws NullPointerException
     * when it was never set.
     */
    public Boolean getIsVertifying() {
        return this.isVertifying;
    }

    public void setIsVertifying(Boolean isVertifying) {
        this.isVertifying = isVertifying;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Same as getIsVertifying: null until assigned, so check for null before unboxing.
     */
    public Boolean getChecked() {
        return this.checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    /**
     * The first five parameters are all Strings, so arguments passed in the wrong order compile
     * and silently end up in the wrong fields. userId comes first here although it is declared
     * after the other fields.
     */
    public ClaimModel(String userId, String heanPath, String leagues, String teams, String userNames, Boolean isVertifying, Boolean checked) {
        this.userId = userId;
        this.heanPath = heanPath;
        this.leagues = leagues;
        this.teams = teams;
        this.userNames = userNames;
        this.isVertifying = isVertifying;
        this.checked = checked;
    }

    /**
     * Leaves every field null, including both Boolean states.
     */
    public ClaimModel() {
    }

    public String heanPath;
    public String leagues;
    public String teams;
    public String userNames;
    public Boolean isVertifying;
    public String userId;
    public Boolean checked;
}
