/*
 * Connects a ChoicePopupAdapter.ContentViewHolder to its row view. The constructor finds the name
 * text and the check icon by id and stores them in the holder. unbind clears both fields.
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

public class ChoicePopupAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public ChoicePopupAdapter.ContentViewHolder target;

    @UiThread
    public ChoicePopupAdapter$ContentViewHolder_ViewBinding(ChoicePopupAdapter.ContentViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or has another view type, so the row
        // layout must contain both views.
        target.mName = Utils.findRequiredViewAsType(source, R.id.choice_item_name, "field 'mName'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.choice_item_icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoicePopupAdapter.ContentViewHolder target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mIcon = null;
    }
}
