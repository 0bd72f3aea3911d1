/*
 * Connects CategoryPopupWindow to its inflated layout. Each of the four menu entries is found by
 * ID, cast to LinearLayout, and stored in the target's field. Each entry also gets a click
 * listener that forwards to the target's onClick. unbind reverses all of this, clearing the fields
 * and listeners, and may run only once per binding.
 */
package net.renleria.mvp.common.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class CategoryPopupWindow_ViewBinding implements Unbinder {
  public CategoryPopupWindow target;

  /**
   * The views are kept here so unbind can detach their listeners after the target's fields are
   * nulled.
   */
  public View addTeamLayView;

  public View addTeamPlayerView;

  public View weiXinLayView;

  public View qrCodeLayView;

  @UiThread
  public CategoryPopupWindow_ViewBinding(final CategoryPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.add_team_lay, "field 'mAddTeamLay' and method 'onClick'");
    target.mAddTeamLay = Utils.castView(view, R.id.add_team_lay, "field 'mAddTeamLay'", LinearLayout.class);
    addTeamLayView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_team_player, "field 'mAddPlayerLay' and method 'onClick'");
    target.mAddPlayerLay = Utils.castView(view, R.id.add_team_player, "field 'mAddPlayerLay'", LinearLayout.class);
    addTeamPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wei_xin_lay, "field 'mWeiXinLay' and method 'onClick'");
    target.mWeiXinLay = Utils.castView(view, R.id.wei_xin_lay, "field 'mWeiXinLay'", LinearLayout.class);
    weiXinLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code_lay, "field 'mQrCode' and method 'onClick'");
    target.mQrCode = Utils.castView(view, R.id.qr_code_lay, "field 'mQrCode'", LinearLayout.class);
    qrCodeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryPopupWindow target = this.target;
    // A second unbind throws, because target is nulled on the first call and checked here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddTeamLay = null;
    target.mAddPlayerLay = null;
    target.mWeiXinLay = null;
    target.mQrCode = null;

    // Clearing the listeners stops the views from holding references back to the popup.
    addTeamLayView.setOnClickListener(null);
    addTeamLayView = null;
    addTeamPlayerView.setOnClickListener(null);
    addTeamPlayerView = null;
    weiXinLayView.setOnClickListener(null);
    weiXinLayView = null;
    qrCodeLayView.setOnClickListener(null);
    qrCodeLayView = null;
  }
}
