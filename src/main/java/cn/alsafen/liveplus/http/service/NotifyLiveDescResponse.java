/*
 * Pairs an integer status with a nested NotifyLiveDescDataResponse; data stays null until set, so
 * check it before reading points.
 */
package cn.alsafen.liveplus.http.service;

import java.io.Serializable;

public class NotifyLiveDescResponse implements Serializable {
    private NotifyLiveDescDataResponse data;
    private int status;

    public NotifyLiveDescDataResponse getData() {
        return data;
    }

    public void setData(NotifyLiveDescDataResponse data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
