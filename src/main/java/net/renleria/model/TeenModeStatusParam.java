/*
 * Mutable, serializable holder that pairs a device string with a user id string; both stay null
 * until their setters run.
 */
package net.renleria.model;

import java.io.Serializable;

public class TeenModeStatusParam implements Serializable {
    private String device;
    private String userId;

    public String getDevice() {
        return this.device;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
