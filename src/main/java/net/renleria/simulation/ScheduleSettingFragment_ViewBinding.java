/*
 * Links ScheduleSettingFragment's four view fields to views in its inflated layout and routes taps
 * on btnAddStuff to its onClick. The constructor runs from ButterKnife.bind in onCreateView.
 * unbind, called from onDestroyView, nulls the fields and detaches the click listener; calling it
 * a second time throws.
 */
package net.renleria.simulation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class ScheduleSettingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private ScheduleSettingFragment target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View viewBtnAddStuff;

    @UiThread
    public ScheduleSettingFragment_ViewBinding(final ScheduleSettingFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id, naming both the field and the method in
        // the message.
        view = Utils.findRequiredView(source, R.id.btnAddStuff, "field 'btnAddStuff' and method 'onClick'");
        target.btnAddStuff = Utils.castView(view, R.id.btnAddStuff, "field 'btnAddStuff'", LinearLayout.class);
        viewBtnAddStuff = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a quick double tap does not launch SimAddEngineActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.setRecyclerview = Utils.findRequiredViewAsType(source, R.id.set_recyclerview, "field 'setRecyclerview'", RecyclerView.class);
        target.gamesettingRefresh = Utils.findRequiredViewAsType(source, R.id.gamesetting_refresh, "field 'gamesettingRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAddStuff = null;
        target.textView = null;
        target.setRecyclerview = null;
        target.gamesettingRefresh = null;

        viewBtnAddStuff.setOnClickListener(null);
        viewBtnAddStuff = null;
    }
}
