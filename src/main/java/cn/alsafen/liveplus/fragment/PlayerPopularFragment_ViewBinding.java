/*
 * Connects PlayerPopularFragment's annotated view fields to the views of its inflated layout, and
 * disconnects them again. The constructor looks up each id under the source view with
 * findRequiredViewAsType, which throws when a view is absent or has another type, and stores it in
 * the target's public field. unbind sets the same fields and the stored target to null. The
 * fragment's initViews depends on these fields, so the lookups must already have run when it is
 * called.
 */
package cn.alsafen.liveplus.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class PlayerPopularFragment_ViewBinding implements Unbinder {

  /**
   * Held from construction until unbind; null afterwards marks this binding as cleared.
   */
  public PlayerPopularFragment target;

  @UiThread
  public PlayerPopularFragment_ViewBinding(PlayerPopularFragment target, View source) {
    this.target = target;

    // The quoted field description goes into the exception message when the id cannot be found or
    // the view is not of the requested class.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.popularPlayer02Sort = Utils.findRequiredViewAsType(source, R.id.popular_player_02_sort, "field 'popularPlayer02Sort'", TextView.class);
    target.popularPlayer02IvHead = Utils.findRequiredViewAsType(source, R.id.popular_player_02_iv_head, "field 'popularPlayer02IvHead'", CircleImageView.class);
    target.popularPlayer02TvName = Utils.findRequiredViewAsType(source, R.id.popular_player_02_tv_name, "field 'popularPlayer02TvName'", TextView.class);
    target.popularPlayer02TvCount = Utils.findRequiredViewAsType(source, R.id.popular_player_02_tv_count, "field 'popularPlayer02TvCount'", TextView.class);
    target.popularPlayer01Sort = Utils.findRequiredViewAsType(source, R.id.popular_player_01_sort, "field 'popularPlayer01Sort'", TextView.class);
    target.popularPlayer01IvHead = Utils.findRequiredViewAsType(source, R.id.popular_player_01_iv_head, "field 'popularPlayer01IvHead'", CircleImageView.class);
    target.popularPlayer01TvName = Utils.findRequiredViewAsType(source, R.id.popular_player_01_tv_name, "field 'popularPlayer01TvName'", TextView.class);
    target.popularPlayer01TvCount = Utils.findRequiredViewAsType(source, R.id.popular_player_01_tv_count, "field 'popularPlayer01TvCount'", TextView.class);
    target.popularPlayer03Sort = Utils.findRequiredViewAsType(source, R.id.popular_player_03_sort, "field 'popularPlayer03Sort'", TextView.class);
    target.popularPlayer03IvHead = Utils.findRequiredViewAsType(source, R.id.popular_player_03_iv_head, "field 'popularPlayer03IvHead'", CircleImageView.class);
    target.popularPlayer03TvName = Utils.findRequiredViewAsType(source, R.id.popular_player_03_tv_name, "field 'popularPlayer03TvName'", TextView.class);
    target.popularPlayer03TvCount = Utils.findRequiredViewAsType(source, R.id.popular_player_03_tv_count, "field 'popularPlayer03TvCount'", TextView.class);
    target.popularPlayerLlTop = Utils.findRequiredViewAsType(source, R.id.popular_player_ll_top, "field 'popularPlayerLlTop'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerPopularFragment target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call reaches the check above.
    this.target = null;

    // From here on, fragment code that touches these fields has to allow null, as stopRefreshing
    // does for mSwipeRefreshLayout.
    target.mSwipeRefreshLayout = null;
    target.popularPlayer02Sort = null;
    target.popularPlayer02IvHead = null;
    target.popularPlayer02TvName = null;
    target.popularPlayer02TvCount = null;
    target.popularPlayer01Sort = null;
    target.popularPlayer01IvHead = null;
    target.popularPlayer01TvName = null;
    target.popularPlayer01TvCount = null;
    target.popularPlayer03Sort = null;
    target.popularPlayer03IvHead = null;
    target.popularPlayer03TvName = null;
    target.popularPlayer03TvCount = null;
    target.popularPlayerLlTop = null;
    target.mRecyclerView = null;
  }
}
