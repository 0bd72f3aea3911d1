/*
 * Binds a ScheduleTeamView's recycler and swipe widgets by id, looking them up under source.
 * unbind clears those two fields, and a second unbind throws.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.teamPlayerSetting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.MoveDeRecyclerView;

public class ScheduleTeamView_ViewBinding implements Unbinder {
  public ScheduleTeamView target;

  @UiThread
  public ScheduleTeamView_ViewBinding(ScheduleTeamView target) {
    // The view searches its own children.
    this(target, target);
  }

  @UiThread
  public ScheduleTeamView_ViewBinding(ScheduleTeamView target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'mRecyclerView'", MoveDeRecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleTeamView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipe = null;
  }
}
