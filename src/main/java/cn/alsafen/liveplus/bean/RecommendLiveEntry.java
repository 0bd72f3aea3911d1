/*
 * Holds one recommended live item: its title, cover image address, numeric id and league, league
 * name, content and schedule ids, and an online count. All fields are public, and the getters and
 * setters store and return values unchanged.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

public class RecommendLiveEntry implements Serializable {

    public String contentName;
    public String coverImgUrl;
    /**
     * id is an int and league is a long. Both read 0 if never set, and a caller cannot tell that
     * apart from a real zero.
     */
    public int id;
    public long league;
    public String leagueName;
    public String liveContentId;
    /**
     * The online count is text, so Integer.parseInt on it throws NumberFormatException when it is
     * null, empty or not a number.
     */
    public String onlineHotCount;
    public String scheduleId;

    public String getContentName() {
        return contentName;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public int getId() {
        return id;
    }

    public long getLeague() {
        return league;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLiveContentId() {
        return liveContentId;
    }

    public String getOnlineHotCount() {
        return onlineHotCount;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeague(long league) {
        this.league = league;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLiveContentId(String liveContentId) {
        this.liveContentId = liveContentId;
    }

    public void setOnlineHotCount(String onlineHotCount) {
        this.onlineHotCount = onlineHotCount;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
