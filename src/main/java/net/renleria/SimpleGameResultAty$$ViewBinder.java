package net.renleria;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds SimpleGameResultAty's annotated views and resources. findRequiredView fails when an id is
 * missing from the layout, so every id here must exist in activity_simple_game_result_aty. The
 * color and strings are read once at bind time. unbind clears only the view fields and leaves the
 * resource values in place.
 */
public class SimpleGameResultAty$$ViewBinder<T extends net.renleria.SimpleGameResultAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.pager, "field 'resultOverviewPager'");
    target.resultOverviewPager = finder.castView(view, R.id.pager, "field 'resultOverviewPager'");
    view = finder.findRequiredView(source, R.id.playerStatisticList, "field 'playerStatisticList'");
    target.playerStatisticList = finder.castView(view, R.id.playerStatisticList, "field 'playerStatisticList'");
    view = finder.findRequiredView(source, R.id.away_static_list, "field 'awayPlayerStatisticList'");
    target.awayPlayerStatisticList = finder.castView(view, R.id.away_static_list, "field 'awayPlayerStatisticList'");
    view = finder.findRequiredView(source, R.id.tv_homeTeamName, "field 'tvHomeTeamName'");
    target.tvHomeTeamName = finder.castView(view, R.id.tv_homeTeamName, "field 'tvHomeTeamName'");
    view = finder.findRequiredView(source, R.id.tv_awayTeamName, "field 'tvAwayTeamName'");
    target.tvAwayTeamName = finder.castView(view, R.id.tv_awayTeamName, "field 'tvAwayTeamName'");
    view = finder.findRequiredView(source, R.id.partAndSum, "field 'titleBar_partAndSum'");
    target.titleBar_partAndSum = finder.castView(view, R.id.partAndSum, "field 'titleBar_partAndSum'");
    view = finder.findRequiredView(source, R.id.home_two, "field 'twoPointTitle'");
    target.twoPointTitle = finder.castView(view, R.id.home_two, "field 'twoPointTitle'");
    view = finder.findRequiredView(source, R.id.home_three, "field 'threePointTitle'");
    target.threePointTitle = finder.castView(view, R.id.home_three, "field 'threePointTitle'");
    view = finder.findRequiredView(source, R.id.away_two, "field 'awayTwoPoint'");
    target.awayTwoPoint = finder.castView(view, R.id.away_two, "field 'awayTwoPoint'");
    view = finder.findRequiredView(source, R.id.away_three, "field 'awayThreePoint'");
    target.awayThreePoint = finder.castView(view, R.id.away_three, "field 'awayThreePoint'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.orange = res.getColor(R.color.renleria_orange);
    target.part5 = res.getString(R.string.tx_part5);
    target.part6 = res.getString(R.string.tx_part6);
    target.labelSum = res.getString(R.string.label_total);
    target.HAO = res.getString(R.string.text_player_number);
  }

  @Override public void unbind(T target) {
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
