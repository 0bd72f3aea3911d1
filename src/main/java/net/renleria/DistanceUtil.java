package net.renleria;

import com.baidu.mapapi.model.LatLng;

import java.math.BigDecimal;

public class DistanceUtil {

    /**
     * Returns metres with one decimal, rounded half-up (BigDecimal rounding mode 4).
     */
    public static String getDistance(LatLng latLng1, LatLng latLng2) {
        // This factor converts degrees to radians.
        double radLat1 = latLng1.latitude * 0.017453292519943295;
        double radLat2 = latLng2.latitude * 0.017453292519943295;
        double radLng1 = latLng1.longitude * 0.017453292519943295;
        double radLng2 = latLng2.longitude * 0.017453292519943295;
        // rounding can push the cosine just above 1 for identical points, which would make acos return NaN
        double cos = Math.min(1.0, Math.sin(radLat1) * Math.sin(radLat2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLng2 - radLng1));
        // spherical law of cosines with an earth radius in kilometres
        double s = Math.acos(cos) * 6371.0;
        // Converts the kilometre result to metres.
        s = s * 1000.0;
        return new BigDecimal(s).setScale(1, 4).toString();
    }

    public static String getDistanceStr(LatLng latLng1, LatLng latLng2) {
        String temp = getDistance(latLng1, latLng2);
        // More than three integer digits means at least 1000 m, so the value is shown in km.
        // Example: "12345.6" gives 12345.6/100 = 123.456, rint 123, /10 = 12.3, so "12.3km".
        if (temp.contains(".")) {
            String tempNum = temp.split("\\.")[0];
            int len = tempNum.length();
            if (len < 4) {
                return temp + "m";
            }
            // rint rounds halves to even, so 1250.0 gives 12.5, then 12, shown as "1.2km".
            return (Math.rint(Double.parseDouble(temp) / 100) / 10) + "km";
        } else {
            return temp + "m";
        }

    }
}
