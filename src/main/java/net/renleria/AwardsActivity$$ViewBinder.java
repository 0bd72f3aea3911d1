package net.renleria;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Assigns each bound view of AwardsActivity from the inflated layout. findRequiredView fails when
 * an id is absent, so activity_awards must contain all six ids.
 */
public class AwardsActivity$$ViewBinder<T extends AwardsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.searchuser_input, "field 'searchuserInput'");
        target.searchuserInput = finder.castView(view, R.id.searchuser_input, "field 'searchuserInput'");
        view = finder.findRequiredView(source, R.id.associate_list, "field 'associateList'");
        target.associateList = finder.castView(view, R.id.associate_list, "field 'associateList'");
        view = finder.findRequiredView(source, R.id.empty_test, "field 'emptyTest'");
        target.emptyTest = finder.castView(view, R.id.empty_test, "field 'emptyTest'");
        view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
        target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.searchuserInput = null;
        target.associateList = null;
        target.emptyTest = null;
        target.empty = null;
    }
}
