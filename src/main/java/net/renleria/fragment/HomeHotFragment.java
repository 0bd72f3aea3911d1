/*
 * Shows a vertical list of trending news from TrendingNewsService in pages of PAGE_SIZE, with a
 * loading view, pull-to-refresh, a paging footer and an empty view that can be tapped to reload.
 * onCreateView binds the views, and setupViews builds the list and starts the first load.
 * loadNews(false) reloads from offset zero and clears the adapter on success. loadNews(true),
 * called from the scroll listener and the retry footer, appends from the adapter's item count.
 * Results pass through appendNews and errors through handleLoadError, and both paths then post
 * StopRefreshAnimEvent.
 */
package net.renleria.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.account.event.StopRefreshAnimEvent;
import net.renleria.biz.AccountBiz;
import net.renleria.common.adapter.HomeFragmentRecyclerAdapter;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.pojo.News;
import net.renleria.network.service.TrendingNewsService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;

import org.greenrobot.eventbus.EventBus;

public class HomeHotFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
        , OnRefreshListener {//刷新

    /**
     * Ten items per request. A response shorter than this switches the footer to its end state.
     */
    private static final int PAGE_SIZE = 10;

    private HomeFragmentRecyclerAdapter adapter;

    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;

    /**
     * Returned by ButterKnife.bind and used in onDestroyView to null the bound view fields. This
     * is why hideLoading, showLoading, finishRefresh and both onRefresh methods check those fields
     * for null.
     */
    private Unbinder unbinder;

    @BindView(R.id.home_list)
    RecyclerView mHomeList;
    @BindView(R.id.home_refresh)
    DefaultRefreshLayout mHomeRefresh;
    @BindView(R.id.progressBar1)
    DefaultLoadingView mProgressBar1;
    @BindView(R.id.tbar)
    LinearLayout mToolbarLaout;
    @BindView(R.id.empty)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.empty_view)
    WoaoEmptyView mEmptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_home_recommend, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The shared layout has a toolbar that this screen hides.
        mToolbarLaout.setVisibility(View.GONE);
        setupViews();
        return root;
    }

    /**
     * 隐藏等待图，停止刷新
     */
    private void hideLoading() {
        if (mProgressBar1 != null) {
            mProgressBar1.dismissLoading();
        }
        finishRefresh();
    }

    /**
     * Switches from the empty view back to the list and stops both indicators. Unlike hideLoading,
     * it does not check for unbound views.
     */
    private void showContent() {
        mNestedScrollView.setVisibility(View.GONE);
        mHomeRefresh.setVisibility(View.VISIBLE);
        mProgressBar1.dismissLoading();
        finishRefresh();
    }

    private void stopRefreshAnim() {
        if (getActivity() == null) {
            return;
        }
        EventBus.getDefault().post(new StopRefreshAnimEvent(0));
    }

    /**
     * 显示等待图
     */
    private void showLoading() {
        if (mProgressBar1 != null) {
            mProgressBar1.showLoading();
        }
    }

    //停止刷新
    private void finishRefresh() {
        if (mHomeRefresh != null) {
            mHomeRefresh.finishRefresh();
        }
    }

    /**
     * fail true shows the load-failed state, and false shows the plain empty state through reInit.
     * A NullPointerException, for example from fields nulled by unbind, is printed and otherwise
     * ignored.
     */
    public void initEmptyView(Boolean fail) {
        try {
            mNestedScrollView.setVisibility(View.VISIBLE);
            mHomeRefresh.setVisibility(View.GONE);
            if (fail) {
                mEmptyView.setLoadFail();
            } else {
                mEmptyView.reInit(getActivity());
            }
            //取消刷新
            finishRefresh();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's items are cleared and the view fields nulled. A recreated view gets a
        // fresh adapter from setupViews.
        if (adapter != null) {
            adapter.clear();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with onPageStart in onResume under the same page name, so the Umeng
        // MobclickAgent can count time spent on this page.
        MobclickAgent.onPageEnd("首页热门"); //统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("首页热门"); //统计页面
    }

    private void setupViews() {
        // With network, the list comes back and a full reload from offset zero starts. Without
        // network, only a toast appears.
        mEmptyView.setOnClickListener(view -> {
            //网络失败的时候mEmptyView允许重新加载
            if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                showContent();
                loadNews(false);
            } else {
                ToastUtil.makeShortText(getActivity(), StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });
        mHomeRefresh.setOnRefreshListener(this);
        mHomeList.setItemAnimator(new DefaultItemAnimator());
        mHomeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHomeList.addOnScrollListener(scrollListener);
        // The adapter starts empty. headerFooterAdapter wraps it to add the loading footer and is
        // what the RecyclerView uses.
        adapter = new HomeFragmentRecyclerAdapter(getActivity(), "", new ArrayList<News>(), null);
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        mHomeList.setAdapter(headerFooterAdapter);
        // The first load starts as soon as the views are built, not in onResume.
        loadNews(false);
    }

    /**
     * Used only as the NetWorkError footer's click handler from handleLoadError. It retries the
     * same next page.
     */
    private View.OnClickListener retryListener = view -> {
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mHomeList, PAGE_SIZE, LoadingFooter.State.Loading, null);
        loadNews(true);
    };

    private RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onBottom() {
            // A Loading footer means a page request is pending, so a repeated bottom event does
            // not request the same offset again. No end flag is checked here, so a TheEnd footer
            // is replaced by Loading and another page is requested.
            if (RecyclerViewStateUtils.getFooterViewState(mHomeList) == LoadingFooter.State.Loading) {
                return;
            }
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mHomeList, PAGE_SIZE, LoadingFooter.State.Loading, null);
            loadNews(true);
        }
    };

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A null list means the view is gone, so the refresh is ignored.
        if (mHomeList == null){
            return;
        }
        // The footer is reset and the list scrolled to the top before the full reload.
        RecyclerViewStateUtils.setFooterViewState(mHomeList, LoadingFooter.State.Normal);
        mHomeList.scrollToPosition(0);
        //网络判断
        if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            if (mHomeRefresh != null) {
                ToastUtil.badNetWork(getActivity());
                finishRefresh();
            }
            stopRefreshAnim();
            return;
        }
        if (!isDetached()) {
            loadNews(false);
        }
    }

    /**
     * 加载热门新闻，loadMore 为 true 时追加下一页，结果交给 appendNews（newsList）
     */
    private void loadNews(boolean loadMore) {
        // Only a full reload shows the loading view. Paging relies on the footer instead.
        if (!loadMore) {
            showLoading();
        }
        // With no current user the id is "0". The string is parsed with Long.valueOf, so it must
        // be a decimal number.
        String userId = AccountBiz.queryCurrentUserId() != null ? AccountBiz.queryCurrentUserId() : "0";
        // With 30 news in the adapter, a page load asks for items 30 to 39.
        int offset = loadMore ? adapter.getItemCount() : 0;
        TrendingNewsService.getInstance().getRecomenedTrendingNews(Long.valueOf(userId), offset, PAGE_SIZE).subscribe(leagueNewses -> {
            // The old items are cleared only when a full reload succeeds. On failure they stay in
            // the adapter behind the empty view.
            if (!loadMore && adapter != null) {
                adapter.clear();
            }
            hideLoading();
            appendNews(leagueNewses);
            stopRefreshAnim();
        }, throwable -> {
            hideLoading();
            handleLoadError(loadMore, throwable);
            stopRefreshAnim();
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mHomeList == null){
            return;
        }
        RecyclerViewStateUtils.setFooterViewState(mHomeList, LoadingFooter.State.Normal);
        mHomeList.scrollToPosition(0);
        //网络判断
        if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            if (mHomeRefresh != null) {
                ToastUtil.badNetWork(getActivity());
                finishRefresh();
            }
            return;
        }
        if (!isDetached()) {
            loadNews(false);
        }
    }

    private void handleLoadError(boolean loadMore, Throwable throwable) {
        // A BadResponseError always shows the failed empty view and a toast, even while paging.
        // Other errors give a retry footer while paging and the failed empty view on a full load.
        if (throwable instanceof BadResponseError) {
            initEmptyView(true);
            ErrorUtil.toast(throwable);
        } else if (loadMore) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mHomeList, PAGE_SIZE, LoadingFooter.State.NetWorkError, retryListener);
        } else {
            initEmptyView(true);
        }
    }

    /**
     * append数据到列表当中
     */
    private void appendNews(List<News> newsList) {
        // The list is shown first, so an empty result must switch back to the empty view
        // explicitly.
        showContent();
        if (!CollectionUtil.isEmpty(newsList)) {
            adapter.addAll(newsList);
        } else {
            // An empty full reload, with the adapter just cleared, shows the plain empty view. An
            // empty page while paging falls through and sets TheEnd, because 0 is less than
            // PAGE_SIZE.
            if (adapter != null && adapter.getItemCount() == 0) {
                initEmptyView(false);
                return;
            }
        }
        // For example, 10 items leave the footer Normal for another page, and 6 items show TheEnd.
        if (newsList.size() < PAGE_SIZE) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mHomeList, PAGE_SIZE, LoadingFooter.State.TheEnd, null);
        } else {
            RecyclerViewStateUtils.setFooterViewState(mHomeList, LoadingFooter.State.Normal);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
