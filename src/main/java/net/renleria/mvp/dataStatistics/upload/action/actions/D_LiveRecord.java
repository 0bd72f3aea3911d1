/*
 * Deletes a live record on the server as a queued upload action. process reloads the stored row by
 * the payload's id and calls the delete only when that row has a non-empty idemfactor. On success
 * it marks the action synced, flags the row deleted in the local database, and restarts the
 * schedule's upload tasks if matching actions remain. Failures, and rows without an idemfactor,
 * are only logged, so the action is not marked synced.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import android.text.TextUtils;

import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.network.service.LiveService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;

public class D_LiveRecord extends JsonEncodeAction<LiveRecord> {
    public final LiveRecord liveRecord;

    public D_LiveRecord(LiveRecord liveRecord) {
        this.liveRecord = liveRecord;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);

        // The fresh row, not the payload captured at construction, supplies the idemfactor and the
        // server-side record id; this local variable shadows the field of the same name.
        LiveRecord liveRecord = Daos.liveRecord.load(getPayload().getId());
        if (!TextUtils.isEmpty(liveRecord.getIdemfactor())) {
            LiveService.getInstance().deleteRecord(getPayload().getScheduleId(), liveRecord.getLiveRecordId()).subscribe(
                    aVoid -> {
                        Cache.updateLiveActionSync(actionId);
                        // The local row is flagged deleted only after the server call succeeds, so
                        // a failed request leaves it as it was.
                        liveRecord.setIsDelete(true);
                        Daos.liveRecord.update(liveRecord);
                        CLog.error("process", "数据删除成功");
                        //判断是否还有同一个id的actions需要提交
                        if (!CollectionUtil.isEmpty(Cache.liveActions(this.liveRecord.getScheduleId(), target(), operation()))) {
                            UploadDataManager.getInstance().startAllTask(this.liveRecord.getScheduleId());
                        }
                    },
                    throwable -> {
                        CLog.error("process", "数据删除失败");
                    });
        } else {
            CLog.error("process", "数据异常删除失败");
        }


    }

    @Override
    public long targetId() {
        // The local database id, not the server-side live record id, identifies this action's
        // target.
        return liveRecord.getId();
    }

    @Override
    public LiveRecord getPayload() {
        return liveRecord;
    }

    @Override
    public String operation() {
        return "delete";
    }

    @Override
    public String target() {
        return "live_record";
    }
}
