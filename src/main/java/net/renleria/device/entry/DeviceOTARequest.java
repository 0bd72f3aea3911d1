/*
 * Carries the firmware URL for an over-the-air update request. The constructor requires the URL,
 * and the setter can replace it later.
 */
package net.renleria.device.entry;

import java.io.Serializable;

public class DeviceOTARequest implements Serializable {

    private String firmwareUrl;

    public DeviceOTARequest(String firmwareUrl) {
        this.firmwareUrl = firmwareUrl;
    }

    public String getFirmwareUrl() {
        return firmwareUrl;
    }

    public void setFirmwareUrl(String firmwareUrl) {
        this.firmwareUrl = firmwareUrl;
    }
}
