/*
 * Binder that finds the six views of one player row by id and stores them in the row holder's
 * fields. unbind later clears those fields. The constructor binds, and unbind may run only once
 * per binder.
 */
package net.renleria.mvp.train.team.choicePlayer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class TeamTrainChoicePlayerAdapter$TeamTrainChoicePlayerHolder_ViewBinding implements Unbinder {
  public TeamTrainChoicePlayerAdapter.TeamTrainChoicePlayerHolder holder;

  @UiThread
  public TeamTrainChoicePlayerAdapter$TeamTrainChoicePlayerHolder_ViewBinding(TeamTrainChoicePlayerAdapter.TeamTrainChoicePlayerHolder holder,
      View source) {
    // Kept so unbind can reach the same holder it filled.
    this.holder = holder;

    // Each required lookup throws if the id is missing from the row layout or the view has the
    // wrong type. The quoted field text is used in that error message.
    holder.mPlayerName = Utils.findRequiredViewAsType(source, R.id.item_team_train_player_name, "field 'mPlayerName'", TextView.class);
    holder.mPlayerLocation = Utils.findRequiredViewAsType(source, R.id.item_team_train_player_location, "field 'mPlayerLocation'", TextView.class);
    holder.mPlayerNum = Utils.findRequiredViewAsType(source, R.id.item_team_train_player_num, "field 'mPlayerNum'", TextView.class);
    holder.mBackground = Utils.findRequiredViewAsType(source, R.id.item_team_train_background, "field 'mBackground'", LinearLayout.class);
    // The two spacer views are plain View lookups, so no type check applies.
    holder.mRightView = Utils.findRequiredView(source, R.id.item_team_train_perch_right_view, "field 'mRightView'");
    holder.mLeftView = Utils.findRequiredView(source, R.id.item_team_train_perch_left_view, "field 'mLeftView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamTrainChoicePlayerAdapter.TeamTrainChoicePlayerHolder holder = this.holder;
    // A second unbind finds the reference already null and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binder's reference is dropped before the fields are cleared, so a repeated call fails
    // fast at the check above.
    this.holder = null;

    holder.mPlayerName = null;
    holder.mPlayerLocation = null;
    holder.mPlayerNum = null;
    holder.mBackground = null;
    holder.mRightView = null;
    holder.mLeftView = null;
  }
}
