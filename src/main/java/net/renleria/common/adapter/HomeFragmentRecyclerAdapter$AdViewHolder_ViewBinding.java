/*
 * Looks up the four views an ad row needs in the inflated item view and stores them on the
 * AdViewHolder, failing with an error that names the field if an id is missing. unbind nulls those
 * fields and drops the holder reference, so each binding is released once.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class HomeFragmentRecyclerAdapter$AdViewHolder_ViewBinding implements Unbinder {
  public HomeFragmentRecyclerAdapter.AdViewHolder viewHolder;

  @UiThread
  public HomeFragmentRecyclerAdapter$AdViewHolder_ViewBinding(
      HomeFragmentRecyclerAdapter.AdViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    viewHolder.mAdFlowContainer = Utils.findRequiredViewAsType(source, R.id.ad_flow_container, "field 'mAdFlowContainer'", FrameLayout.class);
    viewHolder.mWiderLine = Utils.findRequiredView(source, R.id.divider_wider_line, "field 'mWiderLine'");
    viewHolder.mTopFinerLine = Utils.findRequiredView(source, R.id.divider_finer_top_line, "field 'mTopFinerLine'");
    viewHolder.mBottomFinerLine = Utils.findRequiredView(source, R.id.divider_finer_bottom_line, "field 'mBottomFinerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentRecyclerAdapter.AdViewHolder holder = viewHolder;
    // A second unbind finds the holder reference already null and throws rather than passing
    // silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    viewHolder = null;

    holder.mAdFlowContainer = null;
    holder.mWiderLine = null;
    holder.mTopFinerLine = null;
    holder.mBottomFinerLine = null;
  }
}
