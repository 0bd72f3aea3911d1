/*
 * Copies the three views of an ad row out of an inflated item view into a
 * RecommendBodyAdapter.AdViewHolder's fields, and clears those fields again on unbind.
 */
package net.renleria.fragment.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class RecommendBodyAdapter$AdViewHolder_ViewBinding implements Unbinder {
  public RecommendBodyAdapter.AdViewHolder target;

  @UiThread
  public RecommendBodyAdapter$AdViewHolder_ViewBinding(RecommendBodyAdapter.AdViewHolder target,
      View source) {
    this.target = target;

    // If the layout lacks this id, the lookup throws an exception that names the field, so the ad
    // container layout must keep all three ids.
    target.mAdFlowContainer = Utils.findRequiredViewAsType(source, R.id.ad_flow_container, "field 'mAdFlowContainer'", FrameLayout.class);
    target.mTopFinerLine = Utils.findRequiredView(source, R.id.divider_finer_top_line, "field 'mTopFinerLine'");
    target.mBottomFinerLine = Utils.findRequiredView(source, R.id.divider_finer_bottom_line, "field 'mBottomFinerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBodyAdapter.AdViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdFlowContainer = null;
    target.mTopFinerLine = null;
    target.mBottomFinerLine = null;
  }
}
