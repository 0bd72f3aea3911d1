// Stand-in for the old Umeng update SDK (com.umeng.update, discontinued), an update service that is
// not reachable here: a check reports a timeout (status 3) and shows no dialog.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    public static final int STATUS_TIMEOUT = 3;
    private static UmengUpdateListener updateListener;

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
    }

    public static void forceUpdate(Context context) {
        UmengUpdateListener l = updateListener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onUpdateReturned(STATUS_TIMEOUT, null));
        }
    }
}
