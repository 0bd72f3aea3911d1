package net.renleria;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.view.ListViewForScrollView;

/**
 * Binds SimpleGameResultAty's annotated views and resources. findRequiredView fails when an id is
 * missing from the layout, so every id here must exist in activity_simple_game_result_aty. The
 * color and strings are read once at bind time. unbind clears only the view fields and leaves the
 * resource values in place.
 */
public class SimpleGameResultAty_ViewBinding implements Unbinder {
  private SimpleGameResultAty target;

  @UiThread
  public SimpleGameResultAty_ViewBinding(SimpleGameResultAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleGameResultAty_ViewBinding(final SimpleGameResultAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = Utils.castView(view, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.pager, "field 'resultOverviewPager'");
    target.resultOverviewPager = Utils.castView(view, R.id.pager, "field 'resultOverviewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.playerStatisticList, "field 'playerStatisticList'");
    target.playerStatisticList = Utils.castView(view, R.id.playerStatisticList, "field 'playerStatisticList'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.away_static_list, "field 'awayPlayerStatisticList'");
    target.awayPlayerStatisticList = Utils.castView(view, R.id.away_static_list, "field 'awayPlayerStatisticList'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_homeTeamName, "field 'tvHomeTeamName'");
    target.tvHomeTeamName = Utils.castView(view, R.id.tv_homeTeamName, "field 'tvHomeTeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_awayTeamName, "field 'tvAwayTeamName'");
    target.tvAwayTeamName = Utils.castView(view, R.id.tv_awayTeamName, "field 'tvAwayTeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.partAndSum, "field 'titleBar_partAndSum'");
    target.titleBar_partAndSum = Utils.castView(view, R.id.partAndSum, "field 'titleBar_partAndSum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_two, "field 'twoPointTitle'");
    target.twoPointTitle = Utils.castView(view, R.id.home_two, "field 'twoPointTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_three, "field 'threePointTitle'");
    target.threePointTitle = Utils.castView(view, R.id.home_three, "field 'threePointTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_two, "field 'awayTwoPoint'");
    target.awayTwoPoint = Utils.castView(view, R.id.away_two, "field 'awayTwoPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_three, "field 'awayThreePoint'");
    target.awayThreePoint = Utils.castView(view, R.id.away_three, "field 'awayThreePoint'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.orange = res.getColor(R.color.renleria_orange);
    target.part5 = res.getString(R.string.tx_part5);
    target.part6 = res.getString(R.string.tx_part6);
    target.labelSum = res.getString(R.string.label_total);
    target.HAO = res.getString(R.string.text_player_number);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleGameResultAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.resultOverviewPager = null;
    target.playerStatisticList = null;
    target.awayPlayerStatisticList = null;
    target.tvHomeTeamName = null;
    target.tvAwayTeamName = null;
    target.titleBar_partAndSum = null;
    target.twoPointTitle = null;
    target.threePointTitle = null;
    target.awayTwoPoint = null;
    target.awayThreePoint = null;
  }
}
