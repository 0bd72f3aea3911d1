package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ShowAgainsitListTreeAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ShowAgainsitListTreeAdapter.TitleViewHolder target;

  /**
   * Throws from the lookup when the layout has no stage_season_name view, so the field is never
   * left null after bind.
   */
  @UiThread
  public ShowAgainsitListTreeAdapter$TitleViewHolder_ViewBinding(final ShowAgainsitListTreeAdapter.TitleViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stage_season_name, "field 'stageSeasonName'");
    target.stageSeasonName = Utils.castView(view, R.id.stage_season_name, "field 'stageSeasonName'", TextView.class);
  }

  /**
   * Clears the one field set in bind so the holder stops referencing the view.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowAgainsitListTreeAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stageSeasonName = null;
  }
}
