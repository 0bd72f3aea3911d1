package net.renleria.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;

public class SeasonTeamAdapter$ViewHolder$$ViewBinder<T extends SeasonTeamAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with a message naming field 'tv' when the row has no R.id.tv.
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.tv, "field 'tv'");
  }

  /**
   * Clears the reference so the holder no longer keeps the row.
   */
  @Override public void unbind(T target) {
    target.tv = null;
  }
}
