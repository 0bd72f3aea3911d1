/*
 * Binds a TopViewHolder's views. The constructor looks up seven radio buttons and one image in the
 * given source view and stores them in the holder's fields, and unbind sets those fields to null
 * again. Utils.findRequiredViewAsType fails when an id is missing or has the wrong view type, so a
 * layout without any of these ids fails as soon as it is bound. Each binding can be unbound only
 * once.
 */
package net.renleria.simulation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class TopViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  public TopViewHolder target;

  @UiThread
  public TopViewHolder_ViewBinding(TopViewHolder target, View source) {
    this.target = target;

    target.btScheduleSettingBlack = Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_black, "field 'btScheduleSettingBlack'", RadioButton.class);
    target.btScheduleSettingWhite = Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_white, "field 'btScheduleSettingWhite'", RadioButton.class);
    target.btScheduleSettingBlue = Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_blue, "field 'btScheduleSettingBlue'", RadioButton.class);
    target.btScheduleSettingYellow = Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_yellow, "field 'btScheduleSettingYellow'", RadioButton.class);
    target.btScheduleSettingRed = Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_red, "field 'btScheduleSettingRed'", RadioButton.class);
    target.btScheduleSettingGreen = Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_green, "field 'btScheduleSettingGreen'", RadioButton.class);
    target.btScheduleSettingPurple = Utils.findRequiredViewAsType(source, R.id.bt_schedule_setting_purple, "field 'btScheduleSettingPurple'", RadioButton.class);
    target.ivGrabber = Utils.findRequiredViewAsType(source, R.id.iv_grabber, "field 'ivGrabber'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the exception above
    // instead of running the clearing again.
    this.target = null;

    // Nulling every field drops the holder's references to the views, so they can be collected
    // along with the layout.
    target.btScheduleSettingBlack = null;
    target.btScheduleSettingWhite = null;
    target.btScheduleSettingBlue = null;
    target.btScheduleSettingYellow = null;
    target.btScheduleSettingRed = null;
    target.btScheduleSettingGreen = null;
    target.btScheduleSettingPurple = null;
    target.ivGrabber = null;
  }
}
