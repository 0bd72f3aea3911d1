/*
 * Connects a HighMarkRankActivity to its rank-screen views and later releases them. The
 * one-argument constructor uses the window's decor view as the search root and passes it to the
 * two-argument constructor. That constructor looks up each view id with
 * Utils.findRequiredViewAsType and stores the result in the matching activity field. A missing id
 * or a view of the wrong class throws during construction. unbind clears those same fields and can
 * succeed only once per binding.
 */
package net.renleria.high.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class HighMarkRankActivity_ViewBinding implements Unbinder {
    /**
     * Lets unbind reach the activity's fields; it is set to null on unbind, which also serves as
     * the "already unbound" marker.
     */
    public HighMarkRankActivity target;

    @UiThread
    public HighMarkRankActivity_ViewBinding(HighMarkRankActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the content layout,
        // toolbar included, are found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HighMarkRankActivity_ViewBinding(HighMarkRankActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not the given class;
        // the quoted text names the field in that error.
        target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // Each lookup is independent, so the 02, 01, 03 order of the podium slots has no effect on
        // which views land in which fields.
        target.markRank02Sort = Utils.findRequiredViewAsType(source, R.id.mark_rank_02_sort, "field 'markRank02Sort'", TextView.class);
        target.markRank02IvHead = Utils.findRequiredViewAsType(source, R.id.mark_rank_02_iv_head, "field 'markRank02IvHead'", CircleImageView.class);
        target.markRank02TvName = Utils.findRequiredViewAsType(source, R.id.mark_rank_02_tv_name, "field 'markRank02TvName'", TextView.class);
        target.markRank02TvCount = Utils.findRequiredViewAsType(source, R.id.mark_rank_02_tv_count, "field 'markRank02TvCount'", TextView.class);
        target.markRank01Sort = Utils.findRequiredViewAsType(source, R.id.mark_rank_01_sort, "field 'markRank01Sort'", TextView.class);
        target.markRank01IvHead = Utils.findRequiredViewAsType(source, R.id.mark_rank_01_iv_head, "field 'markRank01IvHead'", CircleImageView.class);
        target.markRank01TvName = Utils.findRequiredViewAsType(source, R.id.mark_rank_01_tv_name, "field 'markRank01TvName'", TextView.class);
        target.markRank01TvCount = Utils.findRequiredViewAsType(source, R.id.mark_rank_01_tv_count, "field 'markRank01TvCount'", TextView.class);
        target.markRank03Sort = Utils.findRequiredViewAsType(source, R.id.mark_rank_03_sort, "field 'markRank03Sort'", TextView.class);
        target.markRank03IvHead = Utils.findRequiredViewAsType(source, R.id.mark_rank_03_iv_head, "field 'markRank03IvHead'", CircleImageView.class);
        target.markRank03TvName = Utils.findRequiredViewAsType(source, R.id.mark_rank_03_tv_name, "field 'markRank03TvName'", TextView.class);
        target.markRank03TvCount = Utils.findRequiredViewAsType(source, R.id.mark_rank_03_tv_count, "field 'markRank03TvCount'", TextView.class);
        target.markRankLlTop = Utils.findRequiredViewAsType(source, R.id.mark_rank_ll_top, "field 'markRankLlTop'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is taken into a local and this.target is nulled before the fields are
        // cleared, so a repeated call fails on the check below.
        HighMarkRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field in the activity reads null, so activity code running after
        // unbind must not touch these views.
        target.baseToolbarTitle = null;
        target.baseToolbar = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.markRank02Sort = null;
        target.markRank02IvHead = null;
        target.markRank02TvName = null;
        target.markRank02TvCount = null;
        target.markRank01Sort = null;
        target.markRank01IvHead = null;
        target.markRank01TvName = null;
        target.markRank01TvCount = null;
        target.markRank03Sort = null;
        target.markRank03IvHead = null;
        target.markRank03TvName = null;
        target.markRank03TvCount = null;
        target.markRankLlTop = null;
    }
}
