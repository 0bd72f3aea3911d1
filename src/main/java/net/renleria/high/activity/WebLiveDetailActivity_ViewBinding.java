/*
 * Binds the seven view fields that WebLiveDetailActivity declares with @BindView, looking each one
 * up by id in a source view, and clears them again on unbind. Utils.findRequiredViewAsType fails
 * with an exception naming the field if a view is absent or of the wrong type. An unbind() call is
 * accepted once; a second call throws.
 */
package net.renleria.high.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.StatusBarView;

public class WebLiveDetailActivity_ViewBinding implements Unbinder {
  public WebLiveDetailActivity target;

  @UiThread
  public WebLiveDetailActivity_ViewBinding(WebLiveDetailActivity target) {
    // The window's decor view is used as the source, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebLiveDetailActivity_ViewBinding(WebLiveDetailActivity target, View source) {
    // The target is kept so unbind can later null the same fields.
    this.target = target;

    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbarRightImage = Utils.findRequiredViewAsType(source, R.id.base_toolbar_right_image, "field 'baseToolbarRightImage'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.mStatusBarView, "field 'mStatusBarView'", StatusBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebLiveDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any further unbind call fails at the check
    // above.
    this.target = null;

    target.baseToolbar = null;
    target.baseToolbarTitle = null;
    target.baseToolbarRightImage = null;
    target.mProgressBar = null;
    target.mWebView = null;
    target.mFrameLayout = null;
    target.mStatusBarView = null;
  }
}
