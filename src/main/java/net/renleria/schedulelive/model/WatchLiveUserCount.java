/*
 * Serializable holder for two live-broadcast counters, watchLiveUserCount and onlineHotCount. Both
 * are reachable as public fields and through getters and setters, and toString prints both.
 */
package net.renleria.schedulelive.model;

import java.io.Serializable;

public class WatchLiveUserCount implements Serializable {

    public int  watchLiveUserCount;
    public int  onlineHotCount;

    public int getOnlineHotCount() {
        return onlineHotCount;
    }

    public int getWatchLiveUserCount() {
        return watchLiveUserCount;
    }

    public void setOnlineHotCount(int onlineHotCount) {
        this.onlineHotCount = onlineHotCount;
    }

    public void setWatchLiveUserCount(int watchLiveUserCount) {
        this.watchLiveUserCount = watchLiveUserCount;
    }

    @Override
    public String toString() {
        return "WatchLiveUserCount{" +
                "watchLiveUserCount=" + watchLiveUserCount +
                ", onlineHotCount=" + onlineHotCount +
                '}';
    }
}
