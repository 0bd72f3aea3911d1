/*
 * Carries one team's profile as a Serializable value object: names, type, photo and logo URLs with
 * album ids, leader, location, introduction and two schedule counts. Every field is public and
 * each accessor only reads or writes its field, with no validation and no derived values. The
 * three short constructors set just the id or the leader. The long constructor sets 21 of the 30
 * fields, leaving null the id and name forms of city, province and district, the plain province
 * and district strings, and isChecked. Every field is a wrapper or reference type, so an unset
 * value is null rather than 0 or false.
 */
package net.renleria.db;

import java.io.Serializable;

public class TeamModel implements Serializable{
    public String teamName;
    public String teamShortName;
    public String teamType;
    public String pageId;
    public String slogan;
    public String zanzhu;
    public String teanNameHistory;
    /**
     * Long rather than long, so a team built with the no-argument or leader constructor has a null
     * id, and unboxing it then throws NullPointerException.
     */
    public Long teamId;
    public String groupPhotoUrl;
    public String logoUrl;
    public String createTime;
    public String personalUrl;
    /**
     * Location is stored twice, as ids with names (cityId/cityName, provinceId/provinceName,
     * districtId/districtName) and as plain strings (city, province, district); the setters do not
     * keep the two in step.
     */
    public Long cityId;
    public String cityName;
    public String district;
    /**
     * An Integer, so a missing count is null and must be checked before it is used as an int.
     */
    public Integer playerCount;
    public Long provinceId;
    public String provinceName;
    public Long districtId;
    public String districtName;
    public String city;
    public String province;
    public String leaderId;
    public String leaderName;
    public String introduction;
    public Integer logoAlbumId;
    public Integer groupPhotoAlbumId;
    /**
     * A Boolean that is null until setChecked is called; using it directly in an if or with !
     * unboxes it and throws NullPointerException while it is null.
     */
    public Boolean isChecked;
    public Integer freeSimpleScheduleCount;
    public Integer freeDetailScheduleCount;

    public TeamModel() {
    }

    /**
     * Sets only teamId; every other field stays null.
     */
    public TeamModel(Long teamId) {//带参构造
        this.teamId = teamId;
    }

    /**
     * Sets only leaderId and leaderName, leaving teamId null.
     */
    public TeamModel(String leaderId, String leaderName) {
        this.leaderId = leaderId;
        this.leaderName = leaderName;
    }

    /**
     * The parameters are not in field order and many are Strings, so swapped arguments still
     * compile. The order is id, name, short name, player count, city, create time, group photo
     * URL, leader id and name, logo URL, page id, type, name history, personal URL, slogan,
     * zanzhu, introduction, the two album ids, then the simple and detail schedule counts.
     */
    public TeamModel(Long teamId, String teamName, String teamShortName, Integer playerCount,
                     String city, String createTime, String groupPhotoUrl, String leaderId,
                     String leaderName, String logoUrl, String pageId, String teamType,
                     String teanNameHistory,String personalUrl,String slogan,String zanzhu,
                     String introduction, Integer logoAlbumId, Integer groupPhotoAlbumId,
                     Integer freeSimpleScheduleCount,Integer freeDetailScheduleCount) {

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
        this.personalUrl=personalUrl;
        this.slogan=slogan;
        this.zanzhu=zanzhu;
        this.introduction = introduction;
        this.logoAlbumId = logoAlbumId;
        this.groupPhotoAlbumId = groupPhotoAlbumId;
        this.freeSimpleScheduleCount=freeSimpleScheduleCount;
        this.freeDetailScheduleCount=freeDetailScheduleCount;
    }



    /**
     * getChecked and isChecked return the same Boolean, which may be null.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public Boolean isChecked() {
        return isChecked;
    }

    /**
     * Accepts null, which returns isChecked to its unset state.
     */
    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public String getZanzhu() {
        return zanzhu;
    }

    public void setZanzhu(String zanzhu) {
        this.zanzhu = zanzhu;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    public void setTeamShortName(String teamShortName) {
        this.teamShortName = teamShortName;
    }

    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }


    public String getTeanNameHistory() {
        return teanNameHistory;
    }

    public void setTeanNameHistory(String teanNameHistory) {
        this.teanNameHistory = teanNameHistory;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getGroupPhotoUrl() {
        return groupPhotoUrl;
    }

    public void setGroupPhotoUrl(String groupPhotoUrl) {
        this.groupPhotoUrl = groupPhotoUrl;
    }


    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPersonalUrl() {
        return personalUrl;
    }

    public void setPersonalUrl(String personalUrl) {
        this.personalUrl = personalUrl;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Returns null when no count was supplied.
     */
    public Integer getPlayerCount() {
        return playerCount;
    }

    public void setPlayerCount(Integer playerCount) {
        this.playerCount = playerCount;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public Integer getLogoAlbumId() {
        return logoAlbumId;
    }

    public void setLogoAlbumId(Integer logoAlbumId) {
        this.logoAlbumId = logoAlbumId;
    }

    public Integer getGroupPhotoAlbumId() {
        return groupPhotoAlbumId;
    }

    public void setGroupPhotoAlbumId(Integer groupPhotoAlbumId) {
        this.groupPhotoAlbumId = groupPhotoAlbumId;
    }

    /**
     * Both schedule counts are filled only by their setters or the long constructor, and stay null
     * otherwise.
     */
    public Integer getFreeSimpleScheduleCount() {
        return freeSimpleScheduleCount;
    }

    public void setFreeSimpleScheduleCount(Integer freeSimpleScheduleCount) {
        this.freeSimpleScheduleCount = freeSimpleScheduleCount;
    }

    public Integer getFreeDetailScheduleCount() {
        return freeDetailScheduleCount;
    }

    public void setFreeDetailScheduleCount(Integer freeDetailScheduleCount) {
        this.freeDetailScheduleCount = freeDetailScheduleCount;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
