/*
 * Binds the fragment's views by id when constructed: it finds the four required views, stores them
 * in the fragment's fields and wires the two header arrows to the fragment's click methods. unbind
 * reverses this by clearing the fields and detaching the click listeners, and throws if called
 * twice.
 */
package net.renleria.mvp.scheduleIntro.dynamicWebView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;

public class ScheduleListFragment_ViewBinding implements Unbinder {
  public ScheduleListFragment target;

  public View leftArrowView;

  public View rightArrowView;

  @UiThread
  public ScheduleListFragment_ViewBinding(final ScheduleListFragment target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the id is missing or the
    // view has the wrong type.
    target.mRenleriaEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mRenleriaEmptyView'", WoaoEmptyView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.schedule_list_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", DefaultRefreshLayout.class);
    target.mHeaderDateTextView = Utils.findRequiredViewAsType(source, R.id.recycler_date_header_text, "field 'mHeaderDateTextView'", TextView.class);
    target.mScheduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_schedule_list, "field 'mScheduleRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recycler_date_header_left_arrow, "method 'onLeftArrowIconClick'");
    leftArrowView = view;
    // The debouncing listener ignores repeated clicks that arrive too quickly, so a fast double
    // tap does not move the date twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLeftArrowIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recycler_date_header_right_arrow, "method 'onRightArrowIconClick'");
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRightArrowIconClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleListFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRenleriaEmptyView = null;
    target.mSwipeRefreshLayout = null;
    target.mHeaderDateTextView = null;
    target.mScheduleRecyclerView = null;

    // Removing the listeners drops their references to the fragment held by the anonymous click
    // handlers.
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
  }
}
