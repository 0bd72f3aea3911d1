/*
 * Copies the four row views of a player-choice item into a ChosePlayerAdapter.ViewHolder, and
 * unbind clears them again; the holder's constructor does the binding, so the fields are set
 * before any getView code reads them.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class ChosePlayerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChosePlayerAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the field, if the layout lacks that ID or the view has another
   * type, so the layout and holder must stay in step.
   */
  @UiThread
  public ChosePlayerAdapter$ViewHolder_ViewBinding(ChosePlayerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", CircleImageView.class);
    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'mPlayerName'", TextView.class);
    target.mPlayerNumber = Utils.findRequiredViewAsType(source, R.id.player_number, "field 'mPlayerNumber'", EditText.class);
    target.mAtCheck = Utils.findRequiredViewAsType(source, R.id.at_check, "field 'mAtCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the view fields makes a second unbind call throw instead of silently
    // running again.
    ChosePlayerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserIcon = null;
    target.mPlayerName = null;
    target.mPlayerNumber = null;
    target.mAtCheck = null;
  }
}
