package net.renleria.simulation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.renleria.R;

/**
 * ButterKnife binder for LivingActivity. It binds the overflow and guide views and routes their
 * clicks, debounced, to overflow() and guide().
 */
public class LivingActivity$$ViewBinder<T extends LivingActivity> implements ButterKnife.ViewBinder<T> {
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
   * Clears the view fields; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivOverflow = null;
    target.guideIm = null;
  }
}
