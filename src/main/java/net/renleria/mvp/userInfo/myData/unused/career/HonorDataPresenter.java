/*
 * Drives one honor list of a profile screen in two modes: type 1 pages through career honors as
 * the list scrolls, and type 2 shows league honors as a single list. Once bindView receives a
 * view, it builds the recycler and starts loading. loadMore checks the network, resets or advances
 * the offset, and asks the shared honor model to fetch. Results return through updateData, which
 * takes the list for the current type, updates a shared flag map and passes the list to the
 * adapter through setData. setType, setMap and setBasePresenter must run before bindView, because
 * loading reads all three.
 */
package net.renleria.mvp.userInfo.myData.unused.career;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.base.baseRefreshFragment.RFBasePresenter;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ListenerRecyclerViewUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;

public class HonorDataPresenter extends BasePresenter<HonorDataView> {

    public int type;
    /**
     * Section flags shared with the surrounding screen. The three career keys read here are
     * unboxed directly, so each must be present, or a NullPointerException follows.
     */
    public Map<String, Boolean> map;
    public RFBasePresenter basePresenter;
    public HonorDataAdapter adapter;
    public ListenerRecyclerViewUtil listenerUtil;
    public List<HonorData> dataList;
    public Activity activity;

    /**
     * Index of the first record to request; set to 0 on a fresh load and to the current list size
     * when paging.
     */
    public int offset;
    /**
     * Holds the refresh flag from the scroll helper's last page request; it is passed to
     * showNetworkError and cleared once data is shown.
     */
    public boolean loadingMore = false;
    /**
     * A career page shorter than this ends paging; for example, 9 records returned against 15
     * means no further pages.
     */
    public int pageSize = 15;

    public void load() {
        if (type == 1) {
            // 生涯荣誉
            loadMore(true);
        } else if (type == 2) {
            // 联赛荣誉
            loadMore(false);
        }
    }

    public void loadMore(boolean isLoading) {

        // When offline in type 1, the whole screen is reset if none of the three career sections
        // has data yet; otherwise existing content stays and the list shows a network error. Both
        // types get a toast.
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            if (type == 1) {
                if (!map.get("career_honor") && !map.get("career_3v3_grid") && !map.get("career_5v5_grid")) {
                    basePresenter.reInit();
                } else {
                    basePresenter.hideEmptyView();
                    if (listenerUtil != null)
                        listenerUtil.showNetworkError(loadingMore);
                }
            }
            ToastUtil.badNetWork(activity);
            return;
        }

        HonorDataModel honorDataModel;
        if (type == 1) {
            if (isLoading) {
                // A fresh load starts from offset 0 and empties the list, so the first page
                // replaces the old content instead of adding to it.
                offset = 0;
                dataList.clear();
                if (adapter != null)
                    listenerUtil.showNormal();
            } else {
                // Paging continues after the records already held; for example, the offset is 30
                // after two full pages of 15.
                offset = dataList.size();
            }
            basePresenter.hideEmptyView();
            honorDataModel = ModelFactory.getInstance().getHonorDataModel();
            honorDataModel.getMoreHonorData();
        } else if (type == 2) {
            honorDataModel = ModelFactory.getInstance().getHonorDataModel();
            honorDataModel.getHonorData();
        }
    }

    public void setBasePresenter(RFBasePresenter basePresenter) {
        this.basePresenter = basePresenter;
    }

    public void setData() {
        if (CollectionUtil.isEmpty(dataList)) {
            // An empty career list resets the screen only when the 3v3 section also has nothing to
            // show.
            if (!map.get("career_3v3_grid") && type == 1) {
                basePresenter.reInit();
            }
        } else {
            if (!CollectionUtil.isEmpty(dataList)) {
                if (adapter != null) {
                    adapter.setDataList(dataList);
                    if (listenerUtil != null) {
                        loadingMore = false;
                        listenerUtil.showNormal();
                    }
                }
            }
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMap(Map<String, Boolean> map) {
        this.map = map;
    }

    @Override
    public void updateData(BaseModel baseModel, Object data) {
        super.updateData(baseModel, data);
        if (TextUtils.equals(baseModel.getModelKey(), HonorDataModel.MODEL_KEY)) {
            // The entry for the current type decides the case: null means the request failed,
            // empty means there are no more records, and anything else is appended or replaces the
            // list.
            List<HonorData> honorDatas = ((Map<Integer, List<HonorData>>) data).get(type);
            if (!CollectionUtil.isEmpty(honorDatas)) {
                if (type == 1) {
                    map.put("career_honor", true);
                    if (honorDatas.size() < pageSize)
                        listenerUtil.setLoadEnd(true);
                } else {
                    map.put("league_honor", true);
                    // League honors are replaced as a whole each time, while career pages are
                    // appended.
                    dataList.clear();
                }
                dataList.addAll(honorDatas);
            } else if (honorDatas == null) {
                basePresenter.setLoadFail();
                return;
            } else if (type == 1) {
                if (listenerUtil != null)
                    listenerUtil.setLoadEnd(true);
            } else {
                // The adapter is updated directly here because setData skips the adapter when the
                // list is empty.
                dataList.clear();
                if (adapter != null)
                    adapter.setDataList(dataList);
            }
            setData();
        }
    }

    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> map = new HashMap<>();
        map.put(HonorDataModel.MODEL_KEY, ModelFactory.getInstance().getHonorDataModel());
        return map;
    }

    private void setupRecycler(RecyclerView recyclerView) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        adapter = new HonorDataAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Only type 1 wraps the adapter and gets a scroll helper for paging. Type 2 uses the plain
        // adapter and leaves listenerUtil null, which is why it is null-checked elsewhere.
        if (type == 1) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
            recyclerView.setAdapter(headerAndFooterAdapter);
            listenerUtil = new ListenerRecyclerViewUtil(activity, recyclerView, headerAndFooterAdapter, pageSize);
            listenerUtil.setOnScrollListener(new ListenerRecyclerViewUtil.MoveListener() {
                @Override
                public void hide() {
                    basePresenter.hideFab();
                }

                @Override
                public void onScrolled() {

                }

                @Override
                public void loadMore(boolean isRefresh) {
                    // The helper's refresh flag is kept for error display, and the request always
                    // continues from the current offset instead of resetting the list.
                    loadingMore = isRefresh;
                    HonorDataPresenter.this.loadMore(false);
                }

                @Override
                public void stopRefresh() {
                    basePresenter.stopRefresh();
                }
            });
        } else {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void bindView(HonorDataView view) {
        super.bindView(view);
        if (view != null) {
            // The view's context must be an Activity; it backs the adapter, the layout manager and
            // the toasts.
            activity = (Activity) view.getContext();
            setupRecycler(view.getHonorRecycler());
            load();
        }
    }
}
