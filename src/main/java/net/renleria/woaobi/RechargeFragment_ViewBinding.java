/*
 * Copies views from the inflated layout into RechargeFragment's fields by id and sends taps on the
 * month label to onViewClicked through a debouncing listener. unbind reverses this by nulling
 * those fields and removing the listener.
 */
package net.renleria.woaobi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class RechargeFragment_ViewBinding implements Unbinder {
  public RechargeFragment fragment;

  public View headMonthView;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    fragment.headRelMonth = Utils.findRequiredViewAsType(source, R.id.head_rel_month, "field 'headRelMonth'", RelativeLayout.class);
    View view;
    // One lookup serves both the headTvMonth field and the click handler; the view is kept in
    // headMonthView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.head_tv_month, "field 'headTvMonth' and method 'onViewClicked'");
    fragment.headTvMonth = Utils.castView(view, R.id.head_tv_month, "field 'headTvMonth'", TextView.class);
    headMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked();
      }
    });
    fragment.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment fragment = this.fragment;
    // A second unbind throws, because the first one cleared the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

    this.fragment = null;

    fragment.mRecyclerView = null;
    fragment.headRelMonth = null;
    fragment.headTvMonth = null;
    fragment.emptyView = null;

    headMonthView.setOnClickListener(null);
    headMonthView = null;
  }
}
