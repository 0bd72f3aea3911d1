/*
 * Bundles a profile id, a type string, a source type, a source id and a list of picture strings
 * into one serializable value. Both constructors set the four scalar fields.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

public class ClaimAthleteParam implements Serializable{
    
    private long profileId;
    
    private List<String> authPic;
    
    private String type;
    
    private int sourceType;
    
    private long sourceId;

    /**
     * Keeps the given list itself rather than a copy, so the caller's later edits to it are
     * visible through getAuthPic.
     */
    public ClaimAthleteParam(long profileId, String type, int sourceType, long sourceId,
            List<String> authPic) {
        super();
        this.profileId = profileId;
        this.type = type;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.authPic = authPic;
    }

    /**
     * Leaves authPic null. Code that reads getAuthPic after this constructor must handle null
     * unless setAuthPic was called.
     */
    public ClaimAthleteParam(long profileId, String type, int sourceType, long sourceId) {
        super();
        this.profileId = profileId;
        this.type = type;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
    }

    public List<String> getAuthPic() {
        return authPic;
    }

    public long getProfileId() {
        return profileId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getType() {
        return type;
    }

    public void setAuthPic(List<String> authPic) {
        this.authPic = authPic;
    }

    public void setProfileId(long profileId) {
        this.profileId = profileId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setType(String type) {
        this.type = type;
    }

}
