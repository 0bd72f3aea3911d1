/*
 * Assigns TeamViewHolder's four view fields by looking up ids under source, and nulls them on
 * unbind. A missing view or a view of the wrong type makes the lookup fail with a message naming
 * the field. unbind clears target first, so a second call throws IllegalStateException.
 */
package net.renleria.mvp.userInfo.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class TeamViewHolder_ViewBinding implements Unbinder {
  public TeamViewHolder target;

  @UiThread
  public TeamViewHolder_ViewBinding(TeamViewHolder target, View source) {
    this.target = target;

    // The view at this id must be a CircleImageView, or the typed lookup fails.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.user_team_icon, "field 'mImageView'", CircleImageView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.user_team_name, "field 'mTeamName'", TextView.class);
    target.mTeamLocation = Utils.findRequiredViewAsType(source, R.id.user_team_location, "field 'mTeamLocation'", TextView.class);
    target.mPlayers = Utils.findRequiredViewAsType(source, R.id.user_team_player_num, "field 'mPlayers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTeamName = null;
    target.mTeamLocation = null;
    target.mPlayers = null;
  }
}
