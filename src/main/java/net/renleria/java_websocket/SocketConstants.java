package net.renleria.java_websocket;

/**
 * Several names share a value: TYPE_4_2 with TYPE_4, CODE_201_2 with CODE_201, CODE_301_2 with
 * CODE_301, and CODE_401_2 with CODE_401. Only one name per value can be a case label in the same
 * switch.
 */
public class SocketConstants {
    public static final int TYPE_1 = 1; // 登录
    public static final int TYPE_2 = 2; // 聊天
    public static final int TYPE_3 = 3; // 聊天
    public static final int TYPE_4 = 4; // 长时间没有连接 被强制退出

    public static final int TYPE_4_2 = 4;
    public static final int TYPE_5 = 5; // 自己加入房间
    public static final int TYPE_6 = 6; // 自己离开房间
    public static final int TYPE_7 = 7; // 别人加入房间
    public static final int TYPE_8 = 8; // 别人离开房间
    public static final int TYPE_9 = 9; // 禁言通知
    public static final int TYPE_10 = 10; // 房间规则文本消息
    public static final int TYPE_11 = 11; // 礼物消息
    public static final int TYPE_12 = 12; // 房间模式通知
    public static final int TYPE_13 = 13; // 赛况数据更新
    public static final int TYPE_14 = 14; // 赛况图片更新

    public static final int CODE_513 = 513; // 未知异常

    public static final int CODE_101 = 101; // 未知异常
    public static final int CODE_201 = 201; // 参数缺失
    public static final int CODE_301 = 301; // websocket session不存在
    public static final int CODE_401 = 401; // websocket 通道异常

    public static final int CODE_258 = 258; //发言频率过快

    public static final int CODE_259 = 259; //该用户正处于禁言状态

    public static final int CODE_260 = 260; // 正式环境原有房间被删除

    public static final String WS_URL = "wss://ws.chat.example/ws?"; // 正式
    public static final String WS_URL_PRE = "wss://wspre.chat.example/ws?"; // 预发布
    public static final String WS_URL_TEST = "wss://ws.test.chat.example/ws?"; // 测试

    /**
     * Parameter prefixes end in '=' and the WS_URL values end in '?'. A URL is the base, then each
     * prefix followed by its value, with '&' between pairs. Nothing here encodes the values.
     */
    public static final String PARAM_CHAT_TYPE = "chatType="; //聊天类型
    public static final int CHAT_TYPE_110 = 110; // 索科
    public static final int CHAT_TYPE_111 = 111; // 普通

    public static final String PARAM_ACCESS_KEY = "accessKey="; //accessKey
    public static final String PARAM_CHAT_ROOM_ID = "chatRoomId="; //聊天id 或 userId 如果是普通聊天为用户唯一id（游客是随机生成的唯一id） 索科聊天为索科房间号
    public static final String PARAM_CURRENT_USER_ID = "currentUserId="; // 任何时候都是必传参数 游客是随机生成的唯一id 正式用户是外接系统的id

    public static final int STATUS_0 = 0; // 表情
    public static final int STATUS_1 = 1; // 文本

    public static final int CODE_200 = 200; // 成功

    public static final int CODE_201_2 = 201; // 参数缺失

    public static final int CODE_202 = 202; // 参数异常
    public static final int CODE_203 = 203; // 用户身份缺失

    public static final int CODE_300 = 300; // 用户未登录

    public static final int CODE_301_2 = 301; // websocket session不存在

    public static final int CODE_302 = 302; // 需要重新加入房间
    public static final int CODE_303 = 303; // 需要重新加入房间

    public static final int CODE_400 = 400; // 未知异常

    public static final int CODE_401_2 = 401; // websocket 通道异常

    public static final int CODE_402 = 402; // 不存在该用户的历史记录
    public static final int CODE_403 = 403; // 聊天记录不存在

    public static final int ROLE_1 = 1; // 游客
    public static final int ROLE_2 = 2; // 正式用户
    public static final int ROLE_3 = 3; // 管理员
}
