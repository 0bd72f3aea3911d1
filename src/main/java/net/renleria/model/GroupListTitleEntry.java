/*
 * Section item for a grouped list. Each constructor sets the header flag along with either a stage
 * name or one StageGroupList. isHeader returns that flag, which JSectionEntity-based adapters use
 * to tell header rows from content rows.
 */
package net.renleria.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.io.Serializable;
import java.util.List;

public class GroupListTitleEntry extends JSectionEntity implements Serializable {

    /**
     * Header form: only stageName is set, and stageGroup stays null, so code reading a header row
     * must not dereference getStageGroup.
     */
    public GroupListTitleEntry(boolean isHeader,String stageName){
        this.isHeader = isHeader;
        this.stageName = stageName;
    }

    /**
     * Row form: stageName stays null and stageId stays 0 unless they are set later.
     */
    public GroupListTitleEntry(boolean isHeader, StageGroupList stageGroup){
        this.isHeader = isHeader;
        this.stageGroup = stageGroup;
    }


    /**
     * Overrides JSectionEntity's isHeader with the flag passed at construction.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    private boolean isHeader;

    public String getStageName(){
        return stageName;
    }

    private String stageName;

    public long getStageId() {
        return stageId;
    }

    public StageGroupList getStageGroup() {
        return stageGroup;
    }

    public void setStageGroup(StageGroupList stageGroup) {
        this.stageGroup = stageGroup;
    }


    private long stageId;

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }


    public void setStageId(long stageId) {
        this.stageId = stageId;
    }

    private StageGroupList stageGroup;

    /**
     * Neither constructor fills this list; it is null until setStageGroupList is called.
     */
    private List<StageGroupList> stageGroupList;

    public List<StageGroupList> getStageGroupList() {
        return stageGroupList;
    }

    public void setStageGroupList(List<StageGroupList> stageGroupList) {
        this.stageGroupList = stageGroupList;
    }
}
