/*
 * Connects a SimpleActionNameHolder to the simple-mode header row by binding the home_two and
 * home_three texts to the holder's twoPointTitle and threePointTitle fields. unbind clears both
 * fields and rejects a second call.
 */
package net.renleria.mvp.dataStatistics.gameResult;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class GameResultPlayerAdapter$SimpleActionNameHolder_ViewBinding implements Unbinder {
  public GameResultPlayerAdapter.SimpleActionNameHolder target;

  @UiThread
  public GameResultPlayerAdapter$SimpleActionNameHolder_ViewBinding(
      GameResultPlayerAdapter.SimpleActionNameHolder target, View source) {
    this.target = target;

    // The ids are named differently from the fields, so renaming an id in the layout means
    // changing it both here and in the holder's annotation.
    target.twoPointTitle = Utils.findRequiredViewAsType(source, R.id.home_two, "field 'twoPointTitle'", TextView.class);
    target.threePointTitle = Utils.findRequiredViewAsType(source, R.id.home_three, "field 'threePointTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameResultPlayerAdapter.SimpleActionNameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twoPointTitle = null;
    target.threePointTitle = null;
  }
}
