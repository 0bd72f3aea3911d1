/*
 * Hosts an AddPlayerFrgmt for one schedule and team, and hands the player chosen there back to the
 * caller when the user presses back. A caller builds the launch intent with newIntent, onCreate
 * reads both ids back and builds the fragment from them, and onBackPressed returns
 * getChosePlayer's value under RESULT_SCD_PLAYER. Analytics sessions follow onResume and onPause.
 */
package net.renleria.schedulelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.Throw;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.schedulelive.fragment.AddPlayerFrgmt;

public class AddPlayerAty extends AppCompatBaseActivity {

    public static final String EXTRA_SCD_ID = "scd_id";
    public static final String EXTRA_TEAM_ID = "team_id";
    public static final String RESULT_SCD_PLAYER = "result_scd_player";

    /**
     * Both ids read -1 when the intent lacks them.
     */
    public long scheduleId, teamId;

    public AddPlayerFrgmt playerFragment;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_worker);
        ButterKnife.bind(this);
        // initArgs has to run before the fragment is built, since newInstance takes the ids it
        // fills in.
        initArgs();
        playerFragment = AddPlayerFrgmt.newInstance(scheduleId, teamId);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, playerFragment).commit();
    }

    private void initArgs() {
        scheduleId = getIntent().getLongExtra(EXTRA_SCD_ID, -1);
        // Only the schedule id is checked; a missing team id passes through as -1.
        teamId = getIntent().getLongExtra(EXTRA_TEAM_ID, -1);
        if (scheduleId==-1) {
            Throw.intentMissingArgs(getIntent());
        }
    }

    public static Intent newIntent(Context c, long scheduleId, long teamId) {
        return new Intent(c, AddPlayerAty.class)
                .putExtra(EXTRA_SCD_ID, scheduleId)
                .putExtra(EXTRA_TEAM_ID, teamId);
    }

    @Override
    public void onBackPressed() {
        SchedulePlayer result = playerFragment.getChosePlayer();
        // setResult must come before super.onBackPressed(), which
        // finishes the activity, or the caller gets no data.
        setResult(RESULT_OK, new Intent().putExtra(RESULT_SCD_PLAYER, result));
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
