/*
 * Assigns teamName, teamIcon and ranContent of a PriceContentViewHolder from the given root, and
 * clears them again on unbind. The target is read and nulled before the fields, so calling unbind
 * twice throws IllegalStateException.
 */
package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class HonorAdapter$PriceContentViewHolder_ViewBinding implements Unbinder {
    public HonorAdapter.PriceContentViewHolder target;

    @UiThread
    public HonorAdapter$PriceContentViewHolder_ViewBinding(HonorAdapter.PriceContentViewHolder target, View source) {
        this.target = target;

        // The root passed in must hold team_name, team_icon and ran_content with these view types,
        // or the lookup throws naming the field.
        target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
        target.teamIcon = Utils.findRequiredViewAsType(source, R.id.team_icon, "field 'teamIcon'", ImageView.class);
        target.ranContent = Utils.findRequiredViewAsType(source, R.id.ran_content, "field 'ranContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HonorAdapter.PriceContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamName = null;
        target.teamIcon = null;
        target.ranContent = null;
    }
}
