/*
 * Binds ScheduleContributionFragment's three annotated view fields to the inflated layout with
 * ButterKnife, and a missing id makes binding fail with an exception naming the field.
 * bannerContainer is not bound here. unbind nulls the three fields and throws if it is called a
 * second time.
 */
package net.renleria.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.DefaultRefreshLayout;

public class ScheduleContributionFragment_ViewBinding implements Unbinder {
  public ScheduleContributionFragment target;

  @UiThread
  public ScheduleContributionFragment_ViewBinding(ScheduleContributionFragment target,
      View source) {
    this.target = target;

    target.mScheduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.schedule_contribution_recycler_list, "field 'mScheduleRecyclerView'", RecyclerView.class);
    // The empty view is looked up without a type cast, since its field is a plain View.
    target.mScheduleEmptyView = Utils.findRequiredView(source, R.id.schedule_contribution_empty, "field 'mScheduleEmptyView'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", DefaultRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleContributionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScheduleRecyclerView = null;
    target.mScheduleEmptyView = null;
    target.swipeRefreshLayout = null;
  }
}
