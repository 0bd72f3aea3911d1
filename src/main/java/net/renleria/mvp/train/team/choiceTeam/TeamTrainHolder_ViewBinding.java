/*
 * Binds TeamTrainHolder's five widget fields to views inside a row by id and nulls them on unbind.
 * Each lookup throws if its view is missing or has the wrong type.
 */
package net.renleria.mvp.train.team.choiceTeam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class TeamTrainHolder_ViewBinding implements Unbinder {
  public TeamTrainHolder target;

  @UiThread
  public TeamTrainHolder_ViewBinding(TeamTrainHolder target, View source) {
    // Kept so unbind can reach the holder's fields; unbind nulls it to mark the binding as
    // cleared.
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.user_team_icon, "field 'mImageView'", CircleImageView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.user_team_name, "field 'mTeamName'", TextView.class);
    target.mTeamLocation = Utils.findRequiredViewAsType(source, R.id.user_team_location, "field 'mTeamLocation'", TextView.class);
    target.mPlayers = Utils.findRequiredViewAsType(source, R.id.user_team_player_num, "field 'mPlayers'", TextView.class);
    target.mTrainNum = Utils.findRequiredViewAsType(source, R.id.user_team_train_num, "field 'mTrainNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamTrainHolder target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached here, so unbind only has to null the fields.
    target.mImageView = null;
    target.mTeamName = null;
    target.mTeamLocation = null;
    target.mPlayers = null;
    target.mTrainNum = null;
  }
}
