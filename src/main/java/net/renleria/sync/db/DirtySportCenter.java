/*
 * Serializable row that links a local sports center id to its server id, with a dirty flag. It has
 * plain fields with getters and setters, and SportsCenterSyncHelper queries and updates it through
 * the dirty sports center DAO.
 */
package net.renleria.sync.db;

import java.io.Serializable;

public class DirtySportCenter implements Serializable {
    public Long id;

    /**
     * The local sports center id; every query in the sync helper matches on this column.
     */
    public Long SportCenterId;

    /**
     * Server-side id; uploadDirty reports it when a negative local id has no pending upload.
     */
    public Long serverId;

    /**
     * 1 means an upload is pending, 0 means synced; null counts as 0 when marking.
     */
    public Integer isDirty;

    public DirtySportCenter() {
    }

    public Long getId() {
        return id;
    }

    public Integer getIsDirty() {
        return isDirty;
    }

    public Long getServerId() {
        return serverId;
    }

    public Long getSportCenterId() {
        return SportCenterId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDirty(Integer isDirty) {
        this.isDirty = isDirty;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setSportCenterId(Long sportCenterId) {
        SportCenterId = sportCenterId;
    }

    public DirtySportCenter(Long id) {
        this.id = id;
    }

    public DirtySportCenter(Long sportCenterId, Long serverId, Integer isDirty) {
        SportCenterId = sportCenterId;
        this.serverId = serverId;
        this.isDirty = isDirty;
    }

    public DirtySportCenter(Long id, Long sportCenterId, Long serverId, Integer isDirty) {
        this.id = id;
        SportCenterId = sportCenterId;
        this.serverId = serverId;
        this.isDirty = isDirty;
    }
}
