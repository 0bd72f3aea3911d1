/*
 * Sends the attendance list and delete requests and reports their outcomes to observers under one
 * model key. A loaded page is passed on as the list itself, and a failed load as a call with no
 * payload. A successful delete is passed on as the row position given by the caller.
 */
package net.renleria.mvp.leagueSet;

import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.base.BaseModel;
import net.renleria.network.service.PlayerService;
import net.renleria.network.service.WorkerService;
import net.renleria.util.ToastUtil;

public class LeagueAttendanceModel extends BaseModel {

    public static final String LEAGUE_ATTENDANCE_KEY = "league_attendance";

    public LeagueAttendanceModel() {
    }

    @Override
    public String getModelKey() {
        return LEAGUE_ATTENDANCE_KEY;
    }


    public void getEngineModels(String keyword, String leagueId, String seasonId, int offset, int limit) {
        WorkerService.getInstance().getEngineModels(leagueId, seasonId, keyword, offset, limit)
                .subscribe(data -> {
                    // setChange is called before each notifyObserver call.
                    setChange();
                    notifyObserver((Object) data);
                }, error -> {
                    error.printStackTrace();
                    setChange();
                    notifyObserver();
                });
    }


    public void deleteEngine(String leagueId, String seasonId, String userId, int position) {
        PlayerService.getInstance().deleteEngine(leagueId, seasonId, userId).subscribe(baseStatus -> {
            if (baseStatus != null && baseStatus.getStatus() == 1) {
                setChange();
                notifyObserver(position);
            } else if(baseStatus != null && baseStatus.getStatus() == -1){
                ToastUtil.makeShortText(RenleriaApplication.context(),"该工作人员已被关联赛程，请先删除或修改赛程");
            }else {
                ToastUtil.deleteFail(RenleriaApplication.context());
            }
        }, error -> {
            ToastUtil.deleteFail(RenleriaApplication.context());
        });
    }

}
