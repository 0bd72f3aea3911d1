/*
 * Connects the activity's six annotated view fields to views in its layout. The constructor looks
 * each one up by id in the source view and assigns it to the target, and unbind clears them again.
 * The one-argument constructor uses the window's decor view as the source.
 */
package net.renleria;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SetAgainistActivity_ViewBinding implements Unbinder {
  private SetAgainistActivity target;

  @UiThread
  public SetAgainistActivity_ViewBinding(SetAgainistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAgainistActivity_ViewBinding(SetAgainistActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, and the message names the
    // field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.set_againist_list, "field 'mRecyclerView'", RecyclerView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.resetAgainst = Utils.findRequiredViewAsType(source, R.id.reset_against, "field 'resetAgainst'", TextView.class);
    target.deleteAgainst = Utils.findRequiredViewAsType(source, R.id.delete_against, "field 'deleteAgainst'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAgainistActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mRecyclerView = null;
    target.saveBtn = null;
    target.resetAgainst = null;
    target.deleteAgainst = null;
  }
}
