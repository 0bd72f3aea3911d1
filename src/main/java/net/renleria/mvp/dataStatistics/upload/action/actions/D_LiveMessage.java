/*
 * Deletes one text-live message on the server by its server messageId, which is read from the
 * stored row. With no id, only an error is logged and the action is not marked synced. After a
 * successful delete the action is marked synced, and uploads restart while Cache.liveActions still
 * returns live_message delete actions for the schedule; a failed call only logs.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.network.service.LiveService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LiveMessage;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;

/**
 * 删除文字直播数据
 */
public class D_LiveMessage extends JsonEncodeAction<LiveMessage> {

    public final LiveMessage payload;

    public D_LiveMessage(LiveMessage payload) {
        super();
        this.payload = payload;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);
        // Read from the database, where C_LiveMessage saves the server id after an upload, rather
        // than from the payload.
        LiveMessage liveMessage = Daos.liveMessage.load(getPayload().getId());
        if (liveMessage.getMessageId() != null) {
            LiveService.getInstance().deleteLiveMessage(getPayload().getScheduleId(), liveMessage.getMessageId()
            ).subscribe(s -> {
                Cache.updateLiveActionSync(actionId);
                CLog.error("process", "数据删除成功");
                if (!CollectionUtil.isEmpty(Cache.liveActions(payload.getScheduleId(), target(), operation()))) {
                    UploadDataManager.getInstance().startAllTask(payload.getScheduleId());
                }
            }, e -> CLog.error("process", "数据删除失败"));
        } else {
            CLog.error("process", "数据异常删除失败");
        }
    }


    @Override
    public long targetId() {
        return payload.getId();
    }

    @Override
    public LiveMessage getPayload() {
        return payload;
    }

    @Override
    public String operation() {
        return "delete";
    }

    @Override
    public String target() {
        return "live_message";
    }
}
