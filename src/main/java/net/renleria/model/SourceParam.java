/*
 * Serializable pair of a long source id and an int source type, settable through either
 * constructor or the setters.
 */
package net.renleria.model;

import java.io.Serializable;

public class SourceParam implements Serializable{



    private long sourceId;
    private int sourceType;

    /**
     * Leaves both fields at their Java defaults, 0 and 0, until setters run.
     */
    public SourceParam() {
    }

    public SourceParam(long sourceId, int sourceType) {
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
