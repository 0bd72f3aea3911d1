package net.renleria;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds tvForgetPsd and routes its clicks to resetPsd. The debouncing listener drops rapid repeat
 * clicks, and binding fails if the layout lacks tv_forget_psd.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'resetPsd'");
    target.tvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.resetPsd();
      }
    });
  }

  /**
   * Clears only the field. The click listener stays on the view.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForgetPsd = null;
  }
}
