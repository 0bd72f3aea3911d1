// Stand-in for the UPnP casting module (com.media.cast.upnp, not served), a device service: nothing
// is started, so there is nothing to close.
package com.media.cast.upnp;

import android.content.Context;

public class UpnpManager {
    public static UpnpManager newInstance() {
        return new UpnpManager();
    }

    public void closeUpnpService(Context context) {
    }
}
