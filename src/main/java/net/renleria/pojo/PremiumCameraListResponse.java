/*
 * Pairs a count with a list of PremiumCameraRecordResponse items. Nothing keeps count equal to the
 * list's size, and the list may be null.
 */
package net.renleria.pojo;

import java.io.Serializable;
import java.util.List;

public class PremiumCameraListResponse implements Serializable {
    public int count;//高光时刻数量
    public List<PremiumCameraRecordResponse> scheduleHighlights;//高光时刻列表

    public int getCount() {
        return count;
    }

    public List<PremiumCameraRecordResponse> getScheduleHighlights() {
        return scheduleHighlights;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setScheduleHighlights(List<PremiumCameraRecordResponse> scheduleHighlights) {
        this.scheduleHighlights = scheduleHighlights;
    }
}
