/*
 * Implements Butterknife's Unbinder for TeamPlayerRankAdapter.TeamRankTitleHolder: it binds five
 * views of the title row by resource id and clears them in unbind. fullLay is looked up as a plain
 * View with no type check, while the others must match their declared types or the lookup throws.
 * Calling unbind a second time throws IllegalStateException.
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

public class TeamPlayerRankAdapter$TeamRankTitleHolder_ViewBinding implements Unbinder {
    public TeamPlayerRankAdapter.TeamRankTitleHolder target;

    @UiThread
    public TeamPlayerRankAdapter$TeamRankTitleHolder_ViewBinding(TeamPlayerRankAdapter.TeamRankTitleHolder target, View source) {
        this.target = target;

        target.fullLay = Utils.findRequiredView(source, R.id.full_lay, "field 'fullLay'");
        target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
        // percentText is bound to the margin_points id, and pointText to total_point.
        target.percentText = Utils.findRequiredViewAsType(source, R.id.margin_points, "field 'percentText'", TextView.class);
        target.pointText = Utils.findRequiredViewAsType(source, R.id.total_point, "field 'pointText'", TextView.class);
        target.ranContent = Utils.findRequiredViewAsType(source, R.id.ran_content, "field 'ranContent'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        TeamPlayerRankAdapter.TeamRankTitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a second unbind fails at the check above.
        this.target = null;

        target.fullLay = null;
        target.teamName = null;
        target.percentText = null;
        target.pointText = null;
        target.ranContent = null;
    }
}
