package net.renleria;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds tvForgetPsd and routes its clicks to resetPsd. The debouncing listener drops rapid repeat
 * clicks, and binding fails if the layout lacks tv_forget_psd.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'resetPsd'");
    target.tvForgetPsd = finder.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'");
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
  @Override public void unbind(T target) {
    target.tvForgetPsd = null;
  }
}
