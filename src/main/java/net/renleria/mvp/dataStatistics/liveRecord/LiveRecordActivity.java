/*
 * Shows the live record screen for one schedule: it reads the schedule id and detail flag from its
 * Intent, hands them to a new LiveRecordPresenter, and binds that presenter to the LiveRecordView
 * in its layout. It also holds the font scale at 1 and reports page start and end to Umeng
 * analytics.
 */
package net.renleria.mvp.dataStatistics.liveRecord;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;

public class LiveRecordActivity extends AppCompatActivity {

    /**
     * The extra keys here must match the ones read in onCreate.
     */
    public static Intent newIntent(Context context, long scheduleId, boolean detail) {

        return new Intent(context, LiveRecordActivity.class)
                .putExtra("scheduleId", scheduleId)
                .putExtra("isDetail", detail);
    }

    @Override
    public Resources getResources() {
        // Resets fontScale to 1 on the shared configuration whenever it differs, so text sizes
        // ignore the system font size setting. The check means the update runs only when the scale
        // has changed.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {//非默认值
            config.fontScale = 1f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Called only for its side effect of putting fontScale back to 1.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_record);
        // Without the extras, the id defaults to 0 and detail to false.
        long scheduleID = getIntent().getLongExtra("scheduleId", 0l);
        boolean detail = getIntent().getBooleanExtra("isDetail", false);
        LiveRecordView view = findViewById(R.id.live_record_view);
        LiveRecordPresenter presenter = new LiveRecordPresenter();
        // Must come before bindView, which builds the data source from the schedule id.
        presenter.setScheduleId(scheduleID, detail);
        presenter.bindView(view);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the one opened in onResume, so each start has a matching end.
        MobclickAgent.onPageEnd("数据记录");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("数据记录");
        MobclickAgent.onResume(this);
    }
}
