package app.core.manager;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import net.renleria.device.view.DeviceCourtLoadingPop;
import net.renleria.view.DefaultLoadingPop;

/**
 * The app-wide loading pops: the plain spinner and the camera-device one with a message that can
 * change while it shows. One of each is shown at a time.
 */
public class LoadingManager {

    private static final LoadingManager instance = new LoadingManager();

    private BasePopupView loadingPop;
    private DeviceCourtLoadingPop deviceLoadingPop;

    public static LoadingManager getInstance() {
        return instance;
    }

    public void showLoadingPop(Context context, boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        dismissLoadingPop();
        loadingPop = new XPopup.Builder(context)
                .dismissOnBackPressed(dismissOnBackPressed)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .asCustom(new DefaultLoadingPop(context))
                .show();
    }

    public void dismissLoadingPop() {
        if (loadingPop != null) {
            loadingPop.dismiss();
            loadingPop = null;
        }
    }

    public void showDeviceLoadingPop(Context context, String message) {
        dismissDeviceLoadingPop();
        deviceLoadingPop = new DeviceCourtLoadingPop(context, message);
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(deviceLoadingPop)
                .show();
    }

    public void updateMsg(String message) {
        if (deviceLoadingPop != null) {
            deviceLoadingPop.updateMsg(message);
        }
    }

    public void dismissDeviceLoadingPop() {
        if (deviceLoadingPop != null) {
            deviceLoadingPop.dismiss();
            deviceLoadingPop = null;
        }
    }
}
