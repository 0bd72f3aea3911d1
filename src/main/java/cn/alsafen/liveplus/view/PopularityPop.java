/*
 * Bottom-sheet popup that shows two rankings: a paged player popularity list and, when a
 * scheduleId is given, a single-request watcher ranking. onCreate calls bindViews, which finds
 * every view, sets up the tabs and then initRecyclerViews, which builds both adapters and sends
 * the first hot request. A tab click shows its layout, hides the other, clears that adapter's data
 * and reloads it; a load-more increments page and requests the next hot page. Each response fills
 * a top-three header from the first three records and gives the remaining records to the adapter.
 * The field page is shared by onLoadMore, the hot tab click and the hot request callbacks.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alsafen.liveplus.adapter.PopularityAdapter;
import cn.alsafen.liveplus.bean.PopularityEntry;
import cn.alsafen.liveplus.bean.PopularityRankingEntry;
import cn.alsafen.liveplus.bean.param.ScheduleIdParam;
import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.framework.utils.KLog;
import net.renleria.network.service.LeagueService;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.VerticalLayoutManager;

/**
 * 人气榜
 */
public class PopularityPop extends BottomPopupView implements OnLoadMoreListener, View.OnClickListener {

    /**
     * The hot and watcher layouts are switched in onClick so that only one is visible at a time.
     */
    public LinearLayout hotLayout, watcherLayout;
    public TextView hotTabText, watcherTabText;
    public View hotTabLine, watcherTabLine;

    public RecyclerView hotRecyclerView, watcherRecyclerView;

    /**
     * The hot adapter pages through results through its load-more module; the watcher adapter is
     * filled once per tab click.
     */
    public PopularityAdapter hotAdapter, watcherAdapter;

    public LinearLayout hotTopLayout;//热播人气榜前3个
    public LinearLayout watcherTopLayout;//现场赛事观看榜前3个
    /**
     * Both adapters are constructed with this same list instance before any data has arrived.
     */
    public List<PopularityRankingEntry> rankingList = new ArrayList<>();

    //热播人气榜前3个视图
    public CircleImageView hotSecondHead;
    public TextView hotSecondName;
    public TextView hotSecondCount;
    public CircleImageView hotFirstHead;
    public TextView hotFirstName;
    public TextView hotFirstCount;
    public CircleImageView hotThirdHead;
    public TextView hotThirdName;
    public TextView hotThirdCount;

    //现场赛事观看榜前3个视图
    public CircleImageView watcherSecondHead;
    public TextView watcherSecondName;
    public TextView watcherSecondCount;
    public CircleImageView watcherFirstHead;
    public TextView watcherFirstName;
    public TextView watcherFirstCount;
    public CircleImageView watcherThirdHead;
    public TextView watcherThirdName;
    public TextView watcherThirdCount;


    //观看榜底部视图
    public TextView bottomRank;
    public CircleImageView bottomHead;


    /**
     * Kept for typeface, size and adapter calls made after construction.
     */
    public Context context;

    /**
     * An empty or null scheduleId hides the watcher tab, and both ids are sent as "" when empty.
     */
    public String scheduleId, extraId;
    /**
     * One-based page number for the hot request with a page size of 10; moved only by onLoadMore,
     * the hot tab click and failure rollback.
     */
    public int page = 1;

    public PopularityPop(@NonNull Context context, String scheduleId) {
        super(context);
        this.context = context;
        this.scheduleId = scheduleId;
    }

    /**
     * extraId is left null by the two-argument constructor, and loadHotPopularity turns that null
     * into "".
     */
    public PopularityPop(@NonNull Context context, String scheduleId, String extraId) {
        super(context);
        this.context = context;
        this.scheduleId = scheduleId;
        this.extraId = extraId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_popularity;
    }

    /**
     * Every view field stays null until this runs from onCreate, so no request or click handler
     * may run before it.
     */
    private void bindViews() {

        RelativeLayout hotTabLayout = (RelativeLayout) findViewById(R.id.pop_popular_rel_hot_tab);
        hotTabText = (TextView) findViewById(R.id.pop_popular_tv_hot_text);
        hotTabLine = findViewById(R.id.pop_popular_hot_line);
        RelativeLayout watcherTabLayout = (RelativeLayout) findViewById(R.id.pop_popular_rel_watcher_tab);
        watcherTabText = (TextView) findViewById(R.id.pop_popular_tv_watcher_text);
        watcherTabLine = findViewById(R.id.pop_popular_watcher_line);

        hotLayout = (LinearLayout) findViewById(R.id.pop_popular_ll_hot);

        hotTopLayout = (LinearLayout) findViewById(R.id.pop_popular_hot_ll_top);

        TextView hotSecondRank = (TextView) findViewById(R.id.pop_popular_hot_02_sort);
        hotSecondHead = (CircleImageView) findViewById(R.id.pop_popular_hot_02_iv_head);
        hotSecondName = (TextView) findViewById(R.id.pop_popular_hot_02_tv_name);
        hotSecondCount = (TextView) findViewById(R.id.pop_popular_hot_02_tv_count);

        TextView hotFirstRank = (TextView) findViewById(R.id.pop_popular_hot_01_sort);
        hotFirstHead = (CircleImageView) findViewById(R.id.pop_popular_hot_01_iv_head);
        hotFirstName = (TextView) findViewById(R.id.pop_popular_hot_01_tv_name);
        hotFirstCount = (TextView) findViewById(R.id.pop_popular_hot_01_tv_count);

        TextView hotThirdRank = (TextView) findViewById(R.id.pop_popular_hot_03_sort);
        hotThirdHead = (CircleImageView) findViewById(R.id.pop_popular_hot_03_iv_head);
        hotThirdName = (TextView) findViewById(R.id.pop_popular_hot_03_tv_name);
        hotThirdCount = (TextView) findViewById(R.id.pop_popular_hot_03_tv_count);

        hotRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerViewHot);

        watcherLayout = (LinearLayout) findViewById(R.id.pop_popular_ll_watcher);

        watcherTopLayout = (LinearLayout) findViewById(R.id.pop_popular_watcher_ll_top);

        TextView watcherSecondRank = (TextView) findViewById(R.id.pop_popular_watcher_02_sort);
        watcherSecondHead = (CircleImageView) findViewById(R.id.pop_popular_watcher_02_iv_head);
        watcherSecondName = (TextView) findViewById(R.id.pop_popular_watcher_02_tv_name);
        watcherSecondCount = (TextView) findViewById(R.id.pop_popular_watcher_02_tv_count);

        TextView watcherFirstRank = (TextView) findViewById(R.id.pop_popular_watcher_01_sort);
        watcherFirstHead = (CircleImageView) findViewById(R.id.pop_popular_watcher_01_iv_head);
        watcherFirstName = (TextView) findViewById(R.id.pop_popular_watcher_01_tv_name);
        watcherFirstCount = (TextView) findViewById(R.id.pop_popular_watcher_01_tv_count);

        TextView watcherThirdRank = (TextView) findViewById(R.id.pop_popular_watcher_03_sort);
        watcherThirdHead = (CircleImageView) findViewById(R.id.pop_popular_watcher_03_iv_head);
        watcherThirdName = (TextView) findViewById(R.id.pop_popular_watcher_03_tv_name);
        watcherThirdCount = (TextView) findViewById(R.id.pop_popular_watcher_03_tv_count);

        bottomRank = (TextView) findViewById(R.id.pop_popular_watcher_tv_bottom_sort);
        bottomHead = (CircleImageView) findViewById(R.id.pop_popular_watcher_iv_bottom_head);
        ImageView bottomGift = (ImageView) findViewById(R.id.pop_popular_watcher_iv_bottom_gift);

        watcherRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerViewWatcher);

        // Only the six top-three rank labels get the custom italic typeface; the bottom rank label
        // gets it per response in setBottomData.
        hotSecondRank.setTypeface(TypefaceUtil.get(context, "italic_black_bold.ttf"));
        hotFirstRank.setTypeface(TypefaceUtil.get(context, "italic_black_bold.ttf"));
        hotThirdRank.setTypeface(TypefaceUtil.get(context, "italic_black_bold.ttf"));
        watcherSecondRank.setTypeface(TypefaceUtil.get(context, "italic_black_bold.ttf"));
        watcherFirstRank.setTypeface(TypefaceUtil.get(context, "italic_black_bold.ttf"));
        watcherThirdRank.setTypeface(TypefaceUtil.get(context, "italic_black_bold.ttf"));

        // Without a schedule there is nothing to rank by watchers, so the watcher tab cannot be
        // opened.
        if (TextUtils.isEmpty(scheduleId)) {
            watcherTabLayout.setVisibility(GONE);
        } else {
            watcherTabLayout.setVisibility(VISIBLE);
        }

        // The gift icon and both tabs share onClick, which dispatches on view id; the gift id has
        // no case there, so a tap on it does nothing.
        bottomGift.setOnClickListener(this);
        hotTabLayout.setOnClickListener(this);
        watcherTabLayout.setOnClickListener(this);

        initRecyclerViews();
    }

    private void initRecyclerViews() {
        hotRecyclerView.setLayoutManager(new VerticalLayoutManager(context));
        // Each list gets the same 26dp spacing, converted to pixels for the current density.
        hotRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(context, 26.0F)));
        watcherRecyclerView.setLayoutManager(new VerticalLayoutManager(context));
        watcherRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(context, 26.0F)));

        hotAdapter = new PopularityAdapter(context, rankingList, true);
        watcherAdapter = new PopularityAdapter(context, rankingList, false);

        hotRecyclerView.setAdapter(hotAdapter);
        watcherRecyclerView.setAdapter(watcherAdapter);

        // Load-more is enabled only on the hot adapter, and not when the first page does not fill
        // the screen.
        hotAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        hotAdapter.getLoadMoreModule().setEnableLoadMore(true);
        hotAdapter.getLoadMoreModule().setAutoLoadMore(true);
        hotAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // The first hot page loads as soon as the lists are ready, so the hot tab is the one shown
        // by default.
        loadHotPopularity();
    }

    /**
     * 请求热播球员人气
     */
    private void loadHotPopularity() {
        // The schedule and extra ids are serialized to JSON as one parameter, and page and page
        // size 10 are passed alongside it.
        String ids = !TextUtils.isEmpty(scheduleId) ? scheduleId : "";
        String extra = !TextUtils.isEmpty(extraId) ? extraId : "";
        ScheduleIdParam param = new ScheduleIdParam(ids, extra);
        LeagueService.getInstance().getPlayerPopularData(GsonUtil.toJson(param), page, 10)
                .subscribe(leagueResponse -> {
                    if (leagueResponse.getCode() == 200 && leagueResponse.getData() != null) {
                        if (leagueResponse.getData().getRecords() != null && leagueResponse.getData().getRecords().size() > 0) {
                            // The first page fills the header and replaces the list; later pages
                            // are appended as they are.
                            if (page == 1) {
                                // The total is the full record count taken before the top three
                                // are removed, for example 10 and not 7.
                                hotAdapter.setTotalSize(leagueResponse.getData().getRecords().size());
                                // With one or two records the header is hidden and every record
                                // goes to the list, since the header needs exactly three entries.
                                if (leagueResponse.getData().getRecords().size() < 3) {
                                    hotTopLayout.setVisibility(GONE);
                                    hotAdapter.setList(leagueResponse.getData().getRecords());
                                } else {
                                    hotTopLayout.setVisibility(VISIBLE);
                                    // The header must be filled before the clear below, because
                                    // clearing the subList removes the first three entries from
                                    // the response list itself; in the other order the header
                                    // would show ranks four to six. With 10 records the header
                                    // shows 1 to 3 and the list shows 7 records.
                                    setHotTop3Data(leagueResponse.getData().getRecords());
                                    List<PopularityRankingEntry> list = leagueResponse.getData().getRecords();
                                    list.subList(0, 3).clear();
                                    hotAdapter.setList(list);
                                }
                            } else {
                                hotAdapter.addData(leagueResponse.getData().getRecords());
                            }
                            // A page shorter than 10 is taken as the last page; for example page 2
                            // with 4 records ends loading, while a full page of 10 lets the next
                            // scroll call onLoadMore.
                            if (leagueResponse.getData().getRecords().size() < 10) {
                                hotAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                hotAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (page == 1) {
                            CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(hotAdapter);
                        } else {
                            hotAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                    } else if (page == 1) {
                        // A non-200 code or missing data on the first page shows the empty view.
                        CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(hotAdapter);
                    } else {
                        // Rolling page back means the next onLoadMore asks for the same page
                        // again; a failed page 3 leaves page at 2, and the retry requests 3.
                        page--;
                        hotAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }, (Throwable throwable) -> {
                    // A network error is handled the same way as a bad response code: empty view
                    // on page one, rollback and failed load-more afterwards.
                    if (page == 1) {
                        CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(hotAdapter);
                    } else {
                        page--;
                        hotAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    KLog.e("zzz", "requestHotPopularity_throwable" + throwable.getMessage());
                });
    }

    /**
     * 请求赛事观看人气
     */
    private void loadWatcherPopularity() {
        // The watcher ranking has no paging; one response carries the whole ranking plus the
        // current user's entry.
        LeagueService.getInstance().getWatcherPopularData(scheduleId)
                .subscribe(leagueResponse -> {
                    // Any missing piece, or an empty ranking, falls through to the empty view
                    // below.
                    if (leagueResponse.getCode() == 200 && leagueResponse.getData() != null
                            && leagueResponse.getData().getRanking() != null && leagueResponse.getData().getRanking().size() > 0) {
                        if (leagueResponse.getData().getRanking().size() < 3) {
                            watcherTopLayout.setVisibility(GONE);
                        } else {
                            watcherTopLayout.setVisibility(VISIBLE);
                            setWatcherTop3Data(leagueResponse.getData().getRanking());
                        }
                        // The bottom row is filled whether or not the ranking has enough entries
                        // for the header.
                        setBottomData(leagueResponse.getData());
                        watcherAdapter.setTotalSize(leagueResponse.getData().getRanking().size());
                        if (leagueResponse.getData().getRanking().size() < 3) {
                            watcherAdapter.setList(leagueResponse.getData().getRanking());
                        } else {
                            // Same in-place trim as the hot list: the header has already read
                            // entries 0 to 2, so removing them leaves the rest for the adapter.
                            List<PopularityRankingEntry> list = leagueResponse.getData().getRanking();
                            list.subList(0, 3).clear();
                            watcherAdapter.setList(list);
                        }
                    } else {
                        CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(watcherAdapter);
                    }
                }, (Throwable throwable) -> {
                    CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(watcherAdapter);
                    KLog.e("zzz", "requestWatcherPopularity_throwable" + throwable.getMessage());
                });
    }

    /**
     * Fills the bottom row with the current user's avatar and rank.
     */
    private void setBottomData(PopularityEntry popularityEntry) {
        if (popularityEntry == null) {
            return;
        }
        LogoGlide.user(popularityEntry.getCurrentUserLogo()).into(bottomHead);
        if (!TextUtils.isEmpty(popularityEntry.getCurrentUserRank())) {
            // Single-character ranks get a leading zero, so "7" shows as "07" while "12" is shown
            // unchanged.
            bottomRank.setText(popularityEntry.getCurrentUserRank().length() >= 2 ? popularityEntry.getCurrentUserRank() : "0" + popularityEntry.getCurrentUserRank());
            bottomRank.setTextColor(AppUtils.getColor(R.color.color_FD6B3C));
            bottomRank.setTypeface(TypefaceUtil.get(context, "italic_black_bold.ttf"));
        } else {
            // An empty rank shows the not-ranked label in grey, and the typeface is reset because
            // a previous response may have set it.
            bottomRank.setText("未上榜");
            bottomRank.setTextColor(AppUtils.getColor(R.color.color_999999));
            bottomRank.setTypeface(null);
        }
    }

    /**
     * 热播人气榜前3个
     */
    private void setHotTop3Data(List<PopularityRankingEntry> rankingEntryList) {
        LogoGlide.user(rankingEntryList.get(0).getLogo()).into(hotFirstHead);
        hotFirstName.setText(rankingEntryList.get(0).getName());
        hotFirstCount.setText(rankingEntryList.get(0).getCount());

        LogoGlide.user(rankingEntryList.get(1).getLogo()).into(hotSecondHead);
        hotSecondName.setText(rankingEntryList.get(1).getName());
        hotSecondCount.setText(rankingEntryList.get(1).getCount());

        LogoGlide.user(rankingEntryList.get(2).getLogo()).into(hotThirdHead);
        hotThirdName.setText(rankingEntryList.get(2).getName());
        hotThirdCount.setText(rankingEntryList.get(2).getCount());
    }

    /**
     * 现场赛事观看榜前3个
     */
    private void setWatcherTop3Data(List<PopularityRankingEntry> rankingEntryList) {
        LogoGlide.user(rankingEntryList.get(0).getLogo()).into(watcherFirstHead);
        watcherFirstName.setText(rankingEntryList.get(0).getName());
        watcherFirstCount.setText(rankingEntryList.get(0).getCount());

        LogoGlide.user(rankingEntryList.get(1).getLogo()).into(watcherSecondHead);
        watcherSecondName.setText(rankingEntryList.get(1).getName());
        watcherSecondCount.setText(rankingEntryList.get(1).getCount());

        LogoGlide.user(rankingEntryList.get(2).getLogo()).into(watcherThirdHead);
        watcherThirdName.setText(rankingEntryList.get(2).getName());
        watcherThirdCount.setText(rankingEntryList.get(2).getCount());
    }

    @Override
    public int getMaxHeight() {
        float height = XPopupUtils.getScreenWidth(context) / 16 * 9;
        return (int) (XPopupUtils.getScreenHeight(context) - height - XPopupUtils.getStatusBarHeight());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Resetting page to 1 before the request makes the response take the first-page
            // branch, which refills the header and replaces the list.
            case R.id.pop_popular_rel_hot_tab:
                page = 1;
                hotTabText.setTextColor(AppUtils.getColor(R.color.color_FD6B3C));
                hotTabLine.setVisibility(VISIBLE);
                watcherTabText.setTextColor(AppUtils.getColor(R.color.color_999999));
                watcherTabLine.setVisibility(GONE);
                hotLayout.setVisibility(VISIBLE);
                watcherLayout.setVisibility(GONE);

                // Clears the adapter's current data before reloading, so the old rows do not stay
                // on screen while the new request runs.
                hotAdapter.getData().clear();
                loadHotPopularity();

                break;
            // The watcher tab reloads its full ranking on every click, since that request has no
            // paging.
            case R.id.pop_popular_rel_watcher_tab:
                hotTabText.setTextColor(AppUtils.getColor(R.color.color_999999));
                hotTabLine.setVisibility(GONE);
                watcherTabText.setTextColor(AppUtils.getColor(R.color.color_FD6B3C));
                watcherTabLine.setVisibility(VISIBLE);
                hotLayout.setVisibility(GONE);
                watcherLayout.setVisibility(VISIBLE);

                watcherAdapter.getData().clear();
                loadWatcherPopularity();

                break;

        }
    }

    @Override
    public void onLoadMore() {
        // page is moved forward before the request; the request callbacks step it back if that
        // page fails.
        page++;
        loadHotPopularity();
    }
}
