package net.renleria.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LivingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LivingListAdapter.ViewHolder target;

  @UiThread
  public LivingListAdapter$ViewHolder_ViewBinding(final LivingListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so living_list_item must contain all four ids.
    // The quoted field name appears only in that error message.
    view = Utils.findRequiredView(source, R.id.living_time, "field 'livingTime'");
    target.livingTime = Utils.castView(view, R.id.living_time, "field 'livingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_away_dot, "field 'homeAwayDot'");
    target.homeAwayDot = Utils.castView(view, R.id.home_away_dot, "field 'homeAwayDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_team, "field 'actionTeam'");
    target.actionTeam = Utils.castView(view, R.id.action_team, "field 'actionTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_message, "field 'actionMessage'");
    target.actionMessage = Utils.castView(view, R.id.action_message, "field 'actionMessage'", TextView.class);
  }

  /**
   * Nulling the fields stops the holder from keeping the row's views reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    LivingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livingTime = null;
    target.homeAwayDot = null;
    target.actionTeam = null;
    target.actionMessage = null;
  }
}
