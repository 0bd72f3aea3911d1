/*
 * Binds the views of one worker row into a ScheduleWorkerAdapter.VHItem: the delete label,
 * portrait, name, role, swipe layout and slide-status icon are looked up with their expected
 * types. unbind clears them all once.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.infroSetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class ScheduleWorkerAdapter$VHItem_ViewBinding implements Unbinder {
  public ScheduleWorkerAdapter.VHItem holder;

  @UiThread
  public ScheduleWorkerAdapter$VHItem_ViewBinding(ScheduleWorkerAdapter.VHItem holder, View source) {
    this.holder = holder;

    // Each lookup throws if its id is missing or the view there is not of the requested type.
    holder.delete = Utils.findRequiredViewAsType(source, R.id.tvDelet, "field 'delete'", TextView.class);
    holder.portrait = Utils.findRequiredViewAsType(source, R.id.engine_portrait, "field 'portrait'", CircleImageView.class);
    holder.name = Utils.findRequiredViewAsType(source, R.id.engine_userName, "field 'name'", TextView.class);
    holder.role = Utils.findRequiredViewAsType(source, R.id.engine_type, "field 'role'", TextView.class);
    holder.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRevealLayout.class);
    holder.slideStatus = Utils.findRequiredViewAsType(source, R.id.slide_status, "field 'slideStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleWorkerAdapter.VHItem holder = this.holder;
    // A second unbind throws, because holder was cleared the first time.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Every field that was bound in the constructor is cleared here.
    holder.delete = null;
    holder.portrait = null;
    holder.name = null;
    holder.role = null;
    holder.swipe = null;
    holder.slideStatus = null;
  }
}
