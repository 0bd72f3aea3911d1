/*
 * Holds one league record as a serializable data object: its names, images, founder, region,
 * display flags, schedule quotas and team counts. All fields are public and also have plain
 * getters and setters, so callers can read and write either way with the same effect. The
 * no-argument constructor leaves every field null, League(Long) sets only the id, and the long
 * constructor fills most fields at once. The only getter that changes its value is getLeagueId,
 * which turns a null id into 0. No method checks that fields agree with each other.
 */
package net.renleria.live.db;

import java.io.Serializable;

/**
 * League
 * <p/>
 * 联赛表
 *
 */

public class League implements Serializable {
    /**
     * Set directly, by setPageId, or as the eighth argument of the long constructor. No other code
     * here reads it.
     */
    public Long pageId;
    /**
     * May hold null, for example after the no-argument constructor. The field keeps that null,
     * while getLeagueId reports it as 0.
     */
    public Long leagueId;//联赛编号

    public String leagueName;//联赛名称
    public String leagueShortName;//联赛简称
    public String backImageUrl;//封面图URL
    /**
     * The fan count and the schedule count are Strings, unlike teamCount, which is an Integer.
     * Callers that need numbers must parse them and handle null or non-numeric text themselves.
     */
    public String fansCount;//关注人数
    public String scheduleCount;//赛程数

    public String status;//联赛状态
    public String introduction;//简介
    public Long founderId;//创建者ID
    public String founderName;//创建者姓名
    public String createTime;//创建时间
    public String scheduleStartTime;//赛程开始时间
    public String scheduleEndTime;//赛程结束时间
    /**
     * Boolean wrapper, so there are three states: true, false and null when never set. Unboxing it
     * in a condition throws NullPointerException when it is null.
     */
    public Boolean isPass;//是否通过创建
    public String personalUrl;//联赛主页面URL
    public String locationUrl;
    public String bannerUrl;//Banner图URL
    public String emblemUrl;//队徽URL

    public String unit;//计量单位

    /**
     * Each region level keeps an id and a name in separate fields. Setting one never updates the
     * other, so callers must set both to keep them consistent.
     */
    public Long provinceId;
    public String province;
    public Long cityId;
    public String city;
    public Long districtId;
    public String district;

    public String leagueType;//联赛类型
    public String leagueFormat;//制度类型

    /**
     * The flags up to isPcShow are Boolean wrappers that start as null. Code that tests them with
     * a plain if must first treat null as false, or unboxing will throw.
     */
    public Boolean isTop;//是否置顶
    public Long sort;//排序
    public Boolean isShow;//是否展现
    public Boolean isInit;//是否初始化完成
    public Boolean isManage;//是否管理员模式
    public Boolean isPcShow;//是否PC端展现
    /**
     * The two free schedule quotas are nullable Integers with no range check. Zero, negative and
     * null values are all stored unchanged.
     */
    public Integer freeSimpleScheduleCount;//免费简版录入赛程数
    public Integer freeDetailScheduleCount;//免费详版录入赛程数
    /**
     * Unlike createTime, which is a String, the update time is kept as a Long. Nothing here
     * converts between the two forms.
     */
    public Long updateTime;//更新时间

    /**
     * Neither setter nor constructor compares teamCount with limitTeamCount. A league can hold a
     * teamCount above its limit unless callers check it.
     */
    public Integer teamCount;//球队数
    public Integer limitTeamCount;//联赛上限队伍数量
    public String officialWebSiteDeadlines;//官网到期时间
    public Boolean openOfficialWebSite;//是否开启了官网功能

    /**
     * Leaves every field, including leagueId, null. Reading the id through getLeagueId still gives
     * 0.
     */
    public League() {
    }

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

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

    public String getEmblemUrl() {
        return emblemUrl;
    }

    public String getFansCount() {
        return fansCount;
    }

    public Long getFounderId() {
        return founderId;
    }

    public String getFounderName() {
        return founderName;
    }

    public Integer getFreeDetailScheduleCount() {
        return freeDetailScheduleCount;
    }

    public Integer getFreeSimpleScheduleCount() {
        return freeSimpleScheduleCount;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * Because the Boolean getters are named getIsX, bean introspection sees properties called
     * isInit, isTop and so on, which matches the public field names.
     */
    public Boolean getIsInit() {
        return isInit;
    }

    public Boolean getIsManage() {
        return isManage;
    }

    public Boolean getIsPass() {
        return isPass;
    }

    public Boolean getIsPcShow() {
        return isPcShow;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public Boolean getIsTop() {
        return isTop;
    }

    public String getLeagueFormat() {
        return leagueFormat;
    }

    /**
     * The only getter that substitutes a default: a null id comes back as 0L. Callers therefore
     * cannot tell an unset id from a real 0 through this method, and must read the public field to
     * see the null.
     */
    public Long getLeagueId() {
        return leagueId == null ? 0L : leagueId;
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

    public Integer getLimitTeamCount() {
        return limitTeamCount;
    }

    public String getLocationUrl() {
        return locationUrl;
    }

    public String getOfficialWebSiteDeadlines() {
        return officialWebSiteDeadlines;
    }

    public Boolean getOpenOfficialWebSite() {
        return openOfficialWebSite;
    }

    public Long getPageId() {
        return pageId;
    }

    public String getPersonalUrl() {
        return personalUrl;
    }

    public String getProvince() {
        return province;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public String getScheduleCount() {
        return scheduleCount;
    }

    public String getScheduleEndTime() {
        return scheduleEndTime;
    }

    public String getScheduleStartTime() {
        return scheduleStartTime;
    }

    public Long getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public Integer getTeamCount() {
        return teamCount;
    }

    public String getUnit() {
        return unit;
    }

    public Long getUpdateTime() {
        return updateTime;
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

    public void setEmblemUrl(String emblemUrl) {
        this.emblemUrl = emblemUrl;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public void setFounderId(Long founderId) {
        this.founderId = founderId;
    }

    public void setFounderName(String founderName) {
        this.founderName = founderName;
    }

    public void setFreeDetailScheduleCount(Integer freeDetailScheduleCount) {
        this.freeDetailScheduleCount = freeDetailScheduleCount;
    }

    public void setFreeSimpleScheduleCount(Integer freeSimpleScheduleCount) {
        this.freeSimpleScheduleCount = freeSimpleScheduleCount;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * The parameter names differ from the field name, so the assignment needs no this qualifier.
     * The same holds for the other setIsX setters.
     */
    public void setIsInit(Boolean init) {
        isInit = init;
    }

    public void setIsManage(Boolean manage) {
        isManage = manage;
    }

    public void setIsPass(Boolean pass) {
        isPass = pass;
    }

    public void setIsPcShow(Boolean pcShow) {
        isPcShow = pcShow;
    }

    public void setIsShow(Boolean show) {
        isShow = show;
    }

    public void setIsTop(Boolean top) {
        isTop = top;
    }

    public void setLeagueFormat(String leagueFormat) {
        this.leagueFormat = leagueFormat;
    }

    /**
     * Stores null unchanged. Only getLeagueId turns that null into 0, so direct reads of the field
     * still see null.
     */
    public void setLeagueId(Long leagueId) {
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

    public void setLimitTeamCount(Integer limitTeamCount) {
        this.limitTeamCount = limitTeamCount;
    }

    public void setLocationUrl(String locationUrl) {
        this.locationUrl = locationUrl;
    }

    public void setOfficialWebSiteDeadlines(String officialWebSiteDeadlines) {
        this.officialWebSiteDeadlines = officialWebSiteDeadlines;
    }

    public void setOpenOfficialWebSite(Boolean openOfficialWebSite) {
        this.openOfficialWebSite = openOfficialWebSite;
    }

    public void setPageId(Long pageId) {
        this.pageId = pageId;
    }

    public void setPersonalUrl(String personalUrl) {
        this.personalUrl = personalUrl;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public void setScheduleCount(String scheduleCount) {
        this.scheduleCount = scheduleCount;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeamCount(Integer teamCount) {
        this.teamCount = teamCount;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Sets only the id, and every other field stays null. An object built this way works for
     * lookups by id but reports no name, flags or counts.
     */
    public League(Long leagueId) {
        this.leagueId = leagueId;
    }

    /**
     * Takes 34 arguments that do not follow the field order, so adding or moving a parameter needs
     * every call site checked by position. Among others, pageId comes eighth, after createTime.
     */
    public League(Long leagueId, String leagueName, String leagueShortName, String introduction, Long founderId, String founderName, String createTime, Long pageId, Boolean isPass, String personalUrl, String locationUrl, String bannerUrl, String emblemUrl, String unit, Long provinceId, String province, Long cityId, String city, Long districtId, String district, String leagueType, String leagueFormat, Boolean isTop, Long sort, Boolean isShow, Boolean isInit, Boolean isManage, Boolean isPcShow, Integer freeSimpleScheduleCount, Integer freeDetailScheduleCount, Long updateTime, Integer teamCount, Integer limitTeamCount, String officialWebSiteDeadlines) {
        this.leagueId = leagueId;
        this.leagueName = leagueName;
        this.leagueShortName = leagueShortName;
        this.introduction = introduction;
        this.founderId = founderId;
        this.founderName = founderName;
        this.createTime = createTime;
        // pageId is assigned here, after createTime, matching its parameter position rather than
        // its place as the first declared field.
        this.pageId = pageId;
        this.isPass = isPass;
        this.personalUrl = personalUrl;
        this.locationUrl = locationUrl;
        this.bannerUrl = bannerUrl;
        this.emblemUrl = emblemUrl;
        this.unit = unit;
        this.provinceId = provinceId;
        this.province = province;
        this.cityId = cityId;
        this.city = city;
        this.districtId = districtId;
        this.district = district;
        this.leagueType = leagueType;
        this.leagueFormat = leagueFormat;
        this.isTop = isTop;
        this.sort = sort;
        this.isShow = isShow;
        this.isInit = isInit;
        this.isManage = isManage;
        this.isPcShow = isPcShow;
        this.freeSimpleScheduleCount = freeSimpleScheduleCount;
        this.freeDetailScheduleCount = freeDetailScheduleCount;
        this.updateTime = updateTime;
        this.teamCount = teamCount;
        this.limitTeamCount = limitTeamCount;
        // After this last assignment, backImageUrl, fansCount, scheduleCount, status,
        // scheduleStartTime, scheduleEndTime and openOfficialWebSite are still null. They must be
        // set separately through their setters or fields.
        this.officialWebSiteDeadlines = officialWebSiteDeadlines;
    }
}
