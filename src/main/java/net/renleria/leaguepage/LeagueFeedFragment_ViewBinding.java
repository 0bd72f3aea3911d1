/*
 * Connects the fragment's annotated fields to views found under a given root view, and sends
 * clicks on the head flow layout and the live-feed header to onViewClicked. Every lookup is
 * required, so a missing view or a wrong type fails during binding. unbind reverses this by
 * nulling the fields and detaching the two click listeners.
 */
package net.renleria.leaguepage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.HeadFlowLayout;
import net.renleria.view.LoadMoreRecyclerViewWithAd;
import net.renleria.view.WoaoEmptyView;

public class LeagueFeedFragment_ViewBinding implements Unbinder {
    public LeagueFeedFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the fragment's
     * own fields are cleared.
     */
    public View headFlowLayoutView;
    public View liveFeedView;

    @UiThread
    public LeagueFeedFragment_ViewBinding(final LeagueFeedFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LoadMoreRecyclerViewWithAd.class);
        target.mRelHot = Utils.findRequiredViewAsType(source, R.id.rel_hot, "field 'mRelHot'", RelativeLayout.class);
        // One view serves both as a field and as a click source, so it is found once and then cast
        // to the field type.
        view = Utils.findRequiredView(source, R.id.mHeadFlowLayout, "field 'mHeadFlowLayout' and method 'onViewClicked'");
        target.mHeadFlowLayout = Utils.castView(view, R.id.mHeadFlowLayout, "field 'mHeadFlowLayout'", HeadFlowLayout.class);
        headFlowLayoutView = view;
        // Debouncing drops a click that follows another too quickly, before it reaches the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_live_feed, "field 'mRelLiveFeed' and method 'onViewClicked'");
        target.mRelLiveFeed = Utils.castView(view, R.id.rel_live_feed, "field 'mRelLiveFeed'", RelativeLayout.class);
        liveFeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLiveRecyclerView, "field 'mLiveRecyclerView'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", WoaoEmptyView.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", ViewGroup.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeagueFeedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mRelHot = null;
        target.mHeadFlowLayout = null;
        target.mRelLiveFeed = null;
        target.mLiveRecyclerView = null;
        target.empty = null;
        target.mEmptyText = null;
        target.bannerContainer = null;
        target.mNestedScrollView = null;

        headFlowLayoutView.setOnClickListener(null);
        headFlowLayoutView = null;
        liveFeedView.setOnClickListener(null);
        liveFeedView = null;
    }
}
