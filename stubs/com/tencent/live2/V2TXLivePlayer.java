// Stand-in for the Tencent LiteAV SDK (served in com.tencent.liteav:LiteAVSDK_Professional, whose AAR
// fails bytecode verification in the JVM host): the live stream player.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class V2TXLivePlayer {
    public abstract void setObserver(V2TXLivePlayerObserver observer);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int startPlay(String url);

    public abstract int stopPlay();

    public abstract int isPlaying();

    public abstract int pauseVideo();

    public abstract int resumeVideo();
}
