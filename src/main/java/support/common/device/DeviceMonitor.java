package support.common.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Watches the battery, the clock (each minute) and the network for a recording screen.
 */
public class DeviceMonitor {

    private static final DeviceMonitor instance = new DeviceMonitor();

    public static DeviceMonitor getInstance() {
        return instance;
    }

    public interface BatteryCallback {
        /** Both in percent: the level drawn by the battery view and the level shown as text. */
        void onBatteryChanged(int batteryPower, int power);

        /** The time of day, HH:mm. */
        void onTimeChanged(String time);
    }

    public interface NetworkCallback {
        /** The network now in use: WiFi, 4G (mobile data) or 无网络 (none). */
        void onNetworkChanged(String network);
    }

    private BroadcastReceiver receiver;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    public void registerReceiver(Context context, BatteryCallback callback) {
        unregisterReceiver(context);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    int power = scale > 0 && level >= 0 ? level * 100 / scale : -1;
                    callback.onBatteryChanged(power, power);
                } else {
                    callback.onTimeChanged(currentTime());
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        context.registerReceiver(receiver, filter);
        callback.onTimeChanged(currentTime());
    }

    public void unregisterReceiver(Context context) {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // registered on another context
            }
            receiver = null;
        }
    }

    public void networkChanged(Context context, NetworkCallback callback) {
        cancelNetworkListener();
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        callback.onNetworkChanged(networkName(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                callback.onNetworkChanged(networkName(capabilities));
            }

            @Override
            public void onLost(Network network) {
                callback.onNetworkChanged(networkName(null));
            }
        };
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    public void cancelNetworkListener() {
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        networkCallback = null;
    }

    static String networkName(NetworkCapabilities capabilities) {
        if (capabilities == null) {
            return "无网络";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WiFi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "4G";
        }
        return "无网络";
    }

    private static String currentTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }
}
