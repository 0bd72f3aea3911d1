/*
 * Shows a paged popularity ranking for one league, for players or for teams as chosen by
 * fragmentType in the arguments. onCreateView binds the views, sets up swipe-refresh and the
 * load-more list, then reads leagueId and fragmentType and calls loadData, which sends the player
 * or team request. On the first page, a result of three or more rows fills the podium header with
 * the first three and gives the rest to the adapter; later pages are appended. onRefresh resets
 * and onLoadMore advances the page counter of the active type before loading, and the error
 * handlers step that counter back when a later page fails.
 */
package cn.alsafen.liveplus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alsafen.liveplus.adapter.FragmentPopularityAdapter;
import cn.alsafen.liveplus.bean.PopularityRankingEntry;
import cn.alsafen.liveplus.bean.param.LeagueIdParam;
import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.fragment.BaseFragment;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.network.service.LeagueService;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;

/**
 * The fragment is its own refresh and load-more listener; initViews registers this instance with
 * the swipe layout and with the adapter's load-more module.
 */
public class PlayerPopularFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.popular_player_02_sort)
    public TextView popularPlayer02Sort;
    @BindView(R.id.popular_player_02_iv_head)
    public CircleImageView popularPlayer02IvHead;
    @BindView(R.id.popular_player_02_tv_name)
    public TextView popularPlayer02TvName;
    @BindView(R.id.popular_player_02_tv_count)
    public TextView popularPlayer02TvCount;
    @BindView(R.id.popular_player_01_sort)
    public TextView popularPlayer01Sort;
    @BindView(R.id.popular_player_01_iv_head)
    public CircleImageView popularPlayer01IvHead;
    @BindView(R.id.popular_player_01_tv_name)
    public TextView popularPlayer01TvName;
    @BindView(R.id.popular_player_01_tv_count)
    public TextView popularPlayer01TvCount;
    @BindView(R.id.popular_player_03_sort)
    public TextView popularPlayer03Sort;
    @BindView(R.id.popular_player_03_iv_head)
    public CircleImageView popularPlayer03IvHead;
    @BindView(R.id.popular_player_03_tv_name)
    public TextView popularPlayer03TvName;
    @BindView(R.id.popular_player_03_tv_count)
    public TextView popularPlayer03TvCount;
    @BindView(R.id.popular_player_ll_top)
    public LinearLayout popularPlayerLlTop;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Read from the arguments in onCreateView and wrapped in a LeagueIdParam for every request;
     * stays null when no arguments were set.
     */
    public String leagueId;
    /**
     * Page numbers start at 1 and only the counter matching fragmentType changes; a value of 1
     * takes the replace path (podium plus new list), any higher value appends.
     */
    public int playerPage = 1;
    public int teamPage = 1;
    public FragmentPopularityAdapter popularityAdapter;
    /**
     * Passed to the adapter's constructor in initViews; later pages reach the adapter through
     * setList and addData rather than through this field.
     */
    public List<PopularityRankingEntry> rankingEntries = new ArrayList<>();
    /**
     * loadData, onLoadMore and onRefresh only test for 0, so any other value is handled as the
     * team ranking.
     */
    public int fragmentType = 0;//0:球员 1:球队

    /**
     * Requests page playerPage with a page size of 20, and the same 20 is the last-page threshold
     * below. Example: a first page of 20 rows puts rows 0 to 2 on the podium, gives 17 to the
     * adapter and calls loadMoreComplete so scrolling can fetch page 2; a first page of 2 rows
     * hides the podium, lists both and ends load-more.
     */
    private void loadPlayerPopularity(LeagueIdParam leagueIdParam) {
        LeagueService.getInstance().getPlayerPopularData(GsonUtil.toJson(leagueIdParam), playerPage, 20)
                .subscribe(playerPopularityResponse -> {
                    // A non-200 code shows the empty view whatever page was requested.
                    if (playerPopularityResponse.getCode() == 200) {
                        if (playerPopularityResponse.getData() != null) {
                            if (null != playerPopularityResponse.getData().getRecords() && playerPopularityResponse.getData().getRecords().size() > 0) {
                                // size of the returned page, taken before the top three are cut off
                                int recordCount = playerPopularityResponse.getData().getRecords().size();
                                if (playerPage == 1) {
                                    // The total passed here is the full first-page count,
                                    // including the three rows that move to the podium.
                                    popularityAdapter.setTotalSize(playerPopularityResponse.getData().getRecords().size());
                                    //刷新
                                    //获取前三名人员数据
                                    if (playerPopularityResponse.getData().getRecords().size() < 3) {
                                        //前三名隐藏
                                        popularPlayerLlTop.setVisibility(View.GONE);
                                        popularityAdapter.setList(playerPopularityResponse.getData().getRecords());
                                    } else {
                                        popularPlayerLlTop.setVisibility(View.VISIBLE);
                                        // Must run before the cut below, because it reads indices
                                        // 0 to 2 of this same list.
                                        showTopThree(playerPopularityResponse.getData().getRecords());
                                        List<PopularityRankingEntry> backList = playerPopularityResponse.getData().getRecords();
                                        // Clearing a subList view removes those elements from the
                                        // underlying list in place, so a 20-row page leaves 17
                                        // rows in backList.
                                        backList.subList(0, 3).clear();
                                        popularityAdapter.setList(backList);
                                    }
                                } else {
                                    //加载
                                    popularityAdapter.addData(playerPopularityResponse.getData().getRecords());
                                }
                                // Uses recordCount rather than the list size: after the cut a full
                                // 20-row first page holds 17 rows and would otherwise be taken as
                                // the last page.
                                if (recordCount < 20) {
                                    popularityAdapter.getLoadMoreModule().loadMoreEnd(true);
                                } else {
                                    popularityAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            } else {
                                // An empty page 1 means no ranking at all; an empty later page
                                // only means the previous page was the last one.
                                if (playerPage == 1) {
                                    CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(popularityAdapter);
                                } else {
                                    popularityAdapter.getLoadMoreModule().loadMoreEnd(true);
                                }
                            }
                        } else {
                            CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(popularityAdapter);
                        }

                    } else {
                        CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(popularityAdapter);
                    }
                    // Both the dialog and the refresh indicator are cleared on every success path,
                    // whichever branch ran above.
                    disMissDialog();
                    stopRefreshing();
                }, throwable -> {
                    disMissDialog();
                    stopRefreshing();
                    // Stepping playerPage back lets the next load-more request the same page
                    // again; for example page 2 failing returns the counter to 1.
                    if (playerPage > 1) {
                        playerPage--;
                        popularityAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    // Runs for every failure, first page or later, after the rollback above.
                    CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(popularityAdapter);
                });
    }


    /**
     * Mirrors loadPlayerPopularity but uses teamPage and the team endpoint. On failure the dialog
     * and the refresh indicator are cleared, a failed later page is reported to load-more and
     * teamPage steps back, and the list keeps its current rows.
     */
    private void loadTeamPopularity(LeagueIdParam leagueIdParam) {
        // The same page size of 20 is used as the last-page threshold below.
        LeagueService.getInstance().getTeamPopularData(GsonUtil.toJson(leagueIdParam), teamPage, 20)
                .subscribe(playerPopularityResponse -> {
                    if (playerPopularityResponse.getCode() == 200) {
                        if (playerPopularityResponse.getData() != null) {
                            if (null != playerPopularityResponse.getData().getRecords() && playerPopularityResponse.getData().getRecords().size() > 0) {
                                // size of the returned page, taken before the top three are cut off
                                int recordCount = playerPopularityResponse.getData().getRecords().size();
                                if (teamPage == 1) {
                                    popularityAdapter.setTotalSize(playerPopularityResponse.getData().getRecords().size());
                                    //刷新
                                    //获取前三名人员数据
                                    if (playerPopularityResponse.getData().getRecords().size() < 3) {
                                        //前三名隐藏
                                        popularPlayerLlTop.setVisibility(View.GONE);
                                        popularityAdapter.setList(playerPopularityResponse.getData().getRecords());
                                    } else {
                                        popularPlayerLlTop.setVisibility(View.VISIBLE);
                                        showTopThree(playerPopularityResponse.getData().getRecords());
                                        List<PopularityRankingEntry> backList = playerPopularityResponse.getData().getRecords();
                                        backList.subList(0, 3).clear();
                                        popularityAdapter.setList(backList);
                                    }
                                } else {
                                    //加载
                                    popularityAdapter.addData(playerPopularityResponse.getData().getRecords());
                                }
                                if (recordCount < 20) {
                                    popularityAdapter.getLoadMoreModule().loadMoreEnd(true);
                                } else {
                                    popularityAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            } else {
                                if (teamPage == 1) {
                                    CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(popularityAdapter);
                                } else {
                                    popularityAdapter.getLoadMoreModule().loadMoreEnd(true);
                                }
                            }
                        } else {
                            CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(popularityAdapter);
                        }

                    } else {
                        CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(popularityAdapter);
                    }
                    disMissDialog();
                    stopRefreshing();
                }, throwable -> {
                    disMissDialog();
                    stopRefreshing();
                    if (teamPage > 1) {
                        teamPage--;
                        popularityAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * The null check matters because the binding's unbind sets mSwipeRefreshLayout to null, while
     * responses can still arrive afterwards.
     */
    private void stopRefreshing() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void freshFragment() {
    }

    // 根据Bundle参数创建Fragment
    public static PlayerPopularFragment newInstance(String leagueId, int fragmentType) {
        PlayerPopularFragment fragment = new PlayerPopularFragment();
        // 创建Bundle
        Bundle bundle = new Bundle();
        bundle.putString("leagueId", leagueId);
        bundle.putInt("fragmentType", fragmentType);
        // 设置fragment的参数
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Dereferences the bound views, so it must follow ButterKnife.bind; it also creates
     * popularityAdapter, which every response handler uses, so it must run before any load.
     */
    private void initViews() {
        mSwipeRefreshLayout.setColorSchemeColors(AppUtils.getColor(R.color.color_FD6B3C));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(requireActivity(), 8)));
        popularityAdapter = new FragmentPopularityAdapter(requireActivity(), rankingEntries);
        mRecyclerView.setAdapter(popularityAdapter);
        popularityAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // With auto load-more on, scrolling to the list end calls onLoadMore on this fragment.
        popularityAdapter.getLoadMoreModule().setEnableLoadMore(true);
        popularityAdapter.getLoadMoreModule().setAutoLoadMore(true);
        popularityAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//当数据不满一页时，再数据不能满全屏幕一页时不能加载
        popularPlayer01Sort.setTypeface(TypefaceUtil.get(requireActivity(), "italic_black_bold.ttf"));
        popularPlayer02Sort.setTypeface(TypefaceUtil.get(requireActivity(), "italic_black_bold.ttf"));
        popularPlayer03Sort.setTypeface(TypefaceUtil.get(requireActivity(), "italic_black_bold.ttf"));
    }

    /**
     * Builds a new LeagueIdParam from leagueId on each call, so a refresh or a later page uses the
     * same league as the first load.
     */
    private void loadData() {
        LeagueIdParam param = new LeagueIdParam(leagueId);
        if (fragmentType == 0) {
            loadPlayerPopularity(param);
        } else {
            loadTeamPopularity(param);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_popular, container, false);
        // Order matters here: bind, then initViews, then loadData, because the loaders touch both
        // the bound views and the adapter.
        ButterKnife.bind(this, view);
        initViews();
        // 获取fragment的参数
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            leagueId = bundle.getString("leagueId");
            fragmentType = bundle.getInt("fragmentType");
            initUmShareDialog();
            loadData();
        }
        return view;
    }


    @Override
    public void onLoadMore() {
        // The counter is raised before the request; the matching error handler lowers it again
        // when that page fails.
        if (fragmentType == 0) {
            playerPage++;
        } else {
            teamPage++;
        }
        loadData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 sends the response down the replace path, which rebuilds the podium and
        // the whole list; the other type's counter is left as it was.
        if (fragmentType == 0) {
            playerPage = 1;
        } else {
            teamPage = 1;
        }
        loadData();
    }

    /**
     * Needs at least three entries, which the callers ensure by checking the size first. Index 0
     * fills the 01 views, index 1 the 02 views and index 2 the 03 views; names pass through
     * StringUtil.sub5Str first.
     */
    private void showTopThree(List<PopularityRankingEntry> rankingEntries) {
        LogoGlide.user(rankingEntries.get(0).getLogo()).into(popularPlayer01IvHead);
        popularPlayer01TvName.setText(StringUtil.sub5Str(rankingEntries.get(0).getName()));
        popularPlayer01TvCount.setText(rankingEntries.get(0).getCount());
        LogoGlide.user(rankingEntries.get(1).getLogo()).into(popularPlayer02IvHead);
        popularPlayer02TvName.setText(StringUtil.sub5Str(rankingEntries.get(1).getName()));
        popularPlayer02TvCount.setText(rankingEntries.get(1).getCount());
        LogoGlide.user(rankingEntries.get(2).getLogo()).into(popularPlayer03IvHead);
        popularPlayer03TvName.setText(StringUtil.sub5Str(rankingEntries.get(2).getName()));
        popularPlayer03TvCount.setText(rankingEntries.get(2).getCount());
    }
}
