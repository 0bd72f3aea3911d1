package net.renleria.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * findRequiredView fails when a view is absent from the layout, so every bound id must exist in
 * schedule_team_fragment.
 */
public class ScheduleTeamFragment$$ViewBinder<T extends net.renleria.fragment.ScheduleTeamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    // The list follows the @Bind order, so index 0 is black and index 6 is purple.
    target.colorBtns = ButterKnife.Finder.listOf(
        finder.<RadioButton>findRequiredView(source, R.id.bt_schedule_setting_black, "field 'colorBtns'"), 
        finder.<RadioButton>findRequiredView(source, R.id.bt_schedule_setting_white, "field 'colorBtns'"), 
        finder.<RadioButton>findRequiredView(source, R.id.bt_schedule_setting_blue, "field 'colorBtns'"), 
        finder.<RadioButton>findRequiredView(source, R.id.bt_schedule_setting_yellow, "field 'colorBtns'"), 
        finder.<RadioButton>findRequiredView(source, R.id.bt_schedule_setting_red, "field 'colorBtns'"), 
        finder.<RadioButton>findRequiredView(source, R.id.bt_schedule_setting_green, "field 'colorBtns'"), 
        finder.<RadioButton>findRequiredView(source, R.id.bt_schedule_setting_purple, "field 'colorBtns'"));
  }

  /**
   * Clears the references so the fragment holds no views after they are gone.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.colorBtns = null;
  }
}
