package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

public class ShowAgainsitListTreeAdapter$UpOneViewHolder$$ViewBinder<T extends ShowAgainsitListTreeAdapter.UpOneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No castView is used, so the line field only has to accept a plain View.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.imageView6, "field 'imageView6'");
    target.imageView6 = finder.castView(view, R.id.imageView6, "field 'imageView6'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
  }

  /**
   * Must null all three fields bound above, including the uncast line.
   */
  @Override public void unbind(T target) {
    target.line = null;
    target.imageView6 = null;
    target.text2 = null;
  }
}
