/*
 * Fills the activity's view fields from a root view and wires four clickable views to
 * onViewClicked, then undoes all of it in unbind. Binding looks up every required id and keeps the
 * clickable views in its own fields so that unbind can remove their listeners later. unbind nulls
 * the target's fields and may run only once.
 */
package net.renleria.browser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.ProgressWebView;
import net.renleria.view.WoaoEmptyView;

public class WebBrowserNewActivity_ViewBinding implements Unbinder {
    public WebBrowserNewActivity target;

    public View actionLayView;
    public View closeView;
    public View saveView;
    public View shareView;

    @UiThread
    public WebBrowserNewActivity_ViewBinding(WebBrowserNewActivity target) {
        // With no explicit root, the window's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebBrowserNewActivity_ViewBinding(final WebBrowserNewActivity target, View source) {
        this.target = target;

        // Each lookup fails when its id is missing from the layout. The quoted text names the
        // field, and for clickable views also the method, for that failure message.
        target.mActionBack = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'mActionBack'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.action_lay, "field 'mActionView' and method 'onViewClicked'");
        target.mActionView = Utils.castView(view, R.id.action_lay, "field 'mActionView'", LinearLayout.class);
        actionLayView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one. This
        // is on top of the isFastDoubleClick check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mActionIcon = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'mActionIcon'", ImageView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.webview_empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
        view = Utils.findRequiredView(source, R.id.iv_close_webview, "field 'mCloseWebView' and method 'onViewClicked'");
        target.mCloseWebView = Utils.castView(view, R.id.iv_close_webview, "field 'mCloseWebView'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_bottom_save, "field 'mLlBottomSave' and method 'onViewClicked'");
        target.mLlBottomSave = Utils.castView(view, R.id.ll_bottom_save, "field 'mLlBottomSave'", LinearLayout.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom_share, "field 'mLlBottomShare' and method 'onViewClicked'");
        target.mLlBottomShare = Utils.castView(view, R.id.ll_bottom_share, "field 'mLlBottomShare'", LinearLayout.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebBrowserNewActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these fields, such as the null check on webview
        // in onDestroy, sees null.
        target.mActionBack = null;
        target.mActionView = null;
        target.mActionIcon = null;
        target.webview = null;
        target.toolbarTitle = null;
        target.mWoaoEmptyView = null;
        target.mCloseWebView = null;
        target.mLlBottom = null;
        target.mLlBottomSave = null;
        target.mLlBottomShare = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous click classes, which capture target.
        actionLayView.setOnClickListener(null);
        actionLayView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
