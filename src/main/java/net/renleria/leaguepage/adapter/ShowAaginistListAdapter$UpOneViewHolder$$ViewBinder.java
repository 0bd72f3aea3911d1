package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds the three views of UpOneViewHolder. All three ids are required in the item layout.
 */
public class ShowAaginistListAdapter$UpOneViewHolder$$ViewBinder<T extends ShowAaginistListAdapter.UpOneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // There is no castView here, so the line field is a plain View and any view type at this id is
    // accepted.
    target.line = view;
    view = finder.findRequiredView(source, R.id.imageView6, "field 'imageView6'");
    target.imageView6 = finder.castView(view, R.id.imageView6, "field 'imageView6'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
  }

  @Override public void unbind(T target) {
    target.line = null;
    target.imageView6 = null;
    target.text2 = null;
  }
}
