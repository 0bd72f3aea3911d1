/*
 * Looks up the time, location, stage layout and stage text views of a
 * ScheduleIntroAdapter.ScheduleInfoViewHolder by id and stores them in the holder's public fields.
 * Unbind nulls the same four fields and may be called only once, because it drops its target first
 * and throws if the target is already gone.
 */
package net.renleria.mvp.scheduleIntro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ScheduleIntroAdapter$ScheduleInfoViewHolder_ViewBinding implements Unbinder {
  public ScheduleIntroAdapter.ScheduleInfoViewHolder target;

  @UiThread
  public ScheduleIntroAdapter$ScheduleInfoViewHolder_ViewBinding(ScheduleIntroAdapter.ScheduleInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is missing from the layout or the
    // view has another type.
    target.mScheduleTime = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'mScheduleTime'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.schedule_location, "field 'mLocation'", TextView.class);
    target.mScheduleTypeLayout = Utils.findRequiredViewAsType(source, R.id.schedule_type_layout, "field 'mScheduleTypeLayout'", LinearLayout.class);
    target.mScheduleType = Utils.findRequiredViewAsType(source, R.id.schedule_type, "field 'mScheduleType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleIntroAdapter.ScheduleInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScheduleTime = null;
    target.mLocation = null;
    target.mScheduleTypeLayout = null;
    target.mScheduleType = null;
  }
}
