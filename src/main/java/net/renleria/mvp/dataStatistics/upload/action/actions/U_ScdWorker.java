/*
 * Changes a worker's role in a schedule on the server. process sends the schedule id, user id and
 * role id from the payload. Success marks the action synced and restarts the schedule's uploads if
 * matching cached actions remain. A BadResponseError with status 40127 is shown to the user,
 * deletes the local worker row and marks the action synced; other errors are only logged, leaving
 * the action pending. It shares target "scd_worker" with D_ScdWorker but uses a different
 * operation string, so the restart check keeps the two apart.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.WorkerService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.ScheduleWorker;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;

/**
 * 更新工作人员信息
 */
public class U_ScdWorker extends JsonEncodeAction<ScheduleWorker> {

    public final ScheduleWorker scheduleWorker;

    public U_ScdWorker(ScheduleWorker scheduleWorker) {
        this.scheduleWorker = scheduleWorker;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);
        WorkerService.getInstance().updateScheduleWorkerRole(getPayload().getScheduleId(), getPayload().getUserId(), getPayload().getRoleId()).subscribe(
                aBoolean -> {
                    Cache.updateLiveActionSync(actionId);
                    CLog.error("process", "更新工作人员成功");
                    //判断是否还有同一个id的actions需要提交
                    if (!CollectionUtil.isEmpty(Cache.liveActions(scheduleWorker.getScheduleId(), target(), operation()))) {
                        UploadDataManager.getInstance().startAllTask(scheduleWorker.getScheduleId());
                    }
                },
                throwable -> {
                    // Failures that are not a BadResponseError skip handleUpdateError, so only a
                    // server response can cause the local row deletion.
                    if (throwable instanceof BadResponseError) {
                        handleUpdateError(actionId, (BadResponseError) throwable);
                    }
                    CLog.error("process", "更新工作人员失败 工作人员用户编号：" + getPayload().getUserId());
                }
        );
    }

    @Override
    public long targetId() {
        // The worker's row id is the target id, and the same id is the key deleted on status
        // 40127.
        return scheduleWorker.getId();
    }

    @Override
    public ScheduleWorker getPayload() {
        return scheduleWorker;
    }

    private void handleUpdateError(long actionId, BadResponseError throwable) {
        // On status 40127 the error is shown, the scdWorker row of this worker is deleted, and
        // the action is marked synced so it is not retried.
        if (throwable.getStatus() == 40127) {
            ErrorUtil.toast(throwable);
            //如果错误码=40127，将本地删除
            Daos.scdWorker.deleteByKey(scheduleWorker.getId());
            // Marking the action synced after the delete ends it, even though the role change
            // never reached the server.
            Cache.updateLiveActionSync(actionId);
        }
    }

    @Override
    public String operation() {
        return "updateSportsCenter";
    }

    @Override
    public String target() {
        return "scd_worker";
    }

}
