/*
 * Binds views from an activity's layout to its fields and sends clicks on two image views to its
 * onViewClicked method, then undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view. The two-argument constructor does the lookups and fails if a required view
 * is missing or of the wrong type. The two clickable views are kept in fields so unbind can detach
 * their listeners, and unbind may run only once.
 */
package net.renleria;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewHomeActivity_ViewBinding implements Unbinder {
  private NewHomeActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View adSmallBgView;

  private View adSmallCloseView;

  @UiThread
  public NewHomeActivity_ViewBinding(NewHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHomeActivity_ViewBinding(final NewHomeActivity target, View source) {
    this.target = target;

    target.mHomeBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHomeBottomRecyclerView, "field 'mHomeBottomRecyclerView'", RecyclerView.class);
    target.mClAdSmallBg = Utils.findRequiredViewAsType(source, R.id.cl_ad_small_bg, "field 'mClAdSmallBg'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_ad_small_bg, "field 'mIvAdSmallBg' and method 'onViewClicked'");
    target.mIvAdSmallBg = Utils.castView(view, R.id.iv_ad_small_bg, "field 'mIvAdSmallBg'", ImageView.class);
    adSmallBgView = view;
    // The debouncing listener ignores rapid repeat clicks, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_small_close, "field 'mIvAdSmallClose' and method 'onViewClicked'");
    target.mIvAdSmallClose = Utils.castView(view, R.id.iv_ad_small_close, "field 'mIvAdSmallClose'", ImageView.class);
    adSmallCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeBottomRecyclerView = null;
    target.mClAdSmallBg = null;
    target.mIvAdSmallBg = null;
    target.mIvAdSmallClose = null;

    // Removing the listeners drops their captured reference to the activity.
    adSmallBgView.setOnClickListener(null);
    adSmallBgView = null;
    adSmallCloseView.setOnClickListener(null);
    adSmallCloseView = null;
  }
}
