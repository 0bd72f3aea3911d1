// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served), an ad network: the video area of a native ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
