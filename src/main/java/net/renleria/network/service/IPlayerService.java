/*
 * Declares the Retrofit endpoints for player data. They cover legacy profile lookups, unclaimed
 * and searchable players, match and roster edits, state changes and deletions for team and season
 * players, jersey numbers, rankings, portrait upload and per-match statistics. Three path families
 * appear, each with its own wrappers: webapi with RESTResponse, official with ResponseData,
 * JsonParsingResponse or LegacyMsgResp, and competition-service with RestCodeResponse over a
 * caller-built RequestBody. getTeamPlayerInfo returns an UploadPlayer, the same type
 * newUpdatePlayer posts, so a profile can be fetched, edited and sent back. Ids are mostly long on
 * webapi calls and String on official ones, so callers convert between them.
 */
package net.renleria.network.service;

import java.util.List;

import net.renleria.live.db.Player;
import net.renleria.live.model.ResponseData;
import net.renleria.model.PlayerTeamRank;
import net.renleria.mvp.mine.editInfo.JerseyNum;
import net.renleria.network.pojo.UserPlayerStatistics;
import net.renleria.network.response.JsonParsingResponse;
import net.renleria.network.response.LegacyMsgResp;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.pojo.UploadPlayer;
import net.renleria.schedulelive.db.SchedulePlayer;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Overloads resolve by argument list. updatePlayer with a SchedulePlayer body posts to the webapi
 * update path, while the five-String form version goes to the official team-player path.
 * addTeamPlayer with a SchedulePlayer returns a Long from webapi, while the RequestBody version
 * goes to competition-service.
 */
public interface IPlayerService {

    /**
     * Deprecated. The response arrives as a LegacyMsgResp with a bare String payload, so the
     * caller has to parse the profile inside it.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("https://service.example/official/m/player")
    Observable<LegacyMsgResp<String>> getPlayerInfo(@Field("code") String code);

    /**
     * Deprecated like getPlayerInfo and answered in the same LegacyMsgResp<String> form, but keyed
     * by another user's id instead of a code.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("https://service.example/official/m/player/others")
    Observable<LegacyMsgResp<String>> getOtherPlayerInfo(@Field("userId") String userId);


    /**
     * The long teamId is always sent. The list holds Player rows from the live db package, not the
     * SchedulePlayer type that the upload endpoints use.
     */
    @GET("https://service.example/webapi/player/team/not/claimed.json")
    Observable<RESTResponse<List<Player>>> getNotClaimedTeamPlayer(@Query("teamId") long teamId);

    /**
     * 获取队伍内球员
     *
     * @param homeTeamId
     * @param playerName
     * @return
     */
    @GET("https://service.example/webapi/upload/player/team/gets.json")
    Observable<RESTResponse<List<SchedulePlayer>>> searchTeamPlayer(@Query("homeTeamId") long homeTeamId, @Query("awayTeamId") long awayTeamId, @Query("playerName") String playerName);

    /**
     * 从赛季中获取球员
     *
     * @param seasonId
     * @param playerName
     * @return
     */
    @GET("https://service.example/webapi/upload/player/seasonteam/gets.json")
    Observable<RESTResponse<List<SchedulePlayer>>> searchSeasonPlayer(@Query("seasonId") long seasonId, @Query("playerName") String playerName);

    /**
     * 修改球员是否在场状态
     *
     * @param token
     * @param scheduleId
     * @param teamId
     * @param playerId
     * @param isPlay
     * @param playingStatus
     * @param isFirst  是否为首发
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/upload/schedule/player/enter.json")
    Observable<RESTResponse<String>> updatePlayOrFirst(@Field("token") String token,
                                                       @Field("scheduleId") long scheduleId,
                                                       @Field("teamId") long teamId,
                                                       @Field("userId") long playerId,
                                                       @Field("isPlay") boolean isPlay,
                                                       @Field("isFirst") boolean isFirst,
                                                       @Field("playingStatus") boolean playingStatus);

    /**
     * 修改比赛球员
     *
     * @param token
     * @return
     */
    @POST("https://service.example/webapi/upload/player/update.json")
    Observable<RESTResponse<String>> updatePlayer(@Query("token") String token, @Body SchedulePlayer player);

    /**
     * 将球员加入联赛
     *
     * @return
     */
    @POST("https://service.example/webapi/upload/player/seasonteam/append.json")
    Observable<RESTResponse<Long>> addPlayer(@Query("token") String token, @Body SchedulePlayer player);

    /**
     * 将球员加入联赛队伍
     *
     * @return
     */
    @POST("https://service.example/webapi/upload/player/team/append.json")
    Observable<RESTResponse<Long>> addTeamPlayer(@Query("token") String token, @Body SchedulePlayer player);

    /**
     * Posts the whole UploadPlayer as the serialized body, with the token in the query, and reads
     * back a raw RESTResponse whose payload is untyped.
     */
    @POST("https://service.example/webapi/player/update.json")
    Observable<RESTResponse> newUpdatePlayer(@Query("token") String token, @Body UploadPlayer uploadPlayer);

    /**
     * Sends only the one multipart part, with no token or player id as separate parameters. The
     * result carries a String payload.
     */
    @Multipart
    @POST("https://service.example/webapi/player/headpath/upload.json")
    Observable<RESTResponse<String>> uploadPlayerPortrait(@Part MultipartBody.Part resume);

    /**
     * The int state travels as a form field beside teamId and userId, all sent to the team path.
     * The season variant below adds seasonId and posts to the seasonteam path, so the two calls
     * change state in different scopes.
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/upload/player/team/state/update.json")
    Observable<RESTResponse<String>> updateTeamPlayerState(@Field("token") String token,
                                                           @Field("teamId") long teamId,
                                                           @Field("userId") long userId,
                                                           @Field("state") int state);

    /**
     * Same fields as updateTeamPlayerState plus seasonId, posted to the seasonteam path instead of
     * the team path.
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/upload/player/seasonteam/state/update.json")
    Observable<RESTResponse<String>> updateSeasonPlayerState(@Field("token") String token,
                                                             @Field("seasonId") long seasonId,
                                                             @Field("teamId") long teamId,
                                                             @Field("userId") long userId,
                                                             @Field("state") int state);

    /**
     * 获取可以认领的球员
     *
     * @param seasonId
     * @param teamId
     * @return
     */
    @GET("https://service.example/webapi/player/seasonteam/not/claimed.json")
    Observable<RESTResponse<List<Player>>> getClaimedLeagueTeamPlayer(@Query("seasonId") String seasonId,
                                                                      @Query("teamId") String teamId);

    /**
     * 获取联赛球员数据排行
     * @param leagueId
     * @param seasonId
     * @param stageId
     * @param leagueGroupId
     * @param paramName
     * @param pageIndex 当前页
     * @param pageSize 要几条
     * @param type
     * @param statisticsType
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/app/league/player/data.json")
    Observable<RESTResponse<List<PlayerTeamRank>>> getLeaguePlayerRank(@Field("leagueId") String leagueId,@Field("seasonId") String seasonId,@Field("stageId") String stageId,
                                                                       @Field("leagueGroupId") String leagueGroupId,@Field("paramName") String paramName,@Field("pageIndex") String pageIndex,
                                                                       @Field("pageSize") String pageSize,@Field("type") String type,@Field("statisticsType") String statisticsType);

    /**
     * 更新赛季球员
     *
     * @param leagueId
     * @param seasonId
     * @param teamId
     * @param playerId
     * @param items
     * @param values
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/official/m/league/seasonTeamPlayer/update")
    Observable<ResponseData> updateSeasonTeamPlayer(@Field("leagueId") String leagueId, @Field("sid") String seasonId,
                                                    @Field("tid") String teamId, @Field("stpid") String playerId,
                                                    @Field("items") String items, @Field("values") String values,
                                                    @Field("code") String token);

    /**
     * 获取队伍球员
     *
     * @param teamId
     * @param page
     * @param length
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/official/m/team/players")
    Observable<JsonParsingResponse> getTeamPlayers(@Field("teamId") String teamId, @Field("page") String page, @Field("length") String length);

    /**
     * 更新球员信息
     *
     * @param token
     * @param teamId
     * @param teamPlayerId
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/official/m/team/player/update")
    Observable<ResponseData> updatePlayer(@Field("teamId") String teamId, @Field("teamPlayerId") String teamPlayerId, @Field("item") String item,
                                          @Field("value") String value, @Field("code") String token);

    /**
     * 批量删除
     *
     * @param leagueId
     * @param seasonId
     * @param userIds
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/official/m/league/engine/batchDelete")
    Observable<ResponseData> deleteEngine(@Field("leagueId") String leagueId, @Field("seasonId") String seasonId,
                                          @Field("userIds") String userIds, @Field("code") String code);


    /**
     * @param seasonId
     * @param userId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/upload/player/seasonteam/delete.json")
    Observable<RESTResponse<String>> deleteSeasonPlayer(@Field("token") String token,
                                                        @Field("seasonId") long seasonId,
                                                        @Field("teamId") long teamId,
                                                        @Field("userId") long userId);

    /**
     * @param teamId
     * @param userId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/upload/player/team/delete.json")
    Observable<RESTResponse<String>> deleteTeamPlayer(@Field("token") String token,
                                                      @Field("teamId") long teamId,
                                                      @Field("userId") long userId);

    /**
     * 获取球衣号码表
     *
     * @param userId
     * @param count
     * @param offset
     * @return
     */
    @GET("https://service.example/webapi/teamplayer/user/list.json")
    Observable<RESTResponse<List<JerseyNum>>> getJerseyList(@Query("offset") int offset, @Query("userId") String userId, @Query("count") int count);

    /**
     * 修改球衣号码
     *
     * @param token
     * @param jerseyNum
     * @return
     */
    @POST("https://service.example/webapi/teamplayer/update.json")
    Observable<RESTResponse> updateTeamPlayerInfo(@Query("token") String token, @Body JerseyNum jerseyNum);

    /**
     * Both ids are Strings, so a null one is dropped from the query.
     */
    @GET("https://service.example/webapi/teamplayer/get/edit.json")
    Observable<RESTResponse<UploadPlayer>> getTeamPlayerInfo(@Query("userId") String userId, @Query("teamId") String teamId);

    /**
     * 添加新武林大会的球员数据统计
     *
     * @param body
     * @return
     */
    @POST("https://service.example/competition-service/teamplayer/addPlayerForAboutWar")
    Observable<RestCodeResponse<String>> addPlayerDataStatistics(@Body RequestBody body);

    /**
     * 修改对战球员新武林大会数据统计
     *
     * @param body
     * @return
     */
    @POST("https://service.example/competition-service/teamplayer/updatePlayerForAboutWar")
    Observable<RestCodeResponse> updatePlayerDataStatistics(@Body RequestBody body);

    /**
     * 添加新武林大会队伍下的球员
     *
     * @param body
     * @return
     */
    @POST("https://service.example/competition-service/teamplayer/addTeamPlayer")
    Observable<RestCodeResponse> addTeamPlayer(@Body RequestBody body);

    /**
     * 根据用户Id和赛事Id获取单场比赛的球员数据
     *
     * @param scheduleId
     * @param userId
     * @return
     */
    @GET("https://service.example/webapi/playerstatistics/user.json")
    Observable<RESTResponse<UserPlayerStatistics>> getUserSchedulePlayerStatistics(@Query("scheduleId") long scheduleId, @Query("userId") long userId);


}
