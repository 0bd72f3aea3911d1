/*
 * Connects ProvinceActivity's annotated fields to the views with matching ids under a root view,
 * and routes clicks on pcd_tv_auto to onViewClicked through a debouncing listener that drops
 * repeated clicks. unbind reverses this by clearing the fields and the listener, and may be called
 * only once.
 */
package net.renleria.admin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class ProvinceActivity_ViewBinding implements Unbinder {
  public ProvinceActivity target;

  /**
   * Kept so unbind can detach the listener after the target reference has been cleared.
   */
  public View pcdTvAutoView;

  @UiThread
  public ProvinceActivity_ViewBinding(ProvinceActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceActivity_ViewBinding(final ProvinceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or has another
    // view type.
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.pcd_tv_auto, "field 'pcdTvAuto' and method 'onViewClicked'");
    target.pcdTvAuto = Utils.castView(view, R.id.pcd_tv_auto, "field 'pcdTvAuto'", TextView.class);
    pcdTvAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.pcdTvAuto = null;
    target.mRecyclerView = null;

    pcdTvAutoView.setOnClickListener(null);
    pcdTvAutoView = null;
  }
}
