/*
 * Uploads a locally stored portrait image for a schedule and picks the path by portrait type. Type
 * 0 sends the file through WorkerService as a worker portrait, then marks the action synced and
 * restarts pending uploads of the same kind. Type 1 uploads the image through
 * QiniuPicUploadService and marks the action synced in its callback. It then writes the returned
 * URL into the matching schedule player rows and records a U_Player action so the new head path
 * reaches the server. A missing file ends process without marking the action synced.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import com.annimon.stream.Stream;

import java.io.File;
import java.util.List;

import net.renleria.framework.utils.KLog;
import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.ActionManager;
import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.network.service.WorkerService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LivePortrait;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.schedulelive.db.SchedulePlayerDao;
import net.renleria.util.CollectionUtil;

public class U_Portrait extends JsonEncodeAction<LivePortrait> {

    public final LivePortrait livePortrait;

    public U_Portrait(LivePortrait livePortrait) {
        this.livePortrait = livePortrait;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);
        File file = new File(getPayload().getFilePath());
        // The file is checked before any upload; when it is missing the action stays pending and
        // is only logged.
        if (!file.exists()) {
            KLog.e("zzz","文件不存在，更新失败");
            return;
        }
        // Types other than 0 and 1 match no case, so nothing is uploaded and the action stays
        // unsynced.
        switch (livePortrait.getPortraitType()) {
            case 0://工作人员头像
                KLog.e("zzz","工作人员头像, filePath="+getPayload().getFilePath());
                WorkerService.getInstance().uploadScheduleWorkerPortrait(file, getPayload().getUserId()).subscribe(aBoolean -> {
                    Cache.updateLiveActionSync(actionId);
                    KLog.e("zzz", "工作人员头像上传成功=" + aBoolean);
                    startPendingTasks();
                }, throwable -> {
                    KLog.e("zzz", "工作人员头像上传失败");
                });
                break;
            case 1://球员头像
                KLog.e("zzz","球员头像, filePath="+getPayload().getFilePath());
                // Completion arrives through a callback rather than a subscription; it marks the
                // action synced and applies imageUrl to the matching players.
                QiniuPicUploadService.getInstance().doUploadImage(getPayload().getFilePath(), (code, imageUrl, key) -> {
                    Cache.updateLiveActionSync(actionId);
                    KLog.e("zzz","球员头像上传成功, imageUrl="+imageUrl);
                    // Rows are matched by both schedule id and user id, and every match gets the
                    // same URL, written in one transaction through updateInTx.
                    List<SchedulePlayer> schedulePlayersList = Daos.scdPlayer.queryBuilder().where(
                        SchedulePlayerDao.Properties.scheduleId.eq(getPayload().getScheduleId()),
                        SchedulePlayerDao.Properties.userId.eq(getPayload().getUserId())
                    ).list();
                    if(!CollectionUtil.isEmpty(schedulePlayersList)){
                        Stream.of(schedulePlayersList).forEach(schedulePlayer -> schedulePlayer.setHeadPath(imageUrl));
                        Daos.scdPlayer.updateInTx(schedulePlayersList);
                        //上传成功后更新schedulePlayer
                        ActionManager.getInstance().setScId(getPayload().getScheduleId());
                        ActionManager.getInstance().record(new U_Player(schedulePlayersList.get(0)));
                    }
                });
                break;
        }
    }

    @Override
    public long targetId() {
        // The target id is the schedule id rather than a portrait row id.
        return livePortrait.getScheduleId();
    }

    @Override
    public LivePortrait getPayload() {
        return livePortrait;
    }

    /**
     * Restarts the schedule's uploads when the cache still holds actions for this schedule with
     * target "portrait" and this operation; only the worker branch calls it.
     */
    private void startPendingTasks() {
        if (!CollectionUtil.isEmpty(Cache.liveActions(livePortrait.getScheduleId(), target(), operation()))) {
            UploadDataManager.getInstance().startAllTask(livePortrait.getScheduleId());
        }
    }

    @Override
    public String operation() {
        return "updateSportsCenter";
    }

    @Override
    public String target() {
        return "portrait";
    }

}
