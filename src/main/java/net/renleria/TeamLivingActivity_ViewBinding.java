package net.renleria;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects ivOverflow and guide_im of TeamLivingActivity. Both ids are required in its layout, and
 * debounced clicks call overflow() and guide().
 */
public class TeamLivingActivity_ViewBinding implements Unbinder {
  private TeamLivingActivity target;

  @UiThread
  public TeamLivingActivity_ViewBinding(TeamLivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamLivingActivity_ViewBinding(final TeamLivingActivity target, View source) {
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
   * Clears only the fields. The click listeners stay on the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamLivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOverflow = null;
    target.guideIm = null;
  }
}
