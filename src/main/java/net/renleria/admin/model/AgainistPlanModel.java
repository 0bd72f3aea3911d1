/*
 * Holds one row of a match plan: its season name, stage name, uuid, round count, item type and
 * list of AgainstGroup pairings. The expand flag sits in the same object, so the plan data and
 * that flag travel together. Each field is public and also has a getter and setter, so both routes
 * read and write the same value.
 */
package net.renleria.admin.model;

import java.io.Serializable;
import java.util.List;

public class AgainistPlanModel implements Serializable{
    public String seasonName;
    public String stageName;
    public String uuid;
    public int matchRound;//总轮次
    public int itemType;
    /**
     * Holds the list reference that was passed in, not a copy. Changes made through the getter's
     * result show up in this model.
     */
    public List<AgainstGroup> agGroupList;
    /**
     * False unless set; only setExpand or a direct field write changes it.
     */
    public boolean expand;

    public List<AgainstGroup> getAgGroupList() {
        return agGroupList;
    }

    public int getItemType() {
        return itemType;
    }

    public int getMatchRound() {
        return matchRound;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getStageName() {
        return stageName;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setAgGroupList(List<AgainstGroup> agGroupList) {
        this.agGroupList = agGroupList;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMatchRound(int matchRound) {
        this.matchRound = matchRound;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Sets only the item type, the group list and the round count. The season name, stage name and
     * uuid stay null and expand stays false until their setters run.
     */
    public AgainistPlanModel(int itemType, List<AgainstGroup> agGroupList, int matchRound) {
        this.itemType = itemType;
        this.agGroupList = agGroupList;
        this.matchRound = matchRound;
    }

    /**
     * Leaves every field at its Java default: null references, 0 for the ints and false for
     * expand.
     */
    public AgainistPlanModel() {
    }
}
