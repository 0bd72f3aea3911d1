/*
 * Basic team facts for display: the founding time and the leader's name.
 */
package net.renleria.teampage.entry;

import java.io.Serializable;

public class TeamInfoEntry implements Serializable{

    public String getCreateTime() {
        return createTime;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    /**
     * Kept as a string, so its format is whatever the caller supplies; nothing here parses or
     * checks it.
     */
    private String createTime;       //球队成立时间
    private String leaderName;  //领队人
}
