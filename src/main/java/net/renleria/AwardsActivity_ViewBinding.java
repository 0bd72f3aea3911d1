package net.renleria;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns each bound view of AwardsActivity from the inflated layout. findRequiredView fails when
 * an id is absent, so activity_awards must contain all six ids.
 */
public class AwardsActivity_ViewBinding implements Unbinder {
    private AwardsActivity target;

    @UiThread
    public AwardsActivity_ViewBinding(AwardsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AwardsActivity_ViewBinding(final AwardsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.searchuser_input, "field 'searchuserInput'");
        target.searchuserInput = Utils.castView(view, R.id.searchuser_input, "field 'searchuserInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.associate_list, "field 'associateList'");
        target.associateList = Utils.castView(view, R.id.associate_list, "field 'associateList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.empty_test, "field 'emptyTest'");
        target.emptyTest = Utils.castView(view, R.id.empty_test, "field 'emptyTest'", TextView.class);
        view = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AwardsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.searchuserInput = null;
        target.associateList = null;
        target.emptyTest = null;
        target.empty = null;
    }
}
