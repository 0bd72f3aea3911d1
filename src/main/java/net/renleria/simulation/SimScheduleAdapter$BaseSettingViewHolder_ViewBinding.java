/*
 * Wires each view of a base-setting row into the matching public field of a BaseSettingViewHolder
 * and later releases them. The constructor looks every view up by id inside source and stores it
 * on target. unbind drops the holder reference first and then nulls the same eighteen fields. The
 * two methods must stay in step whenever a field is added to or removed from the holder.
 */
package net.renleria.simulation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class SimScheduleAdapter$BaseSettingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder currently bound. It is non-null from construction until unbind, and its null value is
   * how a repeated unbind is detected.
   */
  public SimScheduleAdapter.BaseSettingViewHolder target;

  /**
   * Runs on the UI thread because it reads the inflated view tree. The lookups happen eagerly, so
   * a layout lacking any of these ids fails here, when the holder is created, rather than later
   * when a row is bound.
   */
  @UiThread
  public SimScheduleAdapter$BaseSettingViewHolder_ViewBinding(
      SimScheduleAdapter.BaseSettingViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // field name appears in the error raised when the view is missing or is of another type.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.gamesettingTitle = Utils.findRequiredViewAsType(source, R.id.gamesetting_title, "field 'gamesettingTitle'", TextView.class);
    target.gamesettingDate = Utils.findRequiredViewAsType(source, R.id.gamesetting_date, "field 'gamesettingDate'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    target.gamesettingStage = Utils.findRequiredViewAsType(source, R.id.gamesetting_stage, "field 'gamesettingStage'", TextView.class);
    target.gamesettingStagename = Utils.findRequiredViewAsType(source, R.id.gamesetting_stagename, "field 'gamesettingStagename'", TextView.class);
    target.stageLayout = Utils.findRequiredViewAsType(source, R.id.stage_layout, "field 'stageLayout'", RelativeLayout.class);
    // Stored as a plain View, so no type check is made for this id, only its presence.
    target.stageLine = Utils.findRequiredView(source, R.id.stage_line, "field 'stageLine'");
    target.gamesettingPlacetitle = Utils.findRequiredViewAsType(source, R.id.gamesetting_placetitle, "field 'gamesettingPlacetitle'", TextView.class);
    target.gamesettingPlace = Utils.findRequiredViewAsType(source, R.id.gamesetting_place, "field 'gamesettingPlace'", TextView.class);
    target.placeLayout = Utils.findRequiredViewAsType(source, R.id.place_layout, "field 'placeLayout'", RelativeLayout.class);
    target.textStyle = Utils.findRequiredViewAsType(source, R.id.text_style, "field 'textStyle'", TextView.class);
    target.styleName = Utils.findRequiredViewAsType(source, R.id.style_name, "field 'styleName'", TextView.class);
    target.styleLayout = Utils.findRequiredViewAsType(source, R.id.style_layout, "field 'styleLayout'", RelativeLayout.class);
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'liveLayout'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", RelativeLayout.class);
    target.toast_ten_text_lay = Utils.findRequiredViewAsType(source, R.id.toast_ten_text_lay, "field 'toast_ten_text_lay'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call through to it. It succeeds only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    SimScheduleAdapter.BaseSettingViewHolder target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on every later call.
    this.target = null;

    // Nulling every view field stops the holder from keeping the row's view tree reachable after
    // unbinding.
    target.line1 = null;
    target.gamesettingTitle = null;
    target.gamesettingDate = null;
    target.timeLayout = null;
    target.gamesettingStage = null;
    target.gamesettingStagename = null;
    target.stageLayout = null;
    target.stageLine = null;
    target.gamesettingPlacetitle = null;
    target.gamesettingPlace = null;
    target.placeLayout = null;
    target.textStyle = null;
    target.styleName = null;
    target.styleLayout = null;
    target.liveLayout = null;
    target.line = null;
    target.pullLayout = null;
    target.toast_ten_text_lay = null;
  }
}
