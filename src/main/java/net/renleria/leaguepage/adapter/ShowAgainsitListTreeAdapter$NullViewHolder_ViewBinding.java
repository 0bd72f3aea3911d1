package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds the single null_lay view. A row layout without that id makes bind throw.
 */
public class ShowAgainsitListTreeAdapter$NullViewHolder_ViewBinding implements Unbinder {
    private ShowAgainsitListTreeAdapter.NullViewHolder target;

    @UiThread
    public ShowAgainsitListTreeAdapter$NullViewHolder_ViewBinding(ShowAgainsitListTreeAdapter.NullViewHolder target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.null_lay, "field 'nullLay'");
        target.nullLay = Utils.castView(view, R.id.null_lay, "field 'nullLay'", LinearLayout.class);
    }

    /**
     * Drops the only view reference bind set.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShowAgainsitListTreeAdapter.NullViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nullLay = null;
    }
}
