/*
 * Holds the four corners of a court region, each as a list of floats, for serialization.
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.List;

public class DeviceCourtInfoResponse implements Serializable {

    /**
     * Each corner list may be null or of any length; nothing here checks that all four are present
     * or that they agree in size.
     */
    private List<Float> leftBottom;
    private List<Float> leftTop;
    private List<Float> rightBottom;
    private List<Float> rightTop;

    public List<Float> getLeftBottom() {
        return leftBottom;
    }

    public void setLeftBottom(List<Float> leftBottom) {
        this.leftBottom = leftBottom;
    }

    public List<Float> getLeftTop() {
        return leftTop;
    }

    public void setLeftTop(List<Float> leftTop) {
        this.leftTop = leftTop;
    }

    public List<Float> getRightBottom() {
        return rightBottom;
    }

    public void setRightBottom(List<Float> rightBottom) {
        this.rightBottom = rightBottom;
    }

    public List<Float> getRightTop() {
        return rightTop;
    }

    public void setRightTop(List<Float> rightTop) {
        this.rightTop = rightTop;
    }
}
