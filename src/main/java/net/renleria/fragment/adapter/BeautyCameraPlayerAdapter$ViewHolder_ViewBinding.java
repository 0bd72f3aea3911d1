/*
 * Wires a BeautyCameraPlayerAdapter.ViewHolder to its item view. The constructor looks up the
 * panel, the name text and the select icon by id, and each must exist with the stated type. It
 * also resolves the orange and black colours from the view's context. unbind() then clears the
 * three view references, and it may run only once.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class BeautyCameraPlayerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BeautyCameraPlayerAdapter.ViewHolder target;

  @UiThread
  public BeautyCameraPlayerAdapter$ViewHolder_ViewBinding(BeautyCameraPlayerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mPanelLayout = Utils.findRequiredViewAsType(source, R.id.rl_panel_layout, "field 'mPanelLayout'", RelativeLayout.class);
    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'mPlayerName'", TextView.class);
    target.mSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mSelectIcon'", ImageView.class);
    Context context = source.getContext();
    target.mOrangeColor = ContextCompat.getColor(context, R.color.cl_renleria_orange);
    target.mBlackColor = ContextCompat.getColor(context, R.color.text_black);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyCameraPlayerAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPanelLayout = null;
    target.mPlayerName = null;
    target.mSelectIcon = null;
  }
}
