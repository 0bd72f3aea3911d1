/*
 * Holds a notification id, league name and studio id and name in public mutable fields set by the
 * one constructor; with no accessors, callers read and write them directly.
 */
package net.renleria.model;

import java.io.Serializable;

public class LiveRoomAppMessageEntry implements Serializable {
    public int notifyId;
    public String leagueName;
    public String studioId;
    public String studioName;

    public LiveRoomAppMessageEntry(int notifyId, String leagueName, String studioId, String studioName) {
        this.notifyId = notifyId;
        this.leagueName = leagueName;
        this.studioId = studioId;
        this.studioName = studioName;
    }
}
