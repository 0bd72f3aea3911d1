// Working replacement for hjq Toast (com.hjq:toast, not served): shows a short platform Toast on the
// main thread with the application context.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context appContext;
    private static Toast current;

    private ToastUtils() {
    }

    public static void show(int id) {
        Context c = context();
        if (c != null) {
            show(c.getText(id));
        }
    }

    public static void show(Object object) {
        show(object == null ? "null" : object.toString());
    }

    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        Runnable r = () -> {
            Context c = context();
            if (c == null) {
                return;
            }
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(c, text, Toast.LENGTH_SHORT);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            HANDLER.post(r);
        }
    }

    private static Context context() {
        if (appContext == null) {
            try {
                appContext = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return appContext;
    }
}
