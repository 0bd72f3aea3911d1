/*
 * Binds the single nested RecyclerView of a ScheduleIntroAdapter.ScheduleListViewHolder by id and
 * clears it on unbind. A repeat unbind throws because the first call nulls the target.
 */
package net.renleria.mvp.scheduleIntro;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ScheduleIntroAdapter$ScheduleListViewHolder_ViewBinding implements Unbinder {
  public ScheduleIntroAdapter.ScheduleListViewHolder target;

  @UiThread
  public ScheduleIntroAdapter$ScheduleListViewHolder_ViewBinding(ScheduleIntroAdapter.ScheduleListViewHolder target,
      View source) {
    this.target = target;

    // The adapter later sets a layout manager and a role adapter on this view, so the id must be
    // present in the inflated layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.schedule_role_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleIntroAdapter.ScheduleListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
