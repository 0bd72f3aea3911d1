/*
 * A serializable record for one network from a Wi-Fi scan, with a getter and setter per field and
 * no validation or conversion.
 */
package net.renleria.device.entry;

import java.io.Serializable;

public class ScanWifiListEntry implements Serializable {
    /**
     * authMode and encType are ints, like the same-named fields in RYDeviceEvent, so a scanned
     * entry's values can be passed straight to that event's constructor.
     */
    private int authMode;
    private String bssid;
    /**
     * An int, not a boolean; this class stores it without interpreting it.
     */
    private int connected;
    private int encType;
    private int rssiQuality;
    private String ssid;

    public int getAuthMode() {
        return authMode;
    }

    public String getBssid() {
        return bssid;
    }

    public int getConnected() {
        return connected;
    }

    public int getEncType() {
        return encType;
    }

    public int getRssiQuality() {
        return rssiQuality;
    }

    public String getSsid() {
        return ssid;
    }

    public void setAuthMode(int authMode) {
        this.authMode = authMode;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setConnected(int connected) {
        this.connected = connected;
    }

    public void setEncType(int encType) {
        this.encType = encType;
    }

    public void setRssiQuality(int rssiQuality) {
        this.rssiQuality = rssiQuality;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
