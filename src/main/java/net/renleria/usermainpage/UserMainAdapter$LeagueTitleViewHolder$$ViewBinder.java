package net.renleria.usermainpage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Fills the league title holder's single text field.
 */
public class UserMainAdapter$LeagueTitleViewHolder$$ViewBinder<T extends UserMainAdapter.LeagueTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The row fails to bind if the layout lacks title_content.
    view = finder.findRequiredView(source, R.id.title_content, "field 'ttileContent'");
    target.ttileContent = finder.<TextView>castView(view, R.id.title_content, "field 'ttileContent'");
  }

  /**
   * Drops the reference so the holder no longer points at the view.
   */
  @Override public void unbind(T target) {
    target.ttileContent = null;
  }
}
