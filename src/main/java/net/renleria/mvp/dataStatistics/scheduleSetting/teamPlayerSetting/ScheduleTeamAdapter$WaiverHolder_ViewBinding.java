/*
 * Binds the forfeit button and its note text from the footer row into a WaiverHolder, and releases
 * both references on unbind.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.teamPlayerSetting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ScheduleTeamAdapter$WaiverHolder_ViewBinding implements Unbinder {
    public ScheduleTeamAdapter.WaiverHolder target;

    @UiThread
    public ScheduleTeamAdapter$WaiverHolder_ViewBinding(ScheduleTeamAdapter.WaiverHolder target, View source) {
        this.target = target;

        // Both ids must be present in the footer layout with these types, or the lookup throws
        // when the holder is built.
        target.mBtnWaiver = Utils.findRequiredViewAsType(source, R.id.btn_waiver, "field 'mBtnWaiver'", Button.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.waiver_text, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleTeamAdapter.WaiverHolder target = this.target;
        // Throws on a repeated unbind, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnWaiver = null;
        target.mTextView = null;
    }
}
