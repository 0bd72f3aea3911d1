/*
 * Connects the two annotated view fields of MatchScheduleFragment to views in an inflated layout.
 * The constructor looks each view up by id and fails if it is missing or has the wrong type, and
 * unbind clears both fields.
 */
package net.renleria.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.DefaultRefreshLayout;

public class MatchScheduleFragment_ViewBinding implements Unbinder {
  private MatchScheduleFragment target;

  @UiThread
  public MatchScheduleFragment_ViewBinding(MatchScheduleFragment target, View source) {
    this.target = target;

    target.mDefaultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mDefaultRefreshLayout, "field 'mDefaultRefreshLayout'", DefaultRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchScheduleFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDefaultRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
