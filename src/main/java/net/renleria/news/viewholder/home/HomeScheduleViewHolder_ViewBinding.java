/*
 * Binds the schedule row's poster header, schedule layout and header layout fields on top of
 * BaseScheduleViewHolder_ViewBinding. On unbind it clears them and then releases the base binding.
 * The holder reference for this level lives in target7.
 */
package net.renleria.news.viewholder.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.news.viewholder.BaseScheduleViewHolder_ViewBinding;
import net.renleria.view.CircleImageView;

/**
 *
 * 赛程
 */
public class HomeScheduleViewHolder_ViewBinding extends BaseScheduleViewHolder_ViewBinding {
    public HomeScheduleViewHolder target7;

    @UiThread
    public HomeScheduleViewHolder_ViewBinding(HomeScheduleViewHolder target, View source) {
        super(target, source);
        // unbind reads target7, so it has to be set here. Otherwise the first unbind would throw.
        this.target7 = target;

        // Each required lookup throws if the schedule layout lacks the id or the view has another
        // type.
        target.hostUserIcon = Utils.findRequiredViewAsType(source, R.id.host_user_icon, "field 'hostUserIcon'", CircleImageView.class);
        target.hostUserName = Utils.findRequiredViewAsType(source, R.id.host_user_name, "field 'hostUserName'", TextView.class);
        target.scheduleLay = Utils.findRequiredViewAsType(source, R.id.schedule_lay, "field 'scheduleLay'", LinearLayout.class);
        target.hostUserLayout = Utils.findRequiredViewAsType(source, R.id.host_user_layout, "field 'hostUserLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeScheduleViewHolder target = this.target7;
        // target7 is nulled before the fields, so a repeated unbind fails at this check instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target7 = null;

        target.hostUserIcon = null;
        target.hostUserName = null;
        target.scheduleLay = null;
        target.hostUserLayout = null;

        // The base binding is released last, reversing the constructor, which bound the base
        // before these four fields.
        super.unbind();
    }
}
