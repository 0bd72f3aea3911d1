/*
 * Binds a title holder's groupName to the group_name view in the given root, and unbind clears it
 * again. unbind nulls the target before the field, so a second unbind throws
 * IllegalStateException.
 */
package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class HonorAdapter$HonorTitleViewHolder_ViewBinding implements Unbinder {
    public HonorAdapter.HonorTitleViewHolder target;

    @UiThread
    public HonorAdapter$HonorTitleViewHolder_ViewBinding(HonorAdapter.HonorTitleViewHolder target, View source) {
        this.target = target;

        // Fails with an error naming groupName if group_name is missing from the root or is not a
        // TextView.
        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HonorAdapter.HonorTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupName = null;
    }
}
