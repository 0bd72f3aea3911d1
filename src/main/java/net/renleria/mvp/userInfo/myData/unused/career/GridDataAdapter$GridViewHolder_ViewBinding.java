/*
 * Generated binding that fills GridViewHolder's value and name TextViews from its item view,
 * failing when a required id is absent or holds another view type; unbind clears both fields.
 */
package net.renleria.mvp.userInfo.myData.unused.career;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class GridDataAdapter$GridViewHolder_ViewBinding implements Unbinder {
  public GridDataAdapter.GridViewHolder target;

  @UiThread
  public GridDataAdapter$GridViewHolder_ViewBinding(GridDataAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    target.mValue = Utils.findRequiredViewAsType(source, R.id.item_grid_data_value, "field 'mValue'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_grid_data_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridDataAdapter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw the exception above instead of touching
    // released views.
    this.target = null;

    target.mValue = null;
    target.mName = null;
  }
}
