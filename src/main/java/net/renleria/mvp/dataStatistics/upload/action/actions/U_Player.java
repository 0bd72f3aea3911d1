/*
 * Pushes a player's name, number, team, head image and user id to the server as a queued update.
 * process uses the shared UploadDataManager.actionIdMap to keep the same action from running twice
 * at once, builds the request from the stored player row, and sends it as JSON. Response code 200
 * or 626 marks the action synced and may restart the schedule's uploads; 626 and every other code
 * toast the server message. Every outcome removes the action id from the map, so a later run can
 * try again.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import android.text.TextUtils;

import net.renleria.framework.utils.KLog;
import net.renleria.model.UpdatePlayerDataStatisticsParam;
import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.network.service.PlayerService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.ToastUtil;

public class U_Player extends JsonEncodeAction<SchedulePlayer> {

    public final SchedulePlayer schedulePlayer;

    public U_Player(SchedulePlayer schedulePlayer) {
        this.schedulePlayer = schedulePlayer;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);
        //防止同一个更新请求多次执行
        if (UploadDataManager.actionIdMap.get(actionId) != null) {
            return;
        }
        // The id stays in the map until the response or error handler below removes it.
        UploadDataManager.actionIdMap.put(actionId, actionId);
        // Fields come from the row loaded by the payload's id, so the request reflects the
        // database at send time rather than the payload captured earlier.
        SchedulePlayer remoteSchedulePlayer = Daos.scdPlayer.load(getPayload().getId());

        UpdatePlayerDataStatisticsParam updatePlayerDataStatisticsParam = new UpdatePlayerDataStatisticsParam();
        // Team id and lucky number are sent as strings, for example 12 becomes "12".
        updatePlayerDataStatisticsParam.setTeamId(String.valueOf(remoteSchedulePlayer.getTeamId()));
        updatePlayerDataStatisticsParam.setPlayerName(remoteSchedulePlayer.getPlayerName());
        updatePlayerDataStatisticsParam.setLuckyNumber(String.valueOf(remoteSchedulePlayer.getLuckyNumber()));
        // The head path is set only when non-empty, and the user id only when nonzero; otherwise
        // those fields are left unset on the param.
        if (!TextUtils.isEmpty(remoteSchedulePlayer.getHeadPath())) {
            updatePlayerDataStatisticsParam.setHeadPath(remoteSchedulePlayer.getHeadPath());
        }
        if (remoteSchedulePlayer.getUserId() != 0) {
            updatePlayerDataStatisticsParam.setUserId(String.valueOf(remoteSchedulePlayer.getUserId()));
        }

        PlayerService.getInstance().updatePlayerDataStatistics(GsonUtil.toJson(updatePlayerDataStatisticsParam))
            .subscribe(restCodeResponse -> {
                    // Codes 200 and 626 both count as success; 626 also shows the server's message
                    // as a long toast.
                    if (restCodeResponse.getCode() == 200 || restCodeResponse.getCode() == 626) {
                        if (restCodeResponse.getCode() == 626) {
                            ToastUtil.longText(String.valueOf(restCodeResponse.getMessage()));
                        }
                        Cache.updateLiveActionSync(actionId);
                        KLog.e("zzz", "更新球员成功");
                        //判断是否还有同一个id的actions需要提交
                        if (!CollectionUtil.isEmpty(Cache.liveActions(schedulePlayer.getScheduleId(), target(), operation()))) {
                            UploadDataManager.getInstance().startAllTask(schedulePlayer.getScheduleId());
                        }
                    } else {
                        // Any other code only logs and toasts the message, and the action stays
                        // unsynced.
                        KLog.e("zzz", "更新球员失败=" + restCodeResponse.getMessage());
                        ToastUtil.longText(String.valueOf(restCodeResponse.getMessage()));
                    }
                    // Runs for every response code, releasing the guard that was set before the
                    // request.
                    UploadDataManager.actionIdMap.remove(actionId);
                },
                throwable -> {
                    // The error path also releases the guard, so a failed request can be sent
                    // again by a later run.
                    UploadDataManager.actionIdMap.remove(actionId);
                    KLog.e("zzz", "更新球员失败=" + throwable.getMessage());
                }
            );
    }

    @Override
    public long targetId() {
        return schedulePlayer.getUserId();
    }

    @Override
    public SchedulePlayer getPayload() {
        return schedulePlayer;
    }

    @Override
    public String operation() {
        // The lookup after success pairs this operation with target "stp_player", so only player
        // updates of the same schedule trigger the restart.
        return "updateSportsCenter";
    }

    @Override
    public String target() {
        return "stp_player";
    }

}
