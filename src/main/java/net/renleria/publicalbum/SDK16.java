/*
 * Calls View.postOnAnimation, which exists from API 16, so the action runs on the next animation
 * frame.
 */
package net.renleria.publicalbum;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
