package net.renleria;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Wires TeamGameResultAty's annotated fields and handlers. Every view is looked up with
 * findRequiredView, so a layout missing any of these ids fails binding instead of leaving a field
 * null.
 */
public class TeamGameResultAty$$ViewBinder<T extends net.renleria.TeamGameResultAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'resultOverviewPager'");
    target.resultOverviewPager = finder.castView(view, R.id.pager, "field 'resultOverviewPager'");
    view = finder.findRequiredView(source, R.id.playerStatisticList, "field 'playerStatisticList'");
    target.playerStatisticList = finder.castView(view, R.id.playerStatisticList, "field 'playerStatisticList'");
    view = finder.findRequiredView(source, R.id.tv_homeTeamName, "field 'tvHomeTeamName'");
    target.tvHomeTeamName = finder.castView(view, R.id.tv_homeTeamName, "field 'tvHomeTeamName'");
    view = finder.findRequiredView(source, R.id.tv_awayTeamName, "field 'tvAwayTeamName'");
    target.tvAwayTeamName = finder.castView(view, R.id.tv_awayTeamName, "field 'tvAwayTeamName'");
    view = finder.findRequiredView(source, R.id.partAndSum, "field 'titleBar_partAndSum'");
    target.titleBar_partAndSum = finder.castView(view, R.id.partAndSum, "field 'titleBar_partAndSum'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'backClicked'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'uploadStatistics'");
    target.btnUpload = finder.castView(view, R.id.btnUpload, "field 'btnUpload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.uploadStatistics();
        }
      });
    view = finder.findRequiredView(source, R.id.two_point_title, "field 'twoPointTitle'");
    target.twoPointTitle = finder.castView(view, R.id.two_point_title, "field 'twoPointTitle'");
    view = finder.findRequiredView(source, R.id.three_point_title, "field 'threePointTitle'");
    target.threePointTitle = finder.castView(view, R.id.three_point_title, "field 'threePointTitle'");
    // Both tabs get a listener for checks and unchecks. The target methods act only on a true
    // state.
    view = finder.findRequiredView(source, R.id.tabHome, "method 'homeTabChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.homeTabChecked(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tabAway, "method 'awayTabChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.awayTabChecked(p1);
        }
      });
    // List order fixes tabs.get(0) as home and tabs.get(1) as away.
    target.tabs = ButterKnife.Finder.listOf(
        finder.<RadioButton>findRequiredView(source, R.id.tabHome, "field 'tabs'"),
        finder.<RadioButton>findRequiredView(source, R.id.tabAway, "field 'tabs'")
    );
    // Colour and strings are read once at bind time. unbind clears only the view fields, so these
    // values stay set.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.orange = res.getColor(R.color.renleria_orange);
    target.part5 = res.getString(R.string.tx_part5);
    target.part6 = res.getString(R.string.tx_part6);
    target.labelSum = res.getString(R.string.label_total);
    target.HAO = res.getString(R.string.text_player_number);
  }

  @Override public void unbind(T target) {
    target.resultOverviewPager = null;
    target.playerStatisticList = null;
    target.tvHomeTeamName = null;
    target.tvAwayTeamName = null;
    target.titleBar_partAndSum = null;
    target.btnBack = null;
    target.btnUpload = null;
    target.twoPointTitle = null;
    target.threePointTitle = null;
    target.tabs = null;
  }
}
