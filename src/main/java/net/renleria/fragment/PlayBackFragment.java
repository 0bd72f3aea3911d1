/*
 * Shows a paged list of playback records for a pay flag, loaded through LeagueService. newInstance
 * packs the flag and a user id into the arguments, onCreateView binds the views and reads both
 * back, and onViewCreated wires the listeners and may start the first load. loadFirstPage resets
 * paging and installs a new adapter; loadMoreData appends to that adapter and advances page.
 * Pull-to-refresh, load-more and taps on the empty view all drive these two loads, and each load
 * ends the refresh layout's animation.
 */
package net.renleria.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.renleria.PremiumCameraDetailActivity;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.fragment.adapter.PlayBackAdapter;
import net.renleria.network.pojo.BodyRes;
import net.renleria.network.service.LeagueService;
import net.renleria.pojo.PremiumCameraParcelable;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NewRefreshLayout;

public class PlayBackFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    public static final String EXTRA_PAY = "extra_pay";
    public static final String EXTRA_USER_ID = "extra_user_id";
    public boolean pay;
    public String userId;

    /**
     * Create the fragment through this factory, because onCreateView reads both values from
     * getArguments() with no fallback.
     */
    public static PlayBackFragment newInstance(boolean pay, String userId) {
        PlayBackFragment fragment = new PlayBackFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_PAY, pay);
        bundle.putString(EXTRA_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public NewRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    public View mEmptyView;
    public PlayBackAdapter adapter;
    /**
     * The next page number to request. A first load asks for page 1 and leaves it at 2; a
     * load-more that returns 10 records fetches page 2 and moves it to 3.
     */
    public int page = 1;
    public CustomProgressDialog progressDialog5;
    /**
     * Set once a load-more page returns fewer than 10 records; from then on load-more only closes
     * the footer until loadFirstPage resets it.
     */
    public boolean noMoreData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playback, container, false);
        // Views must be bound before onViewCreated, where initViews uses them.
        ButterKnife.bind(this, view);
        pay = getArguments().getBoolean(EXTRA_PAY);
        userId = getArguments().getString(EXTRA_USER_ID);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the progress dialog when the fragment stops, so it does not stay on screen after
        // the fragment leaves view.
        dismissProgressDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        if (!AccountBiz.checkIfExistCurrentAccountToLogin(getActivity())) {
            loadFirstPage();
        }
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        // Tapping the empty view retries the first page only when the network is available;
        // otherwise it shows a network-error toast and makes no request.
        mEmptyView.setOnClickListener(v -> {
            if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                loadFirstPage();
            } else {
                ToastUtil.makeShortText(getContext(),
                    StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no more data, the footer animation is ended without a request.
                if (noMoreData) {
                    finishLoadMore();
                } else {
                    loadMoreData();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a current account the pull gesture only ends its animation and the list
                // keeps its content.
                if (!AccountBiz.checkIfExistCurrentAccount()) {
                    finishRefresh();
                } else {
                    loadFirstPage();
                }
            }
        });
    }

    private void loadMoreData() {
        LeagueService.getInstance()
            .getUserPlaybackList(page, new BodyRes(pay))
            .subscribe(response -> {
                if (response == null) {
                    CLog.error("TEST", "loadMoreData response ");
                    return;
                }
                finishLoadMore();
                // Records are appended only after the first page has created an adapter. An empty
                // or missing list leaves both page and noMoreData unchanged, so the next load-more
                // asks for the same page again.
                if (adapter != null && !CollectionUtil.isEmpty(response.getRecords())) {
                    // Ten or more records count as a full page. Receiving 7, for example, appends
                    // them, keeps page the same and sets noMoreData.
                    if (response.getRecords().size() >= 10) {
                        page++;
                    } else {
                        noMoreData = true;
                    }
                    adapter.addDataList(response.getRecords());
                }
                CLog.error("TEST", "loadMoreData response " + page);
            }, (e) -> {
                finishLoadMore();
                e.printStackTrace();
            });
    }

    private void loadFirstPage() {
        // Resetting both fields lets load-more resume from page 2 after a refresh, even after the
        // end had been reached.
        page = 1;
        noMoreData = false;
        LeagueService.getInstance()
            .getUserPlaybackList(page, new BodyRes(pay))
            .subscribe(response -> {
                if (response == null) {
                    finishRefresh();
                    showEmptyView(true);
                    return;
                }
                // page advances even when the first page is empty, so the next load-more asks for
                // page 2.
                page++;
                showEmptyView(CollectionUtil.isEmpty(response.getRecords()));
                // A new adapter on every refresh drops any pages that load-more appended before.
                adapter = new PlayBackAdapter(pay);
                adapter.setDataList(response.getRecords());
                adapter.bindDataAndCallback(getContext(), new PlayBackAdapter.IPlayBackCallback() {
                    @Override
                    public void onItemPlayClick(long videoId,
                        PremiumCameraParcelable premiumCameraParcelable) {
                        // Opens the detail screen, passing the video id and the item's id as
                        // strings together with its product type.
                        PremiumCameraDetailActivity.startPremiumCameraDetailActivity(getContext(),
                            String.valueOf(videoId), String.valueOf(premiumCameraParcelable.getId()),
                            premiumCameraParcelable.getProductType());
                    }
                });
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                finishRefresh();
            }, (e) -> {
                finishRefresh();
                showEmptyView(true);
                e.printStackTrace();
            });
    }

    private void showProgressDialog() {
        if (progressDialog5 == null) {
            progressDialog5 = CustomProgressDialog.createDialog(getActivity(), true);
        }
        progressDialog5.show();
    }

    /**
     * Exactly one of the empty view and the list is visible after this call.
     */
    private void showEmptyView(boolean show) {

        if (show) {
            mEmptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void dismissProgressDialog() {
        if (null != progressDialog5 && progressDialog5.isShowing()) {
            progressDialog5.dismiss();
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Does nothing here; loads come only from onViewCreated, the pull gesture, load-more and the
     * empty view.
     */
    @Override public void freshFragment() {
    }
}
