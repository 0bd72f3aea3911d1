// Stand-in for Alibaba cloudcode ads (com.alibaba.sdk.android.cloudcode, not served), an ad network:
// log level.
package com.alibaba.sdk.android.cloudcode;

import com.alibaba.sdk.android.logger.LogLevel;

public class CloudCodeLog {
    public static void setLevel(LogLevel level) {
    }
}
