/*
 * Shows a news feed with a native ad row after every ten items, or after the last item when there
 * are one to nine, and asks a listener for more data when the user scrolls down to the final row.
 * setAdapter wraps the caller's adapter in AutoLoadAdapter, which maps each outer position either
 * to an ad slot or to the wrapped adapter's index. setFeedData stores the list that
 * AutoLoadAdapter counts and requests ads, which arrive in adViews keyed by arrival order. The
 * scroll listener sets loadingMore before calling onLoadMore, and notifyMoreFinish clears it after
 * refreshing the rows.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import net.renleria.R;
import net.renleria.framework.utils.KLog;
import net.renleria.network.pojo.News;

public class LoadMoreRecyclerViewWithAd extends RecyclerView {

    /**
     * View type for ad rows. It must differ from every type handed to the wrapped adapter, because
     * onCreateViewHolder sends this type to the ad layout instead.
     */
    public static final int AD = 69;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LIST = 7;
    public static final int TYPE_STAGGER = 8;
    public static final int FINDHEAD = 3;
    public static final int FINDNORMAL = 4;
    public static final int SCHEDULEITEM = 3;
    public static final int BLOGITEM = 4;
    public static final int ALBUMITEM = 5;
    public static final int LIVE = 9;
    public static final int VIDEO = 6;
    /**
     * Number of ad slots covered by the last setFeedData call. The next call requests only the
     * slots beyond it, and a smaller new count means the list shrank.
     */
    public int adGroupCount;
    public boolean findHeader = false;
    /**
     * True from the moment a load-more request fires until notifyMoreFinish or
     * setLoadingMore(false); while it is true, scrolling fires nothing.
     */
    public boolean loadingMore;
    /**
     * Outer position of the last visible row at the moment load-more last fired.
     */
    public int lastPosition;
    public LoadMoreListener loadMoreListener;
    public AutoLoadAdapter autoLoadAdapter;
    public List<News> newsList;
    public Context context;
    public NativeExpressAD nativeExpressAD;
    /**
     * Loaded ad views keyed 0, 1, 2… in arrival order. Key i fills the ad slot after the (i+1)-th
     * group of ten news items.
     */
    public SparseArray<NativeExpressADView> adViews;

    public LoadMoreRecyclerViewWithAd(final Context context) {
        super(context);
        this.context = context;
        initScrollListener();
    }

    public LoadMoreRecyclerViewWithAd(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initScrollListener();
    }

    public LoadMoreRecyclerViewWithAd(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initScrollListener();
    }

    /**
     * Refreshes every row and reopens load-more. With no adapter set, nothing happens and
     * loadingMore keeps its value, so the listener stays blocked.
     */
    public void notifyMoreFinish() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
            loadingMore = false;
        }

    }

    @Override
    public void setAdapter(final Adapter adapter) {
        // A null argument leaves the previous wrapper in autoLoadAdapter, and that wrapper is
        // installed again.
        if (adapter != null)
            autoLoadAdapter = new AutoLoadAdapter(adapter);
        // swapAdapter with true removes and recycles the rows currently shown before the wrapper
        // takes over.
        super.swapAdapter(autoLoadAdapter, true);
    }

    /**
     * Must run before the adapter is measured, because AutoLoadAdapter calls newsList.size()
     * directly. Requests one ad per full group of ten (one for 1–9 items) not requested before. Example: 25 items with
     * adGroupCount 0 requests 2. A later call with 35 items requests 3 - 2 = 1. If the difference
     * is negative, the whole groupCount is requested.
     */
    public void setFeedData(List<News> list) {
        newsList = list;
        int groupCount = (list.size() > 0 && list.size() < 10) ? 1 : list.size() / 10;
        // The difference is negative exactly when the list shrank in groups, which is the same
        // case in which adViews is replaced below. Example: adGroupCount 3 and 12 items give 1 - 3
        // = -2, so 1 ad is requested into the fresh array.
        int realGroupCount = groupCount - adGroupCount;
        if (realGroupCount < 0) {
            realGroupCount = groupCount;
        }
        // A new loader is built on every call. Only onADLoaded acts; the other callbacks do
        // nothing.
        nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH,
                ADSize.AUTO_HEIGHT), "YOUR_AD_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                KLog.e(">>>>>     onADLoaded: " + adList.size());
                // Appends after the stored ads: with 2 already stored, a batch of 1 goes to key 2.
                // Keys stay 0..size-1 because every put uses size() plus an offset.
                int i = adViews.size();
                for (int count = 0; count < adList.size(); count++) {
                    adViews.put(i + count, adList.get(count));
                }

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }
        });
        // Ads from earlier calls are kept so onADLoaded appends after them. When the list shrank,
        // they are destroyed and a new array is assigned before loadAD starts.
        if (adViews == null || groupCount < adGroupCount) {
            if (adViews != null) {
                for (int k = 0; k < adViews.size(); k++) {
                    adViews.valueAt(k).destroy();
                }
            }
            adViews = new SparseArray<NativeExpressADView>();
        }
        // Loading is asynchronous, so an ad appears only in rows bound after onADLoaded has stored
        // it.
        nativeExpressAD.loadAD(realGroupCount);
        // Recorded after the request so the next call measures its new groups against this one.
        adGroupCount = groupCount;
    }

    public void setFindHead() {
        findHeader = true;
    }

    /**
     * Returns the adapter position of the first visible row. For staggered layouts it takes the
     * smallest of the per-span first positions; other layout managers give 0.
     */
    private int getFirstVisiblePosition() {
        int firstVisiblePosition = 0;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            firstVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        } else if (getLayoutManager() instanceof GridLayoutManager) {
            firstVisiblePosition = ((GridLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
            int[] lastVisiblePositions = layoutManager.findFirstVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            firstVisiblePosition = minPosition(lastVisiblePositions);
        }
        return firstVisiblePosition;
    }

    /**
     * Same lookup for the last visible row, using the largest per-span position. For an
     * unrecognised manager it falls back to the last item position, which matches the end-of-list
     * test in the scroll listener.
     */
    private int getLastVisiblePosition() {
        int lastVisiblePosition = 0;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
            int[] lastVisiblePositions = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            lastVisiblePosition = maxPosition(lastVisiblePositions);
        } else {
            lastVisiblePosition = getLayoutManager().getItemCount() - 1;
        }
        return lastVisiblePosition;
    }

    /**
     * An empty array yields Integer.MAX_VALUE.
     */
    private int minPosition(int[] positions) {
        int minPosition = Integer.MAX_VALUE;
        for (int index : positions) {
            minPosition = Math.min(minPosition, index);
        }
        return minPosition;
    }

    /**
     * An empty array yields Integer.MIN_VALUE.
     */
    private int maxPosition(int[] positions) {
        int maxPosition = Integer.MIN_VALUE;
        for (int index : positions) {
            maxPosition = Math.max(maxPosition, index);
        }
        return maxPosition;
    }

    /**
     * Every constructor calls this. It starts adGroupCount at 0 and registers the single scroll
     * listener that drives load-more.
     */
    private void initScrollListener() {
        adGroupCount = 0;
        super.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (loadMoreListener != null && !loadingMore) {
                    // Only downward scrolls count. Reaching the end by scrolling up, or during a
                    // layout pass with dy 0, fires nothing.
                    if (dy > 0) {
                        int lastPosition = getLastVisiblePosition();
                        // True only when the very last outer row, ad rows included, is visible.
                        // Example: 25 news items make 27 rows, so position 26 must show.
                        if (lastPosition + 1 == autoLoadAdapter.getItemCount()) {
                            // Set before the listener runs so that scroll events during the load
                            // cannot fire it a second time.
                            setLoadingMore(true);
                            LoadMoreRecyclerViewWithAd.this.lastPosition = lastPosition;
                            loadMoreListener.onLoadMore();
                        }
                    }
                }
            }
        });
    }

    public void setLoadingMore(final boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public void setLoadMoreListener(final LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Reads the first visible position with the old manager, then scrolls there under the new one
     * so the switch keeps the user's place.
     */
    public void switchLayoutManager(LayoutManager manager) {
        int firstVisiblePosition = getFirstVisiblePosition();
        setLayoutManager(manager);
        getLayoutManager().scrollToPosition(firstVisiblePosition);
    }

    /**
     * Interleaves ad rows into the wrapped adapter's rows. It sizes itself from the outer
     * newsList, not from the wrapped adapter's count.
     */
    public class AutoLoadAdapter extends Adapter<ViewHolder> {
        public final static int PAGE_SIZE = 10;
        public Adapter wrappedAdapter;

        public AutoLoadAdapter(final Adapter wrappedAdapter) {
            this.wrappedAdapter = wrappedAdapter;
        }

        private boolean hasAdItems() {
            // Equivalent to the list being non-empty.
            return newsList.size() / 10 > 0 || (newsList.size() > 0 && newsList.size() < 10);
        }

        @Override
        public int getItemCount() {
            // Examples: 0 items give 0 ads and 0 rows, 9 give 1 ad and 10 rows, 10 give 1 ad and
            // 11 rows, 25 give 2 ads and 27 rows.
            int adCount = (newsList.size() > 0 && newsList.size() < 10) ? 1 : (newsList.size() / 10);
            return newsList.size() + adCount;
        }

        @Override
        public int getItemViewType(final int position) {
            int adGroups = newsList.size() / 10;
            if (adGroups > 0) {
                // With ten or more items, positions 10, 21, 32… are ads, because position + 1 is a
                // multiple of 11 there.
                if ((position + 1) % (10 + 1) == 0) {
                    return AD;
                }
            }
            // A list of 1–9 items has its single ad right after the last item, at position n.
            if (newsList.size() > 0 && newsList.size() < 10 && position == newsList.size())
                return AD;
            // Subtracts the ads that come before this position. Example: position 25 has 26 / 11 =
            // 2 earlier ads, giving news index 23.
            int adOffset = (adGroups <= 0) ? 0 : (position + 1) / (10 + 1);
            int realPosition = position - adOffset;
            if (newsList != null) {
                // The row type comes from the item's content type: 1, 4, 3 and 5 map to the
                // constants below, and any other value maps to VIDEO.
                int conType = newsList.get(realPosition).getContentType();
                if (conType == 1)
                    return SCHEDULEITEM;
                else if (conType == 4)
                    return FINDNORMAL;
                else if (conType == 3)
                    return ALBUMITEM;
                else if (conType == 5)
                    return LIVE;
                else
                    return VIDEO;
            } else {
                if (findHeader) {
                    if (position == 0) {
                        return FINDHEAD;
                    } else {
                        return FINDNORMAL;
                    }
                }
                if (getLayoutManager() instanceof LinearLayoutManager) {
                    return TYPE_LIST;
                } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    return TYPE_STAGGER;
                } else {
                    return TYPE_NORMAL;
                }
            }
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
            // Ad slots bind their ad directly; every other position is shifted back to the wrapped
            // adapter's index.
            final int type = getItemViewType(position);
            if (type == AD && viewHolder instanceof AutoLoadAdapter.AdViewHolder) {
                AutoLoadAdapter.AdViewHolder holder = (AutoLoadAdapter.AdViewHolder) viewHolder;
                holder.bindAd(position);
            } else {
                // Applies the offset whenever the list is non-empty. For 1–9 items, (position + 1)
                // / 11 is 0 at every news position, so the result agrees with getItemViewType.
                int adOffset = hasAdItems() ? (position + 1) / (10 + 1) : 0;
                int realPosition = position - adOffset;
                wrappedAdapter.onBindViewHolder(viewHolder, realPosition);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int itemType) {
            // Every type other than AD is created by the wrapped adapter, so that adapter must
            // handle all types returned by getItemViewType.
            if (itemType == AD) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_flow_item,
                        viewGroup, false);
                return new AutoLoadAdapter.AdViewHolder(view);
            } else {
                return wrappedAdapter.onCreateViewHolder(viewGroup, itemType);
            }
        }

        public class AdViewHolder extends ViewHolder {

            @BindView(R.id.ad_flow_container)
            public FrameLayout mAdFlowContainer;
            @BindView(R.id.divider_wider_line)
            public View mWiderLine;
            @BindView(R.id.divider_finer_top_line)
            public View mTopFinerLine;
            @BindView(R.id.divider_finer_bottom_line)
            public View mBottomFinerLine;

            public AdViewHolder(View itemView) {
                super(itemView);
                // Fills the four annotated view fields; this must happen before bindAd touches
                // them.
                ButterKnife.bind(this, itemView);
            }

            public void bindAd(int position) {
                // Ad rows always show the wide divider and hide the two fine ones, which resets
                // whatever a recycled row held.
                mWiderLine.setVisibility(View.VISIBLE);
                mTopFinerLine.setVisibility(View.GONE);
                mBottomFinerLine.setVisibility(View.GONE);
                // Maps the slot to an adViews key: position 10 gives 0 and position 21 gives 1.
                // The short-list slot at positions 1–9 gives -1, which is clamped to 0.
                int i = (position + 1) / (10 + 1) - 1;
                if (i == -1)
                    i = 0;
                if (mAdFlowContainer.getChildCount() > 0) {
                    // Removes the ad from a previous bind before a new one is added.
                    mAdFlowContainer.removeAllViews();
                }
                if (adViews == null || adViews.size() == 0)
                    return;
                // The slot stays empty while its ad has not arrived.
                NativeExpressADView adView = adViews.get(i);
                if (adView != null) {
                    // The ad view may still sit in a row that showed it earlier. It is detached
                    // first, because Android rejects adding a view that already has a parent.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    adView.render();
                    mAdFlowContainer.addView(adView);
                }
            }
        }

    }

    /**
     * After it fires, load-more stays blocked until notifyMoreFinish or setLoadingMore(false) is
     * called.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
