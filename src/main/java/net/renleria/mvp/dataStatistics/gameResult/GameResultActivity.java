/*
 * Hosts the match data screen. onCreate inflates the layout and registers the activity with
 * AppManager. It then reads the schedule id that newIntent put in the intent, gives it to a new
 * GameResultPresenter, and only after that binds the presenter to the GameResultView. The activity
 * also pins the font scale to 1.0 and reports page start and end to MobclickAgent analytics.
 */
package net.renleria.mvp.dataStatistics.gameResult;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;
import net.renleria.util.AppManager;

public class GameResultActivity extends AppCompatActivity{

    /**
     * newIntent and onCreate share the "scd_id" key; if the extra is missing, onCreate reads 0.
     */
    public static Intent newIntent(Context context, long scheduleId) {
        return new Intent(context, GameResultActivity.class)
                .putExtra("scd_id", scheduleId);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Forces the font scale back to 1.0 so layouts ignore the system font size setting.
        // updateConfiguration changes the Resources object in place on each call where the scale
        // differs.
        if (config.fontScale != 1.0f) {//非默认值
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here resets the scale before the superclass handles the new
        // configuration.
        if (newConfig.fontScale != 1.0f)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    public GameResultPresenter presenter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_result);
        AppManager.getAppManager().addActivity(this);
        // This id is set on the presenter before bindView, so the presenter already has it when
        // binding starts.
        long scheduleId = getIntent().getLongExtra("scd_id",0);
        GameResultView view = findViewById(R.id.game_result_view);
        presenter = new GameResultPresenter();
        presenter.setScheduleId(scheduleId);
        presenter.bindView(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the one in onResume, so each onPageStart/onPageEnd pair brackets
        // one visible period.
        MobclickAgent.onPageEnd("比赛数据页面"); //手动统计页面
        MobclickAgent.onPause(this); //统计时长
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("比赛数据页面"); //手动统计页面
        MobclickAgent.onResume(this);//统计时长
    }


}
