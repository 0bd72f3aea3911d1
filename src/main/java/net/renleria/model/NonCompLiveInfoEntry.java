/*
 * Serializable bean holding an int content id, an image string and a long studio id for one live
 * entry.
 */
package net.renleria.model;

import java.io.Serializable;

public class NonCompLiveInfoEntry implements Serializable{

    private int liveContId;
    private String liveImg;
    /**
     * A long, unlike the int above, so values beyond 2147483647 fit here.
     */
    private long liveStudioId;

    public int getLiveContId() {
        return liveContId;
    }

    public String getLiveImg() {
        return liveImg;
    }

    public long getLiveStudioId() {
        return liveStudioId;
    }

    public void setLiveContId(int liveContId) {
        this.liveContId = liveContId;
    }

    public void setLiveImg(String liveImg) {
        this.liveImg = liveImg;
    }

    public void setLiveStudioId(long liveStudioId) {
        this.liveStudioId = liveStudioId;
    }
}
