package net.renleria.simulation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * ButterKnife binder for LivingActivity. It binds the overflow and guide views and routes their
 * clicks, debounced, to overflow() and guide().
 */
public class LivingActivity_ViewBinding implements Unbinder {
  private LivingActivity target;

  @UiThread
  public LivingActivity_ViewBinding(LivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingActivity_ViewBinding(final LivingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivOverflow, "field 'ivOverflow' and method 'overflow'");
    target.ivOverflow = Utils.castView(view, R.id.ivOverflow, "field 'ivOverflow'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.overflow();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_im, "field 'guideIm' and method 'guide'");
    target.guideIm = Utils.castView(view, R.id.guide_im, "field 'guideIm'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.guide();
      }
    });
  }

  /**
   * Clears the view fields; the listeners set in bind stay on the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOverflow = null;
    target.guideIm = null;
  }
}
