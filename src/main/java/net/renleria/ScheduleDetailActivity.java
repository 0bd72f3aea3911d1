package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.renleria.manager.ScheduleJumpManager;
import net.renleria.model.ScheduleInitEntry;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.ScheduleService;
import net.renleria.util.GsonUtil;

/**
 * The schedule (match) detail page under the name its callers open: ScheduleHomeActivity's screen.
 * Callers hand on the schedule id ("scheduleId", or older callers a Schedule under "schedule").
 * Without the front-end status the init data is fetched first, as ScheduleJumper does, and the
 * screen then binds; a status it does not bind (2 live, 4 replay) opens the room ScheduleJumpManager
 * opens for it instead. Pages may register a BackInterceptor that gets the back press first.
 */
public class ScheduleDetailActivity extends ScheduleHomeActivity {

    public interface BackInterceptor {
        /** True when the page has consumed the back press. */
        boolean onBackPressed();
    }

    private final List<BackInterceptor> backInterceptors = new ArrayList<>();

    public static Intent newIntent(Context context, String scheduleId) {
        return new Intent(context, ScheduleDetailActivity.class).putExtra("scheduleId", scheduleId);
    }

    public static Intent newIntent(Context context, String scheduleId, int matchFrontEndStatus) {
        return newIntent(context, scheduleId).putExtra("matchFrontEndStatus", matchFrontEndStatus);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Serializable schedule = intent.getSerializableExtra("schedule");
        if (intent.getStringExtra("scheduleId") == null && schedule instanceof Schedule) {
            intent.putExtra("scheduleId", String.valueOf(((Schedule) schedule).getScheduleId()));
        }
        String scheduleId = intent.getStringExtra("scheduleId");
        if (intent.hasExtra("matchFrontEndStatus") || scheduleId == null) {
            super.initViews(savedInstanceState);
            return;
        }
        ScheduleService.getInstance().getScheduleInitData(Long.parseLong(scheduleId)).subscribe(response -> {
            ScheduleInitEntry entry = response.getData();
            if (entry == null) {
                ErrorUtil.toast(response.getMessage());
                finish();
                return;
            }
            if (entry.getMatchFrontEndStatus() == 2 || entry.getMatchFrontEndStatus() == 4) {
                ScheduleJumpManager.getInstance().jumpSchedule(this, Long.parseLong(scheduleId), this::finish);
                return;
            }
            intent.putExtra("matchFrontEndStatus", entry.getMatchFrontEndStatus());
            intent.putExtra("scheduleInitData", GsonUtil.toJson(entry));
            super.initViews(savedInstanceState);
        }, throwable -> {
            ErrorUtil.toast(throwable);
            finish();
        });
    }

    public void setBackInterceptor(BackInterceptor interceptor) {
        if (!backInterceptors.contains(interceptor)) {
            backInterceptors.add(interceptor);
        }
    }

    public void removeBackInterceptor(BackInterceptor interceptor) {
        backInterceptors.remove(interceptor);
    }

    @Override
    public void onBackPressed() {
        for (BackInterceptor interceptor : backInterceptors) {
            if (interceptor.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
