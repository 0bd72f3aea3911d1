/*
 * Sends a player's play and starting-lineup flags for a schedule to the server. process loads the
 * stored statistics row by targetId for the user id and playing status, and takes the schedule,
 * team, isPlay and isFirst from the captured payload. Success marks the action synced and restarts
 * the schedule's uploads if matching actions remain. The error handler is empty, so a failure
 * leaves the action pending and writes no log line.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.network.service.PlayerService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.util.CollectionUtil;

public class U_Pss extends JsonEncodeAction<PlayerStatistics> {

    public final PlayerStatistics playerStatistics;

    public U_Pss(PlayerStatistics playerStatistics) {
        this.playerStatistics = playerStatistics;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);
        //上传 首发和上场的动作
        PlayerStatistics remotePlayerStatistics = Daos.pssDao.load(targetId());

        // The sources are mixed: user id and playing status come from the stored row, while the
        // flags come from the payload, so the flags sent are the ones captured when the action was
        // recorded.
        PlayerService.getInstance().updatePlayOrFirst(
                        getPayload().getScheduleId(),
                        getPayload().getTeamId(),
                        remotePlayerStatistics.getUserId(),
                        getPayload().getIsPlay(),
                        getPayload().getIsFirst(),
                        remotePlayerStatistics.getPlayingStatus()
        ).subscribe(
                aVoid -> {
                    Cache.updateLiveActionSync(actionId);
                    //判断是否还有同一个id的actions需要提交
                    if (!CollectionUtil.isEmpty(Cache.liveActions(playerStatistics.getScheduleId(), target(), operation()))) {
                        UploadDataManager.getInstance().startAllTask(playerStatistics.getScheduleId());
                    }
                },
                throwable -> {
                }
        );

    }

    @Override
    public long targetId() {
        // The statistics id serves both as the target id and as the key for the local load in
        // process.
        return playerStatistics.getPlayerStatisticsId();
    }

    @Override
    public PlayerStatistics getPayload() {
        return playerStatistics;
    }

    @Override
    public String operation() {
        return "updateSportsCenter";
    }

    @Override
    public String target() {
        return "pss";
    }

}
