package net.renleria.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds one player row. All three ids are required, so player_statistic_item must contain each of
 * them, or bind throws.
 */
public class GameResultAty$PlayerStatisticAdapter$ViewHolder$$ViewBinder<T extends GameResultAty.PlayerStatisticAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvJerseyNum, "field 'tvJerseyNum'");
    target.tvJerseyNum = finder.castView(view, R.id.tvJerseyNum, "field 'tvJerseyNum'");
    view = finder.findRequiredView(source, R.id.tvPlayerName, "field 'tvPlayerName'");
    target.tvPlayerName = finder.castView(view, R.id.tvPlayerName, "field 'tvPlayerName'");
    view = finder.findRequiredView(source, R.id.ll_statisticContainer, "field 'sttContainer'");
    target.sttContainer = finder.castView(view, R.id.ll_statisticContainer, "field 'sttContainer'");
  }

  @Override public void unbind(T target) {
    target.tvJerseyNum = null;
    target.tvPlayerName = null;
    target.sttContainer = null;
  }
}
