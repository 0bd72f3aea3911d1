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

/**
 * Binds the TeamPlayerViewHolder fields by view id. findRequiredViewAsType throws if a view is
 * missing from the layout or has a different type.
 */
public class EditTextChosePlayerAdapter$TeamPlayerViewHolder_ViewBinding implements Unbinder {
  public EditTextChosePlayerAdapter.TeamPlayerViewHolder target;

  @UiThread
  public EditTextChosePlayerAdapter$TeamPlayerViewHolder_ViewBinding(
      EditTextChosePlayerAdapter.TeamPlayerViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'icon'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'name'", TextView.class);
    target.jersey = Utils.findRequiredViewAsType(source, R.id.player_number, "field 'jersey'", EditText.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.at_check, "field 'check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextChosePlayerAdapter.TeamPlayerViewHolder target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target first, so a later unbind call fails the check above.
    this.target = null;

    target.icon = null;
    target.name = null;
    target.jersey = null;
    target.check = null;
  }
}
