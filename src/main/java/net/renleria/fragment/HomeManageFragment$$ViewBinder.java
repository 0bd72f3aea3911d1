package net.renleria.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.view.NetTextView;
import net.renleria.view.PinnedSectionListView;
import net.renleria.view.loadview.RefreshLayout;

/**
 * ButterKnife binder for HomeManageFragment. findRequiredView fails if the layout lacks any of
 * these ids, so the inflated layout must contain all eight.
 */
public class HomeManageFragment$$ViewBinder<T extends HomeManageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lts_fail, "field 'failReminder'");
    target.failReminder = finder.castView(view, R.id.lts_fail, "field 'failReminder'");
    view = finder.findRequiredView(source, R.id.ll_lts_all_list, "field 'ltsList'");
    target.ltsList = finder.castView(view, R.id.ll_lts_all_list, "field 'ltsList'");
    view = finder.findRequiredView(source, R.id.lts_refresh, "field 'ltsSwip'");
    target.ltsSwip = finder.castView(view, R.id.lts_refresh, "field 'ltsSwip'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.empty_test, "field 'emptyTest'");
    target.emptyTest = finder.castView(view, R.id.empty_test, "field 'emptyTest'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    // toolbarLine is declared as a plain View, so no cast is needed.
    target.toolbarLine = view;
  }

  @Override
  public void unbind(T target) {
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
