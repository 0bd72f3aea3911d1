// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk, not served), a push service: the push service
// is not reachable here, so aliases go nowhere.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void setAlias(Context context, String alias, String category) {
    }
}
