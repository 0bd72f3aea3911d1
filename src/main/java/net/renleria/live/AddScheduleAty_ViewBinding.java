package net.renleria.live;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds the views of AddScheduleAty and routes clicks on the item rows to their handler methods.
 */
public class AddScheduleAty_ViewBinding implements Unbinder {
  private AddScheduleAty target;

  @UiThread
  public AddScheduleAty_ViewBinding(AddScheduleAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddScheduleAty_ViewBinding(final AddScheduleAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field in this text, when the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.hometeam, "field 'itemHomeTeam' and method 'setHomeTeam'");
    target.itemHomeTeam = Utils.castView(view, R.id.hometeam, "field 'itemHomeTeam'", RelativeLayout.class);
    // DebouncingOnClickListener ignores clicks that follow too closely, so a double tap opens one
    // picker only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHomeTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.awayteam, "field 'itemAwayTeam' and method 'setcAwayTeam'");
    target.itemAwayTeam = Utils.castView(view, R.id.awayteam, "field 'itemAwayTeam'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setcAwayTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.stage, "field 'itemStage' and method 'setStage'");
    target.itemStage = Utils.castView(view, R.id.stage, "field 'itemStage'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStage();
      }
    });
    view = Utils.findRequiredView(source, R.id.place, "field 'itemPlace' and method 'setPlace'");
    target.itemPlace = Utils.castView(view, R.id.place, "field 'itemPlace'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPlace();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hometeam_name, "field 'tv_homeTeamName'");
    target.tv_homeTeamName = Utils.castView(view, R.id.tv_hometeam_name, "field 'tv_homeTeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_awayteam_name, "field 'tv_awayTeamName'");
    target.tv_awayTeamName = Utils.castView(view, R.id.tv_awayteam_name, "field 'tv_awayTeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_stage, "field 'tv_stage'");
    target.tv_stage = Utils.castView(view, R.id.tv_stage, "field 'tv_stage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tv_place'");
    target.tv_place = Utils.castView(view, R.id.tv_place, "field 'tv_place'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'itemTime' and method 'setMatchTime'");
    target.itemTime = Utils.castView(view, R.id.time, "field 'itemTime'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMatchTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Clears every bound field so the activity no longer holds its views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddScheduleAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeTeam = null;
    target.itemAwayTeam = null;
    target.itemStage = null;
    target.itemPlace = null;
    target.tv_homeTeamName = null;
    target.tv_awayTeamName = null;
    target.tv_date = null;
    target.tv_stage = null;
    target.tv_place = null;
    target.itemTime = null;
    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;
  }
}
