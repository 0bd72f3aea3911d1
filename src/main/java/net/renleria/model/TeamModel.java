/*
 * Holds a team's profile as it appears within a season: season and team ids, names, leader,
 * images, text fields and several counts. Ids use Long and counts use Integer, so they can be
 * null. The one exception is type, a primitive int that defaults to 0. An instance is built either
 * with the 26-argument constructor, whose parameters follow the field declaration order, or empty
 * through the no-arg constructor and then filled field by field. The class implements Serializable
 * and adds no custom serialization logic.
 */
package net.renleria.model;

import java.io.Serializable;

public class TeamModel implements Serializable{

    /**
     * The wrapper Long lets the id be absent (null), which a primitive long could not express.
     */
    public Long seasonTeamId;

    public Long seasonId;

    public String seasonTeamName;

    /**
     * showName is kept separately from seasonTeamName, teamName and teamShortName; nothing here
     * derives one name from another.
     */
    public String showName;

    public Long teamId;
    public String teamName;

    public String teamShortName;
    /**
     * As an Integer, playerCount may be null, so unboxing it into an int throws
     * NullPointerException.
     */
    public Integer playerCount;
    public String city;

    /**
     * createTime is plain text, and no date format is enforced here.
     */
    public String createTime;

    public String groupPhotoUrl;

    public String leaderId;

    public String leaderName;

    public String logoUrl;

    public String pageId;

    public String teamType;

    /**
     * Stored as one String; nothing here splits or parses its contents.
     */
    public String teanNameHistory;

    public String personalUrl;

    public String slogan;

    /**
     * Free text stored as given.
     */
    public String zanzhu;

    public String introduction;

    /**
     * Album ids are Integer while seasonId and teamId are Long; converting between them needs
     * explicit handling.
     */
    public Integer logoAlbumId;

    public Integer groupPhotoAlbumId;

    /**
     * The two free-schedule counts are Integers and may be null, which is distinct from 0.
     */
    public Integer freeSimpleScheduleCount;

    public Integer freeDetailScheduleCount;

    /**
     * Unlike the other numeric fields, type is a primitive int, so an unset value reads as 0,
     * never null.
     */
    public int type;

    public String getCity() {
        return city;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getFreeDetailScheduleCount() {
        return freeDetailScheduleCount;
    }

    public Integer getFreeSimpleScheduleCount() {
        return freeSimpleScheduleCount;
    }

    public Integer getGroupPhotoAlbumId() {
        return groupPhotoAlbumId;
    }

    public String getGroupPhotoUrl() {
        return groupPhotoUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public Integer getLogoAlbumId() {
        return logoAlbumId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPersonalUrl() {
        return personalUrl;
    }

    /**
     * Returns the Integer as stored; for example, int n = getPlayerCount() fails with
     * NullPointerException when the count was never set.
     */
    public Integer getPlayerCount() {
        return playerCount;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public Long getSeasonTeamId() {
        return seasonTeamId;
    }

    public String getSeasonTeamName() {
        return seasonTeamName;
    }

    public String getShowName() {
        return showName;
    }

    public String getSlogan() {
        return slogan;
    }

    public Long getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    public String getTeamType() {
        return teamType;
    }

    public String getTeanNameHistory() {
        return teanNameHistory;
    }

    /**
     * Always returns a value, with 0 when type was never set.
     */
    public int getType() {
        return type;
    }

    public String getZanzhu() {
        return zanzhu;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFreeDetailScheduleCount(Integer freeDetailScheduleCount) {
        this.freeDetailScheduleCount = freeDetailScheduleCount;
    }

    public void setFreeSimpleScheduleCount(Integer freeSimpleScheduleCount) {
        this.freeSimpleScheduleCount = freeSimpleScheduleCount;
    }

    public void setGroupPhotoAlbumId(Integer groupPhotoAlbumId) {
        this.groupPhotoAlbumId = groupPhotoAlbumId;
    }

    public void setGroupPhotoUrl(String groupPhotoUrl) {
        this.groupPhotoUrl = groupPhotoUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLogoAlbumId(Integer logoAlbumId) {
        this.logoAlbumId = logoAlbumId;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPersonalUrl(String personalUrl) {
        this.personalUrl = personalUrl;
    }

    public void setPlayerCount(Integer playerCount) {
        this.playerCount = playerCount;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonTeamId(Long seasonTeamId) {
        this.seasonTeamId = seasonTeamId;
    }

    public void setSeasonTeamName(String seasonTeamName) {
        this.seasonTeamName = seasonTeamName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamShortName(String teamShortName) {
        this.teamShortName = teamShortName;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public void setTeanNameHistory(String teanNameHistory) {
        this.teanNameHistory = teanNameHistory;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setZanzhu(String zanzhu) {
        this.zanzhu = zanzhu;
    }

    /**
     * The 26 parameters follow the field declaration order. Adjacent parameters of the same type,
     * such as teamName and teamShortName or the four Integer counts, can be swapped without a
     * compile error.
     */
    public TeamModel(Long seasonTeamId, Long seasonId, String seasonTeamName, String showName, Long teamId, String teamName, String teamShortName, Integer playerCount, String city, String createTime, String groupPhotoUrl, String leaderId, String leaderName, String logoUrl, String pageId, String teamType, String teanNameHistory, String personalUrl, String slogan, String zanzhu, String introduction, Integer logoAlbumId, Integer groupPhotoAlbumId, Integer freeSimpleScheduleCount, Integer freeDetailScheduleCount, int type) {
        this.seasonTeamId = seasonTeamId;
        this.seasonId = seasonId;
        this.seasonTeamName = seasonTeamName;
        this.showName = showName;
        this.teamId = teamId;
        this.teamName = teamName;
        this.teamShortName = teamShortName;
        this.playerCount = playerCount;
        this.city = city;
        this.createTime = createTime;
        this.groupPhotoUrl = groupPhotoUrl;
        this.leaderId = leaderId;
        this.leaderName = leaderName;
        this.logoUrl = logoUrl;
        this.pageId = pageId;
        this.teamType = teamType;
        this.teanNameHistory = teanNameHistory;
        this.personalUrl = personalUrl;
        this.slogan = slogan;
        this.zanzhu = zanzhu;
        this.introduction = introduction;
        this.logoAlbumId = logoAlbumId;
        this.groupPhotoAlbumId = groupPhotoAlbumId;
        this.freeSimpleScheduleCount = freeSimpleScheduleCount;
        this.freeDetailScheduleCount = freeDetailScheduleCount;
        this.type = type;
    }

    /**
     * Leaves every object field null and type at 0.
     */
    public TeamModel() {
    }
}
