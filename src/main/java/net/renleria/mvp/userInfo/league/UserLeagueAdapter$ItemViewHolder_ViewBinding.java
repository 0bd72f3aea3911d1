/*
 * Connects an ItemViewHolder's five view fields to its row layout. The constructor looks up each
 * view by id inside the given source view and assigns it to the holder. unbind clears the same
 * fields, so the holder no longer refers to those views. unbind works once per binding object; a
 * second call throws because the target is already null.
 */
package net.renleria.mvp.userInfo.league;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class UserLeagueAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public UserLeagueAdapter.ItemViewHolder target;

  @UiThread
  public UserLeagueAdapter$ItemViewHolder_ViewBinding(UserLeagueAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
    // the quoted field text names the field in that error.
    target.leagueIcon = Utils.findRequiredViewAsType(source, R.id.league_icon, "field 'leagueIcon'", CircleImageView.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'leagueName'", TextView.class);
    target.leagueFanSchedule = Utils.findRequiredViewAsType(source, R.id.league_fan_schedule, "field 'leagueFanSchedule'", TextView.class);
    target.gameStatic = Utils.findRequiredViewAsType(source, R.id.game_static, "field 'gameStatic'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLeagueAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call hits the guard above.
    this.target = null;

    target.leagueIcon = null;
    target.leagueName = null;
    target.leagueFanSchedule = null;
    target.gameStatic = null;
    target.tvTime = null;
  }
}
