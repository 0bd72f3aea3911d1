/*
 * Binds the ten views of a player row into a TeamPlayerViewHolder and sets them back to null on
 * unbind. These are the delete label, two check boxes, the portrait, the name and jersey editors,
 * two grabber icons, the swipe menu and the divider. The lookups run once, when the holder is
 * built on the UI thread, and the adapter then reuses these fields for every player shown in that
 * row.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.teamPlayerSetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;
import net.renleria.view.SwipeMenu;

public class ScheduleTeamAdapter$TeamPlayerViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind and is null afterwards.
     */
    public ScheduleTeamAdapter.TeamPlayerViewHolder target;

    @UiThread
    public ScheduleTeamAdapter$TeamPlayerViewHolder_ViewBinding(ScheduleTeamAdapter.TeamPlayerViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different class, so
        // each of these ids must exist in the player row layout with the matching type.
        target.mTvDelet = Utils.findRequiredViewAsType(source, R.id.tvDelet, "field 'mTvDelet'", TextView.class);
        target.mIsPlay = Utils.findRequiredViewAsType(source, R.id.is_play, "field 'mIsPlay'", CheckBox.class);
        target.mCbIsFirst = Utils.findRequiredViewAsType(source, R.id.cb_is_first, "field 'mCbIsFirst'", CheckBox.class);
        target.mPortrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'mPortrait'", CircleImageView.class);
        target.mEtPlayerName = Utils.findRequiredViewAsType(source, R.id.et_player_name, "field 'mEtPlayerName'", EditText.class);
        target.mEtJerseyNum = Utils.findRequiredViewAsType(source, R.id.et_jersey_num, "field 'mEtJerseyNum'", EditText.class);
        target.mIvGrabberRight = Utils.findRequiredViewAsType(source, R.id.iv_grabber_right, "field 'mIvGrabberRight'", ImageView.class);
        target.mIvGrabberLeft = Utils.findRequiredViewAsType(source, R.id.iv_grabber_left, "field 'mIvGrabberLeft'", ImageView.class);
        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeMenu.class);
        target.mDiverLine = Utils.findRequiredViewAsType(source, R.id.diver_line, "field 'mDiverLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleTeamAdapter.TeamPlayerViewHolder target = this.target;
        // Clearing target first makes any later unbind fail at once instead of nulling fields on a
        // holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDelet = null;
        target.mIsPlay = null;
        target.mCbIsFirst = null;
        target.mPortrait = null;
        target.mEtPlayerName = null;
        target.mEtJerseyNum = null;
        target.mIvGrabberRight = null;
        target.mIvGrabberLeft = null;
        target.mSwipe = null;
        target.mDiverLine = null;
    }
}
