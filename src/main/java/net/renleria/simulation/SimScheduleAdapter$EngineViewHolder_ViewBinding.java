/*
 * Connects the five views of an engine row to an EngineViewHolder and releases them again. The
 * constructor finds each id in source and assigns it to the holder. unbind clears the holder
 * reference, then nulls the same five fields, and throws if it is called twice.
 */
package net.renleria.simulation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class SimScheduleAdapter$EngineViewHolder_ViewBinding implements Unbinder {
  public SimScheduleAdapter.EngineViewHolder target;

  @UiThread
  public SimScheduleAdapter$EngineViewHolder_ViewBinding(
      SimScheduleAdapter.EngineViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at construction if the id is missing or the view has another type.
    // enginePortrait must be a CircleImageView in the layout.
    target.tvDelet = Utils.findRequiredViewAsType(source, R.id.tvDelet, "field 'tvDelet'", TextView.class);
    target.enginePortrait = Utils.findRequiredViewAsType(source, R.id.engine_portrait, "field 'enginePortrait'", CircleImageView.class);
    target.engineUserName = Utils.findRequiredViewAsType(source, R.id.engine_userName, "field 'engineUserName'", TextView.class);
    target.engineType = Utils.findRequiredViewAsType(source, R.id.engine_type, "field 'engineType'", TextView.class);
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.ivDivider, "field 'ivDivider'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimScheduleAdapter.EngineViewHolder target = this.target;
    // A repeated unbind finds target already null and stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelet = null;
    target.enginePortrait = null;
    target.engineUserName = null;
    target.engineType = null;
    target.ivDivider = null;
  }
}
