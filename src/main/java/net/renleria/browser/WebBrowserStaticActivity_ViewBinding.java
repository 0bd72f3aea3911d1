/*
 * Wires WebBrowserStaticActivity's view fields to the views in its layout and sends clicks on
 * three of them to the activity's onClick. unbind later undoes both the field assignments and the
 * click listeners. The constructors look up each id under the given root and throw if a required
 * view is missing or has the wrong type. unbind may run only once, because a second call throws.
 */
package net.renleria.browser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.ProgressWebView;
import net.renleria.view.WoaoEmptyView;

public class WebBrowserStaticActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind call is
   * detected.
   */
  public WebBrowserStaticActivity target;

  /**
   * This field and the two after it are kept only so unbind can detach the click listeners this
   * class attached.
   */
  public View actionLayView;

  public View concatServerView;

  public View closePageView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public WebBrowserStaticActivity_ViewBinding(WebBrowserStaticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebBrowserStaticActivity_ViewBinding(final WebBrowserStaticActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string names both the field and the method, and it appears in the exception
    // message if the id is not found.
    view = Utils.findRequiredView(source, R.id.action_lay, "field 'mActionView' and method 'onClick'");
    target.mActionView = Utils.castView(view, R.id.action_lay, "field 'mActionView'", LinearLayout.class);
    actionLayView = view;
    // A debouncing listener ignores a click that follows another in quick succession. All three
    // clickable views share target.onClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_concat_server, "field 'mLlConcatServer' and method 'onClick'");
    target.mLlConcatServer = Utils.castView(view, R.id.ll_concat_server, "field 'mLlConcatServer'", LinearLayout.class);
    concatServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mActionIcon = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'mActionIcon'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", ProgressWebView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.webview_empty, "field 'mEmptyView'", WoaoEmptyView.class);
    view = Utils.findRequiredView(source, R.id.ll_close_page, "field 'mLlClose' and method 'onClick'");
    target.mLlClose = Utils.castView(view, R.id.ll_close_page, "field 'mLlClose'", LinearLayout.class);
    closePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebBrowserStaticActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mActionView = null;
    target.mLlConcatServer = null;
    target.mActionIcon = null;
    target.webView = null;
    target.toolbarTitle = null;
    target.mEmptyView = null;
    target.mLlClose = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // hold callbacks into the activity.
    actionLayView.setOnClickListener(null);
    actionLayView = null;
    concatServerView.setOnClickListener(null);
    concatServerView = null;
    closePageView.setOnClickListener(null);
    closePageView = null;
  }
}
