/*
 * Connects a DetailActionNameHolder to its header row. The constructor finds the horizontal scroll
 * view, the two point-column titles and the two rebound-column titles by id in the source view and
 * assigns them to the holder. unbind clears the same five fields.
 */
package net.renleria.mvp.dataStatistics.gameResult;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CHScrollView;

public class GameResultPlayerAdapter$DetailActionNameHolder_ViewBinding implements Unbinder {
  public GameResultPlayerAdapter.DetailActionNameHolder target;

  @UiThread
  public GameResultPlayerAdapter$DetailActionNameHolder_ViewBinding(
      GameResultPlayerAdapter.DetailActionNameHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at construction if an id is absent from the inflated layout or
    // names a view of another type, so the layout and these field types must stay in step.
    target.mCHScrollView = Utils.findRequiredViewAsType(source, R.id.item_scroll_title, "field 'mCHScrollView'", CHScrollView.class);
    target.twoPointTitle = Utils.findRequiredViewAsType(source, R.id.two_point_title, "field 'twoPointTitle'", TextView.class);
    target.threePointTitle = Utils.findRequiredViewAsType(source, R.id.three_point_title, "field 'threePointTitle'", TextView.class);
    target.mOreb = Utils.findRequiredViewAsType(source, R.id.oreb, "field 'mOreb'", TextView.class);
    target.mDreb = Utils.findRequiredViewAsType(source, R.id.dreb, "field 'mDreb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameResultPlayerAdapter.DetailActionNameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCHScrollView = null;
    target.twoPointTitle = null;
    target.threePointTitle = null;
    target.mOreb = null;
    target.mDreb = null;
  }
}
