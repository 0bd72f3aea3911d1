package net.renleria.live;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.renleria.R;

/**
 * Binds the views of AddScheduleAty and routes clicks on the item rows to their handler methods.
 */
public class AddScheduleAty$$ViewBinder<T extends net.renleria.live.AddScheduleAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in this text, when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.hometeam, "field 'itemHomeTeam' and method 'setHomeTeam'");
    target.itemHomeTeam = (RelativeLayout) finder.castView(view, R.id.hometeam, "field 'itemHomeTeam'");
    // DebouncingOnClickListener ignores clicks that follow too closely, so a double tap opens one
    // picker only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHomeTeam();
      }
    });
    view = finder.findRequiredView(source, R.id.awayteam, "field 'itemAwayTeam' and method 'setcAwayTeam'");
    target.itemAwayTeam = (RelativeLayout) finder.castView(view, R.id.awayteam, "field 'itemAwayTeam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setcAwayTeam();
      }
    });
    view = finder.findRequiredView(source, R.id.stage, "field 'itemStage' and method 'setStage'");
    target.itemStage = (RelativeLayout) finder.castView(view, R.id.stage, "field 'itemStage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStage();
      }
    });
    view = finder.findRequiredView(source, R.id.place, "field 'itemPlace' and method 'setPlace'");
    target.itemPlace = (RelativeLayout) finder.castView(view, R.id.place, "field 'itemPlace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPlace();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hometeam_name, "field 'tv_homeTeamName'");
    target.tv_homeTeamName = (TextView) finder.castView(view, R.id.tv_hometeam_name, "field 'tv_homeTeamName'");
    view = finder.findRequiredView(source, R.id.tv_awayteam_name, "field 'tv_awayTeamName'");
    target.tv_awayTeamName = (TextView) finder.castView(view, R.id.tv_awayteam_name, "field 'tv_awayTeamName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_stage, "field 'tv_stage'");
    target.tv_stage = (TextView) finder.castView(view, R.id.tv_stage, "field 'tv_stage'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tv_place'");
    target.tv_place = (TextView) finder.castView(view, R.id.tv_place, "field 'tv_place'");
    view = finder.findRequiredView(source, R.id.time, "field 'itemTime' and method 'setMatchTime'");
    target.itemTime = (RelativeLayout) finder.castView(view, R.id.time, "field 'itemTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMatchTime();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'");
    target.saveBtn = (Button) finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clears every bound field so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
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
