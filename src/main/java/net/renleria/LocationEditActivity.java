package net.renleria;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import net.renleria.live.ScheduleSettingActivity;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.Schedule;

/**
 * Edits the gym (sports centre name) of a locally stored schedule; saving marks the schedule
 * settings as changed.
 */
public class LocationEditActivity extends AppCompatBaseActivity {

    private Schedule schedule;
    private EditText locationEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_edit);
        // The local schedule id, as GameSettingFragment passes it.
        schedule = MatchBiz.scheduleDao.load(getIntent().getLongExtra("scheduleId", 0));
        locationEdit = (EditText) findViewById(R.id.location_edit);
        if (schedule != null) {
            locationEdit.setText(schedule.getSportsCenterName());
        }
        Button save = (Button) findViewById(R.id.location_save);
        save.setOnClickListener(v -> {
            String name = locationEdit.getText().toString().trim();
            if (schedule != null && !TextUtils.isEmpty(name)) {
                schedule.setSportsCenterName(name);
                MatchBiz.scheduleDao.update(schedule);
                ScheduleSettingActivity.isScheduleDirty = true;
            }
            finish();
        });
    }
}
