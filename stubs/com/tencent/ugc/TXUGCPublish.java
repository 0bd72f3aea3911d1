// Stand-in for Tencent Cloud VOD's upload SDK (com.tencent.ugc.TXUGCPublish, not served). The video
// cloud is not reachable from this machine: a publish with a readable file and a signature is
// accepted (0) and then completes with a network error; anything else is refused at once.
package com.tencent.ugc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class TXUGCPublish {

    public static final int ERR_PARAM = 1012;
    public static final int ERR_NETWORK = 1001;

    private TXUGCPublishTypes.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context, String customKey) {
    }

    public void setListener(TXUGCPublishTypes.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    public int publishVideo(TXUGCPublishTypes.TXPublishParam param) {
        if (param == null || param.signature == null || param.signature.isEmpty()
                || param.videoPath == null || !new File(param.videoPath).canRead()) {
            return ERR_PARAM;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                TXUGCPublishTypes.TXPublishResult result = new TXUGCPublishTypes.TXPublishResult();
                result.retCode = ERR_NETWORK;
                result.descMsg = "video cloud not reachable";
                listener.onPublishComplete(result);
            }
        });
        return 0;
    }

    public void canclePublish() {
    }
}
