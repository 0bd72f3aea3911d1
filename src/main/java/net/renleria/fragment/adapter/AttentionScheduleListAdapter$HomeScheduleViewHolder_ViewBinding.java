/*
 * Connects the fields of AttentionScheduleListAdapter.HomeScheduleViewHolder to a schedule row.
 * The constructor finds fifteen views by id in the row, casting the typed ones, and reads two
 * colors and one string from the row's resources. bindData in the adapter relies on these fields
 * being set. unbind clears the view fields and the target, so a second call fails.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class AttentionScheduleListAdapter$HomeScheduleViewHolder_ViewBinding implements Unbinder {
  private AttentionScheduleListAdapter.HomeScheduleViewHolder target;

  @UiThread
  public AttentionScheduleListAdapter$HomeScheduleViewHolder_ViewBinding(AttentionScheduleListAdapter.HomeScheduleViewHolder target,
      View source) {
    // The target is kept so that unbind can later reach the same holder.
    this.target = target;

    // Each findRequiredView call throws if the id is absent from the inflated row, so the layout
    // must contain every id used here.
    target.mTopDividerView = Utils.findRequiredView(source, R.id.league_schedule_item_top_divider, "field 'mTopDividerView'");
    target.mScheduleItemDate = Utils.findRequiredViewAsType(source, R.id.league_schedule_item_date, "field 'mScheduleItemDate'", TextView.class);
    target.mScheduleItemStage = Utils.findRequiredViewAsType(source, R.id.league_schedule_item_match_stage, "field 'mScheduleItemStage'", TextView.class);
    target.mHomeTeamIcon = Utils.findRequiredViewAsType(source, R.id.league_schedule_item_home_team_icon, "field 'mHomeTeamIcon'", ImageView.class);
    target.mHomeTeamName = Utils.findRequiredViewAsType(source, R.id.league_schedule_item_home_team_name, "field 'mHomeTeamName'", TextView.class);
    target.mHomeTeamScore = Utils.findRequiredViewAsType(source, R.id.league_schedule_item_home_team_score, "field 'mHomeTeamScore'", TextView.class);
    target.mHomeLeftTriangle = Utils.findRequiredView(source, R.id.league_schedule_item_home_left_triangel, "field 'mHomeLeftTriangle'");
    target.mAwayTeamIcon = Utils.findRequiredViewAsType(source, R.id.league_schedule_item_away_team_icon, "field 'mAwayTeamIcon'", ImageView.class);
    target.mAwayTeamName = Utils.findRequiredViewAsType(source, R.id.league_schedule_item_away_team_name, "field 'mAwayTeamName'", TextView.class);
    target.mAwayTeamScore = Utils.findRequiredViewAsType(source, R.id.league_schedule_item_away_team_score, "field 'mAwayTeamScore'", TextView.class);
    target.mAwayLeftTriangle = Utils.findRequiredView(source, R.id.league_schedule_item_away_left_triangel, "field 'mAwayLeftTriangle'");
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.league_schedule_item_time_textview, "field 'mTimeTextView'", TextView.class);
    target.mLiveStatusTextView = Utils.findRequiredViewAsType(source, R.id.league_schedule_item_live_status_textview, "field 'mLiveStatusTextView'", TextView.class);
    target.mSchedulePositionTextView = Utils.findRequiredViewAsType(source, R.id.league_schedule_item_position, "field 'mSchedulePositionTextView'", TextView.class);
    target.mScheduleBottomLine = Utils.findRequiredView(source, R.id.league_schedule_item_bottom_divider, "field 'mScheduleBottomLine'");

    // Colors and the string come from the row's own context and are resolved once, when the holder
    // is created.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color resource to the plain int that the adapter later
    // uses for keyword highlight spans.
    target.mColorBlack = ContextCompat.getColor(context, R.color.renleria_common_color_black);
    target.mColorOrange = ContextCompat.getColor(context, R.color.renleria_common_color_orange);
    target.mJoinBattleStr = res.getString(R.string.renleria_common_schedule_type_join_battles);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionScheduleListAdapter.HomeScheduleViewHolder target = this.target;
    // Calling unbind twice throws, because the target field is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared here; mColorBlack, mColorOrange and mJoinBattleStr stay on
    // the holder because they hold no view.
    target.mTopDividerView = null;
    target.mScheduleItemDate = null;
    target.mScheduleItemStage = null;
    target.mHomeTeamIcon = null;
    target.mHomeTeamName = null;
    target.mHomeTeamScore = null;
    target.mHomeLeftTriangle = null;
    target.mAwayTeamIcon = null;
    target.mAwayTeamName = null;
    target.mAwayTeamScore = null;
    target.mAwayLeftTriangle = null;
    target.mTimeTextView = null;
    target.mLiveStatusTextView = null;
    target.mSchedulePositionTextView = null;
    target.mScheduleBottomLine = null;
  }
}
