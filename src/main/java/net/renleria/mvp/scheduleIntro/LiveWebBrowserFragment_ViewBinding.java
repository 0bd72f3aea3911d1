/*
 * Connects LiveWebBrowserFragment.mWebView to the view with id fragment_progress_web_view and
 * clears it again. The constructor looks the view up in source as a required ProgressWebView.
 * unbind nulls the field and the stored target.
 */
package net.renleria.mvp.scheduleIntro;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.ProgressWebView;

public class LiveWebBrowserFragment_ViewBinding implements Unbinder {
  public LiveWebBrowserFragment target;

  @UiThread
  public LiveWebBrowserFragment_ViewBinding(LiveWebBrowserFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_progress_web_view, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveWebBrowserFragment target = this.target;
    // Unbinding a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
