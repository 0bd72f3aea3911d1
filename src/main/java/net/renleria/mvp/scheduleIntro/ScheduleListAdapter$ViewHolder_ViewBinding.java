/*
 * Connects each view field of a schedule list row holder to its view in the inflated row layout,
 * and later clears those references again. The constructor finds every field by resource id inside
 * the given source view and writes it straight into the holder's public fields. unbind nulls the
 * same fields. The holder's constructor in ScheduleListAdapter starts this binding through
 * ButterKnife.bind, so construction happens once per holder and unbind can run at most once after
 * it.
 */
package net.renleria.mvp.scheduleIntro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class ScheduleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  public ScheduleListAdapter.ViewHolder target;

  @UiThread
  public ScheduleListAdapter$ViewHolder_ViewBinding(ScheduleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error quoting the given field description if the id is
    // absent from the row. The typed variant also casts the found view to the given class, so a
    // layout change must keep every id and view type listed here.
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hotLayout, "field 'hotLayout'", LinearLayout.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", TextView.class);
    // The divider and both triangle markers are bound as plain View, with no cast.
    target.mWhiteBgDivider = Utils.findRequiredView(source, R.id.schedule_item_list_white_divider, "field 'mWhiteBgDivider'");
    target.mHomeTeamIcon = Utils.findRequiredViewAsType(source, R.id.schedule_item_home_team_icon, "field 'mHomeTeamIcon'", CircleImageView.class);
    target.mHomeTeamName = Utils.findRequiredViewAsType(source, R.id.schedule_item_home_team_name, "field 'mHomeTeamName'", TextView.class);
    target.mHomeTeamScore = Utils.findRequiredViewAsType(source, R.id.schedule_item_home_team_score, "field 'mHomeTeamScore'", TextView.class);
    target.mHomeLeftTriangle = Utils.findRequiredView(source, R.id.schedule_item_home_left_triangel, "field 'mHomeLeftTriangle'");
    target.mAwayTeamIcon = Utils.findRequiredViewAsType(source, R.id.schedule_item_away_team_icon, "field 'mAwayTeamIcon'", CircleImageView.class);
    target.mAwayTeamName = Utils.findRequiredViewAsType(source, R.id.schedule_item_away_team_name, "field 'mAwayTeamName'", TextView.class);
    target.mAwayTeamScore = Utils.findRequiredViewAsType(source, R.id.schedule_item_away_team_score, "field 'mAwayTeamScore'", TextView.class);
    target.mAwayLeftTriangle = Utils.findRequiredView(source, R.id.schedule_item_away_left_triangel, "field 'mAwayLeftTriangle'");
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.schedule_item_time_textview, "field 'mTimeTextView'", TextView.class);
    target.mLiveStatusTextView = Utils.findRequiredViewAsType(source, R.id.schedule_item_live_status_textview, "field 'mLiveStatusTextView'", TextView.class);
    target.mScheduleLeagueName = Utils.findRequiredViewAsType(source, R.id.schedule_item_league_name, "field 'mScheduleLeagueName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // repeated call throws instead of silently nulling again.
    ScheduleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotLayout = null;
    target.hot = null;
    target.mWhiteBgDivider = null;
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
    target.mScheduleLeagueName = null;
  }
}
