/*
 * Shows a followed-content feed: a two-column staggered grid of dynamic entries, with a horizontal
 * strip of history competitions attached as the grid adapter's header whenever competitions exist.
 * On first view creation, and on refresh or retry, mergeRequest resets both page counters to 1 and
 * zips the first competition page and the first dynamic page into one Pair. onMergeResponse can
 * then choose between the content view and the empty view from both results together. Later pages
 * load separately through each adapter's load-more listener, which bumps its own counter before
 * requesting. Likes go through toggleLike and change the tapped entry locally only after the
 * server answers with code 200.
 */
package net.renleria.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.bean.RecordsBean;
import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.renleria.R;
import net.renleria.account.aty.FollowActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.competition.CompHomeActivity;
import net.renleria.fragment.adapter.DynamicAdapter;
import net.renleria.fragment.adapter.HomeFollowCompAdapter;
import net.renleria.model.DynamicEntry;
import net.renleria.model.LikeDynamicParam;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.FullyStaggeredGridLayoutManager;
import net.renleria.view.StaggeredDividerItemDecoration;
import net.renleria.view.WALanguageTextView;

import net.renleria.network.Account;
import app.core.api.service.HomeApiService;
import net.renleria.util.GsonUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.DisplayUtil;
import app.core.manager.LiveRoomRouter;
import app.common.manager.ScheduleJumper;
import net.renleria.biz.AccountBiz;

import rx.Observable;

public class HomeFollowFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Page size sent with each competition request. A returned page with fewer records than this
     * counts as the last one and ends load-more on the strip.
     */
    private static final int COMP_PAGE_SIZE = 10;

    /**
     * Page size sent with each dynamic request. As with competitions, a short page ends load-more
     * on the grid.
     */
    private static final int DYNAMIC_PAGE_SIZE = 10;

    /**
     * Stays false until onCreateView has bound the views and run initViews.
     */
    public boolean viewCreated = false;

    @BindView(R.id.mFollowDynamicRecyclerView)
    public RecyclerView mFollowDynamicRecyclerView;

    @BindView(R.id.mRelFollowDynamic)
    public RelativeLayout mRelFollowDynamic;

    @BindView(R.id.mDefaultRefreshLayout)
    public DefaultRefreshLayout mDefaultRefreshLayout;

    @BindView(R.id.mLlEmpty)
    public LinearLayout mLlEmpty;

    @BindView(R.id.mTvRetry)
    public WALanguageTextView mTvRetry;

    /**
     * Created only inside onMergeResponse, the first time competitions come back with records.
     * Only its own load-more listener calls loadHistoryComp, so the competition callbacks run only
     * after it exists.
     */
    private HomeFollowCompAdapter historyCompAdapter;
    private DynamicAdapter dynamicAdapter;
    /**
     * Both counters are 1-based. A request for page 1 replaces the list and a request for any
     * later page appends to it.
     */
    private int compPage = 1;
    private int dynamicPage = 1;

    //历史比赛
    private void loadNextCompPage() {
        // The counter moves before the request, so it always names the page being fetched. After
        // the merged load of page 1, the first load-more asks for page 2.
        compPage += 1;
        loadHistoryComp();
    }

    /**
     * pairData.first is the competition response and pairData.second the dynamic response, in the
     * order the two calls are passed to Observable.zip.
     */
    private void onMergeResponse(Pair pairData) {
        // Content is shown when either response has code 200 and a non-empty record list. The
        // empty view with its retry button appears only when both are empty or failed.
        if ((((RestCodeResponse) pairData.first).getCode() == 200 && ((RestCodeResponse) pairData.first).getData() != null && !CollectionUtil.isEmpty(((RecordsBean) ((RestCodeResponse) pairData.first).getData()).getRecords())) ||
                (((RestCodeResponse) pairData.second).getCode() == 200 && ((RestCodeResponse) pairData.second).getData() != null && !CollectionUtil.isEmpty(((RecordsBean) ((RestCodeResponse) pairData.second).getData()).getRecords()))) {
            mLlEmpty.setVisibility(View.GONE);
            mDefaultRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            mDefaultRefreshLayout.setVisibility(View.GONE);
        }

        //动态
        if (((RestCodeResponse) pairData.second).getCode() == 200 && ((RestCodeResponse) pairData.second).getData() != null
                && !CollectionUtil.isEmpty(((RecordsBean) ((RestCodeResponse) pairData.second).getData()).getRecords())) {
            // setList discards any pages loaded before, because a merged load always starts again
            // from page 1.
            dynamicAdapter.setList(((RecordsBean) ((RestCodeResponse) pairData.second).getData()).getRecords());
            // For example, 7 records against a page size of 10 ends load-more, while exactly 10
            // leaves it open for page 2.
            if (((RecordsBean) ((RestCodeResponse) pairData.second).getData()).getRecords().size() < DYNAMIC_PAGE_SIZE) {
                dynamicAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                dynamicAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // With no dynamics, the adapter gets a no-data empty view. Because header-with-empty
            // is enabled in initViews, the competition header can still sit above it.
            CommonAdapterEmptyViewUtil.setNoDataEmptyView(dynamicAdapter);
        }

        //历史比赛
        if (((RestCodeResponse) pairData.first).getCode() == 200 && ((RestCodeResponse) pairData.first).getData() != null && !CollectionUtil.isEmpty(((RecordsBean) ((RestCodeResponse) pairData.first).getData()).getRecords())) {
            // The header and its adapter are built only once. Later merged loads take the else
            // branch and only replace the strip's list and its load-more state.
            if (!dynamicAdapter.hasHeaderLayout()) {
                View headerView = View.inflate(requireActivity(), R.layout.layout_follow_comp, null);
                headerView.findViewById(R.id.mLlFollowCompMore).setOnClickListener(this::onMoreClick);
                RecyclerView compList = headerView.findViewById(R.id.mFollowCompRecyclerView);
                compList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
                historyCompAdapter = new HomeFollowCompAdapter(new ArrayList<>());
                compList.setAdapter(historyCompAdapter);
                historyCompAdapter.setOnItemClickListener(this::onCompItemClick);

                // The strip loads its next page through loadNextCompPage, and unlike the grid it
                // may do so even when the first page does not fill the view.
                historyCompAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextCompPage);
                historyCompAdapter.getLoadMoreModule().setEnableLoadMore(true);
                historyCompAdapter.getLoadMoreModule().setAutoLoadMore(true);
                historyCompAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);


                historyCompAdapter.setList(((RecordsBean) ((RestCodeResponse) pairData.first).getData()).getRecords());
                if (((RecordsBean) ((RestCodeResponse) pairData.first).getData()).getRecords().size() < COMP_PAGE_SIZE) {
                    historyCompAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    historyCompAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // The header is attached only after its list has been filled and its load-more
                // state set.
                dynamicAdapter.addHeaderView(headerView);
            } else {
                historyCompAdapter.setList(((RecordsBean) ((RestCodeResponse) pairData.first).getData()).getRecords());
                if (((RecordsBean) ((RestCodeResponse) pairData.first).getData()).getRecords().size() < COMP_PAGE_SIZE) {
                    historyCompAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    historyCompAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            // With no competitions the header is removed, but historyCompAdapter keeps its old
            // value. The next load with competitions builds a fresh header and adapter, because
            // hasHeaderLayout is false again.
            if (dynamicAdapter.hasHeaderLayout()) {
                dynamicAdapter.removeAllHeaderView();
            }
        }


        //隐藏dialog loading
        disDialog();
        // The loading dialog and the refresh spinner are closed on this path and also in
        // onMergeError, so neither stays open after a merged load.
        finishRefreshing();
    }

    /**
     * zip fails as a whole, so a failure of either request lands here. The empty view with retry
     * is then shown even if the other request succeeded.
     */
    private void onMergeError(Throwable e) {
        //隐藏dialog loading
        disDialog();
        finishRefreshing();
        mLlEmpty.setVisibility(View.VISIBLE);
        mDefaultRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Sends 0 to remove a like when the entry is already liked, and 1 otherwise. The adapter
     * position travels to onLikeResult so the same entry is updated. The dialog opened here is
     * closed by onLikeResult or onLikeError.
     */
    private void toggleLike(int position, long feedId, boolean isLiked) {
        showDialog();
        HomeApiService.getInstance().likeDynamic(GsonUtil.toJson(new LikeDynamicParam(feedId, isLiked ? 0 : 1))).subscribe(response -> {
            onLikeResult(position, response);
        }, e -> {
            onLikeError(e);
        });
    }

    private void finishRefreshing() {
        // The refresh layout is null once the binding has been unbound, so callbacks that arrive
        // after that skip the call.
        if (null != mDefaultRefreshLayout) {
            mDefaultRefreshLayout.finishRefresh();
        }
    }


    /**
     * Requests the page named by dynamicPage. Page 1 comes only from mergeRequest, and this path
     * serves later pages.
     */
    private void loadFollowDynamic() {
        HomeApiService.getInstance().getFollowDynamic(dynamicPage, DYNAMIC_PAGE_SIZE).subscribe(response -> {
            onFollowDynamicLoaded(response);
        }, e -> {
            onFollowDynamicError(e);
        });
    }

    /**
     * Requests the page named by compPage for the competition strip.
     */
    private void loadHistoryComp() {
        HomeApiService.getInstance().getHistoryComp(compPage, COMP_PAGE_SIZE).subscribe(response -> {
            onHistoryCompLoaded(response);
        }, e -> {
            onHistoryCompError(e);
        });
    }

    private void initViews() {

        //支持下拉刷新
        mDefaultRefreshLayout.setOnRefreshListener(this);

        // Two columns, scrolling vertically.
        mFollowDynamicRecyclerView.setLayoutManager(new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        mFollowDynamicRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(
                DisplayUtil.dip2px(requireActivity(), 5),
                true, DisplayUtil.dip2px(requireActivity(), 10)
        ));


        //防止item刷新变更动画效果干扰
        ((SimpleItemAnimator) mFollowDynamicRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) mFollowDynamicRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Together with the disabled change animations above, this makes notifyItemChanged from a
        // like redraw the row at once instead of cross-fading it.
        mFollowDynamicRecyclerView.getItemAnimator().setChangeDuration(0);
        mFollowDynamicRecyclerView.setHasFixedSize(true);

        dynamicAdapter = new DynamicAdapter(requireActivity(), new ArrayList<>());
        // Lets the competition header stay visible while the grid shows its empty view.
        dynamicAdapter.setHeaderWithEmptyEnable(true);

        mFollowDynamicRecyclerView.setAdapter(dynamicAdapter);

        dynamicAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextDynamicPage);
        dynamicAdapter.getLoadMoreModule().setEnableLoadMore(true);
        dynamicAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Unlike the competition strip, the grid does not fetch page 2 when the first page is too
        // short to fill the screen.
        dynamicAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // Taps on the like area go to onDynamicChildClick, and taps elsewhere on the item go to
        // onDynamicItemClick.
        dynamicAdapter.addChildClickViewIds(R.id.mItemDynamicLlLike);
        dynamicAdapter.setOnItemChildClickListener(this::onDynamicChildClick);
        dynamicAdapter.setOnItemClickListener(this::onDynamicItemClick);

        // Passing true skips the login prompt on first load, so with no account nothing is
        // requested and the grid stays empty.
        mergeRequest(true);
    }

    private void onFollowDynamicLoaded(RestCodeResponse<RecordsBean<DynamicEntry>> response) {
        // A failed, empty or null response ends load-more. For example, a page 3 with 0 records
        // stops further paging.
        if (response.getCode() == 200 && response.getData() != null && !CollectionUtil.isEmpty(response.getData().getRecords())) {
            if (dynamicPage == 1) {
                dynamicAdapter.setList(response.getData().getRecords());
            } else {
                dynamicAdapter.addData(response.getData().getRecords());
            }
            if (response.getData().getRecords().size() < DYNAMIC_PAGE_SIZE) {
                dynamicAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                dynamicAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            dynamicAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    private void onFollowDynamicError(Throwable e) {
        // Paging stops on failure. dynamicPage stays at the failed page's number, and the next
        // merged load resets it.
        dynamicAdapter.getLoadMoreModule().loadMoreEnd(true);
    }


    /**
     * Mirrors onFollowDynamicLoaded for the competition strip, using compPage to choose between
     * replacing and appending.
     */
    private void onHistoryCompLoaded(RestCodeResponse response) {
        if (response.getCode() == 200 && response.getData() != null && !CollectionUtil.isEmpty(((RecordsBean) response.getData()).getRecords())) {
            if (compPage == 1) {
                historyCompAdapter.setList(((RecordsBean) response.getData()).getRecords());
            } else {
                historyCompAdapter.addData(((RecordsBean) response.getData()).getRecords());
            }

            if (((RecordsBean) response.getData()).getRecords().size() < COMP_PAGE_SIZE) {
                historyCompAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                historyCompAdapter.getLoadMoreModule().loadMoreComplete();
            }

        } else {
            historyCompAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    private void onHistoryCompError(Throwable e) {
        // Stops further competition paging after a failed request.
        historyCompAdapter.getLoadMoreModule().loadMoreEnd(true);
    }

    private void loadNextDynamicPage() {
        dynamicPage += 1;
        loadFollowDynamic();
    }

    private void onDynamicChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores a second tap within 500 ms, then stops if the login check returns true, before
        // reading the entry.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }
        DynamicEntry dynamicEntry = dynamicAdapter.getItem(position);
        // Passes the entry's current liked flag so toggleLike can send the opposite state.
        toggleLike(position, dynamicEntry.getAttentionFeedId(), dynamicEntry.isLiked());
    }

    private void onDynamicItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }
        DynamicEntry dynamicEntry = dynamicAdapter.getItem(position);
        Map<String, Object> param;
        // Type 1 opens the video feed page with fromType "5", 3 opens a live room, 0 opens the
        // image feed page, and 2 opens a schedule. Any other type does nothing.
        switch (dynamicEntry.getAttentionFeedType()) {
            case 1://视频-flutter
                param = new HashMap<>();
                param.put("feedId", String.valueOf(dynamicEntry.getAttentionFeedId()));
                param.put("fromType", "5");
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("VideoFeed", param);
                break;
            case 3:
                LiveRoomRouter.getInstance().jumpLiveRoom(requireActivity(), dynamicEntry.getAttentionFeedId(), null);
                break;
            case 0://图片-flutter
                param = new HashMap<>();
                param.put("feedId", String.valueOf(dynamicEntry.getAttentionFeedId()));
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("ImageFeed", param);
                break;
            case 2:
                ScheduleJumper.getInstance().jumpSchedule(requireActivity(), dynamicEntry.getAttentionFeedId(), null);
                break;
            default:
                break;
        }
    }

    private void onLikeResult(int position, RestCodeResponse response) {
        // Only a code-200 answer changes the local entry. Any other answer leaves the liked flag
        // and count as they were.
        if (response.getCode() == 200) {
            DynamicEntry dynamicEntry = dynamicAdapter.getItem(position);
            if (dynamicEntry.isLiked()) {
                dynamicEntry.setLiked(false);
                // Decrements the count but never below zero. For example, "12" becomes "11", while
                // an empty string, "0" or a negative value gives 1 - 1 = 0.
                dynamicEntry.setLikeCount(String.valueOf(StringUtil.isNotEmpty(dynamicEntry.getLikeCount())
                        && !TextUtils.equals(dynamicEntry.getLikeCount(), "0") && Integer.parseInt(dynamicEntry.getLikeCount()) > 0 ?
                        Integer.parseInt(dynamicEntry.getLikeCount()) - 1 : 1 - 1));
            } else {
                dynamicEntry.setLiked(true);
                // An empty count is treated as 0. For example, "" becomes "1" and "4" becomes "5".
                int curCount = StringUtil.isNotEmpty(dynamicEntry.getLikeCount()) ? Integer.parseInt(dynamicEntry.getLikeCount()) : 0;
                dynamicEntry.setLikeCount(String.valueOf(curCount + 1));
            }
            // Redraws only this row (its adapter position counts the header). The change
            // animation is disabled in initViews.
            dynamicAdapter.notifyItemChanged(position + dynamicAdapter.getHeaderLayoutCount());
        } else {
            // Shows the server message when present, or otherwise the fixed failure text.
            ToastUtils.show(response.getMessage() != null ? String.valueOf(response.getMessage()) : "操作失败");
        }
        disDialog();
    }

    /**
     * The entry is left unchanged on a network error, and only the dialog is closed.
     */
    private void onLikeError(Throwable e) {
        //隐藏dialog loading
        disDialog();
    }

    private void onMoreClick(View view) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }
        // Opens the follow list for the current account's uid, after the same debounce and login
        // check as the other clicks.
        FollowActivity.start(requireActivity(), Account.uid());
    }

    private void onCompItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }
        //跳转至赛事主页
        CompHomeActivity.start(requireActivity(), historyCompAdapter.getItem(position).getCompetitionId());
    }

    @Override
    public void freshFragment() {

        // Scrolls to the top first, then starts the refresh animation after 100 ms. That refresh
        // reaches onRefresh and so mergeRequest(false).
        if (null != mFollowDynamicRecyclerView) {
            mFollowDynamicRecyclerView.scrollToPosition(0);
        }
        if (null != mDefaultRefreshLayout) {
            mDefaultRefreshLayout.autoRefresh(100);
        }
    }


    public void mergeRequest(boolean isInit) {
        // On refresh or retry with no current account, the login check runs, the spinner started
        // by the pull is stopped, and no request is made.
        if (!isInit && AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            //标识结束加载进度条
            finishRefreshing();
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccount()) {
            // Both counters go back to 1 so the zipped requests fetch first pages and load-more
            // later continues from page 2.
            compPage = 1;
            dynamicPage = 1;
            //展示dialog loading
            showDialog();
            //合并请求
            Observable.zip(HomeApiService.getInstance().getHistoryComp(compPage, COMP_PAGE_SIZE),
                    HomeApiService.getInstance().getFollowDynamic(dynamicPage, DYNAMIC_PAGE_SIZE),
                    Pair::create).subscribe(pairData -> {
                onMergeResponse(pairData);
            }, e -> {
                onMergeError(e);
            });
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before initViews, because initViews uses the bound views at once.
        View view = inflater.inflate(R.layout.fragment_home_follow, container, false);
        ButterKnife.bind(this, view);
        initViews();
        viewCreated = true;
        return view;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh always counts as a non-initial load, so a user without an account is
        // asked to log in.
        mergeRequest(false);
    }


    @OnClick({R.id.mTvRetry})
    public void onViewClicked(View view) {
        // Within 500 ms of a previous click the retry tap is ignored. The ViewBinding's debouncing
        // listener already limits repeated taps as well.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.mTvRetry:
                mergeRequest(false);
                break;
            default:
                break;
        }
    }
}
