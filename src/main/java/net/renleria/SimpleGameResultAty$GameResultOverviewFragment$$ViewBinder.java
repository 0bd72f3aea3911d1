package net.renleria;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the two data containers and the three suffix strings of an overview page. unbind clears
 * only the containers.
 */
public class SimpleGameResultAty$GameResultOverviewFragment$$ViewBinder<T extends net.renleria.SimpleGameResultAty.GameResultOverviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_homeData, "field 'homeDataContainner'");
    target.homeDataContainner = finder.castView(view, R.id.ll_homeData, "field 'homeDataContainner'");
    view = finder.findRequiredView(source, R.id.ll_awayData, "field 'awayDataContainner'");
    target.awayDataContainner = finder.castView(view, R.id.ll_awayData, "field 'awayDataContainner'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.tx_score = res.getString(R.string.tx_score);
    target.tx_faul = res.getString(R.string.tx_faul);
    target.tx_pause = res.getString(R.string.tx_pause);
  }

  @Override public void unbind(T target) {
    target.homeDataContainner = null;
    target.awayDataContainner = null;
  }
}
