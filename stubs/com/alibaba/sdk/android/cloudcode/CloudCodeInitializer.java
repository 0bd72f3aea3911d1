// Stand-in for Alibaba cloudcode ads (com.alibaba.sdk.android.cloudcode, not served), an ad network:
// start-up.
package com.alibaba.sdk.android.cloudcode;

import android.content.Context;

public class CloudCodeInitializer {
    public static void init(Context context, String appKey, String appId) {
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
