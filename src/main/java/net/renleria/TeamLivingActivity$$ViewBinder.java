package net.renleria;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Connects ivOverflow and guide_im of TeamLivingActivity. Both ids are required in its layout, and
 * debounced clicks call overflow() and guide().
 */
public class TeamLivingActivity$$ViewBinder<T extends TeamLivingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivOverflow, "field 'ivOverflow' and method 'overflow'");
    target.ivOverflow = finder.castView(view, R.id.ivOverflow, "field 'ivOverflow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.overflow();
      }
    });
    view = finder.findRequiredView(source, R.id.guide_im, "field 'guideIm' and method 'guide'");
    target.guideIm = finder.castView(view, R.id.guide_im, "field 'guideIm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.guide();
      }
    });
  }

  /**
   * Clears only the fields. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivOverflow = null;
    target.guideIm = null;
  }
}
