/*
 * Binds the fragment's view fields by ID and gives the month text a debounced click that calls
 * onViewClicked. unbind reverses this by clearing the fields and the listener, and it may run only
 * once.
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

public class WithdrawRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public WithdrawRecordFragment target;

  /**
   * Kept so that unbind can remove the click listener it added.
   */
  public View headTvMonthView;

  @UiThread
  public WithdrawRecordFragment_ViewBinding(final WithdrawRecordFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing from the layout, and the message names the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.headRelMonth = Utils.findRequiredViewAsType(source, R.id.head_rel_month, "field 'headRelMonth'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.head_tv_month, "field 'headTvMonth' and method 'onViewClicked'");
    target.headTvMonth = Utils.castView(view, R.id.head_tv_month, "field 'headTvMonth'", TextView.class);
    headTvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordFragment target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.headRelMonth = null;
    target.headTvMonth = null;
    target.emptyView = null;

    // The listener holds the fragment, so it is removed along with the view reference.
    headTvMonthView.setOnClickListener(null);
    headTvMonthView = null;
  }
}
