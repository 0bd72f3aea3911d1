package net.renleria.util;

import android.content.Context;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.HttpURLConnection;
import java.net.URL;

import net.renleria.network.service.HttpHelper;
import okhttp3.HttpUrl;


/**
 * Network state checks (connected, Wi-Fi, real internet access) and the camera availability check.
 */
public class NetWorkAvaliable {

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * Whether the connected network really reaches the internet: a request that expects HTTP 204.
     * Runs the request on the calling thread. With HttpHelper's host setting on, that server answers it.
     */
    public static boolean isSurfInternet() {
        HttpURLConnection connection = null;
        try {
            String server = HttpHelper.localServer;
            String check = server == null || server.isEmpty() ? "http://connectivitycheck.gstatic.com/generate_204" : HttpUrl.get(server).resolve("/generate_204").toString();
            connection = (HttpURLConnection) new URL(check).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            return connection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Name (SSID) of the Wi-Fi the device is connected to, without the quotes; "" when none.
     */
    public static String connectWifiName() {
        WifiManager wifiManager = (WifiManager) ContextUtils.getContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || "<unknown ssid>".equals(ssid)) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Stores the current Wi-Fi name under local_screen/current_connect_wifi.
     */
    public static void saveCurrentConnectWifi() {
        ContextUtils.getContext().getSharedPreferences("local_screen", Context.MODE_PRIVATE).edit()
                .putString("current_connect_wifi", connectWifiName()).apply();
    }

    /**
     * Whether the camera can be opened (not held by another app, permission granted).
     */
    public static boolean IsCameraUseable() {
        Camera camera = null;
        try {
            camera = Camera.open();
            camera.setParameters(camera.getParameters());
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
