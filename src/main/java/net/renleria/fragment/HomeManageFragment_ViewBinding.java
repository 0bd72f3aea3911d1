package net.renleria.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.NetTextView;
import net.renleria.view.PinnedSectionListView;
import net.renleria.view.loadview.RefreshLayout;

/**
 * ButterKnife binder for HomeManageFragment. findRequiredView fails if the layout lacks any of
 * these ids, so the inflated layout must contain all eight.
 */
public class HomeManageFragment_ViewBinding implements Unbinder {
  private HomeManageFragment target;

  @UiThread
  public HomeManageFragment_ViewBinding(final HomeManageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lts_fail, "field 'failReminder'");
    target.failReminder = Utils.castView(view, R.id.lts_fail, "field 'failReminder'", NetTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lts_all_list, "field 'ltsList'");
    target.ltsList = Utils.castView(view, R.id.ll_lts_all_list, "field 'ltsList'", PinnedSectionListView.class);
    view = Utils.findRequiredView(source, R.id.lts_refresh, "field 'ltsSwip'");
    target.ltsSwip = Utils.castView(view, R.id.lts_refresh, "field 'ltsSwip'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = Utils.castView(view, R.id.linear, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.empty_test, "field 'emptyTest'");
    target.emptyTest = Utils.castView(view, R.id.empty_test, "field 'emptyTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    // toolbarLine is declared as a plain View, so no cast is needed.
    target.toolbarLine = view;
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.failReminder = null;
    target.ltsList = null;
    target.ltsSwip = null;
    target.linear = null;
    target.emptyTest = null;
    target.empty = null;
    target.toolbar = null;
    target.toolbarLine = null;
  }
}
