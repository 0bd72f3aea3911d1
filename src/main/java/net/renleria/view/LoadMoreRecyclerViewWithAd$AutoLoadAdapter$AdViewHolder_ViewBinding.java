/*
 * Connects the ad row holder of the ad-inserting list to the views of its inflated row, and later
 * disconnects them. The constructor looks up four views by id under the given root and writes them
 * into the holder's public fields. unbind drops the holder reference and nulls those same fields,
 * and it may run only once per binding.
 */
package net.renleria.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LoadMoreRecyclerViewWithAd$AutoLoadAdapter$AdViewHolder_ViewBinding implements Unbinder {
  public LoadMoreRecyclerViewWithAd.AutoLoadAdapter.AdViewHolder target;

  @UiThread
  public LoadMoreRecyclerViewWithAd$AutoLoadAdapter$AdViewHolder_ViewBinding(LoadMoreRecyclerViewWithAd.AutoLoadAdapter.AdViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a FrameLayout; the quoted field name goes into
    // that error message.
    target.mAdFlowContainer = Utils.findRequiredViewAsType(source, R.id.ad_flow_container, "field 'mAdFlowContainer'", FrameLayout.class);
    target.mWiderLine = Utils.findRequiredView(source, R.id.divider_wider_line, "field 'mWiderLine'");
    target.mTopFinerLine = Utils.findRequiredView(source, R.id.divider_finer_top_line, "field 'mTopFinerLine'");
    target.mBottomFinerLine = Utils.findRequiredView(source, R.id.divider_finer_bottom_line, "field 'mBottomFinerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadMoreRecyclerViewWithAd.AutoLoadAdapter.AdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdFlowContainer = null;
    target.mWiderLine = null;
    target.mTopFinerLine = null;
    target.mBottomFinerLine = null;
  }
}
