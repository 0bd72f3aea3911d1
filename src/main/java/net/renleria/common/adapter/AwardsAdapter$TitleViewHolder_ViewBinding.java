/*
 * Binds the awards title holder's single text field to the group_name view, and clears it on
 * unbind.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class AwardsAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  public AwardsAdapter.TitleViewHolder target;

  @UiThread
  public AwardsAdapter$TitleViewHolder_ViewBinding(AwardsAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if group_name is absent from the inflated title layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardsAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null.
    this.target = null;

    target.title = null;
  }
}
