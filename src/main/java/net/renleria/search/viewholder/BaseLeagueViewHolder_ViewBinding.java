/*
 * Wires a BaseLeagueViewHolder to its row's child views. The constructor looks up each id in the
 * source view and stores the cast view in the holder's public field, and unbind clears those
 * fields again. Each binding object can be unbound only once.
 */
package net.renleria.search.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class BaseLeagueViewHolder_ViewBinding implements Unbinder {
  public BaseLeagueViewHolder target;

  @UiThread
  public BaseLeagueViewHolder_ViewBinding(BaseLeagueViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so the layout and the fields must agree.
    target.mLeagueIcon = Utils.findRequiredViewAsType(source, R.id.league_icon, "field 'mLeagueIcon'", CircleImageView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'mLeagueName'", TextView.class);
    target.mMatchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'mMatchTime'", TextView.class);
    target.mGameStatic = Utils.findRequiredViewAsType(source, R.id.game_static, "field 'mGameStatic'", TextView.class);
    target.mLeagueFanSchedule = Utils.findRequiredViewAsType(source, R.id.league_fan_schedule, "field 'mLeagueFanSchedule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLeagueViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeagueIcon = null;
    target.mGuideline = null;
    target.mLeagueName = null;
    target.mMatchTime = null;
    target.mGameStatic = null;
    target.mLeagueFanSchedule = null;
  }
}
