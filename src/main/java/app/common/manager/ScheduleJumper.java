package app.common.manager;

import android.content.Context;
import android.content.Intent;

import net.renleria.ScheduleDetailActivity;
import net.renleria.ScheduleHomeActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.util.GsonUtil;
import net.renleria.model.ScheduleInitEntry;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.ScheduleService;

/**
 * Opens a schedule's home page: its init data (status, render info, prices) is fetched first and
 * handed to ScheduleHomeActivity. The callback (may be null) runs when the fetch has ended, so
 * callers can close their loading dialog.
 */
public class ScheduleJumper {

    public interface JumpCallback {
        void onJumped();
    }

    private static final ScheduleJumper instance = new ScheduleJumper();

    public static ScheduleJumper getInstance() {
        return instance;
    }

    public void jumpSchedule(Context context, long scheduleId, JumpCallback callback) {
        jumpSchedule(context, scheduleId, false, callback);
    }

    public void jumpSchedule(Context context, long scheduleId, boolean isMiniMatch, JumpCallback callback) {
        ScheduleService.getInstance().getScheduleInitData(scheduleId).subscribe(response -> {
            ScheduleInitEntry entry = response.getData();
            if (entry != null) {
                ScheduleHomeActivity.start(context, String.valueOf(scheduleId), entry.getMatchFrontEndStatus(),
                        GsonUtil.toJson(entry), isMiniMatch);
            } else {
                ErrorUtil.toast(response.getMessage());
            }
            if (callback != null) {
                callback.onJumped();
            }
        }, throwable -> {
            ErrorUtil.toast(throwable);
            if (callback != null) {
                callback.onJumped();
            }
        });
    }

    /** A schedule of the other sports: its detail page. */
    public void jumpScheduleMulti(String scheduleId) {
        Context context = RenleriaApplication.context();
        Intent intent = ScheduleDetailActivity.newIntent(context, scheduleId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
