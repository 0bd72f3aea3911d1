/*
 * Fills SeasonsActivity's three bound view fields by looking up each id under a root view, and
 * clears them again in unbind.
 */
package net.renleria.admin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class SeasonsActivity_ViewBinding implements Unbinder {
    public SeasonsActivity target;

    @UiThread
    public SeasonsActivity_ViewBinding(SeasonsActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView has
        // attached the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeasonsActivity_ViewBinding(SeasonsActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted text names the
        // field in the error raised otherwise.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.addLay = Utils.findRequiredViewAsType(source, R.id.add_lay, "field 'addLay'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeasonsActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.addLay = null;
        target.toolbar = null;
    }
}
