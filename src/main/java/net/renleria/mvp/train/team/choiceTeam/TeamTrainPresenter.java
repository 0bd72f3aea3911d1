/*
 * Drives a paged list of training teams in a CommonRecyclerView, while a parent search presenter
 * owns the empty view, hints, refresh state and the layout toggled by showLay and hideLay.
 * bindView builds the adapter and scroll listener, then asks the team-train model for the first
 * page. Replies arrive asynchronously in updateData, which appends pages to the shared teams list
 * and redraws through setData. Tapping a team asks the model for that team's state: the default id
 * opens player choice, any other id shows a dialog whose confirm sends a delete request. binParent
 * must run before bindView, because bindView calls the search presenter directly, and userId
 * decides whether showLay or hideLay is called.
 */
package net.renleria.mvp.train.team.choiceTeam;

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

import net.renleria.R;
import net.renleria.TeamCreateActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.base.searchActivity.BaseSearchPresenter;
import net.renleria.mvp.common.view.CommonRecyclerView;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.train.team.TeamTrainModel;
import net.renleria.mvp.train.team.choicePlayer.CreateTeamSquad;
import net.renleria.mvp.train.team.choicePlayer.TeamTrainChoicePlayerActivity;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ListenerRecyclerViewUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.OneMessageDialog;

public class TeamTrainPresenter extends BasePresenter<CommonRecyclerView>{
    public Activity activity;
    /**
     * Used both as the request limit and as the end-of-data test: a reply with fewer than 15 teams
     * marks loading as finished.
     */
    public int pageSize = 15;
    public LinearLayoutManager layoutManager;
    public TeamTrainAdapter adapter;
    /**
     * Index of the first team to request: 0 on a refresh, otherwise the current list size, so
     * after two full pages it is 30.
     */
    public int offset;
    /**
     * Copied from the scroll util's loadMore argument and handed back to showNetworkError; reset
     * once a page is shown.
     */
    public boolean loadingMore;
    public ListenerRecyclerViewUtil listenerUtil;
    public BaseSearchPresenter searchPresenter;
    public String keyword;
    public String userId;
    /**
     * Holds every page received so far; created in initView if still null.
     */
    public List<TeamTrain> teams;
    /**
     * Id of the last tapped team, reused by the state reply and by the delete confirm.
     */
    public int teamId;

    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> models = new HashMap<>();
        // The key must match the check in updateData, or replies from this model are ignored.
        models.put("team_trainModel_key", ModelFactory.getInstance().getTeamTrainModel());
        return models;
    }
    /**
     * Name of the last tapped team, passed to the player choice screen.
     */
    public String teamName;
    public static final int REQUEST_CODE = 33;
    /**
     * Marks that the next Long or CreateTeamSquad reply answers an action taken on this screen;
     * cleared once handled, so other replies of those types are ignored.
     */
    public boolean pendingSelect;
    /**
     * The Long from the state reply, sent as the first argument of deleteTeamTrain.
     */
    public long pendingTeamId;

    @Override
    public void bindView(CommonRecyclerView view) {
        super.bindView(view);
        if (view != null) {
            // Assumes the view is hosted by a TeamTrainActivity; any other context throws
            // ClassCastException.
            activity = (TeamTrainActivity) view.getContext();
            initView(view);
            getTeams(null, true);
            if (AccountBiz.checkIfExistCurrentAccount()){
                if (TextUtils.equals(userId, AccountBiz.queryCurrentUserId())) {
                    searchPresenter.showLay();
                }else {
                    searchPresenter.hideLay();
                }
            }else {
                searchPresenter.hideLay();
            }
        }
    }

    /**
     * The keyword is stored before any early return, so later pages use the same search.
     */
    public void getTeams(String keyword, boolean clearData) {
        this.keyword = keyword;
        if (getView() == null) {
            return;
        }
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            // Offline with nothing loaded shows the empty view; with rows loaded they stay and an
            // error footer appears. Either way no request is sent.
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
        // A refresh empties the list and notifies the adapter at once, so old rows are not shown
        // while the request runs.
        if (clearData) {
            offset = 0;
            teams.clear();
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
        } else {
            offset = teams.size();
        }
        searchPresenter.hideEmptyView();
        listenerUtil.showNormal();
        /**
         * 获取队伍
         */
        ModelFactory.getInstance().getTeamTrainModel().getTeams(keyword, offset, userId, pageSize);
    }

    private void initView(CommonRecyclerView view) {
        if (teams == null) {
            teams = new ArrayList<>();
        }
        adapter = new TeamTrainAdapter();
        adapter.setItemListener((view1, position) -> {
            // Positions past the list end are ignored, and an id of 0 sends no request.
            if (position >= teams.size()) {
                return;
            }
            teamId = teams.get(position).getId();
            teamName = teams.get(position).getName();
            if (teamId != 0) {
                pendingSelect = true;
                ModelFactory.getInstance().getTeamTrainModel().getState("" + teamId);
            }
        });
        view.mHintDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                // Set again so the model's next reply to the delete request is acted on.
                pendingSelect = true;
                ModelFactory.getInstance().getTeamTrainModel()
                        .deleteTeamTrain(pendingTeamId, "" + teamId);
            }
            @Override
            public void negativeClick() {
            }
        });
        HeaderAndFooterRecyclerViewAdapter hfAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        view.setAdapter(hfAdapter);
        layoutManager = new LinearLayoutManager(activity);
        view.setLayoutManager(layoutManager);
        // The util gets the wrapping adapter and pageSize, which it uses to decide when to call
        // loadMore.
        listenerUtil = new ListenerRecyclerViewUtil(activity, view, hfAdapter, pageSize);
        listenerUtil.setOnScrollListener(new ListenerRecyclerViewUtil.MoveListener() {
            @Override
            public void hide() {
                searchPresenter.hideFab();
            }

            @Override
            public void onScrolled() {
            }

            @Override
            public void loadMore(boolean clearData) {
                loadingMore = clearData;
                // Always fetches the next page with the current keyword; the flag only sets
                // loadingMore.
                getTeams(keyword, false);
            }

            @Override
            public void stopRefresh() {
                searchPresenter.stopRefresh();
            }
        });
    }

    private CommonRecyclerView getView() {
        CommonRecyclerView commonRecyclerView = viewRef.get();
        if (commonRecyclerView == null) return null;
        return commonRecyclerView;
    }

    /**
     * An empty list shows the empty view with no_jone_team_hint when there is no keyword and
     * no_information for a search; otherwise the whole list goes to the adapter.
     */
    private void setData() {
        if (getView() == null) {
            return;
        }
        if (CollectionUtil.isEmpty(teams)) {
            searchPresenter.showEmptyView();
            searchPresenter.reInit();
            if (TextUtils.isEmpty(keyword)){
                searchPresenter.resetHint(R.string.no_jone_team_hint);
            }else {
                searchPresenter.resetHint(R.string.no_information);
            }
        } else {
            if (adapter != null) {
                adapter.setData(teams);
                loadingMore = false;
                listenerUtil.showNormal();
            }
        }
    }

    @Override
    public void updateData(BaseModel model, Object object) {
        super.updateData(model, object);
        CommonRecyclerView view = viewRef.get();
        if (view == null) return;
        if (model.getModelKey().equals("team_trainModel_key")) {
            if (object == null) return;
            if (object instanceof List) {
                List modelResult = (List) object;
                if (!CollectionUtil.isEmpty(modelResult)) {
                    // Example: 15 teams means more may exist; 9 ends loading. An empty page leaves
                    // the end flag unchanged.
                    if (modelResult.size() < pageSize) {
                        listenerUtil.setLoadEnd(true);
                    } else {
                        listenerUtil.setLoadEnd(false);
                    }
                    teams.addAll(modelResult);
                }
                setData();
            }else if (object instanceof String){
                    // The string "empty" is treated like an empty page; any other string is a
                    // failure, shown as an error footer when rows exist or as a load failure
                    // otherwise.
                    if (TextUtils.equals((String) object, "empty")) {
                        setData();
                    }else {
                        if (!CollectionUtil.isEmpty(teams)) {
                            listenerUtil.showNetworkError(loadingMore);
                        }else {
                            searchPresenter.showEmptyView();
                            searchPresenter.setLoadFail();
                        }
                        searchPresenter.stopRefresh();
                    }
            } else if (object instanceof Long) {
                if (pendingSelect){
                    // A state equal to DEFAULT_ID opens player choice for the tapped team; any
                    // other id is kept and a confirm dialog is shown.
                    if (TeamTrainModel.DEFAULT_ID.longValue() == (long) object){
                        activity.startActivity(TeamTrainChoicePlayerActivity.newInstance(activity,""+teamId,teamName));
                    }else {
                        pendingTeamId = (long) object;
                        view.showDialog();
                    }
                    pendingSelect = false;
                }
            }else if (object instanceof CreateTeamSquad && pendingSelect){
                // Only the answer to a tap reopens the scoring screen here; the choice screen
                // starts it on the answer to its own create.
                pendingSelect = false;
                CreateTeamSquad createTeamSquad = (CreateTeamSquad) object;
                DataStatisticsActivity.dataInterfaceType = 3;
                activity.startActivity(DataStatisticsActivity.newIntent(activity,createTeamSquad.getTeamSquadId(),"simple_path"));
            }
        }
    }

    @Override
    public void reLoad() {
        getTeams(null, true);
    }

    public void moveToTop() {
        RecyclerView recyclerView = getView();
        if (recyclerView == null) return;
        if (layoutManager != null) {
            // Stops any fling first so it does not carry the list away from position 0.
            recyclerView.stopScroll();
            layoutManager.scrollToPosition(0);
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void search(String keyword) {
        // A new search always restarts at offset 0.
        getTeams(keyword, true);
    }

    public void binParent(BaseSearchPresenter searchPresenter) {
        this.searchPresenter = searchPresenter;
    }

    public void addLay() {
        // The create screen's result returns to the activity under REQUEST_CODE.
        activity.startActivityForResult(new Intent(activity,TeamCreateActivity.class).putExtra("isFromMyTeam",true),REQUEST_CODE);
    }
}
