/*
 * Wires the schedule row's views into the holder's public fields and later clears them. The
 * constructor looks up each view id in the source view, checks its type and assigns the matching
 * field, and ButterKnife's required lookup fails with that field's name when a view is missing or
 * has the wrong type. unbind nulls the same fields and drops the holder reference, so only the
 * first unbind call succeeds.
 */
package net.renleria.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class BaseScheduleWithStageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is what a repeated unbind detects.
   */
  public BaseScheduleWithStageViewHolder target;

  /**
   * Must be called on the UI thread. mDividerLine uses findRequiredView without a type check
   * because its field is a plain View.
   */
  @UiThread
  public BaseScheduleWithStageViewHolder_ViewBinding(BaseScheduleWithStageViewHolder target,
      View source) {
    this.target = target;

    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hotLayout, "field 'hotLayout'", LinearLayout.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", TextView.class);
    target.mMatchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'mMatchTime'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mTextAfter = Utils.findRequiredViewAsType(source, R.id.text_after, "field 'mTextAfter'", TextView.class);
    target.mAfterScheduleLl = Utils.findRequiredViewAsType(source, R.id.after_schedule_ll, "field 'mAfterScheduleLl'", LinearLayout.class);
    target.mTenText = Utils.findRequiredViewAsType(source, R.id.ten_text, "field 'mTenText'", TextView.class);
    target.mToastTenTextLay = Utils.findRequiredViewAsType(source, R.id.toast_ten_text_lay, "field 'mToastTenTextLay'", LinearLayout.class);
    target.mStageName = Utils.findRequiredViewAsType(source, R.id.stage_name, "field 'mStageName'", TextView.class);
    target.mHomeTeamIcon = Utils.findRequiredViewAsType(source, R.id.home_team_icon, "field 'mHomeTeamIcon'", CircleImageView.class);
    target.mAwayTeamIcon = Utils.findRequiredViewAsType(source, R.id.away_team_icon, "field 'mAwayTeamIcon'", CircleImageView.class);
    target.mHomeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'mHomeTeamName'", TextView.class);
    target.mAwayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'mAwayTeamName'", TextView.class);
    target.mHomeTeamScore = Utils.findRequiredViewAsType(source, R.id.home_team_score, "field 'mHomeTeamScore'", TextView.class);
    target.mAwayTeamScore = Utils.findRequiredViewAsType(source, R.id.away_team_score, "field 'mAwayTeamScore'", TextView.class);
    target.mHomeLeading = Utils.findRequiredViewAsType(source, R.id.home_leading, "field 'mHomeLeading'", ImageView.class);
    target.mAwayLeading = Utils.findRequiredViewAsType(source, R.id.away_leading, "field 'mAwayLeading'", ImageView.class);
    target.mMatchTimeDetail = Utils.findRequiredViewAsType(source, R.id.match_time_detail, "field 'mMatchTimeDetail'", TextView.class);
    target.mMatchStatus = Utils.findRequiredViewAsType(source, R.id.match_status, "field 'mMatchStatus'", TextView.class);
    target.mDividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'mDividerLine'");
    target.mNoMatchTime = Utils.findRequiredViewAsType(source, R.id.no_match_time, "field 'mNoMatchTime'", TextView.class);
    target.mSchedulLayout = Utils.findRequiredViewAsType(source, R.id.schedule_layout, "field 'mSchedulLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseScheduleWithStageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field that the constructor assigned, so the holder no longer keeps references to
    // the views.
    target.hotLayout = null;
    target.hot = null;
    target.mMatchTime = null;
    target.mTitleLayout = null;
    target.mTextAfter = null;
    target.mAfterScheduleLl = null;
    target.mTenText = null;
    target.mToastTenTextLay = null;
    target.mStageName = null;
    target.mHomeTeamIcon = null;
    target.mAwayTeamIcon = null;
    target.mHomeTeamName = null;
    target.mAwayTeamName = null;
    target.mHomeTeamScore = null;
    target.mAwayTeamScore = null;
    target.mHomeLeading = null;
    target.mAwayLeading = null;
    target.mMatchTimeDetail = null;
    target.mMatchStatus = null;
    target.mDividerLine = null;
    target.mNoMatchTime = null;
    target.mSchedulLayout = null;
  }
}
