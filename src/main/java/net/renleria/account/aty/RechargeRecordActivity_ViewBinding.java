/*
 * Wires RechargeRecordActivity's annotated fields to views found by id in a root view, and routes
 * clicks on the floating header's date view to onWithdrawStickyDataViewClick. The constructors
 * must run after the layout is set, because each lookup is required and fails if the id is absent.
 * unbind then clears every field and the click listener, and may be called once per binding.
 */
package net.renleria.account.aty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
  public RechargeRecordActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been cleared.
   */
  public View stickyDataView;

  @UiThread
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
    // Uses the window's decor view as the root, which contains the content view set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeRecordActivity_ViewBinding(final RechargeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mWithDrawStickyLayout = Utils.findRequiredView(source, R.id.assistant_with_draw_sticky_layout, "field 'mWithDrawStickyLayout'");
    // One lookup serves both the field and the click handler, so the description names both for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.assistant_with_draw_sticky_data_view, "field 'mWithDrawStickyDataTextView' and method 'onWithdrawStickyDataViewClick'");
    target.mWithDrawStickyDataTextView = Utils.castView(view, R.id.assistant_with_draw_sticky_data_view, "field 'mWithDrawStickyDataTextView'", TextView.class);
    stickyDataView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWithdrawStickyDataViewClick();
      }
    });
    target.mWithDrawStickyAmountTextView = Utils.findRequiredViewAsType(source, R.id.assistant_with_draw_sticky_amount_view, "field 'mWithDrawStickyAmountTextView'", TextView.class);
    target.mWithDrawListView = Utils.findRequiredViewAsType(source, R.id.assistant_with_draw_list, "field 'mWithDrawListView'", RecyclerView.class);
    target.mWithDrawEmptyView = Utils.findRequiredView(source, R.id.assistant_with_draw_empty_view, "field 'mWithDrawEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mWithDrawStickyLayout = null;
    target.mWithDrawStickyDataTextView = null;
    target.mWithDrawStickyAmountTextView = null;
    target.mWithDrawListView = null;
    target.mWithDrawEmptyView = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    stickyDataView.setOnClickListener(null);
    stickyDataView = null;
  }
}
