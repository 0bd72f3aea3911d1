/*
 * Sends a new worker for a schedule, as schedule, user and role ids, through WorkerService. On
 * success the action is marked synced, and if Cache.liveActions still returns scd_worker create
 * actions for the schedule, all upload tasks start again. A failure only logs, and the action is
 * not marked synced.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.network.service.WorkerService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.ScheduleWorker;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;

/**
 * 新增直播工作人员
 * <p>
 */
public class C_ScdWorker extends JsonEncodeAction<ScheduleWorker> {

    public final ScheduleWorker payload;

    public C_ScdWorker(ScheduleWorker payload) {
        super();
        this.payload = payload;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);
        WorkerService.getInstance().addScheduleWorker(getPayload().getScheduleId(),
                getPayload().getUserId(), getPayload().getRoleId()).subscribe(s -> {
            Cache.updateLiveActionSync(actionId);
            CLog.error("process", "创建工作人员成功");
            if (!CollectionUtil.isEmpty(Cache.liveActions(payload.getScheduleId(), target(), operation()))) {
                UploadDataManager.getInstance().startAllTask(payload.getScheduleId());
            }
        }, e -> CLog.error("process", "创建工作人员失败"));
    }


    @Override
    public long targetId() {
        // The target is the worker's local row id, not the user id sent to the server.
        return payload.getId();
    }

    @Override
    public ScheduleWorker getPayload() {
        return payload;
    }

    @Override
    public String operation() {
        return "create";
    }

    @Override
    public String target() {
        return "scd_worker";
    }
}
