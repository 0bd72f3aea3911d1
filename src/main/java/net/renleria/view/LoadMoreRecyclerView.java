/*
 * Wraps whatever adapter is set on this list in an AutoLoadAdapter. The wrapper adds an optional
 * header row at position 0 and, while auto-load is on, a loading footer as the last row. Every
 * other row goes to the wrapped adapter, shifted down by one when the header is shown. A scroll
 * listener installed by each constructor calls LoadMoreListener.onLoadMore when a downward scroll
 * reaches the footer. The loadingMore flag blocks repeat calls until notifyMoreFinish clears it.
 * setAdapter must run before addHeaderView or setHeaderEnable, because those use the wrapper.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import net.renleria.R;
import net.renleria.network.pojo.News;

public class LoadMoreRecyclerView extends RecyclerView {

    public static final int TYPE_HEADER = 1;

    public static final int TYPE_FOOTER = 2;

    public static final int TYPE_NORMAL = 0;

    public static final int TYPE_LIST = 7;

    public static final int TYPE_STAGGER = 8;

    public static final int FINDHEAD = 3;

    public static final int FINDNORMAL = 4;

    /**
     * SCHEDULEITEM and BLOGITEM reuse the values of FINDHEAD and FINDNORMAL, so the wrapped
     * adapter receives the same int for either meaning; which one applies depends on whether
     * feedData or findHead picked the type.
     */
    public static final int SCHEDULEITEM = 3;

    public static final int BLOGITEM = 4;

    public static final int ALBUMITEM = 5;

    public static final int VIDEO = 6;

    public static final int LIVE = 9;

    /**
     * Built by setAdapter; addHeaderView and setHeaderEnable dereference it, so they work only
     * after an adapter has been set.
     */
    public AutoLoadAdapter adapter;

    public boolean autoLoadMoreEnabled = false;

    public boolean findHead = false;

    /**
     * Set when a load is triggered and cleared by notifyMoreFinish; while true, scrolling starts
     * no new load.
     */
    public boolean loadingMore;

    public LoadMoreListener loadMoreListener;

    /**
     * Footer position recorded when the load started; notifyMoreFinish reports this row as
     * removed.
     */
    public int lastVisiblePosition;

    /**
     * When non-null, getItemViewType picks types from it by content type, ahead of the findHead
     * and layout-manager rules.
     */
    public List<News> feedData;

    /**
     * 对adapter的封装，实现自动加载功能
     */
    public class AutoLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public RecyclerView.Adapter  wrappedAdapter;
        public boolean headerEnabled;
        public int headerLayoutId;

        public AutoLoadAdapter(RecyclerView.Adapter adapter) {
            wrappedAdapter = adapter;
            headerEnabled = false;
        }

        @Override
        public int getItemViewType(int position) {
            //最后的位置并且打开自动加载,类型设置为加载更多,底部
            int lastPosition = getItemCount() - 1;

            // Header is checked first, then footer, then content. With the header on, a header
            // layout set, auto-load on and 10 wrapped items, getItemCount is 12: position 0 is the
            // header, 11 is the footer, and position 5 reads feedData index 4.
            if (position == 0 && headerEnabled && headerLayoutId > 0) {
                return TYPE_HEADER;
            } else if (lastPosition == position && LoadMoreRecyclerView.this.autoLoadMoreEnabled) {
                return TYPE_FOOTER;
            }else if(feedData!=null){
                // feedData is indexed like the wrapped adapter, so it needs an entry for every row
                // that is neither header nor footer.
                Integer contType = feedData.get(headerEnabled && headerLayoutId > 0 ? position - 1 : position).getContentType();
                if(contType==1){
                    return SCHEDULEITEM;
                }else if(contType==4){
                    return BLOGITEM;
                }else if(contType==3){
                    return ALBUMITEM;
                }else if(contType==5){
                    return LIVE;
                }else{
                    // Content types 1, 3, 4 and 5 have their own row types; any other value falls
                    // back to VIDEO.
                    return VIDEO;
                }
            }else if(findHead){
                if(position==0){
                    return FINDHEAD;
                }else{
                    return FINDNORMAL;
                }
            }else if(getLayoutManager() instanceof LinearLayoutManager){
                return TYPE_LIST;
            }else if(getLayoutManager() instanceof StaggeredGridLayoutManager){
                return TYPE_STAGGER;
            }
            return TYPE_NORMAL;
        }

        @Override
        public int getItemCount() {
            // Each extra row adds one: the footer while auto-load is on, and the header while
            // headerEnabled is set.
            int count = wrappedAdapter.getItemCount();
            if (autoLoadMoreEnabled) {
                count++;
            }
            if (headerEnabled) {
                count++;
            }
            return count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(headerLayoutId, parent, false);
                return new HeaderViewHolder(view);
            }

            if (viewType == TYPE_FOOTER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_foot_loading, parent, false);
                return new FooterViewHolder(view);
            }

            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int itemViewType = getItemViewType(position);

            // Header and footer carry no data. Every other row is bound by the wrapped adapter
            // with its position less the header row.
            if (itemViewType == TYPE_FOOTER) {
                return;
            }
            if (itemViewType == TYPE_HEADER) {
                return;
            }
            wrappedAdapter.onBindViewHolder(holder, headerEnabled && headerLayoutId > 0 ? position - 1 : position);
        }

        public void addHeaderView(int headerLayoutId) {
            this.headerLayoutId = headerLayoutId;
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {

            public HeaderViewHolder(View itemView) {
                super(itemView);
            }
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {

            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }

        public void setHeaderEnable(boolean headerEnabled) {
            this.headerEnabled = headerEnabled;
        }

    }

    /**
     * 加载更多接口
     */
    public interface LoadMoreListener {

        void onLoadMore();

    }

    public LoadMoreRecyclerView(Context context) {
        super(context);
        initScrollListener();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    /**
     * 监听加载更多
     */
    private void initScrollListener() {
        super.addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) are checked, and only when there is a listener,
                // auto-load is on and no load is in flight.
                if (loadMoreListener != null && autoLoadMoreEnabled && !loadingMore && dy > 0) {
                    int lastVisible = getLastVisiblePosition();
                    // The wrapper's last row is the footer. With 20 rows the footer is at 19, and
                    // 19 + 1 == 20 starts the load.
                    if (lastVisible + 1 == adapter.getItemCount()) {
                        // The flag is set before the callback, so scroll events during the load do
                        // not call onLoadMore again.
                        setLoadingMore(true);
                        lastVisiblePosition = lastVisible;
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    public void setFeedData(List<News> newsList){
        feedData = newsList;
    }

    public void addHeaderView(int headerLayoutId) {
        adapter.addHeaderView(headerLayoutId);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setFindHead() {
        findHead = true;
    }

    public void setAutoLoadMoreEnable(boolean enabled) {
        autoLoadMoreEnabled = enabled;
    }

    public void setHeaderEnable(boolean headerEnable) {
        adapter.setHeaderEnable(headerEnable);
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /**
     * Ends a load. With enable true the footer stays and the whole list is redrawn for the new
     * items. With false, auto-load turns off, so getItemCount drops the footer, and the row at the
     * recorded footer position is reported removed.
     */
    public void notifyMoreFinish(boolean enable) {
        setAutoLoadMoreEnable(enable);
        if (enable) {
            getAdapter().notifyDataSetChanged();
        } else {
            //刷新删除最后位置的进度条
            getAdapter().notifyItemRemoved(lastVisiblePosition);
        }
        // Cleared last, so a new load can start only after the change notice.
        loadingMore = false;
    }

    /**
     * 获取最后一个可见的ItemPosition
     */
    private int getLastVisiblePosition() {
        int position;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = ((GridLayoutManager) getLayoutManager());
            position = manager.findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) getLayoutManager();
            int[] poss = manager.findLastVisibleItemPositions(new int[manager.getSpanCount()]);
            position = findMaxPosition(poss);
        } else {
            // Layout managers without a lookup are treated as showing their last item, so any
            // qualifying downward scroll starts a load.
            position = getLayoutManager().getItemCount() - 1;
        }

        return position;
    }

    private int findMaxPosition(int[] poss) {
        // A staggered grid reports one last position per span, and the largest is the bottom-most:
        // {17, 19} gives 19.
        int max = Integer.MIN_VALUE;
        for (int pos : poss) {
            max = Math.max(max, pos);
        }
        return max;
    }

    // 获取第一个可见的ItemPosition
    private int getFirstVisiblePosition() {
        int position;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        } else if (getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) getLayoutManager();
            position = manager.findFirstVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) getLayoutManager();
            int[] poss = manager.findFirstVisibleItemPositions(new int[manager.getSpanCount()]);
            position = findMinPosition(poss);
        } else {
            // Other layout managers are restored to the top.
            position = 0;
        }
        return position;
    }

    private int findMinPosition(int[] poss) {
        // Takes the smallest first position across spans, so {0, 2} gives 0 and the topmost row
        // stays visible after a switch.
        int min = Integer.MAX_VALUE;
        for (int pos : poss) {
            min = Math.min(min, pos);
        }
        return min;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Each non-null adapter gets a fresh wrapper with the header off and no header layout, so
        // header settings must be applied again afterwards; a null argument re-installs the
        // current wrapper.
        if (adapter != null) {
            this.adapter = new AutoLoadAdapter(adapter);
        }
        // Passing true makes swapAdapter remove and recycle the views held from the previous
        // adapter.
        super.swapAdapter(this.adapter, true);
    }

    /**
     * 切换布局管理器
     */
    public void switchLayoutManager(LayoutManager layout) {
        // Read from the old layout manager before it is replaced, then used to scroll the new one
        // to the same row.
        int position = getFirstVisiblePosition();
        setLayoutManager(layout);
        // 滑动到指定postion
        this.getLayoutManager().scrollToPosition(position);
    }

}
