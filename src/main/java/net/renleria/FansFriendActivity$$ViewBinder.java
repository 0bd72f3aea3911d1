package net.renleria;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FansFriendActivity$$ViewBinder<T extends FansFriendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.search_lay, "field 'search_lay'");
        target.search_lay = (RelativeLayout) finder.castView(view, R.id.search_lay, "field 'search_lay'");
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.search_lay = null;
    }
}
