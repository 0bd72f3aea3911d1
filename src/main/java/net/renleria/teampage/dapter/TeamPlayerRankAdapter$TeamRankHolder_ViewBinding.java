/*
 * Implements Butterknife's Unbinder for TeamPlayerRankAdapter.TeamRankHolder. The constructor
 * looks up six views in the row by resource id and stores them in the holder's fields, and unbind
 * clears them again. findRequiredViewAsType throws if a view is missing or has the wrong type, and
 * its message names the field. unbind works once; a second call throws IllegalStateException
 * because target is already null.
 */
package net.renleria.teampage.dapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class TeamPlayerRankAdapter$TeamRankHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are cleared.
     */
    public TeamPlayerRankAdapter.TeamRankHolder target;

    @UiThread
    public TeamPlayerRankAdapter$TeamRankHolder_ViewBinding(TeamPlayerRankAdapter.TeamRankHolder target, View source) {
        this.target = target;

        target.team_icon = Utils.findRequiredViewAsType(source, R.id.team_icon, "field 'team_icon'", CircleImageView.class);
        target.team_name = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'team_name'", TextView.class);
        target.average_text = Utils.findRequiredViewAsType(source, R.id.average_text, "field 'average_text'", TextView.class);
        // point_text is bound to the total_point id, not to an id that carries its own name.
        target.point_text = Utils.findRequiredViewAsType(source, R.id.total_point, "field 'point_text'", TextView.class);
        target.ran_content = Utils.findRequiredViewAsType(source, R.id.ran_content, "field 'ran_content'", LinearLayout.class);

        target.playerNumber = Utils.findRequiredViewAsType(source, R.id.player_number, "field 'playerNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamPlayerRankAdapter.TeamRankHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a repeat call fails at the null check above.
        this.target = null;

        target.team_icon = null;
        target.team_name = null;
        target.average_text = null;
        target.point_text = null;
        target.ran_content = null;

        target.playerNumber = null;
    }
}
