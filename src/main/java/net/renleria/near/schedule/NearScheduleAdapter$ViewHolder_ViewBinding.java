/*
 * Looks up each view of a schedule row and stores it in the matching field of
 * NearScheduleAdapter.ViewHolder, and clears those fields again on unbind. ButterKnife reaches
 * this class through ButterKnife.bind in the holder's constructor. The constructor fills all
 * fields in one pass over the inflated row. unbind is one-shot: it drops the holder reference
 * first and then nulls every field it filled, so the holder no longer keeps the row's views alive.
 */
package net.renleria.near.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class NearScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards, which is how a second unbind is detected.
   */
  public NearScheduleAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is missing from source or the
   * view is not of the given class. The quoted field name is used only in that error message. So
   * every id below must exist in the row layout with a matching view type, or creating the holder
   * fails.
   */
  @UiThread
  public NearScheduleAdapter$ViewHolder_ViewBinding(NearScheduleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mMatchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'mMatchTime'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mGuidelineLeft = Utils.findRequiredViewAsType(source, R.id.guideline_left, "field 'mGuidelineLeft'", Guideline.class);
    target.mGuidelineScheduleTop = Utils.findRequiredViewAsType(source, R.id.guideline_schedule_top, "field 'mGuidelineScheduleTop'", Guideline.class);
    target.mHomeTeamIcon = Utils.findRequiredViewAsType(source, R.id.home_team_icon, "field 'mHomeTeamIcon'", CircleImageView.class);
    target.mAwayTeamIcon = Utils.findRequiredViewAsType(source, R.id.away_team_icon, "field 'mAwayTeamIcon'", CircleImageView.class);
    target.mGuidelineTeamnameLeft = Utils.findRequiredViewAsType(source, R.id.guideline_teamname_left, "field 'mGuidelineTeamnameLeft'", Guideline.class);
    target.mHomeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'mHomeTeamName'", TextView.class);
    target.mAwayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'mAwayTeamName'", TextView.class);
    target.mGuidelineTeamnameRight = Utils.findRequiredViewAsType(source, R.id.guideline_teamname_right, "field 'mGuidelineTeamnameRight'", Guideline.class);
    target.mHomeTeamScore = Utils.findRequiredViewAsType(source, R.id.home_team_score, "field 'mHomeTeamScore'", TextView.class);
    target.mAwayTeamScore = Utils.findRequiredViewAsType(source, R.id.away_team_score, "field 'mAwayTeamScore'", TextView.class);
    target.mGuidelineScoreRight = Utils.findRequiredViewAsType(source, R.id.guideline_score_right, "field 'mGuidelineScoreRight'", Guideline.class);
    target.mHomeLeading = Utils.findRequiredViewAsType(source, R.id.home_leading, "field 'mHomeLeading'", ImageView.class);
    target.mAwayLeading = Utils.findRequiredViewAsType(source, R.id.away_leading, "field 'mAwayLeading'", ImageView.class);
    target.mGuidelineLeadingIndicatorRight = Utils.findRequiredViewAsType(source, R.id.guideline_leading_indicator_right, "field 'mGuidelineLeadingIndicatorRight'", Guideline.class);
    target.mGuidelineTimeAndStatusLeft = Utils.findRequiredViewAsType(source, R.id.guideline_time_and_status_left, "field 'mGuidelineTimeAndStatusLeft'", Guideline.class);
    target.mMatchTimeDetail = Utils.findRequiredViewAsType(source, R.id.match_time_detail, "field 'mMatchTimeDetail'", TextView.class);
    target.mMatchStatus = Utils.findRequiredViewAsType(source, R.id.match_status, "field 'mMatchStatus'", TextView.class);
    target.mGuidelineScheduleBottom = Utils.findRequiredViewAsType(source, R.id.guideline_schedule_bottom, "field 'mGuidelineScheduleBottom'", Guideline.class);
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'mLeagueName'", TextView.class);
    // Uses findRequiredView with no type check because the divider field is declared as a plain
    // View.
    target.mDividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'mDividerLine'");
    target.mScheduleLayout = Utils.findRequiredViewAsType(source, R.id.schedule_layout, "field 'mScheduleLayout'", ConstraintLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version so that the holder's fields are still
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    NearScheduleAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops referencing the holder even
    // though the holder itself stays reachable through the local variable.
    this.target = null;

    target.mMatchTime = null;
    target.mTitleLayout = null;
    target.mGuidelineLeft = null;
    target.mGuidelineScheduleTop = null;
    target.mHomeTeamIcon = null;
    target.mAwayTeamIcon = null;
    target.mGuidelineTeamnameLeft = null;
    target.mHomeTeamName = null;
    target.mAwayTeamName = null;
    target.mGuidelineTeamnameRight = null;
    target.mHomeTeamScore = null;
    target.mAwayTeamScore = null;
    target.mGuidelineScoreRight = null;
    target.mHomeLeading = null;
    target.mAwayLeading = null;
    target.mGuidelineLeadingIndicatorRight = null;
    target.mGuidelineTimeAndStatusLeft = null;
    target.mMatchTimeDetail = null;
    target.mMatchStatus = null;
    target.mGuidelineScheduleBottom = null;
    target.mLeagueName = null;
    target.mDividerLine = null;
    target.mScheduleLayout = null;
  }
}
