/*
 * Hosts an AddWorkerFrgmt for one schedule and hands the workers chosen there back to the caller
 * on back press. newIntent carries only the schedule id; onCreate reads it, loads the Schedule
 * through Daos.scd, and builds the fragment from that schedule's own id and season id. The choice
 * goes back as an ArrayList under RESULT_SCD_WORKER, and analytics sessions follow onResume and
 * onPause.
 */
package net.renleria.schedulelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.Throw;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.fragment.AddWorkerFrgmt;

public class AddWorkerAty extends AppCompatBaseActivity {

    public static final String EXTRA_SCD_ID = "scd_id";
    public static final String RESULT_SCD_WORKER = "result_scd_worker";

    public long scheduleId;

    public AddWorkerFrgmt workerFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_worker);

        ButterKnife.bind(this);
        // The schedule id has to be read before Daos.scd.load uses it.
        initArgs();

        Schedule s = Daos.scd.load(scheduleId);

        workerFragment = AddWorkerFrgmt.newInstance(s.getScheduleId(), s.getSeasonId());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, workerFragment).commit();
    }

    private void initArgs() {
        // The assignment happens inside the test, so scheduleId is set whether or not the check
        // passes.
        if ((scheduleId = getIntent().getLongExtra(EXTRA_SCD_ID, -1)) == -1) {
            Throw.intentMissingArgs(getIntent());
        }
    }

    public static Intent newIntent(Context c, long scheduleId) {
        return new Intent(c, AddWorkerAty.class).putExtra(EXTRA_SCD_ID, scheduleId);
    }

    @Override
    public void onBackPressed() {
        // Copying into an ArrayList gives Intent a Serializable value to carry, whatever list type
        // the fragment returns. With no workers loaded there is no choice to hand back.
        if (workerFragment.getChosenWorker() != null) {
            ArrayList result = new ArrayList<>(workerFragment.getChosenWorker());
            // The result must be set before super.onBackPressed() finishes the
            // activity.
            setResult(RESULT_OK, new Intent().putExtra(RESULT_SCD_WORKER, result));
        }
        // If no result was set above, the caller receives the activity's default result,
        // RESULT_CANCELED, with no data.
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
