/*
 * Binds CreateFinishActivity's views from a root view and sends clicks on the help, back and
 * authorise-now views to onViewClicked. Each clickable view is looked up once, then cast into its
 * field and given a debouncing listener. The clickable views are also stored here so unbind can
 * detach their listeners after nulling the activity's fields. unbind may run only once.
 */
package net.renleria.admin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class CreateFinishActivity_ViewBinding implements Unbinder {
    public CreateFinishActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    public View viewBack;
    public View viewNeedHelp;
    public View viewAuthNow;

    @UiThread
    public CreateFinishActivity_ViewBinding(CreateFinishActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateFinishActivity_ViewBinding(final CreateFinishActivity target, View source) {
        this.target = target;

        target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
        View view;
        // findRequiredView and castView are used instead of one typed lookup because the same view
        // also needs a click listener; the message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.ll_needHelp, "field 'llNeedHelp' and method 'onViewClicked'");
        target.llNeedHelp = Utils.castView(view, R.id.ll_needHelp, "field 'llNeedHelp'", LinearLayout.class);
        viewNeedHelp = view;
        // DebouncingOnClickListener drops clicks that follow one another too closely, on top of
        // the isFastDoubleClick check in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llAuthNow and tvAuthTip are only bound to fields; they get no click listener.
        target.llAuthNow = Utils.findRequiredViewAsType(source, R.id.ll_auth_now, "field 'llAuthNow'", LinearLayout.class);
        target.tvAuthTip = Utils.findRequiredViewAsType(source, R.id.tv_auth_tip, "field 'tvAuthTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_auth_now, "field 'tvAuthNow' and method 'onViewClicked'");
        target.tvAuthNow = Utils.castView(view, R.id.tv_auth_now, "field 'tvAuthNow'", TextView.class);
        viewAuthNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateFinishActivity target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseToolbarTitle = null;
        target.baseToolbar = null;
        target.llNeedHelp = null;
        target.tvBack = null;
        target.llAuthNow = null;
        target.tvAuthTip = null;
        target.tvAuthNow = null;

        // Removing the listeners stops the views from calling into the unbound activity.
        viewNeedHelp.setOnClickListener(null);
        viewNeedHelp = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAuthNow.setOnClickListener(null);
        viewAuthNow = null;
    }
}
