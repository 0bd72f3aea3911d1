/*
 * Holds the string keys, route names, channel names and method names shared by the native
 * membership page and the Flutter module. The keys name intent extras and the query parameters of
 * the initial Flutter route. The payState strings are pushed to Flutter over the event channel.
 * The channel and method names have to match the names the Dart side uses, or calls and events are
 * never delivered.
 */
package net.renleria.woaomember;

/**
 * Flutter module 常量类
 */
public class FlutterConstants {
    
    /**
     * SSO鉴权参数
     */
    /*
     * 常用项
     */
    public static final String tokenKey = "token";
    public static final String leagueIdKey = "leagueId";
    public static final String environmentKey = "environment";
    public static final String userIdKey = "userId";
    
    
    public static final String priceIdKey = "priceId";
    public static final String teamIdKey = "teamId";
    /**
     * Used as the FlutterEngineCache id in FlutterViewActivity, not as a route parameter.
     */
    public static final String engineIdKey = "engine_id";
    public static final String scheduleIdKey = "scheduleId";
    public static final String appBuildCodeKey = "appBuildCode";
    public static final String snapLiveIdKey = "snapLiveId";
    public static final String isAppointmentedKey = "isAppointmented";
    
    /**
     * 购买、赛程参数
     */
    public static final String joinABTestKey = "joinABTest";
    public static final String eventKey = "event";
    public static final String seasonIdKey = "seasonId";
    
    /**
     * 特殊项，只定义不拼接url
     */
    public static final String appSourceHeader = "app-source";
    public static final String appointmentKey = "appointment";
    public static final String disAppointmentKey = "disAppointment";
    /**
     * Same value as scheduleIdKey, so an extra written with scheduleIdKey is read back with
     * scheduleIdParam.
     */
    public static final String scheduleIdParam = "scheduleId";
    public static final String leagueIdParam = "leagueId";
    
    public static final String memberAgreementTitle = "我奥会员服务协议";
    
    /**
     * Native通知Flutter支付状态
     */
    public static final String payStateSuccessUrl = "payState?code=200"; // 支付成功
    public static final String payStatePayingUrl = "payState?code=300"; // 正在支付
    public static final String payStateFailedUrl = "payState?code=400"; // 支付失败
    /**
     * Appended after a payState URL to carry text, for example payStateFailedUrl + messageParam +
     * "余额不足" gives "payState?code=400&message=余额不足".
     */
    public static final String messageParam = "&message=";
    /**
     * Ready-made message part for order failures: payStateFailedUrl + failedMessageSuffix yields
     * "payState?code=400&message=下单失败".
     */
    public static final String failedMessageSuffix = messageParam + "下单失败";
    
    /**
     * Flutter 路由配置
     */
    public static final String waMemberRoute = "WAMember";
    public static final String matchForwardRoute = "MatchForward";
    public static final String matchScheduleRoute = "MatchSchedule";
    
    public static final String showScheduleDetailRoute = "show_schedule_detail";
    public static final String showLeagueDetailRoute = "show_league_detail";
    public static final String showTeamDetailRoute = "show_team_detail";
    public static final String showPlayerDetailRoute = "show_player_detail";
    public static final String appointmentScheduleRoute = "appointment_schedule";
    
    /**
     * Flutter 与原生
     */
    public static final String callNativeChannel = "com.renleria.renleria-flutter-module.call-native";
    public static final String nativeEventChannel = "com.renleria.renleria-flutter-module.native-event";
    
    /**
     * Compared against call.method in the switch of FlutterViewActivity.registerMethodChannel; a
     * name Dart sends that is not listed falls into the empty default branch.
     */
    public static final String dismissCurrentPageMethod = "dismissCurrentPage";
    public static final String buyWAMemberMethod = "buyWAMember";
    public static final String openWebPageMethod = "openWebPage";
    public static final String shareWAMemberMethod = "shareWAMember";
}
