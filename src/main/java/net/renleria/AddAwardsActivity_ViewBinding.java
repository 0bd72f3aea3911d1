/*
 * Binds AddAwardsActivity's save button and toolbar from a root view (the decor view for the
 * one-argument constructor) and nulls both fields in unbind.
 */
package net.renleria;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddAwardsActivity_ViewBinding implements Unbinder {
  public AddAwardsActivity target;

  @UiThread
  public AddAwardsActivity_ViewBinding(AddAwardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAwardsActivity_ViewBinding(AddAwardsActivity target, View source) {
    this.target = target;

    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAwardsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.toolbar = null;
  }
}
