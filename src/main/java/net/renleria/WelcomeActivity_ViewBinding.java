/*
 * Binds the welcome screen's views and click handling. The constructor looks up six required views
 * under a root view. Two of them, the splash image and the jump text, get click listeners that
 * forward to the activity's onViewClicked. Those two views are also kept in this object's fields,
 * so unbind can detach their listeners after setting the activity's fields to null.
 */
package net.renleria;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  public WelcomeActivity target;

  /**
   * Held only so unbind can still remove the listener after the activity's own field has been set
   * to null.
   */
  public View splashImgView;

  public View splashJumpView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    target.splashIvDefault = Utils.findRequiredViewAsType(source, R.id.splash_iv_default, "field 'splashIvDefault'", ImageView.class);
    View view;
    // One lookup serves both the field and the click method, so the quoted message names both;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.splash_iv_img, "field 'splashIvImg' and method 'onViewClicked'");
    target.splashIvImg = Utils.castView(view, R.id.splash_iv_img, "field 'splashIvImg'", ImageView.class);
    splashImgView = view;
    // The debouncing listener drops repeated clicks that arrive before clicking is re-enabled on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.splashRelAdv = Utils.findRequiredViewAsType(source, R.id.splash_rel_adv, "field 'splashRelAdv'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.splash_tv_jump, "field 'splashTvJump' and method 'onViewClicked'");
    target.splashTvJump = Utils.castView(view, R.id.splash_tv_jump, "field 'splashTvJump'", TextView.class);
    splashJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.splashTvAdText = Utils.findRequiredViewAsType(source, R.id.splash_tv_adText, "field 'splashTvAdText'", TextView.class);
    target.splashFrameLayout = Utils.findRequiredViewAsType(source, R.id.splash_frameLayout, "field 'splashFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashIvDefault = null;
    target.splashIvImg = null;
    target.splashRelAdv = null;
    target.splashTvJump = null;
    target.splashTvAdText = null;
    target.splashFrameLayout = null;

    // Listeners are removed only after the check above has passed; a second unbind throws before
    // reaching these lines, which would otherwise hit null views.
    splashImgView.setOnClickListener(null);
    splashImgView = null;
    splashJumpView.setOnClickListener(null);
    splashJumpView = null;
  }
}
