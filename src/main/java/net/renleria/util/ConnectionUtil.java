/*
 * Reports whether the device has an active network by asking the system connectivity service. A
 * null context, or no active network, gives false.
 */
package net.renleria.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionUtil {
    public static boolean isNetWorkConnected(Context context) {
        boolean rs = false;
        if(context!=null){
            ConnectivityManager mConnMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetInfo = mConnMgr.getActiveNetworkInfo();
            if (mNetInfo != null) {
                rs = true;
            }
        }
        return rs;
    }
}
