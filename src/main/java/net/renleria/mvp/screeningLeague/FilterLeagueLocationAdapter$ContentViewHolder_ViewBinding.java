/*
 * Connects a FilterLeagueLocationAdapter.ContentViewHolder to its row view. The constructor finds
 * the name text and the check icon by id and stores them in the holder, and unbind clears both
 * fields.
 */
package net.renleria.mvp.screeningLeague;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class FilterLeagueLocationAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public FilterLeagueLocationAdapter.ContentViewHolder target;

    @UiThread
    public FilterLeagueLocationAdapter$ContentViewHolder_ViewBinding(FilterLeagueLocationAdapter.ContentViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or has another type, so the content
        // layout needs both views.
        target.mName = Utils.findRequiredViewAsType(source, R.id.choice_item_name, "field 'mName'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.choice_item_icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterLeagueLocationAdapter.ContentViewHolder target = this.target;
        // Any later unbind call throws, because target is cleared here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mIcon = null;
    }
}
