/*
 * Sets up the game-result screen and reacts to its model. bindView picks a data source from the
 * static DataStatisticsActivity.dataInterfaceType and shares it with the game result model. It
 * then reads the schedule and match rules from that source, builds one tab and one
 * GameResultFragment per team, and asks the model for team data. updateData receives the model's
 * replies: the first non-empty team list goes to the view, and the value 2 closes the screen.
 * setScheduleId must run before bindView, because the data source and the fragments are built with
 * scheduleId.
 */
package net.renleria.mvp.dataStatistics.gameResult;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.SimpleDirectionActivity;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.DataInterface.BaseDataInterface;
import net.renleria.mvp.dataStatistics.DataInterface.RealScheduleData;
import net.renleria.mvp.dataStatistics.DataInterface.SimulationData;
import net.renleria.mvp.dataStatistics.DataInterface.TeamTrainData;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.activity.UploadView;
import net.renleria.schedulelive.model.MatchRules;
import net.renleria.usermainpage.MyFragmentPagerAdapter;
import net.renleria.util.AppManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.TabUtils;

public class GameResultPresenter extends BasePresenter<GameResultView> {

    public long scheduleId;
    public Schedule schedule;
    public UploadView uploadView;
    public MatchRules matchRules;
    public AppCompatActivity activity;
    public BaseDataInterface dataInterface;
    /**
     * Set when team data is requested and cleared on the first non-empty reply, so any later
     * team-info replies are ignored.
     */
    public boolean awaitingTeamInfo;

    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> models = new HashMap<>();
        // This key must match the one updateData compares against, or the model's replies are
        // ignored.
        models.put("game_result_model", ModelFactory.getInstance().getGameResultModel());
        return models;
    }

    @Override
    public void bindView(GameResultView view) {
        super.bindView(view);
        if (null != view) {
            // The view's context must be an AppCompatActivity; otherwise this cast throws.
            activity = (AppCompatActivity) view.getContext();
            // Type 1 is the only type that gets an UploadView, so uploadSchedule does nothing for
            // type 2 or any other value, which falls through to team-training data.
            if (DataStatisticsActivity.dataInterfaceType == 1) {
                dataInterface = new RealScheduleData(scheduleId);
                uploadView = new UploadView(activity, scheduleId);
                uploadView.initDialog();
            } else if (DataStatisticsActivity.dataInterfaceType == 2) {
                dataInterface = new SimulationData(scheduleId);
            } else {
                dataInterface = new TeamTrainData(scheduleId);
            }
            // The model singleton must receive the data source before initContent calls
            // getTeamData.
            ModelFactory.getInstance().getGameResultModel().setDataInterface(dataInterface);
            schedule = dataInterface.getSchedule();
            matchRules = dataInterface.getMatchRules();
            initContent(view);
        }
    }

    private void initContent(GameResultView view) {

        ViewPager mViewPager = view.mViewPager;
        MagicIndicator mMagicIndicator2 = view.mMagicIndicator2;

        view.setScheduleInfo(scheduleId, schedule);

        List<String> titles = new ArrayList<>();

        // Titles and fragments are both added home first, then away, so each tab lines up with its
        // team's fragment.
        titles.add(schedule.getHomeTeamName());

        titles.add(schedule.getAwayTeamName());

        TabUtils.initTab(activity, titles, mViewPager, mMagicIndicator2);

        ArrayList<Fragment> fragments = new ArrayList<>();

        GameResultFragment homeFragment = GameResultFragment.newInstance(scheduleId, schedule.getHomeTeamId());

        GameResultFragment awayFragment = GameResultFragment.newInstance(scheduleId, schedule.getAwayTeamId());

        fragments.add(homeFragment);

        fragments.add(awayFragment);

        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(activity.getSupportFragmentManager(), fragments, titles);

        mViewPager.setAdapter(mAdapter);

        ModelFactory.getInstance().getGameResultModel().getTeamData(schedule, matchRules);
        //等待获取球员信息
        awaitingTeamInfo = true;
    }

    @Override
    public void updateData(BaseModel model, Object o) {
        super.updateData(model, o);
        GameResultView view = viewRef.get();
        if (view == null) return;
        if (TextUtils.equals(model.getModelKey(), "game_result_model") && o != null)
        {
            if (o instanceof Map){
                // Only the team_info entry of a map reply is read. It is cast to List, so any
                // other type stored under that key throws.
                List teams = (List) ((Map) o).get("team_info");
                if(!CollectionUtil.isEmpty(teams) && awaitingTeamInfo){
                    awaitingTeamInfo = false;
                    view.setPartData(teams,schedule);
                }
            } else if(o instanceof Integer && ((Integer) o).intValue() == 2){
                AppManager.getAppManager().finishExLastActivity();
                activity.finish();
            }
        }

    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void toHelp() {
        Intent mIntent = new Intent(activity, SimpleDirectionActivity.class);
        activity.startActivity(mIntent);
    }

    public void uploadSchedule() {
        if (uploadView != null) {
            uploadView.uploadSchedule();
        }
    }

    /**
     * Records a finish entry for the schedule's current part and time, sets the status to "after",
     * and only then notifies the game result model. The schedule must already have been loaded by
     * bindView.
     */
    public void finishTeamTrain() {
        ModelFactory.getInstance().getStatisticsModel()
                .insertStartOrFinishPart("finish", null, schedule.getNowPart(), schedule.getNowTime());
        ModelFactory.getInstance().getStatisticsModel().updateScheduleStatus("after");
        ModelFactory.getInstance().getGameResultModel().finishTeamTrain();
    }
}
