/*
 * Holds two basket regions, left and right, each given by a top-left list and a bottom-right list
 * of floats, as nested serializable types. The two nested classes have identical fields but are
 * separate types, so a value cannot be passed from one to the other without copying.
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.List;

public class DeviceBasketInfoResponse implements Serializable {

    private DeviceRightBasketInfoResponse rightBaseket;
    private DeviceLeftBasketInfoResponse leftBaseket;

    public DeviceLeftBasketInfoResponse getLeftBaseket() {
        return leftBaseket;
    }

    public void setLeftBaseket(DeviceLeftBasketInfoResponse leftBaseket) {
        this.leftBaseket = leftBaseket;
    }

    public DeviceRightBasketInfoResponse getRightBaseket() {
        return rightBaseket;
    }

    public void setRightBaseket(DeviceRightBasketInfoResponse rightBaseket) {
        this.rightBaseket = rightBaseket;
    }

    /**
     * No no-argument constructor is declared, so Java code creating an instance must pass both
     * regions. Either may be null, and its getter then returns null.
     */
    public DeviceBasketInfoResponse(DeviceLeftBasketInfoResponse leftBaseket, DeviceRightBasketInfoResponse rightBaseket) {
        this.leftBaseket = leftBaseket;
        this.rightBaseket = rightBaseket;
    }

    public static class DeviceRightBasketInfoResponse implements Serializable {

        /**
         * The size of each list is not checked here; readers must handle null or short lists
         * themselves.
         */
        private List<Float> leftTop;
        private List<Float> rightBottom;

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
    }

    public static class DeviceLeftBasketInfoResponse implements Serializable {

        private List<Float> leftTop;
        private List<Float> rightBottom;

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
    }
}
