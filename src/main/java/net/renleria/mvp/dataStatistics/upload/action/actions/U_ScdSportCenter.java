/*
 * Updates the venue of a schedule on the server. The SportsCenter payload carries no schedule id,
 * so process reads it from the stored live action row loaded by actionId, and that row must exist
 * when process runs. Success marks the action synced without restarting pending uploads; failure
 * logs the venue name and leaves the action pending.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import net.renleria.live.db.SportsCenter;
import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.network.service.ScheduleService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.util.CLog;

/**
 * 更新比赛场地
 */
public class U_ScdSportCenter extends JsonEncodeAction<SportsCenter> {

    public final SportsCenter sportsCenter;

    public U_ScdSportCenter(SportsCenter sportsCenter) {
        this.sportsCenter = sportsCenter;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);
        // The live action row is loaded synchronously before the request is built; a missing row
        // would fail here, before any network call.
        ScheduleService.getInstance().updateSportsCenter(getPayload(),Daos.liveAction.load(actionId).getScheduleId()).subscribe(
                integer -> {
                    Cache.updateLiveActionSync(actionId);
                    CLog.error("process", "更新场地成功");

                },
                throwable -> {
                    CLog.error("process", "更新场地失败："+getPayload().getSportsCenterName());
                }
        );
    }

    @Override
    public long targetId() {
        // Returns 0 in every case, as no row id is tied to this action.
        return 0;
    }

    @Override
    public SportsCenter getPayload() {
        return sportsCenter;
    }

    @Override
    public String operation() {
        return "updateSportsCenter";
    }

    @Override
    public String target() {
        return "sportcenter";
    }

}
