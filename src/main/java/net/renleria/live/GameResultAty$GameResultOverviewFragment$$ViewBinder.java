package net.renleria.live;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds the home and away data rows and the score, foul and pause suffix strings of one overview
 * page.
 */
public class GameResultAty$GameResultOverviewFragment$$ViewBinder<T extends GameResultAty.GameResultOverviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_homeData, "field 'homeDataContainner'");
    target.homeDataContainner = finder.castView(view, R.id.ll_homeData, "field 'homeDataContainner'");
    view = finder.findRequiredView(source, R.id.ll_awayData, "field 'awayDataContainner'");
    target.awayDataContainner = finder.castView(view, R.id.ll_awayData, "field 'awayDataContainner'");
    Resources res = finder.getContext(source).getResources();
    target.tx_score = res.getString(R.string.tx_score);
    target.tx_faul = res.getString(R.string.tx_faul);
    target.tx_pause = res.getString(R.string.tx_pause);
  }

  /**
   * Clears only the two rows. The suffix strings stay set.
   */
  @Override public void unbind(T target) {
    target.homeDataContainner = null;
    target.awayDataContainner = null;
  }
}
