/*
 * Shows short toasts for common outcomes. Four helpers each show a fixed string resource: bad
 * network, failing server services, a successful edit and bad location data. postMessage shows
 * text chosen by the caller.
 */
package net.renleria.live.common;

import android.content.Context;
import android.widget.Toast;

import net.renleria.R;

public class ToastCommon {

    public static void badNetWork(Context context){
        Toast.makeText(context, R.string.hint_invalid_network, Toast.LENGTH_SHORT).show();
    }
    
    public static void badServerServices(Context context) {
        Toast.makeText(context, R.string.hint_invalid_services, Toast.LENGTH_SHORT).show();
    }
    
    public static void editSuccessful(Context context) {
        Toast.makeText(context, R.string.hint_edit_successful, Toast.LENGTH_SHORT).show();
    }

    public static void badLocationData(Context context) {
        Toast.makeText(context, R.string.hint_bad_location_data, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Unlike the other helpers, shows the given text as it is rather than a string resource.
     */
    public static void postMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
