/*
 * Holds one chat-room message entry as a mutable record: message text and colours, gift details,
 * sender identity and rank, JPush IM identifiers, display flags and a prebuilt
 * SpannableStringBuilder. Every field is public and also has a getter and setter that only read or
 * assign it, with no checks and no copying, so other code can reach the state either way. Several
 * fields start at sentinel values such as -1 instead of Java's zero default, so a reader can tell
 * a field that was never set from a real value.
 */
package cn.alsafen.liveplus.bean.playroom;

import android.text.SpannableStringBuilder;

import cn.jpush.im.android.api.model.UserInfo;

/**
 * Does not implement Serializable and holds an SDK UserInfo and an Android span, so it cannot go
 * through Java serialization as it stands.
 */
public class IMMessageBean {
    /**
     * Stored as a String even though the codes are digits, so compare it as text, for example
     * "0".equals(welcomeType), not as a number.
     */
    public String welcomeType;//欢迎入场类型，0表示进入榜前3名的大神或主播，1表示进入银甲以上的用户,2表示奖励用户
    /**
     * An int here, while IMSomeoneEnterBean keeps a field of the same name as a String, so moving
     * a value between them needs a conversion.
     */
    public int clienttype = 0;
    /**
     * Starts at -1 rather than 0, so a bean whose level was never assigned reads -1 from
     * getRichlevel().
     */
    public int richlevel = -1;
    public String giftId;// 礼物ID
    public String giftType;// 礼物类型
    public String giftName;// 礼物名称
    public String giftPic;// 礼物图片
    /**
     * Plain int with no lower bound enforced; it reads 0 until set.
     */
    public int giftCount;// 礼物数量
    public String date;
    /**
     * Kept apart from msgColor, which is a String; neither value is derived from the other in this
     * class.
     */
    public int color;
    public String msgColor;
    public String msg;
    /**
     * The default of 0 puts a newly built bean in the first category listed here unless setType is
     * called.
     */
    public int type = 0; //0:用户可见，1：当前系统通用，2：目标系统通用，3：当前系统用户，4：目标系统用户，
    /**
     * The default of 0 matches none of the codes 1 to 13 listed here, so an unset bean carries no
     * entry level.
     */
    public int type_enter = 0;//进场系统消息类型 1银甲，2金甲，3至尊冲，4火星一号，5火星二号，6火星拓荒，7火星新主，8火星大佬，9星际巡防，10星际统领，11飞船执事，12飞船管家，13飞船船长
    public String url;
    public String uid;
    public String user_head_img;
    public String room_num;
    public String fromUser; //发消息的用户名称
    /**
     * The -1 default means a bean built without a vip_type reads as non-VIP under the codes listed
     * here.
     */
    public int vip_type = -1; //vip类型 -1表示非vip,-2表示贵族,0,1,2,3,4,5 表示vip类型
    public String vip_head_img;
    /**
     * Defaults to -1, the not-a-guest value, so only an explicit setJiabin(1) marks a guest.
     */
    public int jiabin = -1;//-1表示不是嘉宾，1表示嘉宾
    /**
     * Defaults to 0, the undetermined state, which is distinct from both confirmed answers.
     */
    public int isHosterWealth = 0;//=0，是不是土豪不确定，=1表示为土豪会员=-1表示为非土豪会员
    /**
     * These display booleans are independent and all default to false; nothing here stops several
     * of them from being true at once.
     */
    public boolean isWelcomeBar = false;
    public boolean noTime = false;
    public boolean isInOut = false;//是否是进入房间或者离开房间的提醒
    public boolean isGiftInfo = false;
    /**
     * Reads 0 until set; no range is checked.
     */
    public int serial_count = 0;
    /**
     * Kept separate from giftId; nothing in this class links or checks the two.
     */
    public String giftCode;
    public boolean isUpdate = false;
    public boolean isNotice = false;
    /**
     * The array is stored and returned by reference, so changing its elements through the getter
     * also changes this bean.
     */
    public String[] regal;//礼物称号
    public boolean is_mystery = false;//是否为神秘人

    //IM
    public long jUserId;//jpush接口获取到的userId
    /**
     * A JPush IM SDK model object held by reference, and null until setUserInfo is called.
     */
    public UserInfo userInfo;
    public boolean isMyself;//是否是自己
    /**
     * A long that reads 0 until set, so 0 means no chat room id has been assigned.
     */
    public long jChatRoomId;//jpush群组的id
    public String jUserName; //jpush接口获取到的用户昵称
    /**
     * An untyped array; its element types are fixed only by whatever code fills it, so readers
     * must cast to match.
     */
    public Object[] objs;
    public String playerId; // jpush接口消息回执用的
    /**
     * Kept as a String, separate from date; neither is parsed or checked here.
     */
    public String timestamp;
    public boolean isAnchor = false;

    public String headPathWoao;//玩呦IM登录获取到的图片地址
    public String playerDesc;
    /**
     * Has no initializer, so it reads 0, the not-a-manager value, until set.
     */
    public int manager_level;//管理员等级,0:不是管理员；1：一级管理员（可以禁言）
    public String room_username;

    public String roomNotice;//房间公告

    public String redType;//发红包类型

    /**
     * Defaults to false, so a bean counts as not banned unless told otherwise.
     */
    public boolean ban_msg;//是否被禁言

    /**
     * A mutable builder; the getter hands back the stored instance, so edits made through it
     * change what this bean shows.
     */
    public SpannableStringBuilder span;


    public long getjUserId() {
        return jUserId;
    }

    public void setjUserId(long jUserId) {
        this.jUserId = jUserId;
    }

    public long getjChatRoomId() {
        return jChatRoomId;
    }

    public void setjChatRoomId(long jChatRoomId) {
        this.jChatRoomId = jChatRoomId;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public void setAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    public int getRichlevel() {
        return richlevel;
    }

    public void setRichlevel(int richlevel) {
        this.richlevel = richlevel;
    }

    /**
     * The method has the same name as the field, which Java allows; the matching setter is
     * setIs_mystery.
     */
    public boolean is_mystery() {
        return is_mystery;
    }

    public void setIs_mystery(boolean is_mystery) {
        this.is_mystery = is_mystery;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public SpannableStringBuilder getSpan() {
        return span;
    }

    public void setSpan(SpannableStringBuilder span) {
        this.span = span;
    }

    public boolean isBan_msg() {
        return ban_msg;
    }

    public void setBan_msg(boolean ban_msg) {
        this.ban_msg = ban_msg;
    }

    public String getRedType() {
        return redType;
    }

    public void setRedType(String redType) {
        this.redType = redType;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getRoom_username() {
        return room_username;
    }

    public void setRoom_username(String room_username) {
        this.room_username = room_username;
    }

    public int getManager_level() {
        return manager_level;
    }

    public void setManager_level(int manager_level) {
        this.manager_level = manager_level;
    }

    public String[] getRegal() {
        return regal;
    }

    public void setRegal(String[] regal) {
        this.regal = regal;
    }

    /**
     * Declared here among the accessors rather than with the other fields; it defaults to false
     * like the other flags.
     */
    public boolean isManagerMsg;

    public boolean isManagerMsg() {
        return isManagerMsg;
    }

    public void setManagerMsg(boolean isManagerMsg) {
        this.isManagerMsg = isManagerMsg;
    }

    public String getPlayerDesc() {
        return playerDesc;
    }

    public void setPlayerDesc(String playerDesc) {
        this.playerDesc = playerDesc;
    }

    public String getHeadPathWoao() {
        return headPathWoao;
    }

    public void setHeadPathWoao(String headPathWoao) {
        this.headPathWoao = headPathWoao;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public Object[] getObjs() {
        return objs;
    }

    public void setObjs(Object[] objs) {
        this.objs = objs;
    }

    public boolean isMyself() {
        return isMyself;
    }

    public void setMyself(boolean isMyself) {
        this.isMyself = isMyself;
    }

    public String getjUserName() {
        return jUserName;
    }

    public void setjUserName(String jUserName) {
        this.jUserName = jUserName;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    /**
     * Setter names are not uniform: some boolean setters keep the Is prefix, as here, while others
     * drop it, such as setAnchor and setMyself, so look for writers by the field name.
     */
    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isNotice() {
        return isNotice;
    }

    public void setIsNotice(boolean isNotice) {
        this.isNotice = isNotice;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public int getSerial_count() {
        return serial_count;
    }

    public void setSerial_count(int serial_count) {
        this.serial_count = serial_count;
    }

    public boolean isGiftInfo() {
        return isGiftInfo;
    }

    public void setIsGiftInfo(boolean isGiftInfo) {
        this.isGiftInfo = isGiftInfo;
    }

    public boolean isInOut() {
        return isInOut;
    }

    public void setIsInOut(boolean isInOut) {
        this.isInOut = isInOut;
    }

    public boolean isNoTime() {
        return noTime;
    }

    public void setNoTime(boolean noTime) {
        this.noTime = noTime;
    }

    public boolean isWelcomeBar() {
        return isWelcomeBar;
    }

    public void setIsWelcomeBar(boolean isWelcomeBar) {
        this.isWelcomeBar = isWelcomeBar;
    }

    public String getWelcomeType() {
        return welcomeType;
    }

    public void setWelcomeType(String welcomeType) {
        this.welcomeType = welcomeType;
    }

    public int getIsHosterWealth() {
        return isHosterWealth;
    }

    public void setIsHosterWealth(int isHosterWealth) {
        this.isHosterWealth = isHosterWealth;
    }

    public int getJiabin() {
        return jiabin;
    }

    /**
     * The parameter is named isJiabin but it is an int stored in jiabin, using the -1 and 1 codes,
     * not a boolean.
     */
    public void setJiabin(int isJiabin) {
        this.jiabin = isJiabin;
    }

    public int getType_enter() {
        return type_enter;
    }

    public void setType_enter(int type_enter) {
        this.type_enter = type_enter;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public String getVip_head_img() {
        return vip_head_img;
    }

    public void setVip_head_img(String vip_head_img) {
        this.vip_head_img = vip_head_img;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_head_img() {
        return user_head_img;
    }

    public void setUser_head_img(String user_head_img) {
        this.user_head_img = user_head_img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgColor() {
        return msgColor;
    }

    public void setMsgColor(String msgColor) {
        this.msgColor = msgColor;
    }

    public int getClienttype() {
        return clienttype;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }
}
