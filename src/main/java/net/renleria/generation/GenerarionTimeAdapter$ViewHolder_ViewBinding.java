/*
 * Looks up the add-time image in an item view, assigns it to a GenerarionTimeAdapter.ViewHolder,
 * and nulls that reference on unbind so the holder no longer points at the view.
 */
package net.renleria.generation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class GenerarionTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GenerarionTimeAdapter.ViewHolder target;

  @UiThread
  public GenerarionTimeAdapter$ViewHolder_ViewBinding(GenerarionTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no add_time view or that view is not an ImageView.
    target.addTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'addTime'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerarionTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTime = null;
  }
}
