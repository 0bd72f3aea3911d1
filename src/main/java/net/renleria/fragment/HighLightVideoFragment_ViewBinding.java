/*
 * Connects HighLightVideoFragment to its layout. The constructor finds the refresh layout, list,
 * empty container, empty view and loading view by id, requires each to exist with the expected
 * type, and stores them on the fragment; unbind clears those five fields.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;

public class HighLightVideoFragment_ViewBinding implements Unbinder {
  private HighLightVideoFragment target;

  @UiThread
  public HighLightVideoFragment_ViewBinding(HighLightVideoFragment target, View source) {
    this.target = target;

    target.homeSwip = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'homeSwip'", DefaultRefreshLayout.class);
    target.homeListView = Utils.findRequiredViewAsType(source, R.id.home_list, "field 'homeListView'", RecyclerView.class);
    target.emptyLay = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLay'", RelativeLayout.class);
    target.emptyClick = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyClick'", WoaoEmptyView.class);
    // Each lookup names its target field in the description string, which is used in the error
    // when the view is missing or has the wrong type.
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", DefaultLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighLightVideoFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSwip = null;
    target.homeListView = null;
    target.emptyLay = null;
    target.emptyClick = null;
    target.progressBar1 = null;
  }
}
