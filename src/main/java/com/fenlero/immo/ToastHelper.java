package com.fenlero.immo;

import android.content.Context;
import android.widget.Toast;

/**
 * 广告SDK的提示：在主线程弹出短提示
 */
public class ToastHelper {

    public static volatile ToastHelper instance;

    public final Context context;

    public ToastHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ToastHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ToastHelper.class) {
                if (instance == null) {
                    instance = new ToastHelper(context);
                }
            }
        }
        return instance;
    }

    public void show(final String text) {
        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
