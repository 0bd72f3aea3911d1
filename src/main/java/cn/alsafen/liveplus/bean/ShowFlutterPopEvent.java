/*
 * Carries a schedule id and a match status, both as strings, in public non-final fields set by its
 * single constructor.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

public class ShowFlutterPopEvent implements Serializable {
    public String scheduleId;
    public String matchStatus;

    public ShowFlutterPopEvent(String scheduleId, String matchStatus) {
        this.scheduleId = scheduleId;
        this.matchStatus = matchStatus;
    }
}
