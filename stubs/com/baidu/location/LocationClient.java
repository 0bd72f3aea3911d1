// Stand-in for the Baidu location SDK (com.baidu.location, not served), a device location service: the Baidu location
// service is not reachable here, so every start or request reports, as the SDK does when it cannot
// locate, a location whose type is a failure (TypeServerError) and that holds no place. The setting
// -Drenleria.location=<latitude>,<longitude>,<city> (off by default) stands for a device that is
// there: each start or request then reports a GPS fix at those coordinates in that city. A stopped
// client reports nothing, also what was asked before stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        report();
    }

    public void restart() {
        started = true;
        report();
    }

    public int requestLocation() {
        report();
        return 0;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    private void report() {
        BDLocation location = new BDLocation();
        String[] fix = System.getProperty("renleria.location", "").split(",", 3);
        if (fix.length == 3) {
            location.setLatitude(Double.parseDouble(fix[0].trim()));
            location.setLongitude(Double.parseDouble(fix[1].trim()));
            location.setCity(fix[2].trim());
            location.setLocType(BDLocation.TypeGpsLocation);
        } else {
            location.setLocType(BDLocation.TypeServerError);
        }
        main.post(() -> {
            if (!started) {
                return;
            }
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
        });
    }
}
