/*
 * Binds LiveFeedActivity's five @BindView fields to their views by id and sets them back to null
 * on unbind. The one-argument constructor searches the activity's decor view. Binding can be
 * undone only once, because a second unbind finds target already null and throws.
 */
package cn.alsafen.liveplus.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LiveFeedActivity_ViewBinding implements Unbinder {
  public LiveFeedActivity target;

  @UiThread
  public LiveFeedActivity_ViewBinding(LiveFeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveFeedActivity_ViewBinding(LiveFeedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.liveFeedRightText = Utils.findRequiredViewAsType(source, R.id.live_feed_right_text, "field 'liveFeedRightText'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFeedActivity target = this.target;
    // target also acts as the bound flag: clearing it before the fields makes any repeated unbind
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.liveFeedRightText = null;
    target.baseToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
