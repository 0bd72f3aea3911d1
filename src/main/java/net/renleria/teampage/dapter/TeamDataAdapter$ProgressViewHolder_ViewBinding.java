/*
 * Fills a ProgressViewHolder's three RoundProgressBar fields plus its label and container from the
 * item layout, and clears all five on unbind(). The holder field links the two steps: the
 * constructor sets it, and unbind() reads and nulls it, so unbind() can run only once.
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
import net.renleria.hb.views.RoundProgressBar;

public class TeamDataAdapter$ProgressViewHolder_ViewBinding implements Unbinder {

    public TeamDataAdapter.ProgressViewHolder holder;

    @UiThread
    public TeamDataAdapter$ProgressViewHolder_ViewBinding(TeamDataAdapter.ProgressViewHolder holder, View source) {
        this.holder = holder;
        holder.roundBilityText = Utils.findRequiredViewAsType(source, R.id.round_bility_text, "field 'roundBilityText'", TextView.class);
        // The three bars must be RoundProgressBar views under these ids; a missing id or another
        // class makes the lookup throw when the holder is built.
        holder.myfgpctBar = Utils.findRequiredViewAsType(source, R.id.myfgpct_bar, "field 'myfgpctBar'", RoundProgressBar.class);
        holder.mythgpctBar = Utils.findRequiredViewAsType(source, R.id.mythgpct_bar, "field 'mythgpctBar'", RoundProgressBar.class);
        holder.myftgpctBar = Utils.findRequiredViewAsType(source, R.id.myftgpct_bar, "field 'myftgpctBar'", RoundProgressBar.class);
        holder.roundBilityLayout = Utils.findRequiredViewAsType(source, R.id.round_bility_layout, "field 'roundBilityLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamDataAdapter.ProgressViewHolder progressViewHolder = this.holder;
        if (progressViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing holder before the fields means a second unbind() call hits the exception above
        // instead of nulling again.
        this.holder = null;
        progressViewHolder.roundBilityText = null;
        progressViewHolder.myfgpctBar = null;
        progressViewHolder.mythgpctBar = null;
        progressViewHolder.myftgpctBar = null;
        progressViewHolder.roundBilityLayout = null;
    }
}
