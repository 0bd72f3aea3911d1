/*
 * Presenter behind the statistics header view. When the view is bound it pulls the schedule, match
 * rules and schedule id from the data interface. It forwards part changes and team selection to
 * the shared statistics model from ModelFactory, and passes panel, timer and part-finish requests
 * to the parent presenter when one is set. Updates under the "data_statistics" key become score,
 * foul and timeout display. setDataInterface should run before bindView, which reads the data
 * interface only once.
 */
package net.renleria.mvp.dataStatistics.head;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.DataInterface.BaseDataInterface;
import net.renleria.mvp.dataStatistics.StatisticsPresenter;
import net.renleria.mvp.dataStatistics.gameResult.GameResultActivity;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.model.MatchRules;

public class StatisticsHeadPresenter extends BasePresenter<StatisticsHeadView> {

    /**
     * If this is still null when bindView runs, the view gets no schedule and initPart is never
     * called, so the part stays at 0.
     */
    public BaseDataInterface dataInterface;
    public StatisticsPresenter parentPresenter;
    public Activity activity;
    public Schedule schedule;
    public MatchRules matchRules;
    public long scheduleId ;

    /**
     * Registers the statistics model under "data_statistics", the same key updateData checks, so
     * only that model's updates reach showTeamInfo.
     */
    @Override
    public Map<String, BaseModel> createModels() {
        HashMap<String, BaseModel> map = new HashMap<>();
        map.put("data_statistics",ModelFactory.getInstance().getStatisticsModel());
        return map;
    }


    /**
     * Re-renders the head panel and re-queries the last recorded action for the given part,
     * through two separate ModelFactory models.
     */
    public void refreshData(int part) {
        ModelFactory.getInstance().getStatisticsModel().renderPanelHeadView(part);
        ModelFactory.getInstance().getPlayerAction().queryLastRecord(part);
    }

    /**
     * The view's context is cast to Activity, so the view must live in an Activity. The activity
     * is stored before the data-interface check, so toGameResult still has it without a data
     * interface. The schedule is handed to the view before initPart because initPart reads it.
     */
    @Override
    public void bindView(StatisticsHeadView view) {
        super.bindView(view);
        if (view != null){
            this.activity = (Activity) view.getContext();
            if (dataInterface==null) return;
            this.schedule = dataInterface.getSchedule();
            this.matchRules = dataInterface.getMatchRules();
            this.scheduleId = dataInterface.getScheduleId();
            view.setSchedule(schedule);
            view.initPart();
        }
    }

    public void choiceContent(){
        if (parentPresenter != null){
            parentPresenter.showPanelView();
        }
    }

    public void updateCurrentPart(Integer part) {
        ModelFactory.getInstance().getStatisticsModel().updateCurrentPart(part);
    }

    /**
     * Relies on bindView having stored the activity; scheduleId stays 0 if no data interface was
     * present at bind time.
     */
    public void toGameResult() {
        activity.startActivity(GameResultActivity.newIntent(activity,scheduleId));
    }

    public void updateSchedulePart(Integer part) {
        ModelFactory.getInstance().getStatisticsModel().updateSchedulePart(part);
    }

    public void leftPart(Integer part) {
        ModelFactory.getInstance().getStatisticsModel().leftPart(part);
    }

    public void stopTime() {
        if (parentPresenter != null) {
            parentPresenter.stopTime();
        }
    }

    public void dealWithNowTime(int part) {
        ModelFactory.getInstance().getStatisticsModel().dealWithNowTime(part);
    }

    /**
     * Asks the view to save its current part to the schedule; does nothing if the view reference
     * yields null.
     */
    public void recordPart(){
        StatisticsHeadView view = viewRef.get();
        if (view == null) return;
        view.recordSchedulePart();
    }

    public void setParentPresenter(StatisticsPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    public void changePlayerItemColor(boolean b) {
        if (parentPresenter != null){
            parentPresenter.changePlayerItemColor(b,false);
        }
    }

    public void setTeamNameStyle(Boolean flag) {
        StatisticsHeadView view = viewRef.get();
        if (view == null) return;
        view.teamNameStyle(flag);
    }

    public void changeTeamNameColor() {
        StatisticsHeadView view = viewRef.get();
        if (view == null) return;
        view.unSelect(false);
    }

    /**
     * Receives whatever id selectTeam passes, including the view's negative home and away team
     * constants.
     */
    public void setChoiceId(long choiceId){
        ModelFactory.getInstance().getStatisticsModel().updateSchedulePlayerId(choiceId);
    }

    public void updatePartFinishState(Integer part) {
        if (parentPresenter != null){
            parentPresenter.finishPartSchedule(part);
        }
    }

    public void setDataInterface(BaseDataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }

    @Override
    public void updateData(BaseModel model, Object data) {
        super.updateData(model, data);
        StatisticsHeadView view = viewRef.get();
        if (view == null) return;
        if (TextUtils.equals(model.getModelKey(),"data_statistics")){
            showTeamInfo(data, view);
        }
    }

    private void showTeamInfo(Object data, StatisticsHeadView view) {
        // Payloads of any other type are ignored. matchRules is null here if no data interface was
        // set, and setTeamInfo reads its foul limit.
        if (data!=null  && data instanceof TeamStatisticsInfo){
            TeamStatisticsInfo teamStatisticsInfo = (TeamStatisticsInfo) data;
            view.setTeamInfo(teamStatisticsInfo,matchRules);
        }
    }
}
