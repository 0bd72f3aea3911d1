/*
 * Declares Retrofit endpoints for schedule workers such as referees and team staff: a paged
 * listing, adding, removing and re-roling a worker on a schedule, and uploading a worker portrait.
 * The three mutations are form POSTs that carry the token as a form field and return
 * RESTResponse<Nothing>, since no payload is expected. The portrait upload is multipart, so its
 * token and userId travel in the query while the body holds the image part, and it returns a
 * String.
 */
package net.renleria.network.service;

import androidx.annotation.NonNull;

import java.util.List;

import net.renleria.model.LeagueEngineModel;
import net.renleria.network.response.Nothing;
import net.renleria.network.response.RESTResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Adding and re-roling a worker both take a roleId, while deletion identifies the worker by
 * scheduleId and userId alone. The listing filters by league, season and keyword, and pages by
 * offset and count.
 */
public interface IWorkerService {

    /**
     * Get player engine room list
     */
    @GET("https://gatewayapi.example/webapi/worker/statistics.json")
    Observable<RESTResponse<List<LeagueEngineModel>>> getEngineModels(
            @Query("leagueId") String leagueId, @NonNull @Query("seasonId") String seasonId,
            @NonNull @Query("keyword") String keyword, @Query("offset") int offset, @Query("count") int count);

    /**
     * Updated for publishing players and referees
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/webapi/worker/add.do.json")
    Observable<RESTResponse<Nothing>> addScheduleWorker(
            @Field("token") String cmd, @Field("scheduleId") long scheduleId,
            @Field("userId") long userId, @Field("roleId") long roleId);

    /**
     * Deleted for publishing players and game referees
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/webapi/worker/schedule/delete.json")
    Observable<RESTResponse<Nothing>> deleteScheduleWorker(
            @Field("token") String cmd, @Field("scheduleId") long scheduleId,
            @Field("userId") long userId);

    /**
     * Updated for publishing athletes and referees
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/webapi/worker/schedulerole/update.json")
    Observable<RESTResponse<Nothing>> updateScheduleWorkerRole(
            @Field("token") String cmd, @Field("scheduleId") long scheduleId,
            @Field("userId") long userId, @Field("roleId") long roleId);

    /**
     * Referees and team staff upload portraits
     */
    @Multipart
    @POST("https://gatewayapi.example/webapi/worker/icon/upload.json")
    Observable<RESTResponse<String>> uploadScheduleWorkerPortrait(
            @Query("token") String cmd, @Query("userId") long userId,
            @Part MultipartBody.Part multipartBody);
}
