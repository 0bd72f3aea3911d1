/*
 * Serializable award entry tying a PlayerBaseInfo to statistics text, a list of group strings, a
 * ranking string and a type.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

/**
 * 获奖
 *
 */

public class AwardDefaultBean implements Serializable{

    private String type;
    private PlayerBaseInfo playerBaseInfo;
    /**
     * statistics and groups are public and also have getters and setters, so they can be changed
     * either way.
     */
    public String statistics;
    public List<String> groups;
    private String ranking;

    public AwardDefaultBean() {
    }

    public List<String> getGroups() {
        return groups;
    }

    public PlayerBaseInfo getPlayerBaseInfo() {
        return playerBaseInfo;
    }

    public String getRanking() {
        return ranking;
    }

    public String getStatistics() {
        return statistics;
    }

    public String getType() {
        return type;
    }

    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    public void setPlayerBaseInfo(PlayerBaseInfo playerBaseInfo) {
        this.playerBaseInfo = playerBaseInfo;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Does not set type, which stays null until setType is called; the groups list is stored by
     * reference, so later edits by the caller show here.
     */
    public AwardDefaultBean(PlayerBaseInfo playerBaseInfo, String statistics, List<String> groups, String ranking) {
        this.playerBaseInfo = playerBaseInfo;
        this.statistics = statistics;
        this.groups = groups;
        this.ranking = ranking;
    }
}
