package net.renleria.simulation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Fills the holder's fields from the row view by resource id.
 */
public class SimpleDragListAdapter$ViewHolder$$ViewBinder<T extends SimpleDragListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout lacks the id. The quoted field name only appears in
        // that error.
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvTeam, "field 'tvTeam'");
        target.tvTeam = finder.castView(view, R.id.tvTeam, "field 'tvTeam'");
        view = finder.findRequiredView(source, R.id.tvPlayerName, "field 'tvPlayerName'");
        target.tvPlayerName = finder.castView(view, R.id.tvPlayerName, "field 'tvPlayerName'");
        view = finder.findRequiredView(source, R.id.tvAction, "field 'tvAction'");
        target.tvAction = finder.castView(view, R.id.tvAction, "field 'tvAction'");
        view = finder.findRequiredView(source, R.id.ll_records_button, "field 'button'");
        target.button = finder.castView(view, R.id.ll_records_button, "field 'button'");
    }

    /**
     * Clears every bound field so the holder no longer references the row's views.
     */
    @Override public void unbind(T target) {
        target.tvTime = null;
        target.tvTeam = null;
        target.tvPlayerName = null;
        target.tvAction = null;
        target.button = null;
    }
}
