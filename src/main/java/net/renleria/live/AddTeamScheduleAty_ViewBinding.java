/*
 * Binds the create-match screen's views to the activity's fields and routes clicks on the away
 * team, place, time and create views to its methods. unbind nulls those fields and detaches every
 * click listener, and it may run only once.
 */
package net.renleria.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class AddTeamScheduleAty_ViewBinding implements Unbinder {
  public AddTeamScheduleAty target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  public View viewPlace;

  public View viewMatchTime;

  public View viewAwayTeam;

  public View viewCreate;

  @UiThread
  public AddTeamScheduleAty_ViewBinding(AddTeamScheduleAty target) {
    // The one-argument form binds against the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeamScheduleAty_ViewBinding(final AddTeamScheduleAty target, View source) {
    this.target = target;

    View view;
    target.itemHomeTeam = Utils.findRequiredViewAsType(source, R.id.ll_home_team_name, "field 'itemHomeTeam'", LinearLayout.class);
    // The view is found first and cast afterward because the same view serves both a field and a
    // click method, and the description names both in the error if it is missing.
    view = Utils.findRequiredView(source, R.id.ll_away_team_intro, "field 'itemAwayTeam' and method 'setcAwayTeam'");
    target.itemAwayTeam = Utils.castView(view, R.id.ll_away_team_intro, "field 'itemAwayTeam'", LinearLayout.class);
    viewAwayTeam = view;
    // DebouncingOnClickListener ignores further clicks until its debounce resets, so a quick
    // double tap runs setcAwayTeam once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setcAwayTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_location, "field 'itemPlace' and method 'setPlace'");
    target.itemPlace = Utils.castView(view, R.id.ll_team_location, "field 'itemPlace'", LinearLayout.class);
    viewPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPlace();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_match_time, "field 'itemTime' and method 'setMatchTime'");
    target.itemTime = Utils.castView(view, R.id.ll_match_time, "field 'itemTime'", LinearLayout.class);
    viewMatchTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMatchTime();
      }
    });
    target.tv_homeTeamName = Utils.findRequiredViewAsType(source, R.id.tx_team_name_value, "field 'tv_homeTeamName'", TextView.class);
    target.tv_awayTeamName = Utils.findRequiredViewAsType(source, R.id.tx_team_intro_value, "field 'tv_awayTeamName'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tx_match_time_value, "field 'tv_date'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tx_team_location_value, "field 'tv_place'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The create button is bound only for its click method, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.create_button, "method 'onClick'");
    viewCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeamScheduleAty target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeTeam = null;
    target.itemAwayTeam = null;
    target.itemPlace = null;
    target.itemTime = null;
    target.tv_homeTeamName = null;
    target.tv_awayTeamName = null;
    target.tv_date = null;
    target.tv_place = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // Removing the listeners drops their reference to the activity.
    viewAwayTeam.setOnClickListener(null);
    viewAwayTeam = null;
    viewPlace.setOnClickListener(null);
    viewPlace = null;
    viewMatchTime.setOnClickListener(null);
    viewMatchTime = null;
    viewCreate.setOnClickListener(null);
    viewCreate = null;
  }
}
