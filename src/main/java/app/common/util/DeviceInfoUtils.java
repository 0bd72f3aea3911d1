package app.common.util;

import android.os.Build;

/** The phone's brand, model and Android version. */
public class DeviceInfoUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSysVersionName() {
        return Build.VERSION.RELEASE;
    }
}
