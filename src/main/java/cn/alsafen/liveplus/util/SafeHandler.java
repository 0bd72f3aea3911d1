/*
 * A Handler that holds its Handler.Callback target through a WeakReference and forwards each
 * message to it only while the target has not been collected. Messages that arrive afterwards are
 * dropped.
 */
package cn.alsafen.liveplus.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SafeHandler<T extends Handler.Callback> extends Handler {
    public WeakReference<T> containerRef;

    public SafeHandler(WeakReference<T> containerRef) {
        this.containerRef = containerRef;
    }

    public SafeHandler(T container) {
        this.containerRef = new WeakReference<T>(container);
    }

    public T getContainer() {
        return containerRef.get();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        T container = getContainer();
        if (container != null) {
            container.handleMessage(msg);
        }
    }
}
