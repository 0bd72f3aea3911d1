/*
 * Binding for ChooseWorkerAdapter.VH that fills the holder's root, name and selected fields from
 * the inflated item view and clears them again on unbind. A missing view id makes the lookup
 * throw, and unbind may run only once.
 */
package net.renleria.schedulelive.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ChooseWorkerAdapter$VH_ViewBinding implements Unbinder {
  public ChooseWorkerAdapter.VH target;

  @UiThread
  public ChooseWorkerAdapter$VH_ViewBinding(ChooseWorkerAdapter.VH target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.itemview, "field 'root'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.selected = Utils.findRequiredView(source, R.id.selected, "field 'selected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWorkerAdapter.VH target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.name = null;
    target.selected = null;
  }
}
