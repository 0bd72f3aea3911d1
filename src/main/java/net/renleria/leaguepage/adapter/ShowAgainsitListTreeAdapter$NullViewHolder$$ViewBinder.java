package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds the single null_lay view. A row layout without that id makes bind throw.
 */
public class ShowAgainsitListTreeAdapter$NullViewHolder$$ViewBinder<T extends ShowAgainsitListTreeAdapter.NullViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.null_lay, "field 'nullLay'");
        target.nullLay = (LinearLayout) finder.castView(view, R.id.null_lay, "field 'nullLay'");
    }

    /**
     * Drops the only view reference bind set.
     */
    public void unbind(T target) {
        target.nullLay = null;
    }
}
