/*
 * Uploads a schedule's text-live messages that have no server id yet, in batches of at most 50,
 * and writes the returned ids back to the local rows. process guards itself with a
 * shared-preferences flag: it returns at once when the flag reads "upload", and otherwise sets the
 * flag and runs the database query and the LiveService request on a pool thread. The flag goes
 * back to "finish" on a failed query, an empty result, a reply and an error. If a run had more
 * than 50 pending rows, its reply asks UploadDataManager to start all tasks for the schedule,
 * which sends the next batch.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import java.util.List;

import net.renleria.application.RenleriaApplication;
import net.renleria.manager.UmengManager;
import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.mvp.errorCollect.CLiveMessageUpLoadFailThrowable;
import net.renleria.network.service.LiveService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LiveMessage;
import net.renleria.schedulelive.db.LiveMessageDao;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ThreadPool;

/**
 * 文字直播
 * <p>
 */
public class C_LiveMessage extends JsonEncodeAction<LiveMessage> {

    /**
     * Only its scheduleId, and in error reports its message, are read; the rows sent come from the
     * database query.
     */
    public final LiveMessage payload;
    // 上传数据状态监听key
    public static final String uploadStateKey = "C_LiveMessage_key";

    public C_LiveMessage(LiveMessage payload) {
        super();
        this.payload = payload;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);
        if (payload.getScheduleId() != null) {
            String uploadState = SharedPreferencesUtil.getString(uploadStateKey);
            CLog.d("process", "文字直播上开始====" + actionId + "===状态==" + uploadState);
            // A batch is still in flight, so this call does nothing and the rows it would send
            // stay pending for a later run.
            if (uploadState.equals("upload")) return;
            // Set before the pool thread starts, so a second call arriving meanwhile already sees
            // "upload".
            SharedPreferencesUtil.setString(uploadStateKey, "upload");
            ThreadPool.execute(() -> {
                // Selects rows whose scheduleId equals this schedule id and whose messageId is 0, ordered by part and
                // then id, so batches go out in a stable order.
                List<LiveMessage> liveMessages;
                try {
                    liveMessages = Daos.liveMessage.queryBuilder().where(LiveMessageDao.Properties.scheduleId.eq(payload.getScheduleId()), LiveMessageDao.Properties.messageId.eq(0)).orderAsc(LiveMessageDao.Properties.part, LiveMessageDao.Properties.id).list();
                } catch (RuntimeException e) {
                    // Without this reset the flag would stay "upload" and every later call would
                    // return early.
                    SharedPreferencesUtil.setString(uploadStateKey, "finish");
                    throw e;
                }
                if (!CollectionUtil.isEmpty(liveMessages)) {
                    for (LiveMessage liveMessage : liveMessages) {
                        // The stored value 0 marks a row not yet sent; only these in-memory
                        // objects change, and the database keeps 0 until an id comes back.
                        liveMessage.setMessageId(null);
                    }
                    // With 120 pending rows the first 50 are sent and the other 70 wait for the
                    // run started after the reply.
                    final List<LiveMessage> datas = liveMessages.size() > 50 ? liveMessages.subList(0, 50) : liveMessages;
                    LiveService.getInstance().uploadLiveMessages(datas).subscribe(rowsMap -> {
                        SharedPreferencesUtil.setString(uploadStateKey, "finish");
                        if (!CollectionUtil.isEmpty(rowsMap)) {
                            for (LiveMessage liveMessage : datas) {
                                // rowsMap is keyed by idemfactor; a row with no key, no entry or
                                // an id of 0 keeps messageId 0 in the database and is selected
                                // again next run.
                                if (liveMessage.getIdemfactor() != null && rowsMap.get(liveMessage.getIdemfactor()) != null && rowsMap.get(liveMessage.getIdemfactor()) != 0) {
                                    liveMessage.setMessageId(rowsMap.get(liveMessage.getIdemfactor()));
                                    Daos.liveMessage.update(liveMessage);
                                    Cache.syncFinishLiveActions(liveMessage.getId(), "live_message");
                                }
                            }
                            CLog.d("process", "文字直播上传成功===" + "数量==" + liveMessages.size() + "===状态==finish");
                            // Compares the full pending count, not the batch size: 120 restarts
                            // the upload, exactly 50 does not.
                            if (liveMessages.size() > 50) {
                                UploadDataManager.getInstance().startAllTask(payload.getScheduleId());
                            }
                        }
                    }, e -> {
                        SharedPreferencesUtil.setString(uploadStateKey, "finish");
                        CLog.error("process", "文字直播上传失败");
                        UmengManager.getInstance().reportError(RenleriaApplication.context(), new CLiveMessageUpLoadFailThrowable("文字直播上传失败，scheduleId=" + payload.getScheduleId() + "==动作====" + payload.getMessage() + "=失败原因===" + e.getMessage() + "==网络是否正常===" + NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())));
                    });
                } else {
                    SharedPreferencesUtil.setString(uploadStateKey, "finish");
                }
            });
        } else CLog.error("process", "文字直播上传失败");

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
        return "create";
    }

    @Override
    public String target() {
        return "live_message";
    }
}
