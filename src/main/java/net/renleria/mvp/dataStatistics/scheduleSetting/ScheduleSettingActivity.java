/*
 * Hosts the schedule setting screen for one schedule id taken from the launch intent. onCreate
 * inflates the layout, registers with EventBus, points the shared schedule-set model at a
 * RealScheduleData for this id, and binds a new presenter to the layout's ScheduleSetView. After
 * that, activity results, EventBus refresh events and lifecycle callbacks are forwarded to the
 * presenter. onDestroy undoes the registration, shuts down the upload manager and resets two
 * local-screen preferences.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.framework.utils.KLog;
import net.renleria.model.NotifyTeamFragmentRefreshEvent;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.DataInterface.RealScheduleData;
import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.util.AppManager;
import net.renleria.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleSettingActivity extends AppCompatBaseActivity {
    public static final String EXTRA_TEAM_ID = "team_id";
    public static final String EXTRA_SCHEDULE_USER_ID = "schedule_userId";
    public static final String EXTRA_CAMERA_FLAG = "camera_flag";
    public static final String EXTRA_CAMERA_SAVE_PATH = "camera_save_path";
    public static final String EXTRA_CAMERA_FROM_ACTIVITY = "camera_from_activity";
    public static final String EXTRA_SCD_ID = "scdId";
    public static final int REQUEST_SPORT_CENTER = 1;
    public static final int REQUEST_ADD_SCD_WORKER = 2;
    public static final int REQUEST_ADD_PLAYER = 3;
    /**
     * This is the launch intent; the schedule id is the only extra that onCreate reads.
     */
    public static Intent newIntent(Context context, long scdId) {
        return new Intent(context, ScheduleSettingActivity.class)
            .putExtra(EXTRA_SCD_ID, scdId);
    }

    public ScheduleSetPresenter presenter;
    public long scheduleId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are used; unknown request codes and results that arrive with no
        // presenter are ignored.
        if (resultCode == RESULT_OK && presenter != null) {
            switch (requestCode) {
                case REQUEST_SPORT_CENTER:
                    presenter.handleAddSportCenterResult(data);
                    return;
                case REQUEST_ADD_SCD_WORKER:
                    presenter.handleAddScdWorkerResult(data);
                    return;
                case REQUEST_ADD_PLAYER:
                    presenter.handleAddPlayerResult(data);
                    return;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics page end here pairs with the page start in onResume, and both use the same
        // page name.
        MobclickAgent.onPageEnd("赛前设置");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("赛前设置");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scd_setting);
        // The check guards against registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AppManager.getAppManager().addActivity(this);
        // A missing extra gives -1, and that value is still passed to the model and the presenter.
        scheduleId = getIntent().getLongExtra(EXTRA_SCD_ID, -1);
        ScheduleSetView view = (ScheduleSetView) findViewById(R.id.activity_schedule_setting);
        presenter = new ScheduleSetPresenter();
        // The shared model gets a data source for this schedule id before the presenter gets the
        // id and the view.
        ModelFactory
                .getInstance()
                .getScheduleSetModel()
                .setDataInterface(new RealScheduleData(scheduleId));
        presenter.setScheduleId(scheduleId);
        presenter.bindView(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyTeamFragmentRefreshEvent(NotifyTeamFragmentRefreshEvent event) {
        // A null event is ignored; otherwise the isHome flag is passed to the presenter's
        // add-player handling.
        if (event == null) {
            return;
        }
        KLog.e("zzz", "event.isHome()=" + event.isHome());
        if (presenter != null) {
            presenter.handleAddPlayerInStatistics(event.isHome());
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The upload manager is shut down on every destroy, even if no presenter was ever created.
        UploadDataManager.getInstance().shutDown();
        if (presenter != null) {
            // The two local-screen preferences are reset only when a presenter exists.
            presenter.destroy();
            SharedPreferencesUtil.setStringInfo("local_screen", "current_connect_wifi", "");
            SharedPreferencesUtil.setSpBooleanInfo("start_local_screen", false);
        }
    }
}
