/*
 * Plain mutable holder for one login result's user, room and activity settings; it computes and
 * checks nothing. Every field is public and also has a getter and setter that read or write it
 * directly, with no validation, conversion or copying, so field access and accessor calls behave
 * the same. Fields that were never set keep Java defaults: null for strings, arrays and nested
 * beans, 0 for ints, false for booleans. Readers must therefore handle null and zero. Several
 * counts and flags are stored as strings and must be parsed or compared as text by whoever reads
 * them, and nothing here synchronizes access across threads.
 */
package cn.alsafen.liveplus.bean.playroom;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field at
 * its default and is filled one field at a time, in any order.
 */
public class IMLoginBean {
    /**
     * The user id is kept as a String, so comparing it with another id such as room_uid is a text
     * comparison unless the caller parses both.
     */
    public String uid;
    public String username;
    public String samba_feather;
    public String samba_time;

    /**
     * Holds whatever array was assigned, including null or an empty array; neither the field nor
     * its accessors copy it or check its length.
     */
    public IMVipsBean[] vip_users;

    public String tuhao;

    //沙发
    public String heart_user_id;
    /**
     * Stays null until assigned, so callers must check it before reading anything nested inside
     * it.
     */
    public IMSofaGroupBean roominfo;
    public boolean has_bet;
    /**
     * Unlike the boolean flags around it, this is text, so a live check is a string comparison and
     * a null value matches no expected text.
     */
    public String is_live;
    public boolean isvip2;
    public String vip_type;
    public int game_id;
    /**
     * Any int is stored without a range check; for example, setRq_battle_status(5) keeps 5, so
     * display code must decide how to treat values outside the four listed states.
     */
    public int rq_battle_status;//0未开场 1倒计时 2游戏中 3 显示结算界面
    public String rq_battle_h_team;//主持人
    public String rq_battle_h_head_img;
    public String rq_battle_h_giftid;
    /**
     * The two sides' totals are plain ints stored independently; deciding which side leads is left
     * to callers comparing this with rq_battle_v_all_points.
     */
    public int rq_battle_h_all_points;
    public String rq_battle_v_team;//挑战者
    public String rq_battle_v_head_img;
    public String rq_battle_v_giftid;
    public int rq_battle_v_all_points;
    public String rq_battle_prize_type;//是算 人气 还是算qd
    public String rq_battle_prize_name;
    /**
     * Prize points are text while the two side totals are ints, so arithmetic mixing them needs a
     * parse step first, and that parse fails on null or non-numeric text.
     */
    public String rq_battle_prize_points;
    public String user_head_img;//用户头像
    public String user_points;//用户人气
    public boolean breakegg;
    public String double11_head_img;
    public String double11_user_name;
    /**
     * The current time is a String while endTime below is an int, so working out time remaining
     * means parsing this value first.
     */
    public String curr_time;
    public int endTime;
    public String spread_img;//推广企鹅小图标
    /**
     * The room head count is text; parsing an unset field fails because the value is null, not
     * "0".
     */
    public String allusers;//当前标房间人数
    public String lover_points;
    public String lover_activity_id;
    public int kunlunshan;
    public int kunlunshan_all_count;
    public String lover_user_name;//告白预警
    public String lover_user_head_img;//列队中的用户头像
    /**
     * Defaults to 0 when never set, which reads the same as an explicit zero.
     */
    public int color_msg_num;
    /**
     * 历史 充值 总额
     */
    public String need_exp;

    public boolean has_vip2_auth;

    public String tree_count;

    /**
     * Stored as an int, not a boolean, and read through isLucky3 below.
     */
    public int lucky3;
    public int lucky3_count;
    public String pos1;
    public String pos2;
    public String pos3;
    public int lucky3_my_count;
    public int lucky3_user_count;
    public int luckydrawType;

    /**
     * Because a boolean field defaults to false, this entry and the two below read as closed until
     * something sets them to true.
     */
    public boolean bobi_redgift;//红包抽奖入口开关 false:关闭，true:打开
    public boolean weixin_redgift;//微信红包入口开关 false:关闭，true:打开
    public boolean double11_redgift;//双11红包入口开关 false:关闭，true:打开
    /**
     * The explicit 0 equals the int default, so an instance that is never assigned a value and one
     * that is assigned 0 look the same.
     */
    public int serial_gift_time = 0;
    public String out_img;
    public String enter_img;

    /**
     * The count is text, so a reader must parse it before comparing it with zero.
     */
    public String redgift_own_num;//红包可以开启数量
    /**
     * Only "1" and "0" have a stated meaning; null or any other text matches neither, and callers
     * choose how to treat that case.
     */
    public String redgift_abled;//是否允许开启红包 1表示允许 0 表示不允许

    public String prizeName;
    public String room_num;

    public int trumpet_num;

    public String manager_level;
    public String carlevel;
    public String richlevel;
    /**
     * The array reference is stored and returned as is; the bean never copies it or checks its
     * length.
     */
    public String[] regal;
    public int rouchuan_all_count;
    public int rouchuan_count;
    public String room_wealth_level;
    public String room_uid;
    public String last_insert_time;


    public boolean lover_show;//设置标放告白预警入口
    /**
     * The Java default of false agrees with the stated default of open, so an instance whose field
     * was never set reads as not paused.
     */
    public boolean next_stop;//false 开，true 暂停（默认false 开）


    //kl抽奖
    public int activity2_num;
    public int activity2_total;
    public int vip2_single_num;
    public int klGiftTimes;
    public int klPartakeType;
    public int klType;
    public int klGiftPwdCount;
    public int klGiftPwdGid;
    public String klWordPwd;
    public String tsGiftId;
    public int klDeliveryType;

    /**
     * Defaults to false when never set.
     */
    public boolean ban_msg;

    public boolean pingpang_show;

    /**
     * Reads the field directly; the getter and the public field always return the same value.
     */
    public boolean isPingpang_show()
    {
        return pingpang_show;
    }

    public void setPingpang_show(boolean pingpang_show)
    {
        this.pingpang_show = pingpang_show;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOut_img() {
        return out_img;
    }

    public void setOut_img(String out_img) {
        this.out_img = out_img;
    }

    public String getEnter_img() {
        return enter_img;
    }

    public void setEnter_img(String enter_img) {
        this.enter_img = enter_img;
    }

    public String getSpread_img() {
        return spread_img;
    }

    public void setSpread_img(String spread_img) {
        this.spread_img = spread_img;
    }

    public String getLover_points() {
        return lover_points;
    }

    public void setLover_points(String lover_points) {
        this.lover_points = lover_points;
    }

    public void setLover_activity_id(String lover_activity_id) {
        this.lover_activity_id = lover_activity_id;
    }

    public String getLover_activity_id() {
        return lover_activity_id;
    }

    public String getDouble11_head_img() {
        return double11_head_img;
    }

    public void setDouble11_head_img(String double11_head_img) {
        this.double11_head_img = double11_head_img;
    }

    public String getDouble11_user_name() {
        return double11_user_name;
    }

    public void setDouble11_user_name(String double11_user_name) {
        this.double11_user_name = double11_user_name;
    }


    /**
     * Returns false when the field was never set.
     */
    public boolean isHas_bet() {
        return has_bet;
    }

    public void setHas_bet(boolean has_bet) {
        this.has_bet = has_bet;
    }

    public String getUser_head_img() {
        return user_head_img;
    }

    public void setUser_head_img(String user_head_img) {
        this.user_head_img = user_head_img;
    }

    public String getUser_points() {
        return user_points;
    }

    public void setUser_points(String user_points) {
        this.user_points = user_points;
    }

    public boolean isBreakegg() {
        return breakegg;
    }

    public void setBreakegg(boolean breakegg) {
        this.breakegg = breakegg;
    }

    public boolean isWeixin_redgift() {
        return weixin_redgift;
    }

    public void setWeixin_redgift(boolean weixin_redgift) {
        this.weixin_redgift = weixin_redgift;
    }

    public boolean isBan_msg() {
        return ban_msg;
    }

    public void setBan_msg(boolean ban_msg) {
        this.ban_msg = ban_msg;
    }

    public boolean isDouble11_redgift() {
        return double11_redgift;
    }

    public void setDouble11_redgift(boolean double11_redgift) {
        this.double11_redgift = double11_redgift;
    }

    /**
     * Returns the raw text, which may be null.
     */
    public String getIs_live() {
        return is_live;
    }

    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    /**
     * Returns the stored int unchanged; no mapping to a named state happens here.
     */
    public int getRq_battle_status() {
        return rq_battle_status;
    }

    public void setRq_battle_status(int rq_battle_status) {
        this.rq_battle_status = rq_battle_status;
    }

    public String getRq_battle_h_team() {
        return rq_battle_h_team;
    }

    public void setRq_battle_h_team(String rq_battle_h_team) {
        this.rq_battle_h_team = rq_battle_h_team;
    }

    public String getRq_battle_h_head_img() {
        return rq_battle_h_head_img;
    }

    public void setRq_battle_h_head_img(String rq_battle_h_head_img) {
        this.rq_battle_h_head_img = rq_battle_h_head_img;
    }

    public String getRq_battle_h_giftid() {
        return rq_battle_h_giftid;
    }

    public void setRq_battle_h_giftid(String rq_battle_h_giftid) {
        this.rq_battle_h_giftid = rq_battle_h_giftid;
    }

    public int getRq_battle_h_all_points() {
        return rq_battle_h_all_points;
    }

    public void setRq_battle_h_all_points(int rq_battle_h_all_points) {
        this.rq_battle_h_all_points = rq_battle_h_all_points;
    }

    public String getRq_battle_v_team() {
        return rq_battle_v_team;
    }

    public void setRq_battle_v_team(String rq_battle_v_team) {
        this.rq_battle_v_team = rq_battle_v_team;
    }

    public String getRq_battle_v_head_img() {
        return rq_battle_v_head_img;
    }

    public void setRq_battle_v_head_img(String rq_battle_v_head_img) {
        this.rq_battle_v_head_img = rq_battle_v_head_img;
    }

    public String getRq_battle_v_giftid() {
        return rq_battle_v_giftid;
    }

    public void setRq_battle_v_giftid(String rq_battle_v_giftid) {
        this.rq_battle_v_giftid = rq_battle_v_giftid;
    }

    public int getRq_battle_v_all_points() {
        return rq_battle_v_all_points;
    }

    public void setRq_battle_v_all_points(int rq_battle_v_all_points) {
        this.rq_battle_v_all_points = rq_battle_v_all_points;
    }

    public String getRq_battle_prize_type() {
        return rq_battle_prize_type;
    }

    public void setRq_battle_prize_type(String rq_battle_prize_type) {
        this.rq_battle_prize_type = rq_battle_prize_type;
    }

    public String getRq_battle_prize_name() {
        return rq_battle_prize_name;
    }

    public void setRq_battle_prize_name(String rq_battle_prize_name) {
        this.rq_battle_prize_name = rq_battle_prize_name;
    }

    /**
     * Returns text; callers parse it if they need a number.
     */
    public String getRq_battle_prize_points() {
        return rq_battle_prize_points;
    }

    public void setRq_battle_prize_points(String rq_battle_prize_points) {
        this.rq_battle_prize_points = rq_battle_prize_points;
    }

    public String getVip_type() {
        return vip_type;
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    /**
     * The getter name keeps the field's own is prefix, giving isIsvip2.
     */
    public boolean isIsvip2() {
        return isvip2;
    }

    public void setIsvip2(boolean isvip2) {
        this.isvip2 = isvip2;
    }

    public String getHeart_user_id() {
        return heart_user_id;
    }

    public void setHeart_user_id(String heart_user_id) {
        this.heart_user_id = heart_user_id;
    }

    /**
     * Returns the same nested instance held here, so changes made through the result show up in
     * this bean.
     */
    public IMSofaGroupBean getRoominfo() {
        return roominfo;
    }

    public void setRoominfo(IMSofaGroupBean roominfo) {
        this.roominfo = roominfo;
    }

    /**
     * Returns the stored array itself, so writing into an element of the result changes the array
     * this bean holds.
     */
    public IMVipsBean[] getVip_users() {
        return vip_users;
    }

    public String getSamba_feather() {
        return samba_feather;
    }

    public void setSamba_feather(String samba_feather) {
        this.samba_feather = samba_feather;
    }

    public String getSamba_time() {
        return samba_time;
    }

    public void setSamba_time(String samba_time) {
        this.samba_time = samba_time;
    }

    public String getCurr_time() {
        return curr_time;
    }

    public void setCurr_time(String curr_time) {
        this.curr_time = curr_time;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getTuhao() {
        return tuhao;
    }

    public void setTuhao(String tuhao) {
        this.tuhao = tuhao;
    }

    /**
     * Stores the caller's array reference. Later changes the caller makes to that array remain
     * visible through this bean.
     */
    public void setVip_users(IMVipsBean[] vip_users) {
        this.vip_users = vip_users;
    }

    /**
     * May return null; this is text, not a parsed count.
     */
    public String getAllusers() {
        return allusers;
    }

    public void setAllusers(String allusers) {
        this.allusers = allusers;
    }

    public int getKunlunshan() {
        return kunlunshan;
    }

    public void setKunlunshan(int kunlunshan) {
        this.kunlunshan = kunlunshan;
    }

    public int getKunlunshan_all_count() {
        return kunlunshan_all_count;
    }

    public void setKunlunshan_all_count(int kunlunshan_all_count) {
        this.kunlunshan_all_count = kunlunshan_all_count;
    }

    public String getLover_user_name() {
        return lover_user_name;
    }

    public void setLover_user_name(String lover_user_name) {
        this.lover_user_name = lover_user_name;
    }

    public String getLover_user_head_img() {
        return lover_user_head_img;
    }

    public void setLover_user_head_img(String lover_user_head_img) {
        this.lover_user_head_img = lover_user_head_img;
    }

    public int getColor_msg_num() {
        return color_msg_num;
    }

    public void setColor_msg_num(int color_msg_num) {
        this.color_msg_num = color_msg_num;
    }

    /**
     * Returns the text unchanged; converting it to a number is up to the caller.
     */
    public String getNeed_exp() {
        return need_exp;
    }

    public void setNeed_exp(String need_exp) {
        this.need_exp = need_exp;
    }

    public boolean isHas_vip2_auth() {
        return has_vip2_auth;
    }

    public void setHas_vip2_auth(boolean has_vip2_auth) {
        this.has_vip2_auth = has_vip2_auth;
    }

    public String getTree_count() {
        return tree_count;
    }

    public void setTree_count(String tree_count) {
        this.tree_count = tree_count;
    }

    /**
     * Despite the is prefix, this returns the raw int stored in lucky3, with no conversion to true
     * or false.
     */
    public int isLucky3() {
        return lucky3;
    }

    public void setLucky3(int lucky3) {
        this.lucky3 = lucky3;
    }

    public int getLucky3_count() {
        return lucky3_count;
    }

    public void setLucky3_count(int lucky3_count) {
        this.lucky3_count = lucky3_count;
    }

    public String getPos1() {
        return pos1;
    }

    public void setPos1(String pos1) {
        this.pos1 = pos1;
    }

    public String getPos2() {
        return pos2;
    }

    public void setPos2(String pos2) {
        this.pos2 = pos2;
    }

    public String getPos3() {
        return pos3;
    }

    public void setPos3(String pos3) {
        this.pos3 = pos3;
    }

    public int getLucky3_my_count() {
        return lucky3_my_count;
    }

    public void setLucky3_my_count(int lucky3_my_count) {
        this.lucky3_my_count = lucky3_my_count;
    }

    public int getLucky3_user_count() {
        return lucky3_user_count;
    }

    public void setLucky3_user_count(int lucky3_user_count) {
        this.lucky3_user_count = lucky3_user_count;
    }

    /**
     * Returns 0 when never set, the same as an explicit zero.
     */
    public int getLuckydrawType() {
        return luckydrawType;
    }

    public void setLuckydrawType(int luckydrawType) {
        this.luckydrawType = luckydrawType;
    }

    /**
     * False here, when the field was never set, means the entry reads as closed.
     */
    public boolean isBobi_redgift() {
        return bobi_redgift;
    }

    public void setBobi_redgift(boolean bobi_redgift) {
        this.bobi_redgift = bobi_redgift;
    }

    /**
     * Returns 0 unless a setter or direct field write changed the initial value.
     */
    public int getSerial_gift_time() {
        return serial_gift_time;
    }

    public void setSerial_gift_time(int serial_gift_time) {
        this.serial_gift_time = serial_gift_time;
    }


    public String getRedgift_own_num() {
        return redgift_own_num;
    }

    public void setRedgift_own_num(String redgift_own_num) {
        this.redgift_own_num = redgift_own_num;
    }

    /**
     * Returns the text as stored; the "1" or "0" check is left to the caller.
     */
    public String getRedgift_abled() {
        return redgift_abled;
    }

    /**
     * Accepts any text, including null, without checking it against "1" or "0".
     */
    public void setRedgift_abled(String redgift_abled) {
        this.redgift_abled = redgift_abled;
    }

    /**
     * Refers to bdGiftId, which is declared further down; Java allows a field to be used anywhere
     * in its class, whatever the declaration order.
     */
    public int getBdGiftId() {
        return bdGiftId;
    }

    public void setBdGiftId(int bdGiftId) {
        this.bdGiftId = bdGiftId;
    }

    public int getBdGiftCount() {
        return bdGiftCount;
    }

    public void setBdGiftCount(int bdGiftCount) {
        this.bdGiftCount = bdGiftCount;
    }

    /**
     * Declared after their accessors but otherwise like the other fields: public, defaulting to 0,
     * and readable either directly or through the methods above.
     */
    public int bdGiftId;
    public int bdGiftCount;

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public int getTrumpet_num() {
        return trumpet_num;
    }

    public void setTrumpet_num(int trumpet_num) {
        this.trumpet_num = trumpet_num;
    }

    public String getManager_level() {
        return manager_level;
    }

    public void setManager_level(String manager_level) {
        this.manager_level = manager_level;
    }

    public String getCarlevel() {
        return carlevel;
    }

    public void setCarlevel(String carlevel) {
        this.carlevel = carlevel;
    }

    public String getRichlevel() {
        return richlevel;
    }

    public void setRichlevel(String richlevel) {
        this.richlevel = richlevel;
    }

    /**
     * Returns the stored array itself, or null when unset; the bean makes no copy.
     */
    public String[] getRegal() {
        return regal;
    }

    /**
     * Keeps the caller's array reference rather than a copy, so later changes by the caller show
     * through getRegal.
     */
    public void setRegal(String[] regal) {
        this.regal = regal;
    }

    public int getRouchuan_all_count() {
        return rouchuan_all_count;
    }

    public void setRouchuan_all_count(int rouchuan_all_count) {
        this.rouchuan_all_count = rouchuan_all_count;
    }

    public int getRouchuan_count() {
        return rouchuan_count;
    }

    public void setRouchuan_count(int rouchuan_count) {
        this.rouchuan_count = rouchuan_count;
    }

    public String getRoom_wealth_level() {
        return room_wealth_level;
    }

    public void setRoom_wealth_level(String room_wealth_level) {
        this.room_wealth_level = room_wealth_level;
    }

    public String getRoom_uid() {
        return room_uid;
    }

    public void setRoom_uid(String room_uid) {
        this.room_uid = room_uid;
    }

    public String getLast_insert_time() {
        return last_insert_time;
    }

    public void setLast_insert_time(String last_insert_time) {
        this.last_insert_time = last_insert_time;
    }

    /**
     * False when never set, so by default this entry does not show.
     */
    public boolean isLover_show() {
        return lover_show;
    }

    public void setLover_show(boolean lover_show) {
        this.lover_show = lover_show;
    }

    /**
     * Returns false when never set, which per the field's own note means open.
     */
    public boolean isNext_stop() {
        return next_stop;
    }

    public void setNext_stop(boolean next_stop) {
        this.next_stop = next_stop;
    }

    /**
     * Returns 0 when never set, which is indistinguishable from an explicit zero.
     */
    public int getActivity2_num() {
        return activity2_num;
    }

    public void setActivity2_num(int activity2_num) {
        this.activity2_num = activity2_num;
    }

    public int getActivity2_total() {
        return activity2_total;
    }

    public void setActivity2_total(int activity2_total) {
        this.activity2_total = activity2_total;
    }

    public int getVip2_single_num() {
        return vip2_single_num;
    }

    public void setVip2_single_num(int vip2_single_num) {
        this.vip2_single_num = vip2_single_num;
    }

    /**
     * Returns 0 when never set.
     */
    public int getKlGiftTimes() {
        return klGiftTimes;
    }

    public void setKlGiftTimes(int klGiftTimes) {
        this.klGiftTimes = klGiftTimes;
    }

    public int getKlPartakeType() {
        return klPartakeType;
    }

    public void setKlPartakeType(int klPartakeType) {
        this.klPartakeType = klPartakeType;
    }

    public int getKlType() {
        return klType;
    }

    public void setKlType(int klType) {
        this.klType = klType;
    }

    public int getKlGiftPwdCount() {
        return klGiftPwdCount;
    }

    public void setKlGiftPwdCount(int klGiftPwdCount) {
        this.klGiftPwdCount = klGiftPwdCount;
    }

    public int getKlGiftPwdGid() {
        return klGiftPwdGid;
    }

    public void setKlGiftPwdGid(int klGiftPwdGid) {
        this.klGiftPwdGid = klGiftPwdGid;
    }

    /**
     * Returns the stored text, possibly null, exactly as it was set.
     */
    public String getKlWordPwd() {
        return klWordPwd;
    }

    /**
     * Stores the text exactly as given, with no trimming, length or null check.
     */
    public void setKlWordPwd(String klWordPwd) {
        this.klWordPwd = klWordPwd;
    }

    public String getTsGiftId() {
        return tsGiftId;
    }

    public void setTsGiftId(String tsGiftId) {
        this.tsGiftId = tsGiftId;
    }

    /**
     * Returns 0 when never set, like the other kl int settings.
     */
    public int getKlDeliveryType() {
        return klDeliveryType;
    }

    public void setKlDeliveryType(int klDeliveryType) {
        this.klDeliveryType = klDeliveryType;
    }
}
