package net.renleria;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FansFriendActivity_ViewBinding implements Unbinder {
    private FansFriendActivity target;

    @UiThread
    public FansFriendActivity_ViewBinding(FansFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FansFriendActivity_ViewBinding(final FansFriendActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.search_lay, "field 'search_lay'");
        target.search_lay = Utils.castView(view, R.id.search_lay, "field 'search_lay'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FansFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.search_lay = null;
    }
}
