/*
 * Assigns HomeHotFragment's six view fields from the views with matching ids under the given root,
 * and nulls them in unbind. There are no click bindings here, because the fragment sets its
 * listeners in setupViews. Utils.findRequiredViewAsType throws if a view is missing or has another
 * type, so the layout must contain all six ids. unbind works once, and a second call throws
 * IllegalStateException because target is already null.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;

public class HomeHotFragment_ViewBinding implements Unbinder {
  private HomeHotFragment target;

  @UiThread
  public HomeHotFragment_ViewBinding(HomeHotFragment target, View source) {
    this.target = target;

    // Each id here must match the @BindView annotation on the corresponding fragment field.
    target.mHomeList = Utils.findRequiredViewAsType(source, R.id.home_list, "field 'mHomeList'", RecyclerView.class);
    target.mHomeRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'mHomeRefresh'", DefaultRefreshLayout.class);
    target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", DefaultLoadingView.class);
    target.mToolbarLaout = Utils.findRequiredViewAsType(source, R.id.tbar, "field 'mToolbarLaout'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeList = null;
    target.mHomeRefresh = null;
    target.mProgressBar1 = null;
    target.mToolbarLaout = null;
    target.mNestedScrollView = null;
    target.mEmptyView = null;
  }
}
