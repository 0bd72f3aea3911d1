/*
 * Static helper that hands a Runnable to the given view so it runs on the next animation frame.
 */
package net.renleria.view.bigpicture;

import android.annotation.TargetApi;
import android.view.View;

/**
 * {@link View#postOnAnimation(Runnable)} requires API level 16
 */
@TargetApi(16)
public class SDK16 {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
