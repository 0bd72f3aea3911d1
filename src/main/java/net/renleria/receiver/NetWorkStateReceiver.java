/*
 * Reacts to connectivity broadcasts by notifying an optional listener and, below API 21, also
 * checking Wi-Fi and mobile state. On every API level it then clears a stored schedule id when the
 * current Wi-Fi name differs from the saved one.
 */
package net.renleria.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;

public class NetWorkStateReceiver extends BroadcastReceiver {

    /**
     * The field stays null when the no-argument constructor is used, and then no callback is made.
     */
    public OnNetWorkChange netWorkListener;

    public NetWorkStateReceiver() {

    }


    public NetWorkStateReceiver(OnNetWorkChange netWorkListener) {
        super();
        this.netWorkListener = netWorkListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context skips all handling.
        if (context == null) {
        } else {
            // Below API 21 the listener is called before the state check, and the check runs only
            // when both networks are reported.
            if (Build.VERSION.SDK_INT < 21) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mMoblie = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (netWorkListener != null) {
                    netWorkListener.netWorkChange();
                }
                if (mWifi != null && mMoblie != null) {
                    // When both are connected nothing happens. When exactly one is connected,
                    // isSurfInternet is called and its result is discarded. When neither is
                    // connected, a toast is shown.
                    if (!mWifi.isConnected() || !mMoblie.isConnected()) {
                        if (mWifi.isConnected() && !mMoblie.isConnected()) {
                            NetWorkAvaliable.isSurfInternet();
                        } else if (!mWifi.isConnected() && mMoblie.isConnected()) {
                            NetWorkAvaliable.isSurfInternet();
                        } else {     //WIFI和移动数据都已断开
                            Toast.makeText(context, "WIFI已断开,移动数据已断开", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                if (netWorkListener != null) {
                    netWorkListener.netWorkChange();
                }

            }
            // When the connected Wi-Fi name no longer matches the one saved under local_screen,
            // the saved current_scheduleId is reset to an empty string.
            if (!TextUtils.equals(NetWorkAvaliable.connectWifiName(), SharedPreferencesUtil.getString("local_screen", "current_connect_wifi"))) {
                SharedPreferencesUtil.setStringInfo("local_screen", "current_scheduleId", "");
            }
        }
    }

    public interface OnNetWorkChange {
        void netWorkChange();

    }
}
