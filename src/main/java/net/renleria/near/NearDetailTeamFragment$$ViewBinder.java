package net.renleria.near;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * ButterKnife binder for NearDetailTeamFragment. It binds three views and, unlike
 * NearDetailFragment's binder, no top_view.
 */
public class NearDetailTeamFragment$$ViewBinder<T extends net.renleria.near.NearDetailTeamFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rank_list, "field 'rankList'");
        target.rankList = finder.castView(view, R.id.rank_list, "field 'rankList'");
        view = finder.findRequiredView(source, R.id.rank_refresh, "field 'rankRefresh'");
        target.rankRefresh = finder.castView(view, R.id.rank_refresh, "field 'rankRefresh'");
        view = finder.findRequiredView(source, R.id.rank_loadfail, "field 'rankLoadfail'");
        target.rankLoadfail = finder.castView(view, R.id.rank_loadfail, "field 'rankLoadfail'");
    }

    /**
     * Clears the bound fields so the fragment no longer holds the destroyed view hierarchy.
     */
    @Override public void unbind(T target) {
        target.rankList = null;
        target.rankRefresh = null;
        target.rankLoadfail = null;
    }
}
