/*
 * Binds StaticWebViewFragment's mWebView by looking up the required view by id in the constructor,
 * and unbind clears both the field and the binding's target.
 */
package net.renleria.mvp.userInfo.myData;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.ProgressWebView;

public class StaticWebViewFragment_ViewBinding implements Unbinder {
  private StaticWebViewFragment target;

  @UiThread
  public StaticWebViewFragment_ViewBinding(StaticWebViewFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_progress_web_view, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticWebViewFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
