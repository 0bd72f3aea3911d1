/*
 * Finds the share cell's icon and name views in the item view and stores them on the holder;
 * unbind later clears those two fields once.
 */
package net.renleria.mvp.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ShareAdapter$ShareViewHolder_ViewBinding implements Unbinder {
    public ShareAdapter.ShareViewHolder target;

    @UiThread
    public ShareAdapter$ShareViewHolder_ViewBinding(ShareAdapter.ShareViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the item layout or the view
        // there is not of the requested type.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.share_content_icon, "field 'mImageView'", ImageView.class);
        target.mShareName = Utils.findRequiredViewAsType(source, R.id.share_content_name, "field 'mShareName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareAdapter.ShareViewHolder target = this.target;
        // A second unbind call fails here, because the target reference was cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mShareName = null;
    }
}
