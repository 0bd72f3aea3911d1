/*
 * Groups three text values, battle, career and league (per the field Javadocs: match, player and
 * league), into one serializable object that LinkDataEntry holds as its data field. There are no
 * defaults, so each value is null until set.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

public class DataEntry implements Serializable{

    /**
     * 比赛
     */
    private String battle;
    /**
     * 球员
     */
    private String career;
    /**
     * 联赛
     */
    private String league;

    public String getBattle() {
        return battle;
    }

    public String getCareer() {
        return career;
    }

    public String getLeague() {
        return league;
    }

    public void setBattle(String battle) {
        this.battle = battle;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setLeague(String league) {
        this.league = league;
    }
}
