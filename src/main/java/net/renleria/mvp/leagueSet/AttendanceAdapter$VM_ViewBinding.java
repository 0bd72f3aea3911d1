/*
 * Binds the two text views of an attendance row holder to their layout ids, and clears them again
 * in unbind. The constructor fails if either view is missing from the source layout.
 */
package net.renleria.mvp.leagueSet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class AttendanceAdapter$VM_ViewBinding implements Unbinder {
  public AttendanceAdapter.VM target;

  @UiThread
  public AttendanceAdapter$VM_ViewBinding(AttendanceAdapter.VM target, View source) {
    this.target = target;

    target.upText = Utils.findRequiredViewAsType(source, R.id.up_text, "field 'upText'", TextView.class);
    target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceAdapter.VM target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upText = null;
    target.downText = null;
  }
}
