package shared.common.utils;

/** Distances in metres as shown to users: "850.0m", or "1.2km" from 1000 m on. */
public class DistanceUtils {

    /** The metres text as DistanceUtil.getDistanceStr shows it; other text is returned as it is. */
    public static String getDistanceStr(String metres) {
        double value;
        try {
            value = Double.parseDouble(metres);
        } catch (NumberFormatException e) {
            return metres;
        }
        if (value < 1000) {
            return value + "m";
        }
        return (Math.rint(value / 100) / 10) + "km";
    }
}
