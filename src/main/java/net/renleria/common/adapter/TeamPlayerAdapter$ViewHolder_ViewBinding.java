/*
 * Binds the six views of a TeamPlayerAdapter.ViewHolder from a row view by id and clears them
 * again on unbind. ButterKnife.bind in that holder's constructor finds this class by its name, so
 * every id here must exist in the inflated row layout.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class TeamPlayerAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TeamPlayerAdapter.ViewHolder target;

    @UiThread
    public TeamPlayerAdapter$ViewHolder_ViewBinding(TeamPlayerAdapter.ViewHolder target,
                                                    View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type.
        target.mPlayerNumber = Utils.findRequiredViewAsType(source, R.id.player_number, "field 'mPlayerNumber'", TextView.class);
        target.mPlayerIcon = Utils.findRequiredViewAsType(source, R.id.player_icon, "field 'mPlayerIcon'", CircleImageView.class);
        target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'mPlayerName'", TextView.class);
        target.mTeamCaptain = Utils.findRequiredViewAsType(source, R.id.team_captain, "field 'mTeamCaptain'", TextView.class);
        target.mAddFriendLl = Utils.findRequiredViewAsType(source, R.id.add_friend_ll, "field 'mAddFriendLl'", LinearLayout.class);
        target.mPlayerItem = Utils.findRequiredViewAsType(source, R.id.player_item, "field 'mPlayerItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamPlayerAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are nulled, so afterwards neither side
        // keeps the views.
        this.target = null;

        target.mPlayerNumber = null;
        target.mPlayerIcon = null;
        target.mPlayerName = null;
        target.mTeamCaptain = null;
        target.mAddFriendLl = null;
        target.mPlayerItem = null;
    }
}
