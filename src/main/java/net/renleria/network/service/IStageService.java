/*
 * Declares the Retrofit endpoints that a league's admin screens use to manage seasons, stages,
 * groups and the teams in those groups, and to read season data for display. Each method targets
 * an absolute gateway URL, so the Retrofit base URL is not used. Each method returns an rx
 * Observable that emits the parsed response. The "official/m" calls are form posts that send every
 * argument as a url-encoded field and pass the credential under the key "code". The "webapi" calls
 * mostly use query strings with offset/count paging, and send a credential, when they need one, as
 * "token".
 */
package net.renleria.network.service;

import java.util.List;

import javax.annotation.Nullable;

import net.renleria.honor.SeasonPlayerHonor;
import net.renleria.honor.SeasonTeamHonor;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonGroup;
import net.renleria.live.model.ResponseData;
import net.renleria.mvp.screeningLeague.ChoicePopupItem;
import net.renleria.network.response.JsonParsingResponse;
import net.renleria.network.response.RESTResponse;
import net.renleria.pojo.FilterData;
import net.renleria.pojo.SeasonWithExtraRespnse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IStageService {
    /**
     * Lists the stages of one season. The Java names differ from the wire names: the season id is
     * sent as "sid" and the token as "code".
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/season/stages")
    Observable<ResponseData> getStageList(@Field("leagueId") String leagueId,
                                          @Field("sid") String id,
                                          @Field("code") String token);


    /**
     * All group/schedule pairs travel in the single string againstGroupAndScheduleIds, which the
     * client sends exactly as the caller built it. Unlike most season calls here, this one sends
     * the season as "seasonId", not "sid".
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/season/stage/group/against/bindSchedules")
    Observable<ResponseData> bindOutSchedule(@Field("leagueId") String leagueId,
                                             @Field("seasonId") String seasonId,
                                             @Field("againstGroupAndScheduleIds") String againstGroupAndScheduleIds,
                                             @Field("code") String code);


    /**
     * Every argument is a String, including the isStatistics and isShow flags and both times, so
     * callers must format them before the call. No type check happens on this side. No season id
     * is sent, only the league id.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/season/stage/create")
    Observable<ResponseData> addStage(@Field("leagueId") String leagueId,
                                      @Field("stageName") String stageName,
                                      @Field("matchType") String matchType,
                                      @Field("dataType") String dataType,
                                      @Field("isStatistics") String isStatistics,
                                      @Field("isShow") String isShow,
                                      @Field("beginTime") String beginTime,
                                      @Field("endTime") String endTime,
                                      @Field("code") String token);

    /**
     * Reads one stage, using the same sid and code keys as getStageList plus stageId.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/season/stage")
    Observable<ResponseData> getStage(@Field("leagueId") String leagueId,
                                      @Field("sid") String id,
                                      @Field("stageId") String stageId,
                                      @Field("code") String token);

    /**
     * Changes one property per request: item names the property and value holds its new content as
     * text. Changing two properties therefore takes two calls.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/season/stage/update")
    Observable<ResponseData> updateStage(@Field("item") String item,
                                         @Field("value") String value,
                                         @Field("leagueId") String leagueId,
                                         @Field("sid") String id,
                                         @Field("stageId") String stageId,
                                         @Field("code") String token);

    /**
     * Identifies the stage by league, season (sid) and stageId.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/season/stage/destory")
    Observable<ResponseData> deleteStage(@Field("leagueId") String leagueId,
                                         @Field("sid") String id,
                                         @Field("stageId") String stageId,
                                         @Field("code") String token);

    /**
     * Posts to the same URL as createGroup2. This variant leaves the superSeasonGroupId field out
     * of the form entirely.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/seasonGroup/create")
    Observable<ResponseData> createGroup(@Field("leagueId") String leagueId,
                                         @Field("sid") String id,
                                         @Field("groupName") String groupName,
                                         @Field("code") String token);
    /**
     * If superSeasonGroupId is null, Retrofit skips the field, so the request becomes identical to
     * createGroup.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/seasonGroup/create")
    Observable<ResponseData> createGroup2(@Field("leagueId") String leagueId,
                                          @Field("sid") String id,
                                          @Field("groupName") String groupName,
                                          @Field("superSeasonGroupId") String superSeasonGroupId,
                                          @Field("code") String token);


    /**
     * Uses the same item/value pattern as updateStage. Note that the argument named name is sent
     * under the key "value".
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/seasonGroup/update")
    Observable<ResponseData> updateGroup(@Field("leagueId") String leagueId,
                                         @Field("sid") String id,
                                         @Field("seasonGroupId") String seasonGroupId,
                                         @Field("item") String item,
                                         @Field("value") String name,
                                         @Field("code") String token);

    /**
     * Keyed by seasonGroupId alone within the league and season. No stageId is sent, even though
     * the path is under stage.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/season/stage/group/destory")
    Observable<ResponseData> deleteGroup(@Field("leagueId") String leagueId,
                                         @Field("sid") String id,
                                         @Field("seasonGroupId") String seasonGroupId,
                                         @Field("code") String token);

    /**
     * Reads one group by its id plus the credential. No league or season id is sent.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/seasonGroup")
    Observable<ResponseData> getSeasonGroup(@Field("seasonGroupId") String seasonGroupId,
                                            @Field("code") String token);

    /**
     * Sends the additions (joinTeamIds) and the removals (deleteTeamIds) for one stage group
     * together in a single form. The argument order matters because both are plain Strings.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/stageGroupTeam/batchDeal")
    Observable<ResponseData> batchCreateStageGroupTeam(@Field("leagueId") String leagueId,
                                                       @Field("sid") String id,
                                                       @Field("stageId") String stageId,
                                                       @Field("leagueGroupId") String leagueGroupId,
                                                       @Field("joinTeamIds") String joinTeamIds,
                                                       @Field("deleteTeamIds") String deleteTeamIds,
                                                       @Field("code") String token);

    /**
     * Shares its URL with addExistLeagueGroup2, which differs only by omitting superSeasonGroupId.
     * The argument idList goes out as "lgIds".
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/seasonGroup/addExistLeagueGroup")
    Observable<ResponseData> addExistLeagueGroup(@Field("leagueId") String leagueId,
                                                 @Field("sid") String id,
                                                 @Field("lgIds") String idList,
                                                 @Field("superSeasonGroupId") String superSeasonGroupId,
                                                 @Field("code") String token);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/seasonGroup/addExistLeagueGroup")
    Observable<ResponseData> addExistLeagueGroup2(@Field("leagueId") String leagueId,
                                                  @Field("sid") String id,
                                                  @Field("lgIds") String idList,
                                                  @Field("code") String token);


    /**
     * Sends only the league id and the credential.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/seasons")
    Observable<ResponseData> getSeasons(@Field("leagueId") String leagueId,
                                        @Field("code") String token);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/init")
    Observable<ResponseData> initLeague(@Field("leagueId") String leagueId,
                                        @Field("code") String code);

    /**
     * The argument groupId is sent as "leagueGroupId", the same key that batchCreateStageGroupTeam
     * uses.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/groupTeams")
    Observable<ResponseData> getGroupTeams(@Field("leagueId") String leagueId,
                                           @Field("sid") String id,
                                           @Field("stageId") String stageId,
                                           @Field("leagueGroupId") String groupId,
                                           @Field("code") String code);

    @GET("https://gatewayapi.example/webapi/app/league/select.json")
    Observable<RESTResponse<FilterData>> getFilterList(@Query("leagueId") String leagueId,
                                                       @Nullable @Query("seasonId") String newsSeasonId,
                                                       @Nullable @Query("stageId") String newsStageId);

    /**
     * Requests the same URL with the same query as getCurrentSeasonWithExtra. The two differ only
     * in the type the body is parsed into: Season here, SeasonWithExtraRespnse there.
     */
    @GET("https://gatewayapi.example/webapi/app/league/on_season/get.json")
    Observable<RESTResponse<Season>> getCurrentSeason(@Query("leagueId") String leagueId);

    @GET("https://gatewayapi.example/webapi/app/league/on_season/get.json")
    Observable<RESTResponse<SeasonWithExtraRespnse>> getCurrentSeasonWithExtra(@Query("leagueId") String leagueId);

    /**
     * Like bindOutSchedule, this sends the season as "seasonId". Its result is read into
     * JsonParsingResponse instead of ResponseData.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/season/stage/group/against/schedules")
    Observable<JsonParsingResponse> getStageSchedule(@Field("leagueId") String leagueId,
                                                               @Field("seasonId") String seasonId,
                                                               @Field("stageId") String stageId,
                                                               @Field("code") String code);

    /**
     * offset and count are sent as given. If keyword is null, it is left out of the query string
     * entirely.
     */
    @GET("https://gatewayapi.example/webapi/team/season/gets.json")
    Observable<RESTResponse<List<SeasonTeamHonor>>> getSeasonTeamList(@Query("seasonId") String seasonId,
                                                                       @Query("offset") int offset,
                                                                       @Query("count") int count,
                                                                       @Nullable @Query("keyword") String query);

    /**
     * Uses the same paging and optional keyword as getSeasonTeamList, but for players.
     */
    @GET("https://gatewayapi.example/webapi/player/season/gets.json")
    Observable<RESTResponse<List<SeasonPlayerHonor>>> getSeasonPlayList(@Query("seasonId") String seasonId,
                                                                        @Query("offset") int offset,
                                                                        @Query("count") int count,
                                                                        @Nullable @Query("keyword") String query);

    @GET("https://gatewayapi.example/webapi/app/league/current_stage/exist.json")
    Observable<RESTResponse<Boolean>> hasCopySeason(@Query("leagueId") String leagueId);

    /**
     * The argument size is sent as "count".
     */
    @GET("https://gatewayapi.example/webapi/season/league.json")
    Observable<RESTResponse<List<ChoicePopupItem>>> getSeasonS(@Query("leagueId") String leagueId,
                                                               @Query("offset") int offset,
                                                               @Query("count") int size);

    /**
     * This call is not form-encoded. The options go in the query string, and teamIds is the
     * request body, written by the Retrofit instance's body converter. The argument stageName goes
     * out as "seasonName", and the credential as query "token".
     */
    @POST("https://gatewayapi.example/webapi/season/copy_add.json")
    Observable<RESTResponse> uploadCopyTeamIds(@Query("leagueId") String leagueId,
                                               @Query("copystage") int copystage,
                                               @Query("copyteam") int copyteam,
                                               @Query("seasonName") String stageName,
                                               @Body List<Integer> teamIds,
                                               @Query("token") String tokenID);

    /**
     * A webapi call that is still form-encoded. It sends the credential under "token" rather than
     * "code", and sort as text.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/webapi/seasongroup/setSort.json")
    Observable<RESTResponse> sortSeasonStageGroup(@Field("sort")String sort,
                                                  @Field("seasonGroupId")String seasonGroupId,
                                                  @Field("token") String tokenID);

    /**
     * Sends no credential at all, only the season and stage ids.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/webapi/seasongroup/v1/list.json")
    Observable<RESTResponse<List<SeasonGroup>>> getSeasonStageGroup(@Field("seasonId")String seasonId,
                                                                    @Field("stageId")String stageId);
}
