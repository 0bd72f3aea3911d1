package net.renleria.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds a scrolling view (the refreshable view): pulling it down asks for a refresh
 * (onPullDownToRefresh), reaching its end asks for the next page (onPullUpToRefresh) while more
 * data is said to exist. The owner ends each with onPullDownRefreshComplete /
 * onPullUpRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends SwipeRefreshLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private OnRefreshListener<T> refreshListener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean scrollLoadEnabled;
    private boolean hasMoreData = true;
    private boolean pullingUp;
    private CharSequence lastUpdatedLabel;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                refreshListener.onPullDownToRefresh(this);
            } else {
                setRefreshing(false);
            }
        });
    }

    /** Makes the view that scrolls inside this layout. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
        setEnabled(pullRefreshEnabled);
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        this.scrollLoadEnabled = scrollLoadEnabled;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        this.lastUpdatedLabel = label;
    }

    public CharSequence getLastUpdatedLabel() {
        return lastUpdatedLabel;
    }

    public void onPullDownRefreshComplete() {
        setRefreshing(false);
    }

    public void onPullUpRefreshComplete() {
        pullingUp = false;
    }

    /**
     * The refreshable view reached its end: asks for the next page once, if loading is on and
     * more data exists.
     */
    protected void onReachEnd() {
        if ((pullLoadEnabled || scrollLoadEnabled) && hasMoreData && !pullingUp && !isRefreshing()
                && refreshListener != null) {
            pullingUp = true;
            refreshListener.onPullUpToRefresh(this);
        }
    }
}
