package net.renleria;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the jersey number, name and statistic container of one player row. unbind clears all
 * three.
 */
public class SimpleGameResultAty$PlayerStatisticAdapter$ViewHolder$$ViewBinder<T extends net.renleria.SimpleGameResultAty.PlayerStatisticAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
