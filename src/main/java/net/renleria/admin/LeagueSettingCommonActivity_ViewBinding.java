/*
 * Fills four view fields of LeagueSettingCommonActivity from its layout by id and clears them in
 * unbind. No click or text listeners are attached, so unbind only nulls fields.
 */
package net.renleria.admin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LeagueSettingCommonActivity_ViewBinding implements Unbinder {
  public LeagueSettingCommonActivity target;

  @UiThread
  public LeagueSettingCommonActivity_ViewBinding(LeagueSettingCommonActivity target) {
    // Looks the views up in the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueSettingCommonActivity_ViewBinding(LeagueSettingCommonActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.valueText = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'valueText'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueSettingCommonActivity target = this.target;
    // Throws on a second unbind, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.valueText = null;
    target.saveBtn = null;
  }
}
