package net.renleria.live;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Wires the record list, back button and the three tabs. findRequiredView throws if an id is
 * missing from the layout.
 */
public class LiveRecordActivity$$ViewBinder<T extends net.renleria.live.LiveRecordActivity>
                                                               implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recordContainer, "field 'recordContainer'");
        target.recordContainer = finder.castView(view, R.id.recordContainer, "field 'recordContainer'");
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        // The debouncing listener drops repeat clicks that arrive too close together, so back() is
        // not called twice.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                        target.back();
                    }
                });
        // Forwards both checked and unchecked events; the handler ignores false.
        view = finder.findRequiredView(source, R.id.tabAll, "method 'tabAllchecked'");
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            android.widget.CompoundButton p0,
                            boolean p1) {
                        target.tabAllchecked(p1);
                    }
                });
        view = finder.findRequiredView(source, R.id.tabScore, "method 'tabScoreChecked'");
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            android.widget.CompoundButton p0,
                            boolean p1) {
                        target.tabScoreChecked(p1);
                    }
                });
        view = finder.findRequiredView(source, R.id.tabFaul, "method 'tabFaulChecked'");
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            android.widget.CompoundButton p0,
                            boolean p1) {
                        target.tabFaulChecked(p1);
                    }
                });
        // This list order fixes the tab index that the MODE_ constants and
        // App.LIVE_RECORE_LIST_MODE rely on.
        target.tabs = ButterKnife.Finder.listOf(
                finder.<android.widget.RadioButton>findRequiredView(source, R.id.tabAll, "field 'tabs'"), 
                finder.<android.widget.RadioButton>findRequiredView(source, R.id.tabScore, "field 'tabs'"), 
                finder.<android.widget.RadioButton>findRequiredView(source, R.id.tabFaul, "field 'tabs'")
            );
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.recordContainer = null;
        target.ivBack = null;
        target.tabs = null;
    }
}
