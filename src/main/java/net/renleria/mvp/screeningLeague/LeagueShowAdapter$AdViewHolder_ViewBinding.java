/*
 * Connects a LeagueShowAdapter.AdViewHolder to its ad row. The constructor finds the ad container
 * and three divider views by id and stores them in the holder, and unbind sets all four fields
 * back to null.
 */
package net.renleria.mvp.screeningLeague;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LeagueShowAdapter$AdViewHolder_ViewBinding implements Unbinder {
    public LeagueShowAdapter.AdViewHolder target;

    @UiThread
    public LeagueShowAdapter$AdViewHolder_ViewBinding(LeagueShowAdapter.AdViewHolder target, View source) {
        this.target = target;

        // Only the container is fetched as a FrameLayout, because ad views are added to it. The
        // dividers are plain Views, since bindAd only changes their visibility.
        target.mAdFlowContainer = Utils.findRequiredViewAsType(source, R.id.ad_flow_container, "field 'mAdFlowContainer'", FrameLayout.class);
        target.mWiderLine = Utils.findRequiredView(source, R.id.divider_wider_line, "field 'mWiderLine'");
        target.mTopFinerLine = Utils.findRequiredView(source, R.id.divider_finer_top_line, "field 'mTopFinerLine'");
        target.mBottomFinerLine = Utils.findRequiredView(source, R.id.divider_finer_bottom_line, "field 'mBottomFinerLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LeagueShowAdapter.AdViewHolder target = this.target;
        // Throws on a second unbind, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdFlowContainer = null;
        target.mWiderLine = null;
        target.mTopFinerLine = null;
        target.mBottomFinerLine = null;
    }
}
