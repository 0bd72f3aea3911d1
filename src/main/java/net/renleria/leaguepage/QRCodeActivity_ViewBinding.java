/*
 * Connects QRCodeActivity's annotated fields and its onclick handler to the views of its layout.
 * The constructor looks up each view by id and fails if a required view is absent or has another
 * type. It installs listeners on cancel, share and save that all call target.onclick. unbind
 * clears the target's view fields and the listeners, and may run only once.
 */
package net.renleria.leaguepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class QRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings are already cleared.
   */
  public QRCodeActivity target;
  /**
   * These three views are kept only so that unbind can remove their listeners.
   */
  public View viewCancel;
  public View viewQrShare;
  public View viewQrSave;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // With no explicit source, lookups search the activity's whole decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mQRBitmap = Utils.findRequiredViewAsType(source, R.id.qr_code_bitmap, "field 'mQRBitmap'", ImageView.class);
    target.mTeamOrLeagueName = Utils.findRequiredViewAsType(source, R.id.qr_team_or_league_name, "field 'mTeamOrLeagueName'", TextView.class);
    target.mTeamTime = Utils.findRequiredViewAsType(source, R.id.qr_team_time, "field 'mTeamTime'", TextView.class);
    target.mTeamIcon = Utils.findRequiredViewAsType(source, R.id.qr_icon, "field 'mTeamIcon'", CircleImageView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_qr, "field 'mFrameLayout'", FrameLayout.class);
    target.ic_qr_layout = Utils.findRequiredViewAsType(source, R.id.ic_qr_layout, "field 'ic_qr_layout'", FrameLayout.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.qr_code_main_layout, "field 'mMainLayout'", LinearLayout.class);
    target.mSaveBitmap = Utils.findRequiredViewAsType(source, R.id.ll_save_bitmap_layout, "field 'mSaveBitmap'", CardView.class);
    target.mTeamOrLeagueHint = Utils.findRequiredViewAsType(source, R.id.team_or_league_hint, "field 'mTeamOrLeagueHint'", TextView.class);
    // cancel is both a bound field and a click target, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onclick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // share and save have no fields, only the click method.
    view = Utils.findRequiredView(source, R.id.qr_share, "method 'onclick'");
    viewQrShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_save, "method 'onclick'");
    viewQrSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mQRBitmap = null;
    target.mTeamOrLeagueName = null;
    target.mTeamTime = null;
    target.mTeamIcon = null;
    target.mFrameLayout = null;
    target.ic_qr_layout = null;
    target.mMainLayout = null;
    target.mSaveBitmap = null;
    target.mTeamOrLeagueHint = null;
    target.cancel = null;

    // Listeners are removed so that the views no longer reach the activity through target.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewQrShare.setOnClickListener(null);
    viewQrShare = null;
    viewQrSave.setOnClickListener(null);
    viewQrSave = null;
  }
}
