/*
 * Binds the album row's poster header and layout fields, on top of what
 * BaseAlbumViewHolder_ViewBinding binds. On unbind it clears them before releasing the base
 * binding. The holder reference for this level is kept in target4.
 */
package net.renleria.news.viewholder.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.news.viewholder.BaseAlbumViewHolder_ViewBinding;
import net.renleria.view.CircleImageView;

/**
 *
 * 图片
 */
public class HomeAlbumViewHolder_ViewBinding extends BaseAlbumViewHolder_ViewBinding {
    public HomeAlbumViewHolder target4;

    @UiThread
    public HomeAlbumViewHolder_ViewBinding(HomeAlbumViewHolder target, View source) {
        super(target, source);

        // unbind checks target4. If it were never set, the first unbind would throw.
        target4 = target;

        target.hostUserIcon = Utils.findRequiredViewAsType(source, R.id.host_user_icon, "field 'hostUserIcon'", CircleImageView.class);
        target.hostUserName = Utils.findRequiredViewAsType(source, R.id.host_user_name, "field 'hostUserName'", TextView.class);
        target.hostUserLayout = Utils.findRequiredViewAsType(source, R.id.host_user_layout, "field 'hostUserLayout'", LinearLayout.class);
        target.blogLayout = Utils.findRequiredViewAsType(source, R.id.blog_layout, "field 'blogLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeAlbumViewHolder target = this.target4;
        // target4 is cleared before the fields, so a repeated unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target4 = null;

        target.hostUserIcon = null;
        target.hostUserName = null;
        target.hostUserLayout = null;
        target.blogLayout = null;
        // The base binding is released last, after this level's four fields.
        super.unbind();
    }
}
