package net.renleria.device.entry;

import java.io.Serializable;

/** Progress of a firmware update ("firmwareota"). */
public class DeviceOTAResponse implements Serializable {

    private int status;
    private int progress;

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }
}
