/*
 * Binds the four @BindView fields of StagesActivity to views found by id and clears them again on
 * unbind. By default the views are looked up under the activity window's decor view. Each lookup
 * fails with an error naming the field when the view is missing or of the wrong type.
 */
package net.renleria.admin;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class StagesActivity_ViewBinding implements Unbinder {
  public StagesActivity target;

  @UiThread
  public StagesActivity_ViewBinding(StagesActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StagesActivity_ViewBinding(StagesActivity target, View source) {
    this.target = target;

    target.addLay = Utils.findRequiredViewAsType(source, R.id.add_lay, "field 'addLay'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mContentLayout'", LinearLayout.class);
    target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StagesActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLay = null;
    target.toolbar = null;
    target.mContentLayout = null;
    target.mWoaoEmptyView = null;
  }
}
