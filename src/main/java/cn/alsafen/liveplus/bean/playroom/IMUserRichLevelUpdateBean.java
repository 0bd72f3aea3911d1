/*
 * Carries a user's rich experience, rich level and points together with the user name and a date
 * string, as public fields with plain accessors. The int fields read 0 until set, and nothing here
 * checks that level, experience and points agree.
 */
package cn.alsafen.liveplus.bean.playroom;

public class IMUserRichLevelUpdateBean {
    public int richexp;
    public int richlevel;
    public String username;
    public int userpoints;
    public String date;

    public int getRichexp() {
        return richexp;
    }

    public void setRichexp(int richexp) {
        this.richexp = richexp;
    }

    public int getRichlevel() {
        return richlevel;
    }

    public void setRichlevel(int richlevel) {
        this.richlevel = richlevel;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUserpoints() {
        return userpoints;
    }

    public void setUserpoints(int userpoints) {
        this.userpoints = userpoints;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
