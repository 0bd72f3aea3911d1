/*
 * Connects ShareQRCodeActivity's view fields and click handler to views in the activity's layout,
 * and removes those links again on unbind. Each required lookup fails with a message naming the
 * field if the id is missing or the view has the wrong type. The save and share rows send their
 * clicks through a debouncing listener to onViewClicked. unbind clears every field and listener,
 * and it refuses to run a second time.
 */
package net.renleria.leaguepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class ShareQRCodeActivity_ViewBinding implements Unbinder {
  public ShareQRCodeActivity target;

  /**
   * Kept so that unbind can remove the click listeners set on the save and share rows.
   */
  public View qrLlSaveView;

  public View qrLlShareView;

  @UiThread
  public ShareQRCodeActivity_ViewBinding(ShareQRCodeActivity target) {
    // Searches the whole window's view tree, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareQRCodeActivity_ViewBinding(final ShareQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // The save row is both a bound field and a click target. Its listener wraps onViewClicked in a
    // debouncing listener, and the share row below is set up the same way.
    view = Utils.findRequiredView(source, R.id.qr_ll_save, "field 'qrLlSave' and method 'onViewClicked'");
    target.qrLlSave = Utils.castView(view, R.id.qr_ll_save, "field 'qrLlSave'", LinearLayout.class);
    qrLlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_ll_share, "field 'qrLlShare' and method 'onViewClicked'");
    target.qrLlShare = Utils.castView(view, R.id.qr_ll_share, "field 'qrLlShare'", LinearLayout.class);
    qrLlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound only as fields, each checked against the class given.
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.qrIvLogo = Utils.findRequiredViewAsType(source, R.id.qr_iv_logo, "field 'qrIvLogo'", CircleImageView.class);
    target.qrTvName = Utils.findRequiredViewAsType(source, R.id.qr_tv_name, "field 'qrTvName'", TextView.class);
    target.qrTvTime = Utils.findRequiredViewAsType(source, R.id.qr_tv_time, "field 'qrTvTime'", TextView.class);
    target.qrLlTeam = Utils.findRequiredViewAsType(source, R.id.qr_ll_team, "field 'qrLlTeam'", LinearLayout.class);
    target.qrTvIntro = Utils.findRequiredViewAsType(source, R.id.qr_tv_intro, "field 'qrTvIntro'", TextView.class);
    target.qrTvLocation = Utils.findRequiredViewAsType(source, R.id.qr_tv_location, "field 'qrTvLocation'", TextView.class);
    target.qrTvHint = Utils.findRequiredViewAsType(source, R.id.qr_tv_hint, "field 'qrTvHint'", TextView.class);
    target.qrIvQrCode = Utils.findRequiredViewAsType(source, R.id.qr_iv_qrCode, "field 'qrIvQrCode'", ImageView.class);
    target.qrRelBg = Utils.findRequiredViewAsType(source, R.id.qr_rel_bg, "field 'qrRelBg'", RelativeLayout.class);
    target.qrRelScdBg = Utils.findRequiredViewAsType(source, R.id.qr_rel_scd_bg, "field 'qrRelScdBg'", RelativeLayout.class);
    target.qrIvHomeLogo = Utils.findRequiredViewAsType(source, R.id.qr_iv_home_logo, "field 'qrIvHomeLogo'", CircleImageView.class);
    target.qrIvAwayLogo = Utils.findRequiredViewAsType(source, R.id.qr_iv_away_logo, "field 'qrIvAwayLogo'", CircleImageView.class);
    target.qrTvHomeName = Utils.findRequiredViewAsType(source, R.id.qr_tv_home_name, "field 'qrTvHomeName'", TextView.class);
    target.qrTvAwayName = Utils.findRequiredViewAsType(source, R.id.qr_tv_away_name, "field 'qrTvAwayName'", TextView.class);
    target.qrTvScdTime = Utils.findRequiredViewAsType(source, R.id.qr_tv_scd_time, "field 'qrTvScdTime'", TextView.class);
    target.qrTvScdLocation = Utils.findRequiredViewAsType(source, R.id.qr_tv_scd_location, "field 'qrTvScdLocation'", TextView.class);
    target.qrIvQrScdCode = Utils.findRequiredViewAsType(source, R.id.qr_iv_scd_qrCode, "field 'qrIvQrScdCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareQRCodeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrLlSave = null;
    target.qrLlShare = null;
    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.qrIvLogo = null;
    target.qrTvName = null;
    target.qrTvTime = null;
    target.qrLlTeam = null;
    target.qrTvIntro = null;
    target.qrTvLocation = null;
    target.qrTvHint = null;
    target.qrIvQrCode = null;
    target.qrRelBg = null;
    target.qrRelScdBg = null;
    target.qrIvHomeLogo = null;
    target.qrIvAwayLogo = null;
    target.qrTvHomeName = null;
    target.qrTvAwayName = null;
    target.qrTvScdTime = null;
    target.qrTvScdLocation = null;
    target.qrIvQrScdCode = null;

    // Removing the listeners stops the views from holding callbacks into the activity after
    // unbind.
    qrLlSaveView.setOnClickListener(null);
    qrLlSaveView = null;
    qrLlShareView.setOnClickListener(null);
    qrLlShareView = null;
  }
}
