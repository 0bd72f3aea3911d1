// Stand-in for the Tencent LiteAV SDK (served in com.tencent.liteav:LiteAVSDK_Professional, whose AAR
// fails bytecode verification in the JVM host): the view a camera preview or a played stream is drawn in;
// here a plain, empty FrameLayout.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
    }
}
