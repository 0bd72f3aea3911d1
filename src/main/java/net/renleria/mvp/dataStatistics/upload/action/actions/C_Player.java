/*
 * Uploads a player created locally for a schedule and, once the server returns the player's id,
 * moves every local row for that player onto the new id. process picks the request by schedule
 * type: league schedules call addPlayer, which yields the id directly, while others send an
 * UpdatePlayerDataStatisticsParam as JSON to addPlayerDataStatistics and accept codes 200 and 626.
 * syncPlayerUserId then marks the action synced, rewrites the matching player statistics, live
 * records and live portraits, and updates the player row last. It restarts uploads while actions
 * of this kind remain for the schedule.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import com.annimon.stream.Stream;

import java.util.List;

import net.renleria.framework.utils.KLog;
import net.renleria.model.UpdatePlayerDataStatisticsParam;
import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.PlayerService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LivePortrait;
import net.renleria.schedulelive.db.LivePortraitDao;
import net.renleria.schedulelive.db.LiveRecordDao;
import net.renleria.schedulelive.db.PlayerStatisticsDao;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.ToastUtil;

/**
 * 新增临时球员
 * <p>
 */
public class C_Player extends JsonEncodeAction<SchedulePlayer> {

    public final SchedulePlayer payload;

    public C_Player(SchedulePlayer payload) {
        super();
        this.payload = payload;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);
        SchedulePlayer scdPlayer = getPayload();

        // A negative userId marks a player that exists only locally; nulling it on the payload
        // keeps that id out of both requests.
        if (scdPlayer.getUserId() < 0) {
            // 将球员id字段改为null
            scdPlayer.setUserId(null);
        }

        Schedule currentSchedule = Daos.scd.load(getPayload().getScheduleId());
        KLog.e("zzz","isLeagueSchedule=" + currentSchedule.isLeagueSchedule());
        if (currentSchedule.isLeagueSchedule()) {
            PlayerService.getInstance().addPlayer(getPayload()).subscribe(userId -> syncPlayerUserId(actionId, userId), e -> {
                KLog.e("zzz","球员创建失败=" + e.getMessage());
            });
        } else {
            UpdatePlayerDataStatisticsParam playerDataStatisticsParam = new UpdatePlayerDataStatisticsParam();
            playerDataStatisticsParam.setUserId(scdPlayer.getUserId() != null ? String.valueOf(scdPlayer.getUserId()) : null);
            playerDataStatisticsParam.setTeamId(String.valueOf(scdPlayer.getTeamId()));
            playerDataStatisticsParam.setPlayerName(scdPlayer.getPlayerName());
            // A missing lucky number is sent as "0".
            playerDataStatisticsParam.setLuckyNumber(scdPlayer.getLuckyNumber() == null ? "0" : String.valueOf(scdPlayer.getLuckyNumber()));
            PlayerService.getInstance().addPlayerDataStatistics(GsonUtil.toJson(playerDataStatisticsParam)).subscribe(restCodeResponse -> {
                // 626 is accepted like 200, but its message is also shown to the user.
                if (restCodeResponse.getCode() == 200 || restCodeResponse.getCode() == 626) {
                    if (restCodeResponse.getCode() == 626) {
                        ToastUtil.longText(String.valueOf(restCodeResponse.getMessage()));
                    }
                    // With no data there is no id to sync, so the action is not marked synced.
                    if (restCodeResponse.getData() == null) {
                        return;
                    }
                    syncPlayerUserId(actionId, Long.parseLong(AppUtils.deleteStrZero(restCodeResponse.getData())));
                } else {
                    KLog.e("zzz","球员创建失败=" + restCodeResponse.getMessage());
                    ToastUtil.longText(String.valueOf(restCodeResponse.getMessage()));
                }
            }, e -> {
                KLog.e("zzz","球员创建失败=" + e.getMessage());
            });
        }
    }

    @Override
    public long targetId() {
        // Unlike the other actions here, the target id is the payload's userId rather than its row
        // id.
        return payload.getUserId();
    }

    /*
     * 同步更新本地数据
     */
    private void syncPlayerUserId(long actionId, Long asyncedPlayerId) {
        Cache.updateLiveActionSync(actionId);
        // The player is reloaded by row id because process may have nulled the payload's userId;
        // the stored row still holds the old id used by the three lookups below.
        SchedulePlayer player = Daos.scdPlayer.load(getPayload().getId());
        List<PlayerStatistics> playerStatics = Daos.pssDao.queryBuilder().where(PlayerStatisticsDao.Properties.UserId.eq(player.getUserId()), PlayerStatisticsDao.Properties.ScheduleId.eq(getPayload().getScheduleId())).list();
        if (!CollectionUtil.isEmpty(playerStatics)) {
            // For example, the rows with old id -3 for this schedule all receive the returned id,
            // say 8812.
            Stream.of(playerStatics).forEach(statistics -> statistics.setUserId(asyncedPlayerId));
            Daos.pssDao.updateInTx(playerStatics);
        }
        List<LiveRecord> liveRecords = Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.userId.eq(player.getUserId()), LiveRecordDao.Properties.scheduleId.eq(getPayload().getScheduleId())).list();
        if (!CollectionUtil.isEmpty(liveRecords)) {
            Stream.of(liveRecords).forEach(record -> record.setUserId(asyncedPlayerId));
            Daos.liveRecord.updateInTx(liveRecords);
        }


        List<LivePortrait> portraitList = Daos.livePortraitDao.queryBuilder().where(LivePortraitDao.Properties.userId.eq(player.getUserId()), LivePortraitDao.Properties.scheduleId.eq(getPayload().getScheduleId())).list();
        if (!CollectionUtil.isEmpty(portraitList)) {
            Stream.of(portraitList).forEach(record -> record.setUserId(asyncedPlayerId));
            Daos.livePortraitDao.updateInTx(portraitList);
        }

        // Saved last because the three lookups above match on the old id.
        player.setUserId(asyncedPlayerId);
        Daos.scdPlayer.update(player);
        // Re-runs the upload when Cache.liveActions still returns stp_player create actions for
        // the schedule.
        if (!CollectionUtil.isEmpty(Cache.liveActions(payload.getScheduleId(), target(), operation()))) {
            UploadDataManager.getInstance().startAllTask(payload.getScheduleId());
        }
    }

    @Override
    public SchedulePlayer getPayload() {
        return payload;
    }

    @Override
    public String operation() {
        return "create";
    }

    @Override
    public String target() {
        return "stp_player";
    }
}
