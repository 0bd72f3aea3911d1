package net.renleria.leaguepage;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.view.EmptyRecyclerView;
import net.renleria.view.NetTextView;

/**
 * Sets the two fields from the inflated view. findRequiredView fails if either id is missing from
 * the layout.
 */
public class HonorFragment$$ViewBinder<T extends HonorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    view = (View) finder.findRequiredView(source, R.id.list, "field 'feedList'");
    target.feedList = (EmptyRecyclerView) finder.castView(view, R.id.list, "field 'feedList'");
    view = (View) finder.findRequiredView(source, R.id.loadfail, "field 'loadfail'");
    target.loadfail = (NetTextView) finder.castView(view, R.id.loadfail, "field 'loadfail'");
  }

  /**
   * Clears the same two fields after the view is destroyed.
   */
  @Override public void unbind(T target) {
    target.feedList = null;
    target.loadfail = null;
  }
}
