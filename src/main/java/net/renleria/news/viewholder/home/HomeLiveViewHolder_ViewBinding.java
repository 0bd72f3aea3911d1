/*
 * Binds the live row's poster header and title fields on top of LiveViewHolder_ViewBinding, and
 * clears them on unbind before releasing the base binding. The holder reference for this level
 * lives in target6.
 */
package net.renleria.news.viewholder.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.allleague.LiveViewHolder_ViewBinding;
import net.renleria.view.CircleImageView;

/**
 *
 * 视频直播
 */
public class HomeLiveViewHolder_ViewBinding extends LiveViewHolder_ViewBinding {

    public HomeLiveViewHolder target6;

    @UiThread
    public HomeLiveViewHolder_ViewBinding(HomeLiveViewHolder target, View source) {
        super(target, source);

        // unbind reads target6, so it has to be set here. Otherwise the first unbind would throw.
        target6 = target;

        target.hostUserIcon = Utils.findRequiredViewAsType(source, R.id.host_user_icon, "field 'hostUserIcon'", CircleImageView.class);
        target.hostUserName = Utils.findRequiredViewAsType(source, R.id.host_user_name, "field 'hostUserName'", TextView.class);
        target.hostUserLayout = Utils.findRequiredViewAsType(source, R.id.host_user_layout, "field 'hostUserLayout'", LinearLayout.class);
        // mLiveTitle comes from R.id.media_title, so the live layout must have a TextView with
        // that id.
        target.mLiveTitle = Utils.findRequiredViewAsType(source,R.id.media_title,"field 'mLiveTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeLiveViewHolder target = this.target6;
        // target6 is cleared before the fields, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target6 = null;

        target.hostUserIcon = null;
        target.hostUserName = null;
        target.hostUserLayout = null;
        target.mLiveTitle = null;
        // The base binding is released last, after this level's four fields.
        super.unbind();
    }
}
