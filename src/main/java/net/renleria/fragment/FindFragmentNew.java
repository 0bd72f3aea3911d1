/*
 * Shows a scrolling list of leagues for a chosen province: top leagues and recommended leagues
 * come first, then leagues from other areas. loadHomeData resets both page counters and fetches
 * the top list and the first recommended page together. appendLeagues then uses the size of each
 * recommended page to decide whether later scrolling asks for more recommended pages or switches
 * to other-area pages. The hasMore flag carries that choice to the scroll listener, the footer
 * retry listener and the empty-text click. Pull-to-refresh, a province change event from EventBus
 * and a click on the empty view each restart from the home load.
 */
package net.renleria.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.account.event.StopRefreshAnimEvent;
import net.renleria.allleague.FindAdapter;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.NavigateManager;
import net.renleria.manager.UmengManager;
import net.renleria.model.PublicNoticeEntry;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.pojo.HomeLeagueListResp;
import net.renleria.network.pojo.HomeLeagueResponse;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.LeagueService;
import net.renleria.schedulelive.event.UserChoosePlaceChangedEvent;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.NetTextView;
import net.renleria.view.PublicNoticePop;
import net.renleria.view.WoaoEmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/****
 * 发现页面
 */
public class FindFragmentNew extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnRefreshListener {
    @BindView(R.id.find_refresh)
    public DefaultRefreshLayout findRefresh;
    @BindView(R.id.find_list)
    public RecyclerView mRvPopLeague;
    @BindView(R.id.manage_empty)
    public WoaoEmptyView mEmptyView;
    @BindView(R.id.empty_textview)
    public NetTextView emptyTextView;

    private FindAdapter findAdapter;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;

    /**
     * Recommended page last requested; loadHomeData sets it to 1 and loadMoreRecommend advances it
     * before each request.
     */
    int page;
    /**
     * Other-area page last requested; it is 0 after a home load, so the first other-area fetch
     * asks for page 1.
     */
    private int otherAreaPage;
    /**
     * True while recommended pages are still being followed; false once a recommended page returns
     * fewer than loadMoreThreshold items, after which paging moves to other areas.
     */
    private boolean hasMore;
    /**
     * Page size sent with other-area requests, and the count below which an other-area batch marks
     * the footer as the end.
     */
    final int pageSize = 10;
    /**
     * Recommended page length that counts as full: 50 or more items keep hasMore true, and fewer
     * switch to other areas.
     */
    final int loadMoreThreshold = 50;
    CustomProgressDialog progressDialog4;
    LinearLayoutManager layoutManager;
    /**
     * Province sent with every league request; onPlaceChangeEvent replaces it together with
     * provinceName, which the adapter shows as the filter label.
     */
    private String provinceId = "0";
    private String provinceName = "全国";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; between the two calls onPlaceChangeEvent
        // receives province changes.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_fragment_new, container, false);
        ButterKnife.bind(this, view);

        progressDialog4 = CustomProgressDialog.createDialog(getActivity(), true);
        progressDialog4.setCanceledOnTouchOutside(false);

        findRefresh.setOnRefreshListener(this);
        mRvPopLeague.addOnScrollListener(scrollListener);
        mRvPopLeague.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getActivity());
        mRvPopLeague.setLayoutManager(layoutManager);

        // Loads only when a network is available; otherwise the empty view is shown, and its click
        // handler retries the home load.
        if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            hideEmptyView();
            loadHomeData();
        } else {
            showEmptyView();
        }

        mEmptyView.setOnClickListener(v -> {
            if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                showEmptyView();
                ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            } else {
                hideEmptyView();
                //重新刷新
                loadHomeData();
            }
        });
        // Clicking the empty text resumes paging from whichever source hasMore currently selects.
        emptyTextView.setOnClickListener(v -> {
            if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                emptyTextView.setVisibility(View.GONE);
                if (hasMore) {
                    loadMoreRecommend();
                } else {
                    loadMoreOtherArea();
                }
            } else {
                ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });

        // The adapter starts empty and is wrapped so a loading footer can be shown below the
        // league rows.
        findAdapter = new FindAdapter(getActivity(), new ArrayList<>(), getChildFragmentManager());
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(findAdapter);
        mRvPopLeague.setAdapter(headerAdapter);
        return view;
    }

    public void moveToTop() {
        // layoutManager is set only in onCreateView, so a call made before the view exists does
        // nothing.
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }


    private void loadHomeData() {
        // Both counters are reset so that a refresh or a province change restarts paging from the
        // first recommended page.
        page = 1;
        otherAreaPage = 0;
        // zip emits a single pair only after both requests succeed; if either fails, the error
        // branch runs and the list keeps its old rows.
        Observable.zip(LeagueService.getInstance().fetchHomeTopLeague(),
                LeagueService.getInstance().fetchHomeRecommendLeague(provinceId, page), Pair::create)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        pair -> {
                            // The stop-refresh event is posted in both branches, so the refresh
                            // animation ends whether or not the load worked.
                            postStopRefreshEvent();
                            bindHomeData(pair);
                            hideLoading();
                        },
                        throwable -> {
                            postStopRefreshEvent();
                            hideLoading();
                            throwable.printStackTrace();
                        });
    }

    private void bindHomeData(Pair<List<HomeLeagueResponse>, HomeLeagueListResp> pair) {
        List<HomeLeagueResponse> topData = pair.first;
        List<HomeLeagueResponse> data = pair.second.getRecords();
        // Set here from the recommended page size, then set again by appendLeagues using the same
        // 50-item rule.
        hasMore = !CollectionUtil.isEmpty(data) && data.size() >= loadMoreThreshold;

        // Old rows are cleared before the combined list is added, so a home load replaces the list
        // instead of extending it.
        findAdapter.clearAll();
        List<HomeLeagueResponse> list = new ArrayList<>();
        list.addAll(topData);
        list.addAll(data);
        // Only the recommended count is passed, not the combined size. With 5 top leagues and 30
        // recommended, newSize is 30, which is below 50, so other-area paging starts at once.
        appendLeagues(list, !CollectionUtil.isEmpty(data) ? data.size() : 0);
        if (layoutManager != null) {
            // The scroll to the top waits 100 ms and first stops any fling; the null check covers
            // the view being released in the meantime.
            mRvPopLeague.postDelayed(() -> {
                if (mRvPopLeague != null){
                    mRvPopLeague.stopScroll();
                    layoutManager.scrollToPosition(0);
                }
            }, 100);
        }
    }

    /**
     * A newSize of zero or more marks a recommended page and drives the switch between sources. -1
     * marks an other-area batch, whose own list size decides whether the footer shows the end.
     */
    private void appendLeagues(List<HomeLeagueResponse> list, int newSize) {
        if (!CollectionUtil.isEmpty(list)) {
            findAdapter.addAll(list);
        }

        // Checked after adding, so the empty text appears only when neither this batch nor earlier
        // ones put any row in the adapter.
        if (findAdapter.isEmpty()) {
            emptyTextView.setVisibility(View.VISIBLE);
        }

        if (newSize >= 0) {
            // A short recommended page ends recommended paging and immediately requests the next
            // other-area page, so the list keeps filling without another scroll.
            if (newSize < loadMoreThreshold) {
                hasMore = false;
                loadMoreOtherArea();
            } else {
                hasMore = true;
                RecyclerViewStateUtils.setFooterViewState(mRvPopLeague, LoadingFooter.State.Normal);
                headerAdapter.notifyDataSetChanged();
            }
        } else {
            hasMore = false;
            // Example: an other-area batch of 7 items is below the page size of 10, so the footer
            // shows the end; a full batch of 10 leaves it normal for the next scroll.
            if (list.size() < pageSize) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mRvPopLeague, pageSize, LoadingFooter.State.TheEnd, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mRvPopLeague, LoadingFooter.State.Normal);
            }
            headerAdapter.notifyDataSetChanged();
        }
    }

    private void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
        findRefresh.setVisibility(View.VISIBLE);
        emptyTextView.setVisibility(View.GONE);
    }

    private void checkPublicNotice() {
        AccountService.getInstance().getPublicNotice()
                .subscribe(notice -> {
                    // A response code other than 200 is ignored, and so is a notice that is
                    // missing or not marked to show.
                    if (notice.getCode() != 200) {
                        return;
                    }
                    PublicNoticeEntry noticeEntity = notice.getData();
                    if (noticeEntity != null && noticeEntity.isShow()) {
                        new XPopup.Builder(requireActivity())
                                .asCustom(new PublicNoticePop(requireActivity(), noticeEntity) {
                                    @Override
                                    public void action(String extras) {
                                        // The popup's action passes the notice's extras string to
                                        // the navigation manager.
                                        NavigateManager.navigate(requireActivity(), extras, "", "");
                                    }
                                }).show();
                    }
                }, Throwable::printStackTrace);
    }

    private void hideLoading() {
        // When the fragment has no activity, this returns without touching the dialog or the
        // refresh header.
        if (getActivity() == null) {
            return;
        }
        if (progressDialog4 != null) {
            progressDialog4.dismiss();
        }
        if (findRefresh != null) {
            findRefresh.finishRefresh();
        }
    }

    private void postStopRefreshEvent() {
        if (getActivity() == null) {
            return;
        }
        EventBus.getDefault().post(new StopRefreshAnimEvent(1));
    }

    private void showEmptyView() {
        findRefresh.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.reInit(getActivity());
        emptyTextView.setVisibility(View.GONE);
    }

    private RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onBottom() {
            UmengManager.getInstance().onEvent(getActivity(), "A106");

            // A bottom event is ignored while the footer already shows Loading, so repeated events
            // do not start a second request.
            LoadingFooter.State loadingFooterState = RecyclerViewStateUtils.getFooterViewState(mRvPopLeague);
            if (loadingFooterState == LoadingFooter.State.Loading) {
                return;
            }
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRvPopLeague, pageSize, LoadingFooter.State.Loading, null);
            if (hasMore) {
                loadMoreRecommend();
            } else {
                loadMoreOtherArea();
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("赛事联赛");
        if (findAdapter != null) {
            findAdapter.setPageVisibility(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("赛事联赛");

        // Visibility is turned on only when the fragment is actually visible, while onPause turns
        // it off in every case.
        if (findAdapter != null && isVisible()) {
            findAdapter.setPageVisibility(true);
        }
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Counts the analytics event only when the fragment becomes visible and is attached to an
        // activity.
        if (isVisibleToUser && getActivity() != null) {
            JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "01013");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (findAdapter != null) {
            // Ad views are cleared along with the view; the next onCreateView creates a fresh
            // adapter.
            findAdapter.clearAllAdViews();
        }
    }

    /**
     * Handles the SwipeRefreshLayout callback; the overload below handles the RefreshLayout
     * callback with the same steps.
     */
    @Override
    public void onRefresh() {
        if (!isDetached()) {
            checkPublicNotice();
            UmengManager.getInstance().onEvent(getActivity(), "A105");
            loadHomeData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!isDetached()) {
            checkPublicNotice();
            UmengManager.getInstance().onEvent(getActivity(), "A105");
            loadHomeData();
        }
    }

    /****
     * 加载推荐数据
     */
    private void loadMoreRecommend() {
        showProgressDialog();
        // The page is advanced before the request and stepped back on failure, but never below 1,
        // so a retry asks for the same page again.
        page++;
        LeagueService.getInstance().fetchHomeRecommendLeague(provinceId, page)
                .subscribe(data -> {
                    hideLoading();
                    appendLeagues(data.getRecords(), CollectionUtil.isEmpty(data.getRecords()) ? 0 : data.getRecords().size());
                }, throwable -> {
                    page = page == 1 ? page : page - 1;
                    // A server-reported error is shown as a toast; any other failure puts the
                    // footer into a network error state, and a click on the footer retries through
                    // errorListener.
                    if (throwable instanceof BadResponseError) {
                        ErrorUtil.toast(throwable);
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mRvPopLeague, pageSize, LoadingFooter.State.NetWorkError, errorListener);
                    }
                    hideLoading();
                    throwable.printStackTrace();
                });
    }

    /****
     * 加载其他数据
     */
    private void loadMoreOtherArea() {
        // The counter is advanced before the request and stepped back on failure, never below 0,
        // so a retry repeats the same page.
        otherAreaPage++;
        LeagueService.getInstance().fetchOtherAreaLeague(provinceId, otherAreaPage, pageSize)
                .subscribe(data -> appendLeagues(data.getRecords(), -1), throwable -> {
                    otherAreaPage = otherAreaPage > 0 ? otherAreaPage - 1 : otherAreaPage;
                    if (throwable instanceof BadResponseError) {
                        ErrorUtil.toast(throwable);
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mRvPopLeague, pageSize, LoadingFooter.State.NetWorkError, errorListener);
                    }
                    throwable.printStackTrace();
                });
    }

    private void showProgressDialog() {
        if (progressDialog4 != null) {
            progressDialog4.show();
        }
    }

    /**
     * Retries like onBottom, setting the footer to Loading and choosing the source by hasMore, but
     * without the already-loading check.
     */
    private View.OnClickListener errorListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRvPopLeague, pageSize, LoadingFooter.State.Loading, null);
            if (hasMore) {
                loadMoreRecommend();
            } else {
                loadMoreOtherArea();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaceChangeEvent(UserChoosePlaceChangedEvent placeChangedEvent) {
        // The new province replaces the old one, and the list reloads from page 1, discarding rows
        // from the previous province.
        provinceId = placeChangedEvent.getSelectedProvinceId();
        provinceName = placeChangedEvent.getSelectedProvinceName();
        findAdapter.setFilterLocationStr(provinceName);
        loadHomeData();
    }

    @Override
    public void freshFragment() {
    }
}
