/*
 * Fills the fragment's three view fields from the inflated layout and clears them again on unbind.
 * findRequiredViewAsType throws if a view with the given id is missing or has a different type.
 */
package net.renleria.mvp.scheduleIntro.dynamicWebView;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.adcirleview.NestedWebView;

public class ScheduleDataWebFragment_ViewBinding implements Unbinder {
  public ScheduleDataWebFragment target;

  @UiThread
  public ScheduleDataWebFragment_ViewBinding(ScheduleDataWebFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_web_view, "field 'mWebView'", NestedWebView.class);
    target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", DefaultRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleDataWebFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mWoaoEmptyView = null;
    target.refreshLayout = null;
  }
}
