/*
 * Connects ClaimedActivity's annotated fields and its click handler to views found in a layout.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it.
 * It also attaches a debouncing click listener to to_claim_next that calls target.onClick().
 * unbind reverses this by nulling the fields and the listener, and it may be called only once.
 */
package net.renleria.account.aty;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class ClaimedActivity_ViewBinding implements Unbinder {
  public ClaimedActivity target;

  public View toClaimNextView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public ClaimedActivity_ViewBinding(ClaimedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClaimedActivity_ViewBinding(final ClaimedActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'mToolbarLine'");
    target.mHomeFeedEmpty = Utils.findRequiredViewAsType(source, R.id.home_feed_empty, "field 'mHomeFeedEmpty'", WoaoEmptyView.class);
    target.mUserFeedList = Utils.findRequiredViewAsType(source, R.id.user_feed_list, "field 'mUserFeedList'", RecyclerView.class);
    target.mHomeRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'mHomeRefresh'", SwipeRefreshLayout.class);
    // The button is both a field and a click source, so the raw view is kept in toClaimNextView
    // for unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.to_claim_next, "field 'mToClaimNext' and method 'onClick'");
    target.mToClaimNext = Utils.castView(view, R.id.to_claim_next, "field 'mToClaimNext'", Button.class);
    toClaimNextView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not open the
    // claim screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mHintTitle = Utils.findRequiredViewAsType(source, R.id.hint_title, "field 'mHintTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimedActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mToolbarLine = null;
    target.mHomeFeedEmpty = null;
    target.mUserFeedList = null;
    target.mHomeRefresh = null;
    target.mToClaimNext = null;
    target.mHintTitle = null;

    // Removing the listener drops its reference to the activity.
    toClaimNextView.setOnClickListener(null);
    toClaimNextView = null;
  }
}
