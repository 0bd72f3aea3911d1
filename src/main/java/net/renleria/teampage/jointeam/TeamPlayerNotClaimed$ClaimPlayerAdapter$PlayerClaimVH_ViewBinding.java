/*
 * Binds the four views of one claim row into the row holder's fields, and clears them again on
 * unbind. The constructor looks each view up by id inside the row's view. It fails with the quoted
 * field description if a view is missing or has the wrong type.
 */
package net.renleria.teampage.jointeam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class TeamPlayerNotClaimed$ClaimPlayerAdapter$PlayerClaimVH_ViewBinding implements Unbinder {
    public TeamPlayerNotClaimed.ClaimPlayerAdapter.PlayerClaimVH target;

    @UiThread
    public TeamPlayerNotClaimed$ClaimPlayerAdapter$PlayerClaimVH_ViewBinding(TeamPlayerNotClaimed.ClaimPlayerAdapter.PlayerClaimVH target, View source) {
        this.target = target;

        target.mPlayerNumber = Utils.findRequiredViewAsType(source, R.id.player_number, "field 'mPlayerNumber'", TextView.class);
        target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'mPlayerName'", TextView.class);
        target.mPlayerIcon = Utils.findRequiredViewAsType(source, R.id.player_icon, "field 'mPlayerIcon'", CircleImageView.class);
        target.mClaimButton = Utils.findRequiredViewAsType(source, R.id.claim_button, "field 'mClaimButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamPlayerNotClaimed.ClaimPlayerAdapter.PlayerClaimVH target = this.target;
        // A second unbind call throws here, because the first call nulled target. Clearing target
        // before the fields is what makes this check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayerNumber = null;
        target.mPlayerName = null;
        target.mPlayerIcon = null;
        target.mClaimButton = null;
    }
}
