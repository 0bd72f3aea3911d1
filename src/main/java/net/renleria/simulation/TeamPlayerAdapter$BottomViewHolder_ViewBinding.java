/*
 * Fills the three annotated view fields of a TeamPlayerAdapter.BottomViewHolder from its row view
 * and clears them again on unbind(). It attaches no listeners; the adapter wires the button
 * itself.
 */
package net.renleria.simulation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class TeamPlayerAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  public TeamPlayerAdapter.BottomViewHolder target;

  @UiThread
  public TeamPlayerAdapter$BottomViewHolder_ViewBinding(TeamPlayerAdapter.BottomViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type.
    target.llScheduleSetting = Utils.findRequiredViewAsType(source, R.id.ll_schedule_setting, "field 'llScheduleSetting'", LinearLayout.class);
    target.btnWaiver = Utils.findRequiredViewAsType(source, R.id.btn_waiver, "field 'btnWaiver'", Button.class);
    target.waiverText = Utils.findRequiredViewAsType(source, R.id.waiver_text, "field 'waiverText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPlayerAdapter.BottomViewHolder target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llScheduleSetting = null;
    target.btnWaiver = null;
    target.waiverText = null;
  }
}
