/*
 * Describes a notice shown as an image: a time window from startTime to endTime, the image width
 * and height, show and showCancel flags, an impression int, a version, a list of role strings and
 * a list of actions. Each action pairs a URL with an AreaBean rectangle given by x, y, width and
 * height. All three classes only store values in public fields with getters and setters, and
 * unlike the other entries here none of them implements Serializable.
 */
package net.renleria.model;

import java.util.List;

public class PublicNoticeEntry {

    /**
     * Both times are longs and no unit is fixed here. Nothing checks that startTime comes before
     * endTime.
     */
    public long endTime;
    public int imageHeight;
    public int imageWidth;
    public int impression;
    public boolean show;
    public boolean showCancel;
    public long startTime;
    public String toastImageUrl;
    public int version;
    /**
     * Both lists are kept by reference and stay null until set, so callers must check for null
     * before iterating.
     */
    public List<ActionsBean> actions;
    public List<String> roles;

    public List<ActionsBean> getActions() {
        return actions;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImpression() {
        return impression;
    }

    public List<String> getRoles() {
        return roles;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getToastImageUrl() {
        return toastImageUrl;
    }

    public int getVersion() {
        return version;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImpression(int impression) {
        this.impression = impression;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setToastImageUrl(String toastImageUrl) {
        this.toastImageUrl = toastImageUrl;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * It is a static nested class, so it can be created without an outer PublicNoticeEntry, for
     * example new PublicNoticeEntry.ActionsBean().
     */
    public static class ActionsBean {

        public AreaBean area;
        public String url;

        public AreaBean getArea() {
            return area;
        }

        public String getUrl() {
            return url;
        }

        public void setArea(AreaBean area) {
            this.area = area;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * A rectangle stored as four ints. No unit or origin is set here, and nothing checks width
         * or height, so they may be zero or negative. For example, x=10, y=20, width=100,
         * height=50 spans x from 10 to 110 and y from 20 to 70.
         */
        public static class AreaBean {

            public int x;
            public int y;
            public int width;
            public int height;

            public int getHeight() {
                return height;
            }

            public int getWidth() {
                return width;
            }

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setX(int x) {
                this.x = x;
            }

            public void setY(int y) {
                this.y = y;
            }
        }
    }
}
