/*
 * Main-thread task posted by InteractionAdCallBack.showAd. When the outer listener's flag is set,
 * it shows the interstitial in ads[0] with showFullScreenAD. Otherwise it calls show, using the
 * given activity.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.ThreadHelper;

public class ShowInteractionTask implements ThreadHelper.MainThreadTask {

    public final InteractionAdCallBack outer;
    public final Activity activity;

    public ShowInteractionTask(InteractionAdCallBack outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (outer.outer.flag) {
            outer.outer.ads[0].showFullScreenAD(activity);
        } else {
            outer.outer.ads[0].show(activity);
        }
    }
}
