// Stand-in for walle (com.meituan.android.walle, not served), which reads a channel written into the
// APK signing block by the release build; builds here write none, so there is no channel.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context) {
        return null;
    }
}
