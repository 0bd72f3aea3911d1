/*
 * Connects FindFragmentNew to its layout. The constructor looks up the list, refresh layout, empty
 * text and empty view by id, fails if any is missing or has another type, and assigns each to the
 * fragment's field; unbind sets those four fields back to null.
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
import net.renleria.view.NetTextView;
import net.renleria.view.WoaoEmptyView;

public class FindFragmentNew_ViewBinding implements Unbinder {
  private FindFragmentNew target;

  @UiThread
  public FindFragmentNew_ViewBinding(FindFragmentNew target, View source) {
    this.target = target;

    target.mRvPopLeague = Utils.findRequiredViewAsType(source, R.id.find_list, "field 'mRvPopLeague'", RecyclerView.class);
    target.findRefresh = Utils.findRequiredViewAsType(source, R.id.find_refresh, "field 'findRefresh'", DefaultRefreshLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_textview, "field 'emptyTextView'", NetTextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.manage_empty, "field 'mEmptyView'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragmentNew target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPopLeague = null;
    target.findRefresh = null;
    target.emptyTextView = null;
    target.mEmptyView = null;
  }
}
