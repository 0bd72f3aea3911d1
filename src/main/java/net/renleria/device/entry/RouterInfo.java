package net.renleria.device.entry;

import java.io.Serializable;

/**
 * One Wi-Fi network found by a scan: its name, MAC, frequency and channel, signal level (0 to 4),
 * security label, and whether a device answered behind it (networkAvailable).
 */
public class RouterInfo implements Serializable {
    public String mSsid;
    public String mMac;
    public int mFrequency;
    public int mChannel;
    public int mStrength;
    public String mSecurity;
    public boolean networkAvailable;

    @Override
    public String toString() {
        return "RouterInfo{mSsid='" + mSsid + "', mMac='" + mMac + "', mFrequency=" + mFrequency
                + ", mChannel=" + mChannel + ", mStrength=" + mStrength + ", mSecurity='" + mSecurity
                + "', networkAvailable=" + networkAvailable + "}";
    }
}
