/*
 * Fills the five annotated views of one ChoiceCopyTeamAdapter row holder from that row's item view
 * and nulls them on unbind. Each id must exist in the row layout with the given type, and the
 * quoted field name identifies any lookup that fails.
 */
package net.renleria.admin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ChoiceCopyTeamAdapter$VM_ViewBinding implements Unbinder {
    public ChoiceCopyTeamAdapter.VM target;

    @UiThread
    public ChoiceCopyTeamAdapter$VM_ViewBinding(ChoiceCopyTeamAdapter.VM target, View source) {
        this.target = target;

        target.mTeamName = Utils.findRequiredViewAsType(source, R.id.join_team_name, "field 'mTeamName'", TextView.class);
        target.mPlayNum = Utils.findRequiredViewAsType(source, R.id.team_play_number, "field 'mPlayNum'", TextView.class);
        target.mChocieIcon = Utils.findRequiredViewAsType(source, R.id.choice_join_team, "field 'mChocieIcon'", ImageView.class);
        target.mHonor = Utils.findRequiredViewAsType(source, R.id.join_team_honor, "field 'mHonor'", TextView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_team, "field 'mRelativeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceCopyTeamAdapter.VM target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any second unbind call throw IllegalStateException.
        this.target = null;

        target.mTeamName = null;
        target.mPlayNum = null;
        target.mChocieIcon = null;
        target.mHonor = null;
        target.mRelativeLayout = null;
    }
}
