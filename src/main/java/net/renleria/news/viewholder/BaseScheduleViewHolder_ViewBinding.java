/*
 * Assigns the ten view fields of a BaseScheduleViewHolder from an inflated schedule row, and nulls
 * them again on unbind. The constructor resolves each id with findRequiredViewAsType, which throws
 * with the quoted field name when a view is missing or of the wrong class. unbind clears target
 * first and then each field, so a repeated unbind throws instead of running twice.
 */
package net.renleria.news.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class BaseScheduleViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind checks this to reject a repeat
   * call.
   */
  public BaseScheduleViewHolder target;

  /**
   * UI-thread only. Lookups search the source view's subtree, and the team icons must be
   * CircleImageView instances in the layout.
   */
  @UiThread
  public BaseScheduleViewHolder_ViewBinding(BaseScheduleViewHolder target, View source) {
    this.target = target;

    target.bHomeTeamIcon = Utils.findRequiredViewAsType(source, R.id.home_team_icon, "field 'bHomeTeamIcon'", CircleImageView.class);
    target.bAwayTeamIcon = Utils.findRequiredViewAsType(source, R.id.away_team_icon, "field 'bAwayTeamIcon'", CircleImageView.class);
    target.bHomeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'bHomeTeamName'", TextView.class);
    target.bAwayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'bAwayTeamName'", TextView.class);
    target.bHomeTeamScore = Utils.findRequiredViewAsType(source, R.id.home_team_score, "field 'bHomeTeamScore'", TextView.class);
    target.bAwayTeamScore = Utils.findRequiredViewAsType(source, R.id.away_team_score, "field 'bAwayTeamScore'", TextView.class);
    target.bHomeLeading = Utils.findRequiredViewAsType(source, R.id.home_leading, "field 'bHomeLeading'", ImageView.class);
    target.bAwayLeading = Utils.findRequiredViewAsType(source, R.id.away_leading, "field 'bAwayLeading'", ImageView.class);
    target.bMatchStatus = Utils.findRequiredViewAsType(source, R.id.match_status, "field 'bMatchStatus'", TextView.class);
    target.mPart = Utils.findRequiredViewAsType(source, R.id.match_part, "field 'mPart'", TextView.class);
  }

  /**
   * Overriding subclasses must call super. The null check makes a second unbind throw
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseScheduleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any field added to the constructor needs a matching null assignment here so no view
    // reference outlives the binding.
    target.bHomeTeamIcon = null;
    target.bAwayTeamIcon = null;
    target.bHomeTeamName = null;
    target.bAwayTeamName = null;
    target.bHomeTeamScore = null;
    target.bAwayTeamScore = null;
    target.bHomeLeading = null;
    target.bAwayLeading = null;
    target.bMatchStatus = null;
      target.mPart= null;
  }
}
