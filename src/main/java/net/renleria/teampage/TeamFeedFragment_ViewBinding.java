/*
 * Binds the list, the empty container and the empty-state view of TeamFeedFragment by id, checking
 * the type of each, and clears them in unbind.
 */
package net.renleria.teampage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.LoadMoreRecyclerView;
import net.renleria.view.WoaoEmptyView;

public class TeamFeedFragment_ViewBinding implements Unbinder {
  public TeamFeedFragment target;

  @UiThread
  public TeamFeedFragment_ViewBinding(TeamFeedFragment target, View source) {
    this.target = target;

    // The list must be a LoadMoreRecyclerView. A missing id or a view of another type throws, with
    // the field name in the message.
    target.feedList = Utils.findRequiredViewAsType(source, R.id.list, "field 'feedList'", LoadMoreRecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamFeedFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's error callback finds mNestedScrollView null and returns early.
    target.feedList = null;
    target.mNestedScrollView = null;
    target.mEmptyText = null;
  }
}
