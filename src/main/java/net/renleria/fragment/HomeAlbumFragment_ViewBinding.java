/*
 * Assigns HomeAlbumFragment's refresh layout, recycler view and empty view from the views with
 * matching ids under the given root, and nulls them again in unbind. Utils.findRequiredViewAsType
 * throws if a view is missing or has another type, so the layout must contain all three ids.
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

public class HomeAlbumFragment_ViewBinding implements Unbinder {
  private HomeAlbumFragment target;

  @UiThread
  public HomeAlbumFragment_ViewBinding(HomeAlbumFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_album_swipe_refresh, "field 'mSwipeRefreshLayout'", DefaultRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_album_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.home_album_empty_view, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAlbumFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
