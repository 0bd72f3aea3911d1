/*
 * Removes a worker from a schedule on the server as a queued upload action. process sends the
 * schedule id and the worker's user id. On success it marks the action synced and restarts the
 * schedule's uploads if matching cached actions remain. On failure, a BadResponseError with status
 * 40127 also marks the action synced through handleDeleteError; any other error leaves it pending.
 * Every failure is logged with the worker's user id.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.service.WorkerService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.ScheduleWorker;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;

public class D_ScdWorker extends JsonEncodeAction<ScheduleWorker> {

    public final ScheduleWorker scheduleWorker;

    public D_ScdWorker(ScheduleWorker scheduleWorker) {
        this.scheduleWorker = scheduleWorker;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);
        WorkerService.getInstance().deleteScheduleWorker(getPayload().getScheduleId(), getPayload().getUserId()).subscribe(
                aVoid -> {
                    Cache.updateLiveActionSync(actionId);
                    CLog.error("process", "删除工作人员成功");
                    //判断是否还有同一个id的actions需要提交
                    if (!CollectionUtil.isEmpty(Cache.liveActions(scheduleWorker.getScheduleId(), target(), operation()))) {
                        UploadDataManager.getInstance().startAllTask(scheduleWorker.getScheduleId());
                    }
                },
                throwable -> {
                    // Only server responses of type BadResponseError are inspected; other errors
                    // go straight to the log.
                    if (throwable instanceof BadResponseError) {
                        handleDeleteError(actionId, (BadResponseError) throwable);
                    }
                    CLog.error("process", "删除工作人员失败 工作人员用户编号：" + getPayload().getUserId());

                }
        );
    }

    @Override
    public long targetId() {
        return scheduleWorker.getId();
    }

    @Override
    public ScheduleWorker getPayload() {
        return scheduleWorker;
    }

    private void handleDeleteError(long actionId, BadResponseError throwable) {
        // Only status 40127 ends the action; any other status leaves it unsynced for a later run.
        if (throwable.getStatus() == 40127) {
            Cache.updateLiveActionSync(actionId);
        }
    }

    @Override
    public String operation() {
        return "delete";
    }

    @Override
    public String target() {
        return "scd_worker";
    }

}
