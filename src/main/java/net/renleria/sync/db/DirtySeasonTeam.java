package net.renleria.sync.db;

/**
 * Maps a season team created offline (localId) to its server id; isDirty 1 while it still has to be uploaded.
 */
public class DirtySeasonTeam implements java.io.Serializable {

    private Long id;
    private Long localId;
    private Long serverId;
    private Integer isDirty;

    public DirtySeasonTeam() {
    }

    public DirtySeasonTeam(Long id, Long localId, Long serverId, Integer isDirty) {
        this.id = id;
        this.localId = localId;
        this.serverId = serverId;
        this.isDirty = isDirty;
    }

    public DirtySeasonTeam(Long localId, Long serverId, Integer isDirty) {
        this.localId = localId;
        this.serverId = serverId;
        this.isDirty = isDirty;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Integer getIsDirty() {
        return isDirty;
    }

    public void setIsDirty(Integer isDirty) {
        this.isDirty = isDirty;
    }
}
