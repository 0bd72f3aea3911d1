/*
 * Holds three images of the playing site as Base64 strings: a panorama plus left-court and
 * right-court views. Each image is read and written through its own getter and setter and stays
 * null until set.
 */
package net.renleria.device.entry;

import java.io.Serializable;

/**
 * 设备端场地图片
 */
public class DeviceSitePicResponse implements Serializable {
    //全景
    private String panoramaBase64;

    //左场
    private String leftCourtBase64;

    //右场
    private String rightCourtBase64;

    public String getLeftCourtBase64() {
        return leftCourtBase64;
    }

    public String getPanoramaBase64() {
        return panoramaBase64;
    }

    public String getRightCourtBase64() {
        return rightCourtBase64;
    }

    public void setLeftCourtBase64(String leftCourtBase64) {
        this.leftCourtBase64 = leftCourtBase64;
    }

    public void setPanoramaBase64(String panoramaBase64) {
        this.panoramaBase64 = panoramaBase64;
    }

    public void setRightCourtBase64(String rightCourtBase64) {
        this.rightCourtBase64 = rightCourtBase64;
    }
}
