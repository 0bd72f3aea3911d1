/*
 * Hosts the data statistics screen. onCreate reads the schedule id and start path from the intent,
 * picks a data source from the static dataInterfaceType, and hands that source to the statistics
 * model, the player action and the presenter. Only then does it bind the presenter to the layout's
 * DataStatisticsView. Pause and resume are reported to Umeng analytics and forwarded to the
 * presenter, and destroy releases the presenter. Font scale is pinned to 1 so the system text size
 * does not resize this screen.
 */
package net.renleria.mvp.dataStatistics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.DataInterface.BaseDataInterface;
import net.renleria.mvp.dataStatistics.DataInterface.RealScheduleData;
import net.renleria.mvp.dataStatistics.DataInterface.SimulationData;
import net.renleria.mvp.dataStatistics.DataInterface.TeamTrainData;
import net.renleria.util.AppManager;

public class DataStatisticsActivity extends AppCompatActivity {

    public final static String startPathKey = "start_data_statistics_path";
    public final static String simplePathKey = "simple_path";
    public final static String detailPathKey = "detail_path";

    public static int defaultDataInterfaceType = 1;

    /**
     * Static, so it is shared by every instance and must be set before onCreate runs: 1 picks
     * RealScheduleData, 2 picks SimulationData, and any other value picks TeamTrainData.
     */
    public static int dataInterfaceType = 1;

    public StatisticsPresenter presenter;

    /**
     * Starting the screen through this keeps both extras under the keys onCreate reads back.
     */
    public static Intent newIntent(Context context, long id, String startPagePath) {
        return new Intent(context, DataStatisticsActivity.class)
                .putExtra("scdId", id)
                .putExtra(startPathKey, startPagePath);
    }

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Writes only when the scale differs, so later calls with scale 1 skip
        // updateConfiguration.
        if (configuration.fontScale != 1) {//非默认值
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Calling getResources reapplies the forced scale after the system changes it.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_statistics);
        AppManager.getAppManager().addActivity(DataStatisticsActivity.this);

        DataStatisticsView statisticsView = findViewById(R.id.data_statistics_view);
        // A missing id reads as 0.
        long scheduleId = getIntent().getLongExtra("scdId", 0);
        String startPagePath = getIntent().getStringExtra(startPathKey);
        presenter = new StatisticsPresenter();

        BaseDataInterface dataInterface;
        if (dataInterfaceType == 1) {
            dataInterface = new RealScheduleData(scheduleId);
        } else if (dataInterfaceType == 2) {
            dataInterface = new SimulationData(scheduleId);
        } else {
            dataInterface = new TeamTrainData(scheduleId);
        }
        // One data source instance goes to both model singletons and the presenter, so all three
        // read the same source.
        ModelFactory.getInstance().getStatisticsModel().setDataInterface(dataInterface);
        ModelFactory.getInstance().getPlayerAction().setDataInterface(dataInterface);
        presenter.setDataInterface(dataInterface);
        presenter.setPath(startPagePath);
        presenter.setScheduleId(scheduleId);
        // Binding comes last, after the data source, path and schedule id are set on the
        // presenter.
        presenter.bindView(statisticsView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("数据操作");
        MobclickAgent.onPause(this);
        if (null != presenter) {
            // The presenter is told each time the screen leaves the foreground, and onResume tells
            // it again on return.
            presenter.recordTime();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("数据操作");
        MobclickAgent.onResume(this);
        if (null != presenter) {
            presenter.onResume();
        }
    }
}
