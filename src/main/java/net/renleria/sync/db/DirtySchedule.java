/*
 * Serializable row that links a local schedule id to its server schedule id and carries a dirty
 * flag. It has plain public fields with getters and setters, and the sync helpers read and write
 * it through the dirty schedule DAO.
 */
package net.renleria.sync.db;

import java.io.Serializable;

public class DirtySchedule implements Serializable {

    public Long id;

    public Long localScheduleId;

    public Long serverScheduleId;

    /**
     * ScheduleSyncHelper sets this to 1 when the schedule needs uploading and to 0 once the server
     * returns an id; markDirtyRecord treats null the same as 0.
     */
    public Integer dirty;

    public DirtySchedule() {
    }

    public Integer getDirty() {
        return dirty;
    }

    public Long getId() {
        return id;
    }

    public Long getLocalScheduleId() {
        return localScheduleId;
    }

    public Long getServerScheduleId() {
        return serverScheduleId;
    }

    public void setDirty(Integer dirty) {
        this.dirty = dirty;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocalScheduleId(Long localScheduleId) {
        this.localScheduleId = localScheduleId;
    }

    public void setServerScheduleId(Long serverScheduleId) {
        this.serverScheduleId = serverScheduleId;
    }

    @Override
    public String toString() {
        return "DirtySchedule [id=" + id + ", localScheduleId=" + localScheduleId
                + ", serverScheduleId=" + serverScheduleId + ", dirty=" + dirty + "]";
    }

    /**
     * Sets every field, including the row id.
     */
    public DirtySchedule(Long id, Long localScheduleId, Long serverScheduleId, Integer dirty) {
        this.id = id;
        this.localScheduleId = localScheduleId;
        this.serverScheduleId = serverScheduleId;
        this.dirty = dirty;
    }

    /**
     * Leaves id null; recordServerScheduleId uses this to insert a fresh row with dirty set to 0.
     */
    public DirtySchedule(Long localScheduleId, Long serverScheduleId, Integer dirty) {
        this.localScheduleId = localScheduleId;
        this.serverScheduleId = serverScheduleId;
        this.dirty = dirty;
    }
}
