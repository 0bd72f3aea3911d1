/*
 * Holds points and user_count, both kept as strings rather than numbers, so callers must parse
 * them; NotifyLiveDescResponse nests one in its data field.
 */
package cn.alsafen.liveplus.http.service;

import java.io.Serializable;

public class NotifyLiveDescDataResponse implements Serializable {
    private String points;
    private String user_count;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }
}
