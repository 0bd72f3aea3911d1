/*
 * Holds the server hosts and the full endpoint URLs built from them as compile-time constants,
 * which lets the Retrofit interface use them directly in its @POST annotations. Two of the URLs
 * carry upper-case placeholder words in their query strings instead of real values.
 */
package cn.alsafen.liveplus.http;

public class URLs {

    /**
     * Host for the /room, /third-login, /stream-third, /room-third, /partner-video and /redirect
     * endpoints.
     */
    public static final String REST_BASE_URL = "https://rest.streaming.example";
    /**
     * Host for the promotion redirect and the two /app/roomThird endpoints.
     */
    public static final String WWW_BASE_URL = "https://www.streaming.example";

    public static final String WWW_BASE_URL_ALT = "https://www.streaming.example";

    /**
     * The placeholders appear in REDIRECT_ALL_URL (ID, TOKEN, EQUIPMENT, TYPE) and in
     * ACT_REDIRECT_URL, which ends in /app/act/re?token=TOKEN&url=URL.
     */
    public static final String TOKEN_PLACEHOLDER = "TOKEN";
    public static final String ID_PLACEHOLDER = "ID";
    public static final String URL_PLACEHOLDER = "URL";
    public static final String TYPE_PLACEHOLDER = "TYPE";
    public static final String EQUIPMENT_PLACEHOLDER = "EQUIPMENT";

    /**
     * 重定向URL
     */
    public static final String REDIRECT_ALL_URL = REST_BASE_URL
            + "/redirect/all?id=" + ID_PLACEHOLDER + "&token=" + TOKEN_PLACEHOLDER
            + "&equipment=" + EQUIPMENT_PLACEHOLDER + "&type=" + TYPE_PLACEHOLDER;

    /**
     * 推广链接重定向URL
     */
    public static final String ACT_REDIRECT_URL = WWW_BASE_URL
            + "/app/act/re?token=" + TOKEN_PLACEHOLDER + "&url=" + URL_PLACEHOLDER;

    /**
     * 获取主播最新直播的信息
     */
    public static final String ANCHOR_LATEST_LIVE_INFO_URL = REST_BASE_URL
            + "/room/anchor-latest-live-info";

    /**
     * 第三方登录
     */
    public static final String THIRD_LOGIN_URL = REST_BASE_URL
            + "/third-login/partner";

    /**
     * 获取第三方主播推流地址
     */
    public static final String GET_PUSH_STREAM_URL = REST_BASE_URL
            + "/stream-third/get-push-stream";

    /**
     * 获取第三方直播房间信息
     */
    public static final String GET_ROOM_INFO_URL = REST_BASE_URL
            + "/room-third/get-room-info";

    /**
     * 编辑第三方直播房间信息
     */
    public static final String UPDATE_ROOM_INFO_URL = WWW_BASE_URL
            + "/app/roomThird/updateRoomInfo";

    /**
     * 第三方直播房间通知
     */
    public static final String ROOM_NOTIFY_URL = WWW_BASE_URL
            + "/app/roomThird/notify";

    /**
     * 获取回看视频
     */
    public static final String PLAYBACK_VIDEO_URL = REST_BASE_URL
            + "/partner-video/playback-video";

    /**
     * 获取直播房间类型
     */
    public static final String GET_LIVE_EQUIPMENT_URL = REST_BASE_URL
            + "/room-third/get-live-equipment";
}
