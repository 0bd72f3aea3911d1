package net.renleria.network.service;

import androidx.annotation.Nullable;

import cn.alsafen.liveplus.bean.HotShortCutEntry;
import cn.alsafen.liveplus.bean.LiveMatchContentEntry;
import cn.alsafen.liveplus.bean.LiveRoomEntry;
import cn.alsafen.liveplus.bean.RecommendLiveEntry;
import cn.alsafen.liveplus.bean.RecordsBean;
import cn.alsafen.liveplus.bean.UserStatusEntry;

import java.util.Collection;
import java.util.List;

import net.renleria.db.WatchSchedule;
import net.renleria.fragment.entry.PersonalHighlightsEntry;
import net.renleria.fragment.entry.PlaybackAndHighlightEntry;
import net.renleria.java_websocket.param.MessageParam;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.model.ResponseData;
import net.renleria.model.AttentionSchedule;
import net.renleria.model.CheckUserDownloadEntry;
import net.renleria.model.HomeHighLight;
import net.renleria.model.PopUpsLiveEntry;
import net.renleria.model.ScheduleInitEntry;
import net.renleria.model.ScheduleLazyEntry;
import net.renleria.model.ScheduleLive;
import net.renleria.model.ScheduleLivePullStreamInfoEntry;
import net.renleria.model.ValidateWatchHighLight;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.scheduleIntro.NewSchedule;
import net.renleria.search.entry.SearchScheduleEntry;
import net.renleria.mvp.scheduleIntro.ScheduleHistory;
import net.renleria.mvp.scheduleIntro.ScheduleIntroItem;
import net.renleria.mvp.scheduleIntro.dynamicWebView.WebUrl;
import net.renleria.network.pojo.News;
import net.renleria.network.response.LegacyMsgResp;
import net.renleria.network.response.Nothing;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.pojo.BuyHighlightPost;
import net.renleria.pojo.ContributionListResponse;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.pojo.HighlightItem;
import net.renleria.pojo.HighligthsModel;
import net.renleria.pojo.PayWxParams;
import net.renleria.pojo.PlaybackVideoUrlListItem;
import net.renleria.pojo.PlayerRankRespItem;
import net.renleria.pojo.PremiumCameraItem;
import net.renleria.pojo.PremiumCameraListResponse;
import net.renleria.pojo.PremiumCameraModel;
import net.renleria.pojo.PremiumCameraProductItem;
import net.renleria.pojo.PremiumCameraRecordResponse;
import net.renleria.pojo.ScheduleBasicInfoResponse;
import net.renleria.pojo.ScheduleSupportInfoMessage;
import net.renleria.pojo.SupportPlayerInfoResp;
import net.renleria.pojo.VipInfoByScheduleResponse;
import net.renleria.schedulelive.db.Player;
import net.renleria.schedulelive.db.ScheduleWorker;
import net.renleria.schedulelive.model.WatchLiveUserCount;
import net.renleria.watermark.bean.WaterLiveMessage;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import net.renleria.game.model.BallGamePlayerEntry;
import net.renleria.game.model.BallGameDetailEntry;
import net.renleria.game.model.BallGameMatchDetailEntry;
import net.renleria.game.model.TxAccount;
import net.renleria.game.model.UploadResultEntry;
import net.renleria.db.GamePlayer;
import net.renleria.db.GameStatisticsItem;
import app.data.entity.GameData;

/**
 * 赛程相关接口
 */
public interface IScheduleService {



    /*********************************************一般业务*******************************************************/


    /**
     * 获得单个比赛的信息
     *
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.app.example/webapi/schedule/get.json")
    Observable<RESTResponse<Schedule>> schedule(@Query("scheduleId") long scheduleId);


    /**
     * 获得单个比赛的信息
     *
     * @param scheduleId
     * @return
     */
    @POST("https://gateway.app.example/official/m/schedule/get/{scheduleId}")
    Observable<RESTResponse<Schedule>> getSchedule(@Path("scheduleId") long scheduleId);


    /**
     * 上传比赛的信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/official/m/uploadSchedule")
    Observable<ResponseData> syncSchedule(@Field("code") String code,
                                          @Field("dirtySchedule") String dirtySchedule,
                                          @Field("serverScheduleId") String serverScheduleId);


    /**
     * 删除单场比赛
     *
     * @param scheduleId
     * @return
     */
    @Deprecated
    @FormUrlEncoded
    @POST("https://gateway.app.example/official/m/deleteRedundantSchedule")
    Observable<LegacyMsgResp<String>> deleteSchedule(@Field("code") String code,
                                                     @Field("scheduleId") long scheduleId);


    /**
     * 删除球队赛程
     *
     * @param scheduleId
     * @return
     */
    @Deprecated
    @FormUrlEncoded
    @POST("https://gateway.app.example/official/m/team/schedule/delete")
    Observable<LegacyMsgResp<String>> deleteBattleSchedule(@Field("code") String code,
                                                           @Field("scheduleId") long scheduleId);


    /**
     * 更新观看比赛直播的状态
     *
     * @param scheduleId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/appapi/schedulelive/watchScheduleLive")
    Observable<RestCodeResponse<Boolean>> updateWatchScheduleLiveStatus(@Field("scheduleId") long scheduleId,
                                                                        @Field("token") String token);

    /**
     * 获取高光视频产品列表
     *
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getAllHighlightProduct")
    Observable<RestCodeResponse<List<PremiumCameraProductItem>>>
    fetchPremiumCameraProductList(@Query("token") String token);

    /**
     * 获取用户的个人高光视频
     *
     * @param scheduleId
     * @param userId
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getUserPersonalHighlights")
    Observable<RestCodeResponse<List<PremiumCameraItem>>>
    getUserPersonalHighlights(@Query("scheduleId") long scheduleId,
                              @Query("userId") int userId);


    /**
     * 获取单个队伍的个人高光视频
     *
     * @param scheduleId
     * @param teamId
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getUserPersonalHighlights")
    Observable<RestCodeResponse<List<PremiumCameraItem>>>
    getUserPersonalHighlights2(@Query("scheduleId") long scheduleId,
                               @Query("teamId") int teamId);


    /**
     * 获取比赛的视频地址
     *
     * @return
     */
    @GET("https://gateway.app.example/appapi/schedulelive/room/back/get")
    Observable<RestCodeResponse<List<PlaybackVideoUrlListItem>>>
    fetchPlaybackUrlList(@Query("token") String token,
                         @Query("scheduleId") String scheduleId);


    /**
     * 购买直播
     *
     * @param token
     * @param scheduleId
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/appapi/scheduleLiveOrder/buyScheduleLive")
    Observable<RestCodeResponse<PayWxParams>> buyLiveScheduleProduct(@Field("token") String token,
                                                                     @Field("scheduleId") long scheduleId,
                                                                     @Field("sourcePlatform") int platform,
                                                                     @Field("userId") long userId);


    /**
     * 购买回放
     *
     * @param token
     * @param scheduleId
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/appapi/scheduleLiveOrder/buyScheduleReplay")
    Observable<RestCodeResponse<PayWxParams>> buyPlaybackScheduleProduct(@Field("token") String token,
                                                                         @Field("scheduleId") long scheduleId,
                                                                         @Field("type") String type,
                                                                         @Field("sourcePlatform") int platform);


    /**
     * 购买比赛高光
     *
     * @param token
     * @param post
     * @return
     */
    @POST("https://gateway.app.example/appapi/scheduleHighlightVideo/buyHighlights")
    Observable<RestCodeResponse<PayWxParams>> buyHighlightScheduleProduct(@Query("token") String token,
                                                                          @Body BuyHighlightPost post);


    /**
     * 购买精彩视频
     *
     * @param highlightId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/appapi/scheduleHighlightVideo/buyHighlightVideo")
    Observable<RestCodeResponse>
    executeBuySinglePremiumCamera(@Field("token") String token,
                                  @Field("highlightVideoId") long highlightId);

    /**
     * 购买套餐
     *
     * @param packageProductId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/appapi/scheduleHighlightVideo/buyHighlightPackage")
    Observable<RestCodeResponse<PayWxParams>>
    executeBuyPremiumCameraPackage(@Field("token") String token,
                                   @Field("productId") long packageProductId,
                                   @Field("sourcePlatform") int platform);


    /**
     * 获取场次某个球员的高光效果
     *
     * @param scheduleId
     * @param userId
     * @param needUserHighlights
     * @param token
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getUserHighlightsInOneSchedule")
    Observable<RestCodeResponse<PremiumCameraRecordResponse>>
    fetchPlayerCameraListInSchedule(@Query("token") String token,
                                    @Query("userId") String userId,
                                    @Query("scheduleId") String scheduleId,
                                    @Query("needUserHighlights") boolean needUserHighlights);


    /**
     * 获取用户自己花钱购买的场次高光效果
     *
     * @param scheduleId
     * @param token
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getMyPaidHighlightsInOneSchedule")
    Observable<RestCodeResponse<PremiumCameraRecordResponse>>
    fetchUserCameraListHasBuyInSchedule(@Query("token") String token,
                                        @Query("scheduleId") String scheduleId);

    /**
     * 获取用户在一个场次中的高光效果
     *
     * @param scheduleId
     * @param token
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getMyHighlightsInOneSchedule")
    Observable<RestCodeResponse<PremiumCameraRecordResponse>>
    fetchUserCameraListInSchedule(@Query("token") String token,
                                  @Query("scheduleId") String scheduleId,
                                  @Query("needUserHighlights") boolean needUserHighlights);

    /**
     * 返回用户的会员等级信息
     *
     * @param scheduleId
     * @param token
     * @return
     */
    @GET("https://gateway.app.example/appapi/compAndLeagueVip/getVipInfoByScheduleId")
    Observable<RestCodeResponse<VipInfoByScheduleResponse>>
    getVipInfoByScheduleId(@Query("token") String token,
                           @Query("scheduleId") long scheduleId);


    /**
     * 赛程头部信息
     *
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.app.example/webapi/schedule/get/head.json")
    Observable<RESTResponse<NewSchedule>>
    getScheduleHeadInfo(@Query("scheduleId") long scheduleId);


    /**
     * 专本比分球员统计
     *
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.app.example/webapi/schedule/playerstatistics/list.json")
    Observable<RESTResponse<List<PlayerStatistics>>> playerStats(@Query("scheduleId") long scheduleId,
                                                                 @Query("teamId") long teamId);


    /**
     * 专本比分统计-球队统计
     *
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.app.example/webapi/schedule/teamstatistics/list.json")
    Observable<RESTResponse<List<TeamStatistics>>> teamsStat(@Query("scheduleId") long scheduleId);

    /**
     * 比赛直播记录
     *
     * @param token
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.app.example/webapi/schedule/liverecord/list.json")
    Observable<RESTResponse<List<LiveRecord>>> liveRecords(@Query("token") String token,
                                                           @Query("scheduleId") long scheduleId);

    /**
     * 赛季中球队的球员列表
     *
     * @param seasonId
     * @param teamId
     * @return
     */
    @GET("https://gateway.app.example/webapi/schedule/player/list.json")
    Observable<RESTResponse<List<Player>>> teamPlayers(@Query("seasonId") long seasonId,
                                                       @Query("teamId") long teamId);

    /**
     * 全局赛事中心的赛事列表
     *
     * @return
     */
    @GET("https://gateway.app.example/webapi/schedule/list/day")
    Observable<RESTResponse<List<Schedule>>> fetchScheduleListByDay(@Query("date") String date,
                                                                    @Query("offset") int offset,
                                                                    @Query("count") int count);


    /**
     * 按状态获取赛程列表
     *
     * @return
     */
    @POST("https://gateway.app.example/webapi/schedule/list.json")
    Observable<RESTResponse<List<Schedule>>> getScheduleWithStatus(@Query("status") int status,
                                                                   @Query("offset") int offset,
                                                                   @Query("count") int count);


    /**
     * 联赛赛程列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/webapi/schedule/get/list.json")
    Observable<RESTResponse<List<Schedule>>> getLeagueSchedule(@Field("leagueId") long leagueId,
                                                               @Field("status") String status,
                                                               @Field("offset") int offset,
                                                               @Field("length") int length,
                                                               @Field("seasonId") @Nullable String seasonId,
                                                               @Field("stageId") @Nullable String stageId,
                                                               @Field("leagueGroupId") @Nullable String leagueGroupId,
                                                               @Field("sportsCenterId") @Nullable String sportsCenterId);


    /**
     * 球队赛程列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/webapi/schedule/team/get/list.json")
    Observable<RESTResponse<List<Schedule>>> getTeamSchedule(@Field("teamId") long teamId,
                                                             @Field("status") String status,
                                                             @Field("offset") int offset,
                                                             @Field("length") int length);


    /**
     * 按球队名称查找赛程
     *
     * @return
     */
    @GET("https://gateway.app.example/webapi/schedule/getsByTeamName.json")
    Observable<RESTResponse<List<Schedule>>> getScheduleByTeamName(@Query("teamName") String teamName,
                                                                   @Query("pageIndex") Integer pageIndex,
                                                                   @Query("length") Integer length);


    /**
     * 搜索用户的赛程
     *
     * @return
     */
    @GET("https://gateway.app.example/webapi/schedule/user/search.json")
    Observable<RESTResponse<List<SearchScheduleEntry>>> getUserSchedule(@Query("userId") String userId,
                                                             @Query("keyword") String keyword,
                                                             @Query("offset") int offset,
                                                             @Query("count") int count);


    /**
     * 比赛的直播列表
     *
     * @return
     */
    @GET("https://gateway.app.example/webapi/schedule/get/live/list.json")
    Observable<RESTResponse<List<ScheduleLive>>> getScheduleLive(@Query("scheduleId") long scheduleId);


    /**
     * 批量获取多场比赛的直播
     *
     * @return
     */
    @POST("https://gateway.app.example/webapi/schedule/lives.json")
    Observable<RESTResponse<List<ScheduleLive>>> getSchduleLives(@Body List<Long> scheduleIds);


    /**
     * 获取最新的直播消息
     *
     * @return
     */
    @GET("https://gateway.app.example/webapi/schedule/live/latest.json")
    Observable<RESTResponse<WaterLiveMessage>> getLiveMessages(@Query("scheduleId") long scheduleId,
                                                               @Query("lastLiveRecordId") @Nullable String lastLiveRecordId);


    /**
     * 比赛相关的资讯
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/webapi/schedule/contents.json")
    Observable<RESTResponse<List<News>>> getScheduleMedias(@Field("scheduleId") long scheduleId,
                                                           @Field("offset") int offset,
                                                           @Field("length") int length);


    /**
     * 更新比赛信息
     *
     * @return
     */
    @POST("https://gateway.app.example/webapi/schedule/update.json")
    Observable<RESTResponse<Nothing>> updateScheduleInfo(@Query("token") String token,
                                                         @Body Schedule schedule);



    /******************************************球队赛程**********************************************************/

    /**
     * 比赛弃权
     *
     * @param scheduleId
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/webapi/upload/schedule/forfeit.json")
    Observable<RESTResponse<String>> forfeitSchedule(@Field("token") String token,
                                                     @Field("scheduleId") long scheduleId,
                                                     @Field("teamId") long teamId);

    /**
     * 获取赛程基础信息
     *
     * @return
     */
    @GET("https://gateway.app.example/appapi/schedule/getScheduleBasicInfo")
    Observable<RestCodeResponse<ScheduleBasicInfoResponse>>
    fetchScheduleBasicInfo(@Query("token") String token,
                           @Query("scheduleId") long scheduleId,
                           @Query("version") int version);


    /**
     * 为球队点赞
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/webapi/schedule/app/support")
    Observable<RESTResponse<Integer>> updateScheduleTeamThumbUpNumber(@Field("token") String token,
                                                                      @Field("team") String teamList,
                                                                      @Field("scheduleId") long scheduleId,
                                                                      @Field("teamId") long teamId,
                                                                      @Field("equipmentType") int equipmentTypeId);


    /**
     * 编辑赛场信息
     */
    @POST("https://gateway.app.example/webapi/schedule/update/sportcenter.json")
    Observable<RESTResponse<Integer>> updateSportsCenter(@Query("token") String token,
                                                         @Query("scheduleId") long scheduleId,
                                                         @Body SportsCenter sportsCenter);


    /**
     * 获取具备编辑赛程权限的的队员列表
     */
    @GET("https://gateway.app.example/webapi/schedule/workers.json")
    Observable<RESTResponse<List<ScheduleWorker>>> scheduleWorkers(@Query("scheduleId") long scheduleId);


    /*******************************************赛程页******************************************************/

    /**
     * 获取网页地址
     *
     * @return
     */
    @GET("https://gateway.app.example/webapi/common/weburl.json")
    Observable<RESTResponse<WebUrl>> getWebViewUrl(@Query("urlId") int urlId);


    /**
     * 赛程简介
     *
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.app.example/appapi/schedule/intro")
    Observable<RestCodeResponse<ScheduleIntroItem>>
    getScheduleIntro(@Query("scheduleId") long scheduleId);


    /**
     * 赛程页初始数据
     *
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.app.example/appapi/schedule/getPageInitData")
    Observable<RestCodeResponse<ScheduleInitEntry>>
    getScheduleInitData(@Query("scheduleId") long scheduleId);


    /**
     * 赛程页延迟加载的数据
     *
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.app.example/appapi/schedule/getPageLazyData")
    Observable<RestCodeResponse<ScheduleLazyEntry>>
    getScheduleLazyData(@Query("scheduleId") long scheduleId);


    /**
     * 获取聊天室id
     *
     * @return
     */
    @GET("https://gateway.app.example/appapi/liveStudio/getJChatRoomId")
    Observable<RestCodeResponse>
    getJChatRoomId(@Query("liveContentId") String liveContentId);


    /**
     * 聊天室最近的消息
     *
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.app.example/socket-service/scheduleChatRoom/getRecentMessage")
    Observable<RestCodeResponse<List<MessageParam>>>
    getHistoryMessage(@Query("scheduleId") long scheduleId);


    /**
     * 直播服务类型
     *
     * @return
     */
    @GET("https://gateway.app.example/appapi/liveStudio/zhibotv/getServerType")
    Observable<RestCodeResponse<String>> getServerType(@Query("sourceId") String sourceId);

    /**
     * 获取直播间信息 和 直播服务类型
     *
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.app.example/appapi/liveStudio/getStudioDetailByScheduleId")
    Observable<RestCodeResponse<LiveRoomEntry>> getStudioDetailByScheduleId(@Query("scheduleId") String scheduleId);

    /**
     * 获取直播间详情
     *
     * @return
     */
    @GET("https://gateway.app.example/appapi/liveStudio/getDetail")
    Observable<RestCodeResponse<LiveRoomEntry>> getDetail(@Query("id") String id);


    /**
     * 更新在线观看人数
     *
     * @param scheduleId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/appapi/onlineUserCount/count")
    Observable<RestCodeResponse<WatchLiveUserCount>> updateOnlineUserCount(@Field("token") String token,
                                                                           @Field("scheduleId") long scheduleId);


    /**
     * 获取用户在直播间的状态
     *
     * @return
     */
    @GET("https://gateway.app.example/appapi/liveStudio/getUserStatus")
    Observable<RestCodeResponse<UserStatusEntry>> getUserStatus(@Query("userId") String userId, @Query("studioId") String studioId);

    /**
     * 保存用户观看直播的状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/appapi/onlineUserCount/live/status")
    Observable<RestCodeResponse> updateUserWatchLiveStatus(@Field("token") String token,
                                                           @Field("studioId") String studioId,
                                                           @Field("scheduleId") String scheduleId,
                                                           @Field("onLive") int onLive);


    /**
     * 获取热门弹幕
     *
     * @return
     */
    @POST("https://gateway.app.example/schedule-service/liveHotBarrage/listBarrageApp")
    Observable<RestCodeResponse<List<HotShortCutEntry>>> getHotShortCut(@Body RequestBody requestBody);


    /**
     * 点击热门弹幕
     *
     * @return
     */
    @POST("https://gateway.app.example/schedule-service/liveHotBarrage/clickHotBarrage")
    Observable<RestCodeResponse> clickHotShortCut(@Body RequestBody requestBody);


    /**
     * 举报弹幕
     *
     * @return
     */
    @POST("https://gateway.app.example/schedule-service/liveReportBarrage/addLiveReportBarrage")
    Observable<RestCodeResponse> reportBarrage(@Body RequestBody requestBody);


    /**
     * 禁言用户
     *
     * @return
     */
    @POST("https://gateway.app.example/appapi/liveStudio/userRestrict")
    Observable<RestCodeResponse> restrictUser(@Body RequestBody requestBody);

    /**
     * 解除用户禁言
     *
     * @return
     */
    @POST("https://gateway.app.example/appapi/liveStudio/releaseUserRestrict")
    Observable<RestCodeResponse> releaseRestrictUser(@Body RequestBody requestBody);

    /**
     * 添加到观察名单
     *
     * @return
     */
    @POST("https://gateway.app.example/appapi/liveStudio/addMonitor")
    Observable<RestCodeResponse> addMonitor(@Body RequestBody requestBody);

    /**
     * 从观察名单中移除
     *
     * @return
     */
    @POST("https://gateway.app.example/appapi/liveStudio/removeMonitor")
    Observable<RestCodeResponse> removeMonitor(@Body RequestBody requestBody);

    /**
     * 推荐直播列表
     *
     * @return
     */
    @GET("https://gateway.app.example/appapi/liveStudio/getRecommendLiveStudio")
    Observable<RestCodeResponse<List<RecommendLiveEntry>>> getRecommendLive(@Query("studioId") String studioId);

    /**
     * 获取非比赛直播的免费支持次数
     *
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleSupport/getNonScheduleLiveFreeSupportCount")
    Observable<RestCodeResponse<Integer>> getNonMatchFreeCount(@Query("liveContentId") String liveContentId);


    /**
     * 获取弹出直播间
     * @return
     */
    @GET("https://gateway.app.example/appapi/liveStudio/getPopUpsLive")
    Observable<RestCodeResponse<List<PopUpsLiveEntry>>>
    getPopUpsLive();

    /**
     * 恢复视频
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/recoverVideo")
    Observable<RestCodeResponse>
    recoverVideo(@Query("sourceId") long scheduleId,@Query("sourceType") int sourceType);


    /**
     * 获取比赛的回放和高光
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getSchedulePlaybackAndHighlights")
    Observable<RestCodeResponse<PlaybackAndHighlightEntry>>
    getPlaybackAndHighlight(@Query("scheduleId") long scheduleId);


    /**
     * 比赛后的第一个高光视频
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getSchedulePersonalHighlights")
    Observable<RestCodeResponse<PersonalHighlightsEntry>>
    getFirstHighlight(@Query("scheduleId") long scheduleId);


    /**
     * 获取排名球员最强视频
     * @param body
     * @return
     */
    @POST("https://gateway.app.example/schedule-service/scheduleAndUserHighlight/getRankPlayerHighlight")
    Observable<RestCodeResponse<List<HighlightItem>>>
    getRankPlayerHighlight(@Body RequestBody body);


    /**
     * 拉流地址
     * @param scheduleId
     * @return
     */
    @GET("https://static.cdn.example/schedule-service_schedule_pull_stream_{scheduleId}.json")
    Observable<RestCodeResponse<ScheduleLivePullStreamInfoEntry>>
    getPullStreamUrl(@Path("scheduleId") String scheduleId,@Query("t") long status);


    /**
     * 用户剩余可用的高光次数
     * @param
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getUserHighlightBalance")
    Observable<RestCodeResponse<Integer>>
    fetchUserAvailableCameraCount(@Query("token") String token);


    /**
     * 增加点赞
     * @param
     * @return
     */
    @POST("https://gateway.app.example/schedule-service/scheduleHighlightParise/addParse")
    Observable<RestCodeResponse>
    addLike(@Body RequestBody body);


    /**
     * 取消点赞
     * @param
     * @return
     */
    @POST("https://gateway.app.example/schedule-service/scheduleHighlightParise/deleteParse")
    Observable<RestCodeResponse>
    cancelLike(@Body RequestBody body);

    /**
     * 添加预约
     * @param
     * @return
     */
    @POST("https://gateway.app.example/schedule-service/scheduleAppointment/addAppointment")
    Observable<RestCodeResponse>
    addAppointmentSchedule(@Body RequestBody body);


    /**
     * 取消预约
     * @param
     * @return
     */
    @POST("https://gateway.app.example/schedule-service/scheduleAppointment/deleteAppointment")
    Observable<RestCodeResponse>
    cancelAppointmentSchedule(@Body RequestBody body);



    /**
     * 金币消费
     * @param body
     * @return
     */
    @POST("https://gateway.app.example/appapi/renleriaCoin/consume")
    Observable<RestCodeResponse>
    consume(@Body RequestBody body);


    /**
     * 会员消费
     * @param body
     * @return
     */
    @POST("https://gateway.app.example/appapi/woaoVip/vipConsume")
    Observable<RestCodeResponse>
    vipAction(@Body RequestBody body);


    /**
     * 获取赛果记录
     * @param
     * @return
     */
    @POST("https://gateway.app.example/appapi/schedule/history/list")
    Observable<RestCodeResponse<ScheduleHistory>>
    getScheduleHistory(@Body RequestBody body,
                       @Query("currentPage") int currentPage,
                       @Query("pageSize") int pageSize);



    /**
     * 获取直播记录
     * @param
     * @return
     */
    @POST("https://gateway.app.example/appapi/liveStudio/getLeagueLiveRecords")
    Observable<RestCodeResponse<RecordsBean<LiveMatchContentEntry>>>
    getLeagueLiveRecords(@Body RequestBody body,
                  @Query("currentPage") int currentPage,
                  @Query("pageSize") int pageSize);



    /**
     * 获取赛程实况记录
     * @param
     * @return
     */
    @POST("https://gateway.app.example/appapi/schedule/listLiveMessage")
    Observable<RestCodeResponse<List<WatchSchedule>>>
    getScheduleLiveMessage(@Body RequestBody body,
                           @Query("currentPage") int currentPage,
                           @Query("pageSize") int pageSize);



    /**
     * 获取比赛和用户的高光
     * @param
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getScheduleAndUserHighlights")
    Observable<RestCodeResponse<HighligthsModel>>
    fetchHighlightUrlList(@Query("token") String token,
                          @Query("scheduleId") String scheduleId);


    /**
     * 获取随机高光
     * @param
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getRandomHighlights")
    Observable<RestCodeResponse<HomeHighLight>>
    fetchRandomHighLight(@Query("token") String token,
                         @Query("currentPage") String currentPage,
                         @Query("pageSize") String pageSize);



    /**
     * 获取好友之前的赛程
     * @param
     * @return
     */
    @GET("https://gateway.app.example/appapi/schedule/getBeforeFriendSchedules")
    Observable<RestCodeResponse<AttentionSchedule>>
    fetchBeforeFriendSchedule(@Query("token") String token,
                              @Query("currentPage") String currentPage,
                              @Query("pageSize") String pageSize);


    /**
     * 获取好友之后的赛程
     * @param
     * @return
     */
    @GET("https://gateway.app.example/appapi/schedule/getAfterFriendSchedules")
    Observable<RestCodeResponse<AttentionSchedule>>
    fetchAfterFriendSchedule(@Query("token") String token,
                             @Query("currentPage") String currentPage,
                             @Query("pageSize") String pageSize);


    /**
     * 记录高光观看历史
     * @param
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/recordWatchHistory")
    Observable<RestCodeResponse<String>>
    fetchRecordWatchHistory(@Query("token") String token,
                             @Query("highlightId") String highlightId,
                             @Query("isFree") boolean isFree,
                             @Query("platform") int platform,
                             @Query("source") int source);


    /**
     * 支持数目
     * @param token
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleSupport/getFreeSupportCount")
    Observable<RestCodeResponse<Integer>>
    fetchTeamFreeSupportCount(@Query("token") String token,
                              @Query("scheduleId") long scheduleId);

    /**
     * 球队的支持数目
     * @param token
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleSupport/getFreeSupportCount")
    Observable<RestCodeResponse<Integer>>
    fetchTeamFreeSupportCount(@Query("token") String token,
                              @Query("scheduleId") long scheduleId,
                              @Query("teamId") long teamId);


    /**
     * 球员支持排行
     * @param scheduleId
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleSupport/getSchedulePlayerSupportRanking")
    Observable<RestCodeResponse<List<PlayerRankRespItem>>>
    fetchPlayerRankInfo(@Query("currentPage") String currentPage,
                        @Query("pageSize") String pageSize,
                        @Query("scheduleId") String scheduleId);



    /**
     * 场次榜单
     * @param
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleSupport/getSupportRanking")
    Observable<RestCodeResponse<ContributionListResponse>>
    fetchContributionList(@Query("currentPage") String currentPage,
                          @Query("pageSize") String pageSize,
                          @Query("scheduleId") String scheduleId);



    /**
     * 球员支持信息
     * @param
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleSupport/getPlayerSupportInfo")
    Observable<RestCodeResponse<List<SupportPlayerInfoResp>>>
    fetchPlayerSupportInfo(@Query("scheduleId") long scheduleId,
                           @Query("teamId") long teamId);


    /**
     * 按条件获取比赛高光
     * @param
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getHighlightsByCondition")
    Observable<RestCodeResponse<PremiumCameraModel>>
    fetchSchedulePremiumCamera(@Query("token") String token,
                       @Query("schedule")long scheduleId,
                       @Query("version") int version);




    /**
     * 送礼物列表信息
     * @param
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleSupport/getSupportGifts")
    Observable<RestCodeResponse<Collection<GiftInfoResponse>>>
    fetchGiftListInfoNew();



    /**
     * 送礼物列表信息
     * @param
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleSupport/getSupportGifts")
    Observable<RestCodeResponse<List<GiftInfoResponse>>>
    fetchGiftListInfo(@Query("version") int version);


    /**
     * 获取赛程支持信息
     * @param
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleSupport/getScheduleSupportInfo")
    Observable<RestCodeResponse<ScheduleSupportInfoMessage>>
    fetchScheduleSupportMessage(@Query("scheduleId") long scheduleId,
                                @Query("userId") long userId,
                                @Query("matchFrontEndStatus") int matchFrontEndStatus);




    /**
     * 获取精彩视频
     * @param
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getUserAllHighlights")
    Observable<RestCodeResponse<List<PremiumCameraRecordResponse>>>
    fetchPlayerAllCamera(@Query("token") String token,
                         @Query("userId") String userId,
                         @Query("needUserHighlights") boolean needUserHighlights);

    /**
     * 获取精彩视频
     * @param
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getHighlightById")
    Observable<RestCodeResponse<PremiumCameraRecordResponse>>
    fetchSpecCameraInfo(@Query("token") String token,
                        @Query("highlightId") String highlightId);


    /**
     * 赠送礼物
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/appapi/scheduleSupport/buySupportProduct")
    Observable<RestCodeResponse<PayWxParams>> buyTeamSupportProduct(@Field("token") String token,
                                                                    @Field("scheduleId") long scheduleId,
                                                                    @Field("teamId") long teamId,
                                                                    @Field("productId") long productId,
                                                                    @Field("sourcePlatform") int sourcePlatform,
                                                                    @Field("playerUserIds") String playerIds);




    /**
     * 观看免费高光
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("https://gateway.app.example/appapi/scheduleHighlightVideo/watchHighlight")
    Observable<RestCodeResponse<Boolean>> fetchUserHasPlayFreeCamera(@Field("token") String token,
                                                                      @Field("highlightId") long highlightId);



    /**
     * 获取用户的高光
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getMyHighlights")
    Observable<RestCodeResponse<PremiumCameraListResponse>>
    fetchUserNotBuyCamera(@Query("token") String token,
                          @Query("needUserHighlights") boolean needUserHighlights);


    /**
     *获取已经购买过的视频
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getMyAllPaidVideoContainsHighlights")
    Observable<RestCodeResponse<PremiumCameraListResponse>>
    fetchUserHasBuyCamera(@Query("token") String token,
                          @Query("needUserHighlights") boolean needUserHighlights);



    /**
     * 获取比赛是否可以试看
     * @param highlightId
     * @return
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/validateWatchHighlight")
    Observable<RestCodeResponse<ValidateWatchHighLight>>
    fetchValidateWatchHighLight(@Query("token") String token,
                                    @Query("highlightId") String highlightId);


    //检查用户是否可以下载视频
    @GET("https://gateway.app.example/appapi/schedule/checkUserDownloadVideo")
    Observable<RestCodeResponse<CheckUserDownloadEntry>> checkUserDownload(@Query("scheduleId") long scheduleId,
                                                                           @Query("sourceId") long sourceId,
                                                                           @Query("videoType") int videoType);


    /**
     * 获取高光价格
     */
    @GET("https://gateway.app.example/appapi/scheduleHighlightVideo/getPrice")
    Observable<RestCodeResponse> getAttentionPriceCoin();



    /**
     * 获取平台公告信息
     */
    @GET("https://gateway.app.example/appapi/liveStudio/getPlatformAnnouncement")
    Observable<RestCodeResponse> getPlatformNotice();

    // ---- live rooms, schedule lists and the ball game recorder of the newer screens (PopUpApiService) ----

    @GET("https://gateway.app.example/appapi/liveStudio/getRoomDetail")
    Observable<RestCodeResponse<LiveRoomEntry>> getRoomDetail(@Query("studioId") String studioId);

    @GET("https://gateway.app.example/appapi/schedule/addLog")
    Observable<RestCodeResponse> addScheduleLog(@Query("scheduleId") String scheduleId);

    @GET("https://gateway.app.example/appapi/schedule/listByDay")
    Observable<RestCodeResponse<List<Schedule>>> getScheduleListByDay(@Query("day") String day, @Query("offset") int offset, @Query("pageSize") int pageSize);

    @POST("https://gateway.app.example/appapi/schedule/matchSchedule")
    Observable<RestCodeResponse<RecordsBean<Schedule>>> getMatchSchedule(@Body RequestBody body, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("https://gateway.app.example/appapi/ballGame/getTxAccount")
    Observable<RestCodeResponse<TxAccount>> getTxAccount();

    @GET("https://gateway.app.example/appapi/ballGame/detail")
    Observable<RestCodeResponse<BallGameDetailEntry>> getGameDetail(@Query("gameId") long gameId);

    @GET("https://gateway.app.example/appapi/ballGame/matchDetail")
    Observable<RestCodeResponse<BallGameMatchDetailEntry>> getGameMatchDetail(@Query("matchId") long matchId);

    @POST("https://gateway.app.example/appapi/ballGame/qrCode")
    Observable<RestCodeResponse<String>> getGameQrCode(@Body RequestBody body);

    @GET("https://gateway.app.example/appapi/ballGame/player")
    Observable<RestCodeResponse<BallGamePlayerEntry>> getBallGamePlayer(@Query("matchId") long matchId);

    @GET("https://gateway.app.example/appapi/ballGame/statisticsData")
    Observable<RestCodeResponse<List<GameData>>> getBallGameStatisticsData(@Query("matchId") long matchId);

    @GET("https://gateway.app.example/appapi/ballGame/statisticsItem")
    Observable<RestCodeResponse<List<GameStatisticsItem>>> getBallGameStatisticsItem();

    @GET("https://gateway.app.example/appapi/ballGame/allPlayer")
    Observable<RestCodeResponse<List<GamePlayer>>> gameGetAllPlayer(@Query("matchId") long matchId);

    @GET("https://gateway.app.example/appapi/ballGame/start")
    Observable<RestCodeResponse> gameStart(@Query("matchId") long matchId);

    @POST("https://gateway.app.example/appapi/ballGame/startNew")
    Observable<RestCodeResponse> gameStartNew(@Body RequestBody body);

    @GET("https://gateway.app.example/appapi/ballGame/heart")
    Observable<RestCodeResponse> gameHeart(@Query("matchId") long matchId);

    @GET("https://gateway.app.example/appapi/ballGame/later")
    Observable<RestCodeResponse> gameLater(@Query("matchId") long matchId);

    @GET("https://gateway.app.example/appapi/ballGame/end")
    Observable<RestCodeResponse<String>> gameEnd(@Query("matchId") long matchId);

    @GET("https://gateway.app.example/appapi/ballGame/signUp")
    Observable<RestCodeResponse> gameSignUp(@Query("matchId") long matchId, @Query("memberId") long memberId);

    @POST("https://gateway.app.example/appapi/ballGame/batchEnterPlayer")
    Observable<RestCodeResponse<String>> gameBatchEnterPlayer(@Body RequestBody body);

    @POST("https://gateway.app.example/appapi/ballGame/addPasser")
    Observable<RestCodeResponse<Long>> gameAddPasser(@Body RequestBody body);

    @POST("https://gateway.app.example/appapi/ballGame/editPlayerRemark")
    Observable<RestCodeResponse<String>> gameEditPlayerRemark(@Body RequestBody body);

    @POST("https://gateway.app.example/appapi/ballGame/uploadPlayback")
    Observable<RestCodeResponse> gameUploadPlayback(@Body RequestBody body);

    @POST("https://gateway.app.example/appapi/ballGame/uploadRecord")
    Observable<RestCodeResponse<List<UploadResultEntry>>> gameUploadRecord(@Body RequestBody body);

    @POST("https://gateway.app.example/appapi/ballGame/deleteRecord")
    Observable<RestCodeResponse> gameDeleteRecord(@Body RequestBody body);

    @GET("https://gateway.app.example/appapi/liveStudio/getPullStreamInfo")
    Observable<RestCodeResponse<ScheduleLivePullStreamInfoEntry>> getStudioPullStreamInfo(@Query("studioId") String studioId);
}
