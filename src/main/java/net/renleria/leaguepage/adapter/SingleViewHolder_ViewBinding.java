/*
 * Binds SingleViewHolder's fields by looking up each view by id and checking its type, and unbind
 * clears them again. The constructor fills the fields, and unbind may be called once afterwards.
 */
package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class SingleViewHolder_ViewBinding implements Unbinder {
  public SingleViewHolder target;

  @UiThread
  public SingleViewHolder_ViewBinding(SingleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.mTscore = Utils.findRequiredViewAsType(source, R.id.team_encounter_score, "field 'mTscore'", LinearLayout.class);
    target.mHomeIcon = Utils.findRequiredViewAsType(source, R.id.home_team_encounter_icon, "field 'mHomeIcon'", CircleImageView.class);
    target.mAwayIcon = Utils.findRequiredViewAsType(source, R.id.away_team_encounter_icon, "field 'mAwayIcon'", CircleImageView.class);
    target.mHomeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_encounter_name, "field 'mHomeTeamName'", TextView.class);
    target.mAwayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_encounter_name, "field 'mAwayTeamName'", TextView.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.home_lay, "field 'mHome'", LinearLayout.class);
    target.mAway = Utils.findRequiredViewAsType(source, R.id.away_lay, "field 'mAway'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SingleViewHolder target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call is caught by the check above.
    this.target = null;

    target.mTscore = null;
    target.mHomeIcon = null;
    target.mAwayIcon = null;
    target.mHomeTeamName = null;
    target.mAwayTeamName = null;
    target.mHome = null;
    target.mAway = null;
  }
}
