/*
 * Binds the time-value text view of a GenerarionTimeAdapter.NomarlViewHolder from an item view and
 * clears it again on unbind. The constructor must run before the field is read, and unbind may be
 * called only once.
 */
package net.renleria.generation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class GenerarionTimeAdapter$NomarlViewHolder_ViewBinding implements Unbinder {
  public GenerarionTimeAdapter.NomarlViewHolder target;

  @UiThread
  public GenerarionTimeAdapter$NomarlViewHolder_ViewBinding(
      GenerarionTimeAdapter.NomarlViewHolder target, View source) {
    this.target = target;

    target.timeValue = Utils.findRequiredViewAsType(source, R.id.time_value, "field 'timeValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerarionTimeAdapter.NomarlViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeValue = null;
  }
}
