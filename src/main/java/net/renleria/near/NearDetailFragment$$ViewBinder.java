package net.renleria.near;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

public class NearDetailFragment$$ViewBinder<T extends net.renleria.near.NearDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, and the message names the
        // field.
        view = finder.findRequiredView(source, R.id.rank_list, "field 'rankList'");
        target.rankList = finder.castView(view, R.id.rank_list, "field 'rankList'");
        view = finder.findRequiredView(source, R.id.rank_refresh, "field 'rankRefresh'");
        target.rankRefresh = finder.castView(view, R.id.rank_refresh, "field 'rankRefresh'");
        view = finder.findRequiredView(source, R.id.rank_loadfail, "field 'rankLoadfail'");
        target.rankLoadfail = finder.castView(view, R.id.rank_loadfail, "field 'rankLoadfail'");
        view = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
        // topView is declared as a plain View, so no cast is needed.
        target.topView = view;
    }

    /**
     * Clears the bound fields so the fragment no longer holds the destroyed view hierarchy.
     */
    @Override public void unbind(T target) {
        target.rankList = null;
        target.rankRefresh = null;
        target.rankLoadfail = null;
        target.topView = null;
    }
}
