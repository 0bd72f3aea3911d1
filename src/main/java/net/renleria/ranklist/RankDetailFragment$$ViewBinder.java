package net.renleria.ranklist;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

public class RankDetailFragment$$ViewBinder<T extends RankDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rank_list, "field 'rankList'");
        target.rankList = (ListView) finder.castView(view, R.id.rank_list, "field 'rankList'");
        view = finder.findRequiredView(source, R.id.rank_refresh, "field 'rankRefresh'");
        target.rankRefresh = (RefreshLayout) finder.castView(view, R.id.rank_refresh, "field 'rankRefresh'");
        view = finder.findRequiredView(source, R.id.rank_loadfail, "field 'rankLoadfail'");
        target.rankLoadfail = (NetTextView) finder.castView(view, R.id.rank_loadfail, "field 'rankLoadfail'");
        view = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
        // Stored as a plain View, so no cast is needed.
        target.topView = view;
    }

    /**
     * After this, any code touching these fields must handle null.
     */
    @Override public void unbind(T target) {
        target.rankList = null;
        target.rankRefresh = null;
        target.rankLoadfail = null;
        target.topView = null;
    }
}
