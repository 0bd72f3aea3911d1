/*
 * Holds a live studio ID, a live content ID and a boolean flag, each with a plain getter and
 * setter. The IDs read 0 and the flag reads false until set.
 */
package net.renleria.device.entry;

import java.io.Serializable;

public class LiveInfosEntry implements Serializable {
    private long liveStudioId;
    private boolean livingRoom;
    private long liveContentId;

    public long getLiveContentId() {
        return liveContentId;
    }

    public long getLiveStudioId() {
        return liveStudioId;
    }

    public boolean getLivingRoom() {
        return livingRoom;
    }

    public void setLiveContentId(long liveContentId) {
        this.liveContentId = liveContentId;
    }

    public void setLiveStudioId(long liveStudioId) {
        this.liveStudioId = liveStudioId;
    }

    public void setLivingRoom(boolean livingRoom) {
        this.livingRoom = livingRoom;
    }
}
