package support.common.record;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats for the names of recorded files.
 */
public class FormatUtils {

    /** The current date and time, usable in a file name (20240131_153000). */
    public static String systemFormat() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    }
}
