// Stand-in for JPush (cn.jpush.android, not served), a push service: the vendor-channel plugin hooks.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

public class JPluginPlatformInterface {
    public JPluginPlatformInterface(Context context) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }
}
