/*
 * Activity hosting the squad-selection screen. It reads the team id and name from the intent built
 * by newInstance, creates a ChoicePlayerPresenter and binds it to the inflated TeamTrainView. On
 * each resume it lets the presenter load players, and it reports page start and end to the
 * analytics agent. It also pins the font scale to 1 so the grid layout ignores the system
 * text-size setting.
 */
package net.renleria.mvp.train.team.choicePlayer;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;

public class TeamTrainChoicePlayerActivity extends AppCompatActivity {

    public static final String TEAM_ID = "teamId";

    public static final String TEAM_NAME = "teamName";

    public ChoicePlayerPresenter presenter;

    public static Intent newInstance(Context context, String teamId, String teamName) {
        return new Intent(context, TeamTrainChoicePlayerActivity.class)
                .putExtra(TEAM_ID, teamId)
                .putExtra(TEAM_NAME, teamName);
    }

    @Override
    public Resources getResources() {
        // Any font scale other than 1 is rewritten to 1 on the shared Resources object, so every
        // lookup through this activity sees default text sizes.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {//非默认值
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources applies the font-scale reset again after the system reports a new
        // configuration.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_train_choice_player);
        TeamTrainView view = findViewById(R.id.team_train_view);
        presenter = new ChoicePlayerPresenter();
        // Team id and name are stored before onResume runs, because the presenter's onResume
        // passes them to getTeamPlayers.
        String teamId = getIntent().getStringExtra(TEAM_ID);
        String name = getIntent().getStringExtra(TEAM_NAME);
        presenter.setTeamId(teamId);
        presenter.setTeamName(name);
        presenter.bindView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This page name must match the one passed to onPageEnd in onPause, so the analytics agent
        // can pair the two calls.
        MobclickAgent.onPageStart("分配球员");
        MobclickAgent.onResume(this);
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("分配球员");
        MobclickAgent.onPause(this);
    }


}
