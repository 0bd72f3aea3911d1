/*
 * Binds the annotated fields and click handler of RefreshNoFABActivityView. ButterKnife.bind(this)
 * in that view creates this class, which looks up each child by id in the source view, casts it to
 * the field's type and stores it on the target. The save button and add row also get click
 * listeners routed to target.onClick. unbind reverses this once, clearing every field and both
 * listeners.
 */
package net.renleria.mvp.base.refreshActivity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;

public class RefreshNoFABActivityView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null state is what makes a second unbind throw.
   */
  public RefreshNoFABActivityView target;

  /**
   * Held separately so unbind can detach this listener after the target's fields are cleared.
   */
  public View saveButtonView;

  public View addLayView;

  @UiThread
  public RefreshNoFABActivityView_ViewBinding(RefreshNoFABActivityView target) {
    // The target is also the root searched for its children, which fits a view that contains its
    // own layout.
    this(target, target);
  }

  @UiThread
  public RefreshNoFABActivityView_ViewBinding(final RefreshNoFABActivityView target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, with the quoted description in its
    // message, when the id is missing or the view has the wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.my_league_hint_layout, "field 'mHintLayout'", RelativeLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mRefresh'", DefaultRefreshLayout.class);
    target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.base_search_content, "field 'mContentLayout'", FrameLayout.class);
    target.mMoreHintLay = Utils.findRequiredViewAsType(source, R.id.more_hint, "field 'mMoreHintLay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveButton' and method 'onClick'");
    target.mSaveButton = Utils.castView(view, R.id.save_btn, "field 'mSaveButton'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_lay, "field 'mAddLay' and method 'onClick'");
    target.mAddLay = Utils.castView(view, R.id.add_lay, "field 'mAddLay'", LinearLayout.class);
    addLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.base_refresh_activity_progress_bar, "field 'mProgressBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshNoFABActivityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails fast.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mHintLayout = null;
    target.mCoordinatorLayout = null;
    target.mRefresh = null;
    target.mWoaoEmptyView = null;
    target.mContentLayout = null;
    target.mMoreHintLay = null;
    target.mSaveButton = null;
    target.mAddLay = null;
    target.mProgressBar = null;

    // Removing the listeners drops the child views' references back to the target.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    addLayView.setOnClickListener(null);
    addLayView = null;
  }
}
