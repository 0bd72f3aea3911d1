/*
 * Pushes a schedule's information to the server as a queued upload action. process sends the
 * captured Schedule payload as is. Success marks the action synced and, if the cache still holds
 * actions for the same schedule with target "scd" and this operation, starts all of that
 * schedule's upload tasks again. Failure is only logged and leaves the action pending.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.ScheduleService;
import net.renleria.schedulelive.Cache;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;

public class U_Scd extends JsonEncodeAction<Schedule> {

    public final Schedule schedule;

    public U_Scd(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);
        // Nothing is reloaded from the database here; the payload as captured is what the server
        // receives.
        ScheduleService.getInstance().updateScheduleInfo(getPayload()).subscribe(
                aVoid -> {
                    Cache.updateLiveActionSync(actionId);
                    CLog.error("process", "更新赛程信息结束");
                    //判断是否还有同一个id的actions需要提交
                    if (!CollectionUtil.isEmpty(Cache.liveActions(schedule.getScheduleId(), target(), operation()))) {
                        UploadDataManager.getInstance().startAllTask(schedule.getScheduleId());
                    }
                },
                throwable -> {
                    CLog.error("process", "赛程更新失败");

                }
        );
    }

    @Override
    public long targetId() {
        // The target id is the schedule id itself, the same value used for the pending-action
        // lookup.
        return schedule.getScheduleId();
    }

    @Override
    public Schedule getPayload() {
        return schedule;
    }

    @Override
    public String operation() {
        return "updateSportsCenter";
    }

    @Override
    public String target() {
        return "scd";
    }

}
