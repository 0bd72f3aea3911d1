package net.renleria.live;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds GameResultAty's views, click and checked-change handlers, and resource values.
 * findRequiredView throws if an id is absent from game_result_aty, and the quoted field name
 * appears in that error.
 */
public class GameResultAty_ViewBinding implements Unbinder {
  private GameResultAty target;

  @UiThread
  public GameResultAty_ViewBinding(GameResultAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameResultAty_ViewBinding(final GameResultAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pager, "field 'resultOverviewPager'");
    target.resultOverviewPager = Utils.castView(view, R.id.pager, "field 'resultOverviewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.playerStatisticList, "field 'playerStatisticList'");
    target.playerStatisticList = Utils.castView(view, R.id.playerStatisticList, "field 'playerStatisticList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_homeTeamName, "field 'tvHomeTeamName'");
    target.tvHomeTeamName = Utils.castView(view, R.id.tv_homeTeamName, "field 'tvHomeTeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_awayTeamName, "field 'tvAwayTeamName'");
    target.tvAwayTeamName = Utils.castView(view, R.id.tv_awayTeamName, "field 'tvAwayTeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.partAndSum, "field 'titleBar_partAndSum'");
    target.titleBar_partAndSum = Utils.castView(view, R.id.partAndSum, "field 'titleBar_partAndSum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'backClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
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
    view = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'uploadStatistics'");
    target.btnUpload = Utils.castView(view, R.id.btnUpload, "field 'btnUpload'", ImageButton.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.uploadStatistics();
        }
      });
    view = Utils.findRequiredView(source, R.id.two_point_title, "field 'twoPointTitle'");
    target.twoPointTitle = Utils.castView(view, R.id.two_point_title, "field 'twoPointTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.three_point_title, "field 'threePointTitle'");
    target.threePointTitle = Utils.castView(view, R.id.three_point_title, "field 'threePointTitle'", TextView.class);
    // tabHome and tabAway each get a listener passing the checked state. The same two views are
    // also collected into tabs in home, away order, so tabs.get(0) is home.
    view = Utils.findRequiredView(source, R.id.tabHome, "method 'homeTabChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.homeTabChecked(p1);
        }
      });
    view = Utils.findRequiredView(source, R.id.tabAway, "method 'awayTabChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.awayTabChecked(p1);
        }
      });
    target.tabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tabHome, "field 'tabs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.tabAway, "field 'tabs'", RadioButton.class)
    );
    // Resource values come from the context that owns source.
    Resources res = source.getContext().getResources();
    target.orange = res.getColor(R.color.renleria_orange);
    target.part5 = res.getString(R.string.tx_part5);
    target.part6 = res.getString(R.string.tx_part6);
    target.labelSum = res.getString(R.string.label_total);
    target.HAO = res.getString(R.string.text_player_number);
  }

  /**
   * Only view references are cleared. Colour and string fields keep their values.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameResultAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
