/*
 * Shows a paged list of a user's teams in a recycler view and keeps a parent search presenter's
 * empty, hint and add-team states in step with it. bindView builds the adapter and scroll
 * listener, then starts the first load. getTeams asks the user-info model for one page, and the
 * model's reply arrives in updateData, which appends it and calls setData to render. The teams
 * list, offset, keyword and loadingMore are shared across these calls. Call binParent and
 * setUserId before bindView, because bindView uses searchPresenter and compares userId.
 */
package net.renleria.mvp.userInfo.team;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.TeamCreateActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.base.searchActivity.BaseSearchPresenter;
import net.renleria.mvp.common.view.CommonRecyclerView;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ListenerRecyclerViewUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;

public class UserTeamPresenter extends BasePresenter<CommonRecyclerView>{

    /**
     * Passed to startActivityForResult when opening team creation from addLay.
     */
    public static final int requestCode = 33;
    public Activity activity ;
    public UserTeamAdapter adapter;
    public List<UserTeam> teams;
    public String keyword;
    public BaseSearchPresenter searchPresenter;
    public LinearLayoutManager layoutManager;
    /**
     * A reply holding fewer teams than this marks the list as fully loaded.
     */
    public int pageSize = 15 ;
    /**
     * Index of the first team asked for: zero on refresh, otherwise the number of teams already
     * held.
     */
    public int offset ;
    /**
     * Set by the scroll listener for load-more requests, passed to showNetworkError, and cleared
     * once data is rendered.
     */
    public boolean loadingMore ;
    public String userId;
    public ListenerRecyclerViewUtil listenerUtil;

    private CommonRecyclerView getView(){
        CommonRecyclerView commonRecyclerView = viewRef.get();
        return commonRecyclerView == null?null:commonRecyclerView;
    }

    /**
     * With no teams, this shows the parent's empty state, with a hint that depends on whether a
     * keyword was searched. Otherwise it rebinds the click listener, pushes the list to the
     * adapter and returns the footer to normal.
     */
    private void setData(){
        if(getView() == null) return;
        if(CollectionUtil.isEmpty(teams)){
            searchPresenter.showEmptyView();
            searchPresenter.reInit();
            if(TextUtils.isEmpty(keyword)){
                searchPresenter.resetHint(R.string.no_jone_team_hint);
            }else{
                searchPresenter.resetHint(R.string.no_information);
            }
            return;
        }
        if(adapter!=null){
            adapter.setItemListener((view, position) -> {
                // Ignores positions past the end of the team list.
                if (position >= teams.size()) return;
                Intent intent = new Intent();
                // The team id is sent as a string, and isff is always false from here.
                intent.putExtra("teamId", teams.get(position).getId() + "");
                intent.putExtra("isff", false);
                intent.setClass(activity, MyTeamActivity.class);
                activity.startActivity(intent);
            });
            adapter.setData(teams);
            loadingMore = false;
            listenerUtil.showNormal();
        }
    }

    public void addLay(){
        activity.startActivityForResult(new Intent(activity, TeamCreateActivity.class).putExtra("isFromMyTeam",true),requestCode);
    }

    public void binParent(BaseSearchPresenter presenter) {
        searchPresenter = presenter;
    }

    /**
     * The keyword is stored before the view check, so later load-more calls reuse the last search
     * even if this call returns early.
     */
    public void getTeams(String k, boolean refreash) {
        keyword = k;
        if (getView() == null) return;
        // When offline, nothing is requested. An empty list shows the parent's empty view, and a
        // filled list keeps its rows with a network error in the footer.
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            if (CollectionUtil.isEmpty(teams)) {
                searchPresenter.showEmptyView();
                searchPresenter.reInit();
            } else {
                searchPresenter.hideEmptyView();
                listenerUtil.showNetworkError(loadingMore);
            }
            ToastUtil.badNetWork(activity);
            return;
        }
        // Refresh clears the list and its adapter before the request. Paging continues from the
        // count held, so after one full page of 15 the next request uses offset 15.
        if (refreash) {
            offset = 0;
            teams.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            offset = teams.size();
        }
        searchPresenter.hideEmptyView();
        listenerUtil.showNormal();
        ModelFactory.getInstance().getUserInfoModel().getTeams(keyword, offset, userId, pageSize);
    }


    @Override
    public void reLoad() {
        getTeams(null, true);
    }

    public void search(String k) {
        getTeams(k, true);
    }

    public void setUserId(String uid) {
        this.userId = uid;
    }

    public void moveToTop(){
        RecyclerView view = getView();
        if(view ==null) return;
        if(layoutManager != null){
            view.stopScroll();
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void updateData(BaseModel model, Object o) {
        super.updateData(model, o);
        // Only replies from the model registered under user_info in createModels are handled.
        if(model.getModelKey().equals("user_info")){
            Map<String, Object> maps = (Map<String, Object>) o;
            if(maps.get("team") instanceof List){
                List<UserTeam> teams = (List<UserTeam>) maps.get("team");
                if(!CollectionUtil.isEmpty(teams)){
                    // With pageSize 15, a reply of 9 teams ends paging, while a reply of exactly
                    // 15 leaves it open.
                    if(teams.size()<pageSize){
                        listenerUtil.setLoadEnd(true);
                    }else{
                        listenerUtil.setLoadEnd(false);
                    }
                    this.teams.addAll(teams);
                }else{
                    listenerUtil.setLoadEnd(true);
                }
                setData();
            } else if(maps.get("team") instanceof String){
                if(TextUtils.equals((String)maps.get("team"),"empty")){
                    listenerUtil.setLoadEnd(true);
                    setData();
                }else {
                    // A failure keeps loaded rows and flags the footer, but with no rows it shows
                    // the parent's load-failed state.
                    if(!CollectionUtil.isEmpty(this.teams)){
                        listenerUtil.showNetworkError(loadingMore);
                    }else {
                        searchPresenter.showEmptyView();
                        searchPresenter.setLoadFail();
                    }
                    searchPresenter.stopRefresh();
                }
            }
        }
    }

    @Override
    public void bindView(CommonRecyclerView view) {
        super.bindView(view);
        if(view!=null){
            // The view's context must be a UserTeamActivity, or this cast throws.
            activity= (UserTeamActivity) view.getContext();
            setupRecyclerView(view);
            getTeams(null,true);
            // The add-team entry appears only when a signed-in user is viewing their own teams.
            if(AccountBiz.checkIfExistCurrentAccount() && TextUtils.equals(userId,AccountBiz.queryCurrentUserId())){
                searchPresenter.showLay();
            }else{
                searchPresenter.hideLay();
            }
        }
    }

    private void setupRecyclerView(CommonRecyclerView view){
        // An existing list is kept, so rebinding does not drop teams that are already loaded.
        if(teams == null) teams = new ArrayList<>();
        adapter = new UserTeamAdapter();
        HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        view.setAdapter(headerAndFooterAdapter);
        layoutManager = new LinearLayoutManager(activity);
        view.setLayoutManager(layoutManager);
        listenerUtil = new ListenerRecyclerViewUtil(activity,view,headerAndFooterAdapter,pageSize);
        listenerUtil.setOnScrollListener(new ListenerRecyclerViewUtil.MoveListener() {
            @Override
            public void hide() {
                searchPresenter.hideFab();
            }

            @Override
            public void onScrolled() {

            }

            @Override
            public void loadMore(boolean loading) {
                // Loads the next page with the current keyword, appending from the current count.
                loadingMore = loading;
                getTeams(keyword, false);
            }

            @Override
            public void stopRefresh() {
                searchPresenter.stopRefresh();
            }
        });
    }

    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> models = new HashMap<>();
        models.put("user_info", ModelFactory.getInstance().getUserInfoModel());
        return models;
    }
}
