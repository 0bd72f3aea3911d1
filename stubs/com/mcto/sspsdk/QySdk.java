// Stand-in for the iQIYI ad SDK (com.mcto.sspsdk, not served), an ad network:
// the network is not reachable here, so start-up reports failure.
package com.mcto.sspsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QySdk {
    private static final QyClient CLIENT = new QyClient();

    public interface InitCallBack {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, QySdkConfig config, InitCallBack callBack) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.fail(QyClient.NO_AD, "the ad network is not available"));
        }
    }

    public static QyClient getAdClient() {
        return CLIENT;
    }
}
