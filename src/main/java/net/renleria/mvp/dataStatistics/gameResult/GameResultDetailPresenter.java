/*
 * Drives one team's player statistics list in a CommonRecyclerView. Callers call setId before
 * bindView. bindView picks the data source from DataStatisticsActivity.dataInterfaceType, reads
 * the schedule and match rules, builds the adapter, and asks GameResultModel for the team's player
 * statistics. The model answers through updateData with its shared data map, and the presenter
 * takes its team's home or away list from it once. As the CHScrollView.Callback, it keeps every
 * row's horizontal scroll view in step with the one the user last touched.
 */
package net.renleria.mvp.dataStatistics.gameResult;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.common.view.CommonRecyclerView;
import net.renleria.mvp.dataStatistics.DataInterface.BaseDataInterface;
import net.renleria.mvp.dataStatistics.DataInterface.RealScheduleData;
import net.renleria.mvp.dataStatistics.DataInterface.SimulationData;
import net.renleria.mvp.dataStatistics.DataInterface.TeamTrainData;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.model.MatchRules;
import net.renleria.util.CollectionUtil;
import net.renleria.view.CHScrollView;

public class GameResultDetailPresenter extends BasePresenter<CommonRecyclerView> implements CHScrollView.Callback{

    public long scheduleId;
    public long teamId;
    public GameResultPlayerAdapter playerAdapter;
    /**
     * The adapter gets this same list, and onScrollChanged moves every entry in it except the
     * focused one.
     */
    public List<CHScrollView> scrollViews;
    public HorizontalScrollView focusedScrollView;
    public Activity activity;
    public BaseDataInterface dataInterface;
    public Schedule schedule;
    public MatchRules matchRules;
    /**
     * Set when the request goes out and cleared on the first non-empty delivery. Later
     * notifications of the shared map, such as team info or the other team's players, then leave
     * the adapter alone.
     */
    public boolean waitingForData;
    @Override
    public Map<String, BaseModel> createModels() {
        Map<String ,BaseModel> models = new HashMap<>();
        // updateData accepts only notifications whose model key equals this MODEL_KEY.
        models.put(GameResultModel.MODEL_KEY,ModelFactory.getInstance().getGameResultModel());
        return models;
    }

    @Override
    public void bindView(CommonRecyclerView view) {
        super.bindView(view);
        if(view!=null){
            activity = (Activity) view.getContext();
            // Type 1 uses RealScheduleData, type 2 SimulationData, and any other value
            // TeamTrainData.
            if(DataStatisticsActivity.dataInterfaceType == 1) {
                // scheduleId comes from setId; without that call it is still 0 here.
                dataInterface = new RealScheduleData(scheduleId);
            }else if(DataStatisticsActivity.dataInterfaceType == 2){
                dataInterface = new SimulationData(scheduleId);
            }else{
                dataInterface = new TeamTrainData(scheduleId);
            }
            schedule = dataInterface.getSchedule();
            matchRules = dataInterface.getMatchRules();
            initRecyclerView(view);
            requestTeamDetail();
        }
    }

    private void initRecyclerView(CommonRecyclerView view){
        view.setLayoutManager(new LinearLayoutManager(activity));
        scrollViews = new ArrayList<>();
        playerAdapter = new GameResultPlayerAdapter(matchRules,schedule, scrollViews, this,activity);
        view.setAdapter(playerAdapter);
    }

    private void requestTeamDetail(){
        // The player list does not come back as a return value; the model notifies observers, and
        // it arrives in updateData.
        ModelFactory.getInstance().getGameResultModel().getTeamDetailData(teamId);
        waitingForData = true;
    }

    public void setId(long scheduleId, long teamId) {
        this.scheduleId = scheduleId;
        this.teamId = teamId;
    }

    @Override
    public void updateData(BaseModel model, Object dataObject) {
        super.updateData(model, dataObject);
        if(TextUtils.equals(model.getModelKey(),GameResultModel.MODEL_KEY) &&
                dataObject !=null && dataObject instanceof Map){
            Map dataMap = (Map)dataObject;
            List players;
            // Chooses the home player key when this team is the schedule's home team; any other
            // team id reads the away key.
            if(teamId == schedule.getHomeTeamId()){
                players = (List) dataMap.get(GameResultModel.HOME_PLAYER_KEY);
            }else{
                players = (List) dataMap.get(GameResultModel.AWAY_PLAYER_KEY);
            }
            // Skips empty lists, deliveries that arrive when no request is pending, and deliveries
            // that come before initRecyclerView has created the adapter.
            if(CollectionUtil.isEmpty(players) || !waitingForData || playerAdapter == null){
                return;
            }
            waitingForData = false;
            playerAdapter.setData(players);
        }
    }

    @Override
    public void onFocusCHScrollView(CHScrollView scrollView) {
        // Remembers the scroll view the user last touched; only scroll events from that view are
        // passed on.
        focusedScrollView = scrollView;
    }

    @Override
    public boolean onScrollChanged(CHScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Scroll events from the other rows, which the smoothScrollTo below causes, return false
        // and are not passed on again, so the rows do not echo each other. Example: if the focused
        // row scrolls to l=120, every other row gets smoothScrollTo(120, t).
        if(focusedScrollView == scrollView){
            for (CHScrollView sv : scrollViews) {
                if(focusedScrollView != sv){
                    sv.smoothScrollTo(l,t);
                }
            }
            return true;
        }
        return false;
    }
}
