/*
 * Drives the schedule intro list. bindView sets up the RecyclerView with a ScheduleIntroAdapter
 * wrapped in a header-and-footer adapter and asks the schedule model for the intro, and updateData
 * receives either the intro rows or further pages of history. The intros list is the single row
 * store shared with the adapter: the first result refills it, each history page appends type-6
 * rows, and setData pushes it to the adapter. Paging stops once a count falls below 15.
 */
package net.renleria.mvp.scheduleIntro;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ListenerRecyclerViewUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public class ScheduleIntroPresenter extends BasePresenter<HoverListView> {

    public Activity activity;

    public LinearLayoutManager layoutManager;

    public ListenerRecyclerViewUtil recyclerViewUtil;

    public ScheduleIntroAdapter adapter;

    public HeaderAndFooterRecyclerViewAdapter headerAdapter;

    public boolean loading;

    public long scheduleId;

    /**
     * History entries held so far, seeded from the intro's history count and increased by each
     * page.
     */
    public int loadedCount;

    public List<ScheduleIntro> intros;

    /**
     * Registers the schedule model under the same key that updateData checks.
     */
    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> modelMap = new HashMap<>();
        modelMap.put("schedule_model_key", ModelFactory.getInstance().getScheduleModel());
        return modelMap;
    }

    @Override
    public void reLoad() {
        super.reLoad();
        initLoad();
    }

    /**
     * When online, clears the rows and requests the intro. When offline, shows the empty view only
     * if no rows are displayed, and shows a network toast either way.
     */
    private void initLoad() {
        HoverListView hoverListView = viewRef.get();
        if (hoverListView == null)
            return;
        if (NetWorkAvaliable.isNetworkAvailable(activity)) {
            if (intros != null) {
                intros.clear();
            }
            ModelFactory.getInstance().getScheduleModel().getScheduleIntro(scheduleId);
        } else {
            if (adapter == null || adapter.getItemCount() <= 0) {
                hoverListView.showEmptyView();
            }
            ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
        }

    }

    /**
     * Must be called before bindView, which starts the load with this id.
     */
    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Override
    public void bindView(HoverListView hoverListView) {
        super.bindView(hoverListView);
        if (hoverListView != null) {
            // The view's context must be an Activity. It is stored first because setupRecyclerView
            // and initLoad both use it.
            activity = (Activity) hoverListView.getContext();
            setupRecyclerView(hoverListView);
            initLoad();
        }
    }

    @Override
    public void updateData(BaseModel model, Object data) {
        super.updateData(model, data);
        HoverListView hoverListView = viewRef.get();
        if (hoverListView == null)
            return;
        // One model key carries two payloads: a List of intros on the first load and a
        // ScheduleHistory for each further page. An empty intro list is ignored; an empty history
        // page closes paging.
        if (TextUtils.equals(model.getModelKey(), "schedule_model_key") && data != null) {
            List<NewSchedule> historys;
            if (data instanceof List && !CollectionUtil.isEmpty(((List<ScheduleIntro>) data))) {
                intros.clear();
                intros.addAll((List<ScheduleIntro>) data);
                // The last row decides paging. Without a history block, paging sets load end.
                // Otherwise its history count seeds loadedCount and sets paging: for example, 20
                // keeps it open and 9 sets load end.
                ScheduleIntro scheduleIntro = ((List<ScheduleIntro>) data).get(((List<ScheduleIntro>) data).size() - 1);
                if (scheduleIntro == null || scheduleIntro.getNewSchedules() == null) {
                    recyclerViewUtil.setLoadEnd(true);
                } else {
                    loadedCount = scheduleIntro.getNewSchedules().getHistoryCount();
                    isLoadMore(loadedCount);
                }
                setData();
            } else if (data instanceof ScheduleHistory && !CollectionUtil.isEmpty((historys = ((ScheduleHistory) data).getSchedules()))) {
                // The page size decides paging before the count grows. With 20 held, a page of 15
                // keeps paging open at 35, while a page of 7 sets load end at 27. The new rows
                // reuse the current last row's title.
                isLoadMore(historys.size());
                loadedCount += historys.size();
                String title = intros.get(intros.size() - 1).getTitleName();
                for (NewSchedule schedule : historys) {
                    intros.add(new ScheduleIntro(6, null, title, schedule));
                }
                setData();
            } else if (data instanceof ScheduleHistory) {
                isLoadMore(0);
                setData();
            }

        }
    }

    private void setData() {
        HoverListView hoverListView = viewRef.get();
        if (hoverListView == null)
            return;
        // Nothing happens before setupRecyclerView has built the adapter; after that, the loading
        // flag is cleared and the footer returns to its normal state.
        if (adapter != null) {
            adapter.setData(intros);
            adapter.notifyDataSetChanged();
            loading = false;
            recyclerViewUtil.showNormal();
        }
    }

    private void setupRecyclerView(HoverListView hoverListView) {
        if (intros == null) {
            intros = new ArrayList<>();
        }
        RecyclerView recyclerView = hoverListView.mRecyclerView;
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ScheduleIntroAdapter(activity);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);

        recyclerView.setAdapter(headerAdapter);
        // The 15 here is the same value that isLoadMore uses as its threshold.
        recyclerViewUtil = new ListenerRecyclerViewUtil(activity, recyclerView, headerAdapter, 15);
        recyclerViewUtil.setOnScrollListener(new ListenerRecyclerViewUtil.MoveListener() {
            @Override
            public void stopRefresh() {
                hoverListView.showTopView();
            }

            @Override
            public void loadMore(boolean loading) {
                // Keeps the helper's flag so that loadMoreHistory can pass it to showNetworkError
                // when offline.
                ScheduleIntroPresenter.this.loading = loading;
                loadMoreHistory();
            }

            @Override
            public void hide() {
                hoverListView.hideTopView();
            }

            @Override
            public void onScrolled() {
                hoverListView.showTopView();
                hoverListView.onScrolled();
            }
        });
    }

    /**
     * 设置是否有更多数据
     */
    public void isLoadMore(int size) {
        // A count below 15 sets load end, so 14 ends paging and 15 keeps it open.
        if (size < 15) {
            recyclerViewUtil.setLoadEnd(true);
        } else {
            recyclerViewUtil.setLoadEnd(false);
        }
    }

    /**
     * 加载更多比赛信息
     */
    public void loadMoreHistory() {
        HoverListView hoverListView = viewRef.get();
        if (hoverListView == null)
            return;
        if (NetWorkAvaliable.isNetworkAvailable(activity)) {
            // With fewer than 2 entries held, no request is made; otherwise loadedCount minus one
            // is sent, for example 19 when 20 are held.
            if (loadedCount < 2)
                return;
            ModelFactory.getInstance().getScheduleModel().getMoreScheduleHistory(scheduleId, loadedCount - 1);
        } else {
            recyclerViewUtil.showNetworkError(loading);
            ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
        }
    }

    /**
     * 回到顶部
     */
    public void moveTop() {
        // Does nothing until setupRecyclerView has created the layout manager.
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }
}
