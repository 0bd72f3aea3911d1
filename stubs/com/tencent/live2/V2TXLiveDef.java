// Stand-in for the Tencent LiteAV SDK (served in com.tencent.liteav:LiteAVSDK_Professional, whose AAR
// fails bytecode verification in the JVM host): the play states and their reasons the
// player's observer is told.
package com.tencent.live2;

public class V2TXLiveDef {
    public enum V2TXLivePlayStatus { V2TXLivePlayStatusPlaying, V2TXLivePlayStatusLoading }

    public enum V2TXLiveStatusChangeReason { V2TXLiveStatusChangeReasonBufferingEnd }
}
