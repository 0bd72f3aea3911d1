package shared.common.wifi.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;

/** The phone's Wi-Fi: the manager, the joined network's name and addresses, channels. */
public class WifiUtils {

    public static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isWifiEnable(Context context) {
        WifiManager manager = getWifiManager(context);
        return manager != null && manager.isWifiEnabled();
    }

    /** The joined network's name without quotes; "" when there is none. */
    public static String getCurrentSsid(Context context) {
        WifiManager manager = getWifiManager(context);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        return info.getSSID().replace("\"", "");
    }

    /** The phone's address in the Wi-Fi network, e.g. 192.168.1.23; "" when not joined. */
    public static String getIPAddress(Context context) {
        WifiManager manager = getWifiManager(context);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        return info == null || info.getIpAddress() == 0 ? "" : intToIp(info.getIpAddress());
    }

    /** The Wi-Fi network's gateway address; "" when not joined. */
    public static String getGateWayIp(Context context) {
        WifiManager manager = getWifiManager(context);
        DhcpInfo dhcp = manager == null ? null : manager.getDhcpInfo();
        return dhcp == null || dhcp.gateway == 0 ? "" : intToIp(dhcp.gateway);
    }

    private static String intToIp(int ip) {
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
    }

    /** The Wi-Fi channel of a frequency in MHz: 2412 -> 1, 2484 -> 14, 5180 -> 36; -1 otherwise. */
    public static int getChannel(int frequency) {
        if (frequency == 2484) {
            return 14;
        }
        if (frequency >= 2412 && frequency < 2484) {
            return (frequency - 2412) / 5 + 1;
        }
        if (frequency >= 5000 && frequency <= 5900) {
            return (frequency - 5000) / 5;
        }
        return -1;
    }

    /**
     * Whether two addresses lie in one /24 network (the first three numbers agree), the network of
     * the gateway when one is given.
     */
    public static boolean isSameLocalNetwork(String ip, String otherIp, String gateway) {
        String prefix = prefix(ip);
        if (prefix == null || !prefix.equals(prefix(otherIp))) {
            return false;
        }
        return gateway == null || gateway.isEmpty() || prefix.equals(prefix(gateway));
    }

    private static String prefix(String ip) {
        if (ip == null) {
            return null;
        }
        int last = ip.lastIndexOf('.');
        return last > 0 ? ip.substring(0, last) : null;
    }
}
