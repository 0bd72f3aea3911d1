/*
 * Holds the basic information returned for one schedule. It covers several separate payment flags,
 * prices kept as strings plus one float price, home and away support counts, a viewer count, fan
 * flags, team page ids and the host user. Each field has a getter and a setter, with is-prefixed
 * getters for booleans. Serializing it needs HostUser to be serializable at runtime.
 */
package net.renleria.pojo;

import java.io.Serializable;

import cn.alsafen.liveplus.bean.HostUser;

public class ScheduleBasicInfoResponse implements Serializable{
    public boolean alreadyPaid;//直播点播 已支付提点币
    public boolean alreadyPaidLive;//直播已支付
    public boolean alreadyPaidReplay;//直播回放已支付
    public boolean alreadyPaidReplayDownload;//回放下载已支付
    public int awaySupport;//客队加油人数
    public String coinPrice;//约两币但是是元
    public String coinReplayDownloadPrice;//约两币但是是元，直播回放下载的价格
    public String replayDownloadPrice;//回放下载价格
    public int homeSupport;//主队加油次数
    /**
     * Unlike the string price fields, this one is a float, so arithmetic on it needs no parsing.
     */
    public float price;
    public int watchLiveUserCount;//观看人数
    public boolean vipSchedule;//是否是VIP赛程
    public boolean watchedFreeScheduleLive;
    /**
     * A boxed Integer, so it can be null when absent. Assigning getLiveStatus() to an int then
     * throws NullPointerException.
     */
    public Integer liveStatus;
    public boolean friendHomeTeam; //是否为主队粉丝
    public boolean friendAwayTeam; //是否为客队粉丝
    public boolean friendHostUser; //是否为组织方粉丝
    public int homeTeamPageId; //主队teamPageId
    public int awayTeamPageId; //客队teamPageId
    public int id;
    /**
     * May be null. Java serialization of this object fails at runtime if the HostUser instance is
     * not serializable.
     */
    public HostUser hostUser;

    public int getAwaySupport() {
        return awaySupport;
    }

    public void setAwaySupport(int awaySupport) {
        this.awaySupport = awaySupport;
    }

    public String getCoinPrice() {
        return coinPrice;
    }

    public void setCoinPrice(String coinPrice) {
        this.coinPrice = coinPrice;
    }

    public String getCoinReplayDownloadPrice() {
        return coinReplayDownloadPrice;
    }

    public void setCoinReplayDownloadPrice(String coinReplayDownloadPrice) {
        this.coinReplayDownloadPrice = coinReplayDownloadPrice;
    }

    public boolean isFriendHomeTeam() {
        return friendHomeTeam;
    }

    public void setFriendHomeTeam(boolean friendHomeTeam) {
        this.friendHomeTeam = friendHomeTeam;
    }

    public boolean isFriendAwayTeam() {
        return friendAwayTeam;
    }

    public void setFriendAwayTeam(boolean friendAwayTeam) {
        this.friendAwayTeam = friendAwayTeam;
    }

    public boolean isFriendHostUser() {
        return friendHostUser;
    }

    public void setFriendHostUser(boolean friendHostUser) {
        this.friendHostUser = friendHostUser;
    }

    public int getHomeTeamPageId() {
        return homeTeamPageId;
    }

    public void setHomeTeamPageId(int homeTeamPageId) {
        this.homeTeamPageId = homeTeamPageId;
    }

    public int getAwayTeamPageId() {
        return awayTeamPageId;
    }

    public void setAwayTeamPageId(int awayTeamPageId) {
        this.awayTeamPageId = awayTeamPageId;
    }
    public String getReplayDownloadPrice() {
        return replayDownloadPrice;
    }

    public void setReplayDownloadPrice(String replayDownloadPrice) {
        this.replayDownloadPrice = replayDownloadPrice;
    }

    public int getHomeSupport() {
        return homeSupport;
    }

    public void setHomeSupport(int homeSupport) {
        this.homeSupport = homeSupport;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getWatchLiveUserCount() {
        return watchLiveUserCount;
    }

    public void setWatchLiveUserCount(int watchLiveUserCount) {
        this.watchLiveUserCount = watchLiveUserCount;
    }

    /**
     * alreadyPaid is separate from alreadyPaidLive, alreadyPaidReplay and
     * alreadyPaidReplayDownload, and nothing here keeps them consistent.
     */
    public boolean isAlreadyPaid() {
        return alreadyPaid;
    }

    public void setAlreadyPaid(boolean alreadyPaid) {
        this.alreadyPaid = alreadyPaid;
    }

    public boolean isVipSchedule() {
        return vipSchedule;
    }

    public void setVipSchedule(boolean vipSchedule) {
        this.vipSchedule = vipSchedule;
    }

    /**
     * Can return null, so check for null or compare with equals before using the value as a
     * number.
     */
    public Integer getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(Integer liveStatus) {
        this.liveStatus = liveStatus;
    }

    public boolean isAlreadyPaidLive() {
        return alreadyPaidLive;
    }

    public void setAlreadyPaidLive(boolean alreadyPaidLive) {
        this.alreadyPaidLive = alreadyPaidLive;
    }

    public boolean isAlreadyPaidReplay() {
        return alreadyPaidReplay;
    }

    public void setAlreadyPaidReplay(boolean alreadyPaidReplay) {
        this.alreadyPaidReplay = alreadyPaidReplay;
    }

    public boolean isWatchedFreeScheduleLive() {
        return watchedFreeScheduleLive;
    }

    public void setWatchedFreeScheduleLive(boolean watchedFreeScheduleLive) {
        this.watchedFreeScheduleLive = watchedFreeScheduleLive;
    }

    public boolean isAlreadyPaidReplayDownload() {
        return alreadyPaidReplayDownload;
    }

    public void setAlreadyPaidReplayDownload(boolean alreadyPaidReplayDownload) {
        this.alreadyPaidReplayDownload = alreadyPaidReplayDownload;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public HostUser getHostUser() {
        return hostUser;
    }

    public void setHostUser(HostUser hostUser) {
        this.hostUser = hostUser;
    }
}
