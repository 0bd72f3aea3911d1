/*
 * Binds the claim-list fragment's list, empty scroll container and empty view from an inflated
 * layout onto its fields, and unbind nulls them again. No listeners are attached, so unbind only
 * clears those three fields. A second call throws because target is cleared first.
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

public class TeamPlayerArgueFragment_ViewBinding implements Unbinder {
  public TeamPlayerArgueFragment target;

  @UiThread
  public TeamPlayerArgueFragment_ViewBinding(TeamPlayerArgueFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type.
    target.mTeamPlayerArugeList = Utils.findRequiredViewAsType(source, R.id.team_player_aruge_list, "field 'mTeamPlayerArugeList'", EmptyRecyclerView.class);
    target.mEmptyNestedScrollView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyNestedScrollView'", NestedScrollView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPlayerArgueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamPlayerArugeList = null;
    target.mEmptyNestedScrollView = null;
    target.mEmptyView = null;
  }
}
