/*
 * Hosts a CreateScheduleFragment for one league and season. onCreate reads both ids from the
 * intent and throws if either is missing, then reuses the fragment found by its tag or adds a new
 * one. A returned result is passed to the fragment only when it is OK, uses request code 4098 and
 * fine location is granted. onCreateScheduleSuccess posts a sticky ScheduleEvent and closes the
 * screen. onResume and onPause report page start and end to MobclickAgent.
 */
package net.renleria.leaguepage.schedule;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.schedulelive.event.ScheduleEvent;
import net.renleria.util.PermissionHelper;

import org.greenrobot.eventbus.EventBus;

public class CreateScheduleActivity extends AppCompatBaseActivity implements CreateScheduleFragment.Callback {

    public long leagueId;
    public long seasonId;
    public CreateScheduleFragment fragment;
    public static final String leagueIdKey = "leagueId";
    public static final String seasonIdKey = "seasonId";

    /**
     * Both extras default to -1, so an intent without them, or with -1, makes this throw.
     */
    private void readIntentExtras(){
        leagueId = getIntent().getLongExtra(leagueIdKey, -1L);
        seasonId = getIntent().getLongExtra(seasonIdKey,-1L);
        if (leagueId == -1L || seasonId == -1L){
            throw new IllegalStateException("intent starts this activity " +
                    "not backed by CreateScheduleActivity.newIntent");
        }
    }

    public static Intent newIntent(Context context, long leagueId, long seasonId){
        return new Intent(context, CreateScheduleActivity.class)
                .putExtra(leagueIdKey, leagueId)
                .putExtra(seasonIdKey, seasonId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode!= Activity.RESULT_OK) return;
        // All three conditions must hold. Any other request code or a denied permission ignores
        // the result.
        if (requestCode== 4098 && PermissionHelper
                .isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)){
            fragment.handleActivityResult();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_schedule_aty);
        readIntentExtras();
        // Looking the fragment up by tag first avoids adding a second copy when the activity is
        // recreated with its fragments restored.
        fragment = (CreateScheduleFragment) getSupportFragmentManager()
                .findFragmentByTag(CreateScheduleFragment.TAG);
        if (fragment == null) {
            fragment = CreateScheduleFragment.newInstance(leagueId, seasonId);
            // replace, not add, so the placeholder holds only this fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_placeholder,fragment,
                    CreateScheduleFragment.TAG).commit();
        }
    }

    @Override
    @Deprecated
    public void onCreateScheduleSuccess() {
        ScheduleEvent event=new ScheduleEvent(EventBugSignal.gameCreate,0L);
        // Posted sticky so subscribers that register later still receive the event.
        EventBus.getDefault().postSticky(event);
        onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart so the start and end pair up.
        MobclickAgent.onPageEnd("新建赛程");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("新建赛程");
        MobclickAgent.onResume(this);
    }


}
