/*
 * Binds the three views of TeamDataFragment from a layout by id, checking the type of each, and
 * unbind clears them again.
 */
package net.renleria.teampage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.EmptyRecyclerView;
import net.renleria.view.WoaoEmptyView;

public class TeamDataFragment_ViewBinding implements Unbinder {
  public TeamDataFragment target;

  @UiThread
  public TeamDataFragment_ViewBinding(TeamDataFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all three views.
    target.teamDataList = Utils.findRequiredViewAsType(source, R.id.list, "field 'teamDataList'", EmptyRecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", NestedScrollView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDataFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, TeamDataFragment's showLoadFail catches the resulting
    // NullPointerException.
    target.teamDataList = null;
    target.mEmpty = null;
    target.mEmptyText = null;
  }
}
