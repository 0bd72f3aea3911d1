// Stand-in for the Tencent LiteAV SDK (served in com.tencent.liteav:LiteAVSDK_Professional, whose AAR
// fails bytecode verification in the JVM host): what a V2TXLivePlayer reports.
package com.tencent.live2;

import android.os.Bundle;

public abstract class V2TXLivePlayerObserver {
    public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
    }

    public void onVideoPlayStatusUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayStatus status, V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
    }
}
