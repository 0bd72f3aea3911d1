/*
 * Binds WifiScanActivity's view fields to the views of its layout and wires four of them to
 * onClickViewed. The constructor finds each required id under the source view, casts it, stores it
 * on the activity and keeps the clickable views so unbind can detach their listeners. unbind
 * clears every bound field and listener and may run only once per binding.
 */
package net.renleria.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class WifiScanActivity_ViewBinding implements Unbinder {
  private WifiScanActivity target;

  private View addView;

  private View reScanView;

  private View topSpaceView;

  private View cancelView;

  @UiThread
  public WifiScanActivity_ViewBinding(WifiScanActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiScanActivity_ViewBinding(final WifiScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view has another type.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.mLlRoot, "field 'mLlRoot'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlAction = Utils.findRequiredViewAsType(source, R.id.mLlAction, "field 'mLlAction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvCancel, "field 'mTvCancel' and method 'onClickViewed'");
    target.mTvCancel = Utils.castView(view, R.id.mTvCancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // Debounced listener that forwards taps to onClickViewed, which adds its own 500 ms guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvReScan, "field 'mTvReScan' and method 'onClickViewed'");
    target.mTvReScan = Utils.castView(view, R.id.mTvReScan, "field 'mTvReScan'", TextView.class);
    reScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAdd, "field 'mTvAdd' and method 'onClickViewed'");
    target.mTvAdd = Utils.castView(view, R.id.mTvAdd, "field 'mTvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.mLlTips = Utils.findRequiredViewAsType(source, R.id.mLlTips, "field 'mLlTips'", LinearLayout.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.mIvSearch, "field 'mIvSearch'", ImageView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.mTvSearch, "field 'mTvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mViewTopSpace, "field 'mViewTopSpace' and method 'onClickViewed'");
    // The top spacer is stored as a plain View, so no cast is needed.
    target.mViewTopSpace = view;
    topSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiScanActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.mRecyclerView = null;
    target.mLlAction = null;
    target.mTvCancel = null;
    target.mTvReScan = null;
    target.mTvAdd = null;
    target.mLlTips = null;
    target.mIvSearch = null;
    target.mTvSearch = null;
    target.mViewTopSpace = null;

    // Detaching the listeners drops their references to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    reScanView.setOnClickListener(null);
    reScanView = null;
    addView.setOnClickListener(null);
    addView = null;
    topSpaceView.setOnClickListener(null);
    topSpaceView = null;
  }
}
