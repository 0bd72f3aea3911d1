/*
 * Describes a user entering a room: identity, avatar, client type, manager level, VIP type, rich
 * level, car level, ban state, titles, an entry image and the room's total user count. Three
 * constructors each fill a different subset of these fields, and no no-argument constructor is
 * declared. Field initializers run before every constructor body, so any field a constructor
 * leaves out keeps its initializer value or Java's default.
 */
package cn.alsafen.liveplus.bean.playroom;

public class IMSomeoneEnterBean {

    public int allusers;
    /**
     * A String here, whereas IMMessageBean.clienttype is an int.
     */
    public String clienttype;
    public String uid;
    public String username;
    public String user_head_img;
    public int manager_level = 0;
    public int vip_type = -1;
    public String tuhao;
    public String carlevel;
    public String room_num;
    public boolean ban_msg;
    /**
     * Stored and returned by reference, never copied.
     */
    public String[] regal;
    public String enter_img;
    public int richlevel = 0;

    /**
     * Sets only the wealth tag, rich level, name and avatar; uid, room_num and regal stay null,
     * vip_type stays -1 and manager_level stays 0.
     */
    public IMSomeoneEnterBean(String tuhao, int richlevel, String username, String user_head_img) {
        this.tuhao = tuhao;
        this.richlevel = richlevel;
        this.username = username;
        this.user_head_img = user_head_img;
    }

    /**
     * Sets only the name and entry image; for example, after new IMSomeoneEnterBean("a", "b") the
     * getters return vip_type -1, richlevel 0, allusers 0 and ban_msg false.
     */
    public IMSomeoneEnterBean(String username, String enter_img) {
        this.username = username;
        this.enter_img = enter_img;
    }

    /**
     * Sets the room and rank fields but not user_head_img, tuhao or enter_img, which stay null;
     * regal keeps the caller's array itself.
     */
    public IMSomeoneEnterBean(String uid, String username, int allusers,
                              String clienttype, int manager_level, int vip_type,
                              String carlevel, String room_num, boolean ban_msg, int richlevel, String[] regal) {
        this.uid = uid;
        this.username = username;
        this.allusers = allusers;
        this.clienttype = clienttype;
        this.manager_level = manager_level;
        this.vip_type = vip_type;
        this.carlevel = carlevel;
        this.room_num = room_num;
        this.ban_msg = ban_msg;
        this.richlevel = richlevel;
        this.regal = regal;
    }

    public boolean isBan_msg() {
        return ban_msg;
    }

    public void setBan_msg(boolean ban_msg) {
        this.ban_msg = ban_msg;
    }

    public int getRichlevel() {
        return richlevel;
    }

    public void setRichlevel(int richlevel) {
        this.richlevel = richlevel;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getTuhao() {
        return tuhao;
    }

    public void setTuhao(String tuhao) {
        this.tuhao = tuhao;
    }

    public String getCarlevel() {
        return carlevel;
    }

    public void setCarlevel(String carlevel) {
        this.carlevel = carlevel;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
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

    public String getClienttype() {
        return clienttype;
    }

    public void setClienttype(String clienttype) {
        this.clienttype = clienttype;
    }

    public int getAllusers() {
        return allusers;
    }

    public void setAllusers(int allusers) {
        this.allusers = allusers;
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


    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEnter_img() {
        return enter_img;
    }

    public void setEnter_img(String enter_img) {
        this.enter_img = enter_img;
    }
}
