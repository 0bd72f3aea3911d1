// Stand-in for Baidu mobads (com.baidu.mobads.sdk.api, not served), an ad network: the answer every load gets here:
// the ad network is not reachable, so there is no ad.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class NoAd {
    static final int CODE = 100000;
    static final String MESSAGE = "no ad: the ad network is not available";

    private NoAd() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
