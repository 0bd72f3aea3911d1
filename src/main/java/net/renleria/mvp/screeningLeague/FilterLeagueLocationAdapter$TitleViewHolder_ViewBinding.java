/*
 * Connects a FilterLeagueLocationAdapter.TitleViewHolder to its header view. The constructor finds
 * the group-name text by id, and unbind clears it again.
 */
package net.renleria.mvp.screeningLeague;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class FilterLeagueLocationAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    public FilterLeagueLocationAdapter.TitleViewHolder target;

    @UiThread
    public FilterLeagueLocationAdapter$TitleViewHolder_ViewBinding(FilterLeagueLocationAdapter.TitleViewHolder target, View source) {
        this.target = target;

        // The lookup fails if the header layout has no group_name TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterLeagueLocationAdapter.TitleViewHolder target = this.target;
        // Since target is nulled right after this check, a repeated unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
