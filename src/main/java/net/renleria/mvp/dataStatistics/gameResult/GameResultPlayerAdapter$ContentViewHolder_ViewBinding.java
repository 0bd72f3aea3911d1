/*
 * Connects a ContentViewHolder to the views of its row layout. The constructor looks up the
 * jersey-number text, the player-name text and the statistic container by id in the source view
 * and stores them in the holder's fields. unbind later sets those fields to null, so the holder no
 * longer references the views.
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

public class GameResultPlayerAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  public GameResultPlayerAdapter.ContentViewHolder target;

  @UiThread
  public GameResultPlayerAdapter$ContentViewHolder_ViewBinding(
      GameResultPlayerAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvJerseyNum = Utils.findRequiredViewAsType(source, R.id.tvJerseyNum, "field 'tvJerseyNum'", TextView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.sttContainer = Utils.findRequiredViewAsType(source, R.id.ll_statisticContainer, "field 'sttContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameResultPlayerAdapter.ContentViewHolder target = this.target;
    // A second unbind call finds target already null and throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJerseyNum = null;
    target.tvPlayerName = null;
    target.sttContainer = null;
  }
}
