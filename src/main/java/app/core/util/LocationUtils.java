package app.core.util;

/** The place names of leagues as shown on their pages. */
public class LocationUtils {

    /**
     * Two levels of the place, separated by a space: "province city"; for a municipality (province
     * equal to city) "city district"; missing levels are left out, and "" when all are missing.
     */
    public static String locationFormat(String province, String city, String district) {
        if (province != null) {
            if (city != null) {
                if (province.equals(city)) {
                    return district == null ? city : city + " " + district;
                }
                return province + " " + city;
            }
            return district != null ? province + " " + district : province;
        }
        if (city != null) {
            return district != null ? city + " " + district : city;
        }
        return district == null ? "" : district;
    }
}
