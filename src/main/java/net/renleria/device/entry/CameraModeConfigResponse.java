package net.renleria.device.entry;

import java.io.Serializable;

/**
 * The camera's working mode: read with "cameramode", set with "cameramodeconfig" (0 lets
 * recording start). The reply may carry a panorama picture.
 */
public class CameraModeConfigResponse implements Serializable {

    private int mode;
    private String panoramaBase64;

    public CameraModeConfigResponse() {
    }

    public CameraModeConfigResponse(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getPanoramaBase64() {
        return panoramaBase64;
    }
}
