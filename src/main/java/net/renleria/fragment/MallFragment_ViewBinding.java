/*
 * Binds MallFragment's refresh layout and progress web view from the root view passed in, and
 * unbind clears both fields again so the fragment stops holding views after the binding is
 * released.
 */
package net.renleria.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.ProgressWebView;

public class MallFragment_ViewBinding implements Unbinder {
  public MallFragment target;

  @UiThread
  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    target.mDefaultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mDefaultRefreshLayout, "field 'mDefaultRefreshLayout'", DefaultRefreshLayout.class);
    target.mProgressWebView = Utils.findRequiredViewAsType(source, R.id.mProgressWebView, "field 'mProgressWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDefaultRefreshLayout = null;
    target.mProgressWebView = null;
  }
}
