package support.core.config;

import net.renleria.common.Constants;

/**
 * The H5 pages the app opens in its web views. They live on the web page host
 * (Constants.H5_BASE_URL, switched to the pre-release or test host by the stored flags); each
 * ends where its caller appends the query (a value, or "name=value" pairs).
 */
public class UrlConstants {

    private static final String H5 = Constants.H5_BASE_URL;

    // subject pages: the caller appends the subject id
    public static final String SUBJECT_URL = Constants.H5_SUBJECT_URL;
    public static final String SUBJECT_URL_PREFIX = Constants.H5_SUBJECT_URL;
    public static final String subject = Constants.H5_SUBJECT_URL;
    public static final String subjectPageUrl = Constants.H5_SUBJECT_URL;

    // the caller appends a value
    public static final String HOT_LIST_URL = H5 + "hotList?type=";
    public static final String MATCH_CONTENT_URL = H5 + "schedule/matchContent?scheduleId=";
    public static final String UNSTARTED_MATCH_CONTENT_URL = H5 + "schedule/unstartedContent?scheduleId=";
    public static final String SCHEDULE_PREVIEW_URL = H5 + "schedule/preview?scheduleId=";
    public static final String PLAY_BY_PLAY_URL = H5 + "schedule/playByPlay?scheduleId=";
    public static final String SCHEDULE_QR_URL = Constants.SCHEDULE_DETAIL_URL_PREFIX;
    public static final String STUDIO_QR_URL = H5 + "studio/detail?studioId=";
    public static final String TEAM_APPLY_URL = H5 + "team/apply?applyId=";

    // the caller appends name=value pairs
    public static final String BASE_URL = H5 + "shareImg/team?";
    public static final String SHARE_IMG_URL = H5 + "shareImg/schedule?";
    public static final String SCHEDULE_SHARE_URL = H5 + "share/schedule?";
    public static final String COMP_PLAYER_URL = H5 + "competition/player?";
    public static final String COMP_SCHEDULE_URL = H5 + "competition/schedule?";
    public static final String INFO_URL = H5 + "competition/info?";
    public static final String TEAM_URL = H5 + "competition/team?";
    public static final String HONOR_URL = H5 + "competition/honor?";
    public static final String SWITCH_URL = H5 + "competition/switch?";
    public static final String ZONE_SHARE_URL = H5 + "zone/share?";
    public static final String LEAGUE_SCHEDULE_URL = H5 + "league/schedule?";
    public static final String LEAGUE_REPORT_URL = H5 + "league/report?";

    // whole pages
    public static final String SALES_URL = H5 + "schedule/sales";
    public static final String MESSAGE_WEB_URL = H5 + "message";
    public static final String PERSONNEL_AUTH_URL = H5 + "explain?type=personnelAuth";
    public static final String COMP_SERVICE_PROTOCOL_URL = H5 + "explain?type=competition";
    public static final String RULES_URL = H5 + "explain?type=rules";
}
