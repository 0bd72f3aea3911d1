/*
 * Share callback for a live tied to a team or league rather than a match. It keeps the title, live
 * status and live id given at construction. When the live SDK asks to share, it passes them to the
 * share content manager, builds a thumbnail and opens the share window. Unlike the schedule
 * variant, it makes no network call, and a non-empty image URL is first run through
 * LogoUrls.compress.
 */
package net.renleria.chinaSportLive.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.media.UMImage;

import java.lang.ref.WeakReference;

import net.renleria.R;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.util.LogoUrls;

public class SportsLiveShareForTeamOrLeague extends ASportLiveShare {

    public Activity activity;

    /**
     * Parameter order is liveStatus, title, id, while setFindLiveShareInfo takes title, status,
     * id.
     */
    public SportsLiveShareForTeamOrLeague(Activity activity,int liveStatus,String mLiveTitle,int mLiVeId) {
        this.activity = activity;
        this.liveStatus = liveStatus;
        this.mLiveTitle = mLiveTitle;
        this.mLiVeId = mLiVeId;
    }

    public String mLiveTitle;
    public int mLiVeId;
    public int liveStatus;

    @Override
    public void share(WeakReference<Context> contextRef, final String shareUrl) {
        Context context = contextRef.get();
        // The share is skipped when the referenced context is gone or is not an Activity.
        if (context instanceof Activity) {
            activity = (Activity) context;
            ShareContentManager.getInstance().setFindLiveShareInfo(mLiveTitle, liveStatus, mLiVeId);
            UMImage thumb;
            // An empty or null shareUrl uses the bundled share logo instead of a compressed URL.
            if (!TextUtils.isEmpty(shareUrl)) {
                thumb = new UMImage(activity, LogoUrls.compress(shareUrl));
            } else {
                thumb = new UMImage(activity, R.drawable.logo_share);
            }
            ShareManager.getInstance().initShare(activity, thumb, null);
            ShareManager.getInstance().showShareWindow(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
