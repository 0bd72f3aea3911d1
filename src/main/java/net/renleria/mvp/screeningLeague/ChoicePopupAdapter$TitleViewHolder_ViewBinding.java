/*
 * Connects a ChoicePopupAdapter.TitleViewHolder to its header view. The constructor finds the
 * group-name text by id and unbind clears it again.
 */
package net.renleria.mvp.screeningLeague;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ChoicePopupAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    public ChoicePopupAdapter.TitleViewHolder target;

    @UiThread
    public ChoicePopupAdapter$TitleViewHolder_ViewBinding(ChoicePopupAdapter.TitleViewHolder target, View source) {
        this.target = target;

        // The header layout must contain group_name as a TextView, or this lookup fails.
        target.title = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoicePopupAdapter.TitleViewHolder target = this.target;
        // Clearing target first makes any later unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
