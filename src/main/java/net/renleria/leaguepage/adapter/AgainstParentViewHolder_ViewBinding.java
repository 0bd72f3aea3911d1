/*
 * Finds the header row's required views inside the item view and assigns them to the holder's
 * fields. unbind sets every field back to null and throws if the bindings have already been
 * cleared.
 */
package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class AgainstParentViewHolder_ViewBinding implements Unbinder {
    public AgainstParentViewHolder target;

    @UiThread
    public AgainstParentViewHolder_ViewBinding(AgainstParentViewHolder target, View source) {
        this.target = target;

        target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'text'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'relativeLayout'", RelativeLayout.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        // The divider is bound as a plain View, so no type cast is checked for it.
        target.titleDiver = Utils.findRequiredView(source, R.id.title_diver, "field 'titleDiver'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AgainstParentViewHolder target = this.target;
        // A second unbind fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expand = null;
        target.text = null;
        target.relativeLayout = null;
        target.count = null;
        target.titleDiver = null;
    }
}
