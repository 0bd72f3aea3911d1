package net.renleria.live;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds the home and away data rows and the score, foul and pause suffix strings of one overview
 * page.
 */
public class GameResultAty$GameResultOverviewFragment_ViewBinding implements Unbinder {
  private GameResultAty.GameResultOverviewFragment target;

  @UiThread
  public GameResultAty$GameResultOverviewFragment_ViewBinding(final GameResultAty.GameResultOverviewFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_homeData, "field 'homeDataContainner'");
    target.homeDataContainner = Utils.castView(view, R.id.ll_homeData, "field 'homeDataContainner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_awayData, "field 'awayDataContainner'");
    target.awayDataContainner = Utils.castView(view, R.id.ll_awayData, "field 'awayDataContainner'", LinearLayout.class);
    Resources res = source.getContext().getResources();
    target.tx_score = res.getString(R.string.tx_score);
    target.tx_faul = res.getString(R.string.tx_faul);
    target.tx_pause = res.getString(R.string.tx_pause);
  }

  /**
   * Clears only the two rows. The suffix strings stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameResultAty.GameResultOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeDataContainner = null;
    target.awayDataContainner = null;
  }
}
