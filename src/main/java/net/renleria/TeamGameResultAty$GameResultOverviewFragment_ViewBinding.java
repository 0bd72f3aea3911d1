package net.renleria;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the overview fragment's two data containers and the suffixes appended to each score, foul
 * and pause value.
 */
public class TeamGameResultAty$GameResultOverviewFragment_ViewBinding implements Unbinder {
  private TeamGameResultAty.GameResultOverviewFragment target;

  @UiThread
  public TeamGameResultAty$GameResultOverviewFragment_ViewBinding(TeamGameResultAty.GameResultOverviewFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_homeData, "field 'homeDataContainner'");
    target.homeDataContainner = Utils.castView(view, R.id.ll_homeData, "field 'homeDataContainner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_awayData, "field 'awayDataContainner'");
    target.awayDataContainner = Utils.castView(view, R.id.ll_awayData, "field 'awayDataContainner'", LinearLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // unbind leaves these strings in place and clears only the containers.
    target.tx_score = res.getString(R.string.tx_score);
    target.tx_faul = res.getString(R.string.tx_faul);
    target.tx_pause = res.getString(R.string.tx_pause);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamGameResultAty.GameResultOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeDataContainner = null;
    target.awayDataContainner = null;
  }
}
