/*
 * Connects ScheduleListActivity's bound fields to views in its layout and routes taps on tvToday
 * and llChooseDate to its onClick. The constructor looks up each view by id and fails if a view is
 * missing or has the wrong type. It keeps the two clickable views so unbind can remove their
 * listeners. unbind clears all fields and listeners, and a second call throws.
 */
package net.renleria;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.view.DefaultRefreshLayout;

public class ScheduleListActivity_ViewBinding implements Unbinder {
    private ScheduleListActivity target;

    private View tvTodayView;
    private View llChooseDateView;

    @UiThread
    public ScheduleListActivity_ViewBinding(ScheduleListActivity target) {
        // This constructor searches the activity's whole window decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleListActivity_ViewBinding(final ScheduleListActivity target, View source) {
        this.target = target;

        target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
        target.mDefaultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mDefaultRefreshLayout, "field 'mDefaultRefreshLayout'", DefaultRefreshLayout.class);
        target.mDateRecyclerView = Utils.findRequiredViewAsType(source, R.id.mDateRecyclerView, "field 'mDateRecyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.relToday = Utils.findRequiredViewAsType(source, R.id.relToday, "field 'relToday'", RelativeLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        View view;
        // tvToday is both a field and a click target, so it is looked up once, cast for the field,
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tvToday, "field 'tvToday' and method 'onClick'");
        target.tvToday = Utils.castView(view, R.id.tvToday, "field 'tvToday'", TextView.class);
        tvTodayView = view;
        // The debouncing listener forwards the click to onClick, which then switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llChooseDate has no field in the activity and is kept only here, so its listener can be
        // removed.
        view = Utils.findRequiredView(source, R.id.llChooseDate, "method 'onClick'");
        llChooseDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleListActivity target = this.target;
        // The target is nulled first, so any later unbind call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseToolbarTitle = null;
        target.baseToolbar = null;
        target.mDefaultRefreshLayout = null;
        target.mDateRecyclerView = null;
        target.mRecyclerView = null;
        target.relToday = null;
        target.tvDate = null;
        target.tvToday = null;

        tvTodayView.setOnClickListener(null);
        tvTodayView = null;
        llChooseDateView.setOnClickListener(null);
        llChooseDateView = null;
    }
}
