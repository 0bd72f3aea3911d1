/*
 * Loads a user's leagues into a RecyclerView ten rows per request, with keyword filtering,
 * pull-to-refresh and loading more when the list hits bottom. bindView takes the activity from the
 * view, sets the title and starts the first request. getMyLeague checks the network, works out the
 * offset and asks the user info model for a page. updateData takes the reply for the "user_info"
 * model, appends rows, sets lastPage and calls setData, which builds the adapter the first time
 * rows exist and updates the footer. The leagues list, offset, keyword and the loading, lastPage
 * and refreshing flags are shared across these calls.
 */
package net.renleria.mvp.userInfo.league;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.DefaultRefreshLayout;

public class UserLeaguePresenter extends BasePresenter<UserLeagueLat>{
    /**
     * Holds every page received so far; its size is the offset of the next page request.
     */
    List<UserLeague> leagues = new ArrayList<>();
    String userId ;
    String userName ;
    private RecyclerView recyclerView;
    private UserLeagueAdapter adapter;
    /**
     * True only while a page is fetched from the scroll listener; showNetworkError checks it, so a
     * retry footer appears only for failed paging, not for a first load or refresh.
     */
    private boolean loading;
    private boolean lastPage;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;
    private Activity activity;
    private int offset;
    /**
     * Set by refresh() and cleared by stopRefresh() once the refresh layout has been told to
     * finish.
     */
    private boolean refreshing;
    private DefaultRefreshLayout refreshLayout;

    /**
     * Last keyword given to getMyLeague; retry and paging reuse it, and an empty one means the
     * unfiltered list.
     */
    private String keyword;

    /**
     * Renders the current list: an empty list shows the empty view, and a non-empty one goes to
     * the adapter with the footer reset to Normal while more pages remain.
     */
    private void setData() {

        UserLeagueLat lat = getView();
        if(lat == null)
            return;

        stopRefresh();

        recyclerView = lat.getRecyclerView();
        refreshLayout = lat.getRefresh();

        if(CollectionUtil.isEmpty(leagues)) {
            lat.showEmptyView();

            // Without a keyword the more button shows only on the current account's own list; with
            // a keyword it is hidden and the empty text says there is no information.
            if(TextUtils.isEmpty(keyword)) {
                if(TextUtils.equals(userId, AccountBiz.queryCurrentUserId())) {
                    lat.showMoreButton();
                }else {
                    lat.hideMoreButton();
                }
                lat.reInit(activity);
            }else {
                lat.hideMoreButton();
                lat.reInit(activity);
                lat.setEmptyText(StringUtil.getStringId(R.string.no_information));
            }
        } else {
            // The adapter is built on the first non-empty result, and the scroll listener is added
            // in the same step, so it is attached once and paging starts only after rows exist.
            if(adapter == null){
                recyclerView.addOnScrollListener(scrollListener);
                adapter = new UserLeagueAdapter(activity);
                headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
                recyclerView.setAdapter(headerAdapter);
            }
            adapter.setData(leagues);
            loading = false;
            // On the last page the footer is not reset here; the scroll listener switches it to
            // TheEnd when the bottom is reached.
            if (!lastPage) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                headerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Does nothing unless a refresh is pending and the layout is known; with a null layout,
     * refreshing stays true.
     */
    private void stopRefresh() {
        if(refreshing){
            if(refreshLayout!=null){
                refreshLayout.finishRefresh();
                refreshing = false;
            }
        }
    }

    /**
     * resetData true starts over at offset 0 and clears the list; false asks for the rows after
     * those already held, e.g. offset 20 after two full pages.
     */
    public void getMyLeague(String keyword,boolean resetData) {

        this.keyword = keyword;

        UserLeagueLat userInfoLat = getView();
        if(userInfoLat == null)
            return;

        if(!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {

            // Offline with no rows, the empty view is reset; with rows, they stay on screen and a
            // paging fetch shows the retry footer.
            if (CollectionUtil.isEmpty(leagues)) {
                userInfoLat.showEmptyView();
                userInfoLat.reInit(activity);
            } else {
                userInfoLat.hideEmptyView();
                showNetworkError();
            }
            ToastUtil.badNetWork(activity);
            // The layout is fetched here because setData may not have run yet to store it.
            refreshLayout = userInfoLat.getRefresh();
            stopRefresh();
            return;

        } else {

            if(resetData){
                offset = 0;
                leagues.clear();
                // Stale rows are cleared from the adapter at once instead of waiting for the
                // reply.
                if(adapter!=null){
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                    headerAdapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }
            }else {
                offset = leagues.size();
            }
            userInfoLat.hideEmptyView();
            // The reply is handled in updateData, which appends it to leagues.
            ModelFactory.getInstance().getUserInfoModel().getLeagues(keyword, offset, userId, 10);
        }
    }

    /**
     * Resets loading so a failed refresh shows no retry footer, and passes a null keyword, so it
     * reloads the unfiltered list and clears the stored keyword.
     */
    public void refresh(){

        refreshing = true;

        if(adapter!=null){
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            headerAdapter.notifyDataSetChanged();
        }
        loading = false;
        getMyLeague(null,true);
    }

    /**
     * Must be called before bindView, which uses userId for the title and the first request and
     * userName for the title.
     */
    public void setUserId(String userId, String userName) {
        this.userId = userId;
        this.userName =  userName;
    }

    /**
     * Set as the click handler of the network-error footer; it puts the footer back in Loading and
     * requests the next page with the same keyword.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (recyclerView == null)
                return;

            RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 10, LoadingFooter.State.Loading, null);
            getMyLeague(keyword,false);
        }
    };

    private RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onBottom() {

            if (recyclerView == null)
                return;

            if(NetWorkAvaliable.isNetworkAvailable(activity)) {

                // A footer already in Loading means a page request is running, so a second bottom
                // event is ignored to avoid fetching the same offset twice.
                if (!lastPage) {

                    LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
                    if (state == LoadingFooter.State.Loading) {
                        return;
                    }

                    RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 10, LoadingFooter.State.Loading, null);

                    loading = true;
                    getMyLeague(keyword,false);

                } else {
                    RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 10, LoadingFooter.State.TheEnd, null);
                    headerAdapter.notifyDataSetChanged();
                }
            } else {

                // Offline at the bottom, the footer returns to Normal so the next scroll to the
                // bottom can try again.
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                headerAdapter.notifyDataSetChanged();
                ToastUtil.badNetWork(activity);

                if(refreshLayout!=null){
                    refreshLayout.finishRefresh();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);

            if(recyclerView == null)
                return;

            // canScrollVertically(-1) is false once the list is at its top.
            if (!recyclerView.canScrollVertically(-1)) {
                hideFab();
            }
        }
    };

    private void hideFab(){
        UserLeagueLat lat = getView();
        if(lat == null)
            return;
        lat.hideFab();
    }

    /**
     * The title reads "my league" for the current account, otherwise names the user, falling back
     * to the ta_data string when no name was given.
     */
    private void updateTitle(){
        UserLeagueLat lat = getView();
        if (lat == null)
            return;

        if(TextUtils.equals(userId, AccountBiz.queryCurrentUserId())){
            lat.reSetTitle(StringUtil.getStringId(R.string.title_my_league));
        }else {
            if(TextUtils.isEmpty(userName)) {
                lat.reSetTitle(StringUtil.getStringId(R.string.who_league, StringUtil.getStringId(R.string.ta_data)));
            }else {
                lat.reSetTitle(StringUtil.getStringId(R.string.who_league,userName));
            }
        }
    }

    /**
     * Shows the retry footer only during paging; otherwise nothing is shown.
     */
    private void showNetworkError() {
        if (loading) {
            RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 10,
                    LoadingFooter.State.NetWorkError, retryListener);
        }
    }

    @Override
    public void bindView(UserLeagueLat lat) {
        super.bindView(lat);
        if(lat!=null){
            // The view's context is assumed to be an Activity; the cast throws otherwise.
            activity = (Activity) lat.getContext();
            updateTitle();
            getMyLeague(null,true);
        }
    }

    /**
     * The "league" entry is either a list of rows or a string; the string "empty" counts as the
     * last page, and any other string counts as a failed request.
     */
    @Override
    public void updateData(BaseModel model, Object o) {
        super.updateData(model, o);

        UserLeagueLat lat = getView();
        if(lat == null)
            return;

        if (model.getModelKey().equals("user_info")) {
            Map<String,Object> maps = (Map<String, Object>) o;
            if(maps.get("league") instanceof List) {
                List<UserLeague> newLeagues = (List<UserLeague>) maps.get("league");
                if(!CollectionUtil.isEmpty(newLeagues)){
                    // The request limit at getLeagues is 10, so a shorter page is the last one.
                    // For example, 7 rows returned means lastPage is true. An empty page marks
                    // the last page and appends nothing.
                    lastPage = newLeagues.size() < 10;
                    leagues.addAll(newLeagues);
                } else {
                    lastPage = true;
                }
                setData();
            }else if(maps.get("league") instanceof String){
                String result = (String) maps.get("league");
                if(TextUtils.equals(result,"empty")) {
                    lastPage = true;
                    setData();
                } else {
                    // On failure existing rows stay; with none, the empty view shows the load-fail
                    // state.
                    if(!CollectionUtil.isEmpty(leagues)) {
                        showNetworkError();
                    } else {
                        lat.showEmptyView();
                        lat.setLoadFail();
                    }
                    stopRefresh();
                }
            }
        }
    }

    @Nullable
    private UserLeagueLat getView() {
        UserLeagueLat view = viewRef.get();
        if(view == null)
            return null;
        return view;
    }

    /**
     * Registers the user info model under "user_info", the key that updateData matches.
     */
    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> modelMap = new HashMap<>();
        modelMap.put("user_info", ModelFactory.getInstance().getUserInfoModel());
        return modelMap;
    }
}
