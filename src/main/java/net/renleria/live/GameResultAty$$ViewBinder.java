package net.renleria.live;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.renleria.R;

/**
 * Binds GameResultAty's views, click and checked-change handlers, and resource values.
 * findRequiredView throws if an id is absent from game_result_aty, and the quoted field name
 * appears in that error.
 */
public class GameResultAty$$ViewBinder<T extends GameResultAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // DebouncingOnClickListener drops a click that arrives right after another. The upload path
    // also checks isFastDoubleClick.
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
    // tabHome and tabAway each get a listener passing the checked state. The same two views are
    // also collected into tabs in home, away order, so tabs.get(0) is home.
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
    target.tabs = ButterKnife.Finder.listOf(
        finder.<RadioButton>findRequiredView(source, R.id.tabHome, "field 'tabs'"), 
        finder.<RadioButton>findRequiredView(source, R.id.tabAway, "field 'tabs'")
    );
    // Resource values come from the context that owns source.
    Resources res = finder.getContext(source).getResources();
    target.orange = res.getColor(R.color.renleria_orange);
    target.part5 = res.getString(R.string.tx_part5);
    target.part6 = res.getString(R.string.tx_part6);
    target.labelSum = res.getString(R.string.label_total);
    target.HAO = res.getString(R.string.text_player_number);
  }

  /**
   * Only view references are cleared. Colour and string fields keep their values.
   */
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
