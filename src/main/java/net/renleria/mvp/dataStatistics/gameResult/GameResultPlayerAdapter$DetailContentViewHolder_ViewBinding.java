/*
 * Connects a DetailContentViewHolder to a detailed player row. The constructor resolves the
 * jersey-number and player-name texts, the value scroll view and the statistic container from the
 * source view, and unbind sets them to null again.
 */
package net.renleria.mvp.dataStatistics.gameResult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CHScrollView;

public class GameResultPlayerAdapter$DetailContentViewHolder_ViewBinding implements Unbinder {
  public GameResultPlayerAdapter.DetailContentViewHolder target;

  @UiThread
  public GameResultPlayerAdapter$DetailContentViewHolder_ViewBinding(
      GameResultPlayerAdapter.DetailContentViewHolder target, View source) {
    this.target = target;

    target.tvJerseyNum = Utils.findRequiredViewAsType(source, R.id.tvJerseyNum, "field 'tvJerseyNum'", TextView.class);
    // This scroll view id differs from the header's item_scroll_title, yet the adapter registers
    // both kinds in the same scroll list.
    target.mCHScrollView = Utils.findRequiredViewAsType(source, R.id.detail_value_scroll_view, "field 'mCHScrollView'", CHScrollView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.sttContainer = Utils.findRequiredViewAsType(source, R.id.ll_statisticContainer, "field 'sttContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameResultPlayerAdapter.DetailContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind call throw instead of repeating the work.
    this.target = null;

    target.tvJerseyNum = null;
    target.mCHScrollView = null;
    target.tvPlayerName = null;
    target.sttContainer = null;
  }
}
