/*
 * Serializable record of one league's details: names, introduction, location, schedule window,
 * counts, official site settings and a status string. It can be built in one step with the
 * all-fields constructor, or built empty with the no-arg constructor and then filled through the
 * setters or the public fields. No method checks or derives any value. Each getter returns its
 * field as stored, and each setter overwrites it.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

public class LeagueInfo implements Serializable {
    /**
     * leagueId : 19
     * pageId : 19
     * leagueName : test
     * leagueShortName : test
     * introduction : test
     * createTime : 12555
     * personalUrl : 单位个人链接
     * emblemUrl : 赛事logo
     * foreignUserId : 122
     * pass : 0
     * show : 0
     * founderId : 12
     * unit : 主办单位
     * leagueType : 赛事类型
     * leagueFormat : 赛事类别
     * provinceId : 0
     * cityId : 0
     * provinceName : 省级名称
     * cityName : 市级名称
     * districtName : 区级名称
     * scheduleStartTime : 12140
     * scheduleEndTime : 1212
     * freeDetailScheduleCount : 122
     * freeSimpleScheduleCount : 12
     * teamCount : 0
     * limitTeamCount : 0
     * openOfficialWebSite : true
     * officialWebSiteDeadlines : 到期时间
     * status : 状态 [unfulfilled-:"待填写资料"，revoked-:"已撤销"，unpay-:"待缴费"，pend-:"待审核"，unpublish-:"未公开"，normal-:"未开始"，inGame-:"进行中"，end-:"已结束"]
     */

    public long leagueId;
    /**
     * Id widths are mixed: leagueId is a long, while pageId, foreignUserId and founderId are ints.
     * A long above 2147483647 cast to int wraps, so 2147483648 becomes -2147483648.
     */
    public int pageId;
    public String leagueName;
    public String leagueShortName;
    public String introduction;
    /**
     * createTime is a long number, while scheduleStartTime and scheduleEndTime are Strings.
     * Nothing here converts between the two forms.
     */
    public long createTime;
    public String personalUrl;
    public String emblemUrl;
    public int foreignUserId;
    /**
     * pass and show are plain ints, not booleans. Any int is accepted, and 0 is the starting value
     * in an instance built with no arguments.
     */
    public int pass;
    public int show;
    public int founderId;
    public String unit;
    public String leagueType;
    public String leagueFormat;
    /**
     * Province and city ids and names sit side by side and are set independently, so nothing keeps
     * cityId in step with cityName. The district has a name but no id field.
     */
    public int provinceId;
    public int cityId;
    public String provinceName;
    public String cityName;
    public String districtName;
    public String scheduleStartTime;
    public String scheduleEndTime;
    /**
     * The two free schedule counts are ints stored as received. Nothing here decrements them or
     * checks them against anything.
     */
    public int freeDetailScheduleCount;
    public int freeSimpleScheduleCount;
    /**
     * No code here compares teamCount with limitTeamCount, so teamCount may exceed limitTeamCount
     * if the data says so.
     */
    public int teamCount;
    public int limitTeamCount;
    /**
     * A primitive boolean, so an absent value reads as false, never null.
     */
    public boolean openOfficialWebSite;
    /**
     * Stored as free text. Nothing here parses it or relates it to openOfficialWebSite.
     */
    public String officialWebSiteDeadlines;
    /**
     * A plain String, not an enum. Any comparison has to match the exact text, and an unknown or
     * null value passes through unchanged.
     */
    public String status;

    /**
     * The parameters follow the field declaration order exactly. Many neighbours share a type,
     * such as foreignUserId, pass, show and founderId (all int) or the three place names (all
     * String). Passing two of them in the wrong order compiles and quietly stores swapped values.
     */
    public LeagueInfo(long leagueId, int pageId, String leagueName, String leagueShortName, String introduction, long createTime, String personalUrl, String emblemUrl, int foreignUserId, int pass, int show, int founderId, String unit, String leagueType, String leagueFormat, int provinceId, int cityId, String provinceName, String cityName, String districtName, String scheduleStartTime, String scheduleEndTime, int freeDetailScheduleCount, int freeSimpleScheduleCount, int teamCount, int limitTeamCount, boolean openOfficialWebSite, String officialWebSiteDeadlines, String status) {
        this.leagueId = leagueId;
        this.pageId = pageId;
        this.leagueName = leagueName;
        this.leagueShortName = leagueShortName;
        this.introduction = introduction;
        this.createTime = createTime;
        this.personalUrl = personalUrl;
        this.emblemUrl = emblemUrl;
        this.foreignUserId = foreignUserId;
        this.pass = pass;
        this.show = show;
        this.founderId = founderId;
        this.unit = unit;
        this.leagueType = leagueType;
        this.leagueFormat = leagueFormat;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.districtName = districtName;
        this.scheduleStartTime = scheduleStartTime;
        this.scheduleEndTime = scheduleEndTime;
        this.freeDetailScheduleCount = freeDetailScheduleCount;
        this.freeSimpleScheduleCount = freeSimpleScheduleCount;
        this.teamCount = teamCount;
        this.limitTeamCount = limitTeamCount;
        this.openOfficialWebSite = openOfficialWebSite;
        this.officialWebSiteDeadlines = officialWebSiteDeadlines;
        this.status = status;
    }

    /**
     * Leaves every field at its Java default: 0 for the numbers, false for openOfficialWebSite and
     * null for every String.
     */
    public LeagueInfo() {
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Getters return fields directly with no defaulting, so a String getter returns null for any
     * value never set.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getEmblemUrl() {
        return emblemUrl;
    }

    public int getForeignUserId() {
        return foreignUserId;
    }

    public int getFounderId() {
        return founderId;
    }

    public int getFreeDetailScheduleCount() {
        return freeDetailScheduleCount;
    }

    public int getFreeSimpleScheduleCount() {
        return freeSimpleScheduleCount;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLeagueFormat() {
        return leagueFormat;
    }

    public long getLeagueId() {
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

    public int getLimitTeamCount() {
        return limitTeamCount;
    }

    public String getOfficialWebSiteDeadlines() {
        return officialWebSiteDeadlines;
    }

    public boolean getOpenOfficialWebSite() {
        return openOfficialWebSite;
    }

    public int getPageId() {
        return pageId;
    }

    public int getPass() {
        return pass;
    }

    public String getPersonalUrl() {
        return personalUrl;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getScheduleEndTime() {
        return scheduleEndTime;
    }

    public String getScheduleStartTime() {
        return scheduleStartTime;
    }

    public int getShow() {
        return show;
    }

    public String getStatus() {
        return status;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * The setters, like the public fields they write, accept any value, including null Strings and
     * negative ints.
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setEmblemUrl(String emblemUrl) {
        this.emblemUrl = emblemUrl;
    }

    public void setForeignUserId(int foreignUserId) {
        this.foreignUserId = foreignUserId;
    }

    public void setFounderId(int founderId) {
        this.founderId = founderId;
    }

    public void setFreeDetailScheduleCount(int freeDetailScheduleCount) {
        this.freeDetailScheduleCount = freeDetailScheduleCount;
    }

    public void setFreeSimpleScheduleCount(int freeSimpleScheduleCount) {
        this.freeSimpleScheduleCount = freeSimpleScheduleCount;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLeagueFormat(String leagueFormat) {
        this.leagueFormat = leagueFormat;
    }

    public void setLeagueId(long leagueId) {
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

    public void setLimitTeamCount(int limitTeamCount) {
        this.limitTeamCount = limitTeamCount;
    }

    public void setOfficialWebSiteDeadlines(String officialWebSiteDeadlines) {
        this.officialWebSiteDeadlines = officialWebSiteDeadlines;
    }

    public void setOpenOfficialWebSite(boolean openOfficialWebSite) {
        this.openOfficialWebSite = openOfficialWebSite;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public void setPersonalUrl(String personalUrl) {
        this.personalUrl = personalUrl;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
