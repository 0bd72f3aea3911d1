// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service:
// the answer a call gets when no IM server is reached, and the hand-over of results to the main
// thread.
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
