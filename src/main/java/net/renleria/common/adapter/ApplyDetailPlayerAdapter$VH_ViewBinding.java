/*
 * Finds the four player-row views by id in source and assigns them to the VH fields, using
 * ButterKnife's required lookup so a missing view or a wrong type fails when binding; unbind nulls
 * those fields and the target reference.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class ApplyDetailPlayerAdapter$VH_ViewBinding implements Unbinder {
  public ApplyDetailPlayerAdapter.VH target;

  @UiThread
  public ApplyDetailPlayerAdapter$VH_ViewBinding(ApplyDetailPlayerAdapter.VH target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.player_icon, "field 'icon'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'name'", TextView.class);
    target.jersey = Utils.findRequiredViewAsType(source, R.id.player_number, "field 'jersey'", TextView.class);
    target.player_item = Utils.findRequiredViewAsType(source, R.id.player_item, "field 'player_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDetailPlayerAdapter.VH target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.jersey = null;
    target.player_item = null;
  }
}
