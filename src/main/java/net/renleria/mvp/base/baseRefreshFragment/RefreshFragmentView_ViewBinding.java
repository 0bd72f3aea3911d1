/*
 * Binds RefreshFragmentView's fields to the children of a source view by id, and routes clicks on
 * the floating button and the gray overlay to target.onClick. unbind reverses this by clearing the
 * target's bound fields and detaching both click listeners.
 */
package net.renleria.mvp.base.baseRefreshFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class RefreshFragmentView_ViewBinding implements Unbinder {
  public RefreshFragmentView target;

  public View fabView;
  public View grayBackgroundView;

  @UiThread
  public RefreshFragmentView_ViewBinding(RefreshFragmentView target) {
    this(target, target);
  }

  @UiThread
  public RefreshFragmentView_ViewBinding(final RefreshFragmentView target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class makes binding fail with
    // an exception naming the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_base_content, "field 'mContentLayout'", FrameLayout.class);
    target.mMoreHintLay = Utils.findRequiredViewAsType(source, R.id.fragment_more_hint, "field 'mMoreHintLay'", FrameLayout.class);
    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.fragment_empty_hint_layout, "field 'mHintLayout'", RelativeLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClick'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    // Kept so unbind can still detach the listener after target.mFab has been nulled.
    fabView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gray_background_layout, "field 'mGrayBackground' and method 'onClick'");
    target.mGrayBackground = Utils.castView(view, R.id.gray_background_layout, "field 'mGrayBackground'", TextView.class);
    grayBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshFragmentView target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mWoaoEmptyView = null;
    target.mContentLayout = null;
    target.mMoreHintLay = null;
    target.mHintLayout = null;
    target.mCoordinatorLayout = null;
    target.mFab = null;
    target.mGrayBackground = null;

    // The listeners are removed through the saved views, because the target's own fields were
    // already nulled above.
    fabView.setOnClickListener(null);
    fabView = null;
    grayBackgroundView.setOnClickListener(null);
    grayBackgroundView = null;
  }
}
