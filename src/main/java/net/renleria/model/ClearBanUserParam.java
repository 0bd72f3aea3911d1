/*
 * Pairs an object id with a bannedObject code. The only constructor sets that code to 2, and
 * setBannedObject can change it afterwards.
 */
package net.renleria.model;

import java.io.Serializable;

public class ClearBanUserParam implements Serializable{
    
    private long objectId;
    
    private int bannedObject;
    
    public ClearBanUserParam(long objectId) {
        super();
        this.objectId = objectId;
        this.bannedObject = 2;
    }

    public int getBannedObject() {
        return bannedObject;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setBannedObject(int bannedObject) {
        this.bannedObject = bannedObject;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

}
