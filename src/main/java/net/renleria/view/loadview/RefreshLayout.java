package net.renleria.view.loadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.renleria.R;

/**
 * Pull to refresh (SwipeRefreshLayout) around a ListView, plus loading more when the user's scroll
 * stops at the list's last item: the listener's onLoad runs, and a footer shows "loading" until
 * setLoading(false), or "no more" after setNoData(true). A list laid out at its end asks for nothing.
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad();
    }

    private ListView listView;
    private TextView footer;
    private OnLoadListener onLoadListener;
    private boolean loading;
    private boolean noData;
    private boolean enableLoading = true;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (listView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ListView) {
                    listView = (ListView) child;
                    listView.setOnScrollListener(this);
                    break;
                }
            }
        }
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setEnableLoading(boolean enableLoading) {
        this.enableLoading = enableLoading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            footer.setText(R.string.list_footer_loading);
            addFoot();
        } else if (!noData) {
            removeFoot();
        }
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
        if (noData) {
            footer.setText(R.string.renleria_common_has_no_more_text);
            addFoot();
        } else {
            removeFoot();
        }
    }

    public void removeFoot() {
        if (listView != null && listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(footer);
        }
    }

    private void addFoot() {
        if (listView != null && listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footer, null, false);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        boolean atBottom = view.getCount() > 0 && view.getLastVisiblePosition() >= view.getCount() - 1;
        if (scrollState == SCROLL_STATE_IDLE && atBottom && enableLoading && !loading && !noData && !isRefreshing() && onLoadListener != null) {
            setLoading(true);
            onLoadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
