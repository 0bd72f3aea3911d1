/*
 * Declares the league, season, schedule, prize, VIP, live-room and home-page HTTP endpoints as a
 * Retrofit interface whose methods return RxJava 1 Observables. A caller invokes a method,
 * Retrofit builds the request from the annotations, and the JSON reply is mapped into one of
 * several wrapper types. The host path mostly picks the wrapper: most /webapi/ calls answer
 * RESTResponse, most /appapi/ calls RestCodeResponse, and /official/m/ calls answer
 * StatusResponse, LegacyMsgResp, ResponseData or JsonParsingResponse. The interface holds no state
 * and requires no call order; tokens, page numbers and ids travel as arguments on every call.
 */
package net.renleria.network.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.alsafen.liveplus.bean.NonMatchSupEntry;
import cn.alsafen.liveplus.bean.PopularityEntry;
import cn.alsafen.liveplus.bean.PopularityRankingEntry;
import cn.alsafen.liveplus.bean.RecordsBean;

import java.util.List;

import net.renleria.admin.model.CreateLeagueEntry;
import net.renleria.admin.model.PcdEntry;
import net.renleria.db.SeasonTeamRank;
import net.renleria.fragment.entry.PageEntry;
import cn.alsafen.liveplus.bean.LiveRoomListEntry;
import net.renleria.competition.CompInfoEntry;
import net.renleria.competition.CompZoneEntry;
import net.renleria.competition.ZoneListEntry;
import net.renleria.competition.ZoneScheduleEntry;
import net.renleria.fragment.entry.LeagueHomePlaybackEntry;
import net.renleria.fragment.entry.LiveDetailEntry;
import net.renleria.fragment.entry.RecommendCompEntry;
import net.renleria.fragment.entry.RecommendLeagueEntry;
import net.renleria.model.AgainstEntry;
import net.renleria.model.CompSportProjectEntry;
import net.renleria.model.DynamicEntry;
import net.renleria.model.GroupListTitleEntry;
import net.renleria.model.HistoryCompEntry;
import net.renleria.model.HomeCompEntry;
import net.renleria.model.HomeHotTalkEntry;
import net.renleria.model.HomeRecentlyEntry;
import net.renleria.model.HomeStadiumEntry;
import net.renleria.model.LeagueDetailEntry;
import net.renleria.model.LeagueEnrollInfoEntry;
import net.renleria.model.LeagueHomeLiveEntry;
import net.renleria.model.LeagueSeasonEntry;
import net.renleria.model.LiveLabelEntry;
import net.renleria.model.ScheduleStudioInfoEntry;
import net.renleria.search.entry.HotSummaryResult;
import retrofit2.Response;
import net.renleria.live.db.League;
import net.renleria.live.db.LeaguePrice;
import net.renleria.live.db.NewLeague;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.Stage;
import net.renleria.live.model.ResponseData;
import net.renleria.model.AttentionLeague;
import net.renleria.model.FindCdContent;
import net.renleria.model.LeagueInfoModel;
import net.renleria.model.LiveFeedEntry;
import net.renleria.model.PrizeShowModel;
import net.renleria.model.SubjectStateEntry;
import net.renleria.model.WAMemberSwitchEntry;
import net.renleria.mvp.userInfo.league.UserLeague;
import net.renleria.network.pojo.BodyRes;
import net.renleria.network.pojo.HomeLeagueListResp;
import net.renleria.network.pojo.HomeLeagueResponse;
import net.renleria.network.pojo.LeagueInfo;
import net.renleria.network.pojo.LeagueList;
import net.renleria.network.pojo.MyVipLeagues;
import net.renleria.network.pojo.News;
import net.renleria.network.pojo.OpenVipBody;
import net.renleria.network.pojo.PlayBack;
import net.renleria.network.pojo.PlayBackList;
import net.renleria.network.pojo.RecommendBanner;
import net.renleria.network.pojo.RecommendListByLive;
import net.renleria.network.pojo.RecommendPageModules;
import net.renleria.network.pojo.RecommendQueryFollow;
import net.renleria.network.pojo.TeamInfo;
import net.renleria.network.pojo.User;
import net.renleria.network.pojo.VipDetailRes;
import net.renleria.network.pojo.legacy.LeagueEntryBean;
import net.renleria.network.response.JsonParsingResponse;
import net.renleria.network.response.LegacyMsgResp;
import net.renleria.network.response.Nothing;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.response.ResultStatusResponse;
import net.renleria.network.response.StatusResponse;
import net.renleria.pojo.BodyResponse;
import net.renleria.pojo.HomeSearch;
import net.renleria.pojo.ListAllSubjects;
import net.renleria.pojo.PayWxParams;
import net.renleria.pojo.UploadLeague;
import net.renleria.search.entry.SearchEntry;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every URL here is absolute, so Retrofit sends each request to the host written in the annotation
 * rather than to the base URL. A Retrofit-created implementation turns each method into a cold
 * Observable: no request leaves until something subscribes, and each new subscription performs its
 * own call.
 */
public interface ILeagueService {

    /**
     * Both values go into the query string of a GET, so the token is visible in the URL. The reply
     * wraps the season's teams as a plain list with no paging, unlike getLeagueSeasonTeam further
     * down.
     */
    @GET("https://gateway.example/webapi/app/league/get/seasonteam.json")
    Observable<RESTResponse<List<SeasonTeam>>> apiGetSeasonTeam(@Query("seasonId") long seasonId,
                                                                @Query("token") String token);

    /**
     * 联赛信息中插入赛程,这里官方接口没有用rest规范，使用post
     *
     * @param seasonId
     * @param token
     * @return
     */
    @POST("https://gateway.example/webapi/schedule/add.do.json")
    @FormUrlEncoded
    Observable<RESTResponse<Nothing>> createSchedule(
            @Field("token") String token,
            @Field("leagueId") Long leagueId,
            @Field("seasonId") Long seasonId,
            @Field("stageId") Long stageId,
            @Field("homeTeamId") Long homeTeamId,
            @Field("awayTeamId") Long awayTeamId,
            @Field("matchTime") Long matchTime,
            @Field("sportsCenterId") Long sportsCenterId,
            @Field("sportsCenterName") String sportsCenterName,
            @Field("longitude") Double longitude,
            @Field("latitude") Double latitude);

    /**
     * 获取保存在服务器上的联赛的列表，包括私有的和公开的
     *
     * @param userId 对应的用户id
     * @param offset 偏移量
     * @param key    关键字
     * @param count  获取数量
     * @return 映射的数据
     */
    @GET("https://gateway.example/webapi/app/league/user.json")
    Observable<RESTResponse<List<UserLeague>>> getUserLeague(@Query("userId") String userId,
                                                             @Query("offset") int offset,
                                                             @Query("keyword") @NonNull String key,
                                                             @Query("count") int count);

    /**
     * 提交审核接口
     *
     * @param token
     * @param leagueId
     * @param teamId
     * @param teamInfo 描述
     * @return
     */
    @POST("https://gateway.example/webapi/app/playermessage/teamapplytojoinleague/apply.do.json")
    Observable<RESTResponse> applyLeagueRecruit(@Query("token") String token,
                                                @Query("leagueId") long leagueId, @Query("teamId") long teamId,
                                                @Body TeamInfo teamInfo);

    /**
     * 获取联赛的管理员
     *
     * @param leagueId 联赛的id
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/queryLeagueAdmin")
    Observable<LegacyMsgResp<String>> leagueAdmins(@Field("leagueId") long leagueId,
                                                   @Field("code") String code);

    /**
     * 提交联赛的图片ID
     *
     * @param token
     * @param info
     * @return
     */
    @POST("https://gateway.example/webapi/app/league/update.json")
    Observable<RESTResponse> updateLeagueInfo(@Query("token") String token, @Body UploadLeague info);

    /**
     * 更新赛季信息
     *
     * @param token
     * @param season
     * @return
     */
    @POST("https://gateway.example/webapi/season/update.json")
    Observable<RESTResponse> updateSeasonInfo(@Query("token") String token, @Body Season season);

    /**
     * 设置奖励增加
     *
     * @param prizeName
     * @param leagueId
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/prize/add.json")
    Observable<RESTResponse<Nothing>> setAwards(@Field("prizeName") String prizeName,
                                                @Field("leagueId") String leagueId,
                                                @Field("token") String token);

    /**
     * 获取联赛简单信息
     *
     * @param leagueId
     * @return
     */
    @GET("https://gateway.example/webapi/app/league/get.json")
    Observable<RESTResponse<LeagueInfo>> leagueInfo(@Query("leagueId") long leagueId);

    /**
     * 获取联赛全部赛季的对阵
     *
     * @param leagueId
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/rank/stage/against/queryAll/allSeason")
    Observable<StatusResponse> setAgainist(@Field("leagueId") String leagueId);


    /**
     * 获取联赛报名信息
     *
     * @param leagueId
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/leagueEntry")
    Observable<LegacyMsgResp<LeagueEntryBean>> leagueEntry(@Field("leagueId") String leagueId,
                                                           @Field("code") String code);

    /**
     * 获取联赛公告
     *
     * @param leagueId
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/league/contents/list.json")
    Observable<RESTResponse<List<News>>> getLeagueNews(@Field("leagueId") long leagueId,
                                                       @Field("offset") int offset,
                                                       @Field("count") int count);

    /**
     * 删除奖项
     *
     * @param prizeWinnerId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/prize/delete.json")
    Observable<RESTResponse<Nothing>> deleteHonor(@Field("prizeWinnerId") String prizeWinnerId,
                                                  @Field("token") String token);

    /**
     * 激活赛季
     *
     * @param token    用户令牌
     * @param leagueId 联赛ID
     * @param seasonId 赛季ID
     * @return 为NULL
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/season/update/status.json")
    Observable<RESTResponse<Nothing>> activeSeason(@Field("token") String token,
                                                   @Field("leagueId") Long leagueId,
                                                   @Field("seasonId") Long seasonId);

    /**
     * 创建赛季
     *
     * @param leagueId 联赛ID
     * @param name     赛季名称
     * @param abbr     赛季简称
     * @return 映射的赛季
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/season/create")
    Observable<StatusResponse<Season>> addSeason(@Field("seasonName") String name,
                                                 @Field("abbreviation") String abbr,
                                                 @Field("leagueId") String leagueId,
                                                 @Field("code") String code);

    /**
     * 根据联赛ID获取参赛球队列表
     *
     * @param leagueId
     * @return
     */
    @Deprecated
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/season/teams")
    Observable<ResponseData> getSeasonTeam(@Field("leagueId") long leagueId,
                                           @Field("sid") long sid,
                                           @Field("code") String code);

    /**
     * 设置联赛报名信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/leagueEntry/createOrUpdate")
    Observable<StatusResponse> registeLeague(@Field("leagueId") String leagueId,
                                             @Field("startTime") String startTime,
                                             @Field("endTime") String endTime,
                                             @Field("maxTeamCount") String maxTeamCount,
                                             @Field("minTeamPlayerCount") String minTeamPlayerCount,
                                             @Field("maxTeamPlayerCount") String maxTeamPlayerCount,
                                             @Field("state") String state,
                                             @Field("remark") String remark,
                                             @Field("code") String code);

    /**
     * 关闭赛季
     *
     * @param leagueId
     * @param seasonId
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/season/end")
    Observable<ResponseData> endSeason(@Field("leagueId") String leagueId,
                                       @Field("sid") String seasonId,
                                       @Field("code") String code);

    /**
     * 设置置顶
     *
     * @param leagueId 联赛ID
     * @param mediaId  mediaId
     * @param isTop    是否置顶
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/media/top")
    Observable<ResponseData> topMedia(@Field("leagueId") String leagueId,
                                      @Field("mediaId") String mediaId,
                                      @Field("mediaType") String mediaType,
                                      @Field("isTop") String isTop,
                                      @Field("code") String code);

    /**
     * 删除精彩瞬间
     *
     * @param leagueId 联赛id
     * @param mediaId  mediaId
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/media/delete")
    Observable<ResponseData> deleteMedia(@Field("leagueId") String leagueId,
                                         @Field("mediaId") String mediaId,
                                         @Field("mediaType") String mediaType,
                                         @Field("code") String code);

    /**
     * 获取联赛的信息
     *
     * @param leagueId 联赛ID
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league")
    Observable<StatusResponse> getLeagueInfo(@Field("leagueId") String leagueId,
                                             @Field("code") String code);

    /**
     * Posted form-encoded to the legacy /official/m/ host, carrying the extra code field that many
     * calls on that host send. Both pwIds and sorts travel as single strings, so the caller must
     * build them in whatever joined format the server parses.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/honor/updatePrizeWinnerSort")
    Observable<StatusResponse<Nothing>> updatePrizeSort(@Field("leagueId") String leagueId,
                                                        @Field("pwIds") String pwIds,
                                                        @Field("sorts") String sorts,
                                                        @Field("code") String code);

    /**
     * 关闭联赛报名
     *
     * @param leagueId
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/leagueEntry/close")
    Observable<StatusResponse> closeLeague(@Field("leagueId") String leagueId,
                                           @Field("leagueEntryId") String leagueEntryId,
                                           @Field("code") String code);

    /**
     * 获取赛程
     *
     * @param leagueId
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/schedule/loadLatest")
    Observable<JsonParsingResponse> getLeagueSchedule(@Field("leagueId") String leagueId,
                                                      @Field("length") String length);

    /**
     * 获取赛程MORE
     *
     * @param leagueId
     * @param length
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/schedule/loadLatest")
    Observable<JsonParsingResponse> getLeagueSchedule(@Field("leagueId") String leagueId,
                                                      @Field("length") String length,
                                                      @Field("status") String status);

    /**
     * 获取赛程
     *
     * @param leagueId
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/schedule/loadLatest")
    Observable<JsonParsingResponse> getMoreLeagueSchedule(@Field("leagueId") String leagueId,
                                                          @Field("length") String length,
                                                          @Field("status") String status);

    /**
     * 获取赛程
     *
     * @param leagueId
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/schedule/loadBottom")
    Observable<JsonParsingResponse> getMoreLeagueSchedule(@Field("leagueId") String leagueId,
                                                          @Field("length") String length,
                                                          @Field("status") String status,
                                                          @Field("time") String time);

    /**
     * 获取赛程
     *
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.example/official/m/schedule/get/{scheduleId}")
    Observable<StatusResponse> getSchdeule(@Path("scheduleId") String scheduleId);


    /**
     * 查询个人管理的联赛
     *
     * @param token token
     * @return
     */
    @POST("https://gateway.example/appapi/league/getUserManageLeagues")
    Observable<RestCodeResponse<RecordsBean<League>>> fetchUserManageLeague(@Query("token") String token,
                                                                            @Query("currentPage") int currentPage,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Body BodyResponse response);

    /**
     * 获取删除自己管理的联赛
     *
     * @param leagueId 联赛ID
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/admin/leagueAdmin/deleteMyself")
    Observable<StatusResponse> deleMyLeague(@Field("leagueId") String leagueId, @Field("code") String code);

    /**
     * 注册联赛
     *
     * @param leagueType       共几个人 5人 3人 联赛级别 校级 区级 市级 省级 赛制 淘汰 小循环等
     * @param leagueName       联赛名字
     * @param leagueShortName  联赛简称
     * @param isPcShow         pc端是否展示
     * @param leagueFormat     联赛赛制
     * @param logoUrl          联赛头像url
     * @param scheduleStartTime 联赛开始时间
     * @param scheduleEndTime   联赛结束时间
     * @param province         联赛承办方所在省份
     * @param provinceId       联赛承办方所在省份ID
     * @param city             联赛承办方所在城市
     * @param cityId           联赛承办方所在城市ID
     * @param district         联赛承办方所在区县
     * @param districtId       联赛承办方所在区县ID
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/createWithCheck")
    Observable<ResponseData> applyLeague(@Field("leagueType") String leagueType
            , @Field("leagueUnit") String courtNum
            , @Field("leagueName") String leagueName
            , @Field("leagueShortName") String leagueShortName
            , @Field("isPcShow") String isPcShow
            , @Field("leagueFormat") String leagueFormat
            , @Field("logoUrl") String logoUrl
            , @Field("scheduleStartTime") String scheduleStartTime
            , @Field("scheduleEndTime") String scheduleEndTime
            , @Field("province") String province
            , @Field("provinceId") String provinceId
            , @Field("city") String city
            , @Field("cityId") String cityId
            , @Field("district") String district
            , @Field("districtId") String districtId
            , @Field("code") String code);

    /**
     * 检查联赛名称是否存在
     *
     * @param name
     * @return
     */
    @GET("https://gateway.example/appapi/league/checkLeagueName")
    Observable<RestCodeResponse> checkLeagueName(@Query("name") String name);


    /**
     * 新建联赛接口
     *
     * @param json
     * @return
     */
    @POST("https://gateway.example/appapi/league/addForApp")
    Observable<RestCodeResponse<CreateLeagueEntry>> createLeague(@Body RequestBody json);

    /**
     * Page and size are strings here, not ints. Retrofit leaves out a query parameter whose value
     * is null, so passing null for page drops currentPage from the URL instead of sending an empty
     * value.
     */
    @GET("https://gateway.example/appapi/league/getFriendLeaguesRecently")
    Observable<RestCodeResponse<AttentionLeague>> fetchFriendLeagueRecently(@Query("token") String token,
                                                                            @Query("currentPage") String page,
                                                                            @Query("pageSize") String size);

    @GET("https://gateway.example/appapi/league/getOtherAreasLeagues")
    Observable<RestCodeResponse<HomeLeagueListResp>> fetchOtherAreaLeague(
            @Query("provinceCode") @Nullable String code,
            @Query("currentPage") String page,
            @Query("pageSize") String size);

    /**
     * Takes no arguments, so the request is a bare GET and the reply is a plain list rather than a
     * paged wrapper.
     */
    @GET("https://gateway.example/appapi/league/getTopLeagues")
    Observable<RestCodeResponse<List<HomeLeagueResponse>>> fetchHomeTopLeague();

    /**
     * Sends a page number but no page size, so the server alone decides how many leagues come back
     * per page. A null province code is dropped from the query, as in fetchOtherAreaLeague.
     */
    @GET("https://gateway.example/appapi/league/getRecommendedLeagues")
    Observable<RestCodeResponse<HomeLeagueListResp>> fetchHomeRecommendLeague(
            @Query("provinceCode") @Nullable String code,
            @Query("currentPage") String page);


    /**
     * use to search the league
     *
     * @param name 联赛的名字
     * @param page 分页的页数
     * @param size 分页的大小
     * @return 返回值的
     */

    @GET("https://gateway.example/webapi/app/league/getsByLeagueName.json")
    Observable<RESTResponse<List<LeagueInfo>>> getLeagueByName(@Query("leagueName") String name, @Query("pageIndex") Integer page, @Query("length") Integer size);


    /**
     * Form POST with the league id as a string. The single-object reply carries that league's
     * price menu.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/price/menu.json")
    Observable<RESTResponse<LeaguePrice>> getLeaguePrices(@Field("leagueId") String leagueId);

    /**
     * Posts to the same get.json path that leagueInfo reaches by GET. Here the id goes in a form
     * body and the reply is mapped to League instead of LeagueInfo.
     */
    @POST("https://gateway.example/webapi/app/league/get.json")
    @FormUrlEncoded
    Observable<RESTResponse<League>> loadLeagueInfo(@Field("leagueId") String leagueId);

    /**
     * GET on the same gets.json path that getPopLeagues posts to. The Java names index and size go
     * out as offset and count, and null type or provinceId values are left out of the query.
     */
    @GET("https://gateway.example/webapi/app/league/gets.json")
    Observable<RESTResponse<List<NewLeague>>> getLeagues(@Query("type") @Nullable String type,
                                                         @Query("provinceId") @Nullable String provinceId,
                                                         @Query("offset") int index,
                                                         @Query("count") int size);

    /**
     * Returns the list of sports centres attached to a league. The primitive long id means the
     * leagueId parameter is always present.
     */
    @GET("https://gateway.example/webapi/app/league/get/sportcenter.json")
    Observable<RESTResponse<List<SportsCenter>>> getLeagueSportCenter(@Query("leagueId") long leagueId);

    /**
     * Stages are fetched per season, not per league, so the caller must already hold a season id.
     */
    @GET("https://gateway.example/webapi/app/league/get/stage.json")
    Observable<RESTResponse<List<Stage>>> getStage(@Query("seasonId") long seasonId);

    /**
     * The id is a boxed Long, so a null argument removes leagueId from the query instead of
     * failing on unboxing.
     */
    @GET("https://gateway.example/webapi/app/league/currentSeason.json")
    Observable<RESTResponse<Season>> currentSeason(@Query("leagueId") Long leagueId);

    /**
     * The only /webapi/ call in this group whose reply uses ResultStatusResponse, so its result
     * must be read through that wrapper's fields rather than RESTResponse's.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/prize/list.json")
    Observable<ResultStatusResponse<List<PrizeShowModel>>> getHonor(@Field("leagueId") String leagueId);


    /**
     * Token in the query, payload in a BodyResponse serialised by the registered converter. The
     * reply's data is a single string.
     */
    @POST("https://gateway.example/appapi/league/bindSubject")
    Observable<RestCodeResponse<String>> bindSubject(@Query("token") String token, @Body BodyResponse bodyResponse);

    /**
     * Uses the raw RestCodeResponse with no type argument, so callers can only rely on the
     * wrapper's own fields, not on typed data.
     */
    @GET("https://gateway.example/subject-service/equitySetting/bindLeagueCheck")
    Observable<RestCodeResponse> subjectIsCreateLeague(@Query("subjectId") String subjectId);

    /**
     * First of two getListAllSubjects overloads. Java picks between them by argument count: three
     * arguments call this subject-service path, and four, with a token first, call the /appapi/
     * path below.
     */
    @POST("https://gateway.example/subject-service/subject/listAllSubjectsByUserId")
    Observable<RestCodeResponse<ListAllSubjects>> getListAllSubjects(@Query("currentPage") int currentPage,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Body BodyResponse response);

    /**
     * Same return type and paging as the overload above, but it adds a token query parameter and
     * targets the /appapi/ host path.
     */
    @POST("https://gateway.example/appapi/league/listAllSubjects")
    Observable<RestCodeResponse<ListAllSubjects>> getListAllSubjects(@Query("token") String token,
                                                                     @Query("currentPage") int currentPage,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Body BodyResponse response);

    /**
     * Shares its path with getLeagueDetailInfo but maps the reply to WAMemberSwitchEntry. The body
     * is a prebuilt RequestBody, which Retrofit sends as-is, so the caller sets both its content
     * and its media type.
     */
    @POST("https://gateway.example/appapi/league/leagueDetail")
    Observable<RestCodeResponse<WAMemberSwitchEntry>> getLeagueDetail(@Body RequestBody body);

    /**
     * A POST with no body parameter. Retrofit then sends an empty request body, and the raw
     * RestCodeResponse leaves the returned data untyped.
     */
    @POST("https://gateway.example/appapi/common/code/leagueCreateSelect")
    Observable<RestCodeResponse> getSelectableData();

    /**
     * Caller-built RequestBody, as with the other /appapi/league calls taking one. The reply holds
     * the league's subject state.
     */
    @POST("https://gateway.example/appapi/league/leagueSubjectMessage")
    Observable<RestCodeResponse<SubjectStateEntry>> getSubjectState(@Body RequestBody body);

    /**
     * Posts to getPageInfo under appModule. getPageDraw reaches a different page/getPageInfo path
     * yet maps to the same PageEntry type.
     */
    @POST("https://gateway.example/appapi/appModule/getPageInfo")
    Observable<RestCodeResponse<PageEntry>> getMinePageInfo(@Body RequestBody body);

    /**
     * GET keyed only by league id. It returns a ranked team list with no season or paging
     * parameters.
     */
    @GET("https://gateway.example/appapi/league/season/teamSort")
    Observable<RestCodeResponse<List<SeasonTeamRank>>> getTopItem(@Query("leagueId") String leagueId);

    /**
     * The int length is written into the form body as its decimal text. No code field is sent,
     * unlike most other /official/m/ calls.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/content")
    Observable<LegacyMsgResp<List<FindCdContent>>> getExploreAds(@Field("length") int length);

    /**
     * Form-encoded POST on the same gets.json path that getLeagues reads by GET. This one adds a
     * keyword field, and Retrofit skips null form fields, just as it skips null query values.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/webapi/app/league/gets.json")
    Observable<RESTResponse<List<NewLeague>>> getPopLeagues(@Field("type") @Nullable String type,
                                                            @Field("keyword") @Nullable String keyword,
                                                            @Field("offset") int index,
                                                            @Field("count") int size);

    /**
     * Returns the live studios currently attached to one league, as an unpaged list.
     */
    @GET("https://gateway.example/appapi/liveStudio/getLeagueLivingStudio")
    Observable<RestCodeResponse<List<LiveFeedEntry>>> getLeagueLiving(@Query("leagueId") String leagueId);

    /**
     * A POST that carries all of its inputs in the query string and has no body, so Retrofit sends
     * an empty body. A null areaCode or token is omitted from the URL.
     */
    @POST("https://gateway.example/appapi/compAndLeagueVip/getLeagues2OpenVip")
    Observable<RestCodeResponse<MyVipLeagues>> getLeagues2OpenVip(@Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("areaCode") String areaCode,
                                                                  @Query("token") String token);

    /**
     * Mixes query paging, a BodyRes JSON body and a trailing token query. Parameter order in the
     * Java signature does not affect where each value lands; only the annotations do.
     */
    @POST("https://gateway.example/appapi/compAndLeagueVip/getMyVipLeagues")
    Observable<RestCodeResponse<MyVipLeagues>> getMyVipLeagues(@Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize,
                                                               @Body BodyRes body, @Query("token") String token);

    /**
     * Both the league id and the token are query values on a GET, and the reply carries one VIP
     * detail object.
     */
    @GET("https://gateway.example/appapi/compAndLeagueVip/getVipDetail")
    Observable<RestCodeResponse<VipDetailRes>> getVipDetail(@Query("leagueId") String leagueId, @Query("token") String token);

    /**
     * Returns the user's playback count summary. Only the token identifies the user, so the reply
     * depends entirely on that value.
     */
    @GET("https://gateway.example/appapi/schedulelive/getUserPlaybackCountInfo")
    Observable<RestCodeResponse<PlayBack>> getUserPlaybackCountInfo(@Query("token") String token);

    /**
     * Paged counterpart of the count call above. currentPage and pageSize go in the query, and
     * filter data goes in the BodyRes body.
     */
    @POST("https://gateway.example/appapi/schedulelive/getUserPlaybackList")
    Observable<RestCodeResponse<PlayBackList>> getUserPlaybackList(@Query("token") String token,
                                                                   @Query("currentPage") int currentPage,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Body BodyRes body);

    /**
     * Sends the VIP order as an OpenVipBody JSON body plus the token. The reply maps into
     * PayWxParams, which the caller hands on to its payment step.
     */
    @POST("https://gateway.example/appapi/compAndLeagueVip/openVip")
    Observable<RestCodeResponse<PayWxParams>> openVip(@Body OpenVipBody openVipBody, @Query("token") String token);

    /**
     * The int pageType selects which recommendation modules come back. It is always sent, because
     * a primitive cannot be null.
     */
    @GET("https://gateway.example/appapi/recommend/listAllByCondition")
    Observable<RestCodeResponse<List<RecommendPageModules>>> getRecommendPageModules(@Query("pageType") int pageType);

    /**
     * Posts a LeagueList body with the token in the query, and receives one follow-state entry per
     * item in the reply list.
     */
    @POST("https://gateway.example/appapi/league/queryFollowed")
    Observable<RestCodeResponse<List<RecommendQueryFollow>>> queryFollowed(@Query("token") String token,
                                                                           @Body LeagueList response);

    /**
     * Paging goes in form fields rather than the query string, unlike the other paged /appapi/
     * calls nearby.
     */
    @POST("https://gateway.example/appapi/league/listByLive")
    @FormUrlEncoded
    Observable<RestCodeResponse<RecommendListByLive>> getListByLive(@Field("currentPage") int currentPage,
                                                                    @Field("pageSize") int pageSize);

    /**
     * Player ranking. The filter goes in the body and paging in the query. It shares its reply
     * type with the team ranking below, so callers tell the two apart only by the method they
     * called.
     */
    @POST("https://gateway.example/appapi/scheduleSupport/getPopularityRanking")
    Observable<RestCodeResponse<RecordsBean<PopularityRankingEntry>>> getPlayerPopularData(@Body RequestBody body,
                                                                                           @Query("currentPage") int currentPage,
                                                                                           @Query("pageSize") int pageSize);

    /**
     * Team version of the popularity ranking, with the same body-plus-paging shape and the same
     * RecordsBean reply type.
     */
    @POST("https://gateway.example/appapi/scheduleSupport/getTeamPopularityRanking")
    Observable<RestCodeResponse<RecordsBean<PopularityRankingEntry>>> getTeamPopularData(@Body RequestBody body,
                                                                                         @Query("currentPage") int currentPage,
                                                                                         @Query("pageSize") int pageSize);

    /**
     * The reply is a plain list of strings, the logos of the top players, rather than entry
     * objects.
     */
    @GET("https://gateway.example/appapi/scheduleSupport/getTop3PopularPlayerLogo")
    Observable<RestCodeResponse<List<String>>> getTop3(@Query("leagueId") String leagueId);

    /**
     * Support count for live content that is not tied to a match. It is keyed by liveContentId,
     * not by schedule id.
     */
    @GET("https://gateway.example/appapi/scheduleSupport/getLiveContentSupportCount")
    Observable<RestCodeResponse<NonMatchSupEntry>> getNonMatchSupCount(@Query("liveContentId") String liveContentId);

    /**
     * Contribution ranking for a single schedule. The reply is one PopularityEntry, not a paged
     * list.
     */
    @GET("https://gateway.example/appapi/scheduleSupport/getScheduleContributionRanking")
    Observable<RestCodeResponse<PopularityEntry>> getWatcherPopularData(@Query("scheduleId") String scheduleId);

    /**
     * One of the few /appapi/ calls that answers StatusResponse instead of RestCodeResponse, so
     * its result is read through that wrapper.
     */
    @GET("https://gateway.example/appapi/schedule/live/status")
    Observable<StatusResponse> liveStatus(@Query("scheduleId") String scheduleId);

    /**
     * No parameters, and an unpaged list reply.
     */
    @GET("https://gateway.example/appapi/recommend/getBanners")
    Observable<RestCodeResponse<List<RecommendBanner>>> getBanners();

    /**
     * Returns the direct children of the area node whose id is parentId. Walking province, city
     * and district means chaining calls, each time passing an id taken from the previous reply.
     */
    @GET("https://gateway.example/common-service/areaCode/getChileNode")
    Observable<RestCodeResponse<List<PcdEntry>>> queryPcd(@Query("parentId") int parentId);

    /**
     * Legacy form POST carrying the league id and the code field. The reply is typed as
     * LeagueInfoModel, unlike the untyped getLeagueInfo on the same host.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/info")
    Observable<StatusResponse<LeagueInfoModel>> leagueInfoModel(@Field("leagueId") String leagueId, @Field("code") String code);

    /**
     * A single searchKey matches both teams and leagues. The reply is one HomeSearch object
     * holding the results.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/user/manage")
    Observable<StatusResponse<HomeSearch>> searchTeamOrLeague(@Field("searchKey") String searchKey, @Field("code") String code);

    /**
     * The Java parameter limit is sent under the query name count, beside offset. That makes
     * paging offset-based, not page-based.
     */
    @GET("https://gateway.example/webapi/worker/season/list.json")
    Observable<RESTResponse<List<User>>> seasonWorkers(@Query("seasonId") long seasonId, @Query("offset") int offset, @Query("count") int limit);

    /**
     * Keyword search on the data-service host. The query name is keyWord, with a capital W.
     */
    @GET("https://gateway.example/data-service/search/bykey")
    Observable<RestCodeResponse<SearchEntry>> search(@Query("keyWord") String keyWord);

    /**
     * maxLength is a string form field, so the caller formats the number. The reply is a
     * JsonParsingResponse rather than a typed bean.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/league/schools")
    Observable<JsonParsingResponse> searchSchool(@Field("key") String key, @Field("maxLength") String maxLength);

    // ---- the home, competition and league pages of the newer screens (HomeApiService) ----

    @GET("https://gateway.example/appapi/liveLabel/list")
    Observable<RestCodeResponse<List<LiveLabelEntry>>> getLiveLabel();

    /**
     * Wrapping the reply in Retrofit's Response hands the caller the HTTP status and headers. With
     * the RxJava adapter, a non-2xx status then arrives as a normal item instead of an error, so
     * the caller must check it.
     */
    @GET("https://gateway.example/appapi/liveLabel/liveList")
    Observable<Response<RestCodeResponse<RecordsBean<LiveDetailEntry>>>> getLiveDataByLabel(@Query("labelId") int labelId, @Query("page") int page);

    /**
     * Static-file variant of the label list. Retrofit substitutes the path values, so env "e",
     * labelId 3 and page 2 fetch e/live/label_3_2.json, and a slash inside env is percent-encoded
     * rather than starting a new segment.
     */
    @GET("https://static.sportscdn.example/{env}/live/label_{labelId}_{page}.json")
    Observable<RestCodeResponse<RecordsBean<LiveDetailEntry>>> getLiveDataByLabelFile(@Path("env") String env, @Path("labelId") int labelId, @Path("page") int page);

    /**
     * Pre-generated recommend page served from the static host. Page 1 maps to recommend_1.json
     * under the given env.
     */
    @GET("https://static.sportscdn.example/{env}/live/recommend_{page}.json")
    Observable<RestCodeResponse<RecordsBean<LiveDetailEntry>>> getRecommendLiveListFile(@Path("env") String env, @Path("page") int page);

    /**
     * Static JSON file holding the recommended competitions for one env. Its only input is the
     * path value.
     */
    @GET("https://static.sportscdn.example/{env}/competition/recommend.json")
    Observable<RestCodeResponse<List<RecommendCompEntry>>> getCompetitionListFile(@Path("env") String env);

    /**
     * League counterpart of the competition file above, read from league/recommend.json under the
     * same env.
     */
    @GET("https://static.sportscdn.example/{env}/league/recommend.json")
    Observable<RestCodeResponse<List<RecommendLeagueEntry>>> getLeagueListFile(@Path("env") String env);

    /**
     * Page layout read from a static file, page_{pageId}.json. It yields the same PageEntry type
     * as getPageDraw, without the Response wrapper.
     */
    @GET("https://static.sportscdn.example/{env}/page/page_{pageId}.json")
    Observable<RestCodeResponse<PageEntry>> getPageDrawFile(@Path("env") String env, @Path("pageId") int pageId);

    /**
     * Dynamic page layout request. The Response wrapper exposes the HTTP status and headers, and
     * keeps non-2xx replies from becoming stream errors.
     */
    @POST("https://gateway.example/appapi/page/getPageInfo")
    Observable<Response<RestCodeResponse<PageEntry>>> getPageDraw(@Body RequestBody body);

    /**
     * The boolean is written as true or false in the query. The reply is wrapped in Response, so
     * the HTTP status must be checked by the caller.
     */
    @GET("https://gateway.example/appapi/home/hotList")
    Observable<Response<RestCodeResponse<List<HotSummaryResult>>>> getHotList(@Query("isAll") boolean isAll);

    /**
     * No parameters, and a single summary object in the reply.
     */
    @GET("https://gateway.example/appapi/home/recently")
    Observable<RestCodeResponse<HomeRecentlyEntry>> getHomeRecently();

    /**
     * type is always sent because it is a primitive int. A null cityName is left out of the query,
     * and the Response wrapper exposes the HTTP status.
     */
    @GET("https://gateway.example/appapi/home/competition")
    Observable<Response<RestCodeResponse<List<HomeCompEntry>>>> getHomeComp(@Query("type") int type, @Query("cityName") String cityName);

    /**
     * Same shape as getHomeComp without the type parameter. It lists competitions open for
     * enrolment, filtered by city name.
     */
    @GET("https://gateway.example/appapi/home/competitionEnroll")
    Observable<Response<RestCodeResponse<List<HomeCompEntry>>>> getHomeCompEnroll(@Query("cityName") String cityName);

    /**
     * Unpaged list of hot talk topics for the home page.
     */
    @GET("https://gateway.example/appapi/home/hotTalk")
    Observable<RestCodeResponse<List<HomeHotTalkEntry>>> getHomeHotTalk();

    /**
     * The only home call here that POSTs a caller-built body. It is probably used to carry
     * location or filter data.
     */
    @POST("https://gateway.example/appapi/home/stadium")
    Observable<RestCodeResponse<List<HomeStadiumEntry>>> getHomeStadium(@Body RequestBody body);

    /**
     * Unpaged list of hot dynamics. followList below returns the same entry type inside a
     * RecordsBean.
     */
    @GET("https://gateway.example/appapi/home/hotDynamic")
    Observable<RestCodeResponse<List<DynamicEntry>>> getHomeHotDynamic();

    /**
     * The target dynamic is identified inside the caller-built body. The reply's data is a single
     * Boolean.
     */
    @POST("https://gateway.example/appapi/dynamic/like")
    Observable<RestCodeResponse<Boolean>> likeDynamic(@Body RequestBody body);

    /**
     * Paged with page and pageSize query names, not currentPage as in the older calls above.
     */
    @GET("https://gateway.example/appapi/dynamic/followList")
    Observable<RestCodeResponse<RecordsBean<DynamicEntry>>> getFollowDynamic(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Paged list of history competitions that uses the same page and pageSize naming.
     */
    @GET("https://gateway.example/appapi/competition/historyList")
    Observable<RestCodeResponse<RecordsBean<HistoryCompEntry>>> getHistoryComp(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Filter data goes in the body and paging in the query. The reply is paged in a RecordsBean of
     * HomeCompEntry.
     */
    @POST("https://gateway.example/appapi/competition/list")
    Observable<RestCodeResponse<RecordsBean<HomeCompEntry>>> getCompList(@Body RequestBody body, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Returns the sport projects of a competition. The competition is identified inside the body.
     */
    @POST("https://gateway.example/appapi/competition/sportProject")
    Observable<RestCodeResponse<List<CompSportProjectEntry>>> getCompSportProject(@Body RequestBody body);

    /**
     * Single competition detail. Every id travels inside the caller-built body, not in the URL.
     */
    @POST("https://gateway.example/appapi/competition/info")
    Observable<RestCodeResponse<CompInfoEntry>> getCompInfo(@Body RequestBody body);

    /**
     * The reply data is a Boolean telling whether enrolment is shown.
     */
    @POST("https://gateway.example/appapi/competition/isShowEnroll")
    Observable<RestCodeResponse<Boolean>> zoneIsShowEnroll(@Body RequestBody body);

    /**
     * Detail for one zone, identified in the body.
     */
    @POST("https://gateway.example/appapi/zone/info")
    Observable<RestCodeResponse<CompZoneEntry>> getZoneInfo(@Body RequestBody body);

    /**
     * The reply is a RecordsBean, yet no paging parameters appear in the signature, so any paging
     * values must sit inside the body.
     */
    @POST("https://gateway.example/appapi/zone/list")
    Observable<RestCodeResponse<RecordsBean<ZoneListEntry>>> getZoneList(@Body RequestBody body);

    /**
     * Unpaged list of a zone's schedules, filtered by the body.
     */
    @POST("https://gateway.example/appapi/zone/schedule")
    Observable<RestCodeResponse<List<ZoneScheduleEntry>>> getZoneSchedule(@Body RequestBody body);

    /**
     * A GET whose two primitive ids are always sent. It returns an untyped RestCodeResponse.
     */
    @GET("https://gateway.example/appapi/league/addLog")
    Observable<RestCodeResponse> addLeagueLog(@Query("leagueId") long leagueId, @Query("seasonId") long seasonId);

    /**
     * Same path as getLeagueDetail, but the reply is mapped to LeagueDetailEntry. Which fields
     * come through depends on the type the caller picks.
     */
    @POST("https://gateway.example/appapi/league/leagueDetail")
    Observable<RestCodeResponse<LeagueDetailEntry>> getLeagueDetailInfo(@Body RequestBody body);

    /**
     * Season list of a league, unpaged. The league is given in the body.
     */
    @POST("https://gateway.example/appapi/league/seasonList")
    Observable<RestCodeResponse<List<LeagueSeasonEntry>>> getLeagueSeason(@Body RequestBody body);

    /**
     * Single enrolment-info object for the league identified in the body.
     */
    @POST("https://gateway.example/appapi/league/enrollInfo")
    Observable<RestCodeResponse<LeagueEnrollInfoEntry>> getLeagueEnrollInfo(@Body RequestBody body);

    /**
     * Live-data block for a league's home page, returned as one object.
     */
    @POST("https://gateway.example/appapi/league/homeLiveData")
    Observable<RestCodeResponse<LeagueHomeLiveEntry>> getLeagueHomeLiveData(@Body RequestBody body);

    /**
     * Body filter plus page and pageSize query values. The reply is a RecordsBean of playback
     * entries.
     */
    @POST("https://gateway.example/appapi/league/homePlaybackData")
    Observable<RestCodeResponse<RecordsBean<LeagueHomePlaybackEntry>>> getLeagueHomePlaybackData(@Body RequestBody body, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Paged live rooms. It shares its body-plus-query shape with the playback call above.
     */
    @POST("https://gateway.example/appapi/league/liveRoomList")
    Observable<RestCodeResponse<RecordsBean<LiveRoomListEntry>>> getLiveRoomList(@Body RequestBody body, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Paged form of the season-team list, wrapped in RecordsBean. apiGetSeasonTeam returns the
     * same SeasonTeam type as a flat list.
     */
    @POST("https://gateway.example/appapi/league/seasonTeamList")
    Observable<RestCodeResponse<RecordsBean<SeasonTeam>>> getLeagueSeasonTeam(@Body RequestBody body, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Both ids are primitive longs, so both query values are always present.
     */
    @GET("https://gateway.example/appapi/league/groupList")
    Observable<RestCodeResponse<List<GroupListTitleEntry>>> getGroupList(@Query("leagueId") long leagueId, @Query("seasonId") long seasonId);

    /**
     * Against list for one season. Only seasonId is needed.
     */
    @GET("https://gateway.example/appapi/league/againstList")
    Observable<RestCodeResponse<List<AgainstEntry>>> getLeagueAgainstList(@Query("seasonId") long seasonId);

    /**
     * liveId is an int here, while most other ids in this interface are longs or strings.
     */
    @GET("https://gateway.example/appapi/liveStudio/getInfoByLiveId")
    Observable<RestCodeResponse<ScheduleStudioInfoEntry>> getInfoByLiveId(@Query("liveId") int liveId);

    /**
     * No parameters. The reply data is a single string holding the device host.
     */
    @GET("https://gateway.example/appapi/device/getDeviceHost")
    Observable<RestCodeResponse<String>> getDeviceHost();
}
