/*
 * One row of a live list that is either a scheduled match or a non-match live, told apart by type
 * holding MATCH_LIVE (0) or NON_MATCH_LIVE (1). It implements MultiItemEntity from the com.chad
 * adapter library, whose multi-type adapters ask getItemType for a row's view type, and that
 * returns the same type field, so each layout an adapter registers must be keyed to these codes.
 * isCheck is selection state kept with the server data.
 */
package cn.alsafen.liveplus.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import net.renleria.model.LiveFeedLiveEntry;

public class LiveMatchContentEntry implements Serializable, MultiItemEntity {
    /**
     * 正常赛程
     */
    public static final int MATCH_LIVE = 0;
    /**
     * 非赛程直播
     */
    public static final int NON_MATCH_LIVE = 1;
    /**
     * Price, schedule and league are strings in this row, though CurrentLiveContentEntry holds
     * them as ints.
     */
    public String livePrice;
    public String schedule;
    /**
     * The stream record comes as the feed model type, not CurrentLiveContentEntry.Live.
     */
    public LiveFeedLiveEntry live;
    public String liveTime;
    public int status;
    public String awayTeamLogo;
    public String homeTeamLogo;
    public String name;
    public String homeTeamName;
    public String awayTeamName;
    public String warning;
    public int type;
    public String id;
    /**
     * 联赛
     */
    public String league;

    /**
     * 直播类型（球队直播/球员直播）
     */
    public String liveStudio;

    public boolean isCheck;

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // Returns type unchanged: a row with type 1 is treated as view type 1, NON_MATCH_LIVE; a
        // value other than 0 or 1 matches neither constant here.
        return type;
    }

    public String getLeague() {
        return league;
    }

    public LiveFeedLiveEntry getLive() {
        return live;
    }

    public String getLivePrice() {
        return livePrice;
    }

    public String getLiveStudio() {
        return liveStudio;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getName() {
        return name;
    }

    public String getSchedule() {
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

    public boolean isCheck() {
        return isCheck;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    /**
     * Changes only this row's flag and leaves every other row's isCheck as it was.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setLive(LiveFeedLiveEntry live) {
        this.live = live;
    }

    public void setLivePrice(String livePrice) {
        this.livePrice = livePrice;
    }

    public void setLiveStudio(String liveStudio) {
        this.liveStudio = liveStudio;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Setting type also changes what getItemType returns, so the row's view type changes with it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }
}
