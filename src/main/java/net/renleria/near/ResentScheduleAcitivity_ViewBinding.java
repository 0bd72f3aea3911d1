package net.renleria.near;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.NetTextView;
import net.renleria.view.PinnedSectionListView;
import net.renleria.view.loadview.RefreshLayout;

public class ResentScheduleAcitivity_ViewBinding implements Unbinder {
    private ResentScheduleAcitivity target;

    @UiThread
    public ResentScheduleAcitivity_ViewBinding(ResentScheduleAcitivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResentScheduleAcitivity_ViewBinding(ResentScheduleAcitivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.rank_list, "field 'rankList'");
        target.rankList = Utils.castView(view, R.id.rank_list, "field 'rankList'", PinnedSectionListView.class);
        view = Utils.findRequiredView(source, R.id.rank_refresh, "field 'rankRefresh'");
        target.rankRefresh = Utils.castView(view, R.id.rank_refresh, "field 'rankRefresh'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rank_loadfail, "field 'rankLoadfail'");
        target.rankLoadfail = Utils.castView(view, R.id.rank_loadfail, "field 'rankLoadfail'", NetTextView.class);
    }

    /**
     * Clears the same five fields, so any later access to them sees null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ResentScheduleAcitivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.rankList = null;
        target.rankRefresh = null;
        target.rankLoadfail = null;
    }
}
