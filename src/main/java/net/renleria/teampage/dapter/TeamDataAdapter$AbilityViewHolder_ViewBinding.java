/*
 * Looks up the three views of an AbilityViewHolder's item layout by id and stores them in the
 * holder's fields, then releases them on unbind(). The constructor fills the holder and keeps it
 * in holder; unbind() nulls both, so it can succeed only once per binding.
 */
package net.renleria.teampage.dapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class TeamDataAdapter$AbilityViewHolder_ViewBinding implements Unbinder {

    public TeamDataAdapter.AbilityViewHolder holder;

    @UiThread
    public TeamDataAdapter$AbilityViewHolder_ViewBinding(TeamDataAdapter.AbilityViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup throws if source lacks the id or the view is of another class, so the layout
        // must contain all three views.
        holder.bilityText = Utils.findRequiredViewAsType(source, R.id.bility_text, "field 'bilityText'", TextView.class);
        holder.myabilityLl = Utils.findRequiredViewAsType(source, R.id.myability_ll, "field 'myabilityLl'", LinearLayout.class);
        holder.bitilyLayout = Utils.findRequiredViewAsType(source, R.id.bitily_layout, "field 'bitilyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamDataAdapter.AbilityViewHolder abilityViewHolder = this.holder;
        if (abilityViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        abilityViewHolder.bilityText = null;
        abilityViewHolder.myabilityLl = null;
        abilityViewHolder.bitilyLayout = null;
    }
}
