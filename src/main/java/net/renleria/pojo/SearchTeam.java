/*
 * Holds a team found by search: its names, leader, page id, photo and logo urls, player count,
 * location names with their ids, creation time, an enabled flag and two free schedule counts.
 * Every field except isEnabled is a reference type that stays null until it is set, so callers
 * must check for null before unboxing. getTeamId is the only getter that substitutes a value,
 * returning 0 for a null id.
 */
package net.renleria.pojo;

import java.io.Serializable;

public class SearchTeam implements Serializable {

    /**
     * The id is boxed so that a missing id can be stored as null; getTeamId hides that null behind
     * 0L.
     */
    private Long           teamId;
    private String         teamName;
    private String         teamShortName;
    private String         leaderId;
    private String         pageId;
    private String         groupPhotoUrl;
    private String         leaderName;
    private String         logoUrl;
    /**
     * This is an Integer, so getPlayerCount returns null when the count is unset, and unboxing
     * that null into an int throws NullPointerException.
     */
    private Integer        playerCount;

    private String         province;
    private String         city;
    private String         district;
    /**
     * Each location id is kept next to its name, but nothing here keeps the two consistent;
     * setting one leaves the other unchanged.
     */
    private Long           provinceId;
    private Long           cityId;
    private Long           districtId;
    private String         createTime;
    /**
     * This is a primitive boolean, so it reads false until setEnabled is called. The accessors are
     * isEnabled and setEnabled, which drop the field's is prefix.
     */
    private boolean        isEnabled;
    /**
     * Both free schedule counts are nullable Integers, so "not supplied" (null) stays distinct
     * from 0.
     */
    private Integer        freeDetailScheduleCount;
    private Integer				freeSimpleScheduleCount;

    public String getCity() {
        return city;
    }

    public Long getCityId() {
        return cityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDistrict() {
        return district;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public Integer getFreeDetailScheduleCount() {
        return freeDetailScheduleCount;
    }

    public Integer getFreeSimpleScheduleCount() {
        return freeSimpleScheduleCount;
    }

    public String getGroupPhotoUrl() {
        return groupPhotoUrl;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPageId() {
        return pageId;
    }

    public Integer getPlayerCount() {
        return playerCount;
    }

    public String getProvince() {
        return province;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    /**
     * For example, a record built without setTeamId returns 0L here, not null. A value of 0
     * therefore also stands for an absent id, so comparing the ids of two teams that both lack one
     * finds them equal.
     */
    public Long getTeamId() {
        if(teamId != null){
            return teamId;
        }
        return 0L;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    /**
     * The parameter is named enabled, not isEnabled, so the field can be assigned by its bare name
     * without a this. qualifier.
     */
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setFreeDetailScheduleCount(Integer freeDetailScheduleCount) {
        this.freeDetailScheduleCount = freeDetailScheduleCount;
    }

    public void setFreeSimpleScheduleCount(Integer freeSimpleScheduleCount) {
        this.freeSimpleScheduleCount = freeSimpleScheduleCount;
    }

    public void setGroupPhotoUrl(String groupPhotoUrl) {
        this.groupPhotoUrl = groupPhotoUrl;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPlayerCount(Integer playerCount) {
        this.playerCount = playerCount;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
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
}
