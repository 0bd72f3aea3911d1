/*
 * Holds one career summary that follows the JSON sample below: name and logo, several counts, a
 * list of recent schedules, and five stats each paired with an Add value. Every field is public
 * and also reachable through getters and setters that assign or return the value unchanged,
 * without copies or checks. The counts are strings, honorTotalCount is a boxed Integer and the
 * stats are ints, so each group has its own defaults and null rules.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every field type here must be serializable as well, or Java serialization of
 * the entry fails.
 */
public class CareerEntry implements Serializable {
    /**
     * name : string
     * logoUrl : string
     * leagueCount : string
     * scheduleCount : string
     * playbackCount : string
     * videoCount : string
     * teamCount : string
     * honorTotalCount : 0
     * recentSchedules : [{"scheduleId":"string","matchTime":"string","matchStatus":"string","homeTeamId":"string","awayTeamId":"string","sportsCenterId":"string","sportsCenterName":"string","homeTeamLogoUrl":"string","awayTeamLogoUrl":"string","homeTeamName":"string","awayTeamName":"string","score":"string","rebound":"string","assists":"string","block":"string","steal":"string","coverUrl":"string","maxScore":true,"maxRebound":true,"maxAssists":true,"maxBlock":true,"maxSteal":true}]
     * score : 0
     * scoreAdd : 0
     * rebound : 0
     * reboundAdd : 0
     * assists : 0
     * assistsAdd : 0
     * block : 0
     * blockAdd : 0
     * steal : 0
     * stealAdd : 0
     */
    //名字
    public String name;
    //头像
    public String logoUrl;
    //参与联赛数量
    public String leagueCount;
    //赛程数量
    public String scheduleCount;
    //录像数量
    public String playbackCount;
    //高光
    public String videoCount;
    //球队数量
    public String teamCount;
    //荣誉墙数量
    public Integer honorTotalCount;

    /**
     * CareerMyScdEntry also implements Serializable, which serializing this list needs; the field
     * is null until it is set.
     */
    public List<CareerMyScdEntry> recentSchedules;
    //得分
    public int score;
    /**
     * Primitive, so it defaults to 0 and can never be null, unlike honorTotalCount; each Add field
     * below works the same way.
     */
    public int scoreAdd;
    //篮板
    public int rebound;
    public int reboundAdd;
    //助攻
    public int assists;
    public int assistsAdd;
    //盖帽
    public int block;
    public int blockAdd;
    //抢断
    public int steal;
    public int stealAdd;

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * The count getters return text as stored, so any arithmetic on them needs parsing first, and
     * they return null when the field was never set.
     */
    public String getLeagueCount() {
        return leagueCount;
    }

    public String getScheduleCount() {
        return scheduleCount;
    }

    public String getPlaybackCount() {
        return playbackCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getTeamCount() {
        return teamCount;
    }

    /**
     * Boxed, so it can return null; unboxing it into an int without a null check throws.
     */
    public Integer getHonorTotalCount() {
        return honorTotalCount;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it change this
     * entry.
     */
    public List<CareerMyScdEntry> getRecentSchedules() {
        return recentSchedules;
    }

    public int getScore() {
        return score;
    }

    public int getScoreAdd() {
        return scoreAdd;
    }

    public int getRebound() {
        return rebound;
    }

    public int getReboundAdd() {
        return reboundAdd;
    }

    public int getAssists() {
        return assists;
    }

    public int getAssistsAdd() {
        return assistsAdd;
    }

    public int getBlock() {
        return block;
    }

    public int getBlockAdd() {
        return blockAdd;
    }

    public int getSteal() {
        return steal;
    }

    public int getStealAdd() {
        return stealAdd;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setLeagueCount(String leagueCount) {
        this.leagueCount = leagueCount;
    }

    public void setScheduleCount(String scheduleCount) {
        this.scheduleCount = scheduleCount;
    }

    public void setPlaybackCount(String playbackCount) {
        this.playbackCount = playbackCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public void setTeamCount(String teamCount) {
        this.teamCount = teamCount;
    }

    /**
     * Accepts null, which getHonorTotalCount then returns.
     */
    public void setHonorTotalCount(Integer honorTotalCount) {
        this.honorTotalCount = honorTotalCount;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setRecentSchedules(List<CareerMyScdEntry> recentSchedules) {
        this.recentSchedules = recentSchedules;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreAdd(int scoreAdd) {
        this.scoreAdd = scoreAdd;
    }

    public void setRebound(int rebound) {
        this.rebound = rebound;
    }

    public void setReboundAdd(int reboundAdd) {
        this.reboundAdd = reboundAdd;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public void setAssistsAdd(int assistsAdd) {
        this.assistsAdd = assistsAdd;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setBlockAdd(int blockAdd) {
        this.blockAdd = blockAdd;
    }

    public void setSteal(int steal) {
        this.steal = steal;
    }

    /**
     * Like every setter in this class, it stores the argument without a range check, so negative
     * values pass through.
     */
    public void setStealAdd(int stealAdd) {
        this.stealAdd = stealAdd;
    }

}
