/*
 * Fills the seven view fields of a RankPlayerAdapter.PlayerRankHolder from one row view and
 * empties them again on unbind. The holder's constructor reaches this class through
 * ButterKnife.bind. Lookups run in field order, so a missing or mistyped view throws and stops the
 * rest, and the target reference kept here is what unbind later clears.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class RankPlayerAdapter$PlayerRankHolder_ViewBinding implements Unbinder {

    public RankPlayerAdapter.PlayerRankHolder target;

    @UiThread
    public RankPlayerAdapter$PlayerRankHolder_ViewBinding(RankPlayerAdapter.PlayerRankHolder target, View source) {
        this.target = target;
        // Each lookup searches source by id and casts the view to the given class; the quoted
        // field name only labels the exception thrown when the view is missing or of another type.
        target.raning_text = Utils.findRequiredViewAsType(source, R.id.raning_text, "field 'raning_text'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.user_icon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", CircleImageView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.user_team = Utils.findRequiredViewAsType(source, R.id.user_team, "field 'user_team'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.unit_text = Utils.findRequiredViewAsType(source, R.id.unit_text, "field 'unit_text'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RankPlayerAdapter.PlayerRankHolder target = this.target;
        // Target is read and nulled before the fields are cleared, so a second unbind throws here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.raning_text = null;
        target.time = null;
        target.user_icon = null;
        target.user_name = null;
        target.user_team = null;
        target.score = null;
        target.unit_text = null;
    }
}
