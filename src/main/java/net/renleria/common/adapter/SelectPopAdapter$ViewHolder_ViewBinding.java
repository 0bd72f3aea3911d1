/*
 * Binds the single groupName field of a SelectPopAdapter.ViewHolder to the group_name TextView in
 * a heading row, and clears it in unbind; the holder's constructor reaches it through
 * ButterKnife.bind.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class SelectPopAdapter$ViewHolder_ViewBinding implements Unbinder {

    public SelectPopAdapter.ViewHolder target;

    @UiThread
    public SelectPopAdapter$ViewHolder_ViewBinding(SelectPopAdapter.ViewHolder target, View source) {
        this.target = target;
        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectPopAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupName = null;
    }
}
