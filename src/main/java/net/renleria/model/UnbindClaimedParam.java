/*
 * Serializable holder naming a user and a profile, alongside a source given by a numeric id and a
 * numeric type.
 */
package net.renleria.model;

import java.io.Serializable;

public class UnbindClaimedParam implements Serializable {
    private String profileId;
    /**
     * Both source fields are primitives, so a holder whose setters never ran reports id 0 and type
     * 0, not null.
     */
    private long sourceId;
    private int sourceType;
    private String userId;

    public String getProfileId() {
        return this.profileId;
    }

    public long getSourceId() {
        return this.sourceId;
    }

    public int getSourceType() {
        return this.sourceType;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
