/*
 * Drives the live record screen: bindView builds three tabs, chooses a data source from
 * DataStatisticsActivity.dataInterfaceType, creates the list adapter and loads tab 0. Each tab
 * change calls the shared LiveRecordModel's getRecords, whose result comes back through updateData
 * into adapter.setData, and row deletions flow back through delete to the same model. Because the
 * model is a singleton from ModelFactory, initRecordList installs this presenter's data source
 * into it, so the most recently bound presenter decides what every load and delete uses.
 * setScheduleId has to run before bindView.
 */
package net.renleria.mvp.dataStatistics.liveRecord;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.DataInterface.BaseDataInterface;
import net.renleria.mvp.dataStatistics.DataInterface.RealScheduleData;
import net.renleria.mvp.dataStatistics.DataInterface.SimulationData;
import net.renleria.mvp.dataStatistics.DataInterface.TeamTrainData;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.model.MatchRules;
import net.renleria.usermainpage.MyFragmentPagerAdapter;
import net.renleria.util.TabUtils;

public class LiveRecordPresenter extends BasePresenter<LiveRecordView> {

    public AppCompatActivity activity;
    public Schedule schedule;
    public MatchRules matchRules;
    public LiveRecordAdapter adapter;
    public long scheduleId;
    public boolean detail;
    public BaseDataInterface dataInterface;


    /**
     * Delegates to the shared model, which deletes through the data source installed in
     * initRecordList and ignores a null record.
     */
    public void delete(LiveRecord liveRecord) {
        ModelFactory.getInstance().getLiveRecordModel().deleteRecord(liveRecord);
    }

    public void setScheduleId(long scheduleId, boolean detail) {

        this.scheduleId = scheduleId;
        this.detail = detail;
    }

    @Override
    public void updateData(BaseModel model, Object modelData) {
        super.updateData(model, modelData);
        // Nothing is updated once the view reference is gone.
        LiveRecordView view = viewRef.get();
        if (view == null)
            return;

        // Only lists from LiveRecordModel are used. The unchecked cast relies on that model
        // sending LiveRecord lists, and the null check drops the null sent for an unknown tab
        // position.
        if (TextUtils.equals(model.getModelKey(), LiveRecordModel.MODEL_KEY) && modelData != null && modelData instanceof List) {
            List<LiveRecord> records = (List<LiveRecord>) modelData;
            // The adapter is null until initRecordList has run.
            if (adapter != null) {
                adapter.setData(records);
            }
        }
    }


    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> models = new HashMap<>();
        models.put(LiveRecordModel.MODEL_KEY, ModelFactory.getInstance().getLiveRecordModel());
        return models;
    }

    public void syncData() {

    }

    @Override
    public void bindView(LiveRecordView view) {
        super.bindView(view);
        if (view != null) {
            // The view's context must be an AppCompatActivity, because both setup steps use its
            // strings and setupTabs uses its fragment manager.
            activity = (AppCompatActivity) view.getContext();
            setupTabs(view);
            initRecordList(view);
        }
    }


    private void initRecordList(LiveRecordView view) {
        // The static type is read once per bind, so changing it later does not affect a screen
        // that is already bound.
        if (DataStatisticsActivity.dataInterfaceType == 1) {
            dataInterface = new RealScheduleData(scheduleId);
        } else if (DataStatisticsActivity.dataInterfaceType == 2) {
            dataInterface = new SimulationData(scheduleId);
        } else {
            dataInterface = new TeamTrainData(scheduleId);
        }
        schedule = dataInterface.getSchedule();
        matchRules = dataInterface.getMatchRules();
        // Must come before loadRecords, because the model reads this data source when it fetches.
        ModelFactory.getInstance().getLiveRecordModel().setPresenter(dataInterface);
        RecyclerView list = view.recordContainer;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        adapter = new LiveRecordAdapter(activity, schedule, matchRules, detail);
        adapter.setPresenter(this);
        list.setAdapter(adapter);
        // Loads the all tab directly, since the pager starts on page 0 and no page change fires
        // for that first page.
        loadRecords(0);
    }

    private void setupTabs(LiveRecordView view) {
        ViewPager viewPager = view.viewPager;
        MagicIndicator magicIndicator = view.magicIndicator2;
        // The title order fixes the positions the model understands: 0 is all, 1 is score with
        // groupOneKeys, and 2 is foul with groupTwoKeys.
        List<String> titles = new ArrayList<>();
        titles.add(activity.getString(R.string.tx_all));
        titles.add(activity.getString(R.string.label_score));
        titles.add(activity.getString(R.string.text_foul));
        TabUtils.initTab(activity, titles, viewPager, magicIndicator);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The pages are empty fragments. The pager only tracks the selected tab, while the records
        // show in recordContainer.
        for (int i = 0; i < 3; i++) {
            fragments.add(new Fragment());
        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(activity.getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(LiveRecordPresenter.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public static void selectPage(LiveRecordPresenter presenter, int position) {
        presenter.loadRecords(position);
    }

    private void loadRecords(int position) {
        // This is the same singleton model that delete and initRecordList use.
        LiveRecordModel model = ModelFactory.getInstance().getLiveRecordModel();
        model.getRecords(position);
    }

}
