/*
 * Identifies one player by its id within the live given by snapLiveId. Both are plain ints, with
 * no checks.
 */
package net.renleria.high.model;

import java.io.Serializable;

public class DeletePlayerParam implements Serializable {
    public int id;
    public int snapLiveId;

    public int getSnapLiveId() {
        return snapLiveId;
    }

    public void setSnapLiveId(int snapLiveId) {
        this.snapLiveId = snapLiveId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
