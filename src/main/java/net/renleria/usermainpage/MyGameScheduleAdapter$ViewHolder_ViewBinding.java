/*
 * Fills the public view fields of a schedule-row holder from an inflated item view, then lets the
 * caller clear them again. The constructor looks up each view by its resource id on the given
 * source view and stores it in the matching field of the holder. `unbind` reverses that by nulling
 * every field and dropping the holder reference, so it may run only once per binding. Lookup and
 * release must stay in step with the annotated fields of the holder: a field added on one side but
 * not the other is left unset or unreleased.
 */
package net.renleria.usermainpage;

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

/**
 * Implements the Butter Knife `Unbinder` contract, so whoever keeps the returned object is
 * expected to call `unbind` when the row's views are no longer needed.
 */
public class MyGameScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null once unbound, which is also how a second `unbind` is
   * detected.
   */
  public MyGameScheduleAdapter.ViewHolder target;

  /**
   * Must run on the UI thread because it touches views. Every lookup here is "required": if
   * `source` lacks one of these ids, or the view there is not of the stated class, construction
   * fails before the holder is usable.
   */
  @UiThread
  public MyGameScheduleAdapter$ViewHolder_ViewBinding(MyGameScheduleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string argument only names the field in the error raised when the view is missing.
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
    // The divider field is declared as a plain `View`, so it is looked up without a type cast.
    target.mDividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'mDividerLine'");
    target.mScheduleLayout = Utils.findRequiredViewAsType(source, R.id.schedule_layout, "field 'mScheduleLayout'", ConstraintLayout.class);
    target.mUserPoster = Utils.findRequiredViewAsType(source, R.id.tv_user_poster, "field 'mUserPoster'", TextView.class);
  }

  /**
   * Subclasses overriding this must call the super version so these fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyGameScheduleAdapter.ViewHolder target = this.target;
    // A second call finds `target` already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder even if a later line fails.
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
    target.mUserPoster = null;
  }
}
