/*
 * Looks up the five views of a prize-winner row in the given root and assigns them to the holder's
 * fields, and unbind nulls them all. The target is read and nulled first, so a repeated unbind
 * fails with IllegalStateException instead of clearing fields twice.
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
import net.renleria.view.CircleImageView;

public class HonorAdapter$HonorViewHolder_ViewBinding implements Unbinder {
    public HonorAdapter.HonorViewHolder target;

    @UiThread
    public HonorAdapter$HonorViewHolder_ViewBinding(HonorAdapter.HonorViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error quoting the field name when the ID is absent or the view
        // has another type, so the inflated layout must contain all five IDs with these types.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.przeName = Utils.findRequiredViewAsType(source, R.id.prze_name, "field 'przeName'", TextView.class);
        target.honorContent = Utils.findRequiredViewAsType(source, R.id.honor_content, "field 'honorContent'", LinearLayout.class);
        target.prizeImg = Utils.findRequiredViewAsType(source, R.id.prize_img, "field 'prizeImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HonorAdapter.HonorViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.name = null;
        target.przeName = null;
        target.honorContent = null;
        target.prizeImg = null;
    }
}
