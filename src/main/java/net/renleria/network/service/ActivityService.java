/*
 * Keeps one eagerly created ActivityService and one IActivityService proxy from HttpHelper, and
 * offers a single request that fetches league schedule entries through Obs.uiWorker.
 */
package net.renleria.network.service;

import java.util.List;

import net.renleria.model.LeagueScheduleEntry;
import net.renleria.network.Obs;
import net.renleria.network.response.RestCodeResponse;

import rx.Observable;

/**
 * 活动的文档
 */

public class ActivityService {

    public static ActivityService getInstance() {
        return instance;
    }

    public static  ActivityService instance = new ActivityService();
    public static IActivityService activityApi = HttpHelper.createService(IActivityService.class);


    /**
     * 正式赛程表
     */
    public Observable<RestCodeResponse<List<LeagueScheduleEntry>>> getLeagueScheduleEntry(String unionId,String deviceNo){
        // A fixed "2" is sent between unionId and deviceNo on every call.
        return Obs.uiWorker(activityApi.getLeagueScheduleEntry(unionId,"2",deviceNo));
    }
}
