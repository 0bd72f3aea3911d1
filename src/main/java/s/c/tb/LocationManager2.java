package s.c.tb;

import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import net.renleria.application.RenleriaApplication;

/** One fresh position (with city names) from the Tencent location SDK for the home pages. */
public class LocationManager2 {

    /** Told once per request. */
    public interface LocationCallback {
        void onSuccess(TencentLocation location);

        default void onFailed(int error, String reason) {
        }
    }

    private static final LocationManager2 instance = new LocationManager2();
    private TencentLocationListener listener;

    public static LocationManager2 getInstance() {
        return instance;
    }

    private TencentLocationManager manager() {
        return TencentLocationManager.getInstance(RenleriaApplication.context());
    }

    public void requestLocation(LocationCallback callback) {
        stopLocationClient();
        listener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                if (error == TencentLocation.ERROR_OK) {
                    callback.onSuccess(location);
                } else {
                    callback.onFailed(error, reason);
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
            }
        };
        TencentLocationRequest request = TencentLocationRequest.create()
                .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        int result = manager().requestSingleFreshLocation(request, listener, Looper.getMainLooper());
        if (result != 0) {
            callback.onFailed(result, "request failed");
        }
    }

    public void stopLocationClient() {
        if (listener != null) {
            manager().removeUpdates(listener);
            listener = null;
        }
    }
}
