/*
 * Assigns the holder's view fields from the inflated item view and clears them again on unbind.
 * ButterKnife.bind in LiveViewHolder finds this class by the holder's class name plus _ViewBinding
 * and runs its constructor. Each lookup throws an exception that names the field if the id is
 * missing or has another view type. unbind works once: it drops the holder reference, then nulls
 * every field, and a second call throws IllegalStateException.
 */
package net.renleria.allleague;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LiveViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind, so it doubles as the
     * already-cleared marker.
     */
    private LiveViewHolder holder;

    @UiThread
    public LiveViewHolder_ViewBinding(LiveViewHolder target, View source) {
        this.holder = target;
        target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_find_cover, "field 'mCover'", ImageView.class);
        target.mLiveIcon = Utils.findRequiredViewAsType(source, R.id.live_cover_bg, "field 'mLiveIcon'", TextView.class);
        target.mPlaybackIcon = Utils.findRequiredViewAsType(source, R.id.playback_cover_bg, "field 'mPlaybackIcon'", TextView.class);
        target.mLiveStatusBg = Utils.findRequiredViewAsType(source, R.id.live_status_bg, "field 'mLiveStatusBg'", LinearLayout.class);
        target.mLeftView = Utils.findRequiredViewAsType(source, R.id.margin_left, "field 'mLeftView'", TextView.class);
        target.mRightView = Utils.findRequiredViewAsType(source, R.id.margin_right, "field 'mRightView'", TextView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveViewHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        target.mCover = null;
        target.mLiveIcon = null;
        target.mPlaybackIcon = null;
        target.mLiveStatusBg = null;
        target.mLeftView = null;
        target.mRightView = null;
        target.mFrameLayout = null;
    }
}
