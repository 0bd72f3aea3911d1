/*
 * Serializable bean for one season group: a long id, a name and a check flag, with the accessors
 * placed above the fields.
 */
package net.renleria.model;

import java.io.Serializable;

public class StageGroupList implements Serializable{
    public void setSeasonGroupId(long seasonGroupId) {
        this.seasonGroupId = seasonGroupId;
    }

    public void setSeasonGroupName(String seasonGroupName) {
        this.seasonGroupName = seasonGroupName;
    }


    public long getSeasonGroupId() {
        return seasonGroupId;
    }

    public String getSeasonGroupName() {
        return seasonGroupName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    private long seasonGroupId;
    private String seasonGroupName;
    /**
     * The explicit false matches Java's default, so a new instance starts unchecked.
     */
    private boolean check = false;

}
