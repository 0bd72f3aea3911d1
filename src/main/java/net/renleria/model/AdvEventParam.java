/*
 * Serializable carrier of one task id, an event type string and an event count, set together at
 * construction and changeable afterwards through setters.
 */
package net.renleria.model;

import java.io.Serializable;

public class AdvEventParam implements Serializable{

    private String advertisingDetectionTaskId;
    private String eventType;
    private int eventCount;

    /**
     * The only constructor, so an instance always starts with all three values supplied; nothing
     * is checked, so null strings or a negative count are stored as given.
     */
    public AdvEventParam(String advertisingDetectionTaskId, String eventType, int eventCount) {
        this.advertisingDetectionTaskId = advertisingDetectionTaskId;
        this.eventType = eventType;
        this.eventCount = eventCount;
    }

    public String getAdvertisingDetectionTaskId() {
        return advertisingDetectionTaskId;
    }

    public int getEventCount() {
        return eventCount;
    }

    public String getEventType() {
        return eventType;
    }

    public void setAdvertisingDetectionTaskId(String advertisingDetectionTaskId) {
        this.advertisingDetectionTaskId = advertisingDetectionTaskId;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
