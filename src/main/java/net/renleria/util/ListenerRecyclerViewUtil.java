/*
 * Drives paged loading for a RecyclerView that uses a header/footer adapter. When the list reaches
 * the bottom, it shows a loading footer and asks the MoveListener for the next page, or it shows
 * an end or offline state instead. Callers report outcomes back through setLoadEnd, showNormal and
 * showNetworkError, and the footer click listener retries a failed page. The scroll listener is
 * registered in the constructor. moveListener must be set before scrolling, because most callbacks
 * call it without a check.
 */
package net.renleria.util;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;

public class ListenerRecyclerViewUtil {

    public boolean fabHidden;

    public MoveListener moveListener;

    public RecyclerView recyclerView;

    public Activity activity;

    /**
     * Passed to RecyclerViewStateUtils with each footer state change that takes a page size.
     */
    public int pageSize;

    /**
     * Once this is true, reaching the bottom shows the end footer instead of loading, and
     * showNormal leaves the footer unchanged.
     */
    public boolean loadEnd;

    public HeaderAndFooterRecyclerViewAdapter adapter;

    /**
     * Set when a bottom-triggered load starts. Nothing in this class clears it.
     */
    public boolean loadingMore;


    /**
     * Field initializers, including scrollListener, run before this constructor body, so the
     * listener already exists when it is registered.
     */
    public ListenerRecyclerViewUtil(Activity activity, RecyclerView recyclerView, HeaderAndFooterRecyclerViewAdapter
            adapter, int pageSize) {
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.adapter = adapter;
        this.pageSize = pageSize;
        registerScrollListener();
    }

    public void hideFab(boolean fabHidden) {
        this.fabHidden = fabHidden;
    }

    public void setLoadEnd(boolean loadEnd) {
        this.loadEnd = loadEnd;
    }

    public void setOnScrollListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * Does nothing when retryLoad is false. Otherwise it shows the error footer with
     * footerClickListener as its retry action.
     */
    public void showNetworkError(boolean retryLoad) {
        if (retryLoad)
            RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, pageSize, LoadingFooter.State
                    .NetWorkError, footerClickListener);
    }

    public void showNormal() {
        if (!loadEnd) {
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * On a retry tap, switches the footer to Loading and asks for the page again with retry set to
     * false, whereas the scroll path passes true.
     */
    public View.OnClickListener footerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (recyclerView == null)
                return;
            RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, pageSize, LoadingFooter.State.Loading,
                    null);
            if (moveListener != null)
                moveListener.loadMore(false);
        }
    };

    public RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {

        @Override
        public void onBottom() {
            // Returns only when both are null. The branches below use both, so each one must be
            // set.
            if (recyclerView == null && moveListener == null)
                return;

            if (NetWorkAvaliable.isNetworkAvailable(activity)) {

                if (!loadEnd) {
                    // Skipping when the footer already shows Loading stops repeated bottom events
                    // from starting a second request for the same page.
                    if (RecyclerViewStateUtils.getFooterViewState(recyclerView) != LoadingFooter.State.Loading) {

                        RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, pageSize, LoadingFooter
                                .State.Loading, null);

                        loadingMore = true;
                        moveListener.loadMore(true);
                    }

                } else {
                    // The end footer is set only once, so later bottom events find TheEnd and do
                    // nothing.
                    if (RecyclerViewStateUtils.getFooterViewState(recyclerView) != LoadingFooter.State.TheEnd) {
                        RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, pageSize, LoadingFooter
                                .State.TheEnd, null);
                        adapter.notifyDataSetChanged();
                    }
                }

            } else {
                // When offline, the footer returns to Normal so that the next bottom event can try
                // again, and the caller is told to stop its refresh indicator.
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                adapter.notifyDataSetChanged();
                ToastUtil.badNetWork(activity);
                moveListener.stopRefresh();

            }
        }

        @Override
        public void onScrolled(RecyclerView recycler, int dx, int dy) {
            super.onScrolled(recycler, dx, dy);
            moveListener.onScrolled();
            // canScrollVertically(-1) is false when the list is at its top, and that triggers
            // hide.
            if (!recycler.canScrollVertically(-1)) {
                moveListener.hide();
            }
        }
    };


    public interface MoveListener {
        void loadMore(boolean retry);

        void stopRefresh();

        void onScrolled();

        void hide();
    }

    private void registerScrollListener() {

        recyclerView.addOnScrollListener(scrollListener);
    }
}
