// Working replacement for JiaoZiVideoPlayer 5.x as forked by the app (fm.jiecao.jcvideoplayer_lib, not served): time text.
package fm.jiecao.jcvideoplayer_lib;

import java.util.Locale;

public class JCUtils {
    public static String stringForTime(long timeMs) {
        if (timeMs <= 0 || timeMs >= 24L * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60, minutes = (totalSeconds / 60) % 60, hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
