package shared.core.util;

import android.os.Handler;
import android.os.Looper;

/** Runs code on the main thread. */
public class MainHandler {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
