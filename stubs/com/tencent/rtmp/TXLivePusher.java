// Stand-in for the Tencent LiteAV SDK (served in com.tencent.liteav:LiteAVSDK_Professional, whose AAR
// fails bytecode verification in the JVM host): the RTMP camera pusher. There is no camera and no
// stream server here: the preview stays empty, a snapshot never comes, and startPusher refuses (-1)
// and tells the listener, on the main thread, that the connection is lost (PUSH_ERR_NET_DISCONNECT, -1307).
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }

    private ITXLivePushListener listener;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    public int startPusher(String url) {
        ITXLivePushListener l = listener;
        if (l != null) {
            Bundle param = new Bundle();
            param.putString("EVT_MSG", "Network disconnected");
            new Handler(Looper.getMainLooper()).post(() -> l.onPushEvent(-1307, param));
        }
        return -1;
    }

    public void stopPusher() {
    }

    public void stopScreenCapture() {
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public boolean isPushing() {
        return false;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public void switchCamera() {
    }

    public void setRenderRotation(int rotation) {
    }

    public boolean turnOnFlashLight(boolean enable) {
        return false;
    }

    public void setMute(boolean mute) {
    }

    public void snapshot(ITXSnapshotListener listener) {
    }

    public boolean stopBGM() {
        return false;
    }
}
