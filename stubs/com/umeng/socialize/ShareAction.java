// Stand-in for Umeng share (com.umeng.socialize, not served), a share and social sign-in service: sharing is not
// available here, so share() reports an error to the callback.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public void share() {
        UMShareListener listener = callback;
        SHARE_MEDIA target = platform;
        if (listener != null) {
            UMShareAPI.MAIN.post(() -> {
                listener.onStart(target);
                listener.onError(target, new UnsupportedOperationException("sharing is not available"));
            });
        }
    }
}
