package net.renleria.usermainpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Fills every PlayerInfoViewHolder field. Each id must exist in user_main_playerinfo or bind
 * throws.
 */
public class UserMainAdapter$PlayerInfoViewHolder_ViewBinding implements Unbinder {
  private UserMainAdapter.PlayerInfoViewHolder target;

  @UiThread
  public UserMainAdapter$PlayerInfoViewHolder_ViewBinding(final UserMainAdapter.PlayerInfoViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_age, "field 'userAge'");
    target.userAge = Utils.castView(view, R.id.user_age, "field 'userAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_height, "field 'userHeight'");
    target.userHeight = Utils.castView(view, R.id.user_height, "field 'userHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_weight, "field 'userWeight'");
    target.userWeight = Utils.castView(view, R.id.user_weight, "field 'userWeight'", TextView.class);
    // locationLine is a plain View and is stored without a cast.
    view = Utils.findRequiredView(source, R.id.location_line, "field 'locationLine'");
    target.locationLine = view;
    view = Utils.findRequiredView(source, R.id.user_position, "field 'userPosition'");
    target.userPosition = Utils.castView(view, R.id.user_position, "field 'userPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_lay, "field 'locationLay'");
    target.locationLay = Utils.castView(view, R.id.location_lay, "field 'locationLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_information, "field 'userInformation'");
    target.userInformation = Utils.castView(view, R.id.user_information, "field 'userInformation'", LinearLayout.class);
  }

  /**
   * Clears all seven view references that bind set.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserMainAdapter.PlayerInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAge = null;
    target.userHeight = null;
    target.userWeight = null;
    target.locationLine = null;
    target.userPosition = null;
    target.locationLay = null;
    target.userInformation = null;
  }
}
