/*
 * Hosts a LeagueTeamFragment for one league season. newIntent stores the league and season ids as
 * extras under the fragment's own argument keys, and initData forwards them into the fragment it
 * places in the layout's placeholder.
 */
package net.renleria.leaguepage.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;

/**
 * 所有联赛球队
 */
public class LeagueTeamActivity extends BaseActivity {

    /**
     * Both ids are required: an intent without them falls back to the -1 defaults, which the
     * fragment rejects with IllegalArgumentException when it is created.
     */
    public static Intent newIntent(Context context, long leagueId, long seasonId) {
        return new Intent(context, LeagueTeamActivity.class)
                .putExtra(LeagueTeamFragment.ARG_LEAGUE_ID, leagueId)
                .putExtra(LeagueTeamFragment.ARG_SEASON_ID, seasonId);
    }


    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_league_team;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On re-creation the fragment manager restores the earlier fragment by itself, so
        // replacing it again would only build a needless second instance.
        if (savedInstanceState != null) return;
        LeagueTeamFragment fragment = LeagueTeamFragment.newInstance(
                getIntent().getLongExtra(LeagueTeamFragment.ARG_LEAGUE_ID, LeagueTeamFragment.DEFAULT_LEAGUE_ID),
                getIntent().getLongExtra(LeagueTeamFragment.ARG_SEASON_ID, LeagueTeamFragment.DEFAULT_SEASON_ID));
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_placeholder, fragment).commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause, and below the resume, to MobclickAgent after the base class has
        // handled them.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 沉浸式状态栏
     */
    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // Colours the status bar white and then switches it to dark mode through StatusBarUtil.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }
}
