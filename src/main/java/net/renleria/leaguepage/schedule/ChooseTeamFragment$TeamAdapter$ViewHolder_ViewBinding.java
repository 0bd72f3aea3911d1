/*
 * Binds the one TextView of a team list row to its ViewHolder and releases it again. The
 * constructor stores the target and fills its tv field from the row view, and unbind clears both.
 */
package net.renleria.leaguepage.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ChooseTeamFragment$TeamAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ChooseTeamFragment.TeamAdapter.ViewHolder target;

    @UiThread
    public ChooseTeamFragment$TeamAdapter$ViewHolder_ViewBinding(ChooseTeamFragment.TeamAdapter.ViewHolder target,
                                                                 View source) {
        this.target = target;

        // Throws when the row layout has no TextView with this id, so the row layout and the
        // holder must agree.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseTeamFragment.TeamAdapter.ViewHolder target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
    }
}
