/*
 * Loads the staff attendance list page by page, keeps the rows in one list shared with the
 * adapter, and handles deleting a row. Requests go out through the attendance model, and replies
 * come back in updateData. There, a list appends a page, an Integer confirms a delete at that
 * position, and null marks a failed load. setParent and setLeagueId must be called before
 * bindView, because binding builds the recycler, whose callbacks use parent, and starts the season
 * lookup with leagueId.
 */
package net.renleria.mvp.leagueSet;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.model.LeagueEngineModel;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.base.searchActivity.BaseSearchPresenter;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ListenerRecyclerViewUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;

public class AttendancePresenter extends BasePresenter<AttendanceView> {

    public Activity activity;
    public BaseSearchPresenter parent;
    public ListenerRecyclerViewUtil recyclerHelper;
    public LinearLayoutManager layoutManager;
    public AttendanceAdapter adapter;
    public List<LeagueEngineModel> engineModels;
    /**
     * Rows requested per page; a page shorter than this marks the end of the list.
     */
    public int pageSize = 18;
    /**
     * Start index of the next request: 0 on refresh, otherwise the number of rows already held.
     */
    public int offset;
    public String keyword;
    /**
     * Set by the scroll helper's load-more callback and passed back to it when a network error is
     * shown; cleared once a page is displayed.
     */
    public boolean loadingMore;

    public String leagueId;
    public String seasonId;

    // Rows awaiting a delete reply, keyed by the position sent with the request.
    private final Map<Integer, LeagueEngineModel> pendingDeletes = new HashMap<>();

    public AttendancePresenter() {
        super();
    }

    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> map = new HashMap<>();
        map.put(LeagueAttendanceModel.LEAGUE_ATTENDANCE_KEY,
                ModelFactory.getInstance().getAttendanceModel());
        return map;
    }

    @Override
    public void bindView(AttendanceView view) {
        super.bindView(view);
        if (view != null) {
            // activity is set before initRecycler because the adapter and layout manager are built
            // with it.
            activity = (Activity) view.getContext();
            initRecycler();
            view.initSeason(leagueId);
        }
    }

    /**
     * 刷新时调用
     */
    @Override
    public void reLoad() {
        // Passing null also clears any search keyword, since getTeams stores its argument in
        // keyword.
        getTeams(null, true);
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        AttendanceView view = viewRef.get();
        if (view == null) {
            return;
        }
        RecyclerView recyclerView = view.mRecyclerView;
        // engineModels is created once and shared with the adapter. Refreshes clear it instead of
        // replacing it.
        if (engineModels == null) {
            engineModels = new ArrayList<>();
        }
        adapter = new AttendanceAdapter(activity);
        adapter.setPresenter(this);

        HeaderAndFooterRecyclerViewAdapter adapterWrapper =
                new HeaderAndFooterRecyclerViewAdapter(adapter);
        // The recycler gets the header/footer wrapper rather than the adapter itself, and the
        // scroll helper is built on the same wrapper.
        recyclerView.setAdapter(adapterWrapper);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerHelper =
                new ListenerRecyclerViewUtil(activity, recyclerView, adapterWrapper, pageSize);
        recyclerHelper.setOnScrollListener(new ListenerRecyclerViewUtil.MoveListener() {
            @Override
            public void onScrolled() {

            }

            @Override
            public void hide() {
                parent.hideFab();
            }

            @Override
            public void loadMore(boolean isLoadEnd) {
                loadingMore = isLoadEnd;
                // Continues the current search with refresh false, so the request starts after the
                // rows already loaded.
                getTeams(keyword, false);
            }

            @Override
            public void stopRefresh() {
                parent.stopRefresh();
            }
        });
    }

    /**
     * 根据返回数据刷新页面
     */
    private void setData() {
        AttendanceView view = viewRef.get();
        if (view == null) {
            return;
        }
        // An empty list after a reply shows the empty view, with a hint that depends on whether a
        // keyword was searched.
        if (CollectionUtil.isEmpty(engineModels)) {
            parent.showEmptyView();
            parent.reInit();
            if (TextUtils.isEmpty(keyword)) {
                parent.resetHint(R.string.no_attendance);
            } else {
                parent.resetHint(R.string.no_information);
            }
            // 没数据的时候 如果出现联赛按钮的话那么蒙版的高度需要相应的修改,否则按钮就会不可见
            if (view.mSeasonLayout.getVisibility() == View.VISIBLE) {
                int height = view.mSeasonLayout.getHeight();
                parent.changEmptyViewHeight(height);
            }
            return;
        }
        if (adapter != null) {
            adapter.setData(engineModels);
            // Only reached with rows present; adapter.setData receives the same list instance
            // every time.
            loadingMore = false;
            recyclerHelper.showNormal();
        }
    }



    /**
     * 根据查询框输入的值进行搜索
     */
    public void search(String key) {
        keyword = key;
        getTeams(keyword, true);
    }

    /**
     * 回到recyclerView的顶部
     */
    public void toTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void choiceItem(String name, int code, int num) {
        AttendanceView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.setChoiceSeasonInfo(name, code, num);
        // The view has already handed the chosen season id to setSeasonId before the parent's
        // search box is emptied; without a parent that last step is skipped.
        if (parent != null)
            parent.setSearchEmpty();
    }

    @Override
    public void updateData(BaseModel model, Object data) {
        super.updateData(model, data);
        if (model.getModelKey().equals(LeagueAttendanceModel.LEAGUE_ATTENDANCE_KEY)) {
            if (data != null) {
                if (data instanceof List) {
                    List<LeagueEngineModel> m = (List<LeagueEngineModel>) data;
                    if (!CollectionUtil.isEmpty(m)) {
                        // 如果加载到了最后一页
                        if (m.size() < pageSize) {
                            // With pageSize 18, a page of 12 rows sets load end, while 18 rows
                            // leaves more pages possible. An empty page skips this and adds
                            // nothing.
                            recyclerHelper.setLoadEnd(true);
                        } else
                            recyclerHelper.setLoadEnd(false);
                        engineModels.addAll(m);
                    }
                    setData();
                } else if (data instanceof Integer) { // 删除成功，返回被删除的位置

                    // The reply carries the position that was sent with deleteEngine.
                    int position = (int) data;
                    // The row recorded for this position is removed by identity, not by index.
                    LeagueEngineModel removed = pendingDeletes.remove(position);
                    // An unknown position, or a row already gone from the list (for instance after
                    // a refresh cleared it), leaves the list untouched.
                    if (removed != null && engineModels.remove(removed)) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else { // 请求失败
                // Rows already shown stay in place and the helper shows a network error; with no
                // rows, the whole page shows the failure state.
                if (!CollectionUtil.isEmpty(engineModels)) {
                    recyclerHelper.showNetworkError(loadingMore);
                } else {
                    parent.showEmptyView();
                    parent.setLoadFail();
                }
                parent.stopRefresh();
            }
        }
    }

    //============================Model=======================================


    public void getTeams(String keyword, boolean refresh) {
        // The keyword is stored before any check, so even a call that returns early changes what
        // later load-more requests search for.
        this.keyword = keyword;
        AttendanceView view = viewRef.get();
        if (view == null) {
            return;
        }
        // Without a network no request is sent, and offset and the list keep their values.
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            if (CollectionUtil.isEmpty(engineModels)) {
                parent.showEmptyView();
                parent.reInit();
            } else {
                parent.hideEmptyView();
                recyclerHelper.showNetworkError(loadingMore);
            }
            ToastUtil.badNetWork(activity);
            return;
        }

        if (refresh) {
            offset = 0;
            // Cleared before the request goes out, so the old rows vanish at once and the reply's
            // page is appended to an empty list.
            engineModels.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            toTop();
        } else {
            // For example, with 36 rows loaded the next request asks for rows from offset 36.
            offset = engineModels.size();
        }
        parent.hideEmptyView();
        recyclerHelper.showNormal();
        ModelFactory.getInstance().getAttendanceModel()
                .getEngineModels(keyword, leagueId, seasonId, offset, pageSize);
    }

    public void deleteEngine(String userId, int position) {
        if (position >= 0 && position < engineModels.size()) {
            // The row is recorded only when position lies inside the list, but the request is sent
            // either way, and a reply for an unrecorded position removes nothing. A second delete
            // for the same position replaces the recorded row.
            pendingDeletes.put(position, engineModels.get(position));
        }
        ModelFactory.getInstance().getAttendanceModel()
                .deleteEngine(leagueId, seasonId, userId, position);
    }


    public void restoreSeasonLayout() {
        AttendanceView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.restoreSeasonLayout();
    }

    public void setParent(BaseSearchPresenter parent) {
        this.parent = parent;
    }
}
