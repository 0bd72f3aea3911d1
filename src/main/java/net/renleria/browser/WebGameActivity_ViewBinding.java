/*
 * Binds WebGameActivity's five toolbar and WebView fields to the views with matching ids under a
 * root view, and unbind sets them back to null; no listeners are attached. A required view that is
 * missing or of the wrong type throws during binding, and a second unbind throws
 * IllegalStateException.
 */
package net.renleria.browser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.ProgressWebView;

public class WebGameActivity_ViewBinding implements Unbinder {
  public WebGameActivity target;

  @UiThread
  public WebGameActivity_ViewBinding(WebGameActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebGameActivity_ViewBinding(WebGameActivity target, View source) {
    this.target = target;

    target.baseToolbarIvClose = Utils.findRequiredViewAsType(source, R.id.base_toolbar_iv_close, "field 'baseToolbarIvClose'", ImageView.class);
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    // baseToolbarLine is a plain View, so no cast is needed.
    target.baseToolbarLine = Utils.findRequiredView(source, R.id.base_toolbar_line, "field 'baseToolbarLine'");
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarIvClose = null;
    target.baseToolbarTitle = null;
    target.baseToolbarLine = null;
    target.baseToolbar = null;
    target.webView = null;
  }
}
