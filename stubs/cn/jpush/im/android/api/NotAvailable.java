// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service:
// the answer every call gets here: the IM service is not reachable.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

final class NotAvailable {
    static final int CODE = 871300;
    static final String MESSAGE = "the IM service is not available";

    private NotAvailable() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
