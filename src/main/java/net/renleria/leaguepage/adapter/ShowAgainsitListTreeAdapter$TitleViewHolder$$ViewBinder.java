package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

public class ShowAgainsitListTreeAdapter$TitleViewHolder$$ViewBinder<T extends ShowAgainsitListTreeAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Throws from the lookup when the layout has no stage_season_name view, so the field is never
   * left null after bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stage_season_name, "field 'stageSeasonName'");
    target.stageSeasonName = finder.castView(view, R.id.stage_season_name, "field 'stageSeasonName'");
  }

  /**
   * Clears the one field set in bind so the holder stops referencing the view.
   */
  @Override public void unbind(T target) {
    target.stageSeasonName = null;
  }
}
