/*
 * Holds the running statistics of a live room: gift senders, online hot count, viewer count, and
 * gift counts and profits split into total, host, player and team, each with a getter and setter.
 * Every value is a String, so sums or comparisons need parsing first, and a field never set is
 * null rather than zero.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

public class LiveDataEntry implements Serializable {
    public String sendGiftUserCount;
    public String onlineHotCount;
    /**
     * The total is a separate value; nothing here checks that the host, player and team figures
     * add up to it.
     */
    public String totalGiftCount;
    public String totalGiftProfit;
    public String hostGiftCount;
    public String hostGiftProfit;
    public String playerGiftCount;
    public String playerGiftProfit;
    public String teamGiftCount;
    public String teamGiftProfit;
    /**
     * Kept apart from onlineHotCount; each is set and read on its own.
     */
    public String viewerCount;

    public String getHostGiftCount() {
        return hostGiftCount;
    }

    public String getHostGiftProfit() {
        return hostGiftProfit;
    }

    public String getOnlineHotCount() {
        return onlineHotCount;
    }

    public String getPlayerGiftCount() {
        return playerGiftCount;
    }

    public String getPlayerGiftProfit() {
        return playerGiftProfit;
    }

    public String getSendGiftUserCount() {
        return sendGiftUserCount;
    }

    public String getTeamGiftCount() {
        return teamGiftCount;
    }

    public String getTeamGiftProfit() {
        return teamGiftProfit;
    }

    public String getTotalGiftCount() {
        return totalGiftCount;
    }

    /**
     * Returned as text; for example "12.5" needs Double.parseDouble before it can be added to
     * another profit.
     */
    public String getTotalGiftProfit() {
        return totalGiftProfit;
    }

    public String getViewerCount() {
        return viewerCount;
    }

    public void setHostGiftCount(String hostGiftCount) {
        this.hostGiftCount = hostGiftCount;
    }

    public void setHostGiftProfit(String hostGiftProfit) {
        this.hostGiftProfit = hostGiftProfit;
    }

    public void setOnlineHotCount(String onlineHotCount) {
        this.onlineHotCount = onlineHotCount;
    }

    public void setPlayerGiftCount(String playerGiftCount) {
        this.playerGiftCount = playerGiftCount;
    }

    public void setPlayerGiftProfit(String playerGiftProfit) {
        this.playerGiftProfit = playerGiftProfit;
    }

    public void setSendGiftUserCount(String sendGiftUserCount) {
        this.sendGiftUserCount = sendGiftUserCount;
    }

    public void setTeamGiftCount(String teamGiftCount) {
        this.teamGiftCount = teamGiftCount;
    }

    public void setTeamGiftProfit(String teamGiftProfit) {
        this.teamGiftProfit = teamGiftProfit;
    }

    public void setTotalGiftCount(String totalGiftCount) {
        this.totalGiftCount = totalGiftCount;
    }

    public void setTotalGiftProfit(String totalGiftProfit) {
        this.totalGiftProfit = totalGiftProfit;
    }

    /**
     * Stores the string as given, with no check that it is numeric.
     */
    public void setViewerCount(String viewerCount) {
        this.viewerCount = viewerCount;
    }
}
