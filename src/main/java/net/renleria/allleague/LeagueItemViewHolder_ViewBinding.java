/*
 * Looks up the league row's five views by id and assigns them to the holder's fields, checking
 * each view's type. unbind nulls them so the holder lets go of the row's views.
 */
package net.renleria.allleague;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class LeagueItemViewHolder_ViewBinding implements Unbinder {
  public LeagueItemViewHolder target;

  @UiThread
  public LeagueItemViewHolder_ViewBinding(LeagueItemViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here at bind time.
    target.leagueIcon = Utils.findRequiredViewAsType(source, R.id.league_icon, "field 'leagueIcon'", CircleImageView.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'leagueName'", TextView.class);
    target.leagueFanSchedule = Utils.findRequiredViewAsType(source, R.id.league_fan_schedule, "field 'leagueFanSchedule'", TextView.class);
    target.gameStatic = Utils.findRequiredViewAsType(source, R.id.game_static, "field 'gameStatic'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueItemViewHolder target = this.target;
    // A second unbind throws; the target is cleared before the fields, so a repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueIcon = null;
    target.leagueName = null;
    target.leagueFanSchedule = null;
    target.gameStatic = null;
    target.tvTime = null;
  }
}
