/*
 * Binds ConsumeFragment's list, sticky month header, total texts and empty view from a given root
 * view, and wires a click on the month text to onViewClicked. Every lookup is required, so a
 * missing id or a wrong view type fails at bind time. unbind clears every field and the click
 * listener, and a second call throws.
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

/**
 * 消费记录
 */
public class ConsumeFragment_ViewBinding implements Unbinder {
  public ConsumeFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's own field has been nulled.
   */
  public View headTvMonthView;

  @UiThread
  public ConsumeFragment_ViewBinding(final ConsumeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.headRelMonth = Utils.findRequiredViewAsType(source, R.id.head_rel_month, "field 'headRelMonth'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.head_tv_month, "field 'headTvMonth' and method 'onViewClicked'");
    target.headTvMonth = Utils.castView(view, R.id.head_tv_month, "field 'headTvMonth'", TextView.class);
    headTvMonthView = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a fast double tap
    // opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.headTvOldTotal = Utils.findRequiredViewAsType(source, R.id.head_tv_oldTotal, "field 'headTvOldTotal'", TextView.class);
    target.headTvNewTotal = Utils.findRequiredViewAsType(source, R.id.head_tv_newTotal, "field 'headTvNewTotal'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.headRelMonth = null;
    target.headTvMonth = null;
    target.headTvOldTotal = null;
    target.headTvNewTotal = null;
    target.emptyView = null;

    // The listener is cleared through this stored view, because the fragment's field no longer
    // refers to it at this point.
    headTvMonthView.setOnClickListener(null);
    headTvMonthView = null;
  }
}
