/*
 * Binds CityActivity's toolbar title, toolbar, pcdTvAuto and RecyclerView by id from a root view,
 * and nulls them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each required lookup fails if its id is missing or the view has the wrong
 * type.
 */
package net.renleria.admin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class CityActivity_ViewBinding implements Unbinder {
    public CityActivity target;

    @UiThread
    public CityActivity_ViewBinding(CityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityActivity_ViewBinding(CityActivity target, View source) {
        this.target = target;

        target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
        target.pcdTvAuto = Utils.findRequiredViewAsType(source, R.id.pcd_tv_auto, "field 'pcdTvAuto'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityActivity target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any later call hits the check above.
        this.target = null;

        target.baseToolbarTitle = null;
        target.baseToolbar = null;
        target.pcdTvAuto = null;
        target.mRecyclerView = null;
    }
}
