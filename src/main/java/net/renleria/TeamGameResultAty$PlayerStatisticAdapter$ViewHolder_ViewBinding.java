package net.renleria;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds one player row's views. The adapter calls this once per inflated row and keeps the holder
 * in the row's tag for reuse.
 */
public class TeamGameResultAty$PlayerStatisticAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamGameResultAty.PlayerStatisticAdapter.ViewHolder target;

  @UiThread
  public TeamGameResultAty$PlayerStatisticAdapter$ViewHolder_ViewBinding(TeamGameResultAty.PlayerStatisticAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvJerseyNum, "field 'tvJerseyNum'");
    target.tvJerseyNum = Utils.castView(view, R.id.tvJerseyNum, "field 'tvJerseyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPlayerName, "field 'tvPlayerName'");
    target.tvPlayerName = Utils.castView(view, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    // Its children are addressed by index in PlayerStatisticAdapter.initViewItem, so only the
    // container itself is bound here.
    view = Utils.findRequiredView(source, R.id.ll_statisticContainer, "field 'sttContainer'");
    target.sttContainer = Utils.castView(view, R.id.ll_statisticContainer, "field 'sttContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamGameResultAty.PlayerStatisticAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJerseyNum = null;
    target.tvPlayerName = null;
    target.sttContainer = null;
  }
}
