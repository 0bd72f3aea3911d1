package net.renleria.util;

import android.app.Activity;
import android.content.Context;

/**
 * The application context for helpers that have none of their own, and the check that a screen
 * is still there before a late callback touches it.
 */
public class ContextUtils {

    private static Context appContext;

    /** Called once at start with the application. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return appContext;
    }

    /** False when there is no context, or it is an activity that is finishing or destroyed. */
    public static boolean checkContext(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
