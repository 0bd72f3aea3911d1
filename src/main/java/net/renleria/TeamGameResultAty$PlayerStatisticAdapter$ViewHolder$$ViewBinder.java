package net.renleria;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds one player row's views. The adapter calls this once per inflated row and keeps the holder
 * in the row's tag for reuse.
 */
public class TeamGameResultAty$PlayerStatisticAdapter$ViewHolder$$ViewBinder<T extends net.renleria.TeamGameResultAty.PlayerStatisticAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvJerseyNum, "field 'tvJerseyNum'");
    target.tvJerseyNum = finder.castView(view, R.id.tvJerseyNum, "field 'tvJerseyNum'");
    view = finder.findRequiredView(source, R.id.tvPlayerName, "field 'tvPlayerName'");
    target.tvPlayerName = finder.castView(view, R.id.tvPlayerName, "field 'tvPlayerName'");
    // Its children are addressed by index in PlayerStatisticAdapter.initViewItem, so only the
    // container itself is bound here.
    view = finder.findRequiredView(source, R.id.ll_statisticContainer, "field 'sttContainer'");
    target.sttContainer = finder.castView(view, R.id.ll_statisticContainer, "field 'sttContainer'");
  }

  @Override public void unbind(T target) {
    target.tvJerseyNum = null;
    target.tvPlayerName = null;
    target.sttContainer = null;
  }
}
