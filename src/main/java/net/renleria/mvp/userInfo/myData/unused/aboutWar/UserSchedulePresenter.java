/*
 * Drives the paged schedule list. bindView sets up the adapter and the scroll listener, then
 * starts the first load. load checks the network, resets or advances the page, and asks the shared
 * UserScheduleModel for data. updateData receives results as a map keyed by list type and appends
 * them, and setData measures the team-column widths and then hands the list to the adapter.
 * schedules holds a blank header placeholder at index 0 followed by entries, while allSchedules
 * holds only entries and is re-sorted for measuring. loadedFlags, set through setMap, decides when
 * the whole page counts as having no data.
 */
package net.renleria.mvp.userInfo.myData.unused.aboutWar;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.base.baseRefreshFragment.RFBasePresenter;
import net.renleria.mvp.common.view.CommonRecyclerView;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ListenerRecyclerViewUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public class UserSchedulePresenter extends BasePresenter<CommonRecyclerView> {

    public UserScheduleAdapter adapter;
    /**
     * Page size, also given to the scroll listener; a result shorter than this marks the end of
     * paging.
     */
    public int pageSize = 15;

    /**
     * Displayed rows with the header placeholder first; its size sets the next paging offset.
     */
    public List<UserSchedule> schedules;
    /**
     * Entries only, without the placeholder; it is reordered when widths are measured, so its
     * order never drives display.
     */
    public List<UserSchedule> allSchedules;

    public RFBasePresenter basePresenter;
    public Activity activity;
    public Map<String, Boolean> loadedFlags;

    public int offset;
    public String type;
    public boolean refreshing;
    public ListenerRecyclerViewUtil scrollListener;

    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> models = new HashMap<>();
        // Registered under the same key that updateData checks before handling a payload.
        models.put("user_schedule", ModelFactory.getInstance().getUserScheduleModel());
        return models;
    }

    @Override
    public void bindView(CommonRecyclerView view) {
        super.bindView(view);
        // A null view skips both the setup and the first load.
        if (view != null) {
            activity = (Activity) view.getContext();
            initRecyclerView(view);
            load(true);
        }
    }

    /**
     * 初始化 RecyclerView
     *
     * @param userSchduleRecycler recyclerView
     */
    private void initRecyclerView(CommonRecyclerView userSchduleRecycler) {
        // Both lists are created once and kept across rebinds; load clears them instead of
        // replacing them.
        if (schedules == null) {
            schedules = new ArrayList<>();
            allSchedules = new ArrayList<>();
        }
        adapter = new UserScheduleAdapter(activity);
        // The RecyclerView and the scroll listener both get this wrapping adapter, not
        // UserScheduleAdapter itself.
        HeaderAndFooterRecyclerViewAdapter mHFAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        userSchduleRecycler.setAdapter(mHFAdapter);
        userSchduleRecycler.setLayoutManager(new LinearLayoutManager(activity));
        //上拉加载
        scrollListener = new ListenerRecyclerViewUtil(activity, userSchduleRecycler, mHFAdapter, pageSize);
        scrollListener.setOnScrollListener(new ListenerRecyclerViewUtil.MoveListener() {

            @Override
            public void hide() {
                basePresenter.hideFab();
            }

            @Override
            public void onScrolled() {

            }

            @Override
            public void loadMore(boolean mRefreshing) {
                // Records the listener's refreshing state before loading the next page, so that an
                // offline failure shows the matching network error.
                setRefreshing(mRefreshing);
                UserSchedulePresenter.this.load(false);
            }

            @Override
            public void stopRefresh() {
                basePresenter.stopRefresh();
            }
        });
    }

    public void load(boolean refresh) {
        // Loads nothing without a view. Callers pass true for a fresh first page and false to
        // append the next page.
        if (currentView() == null) {
            return;
        }
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            // Offline, league types get only the toast. War types reset the page when no war data
            // exists yet; otherwise they keep their rows and show a network error in the list.
            if (!type.contains("league")) {
                if (hasNoData(type)) {
                    basePresenter.reInit();
                } else {
                    basePresenter.hideEmptyView();
                    scrollListener.showNetworkError(refreshing);
                }
            }
            ToastUtil.badNetWork(activity);
            return;
        }
        if (refresh) {
            // A refresh empties both lists and re-adds the blank header placeholder, so schedules
            // holds one element before any data arrives.
            offset = 0;
            schedules.clear();
            allSchedules.clear();
            schedules.add(new UserSchedule());
            if (adapter != null) {
                scrollListener.showNormal();
            }
        } else {
            // The paging offset counts the placeholder too: after one full page, schedules holds
            // 16 items, giving an offset of 16.
            offset = schedules.size();
        }
        basePresenter.hideEmptyView();
        // Only these two types issue a request; any other type hides the empty view and loads
        // nothing.
        if (TextUtils.equals(type, "war_schedule_data")) {
            ModelFactory.getInstance().getUserScheduleModel().getSchedules();
        } else if (TextUtils.equals(type, "league_schedule_data")) {
            ModelFactory.getInstance().getUserScheduleModel().getSchedules();
        }

    }

    public void setBasePresenter(RFBasePresenter basePresenter) {
        this.basePresenter = basePresenter;
    }

    public void setMap(Map<String, Boolean> map) {
        loadedFlags = map;
    }


    /**
     * 更新数据模型数据
     */
    @Override
    public void updateData(BaseModel baseModel, Object newModel) {
        super.updateData(baseModel, newModel);
        // Handles only payloads from the user_schedule model that arrive as a map; the unchecked
        // cast assumes its values are List<UserSchedule>.
        if (TextUtils.equals(baseModel.getModelKey(), "user_schedule") && newModel instanceof Map) {
            Map<String, List<UserSchedule>> map = (Map<String, List<UserSchedule>>) newModel;
            List<UserSchedule> newSchedules = map.get(type);
            if (!CollectionUtil.isEmpty(newSchedules)) {
                // A non-empty result marks its flag as loaded, and war results also set the
                // adapter's schedule type to 5VS5, which picks the header labels.
                if (type.contains("war")) {
                    loadedFlags.put("war_schedule_data", true);
                    if (adapter != null) {
                        adapter.setScheduleTyoe("5VS5");
                    }
                } else {
                    loadedFlags.put("league_schedule_data", true);
                }
                // For example, 9 results with pageSize 15 end paging, while exactly 15 results
                // leave it open.
                if (newSchedules.size() < pageSize) {
                    scrollListener.setLoadEnd(true);
                }
                schedules.addAll(newSchedules);
                allSchedules.addAll(newSchedules);
            }
            // Runs even for an empty result, so the no-data check still happens.
            setData();
        }
    }

    private CommonRecyclerView currentView() {
        CommonRecyclerView recyclerView = viewRef.get();
        if (recyclerView == null)
            return null;
        else
            return recyclerView;
    }

    private void setData() {
        if (currentView() == null) {
            return;
        }
        // When schedules is empty and no war data of either kind has loaded, war types reset the
        // page; league types get no reaction here.
        if (CollectionUtil.isEmpty(schedules)) {
            if (hasNoData(type)) {
                if (type.contains("war")) {
                    basePresenter.reInit();
                }
            }
        } else {
            if (adapter != null) {
                // Widths are measured before the list is handed over, so the next bind uses them.
                updateColumnWidths();
                adapter.setData(schedules);
                setRefreshing(false);
                scrollListener.showNormal();
            }
        }
    }

    private boolean setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        return refreshing;
    }

    private void updateColumnWidths() {
        // only the header placeholder is present, no team names to measure
        if (allSchedules.isEmpty()) {
            return;
        }

        // Sorts the longest home name first: with names of length 2 and 4, the 4-letter name lands
        // at index 0 and its width is measured. The sort is stable, so names of equal length keep
        // their order. Names must be non-null, since their lengths are read.
        Collections.sort(allSchedules, (sourceData, targetData) -> {
            if (sourceData.getHomeName().length() > targetData.getHomeName().length()) {
                return -1;
            } else if (sourceData.getHomeName().length() < targetData.getHomeName().length()) {
                return 1;
            } else {
                return 0;
            }
        });

        String maxTeamLocalName = allSchedules.get(0).getHomeName();
        int maxWidth = StringUtil.getTeamNameWidth(maxTeamLocalName);
        adapter.setHomeMaxWidth(maxWidth);

        // The same approach applied to getTeamName, which sizes the away column.
        Collections.sort(allSchedules, (sourceData, targetData) -> {
            if (sourceData.getTeamName().length() > targetData.getTeamName().length()) {
                return -1;
            } else if (sourceData.getTeamName().length() < targetData.getTeamName().length()) {
                return 1;
            } else {
                return 0;
            }
        });

        String maxTeamAwayName = allSchedules.get(0).getTeamName();
        int awayMaxWidth = StringUtil.getTeamNameWidth(maxTeamAwayName);
        adapter.setAwayMaxWidth(awayMaxWidth);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * For war types, returns true only when neither the war schedule nor the war grid has been
     * flagged as loaded; other types always return false. Both keys must be present in
     * loadedFlags, since their values are unboxed.
     */
    public boolean hasNoData(String type) {
        if (type.contains("war")) {
            return !loadedFlags.get("war_schedule_data") &&
                    !loadedFlags.get("war_grid");
        } else {
            return false;
        }
    }
}
