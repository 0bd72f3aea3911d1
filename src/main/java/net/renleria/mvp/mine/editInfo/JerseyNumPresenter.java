/*
 * Loads a user's jersey numbers page by page from the player data model and feeds them to a
 * JerseyNumAdapter in a header/footer-wrapped list. bindView sets up the list and starts the first
 * load. Scrolling calls back into loadMore, which asks for the next page from an offset equal to
 * the items already held. Results return through updateData, keyed by the model's key: it appends
 * pages, records the model's refresh flag, or shows errors. The parent presenter must be set
 * before bindView, because progress, empty view and refresh state all go through it.
 */
package net.renleria.mvp.mine.editInfo;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.base.refreshActivity.BaseNoFABPresenter;
import net.renleria.mvp.common.view.CommonRecyclerView;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ListenerRecyclerViewUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;

public class JerseyNumPresenter extends BasePresenter<CommonRecyclerView> {

    /**
     * Taken from the recycler view's context in bindView; finish uses it to set the result and
     * close the screen.
     */
    public Activity activity;
    /**
     * Gathers every loaded page; it is cleared on reload, and its size becomes the next page's
     * offset.
     */
    public List<JerseyNum> jerseyNums;
    public int offset;
    public String operationUserId;
    public ListenerRecyclerViewUtil listenerUtil;
    /**
     * A returned page smaller than this marks the end of loading: 15 items keeps paging open,
     * while 9 stops it.
     */
    public int pageSize = 15;
    public JerseyNumAdapter adapter;
    /**
     * Set from the scroll listener's load-more callback, passed to showNetworkError, and reset to
     * false once data is set.
     */
    public boolean loadingMore;
    public LinearLayoutManager layoutManager;
    /**
     * Taken from the model's refresh flag; finish sends RESULT_OK only when it is true.
     */
    public boolean dataChanged;
    public BaseNoFABPresenter parentPresenter;

    @Override
    public void updateData(BaseModel model, Object data) {
        super.updateData(model, data);
        // Updates that arrive after viewRef no longer yields a view are dropped.
        CommonRecyclerView commonRecyclerView = viewRef.get();
        if (null == commonRecyclerView) return;
        if (TextUtils.equals(model.getModelKey(), "player_data_model")) {
            if (data != null) {
                Map<String, Object> map = (Map<String, Object>) data;
                if (map.get("jersey_num") != null) {
                    if (map.get("jersey_num") instanceof List) {
                        List<JerseyNum> players = (List<JerseyNum>) map.get("jersey_num");
                        if (!CollectionUtil.isEmpty(players)) {
                            if (players.size() < pageSize) listenerUtil.setLoadEnd(true);
                            else listenerUtil.setLoadEnd(false);
                            jerseyNums.addAll(players);
                        }
                        // setData runs even for an empty page, so an empty first load ends on the
                        // empty view.
                        setData();
                        parentPresenter.hideProgressBar();
                    }

                } else if (map.get("refresh_jersey_num") instanceof Boolean) {
                    // Kept until finish, where it decides the result code.
                    dataChanged = (boolean) map.get("refresh_jersey_num");
                } else if (map.get("jersey_num") == null) {
                    if (!CollectionUtil.isEmpty(jerseyNums)) {
                        listenerUtil.showNetworkError(loadingMore);
                    } else {
                        parentPresenter.showEmptyView();
                        parentPresenter.setLoadFail();
                    }
                    parentPresenter.hideProgressBar();
                    parentPresenter.stopRefresh();
                }

            }
        }
    }

    private void setData() {
        CommonRecyclerView commonRecyclerView = getRecyclerView();
        if (commonRecyclerView == null) return;
        // An empty list shows the empty view and resets the parent instead of reaching the
        // adapter.
        if (CollectionUtil.isEmpty(jerseyNums)) {
            parentPresenter.showEmptyView();
            parentPresenter.reInit();
        } else if (adapter != null) {
            adapter.setData(jerseyNums);
            loadingMore = false;
            listenerUtil.showNormal();
        }
    }

    @Override
    public void bindView(CommonRecyclerView commonRecyclerView) {
        super.bindView(commonRecyclerView);
        if (commonRecyclerView != null) {
            // The cast requires the view to have been created with an Activity context.
            activity = (Activity) commonRecyclerView.getContext();
            setupRecyclerView(commonRecyclerView);
            parentPresenter.showProgressBar();
            // true starts from offset 0 with a cleared list.
            loadJerseyNums(true);
        }
    }

    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> map = new HashMap<>();
        map.put("player_data_model", ModelFactory.getInstance().getPlayerDataModel());
        return map;
    }

    private void setupRecyclerView(CommonRecyclerView commonRecyclerView) {
        // An existing list is reused, so setting up again does not drop loaded rows.
        if (jerseyNums == null) jerseyNums = new ArrayList<>();
        adapter = new JerseyNumAdapter();
        // The wrapper, not the inner adapter, is handed to the view and to
        // ListenerRecyclerViewUtil; data changes are still pushed through the inner adapter.
        HeaderAndFooterRecyclerViewAdapter wrapperAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        commonRecyclerView.setAdapter(wrapperAdapter);
        layoutManager = new LinearLayoutManager(activity);
        commonRecyclerView.setLayoutManager(layoutManager);
        listenerUtil = new ListenerRecyclerViewUtil(activity, commonRecyclerView, wrapperAdapter, pageSize);
        listenerUtil.setOnScrollListener(new ListenerRecyclerViewUtil.MoveListener() {
            @Override
            public void hide() {

            }

            @Override
            public void loadMore(boolean loadingMore) {
                // The flag is stored before the request so a later network error is reported with
                // it.
                JerseyNumPresenter.this.loadingMore = loadingMore;
                loadJerseyNums(false);
            }

            @Override
            public void stopRefresh() {
                parentPresenter.stopRefresh();
            }

            @Override
            public void onScrolled() {

            }
        });
    }

    @Override
    public void reLoad() {
        loadJerseyNums(true);
    }

    private void loadJerseyNums(boolean reload) {
        CommonRecyclerView commonRecyclerView = getRecyclerView();
        if (commonRecyclerView == null) return;
        // Offline, no request is sent: the empty view shows only when nothing is loaded, otherwise
        // the list stays and a network error is shown, with a toast in both cases.
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            if (CollectionUtil.isEmpty(jerseyNums)) {
                parentPresenter.showEmptyView();
                parentPresenter.reInit();
            } else {
                parentPresenter.hideEmptyView();
                listenerUtil.showNetworkError(loadingMore);
            }
            ToastUtil.badNetWork(activity);
        } else {
            // Reload resets offset to 0, clears the list and notifies the adapter so old rows
            // vanish while the request runs; loading more uses the current size, so 30 held items
            // give offset 30.
            if (reload) {
                offset = 0;
                jerseyNums.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                offset = jerseyNums.size();
            }
            parentPresenter.hideEmptyView();
            listenerUtil.showNormal();
            // With no user id from the intent, the current account's id is used and kept for later
            // pages.
            if (TextUtils.isEmpty(operationUserId))operationUserId = AccountBiz.queryCurrentUserId();
            ModelFactory.getInstance().getPlayerDataModel().getJerseyNums(offset,operationUserId,pageSize);
        }
    }

    private CommonRecyclerView getRecyclerView() {
        CommonRecyclerView commonRecyclerView = viewRef.get();
        if (commonRecyclerView == null)return null;
        return commonRecyclerView;
    }

    /**
     * RESULT_OK is sent only when the model reported a change.
     */
    public void finish() {
        // The result carries the intent the activity was started with.
        if (dataChanged)
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }

    /**
     * Required before bindView and updateData, which use the parent presenter without null checks.
     */
    public void setParentPresenter(BaseNoFABPresenter basePresenter) {
        this.parentPresenter = basePresenter;
    }

    public void setOperationUserId(String userId) {
        this.operationUserId = userId;
    }

    public void toTop() {
        if (layoutManager!=null){
            // Jumps straight to the first row; does nothing before the list has been set up.
            layoutManager.scrollToPosition(0);
        }
    }
}
