/*
 * Implements the ButterKnife Unbinder for LivingListAdapter.ViewHolder. The constructor finds the
 * four row views in the item view by ID and assigns them to the holder's fields. unbind nulls
 * those fields and drops the holder reference. findRequiredViewAsType fails when an ID is missing
 * or of another type, with the quoted field name in its message.
 */
package net.renleria.scheduledatapage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LivingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LivingListAdapter.ViewHolder target;

  @UiThread
  public LivingListAdapter$ViewHolder_ViewBinding(LivingListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.livingTime = Utils.findRequiredViewAsType(source, R.id.living_time, "field 'livingTime'", TextView.class);
    target.homeAwayDot = Utils.findRequiredViewAsType(source, R.id.home_away_dot, "field 'homeAwayDot'", AppCompatImageView.class);
    target.actionTeam = Utils.findRequiredViewAsType(source, R.id.action_team, "field 'actionTeam'", TextView.class);
    target.actionMessage = Utils.findRequiredViewAsType(source, R.id.action_message, "field 'actionMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livingTime = null;
    target.homeAwayDot = null;
    target.actionTeam = null;
    target.actionMessage = null;
  }
}
