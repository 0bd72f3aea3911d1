/*
 * Assigns the ad row holder's container and three divider views to its fields when constructed,
 * and nulls them in unbind so the holder drops its references to the row's views.
 */
package net.renleria.allleague;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class FindAdapter$AdViewHolder_ViewBinding implements Unbinder {
  public FindAdapter.AdViewHolder target;

  @UiThread
  public FindAdapter$AdViewHolder_ViewBinding(FindAdapter.AdViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id, so a missing view fails at bind time rather
    // than on first use.
    target.mAdFlowContainer = Utils.findRequiredViewAsType(source, R.id.ad_flow_container, "field 'mAdFlowContainer'", FrameLayout.class);
    target.mWiderLine = Utils.findRequiredView(source, R.id.divider_wider_line, "field 'mWiderLine'");
    target.mTopFinerLine = Utils.findRequiredView(source, R.id.divider_finer_top_line, "field 'mTopFinerLine'");
    target.mBottomFinerLine = Utils.findRequiredView(source, R.id.divider_finer_bottom_line, "field 'mBottomFinerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdapter.AdViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdFlowContainer = null;
    target.mWiderLine = null;
    target.mTopFinerLine = null;
    target.mBottomFinerLine = null;
  }
}
