/*
 * Serializable parameter object carrying an int consumeType and a long sourceId, plus two download
 * flags. The two constructors differ only in whether those flags are supplied.
 */
package net.renleria.model;

import java.io.Serializable;

public class VipActionParam implements Serializable{

    /**
     * consumeType is a bare int with no range check here, so any value is accepted.
     */
    public int consumeType;
    public long sourceId;
    public boolean downloadOwnVideo;
    public boolean costDownloadOwnCount;

    /**
     * Leaves downloadOwnVideo and costDownloadOwnCount at their default false, the same as calling
     * the four-argument form with false, false.
     */
    public VipActionParam(int consumeType, long sourceId) {
        this.consumeType = consumeType;
        this.sourceId = sourceId;
    }

    public VipActionParam(int consumeType, long sourceId, boolean downloadOwnVideo, boolean costDownloadOwnCount) {
        this.consumeType = consumeType;
        this.sourceId = sourceId;
        this.downloadOwnVideo = downloadOwnVideo;
        this.costDownloadOwnCount = costDownloadOwnCount;
    }

    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public boolean isDownloadOwnVideo() {
        return downloadOwnVideo;
    }

    public void setDownloadOwnVideo(boolean downloadOwnVideo) {
        this.downloadOwnVideo = downloadOwnVideo;
    }

    public boolean isCostDownloadOwnCount() {
        return costDownloadOwnCount;
    }

    public void setCostDownloadOwnCount(boolean costDownloadOwnCount) {
        this.costDownloadOwnCount = costDownloadOwnCount;
    }
}
