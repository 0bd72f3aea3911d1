/*
 * Looks up the seven colour radio buttons of a colour-header row and stores them in a
 * ColorViewHolder, then clears those references again on unbind. The constructor must run on the
 * UI thread with the inflated row as source, and unbind may be called only once for each binding.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.teamPlayerSetting;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ScheduleTeamAdapter$ColorViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind and is null afterwards, which is what the
     * repeated-unbind check relies on.
     */
    public ScheduleTeamAdapter.ColorViewHolder target;

    @UiThread
    public ScheduleTeamAdapter$ColorViewHolder_ViewBinding(ScheduleTeamAdapter.ColorViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view is not a
        // RadioButton, so the header layout must contain all seven ids.
        target.mBlack = Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_black, "field 'mBlack'", RadioButton.class);
        target.mWhite = Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_white, "field 'mWhite'", RadioButton.class);
        target.mBlue = Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_blue, "field 'mBlue'", RadioButton.class);
        target.mYellow = Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_yellow, "field 'mYellow'", RadioButton.class);
        target.mRed = Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_red, "field 'mRed'", RadioButton.class);
        target.mGreen = Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_green, "field 'mGreen'", RadioButton.class);
        target.mPurple = Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_purple, "field 'mPurple'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleTeamAdapter.ColorViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first call already
        // set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBlack = null;
        target.mWhite = null;
        target.mBlue = null;
        target.mYellow = null;
        target.mRed = null;
        target.mGreen = null;
        target.mPurple = null;
    }
}
