package net.renleria.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * findRequiredView fails when a view is absent from the layout, so every bound id must exist in
 * schedule_team_fragment.
 */
public class ScheduleTeamFragment_ViewBinding implements Unbinder {
  private ScheduleTeamFragment target;

  @UiThread
  public ScheduleTeamFragment_ViewBinding(final ScheduleTeamFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.list, "field 'list'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    // The list follows the @Bind order, so index 0 is black and index 6 is purple.
    target.colorBtns = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_black, "field 'colorBtns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_white, "field 'colorBtns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_blue, "field 'colorBtns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_yellow, "field 'colorBtns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_red, "field 'colorBtns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_green, "field 'colorBtns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_purple, "field 'colorBtns'", RadioButton.class));
  }

  /**
   * Clears the references so the fragment holds no views after they are gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScheduleTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.colorBtns = null;
  }
}
