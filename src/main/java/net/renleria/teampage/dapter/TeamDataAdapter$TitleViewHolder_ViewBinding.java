/*
 * Binds the single groupName text view of a TitleViewHolder from its layout and clears it on
 * unbind(), which throws on a second call because the first one nulls the holder field the
 * constructor set.
 */
package net.renleria.teampage.dapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class TeamDataAdapter$TitleViewHolder_ViewBinding implements Unbinder {

    public TeamDataAdapter.TitleViewHolder holder;

    @UiThread
    public TeamDataAdapter$TitleViewHolder_ViewBinding(TeamDataAdapter.TitleViewHolder holder, View source) {
        this.holder = holder;
        // A missing group_name view, or one that is not a TextView, makes this lookup throw.
        holder.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamDataAdapter.TitleViewHolder titleViewHolder = this.holder;
        if (titleViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        titleViewHolder.groupName = null;
    }
}
