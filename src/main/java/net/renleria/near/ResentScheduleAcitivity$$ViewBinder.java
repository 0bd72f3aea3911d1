package net.renleria.near;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.view.NetTextView;
import net.renleria.view.PinnedSectionListView;
import net.renleria.view.loadview.RefreshLayout;

public class ResentScheduleAcitivity$$ViewBinder<T extends ResentScheduleAcitivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.rank_list, "field 'rankList'");
        target.rankList = (PinnedSectionListView) finder.castView(view, R.id.rank_list, "field 'rankList'");
        view = (View) finder.findRequiredView(source, R.id.rank_refresh, "field 'rankRefresh'");
        target.rankRefresh = (RefreshLayout) finder.castView(view, R.id.rank_refresh, "field 'rankRefresh'");
        view = (View) finder.findRequiredView(source, R.id.rank_loadfail, "field 'rankLoadfail'");
        target.rankLoadfail = (NetTextView) finder.castView(view, R.id.rank_loadfail, "field 'rankLoadfail'");
    }

    /**
     * Clears the same five fields, so any later access to them sees null.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.rankList = null;
        target.rankRefresh = null;
        target.rankLoadfail = null;
    }
}
