/*
 * Serializable holder that pairs a live studio id with an entered flag, read and written only
 * through its getters and setters.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

public class EnterTargetHomeEntry implements Serializable{
    private long liveStudioId;
    /**
     * Stays false until setEnter is called.
     */
    private boolean isEnter;

    public long getLiveStudioId() {
        return liveStudioId;
    }

    public void setLiveStudioId(long liveStudioId) {
        this.liveStudioId = liveStudioId;
    }

    public boolean isEnter() {
        return isEnter;
    }

    public void setEnter(boolean enter) {
        isEnter = enter;
    }
}
