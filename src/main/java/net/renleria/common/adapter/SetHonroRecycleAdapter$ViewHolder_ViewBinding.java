/*
 * Fills the single groupName field of a title-row ViewHolder from its view and clears it again in
 * unbind. A binding can be unbound once only; a repeat call throws IllegalStateException because
 * target is already null.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class SetHonroRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SetHonroRecycleAdapter.ViewHolder target;

  @UiThread
  public SetHonroRecycleAdapter$ViewHolder_ViewBinding(SetHonroRecycleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the view has no TextView with this id.
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetHonroRecycleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
  }
}
