/*
 * Shows a paged, pull-to-refresh list of accounts a user follows, filtered by a tab-selected type
 * and an optional keyword. The tab index arrives in the fragment arguments, and the first time the
 * fragment becomes visible it fetches page 1. After that, onRefresh resets to page 1 while
 * onLoadMore advances the shared page counter. Each fetch serializes a type, owner and keyword
 * filter to JSON and requests ten records; handleAttentionResponse replaces or appends list data
 * depending on page, and both result paths stop the refresh spinner. Owner id, current tab and
 * search keyword are read from static fields of UserAttentionActivity.
 */
package net.renleria.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alsafen.liveplus.bean.RecordsBean;
import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.renleria.R;
import net.renleria.account.adapter.UserAttentionAdapter;
import net.renleria.account.aty.UserAttentionActivity;
import net.renleria.account.event.UserAttentionEntry;
import net.renleria.account.event.UserAttentionParam;
import net.renleria.application.RenleriaApplication;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.fragment.BaseFragment;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.teampage.activity.TeamHomeActivity;
import net.renleria.util.AppUtils;

import net.renleria.network.Account;
import app.common.account.service.UserInfoService;
import support.core.config.UrlConstants;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.StringUtil;
import app.common.league.LeagueJumper;
import net.renleria.biz.AccountBiz;

public class UserAttentionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    private UserAttentionAdapter adapter;
    /**
     * One-based page number sent with each request; onRefresh resets it to 1 and onLoadMore
     * increments it, and its value decides whether results replace or extend the list.
     */
    private int page = 1;
    /**
     * Tab index read from the arguments; it is used only by the first lazy load.
     */
    private int position;

    /**
     * Makes the initial fetch run once per fragment instance, on the first visible hint.
     */
    private boolean hasLazyLoaded = false;
    /**
     * Last keyword passed to getAttentionData, reused by onLoadMore so later pages keep the same
     * filter.
     */
    private String keyword = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d("zzz", "onCreateView");
        View view = inflater.inflate(R.layout.fragment_user_attention, container, false);
        ButterKnife.bind(this, view);
        // Without arguments position stays 0, which maps to the BASKETBALL filter.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_FF6221);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();

        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("zzz", "是否可见=" + isVisibleToUser);
        if (isVisibleToUser && !hasLazyLoaded) {
            lazyLoad();
            hasLazyLoaded = true;
        }

    }

    public void lazyLoad() {
        LogUtil.e("zzz", "lazyLoad");
        getAttentionData(position, UserAttentionActivity.ownerUserId, keyword);
    }

    @Override
    public void freshFragment() {

    }

    private void hideRefreshing() {
        // The null check covers calls made after unbind has cleared the view reference.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new UserAttentionAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onAttentionItemClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Load more fires automatically near the end of the list, but not when the first page does
        // not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * A 200 code with a non-empty record list counts as success; anything else is handled like no
     * data. A short page ends paging: for example, page 2 returning 7 records is appended and load
     * more ends, while page 1 returning 10 replaces the list and leaves load more open for page 2.
     */
    private void handleAttentionResponse(RestCodeResponse<RecordsBean<UserAttentionEntry>> restCodeResponse) {
        if (restCodeResponse.getCode() == 200 && restCodeResponse.getData() != null && !CollectionUtil.isEmpty(restCodeResponse.getData().getRecords())) {
            if (page == 1) {
                adapter.setList(restCodeResponse.getData().getRecords());
            } else {
                adapter.addData(restCodeResponse.getData().getRecords());
            }
            if (restCodeResponse.getData().getRecords().size() < 10) {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // An empty first page shows the empty view; an empty later page only stops paging.
            if (page == 1) {
                CommonAdapterEmptyViewUtil.setNoDataEmptyView(adapter);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
        hideRefreshing();
    }

    /**
     * Failures follow the same rule as an empty result, after stopping the spinner.
     */
    private void handleAttentionError(Throwable throwable) {
        hideRefreshing();
        if (page == 1) {
            CommonAdapterEmptyViewUtil.setNoDataEmptyView(adapter);
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        }

    }

    /**
     * The listener's adapter parameter shadows the field, so rows are read through this.adapter by
     * the tapped index.
     */
    private void onAttentionItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getActivity() == null || AppUtils.isFastDoubleClick(500)) return;
        // Returns without navigating when AccountBiz.checkIfExistCurrentAccountToLogin reports
        // true.
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }
        // userType must be non-null, since a switch on a null String throws NullPointerException;
        // unmatched types do nothing.
        switch (this.adapter.getData().get(position).getUserType()) {
            case "SUBJECT":
                WebBrowserStaticActivity.startWeb(requireActivity(), UrlConstants.subjectPageUrl + this.adapter.getData().get(position).getUserId(), 2);
                break;
            case "USER":
                Map<String, Object> params = new HashMap<>();
                // Both ids are passed to the Flutter page as strings.
                params.put("targetUserId", String.valueOf(this.adapter.getData().get(position).getUserId()));
                params.put("loginUserId", String.valueOf(Account.uid()));
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("PersonalHomePage", params);
                break;
            case "BASKETBALL_TEAM":
                TeamHomeActivity.start(requireActivity(), this.adapter.getData().get(position).getUserId());
                break;
            case "BASKETBALL":
                LeagueJumper.getInstance().jumpLeague(requireActivity(), this.adapter.getData().get(position).getUserId());
                break;
            default:
                break;
        }
    }

    /**
     * Stores index under position, which onCreateView reads back, and the owner id under userId.
     */
    public static UserAttentionFragment newInstance(int index, long ownerUserId) {
        UserAttentionFragment fragment = new UserAttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        bundle.putLong("userId", ownerUserId);
        fragment.setArguments(bundle);
        return fragment;
    }


    public void getAttentionData(int tabPosition, long ownerUserId, String keyword) {
        this.keyword = keyword;
        String userType;
        // Tab order maps 0 to BASKETBALL, 1 to BASKETBALL_TEAM, 2 to USER and 3 to SUBJECT; any
        // other index sends an empty type.
        switch (tabPosition) {
            default:
                userType = "";
                break;
            case 0:
                userType = "BASKETBALL";
                break;
            case 1:
                userType = "BASKETBALL_TEAM";
                break;
            case 2:
                userType = "USER";
                break;
            case 3:
                userType = "SUBJECT";
                break;
        }
        UserAttentionParam param = new UserAttentionParam(ownerUserId, userType, keyword);
        // Requests the current page with a fixed size of 10, matching the short-page check in
        // handleAttentionResponse.
        UserInfoService.getInstance()
                .getUserAttention(GsonUtil.toJson(param), page, 10)
                .subscribe(this::handleAttentionResponse, this::handleAttentionError);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the fetch asks for the next page; the tab comes from
        // UserAttentionActivity.tabPosition.
        page++;
        getAttentionData(UserAttentionActivity.tabPosition, UserAttentionActivity.ownerUserId, keyword);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // When StringUtil.isEmpty reports the activity's search keyword empty, an empty string is
        // sent instead.
        getAttentionData(UserAttentionActivity.tabPosition, UserAttentionActivity.ownerUserId, !StringUtil.isEmpty(UserAttentionActivity.searchKeyword) ? UserAttentionActivity.searchKeyword : "");
    }
}
