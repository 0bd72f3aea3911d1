/*
 * Fills a SeasonTeamAdapter.VH's logo and name fields from one item_circle_text row and nulls them
 * on unbind. Unbind throws if it is called twice, because the first call clears the target.
 */
package net.renleria.leaguepage.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class SeasonTeamAdapter$VH_ViewBinding implements Unbinder {
    private SeasonTeamAdapter.VH target;

    @UiThread
    public SeasonTeamAdapter$VH_ViewBinding(SeasonTeamAdapter.VH target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the row lacks this id or the view has a
        // different type.
        target.circle = Utils.findRequiredViewAsType(source, R.id.schedule_league_icon, "field 'circle'", CircleImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SeasonTeamAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.circle = null;
        target.text = null;
    }
}
