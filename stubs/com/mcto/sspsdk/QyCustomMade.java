// Stand-in for the iQIYI ad SDK (com.mcto.sspsdk, not served), an ad network:
// what the SDK may read on the device.
package com.mcto.sspsdk;

public abstract class QyCustomMade {
    public String getOaid() {
        return null;
    }

    public boolean isCanUsePhoneAndroidId() {
        return false;
    }

    public boolean isCanUsePhoneIMEI() {
        return false;
    }

    public boolean isCanUsePhoneMacAddress() {
        return false;
    }

    public boolean isCanUsePhoneWifiSSID() {
        return false;
    }

    public boolean alist() {
        return false;
    }
}
