/*
 * A serializable wrapper for a Wi-Fi scan result list; the list stays null until setWifiList is
 * called.
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.List;

public class ScanWifiEntry implements Serializable {
    private List<ScanWifiListEntry> wifiList;

    public List<ScanWifiListEntry> getWifiList() {
        return wifiList;
    }

    public void setWifiList(List<ScanWifiListEntry> wifiList) {
        this.wifiList = wifiList;
    }
}
