/*
 * Removes a player from a schedule's team on the server or, when the payload is not marked
 * deleted, sets the player's state to 3. process reads the stored player row for its user id and
 * the schedule to choose between season (league) and team endpoints, giving four request paths.
 * Each success marks the action synced, but only the team state update also restarts the
 * schedule's pending uploads. Failures are logged and leave the action pending.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.PlayerService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;

public class D_R_Player extends JsonEncodeAction<SchedulePlayer> {

    public final SchedulePlayer schedulePlayer;

    public D_R_Player(SchedulePlayer schedulePlayer) {
        this.schedulePlayer = schedulePlayer;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);
        // The stored row supplies the user id sent in every branch, while season and team ids come
        // from the captured payload.
        SchedulePlayer remoteSchedulePlayer = Daos.scdPlayer.load(getPayload().getId());
        // The schedule is loaded by the payload's schedule id; isLeagueSchedule picks the season
        // endpoints, which take the season id in addition to the team id.
        Schedule schedule = Daos.scd.load(getPayload().getScheduleId());
        // The payload's isDelete flag, captured when the action was recorded, chooses the delete
        // over the state update.
        if (getPayload().getIsDelete()) {
            if (schedule.isLeagueSchedule()) {
                // Failures are logged in this and the next two branches, and the action stays
                // pending.
                PlayerService.getInstance().deleteSeasonPlayer(getPayload().getSeasonId(), getPayload().getTeamId(), remoteSchedulePlayer.getUserId()).subscribe(
                        aVoid -> {
                            Cache.updateLiveActionSync(actionId);

                        },
                        throwable -> {
                            CLog.error("process", "删除球员失败");
                        }
                );
            } else {
                PlayerService.getInstance().deleteTeamPlayer(getPayload().getTeamId(), remoteSchedulePlayer.getUserId()).subscribe(
                        aVoid -> {
                            Cache.updateLiveActionSync(actionId);
                        },
                        throwable -> {
                            CLog.error("process", "删除球员失败");
                        }
                );
            }
        } else {
            if (schedule.isLeagueSchedule()) {
                // The state value 3 is passed unchanged to both update endpoints, season and team
                // alike.
                PlayerService.getInstance().updateSeasonPlayerState(getPayload().getSeasonId(), getPayload().getTeamId(), remoteSchedulePlayer.getUserId(), 3).subscribe(
                        aVoid -> {
                            Cache.updateLiveActionSync(actionId);
                        },
                        throwable -> {
                            CLog.error("process", "更新球员失败");
                        }
                );
            } else {
                PlayerService.getInstance().updateTeamPlayerState(getPayload().getTeamId(), remoteSchedulePlayer.getUserId(), 3).subscribe(
                        aVoid -> {
                            Cache.updateLiveActionSync(actionId);
                            CLog.error("process", "更新球员成功");
                            // Only this branch checks for more cached actions with the same
                            // schedule, target and operation and restarts upload tasks; the other
                            // three branches just mark the action synced.
                            if (!CollectionUtil.isEmpty(Cache.liveActions(schedulePlayer.getScheduleId(), target(), operation()))) {
                                UploadDataManager.getInstance().startAllTask(schedulePlayer.getScheduleId());
                            }
                        },
                        throwable -> {
                            CLog.error("process", "更新球员失败");
                        }
                );
            }
        }
    }

    @Override
    public long targetId() {

        // The target is identified by the player's user id rather than by the row id returned by
        // getId.
        return schedulePlayer.getUserId();
    }

    @Override
    public SchedulePlayer getPayload() {
        return schedulePlayer;
    }

    @Override
    public String operation() {
        // The operation is "delete" for both the delete and the state-update paths, and this
        // string is what the pending-action lookup matches on.
        return "delete";
    }

    @Override
    public String target() {
        return "stp_player";
    }

}
