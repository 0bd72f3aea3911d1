/*
 * Finds DistrictActivity's toolbar title, toolbar, auto-location text and recycler view by id,
 * searching the window's decor view by default, and assigns them to the activity's fields; no
 * listeners are attached. Each lookup throws if the id is absent or the view has another type.
 * unbind nulls those four fields and clears its own target reference. Because of that, a second
 * unbind call throws instead of running again.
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

public class DistrictActivity_ViewBinding implements Unbinder {
  public DistrictActivity target;

  @UiThread
  public DistrictActivity_ViewBinding(DistrictActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistrictActivity_ViewBinding(DistrictActivity target, View source) {
    this.target = target;

    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.pcdTvAuto = Utils.findRequiredViewAsType(source, R.id.pcd_tv_auto, "field 'pcdTvAuto'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.pcdTvAuto = null;
    target.mRecyclerView = null;
  }
}
