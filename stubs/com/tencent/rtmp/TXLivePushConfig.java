// Stand-in for the Tencent LiteAV SDK (served in com.tencent.liteav:LiteAVSDK_Professional, whose AAR
// fails bytecode verification in the JVM host): the camera push settings the app sets;
// there is no camera or encoder here to apply them to.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    public void setHomeOrientation(int orientation) {
    }

    public void setTouchFocus(boolean touchFocus) {
    }

    public void setEnableZoom(boolean enableZoom) {
    }

    public void setWatermark(Bitmap watermark, float x, float y, float width) {
    }

    public void setPauseImg(Bitmap bitmap) {
    }

    public void setPauseImg(int time, int fps) {
    }

    public void setPauseFlag(int flag) {
    }

    public void setVideoEncodeGop(int gop) {
    }

    public void setCustomModeType(int type) {
    }

    public void setHardwareAcceleration(int mode) {
    }

    public void setFrontCamera(boolean front) {
    }
}
