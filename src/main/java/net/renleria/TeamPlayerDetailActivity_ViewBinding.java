/*
 * Connects the three @BindView fields of TeamPlayerDetailActivity to views found by id, and clears
 * them on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root.
 */
package net.renleria;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TeamPlayerDetailActivity_ViewBinding implements Unbinder {
  public TeamPlayerDetailActivity target;

  @UiThread
  public TeamPlayerDetailActivity_ViewBinding(TeamPlayerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamPlayerDetailActivity_ViewBinding(TeamPlayerDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name goes into
    // that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPlayerDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;
  }
}
