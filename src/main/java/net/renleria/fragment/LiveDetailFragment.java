/*
 * Shows a paged list of live entries for one label id and keeps the first page cached in
 * preferences. onCreateView binds views, builds the adapter, reads labelId from the arguments and
 * calls loadData; pull-to-refresh resets pageIndex to 1 and the adapter's load-more hook
 * increments it, and both then reload. pageIndex is shared state: loadData reads it for the
 * request, and the reply and error handlers read it again to choose between replacing and
 * appending rows, and between the empty view and ending load-more. On page 1 a cached list is
 * shown at once while the network request still runs.
 */
package net.renleria.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alsafen.liveplus.bean.RecordsBean;
import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.fragment.adapter.LiveDetailAdapter;
import net.renleria.fragment.entry.LiveDetailEntry;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;
import net.renleria.view.DefaultRefreshLayout;

import retrofit2.Response;

import app.core.api.service.HomeApiService;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import app.core.util.PreferenceUtils;
import app.common.league.LeagueJumper;
import app.core.router.ShareUtils;

public class LiveDetailFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mDefaultRefreshLayout)
    public DefaultRefreshLayout mDefaultRefreshLayout;
    private LiveDetailAdapter adapter;
    /**
     * Read from the arguments in onCreateView; it forms both the cache key and the request
     * parameter.
     */
    private int labelId;
    /**
     * One-based page of the latest request; 1 means replace the list, higher means append.
     */
    private int pageIndex = 1;
    /**
     * Set once a cached first page has been shown, so a page-1 network error keeps those rows
     * instead of showing the empty view.
     */
    private boolean hasCachedData;

    /**
     * Keeps labelId in the arguments bundle, which the framework restores when the fragment is
     * recreated.
     */
    public static LiveDetailFragment newInstance(int labelId) {
        LiveDetailFragment liveDetailFragment = new LiveDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("labelId", labelId);
        liveDetailFragment.setArguments(bundle);

        return liveDetailFragment;
    }

    /**
     * Tolerates a null refresh layout, so every reply path can call it without checking view
     * state.
     */
    private void finishRefreshing() {
        if (mDefaultRefreshLayout != null) {
            mDefaultRefreshLayout.finishRefresh();
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // 当加载第一页时，优先读取缓存数据
        if (pageIndex == 1) {
            // 存在缓存数据时，直接显示即可
            final String fragmentLiveString = PreferenceUtils.getString("fragment_live" + labelId);
            // A null or empty cache string skips this block and the list waits for the reply.
            if (!TextUtils.isEmpty(fragmentLiveString)) {
                LogUtil.e("zzz", "LabelId===" + labelId + "， 走缓存");
                hasCachedData = true;
                List<LiveDetailEntry> list = GsonUtil.toList(fragmentLiveString, new TypeToken<List<LiveDetailEntry>>() {
                }.getType());

                adapter.setList(list);

                // Cached data uses a threshold of 3: a cached list of 2 entries ends load-more,
                // while 5 entries lets it continue.
                if (list.size() < 3) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
        // Captures the page this request is for, so a reply is dropped if pageIndex changed
        // meanwhile. Example: page 3 is loading, the user refreshes so pageIndex becomes 1, and
        // the page-3 reply fails the check and is ignored.
        final int requestedPage = pageIndex;
        HomeApiService.getInstance()
                .getLiveDataByLabel(labelId, pageIndex)
                .subscribe(response -> {
                    if (requestedPage == pageIndex) {
                        onNetworkResponse(response);
                    }
                }, t -> {
                    if (requestedPage == pageIndex) {
                        onLoadError(t);
                    }
                });
    }


    /**
     * Must run before loadData, which uses adapter.
     */
    private void initRecyclerView() {
        mDefaultRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new LiveDetailAdapter(requireActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more fires automatically as the list end comes into view, but not when the first
        // page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Splits the reply three ways: HTTP 200, HTTP 429 which falls back to AppUtils' file source,
     * and any other status.
     */
    private void onNetworkResponse(Response<RestCodeResponse<RecordsBean<LiveDetailEntry>>> listResponse) {
        if (listResponse.code() == 200 && listResponse.body() != null) {
            // HTTP 200 alone is not enough; the body code must also be 200 with non-null data and
            // a non-empty records list.
            if (listResponse.body().getCode() == 200 && listResponse.body().getData() != null && !CollectionUtil.isEmpty(listResponse.body().getData().getRecords())) {
                if (pageIndex == 1) {
                    LogUtil.e("zzz", "LabelId===" + labelId + "， 走网络");
                    // Page 1 replaces both the list and the cached copy with the fresh records, so
                    // the next first-page load shows this data at once.
                    PreferenceUtils.removeString("fragment_live" + labelId);

                    adapter.setList(listResponse.body().getData().getRecords());
                    PreferenceUtils.put("fragment_live" + labelId, GsonUtil.toJson(listResponse.body().getData().getRecords()));
                } else {
                    adapter.addData(listResponse.body().getData().getRecords());
                }
                // Fewer than 10 records marks the last page: 7 records end load-more, exactly 10
                // leave it open for another request.
                if (listResponse.body().getData().getRecords().size() < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }

            } else {
                // 请求失败且当前页等于第一页时，显示空页
                if (pageIndex == 1) {
                    CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(adapter);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else if (listResponse.code() == 429) {
            AppUtils.getLiveDataByLabelFile(labelId, pageIndex, new AppUtils.FragmentLiveCallback() {
                @Override
                public void onFragmentLiveCallback(List<LiveDetailEntry> list) {
                    LogUtil.e("zzz", "LabelId===" + labelId + "， 走json文件");

                    // Reads pageIndex at callback time rather than the captured requestedPage.
                    if (pageIndex == 1) {
                        adapter.setList(list);
                    } else {
                        adapter.addData(list);
                    }
                    if (list.size() < 10) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }

                @Override
                public void onFailed() {
                    if (adapter != null) {
                        if (pageIndex == 1) {
                            CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(adapter);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                    }
                }
            });
        } else if (pageIndex == 1) {
            CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(adapter);
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        }
        // Runs on every branch; in the 429 branch it runs once the AppUtils call returns.
        finishRefreshing();
    }

    private void onLoadError(Throwable t) {

        // Stops the refresh indicator first so a failed pull-to-refresh does not stay spinning.
        finishRefreshing();

        // 请求失败且当前页等于第一页时，显示空页
        if (pageIndex == 1) {
            if (!hasCachedData) {
                CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(adapter);
            }
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    /**
     * item点击事件
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        // Returns early when AppUtils reports a repeat tap within the 500 ms window.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }

        LiveDetailEntry livePlayItem = adapter.getItem(position);
        // An entry whose special relation has a jump site navigates there; any other entry opens
        // its league page by leagueId.
        if (livePlayItem.getSpecialRelateVO() != null && livePlayItem.getSpecialRelateVO().getJumpSite() != null) {
            ShareUtils.navigate(getActivity(), livePlayItem.getSpecialRelateVO().getJumpSite());
        } else {
            // 跳转到联赛页
            LeagueJumper.getInstance().jumpLeague(requireActivity(), livePlayItem.getLeagueId());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_live_detail, viewGroup, false);
        // Binding must precede initRecyclerView, which dereferences the bound refresh layout and
        // list.
        ButterKnife.bind(this, view);
        initRecyclerView();
        // Without arguments labelId stays 0 and nothing is requested.
        if (getArguments() != null) {
            labelId = getArguments().getInt("labelId");
            loadData();
        }
        return view;
    }

    @Override
    public void onLoadMore() {
        // Advances the page before loadData so the request and the append path both use the next
        // page number.
        pageIndex++;
        loadData();
    }

    @Override
    public void freshFragment() {
        LogUtil.e("zzz", "子fragment滑动至顶部");
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
        if (mDefaultRefreshLayout != null) {
            // autoRefresh puts the layout into refreshing, which calls onRefresh through the
            // listener set in initRecyclerView and reloads page 1.
            mDefaultRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes loadData show the cache again and the reply replace the list rather
        // than append to it.
        pageIndex = 1;
        loadData();
    }
}
