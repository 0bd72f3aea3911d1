/*
 * One stage choice inside a season filter entry, holding a stage id and name. The constructor
 * requires both values, and the setters can change them later.
 */
package net.renleria.teampage.entry;

import java.io.Serializable;

public class TeamFilterStageEntry implements Serializable {

    public TeamFilterStageEntry(long stageId, String stageName) {
        this.stageId = stageId;
        this.stageName = stageName;
    }

    private long stageId;
    
    private String stageName;

    public long getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageId(long stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
}
