/*
 * Shows an interstitial template ad at most once. Under the object lock, showInteractionExpressAd
 * checks that the ad has not been shown, that the activity is alive and that the call is on the
 * main thread. It then sets shown and hands off to the subclass's showAd. destroy dismisses any
 * dialog that is showing before it runs the base destroy.
 */
package com.norrinix.loader.listener;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;

import com.fenlero.immo.Logger;
import com.norrinix.loader.view.InteractTemplateAdDialog;

/**
 * 插屏广告封装类
 */
public abstract class InteractionExpressAdCallBack extends ExpressAdCallBack {

    public static final String TAG2 = "InteractionExpressAdCallBack";
    //是否已调用显示
    public boolean shown;
    public InteractTemplateAdDialog dialog;

    @Override
    public void destroy() {
        // Each step has its own try, so a failure while dismissing the dialog still lets
        // super.destroy run.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            super.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setDialog(InteractTemplateAdDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 展示插屏广告
     *
     * @param activity 展示ativity
     * @return boolean 是否展示成功
     */
    public synchronized boolean showInteractionExpressAd(Activity activity) {
        if (shown) {
            Logger.info(TAG2, "showInteractionExpressAd. ad is already shown");
            return false;
        }
        if (activity == null) {
            Logger.info(TAG2, "showInteractionExpressAd. activity is null");
            return false;
        }
        if (activity.isFinishing()) {
            Logger.info(TAG2, "showInteractionExpressAd. activity is Finishing");
            return false;
        }
        // Activity.isDestroyed exists only from API 17, so older devices skip this check.
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            Logger.info(TAG2, "showInteractionExpressAd. activity is Destroyed");
            return false;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger.warn(TAG2, "You must call showInteractionExpressAd(Activity activity) method on the main thread");
            return false;
        }
        // shown is set before showAd runs, so a false result from showAd still blocks any later
        // attempt.
        shown = true;
        return showAd(activity);
    }

    /**
     * 插屏广告显示
     *
     * @param activity 展示广告的ativity
     * @return 是否显示成功
     */
    public abstract boolean showAd(Activity activity);
}
