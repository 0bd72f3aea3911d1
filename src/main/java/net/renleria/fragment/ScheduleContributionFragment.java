/*
 * Shows one schedule's list of either contributions or player rankings, chosen by the page type
 * passed through newInstance's arguments. onCreateView reads those arguments before initViews
 * builds the adapter and starts the first load, so the type and team names must be in place before
 * the view is created. Contributions are fetched page by page: loadData or an empty-view tap
 * fetches page 1 and clears the adapter, scrolling to the bottom raises page and appends, and a
 * failure steps page back. Player rankings arrive in one response that replaces the list each
 * time. When there is no data or a request fails, the list is hidden and a banner ad is loaded
 * below the empty view.
 */
package net.renleria.fragment;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.List;

import net.renleria.R;
import net.renleria.account.adapter.ContributionUserAdapter;
import net.renleria.account.event.RefreshContributionEvent;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.ContributionItem;
import net.renleria.pojo.PlayerRankRespItem;
import net.renleria.util.CollectionUtil;
import net.renleria.util.CustomBannerAdListener;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.DefaultRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleContributionFragment extends BaseFragment {

    @BindView(R.id.schedule_contribution_empty)
    public View mScheduleEmptyView;

    @BindView(R.id.schedule_contribution_recycler_list)
    public RecyclerView mScheduleRecyclerView;

    public ContributionUserAdapter contributionAdapter;

    public HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;

    /**
     * Requested page size. showContributionList also uses it as the threshold: fewer items than
     * this marks the last page.
     */
    public final static int PAGE_SIZE = 10;

    //投稿类型
    public int CONTRIBUTION_PAGE_TYPE = 1;
    //球员排行类型
    public int PLAYER_RANK_PAGE_TYPE = 2;

    public static final String EXTRA_PAGE_TYPE = "extra_page_type";

    /**
     * Read from the arguments. 1 selects contributions, and any other value takes the player-rank
     * path in loadData and in the empty-view retry.
     */
    public int pageType;

    public static final String EXTRA_SCHEDULE_ID = "extra_schedule_id";

    public static final String EXTRA_HOME_TEAM_NAME = "extra_schedule_home_team_name";

    public static final String EXTRA_AWAY_TEAM_NAME = "extra_schedule_away_team_name";

    public long scheduleId;

    public String homeTeamName;

    public String awayTeamName;

    @BindView(R.id.swipe_refresh)
    public DefaultRefreshLayout swipeRefreshLayout;

    public CustomProgressDialog progressDialog6;

    public ViewGroup bannerContainer;//banner广告
    public UnifiedBannerView bannerView;

    /**
     * Reset by loadData. fetchPlayerRankList passes it to handleFetchError as the appendPage flag.
     */
    public boolean endReached;

    /**
     * Page number, starting at 1, of the current or next contribution request. loadData and the
     * retry reset it to 1, and onBottom raises it.
     */
    public int page;

    public RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {

        @Override
        public void onBottom() {
            // Player rankings come in a single response, so reaching the bottom of the list loads
            // nothing for them.
            if (pageType == PLAYER_RANK_PAGE_TYPE) {
                return;
            }

            // A bottom callback while the footer already shows Loading means a page request is in
            // flight. Returning here keeps one scroll from requesting the same next page twice.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mScheduleRecyclerView);
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            // The footer is set to Loading before the request is sent, which the check above
            // relies on.
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mScheduleRecyclerView, PAGE_SIZE,
                    LoadingFooter.State.Loading, null);
            // Example: after page 2 is shown, reaching the bottom asks for page 3. If that request
            // fails, the handlers step page back to 2, so the next bottom reach asks for page 3
            // again.
            page = ++page;
            if (pageType == CONTRIBUTION_PAGE_TYPE) {
                fetchContributionList2(false);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.renleria_fragment_schedule_contribution, container, false);
        ButterKnife.bind(this, contentView);
        page = 1;
        // Arguments are read before initViews because the adapter is built from pageType and the
        // team names, and loadData picks its request by pageType. Without arguments these keep
        // their defaults (0 and null), and pageType 0 then follows the player-rank path.
        if (getArguments() != null) {
            pageType = getArguments().getInt(EXTRA_PAGE_TYPE);
            scheduleId = getArguments().getLong(EXTRA_SCHEDULE_ID);
            homeTeamName = getArguments().getString(EXTRA_HOME_TEAM_NAME);
            awayTeamName = getArguments().getString(EXTRA_AWAY_TEAM_NAME);
        }
        // The banner container is looked up directly rather than bound. loadBannerAd adds banners
        // to it and removes them from it.
        bannerContainer = contentView.findViewById(R.id.bannerContainer);
        initViews();
        return contentView;
    }

    private void initViews() {

        // Pull-to-refresh restarts from page 1 through loadData.
        swipeRefreshLayout.setOnRefreshListener(layout -> loadData());

        progressDialog6 = CustomProgressDialog.createDialog(getContext(), true);
        mScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mScheduleRecyclerView.setHasFixedSize(true);
        mScheduleRecyclerView.addOnScrollListener(scrollListener);

        contributionAdapter = new ContributionUserAdapter(getActivity(), pageType, homeTeamName, awayTeamName);
        // The header and footer wrapper is the adapter that the footer-state calls and
        // notifyDataSetChanged act on. The inner adapter holds the contribution and ranking lists.
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(contributionAdapter);
        mScheduleRecyclerView.setAdapter(headerFooterAdapter);

        // The empty view works as a retry button. With a network it refetches page 1 with the
        // loading dialog; without one it only shows a toast.
        mScheduleEmptyView.setOnClickListener(view -> {
            if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                page = 1;
                if (pageType == CONTRIBUTION_PAGE_TYPE) {
                    fetchContributionList2(true);
                } else {
                    fetchPlayerRankList();
                }
            } else {
                ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });

        loadData();
    }

    private void finishRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefresh();
        }
    }

    /**
     * Full reload used by pull-to-refresh, the refresh event and freshFragment. Contributions go
     * through fetchContributionList2(true), which clears the adapter only when a successful
     * response arrives.
     */
    private void loadData() {
        endReached = false;
        page = 1;
        if (pageType == CONTRIBUTION_PAGE_TYPE) {
            fetchContributionList2(true);
        } else {
            fetchPlayerRankList();
        }
    }

    /**
     * The keys used here must match those read in onCreateView.
     */
    public static ScheduleContributionFragment newInstance(int pageType, long scheduleId, String homeTeamName, String awayTeamName) {
        ScheduleContributionFragment fragment = new ScheduleContributionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_PAGE_TYPE, pageType);
        bundle.putLong(EXTRA_SCHEDULE_ID, scheduleId);
        bundle.putString(EXTRA_HOME_TEAM_NAME, homeTeamName);
        bundle.putString(EXTRA_AWAY_TEAM_NAME, awayTeamName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so a RefreshContributionEvent
        // posted at any time in between triggers a reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Destroys the current banner, if there is one, when the fragment ends.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * Delivered on the main thread because loadData shows a dialog and updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyRefresh(RefreshContributionEvent event) {
        loadData();
    }

    @Override
    public void freshFragment() {
        loadData();
    }

    private void showContributionList(List<ContributionItem> items) {
        // Emptiness is judged on the adapter's whole list, not on this page's items. So an empty
        // later page keeps the list on screen and only ends the footer.
        if (CollectionUtil.isEmpty(contributionAdapter.getContributionList())) {
            showEmptyState();
            //第一页，未返回数据，显示正常状态
            RecyclerViewStateUtils.setFooterViewState(mScheduleRecyclerView, LoadingFooter.State.Normal);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            mScheduleEmptyView.setVisibility(View.GONE);
            mScheduleRecyclerView.setVisibility(View.VISIBLE);
            // Example with PAGE_SIZE 10: 7 items mark the end. Exactly 10 leave the footer Normal,
            // so another bottom reach requests the next page, which may return nothing and then
            // mark the end.
            if (CollectionUtil.isEmpty(items) || items.size() < PAGE_SIZE) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mScheduleRecyclerView, PAGE_SIZE,
                        LoadingFooter.State.TheEnd, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mScheduleRecyclerView, LoadingFooter.State.Normal);
            }
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    private void showPlayerRankList(List<PlayerRankRespItem> items) {
        // As for contributions, the empty check uses the adapter's whole ranking list.
        if (CollectionUtil.isEmpty(contributionAdapter.getPlayerRankList())) {
            showEmptyState();
            //第一页，未返回数据，显示正常状态
            RecyclerViewStateUtils.setFooterViewState(mScheduleRecyclerView, LoadingFooter.State.Normal);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            mScheduleEmptyView.setVisibility(View.GONE);
            mScheduleRecyclerView.setVisibility(View.VISIBLE);
            //没有"加载更多"布局
            RecyclerViewStateUtils.setFooterViewState(mScheduleRecyclerView, LoadingFooter.State.TheEnd);
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With showLoading true this is a first-page load: it shows the dialog, and on a response it
     * ends the refresh, dismisses the dialog and clears the adapter before adding the new items.
     * With false it appends the next page, and the footer is the only progress shown.
     */
    private void fetchContributionList2(boolean showLoading) {
        if (showLoading) {
            progressDialog6.show();
        }
        ScheduleService.getInstance().fetchContributionList(page, PAGE_SIZE, scheduleId)
                .subscribe(responseBean -> {
                    if (showLoading) {
                        finishRefresh();
                        progressDialog6.dismiss();
                        // Clearing is done in the callback, not before the request, so the old
                        // list stays visible until the response arrives.
                        contributionAdapter.clear();
                    }
                    if (responseBean.getCode() == 200) {
                        List<ContributionItem> items = responseBean.getData().getRecords();
                        contributionAdapter.append(items);
                        showContributionList(items);
                    } else {
                        // A non-200 code keeps the page number from advancing: a failed page 3
                        // returns page to 2, while page 1 stays 1.
                        page = (page == 1 ? page : --page);
                        // On a first-page load the empty view replaces the list. On an appended
                        // page the footer returns to Normal so that the next bottom reach can
                        // retry.
                        if (showLoading) {
                            showEmptyState();
                        } else {
                            RecyclerViewStateUtils.setFooterViewState(mScheduleRecyclerView, LoadingFooter.State.Normal);
                        }
                    }
                }, throwable -> {
                    page = (page == 1 ? page : --page);
                    if (showLoading) {
                        finishRefresh();
                        progressDialog6.dismiss();
                    }
                    // !showLoading tells handleFetchError that an appended page failed, in which
                    // case only the footer shows the network error.
                    handleFetchError(!showLoading, throwable);
                });
    }


    private void fetchPlayerRankList() {
        // Each call shows the dialog. On a response, success or non-200, it clears the whole
        // ranking list before anything is added.
        progressDialog6.show();
        ScheduleService.getInstance().fetchPlayerRankInfo(page, PAGE_SIZE, scheduleId)
                .subscribe(responseBean -> {
                    finishRefresh();
                    progressDialog6.dismiss();
                    contributionAdapter.clearPlayerRankList();
                    if (responseBean.getCode() == 200) {
                        List<PlayerRankRespItem> items = responseBean.getData();
                        contributionAdapter.appendPlayerRankList(items);
                        showPlayerRankList(items);
                    } else {
                        page = (page == 1 ? page : --page);
                        showEmptyState();
                    }
                }, throwable -> {
                    page = (page == 1 ? page : --page);
                    finishRefresh();
                    progressDialog6.dismiss();
                    handleFetchError(endReached, throwable);
                });
    }

    private void showEmptyState() {
        swipeRefreshLayout.setVisibility(View.GONE);
        mScheduleEmptyView.setVisibility(View.VISIBLE);
        mScheduleRecyclerView.setVisibility(View.GONE);

        // Views are switched first. The ad step needs an attached activity because loadBannerAd
        // calls requireActivity, which throws when the fragment is detached, so it is skipped in
        // that case.
        if (getActivity() == null) {
            return;
        }
        //填充广告位
        if (pageType == CONTRIBUTION_PAGE_TYPE) {
            // Each page type requests its own ad position id, and the new banner replaces any
            // earlier one.
            loadBannerAd("YOUR_CONTRIBUTION_BANNER_POS_ID").loadAD();
        } else {
            loadBannerAd("YOUR_PLAYER_RANK_BANNER_POS_ID").loadAD();
        }
    }

    /**
     * 加载 Banner 广告
     */
    private UnifiedBannerView loadBannerAd(String posId) {
        // The previous banner is removed from the container and destroyed first, so repeated empty
        // states leave a single banner in the container.
        if (bannerView != null) {
            bannerContainer.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(requireActivity(), posId, new CustomBannerAdListener());
        bannerView.setRefresh(30);
        bannerContainer.addView(bannerView, createBannerLayoutParams());
        return bannerView;
    }

    private FrameLayout.LayoutParams createBannerLayoutParams() {
        Point point = new Point();
        requireActivity().getWindowManager().getDefaultDisplay().getSize(point);
        // The banner spans the full display width, and its height is that width divided by 6.4 and
        // rounded. For example, 1080 px wide gives 168.75, rounded to 169 px.
        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the size because the display width can change, for example on rotation.
        if (bannerView != null) {
            bannerView.setLayoutParams(createBannerLayoutParams());
        }
    }


    /**
     * appendPage selects the footer error for a failed extra page. A BadResponseError shows the
     * empty state and an ErrorUtil toast whatever the flag is. Other errors show the empty state
     * only when appendPage is false.
     */
    private void handleFetchError(boolean appendPage, Throwable throwable) {
        if (throwable instanceof BadResponseError) {
            showEmptyState();
            ErrorUtil.toast(throwable);
        } else if (appendPage) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mScheduleRecyclerView, PAGE_SIZE,
                    LoadingFooter.State.NetWorkError, null);
        } else {
            showEmptyState();
        }
    }

}
