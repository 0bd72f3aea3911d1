/*
 * Connects CreateScheduleFragment to its inflated layout. The constructor looks up the seven
 * display views by id and stores them in the fragment's fields, then attaches click listeners to
 * five row views that call the matching handler methods. The row views are kept here so unbind can
 * detach their listeners. unbind also nulls the fragment's view fields and may run only once for
 * each binding.
 */
package net.renleria.leaguepage.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class CreateScheduleFragment_ViewBinding implements Unbinder {
  public CreateScheduleFragment target;

  public View homeTeamView;

  public View awayTeamView;

  public View timeView;

  public View stageView;

  public View placeView;

  @UiThread
  public CreateScheduleFragment_ViewBinding(final CreateScheduleFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field it was meant for.
    target.mTvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_hometeam_name, "field 'mTvHomeTeamName'", TextView.class);
    target.mTvAwayTeamName = Utils.findRequiredViewAsType(source, R.id.tv_awayteam_name, "field 'mTvAwayTeamName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'mTvStage'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'mTvPlace'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mBtnSave'", Button.class);
    view = Utils.findRequiredView(source, R.id.hometeam, "method 'setHomeTeam'");
    homeTeamView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap does not open the
    // team picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setHomeTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.awayteam, "method 'setcAwayTeam'");
    awayTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setcAwayTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "method 'setMatchTime'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setMatchTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.stage, "method 'setStage'");
    stageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setStage();
      }
    });
    view = Utils.findRequiredView(source, R.id.place, "method 'setPlace'");
    placeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPlace();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateScheduleFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHomeTeamName = null;
    target.mTvAwayTeamName = null;
    target.mTvDate = null;
    target.mTvStage = null;
    target.mTvPlace = null;
    target.mToolbar = null;
    target.mBtnSave = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    homeTeamView.setOnClickListener(null);
    homeTeamView = null;
    awayTeamView.setOnClickListener(null);
    awayTeamView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    stageView.setOnClickListener(null);
    stageView = null;
    placeView.setOnClickListener(null);
    placeView = null;
  }
}
