/*
 * Connects RecommendLiveActivity's annotated fields to the views in its layout and routes clicks
 * on the more-menu view to onViewClicked. The constructor looks up each view under the given root
 * and fails if one is missing or has the wrong type. unbind clears every field and the click
 * listener, and it may run only once.
 */
package net.renleria;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.view.StopMobileViewPager;
import net.renleria.view.WoaoEmptyView;

public class RecommendLiveActivity_ViewBinding implements Unbinder {
  private RecommendLiveActivity target;

  private View mMoreMenuClickView;

  @UiThread
  public RecommendLiveActivity_ViewBinding(RecommendLiveActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendLiveActivity_ViewBinding(final RecommendLiveActivity target, View source) {
    this.target = target;

    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_live_iv_menu_more, "field 'fragmentLiveIvMenuMore' and method 'onViewClicked'");
    target.fragmentLiveIvMenuMore = Utils.castView(view, R.id.fragment_live_iv_menu_more, "field 'fragmentLiveIvMenuMore'", ImageView.class);
    mMoreMenuClickView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", StopMobileViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendLiveActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.fragmentLiveIvMenuMore = null;
    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mEmptyView = null;

    // Detaching the listener means the view no longer holds the activity through it.
    mMoreMenuClickView.setOnClickListener(null);
    mMoreMenuClickView = null;
  }
}
