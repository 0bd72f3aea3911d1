/*
 * Copies the six views of a claimed-user row into a ClaimedAdapter.ViewHolder and releases them on
 * unbind; the holder's constructor calls it, so every field is set before data is bound.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class ClaimedAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ClaimedAdapter.ViewHolder target;

  @UiThread
  public ClaimedAdapter$ViewHolder_ViewBinding(ClaimedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mAboutLeague = Utils.findRequiredViewAsType(source, R.id.about_league, "field 'mAboutLeague'", TextView.class);
    target.mAboutTeam = Utils.findRequiredViewAsType(source, R.id.about_team, "field 'mAboutTeam'", TextView.class);
    target.mClaimStatus = Utils.findRequiredViewAsType(source, R.id.claim_status, "field 'mClaimStatus'", TextView.class);
    // The divider is fetched as a plain View with no type check, matching the holder field's View
    // type.
    target.mClaimDiverLine = Utils.findRequiredView(source, R.id.claim_diver_line, "field 'mClaimDiverLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw; nulling each field afterwards drops the
    // holder's view references.
    ClaimedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserIcon = null;
    target.mUserName = null;
    target.mAboutLeague = null;
    target.mAboutTeam = null;
    target.mClaimStatus = null;
    target.mClaimDiverLine = null;
  }
}
