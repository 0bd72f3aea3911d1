/*
 * Binds the five view fields of a content row holder, looking up each required child of the row
 * view by id and expected type, and nulls them again on unbind. The constructor fills the fields.
 * Only one unbind can succeed, because it clears the target and any later call finds none and
 * throws.
 */
package net.renleria.mvp.homePage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class ManageAdapter$ContentVm_ViewBinding implements Unbinder {
  public ManageAdapter.ContentVm target;

  @UiThread
  public ManageAdapter$ContentVm_ViewBinding(ManageAdapter.ContentVm target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row view or the view
    // found has a different type.
    target.leagueIcon = Utils.findRequiredViewAsType(source, R.id.league_icon, "field 'leagueIcon'", CircleImageView.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'leagueName'", TextView.class);
    target.leagueInfo = Utils.findRequiredViewAsType(source, R.id.league_fan_schedule, "field 'leagueInfo'", TextView.class);
    target.leagueStatus = Utils.findRequiredViewAsType(source, R.id.league_applying, "field 'leagueStatus'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_diver_layout, "field 'mBottomLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAdapter.ContentVm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueIcon = null;
    target.leagueName = null;
    target.leagueInfo = null;
    target.leagueStatus = null;
    target.mBottomLayout = null;
  }
}
