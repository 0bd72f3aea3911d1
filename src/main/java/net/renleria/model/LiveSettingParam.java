/*
 * Carries the source id and source type for a live-setting lookup; both come from the only
 * constructor, so an instance cannot be built without them, and setters can change them later.
 */
package net.renleria.model;

import java.io.Serializable;

public class LiveSettingParam implements Serializable {
    private long sourceId;

    private int sourceType;

    public LiveSettingParam(long sourceId, int sourceType){
        this.sourceId = sourceId;
        this.sourceType = sourceType;

    }

    public long getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
