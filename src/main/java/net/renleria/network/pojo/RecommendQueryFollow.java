/*
 * Carries one league record of thirty-seven fields as a mutable JavaBean, with a plain getter and
 * setter for each and no logic between them. Only leagueId is an int and only followed is a
 * boolean. Every other value, including counts, flags, ids, places and times, is kept as a String
 * exactly as it was set, so callers must parse and check it themselves. Until set, fields hold
 * null, 0 or false, and every setter also accepts null.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

public class RecommendQueryFollow implements Serializable{

    private String backImageUrl;
    private String bannerUrl;
    private String city;
    private String cityId;
    private String createTime;
    private String district;
    private String districtId;
    private String emblemUrl;
    /**
     * enabled, isShow, pcShow and top hold flag-like values as Strings, so a test on them needs an
     * equals comparison. No accepted values are defined here, and an unset field is null.
     */
    private String enabled;
    /**
     * followed is the only boolean field; it defaults to false, so a record that was never set
     * reads as not followed.
     */
    private boolean followed;
    private String founderId;
    private String founderName;
    /**
     * This count and the other counts (freeSimpleScheduleCount, limitTeamCount and teamCount) are
     * text. Comparing them without parsing orders them lexically, so "10" sorts before "9".
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String freeDetailScheduleCount;
    private String freeSimpleScheduleCount;
    private String introduction;
    private String isShow;
    private String leagueFormat;
    /**
     * leagueId is the only int field. It defaults to 0 when never set, and that value cannot be
     * told apart from a real id of 0.
     */
    private int leagueId;
    private String leagueName;
    private String leagueShortName;
    private String leagueType;
    private String limitTeamCount;
    private String locationUrl;
    private String officialWebSiteDeadlines;
    private String pageId;
    private String pass;
    private String pcShow;
    private String personalUrl;
    private String province;
    private String provinceId;
    /**
     * The start and end times are free Strings. No format is enforced, and nothing checks that the
     * start comes before the end.
     */
    private String scheduleEndTime;
    private String scheduleStartTime;
    private String schedules;
    /**
     * Because sort is a String here, sorting these records on it compares text: "2" sorts after
     * "10".
     */
    private String sort;
    private String teamCount;
    private String top;
    private String unit;

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getEmblemUrl() {
        return emblemUrl;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getFounderId() {
        return founderId;
    }

    public String getFounderName() {
        return founderName;
    }

    public String getFreeDetailScheduleCount() {
        return freeDetailScheduleCount;
    }

    public String getFreeSimpleScheduleCount() {
        return freeSimpleScheduleCount;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * The getter is named getIsShow because the field itself already begins with "is". No
     * boolean-style isShow() accessor exists.
     */
    public String getIsShow() {
        return isShow;
    }

    public String getLeagueFormat() {
        return leagueFormat;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueShortName() {
        return leagueShortName;
    }

    public String getLeagueType() {
        return leagueType;
    }

    public String getLimitTeamCount() {
        return limitTeamCount;
    }

    public String getLocationUrl() {
        return locationUrl;
    }

    public String getOfficialWebSiteDeadlines() {
        return officialWebSiteDeadlines;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPass() {
        return pass;
    }

    public String getPcShow() {
        return pcShow;
    }

    public String getPersonalUrl() {
        return personalUrl;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getScheduleEndTime() {
        return scheduleEndTime;
    }

    public String getScheduleStartTime() {
        return scheduleStartTime;
    }

    public String getSchedules() {
        return schedules;
    }

    public String getSort() {
        return sort;
    }

    public String getTeamCount() {
        return teamCount;
    }

    public String getTop() {
        return top;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Follows the JavaBean rule for boolean properties, so tools that map accessors see a property
     * named followed.
     */
    public boolean isFollowed() {
        return followed;
    }

    public void setBackImageUrl(String backImageUrl) {
        this.backImageUrl = backImageUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setEmblemUrl(String emblemUrl) {
        this.emblemUrl = emblemUrl;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    /**
     * Only this setter takes a boolean; the flags set by setEnabled, setIsShow, setPcShow and
     * setTop take Strings instead.
     */
    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setFounderId(String founderId) {
        this.founderId = founderId;
    }

    public void setFounderName(String founderName) {
        this.founderName = founderName;
    }

    public void setFreeDetailScheduleCount(String freeDetailScheduleCount) {
        this.freeDetailScheduleCount = freeDetailScheduleCount;
    }

    public void setFreeSimpleScheduleCount(String freeSimpleScheduleCount) {
        this.freeSimpleScheduleCount = freeSimpleScheduleCount;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setLeagueFormat(String leagueFormat) {
        this.leagueFormat = leagueFormat;
    }

    /**
     * Takes an int, so an id that arrives as text must be parsed before this call.
     */
    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLeagueShortName(String leagueShortName) {
        this.leagueShortName = leagueShortName;
    }

    public void setLeagueType(String leagueType) {
        this.leagueType = leagueType;
    }

    public void setLimitTeamCount(String limitTeamCount) {
        this.limitTeamCount = limitTeamCount;
    }

    public void setLocationUrl(String locationUrl) {
        this.locationUrl = locationUrl;
    }

    public void setOfficialWebSiteDeadlines(String officialWebSiteDeadlines) {
        this.officialWebSiteDeadlines = officialWebSiteDeadlines;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPcShow(String pcShow) {
        this.pcShow = pcShow;
    }

    public void setPersonalUrl(String personalUrl) {
        this.personalUrl = personalUrl;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public void setSchedules(String schedules) {
        this.schedules = schedules;
    }

    /**
     * Stores the text as given; no check is made that it is numeric.
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTeamCount(String teamCount) {
        this.teamCount = teamCount;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
