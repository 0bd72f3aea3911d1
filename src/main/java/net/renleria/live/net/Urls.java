/*
 * Central catalogue of server addresses for the app. A few bare host names feed base URLs, such as
 * the gateway root plus a service prefix ending in a slash, and a long list of endpoint constants
 * appends a relative path to one of those bases. A static block fills two maps, named test and
 * pre, that pair the same host keys with alternative base addresses. The only other static state
 * is the String constants. A handful of static helpers build derived values: an OAuth invitation
 * link from a Schedule, page URLs with a userId query parameter, and the current account code put
 * into request parameters for two HTTP client styles.
 */
package net.renleria.live.net;

import java.util.HashMap;
import java.util.Map;

import com.loopj.android.http.RequestParams;

import net.renleria.biz.AccountBiz;
import net.renleria.mvp.db.Schedule;

/**
 * Urls define
 */
@SuppressWarnings("JavaDoc")
public class Urls {

    /**
     * Bare host with no scheme. Among the shown code, it is read only by the two invitation
     * builders, where it replaces WEB_ROOT inside an http redirect address. The feed and
     * explain-image constants further down spell the same host out literally, so they do not
     * follow a change made here.
     */
    public static final String portalHost = "www.sportsportal.example";
    /**
     * Feeds staticBaseUrl, staticOriginUrl and the staticHost entries in both override maps, so
     * editing it moves all of them together. emergencyNoticeUrl writes the host as a literal and
     * has to be edited separately.
     */
    public static final String staticHost = "static.sportscdn.example";

    /**
     * Key under which both override maps store the game SDK base. gameSdkBaseUrl below repeats
     * this host as a literal rather than concatenating it, so the two values have to be kept in
     * step by hand.
     */
    public static final String gameSdkHost = "h5sdk.gamesdk.example";
    /**
     * Uses plain http and keeps a trailing slash. This exact string is the value stored for
     * gameSdkHost in both override maps.
     */
    public static final String gameSdkBaseUrl = "http://h5sdk.gamesdk.example/";

    public static final String staticBaseUrl = "https://"+staticHost+"/";
    /**
     * Differs from staticBaseUrl only by the missing trailing slash. A path appended to it must
     * therefore bring its own leading slash, or it would run straight into the host name.
     */
    public static final String staticOriginUrl = "https://" + staticHost;

    /**
     * Shared key in both override maps that selects the replacement for the production gateway
     * root. It is also the host inside gatewayBaseUrl, so every service base below sits under it.
     */
    public static final String gatewayHost = "gatewayapi.sportsapp.example";
    /**
     * Root of almost every endpoint in this class. Each service prefix below adds a name and a
     * trailing slash, so endpoint paths are appended directly with no leading slash.
     */
    public static final String gatewayBaseUrl = "https://"+gatewayHost+"/";

    /**
     * Has no trailing slash, unlike gatewayBaseUrl. It is read only as the gateway value in
     * preHostOverrides.
     */
    public static final String preGatewayUrl = "https://preapi.sportsapp.example";
    /**
     * Also has no trailing slash. It is read only as the gateway value in testHostOverrides.
     */
    public static final String testGatewayUrl = "https://apigateway.test.sportsapp.example";

    public static final String socketServiceBaseUrl = gatewayBaseUrl + "socket-service/";
    /**
     * The path is official/m/ under the gateway. It repeats officialBaseUrl's prefix and adds m/,
     * but it is concatenated from gatewayBaseUrl on its own. Changing officialBaseUrl therefore
     * does not move this base.
     */
    public static final String officialMBaseUrl = gatewayBaseUrl + "official/m/";
    /**
     * Base for the competition-service endpoints, such as the team create and update calls and the
     * teamplayer add and update calls.
     */
    public static final String competitionBaseUrl = gatewayBaseUrl + "competition-service/";
    /**
     * The most heavily used base. Many endpoints under it end in .json and others do not, and the
     * suffix is part of the path the server expects.
     */
    public static final String webApiBaseUrl = gatewayBaseUrl + "webapi/";
    /**
     * Base for appapi endpoints. Some later constants reach the same prefix by writing
     * gatewayBaseUrl plus "appapi/" instead of using this field.
     */
    public static final String appApiBaseUrl = gatewayBaseUrl + "appapi/";
    /**
     * Base for the acapi login and account endpoints. exchangeTokenUrl, getTokenUrl and similar
     * constants build the same prefix by hand from gatewayBaseUrl.
     */
    public static final String accountApiBaseUrl = gatewayBaseUrl + "acapi/";
    /**
     * Base for schedule-service calls. sendLiveReportFocusListUrl spells out the same prefix by
     * hand instead of using this field.
     */
    public static final String scheduleServiceBaseUrl = gatewayBaseUrl + "schedule-service/";
    /**
     * Only posterBackgroundImageUrl is built on this base. It points to a file under explain/
     * rather than to an API call.
     */
    public static final String officialBaseUrl = gatewayBaseUrl + "official/";

    /**
     * Keys are bare host names. Values are a scheme plus host, with a trailing slash only on the
     * game SDK entry. The reference is final, but the HashMap itself can still be changed by any
     * code that holds it.
     */
    public static final Map<String, String> testHostOverrides;
    /**
     * Holds the same five keys as testHostOverrides. Only the values for the gateway host and for
     * the rest host differ between the two maps.
     */
    public static final Map<String, String> preHostOverrides;

    static {
        // Runs once, when the class is initialised, after the constant fields above have their
        // values. It is the only place either map is filled.
        testHostOverrides = new HashMap<>();
        // Points the gateway host at the test gateway root. Base URLs built from gatewayBaseUrl
        // keep their own trailing slash, but this value has none.
        testHostOverrides.put(gatewayHost, testGatewayUrl);
        testHostOverrides.put(staticHost, "https://" + staticHost);
        // Reuses gameSdkBaseUrl, so this value is identical to the one in the pre map and, unlike
        // the others, ends in a slash.
        testHostOverrides.put(gameSdkHost, gameSdkBaseUrl);
        // The rest host maps to a different host name here than in the pre map, where the entry
        // for the same key maps the host to itself.
        testHostOverrides.put("rest.zhibo.tv", "http://t100-rest.zhibo.tv");
        // Maps the host to itself over plain http. The pre map stores the same pair.
        testHostOverrides.put("www.zhibo.tv", "http://www.zhibo.tv");

        // Built the same way as the test map, key for key, so a key added to one map has no
        // counterpart in the other unless it is added here too.
        preHostOverrides = new HashMap<>();
        // The gateway host is swapped for the pre gateway root. Like the test value, this root has
        // no trailing slash.
        preHostOverrides.put(gatewayHost, preGatewayUrl);
        preHostOverrides.put(staticHost, "https://" + staticHost);
        preHostOverrides.put(gameSdkHost, gameSdkBaseUrl);
        // Here the rest host maps to an http address on its own name, which is the point where
        // this map differs from the test map.
        preHostOverrides.put("rest.zhibo.tv", "http://rest.zhibo.tv");
        preHostOverrides.put("www.zhibo.tv", "http://www.zhibo.tv");
    }

    @Deprecated
    public static final String initLeagueUrl = officialMBaseUrl + "league/init";
    /**
     * The endpoint constants from here on are plain concatenations of a base and a relative path.
     * The base alone decides which service and gateway prefix a request reaches.
     */
    public static final String getPlayerTeamsUrl = webApiBaseUrl + "upload/player/team/gets.json";
    public static final String updateUserUrl = officialMBaseUrl + "user/update";
    public static final String isUserHaveCareerUrl = officialMBaseUrl + "isUserHaveCareer";
    public static final String appSupportUrl = webApiBaseUrl + "schedule/app/support";
    public static final String statisticsListUrl = webApiBaseUrl + "app/league/statisticslist.json";
    public static final String onSeasonUrl = webApiBaseUrl + "app/league/on_season/get.json";
    /**
     * Part of a group of liverecord endpoints: a single upload here, a batch upload, a queue form,
     * and an error-log path. The delete endpoints for the same records are built later from
     * gatewayBaseUrl with a webapi/ prefix.
     */
    public static final String uploadLiveRecordUrl = webApiBaseUrl + "upload/liverecord/upload.json";
    public static final String liveRecordErrorLogUrl = webApiBaseUrl + "upload/liverecord/error/log.json";
    public static final String uploadLiveRecordsUrl = webApiBaseUrl + "upload/liverecord/uploads.json";
    /**
     * Shares the upload/liverecord/uploads path with the batch endpoint above and adds
     * /queue.json. A mistyped segment in either would still produce a valid-looking string.
     */
    public static final String liveRecordUploadQueueUrl = webApiBaseUrl + "upload/liverecord/uploads/queue.json";

    /**
     * The livemessage pair mirrors the liverecord pair: singular upload here and batch upload
     * next. The matching delete endpoint appears much later.
     */
    public static final String uploadLiveMessageUrl = webApiBaseUrl + "upload/livemessage/upload.json";
    public static final String uploadLiveMessagesUrl = webApiBaseUrl + "upload/livemessage/uploads.json";

    /**
     * Endpoints under app/playermessage/ in webapi cover dealing, summary, list, count, and team
     * apply or edit actions.
     */
    public static final String dealPlayerMessageUrl = webApiBaseUrl + "app/playermessage/deal.json";
    public static final String updateUploadPlayerUrl = webApiBaseUrl + "upload/player/update.json";
    public static final String teamSettingUrl = officialMBaseUrl + "team/setting";
    public static final String leagueUrl = officialMBaseUrl + "league";
    public static final String teamPlayersUrl = officialMBaseUrl + "team/players";
    /**
     * Resolves to official/m/player. Several other constants extend the same path, such as
     * player/applyInTeam, player/others and player/update, which is held in playerUrl_v5.
     */
    public static final String player = officialMBaseUrl + "player";
    public static final String friendsUrl = webApiBaseUrl + "app/user/friends.json";
    /**
     * Like some other webapi paths, this one has no .json suffix, while neighbouring user
     * endpoints do. The string is sent as written.
     */
    public static final String findUserByPhoneUrl = webApiBaseUrl + "app/user/findbyphone";
    public static final String enterTeamUrl = officialMBaseUrl + "player/applyInTeam";
    public static final String getTeamUrl = webApiBaseUrl + "team/get.json";
    public static final String otherPlayersUrl = officialMBaseUrl + "player/others";
    public static final String getTeamAdminsUrl = officialMBaseUrl + "team/admins";

    public static final String uploadPlayerHeadPathUrl = webApiBaseUrl + "player/headpath/upload.json";
    /**
     * Official m/ endpoints sit under the path where, per wrapRequestWithCode's note, the account
     * code is passed as "code".
     */
    public static final String uploadScheduleUrl = officialMBaseUrl + "uploadSchedule";
    public static final String uploadSportsCenterUrl = officialMBaseUrl + "uploadSportsCenter";
    public static final String unbundlingDataUrl = officialMBaseUrl + "admin/unbundlingData";
    public static final String updatePlayerJsonUrl = webApiBaseUrl + "player/update.json";
    public static final String getSeasonTeamsUrl = webApiBaseUrl + "team/season/gets.json";
    public static final String seasonPlayersUrl = webApiBaseUrl + "player/season/gets.json";
    public static final String fansUrl = webApiBaseUrl + "app/user/fans.json";
    public static final String bindPhoneJsonUrl = webApiBaseUrl + "app/user/bindPhone.json";

    public static final String teamPlayerUserListUrl = webApiBaseUrl + "teamplayer/user/list.json";
    public static final String seasonGroupListUrl = webApiBaseUrl + "seasongroup/v1/list.json";

    public static final String playerMessageSummaryUrl = webApiBaseUrl + "app/playermessage/summary/get.json";
    public static final String playerMessageListUrl = webApiBaseUrl + "app/playermessage/list.json";
    public static final String playerMessageCountUrl = webApiBaseUrl + "app/playermessage/count/get.json";
    public static final String getLeaguesUrl = webApiBaseUrl + "app/league/gets.json";
    public static final String leagueUserUrl = webApiBaseUrl + "app/league/user.json";

    public static final String currentSeasonUrl = webApiBaseUrl + "app/league/currentSeason.json";
    public static final String editTeamApplyToJoinLeagueUrl = webApiBaseUrl + "app/playermessage/teamapplytojoinleague/edit.do.json";
    public static final String applyTeamInfoUrl = webApiBaseUrl + "app/playermessage/apply/teaminfo.json";
    public static final String teamContentsUrl = webApiBaseUrl + "team/contents.json";
    public static final String createTeamUrl = officialMBaseUrl + "team/create";

    public static final String getUserUrl = webApiBaseUrl + "app/user/get.json";
    public static final String userScheduleCountUrl = webApiBaseUrl + "app/user/schedulecount.json";
    /**
     * Holds the literal token {scheduleId} in its path. The token has to be replaced with a real
     * id before the request is sent, or the braces reach the server unchanged.
     */
    public static final String getScheduleByIdUrl = officialMBaseUrl + "schedule/get/{scheduleId}";
    public static final String leaguePlayerDataUrl = webApiBaseUrl + "app/league/player/data.json";
    /**
     * One of the appapi endpoints. Unlike many webapi paths, appapi paths carry no file suffix.
     */
    public static final String unreadMessageUrl = appApiBaseUrl + "user/getUnreadMessageByUserId";
    public static final String getPlayerSeasonTeamsUrl = webApiBaseUrl + "upload/player/seasonteam/gets.json";
    /**
     * The competition-service teamplayer endpoints include this one, addPlayerForWarUrl,
     * updateCompetitionTeamPlayerUrl and addTeamPlayerUrl. All of them share the same base and
     * teamplayer/ segment.
     */
    public static final String updatePlayerForWarUrl = competitionBaseUrl + "teamplayer/updatePlayerForAboutWar";

    public static final String appendPlayerSeasonTeamUrl = webApiBaseUrl + "upload/player/seasonteam/append.json";
    public static final String updateSeasonTeamStateUrl = webApiBaseUrl + "upload/player/seasonteam/state/update.json";
    public static final String deletePlayerSeasonTeamUrl = webApiBaseUrl + "upload/player/seasonteam/delete.json";
    public static final String updatePlayerTeamUrl = officialMBaseUrl + "team/player/update";
    public static final String playerSignoutUrl = officialMBaseUrl + "team/player/signout";
    public static final String unclaimedPlayerTeamUrl = webApiBaseUrl + "player/team/not/claimed.json";
    public static final String unclaimedSeasonTeamPlayerUrl = webApiBaseUrl + "player/seasonteam/not/claimed.json";
    public static final String createLeagueWithCheckUrl = officialMBaseUrl + "league/createWithCheck";
    public static final String editTeamInfoUrl = webApiBaseUrl + "app/playermessage/edit/teaminfo.json";
    //创建一个新球队
    public static final String createTeamForAppUrl = competitionBaseUrl + "team/addForApp";

    //修改一个球队信息
    public static final String updateTeamForAppUrl = competitionBaseUrl + "team/updateForApp";

    public static final String imageUploadUrl = webApiBaseUrl + "image/upload.json";
    public static final String applyTeamToJoinLeagueUrl = webApiBaseUrl + "app/playermessage/teamapplytojoinleague/apply.do.json";

    public static final String adminMessagesUrl = officialMBaseUrl + "admin/messages";

    /**
     * The path segment {platform} is a placeholder that has to be substituted before use. Its name
     * matches the value of platformParam, and the third-party names defined further down (weibo,
     * weixin, qq) are the strings available for such segments.
     */
    public static final String bindWithCheckUrl = webApiBaseUrl + "app/{platform}/bindwithcheck.json";
    public static final String verifyChildClaimUrl = webApiBaseUrl + "family/claim/child/verify";


    public static final String applyParentUrl = webApiBaseUrl + "app/user/apply/parent";
    public static final String choseClaimUserUrl = webApiBaseUrl + "app/userconnect/chose/claim/user";
    public static final String claimedUserConnectUrl = webApiBaseUrl + "app/userconnect/claimed";
    public static final String updateUserPlayerUrl = webApiBaseUrl + "app/user/player/update.json";

    // 获取选手身份认证状态
    public static final String idCardStatusUrl = webApiBaseUrl + "schedulelive/idcard/status";

    /**
     * Not tied to any base. It uses plain http to a caller-supplied {ip} on port 8090, so the
     * placeholder has to be replaced with a reachable address before the call.
     */
    public static final String localIpUrl = "http://{ip}:8090/getLocalIp.json";
    /**
     * Same host placeholder and port as localIpUrl. Both strings have to receive the same {ip}
     * value to reach the same device.
     */
    public static final String liveDataUrl = "http://{ip}:8090/getLiveData.json";

    public static final String deletePlayerTeamUrl = officialMBaseUrl + "team/player/delete";
    //正在直播列表
    public static final String liveSchedulesUrl = webApiBaseUrl + "schedule/live/gets.json";
    public static final String scheduleUserUrl = webApiBaseUrl + "schedule/user.json";
    //获取比赛最新直播的节点
    public static final String latestLiveScheduleUrl = webApiBaseUrl + "schedule/live/latest.json";
    //获取单场直播的源
    public static final String getScheduleLiveUrl = webApiBaseUrl + "schedulelive/get.json";

    /**
     * The schedulelive endpoints are split between appapi, such as this watch call and
     * getRoomBack, and webapi, such as get, end, verify, bindroomV2 and updateModifyTime.
     */
    public static final String watchScheduleLiveUrl = appApiBaseUrl + "schedulelive/watchScheduleLive";

    public static final String endScheduleLiveUrl = webApiBaseUrl + "schedulelive/end.json";
    public static final String updateScheduleUrl = webApiBaseUrl + "schedule/update.json";
    public static final String getScheduleUrl = webApiBaseUrl + "schedule/get.json";
    //获取live source
    public static final String scheduleLivesUrl = webApiBaseUrl + "schedule/lives.json";
    /**
     * Has no suffix and carries V2 in its path, while the neighbouring schedule endpoints end in
     * .json.
     */
    public static final String bindRoomV2Url = webApiBaseUrl + "schedulelive/bindroomV2";
    public static final String userDataUrl = officialMBaseUrl + "user/data";
    public static final String teamDataUrl = officialMBaseUrl + "team/data";

    public static final String verifyEncodeUrl = officialMBaseUrl + "verifyEncode";
    public static final String verifyScheduleLiveUrl = webApiBaseUrl + "schedulelive/verify";
    public static final String updateModifyTimeUrl = webApiBaseUrl + "schedulelive/updateModifyTime";
    public static final String manageUserUrl = officialMBaseUrl + "user/manage";

    public static final String loadLatestTeamScheduleUrl = officialMBaseUrl + "team/schedule/loadLatest";
    @Deprecated
    public static final String loadBottomTeamScheduleUrl = officialMBaseUrl + "team/schedule/loadBottom";
    //获取直播列表
    public static final String liveScheduleListUrl = webApiBaseUrl + "schedule/get/live/list.json";

    //user信息查询
    public static final String getUserInfoUrl = webApiBaseUrl + "app/user/get/info.json";
    //user信息查询
    public static final String getUserEditUrl = webApiBaseUrl + "app/user/get/edit.json";
    public static final String scheduleHeadUrl = webApiBaseUrl + "schedule/get/head.json";

    public static final String getLeagueUrl = webApiBaseUrl + "app/league/get.json";

    public static final String forfeitScheduleUrl = webApiBaseUrl + "upload/schedule/forfeit.json";


    public static final String enterSchedulePlayerUrl = webApiBaseUrl + "upload/schedule/player/enter.json";

    /**
     * An appapi path. onlineLiveStatusUrl further down reaches a separate status path under
     * onlineUserCount/.
     */
    public static final String liveStatusUrl = appApiBaseUrl + "schedule/live/status";

    //聊天会话Id 获取
    public static final String chatRoomIdUrl = appApiBaseUrl + "liveStudio/getJChatRoomId";

    //获取比赛人员
    public static final String scheduleWorkersUrl = webApiBaseUrl + "schedule/workers.json";

    public static final String getLeaguesByNameUrl = webApiBaseUrl + "app/league/getsByLeagueName.json";

    /**
     * The first of many scheduleHighlightVideo endpoints on appapi. They all share that segment,
     * so a rename on the server side touches every one of them.
     */
    public static final String myHighlightsUrl = appApiBaseUrl + "scheduleHighlightVideo/getMyHighlights";

    /**
     * The three Param strings and the three Source strings hold equal values in pairs. Each is
     * kept as its own field, so either set can change without affecting the other.
     */
    public static final String platformParam = "platform";

    /**
     * The weibo, weixin and qq strings are plain identifiers, not URLs. They are suited for
     * filling segments like {platform}.
     */
    public static final String weiboParam = "weibo";

    public static final String weixinParam = "weixin";

    public static final String qqParam = "qq";

    /**
     * Equal in value to weiboParam but a separate constant. Code comparing against one will still
     * match a string taken from the other.
     */
    public static final String weiboSource = "weibo";

    public static final String weixinSource = "weixin";

    public static final String qqSource = "qq";

    /**
     * From here on, official/m/ and webapi endpoints alternate freely. The base each constant uses
     * cannot be inferred from its neighbours and has to be read from its own line.
     */
    public static final String profileHeadUrl = officialMBaseUrl + "getProfileHead";

    public static final String createTeamLeaderUrl = officialMBaseUrl + "team/leader/create";
    public static final String deleteTeamLeaderUrl = officialMBaseUrl + "team/leader/delete";
    /**
     * bindPhoneUrl and changeLoginPhoneUrl use official/m/. bindPhoneJsonUrl, changeUserPhone and
     * bindAccountPhoneUrl reach other bases with similar names.
     */
    public static final String bindPhoneUrl = officialMBaseUrl + "phoneNum";

    /**
     * Lives under official/m/. changePhoneUrl in acapi and changeUserPhone in webapi are separate
     * endpoints with near-identical names.
     */
    public static final String changeLoginPhoneUrl = officialMBaseUrl + "changePhoneNum";

    public static final String bindUserConnectV2Url = webApiBaseUrl + "app/userconnect/v2/apply";
    public static final String unbindUserConnectV2Url = webApiBaseUrl + "app/userconnect/v2/unbind";

    /**
     * The auth_code family in webapi also includes getforbind, check.json, and the two
     * phone-existence variants defined later.
     */
    public static final String appAuthCodeUrl = webApiBaseUrl + "app/auth_code/fetch";

    public static final String getBindUserCode = webApiBaseUrl + "app/auth_code/getforbind";

    public static final String verifyCardNumUrl = webApiBaseUrl + "app/user/cardnum/verify";

    public static final String cardNumAppealUrl = webApiBaseUrl + "app/user/cardnum/appeal";

    public static final String scheduleInfoUrl = webApiBaseUrl + "schedule/get/info.json";

    public static final String verifyCodeUrl = webApiBaseUrl + "app/auth_code/check.json";

    public static final String getUserIdentityStatusUrl = webApiBaseUrl + "app/user/identity/status";

    public static final String idTypeListUrl = webApiBaseUrl + "app/user/idtype/list";

    /**
     * Resolves to appapi league/queryFollowed despite its short field name.
     */
    public static final String queryLee = appApiBaseUrl + "league/queryFollowed";

    /**
     * Written as a full http literal with the portal host inline, not built from portalHost. The
     * video and album feeds below follow the same pattern.
     */
    public static final String blogFeedUrl = "http://www.sportsportal.example/feed/blog";

    public static final String videoFeedUrl = "http://www.sportsportal.example/feed/video";

    /**
     * Shares its host with the two feeds above. All three change only by editing each literal.
     */
    public static final String albumFeedUrl = "http://www.sportsportal.example/feed/album";

    public static final String teamManageUrl = officialMBaseUrl + "team/manage";

    public static final String bindSubjectUrl = appApiBaseUrl + "league/bindSubject";

    /**
     * Under webapi app/league/get/, as are seasonTeamUrl and stageUrl later. They differ only in
     * the final segment.
     */
    public static final String sportCenterUrl = webApiBaseUrl + "app/league/get/sportcenter.json";

    public static final String addLeagueForAppUrl = appApiBaseUrl + "league/addForApp";

    public static final String seasonUrl = officialMBaseUrl + "league/seasons";

    public static final String createSeasonUrl = officialMBaseUrl + "league/season/create";

    public static final String teamInfoUrl = officialMBaseUrl + "team/info";

    public static final String listAllSubjectUrl = appApiBaseUrl + "league/listAllSubjects";

    /**
     * Built from gatewayBaseUrl plus common-service/, a service with no base field of its own.
     */
    public static final String getChildAreaCodeUrl = gatewayBaseUrl + "common-service/areaCode/getChileNode";

    public static final String checkLeagueNameUrl = appApiBaseUrl + "league/checkLeagueName";

    /**
     * A full literal on the static host rather than staticBaseUrl plus a file name, so it does not
     * follow changes to staticHost.
     */
    public static final String emergencyNoticeUrl = "https://static.sportscdn.example/emergency_notice.json";

    public static final String getTeamPlayerEditUrl = webApiBaseUrl + "teamplayer/get/edit.json";

    public static final String updateTeamPlayerJsonUrl = webApiBaseUrl + "teamplayer/update.json";

    public static final String updateTeamPlayerEditUrl = webApiBaseUrl + "teamplayer/edit/update.json";

    public static final String workerStatisticsUrl = webApiBaseUrl + "worker/statistics.json";

    public static final String uploadWorkerIconUrl = webApiBaseUrl + "worker/icon/upload.json";

    public static final String seasonLeagueUrl = webApiBaseUrl + "season/league.json";

    public static final String getTeamsByNameUrl = webApiBaseUrl + "team/getsByName.json";

    public static final String addWorkerUrl = webApiBaseUrl + "worker/add.do.json";

    public static final String deleteWorkerScheduleUrl = webApiBaseUrl + "worker/schedule/delete.json";

    public static final String getUsersByNameUrl = webApiBaseUrl + "app/user/list/getByName.json";

    public static final String teamUserUrl = webApiBaseUrl + "team/user.json";

    public static final String teamUserManageUrl = webApiBaseUrl + "team/user/manage.json";

    public static final String destroySeasonTeamUrl = officialMBaseUrl + "league/seasonTeam/destory";

    public static final String enterLeagueUrl = officialMBaseUrl + "team/enterLeague";

    public static final String getSchedulesByTeamNameUrl = webApiBaseUrl + "schedule/getsByTeamName.json";

    public static final String teamMembersUrl = officialMBaseUrl + "team/members";

    public static final String findRelationByUserUrl = webApiBaseUrl + "family/members";

    public static final String addFriendUrl = officialMBaseUrl + "relation/addFriend";

    public static final String removeFriendUrl = officialMBaseUrl + "relation/removeFriend";

    public static final String applyChildUrl = webApiBaseUrl + "family/apply/child";

    public static final String cancelFamilyUrl = webApiBaseUrl + "family/cancel";

    public static final String updatePasswordUrl = webApiBaseUrl + "app/user/password/update.json";

    public static final String teamPopularityRankingUrl = appApiBaseUrl + "scheduleSupport/getTeamPopularityRanking";

    public static final String schedulePlayerSupportRankingUrl = appApiBaseUrl + "scheduleSupport/getSchedulePlayerSupportRanking";

    public static final String schedulePlaybackAndHighlightsUrl = appApiBaseUrl + "scheduleHighlightVideo/getSchedulePlaybackAndHighlights";

    public static final String scheduleBasicInfoUrl = appApiBaseUrl + "schedule/getScheduleBasicInfo";

    public static final String scheduleContributionRankingUrl = appApiBaseUrl + "scheduleSupport/getScheduleContributionRanking";

    public static final String setTipsUrl = officialMBaseUrl + "settips";

    public static final String getMyAllPaidVideoContainsHighlightsUrl = appApiBaseUrl + "scheduleHighlightVideo/getMyAllPaidVideoContainsHighlights";
    public static final String scheduleIntroUrl = appApiBaseUrl + "schedule/intro";

    public static final String scheduleContentsUrl = webApiBaseUrl + "schedule/contents.json";

    public static final String getBannersUrl = appApiBaseUrl + "recommend/getBanners";

    public static final String getListRecommendUrl = appApiBaseUrl + "recommend/listAllByCondition";

    public static final String myPaidHighlightsInScheduleUrl = appApiBaseUrl + "scheduleHighlightVideo/getMyPaidHighlightsInOneSchedule";
    public static final String myHighlightsInScheduleUrl = appApiBaseUrl + "scheduleHighlightVideo/getMyHighlightsInOneSchedule";
    public static final String userHighlightBalanceUrl = appApiBaseUrl + "scheduleHighlightVideo/getUserHighlightBalance";
    public static final String getAllHighlightProduct = appApiBaseUrl + "scheduleHighlightVideo/getAllHighlightProduct";
    public static final String buyHighlightVideoUrl = appApiBaseUrl + "scheduleHighlightVideo/buyHighlightVideo";

    public static final String highlightPrice = appApiBaseUrl + "scheduleHighlightVideo/getPrice";
    public static final String buyHighlightPackage = appApiBaseUrl + "scheduleHighlightVideo/buyHighlightPackage";
    public static final String userHighlightsInScheduleUrl = appApiBaseUrl + "scheduleHighlightVideo/getUserHighlightsInOneSchedule";
    public static final String randomHighlightsUrl = appApiBaseUrl + "scheduleHighlightVideo/getRandomHighlights";
    public static final String recordWatchHistoryUrl = appApiBaseUrl + "scheduleHighlightVideo/recordWatchHistory";

    public static final String validateWatchHighlightUrl = appApiBaseUrl + "scheduleHighlightVideo/validateWatchHighlight";

    public static final String getHighlightByIdUrl = appApiBaseUrl + "scheduleHighlightVideo/getHighlightById";
    /**
     * Declared with the modifiers in the order final static. This declares the same kind of
     * constant as the static final fields around it.
     */
    public final static String buyHighlights = appApiBaseUrl + "scheduleHighlightVideo/buyHighlights";
    public static final String watchHighlight = appApiBaseUrl + "scheduleHighlightVideo/watchHighlight";
    public static final String recoverVideo = appApiBaseUrl + "scheduleHighlightVideo/recoverVideo";
    public static final String addPrize = webApiBaseUrl + "app/prize/add.json";
    public static final String setPrize = webApiBaseUrl + "app/prize/set.json";
    public static final String listPrizes = webApiBaseUrl + "app/prize/list.json";
    public static final String deletePrize = webApiBaseUrl + "app/prize/delete.json";
    public static final String listPrizesByConditions = appApiBaseUrl + "prize/listByConditions";
    /**
     * copyAddSeason and updateSeason sit under webapi season/. updateSeasonStatusUrl adds
     * update/status.json to the same segment further down.
     */
    public static final String copyAddSeason = webApiBaseUrl + "season/copy_add.json";
    public static final String updateSeason = webApiBaseUrl + "season/update.json";
    public static final String getSnapLive = appApiBaseUrl + "snapLive/get";
    public static final String getPullStreamInfo = appApiBaseUrl + "snapLive/getPullStreamInfo";
    /**
     * Written as gatewayBaseUrl plus "webapi/", which yields the same prefix as webApiBaseUrl. The
     * next three constants do the same.
     */
    public static final String deleteLiveRecordUrl = gatewayBaseUrl + "webapi/upload/liverecord/delete.json";
    public static final String deleteLiveMessageUrl = gatewayBaseUrl + "webapi/upload/livemessage/delete.json";
    public static final String deleteLiveRecordByUniUrl = gatewayBaseUrl + "webapi/upload/liverecord/deleteByUni.json";
    /**
     * Also gatewayBaseUrl plus "webapi/". Editing webApiBaseUrl would not change these four
     * strings.
     */
    public static final String completeScheduleUpload = gatewayBaseUrl + "webapi/upload/schedule/complete.json";
    public static final String updatePrize = webApiBaseUrl + "app/prize/update.json";
    public static final String getMyWalletInfo = appApiBaseUrl + "user/getWalletInfo";
    public static final String createVipOrder = appApiBaseUrl + "appVip/createOrder";
    public static final String getUserVipStatus = appApiBaseUrl + "appVip/getUserAppVipStatus";
    public static final String getVipDetailUrl = appApiBaseUrl + "compAndLeagueVip/getVipDetail";
    public static final String getLeagues2OpenVip = appApiBaseUrl + "compAndLeagueVip/getLeagues2OpenVip";
    public static final String getMyVipLeagues = appApiBaseUrl + "compAndLeagueVip/getMyVipLeagues";
    public static final String openVip = appApiBaseUrl + "compAndLeagueVip/openVip";
    public static final String vipConsume = appApiBaseUrl + "appVip/vipConsume";

    public static final String getTopLeagues = appApiBaseUrl + "league/getTopLeagues";
    public static final String getUserCareerDataUrl = appApiBaseUrl + "user/getUserCareerData";

    /**
     * The playerstatistics endpoints in webapi are user, live/first, live and rank. They share
     * that segment, while the schedule-level statistics sit under schedule/.
     */
    public static final String userPlayerStatisticsUrl = webApiBaseUrl + "playerstatistics/user.json";

    public static final String schedulePlayerStatisticsUrl = webApiBaseUrl + "schedule/playerstatistics/list.json";

    public static final String scheduleTeamStatisticsUrl = webApiBaseUrl + "schedule/teamstatistics/list.json";

    /**
     * A full http literal to an image on the portal host, not derived from portalHost.
     */
    public static final String statisticsExplainImageUrl = "http://www.sportsportal.example/explain/statistics_explain.jpg";

    public static final String firstLivePlayerUrl = webApiBaseUrl + "playerstatistics/live/first.json";

    /**
     * An appapi league path. The season team sort lives here, while season editing lives under
     * official/m/ league/season/.
     */
    public static final String seasonTeamSortUrl = appApiBaseUrl + "league/season/teamSort";

    public static final String livePlayerUrl = webApiBaseUrl + "playerstatistics/live.json";

    public static final String leagueLiveRecordsUrl = appApiBaseUrl + "liveStudio/getLeagueLiveRecords";

    public static final String userHighlightsUrl = appApiBaseUrl + "scheduleHighlightVideo/getUserAllHighlights";

    public static final String scheduleAndUserHighlightsUrl = appApiBaseUrl + "scheduleHighlightVideo/getScheduleAndUserHighlights";

    /**
     * Built from gatewayBaseUrl plus "acapi/", the same prefix as accountApiBaseUrl.
     */
    public static final String ssoAuthurl = gatewayBaseUrl + "acapi/user/ssoAuth";

    /**
     * A fixed external address outside every base and host above, so the override maps cannot
     * redirect it.
     */
    public static final String surveyUrl = "https://www.wjx.top/m/59530629.aspx";

    public static final String logoffUrl = appApiBaseUrl + "user/logoffAccount";

    public static final String teamMediaTopUrl = officialMBaseUrl + "team/media/top";

    public static final String leagueMediaTopUrl = officialMBaseUrl + "league/media/top";

    public static final String leagueSubjectMessageUrl = appApiBaseUrl + "league/leagueSubjectMessage";

    /**
     * The only constant on officialBaseUrl. The path is explain/ under official/, not under
     * official/m/.
     */
    public static final String posterBackgroundImageUrl = officialBaseUrl + "explain/ic_background_poster.jpg";

    /**
     * Static JSON files are read from staticBaseUrl plus a file name. The logoff protocol and
     * service control files follow the same pattern.
     */
    public static final String walivProtocolUrl = staticBaseUrl + "walive_protocol.json";

    public static final String logoffProtocolUrl = staticBaseUrl + "logoff_protocol.json";

    /**
     * The acapi login endpoints include sendSMSCode, byphone, third, app/wechat, bindPhoneDirect,
     * isWeiXinBindUser, retrievePassword and loginByPhone, all under login/.
     */
    public static final String sendSMSCodeUrl = accountApiBaseUrl + "login/sendSMSCode";

    public static final String changePhoneUrl = accountApiBaseUrl + "user/changePhone";

    public static final String deleteMediaListUrl = officialMBaseUrl + "league/media/delete";

    public static final String createProfileAlbumUrl = officialMBaseUrl + "league/media/photo/createAlbum";

    public static final String updatePhotoUrl = officialMBaseUrl + "league/media/photo/uploadPhoto";

    public static final String deleteTeamMediaUrl = officialMBaseUrl + "team/media/delete";

    public static final String genderVerify = officialMBaseUrl + "user/gender/update";

    /**
     * Resolves to acapi login/byphone. loginByPhoneUrl near the end is the separate acapi path
     * login/loginByPhone.
     */
    public static final String byPhoneLoginUrl = accountApiBaseUrl + "login/byphone";

    public static final String thirdLoginUrl = accountApiBaseUrl + "login/third";

    public static final String wechatAppLogin = accountApiBaseUrl + "login/app/wechat";

    public static final String bindPhoneDirectUrl = accountApiBaseUrl + "login/bindPhoneDirect";

    public static final String isWeiXinBindUser = accountApiBaseUrl + "login/isWeiXinBindUser";

    /**
     * Resolves to official/m/ admin/leagueAdmin/update. The two leagueAdmin delete endpoints later
     * share the admin/leagueAdmin/ prefix.
     */
    public static final String uerManageUrl = officialMBaseUrl + "admin/leagueAdmin/update";

    public static final String getSchedulesByWorkerIdUrl = webApiBaseUrl + "schedule/list.json";

    public static final String updateSchedulerRoleUrl = webApiBaseUrl + "worker/schedulerole/update.json";

    public static final String applyInLeagueTeamUrl = officialMBaseUrl + "league/applyIn/selectTeam";

    public static final String doSelectTeamUrl = officialMBaseUrl + "player/applyInLeagueTeam/doSelectTeam";

    public static final String contentUrl = officialMBaseUrl + "content";

    public static final String thirdRegist = accountApiBaseUrl + "regist/third";

    public static final String deleteTeamAdminUrl = officialMBaseUrl + "team/admin/delete";

    public static final String applyRole = webApiBaseUrl + "work/role/apply";

    public static final String putDeviceNumberUrl = accountApiBaseUrl + "user/putDeviceNumber";

    public static final String refereeLevelListUrl = webApiBaseUrl + "work/role/referee/level/list";

    public static final String coachLevelListUrl = webApiBaseUrl + "work/role/coach/level/list";

    public static final String changeUserPhone = webApiBaseUrl + "app/user/changePhone";

    public static final String destroySeasonStageUrl = officialMBaseUrl + "league/season/stage/group/destory";

    public static final String getPlayerSupportInfoUrl = appApiBaseUrl + "scheduleSupport/getPlayerSupportInfo";

    public static final String getFreeSupportCountUrl = appApiBaseUrl + "scheduleSupport/getFreeSupportCount";

    public static final String getNonScheduleLiveFreeSupportCountUrl = appApiBaseUrl + "scheduleSupport/getNonScheduleLiveFreeSupportCount";

    public static final String getScheduleSupportInfoUrl = appApiBaseUrl + "scheduleSupport/getScheduleSupportInfo";

    public static final String getPopularityRankingUrl = appApiBaseUrl + "scheduleSupport/getPopularityRanking";

    public static final String getUserVerifyStatusUrl = appApiBaseUrl + "user/getUserVerifyStatus";

    /**
     * The two aliDescribeVerify endpoints share one appapi segment: one fetches a token and the
     * other fetches a result.
     */
    public static final String aliDescribeVerifyTokenUrl = appApiBaseUrl + "aliDescribeVerify/getToken";
    public static final String verifyResultUrl = appApiBaseUrl + "aliDescribeVerify/getVerifyResult";

    public static final String buyScheduleLive = appApiBaseUrl + "scheduleLiveOrder/buyScheduleLive";
    public static final String getVipInfoByScheduleId = appApiBaseUrl + "compAndLeagueVip/getVipInfoByScheduleId";
    public static final String buyScheduleReplay = appApiBaseUrl + "scheduleLiveOrder/buyScheduleReplay";

    public static final String walletDetail = appApiBaseUrl + "withdraw/getUserRecords";

    /**
     * gatewayBaseUrl plus "appapi/" gives the same prefix as appApiBaseUrl.
     * getUserPlaybackCountUrl, getUserPlaybackListUrl and getMyLiveInfoUrl are built the same way.
     */
    public static final String getAppUserUrl = gatewayBaseUrl + "appapi/user/app/get";

    public static final String addPlayerForWarUrl = competitionBaseUrl + "teamplayer/addPlayerForAboutWar";

    public static final String seasonTeamUrl = webApiBaseUrl + "app/league/get/seasonteam.json";

    public static final String stageUrl = webApiBaseUrl + "app/league/get/stage.json";

    public static final String getUserManageLeaguesUrl = appApiBaseUrl + "league/getUserManageLeagues";

    public static final String banner = appApiBaseUrl + "advertisement/getAdvs";

    public static final String addAdClick = appApiBaseUrl + "advertisement/addClick";

    public static final String getExistContent = webApiBaseUrl + "app/user/existlatest/content.json";

    public static final String userContentList = webApiBaseUrl + "app/user/contentList.json.json";

    public static final String recommendContentsUrl = webApiBaseUrl + "content/recommends.json";

    /**
     * A fixed external support address with its query string already attached. It is not derived
     * from any base, and no override map covers it.
     */
    public static final String supportQqUrl = "https://support.qq.com/product/43902?d-wx-push=1";

    public static final String getLiveMessageListInternal = appApiBaseUrl + "schedule/listLiveMessage";

    public static final String getAllCoinProductUrl = appApiBaseUrl + "appCoin/getAllProduct";

    public static final String coinRechargeRecordUrl = appApiBaseUrl + "virtualOrder/coin/rechare/rgecord";

    public static final String createRechargeOrder = appApiBaseUrl + "appCoin/createOrder";

    public static final String getCoinAccountUrl = appApiBaseUrl + "appCoin/getCoinAccount";

    public static final String updateAppUserUrl = webApiBaseUrl + "app/user/update.json";

    public static final String removeMonitorUrl = appApiBaseUrl + "liveStudio/removeMonitor";

    public static final String addMonitorUrl = appApiBaseUrl + "liveStudio/addMonitor";

    public static final String userRestrictUrl = appApiBaseUrl + "liveStudio/userRestrict";

    public static final String releaseUserRestrictUrl = appApiBaseUrl + "liveStudio/releaseUserRestrict";

    public static final String monthlyRechargeRecordsUrl = appApiBaseUrl + "virtualOrder/month/getRechargeRecords";

    public static final String getLiveRecords = appApiBaseUrl + "snapLive/getMyLiveRecords";

    public static final String getRoomBack = appApiBaseUrl + "schedulelive/room/back/get";

    public static final String setBirthdayUrl = officialMBaseUrl + "setbirthday";

    public static final String leagueEntryUrl = officialMBaseUrl + "league/leagueEntry";

    public static final String createOrUpdateLeagueEntryUrl = officialMBaseUrl + "league/leagueEntry/createOrUpdate";

    public static final String closeLeagueEntryUrl = officialMBaseUrl + "league/leagueEntry/close";

    public static final String retrievePasswordUrl = accountApiBaseUrl + "login/retrievePassword";

    public static final String getBatchUpdateUserUrl = officialMBaseUrl + "user/batchUpdate";

    /**
     * exchangeTokenUrl, getTokenUrl, getPhoneByJverifyUrl and jverificationUrl all spell out
     * gatewayBaseUrl plus "acapi/", matching accountApiBaseUrl.
     */
    public static final String exchangeTokenUrl = gatewayBaseUrl + "acapi/login/exchangeToken";

    public static final String getTokenUrl = gatewayBaseUrl + "acapi/login/getToken";

    public static final String getPhoneByJverifyUrl = gatewayBaseUrl + "acapi/login/getPhoneByJverify";

    public static final String jverificationUrl = gatewayBaseUrl + "acapi/login/jverification";

    /**
     * Built as gatewayBaseUrl plus "webapi/", so it matches webApiBaseUrl plus
     * app/user/login.json.
     */
    public static final String loginUrl = gatewayBaseUrl + "webapi/app/user/login.json";

    public static final String alipayOrderInfoUrl = officialMBaseUrl + "pay/alipay/getOrderInfo";

    public static final String checkUserDownloadVideoUrl = appApiBaseUrl + "schedule/checkUserDownloadVideo";

    /**
     * The playback endpoints sit under appapi schedulelive/, written out from gatewayBaseUrl.
     */
    public static final String getUserPlaybackCountUrl = gatewayBaseUrl + "appapi/schedulelive/getUserPlaybackCountInfo";

    public static final String getUserPlaybackListUrl = gatewayBaseUrl + "appapi/schedulelive/getUserPlaybackList";

    public static final String getMyLiveInfoUrl = gatewayBaseUrl + "appapi/liveStudio/getDetail";

    public static final String getPopUpsLiveUrl = appApiBaseUrl + "liveStudio/getPopUpsLive";

    /**
     * Resolves to webapi qiniu/fetchUpToken, with no .json suffix.
     */
    public static final String fetchQiniuUpTokenUrl = webApiBaseUrl + "qiniu/fetchUpToken";

    public static final String appendPlayerTeamUrl = webApiBaseUrl + "upload/player/team/append.json";
    public static final String getRecommendedLeagues = appApiBaseUrl + "league/getRecommendedLeagues";

    public static final String getOtherAreasLeagues = appApiBaseUrl + "league/getOtherAreasLeagues";

    public static final String getLiveStudioDetailByScheduleIdUrl = appApiBaseUrl + "liveStudio/getStudioDetailByScheduleId";

    public static final String addAthleteUrl = appApiBaseUrl + "snapLive/addAthlete";

    public static final String getAthletesUrl = appApiBaseUrl + "snapLive/getAthletes";

    public static final String startSnapLiveUrl = appApiBaseUrl + "snapLive/start";

    public static final String showSnapLiveEntry = appApiBaseUrl + "snapLive/showEntry";

    public static final String liveLaterUrl = appApiBaseUrl + "snapLive/liveLater";

    public static final String removeMarkSnapLiveUrl = appApiBaseUrl + "snapLive/removeMark";

    public static final String markSnapLiveUrl = appApiBaseUrl + "snapLive/mark";

    public static final String removeSnapLiveUrl = appApiBaseUrl + "snapLive/remove";

    public static final String deleteAthleteUrl = appApiBaseUrl + "snapLive/deleteAthlete";

    public static final String saveSnapLiveUrl = appApiBaseUrl + "snapLive/save";

    /**
     * One of the snapLive endpoints in appapi, a family that also covers start, save, end, mark,
     * removeMark, remove, athlete management, push and pull stream info, and the live list.
     */
    public static final String heartbeatUrl = appApiBaseUrl + "snapLive/heartbeat";

    public static final String pushStreamInfoUrl = appApiBaseUrl + "snapLive/getPushStreamInfo";

    public static final String endSnapLiveUrl = appApiBaseUrl + "snapLive/end";

    /**
     * Despite the field name, the path is webapi schedule/add.do.json.
     */
    public static final String addScheduleObservationUrl = webApiBaseUrl + "schedule/add.do.json";

    public static final String updateStatusUrl = webApiBaseUrl + "updateStatus";

    public static final String playerUrl_v5 = officialMBaseUrl+"player/update";

    /**
     * gatewayBaseUrl plus "schedule-service/" matches scheduleServiceBaseUrl, but this line builds
     * the prefix by hand.
     */
    public static final String sendLiveReportFocusListUrl = gatewayBaseUrl+"schedule-service/liveReportBarrage/addLiveReportBarrage";

    /**
     * A full http literal on the portal host with a {LIVEID} query value that has to be replaced
     * before use. The token is uppercase, unlike {scheduleId}.
     */
    public static final String liveFeedUrl = "http://www.sportsportal.example/feed/live?liveId={LIVEID}";

    public static final String addSeasonTeamUrl = webApiBaseUrl + "team/season/add.json";

    public static final String endSeasonUrl = officialMBaseUrl + "league/season/end";

    public static final String createStageUrl = officialMBaseUrl + "league/season/stage/create";

    public static final String updateStageUrl = officialMBaseUrl + "league/season/stage/update";

    public static final String createSeasonGroupUrl = officialMBaseUrl + "league/seasonGroup/create";

    public static final String addExistLeagueGroupUrl = officialMBaseUrl + "league/seasonGroup/addExistLeagueGroup";

    public static final String destroyStageUrl = officialMBaseUrl + "league/season/stage/destory";

    public static final String seasonGroupUrl = officialMBaseUrl + "league/seasonGroup";

    public static final String leagueGroupTeamsUrl = officialMBaseUrl + "league/groupTeams";

    public static final String batchDealStageGroupTeamUrl = officialMBaseUrl + "league/stageGroupTeam/batchDeal";

    public static final String updateSeasonGroupUrl = officialMBaseUrl + "league/seasonGroup/update";

    public static final String seasonStageUrl = officialMBaseUrl + "league/season/stage";

    public static final String seasonStagesUrl = officialMBaseUrl + "league/season/stages";

    public static final String seasonTeamsUrl = officialMBaseUrl + "league/season/teams";

    public static final String seasonTeamPlayersUrl = officialMBaseUrl + "league/season/team/players";

    public static final String updateSeasonTeamPlayerUrl = officialMBaseUrl + "league/seasonTeamPlayer/update";

    public static final String destroySeasonTeamPlayerUrl = officialMBaseUrl + "league/seasonTeamPlayer/destory";

    public static final String adminMessageUrl = officialMBaseUrl + "admin/message";

    public static final String readScheduleMessageUrl = webApiBaseUrl + "schedule/message/read.json";

    public static final String agreeMessageUrl = officialMBaseUrl + "admin/agreeMessage";

    public static final String denyMessageUrl = officialMBaseUrl + "admin/denyMessage";

    public static final String checkVersionUrl = appApiBaseUrl + "version/checkVersion";

    public static final String deleteRedundantScheduleUrl = officialMBaseUrl + "deleteRedundantSchedule";

    public static final String deleteTeamScheduleUrl = officialMBaseUrl + "team/schedule/delete";

    public static final String changeEncodeUrl = officialMBaseUrl + "changeEncode";

    public static final String queryLeagueAdminUrl = officialMBaseUrl + "queryLeagueAdmin";

    public static final String deleteLeagueAdminUrl = officialMBaseUrl + "admin/leagueAdmin/deleteLeagueAdmin";

    public static final String leagueInfoUrl = officialMBaseUrl + "league/info";

    public static final String seasonSchedulePrizesUrl = webApiBaseUrl + "team/season/schedule_prize/gets.json";

    public static final String listAllTeamPlayersUrl = webApiBaseUrl + "teamplayer/listAll.json";

    public static final String findTeamGamesUrl = webApiBaseUrl + "teamGame/findByTeam.json";

    public static final String deleteTeamGameUrl = webApiBaseUrl + "teamGame/delete.json";

    public static final String createTeamGameUrl = webApiBaseUrl + "teamGame/create.json";

    public static final String batchAddTeamGameUrl = webApiBaseUrl + "live/finish/teamGameBatchAdd.json";

    public static final String updateCompetitionTeamPlayerUrl = competitionBaseUrl + "teamplayer/updateTeamPlayer";

    public static final String loadLatestLeagueScheduleUrl = officialMBaseUrl + "league/schedule/loadLatest";

    public static final String loadBottomLeagueScheduleUrl = officialMBaseUrl + "league/schedule/loadBottom";

    public static final String queryGroupAgainstUrl = officialMBaseUrl + "league/season/stage/group/against/query";

    public static final String deleteGroupAgainstUrl = officialMBaseUrl + "league/season/stage/group/against/delete";

    public static final String updateTeamUrl = officialMBaseUrl + "team/update";

    public static final String createTeamAdminUrl = officialMBaseUrl + "team/admin/create";

    public static final String teamSchedulePricesUrl = officialMBaseUrl + "team/schedulePrices";

    public static final String leagueSchoolsUrl = officialMBaseUrl + "league/schools";

    public static final String searchTeamManageUrl = officialMBaseUrl + "team/manage/search";

    public static final String deleteTeamUrl = officialMBaseUrl + "team/delete";

    public static final String findTrainsByUserUrl = webApiBaseUrl + "train/findByUser.json";

    public static final String batchAddTrainUrl = webApiBaseUrl + "live/finish/trainBatchAdd.json";

    public static final String deleteTrainUrl = webApiBaseUrl + "train/delete.json";

    public static final String saveTrainUrl = webApiBaseUrl + "train/save.json";

    public static final String deleteMyselfLeagueAdminUrl = officialMBaseUrl + "admin/leagueAdmin/deleteMyself";

    public static final String deleteMyselfTeamAdminUrl = officialMBaseUrl + "team/admin/deleteMyself";

    public static final String updatePrizeWinnerSortUrl = officialMBaseUrl + "league/honor/updatePrizeWinnerSort";

    public static final String allSeasonAgainstRankUrl = officialMBaseUrl + "league/rank/stage/against/queryAll/allSeason";

    public static final String groupAgainstSchedulesUrl = officialMBaseUrl + "league/season/stage/group/against/schedules";

    public static final String bindGroupAgainstSchedulesUrl = officialMBaseUrl + "league/season/stage/group/against/bindSchedules";

    public static final String batchDeleteEngineUrl = officialMBaseUrl + "league/engine/batchDelete";

    public static final String addTeamPlayerUrl = competitionBaseUrl + "teamplayer/addTeamPlayer";

    /**
     * The {TYPE} segment sits just before .json. A statistics type string is substituted there to
     * pick the endpoint.
     */
    public static final String seasonGroupStatisticsUrl = webApiBaseUrl + "seasongroup/v1/statistics/{TYPE}.json";

    /**
     * The {login_url} segment is replaced to choose a platform-specific login path.
     * platformRegisterUrl and platformMergeUrl use their own differently named tokens.
     */
    public static final String platformLoginUrl = webApiBaseUrl + "app/{login_url}/login.json";

    /**
     * The {register_path} token differs in name from {login_url} and {merge_url}, so a single
     * generic substitution would not fill all three.
     */
    public static final String platformRegisterUrl = webApiBaseUrl + "app/{register_path}/regist.json";

    /**
     * The getbynoexistphone and getbyexistphone endpoints split code requests by whether the phone
     * number is already registered, as the path names show.
     */
    public static final String authCodeForNewPhoneUrl = webApiBaseUrl + "app/auth_code/getbynoexistphone.json";

    public static final String authCodeForExistPhoneUrl = webApiBaseUrl + "app/auth_code/getbyexistphone.json";

    /**
     * acapi login/loginByPhone. This is a different path from byPhoneLoginUrl, which uses
     * login/byphone.
     */
    public static final String loginByPhoneUrl = accountApiBaseUrl + "login/loginByPhone";

    public static final String unbindPlatformUrl = webApiBaseUrl + "platform/unbind.json";

    public static final String platformUsersUrl = webApiBaseUrl + "platform/user/gets.json";

    public static final String setSeasonGroupSortUrl = webApiBaseUrl + "seasongroup/setSort.json";

    public static final String selectLeagueUrl = webApiBaseUrl + "app/league/select.json";

    public static final String currentStageExistUrl = webApiBaseUrl + "app/league/current_stage/exist.json";

    public static final String leagueTeamDataUrl = webApiBaseUrl + "app/league/team/data.json";

    public static final String priceMenuUrl = webApiBaseUrl + "price/menu.json";

    public static final String getScheduleListUrl = webApiBaseUrl + "schedule/get/list.json";

    public static final String teamScheduleListUrl = webApiBaseUrl + "schedule/team/get/list.json";

    public static final String leagueContentsUrl = webApiBaseUrl + "app/league/contents/list.json";

    public static final String searchScheduleUserUrl = webApiBaseUrl + "schedule/user/search.json";

    public static final String scheduleHistoryListUrl = appApiBaseUrl + "schedule/history/list";

    public static final String webUrlConfigUrl = webApiBaseUrl + "common/weburl.json";

    public static final String liveTeamStatisticsUrl = webApiBaseUrl + "schedule/teamstatistics/live.json";

    public static final String playerStatisticsRankUrl = webApiBaseUrl + "playerstatistics/rank.json";

    public static final String updateSeasonStatusUrl = webApiBaseUrl + "season/update/status.json";

    /**
     * Built from gatewayBaseUrl plus data-service/, a service with no base field of its own.
     */
    public static final String searchByKeyUrl = gatewayBaseUrl + "data-service/search/bykey";

    public static final String schedulePlayerListUrl = webApiBaseUrl + "schedule/player/list.json";

    public static final String scheduleLiveRecordListUrl = webApiBaseUrl + "schedule/liverecord/list.json";

    public static final String seasonWorkerListUrl = webApiBaseUrl + "worker/season/list.json";

    public static final String updateScheduleSportCenterUrl = webApiBaseUrl + "schedule/update/sportcenter.json";

    public static final String deleteUploadPlayerTeamUrl = webApiBaseUrl + "upload/player/team/delete.json";

    public static final String updateTeamStateUrl = webApiBaseUrl + "upload/player/team/state/update.json";

    public static final String updateTeamJsonUrl = webApiBaseUrl + "team/update.json";

    public static final String updateLeagueUrl = webApiBaseUrl + "app/league/update.json";

    /**
     * The user-service prefix is written out from gatewayBaseUrl because no base field exists for
     * it.
     */
    public static final String updatePersonalUserUrl = gatewayBaseUrl + "user-service/user/updateForPersonal";

    public static final String specialsUrl = webApiBaseUrl + "special/gets.json";

    public static final String getRefereeRoleUrl = webApiBaseUrl + "work/role/referee/get";

    public static final String getCoachRoleUrl = webApiBaseUrl + "work/role/coach/get";

    public static final String claimListUrl = appApiBaseUrl + "user/claim/list";

    public static final String teamPlayersWithClaimUrl = webApiBaseUrl + "teamplayer/v2/listwithclaim";

    /**
     * The {merge_url} segment has to be filled before the call. mergeUserUrl right below is a
     * fixed path with no placeholder.
     */
    public static final String platformMergeUrl = webApiBaseUrl + "app/{merge_url}/merge";

    public static final String mergeUserUrl = webApiBaseUrl + "app/user/merge";

    /**
     * A webapi schedulelive path with no .json suffix.
     */
    public static final String huajiaoLiveListUrl = webApiBaseUrl + "schedulelive/huajiao/live/list";

    public static final String scheduleDayListUrl = webApiBaseUrl + "schedule/list/day";

    public static final String supportRankingUrl = appApiBaseUrl + "scheduleSupport/getSupportRanking";

    public static final String buySupportProductUrl = appApiBaseUrl + "scheduleSupport/buySupportProduct";

    public static final String supportGiftsUrl = appApiBaseUrl + "scheduleSupport/getSupportGifts";

    public static final String highlightsByConditionUrl = appApiBaseUrl + "scheduleHighlightVideo/getHighlightsByCondition";

    public static final String onlineLiveStatusUrl = appApiBaseUrl + "onlineUserCount/live/status";

    public static final String activityScheduleEntryUrl = appApiBaseUrl + "activity/league/schedule/entry";

    public static final String friendLeaguesRecentlyUrl = appApiBaseUrl + "league/getFriendLeaguesRecently";

    public static final String beforeFriendSchedulesUrl = appApiBaseUrl + "schedule/getBeforeFriendSchedules";

    public static final String afterFriendSchedulesUrl = appApiBaseUrl + "schedule/getAfterFriendSchedules";

    public static final String onlineUserCountUrl = appApiBaseUrl + "onlineUserCount/count";

    public static final String leaguesByLiveUrl = appApiBaseUrl + "league/listByLive";

    public static final String leagueDetailUrl = appApiBaseUrl + "league/leagueDetail";

    public static final String getDeviceNumberUrl = accountApiBaseUrl + "user/getDeviceNumber";

    /**
     * Holds the same appapi path as monthlyRechargeRecordsUrl above, so the two fields compare
     * equal as strings.
     */
    public static final String coinMonthlyRechargeRecordsUrl = appApiBaseUrl + "virtualOrder/month/getRechargeRecords";

    public static final String coinConsumeUrl = appApiBaseUrl + "appCoin/consume";

    public static final String leagueCreateSelectUrl = appApiBaseUrl + "common/code/leagueCreateSelect";

    public static final String pageInfoUrl = appApiBaseUrl + "appModule/getPageInfo";

    public static final String top3PopularPlayerLogoUrl = appApiBaseUrl + "scheduleSupport/getTop3PopularPlayerLogo";

    public static final String leagueLivingStudioUrl = appApiBaseUrl + "liveStudio/getLeagueLivingStudio";

    public static final String liveContentSupportCountUrl = appApiBaseUrl + "scheduleSupport/getLiveContentSupportCount";

    /**
     * The constants from here to the praise and barrage endpoints all use scheduleServiceBaseUrl.
     */
    public static final String rankPlayerHighlightUrl = scheduleServiceBaseUrl + "scheduleAndUserHighlight/getRankPlayerHighlight";

    public static final String addAppointmentUrl = scheduleServiceBaseUrl + "scheduleAppointment/addAppointment";

    public static final String deleteAppointmentUrl = scheduleServiceBaseUrl + "scheduleAppointment/deleteAppointment";

    public static final String addHighlightPraiseUrl = scheduleServiceBaseUrl + "scheduleHighlightParise/addParse";

    public static final String deleteHighlightPraiseUrl = scheduleServiceBaseUrl + "scheduleHighlightParise/deleteParse";

    public static final String hotBarrageListUrl = scheduleServiceBaseUrl + "liveHotBarrage/listBarrageApp";

    public static final String clickHotBarrageUrl = scheduleServiceBaseUrl + "liveHotBarrage/clickHotBarrage";

    /**
     * The only endpoint built on socketServiceBaseUrl.
     */
    public static final String recentChatMessagesUrl = socketServiceBaseUrl + "scheduleChatRoom/getRecentMessage";

    public static final String schedulePersonalHighlightsUrl = appApiBaseUrl + "scheduleHighlightVideo/getSchedulePersonalHighlights";

    public static final String userPersonalHighlightsUrl = appApiBaseUrl + "scheduleHighlightVideo/getUserPersonalHighlights";

    public static final String platformAnnouncementUrl = appApiBaseUrl + "liveStudio/getPlatformAnnouncement";

    public static final String pageLeagueTeamsUrl = appApiBaseUrl + "league/pageLeagueTeams";

    public static final String recommendLiveStudioUrl = appApiBaseUrl + "liveStudio/getRecommendLiveStudio";

    public static final String zhiboTvServerTypeUrl = appApiBaseUrl + "liveStudio/zhibotv/getServerType";

    public static final String liveStudioUserStatusUrl = appApiBaseUrl + "liveStudio/getUserStatus";

    public static final String bindAccountPhoneUrl = accountApiBaseUrl + "user/bindPhone";

    public static final String schedulePageInitDataUrl = appApiBaseUrl + "schedule/getPageInitData";

    public static final String schedulePageLazyDataUrl = appApiBaseUrl + "schedule/getPageLazyData";

    /**
     * A static JSON file whose name embeds {scheduleId}. The id has to be substituted into the
     * file name before fetching, or the literal braces are requested.
     */
    public static final String schedulePullStreamUrl = staticBaseUrl + "schedule-service_schedule_pull_stream_{scheduleId}.json";

    /**
     * A fixed static JSON file: staticBaseUrl plus service_control.json.
     */
    public static final String serviceControlUrl = staticBaseUrl + "service_control.json";

    public static final String userWithdrawUrl = appApiBaseUrl + "withdraw/app/userWithdraw";

    public static final String liveListToStartUrl = appApiBaseUrl + "snapLive/getLiveList2Start";

    /**
     * Together with listSubjectsByUserIdUrl, this spells out gatewayBaseUrl plus subject-service/,
     * which has no base field of its own.
     */
    public static final String bindLeagueCheckUrl = gatewayBaseUrl + "subject-service/equitySetting/bindLeagueCheck";

    public static final String listSubjectsByUserIdUrl = gatewayBaseUrl + "subject-service/subject/listAllSubjectsByUserId";

    // 约战比赛邀请工作人员的微信授权链接
    public static String battleScheduleWorkerInvitation(Schedule schedule) {
        // Each replace call swaps every case-sensitive occurrence of its token, so "appid=" and
        // "appState" are left alone. SCHEDULE_ID appears only after TARGET_URL is expanded, so
        // those two calls cannot be swapped. A value substituted early must not contain a later
        // token name. For schedule id 42, the redirect path ends in
        // /wx/entry/oauth/__wx__battle__inviteEngine__42/1. The id is turned into text by string
        // concatenation.
        return "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=appState#wechat_redirect"
                .replace("APPID", "YOUR_WECHAT_APP_ID").replace("WEB_ROOT", portalHost).replace("INFO_TYPE", "1")
                .replace("TARGET_URL", "__wx__battle__inviteEngine__SCHEDULE_ID")
                .replace("SCHEDULE_ID", "" + schedule.getScheduleId());
    }

    // 联赛比赛邀请工作人员的微信授权链接
    public static String leagueScheduleWorkerInvitation(Schedule schedule) {
        // Follows the same chain as the battle builder, but TARGET_URL expands to a path holding
        // LEAGUE_ID, SEASON_ID and SCHEDULE_ID, and each is replaced after that expansion. For
        // league 7, season 3 and schedule 42, the redirect path ends in
        // /wx/entry/oauth/__wx__inviteEngine__7__3__42/1.
        return "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=appState#wechat_redirect"
                .replace("APPID", "YOUR_WECHAT_APP_ID").replace("WEB_ROOT", portalHost).replace("INFO_TYPE", "1")
                .replace("TARGET_URL", "__wx__inviteEngine__LEAGUE_ID__SEASON_ID__SCHEDULE_ID")
                .replace("LEAGUE_ID", "" + schedule.getLeagueId()).replace("SEASON_ID", "" + schedule.getSeasonId())
                .replace("SCHEDULE_ID", "" + schedule.getScheduleId());
    }

    /**
     * Picks the builder from isLeagueSchedule(): true yields the league link with league and
     * season ids, and false yields the battle link with the schedule id only.
     */
    public static String scheduleWorkerInvitation(Schedule schedule) {
        return schedule.isLeagueSchedule() ? leagueScheduleWorkerInvitation(schedule) : battleScheduleWorkerInvitation(schedule);
    }


    /** Adds the current account's code (its token), which the legacy m/ API takes as "code". */
    public static void wrapRequestWithCode(RequestParams params) {
        // Stores whatever AccountBiz.queryCurrentCode() returns at call time, so the value is read
        // fresh on every call and not cached here.
        params.put("code", AccountBiz.queryCurrentCode());
    }

    /** A user's league page: the page address with the signed-in user's id. */
    public static String getUserLeaguePageURL(String userId, String pageUrl) {
        // Delegates to withUserId with the arguments in reverse order. This method and the two
        // below produce identical results for identical input.
        return withUserId(pageUrl, userId);
    }

    /** A league page, for the given user. */
    public static String getLeaguePageURL(String userId, String pageUrl) {
        // Delegates the same way as getUserLeaguePageURL. Only the name differs.
        return withUserId(pageUrl, userId);
    }

    /** A schedule page, for the given user. */
    public static String getSchedulePageURL(String userId, String pageUrl) {
        // Delegates the same way as the two methods above, so the same page URL and id yield the
        // same string.
        return withUserId(pageUrl, userId);
    }

    /**
     * The parameter order is (pageUrl, userId), the reverse of the public wrappers that call it.
     */
    private static String withUserId(String pageUrl, String userId) {
        // Chooses "&" if the address already has a "?" anywhere, and "?" otherwise. For example, a
        // page with no query becomes page?userId=u1, and page?a=1 becomes page?a=1&userId=u1. The
        // id is appended as given. A null userId becomes the text "null", and a null pageUrl
        // throws at contains.
        return pageUrl + (pageUrl.contains("?") ? "&" : "?") + "userId=" + userId;
    }

    /** The same code, added to the parameter map of an OkGo request. */
    public static void wrapRequestWithCodeOkhttp(java.util.Map<String, String> params) {
        // Put on a java.util.Map replaces any earlier "code" entry in the map. The value is read
        // from AccountBiz at call time, as in wrapRequestWithCode.
        params.put("code", AccountBiz.queryCurrentCode());
    }
}
