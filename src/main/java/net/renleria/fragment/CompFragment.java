/*
 * Shows a paged list of competitions below a grid of shortcut items and a four-tab filter bar
 * (sort, time, status, sport project). onCreateView binds the views, builds both adapters, and
 * then starts three independent requests: the shortcut grid layout, the sport project options and
 * page 1 of the list. Each tab collapses the app bar, highlights itself and opens a CompFilterPop
 * 200 ms later. The popup's callbacks write the chosen values into the fragment's filter fields
 * and call resetAndLoad, which rebuilds the request from those fields starting at page 1.
 * Load-more appends later pages, and pinned tracks whether the app bar is fully collapsed so the
 * filter bar can change its style.
 */
package net.renleria.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.bean.RecordsBean;
import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.renleria.NewHomeActivity;
import net.renleria.R;
import net.renleria.competition.CompHomeActivity;
import net.renleria.fragment.adapter.HomeCompAdapter;
import net.renleria.fragment.adapter.RecommendModuleAdapter;
import net.renleria.fragment.entry.PageEntry;
import net.renleria.fragment.entry.PageInfoParam;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.model.CompListParam;
import net.renleria.model.CompSportProjectEntry;
import net.renleria.model.CompSportProjectParam;
import net.renleria.util.AppUtils;
import net.renleria.view.CompFilterPop;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.DisableScrollGridLayoutManager;

import net.renleria.biz.AccountBiz;
import app.core.api.service.HomeApiService;
import cn.alsafen.liveplus.util.LogUtil;
import app.core.router.ShareUtils;
import net.renleria.util.AppVersionUtils;
import net.renleria.util.CollectionUtil;
import shared.core.util.DateUtils;
import net.renleria.util.GsonUtil;
import app.core.util.PreferenceUtils;
import net.renleria.util.StringUtil;

/**
 * Serves as the pull-to-refresh listener for mDefaultRefreshLayout and as the load-more listener
 * for homeCompAdapter's load-more module.
 */
public class CompFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.mAppBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.mRelFilterTitle)
    public RelativeLayout mRelFilterTitle;
    @BindView(R.id.mIvFilterHot)
    public ImageView mIvFilterHot;
    @BindView(R.id.mTvFilterHot)
    public TextView mTvFilterHot;
    @BindView(R.id.mLlFilterHot)
    public LinearLayout mLlFilterHot;
    @BindView(R.id.mIvFilterTime)
    public ImageView mIvFilterTime;
    @BindView(R.id.mTvFilterTime)
    public TextView mTvFilterTime;
    @BindView(R.id.mLlFilterTime)
    public LinearLayout mLlFilterTime;
    @BindView(R.id.mIvFilterStatus)
    public ImageView mIvFilterStatus;
    @BindView(R.id.mTvFilterStatus)
    public TextView mTvFilterStatus;
    @BindView(R.id.mLlFilterStatus)
    public LinearLayout mLlFilterStatus;
    @BindView(R.id.mIvFilterProject)
    public ImageView mIvFilterProject;
    @BindView(R.id.mTvFilterProject)
    public TextView mTvFilterProject;
    @BindView(R.id.mLlFilterProject)
    public LinearLayout mLlFilterProject;
    @BindView(R.id.mDefaultRefreshLayout)
    public DefaultRefreshLayout mDefaultRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mButtonRecyclerView)
    public RecyclerView mButtonRecyclerView;
    @BindView(R.id.mLlFilterBar)
    public LinearLayout mLlFilterBar;

    /**
     * Backs the five-column shortcut grid; it is created in initViews, and drawPageByAppPageId
     * either clears it or fills it through drawPage.
     */
    private RecommendModuleAdapter recommendAdapter;
    /**
     * Holds the competition records; page 1 replaces its contents and later pages are appended to
     * them.
     */
    private HomeCompAdapter homeCompAdapter;

    /**
     * The most recently built filter popup. Each open builds a new one, and onDestroy dismisses it
     * if it is still showing.
     */
    private BasePopupView popupView;
    /**
     * Tab index 0-3 of the last toggleFilterPopup call, written after both the open branch and the
     * close branch, so tapping the same tab while its popup shows closes it.
     */
    private int filterType;

    /**
     * Filled asynchronously by loadSportProjectData and handed by reference to every
     * CompFilterPop; if the request has not finished, the popup gets the list as it stands at that
     * moment.
     */
    private List<CompSportProjectEntry> sportProjects = new ArrayList<>();

    //筛选参数
    private int sortIndex = 0;
    /**
     * 0 means no month has been seeded yet. toggleFilterPopup then fills in the current year and
     * month, and choosing all time in the popup sets it back to 0.
     */
    private int filterYear = 0;
    private int filterMonth = 0;
    /**
     * A position in buildStatusOptions, not a status code; -1 means nothing has been chosen, and
     * updateEnrollStatus sets it to 0.
     */
    private int statusIndex = -1;
    /**
     * The same list instance goes to each popup and is cleared and refilled in place by the
     * selectedProjectIds callback.
     */
    private List<Integer> selectedProjectIds = new ArrayList<>();
    //sortType（1-热度优先，2-距离优先）
    //compStatus（3001-即将开始，3002-报名中，3003-进行中，3004-已结束）
    private int sortType = 1;
    /**
     * Empty means the request carries no time filter; otherwise it holds the value produced by
     * DateUtils.formatDateStrAddZero.
     */
    private String filterTime = "";
    /**
     * 0 means no status is sent; the "全部" option maps to 0 rather than to its id of -1.
     */
    private int compStatus = 0;

    /**
     * True while the app bar is fully collapsed; only changes to it call updateFilterBarStyle.
     */
    private boolean pinned = false;
    /**
     * Runs the delayed popup opens on the main thread; onDestroy removes everything still queued
     * on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private void drawPageByAppPageId() {
        // The page id is 244 when the "debug" preference is set and 242 otherwise. An HTTP 200
        // whose body code is also 200 with data either draws the components or clears the grid
        // when there are none; a body code other than 200, or null data, clears it. Errors are
        // only printed.
        HomeApiService.getInstance().getPageDraw(GsonUtil.toJson(new PageInfoParam(PreferenceUtils.getBoolean("debug") ? 244 : 242))).
                subscribe(response -> {
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body().getCode() == 200 && response.body().getData() != null) {
                            PageEntry pageEntry = response.body().getData();
                            if (CollectionUtil.isEmpty(pageEntry.getComponent())) {
                                recommendAdapter.getData().clear();
                                recommendAdapter.notifyDataSetChanged();
                            } else {
                                LogUtil.d("zzz", "pageDraw 赛事金刚区 走网络");
                                drawPage(response.body().getData());
                            }
                        } else {
                            recommendAdapter.getData().clear();
                            recommendAdapter.notifyDataSetChanged();
                        }
                    } else if (response.code() == 429) {
                        boolean debug = PreferenceUtils.getBoolean("debug");
                        AppUtils.getPageDrawFile(debug ? 244 : 242, this::drawPageFromFile);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Callback for the file fallback; it draws the page through the same drawPage path that the
     * network response uses.
     */
    private void drawPageFromFile(PageEntry pageEntry) {
        LogUtil.d("zzz", "pageDraw 赛事金刚区 走json文件");
        drawPage(pageEntry);
    }

    /**
     * Taps within 500 ms of the previous one are ignored. Each tab collapses the app bar with
     * animation, highlights itself, and posts the popup open 200 ms later, which gives the
     * collapse time to move mLlFilterBar, the popup's anchor.
     */
    @OnClick({R.id.mLlFilterHot, R.id.mLlFilterTime, R.id.mLlFilterStatus, R.id.mLlFilterProject})
    public void onClick(View view) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }

        switch (view.getId()) {
            case R.id.mLlFilterHot:
                mAppBarLayout.setExpanded(false, true);
                highlightFilterTab(0);
                handler.postDelayed(this::showHotFilter, 200);
                break;
            case R.id.mLlFilterTime:
                mAppBarLayout.setExpanded(false, true);
                highlightFilterTab(1);
                handler.postDelayed(this::showTimeFilter, 200);
                break;
            case R.id.mLlFilterStatus:
                mAppBarLayout.setExpanded(false, true);
                highlightFilterTab(2);
                handler.postDelayed(this::showStatusFilter, 200);
                break;
            case R.id.mLlFilterProject:
                mAppBarLayout.setExpanded(false, true);
                highlightFilterTab(3);
                handler.postDelayed(this::showProjectFilter, 200);
                break;
            default:
                break;
        }
    }

    /**
     * These four wrappers let each tab post a no-argument Runnable; the index they pass matches
     * the highlightFilterTab index and the popup type.
     */
    private void showHotFilter() {
        toggleFilterPopup(0);
    }

    private void showTimeFilter() {
        toggleFilterPopup(1);
    }

    private void showStatusFilter() {
        toggleFilterPopup(2);
    }

    private void showProjectFilter() {
        toggleFilterPopup(3);
    }

    /**
     * Only components whose widget code is 23809 fill the grid, and each match replaces the list,
     * so the last one wins. When buildVersion is null or the installed version code is below it,
     * every item shows; otherwise items with isHide set are dropped. For example, with
     * buildVersion 120, a local version of 115 shows all items, while 120 or higher filters out
     * the hidden ones.
     */
    private void drawPage(PageEntry pageEntry) {
        Stream.of(pageEntry.getComponent()).forEach(componentEntry -> {
            //金刚位
            if (componentEntry.getWidgetCode() == 23809) {
                if (pageEntry.getBuildVersion() == null || AppVersionUtils.getLocalVersionCode(requireActivity()) < pageEntry.getBuildVersion()) {
                    recommendAdapter.setList(componentEntry.getAppPageWidgetItems());
                } else {
                    List<WidgetItemEntry> data = Stream.of(componentEntry.getAppPageWidgetItems()).filterNot(WidgetItemEntry::isHide).toList();
                    recommendAdapter.setList(data);
                }
            }
        });
    }

    /**
     * The popup closes only when one is showing and it belongs to the same tab. Any other case
     * builds and shows a new popup from the current filter fields, so the popup opens with the
     * last chosen sort, time, status and projects.
     */
    private void toggleFilterPopup(int type) {
        if (popupView != null && popupView.isShow() && filterType == type) {
            popupView.dismiss();
            resetFilterTextColors();
        } else {
            // Every sport project's check flag is cleared before a new popup is built, so no check
            // state carries over through the shared entries from an earlier popup.
            if (!CollectionUtil.isEmpty(sportProjects)) {
                Stream.of(sportProjects).forEach(sportProject -> sportProject.setCheck(false));
            }
            // Calendar.MONTH is zero-based, so the +1 gives 1-12: in March, MONTH is 2 and
            // filterMonth becomes 3. After the user picks all time, filterYear is 0 again and the
            // next open reseeds the current month.
            if (filterYear == 0) {
                Calendar calendar = Calendar.getInstance();
                filterYear = calendar.get(Calendar.YEAR);
                filterMonth = calendar.get(Calendar.MONTH) + 1;
            }
            popupView = new XPopup.Builder(requireActivity())
                    .atView(mLlFilterBar)
                    .isClickThrough(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            if (filterType == type) {
                                resetFilterTextColors();
                            }
                        }
                    })
                    .asCustom(new CompFilterPop(requireActivity(), type, buildSortOptions(), buildStatusOptions(), sportProjects,
                            sortIndex, filterYear, filterMonth, statusIndex, selectedProjectIds) {
                        @Override
                        public void selectedProjectIds(List<Integer> selectedIds, String selectedName) {
                            LogUtil.e("zzz", "selectedIds=" + selectedIds.size());
                            CompFragment.this.selectedProjectIds.clear();
                            CompFragment.this.selectedProjectIds.addAll(selectedIds);
                            mTvFilterProject.setText(!StringUtil.isNotEmpty(selectedName) ? "全部项目" : selectedName);
                            resetAndLoad();
                        }

                        @Override
                        public void selectedSort(int selectedIndex) {
                            // sortIndex is stored before the bounds check. Position 0 gives
                            // sortType 1 and any other position gives 2: choosing position 1
                            // ("距离优先") sends sortType 2. An index outside the list only updates
                            // sortIndex.
                            CompFragment.this.sortIndex = selectedIndex;
                            if (buildSortOptions().size() > selectedIndex) {
                                mTvFilterHot.setText(buildSortOptions().get(selectedIndex).getName());
                                CompFragment.this.sortType = selectedIndex == 0 ? 1 : 2;
                                resetAndLoad();
                            }
                        }

                        @Override
                        public void selectedStatus(int selectedIndex) {
                            // For example, position 0 is "报名中", so compStatus becomes 3002;
                            // position 4 is "全部", so the label reads "全部状态" and compStatus becomes
                            // 0, which leaves status out of the request.
                            CompFragment.this.statusIndex = selectedIndex;
                            if (buildStatusOptions().size() > selectedIndex) {
                                String statusName = buildStatusOptions().get(selectedIndex).getName();
                                if (TextUtils.equals(statusName, "全部")) {
                                    mTvFilterStatus.setText("全部状态");
                                    CompFragment.this.compStatus = 0;
                                } else {
                                    mTvFilterStatus.setText(statusName);
                                    CompFragment.this.compStatus = buildStatusOptions().get(selectedIndex).getId();
                                }
                                resetAndLoad();
                            }
                        }

                        @Override
                        public void selectedTime(int selectedYear, int selectedMonth) {
                            // A year of 0 clears filterTime and shows "全部时间". Otherwise a year Y
                            // with month 3 shows "Y年3月", and filterTime takes the formatted value.
                            CompFragment.this.filterYear = selectedYear;
                            CompFragment.this.filterMonth = selectedMonth;
                            if (selectedYear == 0) {
                                mTvFilterTime.setText("全部时间");
                                CompFragment.this.filterTime = "";
                            } else {
                                mTvFilterTime.setText(selectedYear + "年" + selectedMonth + "月");
                                CompFragment.this.filterTime = DateUtils.formatDateStrAddZero(selectedYear, selectedMonth);
                            }
                            resetAndLoad();
                        }
                    });
            popupView.show();
        }
        filterType = type;
    }

    /**
     * Resets all four tabs first so only one stays highlighted; an index outside 0-3 leaves every
     * tab in its normal style.
     */
    private void highlightFilterTab(int index) {
        resetFilterTextColors();
        int primaryColor = AppUtils.getColor(R.color.color_FF6221);

        switch (index) {
            case 0:
                mTvFilterHot.setTextColor(primaryColor);
                mIvFilterHot.setImageResource(R.drawable.icon_triangle_up_red);
                break;
            case 1:
                mTvFilterTime.setTextColor(primaryColor);
                mIvFilterTime.setImageResource(R.drawable.icon_triangle_up_red);
                break;
            case 2:
                mTvFilterStatus.setTextColor(primaryColor);
                mIvFilterStatus.setImageResource(R.drawable.icon_triangle_up_red);
                break;
            case 3:
                mTvFilterProject.setTextColor(primaryColor);
                mIvFilterProject.setImageResource(R.drawable.icon_triangle_up_red);
                break;
            default:
                break;
        }
    }

    /**
     * Restores the normal color and down arrow on all four tabs; used both before highlighting and
     * when a popup closes.
     */
    private void resetFilterTextColors() {
        int normalColor = AppUtils.getColor(R.color.text_black);
        mTvFilterHot.setTextColor(normalColor);
        mTvFilterTime.setTextColor(normalColor);
        mTvFilterStatus.setTextColor(normalColor);
        mTvFilterProject.setTextColor(normalColor);

        mIvFilterHot.setImageResource(R.drawable.icon_triangle_down_black);
        mIvFilterTime.setImageResource(R.drawable.icon_triangle_down_black);
        mIvFilterStatus.setImageResource(R.drawable.icon_triangle_down_black);
        mIvFilterProject.setImageResource(R.drawable.icon_triangle_down_black);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comp, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        drawPageByAppPageId();
        loadSportProjectData();
        loadCompListData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void initViews() {
        // verticalOffset runs from 0 when expanded to minus the total scroll range when collapsed.
        // With a range of 300, an offset of -300 pins the bar and -299 unpins it; the style
        // changes only on a transition.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int totalHeight = appBarLayout.getTotalScrollRange();
            if (Math.abs(verticalOffset) == totalHeight) {
                if (!pinned) {
                    pinned = true;
                    updateFilterBarStyle(true);
                }
            } else {
                if (pinned) {
                    pinned = false;
                    updateFilterBarStyle(false);
                }
            }
        });
        mDefaultRefreshLayout.setOnRefreshListener(this);

        recommendAdapter = new RecommendModuleAdapter(new ArrayList<>());
        mButtonRecyclerView.setLayoutManager(new DisableScrollGridLayoutManager(requireActivity(), 5));
        mButtonRecyclerView.setAdapter(recommendAdapter);
        // Items with an empty href do nothing. For an href containing "compEnroll" with a
        // non-empty userName, an encoded city parameter is appended after "?", or after "&" if the
        // link already has a query: "x/compEnroll" becomes "x/compEnroll?city=...".
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastDoubleClick(500)) return;
            WidgetItemEntry itemEntry = recommendAdapter.getData().get(position);
            if (StringUtil.isNotEmpty(itemEntry.getHref())) {
                String link = itemEntry.getHref();
                if (itemEntry.getHref().contains("compEnroll")) {
                    if (StringUtil.isNotEmpty(NewHomeActivity.userName)) {
                        link = link + (link.contains("?") ? "&" : "?") + "city=" + Uri.encode(NewHomeActivity.userName);
                    }
                }
                ShareUtils.navigate(requireActivity(), link, itemEntry.getTitle());
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        homeCompAdapter = new HomeCompAdapter(new ArrayList<>(), true);
        mRecyclerView.setAdapter(homeCompAdapter);
        // Returns without opening the competition when
        // AccountBiz.checkIfExistCurrentAccountToLogin returns true.
        homeCompAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastDoubleClick(500)) return;
            if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                return;
            }
            CompHomeActivity.start(requireActivity(), homeCompAdapter.getItem(position).getId());
        });
        // Load-more fires automatically as the list nears its end, but not when the loaded items
        // do not fill the page.
        homeCompAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        homeCompAdapter.getLoadMoreModule().setEnableLoadMore(true);
        homeCompAdapter.getLoadMoreModule().setAutoLoadMore(true);
        homeCompAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * true is passed when pinned: the title becomes INVISIBLE, so it keeps its layout space, and
     * the bar gets a flat color; false restores the title and the drawable background.
     */
    private void updateFilterBarStyle(boolean show) {
        if (show) {
            mRelFilterTitle.setVisibility(View.INVISIBLE);
            mLlFilterBar.setBackgroundColor(AppUtils.getColor(R.color.color_F8F8F8));
        } else {
            mRelFilterTitle.setVisibility(View.VISIBLE);
            mLlFilterBar.setBackgroundResource(R.drawable.icon_filter_bottom_bg);
        }
    }

    /**
     * 1-based page number with a page size of 20; onLoadMore increments it and resetAndLoad
     * returns it to 1.
     */
    private int pageNo = 1;

    /**
     * Optional parameters are set only when they differ from their defaults. A userName of "全国" is
     * sent as an empty city name, and an empty userName leaves the city unset.
     */
    private void loadCompListData() {
        CompListParam param = new CompListParam();
        param.setSortType(sortType);
        if (StringUtil.isNotEmpty(filterTime)) {
            param.setFilterTime(filterTime);
        }
        if (StringUtil.isNotEmpty(NewHomeActivity.userName)) {
            param.setCityName(TextUtils.equals(NewHomeActivity.userName, "全国") ? "" : NewHomeActivity.userName);
        }
        if (compStatus != 0) {
            param.setCompStatus(compStatus);
        }
        if (!CollectionUtil.isEmpty(selectedProjectIds)) {
            param.setSportProjectIds(selectedProjectIds);
        }

        HomeApiService.getInstance().getCompList(GsonUtil.toJson(param), pageNo, 20).
                subscribe(response -> {
                    // Success needs code 200, data, and a non-empty record list. Page 1 replaces
                    // the list and scrolls to the top, while later pages append. A page of exactly
                    // 20 marks loading complete, and one of 7 ends load-more.
                    if (response.getCode() == 200 && response.getData() != null && !CollectionUtil.isEmpty(((RecordsBean) response.getData()).getRecords())) {
                        if (pageNo == 1) {
                            homeCompAdapter.setList(((RecordsBean) response.getData()).getRecords());
                            mRecyclerView.smoothScrollToPosition(0);
                        } else {
                            homeCompAdapter.addData(((RecordsBean) response.getData()).getRecords());
                        }
                        if (((RecordsBean) response.getData()).getRecords().size() < 20) {
                            homeCompAdapter.getLoadMoreModule().loadMoreEnd(true);
                        } else {
                            homeCompAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        // An empty or failed page 1 shows the no-data view; an empty later page
                        // ends load-more.
                        if (pageNo == 1) {
                            CommonAdapterEmptyViewUtil.setNoDataEmptyView(homeCompAdapter);
                        } else {
                            homeCompAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                    }
                    finishRefresh();
                }, throwable -> {
                    finishRefresh();
                    if (pageNo == 1) {
                        CommonAdapterEmptyViewUtil.setNoDataEmptyView(homeCompAdapter);
                    } else {
                        homeCompAdapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                });
    }

    /**
     * Every filter change, refresh and updateEnrollStatus goes through here, so a new query always
     * starts from page 1.
     */
    private void resetAndLoad() {
        pageNo = 1;
        loadCompListData();
    }

    private void finishRefresh() {
        // The null check guards against the refresh layout binding being absent when the callback
        // runs.
        if (mDefaultRefreshLayout != null) {
            mDefaultRefreshLayout.finishRefresh();
        }
    }

    private void loadSportProjectData() {
        // The list is cleared before the request, so it stays empty if the request fails or
        // returns no data.
        sportProjects.clear();
        CompSportProjectParam param = new CompSportProjectParam(1);

        HomeApiService.getInstance().getCompSportProject(GsonUtil.toJson(param)).
                subscribe(response -> {
                    if (response.getCode() == 200 && !CollectionUtil.isEmpty(response.getData())) {
                        sportProjects.addAll(response.getData());
                    }
                }, Throwable::printStackTrace);
    }


    @Override
    public void onLoadMore() {
        // Increments the page before loading it.
        pageNo++;
        loadCompListData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        drawPageByAppPageId();
        resetAndLoad();
    }

    private List<CompSportProjectEntry> buildSortOptions() {
        // A new list is built on each call. sortType comes from the position, not from the ids 0
        // and 1.
        return new ArrayList<CompSportProjectEntry>() {{
            add(new CompSportProjectEntry(0, "热度优先"));
            add(new CompSportProjectEntry(1, "距离优先"));
        }};
    }

    private List<CompSportProjectEntry> buildStatusOptions() {
        // Positions here, not the status codes, are what statusIndex indexes. The order differs
        // from the code order, and the "全部" id of -1 is never sent.
        return new ArrayList<CompSportProjectEntry>() {{
            add(new CompSportProjectEntry(3002, "报名中"));
            add(new CompSportProjectEntry(3001, "即将开始"));
            add(new CompSportProjectEntry(3003, "进行中"));
            add(new CompSportProjectEntry(3004, "已结束"));
            add(new CompSportProjectEntry(-1, "全部"));
        }};
    }

    @Override
    public void freshFragment() {
        // Expands the app bar and triggers the refresh layout after 100 ms, which reaches
        // onRefresh through the listener set in initViews.
        mAppBarLayout.setExpanded(true, true);
        if (mDefaultRefreshLayout != null) {
            mDefaultRefreshLayout.autoRefresh(100);
        }
    }

    public void updateEnrollStatus() {
        // Selects position 0 ("报名中", 3002), updates the label and reloads from page 1; the next
        // popup opens with this status because it receives statusIndex.
        statusIndex = 0;
        if (buildStatusOptions().size() > statusIndex) {
            String statusName = buildStatusOptions().get(statusIndex).getName();
            if (TextUtils.equals(statusName, "全部")) {
                mTvFilterStatus.setText("全部状态");
                compStatus = 0;
            } else {
                mTvFilterStatus.setText(statusName);
                compStatus = buildStatusOptions().get(statusIndex).getId();
            }
            resetAndLoad();
        }
    }
}
