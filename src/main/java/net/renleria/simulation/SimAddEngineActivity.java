/*
 * Offers up to two engines, loaded by fixed keys, that are not yet linked to the schedule keyed by
 * Long.MAX_VALUE. Picking one stores a ScheduleEngine row for it and returns RESULT_OK with the
 * engine id in "engId", which ScheduleSettingFragment reads to append a row. The back arrow
 * finishes without setting a result, so the caller receives a cancel.
 */
package net.renleria.simulation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.common.adapter.EngineAdapter;
import net.renleria.live.db.Engine;
import net.renleria.live.db.ScheduleEngine;

public class SimAddEngineActivity extends AppCompatBaseActivity {
    @BindView(R.id.ivSQ)
    LinearLayout ivSQ;
    @BindView(R.id.engines_list)
    ListView enginesList;
    @BindView(R.id.chose_title)
    TextView choseTitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindString(R.string.tx_add_stuff)
    String addStuff;

    private EngineAdapter engineAdapter;
    private List<Engine> engines;


    //引擎页面
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_add_engine);
        // Must come before the toolbar setup and loadEngines, which both use bound views.
        ButterKnife.bind(this);
        toolbarTitle.setText(addStuff);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The title is cleared before the toolbar becomes the action bar, so only toolbarTitle
        // shows text.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v->{
            finish();
        });
        engines = new ArrayList<>();
        // The list is filled before the adapter is built.
        loadEngines();
        engineAdapter = new EngineAdapter(this, engines, Long.MAX_VALUE);
        enginesList.setAdapter(engineAdapter);
    }

    private void loadEngines() {
        engines.clear();
        Engine simulationEngine = MatchBiz.engineDao.load(Long.MAX_VALUE);
        ScheduleEngine simulationScheduleEngine = MatchBiz.scheduleEngineDao.load(Long.MAX_VALUE);

        Engine defaultEngine = MatchBiz.engineDao.load(9223372036854775806L);
        ScheduleEngine defaultScheduleEngine = MatchBiz.scheduleEngineDao.load(9223372036854775806L);

        // An engine is listed only if it exists and no ScheduleEngine row has the same key; once a
        // pick has stored such a row, that engine is left out next time.
        if (simulationScheduleEngine == null && simulationEngine != null) {
            engines.add(simulationEngine);
        }
        if (defaultScheduleEngine == null && defaultEngine != null) {
            engines.add(defaultEngine);
        }
        //不要上一级标题
        if (engines.size() == 0) {
            choseTitle.setVisibility(View.GONE);
        }
    }

    @OnItemClick(R.id.engines_list)
    public void chooseEngine(AdapterView<?> parent, View v, int position, long id) {
        Engine item = engineAdapter.getItem(position);
        ScheduleEngine simpleScheduleEngine = new ScheduleEngine();
        // Links the pick to the schedule keyed by Long.MAX_VALUE, the same schedule
        // ScheduleSettingFragment shows.
        simpleScheduleEngine.setScheduleId(Long.MAX_VALUE);
        simpleScheduleEngine.setUserName(item.getUserName());
        simpleScheduleEngine.setEngineId(item.getEngineId());
        //为数据库表ScheduleEngine表添加必填信息
        simpleScheduleEngine.setEngineType("记录台");
        // The row's key equals the engine id, so picking the same engine again overwrites its row
        // instead of adding a duplicate.
        simpleScheduleEngine.setScheduleEngineId(item.getEngineId());
        MatchBiz.scheduleEngineDao.insertOrReplace(simpleScheduleEngine);
        Intent data = new Intent();
        // "engId" must match the key read in ScheduleSettingFragment.onActivityResult.
        data.putExtra("engId", item.getEngineId());
        setResult(RESULT_OK, data);
        finish();
    }
}
