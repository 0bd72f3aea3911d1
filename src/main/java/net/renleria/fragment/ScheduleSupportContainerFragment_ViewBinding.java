/*
 * Wires a ScheduleSupportContainerFragment to its inflated layout. The constructor finds the
 * indicator and the pager inside the given root view. It also copies two colours and two strings
 * from that view's resources into the fragment. Later, unbind releases the view references.
 */
package net.renleria.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;

public class ScheduleSupportContainerFragment_ViewBinding implements Unbinder {
    public ScheduleSupportContainerFragment target;

    @UiThread
    public ScheduleSupportContainerFragment_ViewBinding(ScheduleSupportContainerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // stated class, so a layout missing either view fails at binding time rather than later
        // with a null field.
        target.mScheduleIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_container_indicator, "field 'mScheduleIndicator'", MagicIndicator.class);
        target.mSchedulePager = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_container_view_pager, "field 'mSchedulePager'", ViewPager.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.mIndicatorNormalColor = ContextCompat.getColor(context, R.color.renleria_common_color_black);
        target.mIndicatorOrangeColor = ContextCompat.getColor(context, R.color.renleria_common_color_orange);
        target.mContributionRankText = res.getString(R.string.renleria_common_gift_contribution_list);
        target.mPlayerRankText = res.getString(R.string.renleria_common_gift_player_rank_list);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleSupportContainerFragment target = this.target;
        // A second unbind call is rejected because target was nulled by the first. Only the two
        // view fields are cleared; the colour and text fields keep their values.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScheduleIndicator = null;
        target.mSchedulePager = null;
    }
}
