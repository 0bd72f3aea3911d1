/*
 * ButterKnife binding for a search-result row holder. The constructor finds the row's name
 * TextView and stores it in the holder; unbind clears that field and the target, and a second
 * unbind throws IllegalStateException.
 */
package net.renleria.schedulelive.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class AddPlayerFrgmt$SearchPlayerAdapter$VH_ViewBinding implements Unbinder {
  public AddPlayerFrgmt.SearchPlayerAdapter.VH target;

  @UiThread
  public AddPlayerFrgmt$SearchPlayerAdapter$VH_ViewBinding(
      AddPlayerFrgmt.SearchPlayerAdapter.VH target, View source) {
    this.target = target;

    // Throws if R.id.name is missing from the row or is not a TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlayerFrgmt.SearchPlayerAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
