/*
 * Describes what a live room is currently showing: a match with home and away names, logos and
 * scores, or a non-match stream held in the nested Live record, along with the host, price,
 * schedule and the running statistics in liveData. Being Serializable, it can be written only when
 * hostUser, liveData and live are serializable as well. isExpand is view state stored next to the
 * server data; it starts false and changes only through setExpand or the field.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

public class CurrentLiveContentEntry implements Serializable {
    public String liveType;
    /**
     * An int here, while LiveMatchContentEntry keeps its livePrice as a String.
     */
    public int livePrice;
    public int schedule;
    public HostUser hostUser;
    public String liveTime;
    public String matchFormat;

    public int status;
    /**
     * Both scores are strings, so parse them before comparing; a null score means none was set.
     */
    public String homeTeamScore;
    public String awayTeamScore;

    public String awayTeamLogo;

    public String homeTeamLogo;

    public String name;

    public String homeTeamName;

    public String awayTeamName;

    public String warning;

    /**
     * A numeric code kept apart from the string liveType above; nothing here ties the two
     * together.
     */
    public int type;
    public String id;
    /**
     * 联赛
     */
    public int league;
    /**
     * 直播实况数据
     */
    public LiveDataEntry liveData;

    /**
     * 列表是否展开的标识
     */
    public boolean isExpand;
    /**
     * The stream of a non-match live (its live id is what a share of the room links to).
     */
    public Live live;

    /**
     * Only a getter exists, so liveId is set through the public field or by deserialization.
     */
    public static class Live implements Serializable {
        public String liveId;

        public String getLiveId() {
            return liveId;
        }
    }

    /**
     * Null unless a Live record was set, so check it before calling getLiveId.
     */
    public Live getLive() {
        return live;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public HostUser getHostUser() {
        return hostUser;
    }

    public String getId() {
        return id;
    }

    public int getLeague() {
        return league;
    }

    /**
     * Null until set; guard before reading counts from it.
     */
    public LiveDataEntry getLiveData() {
        return liveData;
    }

    public int getLivePrice() {
        return livePrice;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getMatchFormat() {
        return matchFormat;
    }

    public String getName() {
        return name;
    }

    /**
     * An int here but a String in LiveMatchContentEntry, so moving a value between the two needs
     * conversion.
     */
    public int getSchedule() {
        return schedule;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getWarning() {
        return warning;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    /**
     * Writes isExpand; the accessor pair uses the name expand, so bean-style tools see a property
     * called expand rather than isExpand.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setHostUser(HostUser hostUser) {
        this.hostUser = hostUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeague(int league) {
        this.league = league;
    }

    public void setLiveData(LiveDataEntry liveData) {
        this.liveData = liveData;
    }

    public void setLivePrice(int livePrice) {
        this.livePrice = livePrice;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setMatchFormat(String matchFormat) {
        this.matchFormat = matchFormat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

}
