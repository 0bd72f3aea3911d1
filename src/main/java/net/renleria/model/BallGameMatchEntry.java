/*
 * Serializable result with three int codes, filled by setters after the implicit no-arg
 * constructor.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 直播视频动作审核结果的返回
 *
 */

public class BallGameMatchEntry implements Serializable{

    /**
     * All three are primitive ints that start at 0, so an unset code reads the same as a real 0.
     */
    private int broadcastStatus;
    private int status;
    private int videoModel;

    public int getBroadcastStatus() {
        return broadcastStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getVideoModel() {
        return videoModel;
    }

    public void setBroadcastStatus(int broadcastStatus) {
        this.broadcastStatus = broadcastStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVideoModel(int videoModel) {
        this.videoModel = videoModel;
    }
}
