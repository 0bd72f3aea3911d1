/*
 * Connects ConversationFragment to its inflated layout. The constructor looks up each view by ID,
 * checks its type and stores it in the fragment's fields, then attaches debounced click listeners
 * that forward to the fragment's onClick. ButterKnife.bind finds this class by the fragment's
 * class name. unbind reverses the work by nulling the fragment's view fields and detaching both
 * click listeners.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;

@UiThread
public class ConversationFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  public ConversationFragment target;

  /**
   * Kept so unbind can detach this button's listener.
   */
  public View wxLoginView;

  public View otherWayLoginView;

  @UiThread
  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the ID is missing from the layout or
    // the view has a different type, so the layout must contain every one of these views.
    target.mMessageEmpty = Utils.findRequiredViewAsType(source, R.id.message_empty, "field 'mMessageEmpty'", WoaoEmptyView.class);
    target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", DefaultLoadingView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_refresh, "field 'mSwipeRefreshLayout'", DefaultRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.no_login_lay, "field 'mLoginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wx_login, "method 'onClick'");
    wxLoginView = view;
    // Debouncing drops a click that arrives right after another, so a double tap calls onClick
    // once. Both buttons share one onClick, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_other_way, "method 'onClick'");
    otherWayLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageEmpty = null;
    target.mProgressBar1 = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mLoginLayout = null;

    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    otherWayLoginView.setOnClickListener(null);
    otherWayLoginView = null;
  }
}
