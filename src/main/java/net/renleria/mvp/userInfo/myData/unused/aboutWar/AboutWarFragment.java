/*
 * Hosts two presenters on one scrolling page: a grid of war totals and a paged schedule list. Both
 * work through the fragment's refresh presenter. onViewCreated builds one flag map with both keys
 * set to false and hands that same map to both presenters, so each can see whether the other has
 * loaded data. refresh reloads the grid and restarts the schedule list from its first page.
 */
package net.renleria.mvp.userInfo.myData.unused.aboutWar;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import net.renleria.R;
import net.renleria.mvp.base.baseRefreshFragment.BaseRefreshFragment;
import net.renleria.mvp.base.baseRefreshFragment.RFBasePresenter;
import net.renleria.mvp.common.view.CommonRecyclerView;
import net.renleria.mvp.userInfo.myData.unused.career.GridDataModel;
import net.renleria.mvp.userInfo.myData.unused.career.GridDataPresenter;
import net.renleria.mvp.userInfo.myData.unused.career.GridDataView;

public class AboutWarFragment extends BaseRefreshFragment {

    public UserSchedulePresenter schedulePresenter;
    public GridDataPresenter gridDataPresenter;
    public ScrollView scrollView;

    /**
     * Keys of the shared flag map; the schedule presenter reads both keys when deciding whether
     * the page has no war data at all.
     */
    public static final String warGridKey = "war_grid";
    public static final String warScheduleDataKey = "war_schedule_data";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_war_layout;
    }

    @Override
    public void moveToTop() {
        // Relies on scrollView, which is only assigned in onViewCreated.
        super.moveToTop();
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RFBasePresenter basePresenter = getPresenter();
        // Both keys must be present, because the schedule presenter unboxes their values directly
        // and a missing key would fail there.
        Map<String, Boolean> presenterMap = new HashMap<>();
        presenterMap.put(warGridKey, false);
        presenterMap.put(warScheduleDataKey, false);
        scrollView = view.findViewById(R.id.fragment_war_scroll_view);
        GridDataView fragmentWarGridDataView = view.findViewById(R.id.grid_data_view);
        gridDataPresenter = new GridDataPresenter();
        gridDataPresenter.bindView(fragmentWarGridDataView);
        gridDataPresenter.setBasePresenter(basePresenter);
        gridDataPresenter.setMap(presenterMap);
        gridDataPresenter.load(GridDataModel.WAR_TOTAL);
        CommonRecyclerView recyclerView = view.findViewById(R.id.common_recycler);
        schedulePresenter = new UserSchedulePresenter();
        // Base presenter and type must be set before bindView, because the load it starts
        // dereferences both.
        schedulePresenter.setBasePresenter(basePresenter);
        schedulePresenter.setType(warScheduleDataKey);
        // bindView triggers a first load that reads the flag map
        schedulePresenter.setMap(presenterMap);
        schedulePresenter.bindView(recyclerView);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The null checks cover a refresh that arrives before onViewCreated has created the
        // presenters.
        if (gridDataPresenter != null) {
            gridDataPresenter.load(GridDataModel.WAR_TOTAL);
        }
        if (schedulePresenter != null) {
            // Passing true resets the offset and both lists, so the schedule restarts from its
            // first page.
            schedulePresenter.load(true);
        }
    }
}
