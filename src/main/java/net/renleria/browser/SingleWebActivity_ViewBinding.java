/*
 * Binds SingleWebActivity's title text, toolbar and WebView fields by id from its layout, and
 * nulls them again on unbind.
 */
package net.renleria.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class SingleWebActivity_ViewBinding implements Unbinder {
  private SingleWebActivity target;

  @UiThread
  public SingleWebActivity_ViewBinding(SingleWebActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleWebActivity_ViewBinding(SingleWebActivity target, View source) {
    this.target = target;

    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleWebActivity target = this.target;
    // A second call throws, because target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.mWebView = null;
  }
}
