/*
 * A mutable latitude and longitude pair. The constructor overwrites the 0.0 defaults, and neither
 * the constructor nor the setters check ranges.
 */
package com.norrinix.loader;

/**
 * 媒体可以提供经纬度信息
 */
public class ReaperLocation {
    /**
     * 纬度
     */
    public double latitude = 0.0;
    /**
     * 经度
     */
    public double longitude = 0.0;

    public ReaperLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
