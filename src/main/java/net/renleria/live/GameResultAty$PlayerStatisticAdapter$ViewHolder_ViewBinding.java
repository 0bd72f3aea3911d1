package net.renleria.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds one player row. All three ids are required, so player_statistic_item must contain each of
 * them, or bind throws.
 */
public class GameResultAty$PlayerStatisticAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameResultAty.PlayerStatisticAdapter.ViewHolder target;

  @UiThread
  public GameResultAty$PlayerStatisticAdapter$ViewHolder_ViewBinding(final GameResultAty.PlayerStatisticAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvJerseyNum, "field 'tvJerseyNum'");
    target.tvJerseyNum = Utils.castView(view, R.id.tvJerseyNum, "field 'tvJerseyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPlayerName, "field 'tvPlayerName'");
    target.tvPlayerName = Utils.castView(view, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_statisticContainer, "field 'sttContainer'");
    target.sttContainer = Utils.castView(view, R.id.ll_statisticContainer, "field 'sttContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameResultAty.PlayerStatisticAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJerseyNum = null;
    target.tvPlayerName = null;
    target.sttContainer = null;
  }
}
