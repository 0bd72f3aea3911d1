package net.renleria;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds netWelImg. Binding fails if the layout lacks net_wel_img.
 */
public class NetWelCome_ViewBinding implements Unbinder {
  private NetWelCome target;

  @UiThread
  public NetWelCome_ViewBinding(NetWelCome target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetWelCome_ViewBinding(final NetWelCome target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.net_wel_img, "field 'netWelImg'");
    target.netWelImg = Utils.castView(view, R.id.net_wel_img, "field 'netWelImg'", ImageView.class);
  }

  /**
   * Clears the view reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    NetWelCome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.netWelImg = null;
  }
}
