// Stand-in for Alibaba cloudcode ads (com.alibaba.sdk.android.cloudcode, not served), an ad network:
// the answer every load gets here: the ad network is not reachable, so there is no ad.
package com.alibaba.sdk.android.cloudcode;

import android.os.Handler;
import android.os.Looper;

final class NoAd {
    private NoAd() {
    }

    static void report(AdLoadListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.loadFail("-1", "no ad: the ad network is not available"));
        }
    }
}
