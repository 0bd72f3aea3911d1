package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds the footer holder's views. findRequiredView throws if either id is missing from the
 * inflated layout.
 */
public class PlayerRankAdapter$RankBottomHolder$$ViewBinder<T extends PlayerRankAdapter.RankBottomHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
  }

  /**
   * Clears the view references so the holder stops holding the layout.
   */
  @Override public void unbind(T target) {
    target.more = null;
    target.bottomLayout = null;
  }
}
