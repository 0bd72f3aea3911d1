package net.renleria.near;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

/**
 * ButterKnife binder for NearDetailTeamFragment. It binds three views and, unlike
 * NearDetailFragment's binder, no top_view.
 */
public class NearDetailTeamFragment_ViewBinding implements Unbinder {
    private NearDetailTeamFragment target;

    @UiThread
    public NearDetailTeamFragment_ViewBinding(final NearDetailTeamFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rank_list, "field 'rankList'");
        target.rankList = Utils.castView(view, R.id.rank_list, "field 'rankList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.rank_refresh, "field 'rankRefresh'");
        target.rankRefresh = Utils.castView(view, R.id.rank_refresh, "field 'rankRefresh'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rank_loadfail, "field 'rankLoadfail'");
        target.rankLoadfail = Utils.castView(view, R.id.rank_loadfail, "field 'rankLoadfail'", NetTextView.class);
    }

    /**
     * Clears the bound fields so the fragment no longer holds the destroyed view hierarchy.
     */
    @Override
    @CallSuper
    public void unbind() {
        NearDetailTeamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankList = null;
        target.rankRefresh = null;
        target.rankLoadfail = null;
    }
}
