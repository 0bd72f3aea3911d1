package net.renleria.live;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Wires the record list, back button and the three tabs. findRequiredView throws if an id is
 * missing from the layout.
 */
public class LiveRecordActivity_ViewBinding implements Unbinder {
    private LiveRecordActivity target;

    @UiThread
    public LiveRecordActivity_ViewBinding(LiveRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveRecordActivity_ViewBinding(final LiveRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.recordContainer, "field 'recordContainer'");
        target.recordContainer = Utils.castView(view, R.id.recordContainer, "field 'recordContainer'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageButton.class);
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
        view = Utils.findRequiredView(source, R.id.tabAll, "method 'tabAllchecked'");
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            android.widget.CompoundButton p0,
                            boolean p1) {
                        target.tabAllchecked(p1);
                    }
                });
        view = Utils.findRequiredView(source, R.id.tabScore, "method 'tabScoreChecked'");
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            android.widget.CompoundButton p0,
                            boolean p1) {
                        target.tabScoreChecked(p1);
                    }
                });
        view = Utils.findRequiredView(source, R.id.tabFaul, "method 'tabFaulChecked'");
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
        target.tabs = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tabAll, "field 'tabs'", android.widget.RadioButton.class), 
                Utils.findRequiredViewAsType(source, R.id.tabScore, "field 'tabs'", android.widget.RadioButton.class), 
                Utils.findRequiredViewAsType(source, R.id.tabFaul, "field 'tabs'", android.widget.RadioButton.class)
            );
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay on the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        LiveRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordContainer = null;
        target.ivBack = null;
        target.tabs = null;
    }
}
