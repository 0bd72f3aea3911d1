/*
 * Connects a LiveDetailFragment to its refresh layout and RecyclerView by id and later clears
 * them. The constructor throws if either view is missing or has the wrong type; unbind nulls both
 * fields.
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

public class LiveDetailFragment_ViewBinding implements Unbinder {
  private LiveDetailFragment target;

  @UiThread
  public LiveDetailFragment_ViewBinding(LiveDetailFragment target, View source) {
    this.target = target;

    target.mDefaultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mDefaultRefreshLayout, "field 'mDefaultRefreshLayout'", DefaultRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDefaultRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
