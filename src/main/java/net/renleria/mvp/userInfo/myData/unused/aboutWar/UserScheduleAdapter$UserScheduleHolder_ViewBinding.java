/*
 * Implements ButterKnife's Unbinder for UserScheduleHolder. The constructor looks up each of the
 * seventeen row views by id in the source view and stores it in the holder's matching public
 * field, and unbind clears them again. The holder's ButterKnife.bind call creates this binding, so
 * the ids here must stay in step with the @BindView annotations and with the row layout.
 */
package net.renleria.mvp.userInfo.myData.unused.aboutWar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/***
 * 给没个控件注入ButterKnife
 */
public class UserScheduleAdapter$UserScheduleHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null so that a second unbind can be detected.
     */
    public UserScheduleAdapter.UserScheduleHolder target;

    @UiThread
    public UserScheduleAdapter$UserScheduleHolder_ViewBinding(UserScheduleAdapter.UserScheduleHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // from source or the view is not of the given class, so a layout change fails here rather
        // than later, during binding.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_user_schedule_time, "field 'mTvTime'", TextView.class);
        target.mHomeName = Utils.findRequiredViewAsType(source, R.id.item_user_schedule_team_home, "field 'mHomeName'", TextView.class);
        target.mAwayName = Utils.findRequiredViewAsType(source, R.id.item_user_schedule_team_away, "field 'mAwayName'", TextView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.item_tv1, "field 'mTv1'", TextView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.item_tv2, "field 'mTv2'", TextView.class);
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.item_tv3, "field 'mTv3'", TextView.class);
        target.mTv4 = Utils.findRequiredViewAsType(source, R.id.item_tv4, "field 'mTv4'", TextView.class);
        target.mTv5 = Utils.findRequiredViewAsType(source, R.id.item_tv5, "field 'mTv5'", TextView.class);
        target.mTv6 = Utils.findRequiredViewAsType(source, R.id.item_tv6, "field 'mTv6'", TextView.class);
        target.mTv7 = Utils.findRequiredViewAsType(source, R.id.item_tv7, "field 'mTv7'", TextView.class);
        target.mTv8 = Utils.findRequiredViewAsType(source, R.id.item_tv8, "field 'mTv8'", TextView.class);
        target.mTv9 = Utils.findRequiredViewAsType(source, R.id.item_tv9, "field 'mTv9'", TextView.class);
        target.mTv10 = Utils.findRequiredViewAsType(source, R.id.item_tv10, "field 'mTv10'", TextView.class);
        target.mTv11 = Utils.findRequiredViewAsType(source, R.id.item_tv11, "field 'mTv11'", TextView.class);
        target.mTv12 = Utils.findRequiredViewAsType(source, R.id.item_tv12, "field 'mTv12'", TextView.class);
        target.mTv13 = Utils.findRequiredViewAsType(source, R.id.item_tv13, "field 'mTv13'", TextView.class);
        // The row container whose children the adapter walks, so it must be a LinearLayout that
        // holds the cells.
        target.mParent = Utils.findRequiredViewAsType(source, R.id.item_user_schedule_parent, "field 'mParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local and clears the field before the views are nulled; a
        // second call then finds null and throws.
        UserScheduleAdapter.UserScheduleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to its views once it is unbound.
        target.mTvTime = null;
        target.mHomeName = null;
        target.mAwayName = null;
        target.mTv1 = null;
        target.mTv2 = null;
        target.mTv3 = null;
        target.mTv4 = null;
        target.mTv5 = null;
        target.mTv6 = null;
        target.mTv7 = null;
        target.mTv8 = null;
        target.mTv9 = null;
        target.mTv10 = null;
        target.mTv11 = null;
        target.mTv12 = null;
        target.mTv13 = null;
        target.mParent = null;
    }
}
