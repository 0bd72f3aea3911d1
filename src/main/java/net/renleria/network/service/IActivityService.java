/*
 * Declares one Retrofit call that form-posts a league id, a plateform value and a schedule id, and
 * returns the matching schedule entries as a list inside a RestCodeResponse.
 */
package net.renleria.network.service;

import java.util.List;

import net.renleria.model.LeagueScheduleEntry;
import net.renleria.network.response.RestCodeResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IActivityService {
    @FormUrlEncoded
    @POST("https://gateway.example/appapi/activity/league/schedule/entry")
    Observable<RestCodeResponse<List<LeagueScheduleEntry>>> getLeagueScheduleEntry(@Field("leagueId") String leagueId, @Field("plateform") String plateform, @Field("scheduleId") String scheduleId);
}
