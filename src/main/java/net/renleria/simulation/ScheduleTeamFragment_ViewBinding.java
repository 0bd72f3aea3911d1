/*
 * Assigns ScheduleTeamFragment's setRecyclerview from the layout when ButterKnife.bind runs in
 * onCreateView, and clears it in unbind, which onDestroyView calls.
 */
package net.renleria.simulation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.MoveDeRecyclerView;

public class ScheduleTeamFragment_ViewBinding implements Unbinder {
    private ScheduleTeamFragment target;

    @UiThread
    public ScheduleTeamFragment_ViewBinding(ScheduleTeamFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a MoveDeRecyclerView.
        target.setRecyclerview = Utils.findRequiredViewAsType(source, R.id.set_recyclerview, "field 'setRecyclerview'", MoveDeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleTeamFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.setRecyclerview = null;
    }
}
