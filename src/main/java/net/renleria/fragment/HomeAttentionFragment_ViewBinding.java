/*
 * Connects HomeAttentionFragment's fields and its onClick method to views under the given root.
 * Five fields receive their views. The buttons with ids btn_check_feed, btn_wx_login and
 * login_other_way forward clicks to target.onClick through ButterKnife's
 * DebouncingOnClickListener, which drops repeat taps that arrive before it re-enables. unbind
 * clears the fields and listeners, and a second call throws IllegalStateException.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.WoaoEmptyView;

public class HomeAttentionFragment_ViewBinding implements Unbinder {
  private HomeAttentionFragment target;

  /**
   * These three views are kept only so unbind can remove their click listeners. btn_wx_login and
   * login_other_way have no field on the fragment.
   */
  private View checkFeedView;

  private View wxLoginView;

  private View loginOtherWayView;

  @UiThread
  public HomeAttentionFragment_ViewBinding(final HomeAttentionFragment target, View source) {
    this.target = target;

    View view;
    target.emptyClick = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyClick'", WoaoEmptyView.class);
    target.emptyLay = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLay'", NestedScrollView.class);
    // btn_check_feed is both a field and a click target, so it is looked up once as a View, cast
    // to Button for mHotFeed, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_check_feed, "field 'mHotFeed' and method 'onClick'");
    target.mHotFeed = Utils.castView(view, R.id.btn_check_feed, "field 'mHotFeed'", Button.class);
    checkFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons call the same onClick, so the fragment tells them apart by the clicked
        // view it receives.
        target.onClick(v);
      }
    });
    target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", DefaultLoadingView.class);
    target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.no_login_lay, "field 'mLoginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wx_login, "method 'onClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_other_way, "method 'onClick'");
    loginOtherWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyClick = null;
    target.emptyLay = null;
    target.mHotFeed = null;
    target.mProgressBar1 = null;
    target.mLoginLayout = null;

    // Removing each listener drops the view's reference to the fragment along with the cleared
    // fields.
    checkFeedView.setOnClickListener(null);
    checkFeedView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    loginOtherWayView.setOnClickListener(null);
    loginOtherWayView = null;
  }
}
