/*
 * Binds WifiConfigActivity's view fields from its layout and routes clicks on mLlCopy and mTvNext
 * to onViewClicked through debouncing listeners. unbind clears every bound field, detaches both
 * listeners and may run only once.
 */
package net.renleria.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class WifiConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private WifiConfigActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View llCopyView;

  private View nextView;

  @UiThread
  public WifiConfigActivity_ViewBinding(WifiConfigActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiConfigActivity_ViewBinding(final WifiConfigActivity target, View source) {
    this.target = target;

    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.mLlCopy, "field 'mLlCopy' and method 'onViewClicked'");
    target.mLlCopy = Utils.castView(view, R.id.mLlCopy, "field 'mLlCopy'", LinearLayout.class);
    llCopyView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvNext, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.mTvNext, "field 'mTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.mTvTip, "field 'mTvTip'", TextView.class);
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.mTvPwd, "field 'mTvPwd'", TextView.class);
    target.mIvBgTip = Utils.findRequiredViewAsType(source, R.id.mIvBgTip, "field 'mIvBgTip'", ImageView.class);
    target.mLlPwd = Utils.findRequiredViewAsType(source, R.id.mLlPwd, "field 'mLlPwd'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WifiConfigActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.mLlCopy = null;
    target.mTvNext = null;
    target.mTvTip = null;
    target.mTvPwd = null;
    target.mIvBgTip = null;
    target.mLlPwd = null;
    target.mTvTitle = null;

    // Detaching the listeners keeps the views from calling back into the released activity.
    llCopyView.setOnClickListener(null);
    llCopyView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
