/*
 * Connects WebBrowserActivity's annotated fields to the views of its layout and routes taps on the
 * action layout to its onClick. The constructor looks up each view by id in the source view and
 * fails if one is missing or has the wrong type. It also stores the action view so that unbind can
 * detach its listener. unbind clears every field and may run only once; a second call throws.
 */
package net.renleria.browser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.ProgressWebView;
import net.renleria.view.WoaoEmptyView;

public class WebBrowserActivity_ViewBinding implements Unbinder {
    public WebBrowserActivity target;

    /**
     * Kept only so unbind can remove the click listener after the activity's field has been
     * cleared.
     */
    public View actionView;

    @UiThread
    public WebBrowserActivity_ViewBinding(WebBrowserActivity target) {
        // With no explicit source, views are looked up in the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebBrowserActivity_ViewBinding(final WebBrowserActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.action_lay, "field 'mActionView' and method 'onClick'");
        target.mActionView = Utils.castView(view, R.id.action_lay, "field 'mActionView'", LinearLayout.class);
        this.actionView = view;
        // The debouncing listener filters rapid repeated taps before calling the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mActionIcon = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'mActionIcon'", ImageView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
        target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.webview_empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebBrowserActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.mActionView = null;
        target.mActionIcon = null;
        target.webview = null;
        target.mWoaoEmptyView = null;

        this.actionView.setOnClickListener(null);
        this.actionView = null;
    }
}
