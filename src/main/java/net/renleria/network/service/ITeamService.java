/*
 * Declares the Retrofit endpoints behind the team screens. These cover creating, editing and
 * deleting teams, players and media, joining teams and leagues, schedules, statistics, and the
 * team home page. Each method targets an absolute gateway URL and returns an rx Observable. The
 * response wrapper shows which API family a call belongs to. ResponseData, StatusResponse,
 * JsonParsingResponse and LegacyMsgResp belong to the "official/m" form posts, most of which pass
 * the credential as "code". RESTResponse belongs to the "webapi" calls. RestCodeResponse belongs
 * to the "appapi" and "competition-service" calls. Because deleteTeam, createTeam, updateTeamInfo
 * and getTeamInfo are overloaded, the argument types a caller passes decide which URL is hit.
 */
package net.renleria.network.service;

import cn.alsafen.liveplus.bean.LeagueTeamEntry;
import cn.alsafen.liveplus.bean.RecordsBean;

import java.util.List;

import net.renleria.admin.model.CopyTeam;
import net.renleria.db.MyTeamResponse;
import net.renleria.db.TeamModel;
import net.renleria.live.db.TeamPlayerPss;
import net.renleria.live.model.ResponseData;
import net.renleria.model.LeagueDataContent;
import net.renleria.model.PlayerTeamRank;
import net.renleria.model.TeamData;
import net.renleria.mvp.userInfo.team.UserTeam;
import net.renleria.network.pojo.News;
import net.renleria.network.pojo.PlayerWithClaimResponse;
import net.renleria.network.response.JsonParsingResponse;
import net.renleria.network.response.LegacyMsgResp;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.response.StatusResponse;
import net.renleria.pojo.SeasonAndTeamModel;
import net.renleria.pojo.TeamBaseInfo;
import net.renleria.pojo.TeamSetUp;
import net.renleria.pojo.UploadPlayer;
import net.renleria.pojo.UploadTeam;
import net.renleria.schedulelive.db.TeamBase;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import net.renleria.teampage.entry.TeamDetailEntry;
import net.renleria.teampage.entry.TeamHonorEntry;
import net.renleria.teampage.entry.TeamInfoEntry;
import net.renleria.teampage.entry.TeamMiniMatchEntry;
import net.renleria.teampage.entry.TeamLeagueAndCompEntry;
import net.renleria.teampage.entry.TeamFilterItemEntry;
import net.renleria.model.TeamPlayerCoachEntry;

public interface ITeamService {
    /**
     * Posts only the credential. StatusResponse is used without a type argument here, so the
     * payload has no static type.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/phoneNum")
    Observable<StatusResponse> requestPhone(@Field("code") String code);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/setting")
    Observable<StatusResponse<TeamSetUp>> setTeamInfo(@Field("teamId") String teamId,
                                                      @Field("code") String token);

    /**
     * Paging is sent as the strings page and length, unlike the int offset/count paging of the
     * webapi calls.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/manage")
    Observable<JsonParsingResponse> getTeamLists(@Field("page")String page,
                                                  @Field("length")String size,
                                                  @Field("code")String token);


    /**
     * Sends no credential field. Retrofit writes the int page and length as text in the form.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/members")
    Observable<StatusResponse<TeamPlayerPss>> getTeamPlayerData(@Field("page")int page,
                                                                @Field("length")int length,
                                                                @Field("teamId")String teamId,
                                                                @Field("method")String method,
                                                                @Field("statisticsType")String statisticsType);

    /**
     * Sends the same two fields as deleteTeam(teamId, token) below, but to a different path and
     * read into StatusResponse instead of ResponseData.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/admin/deleteMyself")
    Observable<StatusResponse> deleMyTeam(@Field("teamId")String teamId,
                                          @Field("code")String token);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/delete")
    Observable<ResponseData> deleteTeam(@Field("teamId")String teamId,
                                          @Field("code")String token);

    /**
     * The four-argument deleteTeam overload. It posts to the league season-team path and is keyed
     * by seasonTeamId, not to the team path.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/seasonTeam/destory")
    Observable<ResponseData> deleteTeam(@Field("leagueId")String leagueId,
                                        @Field("sid")String sid,
                                        @Field("seasonTeamId")String seasonTeamId,
                                        @Field("code")String code);

    /**
     * The identifiers go out under their short wire names sid, tid and stpid. Since all are
     * Strings, the argument order must be kept.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/seasonTeamPlayer/destory")
    Observable<ResponseData> deleteSeasonTeamPlayer(@Field("leagueId")String leagueId,
                                                    @Field("sid")String sid,
                                                    @Field("tid")String tid,
                                                    @Field("stpid")String stpid,
                                                    @Field("code")String code);

    /**
     * topMedia sends these same three media fields and adds isTop as a text flag.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/media/delete")
    Observable<ResponseData> deleteMedia(@Field("teamId")String teamId,
                                         @Field("mediaId")String mediaId,
                                         @Field("mediaType")String mediaType,
                                         @Field("code")String code);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/media/top")
    Observable<ResponseData> topMedia(@Field("teamId")String teamId,
                                      @Field("mediaId")String mediaId,
                                      @Field("mediaType")String mediaType,
                                      @Field("isTop")String isTop,
                                      @Field("code")String code);

    /**
     * Team edits use the plural keys items and values, each a single string. The team id is sent
     * as "tid".
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/update")
    Observable<StatusResponse> refrshIntroduction(@Field("items")String items,
                                                  @Field("values")String values,
                                                  @Field("tid")String tid,
                                                  @Field("code")String code);

    /**
     * userIds and jerseyNumbers are each passed as one string, sent together with the team and
     * league ids in a single form.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/enterLeague")
    Observable<StatusResponse> joinLeague(@Field("teamId")String teamId,
                                          @Field("leagueId")String leagueId,
                                          @Field("userIds")String userIds,
                                          @Field("jerseyNumbers")String jerseyNumbers,
                                          @Field("code")String code);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/season/teams")
    Observable<ResponseData> getLeagueTeams(@Field("leagueId")String leagueId,
                                            @Field("sid")String sid,
                                            @Field("code")String code);

    /**
     * Paging goes in the query string as currentPage and pageSize. Everything else is in the
     * RequestBody the caller built, including its media type.
     */
    @POST("https://gatewayapi.example/appapi/league/pageLeagueTeams")
    Observable<RestCodeResponse<RecordsBean<LeagueTeamEntry>>> getLeagueTeam(@Query("currentPage") int currentPage,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Body RequestBody requestBody);

    /**
     * This overload takes the token as a query parameter and the UploadTeam as a converted body.
     * The other overload takes only a raw RequestBody and posts to competition-service.
     */
    @POST("https://gatewayapi.example/webapi/team/update.json")
    Observable<RESTResponse> updateTeamInfo(@Query("token") String token,
                                            @Body UploadTeam uploadTeam);

    /**
     * The parameters run body then token, the reverse of updateTeamInfo. Retrofit binds by
     * annotation, so the order matters only to callers.
     */
    @POST("https://gatewayapi.example/webapi/teamplayer/edit/update.json")
    Observable<RESTResponse> updateTeamPlayer(@Body UploadPlayer uploadPlayer,
                                            @Query("token") String token);

    /**
     * Like updateTeamInfo(RequestBody) and updatePlayer, this call has no credential parameter of
     * its own and reads RestCodeResponse untyped.
     */
    @POST("https://gatewayapi.example/competition-service/team/addForApp")
    Observable<RestCodeResponse> createTeam(@Body RequestBody requestBody);
    @POST("https://gatewayapi.example/competition-service/team/updateForApp")
    Observable<RestCodeResponse> updateTeamInfo(@Body RequestBody requestBody);
    @POST("https://gatewayapi.example/competition-service/teamplayer/updateTeamPlayer")
    Observable<RestCodeResponse> updatePlayer(@Body RequestBody requestBody);

    /**
     * The form overload of createTeam. Counts and coordinates are Strings, so callers must format
     * longitude and latitude themselves.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/create")
    Observable<JsonParsingResponse> createTeam(@Field("teamName")String teamName,
                                               @Field("teamShortName")String teamShortName,
                                               @Field("playerCount")String playerCount,
                                               @Field("logoUrl")String logoUrl,
                                               @Field("longitude")String longitude,
                                               @Field("latitude")String latitude,
                                               @Field("city")String city,
                                               @Field("code")String code);

    /**
     * Adds searchKey to the same page/length string paging that getTeamLists uses.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/manage/search")
    Observable<JsonParsingResponse> searchTeam(@Field("searchKey") String searchKey,
                                               @Field("page") String page,
                                               @Field("length") String length,
                                               @Field("code") String code);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/applyIn/selectTeam")
    Observable<StatusResponse<SeasonAndTeamModel>> loadTeam(@Field("seasonId") String seasonId,
                                                            @Field("code") String code);

    /**
     * Sends only teamId. sureToJoin below adds seasonId and posts to the league-application path.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/player/applyInTeam")
    Observable<ResponseData> joinTeam(@Field("teamId") String teamId,
                                      @Field("code") String code);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/player/applyInLeagueTeam/doSelectTeam")
    Observable<ResponseData> sureToJoin(@Field("teamId") String teamId,
                                      @Field("seasonId") String seasonId,
                                      @Field("code") String code);

    /**
     * This overload takes a long teamId and parses into LegacyMsgResp<TeamBase>. getHeadTeamInfo
     * posts to the same URL with a String id and parses into StatusResponse<MyTeamResponse>. The
     * one-String overload is a credential-free webapi GET.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/info")
    Observable<LegacyMsgResp<TeamBase>> getTeamInfo(@Field("teamId") long teamId,
                                                    @Field("code") String token);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/schedulePrices")
    Observable<JsonParsingResponse> getTeamPrices(@Field("teamId") String teamId,
                                                  @Field("statisticsType") String statisticsType,
                                                  @Field("code") String code);

    /**
     * getMoreTeamSchedule posts to the loadBottom path with the same fields plus time.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/schedule/loadLatest")
    Observable<JsonParsingResponse> getTeamSchedule(@Field("teamId") String teamId,
                                                    @Field("length") String length,
                                                    @Field("code") String code);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/season/team/players")
    Observable<ResponseData> getSeasonTeamInfo(@Field("leagueId")String leagueId,
                                               @Field("sid")String sid,
                                               @Field("tid")String tid,
                                               @Field("code")String code);

    /**
     * resetAgainist sends the same five fields. It posts to the delete path and reads
     * StatusResponse instead.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/season/stage/group/against/query")
    Observable<JsonParsingResponse> getAgainistPlans(@Field("leagueId") String leagueId,
                                                               @Field("seasonId") String seasonId,
                                                               @Field("stageId") String stageId,
                                                               @Field("leagueGroupId") String leagueGroupId,
                                                               @Field("code") String code);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/league/season/stage/group/against/delete")
    Observable<StatusResponse> resetAgainist(@Field("leagueId") String leagueId,
                                             @Field("seasonId") String seasonId,
                                             @Field("stageId") String stageId,
                                             @Field("leagueGroupId") String leagueGroupId,
                                             @Field("code") String code);

    /**
     * Every filter and paging value is a String and no credential is sent. The argument groupId
     * goes out as "leagueGroupId" and index as "pageIndex".
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/webapi/app/league/team/data.json")
    Observable<RESTResponse<List<PlayerTeamRank>>> getLeagueTeamRank(@Field("leagueId") String leagueId,
                                                                     @Field("seasonId") String seasonId,
                                                                     @Field("stageId") String stageId,
                                                                     @Field("leagueGroupId") String groupId,
                                                                     @Field("paramName") String paramName,
                                                                     @Field("pageIndex") String index,
                                                                     @Field("pageSize") String pageSize,
                                                                     @Field("type") String type,
                                                                     @Field("statisticsType") String statisticsType);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/info")
    Observable<StatusResponse<MyTeamResponse>> getHeadTeamInfo(@Field("teamId")String teamId,
                                                               @Field("code")String code);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/data")
    Observable<StatusResponse<TeamData>> getTeamData(@Field("teamId") String teamId,
                                                     @Field("code") String code);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/webapi/app/league/statisticslist.json")
    Observable<RESTResponse<LeagueDataContent>> getLeagueDataMenuList(@Field("leagueId") String leagueId);

    /**
     * Here count comes before offset, the reverse of the other offset/count calls. Passing them
     * positionally in the usual order would swap page size and start.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/webapi/team/contents.json")
    Observable<RESTResponse<List<News>>> getMoreFeed(@Field("teamId") String myTeamID,
                                                     @Field("count") int count,
                                                     @Field("offset") int offset);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/official/m/team/schedule/loadBottom")
    Observable<JsonParsingResponse> getMoreTeamSchedule(@Field("time") String time,
                                                        @Field("teamId") String teamId,
                                                        @Field("length") String length,
                                                        @Field("code") String code);

    /**
     * pageIndex and length are boxed Integers, so a null drops that parameter from the URL.
     */
    @GET("https://gatewayapi.example/webapi/team/getsByName.json")
    Observable<RESTResponse<List<TeamModel>>> getTeamByName(@Query("teamName")String name,
                                                            @Query("pageIndex")Integer pageIndex,
                                                            @Query("length")Integer length);

    @GET("https://gatewayapi.example/webapi/team/get.json")
    Observable<RESTResponse<TeamBaseInfo>> getTeamInfo(@Query("teamId") String teamId);

    /**
     * The four query arguments interleave (keyword, offset, userId, count), so call sites must
     * follow this order.
     */
    @GET("https://gatewayapi.example/webapi/team/user.json")
    Observable<RESTResponse<List<UserTeam>>> getUserTeams(@Query("keyword") String keyword,
                                                          @Query("offset") int offset,
                                                          @Query("userId") String userId,
                                                          @Query("count") int count);

    /**
     * Requests the same URL as fetchPlayerWithTokenClaim, which only adds the token query. Both
     * read the body as an array of PlayerWithClaimResponse rather than a List.
     */
    @GET("https://gatewayapi.example/webapi/teamplayer/v2/listwithclaim")
    Observable<RESTResponse<PlayerWithClaimResponse[]>> fetchPlayerWithOutTokenClaim(@Query("teamId") int teamId);

    @GET("https://gatewayapi.example/webapi/teamplayer/v2/listwithclaim")
    Observable<RESTResponse<PlayerWithClaimResponse[]>> fetchPlayerWithTokenClaim(@Query("token") String token,
                                                                                  @Query("teamId") int teamId);

    /**
     * The argument teamCount is sent as "count".
     */
    @GET("https://gatewayapi.example/webapi/team/season/schedule_prize/gets.json")
    Observable<RESTResponse<List<CopyTeam>>> getCopyTeams(@Query("leagueId")String leagueId,
                                                          @Query("offset")int offset,
                                                          @Query("count")int teamCount);

    /**
     * leagueId and seasonId are longs here, and Retrofit writes them as decimal text fields.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/webapi/team/season/add.json")
    Observable<RESTResponse> addTeamName(@Field("teamName")String teamName,
                                         @Field("leagueId")long leagueId,
                                         @Field("seasonId")long seasonId,
                                         @Field("token")String tokenId);

    /**
     * A POST with only query parameters, so Retrofit sends an empty body and all data travels in
     * the URL. The third argument goes out as "userId".
     */
    @POST("https://gatewayapi.example/webapi/app/userconnect/v2/unbind")
    Observable<RESTResponse> applyUnBindData(@Query("token")String tokenId,
                                             @Query("sourceUserId")long sourceUserId,
                                             @Query("userId")long uesrId);

    // ---- the team home of the newer screens (app.common.api.service.TeamService) ----

    @GET("https://gatewayapi.example/appapi/team/detail")
    Observable<RestCodeResponse<TeamDetailEntry>> getTeamDetail(@Query("teamId") long teamId);

    /**
     * The team-home reads from here on take teamId as a String, while getTeamDetail takes a long.
     */
    @GET("https://gatewayapi.example/appapi/team/honor")
    Observable<RestCodeResponse<List<TeamHonorEntry>>> getTeamHonor(@Query("teamId") String teamId);

    @GET("https://gatewayapi.example/appapi/team/leaderInfo")
    Observable<RestCodeResponse<TeamInfoEntry>> getTeamLeaderInfo(@Query("teamId") String teamId);

    @GET("https://gatewayapi.example/appapi/team/miniMatch")
    Observable<RestCodeResponse<List<TeamMiniMatchEntry>>> getTeamMiniMatch(@Query("teamId") String teamId);

    /**
     * getPlayerCoach also posts a caller-built RequestBody and parses into the same
     * TeamPlayerCoachEntry type.
     */
    @POST("https://gatewayapi.example/appapi/team/miniMatchPlayer")
    Observable<RestCodeResponse<TeamPlayerCoachEntry>> getMiniMatchPlayer(@Body RequestBody body);

    @POST("https://gatewayapi.example/appapi/team/playerCoach")
    Observable<RestCodeResponse<TeamPlayerCoachEntry>> getPlayerCoach(@Body RequestBody body);

    @GET("https://gatewayapi.example/appapi/team/allLeagueAndCompetition")
    Observable<RestCodeResponse<List<TeamLeagueAndCompEntry>>> getTeamAllLeagueAndCompetition(@Query("teamId") String teamId);

    /**
     * Adds compId and compType to teamId. A null for either one is left out of the URL.
     */
    @GET("https://gatewayapi.example/appapi/team/filterItem")
    Observable<RestCodeResponse<TeamFilterItemEntry>> getTeamFilterItem(@Query("teamId") String teamId, @Query("compId") String compId, @Query("compType") String compType);
}
