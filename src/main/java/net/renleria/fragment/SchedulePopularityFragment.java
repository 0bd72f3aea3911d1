/*
 * Shows a match's popularity screen: a home-versus-away support bar, a paged player ranking with a
 * three-entry podium, and a watcher contribution ranking on a sliding panel. When the view is
 * created, the schedule and status from the arguments start three separate requests: support
 * counts, one page of the player ranking, and the watcher ranking. Pull to refresh runs all three
 * again with page reset to 1. Player paging moves forward from two places, the adapter's load-more
 * callback and the scroll view reaching its bottom, and both share the page and hasMore fields.
 * Support buttons open a gift popup whose send result goes to the GiftCallback, and ToBuyGiftEvent
 * posts on the EventBus feed the reward layout.
 */
package net.renleria.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.adapter.GiftRewardAdapter;
import cn.alsafen.liveplus.bean.HostUser;
import cn.alsafen.liveplus.bean.PopularityRankingEntry;
import cn.alsafen.liveplus.gift.RewardLayout;
import cn.alsafen.liveplus.gift.SendGiftBean;
import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.fragment.adapter.ScdFragmentPopularityAdapter;
import net.renleria.fragment.entry.ToBuyGiftEvent;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.framework.utils.KLog;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.java_websocket.utils.FormatUtils;
import net.renleria.model.ScheduleIdParam;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.pojo.SupportPlayerInfoResp;
import net.renleria.util.AnimatorUtil;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.SpanUtils;
import net.renleria.util.ToastUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.DisableScrollLinearLayoutManager;
import net.renleria.view.GiftPop;
import net.renleria.woaobi.AoBiRechargePop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the adapter's load-more listener and the swipe layout's refresh listener. Both
 * callbacks return early when no schedule was supplied, because every request reads the schedule
 * id.
 */
public class SchedulePopularityFragment extends BaseFragment implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Receives one entry per matching gift in onToBuyGiftEvent. Its onPause, onResume and
     * onDestroy are forwarded from the fragment's own lifecycle methods.
     */
    @BindView(R.id.giftRewardLayout)
    public RewardLayout giftRewardLayout;

    @BindView(R.id.fragment_popular_hot_01_iv_head)
    public CircleImageView fragmentPopularHot01IvHead;
    @BindView(R.id.fragment_popular_hot_01_sort)
    public TextView fragmentPopularHot01Sort;
    @BindView(R.id.fragment_popular_hot_01_tv_count)
    public TextView fragmentPopularHot01TvCount;
    @BindView(R.id.fragment_popular_hot_01_tv_sup)
    public TextView fragmentPopularHot01TvSup;
    @BindView(R.id.fragment_popular_hot_01_tv_name)
    public TextView fragmentPopularHot01TvName;
    @BindView(R.id.fragment_popular_hot_02_iv_head)
    public CircleImageView fragmentPopularHot02IvHead;
    @BindView(R.id.fragment_popular_hot_02_sort)
    public TextView fragmentPopularHot02Sort;
    @BindView(R.id.fragment_popular_hot_02_tv_count)
    public TextView fragmentPopularHot02TvCount;
    @BindView(R.id.fragment_popular_hot_02_tv_sup)
    public TextView fragmentPopularHot02TvSup;
    @BindView(R.id.fragment_popular_hot_02_tv_name)
    public TextView fragmentPopularHot02TvName;
    @BindView(R.id.fragment_popular_hot_03_iv_head)
    public CircleImageView fragmentPopularHot03IvHead;
    @BindView(R.id.fragment_popular_hot_03_sort)
    public TextView fragmentPopularHot03Sort;
    @BindView(R.id.fragment_popular_hot_03_tv_count)
    public TextView fragmentPopularHot03TvCount;
    @BindView(R.id.fragment_popular_hot_03_tv_sup)
    public TextView fragmentPopularHot03TvSup;
    @BindView(R.id.fragment_popular_hot_03_tv_name)
    public TextView fragmentPopularHot03TvName;

    @BindView(R.id.fragment_popular_iv_homeTeamLogo)
    public CircleImageView fragmentPopularIvHomeTeamLogo;
    @BindView(R.id.fragment_popular_tv_homeTeamName)
    public TextView fragmentPopularTvHomeTeamName;

    @BindView(R.id.fragment_popular_tv_homeCount)
    public TextView fragmentPopularTvHomeCount;
    @BindView(R.id.fragment_popular_rel_home_panel)
    public RelativeLayout fragmentPopularRelHomePanel;
    @BindView(R.id.fragment_popular_rel_away_panel)
    public RelativeLayout fragmentPopularRelAwayPanel;
    @BindView(R.id.fragment_popular_tv_awayCount)
    public TextView fragmentPopularTvAwayCount;

    @BindView(R.id.fragment_popular_tv_awayTeamName)
    public TextView fragmentPopularTvAwayTeamName;
    @BindView(R.id.fragment_popular_iv_awayTeamLogo)
    public CircleImageView fragmentPopularIvAwayTeamLogo;

    @BindView(R.id.fragment_popular_watcher_01_iv_head)
    public CircleImageView fragmentPopularWatcher01IvHead;
    @BindView(R.id.fragment_popular_watcher_01_sort)
    public TextView fragmentPopularWatcher01Sort;
    @BindView(R.id.fragment_popular_watcher_01_tv_count)
    public TextView fragmentPopularWatcher01TvCount;
    @BindView(R.id.fragment_popular_watcher_01_tv_name)
    public TextView fragmentPopularWatcher01TvName;
    @BindView(R.id.fragment_popular_watcher_02_iv_head)
    public CircleImageView fragmentPopularWatcher02IvHead;
    @BindView(R.id.fragment_popular_watcher_02_sort)
    public TextView fragmentPopularWatcher02Sort;
    @BindView(R.id.fragment_popular_watcher_02_tv_count)
    public TextView fragmentPopularWatcher02TvCount;
    @BindView(R.id.fragment_popular_watcher_02_tv_name)
    public TextView fragmentPopularWatcher02TvName;
    @BindView(R.id.fragment_popular_watcher_03_iv_head)
    public CircleImageView fragmentPopularWatcher03IvHead;
    @BindView(R.id.fragment_popular_watcher_03_sort)
    public TextView fragmentPopularWatcher03Sort;
    @BindView(R.id.fragment_popular_watcher_03_tv_count)
    public TextView fragmentPopularWatcher03TvCount;
    @BindView(R.id.fragment_popular_watcher_03_tv_name)
    public TextView fragmentPopularWatcher03TvName;
    @BindView(R.id.fragment_popular_hot_tv_toContribution)
    public TextView fragmentPopularHotTvToContribution;
    @BindView(R.id.fragment_popular_tv_awaySup)
    public TextView fragmentPopularTvAwaySup;
    @BindView(R.id.fragment_popular_tv_homeSup)
    public TextView fragmentPopularTvHomeSup;

    @BindView(R.id.fragment_popular_hot_ll_top)
    public LinearLayout fragmentPopularHotLlTop;
    @BindView(R.id.fragment_popular_ll_hot)
    public LinearLayout fragmentPopularLlHot;
    @BindView(R.id.fragment_popular_ll_watcher)
    public LinearLayout fragmentPopularLlWatcher;
    @BindView(R.id.fragment_popular_watcher_iv_bottom_head)
    public CircleImageView fragmentPopularWatcherIvBottomHead;
    @BindView(R.id.fragment_popular_watcher_tv_bottom_sort)
    public TextView fragmentPopularWatcherTvBottomSort;
    @BindView(R.id.fragment_popular_watcher_rel_bottom)
    public RelativeLayout fragmentPopularWatcherRelBottom;
    @BindView(R.id.fragment_popular_watcher_ll_top)
    public LinearLayout fragmentPopularWatcherLlTop;
    @BindView(R.id.fragment_popular_watcher_iv_back)
    public ImageView fragmentPopularWatcherIvBack;
    @BindView(R.id.mRecyclerViewHot)
    public RecyclerView mRecyclerViewHot;
    @BindView(R.id.mRecyclerViewWatcher)
    public RecyclerView mRecyclerViewWatcher;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mNestedScrollView)
    public NestedScrollView mNestedScrollView;

    /**
     * Set only by bindHotTop from a first page with at least three records. They stay null until
     * then, which is why each podium support click checks for null first.
     */
    public PopularityRankingEntry hotFirst, hotSecond, hotThird;
    /**
     * Two instances of the same adapter class, built with true for the player list and false for
     * the watcher list. The player adapter alone has load more and child clicks attached.
     */
    public ScdFragmentPopularityAdapter hotAdapter, watcherAdapter;
    /**
     * Read from the arguments in onCreateView. When it is null, initView stops before any request
     * is made, and onRefresh and onLoadMore return at once.
     */
    public Schedule schedule;

    /**
     * Copy of the argument status taken when the view is created; only this copy decides whether
     * pull to refresh is enabled.
     */
    public int initialStatus;

    /**
     * Passed unchanged to the support message request.
     */
    public int status;

    /**
     * One-based page number for the player ranking. It is incremented before a request and
     * decremented again when a later page fails, so the next attempt asks for the same page.
     */
    public int page = 1;

    /**
     * Read only by the scroll-to-bottom path, so it stops that path from requesting pages after
     * the server reports no more. It is written only by player ranking responses.
     */
    public boolean hasMore = true;

    /**
     * Builds the fragment with the schedule stored as a Serializable under "schedule" and the
     * status under "status"; onCreateView reads back exactly these keys.
     */
    public static SchedulePopularityFragment newInstance(Schedule schedule, int status) {
        SchedulePopularityFragment fragment=new SchedulePopularityFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("schedule",schedule);
        bundle.putInt("status",status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so onToBuyGiftEvent can
        // fire for the whole fragment lifetime, including while the view is not shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_popularity, container, false);
        // Binding must come before initView, since initView touches the bound views right away.
        ButterKnife.bind(this, view);
        // Without arguments, schedule stays null and the statuses stay 0, so initView sets up the
        // lists but loads nothing.
        if(getArguments()!=null){
            schedule = (Schedule) getArguments().getSerializable("schedule");
            status=getArguments().getInt("status");
            initialStatus=status;
        }
        initView();
        return view;
    }

    private void initView() {
        // The adapter is set before anything is put into the reward layout by onToBuyGiftEvent.
        giftRewardLayout.setGiftAdapter(new GiftRewardAdapter(requireActivity()));
        mSwipeRefreshLayout.setColorSchemeColors(AppUtils.getColor(R.color.color_FD6B3C));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        if (initialStatus == 1 || initialStatus == 5 || initialStatus == 3) {
            // 这些状态下禁用下拉刷新
            mSwipeRefreshLayout.setEnabled(false);
        } else {
            mSwipeRefreshLayout.setEnabled(true);
        }
        // All six rank labels, three podium and three watcher slots, use the same font asset.
        fragmentPopularHot02Sort.setTypeface(TypefaceUtil.get(requireActivity(), "italic_black_bold.ttf"));
        fragmentPopularHot01Sort.setTypeface(TypefaceUtil.get(requireActivity(), "italic_black_bold.ttf"));
        fragmentPopularHot03Sort.setTypeface(TypefaceUtil.get(requireActivity(), "italic_black_bold.ttf"));
        fragmentPopularWatcher02Sort.setTypeface(TypefaceUtil.get(requireActivity(), "italic_black_bold.ttf"));
        fragmentPopularWatcher01Sort.setTypeface(TypefaceUtil.get(requireActivity(), "italic_black_bold.ttf"));
        fragmentPopularWatcher03Sort.setTypeface(TypefaceUtil.get(requireActivity(), "italic_black_bold.ttf"));

        // Both lists sit in the fragment's NestedScrollView, and the scroll listener set further
        // down also triggers player paging, alongside the adapter's load-more module.
        mRecyclerViewHot.setLayoutManager(new DisableScrollLinearLayoutManager(requireActivity()));
        // Both lists get an 18 dp spacing, converted to pixels for the current screen.
        mRecyclerViewHot.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(requireActivity(), 18)));
        mRecyclerViewWatcher.setLayoutManager(new DisableScrollLinearLayoutManager(requireActivity()));
        mRecyclerViewWatcher.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(requireActivity(), 18)));

        hotAdapter = new ScdFragmentPopularityAdapter(requireActivity(), new ArrayList<>(), true);
        watcherAdapter = new ScdFragmentPopularityAdapter(requireActivity(), new ArrayList<>(), false);
        mRecyclerViewHot.setAdapter(hotAdapter);
        hotAdapter.addChildClickViewIds(R.id.item_hot_tv_sup);
        // The player list holds only the entries below the podium on the first page, so the tapped
        // position indexes the entry shown in that row.
        hotAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Ignores a second tap that comes too soon, so one gift popup opens per quick tap.
                if (!AppUtils.isFastDoubleClick()) {
                    supportPlayer(hotAdapter.getData().get(position));
                }
            }
        });
        mRecyclerViewWatcher.setAdapter(watcherAdapter);
        // Auto load more calls onLoadMore when the end is reached, but not when the first page is
        // shorter than the screen.
        hotAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        hotAdapter.getLoadMoreModule().setEnableLoadMore(true);
        hotAdapter.getLoadMoreModule().setAutoLoadMore(true);
        hotAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // Everything below needs the schedule: team names and logos, the scroll paging listener
        // and all three requests.
        if (schedule == null) {
            return;
        }
        LogoGlide.team(schedule.getHomeTeamLogoUrl()).into(fragmentPopularIvHomeTeamLogo);
        LogoGlide.team(schedule.getAwayTeamLogoUrl()).into(fragmentPopularIvAwayTeamLogo);
        fragmentPopularTvHomeTeamName.setText(schedule.getHomeTeamName());
        fragmentPopularTvAwayTeamName.setText(schedule.getAwayTeamName());

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {


            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Exact equality with the child's measured height minus the viewport height means
                // the bottom was reached. For example, a 3000 px child in a 1200 px viewport
                // triggers at scrollY 1800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    //滚动到底，触发加载更多
                    KLog.e("zzz", "滚动到底");
                    if (hasMore) {
                        // Shares the page counter with onLoadMore; the request reads page when it
                        // is made, so the increment must come first.
                        page++;
                        loadPlayerRanking();
                    }
                }
                // Scrolling down reports true to the owner and scrolling up reports false; equal
                // offsets report nothing.
                if (scrollY > oldScrollY) {
                    KLog.e("zzz", "向下滚动");
                    if (scrollCallback != null) {
                        scrollCallback.onScrollEnable(true);
                    }
                }
                if (scrollY < oldScrollY) {
                    KLog.e("zzz", "向上滚动");
                    if (scrollCallback != null) {
                        scrollCallback.onScrollEnable(false);
                    }
                }
            }
        });
        // Starts paging from the first page so the podium and list are rebuilt from scratch.
        page = 1;
        loadSupportMessage();
        loadPlayerRanking();
        loadWatcherRanking();
    }

    /**
     * A non-200 code and a failed request both fall back to zero counts, which updateSupportBar
     * draws as an even split.
     */
    private void loadSupportMessage() {
        ScheduleService.getInstance()
                .fetchScheduleSupportMessage(schedule.getScheduleId(), status)
                .subscribe(res -> {
                    if (res.getCode() != 200) {
                        updateSupportBar(0, 0);
                        return;
                    }
                    updateSupportBar(res.getData().getHomeSupport(), res.getData().getAwaySupport());
                }, throwable -> {
                    updateSupportBar(0, 0);
                });
    }

    /**
     * Fetches 20 entries for the current page. On page 1 the first three fill the podium and the
     * rest replace the list, while later pages are appended. Empty, non-200 and failed responses
     * show the clickable empty view, which opens the home-side gift popup.
     */
    private void loadPlayerRanking() {
        ScheduleIdParam idParam = new ScheduleIdParam(String.valueOf(schedule.getScheduleId()));
        LeagueService.getInstance().getPlayerPopularData(GsonUtil.toJson(idParam), page, 20)
                .subscribe(res -> {
                    if (res.getCode() == 200 && res.getData() != null) {
                        if (res.getData().getRecords() != null && res.getData().getRecords().size() > 0) {
                            if (page == 1) {
                                // The total is taken from the full record count, before the podium
                                // entries are removed below.
                                hotAdapter.setTotalSize(res.getData().getRecords().size());
                                // With one or two records there is no podium, and every record
                                // goes into the list.
                                if (res.getData().getRecords().size() < 3) {
                                    fragmentPopularHotLlTop.setVisibility(View.GONE);
                                    hotAdapter.setList(res.getData().getRecords());
                                } else {
                                    fragmentPopularHotLlTop.setVisibility(View.VISIBLE);
                                    // Must run before the sub-list clear, because that clear
                                    // removes the first three entries from this same list object
                                    // and shifts the rest down.
                                    bindHotTop(res.getData().getRecords());
                                    List<PopularityRankingEntry> needDatas = res.getData().getRecords();
                                    // Clearing a sub-list view removes those entries from the
                                    // backing list, so needDatas now starts at the fourth ranked
                                    // entry. For example, 20 records leave 17 in the list.
                                    needDatas.subList(0, 3).clear();
                                    hotAdapter.setList(needDatas);
                                }
                            } else {
                                hotAdapter.addData(res.getData().getRecords());
                            }
                            if (res.getData().getRecords().size() < 20) {
                                // When the server returns fewer than 20, the load-more module is
                                // ended and the scroll path is blocked until a later full page
                                // sets hasMore back to true.
                                hasMore = false;
                                hotAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                hotAdapter.getLoadMoreModule().loadMoreComplete();
                                hasMore = true;
                            }
                        } else {
                            // An empty first page shows the empty view, while an empty later page
                            // only ends load more; hasMore is turned off in both cases.
                            if (page == 1) {
                                CommonAdapterEmptyViewUtil.setNoPlayerRankDataHasTextEmptyView(hotAdapter);
                                // The empty layout may not exist; the click listener is attached
                                // only when it does.
                                if (hotAdapter.getEmptyLayout() != null)
                                    hotAdapter.getEmptyLayout().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showGiftPop(true, null, 3);
                                        }
                                    });
                            } else {
                                hotAdapter.getLoadMoreModule().loadMoreEnd(true);
                            }
                            hasMore = false;
                        }
                    } else {
                        CommonAdapterEmptyViewUtil.setNoPlayerRankDataHasTextEmptyView(hotAdapter);
                        if (hotAdapter.getEmptyLayout() != null)
                            hotAdapter.getEmptyLayout().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showGiftPop(true, null, 3);
                                }
                            });
                    }
                    // Called for each response, since this is one of three requests that a single
                    // pull to refresh starts.
                    hideRefreshing();
                }, throwable -> {
                    hideRefreshing();
                    // Only later pages roll back, so a retry asks for the same page; a failed
                    // first page keeps page at 1.
                    if (page > 1) {
                        page--;
                        hotAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    CommonAdapterEmptyViewUtil.setNoPlayerRankDataHasTextEmptyView(hotAdapter);
                    if (hotAdapter.getEmptyLayout() != null)
                        hotAdapter.getEmptyLayout().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showGiftPop(true, null, 3);
                            }
                        });
                });
    }

    /**
     * Loads the full watcher ranking in one request with no paging. Three or more entries fill the
     * watcher podium, and the remainder goes to the list.
     */
    private void loadWatcherRanking() {
        LeagueService.getInstance().getWatcherPopularData(String.valueOf(schedule.getScheduleId()))
                .subscribe(res -> {
                    if (res.getCode() == 200 && res.getData() != null &&
                            res.getData().getRanking() != null && res.getData().getRanking().size() > 0) {
                        // The podium is hidden with fewer than three entries, and then every entry
                        // stays in the list.
                        if (res.getData().getRanking().size() < 3) {
                            fragmentPopularWatcherLlTop.setVisibility(View.GONE);
                        } else {
                            fragmentPopularWatcherLlTop.setVisibility(View.VISIBLE);
                            bindWatcherTop(res.getData().getRanking());
                        }
                        // The count is set from the full ranking before the top three are removed.
                        watcherAdapter.setTotalSize(res.getData().getRanking().size());
                        if (res.getData().getRanking().size() < 3) {
                            watcherAdapter.setList(res.getData().getRanking());
                        } else {
                            List<PopularityRankingEntry> needDatas = res.getData().getRanking();
                            // As with the player list, this removes the podium entries from the
                            // response's own list after bindWatcherTop has read them.
                            needDatas.subList(0, 3).clear();
                            watcherAdapter.setList(needDatas);
                        }
                    } else {
                        // A non-200 code, missing data or an empty ranking all show the plain
                        // empty view, which has no click action, unlike the player list.
                        CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(watcherAdapter);
                    }
                    hideRefreshing();
                }, throwable -> {
                    hideRefreshing();
                    CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(watcherAdapter);
                });
    }


    /**
     * Splits the bar width by each side's share of the support, and keeps both sides at least 108
     * dp wide.
     */
    private void updateSupportBar(int homeCount, int awayCount) {
        // The response can arrive after the fragment has left its activity; the width calculation
        // needs one, so it stops here.
        if (getActivity() == null) {
            return;
        }
        // Computed as a float so the division below yields a fraction and not integer zero.
        float all = homeCount + awayCount;
        // update txt
        fragmentPopularTvHomeCount.setText(String.valueOf(homeCount));
        fragmentPopularTvAwayCount.setText(String.valueOf(awayCount));

        // update bar
        RelativeLayout.LayoutParams homeParam = (RelativeLayout.LayoutParams) fragmentPopularRelHomePanel.getLayoutParams();
        RelativeLayout.LayoutParams awayParam = (RelativeLayout.LayoutParams) fragmentPopularRelAwayPanel.getLayoutParams();

        // Usable width is the screen width less 18 dp and 5 dp. For example, a 1080 px screen at
        // density 3 gives 1080 − 54 − 15 = 1011 px.
        float layoutWidth = DisplayUtil.getWidthInPx(getActivity()) - UIUtil.dip2px(getActivity(), 18d) - UIUtil.dip2px(getActivity(), 5d);
        // With no support on either side, the bar splits evenly instead of dividing by zero.
        float homeLayoutFloat = all != 0 ? (float) homeCount / all : 0.5f;

        int homeShowWidth = UIUtil.dip2px(getActivity(), 108);
        // The home side's upper bound leaves the away side its 108 dp minimum. With the example
        // above this is 1011 − 324 = 687 px.
        int awayShowWidth = (int) layoutWidth - homeShowWidth;
        int homeWidth = (int) (homeLayoutFloat * layoutWidth);
        // 主队宽度限制在 [homeShowWidth, awayShowWidth] 之间
        float homeFinalWidth;
        // Worked example with 1011 px and a 324 px minimum: home 10, away 90 gives 101 px, raised
        // to 324, so away gets 687. Home 90, away 10 gives 909 px, lowered to 687, so away gets
        // 324.
        if (homeWidth < homeShowWidth) {
            homeFinalWidth = homeShowWidth;
        } else {
            homeFinalWidth = homeWidth <= awayShowWidth ? homeWidth : awayShowWidth;
        }
        homeParam.width = (int) homeFinalWidth;
        // The away width is always the remainder, so the two panels together fill the usable
        // width.
        awayParam.width = (int) (layoutWidth - homeFinalWidth);
        // update parent rl
        fragmentPopularRelHomePanel.setLayoutParams(homeParam);
        fragmentPopularRelAwayPanel.setLayoutParams(awayParam);
    }

    /**
     * Expects at least three records; the caller only invokes it after checking the size. It also
     * keeps the three entries for the podium support buttons.
     */
    private void bindHotTop(List<PopularityRankingEntry> records) {
        hotFirst = records.get(0);
        hotSecond = records.get(1);
        hotThird = records.get(2);
        LogoGlide.user(records.get(0).getLogo()).into(fragmentPopularHot01IvHead);
        fragmentPopularHot01TvName.setText(records.get(0).getName());
        fragmentPopularHot01TvCount.setText(records.get(0).getCount());
        // Entries marked home get the red color and icon, and the others get the blue away ones.
        fragmentPopularHot01TvCount.setTextColor(
                AppUtils.getColor(records.get(0).isHome() ? R.color.color_D12E21 : R.color.color_2354CC));
        Drawable drawable = AppUtils.getDrawable(records.get(0).isHome() ? R.drawable.icon_hot_red_home : R.drawable.icon_hot_blue_away);
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum size
        // is used for them.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        fragmentPopularHot01TvCount.setCompoundDrawables(drawable, null, null, null);

        LogoGlide.user(records.get(1).getLogo()).into(fragmentPopularHot02IvHead);
        fragmentPopularHot02TvName.setText(records.get(1).getName());
        fragmentPopularHot02TvCount.setText(records.get(1).getCount());
        fragmentPopularHot02TvCount.setTextColor(
                AppUtils.getColor(records.get(1).isHome() ? R.color.color_D12E21 : R.color.color_2354CC));
        Drawable drawable1 = AppUtils.getDrawable(records.get(1).isHome() ? R.drawable.icon_hot_red_home : R.drawable.icon_hot_blue_away);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        fragmentPopularHot02TvCount.setCompoundDrawables(drawable1, null, null, null);

        LogoGlide.user(records.get(2).getLogo()).into(fragmentPopularHot03IvHead);
        fragmentPopularHot03TvName.setText(records.get(2).getName());
        fragmentPopularHot03TvCount.setText(records.get(2).getCount());
        fragmentPopularHot03TvCount.setTextColor(
                AppUtils.getColor(records.get(2).isHome() ? R.color.color_D12E21 : R.color.color_2354CC));
        Drawable drawable2 = AppUtils.getDrawable(records.get(2).isHome() ? R.drawable.icon_hot_red_home : R.drawable.icon_hot_blue_away);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        fragmentPopularHot03TvCount.setCompoundDrawables(drawable2, null, null, null);
    }

    /**
     * Expects at least three entries, as checked by loadWatcherRanking. Each count is drawn as a
     * grey prefix followed by the value in bold orange.
     */
    private void bindWatcherTop(List<PopularityRankingEntry> records) {
        LogoGlide.user(records.get(0).getLogo()).into(fragmentPopularWatcher01IvHead);
        fragmentPopularWatcher01TvName.setText(records.get(0).getName());
        SpanUtils.with(fragmentPopularWatcher01TvCount)
                .append("贡献值 ")
                .setForegroundColor(AppUtils.getColor(R.color.color_8E939E))
                .append(records.get(0).getCount()).setBold()
                .setForegroundColor(AppUtils.getColor(R.color.color_FF6221))
                .create();

        LogoGlide.user(records.get(1).getLogo()).into(fragmentPopularWatcher02IvHead);
        fragmentPopularWatcher02TvName.setText(records.get(1).getName());
        SpanUtils.with(fragmentPopularWatcher02TvCount)
                .append("贡献值 ")
                .setForegroundColor(AppUtils.getColor(R.color.color_8E939E))
                .append(records.get(1).getCount()).setBold()
                .setForegroundColor(AppUtils.getColor(R.color.color_FF6221))
                .create();

        LogoGlide.user(records.get(2).getLogo()).into(fragmentPopularWatcher03IvHead);
        fragmentPopularWatcher03TvName.setText(records.get(2).getName());
        SpanUtils.with(fragmentPopularWatcher03TvCount)
                .append("贡献值 ")
                .setForegroundColor(AppUtils.getColor(R.color.color_8E939E))
                .append(records.get(2).getCount()).setBold()
                .setForegroundColor(AppUtils.getColor(R.color.color_FF6221))
                .create();
    }

    /**
     * The request callbacks can run when no refresh is active, or after the views are gone, so
     * both cases are checked before stopping the spinner.
     */
    private void hideRefreshing() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Optional listener told the scroll direction of the nested scroll view; it stays null until
     * set, and every call checks for null.
     */
    public ScrollCallback scrollCallback;

    public void setOnScrollCallback(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public interface ScrollCallback {

        void onScrollEnable(boolean enable);
    }

    /**
     * Receives each gift the popups send; if none is set, the send is dropped.
     */
    public GiftCallback giftCallback;

    public void setOnGiftCallback(GiftCallback giftCallback) {
        this.giftCallback = giftCallback;
    }

    @OnClick({R.id.fragment_popular_hot_01_tv_sup, R.id.fragment_popular_hot_02_tv_sup, R.id.fragment_popular_hot_03_tv_sup, R.id.fragment_popular_hot_tv_toContribution,
            R.id.fragment_popular_watcher_iv_back, R.id.fragment_popular_tv_awaySup, R.id.fragment_popular_tv_homeSup})
    public void onViewClicked(View view) {
        // Taps in quick succession are dropped, so one tap starts at most one popup or animation.
        if (AppUtils.isFastDoubleClick(600)) {
            return;
        }
        switch (view.getId()) {
            case R.id.fragment_popular_hot_01_tv_sup:
                if (hotFirst != null) {
                    supportPlayer(hotFirst);
                }
                break;
            case R.id.fragment_popular_hot_02_tv_sup:
                if (hotSecond != null) {
                    supportPlayer(hotSecond);
                }
                break;
            case R.id.fragment_popular_hot_03_tv_sup:
                if (hotThird != null) {
                    supportPlayer(hotThird);
                }
                break;
            case R.id.fragment_popular_hot_tv_toContribution:
                // Returns while the watcher panel is already showing, so the slide-in animation is
                // not run a second time.
                if (fragmentPopularLlWatcher.getVisibility() == View.VISIBLE) {
                    return;
                }
                // The watcher panel becomes visible when the animation starts and the hot panel is
                // hidden only at its end, so both show during the slide.
                AnimatorUtil.transXInAnim(fragmentPopularLlWatcher, new AnimatorUtil.AnimListener() {
                    @Override
                    public void onStart() {
                        fragmentPopularLlWatcher.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onEnd() {
                        fragmentPopularLlHot.setVisibility(View.GONE);
                    }

                }).start();
                break;
            // Team support buttons open a popup that is not tied to a player, passing which side
            // was tapped.
            case R.id.fragment_popular_tv_awaySup:
                showGiftPop(false, null,3);
                break;
            case R.id.fragment_popular_tv_homeSup:
                showGiftPop(true, null,3);
                break;
            case R.id.fragment_popular_watcher_iv_back:
                // Reverses the slide-in: the hot panel returns at the start and the watcher panel
                // is hidden once the slide-out ends.
                AnimatorUtil.transXOutAnim(fragmentPopularLlWatcher, new AnimatorUtil.AnimListener() {
                    @Override
                    public void onStart() {
                        fragmentPopularLlHot.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onEnd() {
                        fragmentPopularLlWatcher.setVisibility(View.GONE);
                    }

                }).start();
                break;
        }
    }

    /**
     * Stops with a toast when the shared gift list is empty. Otherwise it copies the entry's user,
     * name, team, team-player and jersey fields into the request object for a player popup.
     */
    private void supportPlayer(PopularityRankingEntry hotFirst) {
        if (CollectionUtil.isEmpty(RenleriaApplication.mGiftList)) {
            ToastUtil.shortText("暂无礼物数据");
            return;
        }
        if (hotFirst != null) {
            SupportPlayerInfoResp supportPlayerInfoResp = new SupportPlayerInfoResp();
            supportPlayerInfoResp.setUserId(hotFirst.getUserId());
            supportPlayerInfoResp.setPlayerName(hotFirst.getName());
            supportPlayerInfoResp.setTeamId(hotFirst.getTeamId());
            supportPlayerInfoResp.setTeamPlayerId(hotFirst.getTeamPlayerId());
            supportPlayerInfoResp.setJerseyNumber(hotFirst.getJerseyNumber());

            // Opens the popup of type 2, which needs the player request object; the side argument
            // is unused on this path.
            showGiftPop(false, supportPlayerInfoResp,2);
        }
    }

    /**
     * Type 2 builds a popup for a player request with the schedule id. Any other type builds one
     * for the home or away side with the whole schedule. Both variants forward sends to
     * giftCallback as a ToBuyGiftEvent and open recharge the same way.
     */
    private void showGiftPop(boolean isHome, SupportPlayerInfoResp supportPlayerInfoResp, int type) {
        GiftPop giftPop = null;
        if (type == 2) {
            giftPop = new GiftPop(requireActivity(),2, 0, supportPlayerInfoResp, schedule.getScheduleId()) {
                @Override
                public void onSend(GiftInfoResponse gift, int count, boolean anonymity, HostUser presenterUser,
                                   String supporterNickname,
                                   String supporterLogo, MessageExtendInfoParam messageExtendInfoParam) {
                    if (SchedulePopularityFragment.this.giftCallback != null) {
                        SchedulePopularityFragment.this.giftCallback.onSendGift(new ToBuyGiftEvent(gift, count, anonymity, presenterUser, supporterNickname, supporterLogo, messageExtendInfoParam));
                    }
                }

                @Override
                public void onRecharge() {
                    // Recharge needs the shared coin product data; when it has not been loaded,
                    // only an error toast is shown.
                    if (RenleriaApplication.mCoinProductData == null) {
                        ToastUtil.dataErrorAgain();
                        return;
                    }
                    new XPopup.Builder(requireActivity())
                            .asCustom(new AoBiRechargePop(requireActivity(), requireActivity(), RenleriaApplication.mCoinProductData, true, ""))
                            .show();
                }
            };
        } else {
            giftPop = new GiftPop(requireActivity(),3, 0, isHome, this.schedule, null) {
                @Override
                public void onSend(GiftInfoResponse gift, int count, boolean anonymity, HostUser presenterUser,
                                   String supporterNickname,
                                   String supporterLogo, MessageExtendInfoParam messageExtendInfoParam) {
                    if (SchedulePopularityFragment.this.giftCallback != null) {
                        SchedulePopularityFragment.this.giftCallback.onSendGift(new ToBuyGiftEvent(gift, count, anonymity, presenterUser, supporterNickname, supporterLogo, messageExtendInfoParam));
                    }
                }

                @Override
                public void onRecharge() {
                    if (RenleriaApplication.mCoinProductData == null) {
                        ToastUtil.dataErrorAgain();
                        return;
                    }
                    new XPopup.Builder(requireActivity())
                            .asCustom(new AoBiRechargePop(requireActivity(), requireActivity(), RenleriaApplication.mCoinProductData, true, ""))
                            .show();
                }
            };
        }
        new XPopup.Builder(requireActivity())
                .asCustom(giftPop)
                .show();
    }

    public interface GiftCallback {
        void onSendGift(ToBuyGiftEvent event);
    }

    @Override
    public void freshFragment() {

    }

    /**
     * Unregisters from the EventBus so no events reach this fragment after it is destroyed, then
     * releases the reward layout.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (giftRewardLayout != null) {
            giftRewardLayout.onDestroy();
        }
    }

    @Override
    public void onLoadMore() {
        if (schedule == null) {
            return;
        }
        // Called by the adapter's load-more module and shares page with the scroll-to-bottom path;
        // a failed request undoes this increment.
        page += 1;
        loadPlayerRanking();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (giftRewardLayout != null) {
            giftRewardLayout.onPause();
        }
    }

    @Override
    public void onRefresh() {
        // Without a schedule there is nothing to reload, so the spinner started by the pull is
        // stopped right away.
        if (schedule == null) {
            hideRefreshing();
            return;
        }
        // Resetting page makes the player response replace the list and rebuild the podium,
        // instead of appending.
        page = 1;
        loadSupportMessage();
        loadPlayerRanking();
        loadWatcherRanking();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (giftRewardLayout != null) {
            giftRewardLayout.onResume();
        }
    }

    /**
     * EventBus delivers this on the main thread, which the reward layout needs. Events without
     * extend info are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToBuyGiftEvent(ToBuyGiftEvent event) {
        if (event == null || event.getExtendInfo() == null) return;

        MessageExtendInfoParam messageExtendInfoParam = event.getExtendInfo();

        // Looks up the sent gift's icon by id in the shared gift list; every gift whose id matches
        // adds one entry, so duplicate ids add more than one.
        for (GiftInfoResponse tempGift : RenleriaApplication.mGiftList) {
            if (tempGift.getId() == messageExtendInfoParam.getGiftId()) {
                giftRewardLayout.put(new SendGiftBean(
                        messageExtendInfoParam.getTeamPlayerId(),
                        messageExtendInfoParam.getGiftId(),
                        "送给" + FormatUtils.getGiftDesc(messageExtendInfoParam),
                        messageExtendInfoParam.getUserNickName(),
                        messageExtendInfoParam.getLogo(),
                        tempGift.getIcon(),
                        3000L));
            }
        }
    }
}
