/*
 * Lazily created, process-wide single instance that keeps the context from its first getInstance
 * call, ignoring later ones, and hands out new SplashView.Builder objects bound to it.
 */
package com.norrinix.loader.view;

import android.content.Context;

public class AdViewCreator {
    public static AdViewCreator instance;

    public Context appContext;

    public AdViewCreator(Context context) {
        this.appContext = context;
    }

    public static AdViewCreator getInstance(Context context) {
        if (instance == null) {
            instance = new AdViewCreator(context);
        }
        return instance;
    }

    public SplashView.Builder createSplashViewBuilder() {
        return new SplashView.Builder(appContext);
    }

}
